/*
 * Checks a recorded session that has already been loaded into a ReplaySession, and turns what it
 * finds into a ValidationReport made of problems, summary lines and counters. validate runs one
 * long pass in a fixed order. First come parse and schema issues, then the manifest with its
 * per-file hashes and counts, then the initial state and the config. Next it walks the
 * inputs.jsonl journal, and the later checks of controller.csv, game-inputs.jsonl, game.csv,
 * events.jsonl and markers.jsonl rely on sets and maps built during that walk, so the walk must
 * come first. The three add helpers append Problem records of one severity to the shared list, and
 * the session counts as valid only when no error and no summary line was produced and the manifest
 * and initial state allow replay.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.torledex.bridge.record.CommandInputRecord;
import com.torledex.bridge.record.ConfigInputRecord;
import com.torledex.bridge.record.EventRecord;
import com.torledex.bridge.record.FileHash;
import com.torledex.bridge.record.FileManifest;
import com.torledex.bridge.record.GapEventRecord;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.record.MarkerRecord;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.record.TickInputRecord;
import com.torledex.bridge.replay.Problem;
import com.torledex.bridge.replay.ValidationReport;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.RecordingConfig;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.TickContext;
import com.torledex.model.input.ConfigChange;
import com.torledex.model.input.Fault;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.input.Marker;
import com.torledex.model.input.TickEvent;
import com.torledex.model.input.TimebaseReset;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;

/**
 * All members are static and the class keeps no state between calls, so each validate call builds
 * its own fresh collections.
 */
public abstract class ReplayValidator {
    /**
     * path is used only to hash the files listed in the manifest; every other input comes from the
     * loaded session. Problems, summary lines and stats gather in local collections that go to the
     * report at the end. stats keeps insertion order because it is a LinkedHashMap.
     */
    public static ValidationReport validate(File path, ReplaySession session) {
        // Events are read before the journal loop because a gap marker among them changes the
        // wording of sequence gap errors.
        List events = session.events;
        List markers = session.markers;
        List gameRows = session.gameRows;
        SessionMeta meta = session.meta;
        // problems gathers every finding in the order it is found. summary gets short lines for
        // conditions that make the session invalid, because any summary line at all makes isValid
        // false.
        ArrayList problems = new ArrayList();
        LinkedHashMap stats = new LinkedHashMap();
        ArrayList summary = new ArrayList();

        //unparseable journals / schemas
        ArrayList parseIssues = session.parseIssues;
        // Each parse diagnostic becomes an ERROR that keeps its source file and line, so a journal
        // that failed to parse already blocks validity.
        int parseCount = parseIssues.size();
        int parseIndex = 0;
        while (parseIndex < parseCount) {
            Object element = parseIssues.get(parseIndex);
            parseIndex++;
            SourceDiagnostic diagnostic = (SourceDiagnostic) element;
            addError(problems, "PARSE", diagnostic.message, diagnostic.file, diagnostic.line);
        }
        ArrayList schemaIssues = session.schemaIssues;
        int schemaCount = schemaIssues.size();
        int schemaIndex = 0;
        while (schemaIndex < schemaCount) {
            Object obj = schemaIssues.get(schemaIndex);
            schemaIndex++;
            // Flags 24 include bit 8, so the file is dropped here; the file is already null, and
            // schema problems carry no location.
            addErrorWithFlags(problems, "SCHEMA_UNSUPPORTED", (String) obj, null, 24);
        }
        // One summary line covers any number of schema issues.
        if (!session.schemaIssues.isEmpty()) {
            summary.add("session rejected: unsupported schema");
        }
        // A missing meta raises no error of its own; the summary line alone makes the session
        // invalid. Later steps that read meta then skip their work: the session id comparison, the
        // config validation and the decimation lookup, which falls back to 1.
        if (meta == null) {
            summary.add("meta.json missing or unreadable");
        }

        //manifest check
        Manifest manifest = session.manifest;
        // Without a manifest, every manifest, hash, count and required-file check is skipped. The
        // final validity test then fails on manifest == null, whatever the other results are.
        if (manifest == null) {
            addErrorWithFlags(problems, "MANIFEST_MISSING", "manifest.json missing: session is partial by default (crashed or unclosed)", "manifest.json", 16);
            summary.add("no manifest (partial by default)");
        } else {
            Map files = manifest.files;
            ManifestStatus status = manifest.status;
            // Any status other than FINAL is an error. Flags 16 lack bit 8, so the problem keeps
            // manifest.json as its file.
            if (status != ManifestStatus.FINAL) {
                addErrorWithFlags(problems, "MANIFEST_PARTIAL", "manifest status " + status + ": " + manifest.statusDetail, "manifest.json", 16);
                summary.add("manifest status " + manifest.status);
            }

            //manifest passthroughs
            if (!manifest.complete) {
                // This adds only a summary line and no Problem, yet it still makes the report
                // invalid.
                summary.add("manifest not complete");
            }
            if (!manifest.replayEligible) {
                // The reasons are joined with "; " and no limit (-1), so every reason appears.
                summary.add("manifest declares not replay-eligible: " + CollectionsKt.joinToString(manifest.ineligibleReasons, "; ", "", "", -1, "...", null));
            }
            // Each writer fault becomes its own error attached to manifest.json.
            for (String writerFault : (List<String>) manifest.writerFaults) {
                addErrorWithFlags(problems, "WRITER_FAULT", writerFault, "manifest.json", 16);
            }
            // Sum of dropped lines over all listed files; files with no drops add nothing. The
            // total is stored under stats "dropped" only when a manifest exists.
            long dropped = 0;

            // integrity check
            for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                String fileName = (String) entry.getKey();
                FileManifest fileManifest = (FileManifest) entry.getValue();
                long dropped2 = fileManifest.dropped;
                // Dropped lines are errors, but rejected lines below are only warnings, so
                // rejections alone do not make the session invalid.
                if (dropped2 > 0) {
                    addErrorWithFlags(problems, "DROPPED_LINES", dropped2 + " lines dropped", fileName, 16);
                    dropped += fileManifest.dropped;
                }
                long rejected = fileManifest.rejected;
                if (rejected > 0) {
                    addWarning(problems, "REJECTED_LINES", rejected + " lines rejected by the recorder", fileName, null);
                }
            }
            stats.put("dropped", dropped);
            // Compared only when meta exists, so a null meta never yields a mismatch.
            // Intrinsics.areEqual also treats two null ids as equal.
            if (!Intrinsics.areEqual(manifest.sessionId, meta != null ? meta.sessionId : null) && meta != null) {
                addErrorWithFlags(problems, "SESSION_ID_MISMATCH", MathUtil.describe("manifest sessionId '", manifest.sessionId, "' != meta sessionId '", meta.sessionId, "'"), "manifest.json", 16);
            }

            // hash check
            Map hashes = FileHashesKt.hashFiles(path, CollectionsKt.toList((Iterable) files.keySet()));
            for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                String fileName = (String) entry.getKey();
                FileManifest fileManifest = (FileManifest) entry.getValue();
                FileHash hash = (FileHash) hashes.get(fileName);
                // A missing file skips the hash and count checks for that entry, through continue.
                if (hash == null) {
                    addErrorWithFlags(problems, "FILE_MISSING", "file listed in manifest is missing", fileName, 16);
                    summary.add(fileName + " missing");
                    continue;
                }
                // A different digest or a different byte size both fail. The message cuts each
                // digest to 12 characters, then adds "../" and the size.
                if (!Intrinsics.areEqual(hash.sha256, fileManifest.sha256) || hash.size != fileManifest.size) {
                    addErrorWithFlags(problems, "HASH_MISMATCH", "sha256/size " + StringsKt.take(hash.sha256, 12) + "../" + hash.size + " != manifest " + StringsKt.take(fileManifest.sha256, 12) + "../" + fileManifest.size, fileName, 16);
                    summary.add(fileName + " hash mismatch");
                }
                // dataLineCounts holds the lines actually counted on disk for each file. Files
                // with no entry skip this comparison with the manifest's written count.
                Integer dataLines = (Integer) session.dataLineCounts.get(fileName);
                if (dataLines != null) {
                    int dataLinesValue = dataLines;
                    long written = fileManifest.written;
                    if ((long) dataLinesValue != written) {
                        addErrorWithFlags(problems, "COUNT_MISMATCH", dataLines + " data lines on disk, manifest written=" + written, fileName, 16);
                    }
                }
                // Apart from the disk count, the manifest must agree with itself: accepted 100
                // with written 98 gives a COUNT_MISMATCH.
                long file = fileManifest.written;
                long accepted = fileManifest.accepted;
                if (file != accepted) {
                    addErrorWithFlags(problems, "COUNT_MISMATCH", "manifest accepted=" + accepted + " but" + " written=" + file, fileName, 16);
                }
            }
            // Every name in RequiredFiles.names must appear as a key in the manifest. This is
            // separate from whether the file exists on disk, which the hash loop covers.
            ArrayList requiredFiles = RequiredFiles.names;
            int requiredCount = requiredFiles.size();
            int requiredIndex = 0;
            while (requiredIndex < requiredCount) {
                Object element = requiredFiles.get(requiredIndex);
                requiredIndex++;
                String required = (String) element;

                //manifest completeness check
                if (!files.containsKey(required)) {
                    addErrorWithFlags(problems, "MANIFEST_INCOMPLETE", "file not listed in manifest", required, 16);
                }
            }
        }
        InitialState initState = session.initialState;
        // A missing initial state adds only a summary line; the final validity test also requires
        // initState to be non-null.
        if (initState == null) {
            summary.add("initial-state.json missing or unreadable");
        } else if (!initState.freshReset && initState.snapshots.isEmpty()) {
            addErrorWithFlags(problems, "INITIAL_STATE_ABSENT", "neither fresh reset nor snapshots", "initial-state.json", 16);
            summary.add("no initial state");
        }
        if (meta != null) {
            ConfigSet config = meta.configs;
            if (config != null) {
                // Config problems stored in meta are only warnings, so an invalid stored config
                // never blocks replay on its own.
                List configErrors = config.validate();
                int errorCount = configErrors.size();
                int errorIndex = 0;
                while (errorIndex < errorCount) {
                    Object element = configErrors.get(errorIndex);
                    errorIndex++;
                    addWarning(problems, "CONFIG_INVALID", (String) element, "meta.json", null);
                }
            }
        }
        List inputs = session.inputs;
        // The range stats are written only for a non-empty journal. They take the first and last
        // envelopes in file order, not the smallest and largest sequences.
        stats.put("inputs", (long) inputs.size());
        if (!inputs.isEmpty()) {
            stats.put("sequenceFirst", ((InputEnvelope) CollectionsKt.first(inputs)).sequence);
            stats.put("sequenceLast", ((InputEnvelope) CollectionsKt.last(inputs)).sequence);
        }
        // sequences collects every journal sequence and later backs the reference checks for
        // controller rows and events. perSource maps a sourceId to the set of its sourceSequence
        // values, lastPerSource maps it to its last (trackingEpoch, sourceTimeNs) pair, and
        // lastRevision maps a config kind to its last revision.
        HashSet sequences = new HashSet(inputs.size() * 2);
        HashMap perSource = new HashMap();
        HashMap lastPerSource = new HashMap();
        HashMap lastRevision = new HashMap();

        // a gap marker for inputs.jsonl in events.jsonl explains sequence gaps
        boolean explained = false;
        // One such marker anywhere in events.jsonl changes the wording of every inner and tail
        // gap. The gap is still reported as an error.
        for (Object element : events) {
            EventPayload payload = ((EventRecord) element).payload;
            if (payload instanceof GapEventRecord && Intrinsics.areEqual(((GapEventRecord) payload).file, "inputs.jsonl")) {
                explained = true;
                break;
            }
        }
        // tickSequence maps each TickEvent tick to its journal sequence; gameCommands and
        // markerActions hold the sequences of GameCommandInput and Marker payloads. All three feed
        // the cross-file checks after this loop.
        HashMap tickSequence = new HashMap();
        HashSet gameCommands = new HashSet();
        HashSet markerActions = new HashSet();
        Long lastTick = null;
        Long lastTickTime = null;
        long countTick = 0;
        long countReset = 0;
        long countConfig = 0;
        long countFault = 0;
        long countMarker = 0;
        // There are three separate caps of 20 reported problems. issues covers sequence order,
        // duplicates and gaps; perSourceIssues covers duplicate source sequences; timeIssues
        // covers time order. The counters keep rising past 20, so later cases are counted but not
        // reported.
        int issues = 0;
        int index = 0;
        int perSourceIssues = 0;
        int timeIssues = 0;
        Iterator inputIterator = inputs.iterator();
        while (inputIterator.hasNext()) {
            Object element = inputIterator.next();
            // index2 is the 1-based line number in inputs.jsonl used for every problem of this
            // envelope. The overflow check throws once the int index wraps negative.
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // journal order
            InputEnvelope envelope = (InputEnvelope) element;
            // getOrNull returns null for the first envelope (index -1), so the comparisons with
            // the previous envelope are skipped there.
            InputEnvelope previous = (InputEnvelope) CollectionsKt.getOrNull(inputs, index - 1);
            long previousSequence;
            long sequence;
            if (previous != null) {
                sequence = envelope.sequence;
                previousSequence = previous.sequence;
                // Each step is sorted by comparing neighbours: an equal value is a duplicate, a
                // smaller one is out of order, and anything above previous + 1 is a gap. For
                // previous 5 and sequence 9 the text reads "gap: 5 -> 9 (3 missing)".
                if (sequence == previousSequence) {
                    if (issues++ < 20) {
                        addError(problems, "SEQUENCE_DUPLICATE", "sequence " + sequence + " repeated", "inputs.jsonl", index2);
                    }
                } else if (sequence < previousSequence) {
                    if (issues++ < 20) {
                        addError(problems, "SEQUENCE_ORDER", "sequence " + sequence + " after " + previousSequence, "inputs.jsonl", index2);
                    }
                } else if (sequence != previousSequence + 1) {
                    if (issues++ < 20) {
                        String gapText = "gap: " + previousSequence + " -> " + sequence + " (" + (sequence - previousSequence - 1) + " missing)";
                        if (explained) {
                            addError(problems, "SEQUENCE_GAP", gapText + ", explained by a gap marker in events.jsonl", "inputs.jsonl", index2);
                        } else {
                            addError(problems, "SEQUENCE_GAP", gapText + ", unexplained", "inputs.jsonl", index2);
                        }
                    }
                }
            }

            //duplicates
            sequence = envelope.sequence;
            long sourceTime = envelope.sourceTimeNs;
            int epoch = envelope.trackingEpoch;
            String source = envelope.sourceId;
            if (!sequences.add(sequence)) {
                if (previous == null || previous.sequence != sequence) {
                    if (issues++ < 20) {
                        addError(problems, "SEQUENCE_DUPLICATE", "sequence " + sequence + " seen earlier", "inputs.jsonl", index2);
                    }
                }
            }
            HashSet sequencesOfSource = (HashSet) perSource.get(source);
            if (sequencesOfSource == null) {
                sequencesOfSource = new HashSet();
                perSource.put(source, sequencesOfSource);
            }

            // sourceSequence must be unique within one source but may repeat across sources,
            // because each source has its own set.
            if (!sequencesOfSource.add(envelope.sourceSequence)) {
                if (perSourceIssues++ < 20) {
                    addError(problems, "DUPLICATE_SOURCE_SEQUENCE", "source '" + source + "' sourceSequence " + envelope.sourceSequence + " duplicated (duplicates must be rejected before journaling)", "inputs.jsonl", index2);
                }
            }

            //times
            Pair lastSourceTime = (Pair) lastPerSource.get(source);
            if (lastSourceTime != null) {
                // Time order is checked only within one trackingEpoch. A new epoch for a source
                // resets the baseline, so a smaller sourceTimeNs after an epoch change is
                // accepted. Backward time is a warning, not an error.
                if (((Number) lastSourceTime.getFirst()).intValue() == epoch && sourceTime < ((Number) lastSourceTime.getSecond()).longValue()) {
                    if (timeIssues++ < 20) {
                        addWarning(problems, "SOURCE_TIME_ORDER", "source '" + source + "' sourceTimeNs " + sourceTime + " < previous " + lastSourceTime.getSecond() + " in epoch " + epoch + " (physical ordering is the estimator's concern; journal order stands)", "inputs.jsonl", index2);
                    }
                }
            }
            // Updated for every envelope, including those that raised a warning, so each
            // comparison is against that source's immediately preceding envelope.
            lastPerSource.put(source, TuplesKt.to(epoch, sourceTime));
            if (previous != null) {
                // availableAtNs is compared with the previous journal line across all sources, and
                // a decrease is only a warning.
                long available = envelope.availableAtNs;
                previousSequence = previous.availableAtNs;
                if (available < previousSequence) {
                    if (timeIssues++ < 20) {
                        addWarning(problems, "AVAILABLE_AT_ORDER", "availableAtNs " + available + " < previous " + previousSequence, "inputs.jsonl", index2);
                    }
                }
            }

            //payload
            InputPayload payload2 = envelope.payload;
            // Tick checks are not capped, so each bad tick gets its own error. With lastTick 10, a
            // tick of 10 or 9 is TICK_ORDER and a tick of 12 is TICK_SKIP.
            if (payload2 instanceof TickEvent) {
                countTick++;
                // A tick that appears twice keeps the sequence of its last TickEvent.
                tickSequence.put(((TickEvent) payload2).tick, sequence);
                if (lastTick != null) {
                    long tick = ((TickEvent) payload2).tick;
                    if (tick <= lastTick) {
                        addError(problems, "TICK_ORDER", "tick " + tick + " after tick " + lastTick, "inputs.jsonl", index2);
                    } else if (tick != lastTick + 1) {
                        addError(problems, "TICK_SKIP", "tick " + tick + " follows tick " + lastTick + " (the coordinator never skips ticks)", "inputs.jsonl", index2);
                    }
                }
                if (lastTickTime != null) {
                    TickEvent tickEvent = (TickEvent) payload2;
                    // simulationTimeNs may stay equal from one tick to the next; only a decrease
                    // is an error.
                    if (tickEvent.simulationTimeNs < lastTickTime) {
                        addError(problems, "SIMULATION_TIME_ORDER", "simulationTimeNs " + tickEvent.simulationTimeNs + " < previous " + lastTickTime, "inputs.jsonl", index2);
                    }
                }
                lastTick = ((TickEvent) payload2).tick;
                lastTickTime = ((TickEvent) payload2).simulationTimeNs;
            } else if (payload2 instanceof TimebaseReset) {
                countReset++;
                if (lastTick != null) {
                    TimebaseReset resetRecord = (TimebaseReset) payload2;
                    // The reset may land on the last tick or the one after it. With lastTick 10,
                    // ticks 10 and 11 pass while 9 and 12 warn. Before any tick there is nothing
                    // to compare.
                    if (resetRecord.tick < lastTick || resetRecord.tick > lastTick + 1) {
                        addWarning(problems, "TIMEBASE_RESET_TICK", "timebase reset at tick " + resetRecord.tick + " while last tick was " + lastTick, "inputs.jsonl", index2);
                    }
                }
                // Every reset is also logged as INFO with no line number. It neither counts as an
                // error nor affects validity.
                problems.add(new Problem(Severity.INFO, "TIMEBASE_RESET",
                        "sequence " + sequence + ": reason '" + ((TimebaseReset) payload2).reason + "', tick " + ((TimebaseReset) payload2).tick + ", newWallAnchorNs " + ((TimebaseReset) payload2).newWallAnchorNs,
                        "inputs.jsonl", null));
            } else if (payload2 instanceof ConfigChange) {
                countConfig++;
                int revision = ((ConfigChange) payload2).revision;
                ConfigKind kind = ((ConfigChange) payload2).kind;
                Integer previousRevision = (Integer) lastRevision.get(kind);
                // Revisions must strictly increase for each ConfigKind, tracked per kind. A
                // controller revision 3 followed by controller 3 is an error, while bridge
                // revision 1 after controller 3 is fine.
                if (previousRevision != null && revision <= previousRevision) {
                    addError(problems, "CONFIG_REVISION", kind + " revision " + revision + " does not increase past " + previousRevision, "inputs.jsonl", index2);
                }
                // The revision is stored even when it failed the check or its payload fails to
                // parse, so the next change of this kind is compared with it.
                lastRevision.put(kind, revision);
                try {
                    List configErrors = null;
                    // Chooses the config type by the ordinal of kind, decodes the JSON payload
                    // with the shared JsonHolder codec, then runs that type's validate.
                    // configErrors is set in every case that does not throw.
                    switch (((ConfigChange) payload2).kind.ordinal()) {
                        case 0 -> {
                            Json codec = JsonHolder.json;
                            KSerializer serializer = (KSerializer) ControllerConfig.Companion.serializer();
                            configErrors = ((ControllerConfig) codec.decodeFromString(serializer, ((ConfigChange) payload2).json)).validate();
                        }
                        case 1 -> {
                            Json codec = JsonHolder.json;
                            KSerializer serializer = (KSerializer) BridgeConfig.Companion.serializer();
                            configErrors = ((BridgeConfig) codec.decodeFromString(serializer, ((ConfigChange) payload2).json)).validate();
                        }
                        case 2 -> {
                            Json codec = JsonHolder.json;
                            KSerializer serializer = (KSerializer) PongConfig.Companion.serializer();
                            configErrors = ((PongConfig) codec.decodeFromString(serializer, ((ConfigChange) payload2).json)).validate();
                        }
                        case 3 -> {
                            Json codec = JsonHolder.json;
                            KSerializer serializer = (KSerializer) RecordingConfig.Companion.serializer();
                            configErrors = ((RecordingConfig) codec.decodeFromString(serializer, ((ConfigChange) payload2).json)).validate();
                        }
                        // This throw sits inside the try, so an unexpected kind reaches the catch
                        // and is reported as CONFIG_PAYLOAD instead of stopping validation.
                        default -> throw new NoWhenBranchMatchedException();
                    }

                    // Messages from validating a decoded config become warnings tagged with kind
                    // and revision.
                    Iterator iterator = configErrors.iterator();
                    while (iterator.hasNext()) {
                        String error = (String) iterator.next();
                        addWarning(problems, "CONFIG_INVALID", ((ConfigChange) payload2).kind + " rev " + ((ConfigChange) payload2).revision + ": " + error, "inputs.jsonl", index2);
                    }
                } catch (Exception parseError) {
                    // Any exception from decoding or validating becomes a CONFIG_PAYLOAD error.
                    // Only the first line of the exception message is kept, and a null message
                    // prints as "null".
                    String parseMessage = parseError.getMessage();
                    String problemDetail = parseMessage != null ? (String) CollectionsKt.firstOrNull(StringsKt.lines(parseMessage)) : null;
                    String issueText = kind + " rev " + revision + ": payload does not parse: " + problemDetail;
                    addError(problems, "CONFIG_PAYLOAD", issueText, "inputs.jsonl", index2);
                }
            } else if (payload2 instanceof Fault) {
                countFault++;
                // Faults are only informational; their number goes to stats "faults".
                problems.add(new Problem(Severity.INFO, "FAULT",
                        "sequence " + sequence + ": " + ((Fault) payload2).kind + ": " + ((Fault) payload2).message + " (dropped "
                                + ((Fault) payload2).dropped + ")",
                        "inputs.jsonl", null));
            } else if (payload2 instanceof GameCommandInput) {
                // Game commands and markers are only collected here; they are matched against
                // game-inputs.jsonl and markers.jsonl after the loop.
                gameCommands.add(sequence);
            } else if (payload2 instanceof Marker) {
                countMarker++;
                markerActions.add(sequence);
            }
            // index moves to the line just used, so index - 1 points at the previous envelope on
            // the next pass.
            index = index2;
        }

        // Head and tail are compared with the manifest's declared range, using the first and last
        // journal lines. Either bound may be null in the manifest and is then not checked.
        if (manifest != null && !inputs.isEmpty()) {
            long firstInput = ((InputEnvelope) CollectionsKt.first(inputs)).sequence;
            long lastInput = ((InputEnvelope) CollectionsKt.last(inputs)).sequence;
            Long sequenceFirst = manifest.sequenceFirst;
            if (sequenceFirst != null && firstInput != sequenceFirst.longValue()) {
                addError(problems, "SEQUENCE_GAP", "head: first journaled sequence " + firstInput + ", manifest sequenceFirst " + manifest.sequenceFirst, "inputs.jsonl", 1);
            }
            Long sequenceLast = manifest.sequenceLast;
            if (sequenceLast != null && lastInput != sequenceLast.longValue()) {
                Long manifestLast = manifest.sequenceLast;
                // missing is the manifest's sequenceLast minus the last journaled sequence: a
                // manifest at 100 and a journal ending at 95 give "(5 missing)". The problem
                // points at the last line, whose number equals inputs.size().
                long missing = manifestLast - lastInput;
                String tailText = "tail: last journaled sequence " + lastInput + ", manifest sequenceLast " + manifestLast + " (" + missing + " missing)";
                if (explained) {
                    addError(problems, "SEQUENCE_GAP", tailText + ", explained by a gap marker in events.jsonl",
                            "inputs.jsonl", inputs.size());
                } else {
                    addError(problems, "SEQUENCE_GAP", tailText + ", unexplained", "inputs.jsonl", inputs.size());
                }
            }
        } else if (manifest != null && inputs.isEmpty()) {
            Long sequenceLast = manifest.sequenceLast;
            // An empty journal is flagged only when the manifest declared a last sequence.
            if (sequenceLast != null) {
                addErrorWithFlags(problems, "SEQUENCE_GAP", "journal empty but manifest offered sequences " + manifest.sequenceFirst + ".." + sequenceLast, "inputs.jsonl", 16);
            }
        }
        stats.put("ticks", countTick);
        stats.put("timebaseResets", countReset);
        stats.put("configChanges", countConfig);
        stats.put("faults", countFault);
        stats.put("markersInJournal", countMarker);
        // Counts the distinct sourceId values seen in the journal.
        stats.put("sources", (long) perSource.size());
        stats.put("controllerRows", (long) session.controllerRows.size());

        // controller.csv
        Iterator controllerIterator = session.controllerRows.iterator();
        Long lastControllerCsvSequence = null;
        int controllerIndex = 0;
        // referenceIssues is one cap of 20 shared by the controller, game input, game row, event
        // and marker checks. A flood in one file can therefore hide later problems in the others.
        int referenceIssues = 0;
        while (controllerIterator.hasNext()) {
            Object element = controllerIterator.next();
            int next = controllerIndex + 1;
            if (controllerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ControllerRecord row = (ControllerRecord) element;
            // line numbers in the CSV count the header line
            int line = controllerIndex + 2;
            long producingSequence = row.sequence;
            // Every controller row must point to a sequence present in the journal.
            if (!sequences.contains(producingSequence)) {
                if (referenceIssues++ < 20) {
                    addError(problems, "REFERENCE_MISSING", "controller row sequence " + producingSequence + " not in inputs.jsonl", "controller.csv", line);
                }
            }

            // A negative causalObservationSequence skips the presence check; any non-negative
            // value must be a journal sequence.
            if (row.causalObservationSequence >= 0L && !sequences.contains(row.causalObservationSequence)) {
                if (referenceIssues++ < 20) {
                    addError(problems, "REFERENCE_MISSING", "causalObservationSequence " + row.causalObservationSequence + " not in inputs.jsonl", "controller.csv", line);
                }
            }

            // The observation a row is based on must not come after the sequence that produced the
            // row; equal values pass.
            if (row.causalObservationSequence > producingSequence) {
                if (referenceIssues++ < 20) {
                    addError(problems, "CAUSALITY", "causalObservationSequence " + row.causalObservationSequence + " is after producing sequence " + producingSequence, "controller.csv", line);
                }
            }

            // Rows may repeat a producing sequence, and only a decrease is an order error. Game
            // inputs and markers, by contrast, must strictly increase.
            if (lastControllerCsvSequence != null && producingSequence < lastControllerCsvSequence) {
                if (referenceIssues++ < 20) {
                    addError(problems, "SEQUENCE_ORDER", "controller row sequence " + producingSequence + " after " + lastControllerCsvSequence, "controller.csv", line);
                }
            }
            lastControllerCsvSequence = producingSequence;
            controllerIndex = next;
        }

        // game-inputs.jsonl and game.csv
        stats.put("gameInputs", (long) session.gameInputs.size());
        stats.put("gameRows", (long) gameRows.size());
        // recordedTicks collects the context tick of each tick input record. The game.csv checks
        // and the decimation count below both use it.
        HashSet recordedTicks = new HashSet();
        Iterator gameInputIterator = session.gameInputs.iterator();
        Long lastGameInputSequence = null;
        int gameInputIndex = 0;
        while (gameInputIterator.hasNext()) {
            Object element = gameInputIterator.next();
            // line is 1-based with no header line, and it also becomes the index for the next
            // iteration.
            int line = gameInputIndex + 1;
            if (gameInputIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GameInputRecord gameRecord = (GameInputRecord) element;
            // Sequences in game-inputs.jsonl must strictly increase, so equal values are order
            // errors.
            if (lastGameInputSequence != null && gameRecord.getSequence() <= lastGameInputSequence) {
                if (referenceIssues++ < 20) {
                    addError(problems, "SEQUENCE_ORDER", "game input sequence " + gameRecord.getSequence() + " after " + lastGameInputSequence, "game-inputs.jsonl", line);
                }
            }

            lastGameInputSequence = gameRecord.getSequence();
            if (gameRecord instanceof TickInputRecord) {
                TickInputRecord tickRecord = (TickInputRecord) gameRecord;
                TickContext tickContext = tickRecord.context;
                long contextTick = tickContext.tick;
                // A tick recorded twice is reported once for each repeat.
                if (!recordedTicks.add(contextTick)) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "TICK_ORDER", "tick " + contextTick + " recorded twice", "game-inputs.jsonl", line);
                    }
                }

                // The record must match a TickEvent for the same tick with the same journal
                // sequence. For example, tick 40 journaled at 812 but recorded with 813 gives
                // REFERENCE_MISMATCH.
                Long journalSequence = (Long) tickSequence.get(contextTick);
                if (journalSequence == null) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "REFERENCE_MISSING", "tick " + contextTick + " has no TickEvent in inputs.jsonl", "game-inputs.jsonl", line);
                    }
                } else if (journalSequence.longValue() != tickRecord.getSequence()) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "REFERENCE_MISMATCH", "tick " + contextTick + " sequence " + tickRecord.getSequence() + " != journal sequence " + journalSequence, "game-inputs.jsonl", line);
                    }
                }

                // The human command must be for the same tick as its context. The opponent command
                // is optional and is checked only when present.
                long commandTick = tickRecord.human.tick;
                if (commandTick != contextTick) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "TICK_MISMATCH", "PaddleCommand tick " + commandTick + " != context tick " + contextTick, "game-inputs.jsonl", line);
                    }
                }

                PaddleCommand opponentCommand = tickRecord.opponent;
                if (opponentCommand != null && opponentCommand.tick != contextTick) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "TICK_MISMATCH", "opponent PaddleCommand tick " + opponentCommand.tick + " != context tick " + contextTick, "game-inputs.jsonl", line);
                    }
                }
            } else if (gameRecord instanceof ConfigInputRecord) {
            } else if (gameRecord instanceof CommandInputRecord) {
                // Config records need no check, while command records must reference a
                // GameCommandInput sequence from the journal.
                if (!gameCommands.contains(((CommandInputRecord) gameRecord).getSequence())) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "REFERENCE_MISSING", "command sequence " + ((CommandInputRecord) gameRecord).getSequence() + " has no GameCommandInput in inputs.jsonl", "game-inputs.jsonl", line);
                    }
                }
            } else {
                // Any other record kind is treated as impossible.
                throw new NoWhenBranchMatchedException();
            }
            gameInputIndex = line;
        }

        Iterator gameRowIterator = gameRows.iterator();
        Long lastRowTick = null;
        int gameRowIndex = 0;
        while (gameRowIterator.hasNext()) {
            Object element = gameRowIterator.next();
            int next = gameRowIndex + 1;
            if (gameRowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GameRecord row = (GameRecord) element;
            // line numbers in the CSV count the header line
            int line = gameRowIndex + 2;
            // Ticks in game.csv must strictly increase.
            if (lastRowTick != null && row.tick <= lastRowTick) {
                if (referenceIssues++ < 20) {
                    addError(problems, "TICK_ORDER", "game row tick " + row.tick + " after " + lastRowTick, "game.csv", line);
                }
            }

            lastRowTick = row.tick;
            // Each game row needs a matching tick input record in game-inputs.jsonl.
            if (!recordedTicks.contains(row.tick)) {
                if (referenceIssues++ < 20) {
                    addError(problems, "REFERENCE_MISSING", "game row tick " + row.tick + " has no tick input in game-inputs.jsonl", "game.csv", line);
                }
            }

            // Compared only when the journal has a TickEvent for the row's tick. A missing
            // TickEvent is not reported from game.csv.
            Long producingSequence = (Long) tickSequence.get(row.tick);
            if (producingSequence != null && producingSequence.longValue() != row.inputSequence) {
                if (referenceIssues++ < 20) {
                    addError(problems, "REFERENCE_MISMATCH", "game row inputSequence " + row.inputSequence + " != journal sequence " + producingSequence + " of tick " + row.tick, "game.csv", line);
                }
            }
            gameRowIndex = next;
        }

        // the decimation in the recording decides
        int decimation;
        ConfigSet metaConfig;
        RecordingConfig recording;
        // Takes gameCsvDecimation from the recording config in meta, falling back to 1 when meta,
        // its configs or the recording config is absent.
        if (meta != null && (metaConfig = meta.configs) != null && (recording = metaConfig.recording) != null) {
            decimation = recording.gameCsvDecimation;
        } else {
            decimation = 1;
        }

        // Only with decimation 1 must every recorded tick have a row: 100 distinct ticks and 98
        // rows give a COUNT_MISMATCH. Other decimations, and sessions without game inputs, skip
        // this count.
        if (decimation == 1 && gameRows.size() != recordedTicks.size() && !session.gameInputs.isEmpty()) {
            addErrorWithFlags(problems, "COUNT_MISMATCH", "" + gameRows.size() + " game rows for " + recordedTicks.size() + " ticks with decimation 1", "game.csv", 16);
        }
        stats.put("events", (long) events.size());
        long recorderOverflows = 0L;
        Iterator eventIterator = events.iterator();
        int eventIndex = 0;
        while (eventIterator.hasNext()) {
            Object element = eventIterator.next();
            int line = eventIndex + 1;
            if (eventIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            EventRecord eventRecord = (EventRecord) element;
            EventPayload eventPayload = eventRecord.payload;
            // Each gap marker is an error and is counted in gapMarkers. Every other event must
            // refer to a journal sequence and, if it carries a tick, to a tick that had a
            // TickEvent.
            if (eventPayload instanceof GapEventRecord) {
                recorderOverflows++;
                GapEventRecord gap = (GapEventRecord) eventPayload;
                addError(problems, "GAP_MARKER", "logger overflow: " + gap.lostLines + " lines of " + gap.file + " lost from journal sequence " + gap.fromSequence, "events.jsonl", line);
            } else {
                if (!sequences.contains(eventRecord.sequence)) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "REFERENCE_MISSING", "event sequence " + eventRecord.sequence + " not in inputs.jsonl", "events.jsonl", line);
                    }
                }

                Long eventTick = eventRecord.tick;
                if (eventTick != null && !tickSequence.containsKey(eventTick)) {
                    if (referenceIssues++ < 20) {
                        addError(problems, "REFERENCE_MISSING", "event tick " + eventRecord.tick + " has no TickEvent", "events.jsonl", line);
                    }
                }
            }
            eventIndex = line;
        }

        stats.put("gapMarkers", recorderOverflows);
        stats.put("markers", (long) markers.size());
        Iterator markerIterator = markers.iterator();
        int markerIndex = 0;
        Long lastMarkerSequence = null;
        while (markerIterator.hasNext()) {
            Object element = markerIterator.next();
            int line = markerIndex + 1;
            if (markerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            MarkerRecord markerRecord = (MarkerRecord) element;
            long markerSequence = markerRecord.sequence;
            // A marker row must match a journal envelope whose payload was a Marker, and marker
            // sequences must strictly increase.
            if (!markerActions.contains(markerSequence)) {
                if (referenceIssues++ < 20) {
                    addError(problems, "REFERENCE_MISSING", "marker sequence " + markerSequence + " has no Marker action in inputs.jsonl", "markers.jsonl", line);
                }
            }

            if (lastMarkerSequence != null && markerSequence <= lastMarkerSequence) {
                if (referenceIssues++ < 20) {
                    addError(problems, "SEQUENCE_ORDER", "marker sequence " + markerSequence + " after " + lastMarkerSequence, "markers.jsonl", line);
                }
            }

            lastMarkerSequence = markerSequence;
            Marker marker = markerRecord.marker;
            // A marker with neither a position nor a groundTruth is only noted as INFO.
            if (marker.position == null && marker.groundTruth == null) {
                String issueText = "marker " + marker.id + " (" + marker.label + ") has no known position";
                problems.add(new Problem(Severity.INFO, "MARKER_NO_GROUND_TRUTH", issueText, "markers.jsonl", null));
            }

            markerIndex = line;
        }

        // The journal's Marker count must equal the number of marker rows, separately from the
        // per-row reference checks above.
        if (countMarker != markers.size()) {
            addErrorWithFlags(problems, "COUNT_MISMATCH", "" + countMarker + " Marker actions in inputs.jsonl but " + markers.size() + " rows in markers.jsonl", "markers.jsonl", 16);
        }

        // Counts only ERROR problems, so warnings and INFO entries never make the session invalid.
        // The overflow check throws if the count wraps negative.
        int errorCount = 0;
        if (!problems.isEmpty()) {
            int problemCount = problems.size();
            int problemIndex = 0;
            while (problemIndex < problemCount) {
                Object element = problems.get(problemIndex);
                problemIndex++;
                Problem problem = (Problem) element;
                if (problem.severity == Severity.ERROR) {
                    ++errorCount;
                    if (errorCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        // Makes sure the summary is not empty whenever errors exist, for example "3 validation
        // errors". If another summary line is already present, no count is added.
        if (errorCount > 0 && summary.isEmpty()) {
            summary.add("" + errorCount + " validation errors");
        }

        boolean isValid;
        // A valid session needs an empty summary, zero errors, a replay-eligible manifest and an
        // initial state with a fresh reset or snapshots. A manifest marked not replay-eligible has
        // already added a summary line, so these tests overlap.
        if (summary.isEmpty() && errorCount == 0 && manifest != null && manifest.replayEligible
                && initState != null && (initState.freshReset || !initState.snapshots.isEmpty())) {
            isValid = true;
        } else {
            isValid = false;
        }

        // summary is copied into a list; problems and stats are passed on as built.
        return new ValidationReport(session.sessionPath(), problems, isValid, CollectionsKt.toList(summary), stats);
    }

    public static final void addError(ArrayList p, String code, String message, String file, Integer line) {
        // Appends an ERROR; line may be null when a problem has no position.
        p.add(new Problem(Severity.ERROR, code, message, file, line));
    }

    // bit 8 of the flags drops the file; the line is always left out
    public static void addErrorWithFlags(ArrayList p, String code, String message, String file, int flags) {
        // Callers here pass 16, where 16 & 8 is 0 and the file is kept, or 24, where 24 & 8 is 8
        // and the file becomes null.
        addError(p, code, message, (flags & 8) != 0 ? null : file, null);
    }

    public static final void addWarning(ArrayList p, String code, String message, String file, Integer line) {
        // Appends a WARNING, which is reported but never counted in the error total.
        p.add(new Problem(Severity.WARNING, code, message, file, line));
    }
}
