/*
 * Holder implementation that keeps the Set reference it is given.
 */
package unnamed;

import java.util.Set;

public final class TagSet implements Holder {

    public final Set tags;

    public TagSet(Set set) {
        this.tags = set;
    }
}
