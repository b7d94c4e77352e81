/*
 * IllegalStateException whose getMessage returns the message field set in the constructor rather
 * than anything passed to the superclass.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException {
    public final String message;

    public IllegalStateFailure(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
