/*
 * Singleton LayoutDetails with no placeholder and a NaN aspect ratio, whose duration comes from
 * am.h.
 */
package unnamed;

public final class NoneLayoutInfo implements LayoutDetails {

    public static final NoneLayoutInfo INSTANCE = new NoneLayoutInfo();

    @Override
    public final long getDurationMillis() {
        int i = am.i;
        return am.h;
    }

    @Override
    public final DrawShape getPlaceholder() {
        return null;
    }

    @Override
    public final float getAspectRatio() {
        // NaN compares unequal to every value, so callers must test for it with isNaN.
        return Float.NaN;
    }
}
