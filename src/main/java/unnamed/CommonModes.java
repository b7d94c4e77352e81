/*
 * Exposes three ColorMode constants under short static alias names.
 */
package unnamed;

public abstract class CommonModes {
    public static final ColorMode primary = ColorMode.PRIMARY;
    public static final ColorMode secondary = ColorMode.SECONDARY;
    public static final ColorMode tertiary = ColorMode.TERTIARY;
}
