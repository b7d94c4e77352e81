/*
 * Forwards every journal call unchanged to whatever SessionJournal the sink field holds at the
 * moment of the call, so replacing sink redirects later records without any change to callers.
 * Each method reads sink once and passes its arguments, and any exception, straight through.
 */
package unnamed;

import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.TickContext;
import com.torledex.model.input.ConfigChange;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.input.Marker;
import com.torledex.model.motion.BodyControlState;

import java.security.NoSuchAlgorithmException;

/**
 * The coordinator's journal: forwards every record to the current sink, which the metadata
 * collector swaps between NoOps.IDLE and the active session writer.
 */
public final class StatusBroadcaster implements SessionJournal {
    /**
     * Volatile so that a swap made on one thread is seen by the next record on any other thread; a
     * record that has already read the field finishes on the old sink.
     */
    public volatile SessionJournal sink = NoOps.IDLE;

    @Override
    public final void recordFrame(long sequence, TickContext context, GameFrameState frame) throws NoSuchAlgorithmException {
        this.sink.recordFrame(sequence, context, frame);
    }

    @Override
    public final void recordInput(InputEnvelope envelope) {
        this.sink.recordInput(envelope);
    }

    @Override
    public final void recordBodyState(long sequence, BodyControlState state) {
        this.sink.recordBodyState(sequence, state);
    }

    @Override
    public final void recordCommand(long sequence, GameCommands command) {
        this.sink.recordCommand(sequence, command);
    }

    @Override
    public final void logCalibration(String name, long sequence, Long frame, int epoch, Integer originId, String detail) {
        this.sink.logCalibration(name, sequence, frame, epoch, originId, detail);
    }

    @Override
    public final void recordPaddleCommands(long sequence, TickContext context, PaddleCommand human, PaddleCommand opponent) {
        this.sink.recordPaddleCommands(sequence, context, human, opponent);
    }

    @Override
    public final void recordConfigChange(long sequence, ConfigChange change) {
        this.sink.recordConfigChange(sequence, change);
    }

    @Override
    public final void logEvent(String kind, long sequence, Long frame, String message) {
        this.sink.logEvent(kind, sequence, frame, message);
    }

    @Override
    public final void recordMarker(InputEnvelope envelope, Marker marker) {
        this.sink.recordMarker(envelope, marker);
    }
}
