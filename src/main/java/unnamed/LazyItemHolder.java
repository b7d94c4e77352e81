/*
 * Lets composition read a lazy list built from interval-based LayoutInfo. getItem and
 * getCachedItem find the interval that holds a global index and pass that interval's converter the
 * index relative to interval.start. getCachedItem first tries the SampleBatch window of
 * precomputed entries. RenderItem composes one item inside a restart group and re-registers itself
 * for recomposition. Equality and hashing depend only on layoutInfo.
 */
package unnamed;

public final class LazyItemHolder {
    public final LayoutInfo layoutInfo;
    public final NodeHandle state;
    public final ItemProvider itemProvider;
    public final SampleBatch cachedItems;

    public LazyItemHolder(NodeHandle state, LayoutInfo layoutInfo, ItemProvider itemProvider, SampleBatch cachedItemProvider) {
        this.state = state;
        this.layoutInfo = layoutInfo;
        this.itemProvider = itemProvider;
        this.cachedItems = cachedItemProvider;
    }

    public final void RenderItem(final int index, final Object key, UiComposer composer, final int $changed) {
        composer.startRestartGroup(-462424778);
        // Change bits: index in 0x6, key in 0x30, this holder in 0x180.
        int $dirty = (composer.changed(index) ? 4 : 2) | $changed | (composer.changedValue(key) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        // 146 is the sum of the three "unchanged" codes chosen above (2, 16 and 128). The body
        // runs when bit 0 is set or any input differs from those codes; otherwise the group is
        // skipped.
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            // The bits are remapped for renderItem's parameter order: key's bits 0x30 shift down
            // into 0xE, and index's bits 0x6 shift up into 0x70.
            MathUtil.renderItem(key, index, this.state.node,
                    ComposableLambdas.composableLambda(-824725566, new ItemContentLambda(this, index), composer), composer,
                    (($dirty >> 3) & 14) | 3072 | (($dirty << 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope exists only when recomposition may be needed; it stores a
            // RenderItemUpdate that captures this holder, index, key and the original $changed.
            endRestartGroup.updateScope = new RenderItemUpdate(this, index, key, $changed);
        }
    }

    public final Object getItem(int index) {
        Converter convertedKey;
        IntervalEntry interval = this.layoutInfo.intervals.intervalFor(index);
        // Example: in an interval starting at 10, global index 13 reaches the converter as 3.
        int relativeIndex = index - interval.start;
        convertedKey = (Converter) interval.content.valueConverter;
        return convertedKey.invoke(relativeIndex);
    }

    public final int getItemCount() {
        return this.layoutInfo.intervals.size;
    }

    public final Object getCachedItem(int index) {
        Object item;
        SampleBatch cache = this.cachedItems;
        Object[] cachedItems = (Object[]) cache.items;
        int cachedItemsStart = cache.startIndex;
        int adjustedIndex = index - cachedItemsStart;
        // Example: a window starting at 5 with length 4 maps index 7 to slot 2, while indexes
        // below 5 or from 9 upward miss the window.
        if (adjustedIndex >= 0 && adjustedIndex < cachedItems.length) {
            item = cachedItems[adjustedIndex];
        } else {
            item = null;
        }
        if (item == null) {
            IntervalEntry interval = this.layoutInfo.intervals.intervalFor(index);
            int offset = interval.start;
            Converter it = (Converter) interval.content.keyConverter;
            if (it != null) {
                Object key = it.invoke(index - offset);
                // If the converter returns null or there is no converter, a PlaceholderItem for
                // the index is returned, so every index yields a non-null result.
                if (key != null) {
                    return key;
                }
            }
            return new PlaceholderItem(index);
        } else {
            return item;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemHolder)) {
            return false;
        }
        return EqualityUtil.nullSafeEquals(this.layoutInfo, ((LazyItemHolder) other).layoutInfo);
    }

    @Override
    public final int hashCode() {
        return this.layoutInfo.hashCode();
    }
}
