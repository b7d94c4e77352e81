/*
 * Disposes queued controls that are also tracked in a shared set. dispose takes each CountedValue
 * in pending, removes its zoneBuffer from disposables, then calls that control's dispose. pause
 * and stop do nothing. pending starts with a backing array of 16 slots.
 */
package unnamed;

import java.util.Set;

public final class DisposableSet implements GameLoopControl {
    public final Set disposables;
    public final MutableVector pending;

    public DisposableSet(Set set) {
        super();
        this.disposables = set;
        this.pending = new MutableVector(new CountedValue[16]);
    }

    @Override
    public final void dispose() {
        Set disposables = this.disposables;
        MutableVector mutableVector = this.pending;
        // Reads the vector's backing array directly and stops at size, so spare slots past size
        // are never read.
        Object[] content = mutableVector.content;
        int size = mutableVector.size;
        for (int i = 0; i < size; i++) {
            GameLoopControl controlling = ((CountedValue) content[i]).zoneBuffer;
            disposables.remove(controlling);
            controlling.dispose();
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void stop() {
    }
}
