/*
 * Builds five fixed DefenseLayout presets once, in the static initializer, and lists them by
 * display name in presets. Each layout takes three cell lists. All five share the same second
 * list, the column-31 cells at rows 7 to 10. The first list varies per preset. The third list is
 * empty except for Canyon, whose three walls come from cellColumn, and Islands, which is tiled
 * with 2x2 blocks.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DefaultLayouts {
    public static final DefenseLayout canyon;
    public static final DefenseLayout crossfire;
    public static final DefenseLayout openGround;
    /**
     * Holds pairs of display name and layout in a fixed order: Open ground, Twin gates, Crossfire,
     * Canyon, Islands.
     */
    public static final List presets;
    public static final DefenseLayout twinGates;

    static {
        Integer integer = 6;
        // The range is inclusive, so the shared list gets four cells: (31,7), (31,8), (31,9) and
        // (31,10).
        IntProgression range = new IntRange(7, 10);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IntIterator rows = (IntIterator) iterator;
            if (!rows.hasNext()) {
                break;
            }
            int nextInt = rows.nextInt();
            list.add(new Cell(31, nextInt));
        }
        int i = 0;
        EmptyList empty;
        openGround = new DefenseLayout(CollectionsKt.listOf(new Cell(0, 9)), list, empty = EmptyList.INSTANCE);
        twinGates = new DefenseLayout(CollectionsKt.listOf(new Cell[]{new Cell(0, 4), new Cell(0, 13)}), list, empty);
        crossfire = new DefenseLayout(CollectionsKt.listOf(new Cell[]{new Cell(0, 9), new Cell(12, 17), new Cell(12, 0)}), list, empty);
        // Canyon's third list joins three columns of 14 cells each: x=8 rows 0-13, x=16 rows 4-17
        // and x=24 rows 0-13. That gives 42 cells, with the middle wall shifted down by four.
        canyon = new DefenseLayout(CollectionsKt.listOf(new Cell(0, 9)), list,
                CollectionsKt.plus(CollectionsKt.plus(cellColumn(8, new IntRange(0, 13)), cellColumn(16, new IntRange(4, 17))), cellColumn(24, new IntRange(0, 13))));
        List goals = CollectionsKt.listOf(new Cell[]{new Cell(0, 3), new Cell(0, 14)});
        List islands = CollectionsKt.createListBuilder();
        // 2x2 blocks per column, with row offsets alternating between columns
        for (Object o : CollectionsKt.listOf(new Integer[]{integer, 12, 18, 24})) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int column = ((Number) o).intValue();
            // Even indexes (columns 6 and 18) use rows 3, 8 and 13, and odd indexes (columns 12
            // and 24) use rows 1, 6, 11 and 15. That gives 3+4+3+4 = 14 blocks and 56 cells.
            for (Iterator rowIterator = (i % 2 == 0
                    ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(3), Integer.valueOf(8), Integer.valueOf(13)})
                    : CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), integer, Integer.valueOf(11), Integer.valueOf(15)}))
                    .iterator(); rowIterator.hasNext();) {
                Number number = (Number) rowIterator.next();
                int row = number.intValue();
                islands.add(new Cell(column, row));
                int nextColumn;
                // Each row value adds four cells; for column 12 and row 6 these are (12,6),
                // (13,6), (12,7) and (13,7).
                islands.add(new Cell(nextColumn = column + 1, row));
                int nextRow;
                islands.add(new Cell(column, nextRow = row + 1));
                islands.add(new Cell(nextColumn, nextRow));
            }
            i = next;
        }
        Pair[] entries = new Pair[5];
        List builtIslands = CollectionsKt.build(islands);
        DefenseLayout layout = new DefenseLayout(goals, list, builtIslands);
        entries[0] = new Pair("Open ground", openGround);
        entries[1] = new Pair("Twin gates", twinGates);
        entries[2] = new Pair("Crossfire", crossfire);
        entries[3] = new Pair("Canyon", canyon);
        entries[4] = new Pair("Islands", layout);
        presets = CollectionsKt.listOf(entries);
    }

    /**
     * Returns a new list with one Cell(column, r) for each r in the inclusive range, in ascending
     * order; an empty range gives an empty list.
     */
    public static ArrayList cellColumn(int column, IntRange range) {
        ArrayList dest = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IntIterator rows = (IntIterator) iterator;
            if (!rows.hasNext()) {
                return dest;
            }
            int it = rows.nextInt();
            dest.add(new Cell(column, it));
        }
    }

}
