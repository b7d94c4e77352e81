/*
 * Holds seventeen match settings (credits, base health, wave timing and scaling, tower cost and
 * refund, a guard option, a version and experience per kill) as an immutable value. Instances come
 * from the full constructor, from the seven-argument constructor that defaults most fields, from
 * copy, or from the kotlinx.serialization serializer in $serializer. That serializer decodes
 * elements by index, sets one bit per decoded element in seenFields, and passes the mask to the
 * bit-mask constructor so that absent elements get defaults. The same defaults appear in the
 * bit-mask constructor, the seven-argument constructor and serialize's skip checks, so a changed
 * default must be changed in all three.
 */
package com.torledex.model.config;

import unnamed.Checks;
import unnamed.FieldHelpers;
import unnamed.IntFieldHelpers;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Every field is public and final, so a changed setting means a new instance, typically built by
 * copy with a mask.
 */
public final class DefenseConfig {
    /**
     * Static handle through which callers obtain the serializer singleton.
     */
    public static final Companion Companion = new Companion();
    public final int startCredits;
    public final int baseHealth;
    public final double firstWaveSeconds;
    public final double waveIntervalSeconds;
    public final int maxWaves;
    public final double enemyHpScale;
    public final double enemySpeedScale;
    public final double waveSizeScale;
    public final double rewardScale;
    public final double towerCostScale;
    public final double sellRefund;
    public final boolean paddleGuard;
    public final int guardKnockbackCells;
    public final boolean infiniteCredits;
    /**
     * Defaults to 1; copy takes it from the source config and offers no parameter to change it.
     */
    public final int version;
    /**
     * Like version, copy always takes this from the source config.
     */
    public final double guardCooldownSeconds;
    public final double towerXpPerKill;

    // Used by the serializer: each bit of seenFields marks a value that was present; missing ones get defaults.
    public DefenseConfig(int seenFields, int startCredits, int baseHealth, double firstWaveSeconds, double waveIntervalSeconds, int maxWaves, double enemyHpScale, double enemySpeedScale, double waveSizeScale, double rewardScale, double towerCostScale, double sellRefund, boolean paddleGuard, int guardKnockbackCells, boolean infiniteCredits, int version, double guardCooldownSeconds, double towerXpPerKill) {
        // Bit i of seenFields belongs to element index i in deserialize: 1 is index 0, 2 is index
        // 1, up to 0x10000 for index 16, so 17 bits are used. Example: seenFields 5 (bits 0 and 2)
        // keeps the decoded startCredits and firstWaveSeconds, while baseHealth becomes 20.
        this.startCredits = (seenFields & 1) == 0 ? 40 : startCredits;
        if ((seenFields & 2) == 0) {
            this.baseHealth = 20;
        } else {
            this.baseHealth = baseHealth;
        }
        if ((seenFields & 4) == 0) {
            this.firstWaveSeconds = 8.0;
        } else {
            this.firstWaveSeconds = firstWaveSeconds;
        }
        if ((seenFields & 8) == 0) {
            this.waveIntervalSeconds = 15.0;
        } else {
            this.waveIntervalSeconds = waveIntervalSeconds;
        }
        if ((seenFields & 0x10) == 0) {
            // A missing maxWaves becomes 0, and serialize omits 0 unless defaults are requested,
            // so the two sides agree.
            this.maxWaves = 0;
        } else {
            this.maxWaves = maxWaves;
        }
        // Only towerCostScale reads this local; the other scales use the literal 1.0, which is the
        // same value.
        double defaultScale = 1.0;
        if ((seenFields & 0x20) == 0) {
            this.enemyHpScale = 1.0;
        } else {
            this.enemyHpScale = enemyHpScale;
        }
        if ((seenFields & 0x40) == 0) {
            this.enemySpeedScale = 1.0;
        } else {
            this.enemySpeedScale = enemySpeedScale;
        }
        if ((seenFields & 0x80) == 0) {
            this.waveSizeScale = 1.0;
        } else {
            this.waveSizeScale = waveSizeScale;
        }
        if ((seenFields & 0x100) == 0) {
            this.rewardScale = 1.0;
        } else {
            this.rewardScale = rewardScale;
        }
        // The test is written the other way round (bit set picks the argument), but the result
        // matches the other fields.
        this.towerCostScale = (seenFields & 0x200) != 0 ? towerCostScale : defaultScale;
        // Default refund fraction is 0.7, the same value serialize compares against.
        this.sellRefund = (seenFields & 0x400) == 0 ? 0.7 : sellRefund;
        if ((seenFields & 0x800) == 0) {
            this.paddleGuard = false;
        } else {
            this.paddleGuard = paddleGuard;
        }
        this.guardKnockbackCells = (seenFields & 0x1000) == 0 ? 3 : guardKnockbackCells;
        if ((seenFields & 0x2000) == 0) {
            this.infiniteCredits = false;
        } else {
            this.infiniteCredits = infiniteCredits;
        }
        this.version = (seenFields & 0x4000) == 0 ? 1 : version;
        // Operands are swapped relative to the other tests; the check is the same bit test for
        // index 15.
        this.guardCooldownSeconds = (0x8000 & seenFields) == 0 ? 4.0 : guardCooldownSeconds;
        // 0x10000 is bit 16, the last element; no higher bits of seenFields are read.
        this.towerXpPerKill = (seenFields & 0x10000) == 0 ? 0.001 : towerXpPerKill;
    }

    // Values whose bit is set in mask are taken from config; version and guardCooldownSeconds always are.
    public static DefenseConfig copy(DefenseConfig config, int startCredits, int baseHealth, double firstWaveSeconds, double waveIntervalSeconds, int maxWaves, double enemyHpScale, double enemySpeedScale, double waveSizeScale, double rewardScale, double towerCostScale, double sellRefund, boolean paddleGuard, int guardKnockbackCells, boolean infiniteCredits, double towerXpPerKill, int mask) {
        // Unlike the seven-argument constructor, a set bit here keeps the source value and a clear
        // bit takes the argument. Example: mask 0x1FFFE with startCredits 100 returns config with
        // only startCredits changed to 100.
        int newStartCredits = (mask & 1) != 0 ? config.startCredits : startCredits;
        int newBaseHealth = (mask & 2) != 0 ? config.baseHealth : baseHealth;
        double newFirstWaveSeconds = (mask & 4) != 0 ? config.firstWaveSeconds : firstWaveSeconds;
        double newWaveIntervalSeconds = (mask & 8) != 0 ? config.waveIntervalSeconds : waveIntervalSeconds;
        int newMaxWaves = (mask & 0x10) != 0 ? config.maxWaves : maxWaves;
        double newEnemyHpScale = (mask & 0x20) != 0 ? config.enemyHpScale : enemyHpScale;
        double newEnemySpeedScale = (mask & 0x40) != 0 ? config.enemySpeedScale : enemySpeedScale;
        double newWaveSizeScale = (mask & 0x80) != 0 ? config.waveSizeScale : waveSizeScale;
        double newRewardScale = (mask & 0x100) != 0 ? config.rewardScale : rewardScale;
        double newTowerCostScale = (mask & 0x200) != 0 ? config.towerCostScale : towerCostScale;
        double newSellRefund = (mask & 0x400) != 0 ? config.sellRefund : sellRefund;
        boolean newPaddleGuard = (mask & 0x800) != 0 ? config.paddleGuard : paddleGuard;
        int newGuardKnockbackCells = (mask & 0x1000) != 0 ? config.guardKnockbackCells : guardKnockbackCells;
        boolean newInfiniteCredits = (mask & 0x2000) != 0 ? config.infiniteCredits : infiniteCredits;
        // No parameters exist for version or guardCooldownSeconds, so bits 0x4000 and 0x8000 of
        // mask have no effect. config is read on every path, so a null config throws
        // NullPointerException.
        int newVersion = config.version;
        double newGuardCooldownSeconds = config.guardCooldownSeconds;
        double newTowerXpPerKill = (mask & 0x10000) != 0 ? config.towerXpPerKill : towerXpPerKill;
        // Goes through the plain constructor, so no defaulting happens here; all seventeen values
        // are already resolved.
        return new DefenseConfig(newStartCredits, newBaseHealth, newFirstWaveSeconds, newWaveIntervalSeconds, newMaxWaves, newEnemyHpScale, newEnemySpeedScale, newWaveSizeScale, newRewardScale, newTowerCostScale, newSellRefund, newPaddleGuard, newGuardKnockbackCells, newInfiniteCredits, newVersion, newGuardCooldownSeconds, newTowerXpPerKill);
    }

    /**
     * Compares every field in declaration order. Doubles go through Double.compare, so two NaN
     * values count as equal and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseConfig)) {
            return false;
        }
        DefenseConfig config = (DefenseConfig) other;
        if (startCredits != config.startCredits) {
            return false;
        }
        if (baseHealth != config.baseHealth) {
            return false;
        }
        if (Double.compare(firstWaveSeconds, config.firstWaveSeconds) != 0) {
            return false;
        }
        if (Double.compare(waveIntervalSeconds, config.waveIntervalSeconds) != 0) {
            return false;
        }
        if (maxWaves != config.maxWaves) {
            return false;
        }
        if (Double.compare(enemyHpScale, config.enemyHpScale) != 0) {
            return false;
        }
        if (Double.compare(enemySpeedScale, config.enemySpeedScale) != 0) {
            return false;
        }
        if (Double.compare(waveSizeScale, config.waveSizeScale) != 0) {
            return false;
        }
        if (Double.compare(rewardScale, config.rewardScale) != 0) {
            return false;
        }
        if (Double.compare(towerCostScale, config.towerCostScale) != 0) {
            return false;
        }
        if (Double.compare(sellRefund, config.sellRefund) != 0) {
            return false;
        }
        if (paddleGuard != config.paddleGuard) {
            return false;
        }
        if (guardKnockbackCells != config.guardKnockbackCells) {
            return false;
        }
        if (infiniteCredits != config.infiniteCredits) {
            return false;
        }
        if (version != config.version) {
            return false;
        }
        if (Double.compare(guardCooldownSeconds, config.guardCooldownSeconds) != 0) {
            return false;
        }
        return Double.compare(towerXpPerKill, config.towerXpPerKill) == 0;
    }

    /**
     * Folds the fields in the same order equals checks them, passing 31 as the factor to each
     * helper, so a new field must be added to equals and here.
     */
    @Override
    public final int hashCode() {
        // Seeds the running value with startCredits' hash already multiplied by 31.
        int result = Integer.hashCode(startCredits) * 31;
        result = IntFieldHelpers.combineInt(baseHealth, result, 31);
        result = FieldHelpers.combineDouble(firstWaveSeconds, result, 31);
        result = FieldHelpers.combineDouble(waveIntervalSeconds, result, 31);
        result = IntFieldHelpers.combineInt(maxWaves, result, 31);
        result = FieldHelpers.combineDouble(enemyHpScale, result, 31);
        result = FieldHelpers.combineDouble(enemySpeedScale, result, 31);
        result = FieldHelpers.combineDouble(waveSizeScale, result, 31);
        result = FieldHelpers.combineDouble(rewardScale, result, 31);
        result = FieldHelpers.combineDouble(towerCostScale, result, 31);
        // The inner call folds sellRefund first, then the outer call folds paddleGuard, keeping
        // declaration order.
        result = FieldHelpers.combineBoolean(FieldHelpers.combineDouble(sellRefund, result, 31), 31, paddleGuard);
        // Same nesting: guardKnockbackCells is folded before infiniteCredits.
        result = FieldHelpers.combineBoolean(IntFieldHelpers.combineInt(guardKnockbackCells, result, 31), 31, infiniteCredits);
        result = IntFieldHelpers.combineInt(version, result, 31);
        result = FieldHelpers.combineDouble(guardCooldownSeconds, result, 31);
        // The last field's hash is added without another multiplication by 31.
        return Double.hashCode(towerXpPerKill) + result;
    }

    /**
     * Each helper call takes the label of the next field as its last argument and the following
     * append writes that field's value, so the calls must stay in this order for labels and values
     * to line up.
     */
    @Override
    public final String toString() {
        StringBuilder builder = IntFieldHelpers.startToString("DefenseConfig(startCredits=", startCredits, ", baseHealth=", baseHealth, ", firstWaveSeconds=");
        builder.append(firstWaveSeconds);
        FieldHelpers.appendDouble(builder, ", waveIntervalSeconds=", waveIntervalSeconds, ", maxWaves=");
        builder.append(maxWaves);
        builder.append(", enemyHpScale=");
        builder.append(enemyHpScale);
        FieldHelpers.appendDouble(builder, ", enemySpeedScale=", enemySpeedScale, ", waveSizeScale=");
        builder.append(waveSizeScale);
        FieldHelpers.appendDouble(builder, ", rewardScale=", rewardScale, ", towerCostScale=");
        builder.append(towerCostScale);
        FieldHelpers.appendDouble(builder, ", sellRefund=", sellRefund, ", paddleGuard=");
        return builder.append(paddleGuard).append(", guardKnockbackCells=").append(guardKnockbackCells).append(", infiniteCredits=").append(infiniteCredits)
                .append(", version=").append(version).append(", guardCooldownSeconds=").append(guardCooldownSeconds).append(", towerXpPerKill=")
                .append(towerXpPerKill).append(")").toString();
    }

    /**
     * Stores values as given, with no defaults and no range checks; negative credits or a NaN
     * scale are kept.
     */
    public DefenseConfig(int startCredits, int baseHealth, double firstWaveSeconds, double waveIntervalSeconds, int maxWaves, double enemyHpScale, double enemySpeedScale, double waveSizeScale, double rewardScale, double towerCostScale, double sellRefund, boolean paddleGuard, int guardKnockbackCells, boolean infiniteCredits, int version, double guardCooldownSeconds, double towerXpPerKill) {
        this.startCredits = startCredits;
        this.baseHealth = baseHealth;
        this.firstWaveSeconds = firstWaveSeconds;
        this.waveIntervalSeconds = waveIntervalSeconds;
        this.maxWaves = maxWaves;
        this.enemyHpScale = enemyHpScale;
        this.enemySpeedScale = enemySpeedScale;
        this.waveSizeScale = waveSizeScale;
        this.rewardScale = rewardScale;
        this.towerCostScale = towerCostScale;
        this.sellRefund = sellRefund;
        this.paddleGuard = paddleGuard;
        this.guardKnockbackCells = guardKnockbackCells;
        this.infiniteCredits = infiniteCredits;
        this.version = version;
        this.guardCooldownSeconds = guardCooldownSeconds;
        this.towerXpPerKill = towerXpPerKill;
    }

    // Values whose bit is set in mask fall back to their defaults.
    public DefenseConfig(int startCredits, int baseHealth, double enemyHpScale, double enemySpeedScale, double waveSizeScale, double rewardScale, int mask) {
        // Bits 1, 2 and 0x20 to 0x100 use the same positions as the other masks, but here a set
        // bit means "use the default". firstWaveSeconds, waveIntervalSeconds, maxWaves and the
        // last eight fields always take defaults. Example: mask 0x21 gives startCredits 40 and
        // enemyHpScale 1.0, with the other four arguments kept.
        this((mask & 1) != 0 ? 40 : startCredits, (mask & 2) != 0 ? 20 : baseHealth, 8.0, 15.0, 0, (mask & 0x20) != 0 ? 1.0 : enemyHpScale,
                (mask & 0x40) != 0 ? 1.0 : enemySpeedScale, (mask & 0x80) != 0 ? 1.0 : waveSizeScale, (mask & 0x100) != 0 ? 1.0 : rewardScale, 1.0, 0.7, false,
                3, false, 1, 4.0, 0.001);
    }

    /**
     * Only serializer() is exposed, returning the shared INSTANCE.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return DefenseConfig.$serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer for kotlinx.serialization. INSTANCE and descriptor are set in the
     * static block before any instance method can run.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final DefenseConfig.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Private, so the static block's instance is the only one.
         */
        private $serializer() {}

        /**
         * Reads elements in whatever order the format yields them, until the decoder reports no
         * more. The locals start at zero, but a zero for an absent element never reaches the
         * object, because its seenFields bit stays clear and the constructor substitutes the
         * default. A repeated element overwrites the earlier value.
         */
        @Override
        public final DefenseConfig deserialize(Decoder decoder) {
            int seenFields = 0;
            boolean reading = true;
            SerialDescriptor desc = descriptor;
            // Opens the structure; the normal path closes it with endStructure after the loop.
            CompositeDecoder input = decoder.beginStructure(desc);
            int startCredits = 0;
            int baseHealth = 0;
            double firstWaveSeconds = (double)0.0F;
            double waveIntervalSeconds = (double)0.0F;
            int maxWaves = 0;
            double enemyHpScale = (double)0.0F;
            double enemySpeedScale = (double)0.0F;
            double waveSizeScale = (double)0.0F;
            double rewardScale = (double)0.0F;
            double towerCostScale = (double)0.0F;
            double sellRefund = (double)0.0F;
            boolean paddleGuard = false;
            int guardKnockbackCells = 0;
            boolean infiniteCredits = false;
            int version = 0;
            double guardCooldownSeconds = (double)0.0F;
            double towerXpPerKill = (double)0.0F;

            while(reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and is the only way out of the
                    // loop besides the unknown-index path.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        startCredits = input.decodeIntElement(desc, 0);
                        // The decimal bit values set in this switch are the same as the hex tests
                        // in the bit-mask constructor (16 is 0x10, 65536 is 0x10000).
                        seenFields |= 1;
                        break;
                    case 1:
                        baseHealth = input.decodeIntElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        firstWaveSeconds = input.decodeDoubleElement(desc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        waveIntervalSeconds = input.decodeDoubleElement(desc, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        maxWaves = input.decodeIntElement(desc, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        enemyHpScale = input.decodeDoubleElement(desc, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        enemySpeedScale = input.decodeDoubleElement(desc, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        waveSizeScale = input.decodeDoubleElement(desc, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        rewardScale = input.decodeDoubleElement(desc, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        towerCostScale = input.decodeDoubleElement(desc, 9);
                        seenFields |= 512;
                        break;
                    case 10:
                        sellRefund = input.decodeDoubleElement(desc, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        paddleGuard = input.decodeBooleanElement(desc, 11);
                        seenFields |= 2048;
                        break;
                    case 12:
                        guardKnockbackCells = input.decodeIntElement(desc, 12);
                        seenFields |= 4096;
                        break;
                    case 13:
                        infiniteCredits = input.decodeBooleanElement(desc, 13);
                        seenFields |= 8192;
                        break;
                    case 14:
                        version = input.decodeIntElement(desc, 14);
                        seenFields |= 16384;
                        break;
                    case 15:
                        guardCooldownSeconds = input.decodeDoubleElement(desc, 15);
                        seenFields |= 32768;
                        break;
                    case 16:
                        towerXpPerKill = input.decodeDoubleElement(desc, 16);
                        seenFields |= 65536;
                        break;
                    // Any index outside 0..16 goes to Checks.throwUnknownField, and no DefenseConfig is
                    // built for that input.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // Reached only after -1; the unknown-index path returns before this call.
            input.endStructure(desc);
            // Passes the mask first so that the bit-mask constructor, not the plain one, is
            // chosen.
            return new DefenseConfig(seenFields, startCredits, baseHealth, firstWaveSeconds, waveIntervalSeconds, maxWaves, enemyHpScale, enemySpeedScale, waveSizeScale, rewardScale, towerCostScale, sellRefund, paddleGuard, guardKnockbackCells, infiniteCredits, version, guardCooldownSeconds, towerXpPerKill);
        }

        /**
         * Returns the descriptor built once in the static block.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Values equal to their defaults are only written when the encoder asks for defaults.
        public final void serialize(Encoder encoder, DefenseConfig value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The format can force every element to be written. Otherwise a value equal to its
            // default is skipped: startCredits 40 is omitted, 41 is written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.startCredits != 40) {
                output.encodeIntElement(desc, 0, value.startCredits);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || value.baseHealth != 20) {
                output.encodeIntElement(desc, 1, value.baseHealth);
            }

            // Double.compare treats NaN as unequal to 8.0, so a NaN value is always written.
            if (output.shouldEncodeElementDefault(desc, 2) || Double.compare(value.firstWaveSeconds, (double)8.0F) != 0) {
                output.encodeDoubleElement(desc, 2, value.firstWaveSeconds);
            }

            if (output.shouldEncodeElementDefault(desc, 3) || Double.compare(value.waveIntervalSeconds, (double)15.0F) != 0) {
                output.encodeDoubleElement(desc, 3, value.waveIntervalSeconds);
            }

            if (output.shouldEncodeElementDefault(desc, 4) || value.maxWaves != 0) {
                output.encodeIntElement(desc, 4, value.maxWaves);
            }

            if (output.shouldEncodeElementDefault(desc, 5) || Double.compare(value.enemyHpScale, (double)1.0F) != 0) {
                output.encodeDoubleElement(desc, 5, value.enemyHpScale);
            }

            if (output.shouldEncodeElementDefault(desc, 6) || Double.compare(value.enemySpeedScale, (double)1.0F) != 0) {
                output.encodeDoubleElement(desc, 6, value.enemySpeedScale);
            }

            if (output.shouldEncodeElementDefault(desc, 7) || Double.compare(value.waveSizeScale, (double)1.0F) != 0) {
                output.encodeDoubleElement(desc, 7, value.waveSizeScale);
            }

            if (output.shouldEncodeElementDefault(desc, 8) || Double.compare(value.rewardScale, (double)1.0F) != 0) {
                output.encodeDoubleElement(desc, 8, value.rewardScale);
            }

            if (output.shouldEncodeElementDefault(desc, 9) || Double.compare(value.towerCostScale, (double)1.0F) != 0) {
                output.encodeDoubleElement(desc, 9, value.towerCostScale);
            }

            // Compared against the double literal 0.7, the same constant the bit-mask constructor
            // uses, so an omitted value reads back as the stored value.
            if (output.shouldEncodeElementDefault(desc, 10) || Double.compare(value.sellRefund, 0.7) != 0) {
                output.encodeDoubleElement(desc, 10, value.sellRefund);
            }

            // The default is false, so without forced defaults only true is written.
            if (output.shouldEncodeElementDefault(desc, 11) || value.paddleGuard) {
                output.encodeBooleanElement(desc, 11, value.paddleGuard);
            }

            if (output.shouldEncodeElementDefault(desc, 12) || value.guardKnockbackCells != 3) {
                output.encodeIntElement(desc, 12, value.guardKnockbackCells);
            }

            if (output.shouldEncodeElementDefault(desc, 13) || value.infiniteCredits) {
                output.encodeBooleanElement(desc, 13, value.infiniteCredits);
            }

            // A version other than 1 is always written, so a reader of the output can recover it.
            if (output.shouldEncodeElementDefault(desc, 14) || value.version != 1) {
                output.encodeIntElement(desc, 14, value.version);
            }

            if (output.shouldEncodeElementDefault(desc, 15) || Double.compare(value.guardCooldownSeconds, (double)4.0F) != 0) {
                output.encodeDoubleElement(desc, 15, value.guardCooldownSeconds);
            }

            if (output.shouldEncodeElementDefault(desc, 16) || Double.compare(value.towerXpPerKill, 0.001) != 0) {
                output.encodeDoubleElement(desc, 16, value.towerXpPerKill);
            }

            // Closes the structure opened above; elements are written in index order 0 to 16.
            output.endStructure(desc);
        }

        /**
         * Untyped entry point; a value that is not a DefenseConfig fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseConfig) value);
        }

        /**
         * DefenseConfig has no type parameters, so this is the shared empty array.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Position i must be the serializer for element i: ints at 0, 1, 4, 12 and 14; booleans at
         * 11 and 13; doubles at every other index.
         */
        @Override
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, doubleSerializer, doubleSerializer, intSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, BooleanSerializer.INSTANCE, intSerializer, BooleanSerializer.INSTANCE, intSerializer, doubleSerializer, doubleSerializer};
        }

        static {
            // Assigns INSTANCE before building the descriptor, because the descriptor is given
            // this same instance.
            DefenseConfig.$serializer serializer = new DefenseConfig.$serializer();
            INSTANCE = serializer;
            // The descriptor is sized for 17 elements, matching indices 0 to 16 in deserialize and
            // serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.config.DefenseConfig", serializer, 17);
            // The true flag marks each element optional, so input missing any of them still
            // decodes, with defaults filled in through seenFields. The order of the addElement
            // calls fixes each element's index.
            pluginDescriptor.addElement("startCredits", true);
            pluginDescriptor.addElement("baseHealth", true);
            pluginDescriptor.addElement("firstWaveSeconds", true);
            pluginDescriptor.addElement("waveIntervalSeconds", true);
            pluginDescriptor.addElement("maxWaves", true);
            pluginDescriptor.addElement("enemyHpScale", true);
            pluginDescriptor.addElement("enemySpeedScale", true);
            pluginDescriptor.addElement("waveSizeScale", true);
            pluginDescriptor.addElement("rewardScale", true);
            pluginDescriptor.addElement("towerCostScale", true);
            pluginDescriptor.addElement("sellRefund", true);
            pluginDescriptor.addElement("paddleGuard", true);
            pluginDescriptor.addElement("guardKnockbackCells", true);
            pluginDescriptor.addElement("infiniteCredits", true);
            pluginDescriptor.addElement("version", true);
            pluginDescriptor.addElement("guardCooldownSeconds", true);
            pluginDescriptor.addElement("towerXpPerKill", true);
            // Stored last; deserialize, serialize and getDescriptor all read this field.
            descriptor = (SerialDescriptor)pluginDescriptor;
        }
    }
}
