package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.DefenseConfig;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Help content for the defence mode: an optional title, any blocking warnings, then two
// columns of sections (defence, towers, in-path traps | paddle response, mods, enemies).
public final class DefenseHelpScreen implements ComposeContent {

    public final String title;
    public final Function0 labelStyle;
    public final List<String> warnings;
    public final GameSetup gameSetup;
    public final Converter waveConfig;
    public final DefenseConfig defenseConfig;
    public final boolean calibrated;
    public final boolean modsAllowed;

    /**
     * warnings and defenseConfig must be non-null because invoke reads them directly. A null title
     * drops the heading and its 16-unit spacer.
     */
    public DefenseHelpScreen(String title, Function0 labelStyle, List<String> warnings, GameSetup gameSetup, Converter waveConfig, DefenseConfig defenseConfig, boolean calibrated, boolean modsAllowed) {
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
        jc0 composer = (jc0) obj2;
        int changed = ((Integer) obj3).intValue();
        // When this check fails, nothing below runs and no sections are emitted.
        if (!composer.S(changed & 1, (changed & 17) != 16)) {
            composer.V();
        } else {
            ModifierRoot defaultMod = ModifierRoot.INSTANCE;
            // Each optional block calls a0 with its own key in both branches, so the call sequence
            // has the same shape whether or not the block shows.
            if (this.title != null) {
                composer.a0(1745687532);
                wl1.e(this.title, this.labelStyle, composer, 0);
                qw.e(composer, SizeModifiers.sized(defaultMod, 16.0f));
                composer.q(false);
            } else {
                composer.a0(1745790359);
                composer.q(false);
            }
            // Warnings come before the columns. An empty list emits no notice and no 10-unit
            // spacer.
            Collection collection = this.warnings;
            if (!collection.isEmpty()) {
                composer.a0(1745829946);
                UiComponents.showTitledIcon("Fix before continuing: ".concat(ul.p0(collection, "; ", null, null, null, 62)), ColorPalette.warningColor, NoticeLevel.WARNING, composer, 384, 0);
                qw.e(composer, SizeModifiers.sized(defaultMod, 10.0f));
            } else {
                composer.a0(1745950071);
            }
            // Unlike the title block, this closing call sits after the if/else and serves both
            // branches.
            composer.q(false);
            // The row and each column below are opened the same way. Policy, key hash, locals and
            // modifier are captured before d0(), then set on the node in that order.
            RowPolicy rowPolicy = RowLayouts.policy(new Spacing(16.0f, new Checks(0)), ContextElementKey.rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            LocalsMap rowLocals = composer.m();
            UiModifier rowModifier = CoroutineUtils.materialize(composer, SizeModifiers.FILL);
            composer.d0();
            if (composer.S) {
                composer.l(NodeTree.factory);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, rowPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, rowLocals);
            Interpolator2.applyKeyHash(rowKeyHash, composer, ContextElementKey.setKeyHash, composer);
            NodeUpdater.set(ContextElementKey.setModifier, composer, rowModifier);
            // Built like the right column, with the same 1.0 weight and 16-unit spacing.
            UiModifier leftWeighted = WeightModifiers.weighted(defaultMod, 1.0f);
            ColumnPolicy leftPolicy = RememberPairs.rememberPair(new Spacing(16.0f, new Checks(0)), ContextElementKey.columnAlignment, composer, 6);
            int leftKeyHash = Long.hashCode(composer.T);
            LocalsMap leftLocals = composer.m();
            UiModifier leftModifier = CoroutineUtils.materialize(composer, leftWeighted);
            composer.d0();
            if (composer.S) {
                composer.l(NodeTree.factory);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, leftPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, leftLocals);
            Interpolator2.applyKeyHash(leftKeyHash, composer, ContextElementKey.setKeyHash, composer);
            NodeUpdater.set(ContextElementKey.setModifier, composer, leftModifier);
            GameSetup gameSetup = this.gameSetup;
            Converter waveConfig = this.waveConfig;
            DefenseConfig defenseConfig = this.defenseConfig;
            UiComponents.showLockedItem("Defence", null, null, false, null, 0L, wi0.F(1473612413, new SettingsContentLambda2(gameSetup, waveConfig, defenseConfig, 3), composer), composer, 1572870, 62);
            UiComponents.showLockedItem("Towers", null, "Place them anywhere as long as every entrance still reaches your base. Enemies always take the shortest path, so towers reshape and split it.", false, null, 0L, wi0.F(1156925158, new DefenseSpawnFilter(0, defenseConfig), composer), composer, 1573254, 58);
            // The traps section is only shown when some tower type counts as an in-path trap.
            EntryList towerTypes = TowerType.entries;
            // The scan stops at the first matching name. If there are no entries, or no name
            // appears in BASIC_TRAP_NAMES, this stays false and the traps section is left out.
            boolean hasTrap = false;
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
                composer.a0(-1645352338);
                UiComponents.showLockedItem("In-path traps", null, "These sit in the lane itself. They never block a route and never reroute one - enemies walk over them and set them off.", false, null, 0L, wi0.F(-466844606, new DefenseSpawnFilter(1, defenseConfig), composer), composer, 1573254, 58);
                composer.q(false);
            } else {
                composer.a0(-1644949679);
                composer.q(false);
            }
            // Ends the left column's block before the right column is built.
            composer.q(true);
            UiModifier rightWeighted = WeightModifiers.weighted(defaultMod, 1.0f);
            ColumnPolicy rightPolicy = RememberPairs.rememberPair(new Spacing(16.0f, new Checks(0)), ContextElementKey.columnAlignment, composer, 6);
            int rightKeyHash = Long.hashCode(composer.T);
            LocalsMap rightLocals = composer.m();
            UiModifier rightModifier = CoroutineUtils.materialize(composer, rightWeighted);
            composer.d0();
            if (composer.S) {
                composer.l(NodeTree.factory);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, rightPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, rightLocals);
            Interpolator2.applyKeyHash(rightKeyHash, composer, ContextElementKey.setKeyHash, composer);
            NodeUpdater.set(ContextElementKey.setModifier, composer, rightModifier);
            // The paddle section appears only when paddleGuard is set. Its subtitle then depends
            // only on calibrated.
            if (defenseConfig.paddleGuard) {
                composer.a0(-1421218210);
                String str = this.calibrated ? "Tuned to your calibration" : "Touch control is on";
                UiComponents.showLockedItem("Your paddle response", null, str, false, null, 0L, wi0.F(1625770859, new BridgeSettingsContent(0, waveConfig, gameSetup), composer), composer, 1572870, 58);
                composer.q(false);
            } else {
                composer.a0(-1107380408);
                composer.q(false);
            }
            long lockedColor = ColorPalette.lockedColor;
            boolean modsAllowed = this.modsAllowed;
            // Only the Mods item passes a flag, a hint string and a colour, and the flag follows
            // modsAllowed.
            UiComponents.showLockedItem("Mods", null, "Change anything from the difficulty's defaults", modsAllowed, "Turn on Allow mods in Settings", lockedColor, wi0.F(-1905807642, new SettingsSection(gameSetup, waveConfig, defenseConfig, modsAllowed, 1), composer), composer, 1597830, 2);
            UiComponents.showLockedItem("Enemies", null, "More arrive each wave; new kinds join as waves go on", false, null, 0L, CoroutineUtils.enemiesContent, composer, 1573254, 58);
            // These two closing calls end the right column and then the row, the reverse of their
            // opening order.
            composer.q(true);
            composer.q(true);
        }
        return k12.a;
    }
}
