package unnamed;

/**
 * Two constants, THUMB and TRACK, for telling the parts of a slider apart.
 */
public enum SliderPart {
    THUMB,
    TRACK
}
