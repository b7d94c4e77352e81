/*
 * Coroutine base that hands each throwable, with its context, to BundleUtils.handleException and
 * returns true.
 */
package unnamed;

public class ThrowableHandler extends CoroutineBase {
    @Override
    public final boolean onThrowable(Throwable e) {
        BundleUtils.handleException(this.context, e);
        return true;
    }

    public ThrowableHandler(Context2 context, boolean isThrowable) {
        super(context, isThrowable);
    }
}
