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
import com.torledex.bridge.net.Hello;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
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

    @Test
    public void hostAndClientCompleteTheHandshakeOnLoopback() throws Exception {
        LanManager host = new LanManager(session.activity, session, engine);
        host.start(null);
        try {
            int port = host.hostServer.port;
            assertTrue(port > 0);
            LanManager joiner = new LanManager(session.activity, session, engine);
            CountDownLatch welcomed = new CountDownLatch(1);
            Ref.BooleanRef isSet = new Ref.BooleanRef();
            GameSession link = new GameSession(isSet, joiner, "127.0.0.1", port, () -> {
                welcomed.countDown();
                return Unit.INSTANCE;
            }, reason -> Unit.INSTANCE, new GameLoopController());
            NetClient client = new NetClient("127.0.0.1", port, new Hello(1, "Guest", 0xFF00FF00L, 0xFF0000FFL, "CLASSIC"), link);
            joiner.join(client);
            assertTrue(welcomed.await(10, TimeUnit.SECONDS));
            assertTrue(isSet.element);
            client.close();
        } finally {
            host.stop();
        }
    }
}
