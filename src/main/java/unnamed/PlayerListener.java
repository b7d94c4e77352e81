package unnamed;

/**
 * Connection event callbacks. Each message arrives with the local clock reading, in nanoseconds,
 * at which its line was read.
 */
public interface PlayerListener {
    void onMessage(NetMessage message, long receivedAtNanos);

    void onTimeout();

    void onClose(String reason);

    void onBadMessage(IllegalArgumentException e);
}
