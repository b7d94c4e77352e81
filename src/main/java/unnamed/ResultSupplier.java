package unnamed;

/**
 * A function with no arguments that returns a value.
 */
public interface ResultSupplier extends FunctionMarker {
    Object provide();
}
