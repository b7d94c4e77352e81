package unnamed;

import com.torledex.model.game.GameEvent$Companion;

public interface GameEventConstants {

    /**
     * Gives a shared handle to the GameEvent companion instance.
     */
    GameEvent$Companion Companion = GameEvent$Companion.INSTANCE;
}
