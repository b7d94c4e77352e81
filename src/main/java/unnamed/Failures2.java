/*
 * Helpers that never return normally: each throws its own exception type, IllegalArgumentException
 * or IllegalStateException, with the given message.
 */
package unnamed;

public abstract class Failures2 {
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }
}
