/*
 * Pairs two MutableObjectList instances that start empty for each ScratchPair.
 */
package unnamed;
import androidx.collection.MutableObjectList;

public final class ScratchPair {
    public final MutableObjectList first = new MutableObjectList();
    public final MutableObjectList second = new MutableObjectList();
}
