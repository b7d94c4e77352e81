/*
 * Opens the given file through a FileOutputStream, which creates the file or truncates an existing
 * one, and wraps it in a buffered UTF-8 writer. Text written to the public writer stays in the
 * buffer until a flush or close. close then flushes the buffer and releases the file.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Buffered UTF-8 writer of one session file, created empty.
 */
public final class LineWriter implements Closeable {
    public final Writer writer;

    public LineWriter(File file) throws IOException {
        // The constructor throws an IOException when the file cannot be opened, so no LineWriter
        // exists for a path that cannot be written.
        this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
    }

    @Override
    public final void close() throws IOException {
        this.writer.close();
    }
}
