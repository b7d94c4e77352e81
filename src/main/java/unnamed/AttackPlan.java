package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a multi-cell trap is drawn with: its cell offsets as Pair(column, row), empty for the trap
 * type's own footprint, and the boxed Offset targets its bolts reach.
 */
public final class AttackPlan {
    public final List offsets = new ArrayList();
    /**
     * A raw list; readers cast each entry back to its boxed Offset.
     */
    public final List points = new ArrayList();
}
