/*
 * Places items one after another with a fixed gap, then shifts the whole group inside the
 * available size according to the alignment and layout direction. arrange writes start positions
 * into outPositions, working from the end for right-to-left and from the start otherwise. It then
 * measures the space left over and moves every item by an offset derived from it. The
 * four-argument overload always lays out left-to-right. equals and hashCode use spacing and
 * alignment.
 */
package unnamed;

public final class SpacedAlignedArrangement implements ScrollDelegate, OverscrollRenderer {
    public final float spacing;
    public final Checks alignment;
    /**
     * Holds the same value as spacing, and getSpacing returns it.
     */
    public final float spacingValue;

    public SpacedAlignedArrangement(float spacing, Checks alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
        this.spacingValue = spacing;
    }

    @Override
    public final float getSpacing() {
        return this.spacingValue;
    }

    @Override
    public final void arrange(Measured measured, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // With no items, outPositions is left untouched.
        if (sizes.length == 0) {
            return;
        }
        int spacingPx = measured.roundToPx(this.spacing);
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        int freeSpace;
        if (rtl) {
            // items are laid out from the end towards the start
            int remaining = totalSize;
            int lastSpace = 0;
            // Example: totalSize 100, sizes 20 and 30 and a gap of 10 give positions 80 then 40,
            // remaining 30 and freeSpace 40. Positions never go below 0.
            for (int index = 0; index < sizes.length; index++) {
                outPositions[index] = Math.max(0, remaining - sizes[index]);
                lastSpace = Math.min(spacingPx, outPositions[index]);
                remaining = outPositions[index] - lastSpace;
            }
            // The gap after the last item is not used, so it is added back to the free space.
            freeSpace = remaining + lastSpace;
        } else {
            int occupied = 0;
            int lastSpace = 0;
            int index = 0;
            for (int size : sizes) {
                // Example: totalSize 100, sizes 20 and 30 and a gap of 10 give positions 0 then
                // 30, occupied 70 and freeSpace 40. Each gap shrinks when less room remains.
                outPositions[index] = Math.min(occupied, totalSize - size);
                lastSpace = Math.min(spacingPx, totalSize - outPositions[index] - size);
                occupied = outPositions[index] + size + lastSpace;
                index++;
            }
            freeSpace = totalSize - (occupied - lastSpace);
        }
        // Without free space no shift happens, even when items overflow.
        if (freeSpace > 0) {
            int offset;
            // Type 0 yields freeSpace for right-to-left and 0 for left-to-right, and any other
            // type the reverse. With freeSpace 40, left-to-right items of another type move by 40
            // to the end.
            switch (this.alignment.type) {
                case 0:
                    offset = Math.round((1.0f + (layoutDirection != LayoutDirection.Ltr ? 1.0f : -1.0f)) * (freeSpace / 2.0f));
                    break;
                default:
                    offset = Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? 1.0f : -1.0f * 1.0f)) * ((freeSpace + 0) / 2.0f));
                    break;
            }
            // Right-to-left offsets are reduced by freeSpace. Type 0 ends at 0 and keeps the items
            // at the end, while other types get -40 and pack them at the start.
            if (rtl) {
                offset -= freeSpace;
            }
            // A zero offset leaves the positions as computed.
            if (offset != 0) {
                int length = outPositions.length;
                for (int index = 0; index < length; index++) {
                    outPositions[index] += offset;
                }
            }
        }
    }

    @Override
    public final void arrange(Measured measured, int totalSize, int[] sizes, int[] outPositions) {
        arrange(measured, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) obj;
        return FloatUtil.equalsFloat(this.spacing, spacedAlignedArrangement.spacing) && this.alignment.equals(spacedAlignedArrangement.alignment);
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() + StringUtils.mixBoolean(Float.hashCode(this.spacing) * 31, 31, true);
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + FloatUtil.toDisplay(this.spacing) + ", " + this.alignment + ")";
    }
}
