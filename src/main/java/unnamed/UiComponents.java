package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Holds only static members, so it is used through its class name; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class UiComponents {
    /**
     * Rounded shape of radius 14 that clips, fills and outlines the row and button styles
     * (showLabeledIcon, showActionRow, showActionButton, showIconLabel); one shared instance keeps
     * their corners identical and lets clip and border use the same shape object.
     */
    public static final RoundedCornerShape labelSize = Shapes.rounded(14.0F);
    // The empty content, the default of the optional content slots.
    public static final Function3 emptyContent = (scope, composer, changed) -> Unit.INSTANCE;

    /**
     * Draws an optional title and subtitle above a FlowRow whose content lambda is built from
     * items, selected and onSelect. Parameters map to change slots in declaration order: title 0,
     * items 1, selected 2, onSelect 3, subtitle 4, enabled 5, selection 6. Bit 0x10 of defaults
     * means subtitle was omitted and becomes null. enabled and selection are not read while
     * drawing; they are only carried into the restart block.
     */
    public static final void showSelectableItem(String title, List items, Object selected, Function1 onSelect,
            String subtitle, boolean enabled, Set selection, Composer composer, int changed, int defaults) {
        // Opens the restart group under a fixed key; the matching endRestartGroup must run on both
        // the drawing and the skipping path, which is why it sits after the if/else.
        composer.startRestartGroup(-1363842524);
        // Each parameter owns a 3-bit slot starting at bit 1 (parameter i at bits 1+3i), and bit 0
        // forces a run. A compare result of Different writes 0b010 into the slot and Same writes
        // 0b001, so items gets 32 or 16 and onSelect 2048 or 1024. items is compared only when the
        // caller left its slot empty; selected and onSelect are always compared. title is not
        // compared at all, so unless the caller's flags already mark it unchanged, the skip test
        // below fails.
        int dirty = ((changed & 0x30) == 0 ? (composer.changed(items) ? 32 : 16) | changed : changed)
                | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        // Bit 4 of defaults stands for subtitle; when it is set, the slot is filled with 0x6000,
        // the static pattern 0b011, because the substituted null cannot change between runs.
        int subtitleDefault = defaults & 0x10;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0x6000;
            subtitleValue = subtitle;
        } else if ((changed & 0x6000) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 16384 : 8192;
        } else {
            subtitleValue = subtitle;
        }
        // 0x1b0000 fills the slots of enabled (0x30000) and selection (0x180000) with the static
        // pattern, so neither parameter can make this group run.
        int dirtyAll = dirty | 0x1b0000;
        Set selectionValue;
        // The mask picks bit 0 plus the low "same" bit of all seven slots (0x2, 0x10, 0x80, 0x400,
        // 0x2000, 0x10000, 0x80000), and the compared value is that mask without bit 0. So the
        // body is skipped only when every slot reads Same or static and nothing forces it; one
        // Different or empty slot emits the layout again.
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            if (subtitleDefault != 0) {
                // Defaults are substituted only on the executing path; on the skipping path
                // subtitleValue keeps the passed argument, and that is what the restart block
                // receives.
                subtitleValue = null;
            }
            // Full-width column padded by (0, 2); children stack from the top, aligned to the
            // start edge.
            Modifier columnModifier = Paddings.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 2.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Hash of the composer's current key path, stored on the node below together with the
            // composition locals read here.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves composed modifier elements against this composer before the modifier is set
            // on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Opens the column as a layout node. When the composer is inserting (the first
            // composition at this position), a new node is built from the ComposeUiNode
            // constructor; otherwise the node already in the slot table is reused. The setters
            // that follow attach measure policy, locals, key hash and modifier. Every child
            // emitted before the matching endNode becomes a child of this node, so starts and
            // endNode calls must stay paired and in order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Title and subtitle are optional; each branch opens a replace group with its own key,
            // so the slot table keeps "text present" and "text absent" apart instead of reusing
            // one branch's slots for the other.
            if (title != null) {
                composer.startReplaceGroup(329492156);
                // Title in TEXT colour at 15sp.
                Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            } else {
                composer.startReplaceGroup(1624366452);
            }
            composer.endReplaceGroup();
            if (subtitleValue != null) {
                composer.startReplaceGroup(329494723);
                // dirtyAll >> 12 & 0xe moves the subtitle slot from bits 13–15 down to bits 1–3,
                // the first-parameter slot of Texts.text, so the text call can skip when the
                // subtitle is unchanged. Example: a subtitle marked Same (0x2000) becomes 0x2
                // after the shift.
                Texts.text(subtitleValue, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirtyAll >> 12 & 0xe | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1624452756);
            }
            composer.endReplaceGroup();
            // An 8-unit spacer separates heading and items only when at least one heading line
            // exists; with both null, the flow row starts at the top of the column.
            if (title == null && subtitleValue == null) {
                composer.startReplaceGroup(1624532116);
            } else {
                composer.startReplaceGroup(329498027);
                SpacerKt.Spacer(Sizes.height(Modifier.Companion, 8.0F), composer, 0);
            }
            composer.endReplaceGroup();
            // FlowRow with 8-unit gaps along and across lines. Its content is a composable lambda
            // remembered under a fixed key, so the same lambda object is kept across runs while
            // the block it wraps is replaced by a ChipItems built from the current items, selected
            // and onSelect.
            FlowLayoutKt.FlowRow(null, Arrangements.spacedBy(8.0F),
                    Arrangements.spacedBy(8.0F), null, 0, 0,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(725892649, true, new ChipItems(items, selected, onSelect, 2), composer, 54),
                    composer, 1573296, 57);
            // Closes the column node; the title, subtitle, spacer and flow row are its children.
            composer.endNode();
            // After drawing, the restart block is given an empty selection and enabled = true
            // rather than the caller's arguments; the skipping branch passes the caller's
            // selection through.
            selectionValue = SetsKt.emptySet();
            enabled = true;
        } else {
            // Nothing counted as changed: skipToGroupEnd leaves the nodes and remembered slots
            // from the last run in place.
            composer.skipToGroupEnd();
            selectionValue = selection;
        }
        // endRestartGroup returns null when the group recorded nothing that could invalidate it;
        // otherwise the block registered here lets the runtime call this function again with the
        // listed arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableItemBlock(title, items, selected, onSelect, subtitleValue, enabled,
                    selectionValue, changed, defaults));
        }
    }

    /**
     * Borderless, ripple-clickable row made of an optional icon and label text, which shrinks
     * slightly while pressed. Slots: label 0, onClick 1, modifier 2, enabled 3, icon 4. The
     * modifier and enabled arguments are not read while drawing.
     */
    public static final void showLabeledIcon(String label, Function0 onClick, Modifier modifier, boolean enabled,
            IconKind icon, Composer composer, int changed) {
        composer.startRestartGroup(-1020153421);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0xd80 writes the static pattern into the modifier (0x180) and enabled (0xc00) slots, so
        // only label, onClick and icon can make this group run. onClick is compared with
        // changedInstance, that is by reference, so a new lambda instance on each call counts as a
        // change.
        int dirtyWithClick = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty)
                | 0xd80;
        // Icons are compared by enum ordinal, with −1 standing for null, so going from null to the
        // first constant (ordinal 0) still reads as a change.
        int dirtyAll = (changed & 0x6000) == 0
                ? dirtyWithClick | (composer.changed(icon == null ? -1 : icon.ordinal()) ? 16384 : 8192)
                : dirtyWithClick;
        Modifier modifierValue;
        // Same skip test as before, for five slots: mask 0x2493 is bit 0 plus 0x2, 0x10, 0x80,
        // 0x400 and 0x2000, and 9362 is that mask without bit 0.
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            // Remembers one MutableInteractionSource at this position. rememberedValue returns the
            // Empty marker only on the first run, so the source is created once and then reused.
            // The same source is handed to clickable, which emits press interactions into it, and
            // to pressScale, which reads them; that link is how a press animates the scale.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) remembered;
            // The returned scale changes while the press animation runs. The scale modifier is the
            // outermost layer, so the clip, ripple and padding shrink with it.
            float scale = pressScale(interactions, composer);
            Modifier base = Modifier.Companion;
            // Modifier order matters. Scale wraps everything. Next comes the clip to labelSize, so
            // the ripple is cut to the rounded corners, and then clickable. Padding (18, 13) sits
            // inside the clickable, so the padding is part of the touch target. Alpha 1 leaves
            // opacity unchanged.
            Modifier rowModifier = AlphaKt.alpha(Paddings.padding(Clickables.clickable(
                    ClipKt.clip(ScaleKt.scale(base, scale, scale), UiComponents.labelSize), interactions,
                    Ripples.ripple(), true, onClick), 18.0F, 13.0F), 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Row whose children are centred vertically and packed from the start edge.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // With an icon, showIcon draws it at 15 units in TEXT_MUTED, followed by a 9-unit gap.
            // dirtyAll >> 12 & 0xe moves the icon slot from bits 13–15 into showIcon's first slot;
            // 0x1b0 marks colour and size as static because both are constants here.
            if (icon != null) {
                composer.startReplaceGroup(1282362632);
                showIcon(icon, ColorPalette.TEXT_MUTED, 15.0F, composer, dirtyAll >> 12 & 0xe | 0x1b0);
                SpacerKt.Spacer(Sizes.width(base, 9.0F), composer, 0);
            } else {
                composer.startReplaceGroup(1282427019);
            }
            composer.endReplaceGroup();
            // Label text at 15sp in TEXT_MUTED; dirtyAll & 0xe keeps the label's slot, which is
            // already the first slot of Texts.text.
            Texts.text(label, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composer, dirtyAll & 0xe | 0x6180, 24576, 245738);
            composer.endNode();
            // After drawing, the restart block receives enabled = true and an empty Modifier
            // instead of the caller's arguments; when skipped, the caller's modifier is passed on.
            enabled = true;
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonBlock(label, onClick, modifierValue, enabled, icon, changed));
        }
    }

    /**
     * Draws one IconKind on a Canvas of the given size and colour. Slots: icon 0, color 1, size 2.
     * icon is dereferenced for its ordinal, so it must not be null; the callers here that accept
     * an optional icon test for null before calling.
     */
    public static final void showIcon(IconKind icon, long color, float size, Composer composer, int changed) {
        composer.startRestartGroup(-1635675348);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        int colorChangedFlag = 1;
        // Mask 0x93 covers bit 0 and the three slots, and 146 (0x92) is the all-unchanged pattern,
        // so a Different icon, colour or size runs the body again.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier sized = Sizes.size(Modifier.Companion, size);
            // The remembered draw lambda is rebuilt only when the icon slot reads Different (value
            // 4) or the colour slot reads Different (value 32). Size is left out because it feeds
            // the Canvas modifier, not the lambda. Example: flags 0x1b0 from the caller plus a
            // Same icon give dirty 0x1b2, so (dirty & 0xe) is 2 and (dirty & 0x70) is 0x30,
            // invalid stays 0, and the old IconContent is reused.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : colorChangedFlag);
            Object remembered = composer.rememberedValue();
            // The first run always builds the lambda because the slot still holds the Empty
            // marker; afterwards, reusing the instance means Canvas receives an identical onDraw
            // argument across runs.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new IconContent(icon, color, 0);
                composer.updateRememberedValue(remembered);
            }
            // Canvas takes its size from the size modifier and uses the remembered IconContent as
            // its draw callback.
            CanvasKt.Canvas(sized, (Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconBlock(icon, color, size, changed));
        }
    }

    /**
     * Small caption: an optional 14-unit icon, an 8-unit gap and 13sp text with an 18sp line
     * height, icon and text in the same colour. Slots: title 0, color 1, icon 2. defaults bit 0x2
     * replaces color with TEXT_MUTED, and bit 0x4 replaces icon with null.
     */
    public static final void showTitledIcon(String title, long color, IconKind icon, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-461555450);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int colorDefault = defaults & 2;
        int dirtyAll;
        if (colorDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            // Unlike icon, colour is compared even when the caller already filled its slot,
            // because this branch does not test changed & 0x30.
            dirtyAll = dirty | (composer.changed(color) ? 32 : 16);
        }
        int iconDefault = defaults & 4;
        if (iconDefault != 0) {
            dirtyAll |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyAll |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 256 : 128;
        }
        IconKind iconValue;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            if (colorDefault != 0) {
                color = ColorPalette.TEXT_MUTED;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            if (iconValue != null) {
                composer.startReplaceGroup(1663087736);
                // Flags are rebuilt in showIcon's parameter order. The icon slot (bits 7–9) shifts
                // right by 6 into slot 0. Colour keeps slot 1, since it is showIcon's second
                // parameter too (dirtyAll & 0x70). 0x180 marks the constant size as static.
                // Example: icon Same (0x80) and colour Different (0x20) give 0x2 | 0x20 | 0x180 =
                // 0x1a2.
                showIcon(iconValue, color, 14.0F, composer, dirtyAll >> 6 & 0xe | 0x180 | dirtyAll & 0x70);
                SpacerKt.Spacer(Sizes.width(base, 8.0F), composer, 0);
            } else {
                composer.startReplaceGroup(1663149240);
            }
            composer.endReplaceGroup();
            // Texts.text takes colour as its third parameter, so dirtyAll << 3 & 0x380 lifts the
            // colour slot from bits 4–6 to bits 7–9; the title slot already sits in bits 1–3.
            Texts.text(title, null, color, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0,
                    false, 0, 0, null, null, composer, dirtyAll & 0xe | 0x6000 | dirtyAll << 3 & 0x380, 48, 260074);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On a skip, the caller's icon, possibly null, is handed to the restart block.
            iconValue = icon;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitledIconBlock(title, color, iconValue, changed, defaults));
        }
    }

    /**
     * Fills the space its parent offers with a Canvas. The draw callback is an OpcodeFormatter
     * remembered once, with no key, so it is built on the first run and kept afterwards.
     */
    public static final void showDivider(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-76292126);
        // changed | 6 writes the static pattern into the only slot, so parameters never count as
        // changed. The body therefore runs only when the runtime cannot skip this group, such as
        // on its first insertion, or when bit 0 forces it.
        int dirty = changed | 6;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new OpcodeFormatter(0);
                composer.updateRememberedValue(remembered);
            }
            // fillMaxSize makes the Canvas cover the full space the parent offers.
            CanvasKt.Canvas(fillSize, (Function1) remembered, composer, 48);
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerBlock(modifier, changed, 1));
        }
    }

    /**
     * Full-width clickable row with an optional leading icon, a 17sp medium title and an optional
     * subtitle, tinted by its state. Slots: title 0, onClick 1, modifier 2, icon 3, active 4,
     * highlighted 5, enabled 6, subtitle 7. defaults bits 0x4, 0x10, 0x20, 0x40 and 0x80 give an
     * empty modifier, active false, highlighted false, enabled true and no subtitle.
     */
    public static final void showActionRow(String title, Function0 onClick, Modifier modifier, IconKind icon,
            boolean active, boolean highlighted, boolean enabled, String subtitle, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-778305934);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 2048 : 1024;
        }
        int activeDefault = defaults & 0x10;
        if (activeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(active) ? 16384 : 8192;
        }
        int highlightedDefault = defaults & 0x20;
        if (highlightedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(highlighted) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 1048576 : 524288;
        }
        int subtitleDefault = defaults & 0x80;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0xc00000;
            subtitleValue = subtitle;
        } else if ((0xc00000 & changed) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 8388608 : 4194304;
        } else {
            subtitleValue = subtitle;
        }
        // Skip test over all eight slots (mask 0x492493); any parameter reading Different, or a
        // slot left empty, redraws the row.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            Modifier base = Modifier.Companion;
            if (modifierDefault != 0) {
                modifierValue = base;
            }
            if (activeDefault != 0) {
                active = false;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            // Interaction source remembered at this position and shared by clickable and
            // pressScale.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) remembered;
            long contentColor;
            // Text and icon colour are chosen by priority: highlighted beats active, and active
            // beats plain TEXT. Example: highlighted = true with active = true gives HIGHLIGHT,
            // and highlighted = false with active = true gives ACCENT. enabled does not enter this
            // choice.
            if (highlighted) {
                contentColor = ColorPalette.HIGHLIGHT;
            } else if (active) {
                contentColor = ColorPalette.ACCENT;
            } else {
                contentColor = ColorPalette.TEXT;
            }
            // The caller's modifier comes first, then full width, so the caller's own size or
            // padding wraps the whole row.
            Modifier filled = modifierValue.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            float scale = pressScale(interactions, composer);
            Modifier scaled = ScaleKt.scale(filled, scale, scale);
            RoundedCornerShape shape = UiComponents.labelSize;
            // Only an active, enabled row gets the fill of accent at 16% alpha; every other
            // combination uses SURFACE. Example: active = true with enabled = false falls back to
            // SURFACE, and the border below likewise falls back to OUTLINE.
            Modifier background = Backgrounds.background(ClipKt.clip(scaled, shape),
                    active && enabled ? ColorValue.withAlpha(0.16F, ColorPalette.ACCENT) : ColorPalette.SURFACE,
                    RectangleShapeKt.getRectangleShape());
            BorderStroke stroke = Borders.stroke(1.0F,
                    active && enabled ? ColorValue.withAlpha(0.7F, ColorPalette.ACCENT) : ColorPalette.OUTLINE);
            // clickable receives enabled, so a disabled row ignores taps but stays visible at 40%
            // alpha. Padding (20, 14) sits inside the clip, border and clickable, so it is part of
            // the touch area and the rounded outline surrounds it.
            Modifier rowModifier = AlphaKt.alpha(Paddings.padding(Clickables.clickable(
                    BorderKt.border(background, stroke, shape), interactions,
                    Ripples.ripple(), enabled, onClick), 20.0F, 14.0F), enabled ? 1.0F : 0.4F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            if (icon != null) {
                composer.startReplaceGroup(1379260106);
                // dirty >> 9 & 0xe moves the icon slot (bits 10–12) into showIcon's first slot.
                // The colour slot stays empty because contentColor is computed here and has no
                // slot of its own, so showIcon compares it; only the size is marked static.
                showIcon(icon, contentColor, 18.0F, composer, dirty >> 9 & 0xe | 0x180);
                SpacerKt.Spacer(Sizes.width(base, 14.0F), composer, 0);
            } else {
                composer.startReplaceGroup(1379323532);
            }
            composer.endReplaceGroup();
            // Weight 1 with fill gives the text column all the width the icon leaves.
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, columnLocalMap, setLocalMap);
            ComposeUpdater.set(composer, columnHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, columnMaterialized, setModifier);
            // Title in contentColor at 17sp, medium weight; dirty & 0xe passes the title's own
            // slot.
            Texts.text(title, null, contentColor, null, TextUnitKt.getSp(17), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0x186000, 0, 262058);
            if (subtitleValue != null) {
                composer.startReplaceGroup(591891932);
                // dirty >> 21 & 0xe brings the subtitle slot (bits 22–24) down into the text
                // call's first slot.
                Texts.text(subtitleValue, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 21 & 0xe | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1168826838);
            }
            composer.endReplaceGroup();
            // Closes the text column, then the row. Dropping or reordering one of these would
            // attach later siblings to the wrong node.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionRowBlock(title, onClick, modifierValue, icon, active, highlighted, enabled,
                    subtitleValue, changed, defaults));
        }
    }

    /**
     * Tappable card showing a 54-unit tinted icon tile, a 20sp semibold title and a 13sp
     * description, stacked 10 apart, plus an optional tag pinned to the top-end corner. Slots run
     * from title 0 to accent 8, and defaults bits 0x20, 0x80 and 0x100 give selected false, no tag
     * and ACCENT. icon must not be null, because its ordinal is read without a null test.
     */
    public static final void showDetailCard(String title, String description, IconKind icon, Function0 onClick,
            Modifier modifier, boolean selected, boolean enabled, String tag, long accent, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(1477029322);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icon.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        int selectedDefault = defaults & 0x20;
        if (selectedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(selected) ? 131072 : 65536;
        }
        // 0x180000 marks the enabled slot static; 0xd80000 in the tag-default branch marks both
        // enabled and the defaulted tag static.
        int dirtyAll = 0x180000 | dirty;
        int tagDefault = defaults & 0x80;
        String tagValue;
        if (tagDefault != 0) {
            dirtyAll = 0xd80000 | dirty;
            tagValue = tag;
        } else if ((0xc00000 & changed) == 0) {
            tagValue = tag;
            dirtyAll |= composer.changed(tag) ? 8388608 : 4194304;
        } else {
            tagValue = tag;
        }
        int accentDefault = defaults & 0x100;
        if (accentDefault != 0) {
            dirtyAll |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changed(accent) ? 67108864 : 33554432;
        }
        // Nine-slot skip test (mask 0x2492493), title through accent.
        if (composer.shouldExecute((dirtyAll & 0x2492493) != 38347922, dirtyAll & 1)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (tagDefault != 0) {
                tagValue = null;
            }
            if (accentDefault != 0) {
                accent = ColorPalette.ACCENT;
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) remembered;
            RoundedCornerShape shape = Shapes.rounded(22.0F);
            float scale = pressScale(interactions, composer);
            // The caller's modifier is outermost, then the press scale, then the radius-22 clip
            // inside which every later layer draws.
            Modifier clipped = ClipKt.clip(ScaleKt.scale(modifier, scale, scale), shape);
            List colors;
            // Selected cards start their vertical gradient at the accent with 22% alpha, and
            // unselected cards start at SURFACE; both end at SURFACE_VARIANT.
            if (selected) {
                Color[] values = new Color[2];
                long tint = ColorValue.withAlpha(0.22F, accent);
                values[0] = ColorValue.box(tint);
                long end = ColorPalette.SURFACE_VARIANT;
                values[1] = ColorValue.box(end);
                colors = CollectionsKt.listOf(values);
            } else {
                Color[] values = new Color[2];
                long start = ColorPalette.SURFACE;
                values[0] = ColorValue.box(start);
                long end = ColorPalette.SURFACE_VARIANT;
                values[1] = ColorValue.box(end);
                colors = CollectionsKt.listOf(values);
            }
            // The two-stop list becomes a vertical gradient brush drawn at full alpha inside the
            // clip.
            Modifier background = BackgroundKt.background(clipped, DrawScopes.verticalGradient(colors), RectangleShapeKt.getRectangleShape(), 1.0F);
            // Selection also thickens the outline from 1 to 2 and switches its colour from OUTLINE
            // to the accent.
            BorderStroke stroke = Borders.stroke(selected ? 2.0F : 1.0F, selected ? accent : ColorPalette.OUTLINE);
            // clickable is always enabled here, and the 22-unit padding sits inside the click
            // area, so taps on the padding count.
            Modifier cardModifier = Paddings.padding(AlphaKt.alpha(Clickables.clickable(
                    BorderKt.border(background, stroke, shape), interactions,
                    Ripples.ripple(), true, onClick), 1.0F), 22.0F);
            // Outer Box aligned top-start, so the tag drawn after the column can align itself to
            // the top-end corner on top of the column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            // Column with 10-unit spacing between the icon tile, title and description.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangements.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, columnLocalMap, setLocalMap);
            ComposeUpdater.set(composer, columnHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, columnMaterialized, setModifier);
            // Icon tile: a 54-unit square clipped to radius 16 and filled with the accent at 14%
            // alpha, with its content centred.
            Modifier iconBoxShape = ClipKt.clip(Sizes.size(base, 54.0F), Shapes.rounded(16.0F));
            long iconBackground = ColorValue.withAlpha(0.14F, accent);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier iconBox = Backgrounds.background(iconBoxShape, iconBackground, rectangle);
            MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconBox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, iconPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, iconLocalMap, setLocalMap);
            ComposeUpdater.set(composer, iconHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, iconMaterialized, setModifier);
            // One shift serves two purposes. The accent slot (bits 25–27) moves down 21 bits into
            // bits 4–6, showIcon's colour slot, and the same shifted value later supplies the
            // tag's slot. The icon slot (bits 7–9) moves down 6 bits into slot 0. Example: accent
            // Same (0x2000000) becomes 0x10 after the shift.
            int shifted = dirtyAll >> 21;
            showIcon(icon, accent, 28.0F, composer, dirtyAll >> 6 & 0xe | 0x180 | shifted & 0x70);
            // Closes the icon tile, so title and description become its siblings inside the
            // column.
            composer.endNode();
            Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(20), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, dirtyAll & 0xe | 0x186180, 24960, 241578);
            // dirtyAll >> 3 & 0xe drops the description slot (bits 4–6) into the text call's first
            // slot.
            Texts.text(description, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null,
                    TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, dirtyAll >> 3 & 0xe | 0x6180, 48, 260074);
            // Closes the column; the tag below becomes the outer Box's second child.
            composer.endNode();
            // Tag: aligned top-end through the Box scope, clipped to radius 8, filled with
            // HIGHLIGHT, padded (8, 3), with 11sp bold text in BACKGROUND colour. shifted & 0xe is
            // the tag slot (bits 22–24) after the 21-bit shift.
            if (tagValue != null) {
                composer.startReplaceGroup(-1708560988);
                long tagColor = ColorPalette.BACKGROUND;
                long tagSize = TextUnitKt.getSp(11);
                FontWeight bold = FontWeight.Companion.getBold();
                Texts.text(tagValue, Paddings.padding(Backgrounds.background(
                        ClipKt.clip(BoxScopeInstance.INSTANCE.align(base, Alignment.Companion.getTopEnd()), Shapes.rounded(8.0F)),
                        ColorPalette.HIGHLIGHT, rectangle), 8.0F, 3.0F), tagColor, null, tagSize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, shifted & 0xe | 0x186180, 0, 262056);
                // Each branch closes its own replace group here; what matters is that each branch
                // closes exactly once.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1708320738);
                composer.endReplaceGroup();
            }
            // Closes the outer Box.
            composer.endNode();
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailCardBlock(title, description, icon, onClick, modifier, selected, enabled, tagValue,
                    accent, changed, defaults));
        }
    }

    /**
     * Dimmed full-screen overlay with a centred card. The card holds an optional tinted icon, a
     * 24sp title, a 15sp message, an extras slot in column scope and an end-aligned actions row.
     * Slots: title 0, message 1, onDismiss 2, icon 3, accent 4, maxWidth 5, extras 6, actions 7.
     */
    public static final void showHeader(String title, String message, Function0 onDismiss, IconKind icon, long accent,
            float maxWidth, Function3 extras, Function3 actions, Composer composer, int changed) {
        // Flag value handed to the extras and actions lambdas when they are invoked.
        Integer contentFlags = 54;
        composer.startRestartGroup(-1564294872);
        // Only title and accent are compared; maxWidth and extras get the static pattern
        // (0x1b0000). message, onDismiss, icon and actions keep whatever slot bits the caller
        // passed, so unless the caller marks them unchanged, the skip test fails and the card is
        // built again.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(title) ? 4 : 2) : changed)
                | (composer.changed(accent) ? 16384 : 8192) | 0x1b0000;
        Function3 extrasValue;
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            extrasValue = UiComponents.emptyContent;
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // SCRIM fills the whole screen behind the card.
            long overlay = ColorPalette.SCRIM;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier overlayBackground = Backgrounds.background(fillSize, overlay, rectangle);
            // The pointer handler is remembered once at this position, so the same handler
            // instance is passed on every run.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = PointerHandlers.overlayHandler;
                composer.updateRememberedValue(remembered);
            }
            // pointerInput is keyed by onDismiss: when a different onDismiss arrives, the input
            // coroutine is cancelled and started again with the remembered handler.
            Modifier overlayInput = SuspendingPointerInputFilterKt.pointerInput(overlayBackground, onDismiss,
                    (PointerInputEventHandler) remembered);
            // safeDrawing insets keep the overlay's content clear of system bars and cutouts
            // before the extra 24-unit margin is applied, so the card stays inside the safe area.
            WindowInsets insets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
            Modifier overlayModifier = Paddings.padding(
                    WindowInsetsPaddingKt.windowInsetsPadding(overlayInput, insets), 24.0F);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            RoundedCornerShape shape = Shapes.rounded(26.0F);
            Modifier base = Modifier.Companion;
            // widthAtMost(620) caps the card, and fillMaxWidth then fills up to that cap. Example:
            // 900 units of room give a 620-wide card; 400 units give 400.
            Modifier limited = Sizes.widthAtMost(base, 620.0F);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Modifier clipped = ClipKt.clip(limited.then(fillWidth), shape);
            Color[] values = new Color[2];
            long start = ColorPalette.SURFACE;
            values[0] = ColorValue.box(start);
            long end = ColorPalette.SURFACE_VARIANT;
            values[1] = ColorValue.box(end);
            // Vertical gradient from SURFACE to SURFACE_VARIANT, drawn inside the radius-26 clip.
            Modifier cardBackground = BackgroundKt.background(clipped, DrawScopes.verticalGradient(CollectionsKt.listOf(values)), RectangleShapeKt.getRectangleShape(), 1.0F);
            // Outline in the accent at 50% alpha; the 28 of padding inside the border holds the
            // card's content.
            BorderStroke stroke = Borders.stroke(1.0F, ColorValue.withAlpha(0.5F, accent));
            Modifier cardModifier = Paddings.padding(
                    BorderKt.border(cardBackground, stroke, shape), 28.0F);
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int cardHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap cardLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, cardPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, cardLocalMap, setLocalMap);
            ComposeUpdater.set(composer, cardHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, cardMaterialized, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Title row: icon tile and title, centred vertically.
            MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, titlePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, titleLocalMap, setLocalMap);
            ComposeUpdater.set(composer, titleHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, titleMaterialized, setModifier);
            // Optional icon tile: a 44-unit square, radius 14, filled with the accent at 15%
            // alpha, followed by a 14-unit gap.
            if (icon != null) {
                composer.startReplaceGroup(231464270);
                Modifier iconBox = Backgrounds.background(
                        ClipKt.clip(Sizes.size(base, 44.0F), Shapes.rounded(14.0F)),
                        ColorValue.withAlpha(0.15F, accent), rectangle);
                MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconBox);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, iconPolicy, setMeasurePolicy);
                ComposeUpdater.set(composer, iconLocalMap, setLocalMap);
                ComposeUpdater.set(composer, iconHash, setKeyHash);
                ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeUpdater.set(composer, iconMaterialized, setModifier);
                // dirty >> 9 & 0x70 moves the accent slot (bits 13–15) to bits 4–6, showIcon's
                // colour slot; the icon size is fixed at 24.
                showIcon(icon, accent, 24.0F, composer, dirty >> 9 & 0x70 | 0x186);
                composer.endNode();
                SpacerKt.Spacer(Sizes.width(base, 14.0F), composer, 0);
            } else {
                composer.startReplaceGroup(231660314);
            }
            composer.endReplaceGroup();
            // Title at 24sp semibold in TEXT, passing the title's own slot.
            Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(24), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x186180, 0, 262058);
            composer.endNode();
            // The message always renders, inside its own keyed replace group.
            composer.startReplaceGroup(625088711);
            long messageColor = ColorPalette.TEXT_MUTED;
            long messageSize = TextUnitKt.getSp(15);
            long messageLineHeight = TextUnitKt.getSp(21);
            // Message padded (0, 12, 0, 0) away from the title row, at 15sp with a 21sp line
            // height in TEXT_MUTED.
            Texts.text(message, Paddings.padding(base, 0.0F, 12.0F, 0.0F, 0.0F),
                    messageColor, null, messageSize, null, null, null, 0L, null, null, messageLineHeight, 0, false, 0, 0, null, null, composer,
                    25014, 48, 260072);
            composer.endReplaceGroup();
            // The extras slot runs in ColumnScope between the message and the 22-unit gap that
            // precedes the actions.
            extrasValue.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            SpacerKt.Spacer(Sizes.height(base, 22.0F), composer, 0);
            // Actions row: full width, children 12 apart and packed toward the end edge, centred
            // vertically.
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F, Alignment.Companion.getEnd()),
                    centerVertically, composer, 54);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, actionsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, actionsLocalMap, setLocalMap);
            ComposeUpdater.set(composer, actionsHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, actionsMaterialized, setModifier);
            // actions receives RowScope, so its children can use row-only modifiers such as
            // weight.
            actions.invoke(RowScopeInstance.INSTANCE, composer, contentFlags);
            // Three closes in order: actions row, card column, overlay box.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // After drawing, maxWidth 620, the cap used above, is what the restart block receives.
            maxWidth = 620.0F;
        } else {
            composer.skipToGroupEnd();
            extrasValue = extras;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderBlock(title, message, onDismiss, icon, accent, maxWidth, extrasValue, actions,
                    changed));
        }
    }

    /**
     * Bottom bar: optional Back and Main menu buttons at the start, a weighted spacer, and an
     * optional next button at the end; a null callback hides its button. Slots: onBack 0, onHome
     * 1, nextLabel 2, nextEnabled 3, onNext 4.
     */
    public static final void showNavigationBar(Function0 onBack, Function0 onHome, String nextLabel, boolean nextEnabled,
            Function0 onNext, Composer composer, int changed) {
        composer.startRestartGroup(1237853745);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onHome) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(nextLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(nextEnabled) ? 2048 : 1024;
        }
        // onNext is compared by instance like the other callbacks; all five slots feed the skip
        // test below.
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onNext) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Full-width row with 12-unit gaps between buttons, centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F),
                    centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            if (onBack != null) {
                composer.startReplaceGroup(-1604630712);
                // showIconLabel with the title "Back" and the BACK icon. dirtyAll << 3 & 0x70
                // lifts the onBack slot (bits 1–3) to bits 4–6, the callee's onClick slot, and
                // 0x6006 marks the constant title and icon slots static. Defaults 44 sets bits
                // 0x4, 0x8 and 0x20 (modifier, enabled, colour) but not 0x10, so the passed icon
                // is kept.
                showIconLabel("Back", onBack, null, false, IconKind.BACK, 0L, composer,
                        dirtyAll << 3 & 0x70 | 0x6006, 44);
            } else {
                composer.startReplaceGroup(1796104493);
            }
            composer.endReplaceGroup();
            if (onHome != null) {
                composer.startReplaceGroup(-1604628019);
                // onHome's slot (bits 4–6) is already showLabeledIcon's onClick slot, so dirtyAll
                // & 0x70 passes it unchanged; 0x6006 again marks label and icon static.
                showLabeledIcon("Main menu", onHome, null, false, IconKind.HOME, composer, dirtyAll & 0x70 | 0x6006);
            } else {
                composer.startReplaceGroup(1796192781);
            }
            composer.endReplaceGroup();
            // A weight-1 spacer absorbs the leftover width, pushing the next button to the end
            // edge even when Back or Main menu is absent.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
            if (onNext != null) {
                composer.startReplaceGroup(-1604624128);
                // Each slot moves to its place in showActionButton's parameter order. nextLabel
                // (bits 7–9) shifts right by 6 to slot 0, and onNext (bits 13–15) shifts right by
                // 9 to slot 1. nextEnabled keeps bits 10–12, because enabled is showActionButton's
                // fourth parameter too, and 0x6000 marks the NEXT icon static. Defaults 36 (0x4 |
                // 0x20) leaves modifier and accent to their defaults, so the accent becomes
                // ACCENT.
                showActionButton(nextLabel, onNext, null, nextEnabled, IconKind.NEXT, 0L, composer,
                        dirtyAll >> 6 & 0xe | 0x6000 | dirtyAll >> 9 & 0x70 | dirtyAll & 0x1c00, 36);
            } else {
                composer.startReplaceGroup(1796331661);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonBlock(onBack, onHome, nextLabel, nextEnabled, onNext, changed));
        }
    }

    /**
     * Pill-shaped clickable Text: filled with the accent and set in semibold when selected,
     * SURFACE with an outline otherwise. Slots: title 0, selected 1, enabled 2, onClick 3;
     * defaults bit 0x4 makes enabled true.
     */
    public static final void showStatusText(String title, boolean selected, boolean enabled, Function0 onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(726892220);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirty | 0x180;
        } else {
            dirtyWithEnabled = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        int dirtyAll = dirtyWithEnabled | (composer.changedInstance(onClick) ? 2048 : 1024);
        // Four-slot skip test: mask 0x493, with 1170 as the unchanged pattern.
        if (composer.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // Selected text uses a fixed colour literal; unselected text uses TEXT.
            long textColor = selected ? ColorKt.Color(4278460702L) : ColorPalette.TEXT;
            long textSize = TextUnitKt.getSp(14);
            FontWeight weight = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            Modifier background = Backgrounds.background(ClipKt.clip(Modifier.Companion, shape),
                    selected ? ColorPalette.ACCENT : ColorPalette.SURFACE, RectangleShapeKt.getRectangleShape());
            BorderStroke stroke = Borders.stroke(1.0F, selected ? ColorPalette.ACCENT : ColorPalette.OUTLINE);
            // The whole pill is one Text node with a decorated modifier. It is clipped to a circle
            // shape, then filled and bordered, and made clickable with enabled honoured. Then come
            // alpha 0.35 when disabled and padding (16, 9) inside, so the padding fades and
            // responds to taps with the rest.
            Texts.text(title, Paddings.padding(AlphaKt.alpha(Clickables.clickable(
                    BorderKt.border(background, stroke, shape), enabled, onClick),
                    !enabled ? 0.35F : 1.0F), 16.0F, 9.0F), textColor, null, textSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirtyAll & 0xe | 0x6000, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusTextBlock(title, selected, enabled, onClick, changed, defaults));
        }
    }

    /**
     * Gradient button with title text and an optional trailing icon. Slots: title 0, onClick 1,
     * modifier 2, enabled 3, icon 4, accent 5; defaults bits 0x8, 0x10 and 0x20 give enabled true,
     * no icon and ACCENT.
     */
    public static final void showActionButton(String title, Function0 onClick, Modifier modifier, boolean enabled,
            IconKind icon, long accent, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(386979453);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0x180 marks the modifier slot static; 0xd80 in the enabled-default branch adds the
        // enabled slot.
        int dirtyAll = dirty | 0x180;
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(enabled) ? 2048 : 1024;
        }
        int iconDefault = defaults & 0x10;
        if (iconDefault != 0) {
            dirtyAll |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 16384 : 8192;
        }
        int accentDefault = defaults & 0x20;
        if (accentDefault != 0) {
            dirtyAll |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changed(accent) ? 131072 : 65536;
        }
        IconKind iconValue;
        Modifier modifierValue;
        // Six-slot skip test: mask 0x12493, with 74898 as the unchanged pattern.
        if (composer.shouldExecute((dirtyAll & 0x12493) != 74898, dirtyAll & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            if (accentDefault != 0) {
                accent = ColorPalette.ACCENT;
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) remembered;
            List colors;
            // Enabled buttons use a horizontal gradient from the accent to a mix of it; disabled
            // ones use the neutral gradient from SURFACE to SURFACE_VARIANT.
            if (enabled) {
                Color[] values = new Color[2];
                values[0] = ColorValue.box(accent);
                // second stop is the accent moved 35% towards the mix target, channel by channel
                long target = Colors.Black;
                float red = Colors.red(accent);
                // Example: an accent red channel of 0.8 against a target channel of 0 gives (0 −
                // 0.8) × 0.35 + 0.8 = 0.52; an opaque accent and an opaque target keep alpha at (1
                // − 1) × 0.35 + 1 = 1.
                float mixedRed = (Colors.red(target) - Colors.red(accent)) * 0.35F + red;
                float green = Colors.green(accent);
                float mixedGreen = (Colors.green(target) - Colors.green(accent)) * 0.35F + green;
                float blue = Colors.blue(accent);
                float mixedBlue = (Colors.blue(target) - Colors.blue(accent)) * 0.35F + blue;
                float alpha = Colors.alpha(accent);
                // The four mixed channels are packed back into one colour in the sRGB space.
                long mixed = ColorKt.Color(mixedRed, mixedGreen, mixedBlue,
                        (Colors.alpha(target) - Colors.alpha(accent)) * 0.35F + alpha, ColorSpaces.INSTANCE.getSrgb());
                values[1] = ColorValue.box(mixed);
                colors = CollectionsKt.listOf(values);
            } else {
                Color[] values = new Color[2];
                long start = ColorPalette.SURFACE;
                values[0] = ColorValue.box(start);
                long end = ColorPalette.SURFACE_VARIANT;
                values[1] = ColorValue.box(end);
                colors = CollectionsKt.listOf(values);
            }
            // The two stops become a left-to-right gradient brush.
            Brush brush = DrawScopes.horizontalGradient(colors);
            float scale = pressScale(interactions, composer);
            Modifier base = Modifier.Companion;
            Modifier scaled = ScaleKt.scale(base, scale, scale);
            RoundedCornerShape shape = UiComponents.labelSize;
            Modifier background = BackgroundKt.background(ClipKt.clip(scaled, shape), brush, RectangleShapeKt.getRectangleShape(), 1.0F);
            Modifier border;
            // Enabled buttons get no border (the empty Modifier); disabled ones get a 1.5-wide
            // outline of the accent at 55% alpha on the same labelSize shape.
            if (enabled) {
                border = base;
            } else {
                BorderStroke stroke = Borders.stroke(1.5F, ColorValue.withAlpha(0.55F, accent));
                border = BorderKt.border(base, stroke, shape);
            }
            // Order: press scale, clip, gradient fill, optional border, clickable honouring
            // enabled, then padding (26, 14) inside the touch area.
            Modifier buttonModifier = Paddings.padding(Clickables.clickable(background.then(border),
                    interactions, Ripples.ripple(), enabled, onClick), 26.0F, 14.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Content centred both horizontally and vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Enabled content uses a fixed colour literal; disabled content uses the accent at 75%
            // alpha. The same colour serves both text and icon.
            long contentColor = enabled ? ColorKt.Color(4278460702L) : ColorValue.withAlpha(0.75F, accent);
            Texts.text(title, null, contentColor, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L,
                    0, false, 1, 0, null, null, composer, dirtyAll & 0xe | 0x186000, 24576, 245674);
            // Trailing icon: a 10-unit gap, then a 16-unit icon. dirtyAll >> 12 & 0xe moves the
            // icon slot (bits 13–15) into slot 0; the computed colour has no slot, so showIcon
            // compares it.
            if (iconValue != null) {
                composer.startReplaceGroup(-89044637);
                SpacerKt.Spacer(Sizes.width(base, 10.0F), composer, 0);
                showIcon(iconValue, contentColor, 16.0F, composer, dirtyAll >> 12 & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(-88985055);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // After drawing, the restart block receives the empty Modifier; a skip passes the
            // caller's modifier.
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            iconValue = icon;
            modifierValue = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonBlock(title, onClick, modifierValue, enabled, iconValue, accent, changed,
                    defaults, 1));
        }
    }

    /**
     * Screen scaffold. A BACKGROUND-filled box holds an optional background layer and a padded
     * column. The column contains a header (28sp title, optional subtitle, actions row), the body
     * content in the remaining height, and a navigation bar when any navigation callback exists.
     * Slots run from title 0 to headerActions 9. defaults bits 0x8 to 0x100 give no home, "Next",
     * next enabled, no next, scrollable, and an empty background.
     */
    public static final void showScreenFrame(String title, String subtitle, Function0 onBack, Function0 onHome, String nextLabel,
            boolean nextEnabled, Function0 onNext, boolean scrollable, Function3 background, Function3 headerActions,
            Function3 content, Composer composer, int changed, int defaults) {
        // Flag value handed to content when it is invoked in either body branch.
        Integer contentFlags = 54;
        composer.startRestartGroup(-1935844488);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        int onHomeDefault = defaults & 8;
        if (onHomeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onHome) ? 2048 : 1024;
        }
        int nextLabelDefault = defaults & 0x10;
        String nextLabelValue;
        if (nextLabelDefault != 0) {
            dirty |= 0x6000;
            nextLabelValue = nextLabel;
        } else if ((changed & 0x6000) == 0) {
            nextLabelValue = nextLabel;
            dirty |= composer.changed(nextLabel) ? 16384 : 8192;
        } else {
            nextLabelValue = nextLabel;
        }
        int nextEnabledDefault = defaults & 0x20;
        if (nextEnabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(nextEnabled) ? 131072 : 65536;
        }
        int onNextDefault = defaults & 0x40;
        Function0 onNextValue;
        if (onNextDefault != 0) {
            dirty |= 0x180000;
            onNextValue = onNext;
        } else {
            onNextValue = onNext;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.changedInstance(onNext) ? 1048576 : 524288;
            }
        }
        int scrollableDefault = defaults & 0x80;
        if (scrollableDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(scrollable) ? 8388608 : 4194304;
        }
        int backgroundDefault = defaults & 0x100;
        if (backgroundDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(background) ? 67108864 : 33554432;
        }
        // 0x30000000 marks headerActions (slot 9) static; content is not part of this mask.
        int dirtyAll = dirty | 0x30000000;
        Function0 onHomeValue;
        Function3 actionsValue;
        Function3 backgroundValue;
        // Ten-slot skip test, title through headerActions (mask 0x12492493).
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            if (onHomeDefault != 0) {
                onHomeValue = null;
            } else {
                onHomeValue = onHome;
            }
            if (nextLabelDefault != 0) {
                nextLabelValue = "Next";
            }
            if (nextEnabledDefault != 0) {
                nextEnabled = true;
            }
            if (onNextDefault != 0) {
                onNextValue = null;
            }
            if (scrollableDefault != 0) {
                scrollable = true;
            }
            if (backgroundDefault != 0) {
                backgroundValue = UiComponents.emptyContent;
            } else {
                backgroundValue = background;
            }
            actionsValue = UiComponents.emptyContent;
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Outer box fills the screen with BACKGROUND; its children are placed at top-start and
            // stack in emission order.
            Modifier screenBackground = Backgrounds.background(fillSize, ColorPalette.BACKGROUND, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenBackground);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            // background is invoked with its BoxScope receiver marked static (6), plus its own
            // parameter slot (bits 25–27) moved down 21 bits into bits 4–6.
            Integer backgroundFlags = 6 | dirtyAll >> 21 & 0x70;
            // Drawn before the frame column, so it lies underneath everything else in the box.
            backgroundValue.invoke(BoxScopeInstance.INSTANCE, composer, backgroundFlags);
            WindowInsets insets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
            // Frame column: full size, inset by safeDrawing, then padded (36, 20).
            Modifier frameModifier = Paddings.padding(
                    WindowInsetsPaddingKt.windowInsetsPadding(fillSize, insets), 36.0F, 20.0F);
            Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy framePolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int frameHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap frameLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier frameMaterialized = ComposedModifierKt.materializeModifier(composer, frameModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, framePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, frameLocalMap, setLocalMap);
            ComposeUpdater.set(composer, frameHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, frameMaterialized, setModifier);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Header row: full width, items centred vertically.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, headerPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, headerLocalMap, setLocalMap);
            ComposeUpdater.set(composer, headerHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, headerMaterialized, setModifier);
            Modifier base = Modifier.Companion;
            // Weight 1 on the title column leaves the actions row only its natural width, at the
            // end.
            Modifier titleWeight = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, titlePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, titleLocalMap, setLocalMap);
            ComposeUpdater.set(composer, titleHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, titleMaterialized, setModifier);
            // Title at 28sp semibold with letter spacing of 0.5em.
            Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(28), null, FontWeight.Companion.getSemiBold(),
                    null, TextUnitKt.getEm(0.5), null, null, 0L, 0, false, 0, 0, null, null, composer, dirtyAll & 0xe | 0x6186180, 0,
                    261802);
            if (subtitle != null) {
                composer.startReplaceGroup(654272965);
                long subtitleColor = ColorPalette.TEXT_MUTED;
                long subtitleSize = TextUnitKt.getSp(14);
                // Subtitle at 14sp in TEXT_MUTED with padding (0, 2, 0, 0); 0xe & dirtyAll >> 3
                // moves the subtitle slot (bits 4–6) into slot 0.
                Texts.text(subtitle, Paddings.padding(base, 0.0F, 2.0F, 0.0F, 0.0F),
                        subtitleColor, null, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0xe & dirtyAll >> 3 | 0x61b0, 0, 262120);
            } else {
                composer.startReplaceGroup(654360416);
            }
            composer.endReplaceGroup();
            composer.endNode();
            Arrangement.HorizontalOrVertical actionsArrangement = Arrangements.spacedBy(10.0F);
            // Two shifts carry the headerActions slot to the lambda: bits 28–30 move down 18 to
            // bits 10–12 here, then down 6 more to bits 4–6 below, 24 bits in all. Example: the
            // static slot 0x30000000 becomes 0xc00 here and 0x30 below.
            int actionsDirty = dirtyAll >> 18 & 0x1c00 | 0x1b0;
            // Actions row with 10-unit spacing, centred vertically.
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(actionsArrangement, centerVertically, composer, 54);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, actionsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, actionsLocalMap, setLocalMap);
            ComposeUpdater.set(composer, actionsHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, actionsMaterialized, setModifier);
            Integer actionsFlags = actionsDirty >> 6 & 0x70 | 6;
            actionsValue.invoke(RowScopeInstance.INSTANCE, composer, actionsFlags);
            // Closes the actions row, then the header row.
            composer.endNode();
            composer.endNode();
            // 16-unit gap between header and body.
            SpacerKt.Spacer(Sizes.height(base, 16.0F), composer, 0);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Weight 1 in the frame column gives the body all the height that the header, spacers
            // and navigation bar leave over; fillWidth spans it across.
            Modifier bodyModifier = columnScope.weight(base, 1.0F, true).then(fillWidth);
            // Scrollable and fixed bodies live in separate keyed replace groups. Flipping
            // scrollable switches groups, so the remembered scroll state and everything content
            // remembered are dropped and built afresh.
            if (scrollable) {
                composer.startReplaceGroup(347043393);
                // verticalScroll comes after weight, so the body keeps its weighted height and
                // scrolls content taller than that. The scroll state starts at 0 and is remembered
                // inside this group.
                Modifier scrolled = ScrollKt.verticalScroll(bodyModifier, ScrollKt.rememberScrollState(0, composer, 0, 1),
                        true, null, false);
                MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
                int bodyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(composer, scrolled);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, bodyPolicy, setMeasurePolicy);
                ComposeUpdater.set(composer, bodyLocalMap, setLocalMap);
                ComposeUpdater.set(composer, bodyHash, setKeyHash);
                ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeUpdater.set(composer, bodyMaterialized, setModifier);
                content.invoke(columnScope, composer, contentFlags);
                composer.endNode();
            } else {
                composer.startReplaceGroup(347045755);
                MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
                int bodyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(composer, bodyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, bodyPolicy, setMeasurePolicy);
                ComposeUpdater.set(composer, bodyLocalMap, setLocalMap);
                ComposeUpdater.set(composer, bodyHash, setKeyHash);
                ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeUpdater.set(composer, bodyMaterialized, setModifier);
                content.invoke(columnScope, composer, contentFlags);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The navigation bar appears only when at least one of onBack, onHomeValue or
            // onNextValue is non-null after defaults are applied; otherwise an empty replace group
            // keeps the slot structure consistent.
            if (onBack == null && onHomeValue == null && onNextValue == null) {
                composer.startReplaceGroup(-2126245370);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2126377027);
                // 14-unit gap between body and navigation bar.
                SpacerKt.Spacer(Sizes.height(base, 14.0F), composer, 0);
                // showNavigationBar's parameters are this function's parameters 2–6 in the same
                // order, so one shift aligns them all. >> 6 moves onBack's slot from bits 7–9 to
                // bits 1–3 and onNext's from bits 19–21 to bits 13–15. 0xfffe keeps those five
                // slots and clears the force bit.
                showNavigationBar(onBack, onHomeValue, nextLabelValue, nextEnabled, onNextValue, composer,
                        dirtyAll >> 6 & 0xfffe);
                composer.endReplaceGroup();
            }
            // Closes the frame column, then the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            onHomeValue = onHome;
            backgroundValue = background;
            actionsValue = headerActions;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenFrameBlock(title, subtitle, onBack, onHomeValue, nextLabelValue, nextEnabled,
                    onNextValue, scrollable, backgroundValue, actionsValue, content, changed, defaults));
        }
    }

    /**
     * Outlined button on SURFACE with an optional leading icon and 15sp medium text, scaled while
     * pressed. Slots: title 0, onClick 1, modifier 2, enabled 3, icon 4, color 5; defaults bit
     * 0x10 removes the icon.
     */
    public static final void showIconLabel(String title, Function0 onClick, Modifier modifier, boolean enabled,
            IconKind icon, long color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-551633169);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0xd80 marks modifier and enabled static, 0x6d80 adds the icon slot when the icon is
        // defaulted, and 0x30000 below marks colour static.
        int dirtyWithIcon = dirty | 0xd80;
        int iconDefault = defaults & 0x10;
        if (iconDefault != 0) {
            dirtyWithIcon = dirty | 0x6d80;
        } else if ((changed & 0x6000) == 0) {
            dirtyWithIcon |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 16384 : 8192;
        }
        int dirtyAll = dirtyWithIcon | 0x30000;
        IconKind iconValue;
        Modifier modifierValue;
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            // On every drawing run, icon and text colour is TEXT.
            color = ColorPalette.TEXT;
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) remembered;
            float scale = pressScale(interactions, composer);
            Modifier base = Modifier.Companion;
            Modifier scaled = ScaleKt.scale(base, scale, scale);
            RoundedCornerShape shape = UiComponents.labelSize;
            Modifier background = Backgrounds.background(ClipKt.clip(scaled, shape), ColorPalette.SURFACE,
                    RectangleShapeKt.getRectangleShape());
            BorderStroke stroke = Borders.stroke(1.0F, ColorPalette.OUTLINE);
            // Order: scale, clip to labelSize, SURFACE fill, 1-wide OUTLINE border, clickable,
            // padding (22, 13), alpha 1.
            Modifier buttonModifier = AlphaKt.alpha(Paddings.padding(Clickables.clickable(
                    BorderKt.border(background, stroke, shape), interactions,
                    Ripples.ripple(), true, onClick), 22.0F, 13.0F), 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            if (iconValue != null) {
                composer.startReplaceGroup(-312659155);
                int shifted = dirtyAll >> 12;
                // One shift by 12 serves both slots: the icon slot (bits 13–15) lands in slot 0
                // and the colour slot (bits 16–18) in bits 4–6, showIcon's colour slot; 0x180
                // marks the size static.
                showIcon(iconValue, color, 15.0F, composer, shifted & 0xe | 0x180 | shifted & 0x70);
                SpacerKt.Spacer(Sizes.width(base, 10.0F), composer, 0);
            } else {
                composer.startReplaceGroup(-312595729);
            }
            composer.endReplaceGroup();
            // Text colour is Texts.text's third parameter, so dirtyAll >> 9 & 0x380 moves the
            // colour slot from bits 16–18 to bits 7–9.
            Texts.text(title, null, color, null, TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false,
                    1, 0, null, null, composer, 0x186000 | dirtyAll & 0xe | dirtyAll >> 9 & 0x380, 24576, 245674);
            composer.endNode();
            modifierValue = base;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
            iconValue = icon;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonBlock(title, onClick, modifierValue, enabled, iconValue, color, changed,
                    defaults, 0));
        }
    }

    /**
     * Card whose content can be locked. It shows an uppercase heading, with a lock marker while
     * locked, then an optional subtitle and the badge content below, which is faded and covered
     * while locked. Slots: title 0, modifier 1, subtitle 2, unlocked 3, statusLabel 4, accent 5,
     * badge 6. defaults bits 0x4 to 0x20 give no subtitle, unlocked true, no status text and
     * ACCENT.
     */
    public static final void showLockedItem(String title, Modifier modifier, String subtitle, boolean unlocked,
            String statusLabel, long accent, Function3 badge, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1296890002);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x30 marks the modifier slot static; 0x1b0 in the subtitle-default branch adds the
        // subtitle slot.
        int dirtyAll = dirty | 0x30;
        int subtitleDefault = defaults & 4;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirtyAll = dirty | 0x1b0;
            subtitleValue = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitleValue = subtitle;
            dirtyAll |= composer.changed(subtitle) ? 256 : 128;
        } else {
            subtitleValue = subtitle;
        }
        int unlockedDefault = defaults & 8;
        if (unlockedDefault != 0) {
            dirtyAll |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(unlocked) ? 2048 : 1024;
        }
        int statusDefault = defaults & 0x10;
        String statusValue;
        if (statusDefault != 0) {
            dirtyAll |= 0x6000;
            statusValue = statusLabel;
        } else if ((changed & 0x6000) == 0) {
            statusValue = statusLabel;
            dirtyAll |= composer.changed(statusLabel) ? 16384 : 8192;
        } else {
            statusValue = statusLabel;
        }
        int accentDefault = defaults & 0x20;
        if (accentDefault != 0) {
            dirtyAll |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changed(accent) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(badge) ? 1048576 : 524288;
        }
        Modifier modifierValue;
        // Seven-slot skip test (mask 0x92493), title through badge.
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            if (unlockedDefault != 0) {
                unlocked = true;
            }
            statusValue = statusDefault != 0 ? null : statusValue;
            if (accentDefault != 0) {
                accent = ColorPalette.ACCENT;
            }
            RoundedCornerShape shape = Shapes.rounded(20.0F);
            // Card: full width, radius 20, SURFACE_VARIANT at 92% alpha, OUTLINE border, padding
            // (22, 18) inside.
            Modifier background = Backgrounds.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), shape),
                    ColorValue.withAlpha(0.92F, ColorPalette.SURFACE_VARIANT), RectangleShapeKt.getRectangleShape());
            BorderStroke stroke = Borders.stroke(1.0F, ColorPalette.OUTLINE);
            Modifier cardModifier = Paddings.padding(
                    BorderKt.border(background, stroke, shape), 22.0F, 18.0F);
            Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, rowLocalMap, setLocalMap);
            ComposeUpdater.set(composer, rowHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, rowMaterialized, setModifier);
            // Locale.ROOT keeps the uppercasing independent of the device language; for example,
            // an "i" never becomes the dotted capital used under Turkish rules.
            String heading = title.toUpperCase(Locale.ROOT);
            // The heading takes the accent when unlocked and TEXT_FAINT when locked. It is 12sp
            // bold with 1.6em letter spacing, and weight 1 puts the lock marker at the row's end.
            long headingColor = unlocked ? accent : ColorPalette.TEXT_FAINT;
            long headingSize = TextUnitKt.getSp(12);
            FontWeight bold = FontWeight.Companion.getBold();
            long letterSpacing = TextUnitKt.getEm(1.6);
            Texts.text(heading, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), headingColor, null, headingSize, null, bold, null,
                    letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 102260736, 0, 261800);
            // A locked item adds a 14-unit lock icon in HIGHLIGHT, a 6-unit gap, and statusLabel,
            // or "Locked" when statusLabel is null.
            if (!unlocked) {
                composer.startReplaceGroup(-1189889684);
                long lockColor = ColorPalette.HIGHLIGHT;
                showIcon(IconKind.LOCK, lockColor, 14.0F, composer, 438);
                SpacerKt.Spacer(Sizes.width(base, 6.0F), composer, 0);
                Texts.text(statusValue == null ? "Locked" : statusValue, null, lockColor, null,
                        TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(-1189757066);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (subtitleValue != null) {
                composer.startReplaceGroup(2041789567);
                long subtitleColor = ColorPalette.TEXT_MUTED;
                long subtitleSize = TextUnitKt.getSp(13);
                // Subtitle padded (0, 4, 0, 0); dirtyAll >> 6 & 0xe moves its slot (bits 7–9) into
                // slot 0.
                Texts.text(subtitleValue, Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F),
                        subtitleColor, null, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        dirtyAll >> 6 & 0xe | 0x61b0, 0, 262120);
            } else {
                composer.startReplaceGroup(2041877018);
            }
            composer.endReplaceGroup();
            // 10-unit gap above the badge area.
            SpacerKt.Spacer(Sizes.height(base, 10.0F), composer, 0);
            // Box so the input cover can be laid over the badge column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, boxLocalMap, setLocalMap);
            ComposeUpdater.set(composer, boxHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, boxMaterialized, setModifier);
            // Badge content fades to 35% opacity while locked.
            Modifier contentAlpha = AlphaKt.alpha(base, unlocked ? 1.0F : 0.35F);
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(8.0F);
            // The badge slot travels in two steps: bits 19–21 move down 9 to bits 10–12 here, then
            // down 6 to bits 4–6 where the lambda reads it. Example: Same (0x80000) becomes 0x400,
            // then 0x10.
            int contentDirty = dirtyAll >> 9 & 0x1c00 | 0x30;
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentAlpha);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, contentPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, contentLocalMap, setLocalMap);
            ComposeUpdater.set(composer, contentHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, contentMaterialized, setModifier);
            Integer contentFlags = contentDirty >> 6 & 0x70 | 6;
            // badge is invoked in ColumnScope inside a column spaced by 8, so its items stack
            // below the heading and subtitle.
            badge.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            composer.endNode();
            if (!unlocked) {
                composer.startReplaceGroup(1398351653);
                // transparent cover that swallows input while the item is locked
                Modifier cover = BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = PointerHandlers.lockHandler;
                    composer.updateRememberedValue(remembered);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
                // pointerInput keyed on Unit keeps the same handler running while the cover stays
                // in the composition.
                BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(cover, Unit.INSTANCE, handler), composer, 0);
            } else {
                composer.startReplaceGroup(399373396);
            }
            composer.endReplaceGroup();
            // Closes the Box, then the card column.
            composer.endNode();
            composer.endNode();
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LockedItemBlock(title, modifierValue, subtitleValue, unlocked, statusValue, accent, badge,
                    changed, defaults));
        }
    }

    /**
     * Labelled slider: title and formatted value in a header row, an optional subtitle, then a
     * Slider 34 units high. Slots: title 0, value 1, min 2, max 3, format 4, onValueChange 5,
     * subtitle 6, steps 7, enabled 8. defaults bits 0x40 and 0x80 give no subtitle and steps 0.
     */
    public static final void showProgressBar(String title, double value, double min, double max, Function1 format,
            Function1 onValueChange, String subtitle, int steps, boolean enabled, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(915050297);
        // value is always compared, and onValueChange is compared by instance. title, min, max and
        // format are not compared, so their slots count only if the caller filled them. 0x6000000
        // marks enabled static.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 131072 : 65536;
        }
        int subtitleDefault = defaults & 0x40;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0x180000;
            subtitleValue = subtitle;
        } else if ((changed & 0x180000) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 1048576 : 524288;
        } else {
            subtitleValue = subtitle;
        }
        int stepsDefault = defaults & 0x80;
        if (stepsDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(steps) ? 8388608 : 4194304;
        }
        int dirtyAll = dirty | 0x6000000;
        if (composer.shouldExecute((0x2492493 & dirtyAll) != 38347922, dirtyAll & 1)) {
            subtitleValue = subtitleDefault != 0 ? null : subtitleValue;
            if (stepsDefault != 0) {
                // Steps 0 gives a continuous slider under Material3's meaning of that value.
                steps = 0;
            }
            Modifier columnModifier = Paddings.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 2.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, rowLocalMap, setLocalMap);
            ComposeUpdater.set(composer, rowHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, rowMaterialized, setModifier);
            long titleColor = ColorPalette.TEXT;
            long titleSize = TextUnitKt.getSp(15);
            Texts.text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), titleColor, null, titleSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 24966, 0, 262120);
            // format turns the current value into the displayed string on every run; the result is
            // cast, so format must return a String.
            String formatted = (String) format.invoke(value);
            long accent = ColorPalette.ACCENT;
            Texts.text(formatted, null, accent, null, TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597824, 0, 262058);
            composer.endNode();
            if (subtitleValue != null) {
                composer.startReplaceGroup(-1482834408);
                Texts.text(subtitleValue, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xe & dirtyAll >> 18 | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1276824543);
            }
            composer.endReplaceGroup();
            // value is clamped into [min, max] before being narrowed to float, so the thumb stays
            // on the track. Example: min 0, max 10 and value 12.5 give 10.0. coerceIn throws
            // IllegalArgumentException when min > max.
            float position = (float) RangesKt.coerceIn(value, min, max);
            // The range is narrowed to float, the type Slider expects.
            ClosedFloatingPointRange range = RangesKt.rangeTo((float) min, (float) max);
            long border = ColorPalette.OUTLINE;
            long transparent = Colors.Transparent;
            // SliderDefaults.colors: thumb and active track in the accent, no tick marks, the inactive
            // track in the border colour; the disabled colours stay the theme's.
            SliderColors colors = Sliders.colors(accent, accent, transparent, border, transparent, composer, 0);
            Modifier sliderModifier = Sizes.height(base, 34.0F);
            // The ValueChange wrapper is rebuilt only when the onValueChange slot reads Different
            // (0b010 at bit 16, which is 0x20000 = 131072); otherwise Slider keeps the same
            // callback object.
            int invalid = (dirtyAll & 0x70000) == 131072 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new ValueChange(onValueChange, 0);
                composer.updateRememberedValue(remembered);
            }
            // steps is Slider's sixth parameter (slot bits 16–18), so dirtyAll >> 6 & 0x70000
            // moves the steps slot there from bits 22–24. The slider is always enabled here.
            SliderKt.Slider(position, (Function1) remembered, sliderModifier, true, range, steps, null, colors, null, composer,
                    0x70000 & dirtyAll >> 6 | 0xd80, 320);
            // Closes the outer column.
            composer.endNode();
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressBarBlock(title, value, min, max, format, onValueChange, subtitleValue, steps,
                    enabled, changed, defaults));
        }
    }

    /**
     * Row with a title, an optional subtitle and a trailing Switch. The switch reports through
     * onCheckedChange, and the row's click runs a ToggleClick built from that callback and the
     * current checked value. Slots: title 0, checked 1, onCheckedChange 2, subtitle 3, enabled 4;
     * defaults bit 0x8 drops the subtitle.
     */
    public static final void showSettingsGroup(String title, boolean checked, Function1 onCheckedChange, String subtitle,
            boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1363520715);
        // checked and onCheckedChange are always compared; 0x6000 below marks enabled static.
        int dirty = (composer.changed(checked) ? 32 : 16) | changed
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        int subtitleDefault = defaults & 8;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
            subtitleValue = subtitle;
        } else if ((changed & 0xc00) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            subtitleValue = subtitle;
        }
        int dirtyAll = dirty | 0x6000;
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            // Full width, clipped to radius 12 so the click ripple gets rounded corners.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Shapes.rounded(12.0F));
            // The click lambda is rebuilt when checked reads Different (value 32) or
            // onCheckedChange reads Different (value 256), so the row's click always holds the
            // current checked value and callback.
            int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleClick(onCheckedChange, checked, 0);
                composer.updateRememberedValue(remembered);
            }
            // clickable is always enabled; the vertical padding of 6 sits inside the touch area.
            Modifier rowModifier = Paddings.padding(
                    Clickables.clickable(clipped, true, (Function0) remembered), 0.0F, 6.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, Integer.valueOf(hashCode), setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            // Weight 1 lets the text column take the width left beside the switch.
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, columnLocalMap, setLocalMap);
            ComposeUpdater.set(composer, columnHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, columnMaterialized, setModifier);
            Texts.text(title, null, ColorPalette.TEXT, null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24966, 0, 262122);
            if (subtitleValue != null) {
                composer.startReplaceGroup(424585432);
                // Subtitle at 12sp with a 16sp line height; dirtyAll >> 9 & 0xe moves its slot
                // (bits 10–12) into slot 0.
                Texts.text(subtitleValue, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null,
                        null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48,
                        260074);
            } else {
                composer.startReplaceGroup(277316659);
            }
            composer.endReplaceGroup();
            composer.endNode();
            SpacerKt.Spacer(Sizes.width(Modifier.Companion, 16.0F), composer, 0);
            long checkedThumb = ColorPalette.BACKGROUND;
            long checkedTrack = ColorPalette.ACCENT;
            long uncheckedThumb = ColorPalette.TEXT_MUTED;
            long uncheckedTrack = ColorPalette.SURFACE;
            long uncheckedBorder = ColorPalette.OUTLINE;
            // SwitchDefaults.colors: the checked border follows the track; the icon and disabled colours
            // stay the theme's.
            SwitchKt.Switch(checked, onCheckedChange, null, null, true, Switches.colors(checkedThumb, checkedTrack,
                    checkedTrack, uncheckedThumb, uncheckedTrack, uncheckedBorder, composer, 0), null,
                    composer, dirtyAll >> 3 & 0x7e | 0x6000, 76);
            // Closes the row; the text column was closed before the spacer.
            composer.endNode();
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsGroupBlock(title, checked, onCheckedChange, subtitleValue, enabled, changed,
                    defaults));
        }
    }

    // Offsets and sizes are fractions of width/height, packed into two floats per long.
    public static final void drawBorder(DrawScope drawContext, long color, float width, float height, float alpha,
            float left, float top, float rectWidth, float rectHeight) {
        // Fractions are turned into pixel values by multiplying by the draw size. Each pair is
        // packed as two raw float bit patterns, x in the high 32 bits and y in the low 32, and &
        // 0xffffffffL stops y's bits from sign-extending over x. Example: width 200, height 100,
        // left 0.1 and top 0.2 give the offset (20, 20); rectWidth 0.5 and rectHeight 0.3 give the
        // size (100, 30).
        DrawScopes.drawRect(drawContext, color,
                (long) Float.floatToRawIntBits(width * left) << 32
                        | Float.floatToRawIntBits(height * top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width * rectWidth) << 32
                        | Float.floatToRawIntBits(height * rectHeight) & 0xffffffffL,
                alpha, null);
    }

    // Flag 0x40 closes the path; without flag 0x80 the stroke is dropped and the shape is filled.
    public static void drawPolygon(DrawScope drawContext, long color, DrawStyle stroke, float scaleX,
            float scaleY, float[] points, int flags) {
        int close = (flags & 0x40) != 0 ? 1 : 0;
        int fill = (flags & 0x80) != 0 ? 0 : 1;
        DrawStyle style = stroke;
        // A fresh Path is built on every call, so nothing carries over between draws.
        Path path = AndroidPath_androidKt.Path();
        // points holds interleaved x, y pairs scaled by scaleX and scaleY: the first pair starts
        // the path and each later pair adds a straight segment. Example: {0, 0, 1, 0, 1, 1} with
        // both scales 24 gives (0, 0) to (24, 0) to (24, 24). Fewer than two values, or an odd
        // count, reads past the end of the array.
        path.moveTo(points[0] * scaleX, points[1] * scaleY);
        for (int index = 2; index < points.length; index += 2) {
            path.lineTo(points[index] * scaleX, points[index + 1] * scaleY);
        }
        if (close != 0) {
            // close adds the segment from the last point back to the first.
            path.close();
        }
        // A fill discards the stroke style, so the same call can draw either an outline or a solid
        // shape.
        if (fill != 0) {
            style = null;
        }
        DrawScopes.drawPath(drawContext, path, color, style);
    }

    // Scale that animates down slightly while the interaction source reports a press.
    public static final float pressScale(MutableInteractionSource interactions, Composer composer) {
        // foundation's collectIsPressedAsState: a remembered pressed flag that an effect keyed on
        // interactions keeps current. Every caller must call pressScale at the same point in each
        // composition, so its slots line up.
        State pressed = PressInteractionKt.collectIsPressedAsState(interactions, composer, 0);
        // A pressed source targets 0.96 and a released one 1.0, and animateFloatAsState animates
        // between them; for example, a 200-unit button shrinks to 192. Reading the animated value
        // here subscribes the calling group, so it recomposes on each frame of the animation.
        return ((Number) AnimateAsStateKt.animateFloatAsState(((Boolean) pressed.getValue()).booleanValue() ? 0.96F : 1.0F, null,
                0.0F, "press", null, composer, 3072, 22).getValue()).floatValue();
    }
}
