package unnamed;

import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.record.SessionMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One recorded session directory as read back: its JSON files (null when missing or unreadable),
 * the parsed rows of each journal, the read problems and schema rejections, and the data-line
 * count of each line file.
 */
public final class ReplaySession {
    public final File dir;
    public final SessionMeta meta;
    public final InitialState initialState;
    public final Manifest manifest;
    public final List inputs;
    public final List controllerRows;
    public final List gameInputs;
    public final List gameRows;
    public final List events;
    public final List markers;
    /**
     * The issue lists and the other collections are kept by reference, so whoever fills them after
     * construction changes this session too.
     */
    public final ArrayList parseIssues;
    public final ArrayList schemaIssues;
    /**
     * LinkedHashMap keeps the counts in the order the line files were put in.
     */
    public final LinkedHashMap dataLineCounts;

    public ReplaySession(File dir, SessionMeta meta, InitialState initialState, Manifest manifest, List inputs, List controllerRows, List gameInputs, List gameRows, List events, List markers, ArrayList parseIssues, ArrayList schemaIssues, LinkedHashMap dataLineCounts) {
        this.dir = dir;
        this.meta = meta;
        this.initialState = initialState;
        this.manifest = manifest;
        this.inputs = inputs;
        this.controllerRows = controllerRows;
        this.gameInputs = gameInputs;
        this.gameRows = gameRows;
        this.events = events;
        this.markers = markers;
        this.parseIssues = parseIssues;
        this.schemaIssues = schemaIssues;
        this.dataLineCounts = dataLineCounts;
    }

    /**
     * The directory path exactly as the File was built, not made absolute.
     */
    public final String sessionPath() {
        return this.dir.getPath();
    }
}
