/*
 * A SlotTable whose cache is a SlotCache built from the given converter.
 */
package unnamed;

public final class SlotStore extends SlotTable {

    public final SlotCache cache;

    public SlotStore(Converter converter) {
        super(new SlotConfig(6));
        this.cache = new SlotCache(converter);
    }

    @Override
    public final LazyEntry createEntry(Object key) {
        // Each entry records whether its key is null, which lets a null key be stored like any
        // other key.
        return new LazyEntry(this, key, key == null, null, null, true);
    }

    @Override
    public final SlotProvider getCache() {
        return this.cache;
    }
}
