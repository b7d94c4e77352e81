/*
 * A StoreProvider that only holds the StoreHolderBase it was given.
 */
package unnamed;

public final class StoreHolder implements StoreProvider {

    public final StoreHolderBase base;

    public StoreHolder(StoreHolderBase base) {
        this.base = base;
    }
}
