/*
 * Every field is fixed at construction, so each restart replays the same title, value, range,
 * callbacks and flags, however often the scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showProgressBar: composes it again with the captured arguments. */
public final class ProgressBarBlock implements Function2 {
    public final String title;
    public final double value;
    public final double min;
    public final double max;
    public final Function1 format;
    public final Function1 onValueChange;
    public final String subtitle;
    public final int steps;
    public final boolean enabled;
    /**
     * These are the original call's changed flags and default-parameter mask, kept so that a
     * restart reproduces how that call was made.
     */
    public final int changed;
    public final int defaults;

    public ProgressBarBlock(String title, double value, double min, double max, Function1 format,
            Function1 onValueChange, String subtitle, int steps, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.min = min;
        this.max = max;
        this.format = format;
        this.onValueChange = onValueChange;
        this.subtitle = subtitle;
        this.steps = steps;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing in 1 sets bit 0, so the rerun composes instead of skipping; updateChangedFlags
        // then adjusts the captured flags for a call that comes from the restart rather than from
        // the parent.
        UiComponents.showProgressBar(this.title, this.value, this.min, this.max, this.format, this.onValueChange,
                this.subtitle, this.steps, this.enabled, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
