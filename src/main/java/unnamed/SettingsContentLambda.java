/*
 * Composable settings content whose branch is chosen by the kind code. Kind 0 shows points to win
 * plus three feature toggles; every other kind shows a difficulty picker and three ranged controls
 * for the CPU side. Each control reads its current value from the PongConfig. Its change handler
 * is built from the onChange callback and the GameSetup, remembered in the composer, and rebuilt
 * only when either of those changes. Stateless formatters are remembered once.
 */
package unnamed;

import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.PongConfig;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;

/**
 * The three invoke arguments are, in order, the ColumnScope, the Composer and the int changed
 * flags.
 */
public final class SettingsContentLambda implements Function3 {
    public final int kind;
    public final PongConfig config;
    public final Function1 onChange;
    public final GameSetup setup;

    /**
     * kind selects the branch in invoke: 0 gives the match options, and any other value gives the
     * CPU options.
     */
    public SettingsContentLambda(PongConfig config, Function1 onChange, GameSetup setup, int kind) {
        this.kind = kind;
        this.config = config;
        this.onChange = onChange;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        int i = this.kind;
        // Composer's empty sentinel. A remembered slot equal to it has never been filled, which
        // triggers creating and storing the value.
        Object obj3 = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        GameSetup setup = this.setup;
        Function1 converter = this.onChange;
        PongConfig pongConfig = this.config;
        switch (i) {
            case 0:
                ColumnScope Scope = (ColumnScope) scope;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Scope.getClass();
                // The first argument is false only when bit 4 is set and bit 0 is clear, e.g.
                // flags 16. Flags 17 or 0 make it true. shouldExecute uses both arguments to
                // decide whether to run the body or skip to the group end.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    composer.startReplaceGroup(1466289680);
                    double d = pongConfig.pointsToWin;
                    // rememberedValue reads slots in call order, so adding, removing or reordering
                    // any remember step shifts every later slot in this group.
                    Object rememberedValue = composer.rememberedValue();
                    // The formatter takes no inputs, so it is created once when the slot is empty
                    // and reused on later compositions.
                    if (rememberedValue == obj3) {
                        rememberedValue = new ValueFormatter(17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 converter2 = (Function1) rememberedValue;
                    // Uses | rather than || so both changed checks run on every composition and
                    // keep their slots in step.
                    boolean changedInstance = composer.changed(converter) | composer.changedInstance(setup);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Rebuilt on first composition or when onChange or setup changed. Handler code
                    // 19 is passed with both to SettingChangeHandler.
                    if (changedInstance || rememberedValue2 == obj3) {
                        rememberedValue2 = new SettingChangeHandler(19, converter, setup);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Shows pointsToWin within 3.0 to 21.0 with the remembered formatter and
                    // handler, and passes null where the other controls pass a description.
                    UiComponents.showProgressBar("Points to win", d, 3.0d, 21.0d, converter2, (Function1) rememberedValue2, null, 17, false, composer, 12610950, 320);
                    composer.endReplaceGroup();
                    boolean z = pongConfig.itemsEnabled;
                    boolean changedInstance2 = composer.changed(converter) | composer.changedInstance(setup);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == obj3) {
                        rememberedValue3 = new SettingChangeHandler(20, converter, setup);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Toggle for itemsEnabled with handler code 20. The obstacles and paddle boost
                    // toggles below follow the same pattern with codes 21 and 22.
                    UiComponents.showSettingsGroup("Power-ups", z, (Function1) rememberedValue3, "Wider, extra or faster paddle; shrink or slow the other side", false, composer, 3078, 16);
                    boolean z2 = pongConfig.obstaclesEnabled;
                    boolean changedInstance3 = composer.changed(converter) | composer.changedInstance(setup);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue4 == obj3) {
                        rememberedValue4 = new SettingChangeHandler(21, converter, setup);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    UiComponents.showSettingsGroup("Obstacles and multi-ball", z2, (Function1) rememberedValue4, "Blocks appear; a hit splits the ball", false, composer, 3078, 16);
                    boolean z3 = pongConfig.motionForceEnabled;
                    boolean changedInstance4 = composer.changed(converter) | composer.changedInstance(setup);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue5 == obj3) {
                        rememberedValue5 = new SettingChangeHandler(22, converter, setup);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    UiComponents.showSettingsGroup("Paddle boost", z3, (Function1) rememberedValue5, "Walking fast into a hit speeds the ball up (experimental)", false, composer, 3078, 16);
                } else {
                    // When shouldExecute declines, the whole group is skipped instead of being
                    // emitted.
                    composer.skipToGroupEnd();
                }
                // Unit is returned whether or not the body ran.
                return unit;
            default:
                ColumnScope Scope2 = (ColumnScope) scope;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Scope2.getClass();
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    composer2.startReplaceGroup(-179731282);
                    // DefenseDifficulty levels 0 to 10 inclusive, eleven entries in all.
                    IntProgression range = new IntRange(0, 10);
                    // Presizes the list through collectionSizeOrDefault, which falls back to 10
                    // when it cannot read a size.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntProgressionIterator it = (IntProgressionIterator) range.iterator();
                    while (it.hasNext()) {
                        int nextInt = it.nextInt();
                        Integer valueOf = Integer.valueOf(nextInt);
                        // Each level is paired with its label from AiProfiles.labels by index. A
                        // level beyond that list falls back to its own number, e.g. with 8 labels,
                        // levels 8, 9 and 10 show as "8", "9" and "10".
                        String str = (String) CollectionsKt.getOrNull(AiProfiles.labels, nextInt);
                        if (str == null) {
                            str = String.valueOf(nextInt);
                        }
                        arrayList.add(new Pair(valueOf, str));
                    }
                    Integer num = pongConfig.difficulty;
                    boolean changedInstance5 = composer2.changed(converter) | composer2.changedInstance(setup);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changedInstance5 || rememberedValue6 == obj3) {
                        rememberedValue6 = new SettingChangeHandler(23, converter, setup);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    // Shows the eleven (level, label) choices, with the config's difficulty as the
                    // selected key and handler code 23.
                    UiComponents.showSelectableItem("Difficulty", arrayList, num, (Function1) rememberedValue6, null, false, null, composer2, 6, 112);
                    double d2 = pongConfig.reactionDelay;
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (rememberedValue7 == obj3) {
                        rememberedValue7 = new ValueFormatter(0);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    Function1 converter3 = (Function1) rememberedValue7;
                    boolean changedInstance6 = composer2.changed(converter) | composer2.changedInstance(setup);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (changedInstance6 || rememberedValue8 == obj3) {
                        rememberedValue8 = new SettingChangeHandler(24, converter, setup);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    // reactionDelay ranges from 0.0 to 0.4, with formatter code 0, handler code 24
                    // and a description line.
                    UiComponents.showProgressBar("Reaction delay", d2, 0.0d, 0.4d, converter3, (Function1) rememberedValue8, "How long the CPU takes to react (scaled by difficulty)", 0, false, composer2, 1600902, 384);
                    double d3 = pongConfig.cpuPaddleSpeed;
                    Object rememberedValue9 = composer2.rememberedValue();
                    if (rememberedValue9 == obj3) {
                        rememberedValue9 = new ValueFormatter(1);
                        composer2.updateRememberedValue(rememberedValue9);
                    }
                    Function1 converter4 = (Function1) rememberedValue9;
                    boolean changedInstance7 = composer2.changed(converter) | composer2.changedInstance(setup);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changedInstance7 || rememberedValue10 == obj3) {
                        rememberedValue10 = new SettingChangeHandler(25, converter, setup);
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    // cpuPaddleSpeed ranges from 0.3 to 2.5, with formatter code 1, handler code
                    // 25 and no description.
                    UiComponents.showProgressBar("CPU paddle speed", d3, 0.3d, 2.5d, converter4, (Function1) rememberedValue10, null, 0, false, composer2, 28038, 448);
                    double d4 = pongConfig.cpuAimWobble;
                    Object rememberedValue11 = composer2.rememberedValue();
                    if (rememberedValue11 == obj3) {
                        rememberedValue11 = new ValueFormatter(2);
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    Function1 converter5 = (Function1) rememberedValue11;
                    boolean changedInstance8 = composer2.changed(converter) | composer2.changedInstance(setup);
                    Object rememberedValue12 = composer2.rememberedValue();
                    if (changedInstance8 || rememberedValue12 == obj3) {
                        rememberedValue12 = new SettingChangeHandler(26, converter, setup);
                        composer2.updateRememberedValue(rememberedValue12);
                    }
                    // cpuAimWobble ranges from 0.0 to 0.15, with formatter code 2 and handler code
                    // 26.
                    UiComponents.showProgressBar("CPU aim wobble", d4, 0.0d, 0.15d, converter5, (Function1) rememberedValue12, "Higher misses more often", 0, false, composer2, 1600902, 384);
                    // Closes the group opened with key -179731282; every start must be matched
                    // before invoke returns.
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
