package unnamed;

import com.torledex.model.game.Cell;

/**
 * Screen centre of a grid cell for one frame's field projection.
 */
public final class PositionLookup {
    public final PointEncoder encoder;
    public final GridAxes axes;

    public PositionLookup(PointEncoder encoder, GridAxes axes) {
        this.encoder = encoder;
        this.axes = axes;
    }

    /**
     * Valid only for the frame whose encoder and axes it holds. Build a new lookup when the
     * projection changes.
     */
    public final long positionOf(Cell cell) {
        return BoardPaths.cellToScreen(this.encoder, this.axes, cell);
    }
}
