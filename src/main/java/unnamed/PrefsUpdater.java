/*
 * Turns a single new setting value into an updated AppPrefs. kind picks which one argument of
 * AppPrefs.copy receives the value, and the copy is passed to next. The prefs snapshot is fixed at
 * construction, so each call starts from that snapshot rather than from the result of a previous
 * call.
 */
package unnamed;

import com.torledex.app.session.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefsUpdater implements Function1 {
    public final int kind;
    public final Function1 next;
    public final AppPrefs prefs;

    public PrefsUpdater(int kind, Function1 next, AppPrefs prefs) {
        this.kind = kind;
        this.next = next;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0, 1, 3 and 4, and every kind outside 0 to 4, read the argument as a Boolean. A
        // null argument then throws NullPointerException and a non-Boolean throws
        // ClassCastException before next runs. Kind 2 expects a ColorTheme.
        switch (this.kind) {
            case 0:
                boolean screenPluralsEnabled = ((Boolean) arg).booleanValue();
                // The last argument differs per case, and each value is 4095 with one bit cleared:
                // 3839 clears bit 8, 3583 bit 9, 4094 bit 0, 4079 bit 4, 4087 bit 3 and 3071 bit
                // 10.
                AppPrefs updated = AppPrefs.copy(
                    this.prefs,
                    null,
                    false,
                    false,
                    null,
                    false,
                    0.0,
                    screenPluralsEnabled,
                    false,
                    false,
                    3839
                );
                // next runs synchronously and its result is discarded; every case that completes
                // returns Unit.
                this.next.invoke(updated);
                return Unit.INSTANCE;
            case 1:
                boolean pluralsEnabled = ((Boolean) arg).booleanValue();
                AppPrefs updated2 = AppPrefs.copy(
                    this.prefs,
                    null,
                    false,
                    false,
                    null,
                    false,
                    0.0,
                    false,
                    pluralsEnabled,
                    false,
                    3583
                );
                this.next.invoke(updated2);
                return Unit.INSTANCE;
            case 2:
                ColorTheme theme = (ColorTheme) arg;
                // Calling getClass() on the theme makes a null argument throw NullPointerException
                // before any copy is made.
                theme.getClass();
                AppPrefs updated3 = AppPrefs.copy(
                    this.prefs,
                    theme,
                    false,
                    false,
                    null,
                    false,
                    0.0,
                    false,
                    false,
                    false,
                    4094
                );
                this.next.invoke(updated3);
                return Unit.INSTANCE;
            case 3:
                boolean soundEnabled = ((Boolean) arg).booleanValue();
                AppPrefs updated4 = AppPrefs.copy(
                    this.prefs,
                    null,
                    false,
                    soundEnabled,
                    null,
                    false,
                    0.0,
                    false,
                    false,
                    false,
                    4079
                );
                this.next.invoke(updated4);
                return Unit.INSTANCE;
            case 4:
                boolean musicEnabled = ((Boolean) arg).booleanValue();
                AppPrefs updated5 = AppPrefs.copy(
                    this.prefs,
                    null,
                    musicEnabled,
                    false,
                    null,
                    false,
                    0.0,
                    false,
                    false,
                    false,
                    4087
                );
                this.next.invoke(updated5);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4, including a negative one, lands here and sets
                // isTablet.
                boolean isTablet = ((Boolean) arg).booleanValue();
                AppPrefs updated6 = AppPrefs.copy(
                    this.prefs,
                    null,
                    false,
                    false,
                    null,
                    false,
                    0.0,
                    false,
                    false,
                    isTablet,
                    3071
                );
                this.next.invoke(updated6);
                return Unit.INSTANCE;
        }
    }
}
