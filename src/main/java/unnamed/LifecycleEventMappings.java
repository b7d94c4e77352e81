/*
 * Builds, once at class load, a table from Lifecycle.Event ordinals to case numbers 1 to 4 for
 * ON_START, ON_STOP, ON_RESUME and ON_PAUSE, leaving other events at 0; each NoSuchFieldError
 * catch leaves a missing constant at 0 rather than failing initialisation.
 */
package unnamed;
import androidx.lifecycle.Lifecycle.Event;

public abstract class LifecycleEventMappings {
    // ordinal lookup table used when switching over LifecycleEvent values
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] mapping = new int[Event.values().length];
        try {
            mapping[Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}
