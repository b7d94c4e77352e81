package unnamed;

/**
 * The glyphs the shared components draw (IconContent); screens pick them for buttons, cards,
 * tiles and notices.
 */
public enum IconKind {
    /**
     * Declaration order sets each ordinal; append new glyphs so existing ordinals stay unchanged.
     */
    BACK,
    HOME,
    NEXT,
    PLAY,
    CONTINUE,
    RESTART,
    QUIT,
    CPU,
    MAP,
    HOST,
    JOIN,
    CALIBRATE,
    SETTINGS,
    PLAYER,
    WALK,
    TOUCH,
    LOCK,
    CHECK,
    WARNING
}
