/*
 * Immutable int wrapper with value equality whose hash is the int itself, so equal wrappers hash
 * alike; for example, 7 hashes to 7.
 */
package unnamed;

public final class IntValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntValue)) {
            return false;
        }
        int i = ((IntValue) other).value;
        return this.value == i;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
