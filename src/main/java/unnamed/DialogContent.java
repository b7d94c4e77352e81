package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Locale;

/**
 * Each caseIndex selects a different UI body, and each body casts its three arguments to its own
 * types. A caller must pass the types that case expects, or invoke throws ClassCastException.
 */
public final class DialogContent implements ComposeContent {
    /**
     * Only 0 to 28 select named cases. Any other value, including a negative one, runs the default
     * branch.
     */
    public final int caseIndex;

    public DialogContent(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int caseIndex = this.caseIndex;
        EmptyAlignmentLines noAlignmentLines = EmptyAlignmentLines.EMPTY;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0: {
                ItemScope itemScope = (ItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // If neither bit 0x2 nor 0x4 is set, ask the composer whether itemScope changed
                // and record 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // The second argument is false only when bits 0x10 and 0x2 are set and 0x1 is
                // clear. For example, 0x12 gives false and 0x14 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // A full-width box of fixed height, padded, filled with the colour from
                    // itemScope.value in the shared shape.
                    FillBox.box(ComposeWidgets.background(SizeModifiers.withHeight(BundleUtils.withPadding(modifier, 0.0F, Dimens.ITEM_PADDING, 1).then(SizeModifiers.FILL_WIDTH), Dimens.ITEM_HEIGHT), itemScope.value, ColorUtil2.SHAPE), composer, 0);
                } else {
                    // Nothing is emitted when skipping; the composer jumps past this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                TextLayoutFactory scaffold = (TextLayoutFactory) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                // The spacing is 10 dp rounded to whole pixels. At density 2 that is 20 px per
                // side, so totalSpacing is 40.
                int mainContentSpacing = scaffold.roundDpToPx(10.0F);
                long packedConstraints = constraints.value;
                int totalSpacing = mainContentSpacing * 2;
                // Measures with the constraints offset by totalSpacing on the width argument and 0
                // on the height argument.
                Placeable placeable = measurable.measure(ConstraintsBuilder.offset(packedConstraints, totalSpacing, 0));
                int height = placeable.height;
                // The reported width is narrower than the measured one. With totalSpacing 40, a
                // 300 px wide placeable reports 260. The height is kept.
                return scaffold.createLayout(placeable.width - totalSpacing, height, noAlignmentLines, new PaddedPlacement(mainContentSpacing, 1, placeable));
            }
            case 2: {
                TextLayoutFactory scaffold = (TextLayoutFactory) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                int mainContentSpacing = scaffold.roundDpToPx(10.0F);
                long packedConstraints = constraints.value;
                int totalSpacing = mainContentSpacing * 2;
                // Same as case 1 but offset on the height argument instead of the width.
                Placeable placeable = measurable.measure(ConstraintsBuilder.offset(packedConstraints, 0, totalSpacing));
                // With totalSpacing 40, a 200 px tall placeable reports a height of 160. The width
                // is kept.
                int height = placeable.height - totalSpacing;
                return scaffold.createLayout(placeable.width, height, noAlignmentLines, new PaddedPlacement(mainContentSpacing, 0, placeable));
            }
            case 3: {
                Scope content = (Scope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // The second argument is false only when bit 0x10 is set and bit 0x1 is clear, for
                // example changed = 16.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Six fixed tips. Each one becomes one row: a bullet, a spacer and the tip
                    // text.
                    for (String tip : (List<String>) CollectionsKt.listOf(new String[]{"Clear at least the walking distance you will use, in front of you and behind you.",
                            "Keep the floor visible and free of cables, pets and furniture edges.",
                            "Walk. Do not run, lunge or jump. Brisk controlled steps are enough.",
                            "Hold the phone with both hands at a steady distance from your body, camera facing the room.",
                            "The camera only measures where the phone is; images stay on the device unless you enable dataset recording.",
                            "Stop if the app reports tracking loss; it pauses the game until tracking is back."})) {
                        // Each row builds its own padded modifier.
                        ChainableRule rowModifier = BundleUtils.withPadding(modifier, 0.0F, 5.0F, 1);
                        LayoutPolicy measurePolicy = RowPolicies.measurePolicy(ColorUtil2.ARRANGEMENT, ContextElementKey.ROW_ALIGNMENT, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap compositionLocalMap = composer.currentLocals();
                        ChainableRule materializedModifier = ModifierMaterializer.materialize(composer, rowModifier);
                        // The node opened here must be closed by composer.end(true) at the bottom
                        // of the same loop iteration. A missing or extra end puts the groups out
                        // of step.
                        composer.startReusableNode();
                        // While inserting, a new LayoutNode is created; otherwise the existing
                        // node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, locals and key hash are set before update, and the
                        // modifier after it. Keep this order.
                        NodeUpdater.set(ContextElementKey.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(ContextElementKey.SET_LOCALS, composer, compositionLocalMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(ContextElementKey.SET_KEY_HASH, composer, boxedKeyHash);
                        NodeUpdater.update(composer);
                        NodeUpdater.set(ContextElementKey.SET_MODIFIER, composer, materializedModifier);
                        // The bullet is drawn in the accent colour at 16 sp. The tip at 15 sp is
                        // in the text colour, and the two are separated by a 12-wide spacer.
                        TextFieldSpecBuilder.text("\u2022", null, ColorPalette.ACCENT, CandidateFilter.sp(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24582,
                                0, 262122);
                        Spacers.spacer(composer, SizeModifiers.withWidth(modifier, 12.0F));
                        TextFieldSpecBuilder.text(tip, null, ColorPalette.TEXT, CandidateFilter.sp(15), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                                262122);
                        // Closes the reusable node started for this row.
                        composer.end(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The label cases differ only in text. Those that also pass a font size (8,
                    // 17, 24) pass different trailing masks, so change a font argument and its
                    // masks together.
                    TextFieldSpecBuilder.text("Set origin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Clear origin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Use touch play", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // This Save label is the only kind set at 16 sp; the plain labels leave the
                    // size at 0L.
                    TextFieldSpecBuilder.text("Save", null, 0L, CandidateFilter.sp(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Mirror L\u2192R", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Clear", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Randomize", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ContainerScope container = (ContainerScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The container shows only the indicator.
                    UiComponents.indicator(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Cases 13 and 14 emit nothing when executed; they only skip when told to.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Scope content = (Scope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Scope listCard = (Scope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Enemy types are listed in declaration order, one info row each.
                    EnumEntryList enemyTypes = EnemyType.ENTRIES;
                    EntryIterator iterator = new EntryIterator(0, enemyTypes);
                    while (iterator.hasNext()) {
                        EnemyType enemyType = (EnemyType) iterator.next();
                        long color = EffectPalette.colorOf(enemyType);
                        String name = enemyType.name();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the case conversion independent of the device
                        // language. A name such as ABC becomes Abc.
                        String enemyName = name.toLowerCase(locale);
                        // capitalize the first letter of the lower-cased enum name
                        if (enemyName.length() > 0) {
                            String firstLetter = String.valueOf(enemyName.charAt(0));
                            String upperFirst = firstLetter.toUpperCase(locale);
                            enemyName = upperFirst + enemyName.substring(1);
                        }
                        String description;
                        // The description is picked by ordinal. Reordering EnemyType shifts which
                        // text each type gets.
                        switch (enemyType.ordinal()) {
                            case 0:
                                description = "Steady walker";
                                break;
                            case 1:
                                description = "Quick and fragile (from wave 3)";
                                break;
                            case 2:
                                description = "Armour shrugs off weak hits (wave 5)";
                                break;
                            case 3:
                                description = "Splits into two when destroyed (wave 7)";
                                break;
                            case 4:
                                description = "Ignores slow and capture (wave 9)";
                                break;
                            case 5:
                                description = "Heals over time (wave 11)";
                                break;
                            case 6:
                                description = "Every tenth wave; huge health";
                                break;
                            default:
                                // A type beyond ordinal 6 reaches here, and invoke returns null
                                // instead of unit.
                                Errors.noWhenBranch();
                                return null;
                        }
                        // The middle text is always empty for enemy rows.
                        ComposeWidgets.infoRow(color, enemyName, "", description, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Save as new", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Save", null, 0L, CandidateFilter.sp(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Done", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("New", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Undo", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Clear", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Scope infoItem = (Scope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Case 22 is the JOIN side and case 23 the HOST side; keep the two paddle
                    // descriptions consistent.
                    UiComponents.roleNote("You play the right-hand paddle on your screen; the host sees you on the left.", 0L,
                            IconKind.JOIN, composer, 390, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Scope infoItem = (Scope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiComponents.roleNote("The player who joins controls the left paddle from their phone.", 0L, IconKind.HOST, composer, 390,
                            2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("New player", null, 0L, CandidateFilter.sp(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Edit", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ListItemScope item = (ListItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SaveScreensKt.SectionHeader("Autosaves", "Your last three different games", composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ListItemScope item = (ListItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SaveScreensKt.SectionHeader("Manual saves", "Saved from the pause menu", composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Stop recording", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Covers every caseIndex not listed above, so it also catches any out-of-range value.
            default: {
                ButtonContentScope dialog = (ButtonContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextFieldSpecBuilder.text("Start recording", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
