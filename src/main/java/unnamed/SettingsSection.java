/*
 * Renders the body of one settings section inside a Compose UI, choosing one of four bodies by the
 * kind field: a fixed-width lazy list of options, tower-defence tuning, pong tuning, or the
 * input-mode picker with a calibration row. Each constructor stores its arguments in the same five
 * fields, whose meaning depends on kind, and invoke reads them back with casts that match that
 * kind. Every body follows the same pattern: read current values from a config, remember one
 * formatter and one updater per control, and pass them to shared UI components. Updaters are
 * rebuilt only when the callback or setup they capture changes; formatters capture nothing and are
 * built once.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.torledex.app.game.GameSetup;
import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.config.PongConfig;

import java.util.List;

/**
 * Implements the three-argument function a Compose content slot expects (scope, composer, changed
 * bits), so an instance can be passed where a section's content lambda is required; the scope
 * argument is never read.
 */
public final class SettingsSection implements Function3 {

    // Selects which section body this instance renders.
    public final int kind;
    /**
     * Per kind: the option list (0), the GameSetup (1), the PongConfig (2) or the
     * SessionController (3); invoke casts it to match.
     */
    public final Object first;
    /**
     * Per kind: the label (0), the DefenseConfig (1), the GameSetup (2) or the preferences
     * MutableState (3).
     */
    public final Object second;
    /**
     * For kinds 0 and 3 it is passed through or shown as a calibration state; for kind 1 true
     * shows the full control list; for kind 2 true shows the full list and false the compact
     * summary.
     */
    public final boolean flag;
    /**
     * A Function1 setter or converter for kinds 0 to 2, and a Function0 calibration action for
     * kind 3; the static type is the common Function so one field serves all kinds.
     */
    public final Function callback;

    /**
     * Builds the input-mode section, which is kind 3 and is therefore handled by the default
     * branch of invoke.
     */
    public SettingsSection(SessionController sessionController, MutableState prefsFlow, boolean calibrated, Function0 onCalibrate) {
        this.kind = 3;
        this.first = sessionController;
        this.second = prefsFlow;
        this.flag = calibrated;
        this.callback = onCalibrate;
    }

    /**
     * Draws the section for the current composition; the switch must cast first, second and
     * callback exactly as the matching constructor stored them, or a ClassCastException is thrown.
     * Each branch always returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The composer's marker for a slot that has never been written; comparing rememberedValue
        // against it tells a first composition apart from a cached value.
        Object empty = Composer.Companion.getEmpty();
        Function callback = this.callback;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0, 1 and 2 have explicit cases; every other value, including 3 from the
        // four-argument constructor, falls to the input-mode body.
        switch (kind) {
            // Lays out one Row that fills the available size and holds a single lazy column of the
            // list's items.
            case 0: {
                List list = (List) first;
                String label = (String) second;
                Function1 converter = (Function1) callback;
                Composer composer = (Composer) composerArg;
                int changed1 = (Integer) changedArg;
                // Runs the body unless the masked changed bits equal 16 and the composer allows
                // skipping; when skipped, skipToGroupEnd keeps the composer's slot table aligned
                // with the previous pass.
                if (composer.shouldExecute((changed1 & 17) != 16, changed1 & 1)) {
                    Modifier s = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // Row measure policy with start arrangement and top alignment; together with
                    // the steps below this builds the Row node by hand rather than through the Row
                    // composable.
                    MeasurePolicy c = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    // The composite key hash is a long, folded to an int here because the node
                    // setter takes an Integer.
                    int l = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap p0 = composer.getCurrentCompositionLocalMap();
                    Modifier d = ComposedModifierKt.materializeModifier(composer, s);
                    ComposeUiNode.Companion.getClass();
                    // A reusable node is created on first insertion and reused on later passes, so
                    // its properties are set again below in both cases.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    // Setting the measure policy, locals, key hash and modifier in this order,
                    // then ending the node at the end of the branch, completes the Row; skipping
                    // endNode would leave the composer's node stack unbalanced.
                    ComposeUpdater.set(composer, c, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeUpdater.set(composer, p0, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Integer agrupar = l;
                    ComposeUpdater.set(composer, agrupar, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    // Runs the node's deactivation check on reuse instead of setting a value.
                    ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeUpdater.set(composer, d, ComposeUiNode.Companion.getSetModifier());
                    // Content is 380 wide, fills the height and is laid out with 10 spacing
                    // between items.
                    Modifier r0 = Sizes.width(Modifier.Companion, 380.0F).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));
                    Arrangement.Vertical d1 = Arrangements.spacedBy(10.0F);
                    // Any change in the list (by instance), label, converter or flag invalidates
                    // the cached content builder; a bitwise or is used so every changed call runs
                    // and records its key slot.
                    boolean changed = composer.changedInstance(list) | composer.changed(label) | composer.changed(converter) | composer.changed(flag);
                    Object cached = composer.rememberedValue();
                    // The builder is rebuilt when a key changes or on first composition; otherwise
                    // the cached one is passed again so the lazy column sees the same content
                    // lambda.
                    if (changed || cached == empty) {
                        cached = new ListSectionContent(list, label, converter, flag);
                        composer.updateRememberedValue(cached);
                    }
                    // The lazy column's content is the remembered ListSectionContent, which
                    // receives the list, label, converter and flag.
                    LazyDslKt.LazyColumn(r0, null, null, false, d1, null, null, false, null, (Function1) cached, composer, 24582, 494);
                    // Closes the Row node opened with startReusableNode above.
                    composer.endNode();
                } else {
                    // Nothing is drawn on a skipped pass; the previous output stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Tower-defence settings: three toggles and starting credits always, then the rest of
            // the sliders and a reset button only when flag is true.
            case 1: {
                GameSetup gameSetup = (GameSetup) first;
                Function1 setDefense = (Function1) callback;
                DefenseConfig config1 = (DefenseConfig) second;
                Composer composer1 = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                if (composer1.shouldExecute((dirty & 17) != 16, dirty & 1)) {
                    // The sandbox toggle reads its state from the pong part of the setup, not from
                    // the DefenseConfig passed as second.
                    boolean sandbox = gameSetup.pong.sandbox;
                    // Every DefenseSettingUpdater captures setDefense and gameSetup, so it is
                    // rebuilt when either changes; the integer given to each one picks the setting
                    // it writes.
                    boolean changed1 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                    Object cached = composer1.rememberedValue();
                    if (changed1 || cached == empty) {
                        cached = new DefenseSettingUpdater(0, setDefense, gameSetup);
                        composer1.updateRememberedValue(cached);
                    }
                    // The sandbox toggle shows a description under its label, which the
                    // infinite-credits toggle below omits by passing null.
                    UiComponents.showSettingsGroup("Sandbox", sandbox, (Function1) cached, "The base never falls", false, composer1, 3078, 16);
                    boolean infiniteCredits = config1.infiniteCredits;
                    boolean changedInfinite = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                    Object cachedInfinite = composer1.rememberedValue();
                    if (changedInfinite || cachedInfinite == empty) {
                        cachedInfinite = new DefenseSettingUpdater(6, setDefense, gameSetup);
                        composer1.updateRememberedValue(cachedInfinite);
                    }
                    // Different flag integers than the sandbox call reflect the null description
                    // argument.
                    UiComponents.showSettingsGroup("Infinite credits", infiniteCredits, (Function1) cachedInfinite, null, false, composer1, 6, 24);
                    // Paddle guard is one of the three always-visible toggles even though the
                    // summary note in the else branch lists only sliders.
                    boolean paddleGuard = config1.paddleGuard;
                    boolean changedGuard = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                    Object cachedGuard = composer1.rememberedValue();
                    if (changedGuard || cachedGuard == empty) {
                        cachedGuard = new DefenseSettingUpdater(10, setDefense, gameSetup);
                        composer1.updateRememberedValue(cachedGuard);
                    }
                    UiComponents.showSettingsGroup("Paddle guard", paddleGuard, (Function1) cachedGuard,
                            "Off by default: tower defence is played with towers. Turn this on to put your walking paddle in front of the base as a last line.",
                            false, composer1, 3078, 16);
                    // Starting credits is a slider from 0 to 500, the first control that pairs a
                    // display formatter with an updater.
                    double a = config1.startCredits;
                    // The formatter captures nothing from this instance, so it is remembered
                    // without keys and built once for the life of this slot.
                    Object cached2 = composer1.rememberedValue();
                    if (cached2 == empty) {
                        cached2 = new OpcodeFormatter(15);
                        composer1.updateRememberedValue(cached2);
                    }
                    // The updater is cached separately from the formatter; the order of
                    // rememberedValue reads must stay the same on every pass because slots are
                    // matched by position.
                    boolean changed2 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                    Object cached3 = composer1.rememberedValue();
                    if (changed2 || cached3 == empty) {
                        cached3 = new DefenseSettingUpdater(11, setDefense, gameSetup);
                        composer1.updateRememberedValue(cached3);
                    }
                    UiComponents.showProgressBar("Starting credits", a, 0.0d, 500.0d, (Function1) cached2, (Function1) cached3, null, 0, false, composer1, 28038, 448);
                    // Only when flag is true are the remaining sliders and the reset button drawn;
                    // otherwise a one-line note lists what is hidden.
                    if (flag) {
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching flag replaces the earlier branch's slots instead of misreading
                        // them.
                        composer1.startReplaceGroup(-741988387);
                        double a2 = config1.baseHealth;
                        Object cached4 = composer1.rememberedValue();
                        if (cached4 == empty) {
                            cached4 = new OpcodeFormatter(16);
                            composer1.updateRememberedValue(cached4);
                        }
                        boolean changed3 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached5 = composer1.rememberedValue();
                        if (changed3 || cached5 == empty) {
                            cached5 = new DefenseSettingUpdater(12, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached5);
                        }
                        // Base health runs from 1 to 100, so the lower bound never lets it reach
                        // zero.
                        UiComponents.showProgressBar("Base health", a2, 1.0d, 100.0d, (Function1) cached4, (Function1) cached5, null, 0, false, composer1, 28038, 448);
                        double a3 = config1.enemyHpScale;
                        Object cached6 = composer1.rememberedValue();
                        if (cached6 == empty) {
                            cached6 = new OpcodeFormatter(17);
                            composer1.updateRememberedValue(cached6);
                        }
                        boolean changed4 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached7 = composer1.rememberedValue();
                        if (changed4 || cached7 == empty) {
                            cached7 = new DefenseSettingUpdater(13, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached7);
                        }
                        // Enemy health is a scale factor from 0.3 to 3.0, where 1.0 sits inside
                        // the range.
                        UiComponents.showProgressBar("Enemy health", a3, 0.3d, 3.0d, (Function1) cached6, (Function1) cached7, null, 0, false, composer1, 28038, 448);
                        double a4 = config1.enemySpeedScale;
                        Object cached8 = composer1.rememberedValue();
                        if (cached8 == empty) {
                            cached8 = new OpcodeFormatter(18);
                            composer1.updateRememberedValue(cached8);
                        }
                        boolean changed5 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached9 = composer1.rememberedValue();
                        if (changed5 || cached9 == empty) {
                            cached9 = new DefenseSettingUpdater(1, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached9);
                        }
                        // Enemy speed scale runs from 0.5 to 2.0.
                        UiComponents.showProgressBar("Enemy speed", a4, 0.5d, 2.0d, (Function1) cached8, (Function1) cached9, null, 0, false, composer1, 28038, 448);
                        double a5 = config1.waveSizeScale;
                        Object cached10 = composer1.rememberedValue();
                        if (cached10 == empty) {
                            cached10 = new OpcodeFormatter(8);
                            composer1.updateRememberedValue(cached10);
                        }
                        boolean changed6 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached11 = composer1.rememberedValue();
                        if (changed6 || cached11 == empty) {
                            cached11 = new DefenseSettingUpdater(2, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached11);
                        }
                        // Wave size scale runs from 0.5 to 3.0.
                        UiComponents.showProgressBar("Wave size", a5, 0.5d, 3.0d, (Function1) cached10, (Function1) cached11, null, 0, false, composer1, 28038, 448);
                        double a6 = config1.rewardScale;
                        Object cached12 = composer1.rememberedValue();
                        if (cached12 == empty) {
                            cached12 = new OpcodeFormatter(9);
                            composer1.updateRememberedValue(cached12);
                        }
                        boolean changed7 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached13 = composer1.rememberedValue();
                        if (changed7 || cached13 == empty) {
                            cached13 = new DefenseSettingUpdater(3, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached13);
                        }
                        // Reward scale runs from 0.5 to 3.0.
                        UiComponents.showProgressBar("Rewards", a6, 0.5d, 3.0d, (Function1) cached12, (Function1) cached13, null, 0, false, composer1, 28038, 448);
                        double a7 = config1.towerCostScale;
                        Object cached14 = composer1.rememberedValue();
                        if (cached14 == empty) {
                            cached14 = new OpcodeFormatter(10);
                            composer1.updateRememberedValue(cached14);
                        }
                        boolean changed8 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached15 = composer1.rememberedValue();
                        if (changed8 || cached15 == empty) {
                            cached15 = new DefenseSettingUpdater(4, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached15);
                        }
                        // Tower cost scale runs from 0.25 to 2.0.
                        UiComponents.showProgressBar("Tower costs", a7, 0.25d, 2.0d, (Function1) cached14, (Function1) cached15, null, 0, false, composer1, 28038, 448);
                        double a8 = config1.sellRefund;
                        Object cached16 = composer1.rememberedValue();
                        if (cached16 == empty) {
                            cached16 = new OpcodeFormatter(11);
                            composer1.updateRememberedValue(cached16);
                        }
                        boolean changed9 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached17 = composer1.rememberedValue();
                        if (changed9 || cached17 == empty) {
                            cached17 = new DefenseSettingUpdater(5, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached17);
                        }
                        // Sell refund runs from 0 to 1, a fraction of the tower's cost.
                        UiComponents.showProgressBar("Sell refund", a8, 0.0d, 1.0d, (Function1) cached16, (Function1) cached17, null, 0, false, composer1, 28038, 448);
                        // The stored per-kill value is multiplied by 100 for display; for example
                        // a stored 0.005 shows as 0.5 on the 0 to 1 slider.
                        double a9 = config1.towerXpPerKill * 100.0d;
                        Object cached18 = composer1.rememberedValue();
                        if (cached18 == empty) {
                            cached18 = new OpcodeFormatter(12);
                            composer1.updateRememberedValue(cached18);
                        }
                        boolean changed10 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached19 = composer1.rememberedValue();
                        if (changed10 || cached19 == empty) {
                            cached19 = new DefenseSettingUpdater(7, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached19);
                        }
                        // This slider carries a description line, which is why its flag integers
                        // differ from the sliders above.
                        UiComponents.showProgressBar("Tower kill experience", a9, 0.0d, 1.0d, (Function1) cached18, (Function1) cached19,
                                "Every kill raises that tower's damage by this much of its own base, so hard hitters gain fastest",
                                0, false, composer1, 1600902, 384);
                        // Wave interval in seconds, from 3 to 60.
                        double a10 = config1.waveIntervalSeconds;
                        Object cached20 = composer1.rememberedValue();
                        if (cached20 == empty) {
                            cached20 = new OpcodeFormatter(13);
                            composer1.updateRememberedValue(cached20);
                        }
                        boolean changed11 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached21 = composer1.rememberedValue();
                        if (changed11 || cached21 == empty) {
                            cached21 = new DefenseSettingUpdater(8, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached21);
                        }
                        UiComponents.showProgressBar("Time between waves", a10, 3.0d, 60.0d, (Function1) cached20, (Function1) cached21, null, 0, false, composer1, 28038, 448);
                        // The knockback is stored as a double and shown on a 0 to 8 range, with 7
                        // passed where the other sliders pass 0.
                        double a11 = config1.guardKnockbackCells;
                        Object cached22 = composer1.rememberedValue();
                        if (cached22 == empty) {
                            cached22 = new OpcodeFormatter(14);
                            composer1.updateRememberedValue(cached22);
                        }
                        boolean changed12 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup);
                        Object cached23 = composer1.rememberedValue();
                        if (changed12 || cached23 == empty) {
                            cached23 = new DefenseSettingUpdater(9, setDefense, gameSetup);
                            composer1.updateRememberedValue(cached23);
                        }
                        UiComponents.showProgressBar("Guard knockback", a11, 0.0d, 8.0d, (Function1) cached22, (Function1) cached23, null, 7, false, composer1, 12610950, 320);
                        // The reset button names the current defence difficulty; for example a
                        // label of Hard gives "Reset mods to Hard".
                        String str = "Reset mods to ".concat(gameSetup.defenseDifficulty.label);
                        // The reset action also captures the current config, so unlike the
                        // updaters it is keyed on config1 as well.
                        boolean changed13 = composer1.changed(setDefense) | composer1.changedInstance(gameSetup) | composer1.changedInstance(config1);
                        Object cached24 = composer1.rememberedValue();
                        if (changed13 || cached24 == empty) {
                            cached24 = new SetupConfigAction(setDefense, gameSetup, config1, 5);
                            composer1.updateRememberedValue(cached24);
                        }
                        // The remembered SetupConfigAction runs when the button is pressed, with 5
                        // selecting its behaviour.
                        UiComponents.showIconLabel(str, (Function0) cached24, null, false, null, 0L, composer1, 0, 60);
                        composer1.endReplaceGroup();
                    } else {
                        // The summary branch uses a different group key from the full branch so
                        // the two never share slots.
                        composer1.startReplaceGroup(-1824981709);
                        UiComponents.showTitledIcon("Also: base health, enemy health and speed, wave size, rewards, tower costs, refunds, wave timing.", 0L, null, composer1, 6, 6);
                        composer1.endReplaceGroup();
                    }
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            }
            // Pong settings: the sandbox toggle always, then either a compact serve-speed slider
            // with a summary note or the full grouped list of ball, paddle, timing and multi-ball
            // controls.
            case 2: {
                PongConfig config = (PongConfig) first;
                Function1 setPong = (Function1) callback;
                GameSetup gameSetup3 = (GameSetup) second;
                Composer composer2 = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                if (composer2.shouldExecute((dirty & 17) != 16, dirty & 1)) {
                    boolean sandbox = config.sandbox;
                    // Every SetupUpdater captures setPong and gameSetup3, so it is rebuilt when
                    // either changes; its integer picks the field written.
                    boolean changed = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                    Object cached = composer2.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new SetupUpdater(0, setPong, gameSetup3);
                        composer2.updateRememberedValue(cached);
                    }
                    // Here sandbox is read from the PongConfig passed as first, the same pong
                    // setting case 1 reads from the setup.
                    UiComponents.showSettingsGroup("Sandbox", sandbox, (Function1) cached,
                            "No game over; place blocks, items and towers by tapping the field", false, composer2, 3078, 16);
                    // The flag sense is the reverse of case 1: false gives the compact view, true
                    // the full list.
                    if (!flag) {
                        composer2.startReplaceGroup(-1967717818);
                        // The compact view shows only serve speed on the same 0.3 to 1.5 range as
                        // the full view.
                        double a7 = config.serveSpeed;
                        Object cached4 = composer2.rememberedValue();
                        if (cached4 == empty) {
                            cached4 = new ValueFormatter(10);
                            composer2.updateRememberedValue(cached4);
                        }
                        Object cached5 = composer2.rememberedValue();
                        if (cached5 == empty) {
                            cached5 = new ValueFormatter(16);
                            composer2.updateRememberedValue(cached5);
                        }
                        UiComponents.showProgressBar("Serve speed", a7, 0.3d, 1.5d, (Function1) cached4, (Function1) cached5, null, 0, false, composer2, 224646, 448);
                        UiComponents.showTitledIcon("Also: speed-ups, ball and paddle sizes, paddle response and boost, timings, ball counts, tower defence values.", 0L, null, composer2, 6, 6);
                        composer2.endReplaceGroup();
                    } else {
                        // The full branch opens and closes an empty group with its own key first,
                        // which marks this branch distinct from the compact one before its
                        // controls are drawn.
                        composer2.startReplaceGroup(-1967463153);
                        composer2.endReplaceGroup();
                        // Section headers split the full list into Ball, Paddles, Timing and Balls
                        // groups.
                        PointerEventHelpers.sectionHeader("Ball", composer2, 6);
                        double a8 = config.serveSpeed;
                        Object cached6 = composer2.rememberedValue();
                        if (cached6 == empty) {
                            cached6 = new ValueFormatter(19);
                            composer2.updateRememberedValue(cached6);
                        }
                        boolean changed3 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached7 = composer2.rememberedValue();
                        if (changed3 || cached7 == empty) {
                            cached7 = new SetupUpdater(15, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached7);
                        }
                        UiComponents.showProgressBar("Serve speed", a8, 0.3d, 1.5d, (Function1) cached6, (Function1) cached7, null, 0, false, composer2, 28038, 448);
                        // The multiplier is shown as a percentage above 1; for example 1.05
                        // becomes (1.05 - 1) * 100 = 5 on the 0 to 20 slider.
                        double a9 = (config.hitSpeedMultiplier - 1.0d) * 100.0d;
                        Object cached8 = composer2.rememberedValue();
                        if (cached8 == empty) {
                            cached8 = new ValueFormatter(20);
                            composer2.updateRememberedValue(cached8);
                        }
                        boolean changed4 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached9 = composer2.rememberedValue();
                        if (changed4 || cached9 == empty) {
                            cached9 = new SetupUpdater(16, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached9);
                        }
                        UiComponents.showProgressBar("Speed-up per hit", a9, 0.0d, 20.0d, (Function1) cached8, (Function1) cached9, null, 0, false, composer2, 28038, 448);
                        // The per-hit increase is shown as a percentage; for example 0.01 becomes
                        // 1 on the 0 to 5 slider.
                        double a10 = config.speedIncreasePerHit * 100.0d;
                        Object cached10 = composer2.rememberedValue();
                        if (cached10 == empty) {
                            cached10 = new ValueFormatter(21);
                            composer2.updateRememberedValue(cached10);
                        }
                        boolean changed5 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached11 = composer2.rememberedValue();
                        if (changed5 || cached11 == empty) {
                            cached11 = new SetupUpdater(17, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached11);
                        }
                        UiComponents.showProgressBar("Speed-up ramp", a10, 0.0d, 5.0d, (Function1) cached10, (Function1) cached11,
                                "Each rally hit adds this much more speed-up", 0, false, composer2, 1600902, 384);
                        // Top ball speed runs from 1 to 5.
                        double a11 = config.maxBallSpeed;
                        Object cached12 = composer2.rememberedValue();
                        if (cached12 == empty) {
                            cached12 = new ValueFormatter(22);
                            composer2.updateRememberedValue(cached12);
                        }
                        boolean changed6 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached13 = composer2.rememberedValue();
                        if (changed6 || cached13 == empty) {
                            cached13 = new SetupUpdater(1, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached13);
                        }
                        UiComponents.showProgressBar("Top ball speed", a11, 1.0d, 5.0d, (Function1) cached12, (Function1) cached13, null, 0, false, composer2, 28038, 448);
                        // Ball radius is a small fraction from 0.006 to 0.03, in the same units
                        // the config stores.
                        double a12 = config.ballRadius;
                        Object cached14 = composer2.rememberedValue();
                        if (cached14 == empty) {
                            cached14 = new ValueFormatter(5);
                            composer2.updateRememberedValue(cached14);
                        }
                        boolean changed7 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached15 = composer2.rememberedValue();
                        if (changed7 || cached15 == empty) {
                            cached15 = new SetupUpdater(2, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached15);
                        }
                        UiComponents.showProgressBar("Ball size", a12, 0.006d, 0.03d, (Function1) cached14, (Function1) cached15, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Paddles", composer2, 6);
                        // Paddle size runs from 0.08 to 0.4, again stored directly as shown.
                        double a13 = config.paddleSize;
                        Object cached16 = composer2.rememberedValue();
                        if (cached16 == empty) {
                            cached16 = new ValueFormatter(6);
                            composer2.updateRememberedValue(cached16);
                        }
                        boolean changed8 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached17 = composer2.rememberedValue();
                        if (changed8 || cached17 == empty) {
                            cached17 = new SetupUpdater(3, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached17);
                        }
                        UiComponents.showProgressBar("Paddle size", a13, 0.08d, 0.4d, (Function1) cached16, (Function1) cached17, null, 0, false, composer2, 28038, 448);
                        // The player's paddle top speed runs from 0.8 to 6.
                        double a14 = config.paddleSpeed;
                        Object cached18 = composer2.rememberedValue();
                        if (cached18 == empty) {
                            cached18 = new ValueFormatter(7);
                            composer2.updateRememberedValue(cached18);
                        }
                        boolean changed9 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached19 = composer2.rememberedValue();
                        if (changed9 || cached19 == empty) {
                            cached19 = new SetupUpdater(4, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached19);
                        }
                        UiComponents.showProgressBar("Your paddle top speed", a14, 0.8d, 6.0d, (Function1) cached18, (Function1) cached19, null, 0, false, composer2, 28038, 448);
                        // This slider reads from the setup's bridge rather than the PongConfig, so
                        // it reflects whatever the bridge holds.
                        double f = gameSetup3.bridge.paddleMaxSpeed;
                        Object cached20 = composer2.rememberedValue();
                        if (cached20 == empty) {
                            cached20 = new ValueFormatter(8);
                            composer2.updateRememberedValue(cached20);
                        }
                        boolean changed10 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached21 = composer2.rememberedValue();
                        if (changed10 || cached21 == empty) {
                            cached21 = new SetupUpdater(5, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached21);
                        }
                        UiComponents.showProgressBar("Response speed limit", f, 0.8d, 6.0d, (Function1) cached20, (Function1) cached21,
                                "How fast your walking can move the paddle target", 0, false, composer2, 1600902, 384);
                        // Boost strength runs from 1.0 to 2.5, so a value of 1 is the lowest
                        // allowed.
                        double a15 = config.forceScale;
                        Object cached22 = composer2.rememberedValue();
                        if (cached22 == empty) {
                            cached22 = new ValueFormatter(9);
                            composer2.updateRememberedValue(cached22);
                        }
                        boolean changed11 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached23 = composer2.rememberedValue();
                        if (changed11 || cached23 == empty) {
                            cached23 = new SetupUpdater(6, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached23);
                        }
                        UiComponents.showProgressBar("Boost strength", a15, 1.0d, 2.5d, (Function1) cached22, (Function1) cached23, null, 0, false, composer2, 28038, 448);
                        // The walk speed that gives full boost runs from 0.5 to 3.
                        double a16 = config.forceMax;
                        Object cached24 = composer2.rememberedValue();
                        if (cached24 == empty) {
                            cached24 = new ValueFormatter(11);
                            composer2.updateRememberedValue(cached24);
                        }
                        boolean changed12 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached25 = composer2.rememberedValue();
                        if (changed12 || cached25 == empty) {
                            cached25 = new SetupUpdater(7, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached25);
                        }
                        UiComponents.showProgressBar("Boost full-speed walk", a16, 0.5d, 3.0d, (Function1) cached24, (Function1) cached25, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Timing", composer2, 6);
                        // Serve countdown runs from 0 to 3, so zero allows an immediate serve.
                        double a17 = config.serveDelay;
                        Object cached26 = composer2.rememberedValue();
                        if (cached26 == empty) {
                            cached26 = new ValueFormatter(12);
                            composer2.updateRememberedValue(cached26);
                        }
                        boolean changed13 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached27 = composer2.rememberedValue();
                        if (changed13 || cached27 == empty) {
                            cached27 = new SetupUpdater(8, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached27);
                        }
                        UiComponents.showProgressBar("Serve countdown", a17, 0.0d, 3.0d, (Function1) cached26, (Function1) cached27, null, 0, false, composer2, 28038, 448);
                        // Power-up interval runs from 2 to 20.
                        double a18 = config.itemInterval;
                        Object cached28 = composer2.rememberedValue();
                        if (cached28 == empty) {
                            cached28 = new ValueFormatter(13);
                            composer2.updateRememberedValue(cached28);
                        }
                        boolean changed14 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached29 = composer2.rememberedValue();
                        if (changed14 || cached29 == empty) {
                            cached29 = new SetupUpdater(9, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached29);
                        }
                        UiComponents.showProgressBar("Power-up every", a18, 2.0d, 20.0d, (Function1) cached28, (Function1) cached29, null, 0, false, composer2, 28038, 448);
                        // Power-up duration runs from 2 to 30.
                        double a19 = config.effectDuration;
                        Object cached30 = composer2.rememberedValue();
                        if (cached30 == empty) {
                            cached30 = new ValueFormatter(14);
                            composer2.updateRememberedValue(cached30);
                        }
                        boolean changed15 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached31 = composer2.rememberedValue();
                        if (changed15 || cached31 == empty) {
                            cached31 = new SetupUpdater(10, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached31);
                        }
                        UiComponents.showProgressBar("Power-up lasts", a19, 2.0d, 30.0d, (Function1) cached30, (Function1) cached31, null, 0, false, composer2, 28038, 448);
                        // Obstacle interval runs from 2 to 30.
                        double a20 = config.obstacleInterval;
                        Object cached32 = composer2.rememberedValue();
                        if (cached32 == empty) {
                            cached32 = new ValueFormatter(15);
                            composer2.updateRememberedValue(cached32);
                        }
                        boolean changed16 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached33 = composer2.rememberedValue();
                        if (changed16 || cached33 == empty) {
                            cached33 = new SetupUpdater(11, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached33);
                        }
                        UiComponents.showProgressBar("Obstacle every", a20, 2.0d, 30.0d, (Function1) cached32, (Function1) cached33, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Balls", composer2, 6);
                        // The ball count is passed as a double, with 14 given as the integer
                        // argument where continuous sliders pass 0.
                        double a21 = config.maxBalls;
                        Object cached34 = composer2.rememberedValue();
                        if (cached34 == empty) {
                            cached34 = new ValueFormatter(17);
                            composer2.updateRememberedValue(cached34);
                        }
                        boolean changed17 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached35 = composer2.rememberedValue();
                        if (changed17 || cached35 == empty) {
                            cached35 = new SetupUpdater(12, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached35);
                        }
                        UiComponents.showProgressBar("Most balls at once", a21, 1.0d, 16.0d, (Function1) cached34, (Function1) cached35, null, 14, false, composer2, 12610950, 320);
                        double a22 = config.splitCount;
                        Object cached36 = composer2.rememberedValue();
                        if (cached36 == empty) {
                            cached36 = new ValueFormatter(18);
                            composer2.updateRememberedValue(cached36);
                        }
                        boolean changed18 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached37 = composer2.rememberedValue();
                        if (changed18 || cached37 == empty) {
                            cached37 = new SetupUpdater(13, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached37);
                        }
                        // Split count runs from 2 to 6, with 3 as the integer argument; the flag
                        // integers match the other stepped slider.
                        UiComponents.showProgressBar("Balls from a split", a22, 2.0d, 6.0d, (Function1) cached36, (Function1) cached37, null, 3, false, composer2, 12610950, 320);
                        // The toggle is on exactly when the loss mode is LAST_BALL; any other mode
                        // shows it off.
                        boolean z2 = config.ballLossMode == MultiBallScoring.LAST_BALL;
                        boolean changed19 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached38 = composer2.rememberedValue();
                        if (changed19 || cached38 == empty) {
                            cached38 = new SetupUpdater(14, setPong, gameSetup3);
                            composer2.updateRememberedValue(cached38);
                        }
                        UiComponents.showSettingsGroup("Only the last ball scores", z2, (Function1) cached38, null, false, composer2, 6, 24);
                        // The reset action is keyed on the same two captures as the updaters and
                        // uses 3 to pick its behaviour.
                        boolean changed20 = composer2.changed(setPong) | composer2.changedInstance(gameSetup3);
                        Object cached39 = composer2.rememberedValue();
                        if (changed20 || cached39 == empty) {
                            cached39 = new SetupAction(setPong, gameSetup3, 3);
                            composer2.updateRememberedValue(cached39);
                        }
                        // Unlike the defence reset, this label is fixed and does not name a
                        // difficulty.
                        UiComponents.showIconLabel("Reset mods to defaults", (Function0) cached39, null, false, null, 0L, composer2, 6, 60);
                    }
                } else {
                    // Skipped passes leave the previously drawn pong controls untouched.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // Input-mode section: a two-choice picker for walk or touch control, and, when walk is
            // selected, a row showing calibration state and a calibrate button.
            default: {
                SessionController sessionController = (SessionController) first;
                MutableState prefsFlow = (MutableState) second;
                Function0 onCalibrate = (Function0) callback;
                Composer composer3 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                if (composer3.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    InputMode walkMode;
                    // Each pair maps an input mode to its label; walkMode is kept so later checks
                    // compare against the same constant.
                    List modes = CollectionsKt.listOf(new Pair[]{new Pair(walkMode = InputMode.WALK, "Walk (camera)"), new Pair(InputMode.TOUCH, "Touch")});
                    // Reading the state value during composition subscribes this body to it, so a
                    // preference change recomposes the section.
                    InputMode control = ((AppPrefs) prefsFlow.getValue()).control;
                    // The listener is keyed only on the controller; the MutableState it also
                    // captures is a stable holder, so it does not need to be a key.
                    boolean changed = composer3.changedInstance(sessionController);
                    Object cached = composer3.rememberedValue();
                    if (changed || cached == empty) {
                        // The listener receives the picked mode and writes it back through the
                        // prefs state and controller, with 9 choosing which preference it handles.
                        cached = new PrefChangeListener(prefsFlow, sessionController, 9);
                        composer3.updateRememberedValue(cached);
                    }
                    // The hint under the picker depends on the current mode: walk needs
                    // calibration, touch uses dragging.
                    UiComponents.showSelectableItem(null, modes, control, (Function1) cached, ((AppPrefs) prefsFlow.getValue()).control == walkMode ? "Walk forward and back; needs calibration" : "Drag on the screen to move the paddle", false, null, composer3, 54, 96);
                    // The calibration row appears only for walk mode; touch mode draws an empty
                    // group instead.
                    if (((AppPrefs) prefsFlow.getValue()).control == walkMode) {
                        composer3.startReplaceGroup(841281027);
                        // Items in this row are centred vertically, unlike the top-aligned row in
                        // case 0.
                        Alignment.Vertical scrollState = Alignment.Companion.getCenterVertically();
                        MeasurePolicy u = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), scrollState, composer3, 48);
                        int i = Long.hashCode(composer3.getCompositeKeyHashCode());
                        CompositionLocalMap stressStrikes2 = composer3.getCurrentCompositionLocalMap();
                        // The row uses a bare modifier, so it sizes to its content within the
                        // available width.
                        Modifier changed3 = ComposedModifierKt.materializeModifier(composer3, Modifier.Companion);
                        ComposeUiNode.Companion.getClass();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer3.useNode();
                        }
                        ComposeUpdater.set(composer3, u, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeUpdater.set(composer3, stressStrikes2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Integer agrupar = i;
                        ComposeUpdater.set(composer3, agrupar, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeUpdater.reconcile(composer3, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeUpdater.set(composer3, changed3, ComposeUiNode.Companion.getSetModifier());
                        // flag is the calibrated state here: true shows an accent check, false a
                        // warning icon and text.
                        UiComponents.showTitledIcon(flag ? "Calibrated" : "Not calibrated yet", flag ? ColorPalette.ACCENT : ColorPalette.WARNING, flag ? IconKind.CHECK : IconKind.WARNING, composer3, 0, 0);
                        // A weighted spacer takes the leftover width, pushing the calibrate button
                        // to the row's end.
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer3, 0);
                        // The button calls onCalibrate directly, since that callback captures
                        // nothing from this composition and needs no caching.
                        UiComponents.showIconLabel(flag ? "Recalibrate" : "Calibrate", onCalibrate, null, false, IconKind.CALIBRATE, 0L, composer3, 24576, 44);
                        // The node must end before its replace group so the groups and nodes close
                        // in the reverse order they opened.
                        composer3.endNode();
                        composer3.endReplaceGroup();
                    } else {
                        // An empty group with its own key keeps the group structure different from
                        // the walk branch when the mode is touch.
                        composer3.startReplaceGroup(310320332);
                        composer3.endReplaceGroup();
                    }
                } else {
                    // A skipped pass keeps the previous picker and row as they were.
                    composer3.skipToGroupEnd();
                }
                // Always returns Unit, as the content slot's return type requires.
                return unit;
            }
        }
    }

    /**
     * General constructor used for kinds 1 and 2, and able to set any kind; the callback must be a
     * Function1, so kind 3 is built with the four-argument constructor instead.
     */
    public SettingsSection(Object first, Function1 callback, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Builds the list section, kind 0, whose option list, label, selection callback and flag are
     * later passed to ListSectionContent.
     */
    public SettingsSection(List options, String label, Function1 onSelect, boolean flag) {
        this.kind = 0;
        this.first = options;
        this.second = label;
        this.callback = onSelect;
        this.flag = flag;
    }
}
