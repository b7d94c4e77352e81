package unnamed;

public abstract class FlowConcurrency {
    public static final int ZERO;

    static {
        ZERO = 0;
        CandidateFilter.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
