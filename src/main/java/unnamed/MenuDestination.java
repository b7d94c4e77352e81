/*
 * Three destination constants, declared in the order MENU, SETTINGS, SAVE.
 */
package unnamed;

public enum MenuDestination {
    MENU,
    SETTINGS,
    SAVE
}
