package unnamed;

/**
 * Marker type that adds no members to its parent.
 */
public interface ChainedProvider extends Animatable {}
