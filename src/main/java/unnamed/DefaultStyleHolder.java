/*
 * Holds one IndexedDispatcher, built once at class load around a DefaultProvider.
 */
package unnamed;

public abstract class DefaultStyleHolder {


    public static final IndexedDispatcher defaultPolicy;
    static {
        defaultPolicy = new IndexedDispatcher(1, new DefaultProvider(6));
    }
}
