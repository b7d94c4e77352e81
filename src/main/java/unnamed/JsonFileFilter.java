package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the .json files of a store directory.
 */
public final class JsonFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Case-sensitive: NAME.JSON is rejected, while a directory named x.json is accepted.
        return file.getName().endsWith(".json");
    }
}
