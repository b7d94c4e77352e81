/*
 * Function object that takes a Matrix and passes its value array to transformToScreen on the
 * layout coordinates held in the adapter's inputState. It does nothing when those coordinates are
 * null or detached, and returns Unit in every case.
 */
package unnamed;

public final class LocalToScreenFunction extends FunctionReference implements Converter {
    public final LegacyInputNodeHolder adapter;

    public LocalToScreenFunction(LegacyInputNodeHolder holder) {
        super("localToScreen", 1, 0, LegacyPlatformTextInputNode.class, "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V");
        this.adapter = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        float[] values = ((Matrix) p0).values;
        LayoutCoordinates coordinates = (LayoutCoordinates) this.adapter.inputState.getValue();
        // Detached coordinates are treated like missing ones, so transformToScreen only runs on
        // attached coordinates.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(values);
            }
        }
        return Unit.INSTANCE;
    }
}
