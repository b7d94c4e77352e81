/*
 * A keyed item that receives throwables raised within a coroutine context.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public interface ErrorListener extends KeyedItem {
    void handleError(CoroutineContext context, Throwable throwable) throws Throwable;
}
