/*
 * Delegate wrapper that holds a Converter filter. When it wraps another UnwrappingDelegate, it
 * stores that one's inner delegate, so the stored delegate is never itself an UnwrappingDelegate.
 */
package unnamed;

public final class UnwrappingDelegate implements Delegate {
    public final Converter filter;
    public final Delegate delegate;

    public UnwrappingDelegate(Delegate delegate, Converter filter) {
        this.filter = filter;
        this.delegate = delegate instanceof UnwrappingDelegate ?
                ((UnwrappingDelegate) delegate).delegate : delegate;
    }
}
