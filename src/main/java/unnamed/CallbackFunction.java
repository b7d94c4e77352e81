/*
 * One Function1 that acts as one of several small callbacks, chosen by a kind fixed at
 * construction. Most kinds cast the argument to the type their caller passes and return Unit
 * without doing more. Kind 6 resolves resources from composition locals, kind 21 disposes a handle
 * and kind 24 forwards to a library lambda. An argument of the wrong type fails with
 * ClassCastException, and an unlisted kind fails with IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.torledex.model.game.GameFrameState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class CallbackFunction implements Function1 {
    /**
     * Selects the branch in invoke; the same instance always behaves the same way.
     */
    public final int kind;

    public CallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 1:
                // material3 IncreaseHorizontalSemanticsBounds' and IncreaseVerticalSemanticsBounds'
                // semantics blocks (kinds 1 and 2) set nothing.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) object;
                return Unit.INSTANCE;
            case 6:
                // ui LocalResources' default: read the configuration so a change recomputes it,
                // then the context's resources.
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) object;
                scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                return ((Context) scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            // Kinds 8 and 10 only check their argument. The cast throws ClassCastException for a
            // non-Long, and getClass throws NullPointerException for null; otherwise they return
            // Unit.
            case 8:
                ((Long) object).getClass();
                return Unit.INSTANCE;
            case 10:
                ((Long) object).getClass();
                return Unit.INSTANCE;
            // Placement kinds 11, 14, 22 and 23 each cast to PlacementScope and place nothing.
            case 11:
                Placeable.PlacementScope placeable = (Placeable.PlacementScope) object;
                return Unit.INSTANCE;
            case 13:
                SemanticsPropertyReceiver receiver4 = (SemanticsPropertyReceiver) object;
                return Unit.INSTANCE;
            case 14:
                Placeable.PlacementScope placeable2 = (Placeable.PlacementScope) object;
                return Unit.INSTANCE;
            // Kind 15 casts its argument to View and does nothing further.
            case 15:
                View view = (View) object;
                return Unit.INSTANCE;
            // Kind 17 throws for a null or non-GameFrameState argument and otherwise returns Unit.
            case 17:
                ((GameFrameState) object).getClass();
                return Unit.INSTANCE;
            // Kind 21 calls dispose on the DisposableHandle it is given, then returns Unit.
            case 21:
                ((DisposableHandle) object).dispose();
                return Unit.INSTANCE;
            case 22:
                Placeable.PlacementScope placeable3 = (Placeable.PlacementScope) object;
                return Unit.INSTANCE;
            case 23:
                Placeable.PlacementScope placeable4 = (Placeable.PlacementScope) object;
                return Unit.INSTANCE;
            case 24:
                // foundation LocalBringIntoViewSpec's default: devices with the leanback feature
                // receive the TV spec, and all others the touch spec.
                return LibraryLambdas.callStatic("androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt",
                        "LocalBringIntoViewSpec$lambda$0", object);
            case 26:
                SemanticsPropertyReceiver receiver5 = (SemanticsPropertyReceiver) object;
                return Unit.INSTANCE;
            // Kinds missing from this switch, such as 3, 4, 5, 7 or 9, end here. A new kind
            // therefore needs its own case.
            default:
                throw new IllegalArgumentException("CallbackFunction kind " + this.kind);
        }
    }
}
