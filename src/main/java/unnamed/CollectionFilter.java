/*
 * A one-argument Kotlin predicate whose behaviour is fixed by mode: modes 0 and 1 test whether the
 * held collection contains the argument, and any other mode treats the argument as a List.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Function1 {
    public final int mode;
    public final Collection collection;

    public CollectionFilter(int i, Collection collection) {
        this.mode = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                // Mutates the argument by removing every element not in collection; the Boolean
                // says whether the list changed.
                List list = (List) obj;
                return Boolean.valueOf(list.retainAll(this.collection));
        }
    }
}
