/*
 * Supplier whose behaviour depends on index. Index 0 keeps the host's child node in step with
 * whether a LocalConfig is readable: it creates and attaches a ChildNode when a config exists and
 * none is present, and detaches and clears the child when there is no config. Any other index
 * reads the config and returns wl1.S. Each created child receives a new action with index 1 bound
 * to the same host.
 */
package unnamed;

public final class PathUpdateAction implements ResultSupplier {

    public final int index;
    public final HostNode owner;

    public PathUpdateAction(HostNode owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        int i = this.index;
        HostNode host = this.owner;
        switch (i) {
            case 0:
                LocalConfig config = (LocalConfig) StateMachine.read(host, LocalKeys.CONFIG);
                ChildNode current = host.current;
                if (config != null) {
                    // Creating only when current is null means repeated calls with a config
                    // present never attach a second child.
                    if (current == null) {
                        OwnerCallback callback = new OwnerCallback(host);
                        PathUpdateAction pathUpdateAction = new PathUpdateAction(host, 1);
                        EventSink2 eventSink = host.eventSink;
                        boolean bounded = host.bounded;
                        float radius = host.radius;
                        DefaultValue defaults = Defaults.VALUE;
                        ChildNode created = new ChildNode(eventSink, bounded, radius, callback, pathUpdateAction);
                        host.attach(created);
                        host.current = created;
                    }
                } else {
                    // The old child is detached before the field is cleared, so the host never
                    // keeps a reference to a detached child.
                    if (current != null) {
                        host.detach(current);
                    }
                    host.current = null;
                }
                return k12.a;
            default:
                LocalConfig config2 = (LocalConfig) StateMachine.read(host, LocalKeys.CONFIG);
                return wl1.S;
        }
    }
}
