/*
 * Composable callback that draws a stored map through PointerEventHelpers.drawMap with a mirror
 * flag, a modifier and a scale.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.torledex.model.game.MapDesign;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapRenderAction implements Function2 {

    public final double scale;
    public final MapDesign map;
    public final boolean mirrored;
    public final Modifier params;

    public MapRenderAction(MapDesign map, boolean z, Modifier modifier, double d, int i) {
        this.map = map;
        this.mirrored = z;
        this.params = modifier;
        this.scale = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are always derived from the constant 1, whatever integer the
        // composer call supplies.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PointerEventHelpers.drawMap(this.map, this.mirrored, this.params, this.scale, composer, flags);
        return Unit.INSTANCE;
    }
}
