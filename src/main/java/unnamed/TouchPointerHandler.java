package unnamed;

import kotlin.Pair;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.TouchTarget;

import java.util.Set;

public final class TouchPointerHandler implements PointerInputEventHandler {
    public final boolean useTouchBridge;
    public final boolean allowGesture;
    public final boolean blockGesture;
    public final ObservedValue offsetState;
    public final GameRenderer touchController;
    public final GameFrameState frameState;
    public final SessionController gameModel;
    public final GameEngine sessionHolder;
    public final ObservedValue pointerState;
    public final ObservedValue sizeState;

    public TouchPointerHandler(boolean useTouchBridge, boolean allowGesture, boolean blockGesture, ObservedValue offsetState, GameRenderer touchController, GameFrameState frameState, SessionController gameModel, GameEngine sessionHolder, ObservedValue pointerState, ObservedValue sizeState) {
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

    /**
     * Maps a pointer position to a TouchTarget fraction in [0, 1] and posts it to the session.
     */
    public static final void dispatchTouchTarget(GameRenderer touchController, GameFrameState frameState, PointerScope scope, SessionController session, ObservedValue pointerState, long packedPosition) {
        // The position packs x in the high 32 bits and y in the low 32 bits as float bits.
        float x = Float.intBitsToFloat((int) (packedPosition >> 32));
        int yBits = (int) (packedPosition & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(yBits);
        Set activePhases = GameScreenKt.activePhases;
        long sizeValue = ((PackedSize) pointerState.getValue()).packedValue;
        // screenToField returns null when the point lies outside the playing field.
        Pair pair = touchController.screenToField(x, y, (float) frameState.fieldAspect, sizeValue);
        double progress;
        if (pair != null) {
            // Inside the field, the second value of the pair is used as the progress.
            progress = ((Number) pair.second).doubleValue();
        } else {
            // Outside the field: use the inverted vertical fraction of the pointer area.
            long size = ((PointerInputNode) scope).boundsSize;
            // Height is read from the low 32 bits of boundsSize as an int, unlike the float-bit
            // coordinates.
            int heightPx = (int) (size & 0xFFFFFFFFL);
            float ypx = Float.intBitsToFloat(yBits);
            // Example: y = 300 in a 1000 px tall area gives 1 - 0.3 = 0.7, so the top of the area
            // is 1 and the bottom is 0.
            progress = 1.0 - ypx / heightPx;
        }
        // Clamped because either branch can fall outside [0, 1], such as a pointer dragged past
        // the area edges.
        TouchTarget target = new TouchTarget(MathUtil.coerceIn(progress, 0.0, 1.0));
        session.post(target);
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        boolean useTouchBridge = this.useTouchBridge;
        GameFrameState frameState = this.frameState;
        // The tap-based bridge takes precedence over drag handling when both are enabled.
        if (useTouchBridge) {
            return TapGestureDetector.detect(scope, null, new TapCallback(offsetState, this.touchController, frameState, this.gameModel, sessionHolder, this.pointerState, sizeState), continuation, 7);
        }
        // Drag handling needs allowGesture set and blockGesture clear; otherwise the handler
        // installs nothing and returns Unit.
        if (allowGesture && !blockGesture) {
            GameRenderer touchController = this.touchController;
            SessionController gameModel = this.gameModel;
            ObservedValue pointerState = this.pointerState;
            return DragGestureDetector.detect(scope, new GestureCallback(touchController, frameState, scope, gameModel, pointerState, 4), new SerializerProvider(11), new DragCallback(touchController, frameState, scope, gameModel, pointerState), continuation, 4);
        }
        return Unit.INSTANCE;
    }
}
