package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Drag gesture handler that feeds paddle movement to the callback, optionally mirrored.
 */
public final class PaddleDragHandler implements PointerInputEventHandler {

    public final boolean reversed;

    public final PlaybackControl dragCallback;

    public PaddleDragHandler(boolean flipped, PlaybackControl onDrag) {
        this.reversed = flipped;
        this.dragCallback = onDrag;
    }

    @Override
    public final Object invoke(PointerScope playerInput, Continuation gestureHandler) {
        IntHolder outDrag = new IntHolder();
        LongValueBox outDragTime = new LongValueBox();
        LongValueBox lastUpdateTime = new LongValueBox();
        // Zero marks that no update has been timed yet.
        lastUpdateTime.value = 0L;
        Interpolator2 pointerScope = (Interpolator2) playerInput;
        // 140 dp converted to pixels
        float paddleMaxSpeed = 140.0F * pointerScope.density();
        Object paddlePhysics = pointerScope.awaitPointerEvents(new PaddleTaskLambda(outDrag, outDragTime, lastUpdateTime, paddleMaxSpeed, this.reversed, this.dragCallback, null), gestureHandler);
        // The suspended marker is passed back unchanged so the coroutine can resume later.
        return paddlePhysics == CoroutineSingletons.COROUTINE_SUSPENDED ? paddlePhysics : Unit.INSTANCE;
    }
}
