/*
 * Holds one shared SharedHolder, created once with argument 3 when the class loads.
 */
package unnamed;

public final class TextConstants {

    public static final SharedHolder DEFAULT_CACHE;
    static {
        DEFAULT_CACHE = new SharedHolder(3);
    }
}
