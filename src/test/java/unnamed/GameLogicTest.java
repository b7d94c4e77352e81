package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.game.DefensePlace;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.GameCommandInput;
import java.io.File;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLogicTest {
    private SessionController session;
    private GameEngine engine;
    private long now;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = activity.getFilesDir();
        session = new SessionController(activity);
        engine = new GameEngine(session, new GameRepository(new File(dir, "maps")), new SaveBookStore(new File(dir, "saves")),
                new SetupStore(new File(dir, "setups")), new SessionStore(new File(dir, "sessions")));
        now = SystemClock.elapsedRealtimeNanos();
    }

    private GameFrameState pump(int frames) throws Exception {
        for (int i = 0; i < frames; i++) {
            now += 16_666_667L;
            session.recorder.pumpFrame(now);
        }
        return session.recorder.currentSnapshot().game;
    }

    @Test
    public void defenceGamePlacesATowerAndRunsAWave() throws Exception {
        engine.startMatch(new GameSetup(PlayMode.DEFENSE), true);
        DefenseState start = pump(2).defense;
        session.post(new GameCommandInput(new DefensePlace(0, 0, TowerType.BLASTER)));
        DefenseState placed = pump(2).defense;
        assertEquals(1, placed.towers.size());
        assertTrue(placed.credits < start.credits);
        session.post(new GameCommandInput(DefenseNextWave.INSTANCE));
        DefenseState wave = pump(120).defense;
        assertEquals(1, wave.wave);
        assertTrue(wave.waveActive || wave.kills > 0 || !wave.enemies.isEmpty());
    }
}
