package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torledex.model.game.GameFrameState;

public final class GameInputHandler implements PointerInputEventHandler {
    public final boolean allowTowers;
    public final boolean allowActions;
    public final PlaybackControl playback;
    public final boolean forceShow;
    public final ObservableValue selectedTower;
    public final ObservableValue focusState;
    public final ObservableValue hoverState;
    public final ObservableValue pressState;
    public final GameRenderer renderer;
    public final GameFrameState frame;
    public final ObservableValue scoreState;
    public final SessionController session;
    public final GameEngine engine;

    public GameInputHandler(
            boolean allowTowers,
            boolean allowActions,
            PlaybackControl playback,
            boolean forceShow,
            ObservableValue selectedTower,
            ObservableValue focusState,
            ObservableValue hoverState,
            ObservableValue pressState,
            GameRenderer renderer,
            GameFrameState frame,
            ObservableValue scoreState,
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
    public final Object invoke(PointerScope scope, Continuation continuation) {
      boolean isSelected = allowTowers && selectedTower.getValue() != null;
      boolean showGate = allowActions && !playback.isPlaying() && (forceShow || isSelected);
      if (showGate) {
        // Both holders start at the default position and are shared by the handlers, so the drag
        // handlers see the cell and tap recorded when the drag began.
        RegexPattern cellRef = new RegexPattern();
        PointerPosition start = (PointerPosition) (cellRef.value = PointerPosition.DEFAULT);

        RegexPattern tappedRef = new RegexPattern();
        tappedRef.value = start;
        return StateUpdateTask.detectGestures(
          scope,
                new DragStartHandler(cellRef, tappedRef, focusState, hoverState),
                new DragEndHandler(1, cellRef, pressState, isSelected),
                new DragCancelHandler(focusState, 17),
                new DragHandler(renderer, frame, isSelected, tappedRef, cellRef, scoreState, selectedTower, session, engine, pressState),
          continuation);
      } else {
        return Unit.INSTANCE;
      }
    }
}
