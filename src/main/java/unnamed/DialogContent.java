/*
 * Serves as a three-argument composable lambda whose behaviour is fixed by the case index given at
 * construction. invoke switches on that index and, from case 3 on, casts the first argument to the
 * receiver scope the case expects, the second to the Composer and the third to the changed-bits
 * Integer. Most cases emit one fixed button label inside a RowScope; the rest draw a tips list, an
 * enemy list, info icons, section headers or a divider, or delegate to library lambdas. Each
 * composing case first asks composer.shouldExecute and otherwise calls skipToGroupEnd.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function3;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One class serves every case through Function3; the caller picks the case by the int it
 * constructs with.
 */
public final class DialogContent implements Function3 {
    /**
     * Set once and never changed; values 0 to 28 have their own branch, and any other int,
     * negative ones included, reaches default and shows the start-recording label.
     */
    public final int caseIndex;

    public DialogContent(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int caseIndex = this.caseIndex;
        // The empty Modifier that case 3 builds the row padding and spacer width onto.
        Modifier modifier = Modifier.Companion;
        // Shared result for cases 3 and above; cases 0 to 2 return whatever the library lambda
        // returns instead.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            // Cases 0 to 2 compose nothing themselves; they pass the three arguments untouched,
            // with a class and method name, to LibraryLambdas.callStatic.
            case 0:
                // foundation's context menu separator (ComposableSingletons$ContextMenuUiKt): a
                // full-width box of fixed height, padded, filled with the colours' icon colour.
                return LibraryLambdas.callStatic("androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt",
                        "lambda__1455401925$lambda$0", arg1, arg2, arg3);
            case 1:
                // material3 IncreaseHorizontalSemanticsBounds: measures 10 dp wider on each side and
                // reports the placeable narrower by the same amount.
                return LibraryLambdas.callStatic("androidx.compose.material3.internal.AccessibilityUtilKt",
                        "IncreaseHorizontalSemanticsBounds$lambda$1", arg1, arg2, arg3);
            case 2:
                // Same as case 1 but on the height (IncreaseVerticalSemanticsBounds).
                return LibraryLambdas.callStatic("androidx.compose.material3.internal.AccessibilityUtilKt",
                        "IncreaseVerticalSemanticsBounds$lambda$4", arg1, arg2, arg3);
            // Draws six tips one after another into the enclosing column, each in its own row
            // holding a bullet, a spacer and the tip text.
            case 3: {
                ColumnScope content = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                // Only bits 0x1 and 0x10 of this mask are read in this case.
                int changed = ((Integer) arg3).intValue();
                // The first argument is false only when bit 0x10 is set and bit 0x1 is clear, for
                // example changed = 16.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The list is rebuilt each time the case runs, and rows follow list order, so
                    // the first string becomes the top tip.
                    for (String tip : (List<String>) CollectionsKt.listOf(new String[]{"Clear at least the walking distance you will use, in front of you and behind you.",
                            "Keep the floor visible and free of cables, pets and furniture edges.",
                            "Walk. Do not run, lunge or jump. Brisk controlled steps are enough.",
                            "Hold the phone with both hands at a steady distance from your body, camera facing the room.",
                            "The camera only measures where the phone is; images stay on the device unless you enable dataset recording.",
                            "Stop if the app reports tracking loss; it pauses the game until tracking is back."})) {
                        // Paddings.padding is given 0 and 5 as its two amounts; all three children
                        // of the row share this padded node.
                        Modifier rowModifier = Paddings.padding(modifier, 0.0F, 5.0F);
                        // Start arrangement packs bullet, spacer and text from the start edge, and
                        // top alignment keeps the bullet level with the first line when a tip
                        // wraps.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        // Long.hashCode xors the high and low 32 bits, so the 64-bit composite key
                        // hash fits the Integer boxed below for the node's key-hash setter.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        // These are the locals the row node resolves; they are stored on it a few
                        // steps below.
                        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                        // Composed modifier elements are resolved against this composer before the
                        // result is stored on the node.
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // The node opened here must be closed by composer.endNode() at the bottom
                        // of the same loop iteration. A missing or extra end puts the groups out
                        // of step.
                        composer.startReusableNode();
                        // A new layout node is built only while the composer is inserting; on
                        // recomposition the node already at this position is reused and only has
                        // its properties updated.
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, locals and key hash are set before reconcile, and the
                        // modifier after it. Keep this order.
                        ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeUpdater.set(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Integer boxedKeyHash = keyHash;
                        ComposeUpdater.set(composer, boxedKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeUpdater.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                        // The bullet is drawn at 16 sp in ColorPalette.ACCENT, one size above the
                        // 15 sp tip text in ColorPalette.TEXT.
                        Texts.text("\u2022", null, ColorPalette.ACCENT, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582,
                                0, 262122);
                        // Sizes.width(modifier, 12) gives a fixed gap between bullet and text that
                        // does not depend on the length of the tip.
                        SpacerKt.Spacer(Sizes.width(modifier, 12.0F), composer, 0);
                        Texts.text(tip, null, ColorPalette.TEXT, null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                                262122);
                        composer.endNode();
                    }
                } else {
                    // When nothing needs executing, the composer jumps past this group and the
                    // rows emitted earlier stay in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 4 to 11 each show one fixed button label through Texts.text with default
            // colour and size, passing masks 6 and 262142; case 8 alone adds a 16 sp size and
            // passes 24582 and 262126 instead.
            case 4: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Worked values for the skip test: changed = 17 gives 0x11, which is not 16, so
                // the first argument is true with 1 as the second; changed = 0 gives 0, also true,
                // with 0 as the second.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Set origin", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Counterpart of case 4; the two calls are identical apart from the label string.
            case 5: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Clear origin", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Use touch play", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 17 repeats this branch exactly in text, size and masks; they are separate
            // branches, so editing one label leaves the other unchanged.
            case 8: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Save", null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Mirror L\u2192R", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 21 shows the same Clear label with the same arguments.
            case 10: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Clear", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Randomize", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The receiver here must be a BoxScope rather than the RowScope of the label cases, or
            // the cast fails before anything is drawn.
            case 12: {
                BoxScope container = (BoxScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    UiComponents.showDivider(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 13 and 14 compose nothing when they execute and call skipToGroupEnd only when
            // shouldExecute returns false, so they yield empty row or column content.
            case 13: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ColumnScope content = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Lists every EnemyType entry in declaration order as a cost row, combining a colour
            // from BoardPaths.enemyColor, a display name built from the constant name and a
            // description chosen by ordinal.
            case 15: {
                ColumnScope listCard = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    EnumEntries enemyTypes = EnemyType.ENTRIES;
                    Iterator iterator = enemyTypes.iterator();
                    while (iterator.hasNext()) {
                        EnemyType enemyType = (EnemyType) iterator.next();
                        long color = BoardPaths.enemyColor(enemyType);
                        String name = enemyType.name();
                        Locale locale = Locale.ROOT;
                        String enemyName = name.toLowerCase(locale);
                        // capitalize the first letter of the lower-cased enum name
                        if (enemyName.length() > 0) {
                            String firstLetter = String.valueOf(enemyName.charAt(0));
                            String upperFirst = firstLetter.toUpperCase(locale);
                            // Only the first character is raised; the rest stays lower-case with
                            // underscores kept, so a constant named ABC_DE would show as Abc_de.
                            enemyName = upperFirst + enemyName.substring(1);
                        }
                        String description;
                        // Descriptions are picked by ordinal, not by name, so reordering the
                        // EnemyType constants moves each text to a different type.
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
                                // A type beyond ordinal 6 reaches here and fails the exhaustive when.
                                throw new NoWhenBranchMatchedException();
                        }
                        // The cost text is always empty for enemy rows.
                        TowerShopUi.costRow(enemyName, color, "", description, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 16 to 21 are further single-label buttons built like cases 4 to 11, with the
            // same masks except in case 17.
            case 16: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Save as new", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Save", null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("New", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Undo", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Clear", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 22 and 23 are a pair of info items, one for each side of a two-player session,
            // drawn by UiComponents.showTitledIcon with the same 0L, 390 and 2 arguments and
            // differing only in text and IconKind.
            case 22: {
                ColumnScope infoItem = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    UiComponents.showTitledIcon("You play the right-hand paddle on your screen; the host sees you on the left.", 0L,
                            IconKind.JOIN, composer, 390, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ColumnScope infoItem = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    UiComponents.showTitledIcon("The player who joins controls the left paddle from their phone.", 0L, IconKind.HOST, composer, 390,
                            2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Like cases 8 and 17, this label passes a 16 sp size together with masks 24582 and
            // 262126.
            case 24: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("New player", null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0,
                            262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Edit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 26 and 27 are lazy-list items and need a LazyItemScope as first argument; each
            // shows a SaveScreensKt section header with a title and a subtitle.
            case 26: {
                LazyItemScope item = (LazyItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    SaveScreensKt.SectionHeader("Autosaves", "Your last three different games", composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                LazyItemScope item = (LazyItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    SaveScreensKt.SectionHeader("Manual saves", "Saved from the pause menu", composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 28 and the default branch form a stop and start pair; every case index not
            // matched above, not only 29, shows Start recording.
            case 28: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Stop recording", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowScope dialog = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text("Start recording", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
