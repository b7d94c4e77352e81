/*
 * Wraps an Android PathMeasure so that a stretch of the measured path is copied into a
 * PathBuilder's path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void getSegment(float f, float f2, PathBuilder dstPath) {
        // true makes the copied segment begin with a moveTo at its start point.
        this.pathMeasure.getSegment(f, f2, dstPath.path, true);
    }
}
