/*
 * Records a timebase reset as an immutable input payload with value equality and its own
 * kotlinx.serialization serializer. It holds a reason text, the tick it applies to, and a new
 * wall-clock anchor in nanoseconds. Encoding writes reason, tick and newWallAnchorNs as elements
 * 0, 1 and 2. Decoding accepts the elements in any order and marks each one in a three-bit mask.
 * It builds the object through a constructor that throws unless all three bits are set. The
 * Companion hands out the single serializer instance.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.Interpolator2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.InputPayload;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TimebaseReset implements InputPayload {
   public static final com.torledex.model.input.TimebaseReset.Companion Companion = new com.torledex.model.input.TimebaseReset.Companion();
   public final String reason;
   public final long tick;
   public final long newWallAnchorNs;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.torledex.model.input.TimebaseReset)) {
         return false;
      } else {
         com.torledex.model.input.TimebaseReset reset = (com.torledex.model.input.TimebaseReset)other;
         // reason is compared by value through Intrinsics.areEqual, which tolerates null on either
         // side, and the two longs are compared exactly.
         if (!Intrinsics.areEqual(this.reason, reset.reason)) {
            return false;
         } else if (this.tick != reset.tick) {
            return false;
         } else {
            return this.newWallAnchorNs == reset.newWallAnchorNs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // reason must be non-null here, because hashCode dereferences it directly, while equals
      // compares it through Intrinsics.areEqual.
      int reasonHash = this.reason.hashCode() * 31;
      // The reason hash, already multiplied by 31, is combined with tick by
      // Interpolator2.accumulateHash before the anchor's hash is added; equal objects feed
      // identical inputs, so the hash agrees with equals.
      int partial = Interpolator2.accumulateHash(this.tick, reasonHash, 31);
      return partial + Long.hashCode(this.newWallAnchorNs);
   }

   @Override
   public final String toString() {
      return "TimebaseReset(reason=" + this.reason + ", tick=" + this.tick + ", newWallAnchorNs=" + this.newWallAnchorNs + ")";
   }

   /**
    * Parameter order here (tick, anchor, reason) differs from both the field order and the
    * serializer constructor's order (mask, reason, tick, anchor); the two long parameters sit side
    * by side, so swapping them still compiles.
    */
   public TimebaseReset(long tick, long newWallAnchorNs, String reason) {
      this.reason = reason;
      this.tick = tick;
      this.newWallAnchorNs = newWallAnchorNs;
   }

   // Used by the serializer; seenFields is a bitmask of the decoded properties.
   public TimebaseReset(int seenFields, String reason, long tick, long newWallAnchorNs) {
      // Bits 1, 2 and 4 mark reason, tick and newWallAnchorNs; if the anchor is absent the mask is
      // 3, 3 & 7 is 3 rather than 7, and the missing-field exception names the absent element from
      // the descriptor.
      if (7 != (seenFields & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 7, com.torledex.model.input.TimebaseReset.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.reason = reason;
      this.tick = tick;
      this.newWallAnchorNs = newWallAnchorNs;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final com.torledex.model.input.TimebaseReset.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
      }

      @Override
      public final com.torledex.model.input.TimebaseReset deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean reading = true;
         // reason stays null only when element 0 never appears, and the mask check then rejects
         // the result.
         String reason = null;
         long tick = 0L;
         long newWallAnchorNs = 0L;
         int seenFields = 0;

         while(reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               // Each branch decodes one element and picks its bit, and a single OR after the
               // branches records it.
               byte bit;
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Indices outside 0 to 2 stop decoding here without building an object.
                        Checks.throwUnknownField(index);
                        return null;
                     }

                     newWallAnchorNs = input.decodeLongElement(desc, 2);
                     bit = 4;
                  } else {
                     tick = input.decodeLongElement(desc, 1);
                     bit = 2;
                  }
               } else {
                  reason = input.decodeStringElement(desc, 0);
                  bit = 1;
               }

               seenFields |= bit;
            } else {
               reading = false;
            }
         }

         // Closes the structure before construction, so validation runs only on a fully read
         // input.
         input.endStructure(desc);
         return new com.torledex.model.input.TimebaseReset(seenFields, reason, tick, newWallAnchorNs);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, com.torledex.model.input.TimebaseReset value) {
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // Element order 0, 1, 2 matches the names registered in the static block and the
         // serializers returned by childSerializers.
         output.encodeStringElement(desc, 0, value.reason);
         output.encodeLongElement(desc, 1, value.tick);
         output.encodeLongElement(desc, 2, value.newWallAnchorNs);
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (com.torledex.model.input.TimebaseReset)value);
      }

      static {
         INSTANCE = new com.torledex.model.input.TimebaseReset.$serializer();
         // Serial name "timebaseReset" with three elements; the false flag makes each one
         // non-optional, which matches the mask of 7.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("timebaseReset", INSTANCE, 3);
         builder.addElement("reason", false);
         builder.addElement("tick", false);
         builder.addElement("newWallAnchorNs", false);
         descriptor = builder;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return com.torledex.model.input.TimebaseReset.$serializer.INSTANCE;
      }
   }
}
