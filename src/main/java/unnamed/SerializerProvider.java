/*
 * Zero-argument factory whose kind, fixed at construction, selects what invoke returns. Most kinds
 * yield kotlinx.serialization serializers for the game model: enum serializers built from a serial
 * name and the enum's constants, list serializers around an element serializer, or serializers
 * taken from companions. Other kinds return JSON element descriptors, fixed singletons,
 * Boolean.FALSE, Unit, null or a Dimension.box result, and one kind always throws. The
 * EnumSerializer and ArrayListSerializer branches build a new object on every call, so a caller
 * that wants one shared instance must keep the result itself.
 */
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.GameSetup;
import com.torledex.bridge.record.GameEventRecord;
import com.torledex.bridge.record.InitialState;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Ball;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.GameOver;
import com.torledex.model.game.Hit;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.Obstacle;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.ImuObservation;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.schema.SnapshotEnvelope;

public final class SerializerProvider implements Function0 {

    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns Boolean.FALSE rather than a serializer, so the results cannot all
                // be cast to one serializer type.
                return Boolean.FALSE;
            case 1:
                GameCommandInput.Companion companion = GameCommandInput.Companion;
                return GameCommands.Companion.serializer();
            case 2:
                GameEventRecord.Companion companion2 = GameEventRecord.Companion;
                return GameEventConstants.Companion.serializer();
            case 3:
                GameFrameState.Companion companion3 = GameFrameState.Companion;
                GamePhase2[] gamePhaseArrValues = GamePhase2.values();
                // The string becomes the descriptor's serial name and is independent of the Java
                // enum class, here GamePhase2. Changing the string changes the descriptor that
                // other code sees.
                return new EnumSerializer("com.torledex.model.game.GamePhase", gamePhaseArrValues);
            case 4:
                GameFrameState.Companion companion4 = GameFrameState.Companion;
                // Kind 4 wraps the same event serializer that kind 2 returns inside a list
                // serializer.
                return new ArrayListSerializer(GameEventConstants.Companion.serializer());
            case 5:
                GameFrameState.Companion companion5 = GameFrameState.Companion;
                return new ArrayListSerializer(Ball.$serializer.INSTANCE);
            case 6:
                GameFrameState.Companion companion6 = GameFrameState.Companion;
                return new ArrayListSerializer(FieldItem.$serializer.INSTANCE);
            case 7:
                GameFrameState.Companion companion7 = GameFrameState.Companion;
                return new ArrayListSerializer(Obstacle.$serializer.INSTANCE);
            case 8:
                GameFrameState.Companion companion8 = GameFrameState.Companion;
                return new ArrayListSerializer(ActiveEffect.$serializer.INSTANCE);
            case 9:
                GameFrameState.Companion companion9 = GameFrameState.Companion;
                GameMode[] gameModeArrValues = GameMode.values();
                return new EnumSerializer("com.torledex.model.game.GameMode", gameModeArrValues);
            case 10:
                GameOver.Companion companion10 = GameOver.Companion;
                Side[] sideArrValues = Side.values();
                // Kinds 10 and 14 each build their own PlayerSide serializer from Side's
                // constants. The two match in content but are distinct objects.
                return new EnumSerializer("com.torledex.model.game.PlayerSide", sideArrValues);
            case 11:
                return Unit.INSTANCE;
            case 12:
                GameSetup.Companion companion11 = GameSetup.Companion;
                return PlayMode.Companion.serializer();
            case 13:
                GameSetup.Companion companion12 = GameSetup.Companion;
                return DefenseDifficulty.Companion.serializer();
            case 14:
                Hit.Companion companion13 = Hit.Companion;
                Side[] sideArrValues2 = Side.values();
                return new EnumSerializer("com.torledex.model.game.PlayerSide", sideArrValues2);
            case 15:
                // Kind 15 never returns; invoking it always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 16:
                ImuObservation.Companion companion14 = ImuObservation.Companion;
                SensorType[] sensorTypeArrValues = SensorType.values();
                return new EnumSerializer("com.torledex.model.input.ImuStream", sensorTypeArrValues);
            case 17:
                ImuObservation.Companion companion15 = ImuObservation.Companion;
                return new ArrayListSerializer(FloatSerializer.INSTANCE);
            case 18:
                ProvidableCompositionLocal dispatcher2 = IndicationKt.getLocalIndication();
                return DefaultContext.INSTANCE;
            case 19:
                InitialState.Companion companion16 = InitialState.Companion;
                return new ArrayListSerializer(SnapshotEnvelope.$serializer.INSTANCE);
            case 20:
                InputEnvelope.Companion companion17 = InputEnvelope.Companion;
                SourceClock[] clockIdArrValues = SourceClock.values();
                // Here too the serial name differs from the Java enum name: the descriptor uses
                // the string, not SourceClock.
                return new EnumSerializer("com.torledex.model.time.ClockId", clockIdArrValues);
            case 21:
                InputEnvelope.Companion companion18 = InputEnvelope.Companion;
                return InputPayload.Companion_2.serializer();
            case 22:
                // Kind 22 returns null, so callers of that kind must handle a null result.
                return null;
            case 23:
                // Kind 23 passes 48.0f to Dimension.box and returns whatever that call produces.
                return Dimension.box(48.0f);
            case 24:
                ItemSpec.Companion companion19 = ItemSpec.Companion;
                PowerUpType[] powerUpTypeArrValues = PowerUpType.values();
                return new EnumSerializer("com.torledex.model.game.PowerUpKind", powerUpTypeArrValues);
            case 25:
                // Kinds 25, 26 and 28 return a JSON element serializer's descriptor rather than
                // the serializer itself. The default branch does the same for JsonArray.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 26:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 27:
                return TertiaryDefaults.INSTANCE;
            case 28:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            default:
                // The default branch catches every kind outside 0 to 28, negative kinds included,
                // and returns the JsonArray descriptor.
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
