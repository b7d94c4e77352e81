/*
 * Acts as the global snapshot. Both createNestedSnapshot and createWritable build their child
 * through SnapshotRegistry.createSnapshot, using a SnapshotCreator with code 3 that wraps the
 * given observers in a lambda object. Applying global state directly is refused with an
 * IllegalStateException.
 */
package unnamed;

public final class GlobalStateSnapshot extends AbstractTask {
    @Override
    public final AbstractTask createNestedSnapshot(Converter readObserver, Converter writeObserver) {
        ObserverLambda nested = new ObserverLambda(readObserver, writeObserver, 4);
        return (AbstractTask) (SnapshotBase) SnapshotRegistry.createSnapshot(new SnapshotCreator(nested, 3));
    }

    @Override
    public final void apply() {
        synchronized (SnapshotRegistry.lock) {
            // Applying the global snapshot only releases it, and the release runs while holding
            // SnapshotRegistry.lock.
            releaseLocked();
        }
    }

    @Override
    public final void unsupportedReadOperation() {
        FontProvider.throwUnsupported();
        // throw null ends the path for the compiler; if throwUnsupported ever returned, a
        // NullPointerException would be thrown here instead.
        throw null;
    }

    @Override
    public final void unsupportedWriteOperation() {
        FontProvider.throwUnsupported();
        throw null;
    }

    @Override
    public final void notifyChanges() {
        // Change notification goes to the registry-wide pending-change step and does not read any
        // state of this snapshot.
        SnapshotRegistry.notifyPendingChanges();
    }

    @Override
    public final SnapshotBase createWritable(Converter observer) {
        ReadObserverLambda writable = new ReadObserverLambda(observer, 0);
        return (ReadOnlySnapshot) (SnapshotBase) SnapshotRegistry.createSnapshot(new SnapshotCreator(writable, 3));
    }

    @Override
    public final CandidateFilter applyGlobal() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalStateSnapshot(long id, InvalidSet invalid, Converter readObserver, Converter writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }
}
