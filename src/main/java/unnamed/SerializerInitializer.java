/*
 * Builds one kotlinx.serialization child serializer, chosen by a fixed kind, each time it is
 * invoked, so the serializer can be created lazily by its owner. Kinds 0 to 1 and 3 to 9 are the
 * only ones handled. They cover lists of strings, longs, doubles and game objects, a
 * string-to-long map and the WallSide enum. Any other kind, including 2, throws.
 */
package unnamed;

import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Ball;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.Obstacle;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child serializers by kind for ValidationReport (0-1), VelocityState (3-4), Wall (5) and
 * WorldState (6-9).
 */
public final class SerializerInitializer implements Function0 {
    /**
     * Set once at construction; the only input that selects the branch in invoke.
     */
    public final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new serializer; nothing here caches the result.
        switch (this.kind) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, LongSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 5:
                // The serial name plus the constants array let the enum serializer map encoded
                // values back to WallSide constants.
                return new EnumSerializer("com.torledex.model.game.WallSide", WallSide.values());
            case 6:
                return new ArrayListSerializer(Ball.$serializer.INSTANCE);
            case 7:
                return new ArrayListSerializer(FieldItem.$serializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(Obstacle.$serializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(ActiveEffect.$serializer.INSTANCE);
            default:
                // Reached by 2 and any number outside 0 to 9.
                throw new IllegalStateException("SerializerInitializer: no serializer for kind " + this.kind);
        }
    }
}
