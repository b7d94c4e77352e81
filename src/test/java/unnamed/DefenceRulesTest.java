/*
 * Plays tower-defence games end to end. Each test builds an activity under Robolectric, starts a
 * match from setup JSON through the engine, posts commands to the session, and steps the session
 * recorder frame by frame on a clock the test advances itself. The events of every pumped frame
 * are gathered into one list, so a test can check rejections and sales after the fact. Each
 * command is followed by two frames before the defence state is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.SetupStore;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.game.DefensePlace;
import com.torledex.model.game.DefenseRejected;
import com.torledex.model.game.DefenseSell;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.DefenseTowerSold;
import com.torledex.model.game.DefenseUpgrade;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.input.GameCommandInput;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.Json;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tower defence rules, through the coordinator's own commands on the preset layouts. */
@RunWith(RobolectricTestRunner.class)
public class DefenceRulesTest {
    private SessionController session;
    private GameEngine engine;
    /**
     * The test's own clock in nanoseconds, seeded from elapsed realtime and advanced one 60 Hz
     * frame per step, so frame timing never depends on wall time.
     */
    private long now;
    /**
     * Accumulates the events of every pumped frame across the whole test, so a check can find an
     * event emitted in any earlier frame.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new SessionController(activity);
        // The layouts are presets and nothing is saved here: the engine needs only its setup store.
        engine = new GameEngine(session, null, null, new SetupStore(new File(activity.getFilesDir(), "setups")), null);
        now = SystemClock.elapsedRealtimeNanos();
    }

    /** Starts a defence game from a setup as JSON (the setup screen's fields). */
    private DefenseState start(String setup) throws Exception {
        // The setup JSON holds only the fields a test sets; decoding succeeds without the rest, so
        // GameSetup supplies defaults for them.
        engine.startMatch((GameSetup) Json.Default.decodeFromString(GameSetup.Companion.serializer(), setup), true);
        return pump(2).defense;
    }

    /** Runs the game frames, collecting their events. */
    private GameFrameState pump(int frames) throws Exception {
        for (int i = 0; i < frames; i++) {
            // 16,666,667 ns is one frame at 60 frames a second.
            now += 16_666_667L;
            session.recorder.pumpFrame(now);
            events.addAll(session.recorder.currentSnapshot().game.events);
        }
        return session.recorder.currentSnapshot().game;
    }

    private DefenseState send(GameCommands command) throws Exception {
        session.post(new GameCommandInput(command));
        return pump(2).defense;
    }

    @Test
    public void aPlacementThatWouldBlockEveryPathIsRejected() throws Exception {
        // Canyon: the rocks of column 8 leave rows 14 to 17 open; walls close three of them.
        DefenseState state = start("{\"playMode\":\"DEFENSE\",\"mapId\":\"defense-4\"}");
        // Places walls on rows 14, 15 and 16, leaving row 17 as the only gap. Each wall costs 3
        // here, as the credit check shows: 40 minus 3 × 3 leaves 31.
        for (int row = 14; row < 17; row++) {
            state = send(new DefensePlace(8, row, TowerType.WALL));
        }
        assertEquals(3, state.towers.size());
        // A wall on row 17 would close the last gap. It is refused, so the count stays 3 and no
        // credits are taken.
        state = send(new DefensePlace(8, 17, TowerType.WALL));
        assertEquals(3, state.towers.size());
        assertEquals(40 - 3 * 3, state.credits);
        assertTrue(events.contains(new DefenseRejected("place", "would block every path")));
    }

    @Test
    public void upgradesStopAtTheLastLevelAndSellingRefundsSeventyPercent() throws Exception {
        DefenseState state = start("{\"playMode\":\"DEFENSE\",\"pong\":{\"defense\":{\"startCredits\":100}}}");
        state = send(new DefensePlace(10, 8, TowerType.BLASTER));
        // Upgrade and sell commands address a tower by id, so the placed tower's id is kept.
        int id = ((DefenseTower) state.towers.get(0)).id;
        send(new DefenseUpgrade(id));
        state = send(new DefenseUpgrade(id));
        // Two upgrades give level 3, the last level; the third upgrade below is refused with "max
        // level".
        assertEquals(3, ((DefenseTower) state.towers.get(0)).level);
        state = send(new DefenseUpgrade(id));
        assertTrue(events.contains(new DefenseRejected("upgrade", "max level")));
        // 100 start credits minus 10 for the blaster and 15 and 30 for the two upgrades leaves 45;
        // the refused upgrade costs nothing.
        assertEquals(100 - 10 - 15 - 30, state.credits);
        // 55 spent, 70% back rounded down.
        state = send(new DefenseSell(id));
        // 55 × 0.7 is 38.5, rounded down to 38; 45 + 38 gives the 83 carried in the event and left
        // as the balance.
        assertTrue(events.contains(new DefenseTowerSold(id, 38, 83)));
        assertEquals(83, state.credits);
        assertTrue(state.towers.isEmpty());
    }

    @Test
    public void aWaveCannotBeCalledWhileOneRuns() throws Exception {
        start("{\"playMode\":\"DEFENSE\"}");
        DefenseState state = send(DefenseNextWave.INSTANCE);
        assertTrue(state.waveActive);
        // The second call while the first wave runs is refused, so the wave counter stays at 1.
        state = send(DefenseNextWave.INSTANCE);
        assertEquals(1, state.wave);
        assertTrue(events.contains(new DefenseRejected("nextWave", "wave in progress")));
    }

    @Test
    public void theBaseLosingItsLastLifeEndsTheGame() throws Exception {
        // A base with a single life, so the first enemy that gets through should end the game.
        start("{\"playMode\":\"DEFENSE\",\"pong\":{\"defense\":{\"baseHealth\":1}}}");
        send(DefenseNextWave.INSTANCE);
        GameFrameState frame = pump(1);
        // Steps ten frames at a time, at most 200 times (2,000 frames, about 33 seconds of game
        // time), and stops on the first GAME_OVER frame so the checks below see that frame.
        for (int i = 0; i < 200 && frame.phase != GamePhase2.GAME_OVER; i++) {
            frame = pump(10);
        }
        assertEquals(GamePhase2.GAME_OVER, frame.phase);
        assertEquals(0, frame.defense.baseHealth);
        assertFalse(frame.defense.won);
    }

    @Test
    public void resettingTheModsToEasyGivesEasysValues() throws Exception {
        // The Mods card's 'Reset mods to Easy' on a setup whose mods were changed.
        GameSetup setup = (GameSetup) Json.Default.decodeFromString(GameSetup.Companion.serializer(),
                "{\"playMode\":\"DEFENSE\",\"defenseDifficulty\":\"EASY\",\"pong\":{\"defense\":{\"startCredits\":100,\"enemyHpScale\":2.0}}}");
        // Collects what the action hands to its callback; the first item is the changed setup.
        List<Object> changed = new ArrayList<>();
        new SetupConfigAction(changed::add, setup, setup.pong.defense, 5).invoke();
        DefenseConfig reset = ((GameSetup) changed.get(0)).pong.defense;
        // The reset config equals itself passed through withDifficulty(EASY), so every value the
        // difficulty sets carries Easy's value; startCredits goes from the JSON's 100 to 60.
        assertEquals(SetupEdits.withDifficulty(reset, DefenseDifficulty.EASY), reset);
        assertEquals(60, reset.startCredits);
    }
}
