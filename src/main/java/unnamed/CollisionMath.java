package unnamed;

/**
 * Swept-circle tests against axis-aligned boxes. Positions and velocities are of the ball centre
 * relative to the box centre; halfWidth and halfHeight are the box half extents.
 */
public abstract class CollisionMath {

    /**
     * Time in [0, maxTime] at which a ball of the given radius first touches the box, or null when
     * it does not within maxTime. A ball already touching the box gives 0 while it moves toward
     * the box centre and null while it moves away.
     */
    public static Double sweepTime(double x, double y, double vx, double vy, double halfWidth, double halfHeight, double radius, double maxTime) {
        // The ball centre is tested against the box grown by the radius on each side (slab
        // method).
        double ex = halfWidth + radius;
        double ey = halfHeight + radius;
        if (touches(x, y, halfWidth, halfHeight, radius)) {
            // A negative dot product of position and velocity means the ball is moving toward the
            // box centre.
            return x * vx + y * vy < 0.0d ? Double.valueOf(0.0d) : null;
        }
        double enter = Double.NEGATIVE_INFINITY;
        double exit = Double.POSITIVE_INFINITY;
        // With no motion on an axis, the ball is either always inside that slab or never. This
        // branch also avoids dividing by zero.
        if (vx == 0.0d) {
            if (Math.abs(x) > ex) {
                return null;
            }
        } else {
            double t1 = (-ex - x) / vx;
            double t2 = (ex - x) / vx;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (vy == 0.0d) {
            if (Math.abs(y) > ey) {
                return null;
            }
        } else {
            double t1 = (-ey - y) / vy;
            double t2 = (ey - y) / vy;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // The slabs do not overlap, the overlap lies wholly in the past, or it starts after
        // maxTime.
        if (enter > exit || exit < 0.0d || enter > maxTime) {
            return null;
        }
        double t = Math.max(0.0d, enter);
        double hx = x + vx * t;
        double hy = y + vy * t;
        // The entry point lies within a real face span on at least one axis, so this is a face hit
        // and not a corner.
        if (Math.abs(hx) <= halfWidth || Math.abs(hy) <= halfHeight) {
            return Double.valueOf(t);
        }
        // Entered the expanded box in a corner square: the ball can only meet the rounded corner.
        double cx = x - Math.copySign(halfWidth, hx);
        double cy = y - Math.copySign(halfHeight, hy);
        double a = vx * vx + vy * vy;
        double b = cx * vx + cy * vy;
        double c = cx * cx + cy * cy - radius * radius;
        // This solves a t² + 2b t + c = 0 with half-b, and the smaller root is first contact. For
        // example, a start of (1, 0) from the corner, velocity (-1, 0) and radius 0.5 give a=1,
        // b=-1, c=0.75, disc 0.25 and hit 0.5.
        double disc = b * b - a * c;
        if (a == 0.0d || disc < 0.0d) {
            return null;
        }
        double hit = (-b - Math.sqrt(disc)) / a;
        if (hit < 0.0d || hit > maxTime) {
            return null;
        }
        return Double.valueOf(hit);
    }

    /**
     * Outward unit normal of the box surface nearest the point: a face normal, or the direction
     * from the nearest corner when the point lies beyond both extents.
     */
    public static double[] surfaceNormal(double x, double y, double halfWidth, double halfHeight) {
        double ox = Math.abs(x) - halfWidth;
        double oy = Math.abs(y) - halfHeight;
        if (ox > 0.0d && oy > 0.0d) {
            double length = Math.sqrt(ox * ox + oy * oy);
            return new double[]{Math.copySign(ox / length, x), Math.copySign(oy / length, y)};
        }
        // Inside both extents or on a face, the larger overshoot picks the face, and a tie goes to
        // x. A coordinate of exactly 0 gives +1.
        if (ox >= oy) {
            return new double[]{x < 0.0d ? -1.0d : 1.0d, 0.0d};
        }
        return new double[]{0.0d, y < 0.0d ? -1.0d : 1.0d};
    }

    private static boolean touches(double x, double y, double halfWidth, double halfHeight, double radius) {
        double dx = Math.max(0.0d, Math.abs(x) - halfWidth);
        double dy = Math.max(0.0d, Math.abs(y) - halfHeight);
        // The test is strict, so a ball exactly grazing the box does not count as touching.
        return dx * dx + dy * dy < radius * radius;
    }
}
