/*
 * Three constants naming clock sources: elapsed realtime, ARCore frame time and simulation.
 */
package unnamed;

public enum SourceClock {
    ELAPSED_REALTIME,
    ARCORE_FRAME,
    SIMULATION
}
