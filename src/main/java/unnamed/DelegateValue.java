/*
 * A ValueBase whose get reads the current value from its receiver as a ValueSource; resolve
 * returns the same value.
 */
package unnamed;

public final class DelegateValue extends ValueBase implements Delegate {
    public DelegateValue(Object initial, Class clazz, String name, String description, int flags) {
        super(initial, clazz, name, description, flags);
    }

    @Override
    public final Object get() {
        // The receiver must be a ValueSource, or the cast throws ClassCastException.
        return ((ValueSource) receiver).getValue();
    }

    @Override
    public final ReflectedCallable asReference() {
        Reflection.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object resolve() {
        return get();
    }
}
