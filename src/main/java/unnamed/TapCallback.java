/*
 * Turns a canvas tap into a board action. The renderer maps it to field coordinates using the
 * frame aspect and canvas size, and a GridAxes built from the current layout maps that point to a
 * cell. The cell then either toggles highlightedTower or becomes a placement command posted to the
 * session. Missing state, off-field taps and off-grid taps end with no change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefensePlace;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.GameCommandInput;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on the defence board: a tap on a tower picks it (again: lets it go); a tap on a free cell
 * builds the chosen tower type there, or lets the picked tower go when no type is chosen.
 */
public final class TapCallback implements Function1 {
    public final MutableState towerTypeState;
    public final GameRenderer renderer;
    public final GameFrameState frameState;
    public final SessionController session;
    public final GameEngine engine;
    public final State canvasSize;
    public final MutableState highlightedTower;

    public TapCallback(MutableState towerTypeState, GameRenderer renderer, GameFrameState frameState, SessionController session, GameEngine engine, State canvasSize, MutableState highlightedTower) {
        this.towerTypeState = towerTypeState;
        this.renderer = renderer;
        this.frameState = frameState;
        this.session = session;
        this.engine = engine;
        this.canvasSize = canvasSize;
        this.highlightedTower = highlightedTower;
    }

    @Override
    public final Object invoke(Object offset) {
        long position = ((Offset) offset).getPackedValue();
        GameFrameState current = this.renderer.currentState;
        DefenseState defense = current != null ? current.defense : null;
        // The board is read from the renderer's latest state, not from frameState, which only
        // supplies the aspect; with no defence or no layout there is no board to hit.
        if (defense == null || defense.layout == null) {
            return Unit.INSTANCE;
        }
        double aspect = this.frameState.fieldAspect;
        // Offset packs x as float bits in the high 32 bits and y in the low 32, so both are
        // unpacked before mapping; a null result means the tap missed the field.
        Pair point = this.renderer.screenToField(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)), (float) aspect, ((Size) this.canvasSize.getValue()).getPackedValue());
        if (point == null) {
            return Unit.INSTANCE;
        }
        Cell cell = new GridAxes(defense.layout, aspect).cellAt(((Number) point.getFirst()).doubleValue(), ((Number) point.getSecond()).doubleValue());
        if (cell == null) {
            return Unit.INSTANCE;
        }
        // Only a tower whose recorded cell equals the tapped cell matches, and the first match
        // wins.
        for (Object item : defense.towers) {
            DefenseTower tower = (DefenseTower) item;
            if (Intrinsics.areEqual(tower.cell, cell)) {
                Integer id = tower.id;
                // This toggles the highlight: with tower 3 highlighted, tapping tower 3 clears it
                // and tapping tower 5 highlights 5.
                this.highlightedTower.setValue(id.equals(this.highlightedTower.getValue()) ? null : id);
                return Unit.INSTANCE;
            }
        }
        TowerType towerType = (TowerType) this.towerTypeState.getValue();
        if (towerType == null) {
            this.highlightedTower.setValue(null);
            return Unit.INSTANCE;
        }
        this.session.post(new GameCommandInput(new DefensePlace(cell.column, cell.row, towerType)));
        this.engine.refresh();
        return Unit.INSTANCE;
    }
}
