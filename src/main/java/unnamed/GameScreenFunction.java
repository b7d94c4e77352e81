/*
 * Packs two Compose callbacks into one Function2, reusing seven Object fields under different
 * types for each constructor. In kind 0, invoke passes the controller, engine, playback control,
 * mode, flag and five callbacks, plus the composer, to GameScreenKt.WaitingScreen. In kind 1,
 * invoke maps a pointer change to a board cell using the renderer's current frame and GridAxes.
 * With flag set, it places a tower on that cell if the cell is new. Otherwise it adds the id of
 * the tower on that cell to the selection. Every kind 1 call ends by consuming the pointer change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.torledex.app.game.PlayMode;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefensePlace;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.GameCommandInput;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Two-purpose function picked by which constructor ran: kind 0 draws the game screen, kind 1
 * handles a drag step over the defence board.
 */
public final class GameScreenFunction implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value as
     * the drag case.
     */
    public final int kind;
    /**
     * A PlaybackControl in kind 0; a GameRenderer whose currentState is read on every drag step in
     * kind 1.
     */
    public final Object first;
    /**
     * A PlayMode in kind 0; the GameFrameState that supplies the field aspect in kind 1.
     */
    public final Object second;
    public final boolean flag;
    /**
     * In kind 1, a Ref holding the Set of cells already placed, which stops a cell being posted
     * twice while that Ref is kept.
     */
    public final Object third;
    /**
     * In kind 1, a Ref holding the Set of selected tower ids; it is replaced, never changed in
     * place.
     */
    public final Object fourth;
    /**
     * In kind 1, a state holding the Size passed to screenToField.
     */
    public final Object fifth;
    /**
     * In kind 1, a state holding the chosen TowerType, or null when none is chosen.
     */
    public final Object sixth;
    public final SessionController controller;
    public final GameEngine engine;
    /**
     * In kind 1, a state that receives the selected-id set after each selection step.
     */
    public final Object seventh;

    public GameScreenFunction(SessionController controller, GameEngine engine, PlaybackControl first, PlayMode second, boolean flag, Function0 third, Function1 sixth, Function0 fourth, Function0 fifth, Function2 seventh, int flags) {
        this.kind = 0;
        this.controller = controller;
        this.engine = engine;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                PlaybackControl playback = (PlaybackControl)first;
                PlayMode mode = (PlayMode)second;
                Function0 thirdAction = (Function0)third;
                Function1 converter = (Function1)sixth;
                Function0 fourthAction = (Function0)fourth;
                Function0 fifthAction = (Function0)fifth;
                Function2 options = (Function2)seventh;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(805306441);
                GameScreenKt.WaitingScreen(this.controller, engine, playback, mode, this.flag, thirdAction, converter, fourthAction, fifthAction, options, composer, n);
                return unit;
            }
            default: {
                GameRenderer gameRenderer = (GameRenderer)first;
                // The aspect comes from the frame captured at construction, while layout and
                // towers below come from the renderer's current frame at each call, so the two can
                // belong to different frames.
                double aspect = ((GameFrameState)second).fieldAspect;
                Ref.ObjectRef placedCells = (Ref.ObjectRef)third;
                Ref.ObjectRef selectedTowers = (Ref.ObjectRef)fourth;
                State setupState = (MutableState)fifth;
                State towerTypeState = (MutableState)sixth;
                MutableState selectionFlow = (MutableState)seventh;
                PointerInputChange candidate = (PointerInputChange)object;
                Offset delta = (Offset)object2;
                // Dereferences candidate, so a null pointer change fails here with
                // NullPointerException.
                candidate.getClass();
                long position = PointerScopes.position(candidate);
                GameFrameState gameFrameState = gameRenderer.currentState;
                Object found = null;
                DefenseState defense;
                DefenseLayout layout;
                // With no current frame or no defense data, layout stays null and the step only
                // consumes the pointer change.
                if (gameFrameState != null && (defense = gameFrameState.defense) != null) {
                    layout = defense.layout;
                } else {
                    layout = null;
                }
                DefenseState defenseForTowers;
                Iterable towers;
                if (gameFrameState != null && (defenseForTowers = gameFrameState.defense) != null) {
                    towers = defenseForTowers.towers;
                } else {
                    towers = null;
                }
                // A missing tower list becomes an empty list, so the lookup loop below needs no
                // null check.
                Iterable towerList = towers == null ? CollectionsKt.emptyList() : towers;
                if (layout != null) {
                    // The pointer position is packed as two float bit patterns
                    float x = Float.intBitsToFloat((int)(position >> 32));
                    float y = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL));
                    Set phases = GameScreenKt.activePhases;
                    // A null result means the position gives no field point; the step then only
                    // consumes the change.
                    Pair point = gameRenderer.screenToField(x, y, (float)aspect, ((Size)setupState.getValue()).getPackedValue());
                    if (point != null) {
                        Object pointY = point.getSecond();
                        Object pointX = point.getFirst();
                        if (this.flag) {
                            Cell cell = new GridAxes(layout, aspect).cellAt(((Number)pointX).doubleValue(), ((Number)pointY).doubleValue());
                            // cellAt may return null; a cell already in the placed set is skipped,
                            // so dragging back over it posts nothing new.
                            if (cell != null && !((Set)placedCells.element).contains(cell)) {
                                Set placed = (Set)placedCells.element;
                                placed.getClass();
                                // A new set is built instead of adding to the old one, so any
                                // holder of the previous set object keeps its contents unchanged.
                                AbstractCollection collection = new LinkedHashSet<>(MapsKt.mapCapacity(placed.size() + 1));
                                collection.addAll((Collection)placed);
                                collection.add(cell);
                                // The cell is recorded even when no tower type is chosen, so a
                                // cell crossed with no type selected is not placed later in the
                                // same drag.
                                placedCells.element = collection;
                                TowerType towerType = (TowerType)towerTypeState.getValue();
                                if (towerType != null) {
                                    DefensePlace place = new DefensePlace(cell.column, cell.row, towerType);
                                    GameCommandInput input = new GameCommandInput(place);
                                    // The command is posted before refresh, so the refresh runs
                                    // after the placement has been handed to the controller.
                                    this.controller.post(input);
                                    engine.refresh();
                                }
                            }
                        } else {
                            double fieldX = ((Number)pointX).doubleValue();
                            double fieldY = ((Number)pointY).doubleValue();
                            Set selected = (Set)selectedTowers.element;
                            selected.getClass();
                            Cell cell = new GridAxes(layout, aspect).cellAt(fieldX, fieldY);
                            if (cell != null) {
                                // Takes the first tower whose cell equals the hit cell; found
                                // stays null if none matches.
                                for (Object item : towerList) {
                                    if (Intrinsics.areEqual(((DefenseTower)item).cell, cell)) {
                                        found = item;
                                        break;
                                    }
                                }
                                DefenseTower tower = (DefenseTower)found;
                                if (tower != null) {
                                    int id = tower.id;
                                    // An id already selected keeps the same set instance; a new id
                                    // yields a copied set with that id appended at the end.
                                    if (!selected.contains(id)) {
                                        Integer boxedId = id;
                                        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(selected.size() + 1));
                                        set.addAll((Collection)selected);
                                        set.add(boxedId);
                                        selected = set;
                                    }
                                }
                            }
                            // Both the Ref and the state are written on every selection step, even
                            // when the hit cell is null or unchanged.
                            selectedTowers.element = selected;
                            selectionFlow.setValue((Set)selected);
                        }
                    }
                }
                candidate.consume();
                return unit;
            }
        }
    }

    /**
     * Sets kind 1 and stores the drag inputs; controller and engine are used only when a tower is
     * placed.
     */
    public GameScreenFunction(GameRenderer first, GameFrameState second, boolean flag, Ref.ObjectRef third, Ref.ObjectRef fourth, MutableState fifth, MutableState sixth, SessionController controller, GameEngine engine, MutableState seventh) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.controller = controller;
        this.engine = engine;
        this.seventh = seventh;
    }
}
