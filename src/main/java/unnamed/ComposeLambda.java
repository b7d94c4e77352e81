package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One Function3 whose behaviour is picked by kind; each case casts captured and the three
 * arguments to its own types, so kind and captured must match the constructor call that made them.
 */
public final class ComposeLambda implements Function3 {

    public final int kind;

    public final Object captured;

    public ComposeLambda(final int kind, final Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Reads kind and captured into locals so each case works on the values fixed at
        // construction.
        final int kind = this.kind;
        final Object a = Composer.Companion.getEmpty();
        final Unit a2 = Unit.INSTANCE;
        final Object captured = this.captured;
        switch (kind) {
            default:
                // foundation textFieldMagnifier's composed factory: remembers the magnifier size
                // and places the magnifier at the selection manager's centre.
                return LibraryLambdas.callStatic("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt",
                        "textFieldMagnifier$lambda$0", captured, o, o2, o3);
            case 10:
                // material3 textFieldLabelMinHeight: a NaN (unspecified) height gives 0; otherwise
                // its pixel value, constrained, becomes the minimum height of the measurement.
                return LibraryLambdas.callStatic("androidx.compose.material3.internal.TextFieldImplKt",
                        "textFieldLabelMinHeight$lambda$26", captured, o, o2, o3);
            case 9:
                // material3 SliderDefaults.TrackImpl's layout with an unspecified corner size: the
                // corner alignment line is half the measured width or height by orientation, e.g.
                // 40 for a size of 80.
                return LibraryLambdas.callStatic("androidx.compose.material3.SliderDefaults",
                        "TrackImpl_VvwgllI$lambda$29$lambda$28", Float.NaN, captured, o, o2, o3);
            case 8: {
                final SessionDirInfo sessionDirInfo = (SessionDirInfo) captured;
                final RowScope decoration = (RowScope) o;
                final Composer composer2 = (Composer) o2;
                final int intValue2 = (int)o3;
                decoration.getClass();
                // Bit 0x1 and the 0x11 mask decide whether the composer runs the body or skips it
                // with skipToGroupEnd().
                if (composer2.shouldExecute((intValue2 & 0x11) != 0x10, intValue2 & 0x1)) {
                    // The label shows the action the click would take, so a pinned entry reads
                    // Unpin.
                    final String s = sessionDirInfo.pinned ? "Unpin" : "Pin";
                    Texts.text(s, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return a2;
            }
            case 7:
                // kotlinx.coroutines SemaphoreAndMutexImpl.onCancellationRelease: the throwable,
                // unit and context go unused; only a permit is released.
                return LibraryLambdas.callStatic("kotlinx.coroutines.sync.SemaphoreAndMutexImpl", "onCancellationRelease$lambda$2",
                        captured, o, o2, o3);
            case 5:
                // foundation detectDragGestures(onDragStart: (Offset) -> Unit): only the position of
                // the slop-triggering change is forwarded.
                return LibraryLambdas.callStatic("androidx.compose.foundation.gestures.DragGestureDetectorKt", "detectDragGestures$lambda$3",
                        captured, o, o2, o3);
            case 4:
                // foundation CoreTextFieldSemanticsModifierNode's setSelection action: offsets are
                // mapped back to the original text unless relative to it; an out-of-range or
                // unchanged selection reports false.
                return LibraryLambdas.callStatic("androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode",
                        "applySemantics$lambda$5", captured, o, o2, o3);
            case 3: {
                final String s4 = (String) captured;
                final RowScope decoration2 = (RowScope) o;
                final Composer composer3 = (Composer) o2;
                final int intValue5 = (int)o3;
                decoration2.getClass();
                if (composer3.shouldExecute((intValue5 & 0x11) != 0x10, intValue5 & 0x1)) {
                    final long v_OFFSET = TextUnitKt.getSp(12);
                    Texts.text(s4, null, 0L, null, v_OFFSET, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 24576, 0, 262126);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return a2;
            }
            case 2: {
                // kotlinx.coroutines CancellableContinuationImpl.resume(value, onCancellation):
                // only the cause is handed to the one-argument handler.
                final Function1 errorSink = (Function1) captured;
                final Throwable t3 = (Throwable) o;
                final CoroutineContext context4 = (CoroutineContext) o3;
                errorSink.invoke(t3);
                return a2;
            }
            case 1: {
                final SnapshotStateList set = (SnapshotStateList) captured;
                final Object recomposeScope = o;
                final Composer composer4 = (Composer) o2;
                final int n4 = (int)o3;
                recomposeScope.getClass();
                final int a5 = n4 & 0x1;
                final boolean b6 = true;
                final boolean b7 = (n4 & 0x11) != 0x10;
                boolean b8;
                if (a5 != 0) {
                    b8 = b6;
                }
                else {
                    b8 = false;
                }
                if (composer4.shouldExecute(b7, b8 ? 1 : 0)) {
                    Object p10 = composer4.rememberedValue();
                    // The action is built once per slot and never rebuilt, even if set changes.
                    if (p10 == a) {
                        p10 = new BackProvider(set, 9);
                        composer4.updateRememberedValue(p10);
                    }
                    StateMachine.a0((Function0) p10, composer4, 6);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return a2;
            }
            case 0: {
                final SessionController kineticRouter = (SessionController) captured;
                final CoordinatorView mobileUiRenderer = (CoordinatorView) o;
                final Composer composer5 = (Composer) o2;
                final int n5 = (int)o3;
                mobileUiRenderer.getClass();
                // Keeps the low mask bits 0xE of the flags and always sets 0x40 before passing
                // them on.
                StateMachine.e0(mobileUiRenderer, kineticRouter, composer5, (n5 & 0xE) | 0x40);
                return a2;
            }
        }
    }
}
