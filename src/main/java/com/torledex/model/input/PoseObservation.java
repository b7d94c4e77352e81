/*
 * Holds one pose frame as an immutable value and converts it to and from a kotlinx.serialization
 * structure with serial name "pose". The nested $serializer reads elements in whatever order the
 * decoder reports them and sets one bit per element in a mask. It passes that mask to the masked
 * constructor, which rejects input that lacks any of the first six elements and fills the last
 * three with defaults. childSerializers, deserialize and serialize all read the static serializers
 * array by element index, so the array slots, the descriptor order and the mask bits must stay
 * aligned.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.MathUtil;
import unnamed.SerializerSelector;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.math.Pose;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.InputPayload;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.Reason;
import unnamed.TrackingState;

/**
 * One tracking frame. Fields 0 to 5 must be present when decoding. Fields 6 to 8 are optional and
 * fall back to Reason.NONE, null and null. Intrinsics and hashing cover all nine fields.
 */
public final class PoseObservation implements InputPayload {
   public final long frameId;
   public final long sourceTimeNs;
   /**
    * Nullable; equals compares it with Intrinsics.areEqual, so two null ids count as equal, and
    * hashCode adds 0 for null.
    */
   public final Integer originId;
   public final Pose cameraRelative;
   /**
    * hashCode calls hashCode on this field and the next two directly, so all three are expected to
    * be non-null; the masked constructor guarantees a non-null reason by defaulting it.
    */
   public final TrackingState cameraTracking;
   public final TrackingState anchorTracking;
   public final Reason reason;
   public final Pose worldCamera;
   public final Pose worldOrigin;
   /**
    * Entry point for callers that need the serializer; it returns the $serializer singleton.
    */
   public static final PoseObservation.Companion Companion = new PoseObservation.Companion();
   // Serializers for the tracking and reason fields (indices 4 to 6) are created lazily.
   public static final Lazy[] serializers;

   static {
      // The selector objects are the initializers handed to LazyKt.lazy, one for each of slots 4,
      // 5 and 6.
      SerializerSelector selector = new SerializerSelector(13);
      // With PUBLICATION, several threads may run an initializer at the same moment, but only the
      // first value stored is returned to every caller afterwards.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      // Slots 0–3, 7 and 8 stay null because their serializers are fetched directly elsewhere
      // (long, nullable int, nullable Pose); only slots 4–6 are ever read through getValue(), so
      // code must not dereference a null slot.
      serializers = new Lazy[]{null, null, null, null, LazyKt.lazy(mode, selector), LazyKt.lazy(mode, new SerializerSelector(14)), LazyKt.lazy(mode, new SerializerSelector(15)), null, null};
   }

   @Override
   public final String toString() {
      return "PoseObservation(frameId=" + this.frameId + ", sourceTimeNs=" + this.sourceTimeNs + ", originId=" + this.originId + ", cameraRelative=" + this.cameraRelative + ", cameraTracking=" + this.cameraTracking + ", anchorTracking=" + this.anchorTracking + ", reason=" + this.reason + ", worldCamera=" + this.worldCamera + ", worldOrigin=" + this.worldOrigin + ')';
   }

   @Override
   public final int hashCode() {
      // Folds each field in declaration order: it adds the field's hash to the running result,
      // then multiplies by 31. The last field is added without a multiply. Overflow wraps as
      // normal int arithmetic.
      int result = Long.hashCode(this.frameId) * 31;
      result = MathUtil.addLongHash(this.sourceTimeNs, result, 31);
      Integer originId = this.originId;
      // A null originId adds 0 here, which keeps hashCode consistent with equals treating two
      // nulls as equal.
      result = (result + (originId == null ? 0 : originId.hashCode())) * 31;
      Pose cameraRelative = this.cameraRelative;
      result = (result + (cameraRelative == null ? 0 : cameraRelative.hashCode())) * 31;
      // The tracking and reason values are compared with == in equals, so their own hashCode is
      // enough to stay consistent.
      result = (this.cameraTracking.hashCode() + result) * 31;
      result = (this.anchorTracking.hashCode() + result) * 31;
      result = (this.reason.hashCode() + result) * 31;
      Pose worldCamera = this.worldCamera;
      result = (result + (worldCamera == null ? 0 : worldCamera.hashCode())) * 31;
      Pose worldOrigin = this.worldOrigin;
      // The final field is added without the trailing multiply by 31 that follows every earlier
      // field.
      return result + (worldOrigin != null ? worldOrigin.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object o) {
      // Identity short-circuits to true before any field is compared.
      if (this != o) {
         if (o instanceof PoseObservation) {
            PoseObservation other = (PoseObservation) o;
            // Longs and the tracking and reason values are compared with ==. The nullable boxed
            // and Pose fields go through Intrinsics.areEqual, which handles null on either side
            // and otherwise calls equals.
            if (this.frameId == other.frameId && this.sourceTimeNs == other.sourceTimeNs && Intrinsics.areEqual(this.originId, other.originId) && Intrinsics.areEqual(this.cameraRelative, other.cameraRelative) && this.cameraTracking == other.cameraTracking && this.anchorTracking == other.anchorTracking && this.reason == other.reason && Intrinsics.areEqual(this.worldCamera, other.worldCamera) && Intrinsics.areEqual(this.worldOrigin, other.worldOrigin)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Stores all nine values as given, with no checks and no defaults; callers must pass
    * Reason.NONE and nulls themselves to match what decoding produces for absent optional fields.
    */
   public PoseObservation(long frameId, long sourceTimeNs, Integer originId, Pose cameraRelative, TrackingState cameraTracking, TrackingState anchorTracking, Reason reason, Pose worldCamera, Pose worldOrigin) {
      this.frameId = frameId;
      this.sourceTimeNs = sourceTimeNs;
      this.originId = originId;
      this.cameraRelative = cameraRelative;
      this.cameraTracking = cameraTracking;
      this.anchorTracking = anchorTracking;
      this.reason = reason;
      this.worldCamera = worldCamera;
      this.worldOrigin = worldOrigin;
   }

   // Used by the serializer; bit n of seenMask marks field n as present in the input.
   public PoseObservation(int seenMask, long frameId, long sourceTimeNs, Integer originId, Pose cameraRelative, TrackingState cameraTracking, TrackingState anchorTracking, Reason reason, Pose worldCamera, Pose worldOrigin) {
      // 63 covers bits 0 through 5, the six required elements. For example, input that lacks
      // cameraTracking (bit 4) gives a mask of 47. Since 47 & 63 is 47, not 63, the missing-field
      // exception is raised with this descriptor.
      if (63 != (seenMask & 63)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 63, PoseObservation.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.frameId = frameId;
      this.sourceTimeNs = sourceTimeNs;
      this.originId = originId;
      this.cameraRelative = cameraRelative;
      this.cameraTracking = cameraTracking;
      this.anchorTracking = anchorTracking;
      // Bit 6 is reason. When it is absent, the argument is null because deserialize initialises
      // it to null, so the default must replace it or hashCode would fail on it.
      if ((seenMask & 64) == 0) {
         this.reason = Reason.NONE;
      } else {
         this.reason = reason;
      }

      // Bit 7 (128) is worldCamera. An element that is present but decoded as null also ends up
      // null.
      if ((seenMask & 128) == 0) {
         this.worldCamera = null;
      } else {
         this.worldCamera = worldCamera;
      }

      // Bit 8 (256) is worldOrigin, handled like worldCamera.
      if ((seenMask & 256) == 0) {
         this.worldOrigin = null;
      } else {
         this.worldOrigin = worldOrigin;
      }

   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Single shared instance; the descriptor, the Companion and the masked constructor's error
       * path all refer to it.
       */
      public static final PoseObservation.$serializer INSTANCE = new PoseObservation.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // The order of the addElement calls fixes the element indices 0–8 used by the mask bits
         // and the serializers array. The boolean argument marks an element optional, which
         // matches the three defaults applied in the masked constructor.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("pose", INSTANCE, 9);
         pluginDescriptor.addElement("frameId", false);
         pluginDescriptor.addElement("sourceTimeNs", false);
         pluginDescriptor.addElement("originId", false);
         pluginDescriptor.addElement("cameraRelative", false);
         pluginDescriptor.addElement("cameraTracking", false);
         pluginDescriptor.addElement("anchorTracking", false);
         pluginDescriptor.addElement("reason", true);
         pluginDescriptor.addElement("worldCamera", true);
         pluginDescriptor.addElement("worldOrigin", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Result indices mirror the descriptor. Slots 2, 3, 7 and 8 are wrapped as nullable, and
         // reading slots 4–6 forces their lazy initializers if they have not run yet.
         Lazy[] serializers = PoseObservation.serializers;
         KSerializer[] result = new KSerializer[9];
         LongSerializer longSerializer = LongSerializer.INSTANCE;
         result[0] = longSerializer;
         result[1] = longSerializer;
         result[2] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
         Pose.$serializer poseSerializer = Pose.$serializer.INSTANCE;
         result[3] = BuiltinSerializersKt.getNullable(poseSerializer);
         result[4] = (KSerializer) serializers[4].getValue();
         result[5] = (KSerializer) serializers[5].getValue();
         result[6] = (KSerializer) serializers[6].getValue();
         result[7] = BuiltinSerializersKt.getNullable(poseSerializer);
         result[8] = BuiltinSerializersKt.getNullable(poseSerializer);
         return result;
      }

      @Override
      public final PoseObservation deserialize(Decoder decoder) {
         // Decodes in a loop until the decoder signals the end of the structure, then validates
         // the mask and applies defaults in the constructor.
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         Lazy[] serializers = PoseObservation.serializers;
         // Locals start at zero or null. For required elements these values never reach the
         // object, because the mask check throws first. For optional elements the constructor
         // replaces them with defaults.
         long frameId = 0L;
         long sourceTimeNs = 0L;
         Pose cameraRelative = null;
         Reason reason = null;
         Pose worldCamera = null;
         Pose worldOrigin = null;
         Integer originId = null;
         TrackingState cameraTracking = null;
         TrackingState anchorTracking = null;
         boolean reading = true;
         int seenMask = 0;
         while (reading) {
            // CompositeDecoder returns -1 (DECODE_DONE) once no elements remain; any other value
            // is an element index from the descriptor.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  frameId = input.decodeLongElement(serialDescriptor, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  sourceTimeNs = input.decodeLongElement(serialDescriptor, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  // The current local is passed in as the previous value, so a repeated element
                  // reaches the same decoder call with whatever it held before.
                  originId = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, originId);
                  seenMask |= 4;
                  break;
               case 3:
                  cameraRelative = (Pose) input.decodeNullableSerializableElement(serialDescriptor, 3, Pose.$serializer.INSTANCE, cameraRelative);
                  seenMask |= 8;
                  break;
               case 4:
                  cameraTracking = (TrackingState) input.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), cameraTracking);
                  seenMask |= 16;
                  break;
               case 5:
                  anchorTracking = (TrackingState) input.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), anchorTracking);
                  seenMask |= 32;
                  break;
               case 6:
                  reason = (Reason) input.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), reason);
                  seenMask |= 64;
                  break;
               case 7:
                  worldCamera = (Pose) input.decodeNullableSerializableElement(serialDescriptor, 7, Pose.$serializer.INSTANCE, worldCamera);
                  seenMask |= 128;
                  break;
               case 8:
                  worldOrigin = (Pose) input.decodeNullableSerializableElement(serialDescriptor, 8, Pose.$serializer.INSTANCE, worldOrigin);
                  seenMask |= 256;
                  break;
               default:
                  Checks.throwUnknownField(index);
                  return null;
            }
         }

         // The structure is closed before the object is built, so the missing-field check runs
         // only after the decoder has consumed the whole structure.
         input.endStructure(serialDescriptor);
         return new PoseObservation(seenMask, frameId, sourceTimeNs, originId, cameraRelative, cameraTracking, anchorTracking, reason, worldCamera, worldOrigin);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Writes elements in index order. Round-trip example: a frame whose reason is NONE and whose
       * world poses are both null writes only elements 0–5 in a format that omits defaults.
       * Decoding that output yields mask 63, and the constructor restores NONE, null and null, so
       * the result is equal to the original.
       */
      public final void serialize(Encoder encoder, PoseObservation poseObservation) {
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         Lazy[] serializers = PoseObservation.serializers;
         long frameId = poseObservation.frameId;
         Pose worldOrigin = poseObservation.worldOrigin;
         Pose worldCamera = poseObservation.worldCamera;
         Reason reason = poseObservation.reason;
         output.encodeLongElement(serialDescriptor, 0, frameId);
         output.encodeLongElement(serialDescriptor, 1, poseObservation.sourceTimeNs);
         output.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, poseObservation.originId);
         Pose.$serializer poseSerializer = Pose.$serializer.INSTANCE;
         output.encodeNullableSerializableElement(serialDescriptor, 3, poseSerializer, poseObservation.cameraRelative);
         output.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), poseObservation.cameraTracking);
         output.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), poseObservation.anchorTracking);
         // Optional fields are written only when they differ from their defaults, unless the format asks for defaults.
         if (output.shouldEncodeElementDefault(serialDescriptor, 6) || reason != Reason.NONE) {
            output.encodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), reason);
         }

         if (output.shouldEncodeElementDefault(serialDescriptor, 7) || worldCamera != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, poseSerializer, worldCamera);
         }

         if (output.shouldEncodeElementDefault(serialDescriptor, 8) || worldOrigin != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, poseSerializer, worldOrigin);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The class has no type parameters, so there are no parameter serializers to report.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (PoseObservation) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return PoseObservation.$serializer.INSTANCE;
      }
   }
}
