/*
 * Passes a two-argument block to FunctionBase and adds no behavior.
 */
package unnamed;

public final class FunctionWrapper extends FunctionBase {
    public FunctionWrapper(Function2 block) {
        super(block);
    }
}
