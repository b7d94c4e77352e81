/*
 * Vec2 is an immutable pair of doubles x and y, with equality based on their values and a
 * kotlinx.serialization serializer. Its constructor takes the seen bit mask along with the two
 * values. That means a Vec2 comes either from the serializer's deserialize or from a caller
 * passing a mask with both low bits set; the constructor throws when either bit is clear. The
 * serializer writes x and y as double elements 0 and 1 and reads them back in any order.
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

public final class Vec2 {
   /**
    * Callers get the shared serializer through Vec2.Companion.serializer().
    */
   public static final Vec2.Companion Companion = new Vec2.Companion();
   public final double x;
   public final double y;

   @Override
   public final String toString() {
      return "Vec2(x=" + this.x + ", y=" + this.y + ")";
   }

   @Override
   public final int hashCode() {
      // The hash combines x and then y with the multiplier 31, so swapping the components
      // generally changes the hash.
      int result = Double.hashCode(this.x);
      result = result * 31 + Double.hashCode(this.y);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Vec2)) {
            return false;
         }

         Vec2 vec = (Vec2)other;
         // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches what
         // Double.hashCode distinguishes.
         if (Double.compare(this.x, vec.x) != 0) {
            return false;
         }

         if (Double.compare(this.y, vec.y) != 0) {
            return false;
         }
      }

      return true;
   }

   // Used by the generated serializer; each bit of seen marks a decoded field.
   public Vec2(int seen, double x, double y) {
      // Bit 1 marks x and bit 2 marks y; for example, seen 2 (only y decoded) gives 2 & 3 = 2, so
      // the exception is raised with the expected mask 3. Any higher bits are masked away and
      // ignored.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, Vec2.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.x = x;
      this.y = y;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final Vec2.$serializer INSTANCE = new Vec2.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Vec2 deserialize(Decoder decoder) {
         int seen = 0;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         // The loop runs until decodeElementIndex returns -1; indices 0 and 1 fill x and y.
         byte reading = 1;
         double x = 0.0D;
         double y = 0.0D;

         while(reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
            case -1:
               reading = 0;
               break;
            case 0:
               x = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
               seen |= 1;
               break;
            case 1:
               // A repeated y overwrites the earlier value, so the last occurrence wins.
               y = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
               seen |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 goes to Checks.throwUnknownField, and no Vec2 is
               // built.
               Checks.throwUnknownField(index);
               return null;
            }
         }

         compositeDecoder.endStructure(serialDescriptor);
         return new Vec2(seen, x, y);
      }

      public final void serialize(Encoder encoder, Vec2 value) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // Both elements are always written, x before y, and neither is optional.
         compositeEncoder.encodeDoubleElement(serialDescriptor, 0, value.x);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 1, value.y);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (Vec2)value);
      }

      static {
         // The descriptor declares two required elements named after the fields, in the index
         // order that deserialize switches on.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.math.Vec2", INSTANCE, 2);
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return Vec2.$serializer.INSTANCE;
      }
   }
}
