package unnamed;

/**
 * An item that exposes a key.
 */
public interface KeyedItem extends Context2 {
    ItemKey getKey();
}
