package unnamed;

import kotlin.jvm.functions.Function1;

import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.PathEdge;

/**
 * Path-edge selector for compareBy that reads the layout. Kind 19 ranks an edge higher the closer
 * its target row lies to the layout's middle row.
 */
public final class LayoutSelector implements Function1 {
    public final int kind;
    public final DefenseLayout layout;

    public LayoutSelector(int kind, DefenseLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object edge) {
        switch (this.kind) {
            case 19:
                return Integer.valueOf(-Math.abs(2 * ((PathEdge) edge).to.row - (this.layout.rows - 1)));
            default:
                throw new IllegalStateException("Unknown selector " + this.kind);
        }
    }
}
