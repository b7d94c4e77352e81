/*
 * Holds a fixed set of the unsigned integer serial descriptors (UInt, ULong, UByte and UShort) and
 * tests whether a given descriptor is one of them.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class BuiltinDescriptors {
    public static final Set builtinDescriptors = SetUtils.setOf(new SerialDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor});

    public static final boolean isBuiltin(SerialDescriptor descriptor) {
        descriptor.getClass();
        // The descriptor must return true from f() before the set is consulted; a false result
        // short-circuits the lookup.
        return descriptor.f() && builtinDescriptors.contains(descriptor);
    }
}
