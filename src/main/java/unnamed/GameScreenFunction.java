package unnamed;

import kotlin.jvm.functions.Function0;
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
 * handles a tap on the field.
 */
public final class GameScreenFunction implements ha0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final DefaultSessionControl controller;
    public final GameEngine engine;
    public final Object seventh;

    public GameScreenFunction(DefaultSessionControl controller, GameEngine engine, PlaybackControl first, PlayMode second, boolean flag, Function0 third, Converter sixth, Function0 fourth, Function0 fifth, Options seventh, int flags) {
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
    public final Object g(Object object, Object object2) {
        int kind = this.kind;
        k12 unit = k12.a;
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
                Converter converter = (Converter)sixth;
                Function0 fourthAction = (Function0)fourth;
                Function0 fifthAction = (Function0)fifth;
                Options options = (Options)seventh;
                jc0 composer = (jc0)object;
                ((Integer)object2).intValue();
                int n = ComposeFlags.adjust(805306441);
                GameScreenKt.GameScreen(this.controller, engine, playback, mode, this.flag, thirdAction, converter, fourthAction, fifthAction, options, composer, n);
                return unit;
            }
            default: {
                GameRenderer gameRenderer = (GameRenderer)first;
                double aspect = ((GameFrameState)second).fieldAspect;
                RegexPattern placedCells = (RegexPattern)third;
                RegexPattern selectedTowers = (RegexPattern)fourth;
                // Canvas size state, read when mapping screen to field coordinates.
                SetupState setupState = (ty0)fifth;
                SetupState towerTypeState = (ty0)sixth;
                ty0 selectionFlow = (ty0)seventh;
                Candidate candidate = (Candidate)object;
                GestureDelta delta = (GestureDelta)object2;
                // Fails fast with a NullPointerException if no candidate is passed.
                candidate.getClass();
                long position = candidate.position;
                GameFrameState gameFrameState = gameRenderer.currentState;
                Object found = null;
                DefenseState defense;
                DefenseLayout layout;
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
                // With no frame or no defense state, the tower search runs over an empty list
                // instead of null.
                Iterable towerList = towers == null ? EmptyItems.instance : towers;
                // Without a layout there is no grid to hit-test, so the tap is only consumed.
                if (layout != null) {
                    // The pointer position is packed as two float bit patterns
                    float x = Float.intBitsToFloat((int)(position >> 32));
                    // Example: a position of 0x42C8000043480000L gives x = 100.0 and y = 200.0.
                    float y = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL));
                    Set phases = GameScreenKt.activePhases;
                    ValuePair point = gameRenderer.screenToField(x, y, (float)aspect, ((CanvasSize)setupState.getValue()).value);
                    // A null point means the tap fell outside the field.
                    if (point != null) {
                        Object pointY = point.second;
                        Object pointX = point.first;
                        // When flag is set a tap places a tower; otherwise it selects one.
                        if (this.flag) {
                            Cell cell = new GridAxes(layout, aspect).cellAt(((Number)pointX).doubleValue(), ((Number)pointY).doubleValue());
                            // A cell already in the placed set is ignored, so one cell never gets
                            // two placement commands.
                            if (cell != null && !((Set)placedCells.pattern).contains(cell)) {
                                Set placed = (Set)placedCells.pattern;
                                placed.getClass();
                                // The set is copied rather than mutated, so earlier holders of the
                                // old set never see the change; insertion order is kept.
                                AbstractCollection collection = new LinkedHashSet<>(MapUtils.capacity(placed.size() + 1));
                                collection.addAll((Collection)placed);
                                collection.add(cell);
                                placedCells.pattern = collection;
                                TowerType towerType = (TowerType)towerTypeState.getValue();
                                // The cell is recorded as placed even when no tower type is
                                // chosen, and then no command is sent.
                                if (towerType != null) {
                                    DefensePlace place = new DefensePlace(cell.column, cell.row, towerType);
                                    GameCommandInput input = new GameCommandInput(place);
                                    this.controller.post(input);
                                    // Refreshes the engine once the placement command is posted.
                                    engine.refresh();
                                }
                            }
                        } else {
                            double fieldX = ((Number)pointX).doubleValue();
                            double fieldY = ((Number)pointY).doubleValue();
                            Set selected = (Set)selectedTowers.pattern;
                            selected.getClass();
                            Cell cell = new GridAxes(layout, aspect).cellAt(fieldX, fieldY);
                            if (cell != null) {
                                // The first tower on the tapped cell wins.
                                for (Object item : towerList) {
                                    if (ListUtil.equal(((DefenseTower)item).cell, cell)) {
                                        found = item;
                                        break;
                                    }
                                }
                                DefenseTower tower = (DefenseTower)found;
                                if (tower != null) {
                                    int id = tower.id;
                                    // Selecting an already selected tower leaves the set
                                    // unchanged; selection only grows here.
                                    if (!selected.contains(id)) {
                                        Integer boxedId = id;
                                        LinkedHashSet set = new LinkedHashSet<>(MapUtils.capacity(selected.size() + 1));
                                        set.addAll((Collection)selected);
                                        set.add(boxedId);
                                        selected = set;
                                    }
                                }
                            }
                            // The set is always written back and published, even when unchanged,
                            // so observers get a value on every tap.
                            selectedTowers.pattern = selected;
                            selectionFlow.setValue((Set)selected);
                        }
                    }
                }
                // Consumes the pointer event on every path, including misses.
                candidate.consume();
                return unit;
            }
        }
    }

    public GameScreenFunction(GameRenderer first, GameFrameState second, boolean flag, RegexPattern third, RegexPattern fourth, ty0 fifth, ty0 sixth, DefaultSessionControl controller, GameEngine engine, ty0 seventh) {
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
