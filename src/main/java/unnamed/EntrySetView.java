/*
 * Set view whose size and iteration read straight from a SourceMap, so later map changes show
 * through; other set operations come from AbstractSet via the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Live set view backed by a SourceMap.
 */
public final class EntrySetView extends AbstractSet {
    public final SourceMap backing;

    public EntrySetView(SourceMap backing) {
        this.backing = backing;
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this.backing);
    }
}
