/*
 * Holds the shared default spec, set once when the class loads.
 */
package unnamed;

public abstract class DefaultAnimation {
    public static final ComposeContent DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = ContentTransform.INSTANCE;
    }
}
