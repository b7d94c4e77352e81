/*
 * Produces one requested value per instance, chosen by the kind code given at construction. invoke
 * switches on that code. Most branches build a kotlinx serialization serializer for an enum or
 * object type, and others return random ids, a clock reading, a new snapshot state, a boxed color
 * or constants. Several branches throw because a composition local has no provider. Every code not
 * listed, including negatives and values above 28, falls to the default serializer branch, and any
 * throwable from a branch leaves through rethrow unchanged.
 */
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import android.os.SystemClock;

import com.torledex.app.session.AppPrefs;
import com.torledex.game.BallSnapshot;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.BallLost;
import com.torledex.model.input.AppBackground;
import com.torledex.model.input.AppForeground;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.model.motion.BodyControlState;

import java.lang.annotation.Annotation;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class FactorySupplier implements Function0 {

    /**
     * Fixed per instance; it alone picks the branch invoke runs, so two instances with the same
     * kind return values of the same shape.
     */
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            // Most branches build a new object on every call, so a caller that needs one shared
            // instance must keep the first result.
            switch (this.kind) {
                case 0:
                    ActiveCalibration.Companion calibrationCompanion = ActiveCalibration.Companion;
                    TrackingSource[] values = TrackingSource.values();
                    return new EnumSerializer("com.torledex.model.motion.MotionSource", values);
                case 1:
                    ActiveEffect.Companion companion = ActiveEffect.Companion;
                    PowerUpType[] values2 = PowerUpType.values();
                    return new EnumSerializer("com.torledex.model.game.PowerUpKind", values2);
                // Cases 2, 23 and 24 build serializers with the same serial name over the same
                // Side values and differ only in which companion they touch first.
                case 2:
                    ActiveEffect.Companion companion2 = ActiveEffect.Companion;
                    Side[] values3 = Side.values();
                    return new EnumSerializer("com.torledex.model.game.PlayerSide", values3);
                case 3:
                    // nextInt with bound 2147418112 yields 0 to 2147418111, and adding 65536 gives
                    // 65536 to 2147483647, so the result is always positive, never below 65536,
                    // and the addition cannot overflow.
                    return Integer.valueOf(ThreadLocalRandom.current().nextInt(2147418112) + 65536);
                case 4:
                    // Cases 4 and 11 both draw a random UUID; this case returns its string form,
                    // while case 11 returns the UUID object itself.
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                case 5:
                    // AndroidCompositionLocals' noLocalProvidedFor: reading the local without a
                    // provider is an error.
                    throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
                case 6:
                    throw new IllegalStateException("CompositionLocal LocalContext not present");
                case 7:
                    throw new IllegalStateException("CompositionLocal LocalImageVectorCache not present");
                case 8:
                    throw new IllegalStateException("CompositionLocal LocalResourceIdCache not present");
                case 9:
                    throw new IllegalStateException("CompositionLocal LocalView not present");
                case 10:
                    return "DEFAULT_TEST_TAG";
                case 11:
                    return UUID.randomUUID();
                case 12:
                    // AndroidUiDispatcher.Main: its dispatcher is built by the served class.
                    return AndroidUiDispatcher.Companion.getMain();
                // Codes 13, 14 and 15 share one branch that returns the Unit singleton.
                case 13:
                case 14:
                case 15:
                    return Unit.INSTANCE;
                case 16:
                    AppBackground appBackground = AppBackground.INSTANCE;
                    // Each call wraps the singleton in a new ObjectSerializer with no annotations;
                    // case 17 does the same for the foreground object.
                    return new ObjectSerializer("appBackground", appBackground, new Annotation[0]);
                case 17:
                    AppForeground appForeground = AppForeground.INSTANCE;
                    return new ObjectSerializer("appForeground", appForeground, new Annotation[0]);
                case 18:
                    AppPrefs.Companion companion3 = AppPrefs.Companion;
                    ColorTheme[] values4 = ColorTheme.values();
                    return new EnumSerializer("com.torledex.app.session.GraphicsStyle", values4);
                case 19:
                    AppPrefs.Companion companion4 = AppPrefs.Companion;
                    InputMode[] values5 = InputMode.values();
                    return new EnumSerializer("com.torledex.app.session.ControlMethod", values5);
                case 20:
                    // Each call creates a new state holder starting at false; with structural
                    // equality, writing an equal value does not count as a change.
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                case 21:
                    // Returns nanoseconds since boot from the monotonic clock, boxed as a Long, so
                    // wall-clock changes do not affect it.
                    return Long.valueOf(SystemClock.elapsedRealtimeNanos());
                case 22:
                    return ColorValue.box(ColorKt.Color(1308617531));
                case 23:
                    BallLost.Companion companion5 = BallLost.Companion;
                    Side[] values6 = Side.values();
                    return new EnumSerializer("com.torledex.model.game.PlayerSide", values6);
                case 24:
                    BallSnapshot.Companion companion6 = BallSnapshot.Companion;
                    Side[] values7 = Side.values();
                    return new EnumSerializer("com.torledex.model.game.PlayerSide", values7);
                case 25:
                    // Code 25 yields null, so callers must accept a null result.
                    return null;
                case 26:
                    BodyControlState.Companion companion7 = BodyControlState.Companion;
                    MotionDirection[] values8 = MotionDirection.values();
                    return new EnumSerializer("com.torledex.model.motion.Direction", values8);
                case 27:
                    BodyControlState.Companion companion8 = BodyControlState.Companion;
                    ControlQuality[] values9 = ControlQuality.values();
                    return new EnumSerializer("com.torledex.model.motion.Quality", values9);
                case 28:
                    BodyControlState.Companion companion9 = BodyControlState.Companion;
                    CalibrationStatus[] values10 = CalibrationStatus.values();
                    // The enum serializer is not returned itself. It becomes the element
                    // serializer of a LinkedHashSetSerializer, so this code serializes a set of
                    // these values in insertion order.
                    EnumSerializer enumDescriptor = new EnumSerializer("com.torledex.model.motion.QualityReason", values10);
                    return new LinkedHashSetSerializer(enumDescriptor);
                // Reached for any kind outside 0 to 28.
                default:
                    BodyControlState.Companion companion10 = BodyControlState.Companion;
                    CalibrationState[] values11 = CalibrationState.values();
                    return new EnumSerializer("com.torledex.model.motion.CalibrationStatus", values11);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and the throw only lets the compiler accept this
            // branch. The caught throwable, such as the IllegalStateException of cases 5 to 9,
            // reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs and the original
        // throwable object is thrown. T is inferred as RuntimeException at the call site, which
        // spares the caller a throws clause.
        throw (T) thrown;
    }
}
