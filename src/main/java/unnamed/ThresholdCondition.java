/*
 * Boolean supplier over scroll bounds, chosen by kind. Kind 0 answers whether current is below
 * limit, and any other kind answers whether current is above zero. Each call reads the values
 * fresh.
 */
package unnamed;

public final class ThresholdCondition implements ResultSupplier {
    public final int kind;
    public final ScrollBounds metrics;

    public ThresholdCondition(ScrollBounds scrollBounds, int i) {
        this.kind = i;
        this.metrics = scrollBounds;
    }

    @Override
    public final Object provide() {
        int i = this.kind;
        ScrollBounds scrollBounds = this.metrics;
        boolean z = false;
        switch (i) {
            case 0:
                // The comparison is strict: when current equals limit, for example 300 of 300,
                // kind 0 yields false.
                if (scrollBounds.current.floatValue() < scrollBounds.limit.floatValue()) {
                    z = true;
                }
                break;
            default:
                if (scrollBounds.current.floatValue() > 0.0F) {
                    z = true;
                }
                break;
        }
        return Boolean.valueOf(z);
    }
}
