/*
 * Throws kotlinx.serialization's UnknownFieldException for a field index; it never returns
 * normally.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public abstract class Checks {
    public static final void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
