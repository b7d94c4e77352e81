/*
 * Records short single-player matches through the session, checks each session folder with the
 * validation task, and checks that pruning removes old sessions but keeps a pinned one. The
 * recording's files are finished in the background, so record polls for the manifest before it
 * returns, and the pruning test polls the session list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.RecordingConfig;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recorded match's session folder as ReplayValidator reads it, and the pruning of old sessions. */
@RunWith(RobolectricTestRunner.class)
public class SessionRecordingTest extends EngineHarness {
    /** Records a short single-player match with the given recording config; returns its closed folder. */
    private File record(RecordingConfig recording) throws Exception {
        ConfigSet configs = session.config;
        // Swaps in only the recording config and keeps the other three.
        session.applyConfig(new ConfigSet(configs.controller, configs.bridge, configs.pong, recording));
        engine.startMatch(new GameSetup(PlayMode.SOLO), true);
        pump(2);
        // Acquisition starts once the match runs and lasts 120 frames; the folder is read from the
        // metadata source's recorder before stopping.
        session.startAcquisition();
        pump(120);
        File folder = session.metadataSource.recorder.get().dir;
        session.stopAcquisition("test done");
        pump(2);
        // Polls up to 100 × 50 ms, five seconds, for manifest.json, which marks the folder as
        // closed.
        for (int i = 0; i < 100 && !new File(folder, "manifest.json").isFile(); i++) {
            Thread.sleep(50);
        }
        return folder;
    }

    private File record() throws Exception {
        return record(RecordingConfig.copy(session.config.recording, true, null, 0, 0, 0, false, ~2));
    }

    private String validate(File folder) throws Exception {
        SessionDirInfo info = new SessionDirInfo(folder.getName(), folder, true, false, false);
        // Runs the validation task's body directly on this thread and returns its one-line
        // summary.
        return (String) new SessionTask(session, info, null, 0).invokeSuspend(Unit.INSTANCE);
    }

    private static int lines(File folder, String name) throws Exception {
        return Files.readAllLines(new File(folder, name).toPath()).size();
    }

    @Test
    public void shortRecordedSessionValidatesAsEligible() throws Exception {
        File folder = record();
        // Every line of the two .jsonl files counts, while the two .csv files lose one line each,
        // a header row.
        String expected = "FINAL; eligible=true; inputs=" + lines(folder, "inputs.jsonl") + " ticks=" + (lines(folder, "game.csv") - 1)
                + " ctrl=" + (lines(folder, "controller.csv") - 1) + " markers=" + lines(folder, "markers.jsonl");
        assertEquals(expected, validate(folder));
        // Also requires more than 100 input lines and ticks, so the summary was matched against
        // real data.
        assertTrue(expected, lines(folder, "inputs.jsonl") > 100 && lines(folder, "game.csv") > 100);
    }

    @Test
    public void oneChangedInputLineIsAHashMismatch() throws Exception {
        File folder = record();
        File inputs = new File(folder, "inputs.jsonl");
        List<String> lines = Files.readAllLines(inputs.toPath());
        // Adds one space after a key's colon on the fourth line: the JSON keeps its meaning but
        // its bytes change, so the file's hash no longer matches.
        lines.set(3, lines.get(3).replace("\"sourceSequence\":", "\"sourceSequence\": "));
        Files.write(inputs.toPath(), lines);
        String summary = validate(folder);
        assertTrue(summary, summary.startsWith("FINAL; eligible=false;") && summary.contains("inputs.jsonl hash mismatch"));
    }

    @Test
    public void aMissingManifestMakesTheSessionIneligible() throws Exception {
        File folder = record();
        assertTrue(new File(folder, "manifest.json").delete());
        String summary = validate(folder);
        assertTrue(summary, summary.startsWith("NO MANIFEST; eligible=false;") && summary.contains("no manifest (partial by default)"));
    }

    @Test
    public void aPinnedSessionSurvivesPruning() throws Exception {
        RecordingConfig keepOne = RecordingConfig.copy(session.config.recording, true, null, 0, 1, 0, false, ~(2 | 32));
        File pinned = record(keepOne);
        // The Sessions screen's Pin.
        assertTrue(new File(pinned, ".pinned").createNewFile());
        record(keepOne);
        record(keepOne);
        // Two unpinned sessions and one kept: the older unpinned one goes.
        List<SessionDirInfo> left = session.metadataSource.entries();
        for (int i = 0; i < 50 && left.size() > 2; i++) {
            Thread.sleep(50);
            left = session.metadataSource.entries();
        }
        assertEquals(2, left.size());
        // The pinned folder is one of the two entries left.
        assertTrue(pinned.isDirectory());
    }
}
