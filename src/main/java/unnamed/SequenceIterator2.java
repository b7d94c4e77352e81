/*
 * Iterator driven by a continuation. hasNext resumes the stored continuation until it either
 * yields a value through setYield or completes through resumeWith. next then hands out the yielded
 * value and rearms the iterator for the next resume. The state field is shared by all these
 * methods and alone decides what each call does.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator2 implements Iterator, Continuation, BaseListener {
    // 0: needs resume, 3: value ready, 4: done, 5: failed
    public int state;
    public Object value;
    public Continuation continuation;

    /**
     * Picks the exception for a state that cannot produce an element: done gives
     * NoSuchElementException, and failed or any other state gives IllegalStateException.
     */
    public final RuntimeException stateException() {
        int i = this.state;
        if (i != 4) {
            if (i == 5) {
                return new IllegalStateException("Iterator has failed.");
            }
            return new IllegalStateException("Unexpected state of the iterator: " + this.state);
        }
        return new NoSuchElementException();
    }

    /**
     * Records a yielded value and the continuation to resume later, so the following hasNext
     * returns true without resuming anything.
     */
    public final void setYield(Object obj, TypedNode typedNode) {
        this.value = obj;
        this.state = 3;
        this.continuation = typedNode;
    }

    @Override
    public final Context2 getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Rethrows a failure result; otherwise the producer has finished and the iterator becomes
        // done.
        ResultUtils.throwOnFailure(obj);
        this.state = 4;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        while (true) {
            int i = this.state;
            if (i == 0) {
                // The state is marked failed before resuming, so if the resume throws, it stays 5
                // and later calls report failure.
                this.state = 5;
                Continuation continuation = this.continuation;
                continuation.getClass();
                this.continuation = null;
                continuation.resumeWith(Unit.INSTANCE);
            } else if (i == 1) {
                throw null;
            } else {
                if (i != 2 && i != 3) {
                    if (i == 4) {
                        return false;
                    }
                    throw stateException();
                }
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.state;
        if (i != 0 && i != 1) {
            if (i == 2) {
                this.state = 1;
                throw null;
            } else if (i != 3) {
                throw stateException();
            } else {
                // Resetting to 0 makes the next hasNext resume the producer; clearing value drops
                // the iterator's reference to the returned element.
                this.state = 0;
                Object obj = this.value;
                this.value = null;
                return obj;
            }
        }
        // With no value ready, hasNext drives the producer and next recurses to take the value it
        // yielded.
        if (hasNext()) {
            return next();
        }
        Checks.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
