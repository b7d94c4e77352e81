package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Outbound settings of a connection: the clock its writer paces frames and pings by, and whether
 * it sends a Ping every second (which also keeps the peer's idle timeout from firing).
 */
public final class NetBudget {
    /** Monotonic nanoseconds, ping on. */
    public static final NetBudget DEFAULT = new NetBudget((Function0<Long>) System::nanoTime, true);

    /**
     * A raw Function0. Nothing here checks that it returns Long nanoseconds; DEFAULT uses
     * System.nanoTime.
     */
    public final Function0 clock;
    public final boolean pingEnabled;

    public NetBudget(Function0 clock, boolean pingEnabled) {
        this.clock = clock;
        this.pingEnabled = pingEnabled;
    }
}
