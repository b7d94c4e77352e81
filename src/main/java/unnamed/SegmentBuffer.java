/*
 * Holds one list of items, created empty with each instance and never replaced, since the field is
 * final.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentBuffer {
    public final ArrayList items = new ArrayList();
}
