/*
 * Registers itself with the given registry under the key androidx.savedstate.Restarter. When asked
 * to save, it returns a Bundle whose classes_to_restore entry lists the set's class names in
 * insertion order.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestarterRegistry implements BundleSource {
    public final LinkedHashSet restorableClasses;

    public RestarterRegistry(Scope2 registry) {
        this.restorableClasses = new LinkedHashSet();
        registry.register("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle result = BundleUtils.bundleOf(Arrays.copyOf(new IntPair[0], 0));
        List classesList = ListUtils.toList(this.restorableClasses);
        // putStringArrayList needs an ArrayList, so any other list type is copied into one.
        result.putStringArrayList("classes_to_restore", classesList instanceof ArrayList ? (ArrayList) classesList : new ArrayList(classesList));
        return result;
    }
}
