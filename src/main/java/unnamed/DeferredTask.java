/*
 * A child task layered on an upstream task; it holds a reference on the upstream from construction
 * until it closes or commits. Commit is rejected if the upstream is already committed or closed.
 * Otherwise, under TaskRegistry.lock, it merges or discards its pending changes and hands its
 * pending list, ids and handles over to the upstream. It then marks itself committed and gives
 * back the upstream reference. The released flag keeps close and commit from releasing the
 * upstream twice.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredTask extends AbstractTask {
    public final AbstractTask upstream;
    /**
     * Set once the upstream reference taken in the constructor has been given back; both close and
     * commit check it so that release runs at most once.
     */
    public boolean released;

    public DeferredTask(long time, IdSet node, Converter firstConverter,
            Converter secondConverter, AbstractTask upstream) {
        super(time, node, firstConverter, secondConverter);
        this.upstream = upstream;
        // This reference is balanced by the single release in close or in a successful commit.
        upstream.retain();
    }

    @Override
    public final void close() {
        // Only the first close does anything, and it skips the release if commit already made it.
        if (!this.closed) {
            super.close();
            if (!this.released) {
                this.released = true;
                this.upstream.release();
            }
        }
    }

    @Override
    public final CandidateFilter commit() {
        AbstractTask upstream = this.upstream;
        // A committed or closed upstream can no longer take changes, so this task is rejected
        // without touching either task's state.
        if (upstream.committed || upstream.closed) {
            return new RejectedResult(this);
        }
        NodeList bak = this.pendingList;
        long oldTime = this.timestamp;

        // Old sequences are gathered before the lock is taken, and only when there is a pending
        // list to merge.
        HashMap oldSequences = bak != null
            ? TaskRegistry.collectChanges(upstream.currentTime(), this, this.upstream.getIds())
            : null;

        synchronized (TaskRegistry.lock) {
            TaskRegistry.checkOpen(this);
            // With no pending nodes, the task's own changes are discarded instead of merged.
            if (bak == null || bak.size == 0) {
                discardChanges();
            } else {
                CandidateFilter result = mergeChanges(
                    this.upstream.currentTime(), bak, oldSequences, this.upstream.getIds()
                );
                // A failed merge returns early, leaving this task uncommitted and still holding
                // its upstream reference.
                if (!result.equals(TaskResults.SUCCESS)) {
                    return result;
                } else {
                    NodeList bak2 = this.upstream.getPendingList();
                    // Pending nodes are appended to the upstream's list. If the upstream has no
                    // list, this task's list is moved over and cleared here, so the two tasks do
                    // not both point to it.
                    if (bak2 != null) {
                        bak2.addAll(bak);
                    } else {
                        this.upstream.setPendingList(bak);
                        this.pendingList = null;
                    }
                }
            }
            // If the upstream's time is behind this task's timestamp, the upstream advances first.
            // It then gains oldTime and this task's extra ids in its id set.
            if (ValueUtils.compare(upstream.currentTime(), oldTime) < 0) {
                this.upstream.advance();
            }
            this.upstream.setIds(this.upstream.getIds().with(oldTime).union(this.extraIds));
            this.upstream.recordTime(oldTime);
            // Hand this task's handles and ids over to the upstream task
            int handle = this.handle;
            // Setting -1 marks the handle as handed over. A negative handle means there is nothing
            // to move; for example, handle 7 with upstream handles {3} gives {3, 7}.
            this.handle = (-1);
            if (handle >= 0) {
                int[] handles = upstream.handles;
                int length = handles.length;
                int[] grown = Arrays.copyOf(handles, length + 1);
                grown[length] = handle;
                upstream.handles = grown;
            }
            synchronized (TaskRegistry.lock) {
                upstream.extraIds = upstream.extraIds.combine(this.extraIds);
            }
            int[] own = this.handles;
            // The upstream adopts this task's handle array outright when it has none of its own.
            // Otherwise it gets the two arrays joined, so {3, 7} plus {9} gives {3, 7, 9}.
            if (own.length != 0) {
                int[] existing = upstream.handles;
                if (existing.length != 0) {
                    int length = existing.length;
                    int ownLength = own.length;
                    int[] combined = Arrays.copyOf(existing, length + ownLength);
                    System.arraycopy(own, 0, combined, length, ownLength);
                    own = combined;
                }
                upstream.handles = own;
            }
        }

        // committed is set only after the merge succeeds, and the upstream reference is then
        // released unless close already did so.
        this.committed = true;
        if (!this.released) {
            this.released = true;
            this.upstream.release();
        }
        return TaskResults.SUCCESS;

    }

}
