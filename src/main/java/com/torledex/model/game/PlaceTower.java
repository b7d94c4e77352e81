/*
 * Holds an immutable tower command made of x and y coordinates, with value equality. It converts
 * that command to and from the structured form named placeTower. The nested $serializer declares
 * both coordinates required at indexes 0 and 1. Decoding collects them in any order while setting
 * one bit for each, and the checking constructor refuses a result that lacks either. Encoding
 * writes both in index order, so a round trip yields an equal object.
 */
package com.torledex.model.game;

import unnamed.Checks;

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
import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.GameCommands;

/**
 * Command to place a tower at (x, y).
 */
public final class PlaceTower implements GameCommands {
   public static final Companion Companion = new Companion();
   public final double x;
   public final double y;

   public PlaceTower(double x, double y) {
      super();
      this.x = x;
      this.y = y;
   }

   /** Used by the deserializer; seen holds one bit per decoded element. */
   public PlaceTower(int seen, double x, double y) {
      // Mask 3 covers bit 0 for x and bit 1 for y. For example, seen 2 (only y arrived) gives 2 &
      // 3 = 2 and raises the missing-field exception; higher bits are ignored.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.x = x;
      this.y = y;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlaceTower(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // x's hash times 31 plus y's. Both use Double.hashCode, which agrees with the Double.compare
      // tests in equals, so equal towers hash alike.
      return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceTower)) {
         return false;
      } else {
         PlaceTower tower = (PlaceTower)other;
         if (Double.compare(this.x, tower.x) != 0) {
            return false;
         } else {
            return Double.compare(this.y, tower.y) == 0;
         }
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlaceTower.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PlaceTower.$serializer instance = new PlaceTower.$serializer();
         INSTANCE = instance;
         // Both elements are marked required, and their indexes 0 and 1 come from the order of the
         // addElement calls.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("placeTower", instance, 2);
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final PlaceTower deserialize(Decoder decoder) {
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         double x = 0.0D;
         double y = 0.0D;

         while(reading) {
            // An index of -1 ends the loop. Indexes may arrive in either order, and a repeated one
            // overwrites the earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     // Any index other than 0 or 1 goes to Checks.throwUnknownField, and decoding
                     // returns null without ending the structure.
                     Checks.throwUnknownField(index);
                     return null;
                  }

                  y = composite.decodeDoubleElement(descriptor, 1);
                  seen |= 2;
               } else {
                  x = composite.decodeDoubleElement(descriptor, 0);
                  seen |= 1 << 0;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed before construction, and the constructor then checks that both
         // bits are set.
         composite.endStructure(descriptor);
         return new PlaceTower(seen, x, y);
      }

      public final void serialize(Encoder encoder, PlaceTower value) {
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Writes x and y under the same indexes deserialize reads them from.
         composite.encodeDoubleElement(descriptor, 0, value.x);
         composite.encodeDoubleElement(descriptor, 1, value.y);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value of any other type fails the cast with
         // ClassCastException.
         serialize(encoder, (PlaceTower)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One DoubleSerializer each for x and y, in descriptor order.
         KSerializer[] children = new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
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

   public static final class Companion {
      public final KSerializer serializer() {
         return PlaceTower.$serializer.INSTANCE;
      }
   }
}
