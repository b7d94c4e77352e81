/*
 * Builds a Bundle of saved state from one of three sources, chosen by kind. Kind 1 turns a
 * provider's map of lists into parcelable array lists. Kind 0 saves an activity's result registry.
 * Any other kind first writes a holder's registered state holders and nested bundle sources into
 * its value map, then bundles that map. The source must have the type its kind expects, or the
 * cast throws a ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.torledex.app.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateBundleSaver implements BundleSource {
    public final int kind;
    public final Object source;

    public StateBundleSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Bundle saveState() {
        Object source = this.source;
        switch (this.kind) {
            case 1:
                Map target = ((StateProvider) source).getState();
                Bundle out = new Bundle();
                Set<Map.Entry> iterable = target.entrySet();
                Iterator entries = iterable.iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // A list that is already an ArrayList is passed as is; any other list is
                    // copied into one.
                    out.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
                }

                return out;
            case 0:
                MainActivity activity = (MainActivity) source;
                Bundle bundle = new Bundle();
                ResultRegistry registry = activity.resultRegistry;
                // Result codes and keys are written as two parallel lists, both read from
                // keyToCode.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                // The pending results are stored as a new Bundle built from the registry's one.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResult));
                return bundle;
            default:
                StateHolder2 holder = (StateHolder2) source;
                // Each state holder's current value is written into holder.values under its key,
                // so it is included in the final bundle.
                Set<Map.Entry> map1 = MapUtils.copyOf((LinkedHashMap) holder.stateHolders).entrySet();
                Iterator stateEntries = map1.iterator();
                while (stateEntries.hasNext()) {
                    Map.Entry entry = (Map.Entry) stateEntries.next();
                    String key = (String) entry.getKey();
                    StateHolder sas = (StateHolder) entry.getValue();
                    holder.putValue(sas.getValue(), key);
                }

                // Each nested bundle source saves its own bundle, which is stored under its key in
                // holder.values.
                Set<Map.Entry> map2 = MapUtils.copyOf((LinkedHashMap) holder.bundleSources).entrySet();
                Iterator sourceEntries = map2.iterator();
                while (sourceEntries.hasNext()) {
                    Map.Entry entry = (Map.Entry) sourceEntries.next();
                    String key = (String) entry.getKey();
                    BundleSource saveable = (BundleSource) entry.getValue();
                    Bundle b = saveable.saveState();
                    holder.putValue(b, key);
                }

                Map source1 = holder.values;
                IntPair[] intPair;

                // An empty value map gives an empty pair array and so an empty bundle.
                if (source1.isEmpty()) {
                    intPair = new IntPair[0];
                } else {
                    Iterator<Map.Entry<String, Object>> iterator = source1.entrySet().iterator();
                    List<IntPair> list = new ArrayList(source1.size());
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        String first = entry.getKey();
                        Object second = entry.getValue();
                        list.add(new IntPair(first, second));
                    }

                    intPair = (IntPair[]) list.toArray(new IntPair[0]);
                }

                // Every entry of holder.values, including those written above, becomes a key-value
                // pair of the result.
                return BundleUtils.fromPairs(Arrays.copyOf(intPair, intPair.length));
        }
    }
}
