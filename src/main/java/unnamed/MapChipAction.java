package unnamed;

import com.torledex.model.game.MapDesign;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap in the map designer's map list: loads map, or with no map starts a new design. */
public final class MapChipAction implements Function0 {
    public final ObstacleListAction list;
    public final MapDesign map;

    public MapChipAction(ObstacleListAction list, MapDesign map) {
        this.list = list;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        ObstacleListAction list = this.list;
        // A null map is the New button's action and starts a fresh design.
        if (this.map == null) {
            // The replaced design goes onto the history, so New can be undone.
            MapDesigner.pushHistory(list.history, list.design, MapDesigner.newDesign());
            // The fresh design has no unsaved edits, so the dirty flag is cleared.
            list.dirty.setValue(false);
            list.status.setValue("New map");
        } else {
            MapDesigner.loadDesign(list.repo, list.history, list.design, list.dirty, list.status, this.map);
        }
        return Unit.INSTANCE;
    }
}
