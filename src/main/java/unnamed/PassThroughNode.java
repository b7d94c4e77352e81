/*
 * Holds a child and a visibility flag; mapValue ignores its argument and returns this node.
 */
package unnamed;

public final class PassThroughNode extends jw0 implements ValueMapper {
    public ChildNode child;
    public boolean visible;

    @Override
    public final Object mapValue(Object arg) {
        return this;
    }
}
