/*
 * Enumerates the two multi-ball scoring modes, EVERY_BALL and LAST_BALL.
 */
package unnamed;

public enum MultiBallScoring {
    EVERY_BALL,
    LAST_BALL
}
