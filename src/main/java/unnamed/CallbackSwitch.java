/*
 * Dispatches one Function1 to one of several one-argument callbacks chosen by caseId, each using
 * the captured object as its fixed context and the invoke argument as its input. Local cases
 * render collections, map entries and edit commands as text, record a finished match for the
 * active player profile, choose the map for a game setup, cancel a signal on failure, and score
 * path edges, tower upgrades and enemies. The remaining cases forward to Compose library lambdas
 * through LibraryLambdas. The caseId and captured object are fixed at construction, so a caller
 * must pair each id with the captured type its case casts to.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.os.CancellationSignal;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PathEdge;
import com.torledex.model.game.Score;

import java.util.List;
import java.util.Map;

public final class CallbackSwitch implements Function1 {
    /**
     * Chosen once at construction; the ids in use have gaps, so an id such as 2 or 4 reaches the
     * default branch.
     */
    public final int caseId;
    /**
     * Its expected type differs by case, for example a collection, map, store, repository, signal,
     * layout, config, simulation or edit command; library cases pass it to the lambda unchanged.
     */
    public final Object captured;

    public CallbackSwitch(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object object) {
        // A mismatched captured or argument type throws ClassCastException here. A caseId
        // without a case throws IllegalArgumentException.
        switch (caseId) {
            case 0:
                // An element that is the captured collection itself, compared by identity, prints
                // as a marker instead of recursing into the collection's own string form.
                return object == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(object);
            case 1:
                return describeEntry((AbstractMap) captured, (Map.Entry) object);
            case 3:
                // ui AlignmentLines.recalculate: adds the child's alignment lines, then every line
                // found walking up to the owner's inner coordinator.
                return ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.node.AlignmentLines$recalculate$1", captured)).invoke(object);
            case 5:
                // ui AndroidComposeView.RootModifierNode's window insets rulers.
                return ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.platform.AndroidComposeView$RootModifierNode$rulerLambda$1", captured)).invoke(object);
            case 8:
                // foundation CursorHandle's semantics: the cursor handle sits at the provider's
                // position, anchored in the middle and visible.
                return LibraryLambdas.callStatic("androidx.compose.foundation.text.AndroidCursorHandle_androidKt", "CursorHandle_USBMPiE$lambda$0$0", captured, object);
            case 10:
                return recordResult((PlayerProfileStore) captured, (GameFrameState) object);
            case 11:
                return findMap((GameRepository) captured, (GameSetup) object);
            case 14:
                // foundation BorderModifierNode's draw cache: a border is built only for a
                // non-negative width and a target whose smaller side is positive.
                return LibraryLambdas.callStatic("androidx.compose.foundation.BorderModifierNode", "drawWithCacheModifierNode$lambda$0", captured, object);
            case 17:
                return cancelOnFailure((CancellationSignal) captured, (Throwable) object);
            case 19:
                return edgeScore((DefenseLayout) captured, (PathEdge) object);
            case 20:
                return towerUpgradeCost((DefenseConfig) captured, (DefenseTower) object);
            case 21:
                return enemyDistance((DefenseSimulation) captured, (DefenseEnemy2) object);
            case 24:
                return describeCommand((EditCommand) captured, (EditCommand) object);
            case 26:
                // ui FontFamilyResolverImpl.createDefaultTypeface: resolves the request without its
                // font family.
                return LibraryLambdas.callStatic("androidx.compose.ui.text.font.FontFamilyResolverImpl", "createDefaultTypeface$lambda$0", captured, object);
            case 27:
                // ui GlobalSnapshotManager's global write observer: only the caller that flips
                // pending from false to true sends.
                return ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.platform.GlobalSnapshotManager$ensureStarted$2", captured)).invoke(object);
            case 28:
                // ui GraphicsLayerOwnerLayer.recordLambda: draws the layer's block into the canvas.
                return ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.platform.GraphicsLayerOwnerLayer$recordLambda$1", captured)).invoke(object);
            case 29:
                // ui vector GroupComponent.wrappedListener: the group handles the node before the
                // listener, if any, sees it.
                return ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.graphics.vector.GroupComponent$wrappedListener$1", captured)).invoke(object);
            default:
                throw new IllegalArgumentException("CallbackSwitch case " + caseId);
        }
    }

    private static String describeEntry(AbstractMap map, Map.Entry entry) {
        Object key = entry.getKey();
        String keyText = key == map ? "(this Map)" : String.valueOf(key);
        StringBuilder builder = new StringBuilder(keyText).append('=');
        Object value = entry.getValue();
        return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
    }

    /**
     * Records a finished match for the active profile and returns Unit. Nothing is recorded when
     * no profile id is stored or the frame is a sandbox game; exceptions inside the try, including
     * any from recordMatch, are discarded, while readActiveId runs before it.
     */
    private static Unit recordResult(PlayerProfileStore ps, GameFrameState st) {
        Score score = st.score;
        DefenseState defense = st.defense;
        String id = ps.readActiveId();
        if (id != null && !st.sandbox) {
            try {
                // Tower defense takes the win from the defense state; other modes win only when
                // the human score is strictly higher, so a 3 to 3 tie is not a win.
                boolean isTd = st.mode == GameMode.TOWER_DEFENSE;
                boolean won = false;
                if (isTd) {
                    won = defense.won;
                } else if (score.human > score.ai) {
                    won = true;
                }
                int human = score.human;
                int ai = score.ai;
                // The wave number is passed only for tower defense; other modes pass null.
                Integer wave = isTd ? defense.wave : null;
                ps.recordMatch(id, won, human, ai, wave);
            } catch (Throwable ignored) {
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * In defense play mode, returns the preset map whose id equals cfg.mapId, falling back to the
     * first preset when none matches; CollectionsKt.first throws if the preset list is empty.
     * Other modes load the map by id from the repository and return null for a null id or for any
     * loading failure.
     */
    private static MapDesign findMap(GameRepository repository, GameSetup cfg) {
        String mapId = cfg.mapId;
        if (cfg.playMode == PlayMode.DEFENSE) {
            List presetMaps = StateMachine.r0();
            int size = presetMaps.size();
            MapDesign match = null;
            for (int i = 0; i < size; i++) {
                MapDesign candidate = (MapDesign) presetMaps.get(i);
                if (Intrinsics.areEqual(candidate.id, mapId)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                match = (MapDesign) CollectionsKt.first(presetMaps);
            }
            return match;
        }
        MapDesign design;
        if (mapId == null) {
            design = null;
        } else {
            Object loaded;
            try {
                loaded = repository.loadMap(mapId);
            } catch (Throwable e) {
                // The failure is wrapped as a Kotlin Result failure so that the next step can turn
                // it into null.
                loaded = ResultKt.createFailure(e);
            }
            design = (MapDesign) (loaded instanceof Result.Failure ? null : loaded);
        }
        return design;
    }

    /**
     * Completion callback: a non-null throwable cancels the signal, and a null one, meaning normal
     * completion, leaves it alone.
     */
    private static Unit cancelOnFailure(CancellationSignal signal, Throwable th) {
        if (th != null) {
            signal.cancel();
        }
        return Unit.INSTANCE;
    }

    /**
     * Higher scores mean the edge's target row is closer to the middle row. With 10 rows the
     * middle is 5 by integer division, so a target on row 5 scores 0 and a target on row 2 scores
     * -3.
     */
    private static Integer edgeScore(DefenseLayout layout, PathEdge edge) {
        return -Math.abs(edge.to.row - layout.rows / 2);
    }

    /**
     * A null upgrade cost becomes Integer.MAX_VALUE, so a tower without one compares as the most
     * expensive upgrade.
     */
    private static Integer towerUpgradeCost(DefenseConfig config, DefenseTower tower) {
        Map costs = TowerDefenseConfigs.towerCosts;
        Integer cost = TowerDefenseConfigs.upgradeCost(tower.kind, tower.level, config);
        return cost == null ? Integer.valueOf(Integer.MAX_VALUE) : cost;
    }

    /**
     * Forwards to the simulation and returns its distance value for the enemy.
     */
    private static Object enemyDistance(DefenseSimulation simulation, DefenseEnemy2 enemy) {
        return simulation.enemyDistance(enemy);
    }

    /**
     * Formats one edit command for a listing. The command that is identical to current gets a " >
     * " marker, and every other command gets three spaces of the same width. Commit and composing
     * text show only the text length and cursor position, never the text itself. Other known
     * commands use their own toString.
     */
    private static String describeCommand(EditCommand current, EditCommand command) {
        String prefix = current == command ? " > " : "   ";
        String text;
        if (command instanceof CommitTextCommand) {
            CommitTextCommand commitText = (CommitTextCommand) command;
            text = "CommitTextCommand(text.length=" + commitText.getText().length() + ", newCursorPosition=" + commitText.getNewCursorPosition() + ")";
        } else if (command instanceof SetComposingTextCommand) {
            SetComposingTextCommand setComposingText = (SetComposingTextCommand) command;
            text = "SetComposingTextCommand(text.length=" + setComposingText.getText().length() + ", newCursorPosition=" + setComposingText.getNewCursorPosition() + ")";
        } else if (command instanceof SetComposingRegionCommand) {
            text = ((SetComposingRegionCommand) command).toString();
        } else if (command instanceof DeleteSurroundingTextCommand) {
            text = ((DeleteSurroundingTextCommand) command).toString();
        } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
            text = ((DeleteSurroundingTextInCodePointsCommand) command).toString();
        } else if (command instanceof SetSelectionCommand) {
            text = ((SetSelectionCommand) command).toString();
        } else if (command instanceof FinishComposingTextCommand) {
            text = "FinishComposingTextCommand()";
        } else if (command instanceof DeleteAllCommand) {
            text = "DeleteAllCommand()";
        } else {
            // For an unrecognised subclass, the Kotlin simple name is reported, and it is null for
            // anonymous classes, which get a placeholder instead.
            String name = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
            text = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
        }
        return prefix.concat(text);
    }
}
