/*
 * Batches node operations for a composer and writes them into the writer's OperationList only when
 * they have to be emitted. Removals starting at the same index merge into one pending range,
 * pending ups are counted and pending downs collect their objects in a list. flushRemoves and
 * flushPending turn this state into RemoveNodeOp, MoveNodeOp, UpsOp and DownsOp entries, and a
 * remove or move always flushes pending ups and downs first so their order is kept. seekToNext
 * records forward slot advances relative to the last seek position.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupWriter {
    public final Composer composer;
    /**
     * Written as the single int argument of an UpsOp on the next flushPending, then reset to 0.
     */
    public int pendingNodes;
    /**
     * Objects for the next DownsOp in insertion order; pendingRemoveLast drops the last one, and
     * raises pendingNodes only when the list is empty.
     */
    public final ArrayList pendingArgs = new ArrayList();
    public int removeCount;
    /**
     * A removeStart of -1 while removeCount is positive means the pending batch is a move from
     * moveFrom to moveTo rather than a removal.
     */
    public int removeStart;
    public int moveFrom;
    public int moveTo;
    public final IntStack slots = new IntStack();
    public boolean isNodeOpen = true;
    public boolean isPending;
    /**
     * Slot position reached by the last AdvanceSlotsOp, starting at 0.
     */
    public int seekOffset;
    public Pairs writer;

    public GroupWriter(Composer composer, Pairs writer) {
        this.composer = composer;
        this.writer = writer;
        this.removeStart = -1;
        this.moveFrom = -1;
        this.moveTo = -1;
    }

    /**
     * flushRemoves runs first so any pending remove or move is written before the pending ups or
     * downs change.
     */
    public final void pendingRemoveLast() {
        flushRemoves();
        ArrayList pending = this.pendingArgs;
        if (pending.isEmpty()) {
            this.pendingNodes++;
        } else {
            pending.remove(pending.size() - 1);
        }
    }

    public final void flushRemoves() {
        if (this.removeCount > 0) {
            if (this.removeStart >= 0) {
                int start = this.removeStart;
                int count = this.removeCount;
                this.removeStart = -1;
                this.removeCount = 0;
                flushPending();
                final OperationList ops = this.writer.buffer;
                // The two int arguments are the range start followed by its count.
                ops.push(RemoveNodeOp.INSTANCE);
                // index of the first int argument of the operation just pushed
                final int argIndex = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].ints;
                final int[] intArgs = ops.intArgs;
                intArgs[argIndex] = start;
                intArgs[argIndex + 1] = count;
                return;
            }
            final int to = this.moveTo;
            final int from = this.moveFrom;
            final int count = this.removeCount;
            this.moveTo = -1;
            this.moveFrom = -1;
            this.removeCount = 0;
            flushPending();
            final OperationList ops = this.writer.buffer;
            ops.push(MoveNodeOp.INSTANCE);
            final int argIndex = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].ints;
            final int[] intArgs = ops.intArgs;
            // Arguments end up as from, to and count at offsets 0, 1 and 2, whatever the
            // assignment order.
            intArgs[argIndex + 1] = to;
            intArgs[argIndex] = from;
            intArgs[argIndex + 2] = count;
        }
    }

    public final void flushPending() {
        final int nodes = this.pendingNodes;
        if (nodes > 0) {
            final OperationList ops = this.writer.buffer;
            ops.push(UpsOp.INSTANCE);
            final int argIndex = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].ints;
            final int[] intArgs = ops.intArgs;
            intArgs[argIndex] = nodes;
            this.pendingNodes = 0;
        }
        ArrayList pending = this.pendingArgs;
        if (pending.isEmpty()) {
            return;
        }
        Pairs target = this.writer;
        // Copied into an array so the list can be cleared once the DownsOp holds its objects.
        Object[] args = new Object[pending.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = pending.get(i);
        }
        int length = args.length;
        if (length != 0) {
            final OperationList ops = target.buffer;
            ops.push(DownsOp.INSTANCE);
            OpArgWriter.setObjects(ops, 0, args);
        }
        pending.clear();
    }

    /**
     * Example: seekOffset 3 and a target group of 7 writes an AdvanceSlotsOp of 4 and moves
     * seekOffset to 7; seeking to 7 again writes nothing.
     */
    public final void seekToNext(boolean backward) {
        int location = backward ? this.composer.reader.parent : this.composer.reader.currentGroup;
        int distance = location - this.seekOffset;
        if (distance < 0) {
            // A location behind seekOffset is reported through RuntimeChecks.fail.
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (distance > 0) {
            final OperationList ops = this.writer.buffer;
            ops.push(AdvanceSlotsOp.INSTANCE);
            final int argIndex = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].ints;
            ops.intArgs[argIndex] = distance;
            this.seekOffset = location;
        }
    }

    /**
     * A size of 0 or less is ignored. removeAt(2, 1) then removeAt(2, 3) leave one pending range
     * with start 2 and count 4; a different index first flushes the earlier range.
     */
    public final void removeAt(int index, int size) {
        if (size > 0) {
            if (index < 0) {
                RuntimeChecks.fail("Invalid remove index " + index);
            }
            if (this.removeStart == index) {
                this.removeCount += size;
                return;
            }
            flushRemoves();
            this.removeStart = index;
            this.removeCount = size;
        }
    }
}
