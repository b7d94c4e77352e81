/*
 * Composable lobby body. From the resumable label, validation errors, play mode, config, setup and
 * two control flags, it lays out an optional continue card, an optional warning line and a
 * full-width row holding two equally weighted columns. The left column holds game rules: a static
 * note in JOIN mode, otherwise the game settings plus a CPU or Opponent section. The right column
 * holds paddle-response settings and, outside JOIN, an advanced section. Each optional part sits
 * in its own replace group, so switching a branch swaps only that slot.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.model.config.PongConfig;

import java.util.Collection;
import java.util.List;

// Lobby body: the continue-last-game card, the validation notice and the two setup columns.
public final class LobbyContent implements Function3 {

    /**
     * Label of the game that can be continued; null hides the whole continue card.
     */
    public final String label;

    /**
     * Validation messages; when there are any, they are joined into one warning line above the
     * columns.
     */
    public final List errors;

    /**
     * Run by the card's Continue button.
     */
    public final Function0 onContinue;

    /**
     * JOIN replaces the editable rules with a static note and drops the advanced section; SOLO
     * adds CPU opponent settings.
     */
    public final PlayMode mode;

    public final PongConfig config;

    /**
     * Passed unchanged to every settings lambda and to the advanced section.
     */
    public final Function1 displayOptions;

    public final GameSetup setup;

    /**
     * Chooses only the subtitle of the paddle-response section.
     */
    public final boolean calibrated;

    /**
     * Forwarded only to the advanced section.
     */
    public final boolean touchControl;

    /**
     * Parameter names differ from the fields they fill; assignment is by position, so badges
     * becomes errors and expand becomes calibrated.
     */
    public LobbyContent(String name, List badges, Function0 onPlay, PlayMode steps, PongConfig getModel, Function1 field, GameSetup onSave, boolean expand, boolean fill) {
        this.label = name;
        this.errors = badges;
        this.onContinue = onPlay;
        this.mode = steps;
        this.config = getModel;
        this.displayOptions = field;
        this.setup = onSave;
        this.calibrated = expand;
        this.touchControl = fill;
    }

    @Override
    public final Object invoke(Object scope, Object localComposer, Object changed) {
        // Node-update setters are fetched once and reused for every layout node emitted below.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer $composer = (Composer) localComposer;
        int $changed = (Integer) changed;
        // Start alignment shared by the card's text column and both setup columns.
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        // The second argument is the Composer and the third the Integer changed mask; the first is
        // not used. If masking with 0x11 gives 16 and the composer allows it, the whole body is
        // skipped.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            Modifier empty = Modifier.Companion;
            String roomCode = this.label;
            // One node constructor serves every layout node in this body.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Separate replace-group keys for the present and absent card keep the slot table
            // aligned when the label switches between null and non-null.
            if (roomCode != null) {
                $composer.startReplaceGroup(37126559);
                // Card styling: full width, clipped to radius 20, filled with the accent at 10%
                // alpha, outlined with a 1-wide stroke at 60% alpha, then padded by 22 and 14.
                RoundedCornerShape shape = Shapes.rounded(20.0F);
                Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), shape);
                long accent = ColorPalette.ACCENT;
                long cardBackground = ColorValue.withAlpha(0.1F, accent);
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier filled = Backgrounds.background(clipped, cardBackground, rectangle);
                BorderStroke stroke = Borders.stroke(1.0F, ColorValue.withAlpha(0.6F, accent));
                Modifier padded = Paddings.padding(BorderKt.border(filled, stroke, shape), 22.0F, 14.0F);
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                // Card row with its children centred vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, $composer, 48);
                // Each block below emits a layout node: reuse or create it, then apply
                // measure policy, locals, key hash and modifier.
                int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
                Modifier cardModifier = ComposedModifierKt.materializeModifier($composer, padded);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, rowPolicy, setMeasurePolicy);
                ComposeUpdater.set($composer, locals, setLocals);
                ComposeUpdater.set($composer, hashCode, setCompositeKeyHash);
                ComposeUpdater.set($composer, cardModifier, setModifier);
                // Icon tile: a 42 square rounded at 14 and filled with the accent at 18% alpha,
                // with the icon centred by the box policy.
                Modifier iconBackground = Backgrounds.background(ClipKt.clip(Sizes.size(empty, 42.0F), Shapes.rounded(14.0F)), ColorValue.withAlpha(0.18F, accent), rectangle);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int iconHashCode = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap iconLocals = $composer.getCurrentCompositionLocalMap();
                Modifier iconModifier = ComposedModifierKt.materializeModifier($composer, iconBackground);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, boxPolicy, setMeasurePolicy);
                ComposeUpdater.set($composer, iconLocals, setLocals);
                ComposeUpdater.set($composer, iconHashCode, setCompositeKeyHash);
                ComposeUpdater.set($composer, iconModifier, setModifier);
                UiComponents.showIcon(IconKind.CONTINUE, accent, 22.0F, $composer, 390);
                $composer.endNode();
                SpacerKt.Spacer(Sizes.width(empty, 16.0F), $composer, 0);
                // Weight 1 with fill gives the text column the row's leftover width, which pushes
                // the Continue button to the end.
                Modifier weight = RowScopeInstance.INSTANCE.weight(empty, 1.0F, true);
                MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, $composer, 0);
                int textHashCode = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap textLocals = $composer.getCurrentCompositionLocalMap();
                Modifier textModifier = ComposedModifierKt.materializeModifier($composer, weight);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, textPolicy, setMeasurePolicy);
                ComposeUpdater.set($composer, textLocals, setLocals);
                ComposeUpdater.set($composer, textHashCode, setCompositeKeyHash);
                ComposeUpdater.set($composer, textModifier, setModifier);
                // Title in 18 sp semibold, followed by the label in muted 13 sp text.
                Texts.text("Continue last game", null, ColorPalette.TEXT, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                        1597446, 0, 262058);
                Texts.text(roomCode, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                // Each endNode closes the most recently started node, so the closing order must
                // mirror the nesting: text column here, card row after the button.
                $composer.endNode();
                UiComponents.showActionButton("Continue", this.onContinue, null, false, IconKind.PLAY, 0L, $composer, 24582, 44);
                $composer.endNode();
                // The 16-high gap sits inside the card's group, so it disappears together with the
                // card.
                SpacerKt.Spacer(Sizes.height(empty, 16.0F), $composer, 0);
                $composer.endReplaceGroup();
            } else {
                // The empty group for the no-card case keeps the group structure consistent.
                $composer.startReplaceGroup(38076027);
                $composer.endReplaceGroup();
            }
            Collection errors = this.errors;
            // For example, errors [a, b] gives "Fix before continuing: a; b"; a limit of -1 means
            // the list is never truncated.
            if (!errors.isEmpty()) {
                $composer.startReplaceGroup(38115614);
                UiComponents.showTitledIcon("Fix before continuing: ".concat(CollectionsKt.joinToString(errors, "; ", "", "", -1, "...", null)), ColorPalette.WARNING, IconKind.WARNING, $composer,
                        384, 0);
                // The 10-high gap below the warning appears only when the warning shows.
                SpacerKt.Spacer(Sizes.height(empty, 10.0F), $composer, 0);
            } else {
                $composer.startReplaceGroup(38235739);
            }
            // One endReplaceGroup closes whichever group the branch above opened.
            $composer.endReplaceGroup();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Full-width, top-aligned row with 16 between its two columns.
            MeasurePolicy formPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0F), Alignment.Companion.getTop(), $composer, 6);
            int formHashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap formLocals = $composer.getCurrentCompositionLocalMap();
            Modifier formModifier = ComposedModifierKt.materializeModifier($composer, fillWidth);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, formPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, formLocals, setLocals);
            ComposeUpdater.set($composer, formHashCode, setCompositeKeyHash);
            ComposeUpdater.set($composer, formModifier, setModifier);
            // Both columns use weight 1, so they split the row width equally.
            Modifier leftWeight = RowScopeInstance.INSTANCE.weight(empty, 1.0F, true);
            // Items inside each column are spaced 16 apart.
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0F), columnAlignment, $composer, 6);
            int leftHashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocals = $composer.getCurrentCompositionLocalMap();
            Modifier leftModifier = ComposedModifierKt.materializeModifier($composer, leftWeight);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, leftPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, leftLocals, setLocals);
            ComposeUpdater.set($composer, leftHashCode, setCompositeKeyHash);
            ComposeUpdater.set($composer, leftModifier, setModifier);
            PlayMode join = PlayMode.JOIN;
            PlayMode mode = this.mode;
            Function1 displayOptions = this.displayOptions;
            GameSetup setup = this.setup;
            // In JOIN the rules item shows fixed content (StateMachine.JOIN_RULES) and receives no
            // setup callbacks.
            if (mode == join) {
                $composer.startReplaceGroup(2004532054);
                UiComponents.showLockedItem("Game rules", null,
                        "Mode, map, points, power-ups and mods come from the host's options when you join.", false,
                        null, 0L, StateMachine.JOIN_RULES, $composer, 1573254, 58);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2004907960);
                PongConfig config = this.config;
                // rememberComposableLambda with a fixed key keeps one lambda across
                // recompositions; variant 0 here and variant 1 in the SOLO branch take the same
                // config, displayOptions and setup and differ only in that int.
                UiComponents.showLockedItem("Game", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(452921941, true, new SettingsContentLambda(config, displayOptions, setup, 0), $composer, 54), $composer,
                        1572870, 62);
                // SOLO adds editable CPU opponent settings; any other non-JOIN mode shows a static
                // Opponent item instead.
                if (mode == PlayMode.SOLO) {
                    $composer.startReplaceGroup(2005692818);
                    UiComponents.showLockedItem("CPU opponent", null, null, false, null, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(866311258, true, new SettingsContentLambda(config, displayOptions, setup, 1), $composer, 54), $composer,
                            1572870, 58);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(2006691018);
                    UiComponents.showLockedItem("Opponent", null, null, false, null, 0L, StateMachine.HOST_OPPONENT, $composer, 1572870, 62);
                    $composer.endReplaceGroup();
                }
                // Closes the outer non-JOIN group after the nested opponent group.
                $composer.endReplaceGroup();
            }
            // Ends the left column node.
            $composer.endNode();
            Modifier rightWeight = RowScopeInstance.INSTANCE.weight(empty, 1.0F, true);
            MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0F), columnAlignment, $composer, 6);
            int rightHashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rightModifier = ComposedModifierKt.materializeModifier($composer, rightWeight);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, rightPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, rightLocals, setLocals);
            ComposeUpdater.set($composer, rightHashCode, setCompositeKeyHash);
            ComposeUpdater.set($composer, rightModifier, setModifier);
            // Only the subtitle depends on calibrated; the content lambda receives the same
            // displayOptions and setup as the other sections.
            UiComponents.showLockedItem("Your paddle response", null,
                    calibrated ? "Tuned to your calibration" : "Touch control is on; these apply when you walk", false, null, 0L,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(762150178, true, new BridgeSettingsContent(1, displayOptions, setup), $composer, 54), $composer, 1572870, 58);
            // The advanced section appears only outside JOIN; JOIN gets an empty group under its
            // own key.
            if (mode != join) {
                $composer.startReplaceGroup(1209710400);
                PointerEventHelpers.advancedSection(setup, this.touchControl, displayOptions, $composer, 392);
            } else {
                $composer.startReplaceGroup(-1153642900);
            }
            $composer.endReplaceGroup();
            // Closes the right column, and the next call closes the two-column row.
            $composer.endNode();
            $composer.endNode();
        } else {
            // Reached when inputs are unchanged and the composer allows skipping, so nothing is
            // re-emitted.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
