package unnamed;

import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;

/**
 * The defence grid laid over the field: cols columns across the aspect-wide field and rows rows
 * down its unit height, with cell centres half a step in.
 */
public final class GridAxes {
    public final int columns;
    public final int rows;
    public final double columnStep;
    public final double rowStep;
    // Side of a square cell in field units: the smaller step.
    public final double cellScale;

    public GridAxes(DefenseLayout layout, double aspect) {
        this.columns = layout.cols;
        this.rows = layout.rows;
        // Example: aspect 16/9 with 8 columns gives a column step of 2/9.
        this.columnStep = aspect / this.columns;
        this.rowStep = 1.0 / this.rows;
        // The smaller step, so a square cell of this side fits in both a column and a row.
        this.cellScale = Math.min(this.columnStep, this.rowStep);
    }

    public final double columnX(int column) {
        return (column + 0.5) * this.columnStep;
    }

    public final double rowY(int row) {
        return (row + 0.5) * this.rowStep;
    }

    /**
     * The cell holding a field point, or null when the point lies off the grid.
     */
    public final Cell cellAt(double x, double y) {
        // floor instead of an int cast, so -0.2 gives column -1 and is refused rather than
        // truncated to column 0.
        int column = (int) Math.floor(x / this.columnStep);
        int row = (int) Math.floor(y / this.rowStep);
        if (column < 0 || column >= this.columns || row < 0 || row >= this.rows) {
            return null;
        }
        return new Cell(column, row);
    }
}
