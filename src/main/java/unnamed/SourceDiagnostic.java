/*
 * Value object for a message at a file and line. Equality covers all three fields, and the text
 * form is file:line: message, for example Main.kt:12: unused.
 */
package unnamed;

public final class SourceDiagnostic {
    public final String file;
    public final int line;
    public final String message;

    public SourceDiagnostic(int line, String file, String message) {
        this.file = file;
        this.line = line;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SourceDiagnostic)) {
                return false;
            }
            SourceDiagnostic sourceDiagnostic = (SourceDiagnostic) obj;
            // file and message are compared with equals on this object's fields, so they must not
            // be null here.
            if (!this.file.equals(sourceDiagnostic.file) || this.line != sourceDiagnostic.line || !this.message.equals(sourceDiagnostic.message)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the file's hash, the line and the message's hash, all of which equals also
        // compares, so equal diagnostics hash alike.
        return this.message.hashCode() + Interpolator2.hashInt(this.line, this.file.hashCode() * 31, 31);
    }

    public final String toString() {
        return new StringBuilder(this.file).append(":").append(this.line).append(": ").append(this.message).toString();
    }
}
