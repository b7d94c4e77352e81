/*
 * Base for placement scopes. Each static helper packs x into the high 32 bits and y into the low
 * 32 bits of a long. It then applies the scope's layerEnabled flag to any placeable that
 * implements LayerModifiable, and calls placeAt with that offset, 0.0f and an optional layer
 * block. The relative variants mirror x when the direction is not LTR.
 */
package unnamed;

public abstract class PlaceableBase implements Measured {
    public boolean layerEnabled;

    public final void applyLayer(Placeable placeable) {
        if (placeable instanceof LayerModifiable) {
            ((LayerModifiable) placeable).setLayerEnabled(this.layerEnabled);
        }
    }

    /**
     * Returns NaN unless a subclass overrides it.
     */
    public float getAlignmentLine(BiasedInterpolator biasedInterpolator) {
        return Float.NaN;
    }

    public abstract LayoutDirectionValue getLayoutDirection();

    public abstract int getWidth();

    public static void placeAtXY(PlaceableBase placeableWrapper,
                                 Placeable placeable, int x, int y) {
        placeableWrapper.applyLayer(placeable);
        // Masking y keeps its sign bits out of the x half. For example, x=3 and y=-1 pack to
        // 0x00000003FFFFFFFF.
        placeable.placeAt(IntOffsetFactory.of(y & 0xffffffffL | ((long) x << 32),
                placeable.layoutDirection), 0.0f, null);
    }

    public static void placeAtPosition(PlaceableBase placeableWrapper,
                                       Placeable placeable, long position) {
        placeableWrapper.applyLayer(placeable);
        placeable.placeAt(IntOffsetFactory.of(position,
                placeable.layoutDirection), 0.0f, null);
    }

    public static void placeRelativeLayered(PlaceableBase placeableWrapper,
                                            Placeable placeable, int x, int y) {
        // Passes the shared SharedDefaults.pool as the layer block; placeRelativeXY passes null
        // instead.
        LayerBlock block = SharedDefaults.pool;
        placeRelativeWrapper(placeableWrapper, placeable,
                (((long) x) << 32) | (y & 0xffffffffL), block);
    }

    public static void placeRelativeXY(PlaceableBase placeableWrapper, Placeable placeable, int x, int y) {
        placeRelativeWrapper(placeableWrapper, placeable,
                ((long) x) << 32 | ((long) y & 0xffffffffL), null);
    }

    // Mirrors the x position for right-to-left layouts before placing.
    private static void placeRelativeWrapper(PlaceableBase
                                                     placeableWrapper, Placeable placeable, long position, LayerBlock block) {
        // Mirroring needs a known width, so with width 0 the position is used as it is. For
        // example, width 200, child width 50 and x 30 give a mirrored x of 200-50-30 = 120, with y
        // unchanged.
        if (placeableWrapper.getLayoutDirection() != LayoutDirectionValue.Ltr &&
                placeableWrapper.getWidth() != 0) {
            int positionX = (int) (position >> 32);
            // Casting the low half to int restores negative y values.
            int positionY = (int) (position & 4294967295L);
            int x = placeableWrapper.getWidth() - placeable.width - positionX;
            position = (((long) positionY) & 4294967295L) |
                    ((x & 4294967295L) << 32);
        }
        placeableWrapper.applyLayer(placeable);
        placeable.placeAt(IntOffsetFactory.of(position,
                placeable.layoutDirection), 0.0f, block);
    }

    public static void placeWithLayer(PlaceableBase placeableWrapper, Placeable placeable,
                                      LayerBlock block) {
        placeableWrapper.applyLayer(placeable);
        // Offset 0 places the child at x 0, y 0.
        placeable.placeAt(IntOffsetFactory.of(0L, placeable.layoutDirection), 0.0f, block);
    }
}
