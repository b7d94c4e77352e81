package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Start of a drag over the defence board: both sets start empty again, the drag selection shows,
 * and the single tower picked by a tap is let go.
 */
public final class DragStartHandler implements Function1 {
    public final Ref.ObjectRef selectedTowers;
    public final Ref.ObjectRef placedCells;
    public final MutableState dragSelecting;
    public final MutableState highlightedTower;

    public DragStartHandler(Ref.ObjectRef selectedTowers, Ref.ObjectRef placedCells, MutableState dragSelecting, MutableState highlightedTower) {
        this.selectedTowers = selectedTowers;
        this.placedCells = placedCells;
        this.dragSelecting = dragSelecting;
        this.highlightedTower = highlightedTower;
    }

    @Override
    public final Object invoke(Object offset) {
        // Both sets are replaced by fresh empty sets, so nothing from a previous drag carries
        // over.
        this.selectedTowers.element = SetsKt.emptySet();
        this.placedCells.element = SetsKt.emptySet();
        this.dragSelecting.setValue(Boolean.TRUE);
        // Dropping the tapped tower keeps it from showing beside the drag selection.
        this.highlightedTower.setValue(null);
        // The start offset is not used.
        return Unit.INSTANCE;
    }
}
