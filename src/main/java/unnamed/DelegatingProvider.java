/*
 * Exposes the current value of a PathBuilder as this node's provider, reading it again on every
 * getProvider call.
 */
package unnamed;

public final class DelegatingProvider extends NodeSupport {
    public final PathBuilder source;

    public DelegatingProvider(PathBuilder pathBuilder) {
        this.source = pathBuilder;
    }

    @Override
    public final ProvidedValue getProvider() {
        return this.source.getValue();
    }
}
