/*
 * Holds an immutable command made of a kind and x, y coordinates, with value equality. It converts
 * that command to and from kotlinx.serialization's structured form under the serial name
 * placeItem. The nested $serializer owns one shared descriptor that lists kind, x and y as
 * required elements at indexes 0 to 2. Encoding writes them in that order, while decoding accepts
 * them in any order, records each in a bit mask and hands the mask to the checking constructor.
 * Kind goes through the lazily created serializer in slot 0 of serializers, which serialize,
 * deserialize and childSerializers all share.
 */
package com.torledex.model.game;

import unnamed.Checks;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.GameCommands;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.PowerUpType;
import unnamed.SerializerSelector;

/**
 * Command to place an item of the given kind at (x, y).
 */
public final class PlaceItem implements GameCommands {
   public static final Companion Companion = new Companion();
   /** Child serializers, created lazily; only kind needs one. */
   public static final Lazy[] serializers;
   public final PowerUpType kind;
   public final double x;
   public final double y;

   static {
      SerializerSelector selector = new SerializerSelector(1);
      // PUBLICATION mode lets concurrent first callers each run the selector, but all of them then
      // see the one value that was published first. Slots 1 and 2 stay null because x and y use
      // DoubleSerializer directly, so only index 0 may be dereferenced.
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector), null, null};
   }

   public PlaceItem(PowerUpType kind, double x, double y) {
      super();
      this.kind = kind;
      this.x = x;
      this.y = y;
   }

   /** Used by the deserializer; seen holds one bit per decoded element. */
   public PlaceItem(int seen, PowerUpType kind, double x, double y) {
      // Bits 0, 1 and 2 stand for kind, x and y, and all three are required, so the mask must
      // cover 7. For example, seen 5 (kind and y only) gives 5 & 7 = 5, and the missing-field
      // exception is raised against the descriptor; bits above 2 are ignored.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
         // The throw null closes the branch, so the final fields need not be assigned on this
         // path.
         throw null;
      }
      this.kind = kind;
      this.x = x;
      this.y = y;
   }

   @Override
   public final String toString() {
      return "PlaceItem(kind=" + this.kind + ", x=" + this.x + ", y=" + this.y + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the fields in declaration order with multiplier 31. Double.hashCode agrees with
      // the Double.compare tests in equals, so 0.0 and -0.0 differ while NaN matches NaN.
      int hash = (this.kind.hashCode() * 31 + Double.hashCode(this.x)) * 31 + Double.hashCode(this.y);
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceItem)) {
         return false;
      } else {
         PlaceItem item = (PlaceItem)other;
         // kind is compared by identity, so two commands match only when they hold the very same
         // PowerUpType object.
         if (this.kind != item.kind) {
            return false;
         } else if (Double.compare(this.x, item.x) != 0) {
            return false;
         } else {
            return Double.compare(this.y, item.y) == 0;
         }
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlaceItem.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PlaceItem.$serializer instance = new PlaceItem.$serializer();
         INSTANCE = instance;
         // Each false passed to addElement marks that element required, and the order of the calls
         // fixes the indexes 0, 1 and 2 that deserialize and serialize rely on.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("placeItem", instance, 3);
         pluginDescriptor.addElement("kind", false);
         pluginDescriptor.addElement("x", false);
         pluginDescriptor.addElement("y", false);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final PlaceItem deserialize(Decoder decoder) {
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // seen starts at 0 and gains bit 1 << index for each decoded element. The null and 0.0
         // starting values are placeholders that the constructor rejects unless the matching bit
         // is set.
         byte reading = 1;
         int seen = 0;
         PowerUpType kind = null;
         double y = 0.0D;
         double x = 0.0D;

         while(reading != 0) {
            // An index of -1 means no more elements and ends the loop. A format may return indexes
            // in any order or repeat one; a repeat overwrites the earlier value and leaves the bit
            // set.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 2) {
                     if (index != 1) {
                        // Any index outside 0 to 2 goes to Checks.throwUnknownField, and decoding
                        // returns null without ending the structure.
                        Checks.throwUnknownField(index);
                        return null;
                     }
                     x = composite.decodeDoubleElement(descriptor, 1);
                     seen |= 2;
                  } else {
                     y = composite.decodeDoubleElement(descriptor, 2);
                     seen |= 1 << 2;
                  }
               } else {
                  // kind is decoded with the serializer from slot 0, and the value decoded so far
                  // is passed as the old value.
                  kind = (PowerUpType)composite.decodeSerializableElement(descriptor, 0, (KSerializer)PlaceItem.serializers[0].getValue(), kind);
                  seen |= 1 << 0;
               }
            } else {
               reading = 0;
            }
         }

         // The structure is closed after the loop and before construction, and the constructor
         // then validates seen.
         composite.endStructure(descriptor);
         return new PlaceItem(seen, kind, x, y);
      }

      public final void serialize(Encoder encoder, PlaceItem value) {
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Writes the elements with the same indexes and the same kind serializer that deserialize
         // reads, so a round trip restores equal fields.
         composite.encodeSerializableElement(descriptor, 0, (KSerializer)PlaceItem.serializers[0].getValue(), value.kind);
         composite.encodeDoubleElement(descriptor, 1, value.x);
         composite.encodeDoubleElement(descriptor, 2, value.y);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value of any other type fails the cast with
         // ClassCastException.
         serialize(encoder, (PlaceItem)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] lazySerializers = PlaceItem.serializers;
         // The order must match the descriptor: kind's serializer first, then doubles for x and y.
         // Reading slot 0 forces the lazy value.
         KSerializer[] children = new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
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
         return PlaceItem.$serializer.INSTANCE;
      }
   }
}
