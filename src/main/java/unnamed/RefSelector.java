package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import com.torledex.model.game.Cell;
import com.torledex.model.game.PathEdge;

/**
 * Path-edge selector for compareBy that reads the cell held in a ref. Kind 2 gives the columns the
 * edge advances from that cell, so an edge towards the base side (higher columns) ranks higher.
 */
public final class RefSelector implements Function1 {
    public final Ref.ObjectRef current;
    public final int kind;

    public RefSelector(Ref.ObjectRef current, int kind) {
        this.current = current;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object edge) {
        switch (this.kind) {
            case 2:
                // The ref is read at each call, so it must hold a non-null Cell before sorting.
                // With current at column 3, an edge to column 4 gives 1 and one to column 2 gives
                // -1, so under compareBy the higher column sorts later.
                return Integer.valueOf(((PathEdge) edge).to.column - ((Cell) this.current.element).column);
            default:
                throw new IllegalStateException("Unknown selector " + this.kind);
        }
    }
}
