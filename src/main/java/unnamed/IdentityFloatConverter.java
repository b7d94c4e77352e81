/*
 * FloatConverter that hands back its input unchanged.
 */
package unnamed;

public final class IdentityFloatConverter implements FloatConverter {
    @Override
    public final float convert(float f) {
        return f;
    }
}
