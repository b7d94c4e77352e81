/*
 * Builds the home screen's Compose UI by hand. HomeScreen emits a full-screen box holding a padded
 * column with a header, a row of feature cards and a footer, and PlayerChip draws the clickable
 * player summary inside that header. Both functions follow the same node protocol: open a restart
 * group, fold each parameter's change state into a dirty bitmask, and then either skip to the
 * group end or emit child nodes. Each node is emitted with startReusableNode, createNode or
 * useNode, the ComposeUiNode setters and a matching endNode. HomeScreen forwards slices of its
 * dirty mask into PlayerChip and the detail cards so they can reuse its change tracking. Three
 * small collection helpers with null-safe equality and size rules sit alongside.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The home screen and its player chip, plus the collection helpers some callers still use.
 */
public abstract class ListUtil {
    /**
     * Composes the whole home screen from the profile, the control state and five callbacks;
     * profile may be null, and PlayerChip turns that into a placeholder. The changed argument
     * carries the caller's per-parameter flags, three bits per parameter starting at bit 1, in
     * parameter order, and it is the value the restart lambda replays.
     */
    public static final void HomeScreen(PlayerProfile profile, ControlState controlState, Function0 onPlay, Function0 onCalibrate, Function0 onMapCreator, Function0 onSettings, Function0 onPlayerClick, Composer composer, int changed) {
        // Both flags are read once here and drive the calibration card text, its badge, the footer
        // icon and the footer text, so all four agree within one composition. controlState is
        // dereferenced before any group opens, so a null one throws immediately.
        boolean calibrated = controlState.calibrated;
        boolean walkingEnabled = controlState.walkingEnabled;
        // getClass on each callback throws NullPointerException for a null argument, so a missing
        // callback is rejected before the restart group starts.
        onPlay.getClass();
        onCalibrate.getClass();
        onMapCreator.getClass();
        onSettings.getClass();
        onPlayerClick.getClass();
        composer.startRestartGroup(1692998340);
        // Each parameter adds Different (4 shifted into its slot) or Same (2 shifted) to dirty:
        // profile uses bits 1-3, controlState bits 4-6, onPlay bits 7-9, and so on up to
        // onPlayerClick at bits 19-21. profile and the callbacks are compared by instance,
        // controlState with changed.
        int dirty = changed | (composer.changedInstance(profile) ? 4 : 2) | (composer.changed(controlState) ? 32 : 16) | (composer.changedInstance(onPlay) ? 256 : 128) | (composer.changedInstance(onCalibrate) ? 2048 : 1024)
                | (composer.changedInstance(onMapCreator) ? 16384 : 8192) | (composer.changedInstance(onSettings) ? 131072 : 65536) | (composer.changedInstance(onPlayerClick) ? 1048576 : 524288);
        // Under the mask, 0x92492 is the pattern where every slot reads Same. The body runs when
        // any slot differs or bit 0 is set; otherwise shouldExecute lets the composer skip to the
        // group end.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // fillMaxSize is reused below as the base for the inset padding, so the inner column
            // also fills the screen.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier screenBackground = Backgrounds.background(fillMaxSize, ColorPalette.BACKGROUND, RectangleShapeKt.getRectangleShape());
            // Root Box with top-start alignment. The calls that follow set its measure policy,
            // locals, key hash and modifier, in the same order used for every node in this method.
            MeasurePolicy boxRule = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, screenBackground);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created; on recomposition the node already
            // in this slot is reused. For that reason every startReusableNode needs a matching
            // endNode.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasureRule = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, boxRule, setMeasureRule);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, boxLocals, setLocals);
            Integer boxedHash = boxHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, boxedHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, boxModifier, setModifier);
            // Emitted as the box's first child, before the column, so the column is placed after
            // it in the box's drawing order.
            UiComponents.showDivider(null, composer, 0);
            WindowInsets systemBars = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
            // System-bar insets are applied first and the 40 and 24 padding after them, so the
            // content clears the bars plus that margin.
            Modifier contentPadding = Paddings.padding(WindowInsetsPaddingKt.windowInsetsPadding(fillMaxSize, systemBars), 40.0F, 24.0F);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, contentPolicy, setMeasureRule);
            ComposeUpdater.set(composer, contentLocals, setLocals);
            ComposeUpdater.set(composer, contentHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, contentModifier, setModifier);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // Header row: the title column takes weight 1, and PlayerChip keeps its natural width
            // at the end of the row.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 48);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, headerPolicy, setMeasureRule);
            ComposeUpdater.set(composer, headerLocals, setLocals);
            ComposeUpdater.set(composer, headerHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, headerModifier, setModifier);
            Modifier.Companion root = Modifier.Companion;
            Modifier titleWeight = RowScopeInstance.INSTANCE.weight(root, 1.0F, true);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
            int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, titleWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, titlePolicy, setMeasureRule);
            ComposeUpdater.set(composer, titleLocals, setLocals);
            ComposeUpdater.set(composer, titleHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, titleModifier, setModifier);
            // Two styled spans. Each is pushed and popped in try/finally, so the builder's style
            // stack stays balanced even if append throws.
            AnnotatedString.Builder title = new AnnotatedString.Builder(16);
            int firstStyle = title.pushStyle(SpanStyles.color(ColorPalette.TEXT));
            try {
                title.append("MOTION ");
            } finally {
                title.pop(firstStyle);
            }
            long accent;
            // accent is captured here and reused below as the first stop of the underline
            // gradient.
            int secondStyle = title.pushStyle(SpanStyles.color(accent = ColorPalette.ACCENT));
            try {
                title.append("PONG");
            } finally {
                title.pop(secondStyle);
            }
            // Default mask 0x7feae: all but the text, font size, weight and letter spacing.
            Texts.text(title.toAnnotatedString(), null, 0L, null, TextUnitKt.getSp(40), null, FontWeight.Companion.getBlack(), null,
                    TextUnitKt.getSp(6), null, null, 0L, 0, false, 0, 0, null, null, null, composer, 102260736, 0, 0x7feae);
            // Underline bar 180 wide and 3 tall. It is clipped to the rounded shape before the
            // background is added, so the gradient follows the rounded corners.
            Modifier underline = ClipKt.clip(Sizes.height(Sizes.width(Paddings.padding(root, 0.0F, 4.0F, 0.0F, 0.0F), 180.0F), 3.0F), Shapes.rounded(2.0F));
            Color accentColor = ColorValue.box(accent);
            long highlight = ColorPalette.HIGHLIGHT;
            Color highlightColor = ColorValue.box(highlight);
            long transparent = Colors.Transparent;
            // The gradient runs accent, then highlight, then transparent, so the bar fades out
            // toward its end. The long colour values are boxed into Color objects because listOf
            // takes objects.
            BoxKt.Box(BackgroundKt.background(underline, DrawScopes.horizontalGradient(CollectionsKt.listOf(new Color[]{accentColor, highlightColor, ColorValue.box(transparent)})), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
            long muted = ColorPalette.TEXT_MUTED;
            long subtitleSize = TextUnitKt.getSp(14);
            Texts.text("Walk forward and back to move your paddle.", Paddings.padding(root, 0.0F, 10.0F, 0.0F, 0.0F), muted, null, subtitleSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120);
            // Closes the title column; the endNode after PlayerChip closes the header row. The
            // endNode calls must mirror the startReusableNode calls exactly, or later nodes attach
            // to the wrong parent.
            composer.endNode();
            // Repacks dirty for PlayerChip. profile's slot stays at bits 1-3 (dirty & 0xe), and
            // onPlayerClick's slot moves from bits 19-21 down 15 bits into bits 4-6. For example,
            // an unchanged callback contributes 524288, which becomes 16, Same in PlayerChip's
            // second slot. Because that slot is then non-zero, PlayerChip skips its own
            // changedInstance check.
            PlayerChip(profile, onPlayerClick, composer, dirty & 0xe | dirty >> 15 & 0x70);
            composer.endNode();
            // Spacer weight 0.25 against the tiles row's weight 1 splits the column's leftover
            // height 20 to 80. With 500 units left, the spacer takes 100 and the tiles take 400.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(root, 0.25F, true), composer, 0);
            // Reuses the fillMaxWidth built for the header, and the column weight lets the tiles
            // absorb most of the remaining height.
            Modifier tilesWeight = fillMaxWidth.then(ColumnScopeInstance.INSTANCE.weight(root, 1.0F, true));
            MeasurePolicy tilesPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(18.0F), topAlignment, composer, 6);
            int tilesHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tilesLocals = composer.getCurrentCompositionLocalMap();
            Modifier tilesModifier = ComposedModifierKt.materializeModifier(composer, tilesWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, tilesPolicy, setMeasureRule);
            ComposeUpdater.set(composer, tilesLocals, setLocals);
            ComposeUpdater.set(composer, tilesHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, tilesModifier, setModifier);
            // Play gets weight 1.35 against 1 for each of the other three cards, a total of 4.35.
            // Play therefore takes about 31 percent of the width left after the three 18-unit
            // gaps, and the others about 23 percent each.
            Modifier playWeight = RowScopeInstance.INSTANCE.weight(root, 1.35F, true);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier playModifier = playWeight.then(fillMaxHeight);
            // dirty << 3 & 0x1c00 moves onPlay's slot from bits 7-9 into bits 10-12, the slot of
            // the card's fourth parameter, which is the callback.
            UiComponents.showDetailCard("Play", "Single player, host or join a 2 player game", IconKind.PLAY, onPlay, playModifier, true, false, null, 0L, composer,
                    dirty << 3 & 0x1c00 | 0x301b6, 448);
            // Three cases: the touch text wins whenever walking is off, whatever calibrated says;
            // with walking on, the text follows calibrated.
            String calibrationText = !walkingEnabled ? "Touch control is on; walking needs calibration"
                    : calibrated ? "Calibrated. Recalibrate any time" : "Set your forward, back and centre";
            Modifier calibrationModifier = RowScopeInstance.INSTANCE.weight(root, 1.0F, true).then(fillMaxHeight);
            // The NEEDED badge appears only when walking is on and calibration is missing, the
            // same case that turns the footer text to the warning colour.
            String calibrationBadge = walkingEnabled && !calibrated ? "NEEDED" : null;
            long warning = ColorPalette.WARNING;
            // onCalibrate already sits at bits 10-12 of dirty, so it is masked without shifting.
            UiComponents.showDetailCard("Calibration", calibrationText, IconKind.CALIBRATE, onCalibrate, calibrationModifier, false, false, calibrationBadge, warning, composer, dirty & 0x1c00 | 0x186, 96);
            Modifier mapModifier = RowScopeInstance.INSTANCE.weight(root, 1.0F, true).then(fillMaxHeight);
            // onMapCreator's slot at bits 13-15 is shifted right by 3 into bits 10-12.
            UiComponents.showDetailCard("Map creator", "Design fields with blocks, items and towers", IconKind.MAP, onMapCreator, mapModifier, false, false, null,
                    highlight, composer, dirty >> 3 & 0x1c00 | 0x1b6, 224);
            Modifier settingsModifier = RowScopeInstance.INSTANCE.weight(root, 1.0F, true).then(fillMaxHeight);
            // onSettings's slot at bits 16-18 is shifted right by 6 into bits 10-12.
            UiComponents.showDetailCard("Settings", "Controls, player, look, mods", IconKind.SETTINGS, onSettings, settingsModifier, false, false, null, muted, composer,
                    dirty >> 6 & 0x1c00 | 0x1b6, 224);
            // Closes the tiles row; the 16-unit spacer and the footer row follow it inside the
            // column.
            composer.endNode();
            SpacerKt.Spacer(Sizes.height(root, 16.0F), composer, 0);
            MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getCenterVertically(), composer, 48);
            int footerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerModifier = ComposedModifierKt.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, footerPolicy, setMeasureRule);
            ComposeUpdater.set(composer, footerLocals, setLocals);
            ComposeUpdater.set(composer, footerHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, footerModifier, setModifier);
            // The icon follows the same walkingEnabled switch as the status text beside it.
            UiComponents.showIcon(walkingEnabled ? IconKind.WALK : IconKind.TOUCH, muted, 14.0F, composer, 384);
            SpacerKt.Spacer(Sizes.width(root, 8.0F), composer, 0);
            // Mirrors the calibration card's three cases, and the colour turns to warning only
            // when walking is on but not calibrated.
            Texts.text(!walkingEnabled ? "Touch control"
                    : calibrated ? "Walking control \u00b7 calibrated" : "Walking control \u00b7 not calibrated", null,
                    walkingEnabled && !calibrated ? warning : muted, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // A weighted spacer pushes the safety hint to the far end of the footer row.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(root, 1.0F, true), composer, 0);
            Texts.text("Clear the walking area front and back. Walk, do not run.", null, ColorPalette.TEXT_FAINT, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            // Closes the footer row, then the column, then the box, in reverse order of opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When the runtime returns a scope, a HomeScreenRestart holding the same arguments and the
        // original changed flags is registered, so this function can be re-run on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeScreenRestart(profile, controlState, onPlay, onCalibrate, onMapCreator, onSettings, onPlayerClick, changed));
        }
    }

    /**
     * Draws a pill-shaped, clickable chip with the player's avatar, name, wins and games played,
     * or a placeholder icon and prompts when profile is null. In changed, profile uses slot bits
     * 1-3 and onClick bits 4-6.
     */
    public static final void PlayerChip(PlayerProfile profile, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(699959886);
        int dirty = changed | (composer.changedInstance(profile) ? 4 : 2);
        // onClick is compared only when the caller left its slot at zero. HomeScreen always fills
        // that slot, so a call from HomeScreen uses the forwarded state as is.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0, profile's Same bit and onClick's Same bit. The body is skipped
        // only when both slots read Same (2 plus 16 gives 18) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            RoundedCornerShape pillShape = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion root = Modifier.Companion;
            Modifier clipped = ClipKt.clip(root, pillShape);
            long surface = ColorPalette.SURFACE;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier filled = Backgrounds.background(clipped, surface, rectangle);
            BorderStroke outline = Borders.stroke(1.0F, ColorPalette.OUTLINE);
            // Modifier order matters: clip, then background, border and clickable, then padding.
            // The fill and outline therefore follow the circle shape, and the 6, 6, 18, 6 padding
            // lies inside the clickable area.
            Modifier chipPadding = Paddings.padding(Clickables.clickable(BorderKt.border(filled, outline, pillShape), true, onClick), 6.0F, 6.0F, 18.0F, 6.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, chipPadding);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasureRule = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, rowPolicy, setMeasureRule);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, rowLocals, setLocals);
            Integer boxedHash = rowHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, boxedHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, rowModifier, setModifier);
            // The two branches use replace groups with different keys, so switching between having
            // a profile and having none replaces the slot contents rather than reusing nodes from
            // the other branch.
            if (profile != null) {
                composer.startReplaceGroup(-2088432081);
                // dirty & 0xe forwards profile's change state to the avatar, and 0x30 marks the
                // literal size 34 as static in its second slot.
                Avatars.PlayerAvatar(profile, 34, ClipKt.clip(root, RoundedCornerShapeKt.getCircleShape()), composer, dirty & 0xe | 0x30, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2088429581);
                // The placeholder is a 34-unit circle like the avatar, so the chip keeps the same
                // size with or without a profile.
                Modifier placeholder = Backgrounds.background(ClipKt.clip(Sizes.size(root, 34.0F), RoundedCornerShapeKt.getCircleShape()), ColorPalette.SURFACE_VARIANT, rectangle);
                MeasurePolicy boxRule = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, placeholder);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, boxRule, setMeasureRule);
                ComposeUpdater.set(composer, boxLocals, setLocals);
                ComposeUpdater.set(composer, boxHash, setKeyHash);
                ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeUpdater.set(composer, boxModifier, setModifier);
                long muted = ColorPalette.TEXT_MUTED;
                UiComponents.showIcon(IconKind.PLAYER, muted, 18.0F, composer, 390);
                composer.endNode();
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(Sizes.width(root, 10.0F), composer, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasureRule);
            ComposeUpdater.set(composer, columnLocals, setLocals);
            ComposeUpdater.set(composer, columnHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, columnModifier, setModifier);
            String name;
            // Falls back to No player when there is no profile or when its name is null.
            if (profile == null || (name = profile.name) == null) {
                name = "No player";
            }
            Texts.text(name, null, ColorPalette.TEXT, null, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            String summary;
            if (profile != null) {
                PlayerStats stats = profile.stats;
                // Example: a profile with 3 wins in 10 games shows 3 wins · 10 games.
                summary = stats.wins + " wins \u00b7 " + stats.gamesPlayed + " games";
            } else {
                summary = "Create a player";
            }
            Texts.text(summary, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            composer.endNode();
            // Closes the text column, then the chip row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart that re-runs PlayerChip with the same profile, callback and
            // original changed flags.
            scope.updateScope(new RestartLambda(profile, onClick, changed, 5));
        }
    }
    /**
     * Null-safe equality: a null first argument equals only a null second one. Otherwise the
     * result is first.equals(second), so areEqual("a", null) falls to String.equals and is false.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }
    /**
     * Returns size() for any Collection and defaultSize for any other iterable, without iterating
     * it even when it holds elements. A null iterable throws NullPointerException from getClass.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        iterable.getClass();
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultSize;
    }
    /**
     * Index of the last element, computed as size minus 1. An empty list gives -1, which is not a
     * valid index, and a null list throws from getClass.
     */
    public static int lastIndex(List list) {
        list.getClass();
        return list.size() - 1;
    }
}
