/*
 * Composes the game-over screen: a notice describing the result, then a row with main-menu and
 * play-again buttons. When $win is set, the notice reports the defense outcome from the frame
 * state; otherwise it compares the human and AI scores and names the opponent. The opponent name
 * depends on the play mode and, outside solo play, on the peer of the LAN status held in
 * $opponentNameState$delegate. The play-again callback is remembered across recompositions and
 * rebuilt only when its inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import com.torledex.app.game.PlayMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Score;

public final class GameOverContent implements Function2 {
    public final PlayMode $mode;
    public final Function0 $onMainMenu;
    public final PlaybackControl $playAgainContent;
    public final GameEngine $sessionState;
    public final MutableState $opponentNameState$delegate;
    public final GameFrameState $state;
    public final boolean $win;

    public GameOverContent(GameFrameState frameState, PlayMode playMode, boolean baseLost, MutableState stateHolder, Function0 resultSupplier, PlaybackControl playbackControl, GameEngine matchController) {
        this.$state = frameState;
        this.$mode = playMode;
        // The constructor's baseLost argument becomes $win, which selects the defense-outcome
        // notice below.
        this.$win = baseLost;
        this.$opponentNameState$delegate = stateHolder;
        this.$onMainMenu = resultSupplier;
        this.$playAgainContent = playbackControl;
        this.$sessionState = matchController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Score score = this.$state.score;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two bits of changed equal 2, which tells Compose the inputs
        // are unchanged and it may skip; a skipped call keeps the earlier output through
        // skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // This is 1 only when the human strictly leads, so a tie counts as a loss: a score of
            // 3 to 3 shows the opponent winning.
            int result = score.human > score.ai ? 1 : 0;
            String opponentName;
            if (this.$mode == PlayMode.SOLO) {
                opponentName = "CPU";
            } else {
                LanStatus opponent = (LanStatus) this.$opponentNameState$delegate.getValue();
                opponentName = opponent != null ? opponent.peer : null;
            }
            // Covers a missing LAN status or a null peer, so the title and score line always have
            // a name.
            if (opponentName == null) {
                opponentName = "Opponent";
            }
            if (this.$win) {
                // Each branch sits in its own replace group with a fixed key, so switching
                // branches replaces the slots instead of reusing the other branch's.
                composer.startReplaceGroup(1619411732);
                DefenseState defense = this.$state.defense;
                if (defense.won) {
                    composer.startReplaceGroup(2130451219);
                    StringBuilder held = new StringBuilder();
                    // With maxWaves 10 and kills 37 this reads "You held all 10 waves · 37 kills".
                    held.append("You held all ").append(defense.maxWaves).append(" waves").append(" \u00b7 ").append(defense.kills).append(" kills");
                    GameScreenKt.drawNotice("Base defended!", held.toString(), IconKind.CHECK, ColorPalette.ACCENT, composer, 390);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2130455407);
                    StringBuilder fell = new StringBuilder();
                    fell.append("Fell during wave ").append(defense.wave).append(" \u00b7 ").append(defense.kills).append(" kills");
                    GameScreenKt.drawNotice("Base destroyed", fell.toString(), IconKind.WARNING, ColorPalette.WARNING, composer, 390);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2130459997);
                String title = result != 0 ? "You win!" : opponentName + " wins";
                // The opponent's score comes first: human 3 and ai 5 in solo play give "CPU 5 : 3
                // you" under the title "CPU wins".
                GameScreenKt.drawNotice(title, opponentName + ' ' + score.ai + " : " + score.human + " you", result != 0 ? IconKind.CHECK : IconKind.QUIT, result != 0 ? ColorPalette.ACCENT : ColorPalette.WARNING, composer, 0);
                composer.endReplaceGroup();
            }
            // Row holding the main-menu and play-again buttons.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F), Alignment.Companion.getCenterVertically(), composer, 6);
            // The key hash, composition locals and modifier are read before the node starts and
            // are then written into it through the updater setters.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and updated.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(composer, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            UiComponents.showIconLabel("Main menu", this.$onMainMenu, null, false, IconKind.HOME, 0L, composer, 24582, 44);
            PlaybackControl playAgainContent = this.$playAgainContent;
            boolean invalid = composer.changed(playAgainContent);
            GameEngine matchController = this.$sessionState;
            invalid = invalid | composer.changed(matchController);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt when either captured object changes or nothing has been
            // remembered yet; otherwise the same instance is passed, which keeps the button's
            // input stable.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlayAgainAction(playAgainContent, matchController, 0);
                composer.updateRememberedValue(remembered);
            }
            UiComponents.showActionButton("Play again", (Function0) remembered, null, false, IconKind.RESTART, 0L, composer, 24582, 44);
            // Closes the row node opened by startReusableNode, after both buttons were emitted as
            // its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
