package unnamed;

import java.util.Map;

/**
 * The content accessors default to null. Implementers must supply bindings, invalidate, rows and
 * columns.
 */
public interface MeasureResult {
    default Function2 getLeadingContent() { return null; }
    default Converter getHeaderContent() { return null; }
    default Converter getFooterContent() { return null; }
    public abstract Map getBindings();
    public abstract void invalidate();

    public abstract int getRows();
    public abstract int getColumns();
}
