/*
 * Installs drag handling on a game pointer-input scope, but only when actions are allowed,
 * playback is stopped, and either showing is forced or a tower is selected. When it does, it
 * suspends in Compose's detectDragGestures with four handlers, for drag start, end, cancel and
 * each drag step, and these share two set holders. The drag-step handler also receives the
 * renderer, frame, score state, session and engine, so each drag step can be applied to the game.
 * When the gate is closed, the method returns at once and no drag is tracked.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.torledex.model.game.GameFrameState;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class GameInputHandler implements PointerInputEventHandler {
    public final boolean allowTowers;
    public final boolean allowActions;
    public final PlaybackControl playback;
    public final boolean forceShow;
    public final MutableState selectedTower;
    public final MutableState focusState;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final GameRenderer renderer;
    public final GameFrameState frame;
    public final MutableState scoreState;
    public final SessionController session;
    public final GameEngine engine;

    public GameInputHandler(
            boolean allowTowers,
            boolean allowActions,
            PlaybackControl playback,
            boolean forceShow,
            MutableState selectedTower,
            MutableState focusState,
            MutableState hoverState,
            MutableState pressState,
            GameRenderer renderer,
            GameFrameState frame,
            MutableState scoreState,
            SessionController session,
            GameEngine engine) {
        this.allowTowers = allowTowers;
      this.allowActions = allowActions;
      this.playback = playback;
      this.forceShow = forceShow;
      this.selectedTower = selectedTower;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.pressState = pressState;
      this.renderer = renderer;
      this.frame = frame;
      this.scoreState = scoreState;
      this.session = session;
      this.engine = engine;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
      // A selection counts only when towers are allowed. The result is a snapshot passed by value
      // to the end and drag handlers, so it stays fixed for this detection run.
      boolean isSelected = allowTowers && selectedTower.getValue() != null;
      boolean showGate = allowActions && !playback.isPlaying() && (forceShow || isSelected);
      if (showGate) {
        // Both holders start as the empty set and are shared by the handlers: tappedRef collects
        // the cells a placing drag has covered, cellRef the towers a selecting drag has picked.
        Ref.ObjectRef cellRef = new Ref.ObjectRef();
        // Both holders begin with the same empty-set instance.
        Set start = (Set) (cellRef.element = SetsKt.emptySet());

        Ref.ObjectRef tappedRef = new Ref.ObjectRef();
        tappedRef.element = start;
        // The arguments follow detectDragGestures order: start, end, cancel, then the per-drag
        // callback.
        return DragGestureDetectorKt.detectDragGestures(
          scope,
                new DragStartHandler(cellRef, tappedRef, focusState, hoverState),
                new DragEndHandler(1, cellRef, pressState, isSelected),
                new StateUpdateTask(focusState, 17),
                new GameScreenFunction(renderer, frame, isSelected, tappedRef, cellRef, scoreState, selectedTower, session, engine, pressState),
          continuation);
      } else {
        // Returning Unit without suspending leaves this pass with no gesture detection.
        return Unit.INSTANCE;
      }
    }
}
