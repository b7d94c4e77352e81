/*
 * Draws the defence help content as a Compose function: invoke reads the Composer from its second
 * argument and the change flags from its third, and ignores the first. Every field is set once in
 * the constructor and read during composition, and most are passed on into the content lambdas
 * built from SettingsContentLambda2, DefenseSpawnFilter, BridgeSettingsContent and
 * SettingsSection. The body builds a full-width Row holding two Columns of equal weight by hand.
 * For each of the three nodes it creates or reuses the layout node, then sets its measure policy,
 * locals, key hash and modifier. Each optional piece sits in its own replace group with a distinct
 * key, so a branch can flip between recompositions without confusing the slot table.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.DefenseConfig;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Help content for the defence mode: an optional title, any blocking warnings, then two
// columns of sections (defence, towers, in-path traps | paddle response, mods, enemies).
public final class DefenseHelpScreen implements Function3 {

    /**
     * When non-null, shown in a ContinueCard followed by a 16-unit spacer; when null, nothing
     * takes its place.
     */
    public final String title;
    /**
     * Passed with title to ContinueCard and not used anywhere else.
     */
    public final Function0 labelStyle;
    /**
     * An empty list shows no banner; otherwise every entry appears in a single warning line.
     */
    public final List<String> warnings;
    public final GameSetup gameSetup;
    /**
     * Forwarded into the Defence, paddle response and Mods content lambdas; this class never calls
     * it itself.
     */
    public final Function1 waveConfig;
    /**
     * Read here only for paddleGuard, and shared with the Defence, Towers, traps and Mods lambdas.
     */
    public final DefenseConfig defenseConfig;
    /**
     * Chooses the paddle response subtitle: true gives the calibration text, false the
     * touch-control text.
     */
    public final boolean calibrated;
    /**
     * Passed both to the Mods item and to its content lambda.
     */
    public final boolean modsAllowed;

    public DefenseHelpScreen(String title, Function0 labelStyle, List<String> warnings, GameSetup gameSetup, Function1 waveConfig, DefenseConfig defenseConfig, boolean calibrated, boolean modsAllowed) {
        this.title = title;
        this.labelStyle = labelStyle;
        this.warnings = warnings;
        this.gameSetup = gameSetup;
        this.waveConfig = waveConfig;
        this.defenseConfig = defenseConfig;
        this.calibrated = calibrated;
        this.modsAllowed = modsAllowed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // The body runs unless the composer reports, from the change flags, that nothing relevant
        // changed; when skipped, skipToGroupEnd keeps the content emitted last time.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            Modifier defaultMod = Modifier.Companion;
            if (this.title != null) {
                // The two branches use different group keys, so the slot table can tell whether
                // the card was present when title changes between null and non-null.
                composer.startReplaceGroup(1745687532);
                StepScreens.ContinueCard(this.title, this.labelStyle, composer, 0);
                SpacerKt.Spacer(Sizes.height(defaultMod, 16.0f), composer, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same in both branches.
                composer.startReplaceGroup(1745790359);
                composer.endReplaceGroup();
            }
            // Each branch starts its own group and both share the single endReplaceGroup below, so
            // the start and end calls stay balanced.
            Collection collection = this.warnings;
            if (!collection.isEmpty()) {
                composer.startReplaceGroup(1745829946);
                // A limit of -1 means no truncation, so for warnings ["A", "B"] the text reads
                // "Fix before continuing: A; B".
                UiComponents.showTitledIcon("Fix before continuing: ".concat(CollectionsKt.joinToString(collection, "; ", "", "", -1, "...", null)), ColorPalette.WARNING, IconKind.WARNING, composer, 384, 0);
                SpacerKt.Spacer(Sizes.height(defaultMod, 10.0f), composer, 0);
            } else {
                composer.startReplaceGroup(1745950071);
            }
            composer.endReplaceGroup();
            // Children of the row are laid out side by side, top-aligned, with 16 units between
            // them.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            // The node is either created (first composition) or reused before any setter runs,
            // because the setters act on the current node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
            // Both columns get weight 1 with fill true, so each takes half of the row width left
            // after the 16-unit gap.
            Modifier leftWeighted = RowScopeInstance.INSTANCE.weight(defaultMod, 1.0f, true);
            // Sections inside a column stack vertically with 16 units between them, aligned to the
            // start edge.
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 6);
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftModifier = ComposedModifierKt.materializeModifier(composer, leftWeighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, leftPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, leftLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, leftKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, leftModifier, ComposeUiNode.Companion.getSetModifier());
            GameSetup gameSetup = this.gameSetup;
            Function1 waveConfig = this.waveConfig;
            DefenseConfig defenseConfig = this.defenseConfig;
            // Section content is a remembered composable lambda, so the same lambda instance is
            // reused across recompositions under its fixed key.
            UiComponents.showLockedItem("Defence", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1473612413, true, new SettingsContentLambda2(gameSetup, waveConfig, defenseConfig, 3), composer, 54), composer, 1572870, 62);
            UiComponents.showLockedItem("Towers", null, "Place them anywhere as long as every entrance still reaches your base. Enemies always take the shortest path, so towers reshape and split it.", false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1156925158, true, new DefenseSpawnFilter(0, defenseConfig), composer, 54), composer, 1573254, 58);
            // The traps section is only shown when some tower type counts as an in-path trap.
            EnumEntries towerTypes = TowerType.ALL;
            boolean hasTrap = false;
            // The scan stops at the first tower type whose name is in BASIC_TRAP_NAMES.
            if (towerTypes == null || !towerTypes.isEmpty()) {
                Iterator it = towerTypes.iterator();
                while (it.hasNext()) {
                    String strName = ((TowerType) it.next()).name();
                    if (TrapEffects.BASIC_TRAP_NAMES.contains(strName)) {
                        hasTrap = true;
                        break;
                    }
                }
            }
            if (hasTrap) {
                composer.startReplaceGroup(-1645352338);
                UiComponents.showLockedItem("In-path traps", null, "These sit in the lane itself. They never block a route and never reroute one - enemies walk over them and set them off.", false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-466844606, true, new DefenseSpawnFilter(1, defenseConfig), composer, 54), composer, 1573254, 58);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1644949679);
                composer.endReplaceGroup();
            }
            // Closes the left column before the right column's node is started, so the two become
            // sibling children of the row.
            composer.endNode();
            Modifier rightWeighted = RowScopeInstance.INSTANCE.weight(defaultMod, 1.0f, true);
            MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 6);
            int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightModifier = ComposedModifierKt.materializeModifier(composer, rightWeighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rightPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, rightLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, rightKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, rightModifier, ComposeUiNode.Companion.getSetModifier());
            // The paddle response section appears only when paddleGuard is set on the defence
            // config.
            if (defenseConfig.paddleGuard) {
                composer.startReplaceGroup(-1421218210);
                String str = this.calibrated ? "Tuned to your calibration" : "Touch control is on";
                UiComponents.showLockedItem("Your paddle response", null, str, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1625770859, true, new BridgeSettingsContent(0, waveConfig, gameSetup), composer, 54), composer, 1572870, 58);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1107380408);
                composer.endReplaceGroup();
            }
            long lockedColor = ColorPalette.HIGHLIGHT;
            boolean modsAllowed = this.modsAllowed;
            // Mods is the only item that passes a flag, a hint message and a highlight colour; the
            // flag comes from modsAllowed.
            UiComponents.showLockedItem("Mods", null, "Change anything from the difficulty's defaults", modsAllowed, "Turn on Allow mods in Settings", lockedColor, (Function3) ComposableLambdaKt.rememberComposableLambda(-1905807642, true, new SettingsSection(gameSetup, waveConfig, defenseConfig, modsAllowed, 1), composer, 54), composer, 1597830, 2);
            // Enemies uses the shared content held in StateMachine.ENEMIES instead of building a
            // lambda here.
            UiComponents.showLockedItem("Enemies", null, "More arrive each wave; new kinds join as waves go on", false, null, 0L, StateMachine.ENEMIES, composer, 1573254, 58);
            // Closes the right column; the next endNode closes the row opened at the top.
            composer.endNode();
            composer.endNode();
        }
        // Function3 must return a value, so Unit is returned in both the skipped and the executed
        // path.
        return Unit.INSTANCE;
    }
}
