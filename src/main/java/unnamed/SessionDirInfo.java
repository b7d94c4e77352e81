/*
 * Immutable record of a session directory: its name, its File and three flags, compared and hashed
 * over all five fields.
 */
package unnamed;

import java.io.File;

public final class SessionDirInfo {
    public final String name;
    public final File dir;
    public final boolean completed;
    public final boolean pinned;
    public final boolean exporting;

    public SessionDirInfo(String name, File dir, boolean completed, boolean pinned, boolean exporting) {
        this.name = name;
        this.dir = dir;
        this.completed = completed;
        this.pinned = pinned;
        this.exporting = exporting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SessionDirInfo)) {
                return false;
            }
            SessionDirInfo sessionDirInfo = (SessionDirInfo) other;
            // Directories compare through File.equals, which compares path strings without
            // resolving them. A relative path and an absolute path to the same folder therefore
            // make two records unequal.
            if (!this.name.equals(sessionDirInfo.name) || !this.dir.equals(sessionDirInfo.dir) || this.completed != sessionDirInfo.completed || this.pinned != sessionDirInfo.pinned || this.exporting != sessionDirInfo.exporting) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds name, dir, completed and pinned in order with multiplier 31 through
        // Hashing.mixBoolean, then adds the hash of exporting.
        return Boolean.hashCode(this.exporting) + Hashing.mixBoolean(Hashing.mixBoolean((this.dir.hashCode() + (this.name.hashCode() * 31)) * 31, 31, this.completed), 31, this.pinned);
    }

    @Override
    public final String toString() {
        return "SessionDirInfo(name=" + this.name + ", dir=" + this.dir + ", completed=" + this.completed + ", pinned=" + this.pinned + ", exporting=" + this.exporting + ')';
    }
}
