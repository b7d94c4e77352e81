/*
 * A Condition whose evaluate() returns false on every call and holds no state.
 */
package unnamed;

public final class AlwaysFalseCondition implements Condition {
    @Override
    public final boolean evaluate() {
        return false;
    }
}
