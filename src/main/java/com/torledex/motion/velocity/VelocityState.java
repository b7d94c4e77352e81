/*
 * Holds two raw lists, times and positions, plus an alarm flag and a clear countdown, and
 * serializes them with kotlinx.serialization. Every element is optional, with a default of empty
 * list, false or 0. serialize omits an element equal to its default unless the format asks for
 * defaults. deserialize records which elements appeared in a bit mask, and the mask-taking
 * constructor fills in defaults for the rest. The two list elements use the lazy serializers at
 * indices 0 and 1; the boolean and int use built-in encoders.
 */
package com.torledex.motion.velocity;

import unnamed.Checks;
import unnamed.SerializerInitializer;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class VelocityState {
  public static final Companion Companion = new Companion();


  /**
   * A raw List: the element type is set by the serializer at index 0 of serializers and is not
   * checked here.
   */
  public final List times;

  public final List positions;

  public final boolean alarm;

  public final int alarmClearCountdown;


  /**
   * Stores the lists as given; hashCode calls times.hashCode() and positions.hashCode(), so both
   * must be non-null for hashing.
   */
  public VelocityState(List times, List positions, boolean alarm, int alarmClearCountdown) {
    this.times = times;
    this.positions = positions;
    this.alarm = alarm;
    this.alarmClearCountdown = alarmClearCountdown;
  }

  /** Used by the generated serializer; elements not flagged in {@code seenMask} take their defaults. */
  public VelocityState(int seenMask, List times, List positions, boolean alarm, int alarmClearCountdown) {
    // Bit n of seenMask is set when element n was decoded. Example: input holding only alarm gives
    // mask 0x4, so times and positions become EmptyList.INSTANCE, alarm takes the decoded value,
    // and alarmClearCountdown becomes 0.
    EmptyList emptyList = EmptyList.INSTANCE;
    if ((seenMask & 1) == 0) {
      this.times = emptyList;
    } else {
      this.times = times;
    }
    if ((seenMask & 2) == 0) {
      this.positions = emptyList;
    } else {
      this.positions = positions;
    }
    if ((seenMask & 4) == 0) {
      this.alarm = false;
    } else {
      this.alarm = alarm;
    }
    if ((seenMask & 8) == 0) {
      this.alarmClearCountdown = 0;
      // The early return keeps the final field assigned exactly once on each path.
      return;
    }
    this.alarmClearCountdown = alarmClearCountdown;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VelocityState)) return false;
    VelocityState that = (VelocityState) other;
    // Lists compare by their elements, so any empty list equals EmptyList.INSTANCE.
    if (!Intrinsics.areEqual(this.times, that.times)) return false;
    if (!Intrinsics.areEqual(this.positions, that.positions)) return false;
    if (this.alarm != that.alarm) return false;
    if (this.alarmClearCountdown != that.alarmClearCountdown) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = times.hashCode();
    result = 31 * result + positions.hashCode();
    result = 31 * result + Boolean.hashCode(alarm);
    result = 31 * result + Integer.hashCode(alarmClearCountdown);
    return result;
  }

  @Override
  public String toString() {
    return "VelocityState(" + "times=" + times + ", positions=" + positions + ", alarm=" + alarm + ", alarmClearCountdown=" + alarmClearCountdown + ")";
  }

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

    public void serialize(Encoder encoder, VelocityState value) {
      Objects.requireNonNull(encoder);
      Objects.requireNonNull(value);
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] lazies = serializers;
      // An element is skipped when it equals its default and the format does not request defaults.
      // areEqual calls times.equals, so any empty list matches EmptyList and is left out; decoding
      // then restores it as EmptyList.INSTANCE, which still compares equal.
      if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.times, EmptyList.INSTANCE)) {
        composite.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.times);
      }
      if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.positions, EmptyList.INSTANCE)) {
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.positions);
      }
      // The default is false, so only true is written unless the format requests defaults.
      if (composite.shouldEncodeElementDefault(desc, 2) || value.alarm) {
        composite.encodeBooleanElement(desc, 2, value.alarm);
      }
      // Countdown 0 is the default and is left out; any other value, negatives included, is
      // written.
      if (composite.shouldEncodeElementDefault(desc, 3) || value.alarmClearCountdown != 0) {
        composite.encodeIntElement(desc, 3, value.alarmClearCountdown);
      }
      composite.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (VelocityState) value);
    }

    @Override
    public VelocityState deserialize(Decoder decoder) {
      Objects.requireNonNull(decoder);
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazies = serializers;
      // No element is required: the loop accepts any subset, and the constructor fills in the rest
      // from the mask.
      int bitMask = 0;
      List arg0 = null;
      List arg1 = null;
      boolean arg2 = false;
      int arg3 = 0;
      DecodingLoop:
      while (true) {
        int fieldIndex = composite.decodeElementIndex(desc);
        switch (fieldIndex) {
          case 0:
            // The previous list is passed as previousValue, so a repeated element is decoded with
            // the earlier one available to the list serializer.
            arg0 = (List) composite.decodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), arg0);
            bitMask |= 0x1;
            break;
          case 1:
            arg1 = (List) composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), arg1);
            bitMask |= 0x2;
            break;
          case 2:
            arg2 = composite.decodeBooleanElement(desc, 2);
            bitMask |= 0x4;
            break;
          case 3:
            arg3 = composite.decodeIntElement(desc, 3);
            bitMask |= 0x8;
            break;
          case -1:
            break DecodingLoop;
          default:
            // Any index other than 0 to 3 and -1 goes to Checks.throwUnknownField, and null is
            // returned after that call.
            Checks.throwUnknownField(fieldIndex);
            return null;
        }
      }
      composite.endStructure(desc);
      return new VelocityState(bitMask, arg0, arg1, arg2, arg3);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      Lazy[] lazies = serializers;
      // Entries 0 and 1 are the lazily built list serializers. Indices 2 and 3 are null in
      // serializers, so the built-in Boolean and Int serializers are named here directly.
      return new KSerializer<?>[] {
          (KSerializer) lazies[0].getValue(),
          (KSerializer) lazies[1].getValue(),
          BooleanSerializer.INSTANCE,
          IntSerializer.INSTANCE
      };
    }

    static {
      PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.torledex.motion.velocity.VelocityState", INSTANCE, 4);
      // true marks each element optional, which matches the defaults filled in by the mask-taking
      // constructor and the skipping of defaults in serialize.
      plugin.addElement("times", true);
      plugin.addElement("positions", true);
      plugin.addElement("alarm", true);
      plugin.addElement("alarmClearCountdown", true);
      descriptor = plugin;
    }
  }

  public static final class Companion {
    public KSerializer<VelocityState> serializer() {
      return $serializer.INSTANCE;
    }
  }

  // Element serializers by index, created on first use; null where a built-in serializer is used.
  public static final Lazy[] serializers = new Lazy[] {
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(3)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(4)),
      null,
      null
  };
}
