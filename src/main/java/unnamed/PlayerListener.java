package unnamed;

/**
 * Player event callbacks. Each frame arrives with its latency in milliseconds.
 */
public interface PlayerListener {
    void onFrame(GameFrame frame, long latencyMillis);

    void onReset();

    void onMessage(String text);

    void onError(IllegalArgumentException e);
}
