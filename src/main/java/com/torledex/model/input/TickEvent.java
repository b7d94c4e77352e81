/*
 * Holds a tick counter and a simulation time in nanoseconds as an immutable input payload with
 * value equality, together with its own kotlinx.serialization serializer. Encoding writes tick and
 * then simulationTimeNs as elements 0 and 1. Decoding reads the elements in whatever order the
 * format yields them and records each one in a bitmask. It then passes both values and the mask to
 * a constructor that rejects the result unless both bits are set. The Companion returns the single
 * serializer instance, so callers never reach into the nested class.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.StringUtils;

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
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TickEvent implements InputPayload {
   public static final com.torledex.model.input.TickEvent.Companion Companion = new com.torledex.model.input.TickEvent.Companion();
   /**
    * Element 0 in the serial form; equals, hashCode and toString all include it.
    */
   public final long tick;
   public final long simulationTimeNs;

   /**
    * Equal only to another TickEvent whose two longs match exactly; other InputPayload types never
    * compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.torledex.model.input.TickEvent)) {
         return false;
      } else {
         com.torledex.model.input.TickEvent event = (com.torledex.model.input.TickEvent)other;
         if (this.tick != event.tick) {
            return false;
         } else {
            return this.simulationTimeNs == event.simulationTimeNs;
         }
      }
   }

   /**
    * Folds both longs with multiplier 31: for tick 1 and simulationTimeNs 2 the result is 1 * 31 +
    * 2 = 33, and because it reads the same fields as equals, equal events always hash alike.
    */
   @Override
   public final int hashCode() {
      int tickHash = Long.hashCode(this.tick);
      return tickHash * 31 + Long.hashCode(this.simulationTimeNs);
   }

   @Override
   public final String toString() {
      // The builder receives the prefix, tick and the next label, and the time and closing
      // parenthesis are appended here.
      return StringUtils.startBuilder("TickEvent(tick=", this.tick, ", simulationTimeNs=").append(this.simulationTimeNs).append(")").toString();
   }

   public TickEvent(long tick, long simulationTimeNs) {
      this.tick = tick;
      this.simulationTimeNs = simulationTimeNs;
   }

   // Used by the serializer; seenFields is a bitmask of the decoded properties.
   public TickEvent(long tick, long simulationTimeNs, int seenFields) {
      // Bit 1 stands for tick and bit 2 for simulationTimeNs; if only tick arrived the mask is 1,
      // 1 & 3 is not 3, and the missing-field exception is raised with the descriptor so it can
      // name the absent element.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, com.torledex.model.input.TickEvent.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.tick = tick;
      this.simulationTimeNs = simulationTimeNs;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final com.torledex.model.input.TickEvent.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Order must match the descriptor indices, and both elements are longs.
         return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE};
      }

      @Override
      public final com.torledex.model.input.TickEvent deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean reading = true;
         long tick = 0L;
         long simulationTimeNs = 0L;
         int seenFields = 0;

         // Loops until decodeElementIndex returns -1, the library's done marker; a field never
         // read keeps 0 and its bit stays clear, which the constructor check then catches.
         while(reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index == 0) {
                  tick = input.decodeLongElement(desc, 0);
                  seenFields |= 1;
               } else {
                  if (index != 1) {
                     // Any index other than 0 or 1 stops decoding here without building an object.
                     Checks.throwUnknownField(index);
                     return null;
                  }

                  simulationTimeNs = input.decodeLongElement(desc, 1);
                  seenFields |= 2;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed before the object is built and validated, so the format
         // finishes reading first.
         input.endStructure(desc);
         return new com.torledex.model.input.TickEvent(tick, simulationTimeNs, seenFields);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, com.torledex.model.input.TickEvent value) {
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // Writes in index order 0 then 1, matching the element names registered in the static
         // block.
         output.encodeLongElement(desc, 0, value.tick);
         output.encodeLongElement(desc, 1, value.simulationTimeNs);
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (com.torledex.model.input.TickEvent)value);
      }

      static {
         INSTANCE = new com.torledex.model.input.TickEvent.$serializer();
         // Serial name "tick" with exactly two elements, both added as non-optional, which is why
         // decoding requires both bits.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("tick", INSTANCE, 2);
         builder.addElement("tick", false);
         builder.addElement("simulationTimeNs", false);
         descriptor = builder;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return com.torledex.model.input.TickEvent.$serializer.INSTANCE;
      }
   }
}
