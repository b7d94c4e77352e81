/*
 * Compose UI for choosing and showing saves. ChooseSaveScreen works out which save the continue
 * action points at and hands a title, a button label and two slot lambdas to
 * UiComponents.showScreenFrame. SaveSlotCard, SectionHeader and StatusChip draw a card, a header
 * and a chip, and GameFrameOverlay paints a game frame on a clipped canvas. Each function opens a
 * restart group, merges the caller's changed bits with its own argument checks (SectionHeader uses
 * the caller's bits alone), skips its body when nothing relevant changed, and registers a
 * SaveScreensRestart so it can be rerun with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.CanvasKt;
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.game.GameFrameState;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class SaveScreensKt {

    /**
     * It is built once when the class loads, so day and month names follow the default locale of
     * that moment, not later locale changes.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE d MMM · HH:mm:ss", Locale.getDefault());

    public static final void ChooseSaveScreen(PlayMode mode, SaveBookData saveBook, SaveSlotRef continueData, ColorTheme dark, Skin skin, Function1 onPlayFresh, Function0 onContinue, Function0 onLoadSave, Function0 onDeleteSave, Composer composer, int changed) {
        // Each getClass call throws NullPointerException on a null argument; continueData is not
        // checked, because null there means there is no save to continue.
        saveBook.getClass();
        dark.getClass();
        skin.getClass();
        onPlayFresh.getClass();
        onContinue.getClass();
        onLoadSave.getClass();
        onDeleteSave.getClass();
        composer.startRestartGroup(1217997604);
        // Each argument owns a three-bit slot above bit 0: a compared argument adds 4 << 3n when
        // it changed and 2 << 3n when it is the same, so skin, argument 4, adds 16384 or 8192.
        // onPlayFresh and onContinue, in slots 5 and 6, are never compared, so their bits come
        // only from changed.
        int dirty = changed | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changed(saveBook) ? 32 : 16) | (composer.changed(continueData) ? 256 : 128) | (composer.changed(dark.ordinal()) ? 2048 : 1024) | (composer.changed(skin) ? 16384 : 8192) | (composer.changedInstance(onLoadSave) ? 8388608 : 4194304) | (composer.changedInstance(onDeleteSave) ? 67108864 : 33554432);
        // The mask keeps bit 0 and the lowest bit of each of slots 0 to 8. The body is skipped
        // only when all nine of those bits are set and bit 0 is clear, so with changed equal to 0
        // the empty slots 5 and 6 make the body run.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            SaveEntry continueTarget = null;
            // getOrNull returns null for an index outside the chosen list, so a reference that no
            // longer fits acts as no target. With index 3 and two manual saves, continueTarget
            // stays null, the action is disabled and its label is Resume.
            if (continueData != null) {
                continueTarget = (SaveEntry) CollectionsKt.getOrNull(continueData.isAutoSave ? saveBook.auto : saveBook.manual, continueData.index);
            }
            // The action reads Play again for a save that is finished or has no snapshot, which is
            // the same test SaveSlotCard uses for its FINISHED chip. The next-to-last argument
            // shifts the change bits of onLoadSave (slot 7) and onDeleteSave (slot 8) into slots 3
            // and 6 of showScreenFrame, where those callbacks sit in its parameter list.
            UiComponents.showScreenFrame("Continue", mode.label.concat(" · choose a save"), onContinue, onLoadSave, continueTarget != null && (continueTarget.finished || continueTarget.snapshot == null) ? "Play again" : "Resume", continueTarget != null, onDeleteSave, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1587884891, true, new SaveBrowserSlots(continueTarget, dark, skin, 0), composer, 54), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1599137037, true, new SaveBrowserSlots(continueData, saveBook, onPlayFresh, 1), composer, 54), composer, ((dirty >> 12) & 0x1c00) | 0x6c00186 | ((dirty >> 6) & 0x380000), 512);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a SaveScreensRestart holding every argument, so the runtime can
        // call this function again by itself with the same values.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveScreensRestart(mode, saveBook, continueData, dark, skin, onPlayFresh, onContinue, onLoadSave, onDeleteSave, changed));
        }
    }

    public static final void GameFrameOverlay(GameFrameState state, ColorTheme dark, Skin skin, Modifier modifier, Composer composer, int changed) {
        dark.getClass();
        skin.getClass();
        composer.startRestartGroup(1998563540);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(dark.ordinal()) ? 32 : 16) | (composer.changed(skin) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // state, dark, skin and modifier fill slots 0 to 3, and the mask 0x493 keeps bit 0 and the
        // lowest bit of each slot, so the body is skipped only when all four read as unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object gradientFactory = Composer.Companion.getEmpty();
            // The remembered slot holds Composer.Empty on first composition, so one GameRenderer
            // is created then and reused on every later pass at this position.
            if (cached == gradientFactory) {
                cached = new GameRenderer();
                composer.updateRememberedValue(cached);
            }
            GameRenderer gameRenderer = (GameRenderer) cached;
            // The box clips its content to 18-unit rounded corners and places its children from
            // the top start.
            Modifier modifier2 = ClipKt.clip(modifier, Shapes.rounded(18.0f));
            MeasurePolicy semanticsConfiguration = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int pathComponents = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            // Emits one layout node: a new one while inserting and the existing one otherwise. It
            // then sets the node's measure policy, composition locals, composite key hash and
            // modifier; SectionHeader and SaveSlotCard follow the same pattern.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, semanticsConfiguration, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer boxedHash = Integer.valueOf(pathComponents);
            ComposeUpdater.set(composer, boxedHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, modifier3, ComposeUiNode.Companion.getSetModifier());
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The draw lambda is rebuilt when the renderer or state instance changed, or when the
            // slot for dark or skin holds exactly its changed value (32 or 256); otherwise the
            // remembered SavePreviewDrawer is reused.
            boolean invalid = composer.changedInstance(gameRenderer) | ((dirty & 112) == 32) | ((dirty & 896) == 256) | composer.changedInstance(state);
            Object drawBlock = composer.rememberedValue();
            if (invalid || drawBlock == gradientFactory) {
                SavePreviewDrawer created = new SavePreviewDrawer(gameRenderer, dark, skin, state, 6);
                composer.updateRememberedValue(created);
                drawBlock = created;
            }
            CanvasKt.Canvas(fill, (Function1) drawBlock, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveScreensRestart(state, dark, skin, modifier, changed));
        }
    }

    public static final void SectionHeader(String label, String caption, Composer composer, int changed) {
        composer.startRestartGroup(1961862341);
        // Neither argument is compared here, so the body is skipped only when the caller's changed
        // marks both label and caption as unchanged and bit 0 is clear.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier padded = Paddings.padding(Modifier.Companion, 0.0f, 8.0f, 0.0f, 2.0f);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
            int pathComponents = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer boxedHash = Integer.valueOf(pathComponents);
            ComposeUpdater.set(composer, boxedHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            // Locale.ROOT keeps the upper-casing independent of the device locale, so a label of
            // Auto becomes AUTO, drawn bold in the accent colour above the muted caption.
            String upperCase = label.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            Texts.text(upperCase, null, ColorPalette.ACCENT, null, TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, TextUnitKt.getSp(1.6d), null, null, 0L, 0, false, 0, 0, null, null, composer, 102260736, 0, 261802);
            Texts.text(caption, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveScreensRestart(label, caption, changed));
        }
    }

    public static final void SaveSlotCard(String title, String subtitle, SaveEntry saveEntry, boolean selected, boolean latest, boolean interactive, Function0 modifier, Composer composer, int changed, int defaults) {
        modifier.getClass();
        composer.startRestartGroup(1952822566);
        // title, subtitle and saveEntry are always compared. selected and latest are compared only
        // when the caller left their slots at 0, so a caller that already knows their state passes
        // it through changed.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changedInstance(saveEntry) ? 256 : 128);
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(latest) ? 16384 : 8192;
        }
        // Bit 32 of defaults means interactive was omitted: its slot is marked with 196608 instead
        // of being compared, and the body then forces interactive to false.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changed(interactive) ? 131072 : 65536;
        }
        int dirtyAll = dirty | (composer.changedInstance(modifier) ? 1048576 : 524288);
        // The mask 0x92493 covers bit 0 and the lowest bit of slots 0 to 6, one slot for each
        // parameter before composer.
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            if ((defaults & 32) != 0) {
                interactive = false;
            }
            RoundedCornerShape shape = Shapes.rounded(16.0f);
            Modifier rectangleShapeOf = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), shape);
            // A selected card uses the accent colour at 14% alpha; otherwise it uses the surface
            // colour at 55% for an empty slot and 94% for a filled one.
            Modifier background = Backgrounds.background(rectangleShapeOf, selected ? Colors.copy(0.14f, ColorPalette.ACCENT) : Colors.copy(saveEntry == null ? 0.55f : 0.94f, ColorPalette.SURFACE), RectangleShapeKt.getRectangleShape());
            BorderStroke border = Borders.stroke(selected ? 2.0f : 1.0f, selected ? ColorPalette.ACCENT : ColorPalette.OUTLINE);
            // The card handles clicks through the modifier callback when it is interactive or
            // holds a save. Its padding is 16 and 6 instead of 16 and 9 when the slot is empty and
            // not interactive.
            Modifier cardModifier = Paddings.padding(Clickables.clickable(BorderKt.border(background, border, shape), interactive || saveEntry != null, modifier), 16.0f, saveEntry == null && !interactive ? 6.0f : 9.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int pathComponents = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer boxedHash = Integer.valueOf(pathComponents);
            ComposeUpdater.set(composer, boxedHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeUpdater.set(composer, modifier2, ComposeUiNode.Companion.getSetModifier());
            // The text column takes the row's remaining width with fill, so the chips and icon
            // that follow keep their own width at the end of the row.
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
            int pathComponents2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeUpdater.set(composer, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeUpdater.set(composer, pathComponents2, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeUpdater.set(composer, modifier3, ComposeUiNode.Companion.getSetModifier());
            // The title is muted for an empty slot, and its flags pass the title's change bits
            // straight through as slot 0.
            Texts.text(title, null, saveEntry == null ? ColorPalette.TEXT_MUTED : ColorPalette.TEXT, null, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, (dirtyAll & 14) | 0x186000, 24576, 245674);
            // The subtitle only shows for filled slots or when the card is interactive.
            if (saveEntry == null && !interactive) {
                composer.startReplaceGroup(447028482);
            } else {
                composer.startReplaceGroup(-1648149696);
                // Shifting by 3 moves the subtitle's bits from slot 1 down to slot 0, the text
                // argument of Texts.text.
                Texts.text(subtitle, null, ColorPalette.TEXT_MUTED, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, ((dirtyAll >> 3) & 14) | 0x6000, 24576, 245738);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Every optional chip opens a replace group with its own key in both branches, so the
            // group layout stays matched when latest, finished or selected flips between passes.
            if (latest) {
                composer.startReplaceGroup(-1446917824);
                StatusChip("LATEST", ColorPalette.ACCENT, composer, 6);
            } else {
                composer.startReplaceGroup(-1904758440);
            }
            composer.endReplaceGroup();
            if (saveEntry != null && (saveEntry.finished || saveEntry.snapshot == null)) {
                composer.startReplaceGroup(-1904708995);
                SpacerKt.Spacer(Sizes.width(Modifier.Companion, 6.0f), composer, 6);
                StatusChip("FINISHED", ColorPalette.HIGHLIGHT_ALT, composer, 6);
            } else {
                composer.startReplaceGroup(-1904652296);
            }
            composer.endReplaceGroup();
            if (selected) {
                composer.startReplaceGroup(-1904627248);
                SpacerKt.Spacer(Sizes.width(Modifier.Companion, 8.0f), composer, 6);
                UiComponents.showIcon(IconKind.CHECK, ColorPalette.ACCENT, 16.0f, composer, 390);
            } else {
                composer.startReplaceGroup(-1904558056);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveScreensRestart(title, subtitle, saveEntry, selected, latest, interactive, modifier, changed, defaults));
        }
    }

    public static final void StatusChip(String label, long color, Composer composer, int changed) {
        composer.startRestartGroup(-104623313);
        // Only color is compared, and the label's slot comes only from changed. SaveSlotCard
        // passes 6, which sets that slot's lowest bit, so only a colour change reruns the body.
        int dirty = changed | (composer.changed(color) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long fontSize = TextUnitKt.getSp(10);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long letterSpacing = TextUnitKt.getSp(1);
            RoundedCornerShape clipShape = Shapes.rounded(6.0f);
            Modifier clipped = ClipKt.clip(Modifier.Companion, clipShape);
            // The border draws the chip colour at half alpha with width 1 around a 6-unit rounded
            // clip, while the text uses the full colour at 10 sp bold with 1 sp letter spacing.
            BorderStroke border = Borders.stroke(1.0f, Colors.copy(0.5f, color));
            RoundedCornerShape borderShape = Shapes.rounded(6.0f);
            // Shifting left by 3 and masking with 0x380 moves color from slot 1 up to slot 2, its
            // position in Texts.text.
            Texts.text(label, Paddings.padding(BorderKt.border(clipped, border, borderShape), 6.0f, 2.0f), color, null, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6186006 | ((dirty << 3) & 0x380), 0, 261800);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveScreensRestart(changed, color, label));
        }
    }
}
