package unnamed;

public interface TripleEvaluator {

    // Samples at the point given by the total duration of the three vectors.
    default MotionVector sampleAtEnd(MotionVector first, MotionVector second, MotionVector third) {
        return sampleAt(durationNanos(first, second, third), first, second, third);
    }

    boolean isUnbounded();

    long durationNanos(MotionVector p0, MotionVector p1, MotionVector p2);

    MotionVector sampleAt(long p0, MotionVector p1, MotionVector p2, MotionVector p3);

    MotionVector evaluateAt(long p0, MotionVector p1, MotionVector p2, MotionVector p3);
}
