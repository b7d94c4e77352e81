package unnamed;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * Brush cache of the renderers. A brush that depends on nothing is built once under id | 1 << 62;
 * a brush placed at a centre with a radius is kept under the plain id together with that centre and
 * radius, and built again when either changes.
 */
public final class ShapeFactory {
    public final HashMap cache = new HashMap();

    public final Brush createShape(int id, Function0 factory) {
        // For ids of 0 and above, bit 62 keeps these keys apart from createShapeAt's plain ids.
        // For example, id 5 is stored under 0x4000000000000005.
        Long key = id | 0x4000000000000000L;
        Object brush = this.cache.get(key);
        if (brush == null) {
            brush = factory.invoke();
            this.cache.put(key, brush);
        }
        return (Brush) brush;
    }

    // The factory gets the boxed Offset center and the Float radius.
    public final Brush createShapeAt(int id, long center, float radius, Function2 factory) {
        Long key = (long) id;
        Object entry = this.cache.get(key);
        // The centre is compared as packed bits and the radius with float ==. A NaN radius never
        // matches, so it rebuilds on every call.
        if (entry instanceof Placed placed && placed.center == center && placed.radius == radius) {
            return placed.brush;
        }
        Brush brush = (Brush) factory.invoke(OffsetFactory.box(center), radius);
        this.cache.put(key, new Placed(center, radius, brush));
        return brush;
    }

    private static final class Placed {
        final long center;
        final float radius;
        final Brush brush;

        Placed(long center, float radius, Brush brush) {
            this.center = center;
            this.radius = radius;
            this.brush = brush;
        }
    }

    /**
     * The first resize with any real size clears the cache and records it. A NaN scale or aspect
     * never compares equal, so it clears on every call.
     */
    public float scale = -1.0F;
    public float aspect = -1.0F;

    // Brushes are built for one cell size and field aspect; a change drops them all.
    public final void resize(float scale, float aspect) {
        if (scale != this.scale || aspect != this.aspect) {
            this.scale = scale;
            this.aspect = aspect;
            this.cache.clear();
        }
    }
}
