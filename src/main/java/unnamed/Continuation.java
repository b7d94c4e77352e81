/*
 * Exposes a coroutine context through getValue and accepts any object through setValue.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext getValue();

    void setValue(Object obj);
}
