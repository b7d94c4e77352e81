/*
 * Contract for a value source played over nanosecond time; by default it counts as ended once the
 * play time reaches or passes its end time.
 */
package unnamed;

public interface TimedSource {
    default boolean hasReachedEnd(long playTimeNanos) {
        return playTimeNanos >= getEndTime();
    }

    boolean isReady();

    Object getAt(long playTimeNanos);

    long getEndTime();

    ValueSpec getType();

    Object getCurrent();

    ValueVector getSegment(long playTimeNanos);
}
