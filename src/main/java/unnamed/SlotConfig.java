/*
 * Builds one kotlinx.serialization serializer per call, chosen by the kind fixed at construction;
 * because each instance is a Function0, a caller can hold it and defer building until invoke. Enum
 * serializers take a serial name plus the enum's constants, the list and set serializers wrap an
 * element serializer, and kind 27 wraps a singleton object.
 */
package unnamed;

import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.math.Vec3;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Lazy child serializers by kind for BodyControlState.source (0), CaptureState (5),
 * ControllerSnapshot (11-17) and the defence model classes (19-29).
 */
public final class SlotConfig implements Function0 {
    public final int kind;

    public SlotConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a serializer: 11 and 17, 19 and 21 to 23, 24 to 26, and 28 and 29;
        // any kind not listed, such as 1 to 4, 6 to 10, 18 or 20, reaches the default and throws.
        switch (this.kind) {
            case 0:
                // Decoding matches data against this serial name and the constants' names, not
                // against the Java class that supplies the constants.
                return new EnumSerializer("com.torledex.model.motion.MotionSource", TrackingSource.values());
            case 5:
                return new ArrayListSerializer(Vec3.$serializer.INSTANCE);
            case 11:
            case 17:
                return new EnumSerializer("com.torledex.motion.calibration.CalibrationPhase", CalibrationPhase.values());
            case 12:
                return new EnumSerializer("com.torledex.model.motion.CalibrationStatus", CalibrationState.values());
            case 13:
                return new EnumSerializer("com.torledex.model.motion.Direction", MotionDirection.values());
            case 14:
                return new EnumSerializer("com.torledex.motion.controller.RecoveryState", RecoveryState.values());
            case 15:
                // Kind 15 wraps kind 16's enum serializer in a LinkedHashSetSerializer, so a
                // decoded set keeps its elements in insertion order.
                return new LinkedHashSetSerializer(
                        new EnumSerializer("com.torledex.model.motion.QualityReason", CalibrationStatus.values()));
            case 16:
                return new EnumSerializer("com.torledex.model.motion.QualityReason", CalibrationStatus.values());
            case 19:
            case 21:
            case 22:
            case 23:
                return new EnumSerializer("com.torledex.model.game.EnemyType", EnemyType.values());
            case 24:
            case 25:
            case 26:
                return new ArrayListSerializer(Cell.$serializer.INSTANCE);
            case 27:
                return new ObjectSerializer("tdNextWave", DefenseNextWave.INSTANCE, new Annotation[0]);
            case 28:
            case 29:
                return new EnumSerializer("com.torledex.model.game.TowerType", TowerType.values());
            // Each invoke builds a new serializer object, and an unsupported kind fails only when
            // invoked, not when the instance is constructed.
            default:
                throw new IllegalStateException("SlotConfig: no serializer for kind " + this.kind);
        }
    }
}
