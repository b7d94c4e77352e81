package unnamed;

public enum WallSide {
    TOP,
    BOTTOM
}
