package unnamed;

import com.torledex.model.game.GameEvent$Companion;

public interface GameEventConstants {

    /**
     * Gives a shared handle to the GameEventConstants companion instance.
     */
    GameEvent$Companion Companion = GameEvent$Companion.INSTANCE;
}
