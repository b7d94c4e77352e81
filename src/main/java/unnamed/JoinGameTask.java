package unnamed;

public final class JoinGameTask implements Runnable {
    public final String message;
    public final ActiveSet activeSet;
    public final ObservableValue status;
    public final LanManager lanManager;
    public final SessionController controller;
    public final GameEngine engine;
    public final ObservableValue phase;

    public JoinGameTask(
            String error,
            ActiveSet activeSet,
            ObservableValue status,
            LanManager lanManager,
            SessionController controller,
            GameEngine engine,
            ObservableValue phase) {
        this.message = error;
        this.activeSet = activeSet;
        this.status = status;
        this.lanManager = lanManager;
        this.controller = controller;
        this.engine = engine;
        this.phase = phase;
    }

    @Override
    public final void run() {
        status.setValue("Could not join: ".concat(message));
        if (ListUtils.currentStep(activeSet) == FlowStep.GAME) {
            StateMachine.restartGame(activeSet, lanManager, controller, engine, phase);
        }
    }
}
