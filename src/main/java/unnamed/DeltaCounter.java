/*
 * A mutable int holder whose equality, hash and string form come only from count. Changing count
 * therefore changes its hash.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DeltaCounter) && this.count == ((DeltaCounter) obj).count);
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return Interpolator2.concat(this.count, "DeltaCounter(count=", ")");
    }
}
