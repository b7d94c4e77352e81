/*
 * Marker type that joins a raw List with KMappedMarker and adds nothing.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface NamedList extends List, KMappedMarker {
}
