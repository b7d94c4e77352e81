/*
 * Helpers that always throw with the given message: require throws IllegalArgumentException and
 * check throws IllegalStateException.
 */
package unnamed;

public abstract class Preconditions {
    public static final void require(String s) {
        throw new IllegalArgumentException(s);
    }

    public static final void check(String s) {
        throw new IllegalStateException(s);
    }
}
