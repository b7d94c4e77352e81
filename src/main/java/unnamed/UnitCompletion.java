package unnamed;

/**
 * Collector that ignores every value and completes immediately.
 */
public final class UnitCompletion implements ValueCollector {
    public static final UnitCompletion INSTANCE;
    static {
        UnitCompletion unitCompletion = new UnitCompletion();
        INSTANCE = unitCompletion;
    }

    @Override
    public final Object complete(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
