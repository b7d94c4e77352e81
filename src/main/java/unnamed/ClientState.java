/*
 * Holds one client's registration with a host. isActive and dispatch both route through the owner,
 * and release detaches it, after which the client reports inactive and dispatch yields IGNORED.
 */
package unnamed;

public final class ClientState {
    public int flags;
    public ActivityCheck activeChecker;
    public ChangeListener listener;
    public int position;
    public PendingSet pending;
    public ObserverMap records;
    public ClientHost owner;

    public ClientState(ClientHost owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        if (owner == null) {
            return false;
        }
        ActivityCheck checker = this.activeChecker;
        return checker != null && checker.isActive();
    }

    public final DispatchResult dispatch(Object p0) {
        ClientHost host = owner;
        DispatchResult result = host != null ? host.dispatch(this, p0) : null;
        // A missing owner and a null answer from the host both become IGNORED, so callers never
        // see null.
        return result == null ? DispatchResult.IGNORED : result;
    }

    public final void release() {
        ClientHost host = owner;
        if (host != null) {
            // The host is marked and asked for an update before the owner link is cleared.
            host.released = true;
            host.scheduler.requestUpdate();
        }
        this.owner = null;
        this.pending = null;
        this.records = null;
        this.listener = null;
    }

    public final void setDetached(boolean value) {
        int previousMask = flags;
        // Only the bit with value 32 changes: flags 5 become 37 when detached and go back to 5
        // when not.
        this.flags = value ? previousMask | 32 : previousMask & -33;
    }

    public final void setListener(ChangeListener d) {
        this.listener = d;
    }
}
