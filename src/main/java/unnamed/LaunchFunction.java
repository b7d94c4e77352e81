/*
 * Bound function reference whose kind picks the action. Kind 0 forwards a Composer and int flags
 * to an Options receiver. The other kinds unpack a packed offset and launch an OffsetTask on the
 * receiver node's coroutine scope.
 */
package unnamed;

public final class LaunchFunction extends BoundFunctionReference implements Function2 {
    public final int kind;

    public LaunchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override // unnamed.Function2
    public final Object apply(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                ((Options) this.receiver).invoke(composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                long offset = ((PackedOffset) p0).packed;
                Continuation continuation = (Continuation) p1;
                OffsetNode node = (OffsetNode) this.receiver;
                // The continuation argument is not used: the task is launched and Unit is returned
                // at once, so the caller does not wait for the task to finish. This case and the
                // default differ only in the OffsetTask's last argument, 2 versus 3.
                ColorUtil2.launch(node.scopeOwner.coroutineScope(), null, new OffsetTask(node, offset, null, 2), 3);
                return Unit.INSTANCE;
            }

            default: {
                long offset = ((PackedOffset) p0).packed;
                Continuation continuation = (Continuation) p1;
                OffsetNode node = (OffsetNode) this.receiver;
                ColorUtil2.launch(node.scopeOwner.coroutineScope(), null, new OffsetTask(node, offset, null, 3), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
