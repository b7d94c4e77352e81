package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

/**
 * Pointer handler for the triple tap in the middle of the field that pauses the match through
 * the playback (PaddleTaskLambda); when reversed is set, the counted taps are consumed.
 */
public final class PaddleDragHandler implements PointerInputEventHandler {

    public final boolean reversed;

    public final PlaybackControl dragCallback;

    public PaddleDragHandler(boolean flipped, PlaybackControl onDrag) {
        this.reversed = flipped;
        this.dragCallback = onDrag;
    }

    @Override
    public final Object invoke(PointerInputScope playerInput, Continuation gestureHandler) {
        Ref.IntRef outDrag = new Ref.IntRef();
        Ref.LongRef outDragTime = new Ref.LongRef();
        Ref.LongRef lastUpdateTime = new Ref.LongRef();
        // Zero marks that no update has been timed yet.
        lastUpdateTime.element = 0L;
        // 140 dp converted to pixels
        float paddleMaxSpeed = 140.0F * playerInput.getDensity();
        Object paddlePhysics = playerInput.awaitPointerEventScope(new PaddleTaskLambda(outDrag, outDragTime, lastUpdateTime, paddleMaxSpeed, this.reversed, this.dragCallback), gestureHandler);
        // The suspended marker is passed back unchanged so the coroutine can resume later.
        return paddlePhysics == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? paddlePhysics : Unit.INSTANCE;
    }
}
