/*
 * The two match kinds: classic play or tower defence.
 */
package unnamed;

public enum GameMode {
    CLASSIC,
    TOWER_DEFENSE
}
