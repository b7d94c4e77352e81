/*
 * Records whether a remote link is connected, along with a detail string, as an immutable value.
 * It also provides a kotlinx.serialization serializer with serial name "remoteLink". Both elements
 * are required. The nested $serializer reads them in any order and marks each one in a bit mask,
 * and the masked constructor throws when either is missing. Serializing always writes both, first
 * connected and then detail, because neither has a default.
 */
package com.torledex.model.input;

import unnamed.Checks;

import unnamed.InputPayload;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

public final class RemoteLink implements InputPayload {
   public final boolean connected;
   /**
    * hashCode calls detail.hashCode() directly, so detail is expected to be non-null. Decoding
    * always supplies one, because the mask check requires element 1.
    */
   public final String detail;
   public static final RemoteLink.Companion Companion = new RemoteLink.Companion();

   @Override
   public final String toString() {
      return "RemoteLink(connected=" + this.connected + ", detail=" + this.detail + ')';
   }

   @Override
   public final int hashCode() {
      // Combines the two fields as connected's hash times 31 plus detail's hash, consistent with
      // equals comparing exactly these two fields.
      int result = java.lang.Boolean.hashCode(this.connected);
      return result * 31 + this.detail.hashCode();
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof RemoteLink) {
            RemoteLink other = (RemoteLink) o;
            if (this.connected == other.connected && Intrinsics.areEqual(this.detail, other.detail)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The parameter order (detail, connected) is the reverse of the field and element order
    * (connected, detail). Callers must take care not to rely on positional habits.
    */
   public RemoteLink(String detail, boolean connected) {
      this.connected = connected;
      this.detail = detail;
   }

   // Used by the serializer; bit n of seenMask marks field n as present in the input.
   public RemoteLink(int seenMask, String detail, boolean connected) {
      // 3 covers bits 0 and 1, both elements. Example: input with only connected gives a mask of
      // 1, and 1 & 3 is 1, not 3, so a missing-field exception is raised for detail.
      if (3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, RemoteLink.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.connected = connected;
      this.detail = detail;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return RemoteLink.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Single shared instance, returned by the Companion and used for the descriptor in the
       * masked constructor.
       */
      public static final RemoteLink.$serializer INSTANCE = new RemoteLink.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // Element indices are fixed by the order of the addElement calls: connected is 0 and
         // detail is 1. Both are marked non-optional.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("remoteLink", INSTANCE, 2);
         pluginDescriptor.addElement("connected", false);
         pluginDescriptor.addElement("detail", false);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Order matches the descriptor: a boolean for index 0 and a non-null string for index 1.
         return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public final RemoteLink deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         boolean reading = true;
         int seenMask = 0;
         boolean connected = false;
         // detail starts as null and stays null only if element 1 never arrives, and in that case
         // the masked constructor throws before the object can be used.
         String detail = null;
         while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // Any index other than 0, 1 or the end marker -1 goes to Checks.throwUnknownField.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     Checks.throwUnknownField(index);
                     return null;
                  }

                  detail = input.decodeStringElement(serialDescriptor, 1);
                  seenMask |= 2;
               } else {
                  connected = input.decodeBooleanElement(serialDescriptor, 0);
                  seenMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed first; validation of the mask happens in the constructor
         // afterwards.
         input.endStructure(serialDescriptor);
         return new RemoteLink(seenMask, detail, connected);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, RemoteLink remoteLink) {
         SerialDescriptor serialDescriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // Both elements are written unconditionally, because neither has a default that could be
         // omitted.
         output.encodeBooleanElement(serialDescriptor, 0, remoteLink.connected);
         output.encodeStringElement(serialDescriptor, 1, remoteLink.detail);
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
         serialize(encoder, (RemoteLink) value);
      }
   }
}
