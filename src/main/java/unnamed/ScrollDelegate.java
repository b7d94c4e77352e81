package unnamed;

public interface ScrollDelegate {
    /**
     * Defaults to no stretch; implementations override it only if they support it.
     */
    default float getStretch() {
        return 0.0f;
    }

    void dispatchScroll(Measured measured, int delta, int[] consumed, LayoutDirection2 direction, int[] offset);
}
