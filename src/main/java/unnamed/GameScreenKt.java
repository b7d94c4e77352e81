package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * File facade of the game screen. activePhases: a match is under way; pausablePhases: phases a
 * match can be paused from.
 */
public final class GameScreenKt {
    public static final Set activePhases = SetsKt.setOf(GamePhase2.SERVING, GamePhase2.PLAYING, GamePhase2.POINT_SCORED, GamePhase2.PAUSED);
    public static final Set pausablePhases = SetsKt.setOf(GamePhase2.SERVING, GamePhase2.PLAYING, GamePhase2.POINT_SCORED);
}
