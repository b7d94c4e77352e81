/*
 * Builds its b20 from the given descriptor and a function reference named readIfAbsent bound to
 * this instance; b starts false.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class jk0 {
    public final b20 a;
    public boolean b;

    public jk0(SerialDescriptor descriptor) {
        descriptor.getClass();
        this.a = new b20(descriptor,
                new j80(2, this, jk0.class, "readIfAbsent",
                "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 2));
    }
}
