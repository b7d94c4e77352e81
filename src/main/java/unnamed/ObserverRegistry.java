/*
 * Groups reflective lifecycle observer methods by event and calls them. The constructor keeps the
 * given method-to-event map and builds the reverse event-to-methods lists from it. notifyObservers
 * then invokes one such list against a target object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap observersByKey;
    public final HashMap observersByValue;

    public ObserverRegistry(HashMap hashMap) {
        this.observersByKey = hashMap;
        this.observersByValue = new HashMap();
        // Each method lands in exactly one list, the one for its event; the order inside a list
        // follows the HashMap's iteration, which is unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            ObserverMethod observerMethod = (ObserverMethod) entry.getKey();
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List list = (List) this.observersByValue.get(event);
            if (list == null) {
                list = new ArrayList();
                this.observersByValue.put(event, list);
            }
            list.add(observerMethod);
        }
    }

    /**
     * A null list means no observers and does nothing. Methods run from the end of the list
     * backwards, and callType picks the arguments: 0 passes none, 1 passes the owner, and 2 passes
     * the owner and the event; any other value is skipped.
     */
    public static void notifyObservers(List list, LifecycleOwner lifecycleOwner, LifecycleEvent event, Object target) {
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(size);
                try {
                    Method method = observerMethod.method;
                    int callType = observerMethod.callType;
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                method.invoke(target, lifecycleOwner, event);
                            }
                        } else {
                            method.invoke(target, lifecycleOwner);
                        }
                    } else {
                        method.invoke(target, new Object[0]);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
