package unnamed;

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

/**
 * Returns the serializer for a numbered slot; the index is fixed by whoever constructs this, so
 * the case numbers must not be renumbered.
 */
public final class SerializerSelector implements ResultSupplier {
    public final int index;

    public SerializerSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object provide() {
        EnumTypeSerializer serializer;
        // Cases that break fall through to the shared return of an enum serializer; other cases
        // return directly.
        switch (this.index) {
            case 23: {
                // Touching the companion has no effect on the result; the returned serializer
                // depends only on the case.
                RecordingConfig.Companion companion = RecordingConfig.Companion;
                return new ListValueSerializer(TextSerializer.INSTANCE);
            }
            // Cases 13 and 14 share one serializer for the tracking state enum.
            case 13:
            case 14: {
                PoseObservation.Companion companion = PoseObservation.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.input.TrackingState", TrackingState.values());
                break;
            }
            case 22: {
                RecordingConfig.Companion companion = RecordingConfig.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.config.RecordingProfile", RecordingProfile.values());
                break;
            }
            case 17: {
                PowerUpCollected.Companion companion = PowerUpCollected.Companion;
                // The serial name is PlayerSide while the enum values come from Side, so the name
                // must stay in step with the encoded form.
                serializer = new EnumTypeSerializer("com.torledex.model.game.PlayerSide", Side.values());
                break;
            }
            case 8: {
                Point.Companion companion = Point.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.game.PlayerSide", Side.values());
                break;
            }
            case 10: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.game.MultiBallScoring", MultiBallScoring.values());
                break;
            }
            case 6: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                return new ListValueSerializer(ElementSerializer.INSTANCE);
            }
            case 24: {
                ReplayReport.Companion companion = ReplayReport.Companion;
                return new ListValueSerializer(TextSerializer.INSTANCE);
            }
            case 18: {
                Problem.Companion companion = Problem.Companion;
                serializer = new EnumTypeSerializer("com.torledex.bridge.replay.Severity", Severity.values());
                break;
            }
            case 1: {
                PlaceItem.Companion companion = PlaceItem.Companion;
                // The serial name says PowerUpKind while the values come from PowerUpType; case 16
                // builds the same pairing.
                serializer = new EnumTypeSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values());
                break;
            }
            case 7: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                return new ListValueSerializer(IntValueSerializer.INSTANCE);
            }
            case 21: {
                return new SingletonSerializer("recenter", Recenter.INSTANCE, new Annotation[0]);
            }
            case 26: {
                return new SingletonSerializer("requestRecalibrate", RequestRecalibrate.INSTANCE, new Annotation[0]);
            }
            case 5: {
                PlayerProfile.Companion companion = PlayerProfile.Companion;
                return new EnumTypeSerializer("com.torledex.model.game.PaddleStyle", PaddleStyle.values());
            }
            case 15: {
                PoseObservation.Companion companion = PoseObservation.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.input.TrackingFailureReason", TrackingFailureReason.values());
                break;
            }
            case 12: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.config.OpponentControl", OpponentControl.values());
                break;
            }
            // Cases 19 and 20 both use the serial name "quit" but for different singleton objects.
            case 20: {
                return new SingletonSerializer("quit", Quitted.INSTANCE, new Annotation[0]);
            }
            case 19: {
                return new SingletonSerializer("quit", Quit.INSTANCE, new Annotation[0]);
            }
            case 16: {
                PowerUpCollected.Companion companion = PowerUpCollected.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values());
                break;
            }
            case 0: {
                // Slot 0 yields null through the shared return, just like slot 3 does directly.
                serializer = null;
                break;
            }
            case 9: {
                PongConfig.Companion companion = PongConfig.Companion;
                return new ListValueSerializer(TextSerializer.INSTANCE);
            }
            case 3: {
                return null;
            }
            case 27: {
                return new SingletonSerializer("resume", Resume.INSTANCE, new Annotation[0]);
            }
            case 28: {
                return new SingletonSerializer("resumeAfterRecovery", ResumeAfterRecovery.INSTANCE, new Annotation[0]);
            }
            case 4: {
                serializer = new EnumTypeSerializer("com.torledex.app.game.PlayMode", PlayMode.values());
                break;
            }
            case 2: {
                // Slot 2 returns a dispatcher rather than a serializer.
                TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
                return DefaultDispatcher.SHARED;
            }
            case 11: {
                PongConfig.Companion companion = PongConfig.Companion;
                serializer = new EnumTypeSerializer("com.torledex.model.game.GameMode", GameMode.values());
                break;
            }
            case 25: {
                ReplayReport.Companion companion = ReplayReport.Companion;
                return new ListValueSerializer(Divergence.$serializer.INSTANCE);
            }
            // Every index not listed above, including out-of-range ones, gets the "resumed"
            // singleton serializer.
            default: {
                return new SingletonSerializer("resumed", Resumed.INSTANCE, new Annotation[0]);
            }
        }
        return serializer;
    }
}
