/*
 * Configuration value that builds ImuFilter nodes. createFilter passes the given EventSink2
 * together with enabled and strength, plus a TimeoutSource built over this factory. equals and
 * hashCode cover all three fields, with strength compared through Dimensions.equal and timeoutNs
 * through LongValues.equal.
 */
package unnamed;

public final class ImuFilterFactory implements Config2 {
    public final long timeoutNs;
    public final float strength;
    public final boolean enabled;

    public ImuFilterFactory(boolean enabled, float strength, long timeoutNs) {
        this.enabled = enabled;
        this.strength = strength;
        this.timeoutNs = timeoutNs;
    }

    @Override
    public final FilterNode createFilter(EventSink2 containerManager) {
        // Each call creates a new TimeoutSource and a new filter; nothing is cached between calls.
        TimeoutSource timeoutSource = new TimeoutSource(this);
        return new ImuFilter(containerManager, this.enabled, this.strength, timeoutSource);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ImuFilterFactory) {
            ImuFilterFactory casted = (ImuFilterFactory) other;
            if (this.enabled == casted.enabled && Dimensions.equal(this.strength, casted.strength)) {
                int stable = ColorUtil.stable;
                return LongValues.equal(this.timeoutNs, casted.timeoutNs);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.enabled) * 31;
        result = HashCodes.mixFloat(this.strength, result, 961);
        int stable = ColorUtil.stable;
        return Long.hashCode(this.timeoutNs) + result;
    }
}
