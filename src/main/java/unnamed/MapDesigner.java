/*
 * Composes the map designer screen and holds the helpers its button and chip actions rely on.
 * MapDesignerScreen remembers, in a fixed slot order, the design being edited, an undo history
 * list, the repository's saved maps, the active tool, the obstacle size, a status message, a dirty
 * flag, the preset list and a text measurer. It hands those state objects to toolbar, chip, undo
 * and canvas action objects that change them. loadDesign and saveDesign each update the design,
 * dirty flag and status together, and loadDesign goes through pushHistory so the replaced design
 * is kept in the history. newDesign supplies the first design.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.torledex.model.game.MapDesign;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Map designer screen together with its load, save and undo-history helpers.
 */
public abstract class MapDesigner {

    public static final int Unset;
    public static final long ColorSky;
    public static final long ColorPeach;
    public static final long ColorGold;
    public static final long ColorMint;
    public static final long ColorDefault;

    static {
        // Built once when the class loads and shared by every composition as packed colour values.
        Unset = 0;
        ColorSky = ColorKt.Color(4278918442L);
        ColorPeach = ColorKt.Color(4294937189L);
        ColorGold = ColorKt.Color(4294953047L);
        ColorMint = ColorKt.Color(4286336511L);
        ColorDefault = ColorKt.Color(1716507077);
    }

    /**
     * Draws a column holding a header with title and toolbar, a chip row of maps, a status line,
     * and a body row split into a scrollable 330-wide control panel and a canvas that fills the
     * rest. All editable state is remembered here and lives as long as this call site stays in
     * composition.
     */
    public static final void MapDesignerScreen(GameRepository repo, Function0 onBack, Composer $composer, int $changed) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Vertical alignTop = Alignment.Companion.getTop();
        repo.getClass();
        onBack.getClass();
        $composer.startRestartGroup(1348952213);
        // Marks the repo parameter 4 when the composer sees a new instance and 2 when it is the
        // same, ORed onto the caller's bits. With $changed 0 and a new repo, realChanged is 4,
        // which later makes repoChanged equal 4.
        int realChanged = $changed | ($composer.changedInstance(repo) ? 4 : 2);
        // The body is skipped when the masked bits equal 146, which the composer reads as nothing
        // relevant changed; skipToGroupEnd then keeps the previous output.
        if ($composer.shouldExecute((realChanged & 0x93) != 146, realChanged & 1)) {
            // The design state is keyed on a constant null, so it is created only while its slot
            // is still empty and survives recomposition after that.
            boolean designKeyChanged = $composer.changed(null);
            // Each remembered slot is read in the same order on every pass because the composer
            // matches slots by position; reordering or skipping one of these blocks would hand a
            // state the wrong stored object.
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (designKeyChanged || rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(MapDesigner.newDesign(), SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState design = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new SnapshotStateList();
                $composer.updateRememberedValue(rememberedValue);
            }
            SnapshotStateList history = (SnapshotStateList) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                // The saved-map list is read from the repository once; saveDesign later replaces
                // it through this state after each successful save.
                rememberedValue = SnapshotStateKt.mutableStateOf(repo.savedMaps(), SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState saved = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            PlaceTool placeTool = PlaceTool.INSTANCE;
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(placeTool, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState tool = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(ObstacleSize.MEDIUM, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState size = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf("Tap the field to place. Tap a map chip to load it.", SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState status = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState dirty = (MutableState) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                GameRepository.Companion.getClass();
                // Presets are fetched only on first composition and the same list instance is
                // reused afterwards.
                rememberedValue = MapPresets.defaultPresets();
                $composer.updateRememberedValue(rememberedValue);
            }
            List presets = (List) rememberedValue;
            FontFamily.Resolver fontResolver = (FontFamily.Resolver) $composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            boolean localsChanged = $composer.changed(fontResolver) | $composer.changed(density) | $composer.changed(layoutDirection.ordinal());
            // The text measurer is rebuilt whenever font resolver, density or layout direction
            // change, and the canvas draw lambda is keyed on it so text is measured with current
            // settings.
            boolean measurerChanged = $composer.changed(8) | localsChanged;
            Object obj = $composer.rememberedValue();
            if (measurerChanged || obj == empty) {
                obj = new TextMeasurer(fontResolver, density, layoutDirection, 8);
                $composer.updateRememberedValue(obj);
            }
            TextMeasurer deps = (TextMeasurer) obj;
            // The current design counts as saved when its id is among the saved maps
            boolean isSaved = false;
            // The loop compares ids with equals and stops at the first match; an empty list leaves
            // isSaved false.
            List savedList = (List) saved.getValue();
            if (savedList == null || !savedList.isEmpty()) {
                Iterator it = savedList.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((MapDesign) it.next()).id, ((MapDesign) design.getValue()).id)) {
                        isSaved = true;
                        break;
                    }
                }
            }

            // This full-size modifier is reused later for the body row, which fills the space left
            // under the header and chips.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier padding = Paddings.padding(fillMaxSize, 16.0F, 8.0F);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal box = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, box, $composer, 0);
            int currentCompositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str = $composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier($composer, padding);
            ComposeUiNode.Companion.getClass();
            // Every layout node follows the same steps: open a reusable node, create it on first
            // insertion or reuse the existing one, then set measure policy, composition locals,
            // key hash and modifier. Each startReusableNode must be matched by one endNode in
            // nesting order.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, str, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize, setModifier);

            Modifier fillMax = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // SpaceBetween pushes the title to the start and the toolbar to the end of the header
            // row.
            Arrangement.Horizontal spaceEvenly = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical alignmentCenterVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(spaceEvenly, alignmentCenterVertically, $composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, fillMax);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy2, setMeasurePolicy);
            ComposeUpdater.set($composer, str2, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash2, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize2, setModifier);
            Texts.text("Map designer", null, ColorPalette.frost, null, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24966, 0, 262122);

            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str3 = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier materialize3 = ComposedModifierKt.materializeModifier($composer, emptyModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy3, setMeasurePolicy);
            ComposeUpdater.set($composer, str3, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash3, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize3, setModifier);
            boolean changed3 = $composer.changed(design);
            // Keeps only the repo's change bits; a value of 4 means the repo is already known to
            // have changed, which skips the changedInstance call.
            int repoChanged = realChanged & 0xe;
            boolean z = changed3 | (repoChanged == 4 || $composer.changedInstance(repo));
            Object rememberedValue2 = $composer.rememberedValue();
            // Rebuilt when the design state or repo changes so the action captures the current
            // objects; saved, dirty and status are the stable states remembered above.
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new ToolbarAction(repo, design, saved, dirty, status, 0);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ButtonKt.OutlinedButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, StateMachine.TOOLBAR_FIRST, $composer, 805306368, 510);
            boolean changed4 = $composer.changed(design);
            z = changed4 | (repoChanged == 4 || $composer.changedInstance(repo));
            rememberedValue2 = $composer.rememberedValue();
            // Same keys as the first toolbar button, with a different mode argument given to
            // ToolbarAction.
            if (z || rememberedValue2 == empty) {
                ToolbarAction saveAction = new ToolbarAction(repo, design, saved, dirty, status, 2);
                $composer.updateRememberedValue(saveAction);
                rememberedValue2 = saveAction;
            }
            ButtonKt.Button((Function0) rememberedValue2, null, false, null, null, null, null, null, null, StateMachine.TOOLBAR_SECOND, $composer, 805306368, 510);
            // onBack is passed straight through, so no remembered wrapper is needed.
            ButtonKt.OutlinedButton(onBack, null, false, null, null, null, null, null, null, StateMachine.TOOLBAR_THIRD, $composer, 805306374, 510);
            // The first endNode closes the toolbar row and the second the header row.
            $composer.endNode();
            $composer.endNode();

            Arrangement.HorizontalOrVertical chipSpacing = Arrangements.spacedBy(6.0F);
            Modifier offsetFillMax3 = Paddings.padding(fillMax, 0.0F, 4.0F);
            // The chip row's content is rebuilt when the presets, design, repo or the isSaved flag
            // change, because ObstacleListAction captures all of them along with the history and
            // status states.
            z = $composer.changedInstance(presets) | $composer.changed(design) | (repoChanged == 4 || $composer.changedInstance(repo)) | $composer.changed(isSaved);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                ObstacleListAction listAction = new ObstacleListAction(presets, isSaved, design, repo, history, dirty, status, saved);
                $composer.updateRememberedValue(listAction);
                rememberedValue2 = listAction;
            }
            // LazyRow lays out only the chips on screen, spaced 6 apart and centred vertically,
            // under a row padded 4 vertically.
            LazyDslKt.LazyRow(offsetFillMax3, null, null, false, chipSpacing, alignmentCenterVertically, null, false, null, (Function1) rememberedValue2, $composer, 221190, 462);

            // Error messages are shown in red, everything else in the muted colour
            Texts.text((String) status.getValue(), null,
                    ColorKt.Color(!StringsKt.startsWith((String) status.getValue(), "Rejected", false) && !StringsKt.startsWith((String) status.getValue(), "Too close", false)
                    ? 4283421125L : 4294922834L), null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0,
                    262122);

            MeasurePolicy measurePolicy4 = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash4 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy4, setMeasurePolicy);
            ComposeUpdater.set($composer, str4, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash4, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize4, setModifier);
            // The control panel is fixed at width 330, fills the body's height and scrolls
            // vertically when its contents run longer.
            Modifier modifiers = ScrollKt.verticalScroll(Sizes.width(emptyModifier, 330.0F).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            MeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(6.0F), box, $composer, 6);
            int currentCompositeKeyHash5 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str5 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize5 = ComposedModifierKt.materializeModifier($composer, modifiers);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy5, setMeasurePolicy);
            ComposeUpdater.set($composer, str5, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash5, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize5, setModifier);
            String mapName = ((MapDesign) design.getValue()).name;
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            // The name field's change handler is rebuilt when the design state changes; the field
            // shows design.name, so edits appear only through that handler.
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new StateHolderAction(design, 13);
                $composer.updateRememberedValue(rememberedValue2);
            }
            OutlinedTextFieldKt.OutlinedTextField(mapName, (Function1) rememberedValue2, fillMax, false, false, null, StateMachine.LABEL_MAP, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 1573248, 12582912,
                    0, 8257464);
            Texts.text("Tool", null, ColorPalette.steel, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24966, 0, 262122);

            MeasurePolicy measurePolicy6 = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash6 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str6 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize6 = ComposedModifierKt.materializeModifier($composer, emptyModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy6, setMeasurePolicy);
            ComposeUpdater.set($composer, str6, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash6, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize6, setModifier);
            // A tool chip is selected when the current tool equals its singleton. These click
            // handlers are remembered without keys because the tool state object never changes.
            z = Intrinsics.areEqual((ToolValue) tool.getValue(), placeTool);
            rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 22);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ChipKt.FilterChip(z, (Function0) rememberedValue2, StateMachine.TOOL_PLACE, null, false, null, null, null, null, null, null, null, $composer, 432, 0, 4088);
            z = Intrinsics.areEqual((ToolValue) tool.getValue(), RemoveTool.INSTANCE);
            rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 20);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ChipKt.FilterChip(z, (Function0) rememberedValue2, StateMachine.TOOL_REMOVE, null, false, null, null, null, null, null, null, null, $composer, 432, 0, 4088);
            z = Intrinsics.areEqual((ToolValue) tool.getValue(), MoveTool.INSTANCE);
            rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 21);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ChipKt.FilterChip(z, (Function0) rememberedValue2, StateMachine.TOOL_MOVE, null, false, null, null, null, null, null, null, null, $composer, 432, 0, 4088);
            $composer.endNode();

            Arrangement.HorizontalOrVertical powerUpSpacing = Arrangements.spacedBy(4.0F);
            Modifier powerUpModifier = ScrollKt.horizontalScroll(emptyModifier, ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            MeasurePolicy measurePolicy7 = RowKt.rowMeasurePolicy(powerUpSpacing, alignTop, $composer, 6);
            int currentCompositeKeyHash7 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str7 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize7 = ComposedModifierKt.materializeModifier($composer, powerUpModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy7, setMeasurePolicy);
            ComposeUpdater.set($composer, str7, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash7, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize7, setModifier);
            // The replace group wraps the loop so the number of chips emitted can follow the
            // PowerUpType.ALL list.
            $composer.startReplaceGroup(-1076161124);
            Iterator powerUpIterator = PowerUpType.ALL.iterator();
            while (true) {
                Iterator entries = powerUpIterator;
                if (!entries.hasNext()) {
                    break;
                }
                PowerUpType powerUpType = (PowerUpType) entries.next();
                // Selection uses equals against a fresh PowerUpMatch for this type, so it depends
                // on how PowerUpMatch compares.
                z = Intrinsics.areEqual((ToolValue) tool.getValue(), new PowerUpMatch(powerUpType));
                // The click handler is keyed on the type's ordinal, so each chip keeps its own
                // handler across passes.
                boolean changed2 = $composer.changed(powerUpType.ordinal());
                rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new DispatchingLambda(powerUpType, tool, 29);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                ChipKt.FilterChip(z, (Function0) rememberedValue2, (Function2) ComposableLambdaKt.rememberComposableLambda(-1626208052, true, new ComposableContent(17, powerUpType), $composer, 54), null, false, null, null, null, null, null, null, null, $composer, 384, 0, 4088);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            Texts.text("Obstacle size", null, ColorPalette.steel, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24966, 0, 262122);

            MeasurePolicy measurePolicy8 = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F, Alignment.Companion.getStart()), alignTop, $composer, 6);
            int currentCompositeKeyHash8 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionRef = $composer.getCurrentCompositionLocalMap();
            Modifier materialize8 = ComposedModifierKt.materializeModifier($composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy8, setMeasurePolicy);
            ComposeUpdater.set($composer, compositionRef, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash8, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize8, setModifier);
            $composer.startReplaceGroup(1062678651);
            Iterator sizeIterator = ObstacleSize.ALL.iterator();
            while (true) {
                Iterator entries = sizeIterator;
                if (!entries.hasNext()) {
                    break;
                }
                ObstacleSize sizeOption = (ObstacleSize) entries.next();
                // Sizes are compared by identity, so exactly the chip whose option is the stored
                // size shows as selected.
                z = (ObstacleSize) size.getValue() == sizeOption;
                boolean changed2 = $composer.changed(sizeOption.ordinal());
                rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    // Each chip's action captures its own size option together with the shared
                    // size state.
                    rememberedValue2 = new ObstacleSizeAction(sizeOption, size, 0);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Function0 sizeAction = (Function0) rememberedValue2;
                Function2 sizeLabel = ComposableLambdaKt.rememberComposableLambda(1437466701, true, new ComposableContent(18, sizeOption), $composer, 54);
                ChipKt.FilterChip(z, sizeAction, sizeLabel, null, false, null, null, null, null, null, null, null, $composer, 384, 0, 4088);
            }
            $composer.endReplaceGroup();
            $composer.endNode();

            MeasurePolicy measurePolicy9 = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F, Alignment.Companion.getStart()), alignTop, $composer, 6);
            int currentCompositeKeyHash9 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str8 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize9 = ComposedModifierKt.materializeModifier($composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy9, setMeasurePolicy);
            ComposeUpdater.set($composer, str8, setLocals);
            ComposeUpdater.set($composer, currentCompositeKeyHash9, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize9, setModifier);
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new EditorCommand(history, design, status, 9);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // Undo is enabled only while the history has at least one earlier design; pushHistory
            // fills that list.
            ButtonKt.OutlinedButton((Function0) rememberedValue2, null, !history.isEmpty(), null, null, null, null, null, null, StateMachine.UNDO, $composer, 805306368, 506);
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new EditorCommand(design, history, status);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ButtonKt.OutlinedButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, StateMachine.REDO, $composer, 805306368, 510);
            $composer.endNode();
            // Counts are read from the current design, e.g. 3 obstacles, 2 items and 1 tower show
            // as "3 obstacles  2 items  1 towers".
            StateMachine.caption(((MapDesign) design.getValue()).obstacles.size() + " obstacles  " + ((MapDesign) design.getValue()).items.size()
                    + " items  " + ((MapDesign) design.getValue()).towers.size() + " towers", 0L, 12, $composer, 384, 2);
            // A design whose id is in the saved list counts as saved before any preset check;
            // otherwise a preset id reads as read-only and anything else as unsaved.
            StateMachine.caption(isSaved ? "saved map" : GameRepository.isPreset(((MapDesign) design.getValue()).id) ? "preset (read-only)" : "unsaved new map",
                    ColorPalette.steel, 11, $composer, 432, 0);
            // Closes the control-panel column.
            $composer.endNode();

            // Weight 1 with fill true lets the canvas box take the width left after the 330-wide
            // panel and the 16 spacing, on a dark rounded background.
            Modifier verifyMoveConnect = Backgrounds.background(new LayoutWeightElement(1.0F, true).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), ColorPalette.navyDark, Shapes.rounded(12.0F));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap str9 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize10 = ComposedModifierKt.materializeModifier($composer, verifyMoveConnect);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, boxPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, str9, setLocals);
            ComposeUpdater.set($composer, compositeKeyHash, setCompositeKeyHash);
            ComposeUpdater.set($composer, materialize10, setModifier);
            Modifier canvasSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // Canvas taps go through CanvasTapHandler, which holds the tool, design, history,
                // status and size states; it is rebuilt whenever the design state changes.
                rememberedValue2 = new CanvasTapHandler(tool, design, history, status, size);
                $composer.updateRememberedValue(rememberedValue2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue2;
            // pointerInput is keyed on Unit.INSTANCE, a constant key.
            Modifier canvasModifier = SuspendingPointerInputFilterKt.pointerInput(canvasSize, Unit.INSTANCE, handler);
            z = $composer.changed(design) | $composer.changed(deps);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // The draw lambda is rebuilt when the design state or the text measurer changes.
                rememberedValue2 = new SwitchLambda(deps, design, 19);
                $composer.updateRememberedValue(rememberedValue2);
            }
            CanvasKt.Canvas(canvasModifier, (Function1) rememberedValue2, $composer, 0);
            // These three endNode calls close the canvas box, the body row and the outer column,
            // in that order.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // When the composer asks this scope to recompose, the restart lambda calls the screen
            // again with the same repo, onBack and original $changed bits.
            endRestartGroup.updateScope(new RestartLambda(repo, onBack, $changed, 11));
        }
    }

    /**
     * Replaces the shown design with map while keeping the old one in history, clears the dirty
     * flag and reports the load. Loading a preset named "Loop" gives the status: Loaded "Loop"
     * (preset, read-only: Save makes a copy).
     */
    public static final void loadDesign(GameRepository repo, SnapshotStateList history, MutableState design, MutableState dirty, MutableState status, MapDesign map) {
        MapDesigner.pushHistory(history, design, map);
        dirty.setValue(false);
        String mapName = map.name;
        String mapId = map.id;
        repo.getClass();
        status.setValue("Loaded \"" + mapName + "\"" + (GameRepository.isPreset(mapId) ? " (preset, read-only: Save makes a copy)" : ""));
    }

    /** Pushes the current design onto the history (at most 100 entries) and shows {@code next}. */
    public static final void pushHistory(SnapshotStateList history, MutableState design, MapDesign next) {
        // The old design is recorded before the new one is set, so history always ends with the
        // design that was just replaced.
        MapDesign previous = (MapDesign) design.getValue();
        history.add(previous);
        // Only one item is added per call, so removing index 0 once is enough: the 101st push
        // drops the oldest entry and leaves 100.
        if (history.size() > 100) {
            history.remove(0);
        }
        design.setValue(next);
    }

    /**
     * Saves the current design under a cleaned name; the design, saved list, dirty flag and status
     * change only after the repository accepts it.
     */
    public static final void saveDesign(GameRepository repo, MutableState design, MutableState saved, MutableState dirty, MutableState status, boolean asCopy) {
        String trimmedName = StringsKt.trim(((MapDesign) design.getValue()).name).toString();
        // A name of "  Loop " is stored as "Loop"; one that is empty or only spaces becomes
        // "Untitled".
        String name = StringsKt.isBlank(trimmedName) ? "Untitled" : trimmedName;
        String existingId = ((MapDesign) design.getValue()).id;
        repo.getClass();
        // The preset check uses the id from before any new id is assigned.
        boolean preset = GameRepository.isPreset(existingId);
        MapDesign copy = MapDesign.copy((MapDesign) design.getValue(), null, name, null, null, null, 0L, 509);
        // Copies and presets are stored under a fresh id
        if (asCopy || preset) {
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            copy = MapDesign.copy(copy, uuid, null, null, null, null, System.currentTimeMillis(), 446);
        }
        try {
            // All state updates follow save, so a failure leaves the editor showing the unsaved
            // design with its dirty flag unchanged.
            repo.save(copy);
            design.setValue(copy);
            // The saved list is read back from the repository rather than patched, so isSaved in
            // the screen picks up the new id on the next pass.
            saved.setValue(repo.savedMaps());
            dirty.setValue(false);
            // Saving a preset without asCopy reports that a copy was made; an explicit copy or a
            // normal save just reports the name.
            status.setValue(preset && !asCopy ? "Presets are read-only; saved a copy as \"" + name + "\"" : "Saved \"" + name + "\"");
        } catch (IllegalArgumentException ex) {
            // The "Rejected" prefix is what the screen's status line checks to show this message
            // in the error colour.
            status.setValue("Rejected: " + ex.getMessage());
        }
    }

    /**
     * Maps each PowerUpType ordinal from 0 to 4 to a label; any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final String obstacleSizeName(PowerUpType type) {
        String name;
        switch (type.ordinal()) {
            case 1:
                name = "Extra";
                break;
            case 3:
                name = "Shrink";
                break;
            case 0:
                name = "Wide";
                break;
            case 2:
                name = "Fast";
                break;
            case 4:
                name = "Slow";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

    /**
     * Returns a one-letter code for ordinals 0 to 4, matching the labels of the switch above case
     * by case.
     */
    public static final String obstacleSizeCode(PowerUpType type) {
        String code;
        // Fails with NullPointerException on a null type before the switch.
        type.getClass();
        switch (type.ordinal()) {
            case 1:
                code = "E";
                break;
            case 3:
                code = "K";
                break;
            case 0:
                code = "W";
                break;
            case 2:
                code = "F";
                break;
            case 4:
                code = "S";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return code;
    }

    /**
     * A fresh design gets a random UUID id, the name "New map" and the current time in
     * milliseconds, and passes null for the other arguments.
     */
    public static final MapDesign newDesign() {
        return new MapDesign(Objects.requireNonNull(UUID.randomUUID().toString()), "New map", null, null, null, System.currentTimeMillis(), null, 444);
    }
}
