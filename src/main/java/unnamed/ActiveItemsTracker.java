/*
 * Collects start and end events into a caller-supplied list and mirrors whether that list is
 * non-empty into a shared mutable value. The mode fixed at construction picks the event pairing:
 * mode 0 pairs ItemStart with ItemEnd, and any other mode pairs LongHolder with LongHolderRelease
 * or LongHolderCancel. An ending event removes the start object it references, so each item stays
 * listed until its matching end arrives.
 */
package unnamed;

import java.util.ArrayList;

public final class ActiveItemsTracker implements EventCollector {
    public final int mode;

    public final ArrayList items;
    public final MutableValue hasItems;


    public ActiveItemsTracker(ArrayList items, MutableValue hasItems, int mode) {
        this.mode = mode;
        this.items = items;
        this.hasItems = hasItems;
    }

    @Override
    public final Object onEvent(Object object, SuspendContinuation continuation) {
        switch (this.mode) {
            case 0: {
                StoreProvider ctx = (StoreProvider) object;
                if (ctx instanceof ItemStart) {
                    this.items.add(ctx);
                } else if (ctx instanceof ItemEnd) {
                    // ArrayList.remove drops only the first equal occurrence, so a start added
                    // twice needs two ends; an end whose start is absent leaves the list
                    // unchanged.
                    this.items.remove(((ItemEnd) ctx).start);
                }
                // Runs after every event, including types that match neither branch, so hasItems
                // always agrees with the list when this returns.
                this.hasItems.setValue(!this.items.isEmpty());
                return UnitResult.INSTANCE;
            }
            default: {
                StoreProvider ctx = (StoreProvider) object;
                if (ctx instanceof LongHolder) {
                    this.items.add(ctx);
                } else if (ctx instanceof LongHolderRelease) {
                    this.items.remove(((LongHolderRelease) ctx).holder);
                } else if (ctx instanceof LongHolderCancel) {
                    this.items.remove(((LongHolderCancel) ctx).holder);
                }
                this.hasItems.setValue(!this.items.isEmpty());
                return UnitResult.INSTANCE;
            }
        }
    }
}
