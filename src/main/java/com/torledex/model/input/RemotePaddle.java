/*
 * Describes a remote paddle command as an immutable value: a target Y position, a validity flag,
 * an optional velocity and a boost flag. It also provides a kotlinx.serialization serializer with
 * serial name "remotePaddle". targetY and valid are required. When absent, velocityMps falls back
 * to null and boost to false. The nested $serializer collects elements into a bit mask, and the
 * masked constructor checks the required bits and applies the defaults. Serializing writes the
 * optional elements only when they differ from those defaults or when the format asks for
 * defaults.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.StringUtils;

import unnamed.UserAction;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;

public final class RemotePaddle implements UserAction {
   public final double targetY;
   public final boolean valid;
   /**
    * Nullable; null means no velocity was given, and it is also the default when element 2 is
    * absent from the input.
    */
   public final Double velocityMps;
   public final boolean boost;
   public static final RemotePaddle.Companion Companion = new RemotePaddle.Companion();

   @Override
   public final String toString() {
      return "RemotePaddle(targetY=" + this.targetY + ", valid=" + this.valid + ", velocityMps=" + this.velocityMps + ", boost=" + this.boost + ')';
   }

   @Override
   public final int hashCode() {
      // Folds targetY, valid, velocityMps and boost in that order with multiplier 31. A null
      // velocity adds 0.
      int result = StringUtils.addBooleanHash(java.lang.Double.hashCode(this.targetY) * 31, 31, this.valid);
      Double velocityMps = this.velocityMps;
      result = (result + (velocityMps == null ? 0 : velocityMps.hashCode())) * 31;
      return java.lang.Boolean.hashCode(this.boost) + result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof RemotePaddle) {
            RemotePaddle other = (RemotePaddle) o;
            // Double.compare treats NaN as equal to NaN and distinguishes 0.0 from -0.0,
            // consistent with Double.hashCode. The boxed velocity is compared through
            // Intrinsics.areEqual, which also accepts null on both sides.
            if (Double.compare(this.targetY, other.targetY) == 0 && this.valid == other.valid && Intrinsics.areEqual(this.velocityMps, other.velocityMps) && this.boost == other.boost) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Takes every value as given, with no defaults; pass null and false to match what decoding
    * yields for absent optional elements.
    */
   public RemotePaddle(double targetY, boolean valid, Double velocityMps, boolean boost) {
      this.targetY = targetY;
      this.valid = valid;
      this.velocityMps = velocityMps;
      this.boost = boost;
   }

   // Used by the serializer; bit n of seenMask marks field n as present in the input.
   public RemotePaddle(int seenMask, double targetY, boolean valid, Double velocityMps, boolean boost) {
      // 3 covers bits 0 and 1, targetY and valid. Example: input with only those two elements
      // gives mask 3, which passes. Bits 2 and 3 are clear, so velocityMps becomes null and boost
      // becomes false.
      if (3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, RemotePaddle.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.targetY = targetY;
      this.valid = valid;
      if ((seenMask & 4) == 0) {
         this.velocityMps = null;
      } else {
         this.velocityMps = velocityMps;
      }

      // Bit 3 is boost; when it is absent, the default is false regardless of the argument.
      if ((seenMask & 8) == 0) {
         this.boost = false;
      } else {
         this.boost = boost;
      }

   }

   public static final class Companion {
      public final KSerializer serializer() {
         return RemotePaddle.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Single shared instance, returned by the Companion and referenced by the masked
       * constructor's error path.
       */
      public static final RemotePaddle.$serializer INSTANCE = new RemotePaddle.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // Element indices follow the order of the addElement calls (targetY 0, valid 1,
         // velocityMps 2, boost 3). The last two are optional, matching mask bits 4 and 8.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("remotePaddle", INSTANCE, 4);
         pluginDescriptor.addElement("targetY", false);
         pluginDescriptor.addElement("valid", false);
         pluginDescriptor.addElement("velocityMps", true);
         pluginDescriptor.addElement("boost", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Order matches the descriptor; only index 2 is wrapped as nullable.
         return new KSerializer[]{(KSerializer)DoubleSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE};
      }

      @Override
      public final RemotePaddle deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         boolean reading = true;
         int seenMask = 0;
         boolean valid = false;
         Double velocityMps = null;
         // targetY starts at 0.0, but that value never reaches an object, because a missing
         // element 0 fails the mask check.
         double targetY = 0.0d;
         boolean boost = false;
         while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // The nested ifs dispatch on the element index just like a switch: -1 ends the loop,
            // and any index outside 0–3 goes to Checks.throwUnknownField.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           Checks.throwUnknownField(index);
                           return null;
                        }

                        boost = input.decodeBooleanElement(serialDescriptor, 3);
                        seenMask |= 8;
                     } else {
                        // The current velocity local is passed as the previous value for the
                        // nullable element.
                        velocityMps = (Double) input.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, velocityMps);
                        seenMask |= 4;
                     }
                  } else {
                     valid = input.decodeBooleanElement(serialDescriptor, 1);
                     seenMask |= 2;
                  }
               } else {
                  targetY = input.decodeDoubleElement(serialDescriptor, 0);
                  seenMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         // Closes the structure before the constructor validates the mask and applies defaults.
         input.endStructure(serialDescriptor);
         return new RemotePaddle(seenMask, targetY, valid, velocityMps, boost);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, RemotePaddle remotePaddle) {
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         double targetY = remotePaddle.targetY;
         boolean boost = remotePaddle.boost;
         Double velocityMps = remotePaddle.velocityMps;
         // The required elements 0 and 1 are always written, in index order.
         output.encodeDoubleElement(serialDescriptor, 0, targetY);
         output.encodeBooleanElement(serialDescriptor, 1, remotePaddle.valid);
         // Optional fields are written only when they differ from their defaults, unless the format asks for defaults.
         if (output.shouldEncodeElementDefault(serialDescriptor, 2) || velocityMps != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, velocityMps);
         }

         // Example: with velocityMps null and boost false, a format that omits defaults writes
         // only targetY and valid. Decoding that output restores null and false, so the result is
         // equal to the original.
         if (output.shouldEncodeElementDefault(serialDescriptor, 3) || boost) {
            output.encodeBooleanElement(serialDescriptor, 3, boost);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge for the generic serializer interface; passing any other type fails at
         // the cast.
         serialize(encoder, (RemotePaddle) value);
      }
   }
}
