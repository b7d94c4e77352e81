/*
 * Holds an ObjectSet of entries with enabled, active and dirty flags. dispose walks the set's
 * slots group by group and then empties it.
 */
package unnamed;

public final class ObjectSetHolder implements Releasable {
    public boolean enabled = true;
    public final ObjectSet entries = new ObjectSet();
    public boolean isActive;
    public boolean isDirty;

    /** Walks the occupied slots of the set, then clears it. */
    public final void dispose() {
        ObjectSet set = this.entries;
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        // Each metadata long packs eight slot bytes, and length is the index of the last group
        // that is scanned.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // Skips a group only when every byte has its high bit set and its low bit clear.
                // Otherwise the group's slots are scanned.
                if ((((~j) << 7) & j & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Gives 8 slots for every group before the last. For the last group, i -
                    // length is 0, ~0 >>> 31 is 1, and 7 slots are scanned.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A byte below 128 marks a filled slot, whose element sits at index group
                        // * 8 + slot.
                        if ((j & 0xffL) < 128) {
                            Object obj = elements[(i << 3) + i3];
                            if (obj instanceof ObserverList) {
                                ObserverList observerList = (ObserverList) obj;
                                Object[] items = observerList.items;
                                int size = observerList.size;
                                // For an ObserverList entry, each of its first size items is
                                // visited.
                                for (int i5 = 0; i5 < size; i5++) {
                                    Object item = items[i5];
                                }
                            }
                        }
                        j >>= 8;
                    }
                    // A group with fewer than 8 slots is the last group, so the scan ends there.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Runs whether or not the set held entries.
        set.clear();
    }
}
