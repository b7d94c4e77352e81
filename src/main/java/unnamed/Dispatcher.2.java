/*
 * Converts an incoming value according to kind and acts on the object held in target. Kind 0
 * starts or stops recognition from a Boolean, kind 7 launches a touch task at a packed point, and
 * any other kind turns a key event into a text commit or a bound editing step. Kinds 0 and 7
 * return Unit; the key path returns a Boolean taken from the step's latch or from whether a commit
 * was emitted.
 */
package unnamed;

// The rest of class Dispatcher from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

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

public final class Dispatcher extends BoundCallable implements Converter {

    public Dispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // kind is stored before the super constructor runs; the other arguments go to
        // BoundCallable in a different order.
        this.kind = i3;
        super(i, i2, cls, obj, str, str2);
    }

    public final Object handle(Object obj) {
        switch (this.kind) {
            case 0:
                RecognizerBase recognizerBase = (RecognizerBase) this.target;
                if (((Boolean) obj).booleanValue()) {
                    recognizerBase.startRecognition();
                } else {
                    // On stop, tasks are launched only when pending is set: one with last argument
                    // 0 for each occupied slot value, found by the same 8-slot metadata scan, and
                    // one with 1 for current if it is present.
                    if (recognizerBase.pending != null) {
                        Object[] objArr = recognizerBase.slots.values;
                        long[] jArr = recognizerBase.slots.meta;
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = jArr[i];
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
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
                        if (recognizerBase.current != null) {
                            ColorUtil.launch(recognizerBase.getScope(), null, new RecognizerTask(recognizerBase, recognizerBase.current, null, 1), 3);
                        }
                    }
                    // Slots, current and recognition are reset on every stop, whether or not any
                    // task was launched.
                    recognizerBase.slots.clear();
                    recognizerBase.current = null;
                    recognizerBase.stopRecognition();
                }
                unit = k12.a;
                return unit;
            case 7:
                long j8 = ((PackedPoint) obj).packedValue;
                TouchTarget touchTarget = (TouchTarget) this.target;
                // getClass throws NullPointerException when target is null, before any lookup
                // happens.
                touchTarget.getClass();
                TextToolbarCallback textToolbarCallback = (TextToolbarCallback) NodeUtils.find(touchTarget, TouchKeys.KEY);
                // If no TextToolbarCallback is found under TouchKeys.KEY, the point is ignored;
                // otherwise a TouchTask receives the target, the point, the callback and a
                // TouchEvent built from them.
                if (textToolbarCallback != null) {
                    TouchEvent touchEvent = new TouchEvent(touchTarget, j8);
                    ColorUtil.launch(touchTarget.getScope(), null, new TouchTask(touchTarget, j8, textToolbarCallback, touchEvent, null), 3);
                }
                unit = k12.a;
                return unit;
            default:
                TextCommit textCommit = null;
                KeyEvent keyEvent = ((KeyEnvelope) obj).event;
                boolean z2 = false;
                KeyRouter keyRouter = (KeyRouter) this.target;
                SelectionMemory selectionMemory = keyRouter.stateHolder;
                boolean z3 = keyRouter.multiKey;
                // Only key-down events (action 0) with a non-control character can produce text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyRouter.deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer num2 = null;
                    // A character with the top bit set is a dead-key accent: it is stored with
                    // that bit cleared and produces no text yet. The next character clears pending
                    // and is combined through KeyCharacterMap.getDeadChar, falling back to the
                    // plain character when the result is 0.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        deadKeyState.pending = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                    } else {
                        Integer num3 = deadKeyState.pending;
                        if (num3 != null) {
                            deadKeyState.pending = null;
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
                        // The chosen code point becomes a string of one character, or of a
                        // surrogate pair.
                        textCommit = new TextCommit(sb.toString(), 1);
                    }
                }
                if (textCommit != null) {
                    // A commit is emitted only when multiKey is true, and then selection memory is
                    // reset and true is returned. Without multiKey the method returns false and no
                    // key binding is tried.
                    if (z3) {
                        keyRouter.emit(CollectionUtil2.singletonList(textCommit));
                        selectionMemory.pending = null;
                        z2 = true;
                    }
                } else if (FontProvider.keyClass(keyEvent) == 2) {
                    KeyBinding lookup = Closeables.keyMap.lookup(keyEvent);
                    if (lookup != null) {
                        // A repeatable binding runs only when multiKey is true.
                        if (!lookup.repeatable || z3) {
                            BooleanLatch booleanLatch = new BooleanLatch();
                            booleanLatch.value = true;
                            // The latch starts true, is passed into KeyStep, and its final value
                            // is the result.
                            KeyStep keyStep = new KeyStep(lookup, keyRouter, booleanLatch, 24);
                            uv1 textFieldValue2 = keyRouter.value;
                            EditContext editContext = new EditContext(textFieldValue2, keyRouter.mapper, keyRouter.editor.current(), selectionMemory);
                            keyStep.handle(editContext);
                            // A new value is sent to outputQueue only when the state check against
                            // the old value fails or the annotated text differs; history is marked
                            // dirty either way.
                            if (!uw1.b(editContext.state, textFieldValue2.b) || !CollectionUtil2.equalsNullable(editContext.annotated, textFieldValue2.a)) {
                                keyRouter.outputQueue.handle(uv1.a(textFieldValue2, editContext.annotated, editContext.state, 4));
                            }
                            keyRouter.history.dirty = true;
                            return Boolean.valueOf(booleanLatch.value);
                        }
                    }
                }
                // Reached when no binding ran, or after a commit; the result is true only when the
                // commit was emitted under multiKey.
                return Boolean.valueOf(z2);
        }
    }
}
