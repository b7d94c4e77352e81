/*
 * Static constants, each created once when the class is initialized.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final LayerBlock pool = new LayerBlock(26);
    public static final long defaultDuration = ConstraintsBuilder.build(0, 0, 0, 0, 15);
}
