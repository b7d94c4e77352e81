/*
 * Holds an immutable obstacle command made of a position and two half extents, with value
 * equality. It converts that command to and from the structured form named placeObstacle. The
 * nested $serializer declares x and y as required and halfWidth and halfHeight as optional.
 * Decoding records which elements arrived in a bit mask, and the checking constructor fills any
 * absent half extent with its default of 0.03 or 0.06. Encoding mirrors this by leaving out a half
 * extent that equals its default unless the encoder asks for defaults, so a value written and read
 * back keeps the same fields.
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
 * Command to place an obstacle at (x, y). halfWidth defaults to 0.03 and
 * halfHeight to 0.06.
 */
public final class PlaceObstacle implements GameCommands {
   public static final Companion Companion = new Companion();
   public final double x;
   public final double y;
   public final double halfWidth;
   public final double halfHeight;

   /**
    * halfWidth is fixed at 0.03 here while halfHeight takes the argument. For example, new
    * PlaceObstacle(0.5, 0.2, 0.1) has half extents 0.03 and 0.1.
    */
   public PlaceObstacle(double x, double y, double halfHeight) {
      super();
      this.x = x;
      this.y = y;
      this.halfWidth = 0.03D;
      this.halfHeight = halfHeight;
   }

   /** Used by the deserializer; seen holds one bit per decoded element. */
   public PlaceObstacle(int seen, double x, double y, double halfWidth, double halfHeight) {
      // Only bits 0 and 1, for x and y, are required. Seen 3 passes, while seen 13 (x, halfWidth
      // and halfHeight) gives 13 & 3 = 1 and raises the missing-field exception.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.x = x;
      this.y = y;
      // Bit 2 marks halfWidth and bit 3 marks halfHeight. For example, seen 11 keeps the decoded
      // halfHeight but sets halfWidth to 0.03 whatever the argument holds.
      if ((seen & 4) == 0) {
         this.halfWidth = 0.03D;
      } else {
         this.halfWidth = halfWidth;
      }

      if ((seen & 8) == 0) {
         this.halfHeight = 0.06D;
      } else {
         this.halfHeight = halfHeight;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlaceObstacle(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(", halfWidth=");
      builder.append(this.halfWidth);
      builder.append(", halfHeight=");
      builder.append(this.halfHeight);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Combines all four doubles in declaration order with multiplier 31, using Double.hashCode
      // to stay consistent with the Double.compare checks in equals.
      int hash = ((Double.hashCode(this.x) * 31 + Double.hashCode(this.y)) * 31 + Double.hashCode(this.halfWidth)) * 31 + Double.hashCode(this.halfHeight);
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceObstacle)) {
         return false;
      } else {
         PlaceObstacle obstacle = (PlaceObstacle)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
         // operator.
         if (Double.compare(this.x, obstacle.x) != 0) {
            return false;
         } else if (Double.compare(this.y, obstacle.y) != 0) {
            return false;
         } else if (Double.compare(this.halfWidth, obstacle.halfWidth) != 0) {
            return false;
         } else {
            return Double.compare(this.halfHeight, obstacle.halfHeight) == 0;
         }
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlaceObstacle.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PlaceObstacle.$serializer instance = new PlaceObstacle.$serializer();
         INSTANCE = instance;
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("placeObstacle", instance, 4);
         // The true flag marks halfWidth and halfHeight optional, which lets input omit them and
         // lets the constructor supply defaults. Indexes follow the call order, 0 to 3.
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         pluginDescriptor.addElement("halfWidth", true);
         pluginDescriptor.addElement("halfHeight", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final PlaceObstacle deserialize(Decoder decoder) {
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         // Locals left at 0.0 never reach a field unless decoded. A missing x or y makes the
         // constructor throw, and a missing half extent is replaced by its default.
         int seen = 0;
         double x = 0.0D;
         double halfWidth = 0.0D;
         double y = 0.0D;
         double halfHeight = 0.0D;

         while(reading) {
            // An index of -1 ends the loop; other indexes may come in any order, and a repeated
            // one overwrites the earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 1) {
                           // Any index outside 0 to 3 goes to Checks.throwUnknownField, and
                           // decoding returns null without ending the structure.
                           Checks.throwUnknownField(index);
                           return null;
                        }

                        y = composite.decodeDoubleElement(descriptor, 1);
                        seen |= 2;
                     } else {
                        halfHeight = composite.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                     }
                  } else {
                     halfWidth = composite.decodeDoubleElement(descriptor, 2);
                     seen |= 1 << 2;
                  }
               } else {
                  x = composite.decodeDoubleElement(descriptor, 0);
                  seen |= 1 << 0;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new PlaceObstacle(seen, x, y, halfWidth, halfHeight);
      }

      public final void serialize(Encoder encoder, PlaceObstacle value) {
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         composite.encodeDoubleElement(descriptor, 0, value.x);
         composite.encodeDoubleElement(descriptor, 1, value.y);
         // Optional elements are written when they differ from their defaults or A(descriptor) asks for them.
         if (composite.shouldEncodeElementDefault(descriptor, 2) || Double.compare(value.halfWidth, 0.03D) != 0) {
            composite.encodeDoubleElement(descriptor, 2, value.halfWidth);
         }
         // halfHeight follows the same rule against 0.06. For example, halfWidth 0.03 with
         // halfHeight 0.1 writes only x, y and halfHeight; reading it back leaves bit 2 clear, so
         // halfWidth returns as 0.03.
         if (composite.shouldEncodeElementDefault(descriptor, 3) || Double.compare(value.halfHeight, 0.06D) != 0) {
            composite.encodeDoubleElement(descriptor, 3, value.halfHeight);
         }
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value of any other type fails the cast with
         // ClassCastException.
         serialize(encoder, (PlaceObstacle)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One DoubleSerializer for each of the four elements, in descriptor order.
         KSerializer[] children = new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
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
         // Always hands out the single shared $serializer instance.
         return PlaceObstacle.$serializer.INSTANCE;
      }
   }
}
