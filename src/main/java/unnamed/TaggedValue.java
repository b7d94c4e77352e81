package unnamed;

/**
 * Holds a value together with its source and an int tag; tag and value stay mutable, source is
 * fixed.
 */
public final class TaggedValue {
    public final ValueSource source;
    public int tag;
    public Object value;
    public TaggedValue(ValueSource source, int tag, Object value) {
        this.source = source;
        this.tag = tag;
        this.value = value;
    }
}
