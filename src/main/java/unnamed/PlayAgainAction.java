package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 is "Play again" on the game-over card: the finished run is left behind, so the new game
 * autosaves as a different game, and the endpoint restarts the match.
 */
public final class PlayAgainAction implements Function0 {
    public final PlaybackControl playback;
    public final GameEngine engine;
    public final int kind;

    public PlayAgainAction(PlaybackControl playback, GameEngine engine, int kind) {
        this.playback = playback;
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The engine is prepared before the endpoint restarts the match. In the other
                // order the restart would begin before the finished run is left behind.
                this.engine.prepareRestore();
                this.playback.restart();
                return Unit.INSTANCE;
            default:
                // Any other kind is accepted at construction and throws when clicked.
                throw new IllegalStateException("PlayAgainAction kind " + this.kind);
        }
    }
}
