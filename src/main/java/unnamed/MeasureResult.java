/*
 * Contract for a grid measure result: a bindings map, row and column counts, and invalidate, plus
 * three optional content callbacks that default to null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public interface MeasureResult {
    default Function2 getLeadingContent() { return null; }
    default Function1 getHeaderContent() { return null; }
    default Function1 getFooterContent() { return null; }
    public abstract Map getBindings();
    public abstract void invalidate();

    public abstract int getRows();
    public abstract int getColumns();
}
