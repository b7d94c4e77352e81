/*
 * Turns taps on the map designer's canvas into edits of a MapDesign held in Compose state. invoke
 * installs tap detection with a Tap callback, Tap converts the pixel offset to map units, and
 * apply either erases or checks spacing against pieces of the same sort before placing. Every edit
 * builds a new MapDesign through MapDesign.copy with a list made by plus or minus, so the old
 * design's lists are never changed in place, and hands it to MapDesigner.pushHistory. The five
 * state fields are read afresh on each tap, so a tap always uses the current tool, size and
 * design.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.TowerSpec;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the map designer's field: the current tool places an obstacle of the chosen size, a
 * power-up or a tower, or erases the piece under the finger. Each change goes through the undo
 * history; a placement over a goal band or onto a piece of the same sort is refused with a "Too
 * close" status.
 */
public final class CanvasTapHandler implements PointerInputEventHandler {
    /** The goal bands of the field, as drawn by the designer's preview: x below 0.1589 and above 1.6189. */
    public static final double GOAL_LEFT = 0.1588888888888889d;
    public static final double GOAL_RIGHT = 1.6188888888888886d;

    /**
     * Shared Compose state: tool picks the branch of apply, design is read for every check and is
     * passed with history to MapDesigner.pushHistory, status receives the outcome text, and size
     * supplies the half height of new obstacles.
     */
    public final MutableState tool;
    public final MutableState design;
    public final SnapshotStateList history;
    public final MutableState status;
    public final MutableState size;

    public CanvasTapHandler(MutableState tool, MutableState design, SnapshotStateList history, MutableState status, MutableState size) {
        this.tool = tool;
        this.design = design;
        this.history = history;
        this.status = status;
        this.size = size;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = PointerScopes.detectTapGestures(scope, new Tap(this, scope), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any other
        // completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Applies the current tool at map position x (0..16/9 across), y (0..1 down). */
    public final void apply(double x, double y) {
        // The design is read once, so every spacing check and the new copy are based on the same
        // snapshot.
        MapDesign current = (MapDesign) this.design.getValue();
        ToolValue tool = (ToolValue) this.tool.getValue();
        // Erasing is tested before the goal bands, so pieces that lie inside a band can still be
        // removed.
        if (tool instanceof RemoveTool) {
            erase(current, x, y);
            return;
        }
        // Example: a tap at x = 0.10 is below 0.1589 and is refused; x = 0.90 passes on to the
        // chosen tool.
        if (x < GOAL_LEFT || x > GOAL_RIGHT) {
            this.status.setValue("Too close to a goal");
            return;
        }
        if (tool instanceof PlaceTool) {
            double halfHeight = ((ObstacleSize) this.size.getValue()).halfHeight;
            for (Object o : current.obstacles) {
                ObstacleSpec other = (ObstacleSpec) o;
                // Only the existing obstacle's half width plus a 0.03 margin is used along x,
                // while y adds both half heights. Example: other at (0.50, 0.50) with half sizes
                // 0.05 and 0.10, new half height 0.10, tap at (0.57, 0.60): 0.07 < 0.08 and 0.10 <
                // 0.20, so it is refused.
                if (Math.abs(other.x - x) < other.halfWidth + 0.03d && Math.abs(other.y - y) < other.halfHeight + halfHeight) {
                    this.status.setValue("Too close to another obstacle");
                    return;
                }
            }
            MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, plus(current.obstacles, new ObstacleSpec(x, y, halfHeight)), null, null, 0L, 91));
            this.status.setValue("Placed obstacle");
        } else if (tool instanceof MoveTool) {
            for (Object o : current.towers) {
                TowerSpec other = (TowerSpec) o;
                // Tower centres must be at least 0.08 apart. Example: tower at (1.00, 0.50), tap
                // at (1.05, 0.55) gives a distance of about 0.071, so it is refused.
                if (Math.hypot(other.posX - x, other.posY - y) < 0.08d) {
                    this.status.setValue("Too close to another tower");
                    return;
                }
            }
            MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, null, null, plus(current.towers, new TowerSpec(x, y)), 0L, 79));
            this.status.setValue("Placed tower");
        } else {
            // Every tool other than RemoveTool, PlaceTool and MoveTool reaches this cast; a tool
            // of any other class would throw ClassCastException here.
            PowerUpType type = ((PowerUpMatch) tool).type;
            for (Object o : current.items) {
                ItemSpec other = (ItemSpec) o;
                if (Math.hypot(other.x - x, other.y - y) < 0.07d) {
                    this.status.setValue("Too close to another item");
                    return;
                }
            }
            MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, null, plus(current.items, new ItemSpec(type, x, y)), null, 0L, 87));
            this.status.setValue("Placed " + MapDesigner.obstacleSizeName(type));
        }
    }

    /** Removes the piece under x, y: an obstacle, else an item, else a tower. */
    private void erase(MapDesign current, double x, double y) {
        // Obstacles are searched first, then items, then towers; only the first match is removed,
        // and all tests are inclusive.
        for (Object o : current.obstacles) {
            ObstacleSpec obstacle = (ObstacleSpec) o;
            if (Math.abs(obstacle.x - x) <= obstacle.halfWidth + 0.02d && Math.abs(obstacle.y - y) <= obstacle.halfHeight + 0.02d) {
                MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, minus(current.obstacles, o), null, null, 0L, 91));
                this.status.setValue("Erased obstacle");
                return;
            }
        }
        for (Object o : current.items) {
            ItemSpec item = (ItemSpec) o;
            // Example: an item at (0.80, 0.40) is erased by a tap at (0.83, 0.44), since the
            // distance is exactly 0.05.
            if (Math.hypot(item.x - x, item.y - y) <= 0.05d) {
                MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, null, minus(current.items, o), null, 0L, 87));
                this.status.setValue("Erased " + MapDesigner.obstacleSizeName(item.kind));
                return;
            }
        }
        for (Object o : current.towers) {
            TowerSpec tower = (TowerSpec) o;
            if (Math.hypot(tower.posX - x, tower.posY - y) <= 0.06d) {
                MapDesigner.pushHistory(this.history, this.design, MapDesign.copy(current, null, null, null, null, minus(current.towers, o), 0L, 79));
                this.status.setValue("Erased tower");
                return;
            }
        }
        // No piece matched, so the design and history stay as they were.
        this.status.setValue("Nothing to erase here");
    }

    /**
     * Copies before adding, so the list inside the previous design stays unchanged; duplicates are
     * not checked here.
     */
    private static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    /**
     * ArrayList.remove(Object) drops the first element equal to the given one; when no element is
     * equal, the copy keeps every element.
     */
    private static List minus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.remove(element);
        return result;
    }

    /**
     * The tap callback: turns the tap, in pixels, into map units on the 16:9 board that the preview
     * fits centred into the canvas (one map unit is one board height); taps beside the board are
     * ignored.
     */
    public static final class Tap implements Function1 {
        /**
         * Kept so each tap reads the canvas size at that moment rather than at creation.
         */
        public final CanvasTapHandler handler;
        public final PointerInputScope scope;

        public Tap(CanvasTapHandler handler, PointerInputScope scope) {
            this.handler = handler;
            this.scope = scope;
        }

        @Override
        public final Object invoke(Object obj) {
            // The packed Offset holds x as float bits in the high 32 bits and y in the low 32
            // bits.
            long offset = ((Offset) obj).getPackedValue();
            float width = PointerScopes.width(this.scope);
            float height = PointerScopes.height(this.scope);
            // The 16:9 board is fitted inside the canvas and centred. Example: a 1920 x 1200
            // canvas gives boardHeight = min(1200, 1080) = 1080, left 0 and top 60.
            float boardHeight = Math.min(height, width / 1.7777778F);
            float left = (width - boardHeight * 1.7777778F) / 2.0F;
            float top = (height - boardHeight) / 2.0F;
            double x = (Float.intBitsToFloat((int) (offset >> 32)) - left) / (double) boardHeight;
            // y is measured upward from the board's bottom edge. Continuing the example, a tap at
            // (960, 600) gives x = 960/1080 ≈ 0.889 and y = (60 + 1080 − 600)/1080 = 0.5.
            double y = (top + boardHeight - Float.intBitsToFloat((int) (offset & 0xffffffffL))) / (double) boardHeight;
            // The boardHeight check rejects a zero-size canvas, where dividing by zero would
            // produce infinite or NaN coordinates; x is bounded by GameRepository.FIELD_WIDTH.
            if (boardHeight > 0.0F && 0.0d <= x && x <= GameRepository.FIELD_WIDTH && 0.0d <= y && y <= 1.0d) {
                this.handler.apply(x, y);
            }
            return Unit.INSTANCE;
        }
    }
}
