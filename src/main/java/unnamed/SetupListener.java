package unnamed;

import com.torledex.app.game.GameSetup;

/**
 * Receives the setup a game is started with; GameEngine starts the match itself unless another
 * listener is set.
 */
public interface SetupListener {
    /**
     * Called with the setup the game is to start with.
     */
    void onSetup(GameSetup setup);
}
