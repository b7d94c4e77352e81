/*
 * Composable callback whose mode, fixed at construction, picks how the stored text is rendered.
 * Modes 0 to 3 hand the text and the composer to one of four text helpers, each with fixed changed
 * flags. Any other mode draws the text itself at 11 sp and lets the composer skip the work when
 * nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final String text;
    public final int mode;

    public ComposeLambda2(String constStr, int value, int mode) {
        this.mode = mode;
        this.text = constStr;
    }


    /**
     * The single-argument form selects the default branch, the only one that reads the changed
     * bits from the second argument.
     */
    public ComposeLambda2(String constStr) {
        this.mode = 4;
        this.text = constStr;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:

                TitleText.show(this.text, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:

                LabelText.show(this.text, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:

                CaptionText.show(this.text, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:

                HintText.show(this.text, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) object;
                // The second argument must be an Integer holding the changed bits; a value whose
                // low two bits equal 2 lets the composer skip, for example 2 may skip while 3
                // always runs.
                int intValue = (Integer) object2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    long size = TextUnitKt.getSp(11);
                    Texts.text(this.text, null, 0L, null, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    // When the body is skipped, the group is still closed so the composer's slot
                    // positions stay aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
