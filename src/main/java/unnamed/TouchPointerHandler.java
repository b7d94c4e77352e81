/*
 * Sets up pointer input for the game screen and turns touches into TouchTarget values posted to
 * the SessionController. With useTouchBridge set, tap detection goes to TapCallback together with
 * the offset and size states. Otherwise, when gestures are allowed and not blocked, drag start and
 * every move map the pointer through the renderer's screenToField to a progress value clamped to
 * 0..1. With neither, no detector is started and Unit is returned at once.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.TouchTarget;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class TouchPointerHandler implements PointerInputEventHandler {
    public final boolean useTouchBridge;
    /**
     * allowGesture turns on drag handling only while blockGesture is false and useTouchBridge is
     * off; useTouchBridge is checked first and wins.
     */
    public final boolean allowGesture;
    public final boolean blockGesture;
    public final MutableState offsetState;
    public final GameRenderer touchController;
    public final GameFrameState frameState;
    public final SessionController gameModel;
    public final GameEngine sessionHolder;
    public final State pointerState;
    public final MutableState sizeState;

    public TouchPointerHandler(boolean useTouchBridge, boolean allowGesture, boolean blockGesture, MutableState offsetState, GameRenderer touchController, GameFrameState frameState, SessionController gameModel, GameEngine sessionHolder, State pointerState, MutableState sizeState) {
        this.useTouchBridge = useTouchBridge;
        this.allowGesture = allowGesture;
        this.blockGesture = blockGesture;
        this.offsetState = offsetState;
        this.touchController = touchController;
        this.frameState = frameState;
        this.gameModel = gameModel;
        this.sessionHolder = sessionHolder;
        this.pointerState = pointerState;
        this.sizeState = sizeState;
    }

    public static final void dispatchTouchTarget(GameRenderer touchController, GameFrameState frameState, PointerInputScope scope, SessionController session, State pointerState, long packedPosition) {
        // The position packs x in the high 32 bits and y in the low 32 bits as float bits.
        float x = Float.intBitsToFloat((int) (packedPosition >> 32));
        // The raw y bits are kept so the fallback branch can read y again from the same value.
        int yBits = (int) (packedPosition & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(yBits);
        Set activePhases = GameScreenKt.activePhases;
        // pointerState holds a Size whose packed long goes unchanged to screenToField, along with
        // the field aspect ratio as a float.
        long sizeValue = ((Size) pointerState.getValue()).getPackedValue();
        Pair pair = touchController.screenToField(x, y, (float) frameState.fieldAspect, sizeValue);
        double progress;
        if (pair != null) {
            // Only the second element of the pair becomes progress; the first is not used here.
            progress = ((Number) pair.getSecond()).doubleValue();
        } else {
            // Outside the field: use the inverted vertical fraction of the pointer area.
            long size = PointerScopes.size(scope);
            // Height is read from the low 32 bits of the packed size as an int, unlike the
            // float-bit coordinates.
            int heightPx = (int) (size & 0xFFFFFFFFL);
            float ypx = Float.intBitsToFloat(yBits);
            // The fraction is inverted, so a pointer at the top gives about 1 and one at the
            // bottom gives about 0: for a height of 1000 and y = 250, progress is 1.0 - 0.25 =
            // 0.75, while y = 1200 gives -0.2.
            progress = 1.0 - ypx / heightPx;
        }
        // Clamping keeps out-of-range values within bounds, so -0.2 becomes 0.0 and 1.3 becomes
        // 1.0 before the target is posted.
        TouchTarget target = new TouchTarget(RangesKt.coerceIn(progress, 0.0, 1.0));
        session.post(target);
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        boolean useTouchBridge = this.useTouchBridge;
        GameFrameState frameState = this.frameState;
        if (useTouchBridge) {
            return PointerScopes.detectTapGestures(scope, new TapCallback(offsetState, this.touchController, frameState, this.gameModel, sessionHolder, this.pointerState, sizeState), continuation);
        }
        if (allowGesture && !blockGesture) {
            // Fields are copied into locals so that both drag lambdas capture the same fixed
            // values.
            GameRenderer touchController = this.touchController;
            SessionController gameModel = this.gameModel;
            State pointerState = this.pointerState;
            // Drag start and every drag step post the target under the pointer; the end posts nothing.
            return PointerScopes.detectDragGestures(scope, offset -> {
                // Drag start passes the offset's packed value directly, in the same float-bit
                // layout that dispatchTouchTarget unpacks.
                dispatchTouchTarget(touchController, frameState, scope, gameModel, pointerState, offset.getPackedValue());
                return Unit.INSTANCE;
            }, new SerializerProvider(11), (change, dragAmount) -> {
                // Each drag step uses the change's current position; dragAmount is ignored, so
                // progress follows where the pointer is and not how far it moved.
                dispatchTouchTarget(touchController, frameState, scope, gameModel, pointerState, PointerScopes.position(change));
                return Unit.INSTANCE;
            }, continuation);
        }
        return Unit.INSTANCE;
    }
}
