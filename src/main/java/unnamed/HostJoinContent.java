/*
 * Lays out the join screen as a row of two weighted columns inside a Compose composition. The left
 * column shows a searching title, a hint when no peers are listed, and a lazy list of discovered
 * hosts. The right column shows the join-by-address form and, when present, the join error. Each
 * node is created on first composition and reused afterwards, using the same UI node setters, and
 * each is closed by endNode in reverse order. The six Object fields carry the constructor's
 * arguments into invoke, which casts them back by position.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

// kind 0 draws the host discovery list with the join-by-address form.
public final class HostJoinContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 comes from the list constructor.
     */
    public final int kind;
    /**
     * Holds the list of discovered peers shown in the lazy column.
     */
    public final Object first;
    /**
     * Holds the currently chosen FoundHost, or null.
     */
    public final Object second;
    /**
     * Holds the callback handed to the peer list items.
     */
    public final Object third;
    /**
     * Holds the callback passed with advertiseHint into the address form content.
     */
    public final Object fourth;
    /**
     * Holds the join error text; null hides the error line.
     */
    public final Object fifth;
    /**
     * Holds the hint text shown under the join-by-address form.
     */
    public final Object sixth;

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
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
                    Function1 tryConnect = (Function1) third;
                    String joinError = (String) fifth;
                    String advertiseHint = (String) sixth;
                    Function1 setDiscovery = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip test as the other composable lambdas: the body runs unless the
                    // changed bits say nothing changed.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // Children of the row are laid out left to right with 20 dp between them
                        // and aligned to the top.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(20.0F),
                                Alignment.Companion.getTop(), composer, 6);
                        // The composite key hash is a long; Long.hashCode folds it to an int by
                        // XOR-ing its high and low halves before it is stored on the node.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // On first composition a new node is created. On recomposition the
                        // existing node at this slot is reused, and the setters below update it
                        // only where values changed.
                        if (inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeUpdater.set(composer, locals, setLocals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeUpdater.set(composer, keyHashValue, setKeyHash);
                        // Only the outer row node runs this reconcile step before its modifier is
                        // set; the two column nodes go straight to their modifier.
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeUpdater.set(composer, rowModifier, setModifier);
                        Modifier base = Modifier.Companion;
                        // Weights 1.3 and 1.0 split the row. For example, 1000 dp minus the 20 dp
                        // gap leaves 980, so the list gets about 980 × 1.3 / 2.3 ≈ 554 dp and the
                        // form about 426 dp.
                        Modifier listModifier = RowScopeInstance.INSTANCE.weight(base, 1.3F, true).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int listKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                        Modifier listNodeModifier = ComposedModifierKt.materializeModifier(composer, listModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, listPolicy, setMeasurePolicy);
                        ComposeUpdater.set(composer, listLocals, setLocals);
                        ComposeUpdater.set(composer, listKeyHash, setKeyHash);
                        ComposeUpdater.set(composer, listNodeModifier, setModifier);
                        UiComponents.showTitledIcon("Searching for hosts\u2026", 0L, IconKind.HOST, composer, 384, 2);
                        SpacerKt.Spacer(Sizes.height(base, 10.0F), composer, 0);
                        if (peers.isEmpty()) {
                            // Each branch opens a replace group with its own key, so switching
                            // between an empty and a non-empty list swaps the hint cleanly. Both
                            // branches close at the shared endReplaceGroup.
                            composer.startReplaceGroup(-1484554975);
                            Texts.text("No games found yet. Ask the host to open Host 2 player, or type their address.",
                                    null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 24582, 0, 262122);
                        } else {
                            composer.startReplaceGroup(1223553275);
                        }
                        composer.endReplaceGroup();
                        Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(10.0F);
                        // The list content lambda is rebuilt when the peers instance, the chosen
                        // host or the connect callback changes; otherwise the remembered one is
                        // reused.
                        boolean invalid = composer.changedInstance(peers) | composer.changed(chosen)
                                | composer.changed(tryConnect);
                        Object listContent = composer.rememberedValue();
                        if (invalid || listContent == empty) {
                            listContent = new ScopedLambda(peers, chosen, tryConnect, 18);
                            composer.updateRememberedValue(listContent);
                        }
                        // The peer list scrolls inside the left column with 10 dp between items.
                        LazyDslKt.LazyColumn(null, null, null, false, spacing, null, null, false, null, (Function1) listContent,
                                composer, 24576, 495);
                        // Closes the left column node so the form column is created as the row's
                        // second child.
                        composer.endNode();
                        Modifier formModifier = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
                        MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int formKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
                        Modifier formNodeModifier = ComposedModifierKt.materializeModifier(composer, formModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, formPolicy, setMeasurePolicy);
                        ComposeUpdater.set(composer, formLocals, setLocals);
                        ComposeUpdater.set(composer, formKeyHash, setKeyHash);
                        ComposeUpdater.set(composer, formNodeModifier, setModifier);
                        // rememberComposableLambda with a fixed key keeps one lambda instance
                        // across recompositions and refreshes its captured hint and setter.
                        UiComponents.showLockedItem("Join by address", null, "Shown on the host's screen while it waits", false,
                                null, 0L,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1028147950, true, new MenuScreenContent(advertiseHint, setDiscovery, 0),
                                        composer, 54),
                                composer, 1573254, 58);
                        // The spacer and warning appear only while joinError is non-null; a null
                        // error produces just an empty replace group.
                        if (joinError != null) {
                            composer.startReplaceGroup(-731388009);
                            SpacerKt.Spacer(Sizes.height(base, 12.0F), composer, 0);
                            UiComponents.showTitledIcon(joinError, ColorPalette.WARNING, IconKind.WARNING, composer, 384, 0);
                        } else {
                            composer.startReplaceGroup(-731314012);
                        }
                        composer.endReplaceGroup();
                        // The first endNode closes the form column and the second closes the row,
                        // matching the two startReusableNode calls still open.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Any kind other than 0 fails fast with the offending value in the message.
                throw new IllegalStateException("HostJoinContent kind " + kind);
        }
    }

    /**
     * The parameter order is first, second, third, fifth, sixth, fourth, so the setter callback
     * comes last even though it is stored in fourth.
     */
    public HostJoinContent(List first, FoundHost second, Function1 third, String fifth, String sixth,
            Function1 fourth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }
}
