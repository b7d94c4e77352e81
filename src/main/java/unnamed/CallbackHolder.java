package unnamed;

/**
 * Holds a suspended callback until it is either cleared or resumed with a failure.
 */
public final class CallbackHolder extends ee {
    public da0 scope;
    public fj callback;

    @Override
    public final void a() {
        // Dropping both references means a later failure resumes nothing.
        scope = null;
        callback = null;
    }

    @Override
    public final void b(Throwable cause) {
        // Resumes the pending callback with the failure, if it is still attached.
        final fj callback = this.callback;
        if (callback != null) {
            callback.h(gw.x(cause));
        }
    }
}
