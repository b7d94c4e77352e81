/*
 * Implements each overridden SessionJournal callback with an empty body, so a caller can report
 * frames, inputs, commands and events without checking whether anything is recording. No argument
 * is read or stored, and no call has a side effect. A single shared instance is enough because the
 * object holds no state.
 */
package unnamed;

import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.TickContext;
import com.torledex.model.input.ConfigChange;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.input.Marker;
import com.torledex.model.motion.BodyControlState;

/**
 * Journal that drops everything; the sink of a StatusBroadcaster while no session is recorded.
 */
public final class NoOps implements SessionJournal {
    /**
     * Shared singleton; the private constructor keeps this the only instance, and it has no fields
     * to share between callers.
     */
    public static final NoOps IDLE = new NoOps();

    private NoOps() {
    }

    /**
     * The context and frame objects are dropped without being inspected, so a caller may pass
     * whatever it is holding.
     */
    @Override
    public final void recordFrame(long sequence, TickContext context, GameFrameState frame) {
    }

    @Override
    public final void recordInput(InputEnvelope envelope) {
    }

    @Override
    public final void recordBodyState(long sequence, BodyControlState state) {
    }

    @Override
    public final void recordCommand(long sequence, GameCommands command) {
    }

    /**
     * The nullable Long frame and Integer originId are never unboxed here, so passing null for
     * either is harmless.
     */
    @Override
    public final void logCalibration(String name, long sequence, Long frame, int epoch, Integer originId, String detail) {
    }

    @Override
    public final void recordPaddleCommands(long sequence, TickContext context, PaddleCommand human, PaddleCommand opponent) {
    }

    @Override
    public final void recordConfigChange(long sequence, ConfigChange change) {
    }

    /**
     * Event kinds and messages are discarded as well, including any that describe errors.
     */
    @Override
    public final void logEvent(String kind, long sequence, Long frame, String message) {
    }

    @Override
    public final void recordMarker(InputEnvelope envelope, Marker marker) {
    }
}
