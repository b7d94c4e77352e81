/*
 * Guard that throws an illegal-state error when the font state has no resolution, and otherwise
 * returns the unit value.
 */
package unnamed;

public final class FontStateCheck implements ResultSupplier {
    public final FontState fontState;
    public final int stateKey;

    public FontStateCheck(FontState state, int key) {
        this.stateKey = key;
        this.fontState = state;
    }

    @Override
    public final Object provide() {
        // Every key performs the same check.
        if (this.fontState.resolution == null) {
            throw MathUtil.illegalState("Font resolution state is not set.");
        }
        return UnitValue.INSTANCE;
    }
}
