/*
 * Every argument of one showScreenFrame call is held in final fields, together with its changed
 * and defaults flags. invoke repeats the call field for field with the Composer it receives and
 * ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showScreenFrame: composes it again with the captured arguments. */
public final class ScreenFrameBlock implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onBack;
    public final Function0 onHome;
    public final String nextLabel;
    public final boolean nextEnabled;
    public final Function0 onNext;
    public final boolean scrollable;
    /**
     * The background, header actions and content slots are forwarded untouched as Function3
     * values.
     */
    public final Function3 background;
    public final Function3 headerActions;
    public final Function3 content;
    /**
     * Not passed as stored: invoke ORs 1 into it and maps the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded unchanged, unlike changed.
     */
    public final int defaults;

    /**
     * Parameters follow the order invoke uses when it calls showScreenFrame, with the two flag
     * ints last.
     */
    public ScreenFrameBlock(String title, String subtitle, Function0 onBack, Function0 onHome, String nextLabel,
            boolean nextEnabled, Function0 onNext, boolean scrollable, Function3 background, Function3 headerActions,
            Function3 content, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onHome = onHome;
        this.nextLabel = nextLabel;
        this.nextEnabled = nextEnabled;
        this.onNext = onNext;
        this.scrollable = scrollable;
        this.background = background;
        this.headerActions = headerActions;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The three Function0 callbacks and the nextEnabled and scrollable booleans go through
        // exactly as captured.
        UiComponents.showScreenFrame(this.title, this.subtitle, this.onBack, this.onHome, this.nextLabel,
                this.nextEnabled, this.onNext, this.scrollable, this.background, this.headerActions, this.content,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
