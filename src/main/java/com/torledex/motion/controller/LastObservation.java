/*
 * Holds one immutable observation record (a sequence, three long values, an epoch, an optional
 * origin id, an optional position, two tracking states and a reason) and lets
 * kotlinx.serialization read and write it. Callers reach the nested $serializer singleton through
 * Companion.serializer(). It writes the ten elements in a fixed index order, 0 to 9, which the
 * descriptor, the decode switch and childSerializers all share. The shared static serializers
 * array supplies the serializers for elements 7 to 9 on first use. Decoding records which elements
 * were seen in a bit mask and passes it to the mask-taking constructor, which rejects input that
 * lacks any element.
 */
package com.torledex.motion.controller;

import unnamed.Checks;
import unnamed.DefaultProvider;

import unnamed.Reason;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.Objects;

import com.torledex.model.math.Vec3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TrackingState;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class LastObservation {
  /**
   * Companion.serializer() is the way callers reach the shared $serializer.INSTANCE.
   */
  public static final Companion Companion = new Companion();


  public final long sequence;

  public final long availableAtNs;

  public final long sourceTimeNs;

  public final long frameId;

  public final int epoch;

  /**
   * Nullable: element 5 is encoded and decoded through a nullable Int serializer, and it hashes as
   * 0 when null.
   */
  public final Integer originId;

  /**
   * Nullable like originId; element 6 uses Vec3's own serializer in its nullable form.
   */
  public final Vec3 position;

  public final TrackingState cameraTracking;

  public final TrackingState anchorTracking;

  public final Reason reason;


  public LastObservation(long sequence, long availableAtNs, long sourceTimeNs, long frameId,
      int epoch, Integer originId, Vec3 position, TrackingState cameraTracking,
      TrackingState anchorTracking, Reason reason) {
    this.sequence = sequence;
    this.availableAtNs = availableAtNs;
    this.sourceTimeNs = sourceTimeNs;
    this.frameId = frameId;
    this.epoch = epoch;
    this.originId = originId;
    this.position = position;
    // These three must be non-null, and requireNonNull throws NullPointerException here otherwise.
    // The other references, including originId and position, may be null.
    this.cameraTracking = java.util.Objects.requireNonNull(cameraTracking);
    this.anchorTracking = java.util.Objects.requireNonNull(anchorTracking);
    this.reason = java.util.Objects.requireNonNull(reason);
  }

  /** Used by the generated serializer; {@code seenMask} flags the elements read from the input, all of which are required. */
  public LastObservation(int seenMask, long sequence, long availableAtNs, long sourceTimeNs, long frameId,
      int epoch, Integer originId, Vec3 position, TrackingState cameraTracking,
      TrackingState anchorTracking, Reason reason) {
    // 0x3ff is 1023, the ten low bits, one for each element 0 to 9, and every bit must be set.
    // Example: input without reason gives mask 0x1ff = 511, and 511 & 0x3ff != 1023, so the
    // missing-field exception is raised with the descriptor so the absent elements can be
    // reported.
    if (1023 != (seenMask & 0x3ff)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 1023, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Values are stored as decoded, without the requireNonNull calls of the public constructor.
    this.sequence = sequence;
    this.availableAtNs = availableAtNs;
    this.sourceTimeNs = sourceTimeNs;
    this.frameId = frameId;
    this.epoch = epoch;
    this.originId = originId;
    this.position = position;
    this.cameraTracking = cameraTracking;
    this.anchorTracking = anchorTracking;
    this.reason = reason;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LastObservation)) return false;
    LastObservation that = (LastObservation) other;
    if (this.sequence != that.sequence) return false;
    if (this.availableAtNs != that.availableAtNs) return false;
    if (this.sourceTimeNs != that.sourceTimeNs) return false;
    if (this.frameId != that.frameId) return false;
    if (this.epoch != that.epoch) return false;
    // Intrinsics.areEqual is a null-safe equals, so two null originIds or positions count as
    // equal.
    if (!Intrinsics.areEqual(this.originId, that.originId)) return false;
    if (!Intrinsics.areEqual(this.position, that.position)) return false;
    // TrackingState and Reason values are compared by reference, not with equals.
    if (this.cameraTracking != that.cameraTracking) return false;
    if (this.anchorTracking != that.anchorTracking) return false;
    if (this.reason != that.reason) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines all ten fields with the usual 31 multiplier, in the same order equals checks them,
    // so equal objects hash alike; a null originId or position adds 0.
    int result = Long.hashCode(sequence);
    result = 31 * result + Long.hashCode(availableAtNs);
    result = 31 * result + Long.hashCode(sourceTimeNs);
    result = 31 * result + Long.hashCode(frameId);
    result = 31 * result + Integer.hashCode(epoch);
    result = 31 * result + (originId == null ? 0 : Integer.hashCode(originId));
    result = 31 * result + (position == null ? 0 : position.hashCode());
    result = 31 * result + cameraTracking.hashCode();
    result = 31 * result + anchorTracking.hashCode();
    result = 31 * result + reason.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "LastObservation(" + "sequence=" + sequence + ", availableAtNs=" + availableAtNs + ", sourceTimeNs=" + sourceTimeNs + ", frameId=" + frameId + ", epoch=" + epoch + ", originId=" + originId + ", position=" + position + ", cameraTracking=" + cameraTracking + ", anchorTracking=" + anchorTracking + ", reason=" + reason + ")";
  }

  /**
   * Element indices 0 to 9 follow field declaration order and must stay aligned across serialize,
   * deserialize, childSerializers and the descriptor built in the static block.
   */
  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();

    private static final SerialDescriptor descriptor;

    private $serializer() { }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, LastObservation value) {
      Objects.requireNonNull(encoder);
      Objects.requireNonNull(value);
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Only entries 7 to 9 of serializers hold Lazy values, so getValue() on any other index
      // would throw NullPointerException. PUBLICATION mode lets concurrent first uses each run the
      // initializer, but all of them see one published value.
      Lazy[] lazies = serializers;
      // The four longs and the int use primitive encoders and cannot be null.
      composite.encodeLongElement(desc, 0, value.sequence);
      composite.encodeLongElement(desc, 1, value.availableAtNs);
      composite.encodeLongElement(desc, 2, value.sourceTimeNs);
      composite.encodeLongElement(desc, 3, value.frameId);
      composite.encodeIntElement(desc, 4, value.epoch);
      composite.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, value.originId);
      composite.encodeNullableSerializableElement(desc, 6, Vec3.$serializer.INSTANCE, value.position);
      composite.encodeSerializableElement(desc, 7, (KSerializer) lazies[7].getValue(), value.cameraTracking);
      composite.encodeSerializableElement(desc, 8, (KSerializer) lazies[8].getValue(), value.anchorTracking);
      composite.encodeSerializableElement(desc, 9, (KSerializer) lazies[9].getValue(), value.reason);
      // Closes the structure that beginStructure opened; the format needs this pairing to finish
      // the object.
      composite.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped KSerializer interface; a value that is not a LastObservation fails
      // the cast with ClassCastException.
      serialize(encoder, (LastObservation) value);
    }

    @Override
    public LastObservation deserialize(Decoder decoder) {
      Objects.requireNonNull(decoder);
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazies = serializers;
      // Decoding element n sets bit 1 << n; the mask constructor later demands all ten bits.
      int bitMask = 0;
      long arg0 = 0L;
      long arg1 = 0L;
      long arg2 = 0L;
      long arg3 = 0L;
      int arg4 = 0;
      Integer arg5 = null;
      Vec3 arg6 = null;
      TrackingState arg7 = null;
      TrackingState arg8 = null;
      Reason arg9 = null;
      // Elements may arrive in whatever order the format yields them. decodeElementIndex returns
      // -1 (CompositeDecoder.DECODE_DONE) once the structure is exhausted.
      DecodingLoop:
      while (true) {
        int fieldIndex = composite.decodeElementIndex(desc);
        switch (fieldIndex) {
          case 0:
            arg0 = composite.decodeLongElement(desc, 0);
            bitMask |= 0x1;
            break;
          case 1:
            arg1 = composite.decodeLongElement(desc, 1);
            bitMask |= 0x2;
            break;
          case 2:
            arg2 = composite.decodeLongElement(desc, 2);
            bitMask |= 0x4;
            break;
          case 3:
            arg3 = composite.decodeLongElement(desc, 3);
            bitMask |= 0x8;
            break;
          case 4:
            arg4 = composite.decodeIntElement(desc, 4);
            bitMask |= 0x10;
            break;
          case 5:
            // The earlier value is handed back as previousValue; a repeated element replaces it
            // and its bit stays set.
            arg5 = (Integer) composite.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, arg5);
            bitMask |= 0x20;
            break;
          case 6:
            arg6 = (Vec3) composite.decodeNullableSerializableElement(desc, 6, Vec3.$serializer.INSTANCE, arg6);
            bitMask |= 0x40;
            break;
          case 7:
            arg7 = (TrackingState) composite.decodeSerializableElement(desc, 7, (KSerializer<TrackingState>)lazies[7].getValue(), arg7);
            bitMask |= 0x80;
            break;
          case 8:
            arg8 = (TrackingState) composite.decodeSerializableElement(desc, 8, (KSerializer<TrackingState>)lazies[8].getValue(), arg8);
            bitMask |= 0x100;
            break;
          case 9:
            arg9 = (Reason) composite.decodeSerializableElement(desc, 9, (KSerializer<Reason>)lazies[9].getValue(), arg9);
            bitMask |= 0x200;
            break;
          case -1:
            break DecodingLoop;
          default:
            // Any index other than 0 to 9 and -1 is passed to Checks.throwUnknownField, and null
            // is returned after that call.
            Checks.throwUnknownField(fieldIndex);
            return null;
        }
      }
      // The structure is closed before construction, so a missing-field error from the constructor
      // arises only after the whole input has been read.
      composite.endStructure(desc);
      return new LastObservation(bitMask, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      Lazy[] lazies = serializers;
      // Gives one serializer per index, in the same order as encoding; 5 and 6 are wrapped as
      // nullable to match their nullable encoding.
      return new KSerializer<?>[] {
          LongSerializer.INSTANCE,
          LongSerializer.INSTANCE,
          LongSerializer.INSTANCE,
          LongSerializer.INSTANCE,
          IntSerializer.INSTANCE,
          BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable(Vec3.$serializer.INSTANCE),
          (KSerializer) lazies[7].getValue(),
          (KSerializer) lazies[8].getValue(),
          (KSerializer) lazies[9].getValue()
      };
    }

    static {
      // The serial name is the fully qualified class name, and there are 10 elements; the order of
      // addElement calls assigns indices 0 to 9.
      PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.torledex.motion.controller.LastObservation", INSTANCE, 10);
      // false marks each element as required, which matches the all-bits mask the constructor
      // demands.
      plugin.addElement("sequence", false);
      plugin.addElement("availableAtNs", false);
      plugin.addElement("sourceTimeNs", false);
      plugin.addElement("frameId", false);
      plugin.addElement("epoch", false);
      plugin.addElement("originId", false);
      plugin.addElement("position", false);
      plugin.addElement("cameraTracking", false);
      plugin.addElement("anchorTracking", false);
      plugin.addElement("reason", false);
      descriptor = plugin;
    }
  }

  public static final class Companion {
    public KSerializer<LastObservation> serializer() {
      return $serializer.INSTANCE;
    }
  }

  // Element serializers by index, created on first use; null where a built-in serializer is used.
  public static final Lazy[] serializers = new Lazy[] {
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(0)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(1)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(2))
  };
}
