/*
 * Tests the rules under saving and restoring, with every store of the game engine in the
 * activity's files directory. These cover the autosave list's length and order, a corrupt snapshot
 * that must leave the running game in place and post a notice, an unsupported snapshot version
 * refused with its message, and FileStore's file-name check. Save entries come from a helper that
 * uses the session's current configs and frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.model.schema.SnapshotEnvelope;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules under saving and restoring: the autosave list, broken or unsupported snapshots, file names. */
@RunWith(RobolectricTestRunner.class)
public class SaveRulesTest {
    private SessionController session;
    private GameEngine engine;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new SessionController(activity);
        File dir = activity.getFilesDir();
        engine = new GameEngine(session, new GameRepository(new File(dir, "maps")), new SaveBookStore(new File(dir, "saves")),
                new SetupStore(new File(dir, "setups")), new SessionStore(new File(dir, "runs")));
    }

    private SaveEntry entry(String runId, SnapshotEnvelope snapshot) {
        // runId also serves as the entry's text; the snapshot may be null when only the list rules
        // are under test.
        return new SaveEntry(runId, PlayMode.SOLO, new GameSetup(PlayMode.SOLO), false, session.config.pong, session.config.bridge, snapshot,
                session.recorder.currentFrame, runId, 0L, 1);
    }

    @Test
    public void autosavesKeepTheLastThreeDifferentGames() {
        SaveRepository repository = new SaveRepository(engine.saveBooks);
        // Saves a, b, c, b, d in turn. The list grows newest first to [c, b, a], the repeated b
        // moves to the front as [b, c, a] rather than appearing twice, and d makes [d, b, c, a],
        // cut to three.
        for (String run : new String[] {"a", "b", "c", "b", "d"}) {
            new TaskRunner(repository, entry(run, null), 8).run();
        }
        List<String> runs = new ArrayList<>();
        for (Object saved : engine.readSaveBook(PlayMode.SOLO).auto) {
            runs.add(((SaveEntry) saved).runId);
        }
        assertEquals(Arrays.asList("d", "b", "c"), runs);
    }

    @Test
    public void aCorruptSaveIsReportedAndNotRestored() throws Exception {
        engine.startMatch(new GameSetup(PlayMode.SOLO), true);
        long now = SystemClock.elapsedRealtimeNanos();
        // Runs 30 frames so the match has state to snapshot.
        for (int i = 0; i < 30; i++) {
            session.recorder.pumpFrame(now += 16_666_667L);
        }
        SnapshotEnvelope good = session.recorder.gameHolder.snapshotState();
        // Keeps the version and kind but cuts the content in half, so only decoding the content
        // can fail.
        SnapshotEnvelope corrupt = new SnapshotEnvelope(good.version, good.kind, good.content.substring(0, good.content.length() / 2));
        // Writes the corrupt entry into the first of five slots of the solo book, with the other
        // four empty.
        engine.saveBooks.saveBook(PlayMode.SOLO, (Function1) book -> SaveBookData.copy((SaveBookData) book, null,
                Arrays.asList(entry("saved", corrupt), null, null, null, null), 5));
        // Kept to check that the failed restore leaves this same game running.
        Object running = session.recorder.gameHolder.target;
        // Restores slot 0 of the book read back from the store, the slot that holds the corrupt
        // entry.
        new RestoreSavedGame(engine.readSaveBook(PlayMode.SOLO), engine, PlayMode.SOLO, null, null,
                SnapshotStateKt.mutableStateOf(new SaveSlotRef(0, false), SnapshotStateKt.structuralEqualityPolicy()), new SnapshotStateList(),
                SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), SnapshotIntStateKt.mutableIntStateOf(0),
                SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy())).invoke();
        // Steps a frame so the restore's outcome shows in the snapshot checked below.
        session.recorder.pumpFrame(now + 16_666_667L);
        assertSame(running, session.recorder.gameHolder.target);
        String notice = (String) CollectionsKt.last(session.recorder.currentSnapshot().messages);
        // The latest session message must name the decode failure; it is also the assertion
        // message, so a failure shows it.
        assertTrue(notice, notice.contains("game snapshot content is not decodable"));
    }

    @Test
    public void anUnsupportedSnapshotVersionIsRefusedWithItsMessage() {
        SnapshotEnvelope good = session.recorder.gameHolder.snapshotState();
        // Only the version, 7, differs from a valid envelope, so any refusal comes from the
        // version check.
        SwitchLambda restore = new SwitchLambda(new SnapshotEnvelope(7, good.kind, good.content), session.config.pong, 6);
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> restore.invoke(session.recorder));
        assertEquals("unsupported game snapshot version 7", refused.getMessage());
    }

    @Test
    public void badFileNamesAreRefused() {
        assertTrue(FileStore.isSafeFileName("solo-1.json"));
        // Refuses a parent-directory step, a path separator, "..", the empty name and a
        // 65-character name, while "solo-1.json" above passes.
        for (String name : new String[] {"../prefs.json", "maps/a", "..", "", "x".repeat(65)}) {
            assertFalse(name, FileStore.isSafeFileName(name));
        }
    }
}
