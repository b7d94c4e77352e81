package unnamed;

/**
 * The map designer's board on screen: map x runs 0..16/9 across the width and map y 0..1 up the
 * height (as MapDesignRenderer and the game draw it), so one map unit is one board height.
 */
public final class Grid {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public Grid(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final float mapX(double x) {
        // The width spans 16/9 map units, so x = 16/9 lands on left + width and x = 8/9 on the
        // middle.
        return (float) (this.left + x / 1.7777777777777777 * this.width);
    }

    public final float mapY(double y) {
        // Screen y grows downward, so map y 0 lands on top + height and y 1 on top.
        return (float) (this.top + (1.0 - y) * this.height);
    }

    public final float mapLength(double length) {
        // Scales by height only, so lengths match both axes only while width/height is 16/9.
        return (float) (length * this.height);
    }
}
