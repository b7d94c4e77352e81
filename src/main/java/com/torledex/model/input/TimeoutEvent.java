/*
 * Describes a timeout of some TimeoutKind that has lasted sinceNs nanoseconds, as an immutable
 * input payload with value equality and a kotlinx.serialization serializer. The serializer for
 * kind is not fixed. It is created on first use through a lazy slot in $childSerializers, which
 * childSerializers, serialize and deserialize all share. sinceNs uses the plain long serializer.
 * Decoding gathers both elements in any order, tracks them in a two-bit mask, and builds the
 * object through a constructor that throws unless both are present.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.SeededRandom;
import unnamed.TimeoutKind;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.InputPayload;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class TimeoutEvent implements InputPayload {
   public static final com.torledex.model.input.TimeoutEvent.Companion Companion = new com.torledex.model.input.TimeoutEvent.Companion();
   // Lazily created serializers of the properties; null where a fixed serializer is used.
   public static final Lazy[] $childSerializers;
   public final TimeoutKind kind;
   public final long sinceNs;
   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.torledex.model.input.TimeoutEvent)) {
         return false;
      } else {
         com.torledex.model.input.TimeoutEvent event = (com.torledex.model.input.TimeoutEvent)other;
         // kind is compared by reference rather than through equals; sinceNs must match exactly.
         if (this.kind != event.kind) {
            return false;
         } else {
            return this.sinceNs == event.sinceNs;
         }
      }
   }
   
   @Override
   public final int hashCode() {
      // Calls kind.hashCode directly, so kind must be non-null here; the result is the kind hash
      // times 31 plus the hash of sinceNs.
      int kindHash = this.kind.hashCode();
      return kindHash * 31 + Long.hashCode(this.sinceNs);
   }
   
   @Override
   public final String toString() {
      return "TimeoutEvent(kind=" + this.kind + ", sinceNs=" + this.sinceNs + ")";
   }
   
   public TimeoutEvent(TimeoutKind kind, long sinceNs) {
      this.kind = kind;
      this.sinceNs = sinceNs;
   }

   // Used by the serializer; seen is a bitmask of the decoded properties.
   public TimeoutEvent(int seen, TimeoutKind kind, long sinceNs) {
      // Bit 1 is kind and bit 2 is sinceNs; input carrying only sinceNs gives mask 2, 2 & 3 is 2
      // rather than 3, so the missing-field exception is thrown.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, com.torledex.model.input.TimeoutEvent.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.kind = kind;
      this.sinceNs = sinceNs;
   }
   
   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final com.torledex.model.input.TimeoutEvent.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }
      
      @Override
      public final KSerializer[] childSerializers() {
         // Reading the lazy slot here creates the kind serializer if no earlier call has done so.
         return new KSerializer[]{(KSerializer)TimeoutEvent.$childSerializers[0].getValue(), LongSerializer.INSTANCE};
      }
      
      @Override
      public final com.torledex.model.input.TimeoutEvent deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         // Slot 0 holds the lazy kind serializer, and slot 1 is null because sinceNs is decoded
         // with decodeLongElement and never looks it up.
         Lazy[] serializers = com.torledex.model.input.TimeoutEvent.$childSerializers;
         TimeoutKind kind = null;
         boolean reading = true;
         long sinceNs = 0L;
         int seen = 0;
         
         while(reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index == 0) {
                  // The previously decoded kind is passed as the old value: on a first read it is
                  // null, and if the format yields element 0 twice, the second decode receives the
                  // first result.
                  kind = (TimeoutKind)input.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), kind);
                  seen |= 1;
               } else {
                  if (index != 1) {
                     // Any index other than 0 or 1 stops decoding here without building an object.
                     Checks.throwUnknownField(index);
                     return null;
                  }
                  
                  sinceNs = input.decodeLongElement(desc, 1);
                  seen |= 2;
               }
            } else {
               reading = false;
            }
         }
         
         // The structure is closed before the mask check, so the format finishes reading first.
         input.endStructure(desc);
         return new com.torledex.model.input.TimeoutEvent(seen, kind, sinceNs);
      }
      
      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }
      
      public final void serialize(Encoder encoder, com.torledex.model.input.TimeoutEvent value) {
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // Uses the same lazy slot as decoding, so once it is initialised both directions share
         // one kind serializer.
         output.encodeSerializableElement(desc, 0, (KSerializer)TimeoutEvent.$childSerializers[0].getValue(), value.kind);
         output.encodeLongElement(desc, 1, value.sinceNs);
         output.endStructure(desc);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (com.torledex.model.input.TimeoutEvent)value);
      }
      
      static {
         INSTANCE = new com.torledex.model.input.TimeoutEvent.$serializer();
         // Serial name "timeout" with two non-optional elements, which matches the mask of 3.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("timeout", INSTANCE, 2);
         builder.addElement("kind", false);
         builder.addElement("sinceNs", false);
         descriptor = builder;
      }
   }
   
   public static final class Companion {
      public final KSerializer serializer() {
         return com.torledex.model.input.TimeoutEvent.$serializer.INSTANCE;
      }
   }
   
   static {
      // The object built here is handed to lazy as the initializer that yields the kind
      // serializer; in PUBLICATION mode concurrent first reads may each run it, but only one
      // result is stored and returned afterwards.
      SeededRandom kindSerializerFactory = new SeededRandom(23);
      $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializerFactory), null};
   }
}
