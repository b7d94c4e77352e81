/*
 * A no-argument factory whose kind, fixed at construction, selects the value that invoke builds.
 * The results cover kotlinx serializers for lists, maps, enums and singleton objects, Compose
 * defaults such as ScrollState, Shapes, Typography, text style and selection colors, boxed zero
 * values, and color-list results from ArrayUtil and Pose2. Some kinds return null. Kinds 0 through
 * 28 each have a branch. Every other value, negative or larger, falls to the default branch.
 */
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import com.torledex.app.game.PlayMode;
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

public final class SeededRandom implements Function0 {
   /**
    * Read on each invoke; no other state is kept, so every call reruns the chosen branch.
    */
   public final int kind;

   public SeededRandom(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object result = null;
      switch (kind) {
         case 0:
            result = InitialValue.create();
            break;
         case 1:
            SaveBookData.Companion listSerializer0 = SaveBookData.Companion;
            // The elements are SaveEntry values that cannot be null; kind 2 is the nullable
            // variant.
            result = new ArrayListSerializer(SaveEntry.$serializer.INSTANCE);
            break;
         case 2:
            SaveBookData.Companion saveBookData = SaveBookData.Companion;
            // Differs from kind 1 only in passing the element serializer through
            // BuiltinSerializersKt.getNullable.
            result = new ArrayListSerializer(BuiltinSerializersKt.getNullable(SaveEntry.$serializer.INSTANCE));
            break;
         case 3:
            SaveEntry.Companion sessionState = SaveEntry.Companion;
            result = PlayMode.Companion.serializer();
            // Kind 3 delegates entirely to PlayMode's companion serializer.
            break;
         case 4:
            // Kind 4 wraps a newly created empty LinkedHashMap, so separate calls never share a
            // map.
            result = MapHolder.create(new LinkedHashMap());
            break;
         case 5:
            // Kinds 5 and 7 return null explicitly; kinds 17 and 18 reach the same result by
            // leaving result at its initial null.
            result = null;
            break;
         case 6:
            // A scroll state starting at position 0.
            result = new ScrollState(0);
            break;
         case 7:
            result = null;
            break;
         case 8:
            Serve.Companion playerSide = Serve.Companion;
            Side[] sides = Side.values();
            sides.getClass();
            // values() supplies every Side constant in declaration order. The string is the
            // serializer's serial name, not the name of the Side class, so changing it changes the
            // descriptor's name.
            result = new EnumSerializer("com.torledex.model.game.PlayerSide", sides);
            break;
         case 9:
            SessionMeta.Companion stringSerializer = SessionMeta.Companion;
            StringSerializer textSerializer = StringSerializer.INSTANCE;
            // Kinds 9, 10 and 11 each build a new map serializer with StringSerializer for both keys
            // and values.
            result = new LinkedHashMapSerializer(textSerializer, textSerializer);
            break;
         case 10:
            SessionMeta.Companion stringSerializer2 = SessionMeta.Companion;
            StringSerializer textSerializer2 = StringSerializer.INSTANCE;
            result = new LinkedHashMapSerializer(textSerializer2, textSerializer2);
            break;
         case 11:
            SessionMeta.Companion stringSerializer3 = SessionMeta.Companion;
            StringSerializer textSerializer3 = StringSerializer.INSTANCE;
            result = new LinkedHashMapSerializer(textSerializer3, textSerializer3);
            break;
         case 12:
            SessionMeta.Companion recordingProfile = SessionMeta.Companion;
            RecordingProfile[] profiles = RecordingProfile.values();
            profiles.getClass();
            // Built like kind 8, with the RecordingProfile constants and their own serial name.
            result = new EnumSerializer("com.torledex.model.config.RecordingProfile", profiles);
            break;
         case 13:
            // When decoding, this serializer yields the SetBack singleton; "setBack" is its serial
            // name, and no annotations are attached.
            result = new ObjectSerializer("setBack", SetBack.INSTANCE, new Annotation[0]);
            break;
         case 14:
            // Same pattern as kind 13 for the SetForward singleton.
            result = new ObjectSerializer("setForward", SetForward.INSTANCE, new Annotation[0]);
            break;
         case 15:
            result = new Shapes();
            break;
         case 16:
            // Kind 16 returns a boxed Dimension of zero.
            result = Dimension.box(0.0F);
            break;
         case 17:
         case 18:
            break;
         case 19:
            // Kinds 19 and 22 return library defaults unchanged.
            result = TypographyTokensKt.getDefaultTextStyle();
            break;
         case 20:
            // Kinds 20 and 21 both return a boxed IntOffset built from 0L.
            result = IntOffsetFactory.box(0L);
            break;
         case 21:
            result = IntOffsetFactory.box(0L);
            break;
         case 22:
            result = DefaultTextSelectionColors_androidKt.getDefaultTextSelectionColors();
            break;
         case 23:
            TimeoutEvent.Companion timeoutKind = TimeoutEvent.Companion;
            TimeoutKind[] timeoutKinds = TimeoutKind.values();
            timeoutKinds.getClass();
            // A third enum serializer, built like kinds 8 and 12.
            result = new EnumSerializer("com.torledex.model.input.TimeoutKind", timeoutKinds);
            break;
         case 24:
            // Kinds 24 through 27 each build a list of three boxed colors. Kind 24 passes its list
            // to ArrayUtil.gradientOf, kinds 25 and 27 pass theirs to ArrayUtil.blendOf, and kind
            // 26 passes its list to Pose2.of.
            Color[] colors24 = new Color[]{ColorValue.box(ColorKt.Color(4285424696L)), ColorValue.box(ColorKt.Color(4283056927L)), ColorValue.box(ColorKt.Color(4280952335L))};
            result = ArrayUtil.gradientOf(CollectionsKt.listOf(colors24));
            break;
         case 25:
            Color[] colors25 = new Color[]{ColorValue.box(ColorKt.Color(4288325298L)), ColorValue.box(ColorKt.Color(4293061104L)), ColorValue.box(ColorKt.Color(4283126877L))};
            result = ArrayUtil.blendOf(CollectionsKt.listOf(colors25));
            break;
         case 26:
            // Before boxing, each color gets its alpha from ColorValue.withAlpha: 0.72, then 0.66,
            // then 0.72.
            Color[] colors26 = new Color[]{ColorValue.box(ColorValue.withAlpha(0.72F, ColorKt.Color(4282271567L))), ColorValue.box(ColorValue.withAlpha(0.66F, ColorKt.Color(4280494899L))), ColorValue.box(ColorValue.withAlpha(0.72F, ColorKt.Color(4279573281L)))};
            result = Pose2.of(CollectionsKt.listOf(colors26), 0L, 9187343241974906880L);
            break;
         case 27:
            Color[] colors27 = new Color[]{ColorValue.box(ColorKt.Color(4282074189L)), ColorValue.box(ColorKt.Color(4288325298L)), ColorValue.box(ColorKt.Color(4280494641L))};
            result = ArrayUtil.blendOf(CollectionsKt.listOf(colors27));
            break;
         case 28:
            // A Typography built with its no-argument constructor.
            result = new Typography();
            break;
         default:
            // Reached by any kind outside 0..28, for example 29 or -1, which returns a list
            // serializer of Problem entries.
            ValidationReport.Companion problem = ValidationReport.Companion;
            result = new ArrayListSerializer(Problem.$serializer.INSTANCE);
      }

      return result;
   }
}
