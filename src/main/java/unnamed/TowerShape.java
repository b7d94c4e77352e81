package unnamed;

import com.torledex.model.game.Cell;

import java.util.ArrayList;

/**
 * Footprint of a tower relative to its anchor cell (the top-left cell): VERTICAL_2 is the anchor
 * and the cell below it, L_CORNER adds the cells to the right and below, SQUARE_2 is 2x2.
 */
public enum TowerShape {
    SINGLE(new int[]{0, 0}),
    VERTICAL_2(new int[]{0, 0, 0, 1}),
    L_CORNER(new int[]{0, 0, 1, 0, 0, 1}),
    SQUARE_2(new int[]{0, 0, 1, 0, 0, 1, 1, 1});

    private final int[] offsets;

    TowerShape(int[] offsets) {
        this.offsets = offsets;
    }

    public final ArrayList<Cell> cellsAt(Cell anchor) {
        // Offsets are stored as column, row pairs, so a shape has length / 2 cells; SQUARE_2 has
        // 4.
        ArrayList<Cell> cells = new ArrayList<>(this.offsets.length / 2);
        for (int i = 0; i < this.offsets.length; i += 2) {
            // For anchor (3,5), L_CORNER yields (3,5), (4,5) and (3,6).
            cells.add(new Cell(anchor.column + this.offsets[i], anchor.row + this.offsets[i + 1]));
        }
        return cells;
    }
}
