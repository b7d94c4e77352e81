/*
 * Gives a property of an owner class value semantics by owner, name, signature and receiver. It
 * lazily builds its ReflectedCallable and caches it in the inherited reflected field, which
 * toString and cross-type equals both use.
 */
package unnamed;

/**
 * Base class for property types
 */
public abstract class CallableProperty extends CallableProperty$Base implements ReflectedProperty {

    public final boolean reflectionDisabled;

    /**
     * Only bit 0 of flags reaches the base constructor as a boolean: flags 3 gives true, flags 2
     * gives false.
     */
    public CallableProperty(Object container, Class ownerClass, String name, String signature, int flags) {
        super(container, ownerClass, name, signature, (flags & 1) == 1);
        reflectionDisabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CallableProperty) {
            CallableProperty that = (CallableProperty) other;
            // The receiver is compared here but left out of hashCode, so equal properties still
            // share a hash.
            return getOwner().equals(that.getOwner()) && name.equals(that.name) && signature.equals(that.signature) && ListUtil.areEqual(receiver, that.receiver);
        }
        if (other instanceof ReflectedProperty) {
            // Any other ReflectedProperty is compared against this property's reflected form.
            return other.equals(reflect());
        }
        return false;
    }

    public final ReflectedCallable reflect() {
        if (reflectionDisabled) {
            return this;
        }
        ReflectedCallable property = this.reflected;
        if (property == null) {
            property = computeReflected();
            this.reflected = property;
        }
        return property;
    }

    @Override
    public final int hashCode() {
        return StringUtils.mixHash(this.name, getOwner().hashCode() * 31, 31) + signature.hashCode();
    }

    @Override
    public final String toString() {
        ReflectedCallable reference = reflect();
        return reference != this ? reference.toString() : "property " + name + " (Kotlin reflection is not available)";
    }
}
