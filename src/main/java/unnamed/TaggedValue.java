/*
 * Mutable holder pairing a Compose State with an int tag and a value.
 */
package unnamed;
import androidx.compose.runtime.State;

public final class TaggedValue {
    public final State source;
    public int tag;
    public Object value;
    public TaggedValue(State source, int tag, Object value) {
        this.source = source;
        this.tag = tag;
        this.value = value;
    }
}
