package unnamed;

import android.os.SystemClock;

import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Pause;
import com.torledex.model.game.Restart;
import com.torledex.model.game.Resume;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.ResumeAfterRecovery;

import kotlin.Triple;

/**
 * The game screen's endpoint when this phone runs the match itself (solo, defence, host): frames
 * come from the local coordinator, and the controls post game commands, in the same roles as
 * GameLoopController's for a joined game.
 */
public final class LocalEndpoint implements PlaybackControl {
    public final SessionController session;

    public LocalEndpoint(SessionController session) {
        this.session = session;
    }

    @Override
    public final void start() {
        // As the host does for a joiner's Resume: once tracking is stable again, recovery is ended first.
        if (this.session.recorder.currentSnapshot().recovery == RecoveryState.STABLE) {
            this.session.post(ResumeAfterRecovery.INSTANCE);
        }
        this.session.post(new GameCommandInput(Resume.INSTANCE));
    }

    @Override
    public final void restart() {
        // The restart carries a timestamp from the same elapsed-realtime clock that seekTo
        // measures against.
        this.session.post(new GameCommandInput(new Restart(SystemClock.elapsedRealtimeNanos())));
    }

    @Override
    public final void pause() {
        this.session.post(new GameCommandInput(Pause.INSTANCE));
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    /**
     * The last two ticks and how far the elapsed-realtime clock has moved past the newer one, as a
     * fraction of the tick period clamped to [0, 1].
     */
    @Override
    public final Triple<GameFrameState, GameFrameState, Double> seekTo(long nowNs) {
        CoordinatorView view = this.session.recorder.currentSnapshot();
        // Flooring the period at 1 ns keeps the division finite when the view reports a zero or
        // negative period.
        long period = Math.max(1L, view.tickPeriodNs);
        // With a 16,000,000 ns period, 8,000,000 ns past the last tick gives 0.5; 20,000,000 ns
        // clamps to 1.0, and a time before the tick gives 0.
        double t = Math.min(1.0d, Math.max(0.0d, (nowNs - view.lastTickWallNs) / ((double) period)));
        return new Triple<>(view.previousGame, view.game, t);
    }
}
