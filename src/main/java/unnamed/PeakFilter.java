package unnamed;

import com.torledex.bridge.input.Peak;

import kotlin.jvm.functions.Function1;

/**
 * True for a velocity peak seen before threshold (ns), which has left the boost window.
 */
public final class PeakFilter implements Function1 {
    public final long threshold;

    public PeakFilter(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        // The comparison is strict. With threshold 1000, a peak at 999 is dropped and one at 1000
        // is kept.
        return Boolean.valueOf(((Peak) obj).timeNs < this.threshold);
    }
}
