/*
 * Reads the pool size once from the system property kotlinx.serialization.json.pool.size, using
 * 2097152 when the property is absent, is not an integer, or its lookup throws.
 */
package unnamed;
import kotlin.Result;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {

    public static final int poolSize;

    static {
        Object result;
        try {
            String prop = System.getProperty("kotlinx.serialization.json.pool.size");
            if (prop != null) {
                // toIntOrNull gives null for text such as "2MB", which also falls through to the
                // default.
                result = StringsKt.toIntOrNull(prop);
            } else {
                result = null;
            }
        } catch (Throwable t) {
            result = new Result.Failure(t);
        }
        // A failed lookup falls back to the default size.
        if (result instanceof Result.Failure) {
            result = null;
        }
        Integer finalInt = (Integer) result;
        poolSize = (finalInt != null) ? finalInt.intValue() : 2097152;
    }
}
