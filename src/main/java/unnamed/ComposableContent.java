/*
 * Composes the text of one designer chip: kind 17 names a power-up through
 * MapDesigner.obstacleSizeName, and kind 18 uses an ObstacleSize's label. The label is resolved
 * before the skip check, so an unknown kind throws even when the group would be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Chip labels of the map designer, by kind: 17 a power-up's name, 18 an obstacle size. */
public final class ComposableContent implements Function2 {
    public final int kind;
    public final Object value;

    public ComposableContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        String label;
        switch (this.kind) {
            case 17:
                label = MapDesigner.obstacleSizeName((PowerUpType) this.value);
                break;
            case 18:
                label = ((ObstacleSize) this.value).label;
                break;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
        // (changed & 3) != 2 is false only when the low two bits equal 2; shouldExecute then
        // decides between composing the text and skipping to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Texts.text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
