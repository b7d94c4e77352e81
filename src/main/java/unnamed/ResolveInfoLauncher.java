/*
 * Launches a resolved app entry when applied to a scope handle. It passes its context, resolve
 * info, enabled flag, label and timeout to the shared StateMachine launcher, then closes the
 * handle and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveInfoLauncher implements Converter {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timeoutMs;

    public ResolveInfoLauncher(
            Context context,
            ResolveInfo resolveInfo,
            boolean enabled,
            String label,
            long timeoutMs) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object convert(Object arg1) {
        ScopeHandle handle = (ScopeHandle) arg1;
        AppLauncher launcher = StateMachine.launcher;
        Boolean b = enabled;
        // The millisecond timeout is wrapped in a TimeoutValue, and the enabled flag is boxed to
        // Boolean for the launcher call.
        TimeoutValue closeResultRange = new TimeoutValue(timeoutMs);
        launcher.launch(context, this.resolveInfo, b, label, closeResultRange);
        handle.close();
        return Unit.INSTANCE;
    }
}
