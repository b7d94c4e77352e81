/*
 * A ResumableBase that reports its fixed layer value as count for IndexedSource.
 */
package unnamed;

public abstract class TypedNode extends ResumableBase implements IndexedSource {
    public final int layer;

    public TypedNode(int layer, tr continuation) {
        super(continuation);
        this.layer = layer;
    }

    @Override
    public final int count() {
        return this.layer;
    }

    @Override
    public final String toString() {
        // Without a completion the node prints through LambdaStrings.render; with one, it keeps
        // the superclass text.
        if (this.completion == null) {
            td1.a.getClass();
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}
