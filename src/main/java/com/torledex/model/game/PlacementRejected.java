/*
 * Holds an immutable event made of two strings, what and reason, with value equality. It converts
 * that event to and from the structured form named placementRejected. The nested $serializer
 * declares both strings as required elements at indexes 0 and 1 and reads them in any order,
 * marking one bit for each. It passes the mask to the checking constructor, which refuses the
 * result unless both strings arrived. Encoding writes both strings in index order through
 * encodeStringElement.
 */
package com.torledex.model.game;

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
import unnamed.GameEventConstants;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Event reporting that a placement was refused: `what` names the thing that
 * was to be placed and `reason` says why.
 */
public final class PlacementRejected implements GameEventConstants {
   public static final Companion Companion = new Companion();
   public final String what;
   public final String reason;

   public PlacementRejected(String what, String reason) {
      super();
      this.what = what;
      this.reason = reason;
   }

   /** Used by the deserializer; seen holds one bit per decoded element. */
   public PlacementRejected(int seen, String what, String reason) {
      // Mask 3 covers bit 0 for what and bit 1 for reason. For example, seen 1 (only what arrived)
      // gives 1 & 3 = 1 and raises the missing-field exception.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.what = what;
      this.reason = reason;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlacementRejected(what=");
      builder.append(this.what);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // what's hash times 31 plus reason's, based on string content. This matches the content
      // comparison in equals, so events with equal text hash alike.
      return this.what.hashCode() * 31 + this.reason.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlacementRejected)) {
         return false;
      } else {
         PlacementRejected rejected = (PlacementRejected)other;
         // The strings are compared with Intrinsics.areEqual rather than by reference.
         if (!Intrinsics.areEqual(this.what, rejected.what)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reason, rejected.reason);
         }
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Always hands out the single shared $serializer instance.
         return PlacementRejected.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlacementRejected.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PlacementRejected.$serializer instance = new PlacementRejected.$serializer();
         INSTANCE = instance;
         // Both strings are marked required, with indexes 0 and 1 taken from the order of the
         // addElement calls.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("placementRejected", instance, 2);
         pluginDescriptor.addElement("what", false);
         pluginDescriptor.addElement("reason", false);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final PlacementRejected deserialize(Decoder decoder) {
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         // The null starting values are placeholders; the constructor throws unless both bits show
         // the strings were decoded.
         String what = null;
         String reason = null;

         while(reading) {
            // An index of -1 ends the loop. Indexes may arrive in either order, and a repeated one
            // overwrites the earlier string.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     // Any index other than 0 or 1 goes to Checks.throwUnknownField, and decoding
                     // returns null without ending the structure.
                     Checks.throwUnknownField(index);
                     return null;
                  }

                  reason = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
               } else {
                  what = composite.decodeStringElement(descriptor, 0);
                  seen |= 1 << 0;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed before construction, and the constructor then validates seen.
         composite.endStructure(descriptor);
         return new PlacementRejected(seen, what, reason);
      }

      public final void serialize(Encoder encoder, PlacementRejected value) {
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Writes what and reason under indexes 0 and 1, matching deserialize, so a round trip
         // yields an equal event.
         composite.encodeStringElement(descriptor, 0, value.what);
         composite.encodeStringElement(descriptor, 1, value.reason);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value of any other type fails the cast with
         // ClassCastException.
         serialize(encoder, (PlacementRejected)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One StringSerializer each for what and reason, in descriptor order.
         KSerializer[] children = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
         return children;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }
}
