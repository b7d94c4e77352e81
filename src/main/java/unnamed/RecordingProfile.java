/*
 * Names the two recording profiles, NORMAL and DIAGNOSTIC.
 */
package unnamed;

public enum RecordingProfile {
    NORMAL,
    DIAGNOSTIC
}
