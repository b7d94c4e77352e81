/*
 * Supplies a color value on demand. Kind 0 converts a fixed packed integer through
 * ColorUtil2.toColor, and any other kind returns ColorValue.DEFAULT; the two shared instances
 * cover kinds 0 and 1.
 */
package unnamed;

public final class FactoryAction implements ResultSupplier {
    public static final FactoryAction FIRST_FACTORY = new FactoryAction(0);
    public static final FactoryAction SECOND_FACTORY = new FactoryAction(1);

    public final int kind;

    public FactoryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0:
                long value = ColorUtil2.toColor(1308617531);
                return new ColorValue(value);
            default:
                long defaultValue = ColorValue.DEFAULT;
                return new ColorValue(defaultValue);
        }
    }
}
