/*
 * Wraps a single Provider in an immutable holder.
 */
package unnamed;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
