/*
 * Adds no members to LifecycleOwner; implementers still supply getLifecycle.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

public interface Marker2 extends LifecycleOwner {}
