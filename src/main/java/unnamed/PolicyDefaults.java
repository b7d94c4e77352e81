/*
 * Builds one shared Dispatcher2 over a DefaultProvider at class initialization.
 */
package unnamed;

public abstract class PolicyDefaults {

    public static final Dispatcher2 policy;

    static {
        DefaultProvider provider = new DefaultProvider(8);
        policy = new Dispatcher2(0, provider);
    }
}
