package unnamed;

/**
 * Arithmetic the renderers share: point offsets along a direction, scaled ranges and alpha ramps.
 */
public abstract class DrawMath {
    // a * b * c + d, e.g. cos(angle) * radius * 0.8 + centerX.
    public static float mulAdd(float a, float b, float c, float d) {
        // Evaluated left to right in float, so a * b is rounded before it is multiplied by c.
        return a * b * c + d;
    }

    // (a * b + c) * d, e.g. (level * 0.04 + 0.24) * radius.
    public static float fmaScale(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    // The colour with its alpha set to a * b + c.
    public static long fadeColor(float a, float b, float c, long color) {
        return ColorValue.withAlpha(a * b + c, color);
    }

    // Moves from by the fraction t of the way to to, then adds base - from: (to - from) * t + base.
    public static double towards(double to, double from, double t, double base) {
        // Example: to 10, from 4, t 0.5, base 4 gives (10 - 4) * 0.5 + 4 = 7.
        return (to - from) * t + base;
    }
}
