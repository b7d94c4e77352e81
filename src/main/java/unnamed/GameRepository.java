package unnamed;

import com.torledex.model.game.MapDesign;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;

/**
 * The map creator's maps: one JSON file per saved map id in the directory, plus the read-only
 * presets of MapPresets, which are never written.
 */
public final class GameRepository {
    public static final Companion Companion = new Companion();
    /** Width of the Pong field in field-height units (16:9), the bound map positions are checked in. */
    public static final double FIELD_WIDTH = 1.7777777777777777d;
    public static final List presets = MapPresets.defaultPresets();
    public final File directory;

    public GameRepository(File directory) {
        this.directory = directory;
        // Creates the directory up front; an existing one is left as it is.
        directory.mkdirs();
    }

    /**
     * An exact, case-sensitive match of the id against each preset.
     */
    public static final boolean isPreset(String id) {
        for (Object preset : presets) {
            if (((MapDesign) preset).id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public final File fileFor(String id) {
        return new File(this.directory, id + ".json");
    }

    /** Saved maps by name, ignoring case, then by creation time; unreadable files are skipped. */
    public final List savedMaps() {
        KSerializer serializer = MapDesign.Companion.serializer();
        return CollectionsKt.sortedWith(FileStore.readAll(this.directory, serializer), ComparisonsKt.compareBy(new Function1[]{
                map -> ((MapDesign) map).name.toLowerCase(Locale.ROOT),
                map -> ((MapDesign) map).createdAtWallMs}));
    }

    /** The presets first, then the saved maps: the choices of the map select screen. */
    public final List loadMaps() {
        // A new list, so adding the saved maps never touches presets.
        ArrayList maps = new ArrayList(presets);
        maps.addAll(savedMaps());
        return maps;
    }

    /** A preset or a saved map; null when the id is unknown, unsafe or the file unreadable. */
    public final MapDesign loadMap(String id) {
        // Presets are checked first, so a preset id need not pass the file-name check.
        for (Object preset : presets) {
            if (((MapDesign) preset).id.equals(id)) {
                return (MapDesign) preset;
            }
        }
        if (!FileStore.isSafeFileName(id)) {
            return null;
        }
        return (MapDesign) FileStore.readFile(fileFor(id), MapDesign.Companion.serializer());
    }

    /**
     * Writes the map under its id. Throws IllegalArgumentException, with every problem joined by
     * "; ", for a preset id, an id that is not a safe file name, or a map that fails validation.
     */
    public final void save(MapDesign map) {
        // All problems are collected before anything is thrown, so one message lists all of them.
        ArrayList errors = new ArrayList(map.validate(FIELD_WIDTH));
        if (isPreset(map.id)) {
            errors.add("presets are read-only");
        }
        if (!FileStore.isSafeFileName(map.id)) {
            errors.add("map id must be a file-safe token");
        }
        if (!errors.isEmpty()) {
            // A limit of -1 means the message is never cut short.
            throw new IllegalArgumentException(CollectionsKt.joinToString(errors, "; ", "", "", -1, "...", null));
        }
        // writeAtomic is used so a reader sees either the previous map or the new one.
        FileStore.writeAtomic(fileFor(map.id), JsonHolder.json.encodeToString(MapDesign.Companion.serializer(), map));
    }

    public static final class Companion {
    }
}
