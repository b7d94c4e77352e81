/*
 * Quat holds four doubles w, x, y and z as an immutable value, with IDENTITY set to w = 1 and the
 * other components 0, and it supplies a kotlinx.serialization serializer for them. Equality and
 * hashing go through Double.compare and Double.hashCode, which keeps the two consistent with each
 * other even for NaN and signed zero. The serializer writes the components as double elements 0 to
 * 3 in the order w, x, y, z. Reading fills the components in any order and tracks each one with a
 * bit, and the mask-checking constructor refuses a result that is missing any component. No
 * normalization or range check is applied, either on construction or on decoding.
 */
package com.torledex.model.math;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;

public final class Quat {
   public static final Quat.Companion Companion = new Quat.Companion();
   /**
    * The components are passed in w, x, y, z order, so the leading 1.0 is w.
    */
   public static final Quat IDENTITY = new Quat(1.0D, 0.0D, 0.0D, 0.0D);
   public final double w;
   public final double x;
   public final double y;
   public final double z;

   public Quat(double w, double x, double y, double z) {
      super();
      this.w = w;
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public final String toString() {
      return "Quat(w=" + this.w + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + ")";
   }

   @Override
   public final int hashCode() {
      // The components are combined with the multiplier 31 in the order w, x, y, z, so reordering
      // them generally changes the hash.
      int result = Double.hashCode(this.w);
      result = result * 31 + Double.hashCode(this.x);
      result = result * 31 + Double.hashCode(this.y);
      result = result * 31 + Double.hashCode(this.z);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Quat)) {
            return false;
         }

         Quat quat = (Quat)other;
         // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0;
         // so Quat(NaN, 0, 0, 0) equals another NaN quat, while Quat(0.0, 0, 0, 0) and Quat(-0.0,
         // 0, 0, 0) are unequal.
         if (Double.compare(this.w, quat.w) != 0) {
            return false;
         }

         if (Double.compare(this.x, quat.x) != 0) {
            return false;
         }

         if (Double.compare(this.y, quat.y) != 0) {
            return false;
         }

         if (Double.compare(this.z, quat.z) != 0) {
            return false;
         }
      }

      return true;
   }

   // Used by the generated serializer; each bit of seen marks a decoded field.
   public Quat(int seen, double w, double x, double y, double z) {
      // Bits 1, 2, 4 and 8 stand for w, x, y and z, and all four must be set; for example, input
      // missing z gives seen 7, and 7 & 15 = 7, so the missing-field exception names the gap.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, Quat.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.w = w;
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final Quat.$serializer INSTANCE = new Quat.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // There is one double serializer per element, in index order w, x, y, z.
         return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Quat deserialize(Decoder decoder) {
         int seen = 0;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         byte reading = 1;
         // These zero starting values never reach a Quat unread, because the constructor rejects
         // any mask that is missing a component's bit.
         double w = 0.0D;
         double x = 0.0D;
         double y = 0.0D;
         double z = 0.0D;

         while(reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
            case -1:
               reading = 0;
               break;
            case 0:
               // A repeated element overwrites the earlier value while its bit stays set, so the
               // last occurrence wins.
               w = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
               seen |= 1;
               break;
            case 1:
               x = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
               seen |= 2;
               break;
            case 2:
               y = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
               seen |= 4;
               break;
            case 3:
               z = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
               seen |= 8;
               break;
            default:
               // Index 4 or higher goes to Checks.throwUnknownField, and no Quat is built.
               Checks.throwUnknownField(index);
               return null;
            }
         }

         compositeDecoder.endStructure(serialDescriptor);
         return new Quat(seen, w, x, y, z);
      }

      public final void serialize(Encoder encoder, Quat value) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // All four components are always written in index order, and none is treated as optional.
         compositeEncoder.encodeDoubleElement(serialDescriptor, 0, value.w);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 1, value.x);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 2, value.y);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 3, value.z);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (Quat)value);
      }

      static {
         // The descriptor declares four required elements, whose names and positions match the
         // indices that deserialize switches on.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.math.Quat", INSTANCE, 4);
         pluginDescriptor.addElement("w", false);
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         pluginDescriptor.addElement("z", false);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // This returns the shared singleton rather than a new serializer.
         return Quat.$serializer.INSTANCE;
      }
   }
}
