/*
 * Cancellation thrown when a wait passes its timeout; the message carries the milliseconds.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long timeoutMillis) {
        super(TextConcat.of("Timed out waiting for ", timeoutMillis, " ms"));
    }

    @Override
    public final Throwable fillInStackTrace() {
        // A shared empty trace is installed instead of capturing the call stack.
        this.setStackTrace(CommonValues.EMPTY_STACK_TRACE);
        return this;
    }
}
