/*
 * Builds the three built-in map designs in a fixed order. The first is an empty field, the second
 * four blocks in a diamond, and the third two blocks with three power-ups. Each obstacle is given
 * as three numbers and each item as a power-up type plus two numbers.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;

import java.util.List;

public final class MapPresets {
    public static List defaultPresets() {
        MapDesign[] elements = new MapDesign[3];
        elements[0] = new MapDesign("preset-open", "Open field", null, null, "No pieces: classic pong.", 0L, null, 476);
        // Each block's first two values lie 0.32 from (0.889, 0.5) along one axis, which places
        // the four blocks in a diamond. All share the third value 0.08.
        List gauntletObstacles = CollectionsKt.listOf(new ObstacleSpec[]{new ObstacleSpec(0.8888888888888888d, 0.82d, 0.08d), new ObstacleSpec(0.8888888888888888d, 0.18d, 0.08d), new ObstacleSpec(0.5688888888888888d, 0.5d, 0.08d), new ObstacleSpec(1.208888888888889d, 0.5d, 0.08d)});
        elements[1] = new MapDesign("preset-gauntlet", "Gauntlet", gauntletObstacles, null, "Four blocks in a diamond around the centre.", 0L, null, 472);
        List arcadeObstacles = CollectionsKt.listOf(new ObstacleSpec[]{new ObstacleSpec(0.6388888888888888d, 0.5d, 0.12d), new ObstacleSpec(1.1388888888888888d, 0.5d, 0.12d)});
        // The three power-ups share the first value 0.889, the midpoint of the two Arcade blocks,
        // and sit at 0.5, 0.2 and 0.8.
        List arcadeItems = CollectionsKt.listOf(new ItemSpec[]{new ItemSpec(PowerUpType.WIDE_PADDLE, 0.8888888888888888d, 0.5d), new ItemSpec(PowerUpType.FAST_PADDLE, 0.8888888888888888d, 0.2d), new ItemSpec(PowerUpType.SLOW_OPPONENT, 0.8888888888888888d, 0.8d)});
        elements[2] = new MapDesign("preset-arcade", "Arcade", arcadeObstacles, arcadeItems, "Two blocks guarding three power-ups.", 0L, null, 464);
        return CollectionsKt.listOf(elements);
    }
}
