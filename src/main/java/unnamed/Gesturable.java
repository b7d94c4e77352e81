package unnamed;

/**
 * Marker interface combining gestures with animation.
 */
public interface Gesturable extends Animatable {

}
