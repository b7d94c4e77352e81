/*
 * An immutable snapshot of a coordinator's state: the body controller, calibration phase and
 * recovery state, the previous and current game frames, tick timing, an optional touch target,
 * messages, fault, input and tick counters, the last error and command, and whether a remote is
 * connected. equals, hashCode and toString cover all fifteen fields in declaration order, so two
 * snapshots with equal fields compare as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.motion.BodyControlState;

import java.util.List;

public final class CoordinatorView {

    /**
     * May be null; hashCode counts a null controller as 0.
     */
    public final BodyControlState controller;
    /**
     * phase and recovery are compared by reference in equals and dereferenced in hashCode, so they
     * must be non-null for hashCode.
     */
    public final CalibrationPhase phase;
    public final RecoveryState recovery;
    /**
     * hashCode calls hashCode on both game frames directly, so neither may be null there.
     */
    public final GameFrameState previousGame;
    public final GameFrameState game;
    public final long lastTickWallNs;
    public final long tickPeriodNs;
    /**
     * Nullable; a null touch target contributes 0 to the hash.
     */
    public final Double touchTarget;
    /**
     * equals calls messages.equals directly, so a null list throws NullPointerException in equals.
     */
    public final List messages;
    public final long faults;
    public final long inputsAccepted;
    public final long ticks;
    /**
     * lastError and lastCommand may be null; equals uses the null-safe Intrinsics.areEqual and
     * hashCode counts null as 0.
     */
    public final String lastError;
    public final PaddleCommand lastCommand;
    public final boolean remoteConnected;

    public CoordinatorView(
            BodyControlState controller,
            CalibrationPhase phase,
            RecoveryState recovery,
            GameFrameState previousGame,
            GameFrameState game,
            long lastTickWallNs,
            long tickPeriodNs,
            Double touchTarget,
            List messages,
            long faults,
            long inputsAccepted,
            long ticks,
            String lastError,
            PaddleCommand lastCommand,
            boolean remoteConnected
    ) {
        this.controller = controller;
        this.phase = phase;
        this.recovery = recovery;
        this.previousGame = previousGame;
        this.game = game;
        this.lastTickWallNs = lastTickWallNs;
        this.tickPeriodNs = tickPeriodNs;
        this.touchTarget = touchTarget;
        this.messages = messages;
        this.faults = faults;
        this.inputsAccepted = inputsAccepted;
        this.ticks = ticks;
        this.lastError = lastError;
        this.lastCommand = lastCommand;
        this.remoteConnected = remoteConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinatorView)) {
            return false;
        }
        CoordinatorView coordinatorView = (CoordinatorView) other;
        // Intrinsics.areEqual treats two nulls as equal. The long counters and timings must match
        // exactly.
        if (!Intrinsics.areEqual(this.controller, coordinatorView.controller)
                || this.phase != coordinatorView.phase
                || this.recovery != coordinatorView.recovery
                || !Intrinsics.areEqual(this.previousGame, coordinatorView.previousGame)
                || !Intrinsics.areEqual(this.game, coordinatorView.game)
                || this.lastTickWallNs != coordinatorView.lastTickWallNs
                || this.tickPeriodNs != coordinatorView.tickPeriodNs
                || !Intrinsics.areEqual(this.touchTarget, coordinatorView.touchTarget)
                || !this.messages.equals(coordinatorView.messages)
                || this.faults != coordinatorView.faults
                || this.inputsAccepted != coordinatorView.inputsAccepted
                || this.ticks != coordinatorView.ticks
                || !Intrinsics.areEqual(this.lastError, coordinatorView.lastError)
                || !Intrinsics.areEqual(this.lastCommand, coordinatorView.lastCommand)) {
            return false;
        }
        // remoteConnected is the last field and is checked on its own after the chained
        // comparison.
        if (this.remoteConnected != coordinatorView.remoteConnected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.controller;
        // Each step adds a field's hash and multiplies by 31. Nullable fields give 0, and the
        // boolean is added at the end without a multiply.
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        result = (this.phase.hashCode() + result) * 31;
        result = (this.recovery.hashCode() + result) * 31;
        result = (this.previousGame.hashCode() + result) * 31;
        result = (this.game.hashCode() + result) * 31;
        result = DataClassHelpers.hashLong(this.lastTickWallNs, result, 31);
        result = DataClassHelpers.hashLong(this.tickPeriodNs, result, 31);
        result = (result + (this.touchTarget == null ? 0 : this.touchTarget.hashCode())) * 31;
        result = StringUtils.hashObject(this.messages, result, 31);
        result = DataClassHelpers.hashLong(this.faults, result, 31);
        result = DataClassHelpers.hashLong(this.inputsAccepted, result, 31);
        result = DataClassHelpers.hashLong(this.ticks, result, 31);
        result = (result + (this.lastError == null ? 0 : this.lastError.hashCode())) * 31;
        result = (result + (this.lastCommand != null ? this.lastCommand.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.remoteConnected) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoordinatorView(controller=");
        sb.append(this.controller);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", recovery=");
        sb.append(this.recovery);
        sb.append(", previousGame=");
        sb.append(this.previousGame);
        sb.append(", game=");
        sb.append(this.game);
        sb.append(", lastTickWallNs=");
        sb.append(this.lastTickWallNs);
        // appendLong writes the label, the tick period and the next label in one call.
        StringUtils.appendLong(sb, ", tickPeriodNs=", this.tickPeriodNs, ", touchTarget=");
        sb.append(this.touchTarget);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", faults=");
        sb.append(this.faults);
        StringUtils.appendLong(sb, ", inputsAccepted=", this.inputsAccepted, ", ticks=");
        sb.append(this.ticks);
        sb.append(", lastError=");
        sb.append(this.lastError);
        sb.append(", lastCommand=");
        sb.append(this.lastCommand);
        sb.append(", remoteConnected=");
        sb.append(this.remoteConnected);
        sb.append(")");
        return sb.toString();
    }
}
