/*
 * Singleton subtype of AbstractSingleton, reached through INSTANCE, with no members of its own.
 */
package unnamed;

public final class DefaultValue extends AbstractSingleton {
    public static final DefaultValue INSTANCE = new DefaultValue();

}
