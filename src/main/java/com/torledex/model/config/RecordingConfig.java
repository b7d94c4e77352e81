/*
 * Holds the session recorder's twelve settings in final fields and converts them to and from
 * kotlinx.serialization formats. The nested $serializer writes each field under a fixed element
 * index. When decoding, it records in a bit mask which indices arrived, and the mask constructor
 * fills every absent field with its default. The same defaults appear in the no-argument
 * constructor, the mask constructor and the serializer's skip checks, so changing one default
 * means changing all three. copy derives a variant with selected fields replaced, and validate
 * reports out-of-range values as messages instead of throwing.
 */
package com.torledex.model.config;

import unnamed.Checks;
import unnamed.DataClassHashing;
import unnamed.DataClassHelpers;
import unnamed.SerializerSelector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.RecordingProfile;

/**
 * Session recorder settings.
 */
public final class RecordingConfig {
  /**
   * Each field's position here matches its element index in the serializer descriptor, and its bit
   * value (1 << index) in the seenElements and copy masks.
   */
  public final int version;
  public final boolean enabled;
  public final RecordingProfile profile;
  public final int inputQueueCapacity;
  public final int loggerQueueCapacity;
  public final int retainUnpinnedSessions;
  /**
   * validate rejects anything under 16 MB, that is 16,777,216 bytes.
   */
  public final long maxSessionBytes;
  /**
   * validate requires this to be at least 1.
   */
  public final int gameCsvDecimation;
  public final List<String> diagnosticImuStreams;
  /**
   * validate accepts only 1 through 1000 inclusive.
   */
  public final int imuRateHz;
  public final boolean fastestImu;
  public final boolean stepStreamEnabled;

  /** Deserialization constructor: a clear bit in {@code seenElements} selects the field's default. */
  public RecordingConfig(
      int seenElements,
      int version,
      boolean enabled,
      RecordingProfile profile,
      int inputQueueCapacity,
      int loggerQueueCapacity,
      int retainUnpinnedSessions,
      long maxSessionBytes,
      int gameCsvDecimation,
      List<String> diagnosticImuStreams,
      int imuRateHz,
      boolean fastestImu,
      boolean stepStreamEnabled) {
    // Bit n stands for element index n, as set in deserialize. For example, if only version and
    // imuRateHz were read, seenElements is 1 | 512 = 513, and the other ten fields take their
    // defaults while their zero or null placeholder arguments are ignored.
    if ((seenElements & 1) == 0) {
      this.version = 1;
    } else {
      this.version = version;
    }
    if ((seenElements & 2) == 0) {
      this.enabled = true;
    } else {
      this.enabled = enabled;
    }
    if ((seenElements & 4) == 0) {
      this.profile = RecordingProfile.NORMAL;
    } else {
      this.profile = profile;
    }
    if ((seenElements & 8) == 0) {
      this.inputQueueCapacity = 4096;
    } else {
      this.inputQueueCapacity = inputQueueCapacity;
    }
    if ((seenElements & 16) == 0) {
      this.loggerQueueCapacity = 16384;
    } else {
      this.loggerQueueCapacity = loggerQueueCapacity;
    }
    if ((seenElements & 32) == 0) {
      this.retainUnpinnedSessions = 6;
    } else {
      this.retainUnpinnedSessions = retainUnpinnedSessions;
    }
    if ((seenElements & 64) == 0) {
      // Computed in long arithmetic: 400 × 1024 × 1024 = 419,430,400 bytes.
      this.maxSessionBytes = 400L * 1024L * 1024L;
    } else {
      this.maxSessionBytes = maxSessionBytes;
    }
    if ((seenElements & 128) == 0) {
      this.gameCsvDecimation = 1;
    } else {
      this.gameCsvDecimation = gameCsvDecimation;
    }
    if ((seenElements & 256) == 0) {
      // A new list is built for each defaulted instance, so instances do not share one default
      // list object.
      this.diagnosticImuStreams = CollectionsKt.listOf(new String[] {"ACC", "GYR", "GRV"});
    } else {
      this.diagnosticImuStreams = diagnosticImuStreams;
    }
    if ((seenElements & 512) == 0) {
      this.imuRateHz = 200;
    } else {
      this.imuRateHz = imuRateHz;
    }
    if ((seenElements & 1024) == 0) {
      this.fastestImu = false;
    } else {
      this.fastestImu = fastestImu;
    }
    if ((seenElements & 2048) == 0) {
      this.stepStreamEnabled = false;
      return;
    }
    this.stepStreamEnabled = stepStreamEnabled;
  }

  /**
   * Stores the arguments as given without range checks; call validate to find values outside the
   * accepted limits.
   */
  public RecordingConfig(
      int version,
      boolean enabled,
      RecordingProfile profile,
      int inputQueueCapacity,
      int loggerQueueCapacity,
      int retainUnpinnedSessions,
      long maxSessionBytes,
      int gameCsvDecimation,
      List<String> diagnosticImuStreams,
      int imuRateHz,
      boolean fastestImu,
      boolean stepStreamEnabled) {
    this.version = version;
    this.enabled = enabled;
    this.profile = profile;
    this.inputQueueCapacity = inputQueueCapacity;
    this.loggerQueueCapacity = loggerQueueCapacity;
    this.retainUnpinnedSessions = retainUnpinnedSessions;
    this.maxSessionBytes = maxSessionBytes;
    this.gameCsvDecimation = gameCsvDecimation;
    this.diagnosticImuStreams = diagnosticImuStreams;
    this.imuRateHz = imuRateHz;
    this.fastestImu = fastestImu;
    this.stepStreamEnabled = stepStreamEnabled;
  }

  /**
   * Uses the same defaults as the clear-bit branches of the mask constructor, so a default-built
   * config equals one decoded from an empty input.
   */
  public RecordingConfig() {
    this(
        1,
        true,
        RecordingProfile.NORMAL,
        4096,
        16384,
        6,
        400L * 1024L * 1024L,
        1,
        CollectionsKt.listOf(new String[] {"ACC", "GYR", "GRV"}),
        200,
        false,
        false);
  }

  /** Copies {@code config}; a set bit in {@code mask} keeps the config's own value for that field. */
  public static RecordingConfig copy(
      RecordingConfig config,
      boolean enabled,
      RecordingProfile profile,
      int loggerQueueCapacity,
      int retainUnpinnedSessions,
      int imuRateHz,
      boolean fastestImu,
      int mask) {
    // Bits 2, 4, 16, 32, 512 and 1024 match the element bits of the replaceable fields. For
    // example, mask = 2 | 4 = 6 keeps the config's enabled and profile but takes the passed
    // loggerQueueCapacity, retainUnpinnedSessions, imuRateHz and fastestImu. Fields without a
    // parameter are always carried over, and the list reference is shared with the source config.
    return new RecordingConfig(
        config.version,
        (mask & 2) != 0 ? config.enabled : enabled,
        (mask & 4) != 0 ? config.profile : profile,
        config.inputQueueCapacity,
        (mask & 16) != 0 ? config.loggerQueueCapacity : loggerQueueCapacity,
        (mask & 32) != 0 ? config.retainUnpinnedSessions : retainUnpinnedSessions,
        config.maxSessionBytes,
        config.gameCsvDecimation,
        config.diagnosticImuStreams,
        (mask & 512) != 0 ? config.imuRateHz : imuRateHz,
        (mask & 1024) != 0 ? config.fastestImu : fastestImu,
        config.stepStreamEnabled);
  }

  /**
   * Collects one message per failed check instead of stopping at the first, and returns an empty
   * list when all pass. The default config passes every check (419,430,400 ≥ 16,777,216; 4096 and
   * 16384 ≥ 64; 6 ≥ 1; 1 ≥ 1; 200 within 1..1000). A config with imuRateHz 0 and gameCsvDecimation
   * 0 yields two messages.
   */
  public final List validate() {
    List errors = CollectionsKt.createListBuilder();
    if (maxSessionBytes < 16L * 1024L * 1024L) {
      errors.add("maxSessionBytes must be at least 16 MB");
    }
    if (inputQueueCapacity < 64) errors.add("inputQueueCapacity too small");
    if (loggerQueueCapacity < 64) errors.add("loggerQueueCapacity too small");
    if (retainUnpinnedSessions < 1) errors.add("retainUnpinnedSessions must be >= 1");
    if (gameCsvDecimation < 1) errors.add("gameCsvDecimation must be >= 1");
    // Both ends of the range are inclusive, so 1 and 1000 pass while 0 and 1001 fail.
    if (imuRateHz < 1 || imuRateHz > 1000) errors.add("imuRateHz out of range");
    return CollectionsKt.build(errors);
  }

  /**
   * Compares all twelve fields. profile uses reference comparison, and the list uses
   * Intrinsics.areEqual, which accepts nulls on either side and otherwise calls equals.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecordingConfig)) {
      return false;
    }
    RecordingConfig config = (RecordingConfig) o;
    if (version != config.version) {
      return false;
    }
    if (enabled != config.enabled) {
      return false;
    }
    if (profile != config.profile) {
      return false;
    }
    if (inputQueueCapacity != config.inputQueueCapacity) {
      return false;
    }
    if (loggerQueueCapacity != config.loggerQueueCapacity) {
      return false;
    }
    if (retainUnpinnedSessions != config.retainUnpinnedSessions) {
      return false;
    }
    if (maxSessionBytes != config.maxSessionBytes) {
      return false;
    }
    if (gameCsvDecimation != config.gameCsvDecimation) {
      return false;
    }
    // List equality is element by element in order, so the same streams in a different order make
    // the configs unequal.
    if (!Intrinsics.areEqual(diagnosticImuStreams, config.diagnosticImuStreams)) {
      return false;
    }
    if (imuRateHz != config.imuRateHz) {
      return false;
    }
    if (fastestImu != config.fastestImu) {
      return false;
    }
    return stepStreamEnabled == config.stepStreamEnabled;
  }

  /**
   * Folds the fields in declaration order with multiplier 31, covering the same twelve fields that
   * equals compares, so equal configs give equal hashes.
   */
  @Override
  public final int hashCode() {
    int hash = DataClassHashing.hashBoolean(Integer.hashCode(version) * 31, 31, enabled);
    // profile.hashCode() is called directly, so a null profile throws here.
    hash = (profile.hashCode() + hash) * 31;
    hash = DataClassHelpers.hashInt(inputQueueCapacity, hash, 31);
    hash = DataClassHelpers.hashInt(loggerQueueCapacity, hash, 31);
    hash = DataClassHelpers.hashInt(retainUnpinnedSessions, hash, 31);
    hash = DataClassHelpers.hashLong(maxSessionBytes, hash, 31);
    hash = DataClassHelpers.hashInt(gameCsvDecimation, hash, 31);
    hash = DataClassHashing.hashObject(diagnosticImuStreams, hash, 31);
    hash = DataClassHashing.hashBoolean(DataClassHelpers.hashInt(imuRateHz, hash, 31), 31, fastestImu);
    return Boolean.hashCode(stepStreamEnabled) + hash;
  }

  /**
   * Writes every field as name=value in declaration order inside RecordingConfig(...).
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RecordingConfig(version=");
    builder.append(version);
    builder.append(", enabled=");
    builder.append(enabled);
    builder.append(", profile=");
    builder.append(profile);
    builder.append(", inputQueueCapacity=");
    builder.append(inputQueueCapacity);
    builder.append(", loggerQueueCapacity=");
    DataClassHelpers.appendInts(
        builder, loggerQueueCapacity, ", retainUnpinnedSessions=", retainUnpinnedSessions, ", maxSessionBytes=");
    return builder.append(maxSessionBytes).append(", gameCsvDecimation=").append(gameCsvDecimation)
        .append(", diagnosticImuStreams=").append(diagnosticImuStreams)
        .append(", imuRateHz=").append(imuRateHz).append(", fastestImu=").append(fastestImu)
        .append(", stepStreamEnabled=").append(stepStreamEnabled).append(")").toString();
  }

  /**
   * Serializer singleton used by the Companion. Element indices 0 through 11 follow field order,
   * and every element is optional so that missing input falls back to defaults.
   */
  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();

    private static final SerialDescriptor descriptor;

    static {
      // The serial name is the fully qualified class name, and 12 is the element count that the
      // index switch in deserialize and the array in childSerializers rely on.
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.torledex.model.config.RecordingConfig", INSTANCE, 12);
      // Passing true marks the element optional, so a decoder accepts input where it is missing
      // instead of reporting a missing field.
      descriptorBuilder.addElement("version", true);
      descriptorBuilder.addElement("enabled", true);
      descriptorBuilder.addElement("profile", true);
      descriptorBuilder.addElement("inputQueueCapacity", true);
      descriptorBuilder.addElement("loggerQueueCapacity", true);
      descriptorBuilder.addElement("retainUnpinnedSessions", true);
      descriptorBuilder.addElement("maxSessionBytes", true);
      descriptorBuilder.addElement("gameCsvDecimation", true);
      descriptorBuilder.addElement("diagnosticImuStreams", true);
      descriptorBuilder.addElement("imuRateHz", true);
      descriptorBuilder.addElement("fastestImu", true);
      descriptorBuilder.addElement("stepStreamEnabled", true);

      descriptor = descriptorBuilder;
    }

    private $serializer() {}

    @Override
    public final KSerializer[] childSerializers() {
      Lazy[] serializers = RecordingConfig.serializers;
      KSerializer[] children = new KSerializer[12];
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      children[0] = intSerializer;
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      children[1] = booleanSerializer;
      children[2] = (KSerializer) serializers[2].getValue();
      children[3] = intSerializer;
      children[4] = intSerializer;
      children[5] = intSerializer;
      children[6] = LongSerializer.INSTANCE;
      children[7] = intSerializer;
      children[8] = (KSerializer) serializers[8].getValue();
      children[9] = intSerializer;
      children[10] = booleanSerializer;
      children[11] = booleanSerializer;
      return children;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * getClass() on each argument makes a null encoder or value fail with NullPointerException
     * before anything is written.
     */
    public void serialize(Encoder encoder, RecordingConfig value) {
      encoder.getClass();
      value.getClass();

      boolean stepStreamEnabled = value.stepStreamEnabled;
      boolean fastestImu = value.fastestImu;
      int imuRateHz = value.imuRateHz;
      List<String> diagnosticImuStreams = value.diagnosticImuStreams;
      int gameCsvDecimation = value.gameCsvDecimation;
      long maxSessionBytes = value.maxSessionBytes;
      int retainUnpinnedSessions = value.retainUnpinnedSessions;
      int loggerQueueCapacity = value.loggerQueueCapacity;
      int inputQueueCapacity = value.inputQueueCapacity;
      RecordingProfile profile = value.profile;
      boolean enabled = value.enabled;
      int version = value.version;

      // Each element is written only when the format asks for defaults or the value differs from
      // its default. With a format that skips defaults, a default-built config therefore encodes
      // as an empty structure.
      CompositeEncoder encoderStructure = encoder.beginStructure(descriptor);
      Lazy[] serializers = RecordingConfig.serializers;

      // The default literals in these conditions must stay equal to the constructor defaults;
      // otherwise a value equal to the old default would be dropped on encode and decoded as the
      // new one.
      if (encoderStructure.shouldEncodeElementDefault(descriptor, 0) || version != 1) {
        encoderStructure.encodeIntElement(descriptor, 0, version);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 1) || !enabled) {
        encoderStructure.encodeBooleanElement(descriptor, 1, enabled);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 2) || profile != RecordingProfile.NORMAL) {
        encoderStructure.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), profile);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 3) || inputQueueCapacity != 4096) {
        encoderStructure.encodeIntElement(descriptor, 3, inputQueueCapacity);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 4) || loggerQueueCapacity != 16384) {
        encoderStructure.encodeIntElement(descriptor, 4, loggerQueueCapacity);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 5) || retainUnpinnedSessions != 6) {
        encoderStructure.encodeIntElement(descriptor, 5, retainUnpinnedSessions);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 6) || maxSessionBytes != 400L * 1024L * 1024L) {
        encoderStructure.encodeLongElement(descriptor, 6, maxSessionBytes);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 7) || gameCsvDecimation != 1) {
        encoderStructure.encodeIntElement(descriptor, 7, gameCsvDecimation);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 9)
          || !Intrinsics.areEqual(diagnosticImuStreams, CollectionsKt.listOf(new String[] {"ACC", "GYR", "GRV"}))) {
        encoderStructure.encodeSerializableElement(
            descriptor, 8, (KSerializer) serializers[8].getValue(), diagnosticImuStreams);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 9) || imuRateHz != 200) {
        encoderStructure.encodeIntElement(descriptor, 9, imuRateHz);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 10) || fastestImu) {
        encoderStructure.encodeBooleanElement(descriptor, 10, fastestImu);
      }

      if (encoderStructure.shouldEncodeElementDefault(descriptor, 11) || stepStreamEnabled) {
        encoderStructure.encodeBooleanElement(descriptor, 11, stepStreamEnabled);
      }

      encoderStructure.endStructure($serializer.descriptor);
    }

    @Override
    public RecordingConfig deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder decoderStructure = decoder.beginStructure(descriptor);
      Lazy[] serializers = RecordingConfig.serializers;

      // The zero, false and null initial values are only placeholders; a field whose bit stays
      // clear in seenElements is replaced by its default in the mask constructor.
      boolean decoding = true;
      int seenElements = 0;

      int version = 0;
      boolean enabled = false;
      RecordingProfile profile = null;
      int inputQueueCapacity = 0;
      int loggerQueueCapacity = 0;
      int retainUnpinnedSessions = 0;
      long maxSessionBytes = 0L;
      int gameCsvDecimation = 0;
      List<?> diagnosticImuStreams = null;
      int imuRateHz = 0;
      boolean fastestImu = false;
      boolean stepStreamEnabled = false;

      while (decoding) {
        int elementIndex = decoderStructure.decodeElementIndex($serializer.descriptor);
        switch (elementIndex) {
          case -1:
            decoding = false;
            break;
          case 0:
            version = decoderStructure.decodeIntElement($serializer.descriptor, 0);
            seenElements |= 1;
            break;
          case 1:
            enabled = decoderStructure.decodeBooleanElement(descriptor, 1);
            seenElements |= 2;
            break;
          case 2:
            // The previously decoded value is passed back in, so a repeated element is decoded
            // with the earlier value available and the later read wins.
            profile = (RecordingProfile) decoderStructure.decodeSerializableElement(
                descriptor, 2, (KSerializer) serializers[2].getValue(), profile);
            seenElements |= 4;
            break;
          case 3:
            inputQueueCapacity = decoderStructure.decodeIntElement($serializer.descriptor, 3);
            seenElements |= 8;
            break;
          case 4:
            loggerQueueCapacity = decoderStructure.decodeIntElement($serializer.descriptor, 4);
            seenElements |= 16;
            break;
          case 5:
            retainUnpinnedSessions = decoderStructure.decodeIntElement($serializer.descriptor, 5);
            seenElements |= 32;
            break;
          case 6:
            maxSessionBytes = decoderStructure.decodeLongElement(descriptor, 6);
            seenElements |= 64;
            break;
          case 7:
            gameCsvDecimation = decoderStructure.decodeIntElement(descriptor, 7);
            seenElements |= 128;
            break;
          case 8:
            diagnosticImuStreams = (List<?>) decoderStructure.decodeSerializableElement(
                descriptor,
                8,
                (KSerializer) serializers[8].getValue(),
                diagnosticImuStreams);
            seenElements |= 256;
            break;
          case 9:
            imuRateHz = decoderStructure.decodeIntElement($serializer.descriptor, 9);
            seenElements |= 512;
            break;
          case 10:
            fastestImu = decoderStructure.decodeBooleanElement($serializer.descriptor, 10);
            seenElements |= 1024;
            break;
          case 11:
            stepStreamEnabled = decoderStructure.decodeBooleanElement($serializer.descriptor, 11);
            seenElements |= 2048;
            break;
          // Any index outside 0..11 is handed to Checks.throwUnknownField.
          default:
            Checks.throwUnknownField(elementIndex);
            return null;
        }
      }

      decoderStructure.endStructure($serializer.descriptor);
      // Routes through the mask constructor, not the all-args one, so absent elements get defaults
      // rather than the placeholder values.
      return new RecordingConfig(
          seenElements,
          version,
          enabled,
          profile,
          inputQueueCapacity,
          loggerQueueCapacity,
          retainUnpinnedSessions,
          maxSessionBytes,
          gameCsvDecimation,
          (List) diagnosticImuStreams,
          imuRateHz,
          fastestImu,
          stepStreamEnabled);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
      serialize(encoder, (RecordingConfig) o);
    }
  }

  public static final class Companion {
    /**
     * Always returns the single $serializer instance.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final Companion Companion = new Companion();
  /**
   * One slot per element index. Only the entries for profile (2) and diagnosticImuStreams (8) are
   * filled, because the other elements use fixed primitive serializers and leave their slots null.
   */
  public static final Lazy[] serializers = new Lazy[] {
      null, null, null, null, null, null, null, null, null, null, null, null
  };

  static {
    // PUBLICATION mode lets several threads compute the value at the same time, but only the first
    // result is stored and every later call returns that value.
    serializers[2] = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new SerializerSelector(22));
    serializers[8] = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new SerializerSelector(23));
  }
}
