/*
 * Defines an immutable record of the input applied at one tick, identified by a sequence number
 * and a tick context. It holds a required human paddle command and an optional opponent command,
 * and carries its kotlinx.serialization serializer under the serial name "tick". Decoding tracks
 * seen elements in a bitmask; the mask-checking constructor throws when sequence, context or human
 * is missing and leaves opponent null when it is absent. Encoding writes opponent only when it is
 * non-null, so a null opponent is omitted and read back as null.
 */
package com.torledex.bridge.record;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.TickContext;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameInputRecord;
import kotlinx.serialization.internal.LongSerializer;

/**
 * Input that reached one fixed tick: the human command and, optionally, an opponent command.
 */
public final class TickInputRecord implements GameInputRecord {
   public static final Companion Companion = new Companion();
   public final long sequence;
   public final TickContext context;
   public final PaddleCommand human;
   public final PaddleCommand opponent;

   // Used by the serializer; seenFields has one bit per property that was present in the input.
   public TickInputRecord(int seenFields, long sequence, TickContext context, PaddleCommand human, PaddleCommand opponent) {
      // Bits 0–2 are sequence, context and human. For example, seenFields 11 (binary 1011) has bit
      // 2 clear; 11 & 7 is 3, so the library throws MissingFieldException because human is absent.
      if (7 != (seenFields & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.sequence = sequence;
      this.context = context;
      this.human = human;
      // Bit 3 clear means opponent was not in the input, so it is set to null whatever value was
      // passed.
      if ((seenFields & 8) == 0) {
         this.opponent = null;
         return;
      }
      this.opponent = opponent;
   }

   /**
    * Direct constructor: opponent may be null, and the other references are stored as given.
    */
   public TickInputRecord(long sequence, TickContext context, PaddleCommand human, PaddleCommand opponent) {
      super();
      this.sequence = sequence;
      this.context = context;
      this.human = human;
      this.opponent = opponent;
   }

   /**
    * Satisfies the GameInputRecord accessor with the sequence field.
    */
   @Override
   public final long getSequence() {
      return this.sequence;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TickInputRecord that)) {
         return false;
      } else if (this.sequence != that.sequence) {
         return false;
      } else if (!Intrinsics.areEqual(this.context, that.context)) {
         return false;
      } else if (!Intrinsics.areEqual(this.human, that.human)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.opponent, that.opponent);
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier fold over the same fields equals compares; a null opponent
      // contributes 0.
      int result = Long.hashCode(this.sequence);
      result = 31 * result + this.context.hashCode();
      result = 31 * result + this.human.hashCode();
      result = 31 * result + (this.opponent == null ? 0 : this.opponent.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "TickInputRecord(sequence=" + this.sequence + ", context=" + this.context + ", human=" + this.human + ", opponent=" + this.opponent + ")";
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Order matches element indices 0–3; opponent is wrapped as nullable because its value
         // may be null.
         return new KSerializer[]{LongSerializer.INSTANCE, TickContext.$serializer.INSTANCE, PaddleCommand.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(PaddleCommand.$serializer.INSTANCE)};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final TickInputRecord deserialize(Decoder decoder) {
         decoder.getClass();
         // This is the same object as the descriptor field, reached through INSTANCE.
         SerialDescriptor desc = TickInputRecord.$serializer.INSTANCE.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean reading = true;
         long sequence = 0L;
         TickContext context = null;
         PaddleCommand human = null;
         int seenFields = 0;
         PaddleCommand opponent = null;

         // Elements are consumed in whatever order the decoder reports them until it returns -1.
         while(reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  sequence = input.decodeLongElement(desc, 0);
                  seenFields |= 1;
                  break;
               case 1:
                  context = (TickContext)input.decodeSerializableElement(desc, 1, TickContext.$serializer.INSTANCE, context);
                  seenFields |= 2;
                  break;
               case 2:
                  human = (PaddleCommand)input.decodeSerializableElement(desc, 2, PaddleCommand.$serializer.INSTANCE, human);
                  seenFields |= 4;
                  break;
               case 3:
                  // Decoding as nullable lets an explicit null opponent come back as null while
                  // still setting bit 3.
                  opponent = (PaddleCommand)input.decodeNullableSerializableElement(desc, 3, PaddleCommand.$serializer.INSTANCE, opponent);
                  seenFields |= 8;
                  break;
               default:
                  // Indices outside 0–3 go to Checks.throwUnknownField; the return below only runs
                  // if that call returns.
                  Checks.throwUnknownField(index);
                  return null;
            }
         }

         input.endStructure(desc);
         return new TickInputRecord(seenFields, sequence, context, human, opponent);
      }

      public final void serialize(Encoder encoder, TickInputRecord value) {
         // The getClass() calls fail with NullPointerException on a null encoder or value before
         // the structure is opened.
         encoder.getClass();
         value.getClass();
         SerialDescriptor desc = TickInputRecord.$serializer.INSTANCE.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeLongElement(desc, 0, value.sequence);
         output.encodeSerializableElement(desc, 1, TickContext.$serializer.INSTANCE, value.context);
         PaddleCommand.$serializer commandSerializer = PaddleCommand.$serializer.INSTANCE;
         output.encodeSerializableElement(desc, 2, commandSerializer, value.human);
         PaddleCommand opponent = value.opponent;
         // shouldEncodeElementDefault is not consulted here, so a null opponent is never written
         // even when defaults are encoded. The constructor's bit-3 default then restores null on
         // decoding.
         if (opponent != null) {
            output.encodeNullableSerializableElement(desc, 3, commandSerializer, opponent);
         }
         output.endStructure(desc);
      }

      /**
       * Bridges the untyped interface method to the typed one; a value of any other type fails the
       * cast with ClassCastException.
       */
      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (TickInputRecord) value);
      }

      static {
         TickInputRecord.$serializer serializer = new TickInputRecord.$serializer();
         INSTANCE = serializer;
         // The serial name "tick" identifies this record; opponent is flagged optional to match
         // the bit-3 default in the constructor.
         PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("tick", serializer, 4);
         elements.addElement("sequence", false);
         elements.addElement("context", false);
         elements.addElement("human", false);
         elements.addElement("opponent", true);
         descriptor = elements;
      }
   }

   /**
    * Exposes the shared serializer singleton without reaching into $serializer.
    */
   public static final class Companion {
      public final KSerializer serializer() {
         return TickInputRecord.$serializer.INSTANCE;
      }
   }
}
