/*
 * Factory that returns a serializer, or in one case a dispatcher, for a fixed index each time it
 * is invoked as a Function0. Most indexes yield an EnumSerializer that names an enum by its full
 * serial name, an ArrayListSerializer over strings, longs, ints or divergence entries, or an
 * ObjectSerializer for a singleton command. Index 2 returns the IO coroutine dispatcher, and
 * indexes 0 and 3 return null. Each call builds a new instance, because nothing is cached here.
 */
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import com.torledex.app.game.PlayMode;
import com.torledex.bridge.replay.Divergence;
import com.torledex.bridge.replay.Problem;
import com.torledex.bridge.replay.ReplayReport;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.RecordingConfig;
import com.torledex.model.game.PlaceItem;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.Point;
import com.torledex.model.game.PowerUpCollected;
import com.torledex.model.game.Quit;
import com.torledex.model.game.Quitted;
import com.torledex.model.game.Resume;
import com.torledex.model.game.Resumed;
import com.torledex.model.input.PoseObservation;
import com.torledex.model.input.Recenter;
import com.torledex.model.input.RequestRecalibrate;
import com.torledex.model.input.ResumeAfterRecovery;

import java.lang.annotation.Annotation;

public final class SerializerSelector implements Function0 {
    public final int index;

    public SerializerSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // This local holds the enum serializer for the cases that break out of the switch; every
        // other case returns directly.
        EnumSerializer serializer;
        switch (this.index) {
            case 23: {
                // Reading the companion field makes the owning class initialise before the
                // serializer is created.
                RecordingConfig.Companion companion = RecordingConfig.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            // Indexes 13 and 14 share the tracking-state enum serializer, though each call still
            // creates a separate instance.
            case 13:
            case 14: {
                PoseObservation.Companion companion = PoseObservation.Companion;
                serializer = new EnumSerializer("com.torledex.model.input.TrackingState", TrackingState.values());
                break;
            }
            case 22: {
                RecordingConfig.Companion companion = RecordingConfig.Companion;
                serializer = new EnumSerializer("com.torledex.model.config.RecordingProfile", RecordingProfile.values());
                break;
            }
            case 17: {
                PowerUpCollected.Companion companion = PowerUpCollected.Companion;
                // The serial name is Side while the enum values come from Side, so the name
                // must stay in step with the encoded form.
                serializer = new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values());
                break;
            }
            // Uses the same serial name and enum as index 17, so both encode a side identically.
            case 8: {
                Point.Companion companion = Point.Companion;
                serializer = new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values());
                break;
            }
            case 10: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumSerializer("com.torledex.model.game.MultiBallScoring", MultiBallScoring.values());
                break;
            }
            case 6: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                // Returns at once instead of breaking, because an ArrayListSerializer cannot be
                // stored in the EnumSerializer-typed local.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            }
            case 24: {
                ReplayReport.Companion companion = ReplayReport.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 18: {
                Problem.Companion companion = Problem.Companion;
                serializer = new EnumSerializer("com.torledex.bridge.replay.Severity", Severity.values());
                break;
            }
            case 1: {
                PlaceItem.Companion companion = PlaceItem.Companion;
                // The serial name says PowerUpType while the values come from PowerUpType; case 16
                // builds the same pairing.
                serializer = new EnumSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values());
                break;
            }
            case 7: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            }
            case 21: {
                // An object serializer pairs a serial name with one singleton and no annotations,
                // so decoding always yields that same instance.
                return new ObjectSerializer("recenter", Recenter.INSTANCE, new Annotation[0]);
            }
            case 26: {
                return new ObjectSerializer("requestRecalibrate", RequestRecalibrate.INSTANCE, new Annotation[0]);
            }
            case 5: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                // Unlike the other enum cases, this one returns directly; the result is the same
                // as breaking out with the local set.
                return new EnumSerializer("com.torledex.model.game.PaddleStyle", PaddleStyle.values());
            }
            case 15: {
                PoseObservation.Companion companion = PoseObservation.Companion;
                serializer = new EnumSerializer("com.torledex.model.input.TrackingFailureReason", Reason.values());
                break;
            }
            case 12: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumSerializer("com.torledex.model.config.OpponentControl", ControlMode.values());
                break;
            }
            case 20: {
                // Indexes 20 and 19 both use the serial name quit but wrap different singletons,
                // Quitted here and Quit below.
                return new ObjectSerializer("quit", Quitted.INSTANCE, new Annotation[0]);
            }
            case 19: {
                return new ObjectSerializer("quit", Quit.INSTANCE, new Annotation[0]);
            }
            case 16: {
                PowerUpCollected.Companion companion = PowerUpCollected.Companion;
                serializer = new EnumSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values());
                break;
            }
            case 0: {
                // Index 0 leaves the local null and reaches the final return, so the caller gets
                // null, just as for index 3.
                serializer = null;
                break;
            }
            case 9: {
                PongConfig.Companion companion = PongConfig.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 3: {
                return null;
            }
            case 27: {
                return new ObjectSerializer("resume", Resume.INSTANCE, new Annotation[0]);
            }
            case 28: {
                return new ObjectSerializer("resumeAfterRecovery", ResumeAfterRecovery.INSTANCE, new Annotation[0]);
            }
            case 4: {
                serializer = new EnumSerializer("com.torledex.app.game.PlayMode", PlayMode.values());
                break;
            }
            case 2: {
                // Not a serializer: this returns the shared IO dispatcher from Dispatchers.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return dispatcher;
            }
            case 11: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumSerializer("com.torledex.model.game.GameMode", GameMode.values());
                break;
            }
            case 25: {
                ReplayReport.Companion companion = ReplayReport.Companion;
                // List elements use the generated serializer of the divergence class.
                return new ArrayListSerializer(Divergence.$serializer.INSTANCE);
            }
            default: {
                // Every index from 0 to 28 has its own case, so only negative values or values
                // above 28 reach the resumed object serializer.
                return new ObjectSerializer("resumed", Resumed.INSTANCE, new Annotation[0]);
            }
        }
        return serializer;
    }
}
