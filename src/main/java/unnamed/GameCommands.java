/*
 * Exposes the GameCommand companion singleton as an interface constant.
 */
package unnamed;

import com.torledex.model.game.GameCommand$Companion;

public interface GameCommands {
    GameCommand$Companion Companion = GameCommand$Companion.INSTANCE;
}
