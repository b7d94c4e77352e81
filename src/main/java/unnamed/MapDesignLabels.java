/*
 * Function2 that does one of three jobs chosen by kind, reading target as the matching type. Kinds
 * 0 and 1 are composable bodies that show a MapDesign's name as text, kind 0 with a fixed prefix.
 * Any other kind plays the View's focus sound effect for a FocusDirection and a boolean. Each
 * branch returns Unit.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.torledex.model.game.MapDesign;

public final class MapDesignLabels implements Function2 {
    public final int kind;
    public final Object target;

    public MapDesignLabels(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // shouldExecute combines (changed & 3) != 2 with the low bit of changed; when
                    // it returns false, the group is skipped and the text from the previous
                    // composition stays.
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        // Prefixes the name with a fixed symbol and a space; the remaining style
                        // arguments are passed as null, zero or false.
                        Texts.text(Intrinsics.stringPlus("\u2605 ", ((MapDesign) target).name), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        Texts.text(((MapDesign) target).name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    FocusDirection direction = (FocusDirection) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Integer integer = FocusDirections.toAndroidDirection(direction);
                    // Directions with no Android equivalent map to null and play no sound.
                    if (integer != null) {
                        int intValue = integer;
                        // API 33 and above choose an effect that also takes the boolean flag.
                        // Earlier versions use the direction-only constant.
                        int effect = Build.VERSION.SDK_INT >= 33 ? SoundEffectConstants.getConstantForFocusDirection(intValue, booleanValue)
                                : SoundEffectConstants.getContantForFocusDirection(intValue);
                        ((View) target).playSoundEffect(effect);
                    }
                    return unit;
                }
        }
    }
}
