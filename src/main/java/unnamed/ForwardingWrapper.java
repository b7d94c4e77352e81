/*
 * Exposes a StoreSource as a StoreProvider, adding no behaviour of its own.
 */
package unnamed;

public final class ForwardingWrapper implements StoreProvider {
    public final StoreSource delegate;

    public ForwardingWrapper(StoreSource delegate) {
        this.delegate = delegate;
    }
}
