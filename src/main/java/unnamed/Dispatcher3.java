/*
 * Continuation that can dispatch a value with a handler, resume, or report a failure.
 */
package unnamed;

public interface Dispatcher3 extends Continuation {
    SuspendState dispatch(Object value, ComposeContent handler);

    void resume(Object value);

    boolean handleFailure(Throwable cause);
}
