package unnamed;

/**
 * Inbound settings of a connection: the longest line accepted and how often a blocked read wakes
 * up to check the idle timeout.
 */
public final class NetQueue {
    /**
     * The limit on one inbound line, in bytes.
     */
    public final int maxLineBytes;
    public final int pollMillis;

    public NetQueue(int maxLineBytes, int pollMillis) {
        this.maxLineBytes = maxLineBytes;
        this.pollMillis = pollMillis;
    }

    /** One MiB per line (a frame with a full tower-defence board stays well below), 100 ms polls. */
    public NetQueue() {
        // 1 << 20 = 1,048,576 bytes.
        this(1 << 20, 100);
    }
}
