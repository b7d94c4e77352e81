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

import java.util.ArrayList;
import java.util.List;

/**
 * screenId selects which content is shown. The meaning of payload, context and extra differs for
 * each case, and each case casts them accordingly.
 */
public final class SettingsContentLambda2 implements ComposeContent {
    public final Object context;
    public final int screenId;
    public final Object payload;
    public final Object extra;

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
            SaveEntry entry = (SaveEntry)this.payload;
            ColorTheme theme = (ColorTheme)this.context;
            Skin skin = (Skin)this.extra;
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            // Content runs only when the composer asks for it, which depends on the low flag bits.
            // Otherwise the group is skipped as it stands.
            if(composer.shouldExecute(flags & 1, (0x11 & flags) != 16)) {
                UiComponents.showDivider(null, composer, 0);
                GameFrameState state = entry == null ? null : entry.preview;
                if(state == null) {
                    // The two branches use different group keys, so composer state from the
                    // preview branch is kept apart from the empty branch.
                    composer.startGroup(-90949881);
                    composer.endGroup(false);
                }
                else {
                    composer.startGroup(-90949880);
                    SaveScreensKt.GameFrameOverlay(state, theme, skin, BundleUtils.sized(Modifiers.ACCENT, 470.0f, 80.0f, 36.0f, 90.0f), composer, 0);
                    composer.endGroup(false);
                }
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 1: {
            SaveScreenState screenState = (SaveScreenState)this.payload;
            SaveBookData data = (SaveBookData)this.context;
            Converter onSelect = (Converter)this.extra;
            Scope scope = (Scope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute(flags & 1, (0x11 & flags) != 16)) {
                RememberedFloat remembered = RememberHelper.bindTo(composer);
                boolean changed = composer.changed(screenState);
                boolean changedRemembered = composer.changed(remembered);
                Object rememberedValue = composer.rememberedValue();
                // The remembered value is rebuilt when any key changed or when nothing is stored
                // yet. The same pattern follows for every remembered lambda below.
                if(changed || changedRemembered || rememberedValue == EmptySentinel.INSTANCE) {
                    rememberedValue = new EffectLambda(screenState, remembered, null, 20);
                    composer.updateRememberedValue(rememberedValue);
                }

                // The effect lambda is keyed on screenState and remembered, so it is recreated
                // when either changes.
                BuiltinSerializersKt.runEffect(((Function2)rememberedValue), composer, unit);
                ChainableRule dimension = Modifiers.width(Fill.HORIZONTAL, 400.0f).combineWith(Modifiers.DEFAULT);
                SpacedAlignedArrangement arrangementColumn = new SpacedAlignedArrangement(6.0f, new Checks(0));
                boolean changedInstance = composer.changedInstance(data);
                boolean changed1 = composer.changed(screenState);
                boolean changed2 = composer.changed(onSelect);
                Object rememberedValue1 = composer.rememberedValue();
                if(changedInstance || changed1 || changed2 || rememberedValue1 == EmptySentinel.INSTANCE) {
                    rememberedValue1 = new ScopedLambda(data, screenState, onSelect, 19);
                    composer.updateRememberedValue(rememberedValue1);
                }

                CollisionMath.drawSurface(dimension, remembered, null, arrangementColumn, null, null, false, null, ((Converter)rememberedValue1), composer, 24582, 0x1EC);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 2: {
            List items = (List)this.payload;
            Converter onSelect = (Converter)this.extra;
            ListScope scope = (ListScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute(flags & 1, (0x11 & flags) != 16)) {
                // Each item pairs a value with its label. An item shows as selected when its value
                // equals context.
                for(Object item : items) {
                    Object first = ((Pair)item).first;
                    String second = (String)((Pair)item).second;
                    boolean nullSafeEquals = Intrinsics.areEqual(first, this.context);
                    boolean changed = composer.changed(onSelect);
                    boolean changedInstance = composer.changedInstance(first);
                    Object rememberedValue = composer.rememberedValue();
                    if(changed || changedInstance || rememberedValue == EmptySentinel.INSTANCE) {
                        rememberedValue = new DispatchingLambda(onSelect, first, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }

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
            Converter onChange = (Converter)this.context;
            DefenseConfig config = (DefenseConfig)this.extra;
            Scope scope = (Scope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute(flags & 1, (0x11 & flags) != 16)) {
                // Options are built from DefenseDifficulty.ALL, with each difficulty's label as its text.
                List all = DefenseDifficulty.ALL;
                ArrayList arrayList = new ArrayList(ListUtil.sizeOrDefault(all, 10));
                for(Object item : all) {
                    DefenseDifficulty difficulty = (DefenseDifficulty)item;
                    String label = difficulty.label;
                    arrayList.add(new Pair(difficulty, label));
                }

                DefenseDifficulty selected = setup.defenseDifficulty;
                boolean changed = composer.changed(onChange);
                boolean changedSetup = composer.changedInstance(setup);
                boolean changedConfig = composer.changedInstance(config);
                Object rememberedValue = composer.rememberedValue();
                if(changed || changedSetup || changedConfig || rememberedValue == EmptySentinel.INSTANCE) {
                    rememberedValue = new ScopedLambda(onChange, setup, config, 8);
                    composer.updateRememberedValue(rememberedValue);
                }

                UiComponents.showSelectableItem("Difficulty", arrayList, selected, ((Converter)rememberedValue), setup.defenseDifficulty.description, false, null, composer, 6, 96);
                // A value of 0 is shown as "Endless"; the other values are wave counts.
                List listOf = CollectionsKt.listOf(new Pair(0, "Endless"), new Pair(10, "10"), new Pair(20, "20"), new Pair(0x1E, "30"), new Pair(50, "50"));
                Object maxWaves = config.maxWaves;
                boolean changed1 = composer.changed(onChange);
                boolean changedSetup1 = composer.changedInstance(setup);
                Object rememberedValue1 = composer.rememberedValue();
                if(changed1 || changedSetup1 || rememberedValue1 == EmptySentinel.INSTANCE) {
                    rememberedValue1 = new Lambda(14, onChange, setup);
                    composer.updateRememberedValue(rememberedValue1);
                }

                UiComponents.showSelectableItem("Waves to win", listOf, maxWaves, ((Converter)rememberedValue1), null, false, null, composer, 54, 112);
                double firstWaveSeconds = config.firstWaveSeconds;
                // The formatter has no keys, so it is created once and then reused.
                Object rememberedValue2 = composer.rememberedValue();
                if(rememberedValue2 == EmptySentinel.INSTANCE) {
                    rememberedValue2 = new OpcodeFormatter(19);
                    composer.updateRememberedValue(rememberedValue2);
                }

                Converter formatter = (Converter)rememberedValue2;
                boolean changed2 = composer.changed(onChange);
                boolean changedSetup2 = composer.changedInstance(setup);
                Object rememberedValue3 = composer.rememberedValue();
                if(changed2 || changedSetup2 || rememberedValue3 == EmptySentinel.INSTANCE) {
                    rememberedValue3 = new Lambda(15, onChange, setup);
                    composer.updateRememberedValue(rememberedValue3);
                }

                // The slider covers 3.0 to 30.0 seconds.
                UiComponents.showProgressBar("First wave after", firstWaveSeconds, 3.0, 30.0, formatter, ((Converter)rememberedValue3), "Time to build before the first wave (you can call it early)", 0, false, composer, 1600902, 0x180);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        case 4: {
            SessionController controller = (SessionController)this.payload;
            Converter onChange = (Converter)this.context;
            AppPrefs prefs = (AppPrefs)this.extra;
            Scope scope = (Scope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            scope.getClass();
            if(composer.shouldExecute(flags & 1, (0x11 & flags) != 16)) {
                // The speed values are multipliers, each labelled with an "x".
                List listOf = CollectionsKt.listOf(new Pair(1.0, "1x"), new Pair(2.0, "2x"), new Pair(5.0, "5x"), new Pair(10.0, "10x"));
                Object speed = controller.config.speedConfig.speed;
                boolean changed = composer.changed(onChange);
                boolean changedPrefs = composer.changedInstance(prefs);
                boolean changedController = composer.changedInstance(controller);
                Object rememberedValue = composer.rememberedValue();
                if(changed || changedPrefs || changedController || rememberedValue == EmptySentinel.INSTANCE) {
                    rememberedValue = new ScopedLambda(onChange, prefs, controller, 13);
                    composer.updateRememberedValue(rememberedValue);
                }

                UiComponents.showSelectableItem(null, listOf, speed, ((Converter)rememberedValue), "Applies to this game straight away. Every game starts at 1x. Above 2x the game is not recorded (the logs would be huge), and a busy phone may not reach 10x - then it runs as fast as it can.", false, null, composer, 24630, 96);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        default: {
            Function0 onCancel = (Function0)this.payload;
            Function0 provider = (Function0)this.context;
            Function0 provider2 = (Function0)this.extra;
            ControlOptions options = (ControlOptions)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (int)(((Integer)flagsArg));
            options.getClass();
            // Shows three buttons: cancel, switch to touch control, and calibrate. Each one calls
            // the supplier it was given.
            if(composer.shouldExecute((flags & 1), ((0x11 & flags) != 16 ? true : false))) {
                UiComponents.showIconLabel("Cancel", onCancel, null, false, null, 0L, composer, 6, 60);
                UiComponents.showIconLabel("Use touch control", provider, null, false, IconKind.TOUCH, 0L, composer, 0x6006, 44);
                UiComponents.showActionButton("Calibrate now", provider2, null, false, IconKind.NEXT, ColorPalette.highlight, composer, 0x6006, 12);
            }
            else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
        }
    }
}
