/*
 * Two constants that tell the human side apart from the AI side.
 */
package unnamed;

public enum Side {
    HUMAN,
    AI
}
