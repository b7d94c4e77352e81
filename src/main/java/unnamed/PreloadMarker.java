package unnamed;

public interface PreloadMarker extends Animatable {
}
