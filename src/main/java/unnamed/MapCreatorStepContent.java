/*
 * Supplies composable content for a step, chosen by kind. Only kind 2 is handled: it shows
 * MapDesignerScreen over the repository in first, with an onBack built from the back stack in
 * second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the app root's steps: kind 2 is the map creator, which goes back when it
 * is done.
 */
public final class MapCreatorStepContent implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public MapCreatorStepContent(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            case 2: {
                // Skips when changed marks the arguments unchanged, that is when its low two bits
                // are exactly 2.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    SnapshotStateList backStack = (SnapshotStateList) this.second;
                    boolean stackChanged = composer.changed(backStack);
                    Object onBack = composer.rememberedValue();
                    // A new BackProvider is remembered only when the back stack instance changed,
                    // so recompositions reuse one callback.
                    if (stackChanged || onBack == Composer.Companion.getEmpty()) {
                        onBack = new BackProvider(backStack, 11);
                        composer.updateRememberedValue(onBack);
                    }
                    MapDesigner.MapDesignerScreen((GameRepository) this.first, (Function0) onBack, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other kind fails at its first composition.
                throw new IllegalStateException("MapCreatorStepContent kind " + this.kind);
        }
    }
}
