package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Holds one value per type bit (1 to 512) and hands the set values to the matching callbacks.
 */
public abstract class LayoutCache {
    public Insets3[] layouts;
    /**
     * Ten slots, one for each bit from 1 (2^0) to 512 (2^9).
     */
    public final Rect[][] rectsByType = new Rect[10][];
    public final Rect[][] rectsSecondary = new Rect[10][];
    public final LayoutOwner owner;

    public LayoutCache() {
        this(new LayoutOwner((LayoutOwner) null));
    }

    public LayoutCache(LayoutOwner owner) {
        this.owner = owner;
        // initRects runs from the constructor, before any subclass fields are initialized.
        initRects(owner);
    }

    public abstract LayoutOwner getBuilder();

    public abstract void onTop(Insets3 layout);
    public abstract void onBottom(Insets3 layout);
    public abstract void onLeft(Insets3 layout);
    public abstract void onRight(Insets3 layout);
    public abstract void onCenter(Insets3 layout);

    /**
     * Triggers the callbacks with the values set for their types. The first two slots fall back to
     * the values of the {@link LayoutOwner} passed in during initialization.
     */
    public final void applyLayouts() {
        // Nothing is applied until setLayout has run at least once.
        if (layouts != null) {
            Insets3 top = layouts[0];
            Insets3 bottom = layouts[1];

            if (bottom == null) {
                bottom = owner.provider.getInsets(2);
            }
            Insets3 leftOrTop = top == null ? owner.provider.getInsets(1) : top;
            // onTop is always called, with the union of both slots after the fallbacks.
            onTop(Insets3.union(leftOrTop, bottom));

            Insets3 left = layouts[LayoutFlags.indexOf(16)];
            if (left != null) {
                onLeft(left);
            }

            Insets3 bottomLayout = layouts[LayoutFlags.indexOf(32)];
            if (bottomLayout != null) {
                onBottom(bottomLayout);
            }

            Insets3 centerLayout = layouts[LayoutFlags.indexOf(64)];
            if (centerLayout != null) {
                onCenter(centerLayout);
            }
        }
    }

    public void initRects(LayoutOwner owner) {
        for (int pos = 1; pos <= 512; pos <<= 1) {
            List<Rect> list = owner.provider.getRects(pos);
            rectsByType[LayoutFlags.indexOf(pos)] = list.toArray(new Rect[list.size()]);

            // Bit 8 has no secondary rects, so its entry in rectsSecondary stays null.
            if (pos != 8) {
                list = owner.provider.getSecondaryRects(pos);
                rectsSecondary[LayoutFlags.indexOf(pos)] = list.toArray(new Rect[list.size()]);
            }
        }
    }

    /**
     * Sets the layout at given positions.
     *
     * @param layout Layout to set for the grid.
     * @param positions Positions to set the layout for.
     */
    public void setLayout(int positions, Insets3 layout) {
        if (layouts == null) {
            // Allocated on first use, which is what lets applyLayouts act.
            layouts = new Insets3[10];
        }
        // Every set bit of positions gets the same layout, and bits above 512 are ignored.
        // Example: positions 48 sets the slots for 16 and 32.
        for (int pos = 1; pos <= 512; pos <<= 1) {
            if ((positions & pos) != 0) {
                layouts[LayoutFlags.indexOf(pos)] = layout;
            }
        }
    }
}
