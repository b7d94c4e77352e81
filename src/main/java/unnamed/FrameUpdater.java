package unnamed;

import com.torledex.model.game.GameFrameState;
import java.util.function.UnaryOperator;
import kotlin.Pair;

/**
 * Pushes a received frame, stamped with its arrival time, into the (previous, latest) pair that
 * GameLoopController interpolates between. The first frame fills both sides.
 */
public final class FrameUpdater implements UnaryOperator {
    public final long nowNs;
    public final GameFrameState frame;

    public FrameUpdater(long nowNs, GameFrameState frame) {
        this.nowNs = nowNs;
        this.frame = frame;
    }

    @Override
    public final Object apply(Object current) {
        Pair latest = new Pair(this.frame, Long.valueOf(this.nowNs));
        // The first frame gives (latest, latest). After that, the old latest moves to the first
        // slot, so a frame at t1 followed by one at t2 gives ((f1, t1), (f2, t2)).
        return new Pair(current == null ? latest : ((Pair) current).getSecond(), latest);
    }
}
