/*
 * Declares the calls a session journal receives, most of them keyed by the input sequence number
 * so that inputs, controller state, commands and frames can be matched up. recordPaddleCommand is
 * the only method with a body, and it routes through recordPaddleCommands. recordFrame declares
 * NoSuchAlgorithmException, so its callers must handle it.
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
 * Where the coordinator journals what it accepts and produces: inputs, controller rows, paddle
 * commands, frames, markers, and reference or note events keyed by input sequence and frame.
 */
public interface SessionJournal {
    void recordFrame(long sequence, TickContext context, GameFrameState frame) throws NoSuchAlgorithmException;

    void recordInput(InputEnvelope envelope);

    void recordBodyState(long sequence, BodyControlState state);

    void recordCommand(long sequence, GameCommands command);

    default void recordPaddleCommand(long sequence, TickContext context, PaddleCommand human) {
        // A lone human command is sent on with a null opponent, so implementations of
        // recordPaddleCommands must accept null there.
        recordPaddleCommands(sequence, context, human, null);
    }

    /**
     * frame and originId are boxed and may be null.
     */
    void logCalibration(String name, long sequence, Long frame, int epoch, Integer originId, String detail);

    void recordPaddleCommands(long sequence, TickContext context, PaddleCommand human, PaddleCommand opponent);

    void recordConfigChange(long sequence, ConfigChange change);

    /**
     * frame is boxed, so an event need not belong to a frame.
     */
    void logEvent(String kind, long sequence, Long frame, String message);

    void recordMarker(InputEnvelope envelope, Marker marker);
}
