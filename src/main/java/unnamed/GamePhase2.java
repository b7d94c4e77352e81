/*
 * Six game phases, running from idle through play to game over.
 */
package unnamed;

public enum GamePhase2 {
    IDLE,
    SERVING,
    PLAYING,
    PAUSED,
    POINT_SCORED,
    GAME_OVER
}
