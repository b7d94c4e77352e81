/*
 * Exposes ColorUtil.unspecified as a constant fixed at class initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final long defaultValue;

    static {
        int i = ColorUtil.stable;
        defaultValue = ColorUtil.unspecified;
    }
}
