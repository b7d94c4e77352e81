package unnamed;

/**
 * A converter that maps one raw value to another.
 */
public interface ValueMapper extends Converter {
    Object mapValue(Object rawValue);
}
