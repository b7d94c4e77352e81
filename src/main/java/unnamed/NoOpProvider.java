/*
 * Ignores its spec and builds a new bl1 with 11 on each call. All instances are equal and share
 * hash 0.
 */
package unnamed;

public final class NoOpProvider implements EvaluatorFactory {
    @Override
    public final TripleEvaluator create(ConverterPair spec) {
        return new bl1(11);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoOpProvider;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
