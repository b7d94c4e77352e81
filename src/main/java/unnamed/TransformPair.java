/*
 * Adapts two functions to eh1: f sends its argument through mapper, and k hands target and packet
 * to combiner and returns its result.
 */
package unnamed;

public final class TransformPair implements eh1 {
    public final ha0 combiner;
    public final da0 mapper;

    public TransformPair(ha0 combiner, da0 mapper) {
        this.combiner = combiner;
        this.mapper = mapper;
    }

    @Override
    public final Object f(Object timelineStep) {
        return this.mapper.i(timelineStep);
    }

    @Override
    public final Object k(jg1 target, Object packet) {
        return this.combiner.g(target, packet);
    }
}
