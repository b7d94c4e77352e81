/*
 * Holds one shared Dispatcher2, built once at class load from SerializerSelector(0).
 */
package unnamed;

public abstract class DefaultValues2 {

    public static final Dispatcher2 DEFAULT;

    static {
        SerializerSelector selector = new SerializerSelector(0);
        DEFAULT = new Dispatcher2(0, selector);
    }
}
