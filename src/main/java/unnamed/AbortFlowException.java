package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * Cancellation thrown to stop a flow early once its consumer needs no more elements; the owner
 * lets the catcher tell its own abort from another's.
 */
public final class AbortFlowException extends CancellationException {

    public final transient FlowCollector owner;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Used only for control flow, so capturing a stack trace is skipped.
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
