package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.List;

// kind 0 draws the host discovery list with the join-by-address form; any other kind draws the host panel.
public final class HostJoinContent implements ComposeContent {
    /**
     * Selects the branch in invoke: 0 comes from the list constructor, 1 from the host-panel
     * constructor.
     */
    public final int kind;
    /**
     * The six slots are untyped so both branches can share them; invoke casts them back according
     * to kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Host-panel form. Slots hold, in order, host state, key state, target state, task scope,
     * result state and gesture input.
     */
    public HostJoinContent(HostState first, StateHolder second, StateHolder third, TaskScope fourth,
            StateHolder fifth, GestureInput sixth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Fields are copied into locals up front so each branch can cast them to its own types.
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = Composition.EMPTY;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    List peers = (List) first;
                    FoundHost chosen = (FoundHost) second;
                    Converter tryConnect = (Converter) third;
                    String joinError = (String) fifth;
                    String advertiseHint = (String) sixth;
                    Converter setDiscovery = (Converter) fourth;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Bit 0 of changed is passed through, and the lambda only skips when bits 0x11
                    // equal exactly 16; otherwise the whole group is skipped.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.fillWidth;
                        // The outer row spaces its two columns 20 units apart and fills the width.
                        RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(20.0F, new ArrangementAlign(0)),
                                LayoutConstants.rowAlignment, composer, 6);
                        // Each node gets the composer's compound key hash, its current locals and
                        // its materialized modifier, and these must be set after the node is
                        // created or reused.
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier rowModifier = ModifierUtils.materialize(composer, fillWidth);
                        composer.startNode();
                        boolean inserting = composer.inserting;
                        NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
                        if (inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.reuseNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = LayoutConstants.setLocals;
                        NodeUpdater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, keyHashValue);
                        // Commits the policy, locals and key hash before the row's modifier is
                        // applied.
                        NodeUpdater.commit(composer);
                        NodeSetter setModifier = LayoutConstants.setModifier;
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // The host list column takes weight 1.3 against the form column's 1.0, so
                        // it gets about 57% of the row width, since 1.3 / 2.3 is roughly 0.57.
                        UiModifier listModifier = RowWeights.weight(base, 1.3F).then(SizeModifiers.fill);
                        VerticalArrangement top = Arrangements.top;
                        HorizontalAlignment start = LayoutConstants.columnAlignment;
                        ColumnPolicy listPolicy = Columns.measurePolicy(top, start, composer, 0);
                        int listKeyHash = Long.hashCode(composer.compoundKey);
                        LocalsMap listLocals = composer.currentLocals();
                        UiModifier listNodeModifier = ModifierUtils.materialize(composer, listModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
                        NodeUpdater.set(setLocals, composer, listLocals);
                        NodeHelpers.updateKeyHash(listKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, listNodeModifier);
                        UiComponents.statusLine("Searching for hosts\u2026", 0L, StatusIcon.HOST, composer, 384, 2);
                        Spacers.spacer(composer, SizeModifiers.height(base, 10.0F));
                        // Both branches open a group with distinct keys, so the empty-list hint
                        // and its absence keep separate slot identities; the shared endGroup below
                        // closes either one.
                        if (peers.isEmpty()) {
                            composer.startGroup(-1484554975);
                            TextViews.text("No games found yet. Ask the host to open Host 2 player, or type their address.",
                                    null, Palette.mutedText, TextUnits.sp(14), null, null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 24582, 0, 262122);
                        } else {
                            composer.startGroup(1223553275);
                        }
                        composer.endGroup(false);
                        SpacedArrangement spacing = new SpacedArrangement(10.0F, new ArrangementAlign(0));
                        // The list content is rebuilt when the peer list instance, the chosen host
                        // or the connect callback changes. Non-short-circuit | makes sure all
                        // three changed checks run and record their slots.
                        boolean invalid = composer.changedInstance(peers) | composer.changed(chosen)
                                | composer.changed(tryConnect);
                        Object listContent = composer.rememberedValue();
                        // The remembered value equals the empty marker only on first composition.
                        if (invalid || listContent == empty) {
                            listContent = new ListContent(peers, chosen, tryConnect, 18);
                            composer.updateRememberedValue(listContent);
                        }
                        LazyLists.column(null, null, null, spacing, null, null, false, null, (Converter) listContent,
                                composer, 24576, 495);
                        // Closes the list column started above.
                        composer.endGroup(true);
                        UiModifier formModifier = RowWeights.weight(base, 1.0F);
                        ColumnPolicy formPolicy = Columns.measurePolicy(top, start, composer, 0);
                        int formKeyHash = Long.hashCode(composer.compoundKey);
                        LocalsMap formLocals = composer.currentLocals();
                        UiModifier formNodeModifier = ModifierUtils.materialize(composer, formModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, formPolicy);
                        NodeUpdater.set(setLocals, composer, formLocals);
                        NodeHelpers.updateKeyHash(formKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, formNodeModifier);
                        UiComponents.section("Join by address", null, "Shown on the host's screen while it waits", false,
                                null, 0L,
                                Composables.lambda(-1028147950, new AddressFieldContent(advertiseHint, setDiscovery, 0),
                                        composer),
                                composer, 1573254, 58);
                        // An extra 12-unit gap and a warning status line appear only while there
                        // is a join error. The group keys differ, so the layout stays stable when
                        // the error appears or clears.
                        if (joinError != null) {
                            composer.startGroup(-731388009);
                            Spacers.spacer(composer, SizeModifiers.height(base, 12.0F));
                            UiComponents.statusLine(joinError, Palette.warning, StatusIcon.WARNING, composer, 384, 0);
                        } else {
                            composer.startGroup(-731314012);
                        }
                        composer.endGroup(false);
                        // These two endGroup calls close the form column and then the outer row,
                        // in that order.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        // When nothing changed, the previous output is reused.
                        composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    HostState hostState = (HostState) first;
                    StateHolder keyState = (StateHolder) second;
                    StateHolder targetState = (StateHolder) third;
                    TaskScope taskScope = (TaskScope) fourth;
                    StateHolder resultState = (StateHolder) fifth;
                    GestureInput gesture = (GestureInput) sixth;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // The action callback is re-created only when the key state changes. The
                        // other captured holders are not checked, so the first instances stay
                        // captured.
                        boolean invalid = composer.changed(keyState);
                        Object onAction = composer.rememberedValue();
                        if (invalid || onAction == empty) {
                            onAction = new HostCallback(targetState, keyState, resultState, taskScope);
                            composer.updateRememberedValue(onAction);
                        }
                        Converter action = (Converter) onAction;
                        // The done action is remembered once and never invalidated. It keeps the
                        // gesture and scope from first composition.
                        Object onDone = composer.rememberedValue();
                        if (onDone == empty) {
                            onDone = new ScopedAction(gesture, taskScope, 0);
                            composer.updateRememberedValue(onDone);
                        }
                        Function0 done = (Function0) onDone;
                        Screens.hostPanel(hostState, action, done, composer, 392);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }

    /**
     * List form. The fourth argument is the discovery setter, passed last, and it is stored in the
     * fourth slot.
     */
    public HostJoinContent(List first, FoundHost second, Converter third, String fifth, String sixth,
            Converter fourth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }
}
