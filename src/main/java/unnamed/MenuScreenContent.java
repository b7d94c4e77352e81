/*
 * Renders one of several menu and settings sections in Compose, chosen by variant and fed by two
 * captured values whose types depend on that variant. Compose calls invoke with the scope, the
 * Composer and the change flags. Each case casts primary and secondary, then asks shouldExecute
 * whether to run or skip. It then either builds rows and columns directly between
 * startReusableNode and endNode, or hands off to shared UI helpers. Callbacks passed to those
 * helpers are cached in the composer's remembered slots and rebuilt only when the callback or
 * controller they wrap changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.torledex.app.game.PlayMode;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

// Shared body for several composable lambdas; the variant picks which one runs.
public final class MenuScreenContent implements Function3 {
    /**
     * Selects which branch of invoke runs: 0 address field, 1 mode cards, 2 map creator, 4 CPU
     * level, 5 walking tuning, 6 recenter row, 8 player row.
     */
    public final int variant;
    /**
     * Cast in each case to what that variant needs: a Function1 for 0 and 1, a SnapshotStateList
     * for 2, a SessionController for 4, a MutableState holding a BridgeConfig for 5 and a
     * Function0 for 6 and 8.
     */
    public final Object primary;
    /**
     * Second captured value: the field text for 0, the selected PlayMode for 1, a GameRepository
     * for 2, the GameFrameState for 4, the config sink Function1 for 5, a SessionController for 6
     * and a possibly null PlayerProfile for 8.
     */
    public final Object secondary;

    /**
     * Takes primary first; the other constructor takes the same two values in the reverse order.
     * Neither checks the types against what the variant's case casts to, so a mismatch surfaces as
     * a ClassCastException inside invoke.
     */
    public MenuScreenContent(Function1 primary, Object secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        // Node factory handed to createNode whenever a row or column is inserted for the first
        // time.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier modifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot never written; comparing against it
        // detects the first composition of each cached callback or formatter.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Both captured values are read once into locals; each case then casts them to its own
        // types.
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Stays zero throughout; it serves as the forced-execute flag in variant 2.
        int fallback = 0;
        switch (variant) {
            case 0:
                {
                    String text = (String) secondary;
                    Function1 onChange = (Function1) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // Dereferencing scope makes a null scope fail here with NullPointerException;
                    // the scope is not used further in this case.
                    scope.getClass();
                    // The first argument is true unless bits 0x11 of the flags equal 16 (bit 4
                    // set, bit 0 clear); when it is false the composer may skip, and
                    // skipToGroupEnd keeps the output from the last run.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        KeyboardOptions keyboard = Fields.addressKeyboard();
                        long textColor = ColorPalette.TEXT;
                        long accent = ColorPalette.ACCENT;
                        long outline = ColorPalette.OUTLINE;
                        long mutedColor = ColorPalette.TEXT_MUTED;
                        // Text in the text colour; cursor, focused border and label in the accent;
                        // the other field colours stay the theme's.
                        Fields.outlined(text, onChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Fields.FIELD_TEXT_STYLE,
                                keyboard, textColor, accent, outline, mutedColor, composer, 0);
                    } else {
                        // Skipping leaves the field as last composed, so onChange and text from
                        // this call are not applied.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Function1 onSelect = (Function1) primary;
                    PlayMode selected = (PlayMode) secondary;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // When bits 1 and 2 carry nothing about the scope, the composer is asked: 4
                    // marks the scope as changed, 2 as the same as last time.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // Mask 0x13 reads bits 0, 1 and 4; with an unchanged scope (2) and bit 4 set,
                    // 16 | 2 = 18 makes the first argument false and allows skipping.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The row fills the column's width and takes its leftover height through
                        // weight 1 with fill true, so the cards below can stretch to that height.
                        Modifier rowModifier = scope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, true);
                        MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(18.0F),
                                Alignment.Companion.getTop(), composer, 6);
                        // The long composite key is folded to an int with Long.hashCode before it
                        // is stored on the node.
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        // Composition locals and the materialized modifier are captured before the
                        // node opens, so they reflect the surrounding scope.
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // Opens the row node: a new node on first insertion, the existing one
                        // otherwise; the endNode at the end of this branch closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition locals, key hash and modifier are applied in
                        // this order, the same sequence every node setup in this class follows.
                        ComposeUpdater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Integer keyValue = compositeKey;
                        ComposeUpdater.set(composer, keyValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        // The deactivated-node step runs between the key hash and the modifier,
                        // matching the other node setups.
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Each card's action has its own remembered slot and is rebuilt only when
                        // onSelect changes. The four changed/rememberedValue pairs must keep this
                        // order between compositions, because slots are read by position.
                        boolean soloChanged = composer.changed(onSelect);
                        Object soloAction = composer.rememberedValue();
                        if (soloChanged || soloAction == empty) {
                            // The second OptionAction argument differs per card: 1 solo, 2
                            // defence, 3 host, 4 join; what each code does is decided inside
                            // OptionAction.
                            soloAction = new OptionAction(onSelect, 1);
                            composer.updateRememberedValue(soloAction);
                        }
                        Function0 onSolo = (Function0) soloAction;
                        // Equal weights of 1 split the row's width into four equal cards, and
                        // fillMaxHeight stretches each to the row's height.
                        Modifier cardWidth = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                        Modifier stretch = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
                        Modifier soloModifier = cardWidth.then(stretch);
                        // Only the card matching the selected mode is drawn as selected; a null
                        // mode leaves all four unselected.
                        boolean soloSelected = selected == PlayMode.SOLO;
                        // The solo card passes 0L as its tint, while the other three pass a
                        // palette colour.
                        UiComponents.showDetailCard("Single player", "You against the CPU.", IconKind.CPU, onSolo,
                                soloModifier, soloSelected, false, null, 0L, composer, 438, 448);
                        boolean defenseChanged = composer.changed(onSelect);
                        Object defenseAction = composer.rememberedValue();
                        if (defenseChanged || defenseAction == empty) {
                            defenseAction = new OptionAction(onSelect, 2);
                            composer.updateRememberedValue(defenseAction);
                        }
                        Function0 onDefense = (Function0) defenseAction;
                        Modifier defenseModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true).then(stretch);
                        boolean defenseSelected = selected == PlayMode.DEFENSE;
                        long defenseTint = ColorPalette.HIGHLIGHT;
                        UiComponents.showDetailCard("Tower defence", "Build towers, shape the path, protect your base.",
                                IconKind.MAP, onDefense, defenseModifier, defenseSelected, false, null, defenseTint,
                                composer, 438, 192);
                        boolean hostChanged = composer.changed(onSelect);
                        Object hostAction = composer.rememberedValue();
                        if (hostChanged || hostAction == empty) {
                            hostAction = new OptionAction(onSelect, 3);
                            composer.updateRememberedValue(hostAction);
                        }
                        Function0 onHost = (Function0) hostAction;
                        Modifier hostModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true).then(stretch);
                        boolean hostSelected = selected == PlayMode.HOST;
                        long hostTint = ColorPalette.HIGHLIGHT_ALT;
                        UiComponents.showDetailCard("Host 2 player",
                                "Open a game on this Wi-Fi for a friend's phone to join.", IconKind.HOST, onHost,
                                hostModifier, hostSelected, false, null, hostTint, composer, 438, 192);
                        boolean joinChanged = composer.changed(onSelect);
                        Object joinAction = composer.rememberedValue();
                        if (joinChanged || joinAction == empty) {
                            joinAction = new OptionAction(onSelect, 4);
                            composer.updateRememberedValue(joinAction);
                        }
                        Function0 onJoin = (Function0) joinAction;
                        Modifier joinModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true).then(stretch);
                        boolean joinSelected = selected == PlayMode.JOIN;
                        long joinTint = ColorPalette.ACCENT;
                        UiComponents.showDetailCard("Join 2 player", "Find a game hosted on this Wi-Fi and join it.",
                                IconKind.JOIN, onJoin, joinModifier, joinSelected, false, null, joinTint, composer, 438,
                                192);
                        // Closes the row node opened above; the four cards are its only children.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Here primary is the navigation stack and secondary the repository handed to
                    // the map designer.
                    GameRepository repository = (GameRepository) secondary;
                    SnapshotStateList navController = (SnapshotStateList) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // With fallback at zero, this reduces to the same check the other single-scope
                    // variants use.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : fallback != 0, changed & 1)) {
                        Object readyAction = composer.rememberedValue();
                        // Built once with no change check: it goes back on the navigation stack.
                        if (readyAction == empty) {
                            readyAction = new BackProvider(navController, 6);
                            composer.updateRememberedValue(readyAction);
                        }
                        // The designer receives the repository and the cached back action and owns
                        // everything it draws.
                        MapDesigner.MapDesignerScreen(repository, (Function0) readyAction, composer, 440);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    GameFrameState state = (GameFrameState) secondary;
                    SessionController controller = (SessionController) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // IntRange(0, 10) is inclusive, so eleven levels, 0 through 10, are
                        // listed.
                        IntRange span = new IntRange(0, 10);
                        // Capacity is only a starting size; the list grows as needed to hold its
                        // eleven pairs.
                        int capacity = CollectionsKt.collectionSizeOrDefault(span, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        IntIterator spanIterator = span.iterator();
                        while (spanIterator.hasNext()) {
                            int index = spanIterator.nextInt();
                            Integer boxedIndex = index;
                            // getOrNull returns null past the end of AiProfiles.labels, so an
                            // index without a label shows as its number. If labels held five
                            // entries, index 7 would show as 7.
                            String label = (String) CollectionsKt.getOrNull(AiProfiles.labels, index);
                            if (label == null) {
                                label = String.valueOf(index);
                            }
                            list.add(new Pair(boxedIndex, label));
                        }
                        // The current difficulty from the frame state is passed as the selected
                        // key among the Integer keys of the pairs.
                        Integer selectedIndex = state.difficulty;
                        // changedInstance compares by identity, so a new controller object
                        // rebuilds the pick listener, while the same object reuses the cached one.
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onPick = composer.rememberedValue();
                        if (controllerChanged || onPick == empty) {
                            onPick = new ControllerListener(controller, 1);
                            composer.updateRememberedValue(onPick);
                        }
                        UiComponents.showSelectableItem(null, list, selectedIndex, (Function1) onPick, null, false, null,
                                composer, 6, 112);
                        // This variant returns inside the run branch; the skip path below is
                        // reached only when shouldExecute returns false.
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 5:
                {
                    Function1 sink = (Function1) secondary;
                    MutableState config = (MutableState) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Reading config.getValue() during composition ties this section to the
                        // state, so a new BridgeConfig value recomposes it.
                        double sensitivity = ((BridgeConfig) config.getValue()).positionGain;
                        // The label formatters take no inputs, so each is created once and reused
                        // for as long as its slot lives.
                        Object sensitivityFormat = composer.rememberedValue();
                        if (sensitivityFormat == empty) {
                            sensitivityFormat = new OpcodeFormatter(20);
                            composer.updateRememberedValue(sensitivityFormat);
                        }
                        Function1 sensitivityLabel = (Function1) sensitivityFormat;
                        boolean sinkChanged = composer.changedInstance(sink);
                        Object onSensitivity = composer.rememberedValue();
                        if (sinkChanged || onSensitivity == empty) {
                            // Keyed only on sink, with config captured at creation. Code 0 goes
                            // with the sensitivity bar, 1 with smoothing and 2 with invert.
                            onSensitivity = new ConfigUpdate(config, sink, 0);
                            composer.updateRememberedValue(onSensitivity);
                        }
                        // Sensitivity is shown with bounds 0.5 and 2.5 and a hint line under the
                        // bar.
                        UiComponents.showProgressBar("Sensitivity", sensitivity, 0.5, 2.5, sensitivityLabel,
                                (Function1) onSensitivity, "Higher needs less walking", 0, false, composer, 1600902,
                                384);
                        // Each setting re-reads the state value rather than reusing one snapshot,
                        // so every bar shows the config as it stands at that read.
                        double smoothing = ((BridgeConfig) config.getValue()).smoothingTauSeconds;
                        Object smoothingFormat = composer.rememberedValue();
                        if (smoothingFormat == empty) {
                            smoothingFormat = new OpcodeFormatter(21);
                            composer.updateRememberedValue(smoothingFormat);
                        }
                        Function1 smoothingLabel = (Function1) smoothingFormat;
                        // A separate changedInstance check for each action keeps one remembered
                        // slot per callback, even though all three compare the same sink.
                        boolean sinkChangedForSmoothing = composer.changedInstance(sink);
                        Object onSmoothing = composer.rememberedValue();
                        if (sinkChangedForSmoothing || onSmoothing == empty) {
                            onSmoothing = new ConfigUpdate(config, sink, 1);
                            composer.updateRememberedValue(onSmoothing);
                        }
                        // Smoothing is shown with bounds 0 and 0.15 and no hint line (null).
                        UiComponents.showProgressBar("Smoothing", smoothing, 0.0, 0.15, smoothingLabel,
                                (Function1) onSmoothing, null, 0, false, composer, 28038, 448);
                        // Invert is a plain on/off setting read from the same config value and
                        // updated through action code 2.
                        boolean invert = ((BridgeConfig) config.getValue()).invert;
                        boolean sinkChangedForInvert = composer.changedInstance(sink);
                        Object onInvert = composer.rememberedValue();
                        if (sinkChangedForInvert || onInvert == empty) {
                            onInvert = new ConfigUpdate(config, sink, 2);
                            composer.updateRememberedValue(onInvert);
                        }
                        UiComponents.showSettingsGroup("Invert direction", invert, (Function1) onInvert, null, false,
                                composer, 6, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // primary is the recalibrate callback, passed on as given; secondary is the
                    // controller that the recenter action wraps.
                    SessionController controller = (SessionController) secondary;
                    Function0 onRecalibrate = (Function0) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Row with spacing 10 holding the two buttons; its modifier is the bare
                        // Modifier, with no size constraints.
                        MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(10.0F),
                                Alignment.Companion.getTop(), composer, 6);
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Integer keyValue = compositeKey;
                        ComposeUpdater.set(composer, keyValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onRecenter = composer.rememberedValue();
                        if (controllerChanged || onRecenter == empty) {
                            // ActionRunner with code 9 and the controller is rebuilt only when the
                            // controller instance changes.
                            onRecenter = new ActionRunner(controller, 9);
                            composer.updateRememberedValue(onRecenter);
                        }
                        UiComponents.showIconLabel("Recenter here", (Function0) onRecenter, null, false,
                                IconKind.CALIBRATE, 0L, composer, 24582, 44);
                        // Recalibrate is not cached here because onRecalibrate already arrives as
                        // a Function0, so it goes to the button unchanged.
                        UiComponents.showIconLabel("Recalibrate", onRecalibrate, null, false, null, 0L, composer, 6, 60);
                        // The row closes before the hint, so the hint is laid out by the parent
                        // scope after the row, not inside it.
                        composer.endNode();
                        UiComponents.showTitledIcon("Recenter: stand at your middle point and hold still.", 0L, null, composer,
                                6, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    PlayerProfile profile = (PlayerProfile) secondary;
                    Function0 onPlayers = (Function0) primary;
                    Object scope = first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The outer row centres its children vertically and starts them at the
                        // leading edge.
                        Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerAlignment, composer,
                                48);
                        // The same node recipe as the other variants; the setters are kept in
                        // locals so the nested column can reuse them.
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeUpdater.set(composer, rowPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeUpdater.set(composer, rowLocals, setLocals);
                        Integer rowKeyValue = rowKey;
                        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeUpdater.set(composer, rowKeyValue, setKey);
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeUpdater.set(composer, rowModifier, setModifier);
                        // Replace groups with distinct keys give the avatar and no-avatar branches
                        // separate slots, so switching between a profile and null swaps content
                        // cleanly. Both paths end at the shared endReplaceGroup.
                        if (profile != null) {
                            composer.startReplaceGroup(-123233098);
                            // Avatar at size 44, clipped to a shape rounded by 12, followed by a
                            // gap 14 wide before the text.
                            Avatars.PlayerAvatar(profile, 44, ClipKt.clip(modifier, Shapes.rounded(12.0F)), composer,
                                    48, 0);
                            SpacerKt.Spacer(Sizes.width(modifier, 14.0F), composer, 0);
                        } else {
                            composer.startReplaceGroup(-123137959);
                        }
                        composer.endReplaceGroup();
                        // Weight 1 with fill lets the text column take all the width left over
                        // after the avatar and the Players button.
                        Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                Alignment.Companion.getStart(), composer, 0);
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The column reuses the setters fetched for the row; only the policy,
                        // locals, key and modifier values differ.
                        ComposeUpdater.set(composer, columnPolicy, setPolicy);
                        ComposeUpdater.set(composer, columnLocals, setLocals);
                        ComposeUpdater.set(composer, columnKey, setKey);
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeUpdater.set(composer, columnModifier, setModifier);
                        String title;
                        // Falls back to the placeholder when there is no profile or its name is
                        // null.
                        if (profile == null || (title = profile.name) == null) {
                            title = "No player selected";
                        }
                        Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 1597440, 0, 262058);
                        String subtitle;
                        if (profile != null) {
                            PlayerStats stats = profile.stats;
                            // For 12 games, 5 wins and best wave 8 this yields "12 games · 5 wins
                            // · best wave 8".
                            subtitle = stats.gamesPlayed + " games \u00b7 " + stats.wins + " wins \u00b7 best wave "
                                    + stats.bestWave;
                        } else {
                            // With no profile, the subtitle describes what the Players screen lets
                            // the user set up.
                            subtitle = "Your colours, paddle style and avatar";
                        }
                        Texts.text(subtitle, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24576, 0, 262122);
                        // The first endNode closes the text column; the Players button then joins
                        // the outer row, which the second endNode closes.
                        composer.endNode();
                        UiComponents.showIconLabel("Players", onPlayers, null, false, IconKind.PLAYER, 0L, composer,
                                24582, 44);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Any value without a case, such as 3 or 7, ends here.
                throw new IllegalStateException("unknown variant " + variant);
        }
    }

    /**
     * Same fields with the arguments swapped: secondary comes first and primary second, so callers
     * must pass them in this order for the case's casts to hold.
     */
    public MenuScreenContent(Object secondary, Object primary, int variant) {
        this.variant = variant;
        this.secondary = secondary;
        this.primary = primary;
    }
}
