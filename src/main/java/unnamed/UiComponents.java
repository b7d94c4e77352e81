package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class UiComponents {
    public static final CornerShape labelSize = CornerShapes.rounded(14.0F);

    public static final void showSelectableItem(String title, List items, Object selected, Fn1 onSelect,
            String subtitle, boolean enabled, Set selection, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1363842524);
        // Each parameter owns a 3-bit slot in the dirty mask. Within a slot, 4, 32, 256 and so on
        // mean "changed"; 2, 16, 128 and so on mean "same"; 0 means "unknown, compare it here".
        // Bits passed in through changed are trusted and the compare is skipped.
        int dirty = ((changed & 0x30) == 0 ? (composer.changed(items) ? 32 : 16) | changed : changed)
                | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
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
        int dirtyAll = dirty | 0x1b0000;
        Set selectionValue;
        // Composition is skipped only when every slot in the masked range reads "same". For
        // example, 0x92493 & dirty == 0x92492 means every checked slot reports "same" and nothing
        // forces a run.
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (subtitleDefault != 0) {
                // When a default is requested, the subtitle is always forced to null, whatever
                // value was passed.
                subtitleValue = null;
            }
            Modifier columnModifier = Modifiers.paddingSymmetricMasked(Sizes.fillWidth, 0.0F, 2.0F, 1);
            ColumnPolicy columnPolicy = Columns.measurePolicy(UiDefaults.columnTop, ElementKey.start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            // When the node is first inserted it is created; on recomposition the existing node is
            // reused. The setters below must run in this order: measure policy, locals, key hash,
            // then modifier.
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, columnPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            if (title != null) {
                // Each branch opens a replace group with its own key. This keeps the title text
                // from being matched against the empty branch when title toggles between null and
                // non-null.
                composer.startReplaceGroup(329492156);
                TextFieldSpecBuilder.text(title, null, ColorPalette.textPrimary, TextUnits.sp(15), null, null, 0L, 0L,
                        0, false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
                composer.startReplaceGroup(1624366452);
            }
            composer.end(false);
            if (subtitleValue != null) {
                composer.startReplaceGroup(329494723);
                TextFieldSpecBuilder.text(subtitleValue, null, ColorPalette.textSecondary, TextUnits.sp(12), null,
                        null, 0L, 0L, 0, false, 0, 0, null, composer, dirtyAll >> 12 & 0xe | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1624452756);
            }
            composer.end(false);
            // The 8-unit spacer appears only when a title or a subtitle is shown. With neither,
            // the chips start at the top of the column.
            if (title == null && subtitleValue == null) {
                composer.startReplaceGroup(1624532116);
            } else {
                composer.startReplaceGroup(329498027);
                Preconditions.spacer(composer, Sizes.height(EmptyModifier.INSTANCE, 8.0F));
            }
            composer.end(false);
            ComposeApi.flowRow(null, new SpacedAlignedArrangement(8.0F, new ArrangementAlign(0)),
                    new SpacedAlignedArrangement(8.0F, new ArrangementAlign(0)), null, 0, 0,
                    Tokens.composableLambda(725892649, new ChipItems(items, selected, onSelect, 2), composer),
                    composer, 1573296);
            composer.end(true);
            // On a full run, selection and enabled are reset to their defaults before being
            // captured for restart. The values passed in are kept only when composition was
            // skipped.
            selectionValue = EmptySet.INSTANCE;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            selectionValue = selection;
        }
        // The restart block captures the current arguments so the scope can recompose itself later
        // without its caller.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableItemBlock(title, items, selected, onSelect, subtitleValue, enabled,
                    selectionValue, changed, defaults);
        }
    }

    public static final void showLabeledIcon(String label, Fn0 onClick, Modifier modifier, boolean enabled,
            IconKind icon, Composer composer, int changed) {
        composer.startRestartGroup(-1020153421);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The 0xd80 bits mark the modifier and enabled slots as "same", so they never cause a
        // recomposition. Neither value is used in the body.
        int dirtyWithClick = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty)
                | 0xd80;
        // An icon is compared by ordinal, and null maps to -1, so a change from null to the first
        // kind still counts as changed.
        int dirtyAll = (changed & 0x6000) == 0
                ? dirtyWithClick | (composer.changed(icon == null ? -1 : icon.ordinal()) ? 16384 : 8192)
                : dirtyWithClick;
        Modifier modifierValue;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // This remembered interactions object must be read before pressScale, which claims the
            // next two slots.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                remembered = new Interactions();
                composer.updateRememberedValue(remembered);
            }
            Interactions interactions = (Interactions) remembered;
            float scale = pressScale(interactions, composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = Alphas.alpha(Modifiers.paddingSymmetric(Modifiers.clickable(
                    ComposeModifiers.clip(Transforms.scale(base, scale, scale), UiComponents.labelSize), interactions,
                    Ripples.ripple(7, 0.0F), true, onClick), 18.0F, 13.0F), 1.0F);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            if (icon != null) {
                composer.startReplaceGroup(1282362632);
                // The icon's 3-bit slot is shifted down from position 12 to position 0, so
                // showIcon receives the caller's changed/same state for icon.
                showIcon(icon, ColorPalette.textSecondary, 15.0F, composer, dirtyAll >> 12 & 0xe | 0x1b0);
                Preconditions.spacer(composer, Sizes.width(base, 9.0F));
            } else {
                composer.startReplaceGroup(1282427019);
            }
            composer.end(false);
            TextFieldSpecBuilder.text(label, null, ColorPalette.textSecondary, TextUnits.sp(15), null, null, 0L, 0L, 0,
                    false, 1, 0, null, composer, dirtyAll & 0xe | 0x6180, 24576, 245738);
            composer.end(true);
            enabled = true;
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ButtonBlock(label, onClick, modifierValue, enabled, icon, changed);
        }
    }

    public static final void showIcon(IconKind icon, long color, float size, Composer composer, int changed) {
        composer.startRestartGroup(-1635675348);
        int dirty;
        if ((changed & 6) == 0) {
            // The icon must not be null here, because ordinal is read directly.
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier sized = Sizes.size(EmptyModifier.INSTANCE, size);
            // The canvas lambda is rebuilt only when the icon or color slot reads "changed". A
            // size change alone keeps the old lambda, because size only affects the modifier.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : colorChangedFlag);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == EmptySentinel.EMPTY) {
                remembered = new IconContent(icon, color, 0);
                composer.updateRememberedValue(remembered);
            }
            Foundation.canvas(0, (Fn1) remembered, composer, sized);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconBlock(icon, color, size, changed);
        }
    }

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
            dirtyAll = dirty | (composer.changed(color) ? 32 : 16);
        }
        int iconDefault = defaults & 4;
        if (iconDefault != 0) {
            dirtyAll |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyAll |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 256 : 128;
        }
        IconKind iconValue;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (colorDefault != 0) {
                // A default color falls back to the secondary text color. A default icon means no
                // icon and no spacer.
                color = ColorPalette.textSecondary;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier materialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            if (iconValue != null) {
                composer.startReplaceGroup(1663087736);
                // This rearranges this call's dirty slots into showIcon's parameter order: icon
                // into slot 0, color kept in slot 1, and size marked "same".
                showIcon(iconValue, color, 14.0F, composer, dirtyAll >> 6 & 0xe | 0x180 | dirtyAll & 0x70);
                Preconditions.spacer(composer, Sizes.width(base, 8.0F));
            } else {
                composer.startReplaceGroup(1663149240);
            }
            composer.end(false);
            TextFieldSpecBuilder.text(title, null, color, TextUnits.sp(13), null, null, 0L, TextUnits.sp(18), 0,
                    false, 0, 0, null, composer, dirtyAll & 0xe | 0x6000 | dirtyAll << 3 & 0x380, 48, 260074);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            iconValue = icon;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TitledIconBlock(title, color, iconValue, changed, defaults);
        }
    }

    public static final void showDivider(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-76292126);
        // The 6 marks the modifier slot as "same", so the only remaining trigger is the forced-run
        // bit.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fillSize = Sizes.fillSize;
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                // The divider's draw lambda is remembered once and never invalidated, since it
                // takes no inputs.
                remembered = new DividerContent(0);
                composer.updateRememberedValue(remembered);
            }
            Foundation.canvas(48, (Fn1) remembered, composer, fillSize);
            // After a run, the restart block is handed the empty modifier, not the caller's.
            modifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerBlock(modifier, changed, 1);
        }
    }

    public static final void showActionRow(String title, Fn0 onClick, Modifier modifier, IconKind icon,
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
        // The mask spans all eight parameter slots. 0x492492 is the all-"same" pattern, which
        // skips the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            Modifier base = EmptyModifier.INSTANCE;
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
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                remembered = new Interactions();
                composer.updateRememberedValue(remembered);
            }
            Interactions interactions = (Interactions) remembered;
            long contentColor;
            // Highlighted takes priority over active when both are set.
            if (highlighted) {
                contentColor = ColorPalette.highlight;
            } else if (active) {
                contentColor = ColorPalette.accent;
            } else {
                contentColor = ColorPalette.textPrimary;
            }
            Modifier filled = modifierValue.then(Sizes.fillWidth);
            float scale = pressScale(interactions, composer);
            Modifier scaled = Transforms.scale(filled, scale, scale);
            CornerShape shape = UiComponents.labelSize;
            Modifier background = Backgrounds.background(ComposeModifiers.clip(scaled, shape),
                    active && enabled ? ColorValue.withAlpha(0.16F, ColorPalette.accent) : ColorPalette.surface,
                    UiDefaults.rectangle);
            StrokeSpec stroke = Tokens.borderStroke(1.0F,
                    active && enabled ? ColorValue.withAlpha(0.7F, ColorPalette.accent) : ColorPalette.border);
            Modifier rowModifier = Alphas.alpha(Modifiers.paddingSymmetric(Modifiers.clickable(
                    Foundation.border(background, stroke.width, stroke.brush, shape), interactions,
                    Ripples.ripple(7, 0.0F), enabled, onClick), 20.0F, 14.0F), enabled ? 1.0F : 0.4F);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            if (icon != null) {
                composer.startReplaceGroup(1379260106);
                // Icon-slot bits are moved from position 9 to position 0 for showIcon. Color and
                // size are marked "same" because contentColor is derived here.
                showIcon(icon, contentColor, 18.0F, composer, dirty >> 9 & 0xe | 0x180);
                Preconditions.spacer(composer, Sizes.width(base, 14.0F));
            } else {
                composer.startReplaceGroup(1379323532);
            }
            composer.end(false);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(UiDefaults.columnTop, ElementKey.start, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocalMap, composer, columnLocalMap);
            // Nested nodes update the key hash through CompositeKeys.update instead of set
            // followed by endUpdate.
            CompositeKeys.update(columnHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, columnMaterialized);
            TextFieldSpecBuilder.text(title, null, contentColor, TextUnits.sp(17), TextWeight.medium, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, dirty & 0xe | 0x186000, 0, 262058);
            if (subtitleValue != null) {
                composer.startReplaceGroup(591891932);
                TextFieldSpecBuilder.text(subtitleValue, null, ColorPalette.textSecondary, TextUnits.sp(12), null,
                        null, 0L, 0L, 0, false, 0, 0, null, composer, dirty >> 21 & 0xe | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1168826838);
            }
            composer.end(false);
            // The two ends close the weighted column first, then the row, matching the order in
            // which the nodes were opened.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionRowBlock(title, onClick, modifierValue, icon, active, highlighted, enabled,
                    subtitleValue, changed, defaults);
        }
    }

    public static final void showDetailCard(String title, String description, IconKind icon, Fn0 onClick,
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
            // The icon is required here, because its ordinal is read with no null check.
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
        // 0x180000 marks the enabled slot as "same". Enabled is never compared and is reset to
        // true after a run.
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
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (tagDefault != 0) {
                tagValue = null;
            }
            if (accentDefault != 0) {
                accent = ColorPalette.accent;
            }
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                remembered = new Interactions();
                composer.updateRememberedValue(remembered);
            }
            Interactions interactions = (Interactions) remembered;
            CornerShape shape = CornerShapes.rounded(22.0F);
            float scale = pressScale(interactions, composer);
            Modifier clipped = ComposeModifiers.clip(Transforms.scale(modifier, scale, scale), shape);
            List colors;
            // A selected card starts its vertical gradient at the accent with 22% alpha. Otherwise
            // it starts at the plain surface color. Both end at surfaceVariant.
            if (selected) {
                ColorValue[] values = new ColorValue[2];
                long tint = ColorValue.withAlpha(0.22F, accent);
                values[0] = new ColorValue(tint);
                long end = ColorPalette.surfaceVariant;
                values[1] = new ColorValue(end);
                colors = Lists.of(values);
            } else {
                ColorValue[] values = new ColorValue[2];
                long start = ColorPalette.surface;
                values[0] = new ColorValue(start);
                long end = ColorPalette.surfaceVariant;
                values[1] = new ColorValue(end);
                colors = Lists.of(values);
            }
            Modifier background = Backgrounds.backgroundBrush(clipped, Brushes.verticalGradient(colors));
            // A selected card gets a 2-unit border in the full accent color; an unselected card
            // gets a 1-unit neutral border.
            StrokeSpec stroke = Tokens.borderStroke(selected ? 2.0F : 1.0F, selected ? accent : ColorPalette.border);
            Modifier cardModifier = Modifiers.padding(Alphas.alpha(Modifiers.clickable(
                    Foundation.border(background, stroke.width, stroke.brush, shape), interactions,
                    Ripples.ripple(7, 0.0F), true, onClick), 1.0F), 22.0F);
            BoxPolicy boxPolicy = Boxes.measurePolicy(ElementKey.topStart, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            ColumnPolicy columnPolicy = Columns.measurePolicy(
                    new SpacedAlignedArrangement(10.0F, new ArrangementAlign(0)), ElementKey.start, composer, 6);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocalMap, composer, columnLocalMap);
            CompositeKeys.update(columnHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, columnMaterialized);
            Modifier iconBoxShape = ComposeModifiers.clip(Sizes.size(base, 54.0F), CornerShapes.rounded(16.0F));
            long iconBackground = ColorValue.withAlpha(0.14F, accent);
            RectShape rectangle = UiDefaults.rectangle;
            Modifier iconBox = Backgrounds.background(iconBoxShape, iconBackground, rectangle);
            BoxPolicy iconPolicy = Boxes.measurePolicy(ElementKey.center, false);
            int iconHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap iconLocalMap = composer.currentCompositionLocalMap();
            Modifier iconMaterialized = ComposeModifiers.materialize(composer, iconBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, iconPolicy);
            ComposerUpdater.set(setLocalMap, composer, iconLocalMap);
            CompositeKeys.update(iconHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, iconMaterialized);
            // Bits from position 21 carry the tag and accent slots. Shifting by 21 puts accent's
            // slot at 0x70, which is showIcon's color slot, and tag's slot at 0xe, which is the
            // text slot used below.
            int shifted = dirtyAll >> 21;
            showIcon(icon, accent, 28.0F, composer, dirtyAll >> 6 & 0xe | 0x180 | shifted & 0x70);
            composer.end(true);
            TextFieldSpecBuilder.text(title, null, ColorPalette.textPrimary, TextUnits.sp(20), TextWeight.semiBold,
                    null, 0L, 0L, 2, false, 1, 0, null, composer, dirtyAll & 0xe | 0x186180, 24960, 241578);
            TextFieldSpecBuilder.text(description, null, ColorPalette.textSecondary, TextUnits.sp(13), null, null, 0L,
                    TextUnits.sp(18), 0, false, 0, 0, null, composer, dirtyAll >> 3 & 0xe | 0x6180, 48, 260074);
            composer.end(true);
            // The tag badge is aligned to the top end of the outer box, so it overlaps the column
            // content rather than taking up space in it.
            if (tagValue != null) {
                composer.startReplaceGroup(-1708560988);
                long tagColor = ColorPalette.background;
                long tagSize = TextUnits.sp(11);
                TextWeight bold = TextWeight.bold;
                TextFieldSpecBuilder.text(tagValue, Modifiers.paddingSymmetric(Backgrounds.background(
                        ComposeModifiers.clip(BoxScopes.align(base, ElementKey.topEnd), CornerShapes.rounded(8.0F)),
                        ColorPalette.badge, rectangle), 8.0F, 3.0F), tagColor, tagSize, bold, null, 0L, 0L, 0, false, 0,
                        0, null, composer, shifted & 0xe | 0x186180, 0, 262056);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1708320738);
                composer.end(false);
            }
            composer.end(true);
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailCardBlock(title, description, icon, onClick, modifier, selected, enabled, tagValue,
                    accent, changed, defaults);
        }
    }

    public static final void showHeader(String title, String message, Fn0 onDismiss, IconKind icon, long accent,
            float maxWidth, Fn3 extras, ComposableBlock actions, Composer composer, int changed) {
        Integer contentFlags = 54;
        composer.startRestartGroup(-1564294872);
        // Only title and accent are compared here. Everything else is either marked "same" or left
        // out of the mask check.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(title) ? 4 : 2) : changed)
                | (composer.changed(accent) ? 16384 : 8192) | 0x1b0000;
        Fn3 extrasValue;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The extras parameter is always replaced by the empty content, so a caller's extras
            // never render on a full run.
            extrasValue = UiDefaults.emptyColumnContent;
            FillModifier fillSize = Sizes.fillSize;
            long overlay = ColorPalette.overlay;
            RectShape rectangle = UiDefaults.rectangle;
            Modifier overlayBackground = Backgrounds.background(fillSize, overlay, rectangle);
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                // This remembered pointer handler is keyed on onDismiss. A tap on the overlay
                // behind the card reaches it.
                remembered = PointerHandlers.overlayHandler;
                composer.updateRememberedValue(remembered);
            }
            Modifier overlayInput = PointerInputs.pointerInput(overlayBackground, onDismiss,
                    (PointerInputEventHandler) remembered);
            InsetsValue insets = Insets.safeDrawing(composer);
            Modifier overlayModifier = Modifiers.padding(
                    ComposeModifiers.insetsPadding(overlayInput, new InsetsPadding(insets)), 24.0F);
            BoxAlignment center = ElementKey.center;
            BoxPolicy boxPolicy = Boxes.measurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, overlayModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            CornerShape shape = CornerShapes.rounded(26.0F);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The card fills the available width but never exceeds 620 units. That limit is what
            // gets recorded as maxWidth for the restart block.
            Modifier limited = Sizes.widthAtMost(base, 620.0F);
            FillModifier fillWidth = Sizes.fillWidth;
            Modifier clipped = ComposeModifiers.clip(limited.then(fillWidth), shape);
            ColorValue[] values = new ColorValue[2];
            long start = ColorPalette.surface;
            values[0] = new ColorValue(start);
            long end = ColorPalette.surfaceVariant;
            values[1] = new ColorValue(end);
            Modifier cardBackground = Backgrounds.backgroundBrush(clipped, Brushes.verticalGradient(Lists.of(values)));
            StrokeSpec stroke = Tokens.borderStroke(1.0F, ColorValue.withAlpha(0.5F, accent));
            Modifier cardModifier = Modifiers.padding(
                    Foundation.border(cardBackground, stroke.width, stroke.brush, shape), 28.0F);
            ColumnPolicy cardPolicy = Columns.measurePolicy(UiDefaults.columnTop, ElementKey.start, composer, 0);
            int cardHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap cardLocalMap = composer.currentCompositionLocalMap();
            Modifier cardMaterialized = ComposeModifiers.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, cardPolicy);
            ComposerUpdater.set(setLocalMap, composer, cardLocalMap);
            CompositeKeys.update(cardHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, cardMaterialized);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy titlePolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int titleHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap titleLocalMap = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, titlePolicy);
            ComposerUpdater.set(setLocalMap, composer, titleLocalMap);
            CompositeKeys.update(titleHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, titleMaterialized);
            if (icon != null) {
                composer.startReplaceGroup(231464270);
                Modifier iconBox = Backgrounds.background(
                        ComposeModifiers.clip(Sizes.size(base, 44.0F), CornerShapes.rounded(14.0F)),
                        ColorValue.withAlpha(0.15F, accent), rectangle);
                BoxPolicy iconPolicy = Boxes.measurePolicy(center, false);
                int iconHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap iconLocalMap = composer.currentCompositionLocalMap();
                Modifier iconMaterialized = ComposeModifiers.materialize(composer, iconBox);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(setMeasurePolicy, composer, iconPolicy);
                ComposerUpdater.set(setLocalMap, composer, iconLocalMap);
                CompositeKeys.update(iconHash, composer, setKeyHash, composer);
                ComposerUpdater.set(setModifier, composer, iconMaterialized);
                // Accent bits move from slot 4 down to the color slot. Icon and size are passed as
                // "same".
                showIcon(icon, accent, 24.0F, composer, dirty >> 9 & 0x70 | 0x186);
                composer.end(true);
                Preconditions.spacer(composer, Sizes.width(base, 14.0F));
            } else {
                composer.startReplaceGroup(231660314);
            }
            composer.end(false);
            TextFieldSpecBuilder.text(title, null, ColorPalette.textPrimary, TextUnits.sp(24), TextWeight.semiBold,
                    null, 0L, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186180, 0, 262058);
            composer.end(true);
            composer.startReplaceGroup(625088711);
            long messageColor = ColorPalette.textSecondary;
            long messageSize = TextUnits.sp(15);
            long messageLineHeight = TextUnits.sp(21);
            TextFieldSpecBuilder.text(message, Modifiers.paddingMasked(base, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    messageColor, messageSize, null, null, 0L, messageLineHeight, 0, false, 0, 0, null, composer,
                    25014, 48, 260072);
            composer.end(false);
            // Both content lambdas receive the fixed flags value 54, so their own parameters are
            // treated as unchanged.
            extrasValue.invoke(ColumnScopes.INSTANCE, composer, contentFlags);
            Preconditions.spacer(composer, Sizes.height(base, 22.0F));
            RowPolicy actionsPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(12.0F, new ArrangementAlign(1)),
                    centerVertically, composer, 54);
            int actionsHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap actionsLocalMap = composer.currentCompositionLocalMap();
            Modifier actionsMaterialized = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, actionsPolicy);
            ComposerUpdater.set(setLocalMap, composer, actionsLocalMap);
            CompositeKeys.update(actionsHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, actionsMaterialized);
            actions.invoke(RowScopes.INSTANCE, composer, contentFlags);
            composer.end(true);
            composer.end(true);
            composer.end(true);
            maxWidth = 620.0F;
        } else {
            composer.skipToGroupEnd();
            extrasValue = extras;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderBlock(title, message, onDismiss, icon, accent, maxWidth, extrasValue, actions,
                    changed);
        }
    }

    public static final void showNavigationBar(Fn0 onBack, Fn0 onHome, String nextLabel, boolean nextEnabled,
            Fn0 onNext, Composer composer, int changed) {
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
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onNext) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            FillModifier fillWidth = Sizes.fillWidth;
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(12.0F, new ArrangementAlign(0)),
                    centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            if (onBack != null) {
                composer.startReplaceGroup(-1604630712);
                // The back button gets onBack's slot moved into its click slot. A default mask of
                // 44 leaves modifier, enabled and color at their defaults.
                showIconLabel("Back", onBack, null, false, IconKind.BACK, 0L, composer,
                        dirtyAll << 3 & 0x70 | 0x6006, 44);
            } else {
                composer.startReplaceGroup(1796104493);
            }
            composer.end(false);
            if (onHome != null) {
                composer.startReplaceGroup(-1604628019);
                showLabeledIcon("Main menu", onHome, null, false, IconKind.HOME, composer, dirtyAll & 0x70 | 0x6006);
            } else {
                composer.startReplaceGroup(1796192781);
            }
            composer.end(false);
            // The weighted spacer pushes the next button to the far end of the row.
            Preconditions.spacer(composer, new WeightModifier(1.0F, true));
            if (onNext != null) {
                composer.startReplaceGroup(-1604624128);
                // This maps nextLabel, onNext and nextEnabled from their positions in this call to
                // showActionButton's title, click and enabled slots.
                showActionButton(nextLabel, onNext, null, nextEnabled, IconKind.NEXT, 0L, composer,
                        dirtyAll >> 6 & 0xe | 0x6000 | dirtyAll >> 9 & 0x70 | dirtyAll & 0x1c00, 36);
            } else {
                composer.startReplaceGroup(1796331661);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block here is ButtonBlock with navigation arguments. It uses a different
            // constructor from the one in showLabeledIcon.
            scope.block = new ButtonBlock(onBack, onHome, nextLabel, nextEnabled, onNext, changed);
        }
    }

    public static final void showStatusText(String title, boolean selected, boolean enabled, Fn0 onClick,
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
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            CornerShape shape = CornerShapes.pill();
            // A selected chip draws its text in a fixed ARGB color on the accent fill. An
            // unselected chip uses the primary text color.
            long textColor = selected ? UiDefaults.argb(4278460702L) : ColorPalette.textPrimary;
            long textSize = TextUnits.sp(14);
            TextWeight weight = selected ? TextWeight.semiBold : TextWeight.normal;
            Modifier background = Backgrounds.background(ComposeModifiers.clip(EmptyModifier.INSTANCE, shape),
                    selected ? ColorPalette.accent : ColorPalette.surface, UiDefaults.rectangle);
            StrokeSpec stroke = Tokens.borderStroke(1.0F, selected ? ColorPalette.accent : ColorPalette.border);
            TextFieldSpecBuilder.text(title, Modifiers.paddingSymmetric(Alphas.alpha(Modifiers.clickableDefaults(
                    Foundation.border(background, stroke.width, stroke.brush, shape), enabled, null, onClick, 14),
                    !enabled ? 0.35F : 1.0F), 16.0F, 9.0F), textColor, textSize, weight, null, 0L, 0L, 0, false, 0, 0,
                    null, composer, dirtyAll & 0xe | 0x6000, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusTextBlock(title, selected, enabled, onClick, changed, defaults);
        }
    }

    public static final void showActionButton(String title, Fn0 onClick, Modifier modifier, boolean enabled,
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
        // 0x180 marks modifier as "same"; the modifier is never compared and is replaced by the
        // empty modifier.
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
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            if (accentDefault != 0) {
                accent = ColorPalette.accent;
            }
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                remembered = new Interactions();
                composer.updateRememberedValue(remembered);
            }
            Interactions interactions = (Interactions) remembered;
            List colors;
            if (enabled) {
                ColorValue[] values = new ColorValue[2];
                values[0] = new ColorValue(accent);
                // second stop is the accent moved 35% towards the mix target, channel by channel
                long target = ColorValue.mixTarget;
                float red = ColorValue.red(accent);
                // Each channel moves 35% of the way toward the target. For example, a red of 0.8
                // with a target red of 0.0 gives 0.8 + (0.0 - 0.8) × 0.35 = 0.52.
                float mixedRed = (ColorValue.red(target) - ColorValue.red(accent)) * 0.35F + red;
                float green = ColorValue.green(accent);
                float mixedGreen = (ColorValue.green(target) - ColorValue.green(accent)) * 0.35F + green;
                float blue = ColorValue.blue(accent);
                float mixedBlue = (ColorValue.blue(target) - ColorValue.blue(accent)) * 0.35F + blue;
                float alpha = ColorValue.alpha(accent);
                long mixed = UiDefaults.colorOf(mixedRed, mixedGreen, mixedBlue,
                        (ColorValue.alpha(target) - ColorValue.alpha(accent)) * 0.35F + alpha, ColorSpaces.mixSpace);
                values[1] = new ColorValue(mixed);
                colors = Lists.of(values);
            } else {
                ColorValue[] values = new ColorValue[2];
                long start = ColorPalette.surface;
                values[0] = new ColorValue(start);
                long end = ColorPalette.surfaceVariant;
                values[1] = new ColorValue(end);
                colors = Lists.of(values);
            }
            LinearBrush brush = Brushes.horizontalGradient(colors);
            float scale = pressScale(interactions, composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier scaled = Transforms.scale(base, scale, scale);
            CornerShape shape = UiComponents.labelSize;
            Modifier background = Backgrounds.backgroundBrush(ComposeModifiers.clip(scaled, shape), brush);
            Modifier border;
            // The outline appears only when the button is disabled; enabled buttons rely on the
            // gradient fill alone.
            if (enabled) {
                border = base;
            } else {
                StrokeSpec stroke = Tokens.borderStroke(1.5F, ColorValue.withAlpha(0.55F, accent));
                border = Foundation.border(base, stroke.width, stroke.brush, shape);
            }
            Modifier buttonModifier = Modifiers.paddingSymmetric(Modifiers.clickable(background.then(border),
                    interactions, Ripples.ripple(7, 0.0F), enabled, onClick), 26.0F, 14.0F);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowCenter, centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            // Enabled text uses a fixed ARGB color. Disabled text uses the accent at 75% alpha.
            long contentColor = enabled ? UiDefaults.argb(4278460702L) : ColorValue.withAlpha(0.75F, accent);
            TextFieldSpecBuilder.text(title, null, contentColor, TextUnits.sp(16), TextWeight.semiBold, null, 0L, 0L,
                    0, false, 1, 0, null, composer, dirtyAll & 0xe | 0x186000, 24576, 245674);
            if (iconValue != null) {
                composer.startReplaceGroup(-89044637);
                Preconditions.spacer(composer, Sizes.width(base, 10.0F));
                // The trailing icon follows the title with a 10-unit gap, and takes its icon slot
                // from position 12.
                showIcon(iconValue, contentColor, 16.0F, composer, dirtyAll >> 12 & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(-88985055);
            }
            composer.end(false);
            composer.end(true);
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            iconValue = icon;
            modifierValue = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonBlock(title, onClick, modifierValue, enabled, iconValue, accent, changed,
                    defaults, 1);
        }
    }

    public static final void showScreenFrame(String title, String subtitle, Fn0 onBack, Fn0 onHome, String nextLabel,
            boolean nextEnabled, Fn0 onNext, boolean scrollable, Fn3 background, Fn3 headerActions,
            ComposableBlock content, Composer composer, int changed, int defaults) {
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
        Fn0 onNextValue;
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
        // 0x30000000 marks headerActions as "same". Header actions are always replaced by the
        // empty row content.
        int dirtyAll = dirty | 0x30000000;
        Fn0 onHomeValue;
        Fn3 actionsValue;
        Fn3 backgroundValue;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            if (onHomeDefault != 0) {
                onHomeValue = null;
            } else {
                onHomeValue = onHome;
            }
            if (nextLabelDefault != 0) {
                // A default next label is the literal "Next". The default for scrollable and
                // nextEnabled is true.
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
                backgroundValue = UiDefaults.emptyBoxContent;
            } else {
                backgroundValue = background;
            }
            actionsValue = UiDefaults.emptyRowContent;
            FillModifier fillSize = Sizes.fillSize;
            Modifier screenBackground = Backgrounds.background(fillSize, ColorPalette.background, UiDefaults.rectangle);
            BoxPolicy boxPolicy = Boxes.measurePolicy(ElementKey.topStart, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, screenBackground);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            // Background bits sit at position 24. Shifting by 21 and masking with 0x70 places them
            // in slot 1, after the scope slot set to 6.
            Integer backgroundFlags = 6 | dirtyAll >> 21 & 0x70;
            backgroundValue.invoke(BoxScopes.INSTANCE, composer, backgroundFlags);
            InsetsValue insets = Insets.safeDrawing(composer);
            Modifier frameModifier = Modifiers.paddingSymmetric(
                    ComposeModifiers.insetsPadding(fillSize, new InsetsPadding(insets)), 36.0F, 20.0F);
            VerticalArrangement columnTop = UiDefaults.columnTop;
            HorizontalAlignment start = ElementKey.start;
            ColumnPolicy framePolicy = Columns.measurePolicy(columnTop, start, composer, 0);
            int frameHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap frameLocalMap = composer.currentCompositionLocalMap();
            Modifier frameMaterialized = ComposeModifiers.materialize(composer, frameModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, framePolicy);
            ComposerUpdater.set(setLocalMap, composer, frameLocalMap);
            CompositeKeys.update(frameHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, frameMaterialized);
            FillModifier fillWidth = Sizes.fillWidth;
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy headerPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap headerLocalMap = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ComposeModifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, headerPolicy);
            ComposerUpdater.set(setLocalMap, composer, headerLocalMap);
            CompositeKeys.update(headerHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, headerMaterialized);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier titleWeight = RowWeights.weight(base, 1.0F);
            ColumnPolicy titlePolicy = Columns.measurePolicy(columnTop, start, composer, 0);
            int titleHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap titleLocalMap = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ComposeModifiers.materialize(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, titlePolicy);
            ComposerUpdater.set(setLocalMap, composer, titleLocalMap);
            CompositeKeys.update(titleHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, titleMaterialized);
            TextFieldSpecBuilder.text(title, null, ColorPalette.textPrimary, TextUnits.sp(28), TextWeight.semiBold,
                    null, TextUnits.em(0.5), 0L, 0, false, 0, 0, null, composer, dirtyAll & 0xe | 0x6186180, 0,
                    261802);
            if (subtitle != null) {
                composer.startReplaceGroup(654272965);
                long subtitleColor = ColorPalette.textSecondary;
                long subtitleSize = TextUnits.sp(14);
                TextFieldSpecBuilder.text(subtitle, Modifiers.paddingMasked(base, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                        subtitleColor, subtitleSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                        0xe & dirtyAll >> 3 | 0x61b0, 0, 262120);
            } else {
                composer.startReplaceGroup(654360416);
            }
            composer.end(false);
            composer.end(true);
            SpacedAlignedArrangement actionsArrangement = new SpacedAlignedArrangement(10.0F, new ArrangementAlign(0));
            int actionsDirty = dirtyAll >> 18 & 0x1c00 | 0x1b0;
            RowPolicy actionsPolicy = Rows.measurePolicy(actionsArrangement, centerVertically, composer, 54);
            int actionsHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap actionsLocalMap = composer.currentCompositionLocalMap();
            Modifier actionsMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, actionsPolicy);
            ComposerUpdater.set(setLocalMap, composer, actionsLocalMap);
            CompositeKeys.update(actionsHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, actionsMaterialized);
            Integer actionsFlags = actionsDirty >> 6 & 0x70 | 6;
            actionsValue.invoke(RowScopes.INSTANCE, composer, actionsFlags);
            composer.end(true);
            composer.end(true);
            Preconditions.spacer(composer, Sizes.height(base, 16.0F));
            ColumnScopes columnScope = ColumnScopes.INSTANCE;
            // The body takes all remaining height under the header, so the navigation bar stays
            // pinned at the bottom.
            Modifier bodyModifier = ColumnScopes.weight(columnScope, base, 1.0F).then(fillWidth);
            // The two branches use different group keys, so toggling scrollable discards the
            // scroll state instead of carrying it over.
            if (scrollable) {
                composer.startReplaceGroup(347043393);
                Modifier scrolled = Foundation.verticalScroll(bodyModifier, Foundation.rememberScrollState(composer),
                        true);
                ColumnPolicy bodyPolicy = Columns.measurePolicy(columnTop, start, composer, 0);
                int bodyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap bodyLocalMap = composer.currentCompositionLocalMap();
                Modifier bodyMaterialized = ComposeModifiers.materialize(composer, scrolled);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(setMeasurePolicy, composer, bodyPolicy);
                ComposerUpdater.set(setLocalMap, composer, bodyLocalMap);
                CompositeKeys.update(bodyHash, composer, setKeyHash, composer);
                ComposerUpdater.set(setModifier, composer, bodyMaterialized);
                content.invoke(columnScope, composer, contentFlags);
                composer.end(true);
            } else {
                composer.startReplaceGroup(347045755);
                ColumnPolicy bodyPolicy = Columns.measurePolicy(columnTop, start, composer, 0);
                int bodyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap bodyLocalMap = composer.currentCompositionLocalMap();
                Modifier bodyMaterialized = ComposeModifiers.materialize(composer, bodyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(setMeasurePolicy, composer, bodyPolicy);
                ComposerUpdater.set(setLocalMap, composer, bodyLocalMap);
                CompositeKeys.update(bodyHash, composer, setKeyHash, composer);
                ComposerUpdater.set(setModifier, composer, bodyMaterialized);
                content.invoke(columnScope, composer, contentFlags);
                composer.end(true);
            }
            composer.end(false);
            // The navigation bar and its 14-unit spacer are left out only when all three callbacks
            // are null.
            if (onBack == null && onHomeValue == null && onNextValue == null) {
                composer.startReplaceGroup(-2126245370);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2126377027);
                Preconditions.spacer(composer, Sizes.height(base, 14.0F));
                showNavigationBar(onBack, onHomeValue, nextLabelValue, nextEnabled, onNextValue, composer,
                        dirtyAll >> 6 & 0xfffe);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            onHomeValue = onHome;
            backgroundValue = background;
            actionsValue = headerActions;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenFrameBlock(title, subtitle, onBack, onHomeValue, nextLabelValue, nextEnabled,
                    onNextValue, scrollable, backgroundValue, actionsValue, content, changed, defaults);
        }
    }

    public static final void showIconLabel(String title, Fn0 onClick, Modifier modifier, boolean enabled,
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
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            // The color argument is always overwritten with the primary text color, so a caller's
            // color never takes effect.
            color = ColorPalette.textPrimary;
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySentinel.EMPTY) {
                remembered = new Interactions();
                composer.updateRememberedValue(remembered);
            }
            Interactions interactions = (Interactions) remembered;
            float scale = pressScale(interactions, composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier scaled = Transforms.scale(base, scale, scale);
            CornerShape shape = UiComponents.labelSize;
            Modifier background = Backgrounds.background(ComposeModifiers.clip(scaled, shape), ColorPalette.surface,
                    UiDefaults.rectangle);
            StrokeSpec stroke = Tokens.borderStroke(1.0F, ColorPalette.border);
            Modifier buttonModifier = Alphas.alpha(Modifiers.paddingSymmetric(Modifiers.clickable(
                    Foundation.border(background, stroke.width, stroke.brush, shape), interactions,
                    Ripples.ripple(7, 0.0F), true, onClick), 22.0F, 13.0F), 1.0F);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Nodes.constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ElementKey.setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(ElementKey.setLocalMap, composer, localMap);
            ComposerUpdater.set(ElementKey.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            ComposerUpdater.set(ElementKey.setModifier, composer, materialized);
            if (iconValue != null) {
                composer.startReplaceGroup(-312659155);
                int shifted = dirtyAll >> 12;
                // The icon slot comes from position 12. The color slot reuses bits from the same
                // shift, even though color was just reassigned above.
                showIcon(iconValue, color, 15.0F, composer, shifted & 0xe | 0x180 | shifted & 0x70);
                Preconditions.spacer(composer, Sizes.width(base, 10.0F));
            } else {
                composer.startReplaceGroup(-312595729);
            }
            composer.end(false);
            TextFieldSpecBuilder.text(title, null, color, TextUnits.sp(15), TextWeight.medium, null, 0L, 0L, 0, false,
                    1, 0, null, composer, 0x186000 | dirtyAll & 0xe | dirtyAll >> 9 & 0x380, 24576, 245674);
            composer.end(true);
            modifierValue = base;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
            iconValue = icon;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonBlock(title, onClick, modifierValue, enabled, iconValue, color, changed,
                    defaults, 0);
        }
    }

    public static final void showLockedItem(String title, Modifier modifier, String subtitle, boolean unlocked,
            String statusLabel, long accent, ComposableBlock badge, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1296890002);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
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
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            if (unlockedDefault != 0) {
                unlocked = true;
            }
            // A default status label becomes null, and null renders as "Locked" below.
            statusValue = statusDefault != 0 ? null : statusValue;
            if (accentDefault != 0) {
                accent = ColorPalette.accent;
            }
            CornerShape shape = CornerShapes.rounded(20.0F);
            Modifier background = Backgrounds.background(ComposeModifiers.clip(Sizes.fillWidth, shape),
                    ColorValue.withAlpha(0.92F, ColorPalette.surfaceVariant), UiDefaults.rectangle);
            StrokeSpec stroke = Tokens.borderStroke(1.0F, ColorPalette.border);
            Modifier cardModifier = Modifiers.paddingSymmetric(
                    Foundation.border(background, stroke.width, stroke.brush, shape), 22.0F, 18.0F);
            VerticalArrangement columnTop = UiDefaults.columnTop;
            HorizontalAlignment start = ElementKey.start;
            ColumnPolicy columnPolicy = Columns.measurePolicy(columnTop, start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(setLocalMap, composer, rowLocalMap);
            CompositeKeys.update(rowHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, rowMaterialized);
            // The heading is upper-cased with Locale.ROOT, so the result does not depend on the
            // device language.
            String heading = title.toUpperCase(Locale.ROOT);
            long headingColor = unlocked ? accent : ColorPalette.textDisabled;
            long headingSize = TextUnits.sp(12);
            TextWeight bold = TextWeight.bold;
            long letterSpacing = TextUnits.em(1.6);
            TextFieldSpecBuilder.text(heading, new WeightModifier(1.0F, true), headingColor, headingSize, bold, null,
                    letterSpacing, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261800);
            if (!unlocked) {
                composer.startReplaceGroup(-1189889684);
                long lockColor = ColorPalette.badge;
                showIcon(IconKind.LOCK, lockColor, 14.0F, composer, 438);
                Preconditions.spacer(composer, Sizes.width(base, 6.0F));
                TextFieldSpecBuilder.text(statusValue == null ? "Locked" : statusValue, null, lockColor,
                        TextUnits.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(-1189757066);
            }
            composer.end(false);
            composer.end(true);
            if (subtitleValue != null) {
                composer.startReplaceGroup(2041789567);
                long subtitleColor = ColorPalette.textSecondary;
                long subtitleSize = TextUnits.sp(13);
                TextFieldSpecBuilder.text(subtitleValue, Modifiers.paddingMasked(base, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                        subtitleColor, subtitleSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                        dirtyAll >> 6 & 0xe | 0x61b0, 0, 262120);
            } else {
                composer.startReplaceGroup(2041877018);
            }
            composer.end(false);
            Preconditions.spacer(composer, Sizes.height(base, 10.0F));
            BoxPolicy boxPolicy = Boxes.measurePolicy(ElementKey.topStart, false);
            int boxHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
            ComposerUpdater.set(setLocalMap, composer, boxLocalMap);
            CompositeKeys.update(boxHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, boxMaterialized);
            // Locked content stays laid out but is drawn at 35% alpha.
            Modifier contentAlpha = Alphas.alpha(base, unlocked ? 1.0F : 0.35F);
            SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(8.0F, new ArrangementAlign(0));
            int contentDirty = dirtyAll >> 9 & 0x1c00 | 0x30;
            ColumnPolicy contentPolicy = Columns.measurePolicy(spacing, start, composer, 6);
            int contentHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap contentLocalMap = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposeModifiers.materialize(composer, contentAlpha);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, contentPolicy);
            ComposerUpdater.set(setLocalMap, composer, contentLocalMap);
            CompositeKeys.update(contentHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, contentMaterialized);
            Integer contentFlags = contentDirty >> 6 & 0x70 | 6;
            badge.invoke(ColumnScopes.INSTANCE, composer, contentFlags);
            composer.end(true);
            if (!unlocked) {
                composer.startReplaceGroup(1398351653);
                // transparent cover that swallows input while the item is locked
                AlignedModifier cover = new AlignedModifier(ElementKey.center, true);
                Object remembered = composer.rememberedValue();
                if (remembered == EmptySentinel.EMPTY) {
                    remembered = PointerHandlers.lockHandler;
                    composer.updateRememberedValue(remembered);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
                // The cover box is stacked last in the same box, so it sits above the badge
                // content and receives pointer input first.
                Boxes.box(PointerInputs.pointerInput(cover, UnitValue.INSTANCE, handler), composer, 0);
            } else {
                composer.startReplaceGroup(399373396);
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LockedItemBlock(title, modifierValue, subtitleValue, unlocked, statusValue, accent, badge,
                    changed, defaults);
        }
    }

    public static final void showProgressBar(String title, double value, double min, double max, Fn1 format,
            Fn1 onValueChange, String subtitle, int steps, boolean enabled, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(915050297);
        // Only value, onValueChange, subtitle and steps are compared. Title, range, format and
        // enabled are treated as unchanged through 0x6000000, so changing only those does not
        // cause a recomposition.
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
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            // A default subtitle is null. A default step count of 0 gives a continuous slider.
            subtitleValue = subtitleDefault != 0 ? null : subtitleValue;
            if (stepsDefault != 0) {
                steps = 0;
            }
            Modifier columnModifier = Modifiers.paddingSymmetricMasked(Sizes.fillWidth, 0.0F, 2.0F, 1);
            ColumnPolicy columnPolicy = Columns.measurePolicy(UiDefaults.columnTop, ElementKey.start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowMaterialized = ComposeModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
            ComposerUpdater.set(setLocalMap, composer, rowLocalMap);
            CompositeKeys.update(rowHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, rowMaterialized);
            long titleColor = ColorPalette.textPrimary;
            long titleSize = TextUnits.sp(15);
            TextFieldSpecBuilder.text(title, new WeightModifier(1.0F, true), titleColor, titleSize, null, null, 0L, 0L,
                    0, false, 0, 0, null, composer, 24966, 0, 262120);
            // The formatter is called on the raw value, not the clamped one, so an out-of-range
            // value is still shown as given.
            String formatted = (String) format.invoke(value);
            long accent = ColorPalette.accent;
            TextFieldSpecBuilder.text(formatted, null, accent, TextUnits.sp(14), TextWeight.medium, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, 1597824, 0, 262058);
            composer.end(true);
            if (subtitleValue != null) {
                composer.startReplaceGroup(-1482834408);
                TextFieldSpecBuilder.text(subtitleValue, null, ColorPalette.textSecondary, TextUnits.sp(12), null,
                        null, 0L, 0L, 0, false, 0, 0, null, composer, 0xe & dirtyAll >> 18 | 0x6180, 0, 262122);
            } else {
                composer.startReplaceGroup(1276824543);
            }
            composer.end(false);
            // The slider position is clamped into min..max. Both bounds are cast to float, so they
            // lose precision for large doubles.
            float position = (float) MathUtils.clamp(value, min, max);
            FloatRange range = new FloatRange((float) min, (float) max);
            SliderStyles styles = SliderStyles.INSTANCE;
            long border = ColorPalette.border;
            long transparent = ColorValue.transparent;
            long disabled = ColorValue.disabledColor;
            SliderColors themeDefaults = SliderStyles.colorsFor((ThemeColors) composer.consume(Themes.localColors));
            // 16L is the unspecified colour value; unspecified entries fall back to the theme defaults
            long thumb = accent != 16L ? accent : themeDefaults.thumbColor;
            long activeTrack = accent != 16L ? accent : themeDefaults.activeTrackColor;
            // Transparent is compared against the unspecified value by ordering. Only an exact
            // match falls back to the theme tick colors.
            int transparentOrder = transparent < 16L ? -1 : transparent == 16L ? 0 : 1;
            long activeTick;
            if (transparentOrder != 0) {
                activeTick = transparent;
            } else {
                activeTick = themeDefaults.activeTickColor;
            }
            long inactiveTrack = border != 16L ? border : themeDefaults.inactiveTrackColor;
            long inactiveTick = transparentOrder != 0 ? transparent : themeDefaults.inactiveTickColor;
            int disabledOrder = disabled < 16L ? -1 : disabled == 16L ? 0 : 1;
            long disabledThumb;
            if (disabledOrder != 0) {
                disabledThumb = disabled;
            } else {
                disabledThumb = themeDefaults.disabledThumbColor;
            }
            long disabledActiveTrack = disabledOrder != 0 ? disabled : themeDefaults.disabledActiveTrackColor;
            long disabledActiveTick = disabledOrder != 0 ? disabled : themeDefaults.disabledActiveTickColor;
            long disabledInactiveTrack = disabledOrder != 0 ? disabled : themeDefaults.disabledInactiveTrackColor;
            long disabledInactiveTick = disabledOrder != 0 ? disabled : themeDefaults.disabledInactiveTickColor;
            SliderColors colors = new SliderColors(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick,
                    disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack,
                    disabledInactiveTick);
            Modifier sliderModifier = Sizes.height(base, 34.0F);
            // The change callback is rebuilt only when the onValueChange slot reads "changed".
            // Otherwise the remembered wrapper keeps the old callback.
            int invalid = (dirtyAll & 0x70000) == 131072 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == EmptySentinel.EMPTY) {
                remembered = new ValueChange(onValueChange, 0);
                composer.updateRememberedValue(remembered);
            }
            Sliders.slider(position, (Fn1) remembered, sliderModifier, range, steps, colors, null, composer,
                    0x70000 & dirtyAll >> 6 | 0xd80);
            composer.end(true);
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressBarBlock(title, value, min, max, format, onValueChange, subtitleValue, steps,
                    enabled, changed, defaults);
        }
    }

    public static final void showSettingsGroup(String title, boolean checked, Fn1 onCheckedChange, String subtitle,
            boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1363520715);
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
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            Modifier clipped = ComposeModifiers.clip(Sizes.fillWidth, CornerShapes.rounded(12.0F));
            // The toggle click is rebuilt when either checked or the callback changes, because the
            // remembered click captures both.
            int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == EmptySentinel.EMPTY) {
                remembered = new ToggleClick(onCheckedChange, checked, 0);
                composer.updateRememberedValue(remembered);
            }
            Modifier rowModifier = Modifiers.paddingSymmetricMasked(
                    Modifiers.clickableDefaults(clipped, true, null, (Fn0) remembered, 14), 0.0F, 6.0F, 1);
            VerticalAlignment centerVertically = ElementKey.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(UiDefaults.rowStart, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Nodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ElementKey.setMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = ElementKey.setLocalMap;
            ComposerUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ElementKey.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.endUpdate(composer);
            NodeSetter setModifier = ElementKey.setModifier;
            ComposerUpdater.set(setModifier, composer, materialized);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(UiDefaults.columnTop, ElementKey.start, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocalMap, composer, columnLocalMap);
            CompositeKeys.update(columnHash, composer, setKeyHash, composer);
            ComposerUpdater.set(setModifier, composer, columnMaterialized);
            TextFieldSpecBuilder.text(title, null, ColorPalette.textPrimary, TextUnits.sp(15), null, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, 24966, 0, 262122);
            if (subtitleValue != null) {
                composer.startReplaceGroup(424585432);
                TextFieldSpecBuilder.text(subtitleValue, null, ColorPalette.textSecondary, TextUnits.sp(12), null,
                        null, 0L, TextUnits.sp(16), 0, false, 0, 0, null, composer, dirtyAll >> 9 & 0xe | 0x6180, 48,
                        260074);
            } else {
                composer.startReplaceGroup(277316659);
            }
            composer.end(false);
            composer.end(true);
            Preconditions.spacer(composer, Sizes.width(EmptyModifier.INSTANCE, 16.0F));
            long checkedThumb = ColorPalette.background;
            long checkedTrack = ColorPalette.accent;
            long uncheckedThumb = ColorPalette.textSecondary;
            long uncheckedTrack = ColorPalette.surface;
            long uncheckedBorder = ColorPalette.border;
            long checkedIcon = Themes.colorFor(Tokens.checkedIconColor, composer);
            long uncheckedIcon = Themes.colorFor(Tokens.uncheckedIconColor, composer);
            long disabledCheckedThumbBase = Themes.colorFor(Tokens.disabledCheckedThumbColor, composer);
            long disabledCheckedThumbFaded = ColorValue.withAlpha(Tokens.disabledCheckedThumbAlpha,
                    disabledCheckedThumbBase);
            CompositionKey localColors = Themes.localColors;
            // Each disabled color is its token color at the token's alpha, composited over the
            // theme surface, so the result is opaque.
            long disabledCheckedThumb = UiDefaults.compositeOver(disabledCheckedThumbFaded,
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledCheckedTrackBase = Themes.colorFor(Tokens.disabledCheckedTrackColor, composer);
            float disabledTrackAlpha = Tokens.disabledTrackAlpha;
            long disabledCheckedTrack = UiDefaults.compositeOver(
                    ColorValue.withAlpha(disabledTrackAlpha, disabledCheckedTrackBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long transparent = ColorValue.transparent;
            long disabledCheckedIconBase = Themes.colorFor(Tokens.disabledCheckedIconColor, composer);
            long disabledCheckedIcon = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledCheckedIconAlpha, disabledCheckedIconBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedThumbBase = Themes.colorFor(Tokens.disabledUncheckedThumbColor, composer);
            long disabledUncheckedThumb = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledUncheckedThumbAlpha, disabledUncheckedThumbBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedTrack = UiDefaults.compositeOver(ColorValue.withAlpha(disabledTrackAlpha,
                    Themes.colorFor(Tokens.disabledUncheckedTrackColor, composer)),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedBorder = UiDefaults.compositeOver(ColorValue.withAlpha(disabledTrackAlpha,
                    Themes.colorFor(Tokens.disabledUncheckedBorderColor, composer)),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedIconBase = Themes.colorFor(Tokens.disabledUncheckedIconColor, composer);
            long disabledUncheckedIcon = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledUncheckedIconAlpha, disabledUncheckedIconBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            Switches.toggle(checked, onCheckedChange, null, true, new SwitchColors(checkedThumb, checkedTrack,
                    checkedTrack, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                    disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon),
                    composer, dirtyAll >> 3 & 0x7e | 0x6000, 76);
            composer.end(true);
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsGroupBlock(title, checked, onCheckedChange, subtitleValue, enabled, changed,
                    defaults);
        }
    }

    // Offsets and sizes are fractions of width/height, packed into two floats per long.
    public static final void drawBorder(DrawContext drawContext, long color, float width, float height, float alpha,
            float left, float top, float rectWidth, float rectHeight) {
        // Each point is packed into one long: the x value's float bits go in the high 32 bits and
        // the y value's in the low 32. The mask on the low half stops sign extension from
        // overwriting the x bits. For example, width 200 and left 0.1 give x = 20, and height 50
        // and top 0.5 give y = 25.
        DrawContext.drawRectDefaults(drawContext, color,
                (long) Float.floatToRawIntBits(width * left) << 32
                        | Float.floatToRawIntBits(height * top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width * rectWidth) << 32
                        | Float.floatToRawIntBits(height * rectHeight) & 0xffffffffL,
                alpha, null, 480);
    }

    // Flag 0x40 closes the path; without flag 0x80 the stroke is dropped and the shape is filled.
    public static void drawPolygon(DrawContext drawContext, long color, StrokeStyle stroke, float scaleX,
            float scaleY, float[] points, int flags) {
        // Bit 0x40 of flags closes the path back to the first point. Bit 0x80 keeps the given
        // stroke; without it the shape is filled.
        int close = (flags & 0x40) != 0 ? 1 : 0;
        int fill = (flags & 0x80) != 0 ? 0 : 1;
        StrokeStyle style = stroke;
        PathBuilder path = PathFactory.create();
        // The points array holds x,y pairs in fraction units, scaled by scaleX and scaleY. It
        // needs at least two entries. An odd length makes the loop read past the end at index + 1.
        path.moveTo(points[0] * scaleX, points[1] * scaleY);
        for (int index = 2; index < points.length; index += 2) {
            path.lineTo(points[index] * scaleX, points[index + 1] * scaleY);
        }
        if (close != 0) {
            path.close();
        }
        int mask;
        // A fill discards the stroke style, so the same call can draw either an outline or a solid
        // shape. The mask passed on changes to match.
        if (fill != 0) {
            style = null;
            mask = 60;
        } else {
            mask = 52;
        }
        DrawContext.drawPathDefaults(drawContext, path, color, style, mask);
    }

    // Scale that animates down slightly while the interaction source reports a press.
    public static final float pressScale(Interactions interactions, Composer composer) {
        // This claims two remembered slots, in a fixed order: the pressed flag, then the tracker.
        // Every caller must call pressScale at the same point in each composition, or the slots
        // get read back as the wrong objects.
        Object remembered = composer.rememberedValue();
        Brushes empty = EmptySentinel.EMPTY;
        if (remembered == empty) {
            remembered = ComposeApi.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableValue pressed = (MutableValue) remembered;
        Object tracker = composer.rememberedValue();
        if (tracker == empty) {
            // The tracker is created once, with the first interactions object it sees. The
            // launched effect below is keyed on interactions, so a new source restarts the effect,
            // but the stored tracker is not rebuilt.
            tracker = new PressTracker(interactions, pressed, null, 1);
            composer.updateRememberedValue(tracker);
        }
        Backgrounds.launchedEffect((Fn2) tracker, composer, interactions);
        // While pressed, the target scale is 0.96; otherwise it is 1.0. Callers apply the animated
        // value to both axes, so the control shrinks by 4% about its centre.
        return ((Number) Animations.animateFloat(((Boolean) pressed.getValue()).booleanValue() ? 0.96F : 1.0F, null,
                "press", composer, 3072, 22).getValue()).floatValue();
    }
}
