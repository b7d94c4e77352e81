package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda whose body is fixed by kind; kind 16 is the activity's content, the app root.
 */
public final class PaddleTask implements Function2 {
    public final int kind;
    public final Object captured;

    public PaddleTask(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            case 16:
                // Skipped when nothing it reads changed; the activity never changes.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes 0 for changed, so no argument is reported as known-unchanged to
                    // AppRoot.
                    AppRoot.AppRoot((ComponentActivity) this.captured, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 16 is accepted at construction and throws when composed.
                throw new IllegalStateException("PaddleTask kind " + this.kind);
        }
    }
}
