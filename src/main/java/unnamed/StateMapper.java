/*
 * Maps a value on its own, or combines a value with a StateScope.
 */
package unnamed;

public interface StateMapper {
    Object transform(Object value);

    Object combine(StateScope scope, Object value);
}
