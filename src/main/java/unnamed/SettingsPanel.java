/*
 * Composable body that lays out a settings screen as a full-width row of two equal-weight columns,
 * each holding titled sections built through UiComponents.showLockedItem. The constructor only
 * stores a session controller, two mutable states, a calibration flag, a player profile and
 * callbacks; invoke hands these to the section content objects it creates. Each layout node is
 * built in a fixed order: compute the measure policy, key hash, locals and materialized modifier,
 * start a reusable node, create or reuse it, set its properties, emit children, then end the node.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.torledex.model.game.PlayerProfile;

public final class SettingsPanel implements Function3 {
    /**
     * Shared by the Control, Gameplay speed, Mods, Look and Recording sections.
     */
    public final SessionController session;
    /**
     * Passed to the Control section and to the Gameplay speed, Mods and Look sections.
     */
    public final MutableState prefsState;
    /**
     * Read only by the Control section, together with onCalibrate.
     */
    public final boolean calibrated;
    public final Function0 onCalibrate;
    /**
     * Given, together with onPlayerChange, to the Player section.
     */
    public final PlayerProfile profile;
    public final Function0 onPlayerChange;
    public final MutableState recordingState;
    /**
     * onPlayers through onArSpike are passed together, in this order, to the Advanced section.
     */
    public final Function0 onPlayers;
    public final Function0 onSessions;
    public final Function0 onTuning;
    public final Function0 onDiagnostics;
    public final Function0 onArSpike;

    public SettingsPanel(SessionController sessionController, MutableState stateFlow, boolean calibrated, Function0 resultSuppler, PlayerProfile playerProfile, Function0 resultSuppler2, MutableState stateFlow3, Function0 resultSuppler4, Function0 resultSuppler5, Function0 resultSuppler6, Function0 resultSuppler7, Function0 resultSuppler8) {
        this.session = sessionController;
        this.prefsState = stateFlow;
        this.calibrated = calibrated;
        this.onCalibrate = resultSuppler;
        this.profile = playerProfile;
        this.onPlayerChange = resultSuppler2;
        this.recordingState = stateFlow3;
        this.onPlayers = resultSuppler4;
        this.onSessions = resultSuppler5;
        this.onTuning = resultSuppler6;
        this.onDiagnostics = resultSuppler7;
        this.onArSpike = resultSuppler8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver column scope is only null-checked below and never used for layout.
        ColumnScope panelScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The caller's change flags decide whether this group may be skipped.
        int intValue = ((Integer) obj3).intValue();
        panelScope.getClass();
        // Bit 0 of the change flags is passed through; when bits 0 and 4 together equal 16, the
        // composer may skip, and the else branch then calls skipToGroupEnd instead of emitting content.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The row fills the full width of its parent.
            Modifier containerRule = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Children of the row are spaced 16 units apart and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getTop(), composer, 6);
            // The composer's long key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            // Locals and the materialized modifier are captured before the node is started, the
            // same order both columns use below.
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowRule = ComposedModifierKt.materializeModifier(composer, containerRule);
            // Only a null check on the companion; the node factory and setters are read from it
            // below.
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // getInserting selects between createNode and useNode before the node's policy, locals,
            // key hash and rule are set.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            // Only the row runs this reconcile step with the deactivated-node assertion; both
            // column nodes go straight from the key hash to the modifier.
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, rowRule, ComposeUiNode.Companion.getSetModifier());
            // The empty modifier is the starting point for both column weights.
            Modifier emptyRule = Modifier.Companion;
            // Both columns take an equal weight of 1.0 of the row and space children 16 units
            // apart, matching the 16-unit gap between the columns in the row.
            Modifier leftSize = RowScopeInstance.INSTANCE.weight(emptyRule, 1.0f, true);
            // Left column: children spaced 16 units apart and aligned to the start.
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 6);
            // Key hash, locals and modifier are read again inside the row instead of reusing the
            // row's values.
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftRule = ComposedModifierKt.materializeModifier(composer, leftSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, leftPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, leftLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, leftKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, leftRule, ComposeUiNode.Companion.getSetModifier());
            // Each section passes a title, null, false and zero for the next five arguments, and a
            // content lambda remembered under its own fixed key; all seven sections use the same
            // trailing constants 1572870 and 62. Control gets the session, preferences state,
            // calibration flag and calibrate callback.
            UiComponents.showLockedItem("Control", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-396889514, true, new SettingsSection(this.session, this.prefsState, this.calibrated, this.onCalibrate), composer, 54), composer, 1572870, 62);
            // Player content is built from the profile and the player-change callback.
            UiComponents.showLockedItem("Player", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1644882125, true, new MenuScreenContent(this.profile, this.onPlayerChange, 8), composer, 54), composer, 1572870, 62);
            // Held in a local for the four SettingsSectionContent sections that follow.
            SessionController sessionController = this.session;
            // The last SettingsSectionContent argument differs per section, 0 for Gameplay speed
            // up to 3 for Recording, and it is the only thing besides the passed state that sets
            // those sections apart.
            UiComponents.showLockedItem("Gameplay speed", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(734002382, true, new SettingsSectionContent(sessionController, this.prefsState, 0), composer, 54), composer, 1572870, 62);
            UiComponents.showLockedItem("Mods", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-176877361, true, new SettingsSectionContent(sessionController, this.prefsState, 1), composer, 54), composer, 1572870, 62);
            // Closes the left column; the two endNode calls at the end close the right column and
            // then the row, so opens and closes must stay paired.
            composer.endNode();
            // The right column is built exactly like the left one, with the same weight, spacing
            // and alignment.
            Modifier rightSize = RowScopeInstance.INSTANCE.weight(emptyRule, 1.0f, true);
            MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 6);
            int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightRule = ComposedModifierKt.materializeModifier(composer, rightSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rightPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, rightLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, rightKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, rightRule, ComposeUiNode.Companion.getSetModifier());
            UiComponents.showLockedItem("Look", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(72057037, true, new SettingsSectionContent(sessionController, this.prefsState, 2), composer, 54), composer, 1572870, 62);
            // This section receives recordingState rather than prefsState, unlike the three
            // SettingsSectionContent sections above.
            UiComponents.showLockedItem("Recording", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-585452156, true, new SettingsSectionContent(sessionController, this.recordingState, 3), composer, 54), composer, 1572870, 62);
            // Advanced receives only the five callbacks, not the session or any state.
            UiComponents.showLockedItem("Advanced", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(232443205, true, new AdvancedSection(this.onPlayers, this.onSessions, this.onTuning, this.onDiagnostics, this.onArSpike), composer, 54), composer, 1572870, 62);
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping keeps the previously emitted row and sections unchanged for this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
