/*
 * Caches, per key, an entry that pairs a list index with its data and with a content block built
 * lazily. getComposable reuses an entry only while its index and data still match, and otherwise
 * replaces it. getValue answers from the cache first and falls back to the item provider's
 * key-to-index map.
 */
package unnamed;

public final class ComposableCache {
    public final KeyedMap cache;
    public final OwnerState ownerState;
    public final StateUpdateTask tableProvider;

    public ComposableCache(OwnerState ownerState, StateUpdateTask tableProvider) {
        this.ownerState = ownerState;
        this.tableProvider = tableProvider;
        long[] emptyMetadata = KeyedMapDefaults.EMPTY;
        this.cache = new KeyedMap();
    }

    public final Object getValue(Object obj) {
        // A null key always yields null, without touching the cache or the provider.
        if (obj != null) {
            ComposableEntry entry = (ComposableEntry) this.cache.get(obj);
            if (entry != null) {
                return entry.data;
            }
            ItemProvider provider = (ItemProvider) this.tableProvider.value();
            int index = provider.keyIndexMap.indexOf(obj);
            // An index of -1 means the provider does not know the key either, so the result is
            // null.
            if (index != -1) {
                return provider.valueAt(index);
            }
        }
        return null;
    }

    public final Function2 getComposable(Object key, Object dataContext, int index) {
        KeyedMap map = this.cache;
        ComposableEntry entry = (ComposableEntry) map.get(key);
        // A new entry replaces the old one when there is none, or when the key's index or data
        // changed; for example, an item that moves from index 2 to 3 gets fresh content.
        if (entry == null || entry.index != index || !ListUtil.areEqual(entry.data, dataContext)) {
            ComposableEntry newEntry = new ComposableEntry(this, index, key, dataContext);
            map.set(key, newEntry);
            Options options = newEntry.content;
            if (options == null) {
                options = new Options(818252804, true, new DeferredBlock(this, newEntry, 8));
                newEntry.content = options;
            }
            return options;
        }
        Options options2 = entry.content;
        // Content is built on the first request and stored, so later calls for an unchanged entry
        // return the same Options object.
        if (options2 == null) {
            Options options3 = new Options(818252804, true, new DeferredBlock(entry.cache, entry, 8));
            entry.content = options3;
            options2 = options3;
        }
        return options2;
    }
}
