/*
 * Builds one Dispatcher2 from a SerializerProvider at class load and shares it through a static
 * field.
 */
package unnamed;

public abstract class SharedDispatcherHolder {
    public static final Dispatcher2 sharedDispatcher;

    static {
        SerializerProvider provider = new SerializerProvider(15);
        sharedDispatcher = new Dispatcher2(0, provider);
    }
}
