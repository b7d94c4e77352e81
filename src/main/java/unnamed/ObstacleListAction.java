package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The map designer's map list: a "New" button, then a chip per preset, then a chip per saved map.
 * A chip loads its map; the current design's chip is selected, a preset's only while the design is
 * not among the saved maps.
 */
public final class ObstacleListAction implements Function1 {
    public final List presets;
    public final boolean isSaved;
    public final MutableState design;
    public final GameRepository repo;
    public final SnapshotStateList history;
    public final MutableState dirty;
    public final MutableState status;
    public final MutableState saved;

    public ObstacleListAction(List presets, boolean isSaved, MutableState design, GameRepository repo, SnapshotStateList history,
            MutableState dirty, MutableState status, MutableState saved) {
        this.presets = presets;
        this.isSaved = isSaved;
        this.design = design;
        this.repo = repo;
        this.history = history;
        this.dirty = dirty;
        this.status = status;
        this.saved = saved;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // The first item is the "New" button: MapChipItem kind 2, with no list behind it.
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1938249787, true, new MapChipItem(this, null, 2)));
        MapChipItem presetChips = new MapChipItem(this, this.presets, 0);
        // The same MapChipItem serves as the content-type function and, wrapped, as the item
        // content for each preset index.
        scope.items(this.presets.size(), null, presetChips, (Function4) ComposableLambdaKt.composableLambdaInstance(-1168093432, true, presetChips));
        // The saved maps are read once per run of this builder, and that read fixes the item count
        // below.
        List savedMaps = (List) this.saved.getValue();
        MapChipItem savedChips = new MapChipItem(this, savedMaps, 1);
        // Saved-map chips come after the preset chips, so their indices restart at 0 within their
        // own list.
        scope.items(savedMaps.size(), null, savedChips, (Function4) ComposableLambdaKt.composableLambdaInstance(524950872, true, savedChips));
        return Unit.INSTANCE;
    }
}
