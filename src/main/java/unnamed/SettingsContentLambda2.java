/*
 * Composable body for six different settings and save-screen pieces, chosen by screenId; each case
 * casts payload, context and extra to its own types. Cases 0, 1, 3 and 4 cast the receiver to
 * ColumnScope, case 2 leaves it uncast, and any other id casts it to RowScope. Each case first
 * asks the composer whether to run, skips to the group end when it may not, and returns Unit.
 * Lambdas handed to child UI are remembered and rebuilt only when a value checked with changed or
 * changedInstance differs, or when the slot still holds the empty marker.
 */
package unnamed;

import com.torledex.app.game.DefenseDifficulty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.GameFrameState;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public final class SettingsContentLambda2 implements Function3 {
    public final Object context;
    public final int screenId;
    public final Object payload;
    public final Object extra;

    /**
     * The argument order differs from the field order: payload, context and extra come first, then
     * screenId.
     */
    public SettingsContentLambda2(Object payload, Object context, Object extra, int screenId) {
        this.screenId = screenId;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch(this.screenId) {
        case 0: {
            // Case 0 shows a divider and, when a save preview exists, draws the frame overlay with
            // the given theme and skin.
            SaveEntry entry = (SaveEntry)this.payload;
            ColorTheme theme = (ColorTheme)this.context;
            Skin skin = (Skin)this.extra;
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            // Calling getClass on the receiver throws at once if it is null, before anything is
            // composed.
            scope.getClass();
            // The two arguments come from the 0x11 bits of flags, where any value other than 16
            // counts, and from bit 0. When shouldExecute returns false, the body is skipped and
            // skipToGroupEnd keeps what the group emitted before.
            if(composer.shouldExecute((0x11 & flags) != 16, flags & 1)) {
                UiComponents.showDivider(null, composer, 0);
                // A missing save entry and an entry without a preview both lead to the empty
                // branch.
                GameFrameState state = entry == null ? null : entry.preview;
                if(state == null) {
                    // The two branches use different group keys, so the composer does not mix the
                    // slots of the empty branch with those of the preview branch.
                    composer.startReplaceGroup(-90949881);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(-90949880);
                    // The preview fills the width up to 470, and the 16:9 aspect ratio sets its
                    // height. For example, at 470 wide it is about 264 tall.
                    SaveScreensKt.GameFrameOverlay(state, theme, skin, AspectRatioKt.aspectRatio(Sizes.widthAtMost(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 470.0f), 16.0f / 9.0f, false), composer, 0);
                    composer.endReplaceGroup();
                }
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 1: {
            SaveSlotRef screenState = (SaveSlotRef)this.payload;
            SaveBookData data = (SaveBookData)this.context;
            Function1 onSelect = (Function1)this.extra;
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute((0x11 & flags) != 16, flags & 1)) {
                // The list state starts at item 0 with offset 0 and is kept across recompositions.
                LazyListState remembered = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                boolean changed = composer.changed(screenState);
                boolean changedRemembered = composer.changed(remembered);
                Object rememberedValue = composer.rememberedValue();
                // The effect lambda is rebuilt when screenState or the list state changes.
                if(changed || changedRemembered || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new EffectLambda(screenState, remembered, null, 20);
                    composer.updateRememberedValue(rememberedValue);
                }

                // Because its key is Unit, LaunchedEffect starts once when this content enters
                // composition, and a lambda rebuilt later does not restart it.
                EffectsKt.LaunchedEffect(unit, ((Function2)rememberedValue), composer, 6);
                // The column is 400 wide, with 6 of spacing between items.
                Modifier dimension = Sizes.width(Modifier.Companion, 400.0f).then(Modifier.Companion);
                Arrangement.HorizontalOrVertical arrangementColumn = Arrangements.spacedBy(6.0f);
                boolean changedInstance = composer.changedInstance(data);
                boolean changed1 = composer.changed(screenState);
                boolean changed2 = composer.changed(onSelect);
                Object rememberedValue1 = composer.rememberedValue();
                if(changedInstance || changed1 || changed2 || rememberedValue1 == Composer.Companion.getEmpty()) {
                    // The list content is built from data, screenState and onSelect, and it is
                    // remembered against all three.
                    rememberedValue1 = new ScopedLambda(data, screenState, onSelect, 19);
                    composer.updateRememberedValue(rememberedValue1);
                }

                LazyDslKt.LazyColumn(dimension, remembered, null, false, arrangementColumn, null, null, false, null, ((Function1)rememberedValue1), composer, 24582, 0x1EC);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 2: {
            // payload is a list of Pair(value, label), extra is the click handler, and context
            // holds the currently selected value.
            List items = (List)this.payload;
            Function1 onSelect = (Function1)this.extra;
            Object scope = receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute((0x11 & flags) != 16, flags & 1)) {
                for(Object item : items) {
                    Object first = ((Pair)item).getFirst();
                    String second = (String)((Pair)item).getSecond();
                    // Intrinsics.areEqual tolerates nulls, so a null value matches a null context.
                    boolean nullSafeEquals = Intrinsics.areEqual(first, this.context);
                    boolean changed = composer.changed(onSelect);
                    boolean changedInstance = composer.changedInstance(first);
                    // Each pass of the loop takes the next remembered slot, so the cached click
                    // lambdas line up with items by position. A lambda is rebuilt when onSelect or
                    // that item's value changes.
                    Object rememberedValue = composer.rememberedValue();
                    if(changed || changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchingLambda(onSelect, first, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // The label is shown as status text, marked selected when its value equals
                    // context. Clicking runs the remembered lambda built from onSelect and the
                    // item's value.
                    UiComponents.showStatusText(second, nullSafeEquals, true, ((Function0)rememberedValue), composer, 0, 0);
                }
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 3: {
            GameSetup setup = (GameSetup)this.payload;
            Function1 onChange = (Function1)this.context;
            DefenseConfig config = (DefenseConfig)this.extra;
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute((0x11 & flags) != 16, flags & 1)) {
                // Options are built from DefenseDifficulty.ALL, with each difficulty's label as its text.
                List all = DefenseDifficulty.ALL;
                // The list is presized to the size of DefenseDifficulty.ALL, or to 10 if that size
                // is unknown.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
                for(Object item : all) {
                    DefenseDifficulty difficulty = (DefenseDifficulty)item;
                    String label = difficulty.label;
                    arrayList.add(new Pair(difficulty, label));
                }

                // The current difficulty comes from setup, and its description is shown under the
                // choices.
                DefenseDifficulty selected = setup.defenseDifficulty;
                boolean changed = composer.changed(onChange);
                boolean changedSetup = composer.changedInstance(setup);
                boolean changedConfig = composer.changedInstance(config);
                Object rememberedValue = composer.rememberedValue();
                if(changed || changedSetup || changedConfig || rememberedValue == Composer.Companion.getEmpty()) {
                    // The difficulty handler is built from onChange, setup and config, so a change
                    // in any of them rebuilds it.
                    rememberedValue = new ScopedLambda(onChange, setup, config, 8);
                    composer.updateRememberedValue(rememberedValue);
                }

                UiComponents.showSelectableItem("Difficulty", arrayList, selected, ((Function1)rememberedValue), setup.defenseDifficulty.description, false, null, composer, 6, 96);
                // Wave choices: 0 is shown as Endless, and the others are shown as their own
                // numbers.
                List listOf = CollectionsKt.listOf(new Pair(0, "Endless"), new Pair(10, "10"), new Pair(20, "20"), new Pair(0x1E, "30"), new Pair(50, "50"));
                // The selected wave count is read from config, while the handler below is built
                // from onChange and setup only.
                Object maxWaves = config.maxWaves;
                boolean changed1 = composer.changed(onChange);
                boolean changedSetup1 = composer.changedInstance(setup);
                Object rememberedValue1 = composer.rememberedValue();
                if(changed1 || changedSetup1 || rememberedValue1 == Composer.Companion.getEmpty()) {
                    rememberedValue1 = new DefenseSettingUpdater(14, onChange, setup);
                    composer.updateRememberedValue(rememberedValue1);
                }

                UiComponents.showSelectableItem("Waves to win", listOf, maxWaves, ((Function1)rememberedValue1), null, false, null, composer, 54, 112);
                double firstWaveSeconds = config.firstWaveSeconds;
                Object rememberedValue2 = composer.rememberedValue();
                // The formatter captures nothing, so it is created once and kept for the life of
                // this slot.
                if(rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new OpcodeFormatter(19);
                    composer.updateRememberedValue(rememberedValue2);
                }

                Function1 formatter = (Function1)rememberedValue2;
                boolean changed2 = composer.changed(onChange);
                boolean changedSetup2 = composer.changedInstance(setup);
                Object rememberedValue3 = composer.rememberedValue();
                if(changed2 || changedSetup2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new DefenseSettingUpdater(15, onChange, setup);
                    composer.updateRememberedValue(rememberedValue3);
                }

                // Slider for the first-wave delay, bounded by 3.0 and 30.0 and starting from
                // config.firstWaveSeconds.
                UiComponents.showProgressBar("First wave after", firstWaveSeconds, 3.0, 30.0, formatter, ((Function1)rememberedValue3), "Time to build before the first wave (you can call it early)", 0, false, composer, 1600902, 0x180);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 4: {
            SessionController controller = (SessionController)this.payload;
            Function1 onChange = (Function1)this.context;
            AppPrefs prefs = (AppPrefs)this.extra;
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute((0x11 & flags) != 16, flags & 1)) {
                // The speed choices are the doubles 1, 2, 5 and 10, with labels such as 5x. The
                // current choice is the pong timeScale in the controller's config.
                List listOf = CollectionsKt.listOf(new Pair(1.0, "1x"), new Pair(2.0, "2x"), new Pair(5.0, "5x"), new Pair(10.0, "10x"));
                Object speed = controller.config.pong.timeScale;
                boolean changed = composer.changed(onChange);
                boolean changedPrefs = composer.changedInstance(prefs);
                boolean changedController = composer.changedInstance(controller);
                Object rememberedValue = composer.rememberedValue();
                if(changed || changedPrefs || changedController || rememberedValue == Composer.Companion.getEmpty()) {
                    // The speed handler is built from onChange, prefs and controller, and it is
                    // rebuilt if any of them changes.
                    rememberedValue = new ScopedLambda(onChange, prefs, controller, 13);
                    composer.updateRememberedValue(rememberedValue);
                }

                // No title is passed, only the explanatory text shown under the choices.
                UiComponents.showSelectableItem(null, listOf, speed, ((Function1)rememberedValue), "Applies to this game straight away. Every game starts at 1x. Above 2x the game is not recorded (the logs would be huge), and a busy phone may not reach 10x - then it runs as fast as it can.", false, null, composer, 24630, 96);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        default: {
            // Any screenId outside 0 to 4 lands here: a row with Cancel, touch-control and
            // calibrate actions, each wired in order to one of the three Function0 fields.
            Function0 onCancel = (Function0)this.payload;
            Function0 provider = (Function0)this.context;
            Function0 provider2 = (Function0)this.extra;
            RowScope options = (RowScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            options.getClass();
            if(composer.shouldExecute(((0x11 & flags) != 16 ? true : false), (flags & 1))) {
                UiComponents.showIconLabel("Cancel", onCancel, null, false, null, 0L, composer, 6, 60);
                UiComponents.showIconLabel("Use touch control", provider, null, false, IconKind.TOUCH, 0L, composer, 0x6006, 44);
                UiComponents.showActionButton("Calibrate now", provider2, null, false, IconKind.NEXT, ColorPalette.HIGHLIGHT, composer, 0x6006, 12);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        }
    }
}
