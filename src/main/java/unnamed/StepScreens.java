package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.torledex.model.game.PlayerProfile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.torledex.app.game.GameSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Screens GameScreenContent shows for a step.
 */
public final class StepScreens {

    /**
     * The Settings screen: SettingsPanel's cards in the screen frame. The prefs and the recording
     * switch are held in state here, so each edit shows at once; back (the frame's and the
     * system's) leaves through onBack, which publishes the saved prefs to the app root, and home
     * through onHome. onDismiss, which drops a pending step on the way back, is not needed here:
     * nothing on this screen leaves a step pending.
     */
    public static final void SettingsScreen(SessionController session, PlayerProfile profile, boolean calibrated, Function0 onBack,
            Function0 onHome, Function0 onCalibrate, Function0 onPlayers, Function0 onSessions, Function0 onTuning,
            Function0 onDiagnostics, Function0 onArSpike, Function0 onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(-1306531587);
        Object prefsState = composer.rememberedValue();
        // Created on first composition only. Recompositions keep the edited prefs instead of
        // reading session.prefs again.
        if (prefsState == Composer.Companion.getEmpty()) {
            prefsState = SnapshotStateKt.mutableStateOf(session.prefs, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(prefsState);
        }
        Object recordingState = composer.rememberedValue();
        if (recordingState == Composer.Companion.getEmpty()) {
            // Seeded once from the session config. Later config changes do not reach this state
            // while the screen stays composed.
            recordingState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(session.config.recording.enabled), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(recordingState);
        }
        // Registered after the step's own back handler, so the system back publishes the prefs too.
        BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
        Function3 panel = (Function3) ComposableLambdaKt.rememberComposableLambda(-1148221386, true,
                new SettingsPanel(session, (MutableState) prefsState, calibrated, onCalibrate, profile, onPlayers, (MutableState) recordingState,
                        onPlayers, onSessions, onTuning, onDiagnostics, onArSpike), composer, 54);
        // 496 leaves the next button out and the frame scrollable, on the default background.
        UiComponents.showScreenFrame("Settings", null, onBack, onHome, null, false, null, false, null, null, panel, composer, 48, 496);
        composer.endReplaceGroup();
    }

    /**
     * The tower defence setup: the continue card, what stops the setup from starting, and the
     * defence, tower, trap, paddle, mods and enemy cards (DefenseHelpScreen), in a screen frame
     * whose Next, enabled while the setup is valid, goes on to the map choice.
     */
    public static final void DefenseSetupScreen(GameSetup setup, String summary, boolean modsAllowed, boolean calibrated, Function1 onChange,
            Function0 onContinue, Function0 onBack, Function0 onHome, Function0 onNext, Composer composer, int changed) {
        composer.startRestartGroup(-1512306611);
        // Each parameter has a 3-bit slot, with its high bit for changed and its middle bit for
        // same. For example, summary gives 32 or 16. Bit 0 is the force bit.
        int dirty = changed & 1 | (composer.changedInstance(setup) ? 4 : 2) | (composer.changed(summary) ? 32 : 16)
                | (composer.changed(modsAllowed) ? 256 : 128) | (composer.changed(calibrated) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192) | (composer.changedInstance(onContinue) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(onHome) ? 8388608 : 4194304)
                | (composer.changedInstance(onNext) ? 67108864 : 33554432);
        // Skips only when all nine parameters are marked same and bit 0 is clear. 38347922 is the
        // sum of their same bits, 2, 16, 128 and so on up to 33554432.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // The problems are worked out on every composition. Next is enabled only while the
            // list is empty.
            List problems = PointerEventHelpers.setupProblems(setup);
            // Defaults 0x310: the next label ("Next"), the background and the header actions.
            UiComponents.showScreenFrame(setup.playMode.label, "Build towers, shape the path, protect your base.", onBack, onHome, null,
                    problems.isEmpty(), onNext, true, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1861403422, true,
                    new DefenseHelpScreen(summary, onContinue, problems, setup, onChange, setup.pong.defense, calibrated, modsAllowed),
                    composer, 54), composer, 0x30, 0x310);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing in this group read state, and then no restart is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts with the captured arguments. changed | 1 forces the body to run again.
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                DefenseSetupScreen(setup, summary, modsAllowed, calibrated, onChange, onContinue, onBack, onHome, onNext, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The "Continue last game" card: an icon tile, the heading over label, and a Continue button
     * that runs onContinue. The card is tinted with the accent colour.
     */
    public static final void ContinueCard(String label, Function0 onContinue, Composer composer, int changed) {
        composer.startRestartGroup(-1270356219);
        int dirty = changed & 1 | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(onContinue) ? 32 : 16);
        // 0x13 holds bit 0 and the two same bits (2 and 16), so the card is skipped only when both
        // arguments are unchanged and nothing forces it.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier base = Modifier.Companion;
            RoundedCornerShape shape = Shapes.rounded(20.0F);
            long accent = ColorPalette.ACCENT;
            // Fill and border come from the accent colour at 10% and 60% alpha; the 22 by 14 inset
            // sits inside the border.
            Modifier filled = Backgrounds.background(ClipKt.clip(SizeKt.fillMaxWidth(base, 1.0F), shape), ColorValue.withAlpha(0.1F, accent),
                    RectangleShapeKt.getRectangleShape());
            Modifier card = Paddings.padding(BorderKt.border(filled, Borders.stroke(1.0F, ColorValue.withAlpha(0.6F, accent)), shape), 22.0F, 14.0F);
            // Opens the card row. It stays open until the last endNode after the button, so the
            // tile, spacer, text column and button are its children in that order.
            startNode(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), card);
            Modifier tile = Backgrounds.background(ClipKt.clip(Sizes.size(base, 42.0F), Shapes.rounded(14.0F)), ColorValue.withAlpha(0.18F, accent),
                    RectangleShapeKt.getRectangleShape());
            startNode(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false), tile);
            UiComponents.showIcon(IconKind.CONTINUE, accent, 22.0F, composer, 390);
            composer.endNode();
            SpacerKt.Spacer(Sizes.width(base, 16.0F), composer, 0);
            // The text takes the width left between the tile and the button.
            startNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0),
                    RowScopeInstance.INSTANCE.weight(base, 1.0F, true));
            Texts.text("Continue last game", null, ColorPalette.TEXT, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
            // dirty & 0xe passes label's change bits on as Text's first argument.
            Texts.text(label, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0x6000, 0, 262122);
            composer.endNode();
            // dirty & 0x70 hands onContinue's change bits to the button, which also takes
            // onContinue as its second argument.
            UiComponents.showActionButton("Continue", onContinue, null, false, IconKind.PLAY, 0L, composer, 24582 | dirty & 0x70, 44);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                ContinueCard(label, onContinue, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Opens a layout node (Layout's inlined body): the composite key hash, the current locals and
     * the materialized modifier are set on it with the measure policy. The caller closes it with
     * endNode.
     */
    private static void startNode(Composer composer, MeasurePolicy policy, Modifier modifier) {
        // The hash, locals and materialized modifier are read before startReusableNode, in the
        // same order as Layout's body.
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        // A new node is created only while inserting. Otherwise the existing node at this position
        // is used.
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        ComposeUpdater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        ComposeUpdater.set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
    }
}
