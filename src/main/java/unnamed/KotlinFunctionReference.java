/*
 * Represents a callable reference by arity, owner, name, signature and receiver, and builds
 * equality and hashing from those fields. Reflection resolution returns the object itself, so
 * toString falls back to fixed text that names the function or the constructor.
 */
package unnamed;

public class KotlinFunctionReference extends CallableBase
        implements IndexedSource, Reference, Animatable {
    public final int arity;

    public KotlinFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // Only the lowest bit of flags reaches the superclass flag: flags 3 passes true and flags
        // 2 passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    public KotlinFunctionReference(String name, int arity, int flags, Class owner, String signature) {
        // References made this way carry the shared NoReceiver marker, so any two of them compare
        // their receivers as equal.
        this(arity, flags, owner, NoReceiver.INSTANCE, name, signature);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final Reference computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof KotlinFunctionReference) {
            CallableBase that = (KotlinFunctionReference) other;
            // Receivers are compared null-safely, but name, signature and owner are dereferenced
            // and must be non-null.
            return this.name.equals(that.name)
                    && this.signature.equals(that.signature)
                    && CollectionUtil2.nullSafeEquals(this.receiver, that.receiver)
                    && getOwner().equals(that.getOwner());
        }
        if (other instanceof KotlinFunctionReference) {
            Reference r = this.reflected;
            if (r == null) {
                r = computeReflected();
                this.reflected = r;
            }
            return other.equals(r);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // The hash mixes owner, name and signature but not the receiver. References that differ
        // only in receiver therefore collide, which stays consistent with equals.
        int ownerHash = getOwner().hashCode() * 31;
        int nameHash = HashUtil.combine(this.name, ownerHash, 31);
        return this.signature.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        Reference r = this.reflected;
        if (r == null) {
            r = computeReflected();
            this.reflected = r;
        }
        if (r != this) {
            return r.toString();
        }
        String name = this.name;
        // A name of "<init>" marks a constructor reference.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return MathUtil.join("function ", name, " (Kotlin reflection is not available)");
    }
}
