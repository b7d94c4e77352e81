/*
 * Composable label whose text follows a boolean MutableState, with kind choosing one of four label
 * pairs: camera show or hide, FASTEST or 200 Hz, sensor start or stop, and a two-step delete.
 * Because the state is read during composition, the label recomposes when the flag flips. Each
 * case does no work when the composer allows the group to be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ToggleLabel implements Function3 {

    public final int kind;
    /**
     * Read inside each case during composition and always cast to Boolean.
     */
    public final MutableState flag;

    public ToggleLabel(MutableState boolState, int i) {
        this.kind = i;
        this.flag = boolState;
    }

    @Override
    public final Object invoke(Object row, Object column, Object label) {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
        MutableState actionText = this.flag;
        // Any kind other than 0, 1 or 2 falls to the delete label.
        switch (i) {
            case 0: {
                Composer value = (Composer) column;
                int uUID = (Integer) label;
                // If the changed mask masked with 0x11 equals 16 (no parameter change), the
                // composer may skip this group; otherwise the text is emitted.
                if (value.shouldExecute((uUID & 0x11) != 16, uUID & 1)) {
                    Texts.text(((Boolean) actionText.getValue()).booleanValue() ? "Hide camera" : "Show camera", null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, value, 0, 0, 262142);
                } else {
                    value.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                Composer value2 = (Composer) column;
                int uUID2 = (Integer) label;
                if (value2.shouldExecute((uUID2 & 0x11) != 16, uUID2 & 1)) {
                    Texts.text(((Boolean) actionText.getValue()).booleanValue() ? "FASTEST" : "200 Hz", null, 0L, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, value2, 0, 0, 262142);
                } else {
                    value2.skipToGroupEnd();
                }
                return result;
            }
            case 2: {
                Composer value3 = (Composer) column;
                int uUID3 = (Integer) label;
                if (value3.shouldExecute((uUID3 & 0x11) != 16, uUID3 & 1)) {
                    Texts.text(((Boolean) actionText.getValue()).booleanValue() ? "Stop" : "Start ACC/GYR/GRV/LIN", null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, value3, 0, 0, 262142);
                } else {
                    value3.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Composer value4 = (Composer) column;
                int uUID4 = (Integer) label;
                if (value4.shouldExecute((uUID4 & 0x11) != 16, uUID4 & 1)) {
                    // While the flag is set, the label becomes a confirmation drawn in a fixed
                    // ARGB colour; otherwise the colour stays Colors.Unspecified. Bit 2 of this
                    // call's final mask is clear, unlike the other cases, so the passed colour is
                    // used instead of the default.
                    Texts.text(((Boolean) actionText.getValue()).booleanValue() ? "Confirm delete" : "Delete", null,
                            ((Boolean) actionText.getValue()).booleanValue() ? ColorKt.Color(4294922834L) : Colors.Unspecified, null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, value4, 0, 0, 262138);
                } else {
                    value4.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
