/*
 * Draws an editor for one player profile with Jetpack Compose: a header with the title and Cancel
 * and Save buttons, a body row holding a scrolling form for name, emblem, colours, paddle style
 * and previews, and a column with a paintable avatar canvas, a palette bar and three action
 * buttons. ProfileEditor keeps an editable copy of the profile in remembered state keyed on the
 * profile id. Beside it sit a remembered selected palette index and an error-text state, and the
 * callbacks it builds are handed these states. Each layout node is emitted by hand and closed with
 * a matching endNode, so node starts and ends must stay paired in order. ColourSwatchRow and
 * AvatarCell draw the swatches and palette cells, while cellIndexAt and paintCell map a pointer
 * position to one of 64 grid cells and write the selected index into it.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ProfileEditorKt {

    /**
     * Twelve colour values shown as swatches by ColourSwatchRow for both the primary and the
     * accent choice. A swatch counts as selected only when the profile's colour long equals one
     * entry exactly, so a profile colour outside this list leaves every swatch unhighlighted.
     */
    public static final List palette = CollectionsKt.listOf(new Long[]{4283421125L, 4294953047L, 4294922834L, 4286336511L, 4278248959L,
            4283215696L, 4294937189L, 4293467747L, 4280391411L, 4294961979L, 4294967295L, 4290493371L});

    // The editor's fixed labels: the field labels and the button texts.
    public static final Function2 NAME_LABEL = ComposableLambdaKt.composableLambdaInstance(-1340712421, false, new ArgDispatchFunction(11));
    public static final Function2 EMBLEM_LABEL = ComposableLambdaKt.composableLambdaInstance(1003472796, false, new ArgDispatchFunction(12));
    /**
     * The button contents are three-argument composable lambdas, matching the row-scoped content
     * slot of Material3 buttons, while the two field labels above take only the composer and
     * flags. All are static, so every editor instance shares the same lambda objects.
     */
    public static final Function3 CANCEL = ComposableLambdaKt.composableLambdaInstance(-2024930186, false, new DialogContent(7));
    public static final Function3 SAVE = ComposableLambdaKt.composableLambdaInstance(1477433571, false, new DialogContent(8));
    public static final Function3 MIRROR = ComposableLambdaKt.composableLambdaInstance(-722307466, false, new DialogContent(9));
    public static final Function3 CLEAR = ComposableLambdaKt.composableLambdaInstance(1106470385, false, new DialogContent(10));
    public static final Function3 RANDOMIZE = ComposableLambdaKt.composableLambdaInstance(-1364185406, false, new DialogContent(11));

    /**
     * Composes the editor for one profile. Edits live only in the remembered state built below
     * until the save action runs, and onClose goes straight to the cancel button and into the save
     * action. The changed argument packs the caller's change bits, three per parameter in the
     * order store, profile, onClose, with bit 0 forcing execution.
     */
    public static final void ProfileEditor(PlayerProfileStore store, PlayerProfile profile, Function0 onClose, Composer composer, int changed) {
        // These four ComposeUiNode setters are fetched once and reused by each node emitted in
        // this method.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
        Alignment.Vertical rowCenterAlignment = Alignment.Companion.getCenterVertically();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        // getClass serves here only as a null check: a null store, and below a null onClose, fails
        // at once with a NullPointerException.
        store.getClass();
        // Reading profile.id doubles as the null check for profile, and the id is the key that
        // decides when the editable copies are reset.
        String profileId = profile.id;
        onClose.getClass();
        composer.startRestartGroup(-572951180);
        // Store adds 4 when the composer reports a new instance and 2 when it is the same; profile
        // adds 32 or 16. onClose contributes only the bits at 128 and 256 that the caller already
        // set.
        int dirty = changed | (composer.changedInstance(store) ? 4 : 2) | (composer.changedInstance(profile) ? 32 : 16);
        // The body is skipped only when the masked bits equal 146: store unchanged (2), profile
        // unchanged (16), caller bit 128 set for onClose, and bit 0 clear. For example dirty
        // 2|16|128 = 146 skips, while a new store gives 4|16|128 = 148 and recomposes; the second
        // argument passes bit 0 in as the force flag.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean idChanged = composer.changed(profileId);
            Object rememberedProfile = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The editable copy is rebuilt only when the id changes. A new profile object with the
            // same id keeps the user's unsaved edits, while a different id discards them and
            // starts from the new profile.
            if (idChanged || rememberedProfile == empty) {
                rememberedProfile = SnapshotStateKt.mutableStateOf(profile, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedProfile);
            }
            MutableState profileState = (MutableState) rememberedProfile;
            boolean idChangedForIndex = composer.changed(profileId);
            Object rememberedIndex = composer.rememberedValue();
            if (idChangedForIndex || rememberedIndex == empty) {
                int lastIndex = profile.palette.size() - 1;
                // Starts on palette index 1, or on the last index when the palette is shorter. A
                // palette of 5 gives min(1, 4) = 1, a palette of 1 gives 0, and an empty palette
                // gives -1, which matches no cell.
                int initialIndex = 1 <= lastIndex ? 1 : lastIndex;
                MutableIntState indexState = SnapshotIntStateKt.mutableIntStateOf(initialIndex);
                composer.updateRememberedValue(indexState);
                rememberedIndex = indexState;
            }
            MutableIntState selectedIndex = (MutableIntState) rememberedIndex;
            // The error state has no key, so it is created once for this slot and keeps its text
            // across profile switches until something assigns it again; the empty string means no
            // error is shown.
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorText = (MutableState) rememberedError;
            // filledModifier is padded here for the outer column and reused unpadded as the body
            // row's modifier further down.
            Modifier filledModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier outerModifier = Paddings.padding(filledModifier, 16.0F, 8.0F);
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            // Every layout node in this method is emitted in the same order: startReusableNode,
            // createNode while the composer is inserting or useNode when reusing, then measure
            // policy, composition locals, key hash and modifier, then the children, and finally
            // endNode. Starts and ends must pair exactly; one extra or missing endNode shifts
            // every later node into the wrong parent.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node factory is read once here and reused for every child node below.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, outerPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, outerLocals, setCompositionLocals);
            ComposeUpdater.set(composer, outerHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, outerMaterialized, setModifier);
            Modifier headerModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // SpaceBetween pushes the title to the left edge and the button row to the right edge
            // of the full-width header.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowCenterAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, headerPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, headerLocals, setCompositionLocals);
            ComposeUpdater.set(composer, headerHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, headerMaterialized, setModifier);
            // The title reads the editable copy, so it follows the name field as the user types. A
            // blank or whitespace-only name such as "  " shows "(unnamed)" instead.
            String characterName = ((PlayerProfile) profileState.getValue()).name;
            Texts.text("Character: " + String.valueOf(StringsKt.isBlank(characterName) ? "(unnamed)" : characterName), null, ColorPalette.frost, null, TextUnitKt.getSp(20), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), rowAlignment, composer, 6);
            int buttonsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, buttonsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, buttonsLocals, setCompositionLocals);
            ComposeUpdater.set(composer, buttonsHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, buttonsMaterialized, setModifier);
            // Cancel calls onClose directly, leaving the store untouched and dropping any unsaved
            // edits.
            ButtonKt.OutlinedButton(onClose, null, false, null, null, null, null, null, null, CANCEL, composer, 805306374, 510);
            // The save action is rebuilt when the state object changes or when store is flagged as
            // new, either by the caller's bits (value 4 in bits 1 to 3) or by the composer's own
            // instance check.
            boolean saveChanged = composer.changed(profileState) | ((dirty & 0xe) == 4 || composer.changedInstance(store));
            Object rememberedSave = composer.rememberedValue();
            Object onSave;
            MutableState state;
            MutableState error;
            // Both branches leave state and error pointing at the same two states; the rest of the
            // method reads them through these names.
            if (!saveChanged && rememberedSave != empty) {
                onSave = rememberedSave;
                state = profileState;
                error = errorText;
            } else {
                // The save action holds the store, onClose, the editable copy and the error state,
                // and that error state is the only one the error line below reads.
                onSave = new TouchOrSaveAction(store, onClose, state = profileState, error = errorText, 1);
                composer.updateRememberedValue(onSave);
            }
            ButtonKt.Button((Function0) onSave, null, false, null, null, null, null, null, null, SAVE, composer, 805306368, 510);
            // Closes the buttons row, then the header row.
            composer.endNode();
            composer.endNode();
            // The error line appears only for non-blank text. Each branch opens a replace group
            // with its own key, so the composer can tell the with-error and without-error layouts
            // apart when the text appears or clears.
            if (!StringsKt.isBlank((String) error.getValue())) {
                composer.startReplaceGroup(-1052069756);
                Texts.text((String) error.getValue(), null, ColorKt.Color(4294922834L), null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(1745631672);
            }
            composer.endReplaceGroup();
            // The body row holds the weighted, scrolling form on the left and the avatar column on
            // the right, 20 apart.
            MeasurePolicy bodyPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(20.0F), rowAlignment, composer, 6);
            int bodyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(composer, filledModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, bodyPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, bodyLocals, setCompositionLocals);
            ComposeUpdater.set(composer, bodyHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, bodyMaterialized, setModifier);
            // Weight 1 with fill lets the form take the width the avatar column leaves free. It
            // gets its own scroll state, separate from the one the avatar column creates further
            // down, so the two scroll independently.
            Modifier formModifier = ScrollKt.verticalScroll(new LayoutWeightElement(1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(6.0F), columnAlignment, composer, 6);
            int formHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
            Modifier formMaterialized = ComposedModifierKt.materializeModifier(composer, formModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, formPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, formLocals, setCompositionLocals);
            ComposeUpdater.set(composer, formHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, formMaterialized, setModifier);
            // The name and emblem fields sit side by side, centered vertically, at fixed widths of
            // 240 and 110.
            MeasurePolicy fieldsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F), rowCenterAlignment, composer, 54);
            int fieldsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap fieldsLocals = composer.getCurrentCompositionLocalMap();
            Modifier fieldsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, fieldsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, fieldsLocals, setCompositionLocals);
            ComposeUpdater.set(composer, fieldsHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, fieldsMaterialized, setModifier);
            String name = ((PlayerProfile) state.getValue()).name;
            Modifier nameModifier = Sizes.width(modifier, 240.0F);
            // Each field and colour callback below is rebuilt only when the state object itself
            // changes, not when its value does, because the callback holds the state rather than a
            // snapshot of its value. The mode numbers 8 to 11 are what distinguish the four
            // SelectionCallback instances.
            boolean nameStateChanged = composer.changed(state);
            Object onNameChange = composer.rememberedValue();
            if (nameStateChanged || onNameChange == empty) {
                onNameChange = new SelectionCallback(state, 8);
                composer.updateRememberedValue(onNameChange);
            }
            // The field always shows the current name from the editable copy and hands each edit
            // to the remembered callback.
            OutlinedTextFieldKt.OutlinedTextField(name, (Function1) onNameChange, nameModifier, false, false, null, NAME_LABEL, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0,
                    8257464);
            String tag = ((PlayerProfile) state.getValue()).emblem;
            Modifier tagModifier = Sizes.width(modifier, 110.0F);
            boolean tagStateChanged = composer.changed(state);
            Object onTagChange = composer.rememberedValue();
            if (tagStateChanged || onTagChange == empty) {
                onTagChange = new SelectionCallback(state, 9);
                composer.updateRememberedValue(onTagChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(tag, (Function1) onTagChange, tagModifier, false, false, null, EMBLEM_LABEL, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0,
                    8257464);
            composer.endNode();
            // All section labels share this colour and the 12 sp size.
            long labelColor = ColorPalette.steel;
            Texts.text("Primary colour", null, labelColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            long primaryColor = ((PlayerProfile) state.getValue()).primaryColor;
            boolean primaryStateChanged = composer.changed(state);
            Object onPrimaryChange = composer.rememberedValue();
            if (primaryStateChanged || onPrimaryChange == empty) {
                onPrimaryChange = new SelectionCallback(state, 10);
                composer.updateRememberedValue(onPrimaryChange);
            }
            // The swatch row highlights the swatch equal to the profile's primary colour and
            // reports a picked colour through the callback built just above.
            ColourSwatchRow(primaryColor, (Function1) onPrimaryChange, composer, 0);
            Texts.text("Accent colour", null, labelColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            long accentColor = ((PlayerProfile) state.getValue()).accentColor;
            boolean accentStateChanged = composer.changed(state);
            Object onAccentChange = composer.rememberedValue();
            if (accentStateChanged || onAccentChange == empty) {
                onAccentChange = new SelectionCallback(state, 11);
                composer.updateRememberedValue(onAccentChange);
            }
            // Works like the primary row, but is bound to the accent colour with its own callback.
            ColourSwatchRow(accentColor, (Function1) onAccentChange, composer, 0);
            Texts.text("Paddle style", null, labelColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            MeasurePolicy stylesPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F), rowAlignment, composer, 6);
            int stylesHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap stylesLocals = composer.getCurrentCompositionLocalMap();
            Modifier stylesMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, stylesPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, stylesLocals, setCompositionLocals);
            ComposeUpdater.set(composer, stylesHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, stylesMaterialized, setModifier);
            // The chip loop sits in one replace group, so the number of chips can follow the style
            // list without disturbing the groups around it.
            composer.startReplaceGroup(1431694031);
            // One chip per PaddleStyle entry, in declaration order. The chip whose style equals
            // the profile's paddleStyle is drawn selected, so at most one is selected.
            Iterator styleIterator = PaddleStyle.ENTRIES.iterator();
            while (true) {
                Iterator entries = styleIterator;
                if (!entries.hasNext()) {
                    break;
                }
                PaddleStyle style = (PaddleStyle) entries.next();
                boolean isSelected = ((PlayerProfile) state.getValue()).paddleStyle == style;
                // Keying on the ordinal as well as the state keeps each remembered click handler
                // tied to its own style, since all chips share this call site.
                boolean styleChanged = composer.changed(state) | composer.changed(style.ordinal());
                Object onSelect = composer.rememberedValue();
                if (styleChanged || onSelect == empty) {
                    onSelect = new DispatchingLambda(style, state, 10);
                    composer.updateRememberedValue(onSelect);
                }
                // The chip label is a remembered composable lambda that captures the style it
                // shows.
                ChipKt.FilterChip(isSelected, (Function0) onSelect, (Function2) ComposableLambdaKt.rememberComposableLambda(1722994603, true, new ProfileEditorLabel(4, style), composer, 54), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            }
            composer.endReplaceGroup();
            // Closes the paddle-style row.
            composer.endNode();
            long sectionLabelColor = ColorPalette.steel;
            Texts.text("Preview", null, sectionLabelColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            // The preview row aligns its children to the bottom, so the three avatars and the
            // paddle column share a bottom edge.
            MeasurePolicy previewPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0F), Alignment.Companion.getBottom(), composer, 54);
            int previewHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, previewPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, previewLocals, setCompositionLocals);
            ComposeUpdater.set(composer, previewHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, previewMaterialized, setModifier);
            // Three copies of the same avatar at sizes 24, 48 and 96, all redrawn from the
            // editable copy on every change.
            Avatars.Avatar(((PlayerProfile) state.getValue()).palette, ((PlayerProfile) state.getValue()).avatar, 24, null, false, composer, 384, 24);
            Avatars.Avatar(((PlayerProfile) state.getValue()).palette, ((PlayerProfile) state.getValue()).avatar, 48, null, false, composer, 384, 24);
            Avatars.Avatar(((PlayerProfile) state.getValue()).palette, ((PlayerProfile) state.getValue()).avatar, 96, null, false, composer, 384, 24);
            MeasurePolicy paddlePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getCenterHorizontally(), composer, 48);
            int paddleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap paddleLocals = composer.getCurrentCompositionLocalMap();
            Modifier paddleMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, paddlePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, paddleLocals, setCompositionLocals);
            ComposeUpdater.set(composer, paddleHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, paddleMaterialized, setModifier);
            // The paddle preview takes the style and both colours from the editable copy, along
            // with the fixed numbers 28 and 96.
            Avatars.PaddlePreview(((PlayerProfile) state.getValue()).paddleStyle, ((PlayerProfile) state.getValue()).primaryColor,
                    ((PlayerProfile) state.getValue()).accentColor, null, 28, 96, composer, 221184);
            // The emblem text sits under the paddle, coloured with the accent colour.
            Texts.text(((PlayerProfile) state.getValue()).emblem, null, ColorKt.Color((int) ((PlayerProfile) state.getValue()).accentColor), null, TextUnitKt.getSp(16),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // Closes the paddle column, then the preview row, then the whole form column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            MeasurePolicy avatarPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F), columnAlignment, composer, 6);
            int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
            // The avatar column scrolls vertically with its own remembered scroll state,
            // independent of the form's.
            Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false));
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, avatarPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, avatarLocals, setCompositionLocals);
            ComposeUpdater.set(composer, avatarHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, avatarMaterialized, setModifier);
            Texts.text("Avatar (tap or drag to paint)", null, sectionLabelColor, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24966, 0, 262122);
            // Palette and pixels are read from the editable copy, so each paint or palette edit
            // recomposes the canvas with the new values.
            List avatarColors = ((PlayerProfile) state.getValue()).palette;
            List avatarPixels = ((PlayerProfile) state.getValue()).avatar;
            // The canvas background uses the same fixed colour value as the first palette cell in
            // AvatarCell.
            Modifier canvasModifier = Backgrounds.background(modifier, ColorKt.Color(4278653723L), RectangleShapeKt.getRectangleShape());
            // The tap and drag handlers both read the selected index. They are keyed on it and on
            // the profile id passed to pointerInput, so pointer input restarts when the profile changes.
            boolean tapChanged = composer.changed(state) | composer.changed(selectedIndex);
            Object tapHandler = composer.rememberedValue();
            if (tapChanged || tapHandler == empty) {
                // The tap and drag handlers are the same class with mode 0 and mode 1. Both
                // receive the editable state and the selected-index state, and both are chained
                // onto one canvas modifier, tap first.
                tapHandler = new PointerInputLambda(state, selectedIndex, 0);
                composer.updateRememberedValue(tapHandler);
            }
            Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(canvasModifier, profileId, (PointerInputEventHandler) tapHandler);
            boolean dragChanged = composer.changed(state) | composer.changed(selectedIndex);
            Object dragHandler = composer.rememberedValue();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new PointerInputLambda(state, selectedIndex, 1);
                composer.updateRememberedValue(dragHandler);
            }
            // The canvas avatar is drawn at 272 with both pointer handlers attached; the true flag
            // is passed only here, not to the previews.
            Avatars.Avatar(avatarColors, avatarPixels, 272, SuspendingPointerInputFilterKt.pointerInput(tapModifier, profileId, (PointerInputEventHandler) dragHandler), true, composer, 24960, 0);
            // The palette bar: one cell per palette entry followed by up to two add buttons.
            MeasurePolicy cellsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F), rowCenterAlignment, composer, 54);
            int cellsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap cellsLocals = composer.getCurrentCompositionLocalMap();
            Modifier cellsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, cellsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, cellsLocals, setCompositionLocals);
            ComposeUpdater.set(composer, cellsHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, cellsMaterialized, setModifier);
            composer.startReplaceGroup(1538556538);
            // Cells are indexed from 0 in palette order. For a palette of four colours this draws
            // cells 0 to 3, where cell 0 shows a cross on a fixed fill rather than its own colour,
            // and the cell whose index equals selectedIndex gets the thick border.
            Iterator colorIterator = ((PlayerProfile) state.getValue()).palette.iterator();
            int idx = 0;
            while (colorIterator.hasNext()) {
                int nextIdx = idx + 1;
                long fillColor = ((Number) colorIterator.next()).longValue();
                boolean isFirst = idx == 0;
                boolean isSelected = selectedIndex.getIntValue() == idx;
                // Keying the click handler on idx keeps each remembered PaletteIndexPick tied to
                // its own index, since all cells share this call site.
                boolean cellChanged = composer.changed(selectedIndex) | composer.changed(idx);
                Object onCellClick = composer.rememberedValue();
                if (cellChanged || onCellClick == empty) {
                    onCellClick = new PaletteIndexPick(idx, selectedIndex);
                    composer.updateRememberedValue(onCellClick);
                }
                AvatarCell(fillColor, isFirst, isSelected, (Function0) onCellClick, composer, 0);
                idx = nextIdx;
            }
            composer.endReplaceGroup();
            // Add buttons are offered only while the palette has fewer than 16 entries. With 15
            // entries, a primary colour already present and an accent colour absent, only "+A"
            // appears; at 16 entries neither does.
            if (((PlayerProfile) state.getValue()).palette.size() < 16) {
                composer.startReplaceGroup(443158413);
                Pair[] shortcuts = new Pair[2];
                Long primaryValue = ((PlayerProfile) state.getValue()).primaryColor;
                shortcuts[0] = new Pair("+P", primaryValue);
                Long accentValue = ((PlayerProfile) state.getValue()).accentColor;
                shortcuts[1] = new Pair("+A", accentValue);
                // The pairs are visited in a fixed order, "+P" with the primary colour and then
                // "+A" with the accent colour.
                for (Pair shortcut : (List<Pair>) CollectionsKt.listOf(shortcuts)) {
                    String label = (String) shortcut.getFirst();
                    long colorValue = ((Number) shortcut.getSecond()).longValue();
                    // contains compares boxed Long values, so a button is hidden only when that
                    // exact colour long is already in the palette. If primary and accent are equal
                    // and absent, both buttons still appear.
                    if (!((PlayerProfile) state.getValue()).palette.contains(colorValue)) {
                        composer.startReplaceGroup(1538568776);
                        // The add action is rebuilt when the state, the colour value or the
                        // selected-index state changes; it holds the selected-index state as well
                        // as the colour.
                        boolean addChanged = composer.changed(state) | composer.changed(colorValue) | composer.changed(selectedIndex);
                        Object onAdd = composer.rememberedValue();
                        if (addChanged || onAdd == empty) {
                            onAdd = new PaletteColourAdd(colorValue, state, selectedIndex);
                            composer.updateRememberedValue(onAdd);
                        }
                        // The button label is a remembered lambda that captures the "+P" or "+A"
                        // text.
                        ButtonKt.OutlinedButton((Function0) onAdd, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(886275273, true, new ProfileEditorLabel(3, label), composer, 54), composer,
                                805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group with its own key keeps the group structure stable when a
                        // colour becomes present and its button disappears.
                        composer.startReplaceGroup(451132108);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(451179724);
                composer.endReplaceGroup();
            }
            // Closes the palette bar.
            composer.endNode();
            // The action row holds three outlined buttons whose contents are MIRROR, CLEAR and
            // RANDOMIZE.
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), rowAlignment, composer, 6);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, actionsPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, actionsLocals, setCompositionLocals);
            ComposeUpdater.set(composer, actionsHash, setCompositeKeyHash);
            ComposeUpdater.set(composer, actionsMaterialized, setModifier);
            boolean firstActionChanged = composer.changed(state);
            Object firstAction = composer.rememberedValue();
            if (firstActionChanged || firstAction == empty) {
                // The three actions are StateUpdateTask instances over the same state, told apart
                // only by modes 4, 5 and 6. Each is rebuilt only when the state object changes.
                firstAction = new StateUpdateTask(state, 4);
                composer.updateRememberedValue(firstAction);
            }
            ButtonKt.OutlinedButton((Function0) firstAction, null, false, null, null, null, null, null, null, MIRROR, composer, 805306368, 510);
            boolean secondActionChanged = composer.changed(state);
            Object secondAction = composer.rememberedValue();
            if (secondActionChanged || secondAction == empty) {
                secondAction = new StateUpdateTask(state, 5);
                composer.updateRememberedValue(secondAction);
            }
            ButtonKt.OutlinedButton((Function0) secondAction, null, false, null, null, null, null, null, null, CLEAR, composer, 805306368, 510);
            boolean thirdActionChanged = composer.changed(state);
            Object thirdAction = composer.rememberedValue();
            if (thirdActionChanged || thirdAction == empty) {
                thirdAction = new StateUpdateTask(state, 6);
                composer.updateRememberedValue(thirdAction);
            }
            ButtonKt.OutlinedButton((Function0) thirdAction, null, false, null, null, null, null, null, null, RANDOMIZE, composer, 805306368, 510);
            // Closes the action row, the avatar column, the body row and finally the outer column,
            // the four nodes still open.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // When nothing relevant changed, the composer keeps the previous output for this whole
            // group, and none of the state above is read.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The lambda calls
        // ProfileEditor again with the same arguments and with bit 0 set, so that rerun executes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                ProfileEditor(store, profile, onClose, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // Maps a pointer position inside the avatar canvas to a cell of the 8x8 grid, or -1 when outside it.
    public static final int cellIndexAt(long position, long size) {
        // position packs the x and y float bits into its high and low 32 bits, and size packs the
        // integer width and height the same way; each axis is divided by an eighth of its size.
        // For a 272 by 272 size a cell is 34 wide, so position (100, 50) gives column 2 and row 1.
        int column = (int) (Float.intBitsToFloat((int) (position >> 32)) / ((int) (size >> 32) / 8.0F));
        int row = (int) (Float.intBitsToFloat((int) (position & 0xffffffffL)) / ((int) (size & 0xffffffffL) / 8.0F));
        // Only a column and a row both within 0 to 7 yield row * 8 + column. The example above
        // gives 1 * 8 + 2 = 10, while x = 300 gives column 8 and returns -1.
        if (column >= 0 && column < 8 && row >= 0 && row < 8) {
            return row * 8 + column;
        }
        return -1;
    }

    // Paints the given cell with the selected colour index when that changes the avatar.
    public static final void paintCell(MutableState state, MutableIntState selectedIndex, int cell) {
        // The write happens only when cell lies in 0 to 63, the avatar holds exactly 64 entries,
        // and the pixel differs from the selected index. An out-of-range cell such as -1 from
        // cellIndexAt, or a cell already holding that index, changes nothing and sets no new
        // state.
        if (cell >= 0 && cell < 64 && ((PlayerProfile) state.getValue()).avatar.size() == 64
                && ((Number) ((PlayerProfile) state.getValue()).avatar.get(cell)).intValue() != selectedIndex.getIntValue()) {
            PlayerProfile value = (PlayerProfile) state.getValue();
            // The pixels are copied before set, so this method does not mutate the list held by
            // the current profile; replacing the whole profile value is what the state sees as a
            // change.
            ArrayList pixels = new ArrayList(((PlayerProfile) state.getValue()).avatar);
            pixels.set(cell, selectedIndex.getIntValue());
            // The profile is replaced with a copy carrying only the new pixels; the mask 1919
            // selects which copy arguments keep their old values.
            state.setValue(PlayerProfile.copy(value, null, 0L, 0L, null, null, null, pixels, null, 1919));
        }
    }

    /**
     * Draws one horizontal row of circular swatches, one per entry in palette, and calls onSelect
     * with the clicked colour long. The changed argument carries the caller's bits for selected
     * (bits 1 to 3) and onSelect (bits 4 to 6).
     */
    public static final void ColourSwatchRow(long selected, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(2083173417);
        // selected adds 4 or 2 and onSelect adds 32 or 16, depending on whether the composer sees
        // a different value or instance.
        int dirty = (composer.changed(selected) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16);
        // The row is skipped only when the masked bits equal 18: selected unchanged (2), onSelect
        // unchanged (16) and bit 0 clear. A new selected colour gives 4|16 = 20 and redraws the
        // row.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F), Alignment.Companion.getTop(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(composer, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(713342360);
            // The loop runs over the shared palette, not the profile's own palette, inside one
            // replace group.
            for (Number number : (List<Number>) ProfileEditorKt.palette) {
                long colour = number.longValue();
                Modifier sized = Sizes.size(modifier, 36.0F);
                RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
                // Each swatch is 36 square, clipped to a circle and filled with its colour.
                Modifier filled = Backgrounds.background(ClipKt.clip(sized, shape), ColorKt.Color((int) colour), RectangleShapeKt.getRectangleShape());
                // The swatch equal to selected gets a 3-wide border in the frost colour; every
                // other swatch gets a 1-wide border in a fixed colour.
                float borderWidth = colour == selected ? 3.0F : 1.0F;
                long borderColour = colour == selected ? ColorPalette.frost : ColorKt.Color(1728053247);
                Modifier bordered = BorderKt.border(filled, Borders.stroke(borderWidth, borderColour), shape);
                // The click handler is rebuilt when onSelect was flagged new (value 32 in bits 4
                // to 6) or when this slot's colour changes, so each swatch keeps a handler bound
                // to its own colour.
                boolean clickChanged = (dirty & 0x70) == 32 | composer.changed(colour);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new SwatchColourPick(onSelect, colour, 1);
                    composer.updateRememberedValue(onClick);
                }
                // The swatch is an empty Box whose whole look comes from the modifier chain;
                // clicking it runs the remembered handler.
                BoxKt.Box(Clickables.clickable(bordered, true, (Function0) onClick), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                ColourSwatchRow(selected, onSelect, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one palette cell of the avatar editor: a 40-square rounded tile that runs onClick when
     * tapped. The changed bits run three per parameter in the order fillColor, isFirst,
     * isSelected, onClick.
     */
    public static final void AvatarCell(long fillColor, boolean isFirst, boolean isSelected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1582006553);
        int dirty = changed | (composer.changed(fillColor) ? 4 : 2) | (composer.changed(isFirst) ? 32 : 16) | (composer.changed(isSelected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The cell is skipped only when the masked bits equal 1170, which is 2 + 16 + 128 + 1024,
        // meaning every parameter is unchanged and bit 0 is clear. Toggling isSelected alone gives
        // 2 + 16 + 256 + 1024 = 1298, which fails the test and redraws the cell.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            RoundedCornerShape shape = Shapes.rounded(6.0F);
            // The first cell ignores fillColor and uses the same fixed fill as the canvas
            // background, with a cross drawn on it below; every other cell is filled with
            // fillColor.
            Modifier filled = Backgrounds.background(ClipKt.clip(Sizes.size(Modifier.Companion, 40.0F), shape), isFirst ? ColorKt.Color(4278653723L) : ColorKt.Color((int) fillColor), RectangleShapeKt.getRectangleShape());
            // A selected cell gets a 3-wide frost border, the others a 1-wide border in the same
            // fixed colour the swatches use.
            float borderWidth = isSelected ? 3.0F : 1.0F;
            long borderColour = isSelected ? ColorPalette.frost : ColorKt.Color(1728053247);
            Modifier cellModifier = Clickables.clickable(BorderKt.border(filled, Borders.stroke(borderWidth, borderColour), shape), true, onClick);
            // A centered box layout, so the cross in the first cell sits in the middle of the
            // tile.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(composer, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Only the first cell draws the cross. The two branch keys keep its group separate
            // from the empty group of the other cells.
            if (isFirst) {
                composer.startReplaceGroup(-331129138);
                Texts.text("×", null, ColorPalette.steel, null, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
            } else {
                composer.startReplaceGroup(-1675023517);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                AvatarCell(fillColor, isFirst, isSelected, onClick, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
