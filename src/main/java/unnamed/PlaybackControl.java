package unnamed;

public interface PlaybackControl {

    /**
     * Implementations are treated as available unless they override this.
     */
    default boolean isAvailable() {
        return true;
    }

    boolean isPlaying();

    void pause();

    SeekResult seekTo(long j);

    void start();

    void stop();
}
