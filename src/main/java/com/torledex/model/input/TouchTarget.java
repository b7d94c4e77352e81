/*
 * Represents a touch user action aimed at position targetY with a pressed flag, as an immutable
 * value with equality and a kotlinx.serialization serializer registered under the name "touch".
 * The public one-argument constructor always sets pressed to true. The mask-checked constructor
 * used by decoding takes whatever pressed value was read. Encoding writes targetY and then
 * pressed. Decoding reads both in any order and fails unless each one was present.
 * UserAction$Companion lists this serializer among the UserAction subtypes.
 */
package com.torledex.model.input;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.UserAction;

public final class TouchTarget implements UserAction {
   public static final com.torledex.model.input.TouchTarget.Companion Companion = new com.torledex.model.input.TouchTarget.Companion();
   public final double targetY;
   public final boolean pressed;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.torledex.model.input.TouchTarget)) {
         return false;
      } else {
         com.torledex.model.input.TouchTarget target = (com.torledex.model.input.TouchTarget)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Double.hashCode and keeps equals and hashCode consistent.
         if (Double.compare(this.targetY, target.targetY) != 0) {
            return false;
         } else {
            return this.pressed == target.pressed;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: targetY 0.0 hashes to 0 and Boolean.hashCode(true) is 1231, so a pressed touch at
      // 0.0 hashes to 0 * 31 + 1231 = 1231.
      int targetHash = Double.hashCode(this.targetY);
      return targetHash * 31 + Boolean.hashCode(this.pressed);
   }

   @Override
   public final String toString() {
      return "TouchTarget(targetY=" + this.targetY + ", pressed=" + this.pressed + ")";
   }

   // Used by the serializer; seenFields is a bitmask of the decoded properties.
   public TouchTarget(int seenFields, double targetY, boolean pressed) {
      // Bits 1 and 2 mark targetY and pressed; decoding only targetY gives mask 1 and raises the
      // exception, even though the local pressed would otherwise have defaulted to false.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, com.torledex.model.input.TouchTarget.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.targetY = targetY;
      this.pressed = pressed;
   }

   /**
    * Touches built in code are always pressed; a false value can arrive only through decoding.
    */
   public TouchTarget(double targetY) {
      this.targetY = targetY;
      this.pressed = true;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final com.torledex.model.input.TouchTarget.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      @Override
      public final com.torledex.model.input.TouchTarget deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean reading = true;
         // Placeholders until the elements are read; the mask check makes sure neither default
         // survives into the object.
         boolean pressed = false;
         int seenFields = 0;
         double targetY = 0.0D;

         while(reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               byte bit;
               // Each branch decodes one element and picks its bit, and a single OR after the
               // branches records it.
               if (index != 0) {
                  if (index != 1) {
                     // Any index other than 0 or 1 stops decoding here without building an object.
                     Checks.throwUnknownField(index);
                     return null;
                  }

                  pressed = input.decodeBooleanElement(desc, 1);
                  bit = 2;
               } else {
                  targetY = input.decodeDoubleElement(desc, 0);
                  bit = 1;
               }

               seenFields |= bit;
            } else {
               reading = false;
            }
         }

         // The structure is closed before the constructor validates the mask.
         input.endStructure(desc);
         return new com.torledex.model.input.TouchTarget(seenFields, targetY, pressed);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, com.torledex.model.input.TouchTarget value) {
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // Writes in index order 0 then 1, matching the element names and childSerializers order.
         output.encodeDoubleElement(desc, 0, value.targetY);
         output.encodeBooleanElement(desc, 1, value.pressed);
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (com.torledex.model.input.TouchTarget)value);
      }

      static {
         INSTANCE = new com.torledex.model.input.TouchTarget.$serializer();
         // "touch" is the serial name that the polymorphic UserAction serializer uses to identify
         // this subtype in encoded form.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("touch", INSTANCE, 2);
         builder.addElement("targetY", false);
         builder.addElement("pressed", false);
         descriptor = builder;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return com.torledex.model.input.TouchTarget.$serializer.INSTANCE;
      }
   }
}
