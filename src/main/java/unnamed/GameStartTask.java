package unnamed;

import com.torledex.app.game.GameSetup;

public final class GameStartTask implements Runnable {

    public final GameSetup baseSetup;
    public final GameEngine dispatcher;
    public final ActiveSet scope;
    public final int seed;
    public final ValueState setupState;
    public final String sessionId;
    public final ValueState busyState;
    public final ValueState phaseState;
    public final ScrollState2 controller;
    public final ValueState pendingState;
    public final ValueState readyState;

    public GameStartTask(GameSetup baseSetup, int seed, String sessionId, GameEngine dispatcher, ValueState setupState, ValueState busyState, ActiveSet scope, ValueState phaseState, ScrollState2 controller, ValueState pendingState, ValueState readyState) {
        this.baseSetup = baseSetup;
        this.seed = seed;
        this.sessionId = sessionId;
        this.dispatcher = dispatcher;
        this.setupState = setupState;
        this.busyState = busyState;
        this.scope = scope;
        this.phaseState = phaseState;
        this.controller = controller;
        this.pendingState = pendingState;
        this.readyState = readyState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Seed 47470 keeps the plain session id; any other seed gets ":seed" appended, so 5 gives
        // "id:5".
        int i = this.seed;
        String str = this.sessionId;
        GameSetup gameSetupCopy = GameSetup.copy(this.baseSetup, null, null, null, i == 47470 ? str : str + ":" + i, null, 111);
        this.setupState.setValue(gameSetupCopy);
        GameEngine gameEngine = this.dispatcher;
        gameEngine.getClass();
        // The setup is published to state before the engine starts, so observers see the setup the
        // engine runs with.
        gameEngine.executor.execute(new TaskRunner(gameEngine, gameSetupCopy, 6));
        // Clears the busy marker only after the start task has been queued.
        this.busyState.setValue(null);
        StateMachine.startSession(this.scope, this.phaseState, this.controller, this.pendingState, this.readyState, PlayMode.JOIN);
    }
}
