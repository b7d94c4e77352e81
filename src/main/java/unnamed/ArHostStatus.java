/*
 * Immutable value describing the AR host's state, message texts, resume flag, epoch counter and
 * optional origin. Its equality is based on all six fields, so a new status differs from the old
 * one whenever any of them changes.
 */
package unnamed;

import java.util.Objects;

/** Snapshot of the AR host published on every status change. */
public final class ArHostStatus {
    public final ArHostState state;
    public final String note;
    public final boolean resumed;
    public final String cameraNote;
    /**
     * Part of equality, so a status that differs only by epoch still counts as a change.
     */
    public final int epoch;
    /**
     * Nullable; equals and hashCode handle it with Objects helpers.
     */
    public final Integer origin;

    public ArHostStatus(ArHostState state, String note, boolean resumed, String cameraNote, int epoch, Integer origin) {
        this.state = state;
        this.note = note;
        this.resumed = resumed;
        this.cameraNote = cameraNote;
        this.epoch = epoch;
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArHostStatus)) {
            return false;
        }
        ArHostStatus status = (ArHostStatus) other;
        // note and cameraNote are compared with equals called on this object's value, while origin
        // uses Objects.equals because it may be null.
        return this.state == status.state && this.note.equals(status.note) && this.resumed == status.resumed && this.cameraNote.equals(status.cameraNote) && this.epoch == status.epoch && Objects.equals(this.origin, status.origin);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields equals compares, boxing the primitives.
        return Objects.hash(this.state, this.note, this.resumed, this.cameraNote, this.epoch, this.origin);
    }

    @Override
    public final String toString() {
        return "ArHostStatus(state=" + this.state + ", note=" + this.note + ", resumed=" + this.resumed + ", cameraNote=" + this.cameraNote + ", epoch=" + this.epoch + ", origin=" + this.origin + ")";
    }
}
