/*
 * Wraps one GameCommands value as a payload and carries its own kotlinx.serialization support. The
 * nested $serializer reads and writes a structure with a single required element, "command", whose
 * serializer comes from the shared lazy slot in serializers. Companion hands out that serializer.
 * Decoding walks element indices until the decoder reports it is done, then passes a bit mask of
 * the fields it saw to the mask-checking constructor, which refuses the object if "command" never
 * arrived.
 */
package com.torledex.model.input;

import unnamed.Checks;

import unnamed.UserAction;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameCommands;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.SerializerProvider;

/**
 * Payload that wraps a single game command. Intrinsics and hash depend on the command alone.
 */
public final class GameCommandInput implements UserAction {
   public static final Companion Companion = new Companion();
   /**
    * Slot 0 matches descriptor element 0. PUBLICATION mode lets concurrent first reads each build
    * the serializer, but every caller then gets the first published one. childSerializers,
    * deserialize and serialize all read this same slot.
    */
   public static final Lazy[] serializers = new Lazy[]{
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1))
   };
   public final GameCommands command;

   // Used by the generated serializer; bit 0 of seen marks a decoded command.
   public GameCommandInput(int seen, GameCommands command) {
      // Bit 0 stands for element 0, so with seen 0 the check fails and the missing-field exception
      // names "command" from the descriptor. The throw null runs only if that call returns, so an
      // object is never built without its command.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.command = command;
   }

   public GameCommandInput(GameCommands command) {
      this.command = command;
   }

   @Override
   public final String toString() {
      return "GameCommandInput(command=" + this.command + ")";
   }

   @Override
   public final int hashCode() {
      return this.command.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GameCommandInput)) {
         return false;
      } else {
         GameCommandInput input = (GameCommandInput) other;
         // Intrinsics.areEqual is null-tolerant, so two inputs whose commands are both null count
         // as equal here. The identity check above only short-circuits the common case.
         return Intrinsics.areEqual(this.command, input.command);
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         // The serial name "game" identifies this type when it is encoded through the InputPayload
         // sealed serializer. Its single element is registered as required.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("game", INSTANCE, 1);
         pluginDescriptor.addElement("command", false);
         descriptor = pluginDescriptor;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer) GameCommandInput.serializers[0].getValue()};
      }

      @Override
      public final GameCommandInput deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         // Every element read must happen between beginStructure and the endStructure call below.
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] serializers = GameCommandInput.serializers;
         GameCommands command = null;
         boolean reading = true;
         int seen = 0;

         while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements. Any index
            // other than 0 is handed to Checks.throwUnknownField, and the return null after it is
            // reached only if that call returns.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  Checks.throwUnknownField(index);
                  return null;
               }

               // A repeated command element is decoded again with the earlier value passed as
               // previousValue, and the new result replaces it. The seen bit simply stays set.
               command = (GameCommands) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), command);
               seen = seen | 1;
            }
         }

         // The structure is closed before the object is built, so a missing-field failure in the
         // constructor happens after the whole input has been consumed.
         composite.endStructure(descriptor);
         return new GameCommandInput(seen, command);
      }

      public final void serialize(Encoder encoder, GameCommandInput value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // The command is written unconditionally, matching its required status in the descriptor.
         composite.encodeSerializableElement(descriptor, 0, (KSerializer) GameCommandInput.serializers[0].getValue(), value.command);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Entry point for callers that hold the value as Object. Anything that is not a
         // GameCommandInput fails the cast with ClassCastException.
         serialize(encoder, (GameCommandInput) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
