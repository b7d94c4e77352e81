/*
 * Shared base for the engine tests. Before each test it builds an activity under Robolectric, a
 * session controller on it, and a game engine whose map, save, setup and run stores each get their
 * own folder under the activity's files directory. Subclasses then drive the match with pump,
 * which owns the test clock.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.model.game.GameFrameState;
import java.io.File;
import org.junit.Before;
import org.robolectric.Robolectric;

/** The session and match controller as the app builds them, stepped frame by frame on the test's clock. */
abstract class EngineHarness {
    protected SessionController session;
    protected GameEngine engine;
    protected long now;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = activity.getFilesDir();
        session = new SessionController(activity);
        engine = new GameEngine(session, new GameRepository(new File(dir, "maps")), new SaveBookStore(new File(dir, "saves")),
                new SetupStore(new File(dir, "setups")), new SessionStore(new File(dir, "runs")));
        now = SystemClock.elapsedRealtimeNanos();
    }

    /** One tick a frame. */
    protected GameFrameState pump(int frames) throws Exception {
        for (int i = 0; i < frames; i++) {
            // Advances the clock by one 60 Hz frame before each step.
            now += 16_666_667L;
            session.recorder.pumpFrame(now);
        }
        return session.recorder.currentSnapshot().game;
    }
}
