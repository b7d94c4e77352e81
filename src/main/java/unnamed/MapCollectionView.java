/*
 * A set view over a BackingMap that shows either its entries (kind 0) or its keys (any other
 * kind). Reads and removals act on the map itself: clear, remove, removeAll and retainAll change
 * the backing map, while add and addAll always throw UnsupportedOperationException. Lookups find a
 * key's position with indexOf and read its value from the map's values array at that index. Each
 * removal path calls ensureMutable on the map before changing it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSetView {
    /**
     * 0 selects the entry view; every other value selects the key view.
     */
    public final int kind;
    public final BackingMap backingMap;

    public MapCollectionView(BackingMap backingMap, int i) {
        super(0);
        this.kind = i;
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // getClass serves as a null check, so a null argument throws NullPointerException
                // before UnsupportedOperationException.
                entry.getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.kind;
        switch (i) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                collection.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Clearing either view empties the whole backing map.
                this.backingMap.clear();
                return;
            default:
                this.backingMap.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // An entry matches only if its key is present and the stored value equals its
                // value under nullSafeEquals. For a map {a=1}, a=1 is contained but a=2 is not,
                // and non-entry objects give false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    BackingMap map = this.backingMap;
                    int index = map.indexOf(entry.getKey());
                    if (index >= 0) {
                        // values is parallel to the key positions, so index selects the value for
                        // that key.
                        Object[] values = map.values;
                        values.getClass();
                        if (ListUtil.nullSafeEquals(values[index], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return this.backingMap.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        int i = this.kind;
        switch (i) {
            case 0:
                collection.getClass();
                // The entry view hands the bulk check to the map, which compares whole entries.
                return this.backingMap.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        int i = this.kind;
        switch (i) {
            case 0:
                return this.backingMap.isEmpty();
            default:
                return this.backingMap.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Mode 0 makes MapIterator yield entries and mode 1 yields keys, matching this
                // view's kind.
                return new MapIterator(this.backingMap, 0);
            default:
                return new MapIterator(this.backingMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    BackingMap map = this.backingMap;
                    // ensureMutable runs before the lookup, so it runs even when nothing ends up
                    // being removed.
                    map.ensureMutable();
                    int index = map.indexOf(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.values;
                        values.getClass();
                        if (ListUtil.nullSafeEquals(values[index], entry.getValue())) {
                            // Removal happens only when the value also matches: removing a=2 from
                            // {a=1} returns false and leaves the map unchanged.
                            map.removeAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                BackingMap keyMap = this.backingMap;
                keyMap.ensureMutable();
                // In the key view, removing a key drops its whole mapping, whatever its value.
                int keyIndex = keyMap.indexOf(obj);
                if (keyIndex < 0) {
                    return false;
                }
                keyMap.removeAt(keyIndex);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        switch (i) {
            case 0:
                collection.getClass();
                this.backingMap.ensureMutable();
                // After ensureMutable, bulk removal uses the inherited implementation for both
                // views.
                return super.removeAll(collection);
            default:
                collection.getClass();
                this.backingMap.ensureMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        switch (i) {
            case 0:
                collection.getClass();
                this.backingMap.ensureMutable();
                return super.retainAll(collection);
            default:
                collection.getClass();
                this.backingMap.ensureMutable();
                return super.retainAll(collection);
        }
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Both views report the map's entry count, since each key has exactly one entry.
                return this.backingMap.size;
            default:
                return this.backingMap.size;
        }
    }
}
