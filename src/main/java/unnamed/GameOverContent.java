package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Score;

/**
 * Composable body for the game-over screen: a result notice, then a row with the main-menu and
 * play-again buttons.
 */
public final class GameOverContent implements Callback2 {
    public final PlayMode $mode;
    public final Function0 $onMainMenu;
    public final PlaybackControl $playAgainContent;
    public final MatchController $sessionState;
    public final StateHolder $opponentNameState$delegate;
    public final GameFrameState $state;
    public final boolean $win;

    public GameOverContent(GameFrameState frameState, PlayMode playMode, boolean baseLost, StateHolder stateHolder, Function0 resultSupplier, PlaybackControl playbackControl, MatchController matchController) {
        this.$state = frameState;
        this.$mode = playMode;
        // The flag selects the base-defense notice over the score notice, whatever its parameter
        // name says.
        this.$win = baseLost;
        this.$opponentNameState$delegate = stateHolder;
        this.$onMainMenu = resultSupplier;
        this.$playAgainContent = playbackControl;
        this.$sessionState = matchController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Score score = this.$state.score;
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // Bit 0 of the changed mask says whether to run at all; when the low two bits equal 2,
        // nothing changed and the composer may skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // A tie counts as a loss, so 3 : 3 shows the opponent as winner.
            int result = score.player > score.opponent ? 1 : 0;
            String opponentName;
            if (this.$mode == PlayMode.SOLO) {
                opponentName = "CPU";
            } else {
                OpponentInfo opponent = (OpponentInfo) this.$opponentNameState$delegate.getValue();
                opponentName = opponent != null ? opponent.name : null;
            }
            // A missing opponent entry or a null name both fall back to the generic label.
            if (opponentName == null) {
                opponentName = "Opponent";
            }
            if (this.$win) {
                // Each branch uses its own replace-group key so switching between notices rebuilds
                // the group rather than reusing slots.
                composer.startReplaceGroup(1619411732);
                DefenseState defense = this.$state.defense;
                if (defense.won) {
                    composer.startReplaceGroup(2130451219);
                    StringBuilder held = new StringBuilder();
                    // For example 10 waves and 37 kills gives "You held all 10 waves · 37 kills".
                    held.append("You held all ").append(defense.maxWaves).append(" waves").append(" \u00b7 ").append(defense.kills).append(" kills");
                    GameScreen.drawNotice("Base defended!", held.toString(), NoticeIcon.CHECK, ColorPalette.successColor, composer, 390);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(2130455407);
                    StringBuilder fell = new StringBuilder();
                    fell.append("Fell during wave ").append(defense.wave).append(" \u00b7 ").append(defense.kills).append(" kills");
                    GameScreen.drawNotice("Base destroyed", fell.toString(), NoticeIcon.WARNING, ColorPalette.failureColor, composer, 390);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(2130459997);
                String title = result != 0 ? "You win!" : opponentName + " wins";
                // The score line puts the opponent first: with the opponent on 2 and the player on
                // 5 it reads "CPU 2 : 5 you".
                GameScreen.drawNotice(title, opponentName + ' ' + score.opponent + " : " + score.player + " you", result != 0 ? NoticeIcon.CHECK : NoticeIcon.QUIT, result != 0 ? ColorPalette.successColor : ColorPalette.failureColor, composer, 0);
                composer.end(false);
            }
            // Row holding the main-menu and play-again buttons.
            RowPolicy measurePolicy = LayoutRemember.remember(new SpacedArrangement(12.0F, new SpacingAnchor(0)), ContextElementKey.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValues localMap = composer.currentLocalMap();
            UiModifier modifier = CoroutineUtils.rememberModifier(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ContextElementKey.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(ContextElementKey.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ContextElementKey.setCompositeKeyHash, composer, keyHashValue);
            // The node's policy, locals and key hash are set before the modifier; the order
            // matches the other layout nodes.
            NodeUpdater.flush(composer);
            NodeUpdater.set(ContextElementKey.setModifier, composer, modifier);
            MenuButtons.showIconLabel("Main menu", this.$onMainMenu, null, false, NoticeIcon.HOME, 0L, composer, 24582, 44);
            PlaybackControl playAgainContent = this.$playAgainContent;
            // The action is rebuilt only when either captured object changes, so recompositions
            // reuse the same lambda instance.
            boolean invalid = composer.changed(playAgainContent);
            MatchController matchController = this.$sessionState;
            invalid = invalid | composer.changed(matchController);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == RememberSlot.EMPTY) {
                remembered = new PlayAgainAction(playAgainContent, matchController, 0);
                composer.updateRememberedValue(remembered);
            }
            MenuButtons.showActionButton("Play again", (Function0) remembered, null, false, NoticeIcon.RESTART, 0L, composer, 24582, 44);
            // True closes the reusable node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
