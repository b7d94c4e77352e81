package unnamed;

public interface ErrorListener extends KeyedItem {
    /**
     * May throw any Throwable, so callers must be prepared to propagate or catch it.
     */
    void handleError(Context2 context, Throwable throwable) throws Throwable;
}
