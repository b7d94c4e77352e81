/*
 * Every member throws with the given message: IllegalStateException for log, warn(String), fail
 * and error, and IllegalArgumentException for warn(Object, String), reject and report.
 */
package unnamed;

/**
 * Outlined precondition failures (require/check/error). Every member throws; none of them logs.
 */
public abstract class Logger {
    public static final void log(String message) {
        throw new IllegalStateException(message);
    }

    public static final void warn(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The message is prefix followed by value's string form, so prefix "bad: " and value 3 give
     * "bad: 3".
     */
    public static final void warn(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static final void error(String message) {
        throw new IllegalStateException(message);
    }

    public static final void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
