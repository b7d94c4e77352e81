package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Kind 1 ends a drag over the defence board: a selecting drag publishes the towers it picked; a
 * building drag leaves no selection behind.
 */
public final class DragEndHandler implements Function0 {
    public final int kind;
    public final Ref.ObjectRef selectedTowers;
    public final MutableState selection;
    public final boolean building;

    public DragEndHandler(int kind, Ref.ObjectRef selectedTowers, MutableState selection, boolean building) {
        this.kind = kind;
        this.selectedTowers = selectedTowers;
        this.selection = selection;
        this.building = building;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The element must be a Set. A null element publishes null as the selection.
                this.selection.setValue(this.building ? SetsKt.emptySet() : (Set) this.selectedTowers.element);
                return Unit.INSTANCE;
            default:
                // Only kind 1 is handled; any other kind throws instead of doing nothing.
                throw new IllegalStateException("DragEndHandler kind " + this.kind);
        }
    }
}
