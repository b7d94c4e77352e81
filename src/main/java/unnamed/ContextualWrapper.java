/*
 * Context wrapper that only forwards its source and integer to the base constructor.
 */
package unnamed;

public final class ContextualWrapper extends ContextWrapperBase {

    public ContextualWrapper(WrapperSource base, int i) {
        super(base, i);
    }
}
