package unnamed;

/**
 * Marker type that adds no members beyond what Animatable declares.
 */
public interface GameEventListener extends Animatable {
}
