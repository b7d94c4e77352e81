package unnamed;

/**
 * Match work queued through GameEngine.submit: kind 0 autosaves the running match, kind 2 saves
 * it as finished and ends its run.
 */
public final class EngineCommand implements Runnable {
    public final GameEngine engine;
    public final int kind;

    public EngineCommand(GameEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind other than 2 takes this unfinished path, not only kind 0.
        if (this.kind == 2) {
            this.engine.autosave(true);
        } else {
            this.engine.autosave(false);
        }
    }
}
