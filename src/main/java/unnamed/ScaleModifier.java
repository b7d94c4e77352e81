/*
 * Layout node that writes its scale and enabled values into a ScaleData. An incoming ScaleData is
 * updated in place and returned, while any other input, including null, is replaced by a new one.
 */
package unnamed;

public final class ScaleModifier extends LayoutNode implements ValueMapper {
    public float scale;
    public boolean enabled;

    @Override
    public final Object mapValue(Object obj) {
        ScaleData scaleData;
        if (obj instanceof ScaleData) {
            scaleData = (ScaleData) obj;
        } else {
            scaleData = null;
        }
        if (scaleData == null) {
            ScaleData created = new ScaleData();
            // These starting values are overwritten just below, so a new ScaleData ends up
            // matching this node just like a reused one.
            created.scale = 0.0f;
            created.enabled = true;
            scaleData = created;
        }
        scaleData.scale = this.scale;
        scaleData.enabled = this.enabled;
        return scaleData;
    }
}
