/*
 * Stateless FlowCollector singleton that discards every emitted value and returns Unit.INSTANCE at
 * once, without suspending.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCompletion implements FlowCollector {
    public static final UnitCompletion INSTANCE;
    static {
        UnitCompletion unitCompletion = new UnitCompletion();
        INSTANCE = unitCompletion;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
