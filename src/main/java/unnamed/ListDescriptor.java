/*
 * Base serial descriptor for list-like collections with a single element descriptor. Element names
 * are their decimal indices, and every non-negative index maps to that same descriptor. Subclasses
 * supply the serial name b(), which is used in equality, hashing, error messages and toString.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ListDescriptor implements SerialDescriptor {
    public final SerialDescriptor elementDescriptor;

    public ListDescriptor(SerialDescriptor serialDescriptor) {
        this.elementDescriptor = serialDescriptor;
    }

    @Override
    public final int a(String str) {
        str.getClass();
        // Parses an element name back to its index, so "3" gives 3. A name that does not parse
        // goes to Invariants.fail, and the 0 after it is reached only if fail returns.
        Integer index = TextParsing.toIntOrNull(str);
        if (index != null) {
            return index.intValue();
        }
        Invariants.fail(str.concat(" is not a valid list index"));
        return 0;
    }

    @Override
    public final DescriptorKind c() {
        return CollectionKinds.LIST;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final String e(int i) {
        return String.valueOf(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListDescriptor) {
                ListDescriptor listDescriptor = (ListDescriptor) obj;
                // Equality needs both the element descriptors and the serial names to match. The
                // subclass does not matter as long as both are ListDescriptors.
                if (CollectionUtil2.areEqual(this.elementDescriptor, listDescriptor.elementDescriptor) && CollectionUtil2.areEqual(b(), listDescriptor.b())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two parts that equals compares, so equal descriptors hash alike.
        return b().hashCode() + (this.elementDescriptor.hashCode() * 31);
    }

    @Override
    public final List i(int i) {
        // Any non-negative index is accepted, since no upper bound is checked. A negative index
        // goes to Invariants.failFormatted.
        if (i >= 0) {
            return x20.a;
        }
        Invariants.failFormatted("Illegal index ", i, ", ", b(), " expects only non-negative indices");
        return null;
    }

    @Override
    public final SerialDescriptor j(int i) {
        if (i >= 0) {
            return this.elementDescriptor;
        }
        Invariants.failFormatted("Illegal index ", i, ", ", b(), " expects only non-negative indices");
        return null;
    }

    @Override
    public final boolean k(int i) {
        // Returns false for every non-negative index.
        if (i >= 0) {
            return false;
        }
        Invariants.failFormatted("Illegal index ", i, ", ", b(), " expects only non-negative indices");
        return false;
    }

    @Override
    public final String toString() {
        // Formats as the serial name followed by the element descriptor in parentheses.
        return b() + '(' + this.elementDescriptor + ')';
    }
}
