/*
 * Two choices, WALK and TOUCH, with no fields or behaviour.
 */
package unnamed;

public enum InputMode {
    WALK,
    TOUCH
}
