package unnamed;

/**
 * Something the motion controller produced while handling one input; the coordinator journals it
 * and reacts to it after the new body state is published.
 */
public interface CalibrationOutput {
}
