/*
 * Contract for a seekable playback. isAvailable defaults to true, and seekTo returns two frame
 * states together with a Double.
 */
package unnamed;

import com.torledex.model.game.GameFrameState;

import kotlin.Triple;

public interface PlaybackControl {

    default boolean isAvailable() {
        return true;
    }

    boolean isPlaying();

    void restart();

    Triple<GameFrameState, GameFrameState, Double> seekTo(long j);

    void start();

    void pause();
}
