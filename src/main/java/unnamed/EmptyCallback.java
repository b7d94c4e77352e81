package unnamed;

/**
 * A stateless CandidateFilter singleton whose onEmpty() does nothing; reuse INSTANCE.
 */
public final class EmptyCallback extends CandidateFilter {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
    @Override
    public final void onEmpty() {
    }
}
