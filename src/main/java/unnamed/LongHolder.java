package unnamed;

/**
 * Immutable holder of one long value.
 */
public final class LongHolder implements ValueSource
{
    public final long value;

    public LongHolder(final long value) {
        this.value = value;
        
    }
}
