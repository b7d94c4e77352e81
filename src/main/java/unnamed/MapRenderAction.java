package unnamed;

import com.torledex.model.game.MapDesign;

public final class MapRenderAction implements Function2 {

    public final double scale;
    public final MapDesign map;
    public final boolean mirrored;
    public final ChainableRule params;

    /**
     * The trailing int is accepted but not stored.
     */
    public MapRenderAction(MapDesign map, boolean z, ChainableRule modifier, double d, int i) {
        this.map = map;
        this.mirrored = z;
        this.params = modifier;
        this.scale = d;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes changed flags with only bit 0 set, so the map is always drawn as changed.
        int flags = ComposeFlags.updateChangedFlags(1);
        PointerEventHelpers.drawMap(this.map, this.mirrored, this.params, this.scale, composer, flags);
        return Unit.INSTANCE;
    }
}
