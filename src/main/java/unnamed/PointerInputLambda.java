package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * One handler class for three pointer gestures, chosen by kind. The first and second values are
 * cast to different types in each case.
 */
public final class PointerInputLambda implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerInputLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(ba1 scope, tr continuation) {
        switch (this.kind) {
            case 0:
                return xs1.d(scope, null, new k8(scope, (ty0) this.first, (n51) this.second, 4), continuation, 7);
            case 1:
                return e00.e(scope, null, null, new w7(scope, (ty0) this.first, (n51) this.second, 4), continuation, 7);
            default:
                Object outcome = c72.o(new at(scope, (hu1) this.first, (lv1) this.second, null), continuation);
                // A suspended result is passed through unchanged. Any completed result becomes the
                // shared unit value.
                return outcome != tt.COROUTINE_SUSPENDED ? k12.a : outcome;
        }
    }
}
