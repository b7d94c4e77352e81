package unnamed;

/**
 * Marker type extending ex with no members of its own.
 */
public interface MeasuredContent extends ex {
}
