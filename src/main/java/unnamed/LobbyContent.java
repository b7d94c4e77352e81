package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.PongConfig;

import java.util.Collection;
import java.util.List;

// Lobby body: the continue-last-game card, the validation notice and the two setup columns.
public final class LobbyContent implements ComposeContent {

    public final String label;

    public final List errors;

    public final Function0 onContinue;

    public final PlayMode mode;

    public final PongConfig config;

    public final Converter displayOptions;

    public final GameSetup setup;

    public final boolean calibrated;

    public final boolean touchControl;

    public LobbyContent(String name, List badges, Function0 onPlay, PlayMode steps, PongConfig getModel, Converter field, GameSetup onSave, boolean expand, boolean fill) {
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
        NodeSetter setModifier = UiConstants.setModifier;
        NodeSetter setCompositeKeyHash = UiConstants.setCompositeKeyHash;
        NodeSetter setLocals = UiConstants.setLocals;
        NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
        Composer $composer = (Composer) localComposer;
        int $changed = (Integer) changed;
        HorizontalAlignment columnAlignment = UiConstants.columnAlignment;
        if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            String roomCode = this.label;
            CombinedNode constructor = LayoutNode.constructor;
            // The continue card appears only when a label is present; a null label still opens and
            // closes an empty group so the group structure stays stable across recompositions.
            if (roomCode != null) {
                $composer.startReplaceGroup(37126559);
                RoundedShape shape = Shapes.rounded(20.0F);
                Modifier clipped = Modifiers.clip(Sizing.fillMaxWidth, shape);
                long accent = ColorPalette.accent;
                // Card fill and border both derive from the accent color, at 10% and 60% alpha.
                long cardBackground = Color.withAlpha(0.1F, accent);
                Shape rectangle = ColorUtil.rectangleShape;
                Modifier filled = Backgrounds.background(clipped, cardBackground, rectangle);
                Stroke stroke = ComposeHelpers.border(1.0F, Color.withAlpha(0.6F, accent));
                // The border is applied before the padding, so the 22 by 14 inset sits inside the
                // stroke.
                Modifier padded = Paddings.padding(UiKit.border(filled, stroke.width, stroke.brush, shape), 22.0F, 14.0F);
                VerticalAlignment rowAlignment = UiConstants.rowAlignment;
                RowPolicy rowPolicy = Rows.measurePolicy(ColorUtil.rowArrangement, rowAlignment, $composer, 48);
                // Each block below emits a layout node: reuse or create it, then apply
                // measure policy, locals, key hash and modifier.
                int hashCode = Long.hashCode($composer.compositeKeyHash);
                LocalsMap locals = $composer.currentLocals();
                Modifier cardModifier = Modifiers.materialize($composer, padded);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, rowPolicy);
                Updater.set(setLocals, $composer, locals);
                NodeUpdates.setCompositeKeyHash(hashCode, $composer, setCompositeKeyHash, $composer);
                Updater.set(setModifier, $composer, cardModifier);
                // The 42 dp icon tile is clipped to a 14 dp radius and tinted with 18% accent
                // alpha.
                Modifier iconBackground = Backgrounds.background(Modifiers.clip(Sizing.size(empty, 42.0F), Shapes.rounded(14.0F)), Color.withAlpha(0.18F, accent), rectangle);
                BoxPolicy boxPolicy = Boxes.measurePolicy(UiConstants.boxAlignment, false);
                int iconHashCode = Long.hashCode($composer.compositeKeyHash);
                LocalsMap iconLocals = $composer.currentLocals();
                Modifier iconModifier = Modifiers.materialize($composer, iconBackground);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, boxPolicy);
                Updater.set(setLocals, $composer, iconLocals);
                NodeUpdates.setCompositeKeyHash(iconHashCode, $composer, setCompositeKeyHash, $composer);
                Updater.set(setModifier, $composer, iconModifier);
                UiComponents.icon(ContinueIcon.CONTINUE, accent, 22.0F, $composer, 390);
                // Closes the icon box; each opened node must be ended in reverse order or the node
                // tree goes out of sync.
                $composer.end(true);
                Spacer.show($composer, Sizing.width(empty, 16.0F));
                // The text column takes all width left between the icon and the button.
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnPolicy textPolicy = Columns.measurePolicy(ColorUtil.columnArrangement, columnAlignment, $composer, 0);
                int textHashCode = Long.hashCode($composer.compositeKeyHash);
                LocalsMap textLocals = $composer.currentLocals();
                Modifier textModifier = Modifiers.materialize($composer, weight);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, textPolicy);
                Updater.set(setLocals, $composer, textLocals);
                NodeUpdates.setCompositeKeyHash(textHashCode, $composer, setCompositeKeyHash, $composer);
                Updater.set(setModifier, $composer, textModifier);
                Texts.text("Continue last game", null, ColorPalette.textPrimary, TextUnits.sp(18), FontWeights.titleWeight, null, 0L, 0L, 0, false, 0, 0, null, $composer,
                        1597446, 0, 262058);
                Texts.text(roomCode, null, ColorPalette.textSecondary, TextUnits.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                $composer.end(true);
                UiComponents.button("Continue", this.onContinue, null, false, ContinueIcon.PLAY, 0L, $composer, 24582, 44);
                // Closes the card row; the following end closes the replace group opened for the
                // card.
                $composer.end(true);
                Spacer.show($composer, Sizing.height(empty, 16.0F));
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(38076027);
                $composer.end(false);
            }
            Collection errors = this.errors;
            // An empty list still opens a replace group, so both branches share the single end
            // call after the if.
            if (!errors.isEmpty()) {
                $composer.startReplaceGroup(38115614);
                // Errors are joined with "; ", so two errors read "Fix before continuing: a; b".
                UiComponents.notice("Fix before continuing: ".concat(CollectionsKt.joinToString(errors, "; ", null, null, null, 62)), ColorPalette.warning, ContinueIcon.WARNING, $composer,
                        384, 0);
                Spacer.show($composer, Sizing.height(empty, 10.0F));
            } else {
                $composer.startReplaceGroup(38235739);
            }
            $composer.end(false);
            FillModifier fillWidth = Sizing.fillMaxWidth;
            // Form row: two equally weighted columns spaced 16 dp apart.
            RowPolicy formPolicy = Rows.measurePolicy(new SpacedArrangement(16.0F, new CommonOps(0)), UiConstants.formRowAlignment, $composer, 6);
            int formHashCode = Long.hashCode($composer.compositeKeyHash);
            LocalsMap formLocals = $composer.currentLocals();
            Modifier formModifier = Modifiers.materialize($composer, fillWidth);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, formPolicy);
            Updater.set(setLocals, $composer, formLocals);
            NodeUpdates.setCompositeKeyHash(formHashCode, $composer, setCompositeKeyHash, $composer);
            Updater.set(setModifier, $composer, formModifier);
            Modifier leftWeight = RowContent.weight(empty, 1.0F);
            ColumnPolicy leftPolicy = Columns.measurePolicy(new SpacedArrangement(16.0F, new CommonOps(0)), columnAlignment, $composer, 6);
            int leftHashCode = Long.hashCode($composer.compositeKeyHash);
            LocalsMap leftLocals = $composer.currentLocals();
            Modifier leftModifier = Modifiers.materialize($composer, leftWeight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, leftPolicy);
            Updater.set(setLocals, $composer, leftLocals);
            NodeUpdates.setCompositeKeyHash(leftHashCode, $composer, setCompositeKeyHash, $composer);
            Updater.set(setModifier, $composer, leftModifier);
            PlayMode join = PlayMode.JOIN;
            PlayMode mode = this.mode;
            Converter displayOptions = this.displayOptions;
            GameSetup setup = this.setup;
            // Joining players get a fixed rules text, since the host's options decide the rules;
            // only hosting modes get editable game options.
            if (mode == join) {
                $composer.startReplaceGroup(2004532054);
                UiComponents.section("Game rules", null,
                        "Mode, map, points, power-ups and mods come from the host's options when you join.", false,
                        null, 0L, UiKit.joinRulesBody, $composer, 1573254, 58);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(2004907960);
                PongConfig config = this.config;
                UiComponents.section("Game", null, null, false, null, 0L, ComposeHelpers.composableLambda(452921941, new GameOptionsContent(config, displayOptions, setup, 0), $composer), $composer,
                        1572870, 62);
                // Solo shows CPU opponent options; every other non-join mode shows the shared
                // opponent body.
                if (mode == PlayMode.SOLO) {
                    $composer.startReplaceGroup(2005692818);
                    UiComponents.section("CPU opponent", null, null, false, null, 0L, ComposeHelpers.composableLambda(866311258, new GameOptionsContent(config, displayOptions, setup, 1), $composer), $composer,
                            1572870, 58);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(2006691018);
                    UiComponents.section("Opponent", null, null, false, null, 0L, UiKit.opponentBody, $composer, 1572870, 62);
                    $composer.end(false);
                }
                $composer.end(false);
            }
            // Closes the left column node before the right column is opened.
            $composer.end(true);
            Modifier rightWeight = RowContent.weight(empty, 1.0F);
            ColumnPolicy rightPolicy = Columns.measurePolicy(new SpacedArrangement(16.0F, new CommonOps(0)), columnAlignment, $composer, 6);
            int rightHashCode = Long.hashCode($composer.compositeKeyHash);
            LocalsMap rightLocals = $composer.currentLocals();
            Modifier rightModifier = Modifiers.materialize($composer, rightWeight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, rightPolicy);
            Updater.set(setLocals, $composer, rightLocals);
            NodeUpdates.setCompositeKeyHash(rightHashCode, $composer, setCompositeKeyHash, $composer);
            Updater.set(setModifier, $composer, rightModifier);
            // The subtitle depends only on calibration: without it the text says touch control is
            // on.
            UiComponents.section("Your paddle response", null,
                    calibrated ? "Tuned to your calibration" : "Touch control is on; these apply when you walk", false, null, 0L,
                    ComposeHelpers.composableLambda(762150178, new SettingsContent(1, displayOptions, setup), $composer), $composer, 1572870, 58);
            // Advanced settings are hidden when joining; the empty group keeps the group count
            // equal in both branches.
            if (mode != join) {
                $composer.startReplaceGroup(1209710400);
                Builders.advancedSection(setup, this.touchControl, displayOptions, $composer, 392);
            } else {
                $composer.startReplaceGroup(-1153642900);
            }
            $composer.end(false);
            // These two ends close the right column and then the form row.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
