/*
 * Renders one section of the settings screen inside Compose, with the kind given at construction
 * choosing the section. Each call reads current values from the shared state, builds or reuses a
 * change listener bound to the session controller, and passes both to UiComponents rows. Kinds 0
 * to 2 read an AppPrefs from the state, while any other kind reads a Boolean, so the state's
 * content must match the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.torledex.app.session.AppPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SettingsSectionContent implements Function3 {
    /**
     * Chooses the section in invoke: 0 for game speed, 1 for mods, 2 for graphics, and any other
     * value for session recording.
     */
    public final int kind;
    public final SessionController controller;

    /**
     * Holds AppPrefs for kinds 0 to 2 and a Boolean otherwise; the casts in invoke fail if it
     * holds the other type.
     */
    public final MutableState state;

    public SettingsSectionContent(SessionController gameScreen, MutableState context, int i) {
        this.kind = i;
        this.controller = gameScreen;
        this.state = context;
    }

    /**
     * The first argument is unused; the second is the Composer, and the third carries the int
     * flags that decide whether the body runs or the group is skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Value the Composer returns for a slot that has never been written, so each listener is
        // created on first composition.
        Object EMPTY = Composer.Companion.getEmpty();
        MutableState state = this.state;
        SessionController controller = this.controller;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;

                // When the composer reports nothing to redo, skipToGroupEnd keeps the UI already
                // emitted instead of rebuilding it.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Pair[] listOf = new Pair[4];
                    // Each option pairs the numeric speed with its label, and the current
                    // gameSpeed picks which one shows as selected.
                    Double valueOf = 1.0;

                    listOf[0] = new Pair(valueOf, "1x");
                    Double valueOf2 = 2.0;

                    listOf[1] = new Pair(valueOf2, "2x");
                    Double valueOf3 = 5.0;

                    listOf[2] = new Pair(valueOf3, "5x");
                    Double valueOf4 = 10.0;

                    listOf[3] = new Pair(valueOf4, "10x");
                    List vals = CollectionsKt.listOf(listOf);
                    Double gameSpeed = ((AppPrefs) state.getValue()).gameSpeed;
                    boolean changed = composer.changed(controller);
                    Object nextValue = composer.rememberedValue();

                    // The listener is cached in the composition slot and rebuilt only when the
                    // controller instance changes, so recompositions with the same controller
                    // reuse it.
                    if (changed || nextValue == EMPTY) {
                        nextValue = new PrefChangeListener(state, controller, 3);
                        composer.updateRememberedValue(nextValue);
                    }

                    Function1 listener = (Function1) nextValue;
                    UiComponents.showSelectableItem(null, vals, gameSpeed, listener, "How fast a game runs in real time. Physics and replays are unchanged; only the clock moves faster. Above 2x games are not recorded, and a busy phone may not reach 10x - then it runs as fast as it can.", false, null, composer, 24630, 96);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;

                // A single toggle bound to the modsAllowed preference, with the same skip and
                // remember pattern.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    boolean modsAllowed = ((AppPrefs) state.getValue()).modsAllowed;
                    boolean changed2 = composer2.changed(controller);
                    Object nextValue2 = composer2.rememberedValue();

                    if (changed2 || nextValue2 == EMPTY) {
                        nextValue2 = new PrefChangeListener(state, controller, 10);
                        composer2.updateRememberedValue(nextValue2);
                    }

                    Function1 listener2 = (Function1) nextValue2;
                    UiComponents.showSettingsGroup("Allow mods", modsAllowed, listener2, "Unlocks the Mods section in game options: sandbox, speeds, sizes, timings, ball counts and paddle response", false, composer2, 3078, 16);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;

                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    EnumEntries list = ColorTheme.ENTRIES;
                    // Capacity comes from the entry count; 10 is only the fallback if the size
                    // were unknown.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

                    Iterator it = ((Iterable) list).iterator();
                    while (it.hasNext()) {
                        ColorTheme theme = (ColorTheme) it.next();
                        // Each option pairs the theme with its label, like the value-label pairs
                        // in the speed list.
                        arrayList.add(new Pair(theme, theme.label));
                    }

                    ColorTheme graphicsStyle = ((AppPrefs) state.getValue()).graphicsStyle;
                    boolean z2 = composer3.changed(controller);
                    Object nextValue3 = composer3.rememberedValue();

                    if (z2 || nextValue3 == EMPTY) {
                        nextValue3 = new PrefChangeListener(state, controller, 5);
                        composer3.updateRememberedValue(nextValue3);
                    }

                    Function1 listener3 = (Function1) nextValue3;
                    UiComponents.showSelectableItem("Graphics", arrayList, graphicsStyle, listener3, null, false, null, composer3, 6, 112);
                    // Each of the following rows reads its own field from the state and remembers
                    // its own listener; Compose matches remembered values by call order, so these
                    // blocks must keep their sequence.
                    boolean glow = ((AppPrefs) state.getValue()).glow;
                    boolean z3 = composer3.changed(controller);
                    Object nextValue4 = composer3.rememberedValue();

                    if (z3 || nextValue4 == EMPTY) {
                        nextValue4 = new PrefChangeListener(state, controller, 6);
                        composer3.updateRememberedValue(nextValue4);
                    }

                    Function1 listener4 = (Function1) nextValue4;
                    UiComponents.showSettingsGroup("Glow", glow, listener4, null, false, composer3, 6, 24);
                    boolean scanlines = ((AppPrefs) state.getValue()).scanlines;
                    boolean z4 = composer3.changed(controller);
                    Object nextValue5 = composer3.rememberedValue();

                    if (z4 || nextValue5 == EMPTY) {
                        nextValue5 = new PrefChangeListener(state, controller, 7);
                        composer3.updateRememberedValue(nextValue5);
                    }

                    Function1 listener5 = (Function1) nextValue5;
                    UiComponents.showSettingsGroup("Scanlines (retro)", scanlines, listener5, null, false, composer3, 6, 24);
                    boolean pauseHint = ((AppPrefs) state.getValue()).pauseHint;
                    boolean z5 = composer3.changed(controller);
                    Object nextValue6 = composer3.rememberedValue();

                    if (z5 || nextValue6 == EMPTY) {
                        nextValue6 = new PrefChangeListener(state, controller, 8);
                        composer3.updateRememberedValue(nextValue6);
                    }

                    Function1 listener6 = (Function1) nextValue6;
                    UiComponents.showSettingsGroup("Triple-tap hint", pauseHint, listener6, "Shows how to pause in the middle of the field", false, composer3, 3078, 16);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;

                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Here the state is read directly as a Boolean, not through AppPrefs.
                    boolean recordGameSessions = (Boolean) state.getValue();
                    boolean z6 = composer4.changed(controller);
                    Object nextValue7 = composer4.rememberedValue();

                    if (z6 || nextValue7 == EMPTY) {
                        // Argument order differs from the other sections: controller first, state
                        // second.
                        nextValue7 = new PrefChangeListener(controller, state, 4);
                        composer4.updateRememberedValue(nextValue7);
                    }

                    Function1 listener7 = (Function1) nextValue7;
                    UiComponents.showSettingsGroup("Record game sessions", recordGameSessions, listener7, "Movement and game logs for replay and troubleshooting; they stay on the phone", false, composer4, 3078, 16);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
