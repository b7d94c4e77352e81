/*
 * Turns text files in a directory into parsed records, appending problems to a caller-owned
 * diagnostics list. readTextLines is the shared base: it reports a missing file, requires every
 * line to end in a newline and strips a trailing carriage return. readValidatedLines and
 * readSerializedLines build on it and record line counts per file in recordCounts. readSerialized
 * decodes a whole file with the shared JsonHolder.json. A parse failure reports only the first
 * line of the exception message and never stops the loop.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.serialization.KSerializer;

/**
 * Helpers for reading line-oriented data files from a directory. Problems are collected as
 * [SourceDiag] entries carrying a 1-based line number, or 0 for problems with the whole file.
 */
public final class LineFileReader {

    /**
     * Reads a file whose first line is a header and converts every following line with [parser].
     * A header mismatch is reported, but the remaining lines are still read.
     */
    public static List<Object> readValidatedLines(
            File dir,
            String filename,
            String expectedHeader,
            Function1 parser,
            ArrayList<SourceDiagnostic> diagnostics,
            LinkedHashMap<String, Integer> recordCounts) {
        // Null means the file is missing, which readTextLines has already reported; recordCounts
        // is left untouched in that case.
        List<String> raw = readTextLines(dir, filename, diagnostics);
        if (raw == null) {
            return CollectionsKt.emptyList();
        }
        // An empty file has no header, so it is counted as zero records.
        if (raw.isEmpty()) {
            diagnostics.add(new SourceDiagnostic(0, filename, "missing header"));
            recordCounts.put(filename, 0);
            return CollectionsKt.emptyList();
        }
        if (!Intrinsics.areEqual(raw.get(0), expectedHeader)) {
            diagnostics.add(new SourceDiagnostic(1, filename, "unexpected header: '" + raw.get(0) + "'"));
        }
        // The count covers every line after the header, including blank and unparseable ones. For
        // example, a header plus three lines with one blank gives 3.
        recordCounts.put(filename, raw.size() - 1);
        List<Object> parsed = new ArrayList<>(raw.size());
        for (int i = 1; i < raw.size(); i++) {
            String line = raw.get(i);
            // Lines with only whitespace are reported and never reach the parser.
            if (StringsKt.isBlank(line)) {
                diagnostics.add(new SourceDiagnostic(i + 1, filename, "blank line"));
                continue;
            }
            try {
                parsed.add(parser.invoke(line));
            } catch (Exception e) {
                // A null message gives "cannot parse: null", because stringPlus converts a null
                // argument to text.
                String message = e.getMessage();
                String firstLine = null;
                if (message != null) {
                    Iterator<String> lines = StringsKt.lineSequence(message).iterator();
                    if (!lines.hasNext()) {
                        // This path is reached only if the message yields no lines, which a
                        // non-null message never does.
                        throw new NoSuchElementException("Sequence is empty.");
                    }
                    firstLine = (String) lines.next();
                }
                diagnostics.add(new SourceDiagnostic(
                        i + 1, filename, Intrinsics.stringPlus("cannot parse: ", firstLine)));
            }
        }
        return parsed;
    }

    // Reads a whole file as a single JSON value; a missing file is only reported when not optional
    public static Object readSerialized(
            File dir,
            String filename,
            KSerializer serializer,
            ArrayList<SourceDiagnostic> diagnostics,
            boolean optional) {
        // A missing file returns null whether or not it is optional; only the diagnostic depends
        // on optional.
        File file = new File(dir, filename);
        if (!file.isFile()) {
            if (!optional) {
                diagnostics.add(new SourceDiagnostic(0, filename, "file missing"));
            }
            return null;
        }
        try {
            // The whole file is read as UTF-8 and decoded in one call, so any error rejects the
            // entire file.
            return JsonHolder.json.decodeFromString(serializer, FilesKt.readText(file, StandardCharsets.UTF_8));
        } catch (Exception e) {
            String message = e.getMessage();
            String firstLine;
            if (message != null) {
                Iterator<String> lines = StringsKt.lineSequence(message).iterator();
                if (!lines.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                firstLine = (String) lines.next();
            } else {
                firstLine = null;
            }
            diagnostics.add(new SourceDiagnostic(0, filename, Intrinsics.stringPlus("cannot parse: ", firstLine)));
            return null;
        }
    }

    // Reads a JSON-mirror file as one [T] per non-empty line, sharing the per-line diagnostic
    public static <T> List<T> readSerializedLines(
            File dir,
            String filename,
            KSerializer<T> serializer,
            ArrayList<SourceDiagnostic> diagnostics,
            LinkedHashMap<String, Integer> recordCounts) {
        List<String> raw = readTextLines(dir, filename, diagnostics);
        if (raw == null) {
            return CollectionsKt.emptyList();
        }
        // These files have no header, so every line is counted, blank ones included.
        recordCounts.put(filename, raw.size());
        List<T> parsed = new ArrayList<>(raw.size());
        for (int i = 0; i < raw.size(); i++) {
            String line = raw.get(i);
            if (StringsKt.isBlank(line)) {
                diagnostics.add(new SourceDiagnostic(i + 1, filename, "blank line"));
                continue;
            }
            try {
                parsed.add((T) JsonHolder.json.decodeFromString(serializer, line));
            } catch (Exception e) {
                String message = e.getMessage();
                String firstLine = null;
                if (message != null) {
                    Iterator<String> lines = StringsKt.lineSequence(message).iterator();
                    if (!lines.hasNext()) {
                        throw new NoSuchElementException("Sequence is empty.");
                    }
                    firstLine = (String) lines.next();
                }
                diagnostics.add(new SourceDiagnostic(
                        i + 1, filename, Intrinsics.stringPlus("cannot parse: ", firstLine)));
            }
        }
        return parsed;
    }

    // Reads [filename] from [dir], splitting on '\n' and stripping a trailing '\r' from each line
    public static List<String> readTextLines(File dir, String filename, ArrayList<SourceDiagnostic> diagnostics) {
        // Returns null for a missing file, unlike the empty list returned for an empty file.
        File file = new File(dir, filename);
        if (!file.isFile()) {
            diagnostics.add(new SourceDiagnostic(0, filename, "file missing"));
            return null;
        }
        String text = FilesKt.readText(file, StandardCharsets.UTF_8);
        if (text.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Splitting keeps the piece after the last newline; "a\nb\n" gives ["a", "b", ""].
        List<String> split = StringsKt.split(text, new char[]{'\n'}, false, 0);
        List<String> raw = new ArrayList<>(split);
        String tail = raw.remove(raw.size() - 1);
        if (tail.length() > 0) {
            diagnostics.add(new SourceDiagnostic(raw.size() + 1, filename, "truncated: last line has no newline terminator"));
        }
        List<String> lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(raw, 10));
        for (String line : raw) {
            // Removes a single carriage return, so CRLF files yield the same lines as LF files.
            if (StringsKt.endsWith(line, "\r", false)) {
                line = line.substring(0, line.length() - "\r".length());
            }

            lines.add(line);
        }

        return lines;
    }
}
