package unnamed;

import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.replay.Problem;
import com.torledex.bridge.replay.ValidationReport;
import com.torledex.model.game.Serve;
import com.torledex.model.input.SetBack;
import com.torledex.model.input.SetForward;
import com.torledex.model.input.TimeoutEvent;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

/**
 * Returns a value chosen by kind alone, so renumbering a case changes what every caller using that
 * number receives.
 */
public final class SeededRandom implements ResultSupplier {
   public final int kind;

   public SeededRandom(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object provide() {
      int kind = this.kind;
      Object result = null;
      // Kinds 5, 7, 17 and 18 return null. Any kind outside 0 to 28, negative ones included, falls
      // to default.
      switch (kind) {
         case 0:
            result = new InitialValue();
            break;
         case 1:
            SaveBookData.Companion listSerializer0 = SaveBookData.Companion;
            result = new ElementListSerializer(SaveEntry.$serializer.INSTANCE);
            break;
         case 2:
            SaveBookData.Companion saveBookData = SaveBookData.Companion;
            // Differs from kind 1 only in passing the element serializer through
            // SerializerUtil.wrap.
            result = new ElementListSerializer(SerializerUtil.wrap(SaveEntry.$serializer.INSTANCE));
            break;
         case 3:
            SaveEntry.Companion sessionState = SaveEntry.Companion;
            result = SessionState.Companion.serializer();
            break;
         case 4:
            result = new MapHolder(new LinkedHashMap());
            break;
         case 5:
            result = null;
            break;
         case 6:
            result = new IntBox(0);
            break;
         case 7:
            result = null;
            break;
         case 8:
            Serve.Companion playerSide = Serve.Companion;
            Side[] sides = Side.values();
            // getClass() throws NullPointerException on a null array and otherwise has no effect.
            sides.getClass();
            result = new NamedEnumSerializer("com.torledex.model.game.PlayerSide", sides);
            break;
         case 9:
            SessionMeta.Companion stringSerializer = SessionMeta.Companion_2;
            TextSerializer textSerializer = TextSerializer.INSTANCE;
            // Kinds 9, 10 and 11 each build a new map serializer with TextSerializer for both keys
            // and values.
            result = new KeyValueMapSerializer(textSerializer, textSerializer);
            break;
         case 10:
            SessionMeta.Companion stringSerializer2 = SessionMeta.Companion_2;
            TextSerializer textSerializer2 = TextSerializer.INSTANCE;
            result = new KeyValueMapSerializer(textSerializer2, textSerializer2);
            break;
         case 11:
            SessionMeta.Companion stringSerializer3 = SessionMeta.Companion_2;
            TextSerializer textSerializer3 = TextSerializer.INSTANCE;
            result = new KeyValueMapSerializer(textSerializer3, textSerializer3);
            break;
         case 12:
            SessionMeta.Companion recordingProfile = SessionMeta.Companion_2;
            RecordingProfile[] profiles = RecordingProfile.values();
            profiles.getClass();
            result = new NamedEnumSerializer("com.torledex.model.config.RecordingProfile", profiles);
            break;
         case 13:
            // Kinds 13 and 14 pass no annotations.
            result = new SingletonSerializer("setBack", SetBack.INSTANCE, new Annotation[0]);
            break;
         case 14:
            result = new SingletonSerializer("setForward", SetForward.INSTANCE, new Annotation[0]);
            break;
         case 15:
            result = new EmptyValue();
            break;
         case 16:
            result = new Dimension(0.0F);
            break;
         case 17:
         case 18:
            break;
         case 19:
            result = FallbackValue.INSTANCE;
            break;
         case 20:
            // Kinds 20 and 21 both return a new IntOffsetFactory built from 0L.
            result = new IntOffsetFactory(0L);
            break;
         case 21:
            result = new IntOffsetFactory(0L);
            break;
         case 22:
            result = ZeroValue.INSTANCE;
            break;
         case 23:
            TimeoutEvent.Companion timeoutKind = TimeoutEvent.Companion;
            TimeoutKind[] timeoutKinds = TimeoutKind.values();
            timeoutKinds.getClass();
            result = new NamedEnumSerializer("com.torledex.model.input.TimeoutKind", timeoutKinds);
            break;
         case 24:
            // Kinds 24, 25 and 27 each wrap three fixed colors. Kind 24 goes through gradientOf
            // and the other two through blendOf.
            ColorValue[] colors24 = new ColorValue[]{new ColorValue(ColorUtil.fromArgb(4285424696L)), new ColorValue(ColorUtil.fromArgb(4283056927L)), new ColorValue(ColorUtil.fromArgb(4280952335L))};
            result = ArrayUtil.gradientOf(CollectionUtil2.listOf(colors24));
            break;
         case 25:
            ColorValue[] colors25 = new ColorValue[]{new ColorValue(ColorUtil.fromArgb(4288325298L)), new ColorValue(ColorUtil.fromArgb(4293061104L)), new ColorValue(ColorUtil.fromArgb(4283126877L))};
            result = ArrayUtil.blendOf(CollectionUtil2.listOf(colors25));
            break;
         case 26:
            // Each color gets its own alpha: 0.72, 0.66 and 0.72.
            ColorValue[] colors26 = new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.72F, ColorUtil.fromArgb(4282271567L))), new ColorValue(ColorValue.withAlpha(0.66F, ColorUtil.fromArgb(4280494899L))), new ColorValue(ColorValue.withAlpha(0.72F, ColorUtil.fromArgb(4279573281L)))};
            result = new Pose2(CollectionUtil2.listOf(colors26), 0L, 9187343241974906880L);
            break;
         case 27:
            ColorValue[] colors27 = new ColorValue[]{new ColorValue(ColorUtil.fromArgb(4282074189L)), new ColorValue(ColorUtil.fromArgb(4288325298L)), new ColorValue(ColorUtil.fromArgb(4280494641L))};
            result = ArrayUtil.blendOf(CollectionUtil2.listOf(colors27));
            break;
         case 28:
            result = new BlankValue();
            break;
         // Default returns a list serializer for Problem elements.
         default:
            ValidationReport.Companion problem = ValidationReport.Companion;
            result = new ElementListSerializer(Problem.$serializer.INSTANCE);
      }

      return result;
   }
}
