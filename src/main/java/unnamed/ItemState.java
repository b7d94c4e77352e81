/*
 * Plain mutable holder of a value, content function, composition handle, scope, state and three
 * flags.
 */
package unnamed;

public final class ItemState {
    public Object value;
    public Function2 content;
    public CompositionHandle composition;
    public boolean hasValue;
    public boolean reused;
    public NodeScope scope;
    public q51 state;
    public boolean detached;
}
