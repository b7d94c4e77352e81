/*
 * Wraps an insets source and passes through only the sides enabled in the static InsetSides.SIDES
 * mask, returning 0 for the rest. Left and right pick their mask bit by layout direction, while
 * top and bottom use fixed bits. Since the mask is static, all instances share it, so equality
 * depends on the delegate alone.
 */
package unnamed;

public final class SidedInsets implements InsetsSource {

    public final InsetsSource delegate;

    public SidedInsets(InsetsSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getLeft(ex density, LayoutDirection2 layoutDirection) {
        // In Ltr the left side tests bit 4, otherwise bit 1. For example, a mask of 4 gives left
        // insets only in Ltr.
        if ((InsetSides.SIDES & (layoutDirection == LayoutDirection2.Ltr ? 4 : 1)) != 0) {
            return this.delegate.getLeft(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final int getTop(ex density) {
        // Bit 16 gates the top, matching the "Top" name in toString.
        if ((InsetSides.SIDES & 16) != 0) {
            return this.delegate.getTop(density);
        }
        return 0;
    }

    @Override
    public final int getRight(ex density, LayoutDirection2 layoutDirection) {
        // In Ltr the right side tests bit 8, otherwise bit 2.
        if ((InsetSides.SIDES & (layoutDirection == LayoutDirection2.Ltr ? 8 : 2)) != 0) {
            return this.delegate.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final int getBottom(ex density) {
        // Bit 32 gates the bottom, matching the "Bottom" name in toString.
        if ((InsetSides.SIDES & 32) != 0) {
            return this.delegate.getBottom(density);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SidedInsets && CollectionUtil2.areEqual(this.delegate, ((SidedInsets) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(InsetSides.SIDES) + (this.delegate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        int i = InsetSides.SIDES;
        StringBuilder sb = new StringBuilder();
        // Each side whose full mask is present appends its name in the order Start, Left, Top,
        // End, Right, Bottom. The list is wrapped as WindowInsetsSides(...) after the delegate and
        // the word only.
        if ((i & InsetSides.START) == InsetSides.START) {
            InsetSides.appendSide(sb, "Start");
        }
        if ((i & InsetSides.LEFT) == InsetSides.LEFT) {
            InsetSides.appendSide(sb, "Left");
        }
        if ((i & 16) == 16) {
            InsetSides.appendSide(sb, "Top");
        }
        if ((i & InsetSides.END) == InsetSides.END) {
            InsetSides.appendSide(sb, "End");
        }
        if ((i & InsetSides.RIGHT) == InsetSides.RIGHT) {
            InsetSides.appendSide(sb, "Right");
        }
        if ((i & 32) == 32) {
            InsetSides.appendSide(sb, "Bottom");
        }
        String sides = MathUtil.wrap("WindowInsetsSides(", sb.toString(), ")");
        return "(" + this.delegate + " only " + sides + ")";
    }
}
