package unnamed;

import java.util.List;

/**
 * A list that also acts as a listener.
 */
public interface NamedList extends List, BaseListener {
}
