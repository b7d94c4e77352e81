package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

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
        Unset = 0;
        ColorSky = ColorUtil2.of(4278918442L);
        ColorPeach = ColorUtil2.of(4294937189L);
        ColorGold = ColorUtil2.of(4294953047L);
        ColorMint = ColorUtil2.of(4286336511L);
        ColorDefault = ColorUtil2.ofArgb(1716507077);
    }

    /**
     * Composable entry point for the designer. The slot reads below must keep the same order on
     * every recomposition, because remembered values are matched by position, not by name.
     */
    public static final void MapDesignerScreen(GameRepository repo, Function0 onBack, Composer $composer, int $changed) {
        NodeSetter setModifier = ContextElementKey.SET_MODIFIER;
        NodeSetter setCompositeKeyHash = ContextElementKey.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = ContextElementKey.SET_LOCALS;
        NodeSetter setMeasurePolicy = ContextElementKey.SET_MEASURE_POLICY;
        VerticalAlignment alignTop = ContextElementKey.ALIGN_TOP;
        repo.getClass();
        onBack.getClass();
        $composer.startRestartGroup(1348952213);
        // Bit 4 marks repo as changed since the last composition and bit 2 marks it as unchanged.
        // Callers pass the other change bits in $changed.
        int realChanged = $changed | ($composer.changedInstance(repo) ? 4 : 2);
        // The body runs when the change bits say an input differs or skipping is not allowed.
        // Otherwise the whole group is skipped with skipToGroupEnd.
        if ($composer.shouldExecute(realChanged & 1, (realChanged & 0x93) != 146)) {
            boolean designKeyChanged = $composer.changed(null);
            Object rememberedValue = $composer.rememberedValue();
            Token empty = EmptySentinel.EMPTY;
            // The design state is built once with a fresh random id. Because the key passed to
            // changed is always null, later recompositions reuse the same state.
            if (designKeyChanged || rememberedValue == empty) {
                rememberedValue = Pairs.mutableStateOf(MapDesigner.newDesign());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue design = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            // Created once and kept for the screen's lifetime. It holds previous designs for undo
            // and is never keyed on inputs.
            if (rememberedValue == empty) {
                rememberedValue = new ActiveSet();
                $composer.updateRememberedValue(rememberedValue);
            }
            ActiveSet history = (ActiveSet) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                // The saved-map list is read from repo only on first composition. After that, only
                // saveDesign refreshes it.
                rememberedValue = Pairs.mutableStateOf(repo.savedMaps());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue saved = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            PlaceTool placeTool = PlaceTool.INSTANCE;
            if (rememberedValue == empty) {
                rememberedValue = Pairs.mutableStateOf(placeTool);
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue tool = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = Pairs.mutableStateOf(ObstacleSize.MEDIUM);
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue size = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                // The initial hint text. It must not start with "Rejected" or "Too close", or it
                // would be shown in the error colour.
                rememberedValue = Pairs.mutableStateOf("Tap the field to place. Tap a map chip to load it.");
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue status = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = Pairs.mutableStateOf(false);
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableValue dirty = (MutableValue) rememberedValue;
            rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                GameRepository.Companion.getClass();
                // Presets are looked up once and then reused. Changes to the catalog after first
                // composition are not seen here.
                rememberedValue = PresetCatalog.defaultPresets();
                $composer.updateRememberedValue(rememberedValue);
            }
            List presets = (List) rememberedValue;
            FontResolver fontResolver = (FontResolver) $composer.consume(SettingKeys.FONT_RESOLVER);
            ScreenDensity density = (ScreenDensity) $composer.consume(SettingKeys.DENSITY);
            LayoutDirection2 layoutDirection = (LayoutDirection2) $composer.consume(SettingKeys.LAYOUT_DIRECTION);
            // The screen dependencies are rebuilt only when the font resolver, the density or the
            // layout direction changes.
            boolean localsChanged = $composer.changed(fontResolver) | $composer.changed(density) | $composer.changedInt(layoutDirection.ordinal());
            boolean measurerChanged = $composer.changedInt(8) | localsChanged;
            Object obj = $composer.rememberedValue();
            if (measurerChanged || obj == empty) {
                obj = new ScreenDependencies(fontResolver, density, layoutDirection);
                $composer.updateRememberedValue(obj);
            }
            ScreenDependencies deps = (ScreenDependencies) obj;
            // The current design counts as saved when its id is among the saved maps
            boolean isSaved = false;
            List savedList = (List) saved.getValue();
            if (savedList == null || !savedList.isEmpty()) {
                Iterator it = savedList.iterator();
                while (it.hasNext()) {
                    if (ListUtil.equal(((MapDesign) it.next()).id, ((MapDesign) design.getValue()).id)) {
                        isSaved = true;
                        break;
                    }
                }
            }

            FillModifier fillMaxSize = Sizes.ROOT;
            UiModifier padding = Paddings.padding(fillMaxSize, 16.0F, 8.0F);
            VerticalArrangement columnArrangement = ColorUtil2.CENTER_ALIGN;
            HorizontalAlignment box = ContextElementKey.HORIZONTAL_BIAS;
            ColumnMeasure measurePolicy = RememberPairs.rememberPair(columnArrangement, box, $composer, 0);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str = $composer.currentComposition();
            UiModifier materialize = CoroutineUtils.materialize($composer, padding);
            ComposeNodeHolder.Companion.getClass();
            // A new node is created on the first insertion and the existing node is reused on
            // recomposition. After that, the measure policy, locals, key hash and modifier are
            // applied in this order. Every later layout block repeats this pattern.
            $composer.startNode();
            boolean inserting = $composer.inserting;
            NodeFactory constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy);
            ComposeUpdater.set(setLocals, $composer, str);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize);

            FillModifier fillMax = Sizes.FILL_MAX;
            Token spaceEvenly = ColorUtil2.ARRANGEMENT_CENTER;
            VerticalAlignment alignmentCenterVertically = ContextElementKey.VERTICAL_ALIGN;
            RowMeasure measurePolicy2 = LayoutPolicies.rowMeasure(spaceEvenly, alignmentCenterVertically, $composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str2 = $composer.currentComposition();
            UiModifier materialize2 = CoroutineUtils.materialize($composer, fillMax);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy2);
            ComposeUpdater.set(setLocals, $composer, str2);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash2, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize2);
            CandidateFilter.text("Map designer", null, Palette.TITLE, InputWidgets.sp(20), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);

            RowMeasure measurePolicy3 = LayoutPolicies.rowMeasure(ColorUtil2.dp(8.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash3 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str3 = $composer.currentComposition();
            ModifierObjects emptyModifier = ModifierObjects.EMPTY;
            UiModifier materialize3 = CoroutineUtils.materialize($composer, emptyModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy3);
            ComposeUpdater.set(setLocals, $composer, str3);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash3, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize3);
            boolean changed3 = $composer.changed(design);
            // These are repo's change bits. A value of 4 means repo is known to have changed, so
            // changedInstance is evaluated only when that is not already certain.
            int repoChanged = realChanged & 0xe;
            boolean z = changed3 | (repoChanged == 4 || $composer.changedInstance(repo));
            Object rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // The last argument picks which toolbar behaviour the action runs. Here it is 0,
                // while the save action below uses 2. Both capture the same five states.
                rememberedValue2 = new ToolbarAction(repo, design, saved, dirty, status, 0);
                $composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineUtils.chip((Function0) rememberedValue2, null, false, null, null, null, null, StateMachine.TOOLBAR_FIRST, $composer, 805306368, 510);
            boolean changed4 = $composer.changed(design);
            z = changed4 | (repoChanged == 4 || $composer.changedInstance(repo));
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // Rebuilt whenever design or repo changes so that it never acts on a stale design
                // holder.
                ToolbarAction saveAction = new ToolbarAction(repo, design, saved, dirty, status, 2);
                $composer.updateRememberedValue(saveAction);
                rememberedValue2 = saveAction;
            }
            CoroutineUtils.toggle((Function0) rememberedValue2, null, false, null, null, null, null, null, StateMachine.TOOLBAR_SECOND, $composer, 805306368, 510);
            CoroutineUtils.chip(onBack, null, false, null, null, null, null, StateMachine.TOOLBAR_THIRD, $composer, 805306374, 510);
            // The first end closes the inner toolbar row and the second closes the title row.
            $composer.end(true);
            $composer.end(true);

            SpacedArrangement chipSpacing = ColorUtil2.dp(6.0F);
            UiModifier offsetFillMax3 = Paddings.paddingWithMask(fillMax, 0.0F, 4.0F, 1);
            // The map-list action captures isSaved, so it must be rebuilt whenever that flag
            // flips, as well as when presets, design or repo change.
            z = $composer.changedInstance(presets) | $composer.changed(design) | (repoChanged == 4 || $composer.changedInstance(repo)) | $composer.changedBoolean(isSaved);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                ObstacleListAction listAction = new ObstacleListAction(presets, isSaved, design, repo, history, dirty, status, saved);
                $composer.updateRememberedValue(listAction);
                rememberedValue2 = listAction;
            }
            CollisionMath.Slider(offsetFillMax3, null, null, chipSpacing, alignmentCenterVertically, null, false, null, (Converter) rememberedValue2, $composer, 221190);

            // Error messages are shown in red, everything else in the muted colour
            CandidateFilter.text((String) status.getValue(), null,
                    ColorUtil2.of(!StringChecks.startsWith((String) status.getValue(), "Rejected") && !StringChecks.startsWith((String) status.getValue(), "Too close")
                    ? 4283421125L : 4294922834L), InputWidgets.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 24576, 0,
                    262122);

            RowMeasure measurePolicy4 = LayoutPolicies.rowMeasure(ColorUtil2.dp(16.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash4 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str4 = $composer.currentComposition();
            UiModifier materialize4 = CoroutineUtils.materialize($composer, fillMaxSize);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy4);
            ComposeUpdater.set(setLocals, $composer, str4);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash4, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize4);
            // The side panel is 330 wide, fills the height and scrolls vertically, so long control
            // lists stay reachable.
            UiModifier modifiers = Closeables.scroll(Sizes.width(emptyModifier, 330.0F).then(Sizes.FILL_HEIGHT), Closeables.rememberScroll($composer), true);
            ColumnMeasure measurePolicy5 = RememberPairs.rememberPair(ColorUtil2.dp(6.0F), box, $composer, 6);
            int currentCompositeKeyHash5 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str5 = $composer.currentComposition();
            UiModifier materialize5 = CoroutineUtils.materialize($composer, modifiers);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy5);
            ComposeUpdater.set(setLocals, $composer, str5);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash5, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize5);
            String mapName = ((MapDesign) design.getValue()).name;
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // This callback writes the edited name back into the design state and is rebuilt
                // when the design holder changes.
                rememberedValue2 = new StateHolderAction(design, 13);
                $composer.updateRememberedValue(rememberedValue2);
            }
            InputWidgets.textField(mapName, (Converter) rememberedValue2, fillMax, false, null, StateMachine.LABEL_MAP, null, null, null, true, 0, 0, null, null, $composer, 1573248, 12582912,
                    8257464);
            CandidateFilter.text("Tool", null, Palette.MUTED, InputWidgets.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);

            RowMeasure measurePolicy6 = LayoutPolicies.rowMeasure(ColorUtil2.dp(6.0F), alignTop, $composer, 6);
            int currentCompositeKeyHash6 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str6 = $composer.currentComposition();
            UiModifier materialize6 = CoroutineUtils.materialize($composer, emptyModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy6);
            ComposeUpdater.set(setLocals, $composer, str6);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash6, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize6);
            z = ListUtil.equal((ToolValue) tool.getValue(), placeTool);
            rememberedValue2 = $composer.rememberedValue();
            // Tool selectors capture only the tool state, which never changes identity, so they
            // are remembered once without keys.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 22);
                $composer.updateRememberedValue(rememberedValue2);
            }
            SelectableChip.chip(z, (Function0) rememberedValue2, StateMachine.TOOL_PLACE, null, false, null, null, null, null, $composer, 432);
            z = ListUtil.equal((ToolValue) tool.getValue(), RemoveTool.INSTANCE);
            rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 20);
                $composer.updateRememberedValue(rememberedValue2);
            }
            SelectableChip.chip(z, (Function0) rememberedValue2, StateMachine.TOOL_REMOVE, null, false, null, null, null, null, $composer, 432);
            z = ListUtil.equal((ToolValue) tool.getValue(), MoveTool.INSTANCE);
            rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateTask(tool, 21);
                $composer.updateRememberedValue(rememberedValue2);
            }
            SelectableChip.chip(z, (Function0) rememberedValue2, StateMachine.TOOL_MOVE, null, false, null, null, null, null, $composer, 432);
            $composer.end(true);

            SpacedArrangement powerUpSpacing = ColorUtil2.dp(4.0F);
            UiModifier powerUpModifier = Closeables.scroll(emptyModifier, Closeables.rememberScroll($composer), false);
            RowMeasure measurePolicy7 = LayoutPolicies.rowMeasure(powerUpSpacing, alignTop, $composer, 6);
            int currentCompositeKeyHash7 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str7 = $composer.currentComposition();
            UiModifier materialize7 = CoroutineUtils.materialize($composer, powerUpModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy7);
            ComposeUpdater.set(setLocals, $composer, str7);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash7, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize7);
            // A replace group wraps the loop so the chip count can follow PowerUpType.ALL without
            // disturbing the slots that come after it.
            $composer.startReplaceGroup(-1076161124);
            Iterator powerUpIterator = PowerUpType.ALL.iterator();
            while (true) {
                EntriesIterator entries = (EntriesIterator) powerUpIterator;
                if (!entries.hasNext()) {
                    break;
                }
                PowerUpType powerUpType = (PowerUpType) entries.next();
                // A new PowerUpMatch is built each pass, so selection relies on value equality,
                // not on identity.
                z = ListUtil.equal((ToolValue) tool.getValue(), new PowerUpMatch(powerUpType));
                // Each chip's action is keyed on the power-up ordinal so that every loop position
                // keeps its own callback.
                boolean changed2 = $composer.changedInt(powerUpType.ordinal());
                rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new PowerUpSelectAction(powerUpType, tool, 29);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                SelectableChip.chip(z, (Function0) rememberedValue2, ComposableLambdas.composableLambda(-1626208052, new ComposableContent(17, powerUpType), $composer), null, false, null, null, null, null, $composer, 384);
            }
            $composer.end(false);
            $composer.end(true);
            CandidateFilter.text("Obstacle size", null, Palette.MUTED, InputWidgets.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);

            RowMeasure measurePolicy8 = LayoutPolicies.rowMeasure(new SpacedArrangement(6.0F, new Invariants(0)), alignTop, $composer, 6);
            int currentCompositeKeyHash8 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope compositionRef = $composer.currentComposition();
            UiModifier materialize8 = CoroutineUtils.materialize($composer, emptyModifier);
            ComposeNodeHolder.Companion.getClass();
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy8);
            ComposeUpdater.set(setLocals, $composer, compositionRef);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash8, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize8);
            $composer.startReplaceGroup(1062678651);
            Iterator sizeIterator = ObstacleSize.ALL.iterator();
            while (true) {
                EntriesIterator entries = (EntriesIterator) sizeIterator;
                if (!entries.hasNext()) {
                    break;
                }
                ObstacleSize sizeOption = (ObstacleSize) entries.next();
                // Sizes are compared by reference. This works because each size option is a single
                // constant instance.
                z = (ObstacleSize) size.getValue() == sizeOption;
                boolean changed2 = $composer.changedInt(sizeOption.ordinal());
                rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ObstacleSizeAction(sizeOption, size, 0);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Function0 sizeAction = (Function0) rememberedValue2;
                ComposableBlock sizeLabel = ComposableLambdas.composableLambda(1437466701, new ComposableContent(18, sizeOption), $composer);
                SelectableChip.chip(z, sizeAction, sizeLabel, null, false, null, null, null, null, $composer, 384);
            }
            $composer.end(false);
            $composer.end(true);

            RowMeasure measurePolicy9 = LayoutPolicies.rowMeasure(new SpacedArrangement(8.0F, new Invariants(0)), alignTop, $composer, 6);
            int currentCompositeKeyHash9 = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str8 = $composer.currentComposition();
            UiModifier materialize9 = CoroutineUtils.materialize($composer, emptyModifier);
            ComposeNodeHolder.Companion.getClass();
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy9);
            ComposeUpdater.set(setLocals, $composer, str8);
            Interpolator2.updateCompositeKey(currentCompositeKeyHash9, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize9);
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new EditorCommand(history, design, status, 9);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // Undo is enabled only while the history holds at least one earlier design.
            CoroutineUtils.chip((Function0) rememberedValue2, null, !history.isEmpty(), null, null, null, null, StateMachine.UNDO, $composer, 805306368, 506);
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new EditorCommand(design, history, status);
                $composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineUtils.chip((Function0) rememberedValue2, null, false, null, null, null, null, StateMachine.REDO, $composer, 805306368, 510);
            $composer.end(true);
            // Example: "3 obstacles  2 items  1 towers". The double spaces separate the counts.
            StateMachine.caption(((MapDesign) design.getValue()).obstacles.size() + " obstacles  " + ((MapDesign) design.getValue()).items.size()
                    + " items  " + ((MapDesign) design.getValue()).towers.size() + " towers", 0L, 12, $composer, 384, 2);
            // A saved map takes precedence over a preset, so a preset id is labelled read-only
            // only when it is not in the saved list.
            StateMachine.caption(isSaved ? "saved map" : GameRepository.isPreset(((MapDesign) design.getValue()).id) ? "preset (read-only)" : "unsaved new map",
                    Palette.MUTED, 11, $composer, 432, 0);
            $composer.end(true);

            // The field area takes the remaining row width through weight 1 and fills the height,
            // on the field background with rounded corners.
            UiModifier verifyMoveConnect = BundleUtils.background(new WeightModifier(1.0F, true).then(Sizes.FILL_HEIGHT), Palette.FIELD, ColorUtil2.ROUNDED);
            BoxMeasure boxPolicy = BoxPolicies.boxMeasurePolicy(ContextElementKey.TOP_START, false);
            int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionScope str9 = $composer.currentComposition();
            UiModifier materialize10 = CoroutineUtils.materialize($composer, verifyMoveConnect);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, $composer, boxPolicy);
            ComposeUpdater.set(setLocals, $composer, str9);
            Interpolator2.updateCompositeKey(compositeKeyHash, $composer, setCompositeKeyHash, $composer);
            ComposeUpdater.set(setModifier, $composer, materialize10);
            FillModifier canvasSize = Sizes.ROOT;
            z = $composer.changed(design);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new CanvasTapHandler(tool, design, history, status, size);
                $composer.updateRememberedValue(rememberedValue2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue2;
            // Because the key is Unit.INSTANCE, the pointer block is not restarted by a key
            // change. It is driven by the remembered handler.
            UiModifier canvasModifier = PointerModifiers.pointerInput(canvasSize, Unit.INSTANCE, handler);
            z = $composer.changed(design) | $composer.changed(deps);
            rememberedValue2 = $composer.rememberedValue();
            if (z || rememberedValue2 == empty) {
                // The draw callback is rebuilt when either the design or the screen dependencies
                // change, so text measurement follows the current density and font.
                rememberedValue2 = new SwitchLambda(deps, design, 19);
                $composer.updateRememberedValue(rememberedValue2);
            }
            Closeables.canvas(0, (Converter) rememberedValue2, $composer, canvasModifier);
            // These three ends close, in order, the field box, the main row and the root column.
            $composer.end(true);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // A restart scope exists only when the group read observable state. It then re-invokes the
        // screen with the original arguments.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RestartLambda(repo, onBack, $changed, 11);
        }
    }

    /**
     * The current design goes onto the history first, so undo returns to it. A freshly loaded map
     * then counts as not dirty.
     */
    public static final void loadDesign(GameRepository repo, ActiveSet history, MutableValue design, MutableValue dirty, MutableValue status, MapDesign map) {
        MapDesigner.pushHistory(history, design, map);
        dirty.setValue(false);
        String mapName = map.name;
        String mapId = map.id;
        repo.getClass();
        // Example: loading preset "Lake" shows: Loaded "Lake" (preset, read-only: Save makes a
        // copy).
        status.setValue("Loaded \"" + mapName + "\"" + (GameRepository.isPreset(mapId) ? " (preset, read-only: Save makes a copy)" : ""));
    }

    /** Pushes the current design onto the history (at most 100 entries) and shows {@code next}. */
    public static final void pushHistory(ActiveSet history, MutableValue design, MapDesign next) {
        MapDesign previous = (MapDesign) design.getValue();
        // The outgoing design is stored, not next, so undo restores what was on screen before.
        history.add(previous);
        // The history is capped at 100 entries. The 101st push drops the oldest entry at index 0.
        if (history.size() > 100) {
            history.remove(0);
        }
        design.setValue(next);
    }

    public static final void saveDesign(GameRepository repo, MutableValue design, MutableValue saved, MutableValue dirty, MutableValue status, boolean asCopy) {
        // The name is trimmed first, and a blank name is saved as "Untitled". For example, "  Lake
        // " becomes "Lake".
        String trimmedName = StringUtilsKt.trim(((MapDesign) design.getValue()).name).toString();
        String name = StringUtilsKt.isBlank(trimmedName) ? "Untitled" : trimmedName;
        String existingId = ((MapDesign) design.getValue()).id;
        repo.getClass();
        // A preset is never overwritten under its own id. The save always goes to a new id.
        boolean preset = GameRepository.isPreset(existingId);
        MapDesign copy = MapDesign.copy((MapDesign) design.getValue(), null, name, null, null, null, 0L, 509);
        // Copies and presets are stored under a fresh id
        if (asCopy || preset) {
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            // A copy gets a random UUID and the current time, so it cannot collide with the source
            // map.
            copy = MapDesign.copy(copy, uuid, null, null, null, null, System.currentTimeMillis(), 446);
        }
        try {
            // The design, the saved list and the dirty flag are updated only after repo.save
            // returns. On IllegalArgumentException they stay as they were.
            repo.save(copy);
            design.setValue(copy);
            saved.setValue(repo.savedMaps());
            dirty.setValue(false);
            // When a preset is saved without asCopy, the message tells the user that a copy was
            // made instead.
            status.setValue(preset && !asCopy ? "Presets are read-only; saved a copy as \"" + name + "\"" : "Saved \"" + name + "\"");
        } catch (IllegalArgumentException ex) {
            // The "Rejected: " prefix is what makes the screen show this message in the error
            // colour.
            status.setValue("Rejected: " + ex.getMessage());
        }
    }

    public static final String obstacleSizeName(PowerUpType type) {
        String name;
        // The label is chosen by ordinal, so reordering PowerUpType constants changes the label
        // shown. Any ordinal outside 0–4 fails.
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
                Invariants.fail();
                return null;
        }

        return name;
    }

    public static final String obstacleSizeCode(PowerUpType type) {
        String code;
        type.getClass();
        // The one-letter codes follow the same ordinal mapping as obstacleSizeName, and the two
        // switches must stay aligned.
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
                Invariants.fail();
                return null;
        }

        return code;
    }

    public static final MapDesign newDesign() {
        // Each new design gets a random UUID id, the name "New map" and the current time, so it
        // never matches a saved id until it is saved.
        return new MapDesign(Objects.requireNonNull(UUID.randomUUID().toString()), "New map", null, null, null, System.currentTimeMillis(), null, 444);
    }
}
