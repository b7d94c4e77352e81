/*
 * Composable body for one step of the screen frame. The kind fixed at construction selects which
 * AdvancedScreens composable receives the session controller and the back stack. When the composer
 * allows skipping, nothing is recomposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of an Advanced step in the screen frame: kind 0 the recorded sessions, kind 1 the
 * walking tuning, kind 2 the IMU diagnostics (AdvancedScreens).
 */
public final class AdvancedStepContent implements Function2 {
    public final SessionController session;
    public final SnapshotStateList backStack;
    public final int kind;

    public AdvancedStepContent(SessionController session, SnapshotStateList backStack, int kind) {
        this.session = session;
        this.backStack = backStack;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example, changed = 2 gives 2 & 3 = 2, so the first argument is false and the
        // composer may skip; any other value of the low two bits forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            switch (this.kind) {
                case 0:
                    // Passing 0 as the changed flags makes the screen compare its arguments
                    // itself.
                    AdvancedScreens.Sessions(this.session, this.backStack, composer, 0);
                    break;
                case 1:
                    AdvancedScreens.Tuning(this.session, this.backStack, composer, 0);
                    break;
                case 2:
                    AdvancedScreens.Diagnostics(this.session, this.backStack, composer, 0);
                    break;
                default:
                    // Kinds outside 0 to 2 fail at composition time, not at construction.
                    throw new IllegalStateException("AdvancedStepContent kind " + this.kind);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
