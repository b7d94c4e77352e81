/*
 * Pose pairs a Vec3 position with a Quat rotation as an immutable value, with equality based on
 * those two fields and a kotlinx.serialization serializer. Encoding writes position as element 0
 * and rotation as element 1, each through the nested serializer of Vec3 or Quat, so a Pose encodes
 * as a structure holding two structures. Decoding accepts the elements in whatever order the
 * decoder yields them and records each one in a bit mask. It then passes that mask to the
 * mask-checking constructor, which rejects input that lacks either field.
 */
package com.torledex.model.math;

import unnamed.Checks;

import kotlin.jvm.internal.Intrinsics;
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

public final class Pose {
   /**
    * Callers get the shared serializer through Pose.Companion.serializer().
    */
   public static final Pose.Companion Companion = new Pose.Companion();
   public final Vec3 position;
   public final Quat rotation;

   public Pose(Vec3 position, Quat rotation) {
      super();
      this.position = position;
      this.rotation = rotation;
   }

   @Override
   public final String toString() {
      return "Pose(position=" + this.position + ", rotation=" + this.rotation + ")";
   }

   @Override
   public final int hashCode() {
      // The hash combines position and then rotation with the multiplier 31, the same fields
      // equals compares, so equal poses hash alike.
      int result = this.position.hashCode();
      result = result * 31 + this.rotation.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      // When both references are the same object, the method returns true without comparing any
      // field.
      if (this != other) {
         if (!(other instanceof Pose)) {
            return false;
         }

         Pose pose = (Pose)other;
         // Intrinsics.areEqual compares with equals, so two poses holding distinct but equal Vec3
         // and Quat instances are equal.
         if (!Intrinsics.areEqual(this.position, pose.position)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.rotation, pose.rotation)) {
            return false;
         }
      }

      return true;
   }

   // Used by the generated serializer; each bit of seen marks a decoded field.
   public Pose(int seen, Vec3 position, Quat rotation) {
      // Bit 1 marks position and bit 2 marks rotation, and both must be set; for example, input
      // with only position gives seen 1, and 1 & 3 = 1, so the missing-field exception is raised
      // against the descriptor.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, Pose.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.position = position;
      this.rotation = rotation;
   }

   static {
      new Pose(Vec3.ZERO, Quat.IDENTITY);
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final Pose.$serializer INSTANCE = new Pose.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The order matches element indices 0 and 1 in the descriptor.
         return new KSerializer[]{Vec3.$serializer.INSTANCE, Quat.$serializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Pose deserialize(Decoder decoder) {
         int seen = 0;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         // reading stays 1 until decodeElementIndex returns -1, which is the library's signal that
         // the structure has no more elements.
         byte reading = 1;
         Vec3 position = null;
         Quat rotation = null;

         while(reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
            case -1:
               reading = 0;
               break;
            case 0:
               // The current value is passed as the previous one, so a repeated position element
               // reaches the library together with the earlier result; its bit is already set.
               position = (Vec3)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, Vec3.$serializer.INSTANCE, position);
               seen |= 1;
               break;
            case 1:
               rotation = (Quat)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Quat.$serializer.INSTANCE, rotation);
               seen |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 goes to Checks.throwUnknownField, and no Pose is
               // built.
               Checks.throwUnknownField(index);
               return null;
            }
         }

         // endStructure runs before the constructor checks seen, so a missing field is reported
         // only after the decoder has finished the structure.
         compositeDecoder.endStructure(serialDescriptor);
         return new Pose(seen, position, rotation);
      }

      public final void serialize(Encoder encoder, Pose value) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // Both elements are always written in index order, and neither is skipped as optional.
         compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Vec3.$serializer.INSTANCE, value.position);
         compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Quat.$serializer.INSTANCE, value.rotation);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // This bridges the untyped KSerializer entry point; a value that is not a Pose fails the
         // cast with ClassCastException.
         serialize(encoder, (Pose)value);
      }

      static {
         // The serial name is the fully qualified class name and 2 is the element count; false
         // marks each element as required, which matches the mask 3 checked on decode.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.math.Pose", INSTANCE, 2);
         pluginDescriptor.addElement("position", false);
         pluginDescriptor.addElement("rotation", false);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return Pose.$serializer.INSTANCE;
      }
   }
}
