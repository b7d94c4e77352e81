/*
 * Adapts unrelated one-argument callbacks to a single Kotlin function-reference class: the
 * constructor fixes a kind, and invoke switches on it, casting the argument and the bound receiver
 * to the types that branch expects. Some branches feed AR frames, AR host status and IMU samples
 * from a SessionController into its recorder queue or its event stream, two parse comma-separated
 * text rows into record objects, and the rest forward to Compose foundation and coroutine code. An
 * argument of the wrong type for the chosen kind fails with ClassCastException at the first cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.key.KeyEvent;

import kotlinx.coroutines.JobNode;

import com.torledex.bridge.record.ListReader;
import com.torledex.model.input.AcquisitionStarted;
import com.torledex.model.input.AcquisitionStopped;
import com.torledex.model.input.EpochChanged;
import com.torledex.model.input.ImuObservation;
import com.torledex.model.input.OriginCreated;
import com.torledex.model.input.OriginLost;
import com.torledex.model.input.PoseObservation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Dispatcher extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch of invoke; it is set once in the constructor, and any value not matched
     * by cases 0 to 8 takes the key-event branch.
     */
    public final int kind;

    /**
     * The arguments before kind go to FunctionReferenceImpl unchanged: arity, bound receiver,
     * owner class, name, signature and flags.
     */
    public Dispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    /**
     * Branches returning Unit act only through side effects, cases 5 and 6 return a parsed row or
     * null, and the default branch returns whether the key event was consumed.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        GameRecord parsed;
        switch (this.kind) {
            case 0:
                // AbstractClickableNode::onFocusChange: true starts recognition; false cancels the
                // outstanding presses, clears them and stops recognition.
                LibraryLambdas.onFocusChange((AbstractClickableNode) this.receiver, ((Boolean) obj).booleanValue());
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                ArFrameSample arFrameSample = (ArFrameSample) obj;
                // getClass() here and in later branches serves only as a null check: a null
                // argument throws NullPointerException before any state changes.
                arFrameSample.getClass();
                SessionController sessionController = (SessionController) this.receiver;
                // frameRef keeps only the most recent frame; each later frame replaces it.
                sessionController.frameRef.set(arFrameSample);
                GameCoordinator gameCoordinator = sessionController.recorder;
                PoseObservation poseObservation = arFrameSample.observation;
                long j3 = poseObservation.frameId;
                long j4 = poseObservation.sourceTimeNs;
                long j5 = arFrameSample.availableAtNs;
                // The epoch comes from the AR host at dispatch time, not from the sample, and
                // travels with the queued input.
                int i4 = sessionController.arHost.epoch.get();
                SourceClock sourceClock = SourceClock.ARCORE_FRAME;
                // Frames are keyed by the pose observation's frame id under the ARCORE_FRAME
                // clock, carrying both the source timestamp and the time the sample became
                // available.
                gameCoordinator.enqueueInput(new PendingInput("arcore", j3, sourceClock, j4, j5, i4, poseObservation));
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                ArHostStatus trackingUpdate = (ArHostStatus) obj;
                trackingUpdate.getClass();
                SessionController sessionController2 = (SessionController) this.receiver;
                sessionController2.sessionRef.set(trackingUpdate);
                int i5 = trackingUpdate.epoch;
                String str = trackingUpdate.note;
                // frameCount holds the last epoch seen here. On a new epoch, retryCount, which
                // holds the last origin, is cleared so the origin check below reports the current
                // origin as created in the new epoch. Example: epoch 3 to 4 with origin 7
                // unchanged posts EpochChanged(note, 4), then OriginCreated(7, 4).
                if (i5 != sessionController2.frameCount) {
                    sessionController2.frameCount = i5;
                    sessionController2.post(new EpochChanged(str, i5));
                    sessionController2.retryCount = null;
                }
                Integer num = trackingUpdate.origin;
                // At most one origin event per update: a non-null origin posts OriginCreated, and
                // a change to null posts OriginLost with the old origin; a null origin right after
                // an epoch change posts nothing, because retryCount was just cleared.
                if (!Intrinsics.areEqual(num, sessionController2.retryCount)) {
                    if (num != null) {
                        sessionController2.post(new OriginCreated(num.intValue(), i5));
                    } else if (sessionController2.retryCount != null) {
                        sessionController2.post(new OriginLost(sessionController2.retryCount.intValue()));
                    }
                    sessionController2.retryCount = num;
                }
                ArHostState trackingState = trackingUpdate.state;
                int ordinal = trackingState.ordinal();
                // Depends on the declaration order of ArHostState. Ordinals 1, 4, 6 and 8 post
                // AcquisitionStopped with the note on every update in those states, ordinal 7 may
                // post AcquisitionStarted, and every other ordinal posts nothing.
                if (ordinal != 1 && ordinal != 4 && ordinal != 6) {
                    if (ordinal == 7) {
                        // running is set before posting, so later updates in this state do not
                        // post AcquisitionStarted again.
                        if (trackingUpdate.resumed && !sessionController2.running) {
                            sessionController2.running = true;
                            sessionController2.post(new AcquisitionStarted("arcore"));
                        }
                        unit = Unit.INSTANCE;
                        return unit;
                    }
                    if (ordinal != 8) {
                        unit = Unit.INSTANCE;
                        return unit;
                    }
                }
                sessionController2.post(new AcquisitionStopped("arcore", str));
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                ImuSample imuSample = (ImuSample) obj;
                imuSample.getClass();
                SessionController sessionController3 = (SessionController) this.receiver;
                GameCoordinator gameCoordinator2 = sessionController3.recorder;
                ImuObservation imuObservation = imuSample.observation;
                // IMU inputs are keyed by a counter from clockOffset, incremented once per sample,
                // not by an id in the observation. They are tagged ELAPSED_REALTIME, while AR
                // frames are tagged ARCORE_FRAME.
                String concat = Hashing.concat("imu:", imuObservation.stream.name());
                long incrementAndGet = sessionController3.clockOffset.incrementAndGet();
                long j6 = imuObservation.sourceTimeNs;
                long j7 = imuSample.availableAtNs;
                int i6 = sessionController3.arHost.epoch.get();
                SourceClock sourceClock2 = SourceClock.ELAPSED_REALTIME;
                gameCoordinator2.enqueueInput(new PendingInput(concat, incrementAndGet, sourceClock2, j6, j7, i6, imuObservation));
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                ((JobNode) this.receiver).invoke((Throwable) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                String str2 = (String) obj;
                str2.getClass();
                // Splits on every comma with no quoting or escaping, so a field containing a comma
                // changes the count and the row is rejected below; Kotlin's split with limit 0
                // keeps empty fields, trailing ones included.
                List split = StringsKt.split(str2, new char[]{','}, false, 0);
                // A row is parsed only when it has exactly as many comma-separated fields as
                // ControllerRecord.FIELD_NAMES; otherwise the count is logged and null returned.
                if (split.size() == ControllerRecord.FIELD_NAMES.size()) {
                    // Integer and long columns use throwing parsers, so malformed text there
                    // raises NumberFormatException out of invoke rather than returning null.
                    long parseLong = Long.parseLong((String) split.get(0));
                    long parseLong2 = Long.parseLong((String) split.get(1));
                    long parseLong3 = Long.parseLong((String) split.get(2));
                    int parseInt = Integer.parseInt((String) split.get(3));
                    String str3 = (String) split.get(4);
                    str3.getClass();
                    // Column 4 is optional: an empty field gives null, and any other text must
                    // parse as an int.
                    Integer valueOf = str3.length() == 0 ? null : Integer.valueOf(Integer.parseInt(str3));
                    Double parseDoubleOrNull = StringsKt.toDoubleOrNull((String) split.get(5));
                    Double parseDoubleOrNull2 = StringsKt.toDoubleOrNull((String) split.get(6));
                    Double parseDoubleOrNull3 = StringsKt.toDoubleOrNull((String) split.get(7));
                    Double parseDoubleOrNull4 = StringsKt.toDoubleOrNull((String) split.get(8));
                    String str4 = (String) split.get(9);
                    str4.getClass();
                    boolean z = false;
                    // Column 9 accepts only the exact lowercase words; text such as "True" or an
                    // empty field goes to Logger.fail, and the row yields null.
                    if (str4.equals("true")) {
                        z = true;
                    } else if (!str4.equals("false")) {
                        Logger.fail("not a boolean: ".concat(str4));
                        return null;
                    }
                    int parseInt2 = Integer.parseInt((String) split.get(10));
                    // Enum columns use valueOf, which throws IllegalArgumentException when no
                    // constant has exactly that name.
                    MotionDirection motionDirection = MotionDirection.valueOf((String) split.get(11));
                    ControlQuality controlQuality = ControlQuality.valueOf((String) split.get(12));
                    Set statuses;
                    // Column 13 is a pipe-separated list of CalibrationStatus names, and an empty
                    // field means no statuses; a name listed twice appears once in the resulting
                    // set.
                    if (((CharSequence) split.get(13)).length() == 0) {
                        statuses = SetsKt.emptySet();
                    } else {
                        Iterable parts = StringsKt.split((CharSequence) split.get(13), new char[]{'|'}, false, 0);
                        ArrayList statusList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            statusList.add(CalibrationStatus.valueOf(part));
                        }
                        statuses = CollectionsKt.toSet(statusList);
                    }
                    CalibrationState calibrationState = CalibrationState.valueOf((String) split.get(14));
                    String longText = (String) split.get(15);
                    longText.getClass();
                    // Column 15 is an optional long, with an empty field meaning null, as in
                    // column 4.
                    Long parsedLong = longText.length() == 0 ? null : Long.valueOf(Long.parseLong(longText));
                    TrackingSource trackingSource = TrackingSource.valueOf((String) split.get(16));
                    ControllerRecord controllerRow = new ControllerRecord(parseLong, parseLong2, parseLong3, parseInt, valueOf, parseDoubleOrNull, parseDoubleOrNull2, parseDoubleOrNull3, parseDoubleOrNull4, z, parseInt2, motionDirection, controlQuality, statuses, calibrationState, parsedLong, trackingSource);
                    return controllerRow;
                }
                ControllerRecord.Companion.getClass();
                // A wrong column count is only logged, not thrown, so callers must handle null.
                Logger.log(MathUtil.format("expected ", ControllerRecord.FIELD_NAMES.size(), " columns, found ", split.size()));
                return null;
            case 6:
                String str5 = (String) obj;
                str5.getClass();
                List split2 = StringsKt.split(str5, new char[]{','}, false, 0);
                // The same column-count rule as case 5 applies, but no column is optional: every
                // numeric column uses a throwing parser, and the last column is passed on as raw
                // text.
                if (split2.size() == GameRecord.FIELD_NAMES.size()) {
                    // A single Ref.IntRef cursor is shared by every ListReader.next call; Java
                    // evaluates constructor arguments left to right, so the calls run in the order
                    // written, and that order must match the column order.
                    Ref.IntRef intHolder = new Ref.IntRef();
                    parsed = new GameRecord(Long.parseLong(ListReader.next(split2, intHolder)), Long.parseLong(ListReader.next(split2, intHolder)), Long.parseLong(ListReader.next(split2, intHolder)), GamePhase2.valueOf(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), Double.parseDouble(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), Long.parseLong(ListReader.next(split2, intHolder)), Long.parseLong(ListReader.next(split2, intHolder)), Integer.parseInt(ListReader.next(split2, intHolder)), ListReader.next(split2, intHolder));
                } else {
                    GameRecord.Companion.getClass();
                    Logger.log(MathUtil.format("expected ", GameRecord.FIELD_NAMES.size(), " columns, found ", split2.size()));
                    parsed = null;
                }
                return parsed;
            case 7:
                // TextContextMenuGestureNode::tryShowContextMenu at the given offset.
                LibraryLambdas.tryShowContextMenu(this.receiver, ((Offset) obj).getPackedValue());
                unit = Unit.INSTANCE;
                return unit;
            case 8:
                ((TextContextMenuBuilderScope) this.receiver).addFilter$foundation((Function1) obj);
                unit = Unit.INSTANCE;
                return unit;
            default:
                // TextFieldKeyInput::process; returns whether the key event was consumed.
                return Boolean.valueOf(LibraryLambdas.processKey((TextFieldKeyInput) this.receiver, ((KeyEvent) obj).getNativeKeyEvent()));
        }
    }
}
