/*
 * Controls game playback from outside a network loop. start, restart and pause forward control
 * commands to the current NetClient, while seekTo blends between the two most recent frames kept
 * in frames. frames holds a pair of (frame, timestamp) pairs, previous then latest, swapped as one
 * reference so seekTo sees a consistent pair. Before any frame arrives, seekTo falls back to a
 * frame built once from a default PongConfig.
 */
package unnamed;

import com.torledex.model.config.PongConfig;
import com.torledex.model.game.GameFrameState;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.ranges.RangesKt;

public final class GameLoopController implements PlaybackControl {
    public static final GameLoopCompanion Companion = new GameLoopCompanion();
    public static final GameFrameState initialFrame;
    public volatile NetClient loop;
    public volatile boolean running = true;
    public final AtomicReference frames = new AtomicReference(null);

    static {
        PongConfig pongConfig = new PongConfig();
        initialFrame = new PongEngine(pongConfig, 0L).buildFrameState();
    }

    @Override
    public final void start() {
        // The volatile field is read once into a local so the null check and the send see the same
        // client; with no client attached, the command is dropped.
        NetClient netClient = this.loop;
        if (netClient != null) {
            netClient.send(ControlCommand.RESUME);
        }
    }

    @Override
    public final void restart() {
        NetClient netClient = this.loop;
        if (netClient != null) {
            netClient.send(ControlCommand.RESTART);
        }
    }

    @Override
    public final void pause() {
        NetClient netClient = this.loop;
        if (netClient != null) {
            netClient.send(ControlCommand.PAUSE);
        }
    }

    @Override
    public final boolean isAvailable() {
        return this.running;
    }

    @Override
    public final boolean isPlaying() {
        return true;
    }

    /**
     * The weight is how far positionMs lies past the latest timestamp, as a fraction of the gap
     * between the two. For example, previous at 1000, latest at 1050 and position 1075 give 25 /
     * 50 = 0.5; positions at or before 1050 give 0, and positions at or past 1100 give 1.
     */
    @Override
    public final Triple<GameFrameState, GameFrameState, Double> seekTo(long positionMs) {
        Pair pair = (Pair) this.frames.get();
        if (pair == null) {
            GameFrameState gameFrameState = initialFrame;
            return new Triple<>(gameFrameState, gameFrameState, 1.0d);
        }
        Pair previous = (Pair) pair.getFirst();
        Pair latest = (Pair) pair.getSecond();
        long span = ((Number) latest.getSecond()).longValue() - ((Number) previous.getSecond()).longValue();
        // Equal or reversed timestamps would give a zero or negative divisor, so the gap is
        // floored at 1.
        if (span < 1) {
            span = 1;
        }
        return new Triple<>((GameFrameState) previous.getFirst(), (GameFrameState) latest.getFirst(), RangesKt.coerceIn((positionMs - ((Number) latest.getSecond()).longValue()) / ((double) span), 0.0d, 1.0d));
    }
}
