package unnamed;

import kotlin.Pair;

import com.torledex.model.game.Cell;

import java.util.Comparator;

/**
 * Back-to-front orders for the perspective board, where a larger row or y lies further away and
 * so comes first: kinds 8 and 9 compare cells by row, kind 10 compares (row, tower) pairs by row
 * and kind 11 compares (enemy, (x, y)) pairs by y.
 */
public final class DrawOrderComparator implements Comparator {
    public final int kind;

    public DrawOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 8:
            case 9:
                // b is compared before a, so the larger row sorts first and is drawn first.
                return Integer.compare(((Cell) b).row, ((Cell) a).row);
            case 10:
                // The row is the first element of each pair, read through Number so any boxed
                // numeric type works.
                return Integer.compare(((Number) ((Pair) b).getFirst()).intValue(), ((Number) ((Pair) a).getFirst()).intValue());
            case 11:
                // y is the second element of the (x, y) pair held as the outer pair's second
                // element.
                return Double.compare(((Number) ((Pair) ((Pair) b).getSecond()).getSecond()).doubleValue(), ((Number) ((Pair) ((Pair) a).getSecond()).getSecond()).doubleValue());
            default:
                // An unknown kind fails only on the first comparison, not when the comparator is
                // built.
                throw new IllegalStateException("Unknown draw order " + this.kind);
        }
    }
}
