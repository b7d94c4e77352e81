package unnamed;

import kotlin.jvm.functions.Function0;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torledex.model.config.BridgeConfig;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.util.ArrayList;
import java.util.Iterator;

// Shared body for several composable lambdas; the variant picks which one runs.
public final class MenuScreenContent implements TriFunction {
    /**
     * Selects which branch of invoke runs; values 0 to 9 have their own case and any other value
     * falls to the pointer-input branch.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * Constructor taking a function as primary; the second constructor below takes its arguments
     * in the opposite order, so check which one a call site uses.
     */
    public MenuScreenContent(UnaryFunction primary, Object secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        NodeFactory nodeFactory = UiNode.NODE_FACTORY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        SentinelValue empty = EmptySentinel.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Stays zero throughout; it serves as the default font style in variant 9 and as the
        // forced-execute flag in variant 2.
        int fallback = 0;
        switch (variant) {
            case 0:
                {
                    String text = (String) secondary;
                    UnaryFunction onChange = (UnaryFunction) primary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // Skips the body only when bit 0 is clear and bits 0x11 equal 16; for example
                    // changed = 16 skips, while changed = 17 or 0 runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        KeyboardSpec keyboard = new KeyboardSpec(123);
                        long textColor = ColorPalette.TEXT;
                        long accent = ColorPalette.ACCENT;
                        long outline = ColorPalette.OUTLINE;
                        long mutedColor = ColorPalette.TEXT_MUTED;
                        long none = BaseColors.NONE;
                        FieldColors colors = UiDefaults.fieldColors((ThemeColors) composer.consume(ThemeLocals.COLORS), composer)
                                .colors(textColor, textColor, none, none, none, none, none, none, accent, none, null, accent,
                                outline, none, none, none, none, none, none, none, none, none, none, accent, mutedColor, none,
                                none, none, none, none, none, none, none, none, none, none, none, none, none, none, none, none,
                                none);
                        UiKit.textField(text, onChange, LayoutModifiers.FILL, false, null, CommonValues.FIELD_TEXT_STYLE,
                                null, keyboard, null, true, 0, 0, null, colors, composer, 1573248, 12779520, 4030392);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    UnaryFunction onSelect = (UnaryFunction) primary;
                    PlayMode selected = (PlayMode) secondary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // When the low two bits are unset, the caller gave no change info for scope,
                    // so it is computed here; 4 means changed and 2 means unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // This mask includes bit 2 because scope stability was folded in above; the
                    // body is skipped only when bits 0x13 equal 18.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Weight 1.0 makes this row take all the spare space in the parent scope.
                        UiModifier rowModifier = Scope.weighted(scope, LayoutModifiers.FILL, 1.0F);
                        AlignSpec alignment = new AlignSpec(0);
                        PolicyHolder policy = Measurer.remember(new SpacedArrangement(18.0F, alignment),
                                UiDefaults.ROW_ALIGNMENT, composer, 6);
                        // The node's composite key is the hash of the 64-bit key hash, folded to
                        // an int.
                        int compositeKey = Long.hashCode(composer.compositeKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, rowModifier);
                        UiNodeInfo.INSTANCE.getClass();
                        composer.startNode();
                        // The node is created only on first insertion; on recomposition the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(UiDefaults.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdates.set(UiDefaults.SET_LOCALS, composer, locals);
                        Integer keyValue = compositeKey;
                        NodeUpdates.set(UiDefaults.SET_COMPOSITE_KEY, composer, keyValue);
                        // Commit must come after the policy, locals and key are set and before the
                        // modifier; keep this order.
                        NodeUpdates.commit(composer);
                        NodeUpdates.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        // Each card's action is remembered in its own slot, so the four blocks
                        // below must stay in this order or the slots mix up.
                        boolean soloChanged = composer.changed(onSelect);
                        Object soloAction = composer.rememberedValue();
                        if (soloChanged || soloAction == empty) {
                            // Argument 1 tells OptionAction which choice to report; the cards
                            // below use 2, 3 and 4.
                            soloAction = new OptionAction(onSelect, 1);
                            composer.updateRememberedValue(soloAction);
                        }
                        Function0 onSolo = (Function0) soloAction;
                        UiModifier cardWidth = SizeModifiers.sized(modifier, 1.0F);
                        FillElement stretch = LayoutModifiers.STRETCH;
                        UiModifier soloModifier = cardWidth.combineWith(stretch);
                        boolean soloSelected = selected == PlayMode.SOLO;
                        UiComponents.showDetailCard("Single player", "You against the CPU.", IconType.CPU, onSolo,
                                soloModifier, soloSelected, false, null, 0L, composer, 438, 448);
                        boolean defenseChanged = composer.changed(onSelect);
                        Object defenseAction = composer.rememberedValue();
                        if (defenseChanged || defenseAction == empty) {
                            defenseAction = new OptionAction(onSelect, 2);
                            composer.updateRememberedValue(defenseAction);
                        }
                        Function0 onDefense = (Function0) defenseAction;
                        UiModifier defenseModifier = SizeModifiers.sized(modifier, 1.0F).combineWith(stretch);
                        boolean defenseSelected = selected == PlayMode.DEFENSE;
                        long defenseTint = ColorPalette.HIGHLIGHT;
                        UiComponents.showDetailCard("Tower defence", "Build towers, shape the path, protect your base.",
                                IconType.MAP, onDefense, defenseModifier, defenseSelected, false, null, defenseTint,
                                composer, 438, 192);
                        boolean hostChanged = composer.changed(onSelect);
                        Object hostAction = composer.rememberedValue();
                        if (hostChanged || hostAction == empty) {
                            hostAction = new OptionAction(onSelect, 3);
                            composer.updateRememberedValue(hostAction);
                        }
                        Function0 onHost = (Function0) hostAction;
                        UiModifier hostModifier = SizeModifiers.sized(modifier, 1.0F).combineWith(stretch);
                        boolean hostSelected = selected == PlayMode.HOST;
                        long hostTint = ColorPalette.HIGHLIGHT_ALT;
                        UiComponents.showDetailCard("Host 2 player",
                                "Open a game on this Wi-Fi for a friend's phone to join.", IconType.HOST, onHost,
                                hostModifier, hostSelected, false, null, hostTint, composer, 438, 192);
                        boolean joinChanged = composer.changed(onSelect);
                        Object joinAction = composer.rememberedValue();
                        if (joinChanged || joinAction == empty) {
                            joinAction = new OptionAction(onSelect, 4);
                            composer.updateRememberedValue(joinAction);
                        }
                        Function0 onJoin = (Function0) joinAction;
                        UiModifier joinModifier = SizeModifiers.sized(modifier, 1.0F).combineWith(stretch);
                        boolean joinSelected = selected == PlayMode.JOIN;
                        long joinTint = ColorPalette.ACCENT;
                        UiComponents.showDetailCard("Join 2 player", "Find a game hosted on this Wi-Fi and join it.",
                                IconType.JOIN, onJoin, joinModifier, joinSelected, false, null, joinTint, composer, 438,
                                192);
                        // Closes the row node opened by startNode above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    MapDesignerState designerState = (MapDesignerState) secondary;
                    SessionController session = (SessionController) primary;
                    ContainerScope scope = (ContainerScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // The fallback is always zero, so this behaves like the plain skip check.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback != 0)) {
                        Object readyAction = composer.rememberedValue();
                        // Built once with no change check, so a later change in session is not
                        // picked up by this action.
                        if (readyAction == empty) {
                            readyAction = new ReadyAction(session, 6);
                            composer.updateRememberedValue(readyAction);
                        }
                        MapDesigner.MapDesignerScreen(designerState, (Function0) readyAction, composer, 440);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UnaryFunction content = (UnaryFunction) primary;
                    ContextMenuColors colors = (ContextMenuColors) secondary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ContextMenuContent();
                            composer.updateRememberedValue(remembered);
                        }
                        ContextMenuContent menuContent = (ContextMenuContent) remembered;
                        // Items are cleared before content runs each time, so the remembered menu
                        // holds only this pass's entries and never accumulates duplicates.
                        menuContent.items.clear();
                        content.invoke(menuContent);
                        menuContent.render(colors, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    GameFrameState state = (GameFrameState) secondary;
                    GameScreenController controller = (GameScreenController) primary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Builds index/label pairs for 0 through 10 inclusive; an index with no
                        // entry in ChoiceLabels.VALUES uses its number as its label, for example
                        // "7".
                        NumberSpan span = new ClosedNumberSpan(0, 10, 1);
                        // Falls back to 10 as the initial capacity when the span's size is not
                        // known.
                        int capacity = CollectionUtils.sizeOrDefault(span, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        Iterator iterator = span.iterator();
                        while (true) {
                            NumberSpanIterator spanIterator = (NumberSpanIterator) iterator;
                            if (!spanIterator.hasMore) {
                                break;
                            }
                            int index = spanIterator.nextInt();
                            Integer boxedIndex = index;
                            String label = (String) ListUtils.getOrNull(index, ChoiceLabels.VALUES);
                            if (label == null) {
                                label = String.valueOf(index);
                            }
                            list.add(new ValuePair(boxedIndex, label));
                        }
                        Integer selectedIndex = state.selectedIndex;
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onPick = composer.rememberedValue();
                        if (controllerChanged || onPick == empty) {
                            onPick = new ControllerListener(controller, 1);
                            composer.updateRememberedValue(onPick);
                        }
                        UiComponents.showChoiceList(null, list, selectedIndex, (UnaryFunction) onPick, null, false, null,
                                composer, 6, 112);
                        // Returns early, so the skip call below runs only when execution was
                        // skipped.
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 5:
                {
                    SettingsSink sink = (SettingsSink) secondary;
                    StateCell config = (StateCell) primary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        double sensitivity = ((BridgeConfig) config.getValue()).sensitivity;
                        // This formatter is remembered without any key and is built only once.
                        Object sensitivityFormat = composer.rememberedValue();
                        if (sensitivityFormat == empty) {
                            sensitivityFormat = new ValueAction(11);
                            composer.updateRememberedValue(sensitivityFormat);
                        }
                        UnaryFunction sensitivityLabel = (UnaryFunction) sensitivityFormat;
                        // Each setting checks the sink again because each callback has its own
                        // remembered slot, and all three must stay in the same order.
                        boolean sinkChanged = composer.changedInstance(sink);
                        Object onSensitivity = composer.rememberedValue();
                        if (sinkChanged || onSensitivity == empty) {
                            onSensitivity = new ConfigUpdate(config, sink, 0);
                            composer.updateRememberedValue(onSensitivity);
                        }
                        // The sensitivity slider ranges from 0.5 to 2.5.
                        UiComponents.showSlider("Sensitivity", sensitivity, 0.5, 2.5, sensitivityLabel,
                                (UnaryFunction) onSensitivity, "Higher needs less walking", 0, false, composer, 1600902,
                                384);
                        double smoothing = ((BridgeConfig) config.getValue()).smoothing;
                        Object smoothingFormat = composer.rememberedValue();
                        if (smoothingFormat == empty) {
                            smoothingFormat = new ValueAction(12);
                            composer.updateRememberedValue(smoothingFormat);
                        }
                        UnaryFunction smoothingLabel = (UnaryFunction) smoothingFormat;
                        boolean sinkChangedForSmoothing = composer.changedInstance(sink);
                        Object onSmoothing = composer.rememberedValue();
                        if (sinkChangedForSmoothing || onSmoothing == empty) {
                            onSmoothing = new ConfigUpdate(config, sink, 1);
                            composer.updateRememberedValue(onSmoothing);
                        }
                        // The smoothing slider ranges from 0.0 to 0.15.
                        UiComponents.showSlider("Smoothing", smoothing, 0.0, 0.15, smoothingLabel,
                                (UnaryFunction) onSmoothing, null, 0, false, composer, 28038, 448);
                        boolean invert = ((BridgeConfig) config.getValue()).invertDirection;
                        boolean sinkChangedForInvert = composer.changedInstance(sink);
                        Object onInvert = composer.rememberedValue();
                        if (sinkChangedForInvert || onInvert == empty) {
                            onInvert = new ConfigUpdate(config, sink, 2);
                            composer.updateRememberedValue(onInvert);
                        }
                        UiComponents.showToggle("Invert direction", invert, (UnaryFunction) onInvert, null, false,
                                composer, 6, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    GameScreenController controller = (GameScreenController) secondary;
                    Function0 onRecalibrate = (Function0) primary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        AlignSpec alignment = new AlignSpec(0);
                        PolicyHolder policy = Measurer.remember(new SpacedArrangement(10.0F, alignment),
                                UiDefaults.ROW_ALIGNMENT, composer, 6);
                        // Same node setup as in variant 1, but with the empty modifier and 10dp
                        // spacing.
                        int compositeKey = Long.hashCode(composer.compositeKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, modifier);
                        UiNodeInfo.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(UiDefaults.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdates.set(UiDefaults.SET_LOCALS, composer, locals);
                        Integer keyValue = compositeKey;
                        NodeUpdates.set(UiDefaults.SET_COMPOSITE_KEY, composer, keyValue);
                        NodeUpdates.commit(composer);
                        NodeUpdates.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onRecenter = composer.rememberedValue();
                        if (controllerChanged || onRecenter == empty) {
                            onRecenter = new ControllerCommand(controller, 9);
                            composer.updateRememberedValue(onRecenter);
                        }
                        UiComponents.showIconLabel("Recenter here", (Function0) onRecenter, null, false,
                                IconType.CALIBRATE, 0L, composer, 24582, 44);
                        UiComponents.showIconLabel("Recalibrate", onRecalibrate, null, false, null, 0L, composer, 6, 60);
                        // Ends the row before the hint, so the hint is placed outside the two
                        // buttons.
                        composer.endGroup(true);
                        UiComponents.showHint("Recenter: stand at your middle point and hold still.", 0L, null, composer,
                                6, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Function0 target = (Function0) secondary;
                    UnaryFunction buildModifier = (UnaryFunction) primary;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // Returns a modifier instead of unit; the group must be closed by
                    // endGroup(false) before returning.
                    composer.startReplaceableGroup(759876635);
                    Object derived = composer.rememberedValue();
                    if (derived == empty) {
                        // The derived state is created once from the target supplier; a new target
                        // passed on a later call is ignored.
                        derived = DerivedStates.derive(target);
                        composer.updateRememberedValue(derived);
                    }
                    ReadState targetState = (ReadState) derived;
                    Object animated = composer.rememberedValue();
                    if (animated == empty) {
                        // The animation starts at the target's current value, so it does not move
                        // on its first frame.
                        PackedOffset initial = (PackedOffset) targetState.getValue();
                        long packed = initial.packed;
                        ValueConverter converter = OffsetAnimation.CONVERTER;
                        long threshold = OffsetAnimation.THRESHOLD;
                        PackedOffset thresholdValue = new PackedOffset(threshold);
                        animated = new AnimatedValue(initial, converter, thresholdValue, 8);
                        composer.updateRememberedValue(animated);
                    }
                    AnimatedValue animatedValue = (AnimatedValue) animated;
                    boolean animatedChanged = composer.changedInstance(animatedValue);
                    Object task = composer.rememberedValue();
                    if (animatedChanged || task == empty) {
                        task = new EffectTask(targetState, animatedValue, null, 12);
                        composer.updateRememberedValue(task);
                    }
                    // The effect is keyed on unit, so it launches once and survives recomposition.
                    Effects.launched((SuspendBlock) task, composer, unit);
                    AnimationState animationState = animatedValue.state;
                    boolean stateChanged = composer.changed(animationState);
                    Object reader = composer.rememberedValue();
                    if (stateChanged || reader == empty) {
                        reader = new StateReader(animationState, 0);
                        composer.updateRememberedValue(reader);
                    }
                    UiModifier result = (UiModifier) buildModifier.invoke((Function0) reader);
                    composer.endGroup(false);
                    return result;
                }
            case 8:
                {
                    PlayerProfile profile = (PlayerProfile) secondary;
                    Function0 onPlayers = (Function0) primary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        VerticalAlign centerAlignment = UiDefaults.CENTER_ALIGNMENT;
                        PolicyHolder rowPolicy = Measurer.remember(Arrangements.ROW_SPACING, centerAlignment, composer,
                                48);
                        int rowKey = Long.hashCode(composer.compositeKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowModifier = ModifierOps.materialize(composer, modifier);
                        UiNodeInfo.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = UiDefaults.SET_MEASURE_POLICY;
                        NodeUpdates.set(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = UiDefaults.SET_LOCALS;
                        NodeUpdates.set(setLocals, composer, rowLocals);
                        Integer rowKeyValue = rowKey;
                        NodeSetter setKey = UiDefaults.SET_COMPOSITE_KEY;
                        NodeUpdates.set(setKey, composer, rowKeyValue);
                        NodeUpdates.commit(composer);
                        NodeSetter setModifier = UiDefaults.SET_MODIFIER;
                        NodeUpdates.set(setModifier, composer, rowModifier);
                        // Both branches open a replaceable group with a different key so the
                        // avatar and spacer slots are swapped cleanly; the shared endGroup below
                        // closes whichever one opened.
                        if (profile != null) {
                            composer.startReplaceableGroup(-123233098);
                            AvatarViews.avatar(profile, 44, ModifierOps.clip(modifier, Shapes.rounded(12.0F)), composer,
                                    48, 0);
                            Spacers.spacer(composer, LayoutModifiers.width(modifier, 14.0F));
                        } else {
                            composer.startReplaceableGroup(-123137959);
                        }
                        composer.endGroup(false);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicyHolder columnPolicy = ColumnMeasurer.remember(Arrangements.COLUMN_SPACING,
                                UiDefaults.COLUMN_ALIGNMENT, composer, 0);
                        int columnKey = Long.hashCode(composer.compositeKeyHash);
                        LocalsMap columnLocals = composer.currentLocals();
                        UiModifier columnModifier = ModifierOps.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, columnLocals);
                        // Applies the column's key and commits in a single helper, in place of the
                        // separate set and commit used for the row.
                        NodeKeys.applyKey(columnKey, composer, setKey, composer);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        String title;
                        // A profile with a null name shows the same title as having no profile.
                        if (profile == null || (title = profile.name) == null) {
                            title = "No player selected";
                        }
                        TextViews.text(title, null, ColorPalette.TEXT, UiKit.sp(16), TextWeight.STRONG, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 1597440, 0, 262058);
                        String subtitle;
                        if (profile != null) {
                            PlayerStats stats = profile.stats;
                            subtitle = stats.gamesPlayed + " games \u00b7 " + stats.wins + " wins \u00b7 best wave "
                                    + stats.bestWave;
                        } else {
                            subtitle = "Your colours, paddle style and avatar";
                        }
                        TextViews.text(subtitle, null, ColorPalette.TEXT_MUTED, UiKit.sp(12), null, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closes the column; the final endGroup below closes the outer row.
                        composer.endGroup(true);
                        UiComponents.showIconLabel("Players", onPlayers, null, false, IconType.PLAYER, 0L, composer,
                                24582, 44);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Spannable spannable = (Spannable) secondary;
                    SpanFontContext fontContext = (SpanFontContext) primary;
                    SpanStyleInfo style = (SpanStyleInfo) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilySpec family = style.fontFamily;
                    TextWeight styleWeight = style.fontWeight;
                    // Missing style parts fall back: weight to NORMAL, style to 0 and synthesis to
                    // 65535.
                    TextWeight weight = styleWeight == null ? TextWeight.NORMAL : styleWeight;
                    FontStyleSpec fontStyle = style.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.value : fallback;
                    FontSynthesisSpec synthesis = style.fontSynthesis;
                    int synthesisValue = synthesis != null ? synthesis.value : 65535;
                    FontCache cache = (FontCache) fontContext.state;
                    ResolvedFont resolved = ((FontResolver) cache.resolver).resolve(family, weight, styleValue,
                            synthesisValue);
                    Typeface typeface;
                    // A result that is not already a ResolvedFont is pushed onto the cache's
                    // resolve chain, and its result is used as the typeface.
                    if (!(resolved instanceof ResolvedFont)) {
                        ResolveLink previous = cache.resolved;
                        Object result = (cache.resolved = new ResolveLink(resolved, previous)).result;
                        result.getClass();
                        typeface = (Typeface) result;
                    } else {
                        Object value = resolved.value;
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not
                    // take on this typeface.
                    spannable.setSpan(new CustomTypefaceSpan(1, typeface), start, end, 33);
                    return unit;
                }
            default:
                {
                    GestureCallbacks callbacks = (GestureCallbacks) secondary;
                    InteractionKey key = (InteractionKey) primary;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    composer.startReplaceableGroup(-102778667);
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = Effects.rememberScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    ScopeHandle scope = (ScopeHandle) scopeValue;
                    Object cellValue = composer.rememberedValue();
                    if (cellValue == empty) {
                        cellValue = States.mutable(null);
                        composer.updateRememberedValue(cellValue);
                    }
                    StateCell activeState = (StateCell) cellValue;
                    // Wrapping the callbacks lets the handler read the latest ones without being
                    // rebuilt when only the callbacks change.
                    StateCell latestCallbacks = States.rememberUpdated(callbacks, composer);
                    boolean keyChanged = composer.changed(key);
                    Object disposeValue = composer.rememberedValue();
                    if (keyChanged || disposeValue == empty) {
                        disposeValue = new DisposeAction(activeState, key, 4);
                        composer.updateRememberedValue(disposeValue);
                    }
                    // The dispose action is tied to key, so changing the key runs cleanup with the
                    // old state before the new one starts.
                    Effects.disposable(key, (UnaryFunction) disposeValue, composer);
                    // Non-short-circuit | makes sure every changed() call runs, because each one
                    // records its input in a slot.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(key)
                            | composer.changed(latestCallbacks);
                    Object handler = composer.rememberedValue();
                    if (inputsChanged || handler == empty) {
                        handler = new GestureHandler(scope, activeState, key, latestCallbacks);
                        composer.updateRememberedValue(handler);
                    }
                    // The pointer input is attached to the empty modifier, not to base, so the
                    // caller must chain the result itself.
                    UiModifier result = PointerModifiers.pointerInput(modifier, key, (PointerInputEventHandler) handler);
                    composer.endGroup(false);
                    return result;
                }
        }
    }

    /**
     * Same fields as the other constructor, with the first two parameters swapped.
     */
    public MenuScreenContent(Object secondary, Object primary, int variant) {
        this.variant = variant;
        this.secondary = secondary;
        this.primary = primary;
    }
}
