/*
 * Vec3 is an immutable triple of doubles with arithmetic helpers and a kotlinx.serialization
 * serializer, and Pose's serializer nests it for the position field. plus, minus and times each
 * build a new Vec3 component by component and leave both operands unchanged. dot folds the three
 * products into a single double, and isFinite checks every component. The serializer writes x, y
 * and z as double elements 0 to 2 and reads them in any order, recording each in a bit mask that
 * the mask-checking constructor requires to be complete.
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

public final class Vec3 {
   public static final Vec3.Companion Companion = new Vec3.Companion();
   /**
    * The fields are final, so callers cannot change this shared origin.
    */
   public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
   public final double x;
   public final double y;
   public final double z;

   public Vec3(double x, double y, double z) {
      super();
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public final double dot(Vec3 other) {
      // The y and z products are added onto the x product; for example, (1,2,3)·(4,5,6) gives 4,
      // then 10 + 4 = 14, then 18 + 14 = 32. A NaN or infinite component carries through into the
      // result.
      double sum = this.x * other.x;
      double sum1 = this.y * other.y + sum;
      return this.z * other.z + sum1;
   }

   // False when any component is NaN or infinite.
   public final boolean isFinite() {
      // Any comparison with NaN is false, and infinity exceeds Double.MAX_VALUE, so one bad
      // component makes the whole result false; for (1, Infinity, 0), evaluation stops at y.
      return Math.abs(this.x) <= Double.MAX_VALUE && Math.abs(this.y) <= Double.MAX_VALUE && Math.abs(this.z) <= Double.MAX_VALUE;
   }

   public final Vec3 minus(Vec3 other) {
      // Each component is subtracted separately; for example, (5,5,5).minus((1,2,3)) gives
      // (4,3,2).
      return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z);
   }

   public final Vec3 plus(Vec3 other) {
      return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z);
   }

   public final Vec3 times(double factor) {
      // Every component is scaled by the same factor; with factor 0, finite components become
      // zero, but an infinite or NaN component becomes NaN.
      return new Vec3(this.x * factor, this.y * factor, this.z * factor);
   }

   @Override
   public final String toString() {
      return "Vec3(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ")";
   }

   @Override
   public final int hashCode() {
      // The components are combined with the multiplier 31 in the order x, y, z, consistent with
      // the three comparisons in equals.
      int result = Double.hashCode(this.x);
      result = result * 31 + Double.hashCode(this.y);
      result = result * 31 + Double.hashCode(this.z);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Vec3)) {
            return false;
         }

         Vec3 vec = (Vec3)other;
         // Because Double.compare keeps 0.0 and -0.0 apart, ZERO does not equal new Vec3(-0.0,
         // 0.0, 0.0), while two NaN vectors with matching bits compare equal.
         if (Double.compare(this.x, vec.x) != 0) {
            return false;
         }

         if (Double.compare(this.y, vec.y) != 0) {
            return false;
         }

         if (Double.compare(this.z, vec.z) != 0) {
            return false;
         }
      }

      return true;
   }

   // Used by the generated serializer; each bit of seen marks a decoded field.
   public Vec3(int seen, double x, double y, double z) {
      // Bits 1, 2 and 4 stand for x, y and z; for example, seen 3 gives 3 & 7 = 3, which means z
      // was never decoded, so the exception is raised.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, Vec3.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final Vec3.$serializer INSTANCE = new Vec3.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Vec3 deserialize(Decoder decoder) {
         int seen = 0;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         byte reading = 1;
         double x = 0.0D;
         double y = 0.0D;
         // These zero starting values never reach a Vec3 unread, because the constructor rejects
         // any mask that is missing a component's bit.
         double z = 0.0D;

         while(reading != 0) {
            // -1 ends the loop, and indices 0 to 2 fill x, y and z in whatever order the input
            // lists them.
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
               y = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
               seen |= 2;
               break;
            case 2:
               // A repeated z overwrites the earlier value, so the last occurrence wins.
               z = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
               seen |= 4;
               break;
            default:
               // Index 3 or higher goes to Checks.throwUnknownField, and no Vec3 is built.
               Checks.throwUnknownField(index);
               return null;
            }
         }

         compositeDecoder.endStructure(serialDescriptor);
         return new Vec3(seen, x, y, z);
      }

      public final void serialize(Encoder encoder, Vec3 value) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // All three components are always written in index order, and none is treated as
         // optional.
         compositeEncoder.encodeDoubleElement(serialDescriptor, 0, value.x);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 1, value.y);
         compositeEncoder.encodeDoubleElement(serialDescriptor, 2, value.z);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (Vec3)value);
      }

      static {
         // The descriptor declares three required elements, whose names and positions match the
         // indices that deserialize switches on.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.math.Vec3", INSTANCE, 3);
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         pluginDescriptor.addElement("z", false);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // This returns the shared singleton, the same one Pose uses for its position element.
         return Vec3.$serializer.INSTANCE;
      }
   }
}
