package unnamed;

/**
 * Screens of the app's back stack. GameScreenContent picks the screen by ordinal, so the order is
 * fixed: case 0 is the home screen and case 16 the safety tips.
 */
public enum FlowStep {
    /**
     * Adding or moving an entry shifts the ordinals GameScreenContent switches on.
     */
    HOME,
    PLAY_SELECT,
    SETUP,
    SAVES,
    MAP_SELECT,
    JOIN,
    GAME,
    CALIBRATION,
    MAP_CREATOR,
    SETTINGS,
    PLAYERS,
    PLAYER_EDITOR,
    SESSIONS,
    TUNING,
    DIAGNOSTICS,
    AR_SPIKE,
    SAFETY
}
