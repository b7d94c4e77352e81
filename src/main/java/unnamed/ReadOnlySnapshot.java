/*
 * Snapshot that permits reads only: it reports a read observer but no write observer, does nothing
 * on applyChanges, and throws on any write. It starts with one pin; pin and unpin adjust a count,
 * and the snapshot is released when the count returns to zero, so dispose drops that first pin.
 * Nested snapshots reuse its id and invalid set, combining the given observer with this one's read
 * observer.
 */
package unnamed;

public final class ReadOnlySnapshot extends StateSnapshot {
    public final StateCallback readObserver;
    public int pinCount;

    public ReadOnlySnapshot(long id, IdSet invalid, StateCallback readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.pinCount = 1;
    }


    @Override
    public final void dispose() {
        // The guard stops a second dispose from unpinning again and pushing the count past the
        // release point.
        if (!this.disposed) {
            unpin();
            this.disposed = true;
            synchronized (SnapshotRegistry.lock) {
                notifyDisposed();
            }
        }
    }


    @Override
    public final void applyChanges() {
    }


    @Override
    public final StateCallback getReadObserver() {
        return this.readObserver;
    }


    @Override
    public final StateCallback getWriteObserver() {
        return null;
    }


    @Override
    public final boolean isReadOnly() {
        return true;
    }


    @Override
    public final void pin() {
        this.pinCount++;
    }


    @Override
    public final void rejectWrite(TrackedState stateObject) {
        SnapshotError error = SnapshotRegistry.error;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }


    @Override
    public final StateSnapshot createNestedSnapshot(StateCallback converter) {
        // This snapshot is handed to the registry before a nested snapshot is built on top of it.
        SnapshotRegistry.track(this);
        return new NestedSnapshot(this.id, this.invalid, SnapshotRegistry.nestedConverter(converter, this.readObserver, true), this);
    }


    @Override
    public final void unpin() {
        int i = this.pinCount - 1;
        this.pinCount = i;
        // Release happens only on the transition to exactly 0; any further unpin takes the count
        // negative without releasing again.
        if (i == 0) {
            release();
        }
    }
}
