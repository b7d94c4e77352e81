/*
 * Holds one sensor reading and serializes it under the name "imu". A reading has the stream it
 * came from, a source time in nanoseconds, an optional list of values, an accuracy code, a
 * validity flag and a unit string. The nested $serializer reads the six elements in whatever order
 * the decoder presents them and records each in a bit of seen. It then hands everything to the
 * mask-checking constructor, which rejects the object unless all six bits are set. Encoding writes
 * the six elements in descriptor order, taking the stream and values serializers from the shared
 * lazy array.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.MathUtil;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.InputPayload;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SensorType;
import unnamed.SerializerProvider;
import kotlinx.serialization.internal.StringSerializer;

public final class ImuObservation implements InputPayload {
   public static final Companion Companion = new Companion();
   /**
    * The array is indexed by descriptor element. Slots 0 (stream) and 2 (values) hold lazily built
    * serializers; null slots belong to elements that use built-in primitive serializers. Adding or
    * reordering elements requires keeping this array in step.
    */
   public static final Lazy[] serializers = new Lazy[]{
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(16)), null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(17)), null, null, null
   };
   public final SensorType stream;
   public final long sourceTimeNs;
   public final List values;
   public final int accuracy;
   public final boolean valid;
   public final String unit;

   // Used by the generated serializer; seen holds one bit per decoded field.
   public ImuObservation(int seen, SensorType stream, long sourceTimeNs, List values, int accuracy, boolean valid, String unit) {
      // 0x3f covers bits 0 to 5, one per element in descriptor order. If, say, unit never arrived,
      // seen is 0x1f, the masked value 31 differs from 63, and construction stops with a
      // missing-field exception. Even values, which may be null, must still appear in the input.
      if (63 != (seen & 0x3f)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.stream = stream;
      this.sourceTimeNs = sourceTimeNs;
      this.values = values;
      this.accuracy = accuracy;
      this.valid = valid;
      this.unit = unit;
   }

   /**
    * This constructor always sets valid to true, so only decoded instances can carry false.
    */
   public ImuObservation(SensorType stream, long sourceTimeNs, List values, int accuracy, String unit) {
      this.stream = stream;
      this.sourceTimeNs = sourceTimeNs;
      this.values = values;
      this.accuracy = accuracy;
      this.valid = true;
      this.unit = unit;
   }

   @Override
   public final String toString() {
      return "ImuObservation(stream="
         + this.stream
         + ", sourceTimeNs="
         + this.sourceTimeNs
         + ", values="
         + this.values
         + ", accuracy="
         + this.accuracy
         + ", valid="
         + this.valid
         + ", unit="
         + this.unit
         + ")";
   }

   @Override
   public final int hashCode() {
      int hash = this.stream.hashCode() * 31;
      hash = MathUtil.combineLong(this.sourceTimeNs, hash, 31);
      List values = this.values;
      // values is the only field that may be null, so it alone is null-checked and contributes 0
      // when absent.
      hash = (hash + (values == null ? 0 : values.hashCode())) * 31;
      hash = StringUtils.combineBoolean(MathUtil.combineInt(this.accuracy, hash, 31), 31, this.valid);
      // The last field, unit, is added without a further multiply by 31, which closes the running
      // hash.
      return this.unit.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImuObservation)) {
         return false;
      } else {
         ImuObservation observation = (ImuObservation) other;
         // stream is compared by reference with !=, while values and unit go through the
         // null-tolerant Intrinsics.areEqual. Fields are checked in declaration order, and the
         // first difference returns false.
         if (this.stream != observation.stream) {
            return false;
         } else if (this.sourceTimeNs != observation.sourceTimeNs) {
            return false;
         } else if (!Intrinsics.areEqual(this.values, observation.values)) {
            return false;
         } else if (this.accuracy != observation.accuracy) {
            return false;
         } else if (this.valid != observation.valid) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unit, observation.unit);
         }
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         // Every element is registered as required, which is why the constructor's mask needs all
         // six bits. "imu" is the name that identifies this type inside the InputPayload sealed
         // serializer.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("imu", INSTANCE, 6);
         pluginDescriptor.addElement("stream", false);
         pluginDescriptor.addElement("sourceTimeNs", false);
         pluginDescriptor.addElement("values", false);
         pluginDescriptor.addElement("accuracy", false);
         pluginDescriptor.addElement("valid", false);
         pluginDescriptor.addElement("unit", false);
         descriptor = pluginDescriptor;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] serializers = ImuObservation.serializers;
         // Order and types must match the descriptor elements. values is wrapped with getNullable
         // so that formats consulting these child serializers accept a null list.
         return new KSerializer[]{(KSerializer) serializers[0].getValue(), LongSerializer.INSTANCE,
               BuiltinSerializersKt.getNullable((KSerializer) serializers[2].getValue()), IntSerializer.INSTANCE,
               BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public final ImuObservation deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] serializers = ImuObservation.serializers;
         int seen = 0;
         // Locals start at zero, false or null. A placeholder can only reach the object if its bit
         // is set, which means a decode has overwritten it.
         int accuracy = 0;
         boolean valid = false;
         SensorType stream = null;
         List values = null;
         String unit = null;
         long sourceTimeNs = 0L;
         boolean reading = true;

         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  stream = (SensorType) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), stream);
                  seen |= 1;
                  break;
               case 1:
                  sourceTimeNs = composite.decodeLongElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  // The nullable decode lets an explicit null through for values. The bit is still
                  // set, so a null list counts as present.
                  values = (List) composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), values);
                  seen |= 4;
                  break;
               case 3:
                  accuracy = composite.decodeIntElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  valid = composite.decodeBooleanElement(descriptor, 4);
                  seen |= 0x10;
                  break;
               case 5:
                  unit = composite.decodeStringElement(descriptor, 5);
                  seen |= 0x20;
                  break;
               default:
                  // Any index beyond 5 goes to Checks.throwUnknownField, and the return null after
                  // it is reached only if that call returns.
                  Checks.throwUnknownField(index);
                  return null;
            }
         }

         composite.endStructure(descriptor);
         return new ImuObservation(seen, stream, sourceTimeNs, values, accuracy, valid, unit);
      }

      public final void serialize(Encoder encoder, ImuObservation value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] serializers = ImuObservation.serializers;
         composite.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.stream);
         composite.encodeLongElement(descriptor, 1, value.sourceTimeNs);
         // The nullable encode writes a null list as null instead of failing, so such an
         // observation survives a round trip.
         composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.values);
         composite.encodeIntElement(descriptor, 3, value.accuracy);
         composite.encodeBooleanElement(descriptor, 4, value.valid);
         composite.encodeStringElement(descriptor, 5, value.unit);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (ImuObservation) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
