/*
 * Iterates a SourceMap by index and also acts as the Map.Entry for the current position. next
 * returns the iterator itself, so an entry taken from it changes as iteration advances and cannot
 * be kept. index starts at -1 and lastIndex at the last valid index; next sets hasCurrent and
 * remove clears it. Entry methods called without a current element log a warning and return false,
 * null or 0, while remove without one throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public final SourceMap map;
    public int lastIndex;
    public int index;
    public boolean hasCurrent;

    public MapEntryIterator(SourceMap map) {
        this.map = map;
        // On an empty map lastIndex is -1, so hasNext is false from the start.
        this.lastIndex = map.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (!this.hasCurrent) {
            Logger.warn("This container does not support retaining Map.Entry objects");
            return false;
        } else if (!(other instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) other;
            // Compares against the element at the current index, so the answer depends on where
            // iteration stands.
            return ListUtil.equal(entry.getKey(), this.map.keyAt(this.index)) && ListUtil.equal(entry.getValue(), this.map.valueAt(this.index));
        }
    }

    @Override
    public final Object getKey() {
        if (!this.hasCurrent) {
            Logger.warn("This container does not support retaining Map.Entry objects");
            return null;
        } else {
            return this.map.keyAt(this.index);
        }
    }

    @Override
    public final Object getValue() {
        if (!this.hasCurrent) {
            Logger.warn("This container does not support retaining Map.Entry objects");
            return null;
        } else {
            return this.map.valueAt(this.index);
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (this.hasCurrent) {
            Object key = this.map.keyAt(this.index);
            Object value = this.map.valueAt(this.index);
            int keyHash = key != null ? key.hashCode() : 0;
            int valueHash = value != null ? value.hashCode() : 0;
            // The XOR of the key and value hashes, with null counted as 0, follows the Map.Entry
            // hash rule.
            return keyHash ^ valueHash;
        } else {
            Logger.warn("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final Object next() {
        // Past the end Checks.noSuchElement is called, and the null return is reached only if that
        // call returns.
        if (hasNext()) {
            this.index++;
            this.hasCurrent = true;
            return this;
        } else {
            Checks.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (this.hasCurrent) {
            // Both counters step back by one, so the next call to next revisits the same index,
            // now holding whatever removeAt left there; with 5 entries, removing at 2 leaves index
            // 1 and lastIndex 3. Clearing hasCurrent makes a second remove throw.
            this.map.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            this.hasCurrent = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object newValue) {
        if (!this.hasCurrent) {
            Logger.warn("This container does not support retaining Map.Entry objects");
            return null;
        } else {
            // Writes through to the map at the current index and returns whatever setValueAt
            // returns.
            return this.map.setValueAt(this.index, newValue);
        }
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
