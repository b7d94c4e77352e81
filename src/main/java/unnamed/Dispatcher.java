package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.torledex.bridge.record.RowReader;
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

/**
 * Single-method converter that routes each call to one of ten behaviours chosen by kind, casting
 * the bound target to the type that branch expects.
 */
public final class Dispatcher extends BoundCallable implements Converter {
    public final int kind;

    /**
     * kind is stored before the super call because handle switches on it; the remaining arguments
     * go to BoundCallable unchanged.
     */
    public Dispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        this.kind = i3;
        super(i, i2, cls, obj, str, str2);
    }

    /**
     * Branches returning k12.a act only through side effects, cases 5 and 6 return a parsed row or
     * null, and the default branch returns whether the key event was consumed.
     */
    @Override
    public final Object handle(Object obj) {
        k12 unit;
        GameRecord parsed;
        switch (this.kind) {
            case 0:
                RecognizerBase recognizerBase = (RecognizerBase) this.target;
                // True starts recognition; false cancels outstanding work, clears the slots and
                // stops recognition.
                if (((Boolean) obj).booleanValue()) {
                    recognizerBase.startRecognition();
                } else {
                    if (recognizerBase.pending != null) {
                        Object[] objArr = recognizerBase.slots.values;
                        long[] jArr = recognizerBase.slots.meta;
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = jArr[i];
                                // Scans the metadata eight bytes per word; a group is skipped only
                                // when every control byte has its high bit set, meaning no slot in
                                // it is occupied.
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    // Full groups hold eight slots, but the last group (i ==
                                    // length) holds only seven, so the inner loop runs seven times
                                    // there and then stops the scan.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A control byte below 128 marks an occupied slot, whose
                                        // value sits at index i * 8 + i3, for example group 2,
                                        // byte 3 gives index 19.
                                        if ((j & 255) < 128) {
                                            LongHolder longHolder = (LongHolder) objArr[(i << 3) + i3];
                                            ColorUtil.launch(recognizerBase.getScope(), null, new RecognizerTask(recognizerBase, longHolder, null, 0), 3);
                                        }
                                        j >>= 8;
                                    }
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The current item gets its own task with mode 1, separate from the
                        // per-slot tasks launched with mode 0.
                        if (recognizerBase.current != null) {
                            ColorUtil.launch(recognizerBase.getScope(), null, new RecognizerTask(recognizerBase, recognizerBase.current, null, 1), 3);
                        }
                    }
                    // Clearing happens after the tasks are launched, since they read from the
                    // slots first.
                    recognizerBase.slots.clear();
                    recognizerBase.current = null;
                    recognizerBase.stopRecognition();
                }
                unit = k12.a;
                return unit;
            case 1:
                ArFrameSample arFrameSample = (ArFrameSample) obj;
                arFrameSample.getClass();
                SessionController sessionController = (SessionController) this.target;
                // The latest frame is stored before queueing, so readers of frameRef see it no
                // later than the coordinator does.
                sessionController.frameRef.set(arFrameSample);
                GameCoordinator gameCoordinator = sessionController.recorder;
                PoseObservation poseObservation = arFrameSample.observation;
                long j3 = poseObservation.frameId;
                long j4 = poseObservation.sourceTimeNs;
                long j5 = arFrameSample.availableAtNs;
                int i4 = sessionController.arHost.epoch.get();
                SourceClock sourceClock = SourceClock.ARCORE_FRAME;
                // ARCore frames keep their own frameId as sequence number and are stamped with the
                // current AR epoch.
                gameCoordinator.enqueueInput(new PendingInput("arcore", j3, sourceClock, j4, j5, i4, poseObservation));
                unit = k12.a;
                return unit;
            case 2:
                TrackingUpdate trackingUpdate = (TrackingUpdate) obj;
                trackingUpdate.getClass();
                SessionController sessionController2 = (SessionController) this.target;
                sessionController2.sessionRef.set(trackingUpdate);
                int i5 = trackingUpdate.epoch;
                String str = trackingUpdate.sourceId;
                // An epoch change resets the stored origin to null, so a fresh origin in the new
                // epoch always yields OriginCreated and never OriginLost.
                if (i5 != sessionController2.frameCount) {
                    sessionController2.frameCount = i5;
                    sessionController2.post(new EpochChanged(str, i5));
                    sessionController2.retryCount = null;
                }
                Integer num = trackingUpdate.originId;
                // An origin change posts OriginCreated for a new id, or OriginLost only when an
                // earlier id existed.
                if (!CollectionUtil2.equalsNullable(num, sessionController2.retryCount)) {
                    if (num != null) {
                        sessionController2.post(new OriginCreated(num.intValue(), i5));
                    } else if (sessionController2.retryCount != null) {
                        sessionController2.post(new OriginLost(sessionController2.retryCount.intValue()));
                    }
                    sessionController2.retryCount = num;
                }
                TrackingState trackingState = trackingUpdate.state;
                int ordinal = trackingState.ordinal();
                // States with ordinal 1, 4, 6 and 8 post AcquisitionStopped; 7 posts
                // AcquisitionStarted once per running flag; any other state posts nothing.
                if (ordinal != 1 && ordinal != 4 && ordinal != 6) {
                    if (ordinal == 7) {
                        // running is never reset in this branch, so AcquisitionStarted fires only
                        // once here.
                        if (trackingUpdate.acquired && !sessionController2.running) {
                            sessionController2.running = true;
                            sessionController2.post(new AcquisitionStarted("arcore"));
                        }
                        unit = k12.a;
                        return unit;
                    }
                    if (ordinal != 8) {
                        unit = k12.a;
                        return unit;
                    }
                }
                sessionController2.post(new AcquisitionStopped("arcore", str));
                unit = k12.a;
                return unit;
            case 3:
                ImuSample imuSample = (ImuSample) obj;
                imuSample.getClass();
                SessionController sessionController3 = (SessionController) this.target;
                GameCoordinator gameCoordinator2 = sessionController3.recorder;
                ImuObservation imuObservation = imuSample.observation;
                // IMU inputs are keyed per sensor, for example "imu:" plus the sensor name, and
                // draw sequence numbers from a shared counter because samples carry no frame id.
                String concat = Hashing.concat("imu:", imuObservation.sensor.name());
                long incrementAndGet = sessionController3.clockOffset.incrementAndGet();
                long j6 = imuObservation.sourceTimeNs;
                long j7 = imuSample.availableAtNs;
                int i6 = sessionController3.arHost.epoch.get();
                SourceClock sourceClock2 = SourceClock.ELAPSED_REALTIME;
                gameCoordinator2.enqueueInput(new PendingInput(concat, incrementAndGet, sourceClock2, j6, j7, i6, imuObservation));
                unit = k12.a;
                return unit;
            case 4:
                ((ErrorHandler) this.target).onError((Throwable) obj);
                unit = k12.a;
                return unit;
            case 5:
                String str2 = (String) obj;
                str2.getClass();
                List split = StringUtilsKt.split(str2, new char[]{','});
                // A row is parsed only when it has exactly as many comma-separated fields as
                // ControllerRow.COLUMNS; otherwise the count is logged and null returned.
                if (split.size() == ControllerRow.COLUMNS.size()) {
                    long parseLong = CandidateFilter.parseLong((String) split.get(0));
                    long parseLong2 = CandidateFilter.parseLong((String) split.get(1));
                    long parseLong3 = CandidateFilter.parseLong((String) split.get(2));
                    int parseInt = CandidateFilter.parseInt((String) split.get(3));
                    String str3 = (String) split.get(4);
                    str3.getClass();
                    // An empty field maps to null rather than failing the parse; the same applies
                    // to field 15.
                    Integer valueOf = str3.length() == 0 ? null : Integer.valueOf(Integer.parseInt(str3));
                    Double parseDoubleOrNull = CandidateFilter.parseDoubleOrNull((String) split.get(5));
                    Double parseDoubleOrNull2 = CandidateFilter.parseDoubleOrNull((String) split.get(6));
                    Double parseDoubleOrNull3 = CandidateFilter.parseDoubleOrNull((String) split.get(7));
                    Double parseDoubleOrNull4 = CandidateFilter.parseDoubleOrNull((String) split.get(8));
                    String str4 = (String) split.get(9);
                    str4.getClass();
                    boolean z = false;
                    // Only the exact text "true" or "false" is accepted; anything else reports an
                    // invariant failure and returns null.
                    if (str4.equals("true")) {
                        z = true;
                    } else if (!str4.equals("false")) {
                        Invariants.fail("not a boolean: ".concat(str4));
                        return null;
                    }
                    int parseInt2 = CandidateFilter.parseInt((String) split.get(10));
                    MotionDirection motionDirection = MotionDirection.valueOf((String) split.get(11));
                    ControlQuality controlQuality = ControlQuality.valueOf((String) split.get(12));
                    Set statuses;
                    // An empty status field gives the shared empty set; otherwise values are
                    // pipe-separated, and duplicates collapse in the set.
                    if (((CharSequence) split.get(13)).length() == 0) {
                        statuses = c30.a;
                    } else {
                        Iterable parts = StringUtilsKt.split((CharSequence) split.get(13), new char[]{'|'});
                        ArrayList statusList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            statusList.add(CalibrationStatus.valueOf(part));
                        }
                        statuses = CollectionUtil.toSet(statusList);
                    }
                    CalibrationState calibrationState = CalibrationState.valueOf((String) split.get(14));
                    String longText = (String) split.get(15);
                    longText.getClass();
                    Long parsedLong = longText.length() == 0 ? null : Long.valueOf(Long.parseLong(longText));
                    TrackingSource trackingSource = TrackingSource.valueOf((String) split.get(16));
                    ControllerRow controllerRow = new ControllerRow(parseLong, parseLong2, parseLong3, parseInt, valueOf, parseDoubleOrNull, parseDoubleOrNull2, parseDoubleOrNull3, parseDoubleOrNull4, z, parseInt2, motionDirection, controlQuality, statuses, calibrationState, parsedLong, trackingSource);
                    return controllerRow;
                }
                ControllerRow.Companion.getClass();
                Logger.log(MathUtil.format("expected ", ControllerRow.COLUMNS.size(), " columns, found ", split.size()));
                return null;
            case 6:
                String str5 = (String) obj;
                str5.getClass();
                List split2 = StringUtilsKt.split(str5, new char[]{','});
                if (split2.size() == GameRecord.FIELD_NAMES.size()) {
                    // The holder carries the read position, so the constructor arguments must stay
                    // in column order.
                    IntHolder intHolder = new IntHolder();
                    parsed = new GameRecord(CandidateFilter.parseLong(ListReader.next(split2, intHolder)), CandidateFilter.parseLong(ListReader.next(split2, intHolder)), CandidateFilter.parseLong(ListReader.next(split2, intHolder)), GamePhase2.valueOf(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), CandidateFilter.parseDouble(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), CandidateFilter.parseLong(ListReader.next(split2, intHolder)), CandidateFilter.parseLong(ListReader.next(split2, intHolder)), CandidateFilter.parseInt(ListReader.next(split2, intHolder)), ListReader.next(split2, intHolder));
                } else {
                    GameRecord.Companion.getClass();
                    Logger.log(MathUtil.format("expected ", GameRecord.FIELD_NAMES.size(), " columns, found ", split2.size()));
                    parsed = null;
                }
                return parsed;
            case 7:
                long j8 = ((PackedPoint) obj).packedValue;
                TouchTarget touchTarget = (TouchTarget) this.target;
                touchTarget.getClass();
                TextToolbarCallback textToolbarCallback = (TextToolbarCallback) NodeUtils.find(touchTarget, TouchKeys.KEY);
                if (textToolbarCallback != null) {
                    TouchEvent touchEvent = new TouchEvent(touchTarget, j8);
                    ColorUtil.launch(touchTarget.getScope(), null, new TouchTask(touchTarget, j8, textToolbarCallback, touchEvent, null), 3);
                }
                unit = k12.a;
                return unit;
            case 8:
                ((ScratchPair) this.target).right.accept((Converter) obj);
                unit = k12.a;
                return unit;
            default:
                TextCommit textCommit = null;
                KeyEvent keyEvent = ((KeyEnvelope) obj).event;
                boolean z2 = false;
                KeyRouter keyRouter = (KeyRouter) this.target;
                SelectionMemory selectionMemory = keyRouter.stateHolder;
                boolean z3 = keyRouter.multiKey;
                // Only key-down events with a printable or dead-key character can produce text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyRouter.deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer num2 = null;
                    // The high bit marks a dead key: it is stored without that bit and yields no
                    // text until the next key.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        deadKeyState.pending = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                    } else {
                        Integer num3 = deadKeyState.pending;
                        if (num3 != null) {
                            deadKeyState.pending = null;
                            // A stored dead key combines with the next character; if they do not
                            // combine (result 0), the plain character is emitted and the dead key
                            // dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(num3.intValue(), unicodeChar);
                            if (deadChar != 0) {
                                num2 = Integer.valueOf(deadChar);
                            }
                            Integer valueOf2 = Integer.valueOf(unicodeChar);
                            if (num2 != null) {
                                valueOf2 = num2;
                            }
                            num2 = valueOf2;
                        } else {
                            num2 = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (num2 != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.appendCodePoint(num2.intValue());
                        textCommit = new TextCommit(sb.toString(), 1);
                    }
                }
                if (textCommit != null) {
                    // Text is emitted and pending selection memory cleared only in multi-key mode;
                    // otherwise the event is not consumed.
                    if (z3) {
                        keyRouter.emit(CollectionUtil2.singletonList(textCommit));
                        selectionMemory.pending = null;
                        z2 = true;
                    }
                } else if (FontProvider.keyClass(keyEvent) == 2) {
                    KeyBinding lookup = Closeables.keyMap.lookup(keyEvent);
                    if (lookup != null) {
                        // Repeatable bindings run only in multi-key mode; non-repeatable ones
                        // always run.
                        if (!lookup.repeatable || z3) {
                            BooleanLatch booleanLatch = new BooleanLatch();
                            booleanLatch.value = true;
                            KeyStep keyStep = new KeyStep(lookup, keyRouter, booleanLatch, 24);
                            uv1 textFieldValue2 = keyRouter.value;
                            EditContext editContext = new EditContext(textFieldValue2, keyRouter.mapper, keyRouter.editor.current(), selectionMemory);
                            keyStep.handle(editContext);
                            // The edited value is forwarded only when the text or selection
                            // actually changed.
                            if (!uw1.b(editContext.state, textFieldValue2.b) || !CollectionUtil2.equalsNullable(editContext.annotated, textFieldValue2.a)) {
                                keyRouter.outputQueue.handle(uv1.a(textFieldValue2, editContext.annotated, editContext.state, 4));
                            }
                            keyRouter.history.dirty = true;
                            // The latch starts true, so the event counts as consumed unless the
                            // key step clears it.
                            return Boolean.valueOf(booleanLatch.value);
                        }
                    }
                }
                return Boolean.valueOf(z2);
        }
    }
}
