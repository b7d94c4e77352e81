/*
 * Holds its owner plus two volatile cached-state slots, both initially null.
 */
package unnamed;

public final class StateCache {
    public final StateOwner owner;
    public volatile RenderState cached;
    public volatile CachedState cachedState;

    public StateCache(StateOwner owner) {
        this.owner = owner;
    }
}
