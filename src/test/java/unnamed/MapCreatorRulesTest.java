/*
 * Exercises the map designer's static helpers against a GameRepository in a temporary folder. The
 * editor's state is held in Compose snapshot state: an undo history list, the current design, the
 * saved-maps list, a dirty flag and a status line. Tests load presets, run editor commands and
 * saves, then check the status text, the design and the files written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.torledex.model.game.MapDesign;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map creator's rules: undo, read-only presets, and the map name. */
@RunWith(RobolectricTestRunner.class)
public class MapCreatorRulesTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameRepository repo;
    /**
     * Undo history: loading and clearing each push the design they replace, and each undo pops one
     * until the list is empty.
     */
    private final SnapshotStateList history = new SnapshotStateList();
    /**
     * Starts from a new design, which the undo test expects to get back as the very same instance.
     */
    private final MutableState design = SnapshotStateKt.mutableStateOf(MapDesigner.newDesign(), SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState saved = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState dirty = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState status = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    @Before
    public void setUp() throws Exception {
        repo = new GameRepository(folder.newFolder("maps"));
    }

    private MapDesign preset(String id) {
        return repo.loadMap(id);
    }

    private void save(boolean asCopy) {
        MapDesigner.saveDesign(repo, design, saved, dirty, status, asCopy);
    }

    @Test
    public void undoRestoresTheDesignBeforeEachChange() {
        MapDesign fresh = (MapDesign) design.getValue();
        MapDesign gauntlet = preset("preset-gauntlet");
        MapDesigner.loadDesign(repo, history, design, dirty, status, gauntlet);
        // Built from design, history and status, this EditorCommand clears the obstacles and
        // reports "Cleared".
        new EditorCommand(design, history, status).invoke();
        assertEquals("Cleared", status.getValue());
        assertEquals(0, ((MapDesign) design.getValue()).obstacles.size());

        // Built with history before design, this EditorCommand undoes. The first undo returns from
        // the cleared design to the gauntlet, and the second returns to the fresh design that was
        // there before the load.
        new EditorCommand(history, design, status, 9).invoke();
        // assertSame: undo restores the exact earlier instance, not an equal copy.
        assertSame(gauntlet, design.getValue());
        assertEquals("Undone", status.getValue());
        new EditorCommand(history, design, status, 9).invoke();
        assertSame(fresh, design.getValue());
        assertEquals(0, history.size());
    }

    @Test
    public void savingAPresetStoresACopyAndLeavesThePreset() {
        MapDesign gauntlet = preset("preset-gauntlet");
        MapDesigner.loadDesign(repo, history, design, dirty, status, gauntlet);
        assertEquals("Loaded \"Gauntlet\" (preset, read-only: Save makes a copy)", status.getValue());
        // Saving a preset without asking for a copy still writes a copy under a new id.
        save(false);

        assertEquals("Presets are read-only; saved a copy as \"Gauntlet\"", status.getValue());
        MapDesign copy = (MapDesign) design.getValue();
        assertNotEquals(gauntlet.id, copy.id);
        assertEquals(gauntlet.obstacles, copy.obstacles);
        List maps = repo.savedMaps();
        assertEquals(List.of(copy), maps);
        assertEquals(maps, saved.getValue());
        // The preset still loads unchanged, and no file exists under its id, so the save never
        // wrote to the preset.
        assertEquals(gauntlet, preset("preset-gauntlet"));
        assertFalse(repo.fileFor("preset-gauntlet").exists());
    }

    @Test
    public void anEmptyNameIsRefusedByTheStoreAndSavedAsUntitledByTheDesigner() {
        // A new design whose name is the empty string.
        MapDesign unnamed = MapDesign.copy(MapDesigner.newDesign(), null, "", null, null, null, 0L, 509);
        try {
            // The store refuses a blank name with IllegalArgumentException and, as checked next,
            // writes no file.
            repo.save(unnamed);
            throw new AssertionError("saved a map without a name");
        } catch (IllegalArgumentException refused) {
            assertEquals("map name must not be blank", refused.getMessage());
        }
        assertFalse(repo.fileFor(unnamed.id).exists());

        design.setValue(unnamed);
        // The designer, unlike the store, saves the blank-named design as "Untitled" and keeps its
        // id.
        save(false);
        assertEquals("Saved \"Untitled\"", status.getValue());
        assertEquals("Untitled", ((MapDesign) repo.savedMaps().get(0)).name);
        assertEquals(unnamed.id, ((MapDesign) repo.savedMaps().get(0)).id);
    }
}
