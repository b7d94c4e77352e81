package unnamed;

import java.util.ArrayList;

/**
 * The files a closed session directory must hold besides manifest.json: meta.json and
 * initial-state.json, written at once, then one file per EventKind.
 */
public final class RequiredFiles {
    public static final ArrayList names;

    static {
        ArrayList list = new ArrayList();
        list.add("meta.json");
        list.add("initial-state.json");
        // The order follows EventKind.ENTRIES, so a new kind adds its file to the required set.
        for (EventKind kind : EventKind.ENTRIES) {
            list.add(kind.fileName);
        }
        names = list;
    }
}
