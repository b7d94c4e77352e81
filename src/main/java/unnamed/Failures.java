/*
 * Throws an IllegalStateException with the given message; never returns normally.
 */
package unnamed;

public abstract class Failures {
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
