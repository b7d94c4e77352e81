/*
 * A coroutine context type that exposes the key under which it is stored.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Key;

public interface KeyedItem extends CoroutineContext {
    Key getKey();
}
