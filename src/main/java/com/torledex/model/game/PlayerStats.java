/*
 * Holds a player's six integer counters as an immutable value and converts them to and from
 * kotlinx.serialization formats. Every element is optional and defaults to 0. deserialize records
 * each element it reads as a bit, the mask constructor sets the rest to 0, and serialize omits any
 * counter that is 0 unless the encoder asks for defaults. PlayerProfile embeds one of these, uses
 * the no-argument constructor as its default, and compares against that value to decide whether to
 * write stats at all.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Instances with every counter at 0 are what the no-argument constructor builds. When defaults are
 * not forced, serialize writes no elements for such an instance.
 */
public final class PlayerStats {

    public final int gamesPlayed;

    /**
     * Counters are stored exactly as given; no relation between gamesPlayed, wins and losses is
     * checked here.
     */
    public final int wins;

    public final int losses;

    public final int pointsFor;

    public final int pointsAgainst;

    public final int bestWave;

    /** Used by the serializer: {@code seen} marks the fields that were read, the others are 0. */
    public PlayerStats(int seen, int gamesPlayed, int wins, int losses, int pointsFor, int pointsAgainst, int bestWave) {
        // The bits follow descriptor order, from 1 for gamesPlayed up to 0x20 for bestWave.
        // Example: seen = 0x22 keeps wins and bestWave and sets the other four to 0.
        this.gamesPlayed = (seen & 1) == 0 ? 0 : gamesPlayed;
        this.wins = (seen & 2) == 0 ? 0 : wins;
        this.losses = (seen & 4) == 0 ? 0 : losses;
        this.pointsFor = (seen & 8) == 0 ? 0 : pointsFor;
        this.pointsAgainst = (seen & 0x10) == 0 ? 0 : pointsAgainst;
        this.bestWave = (seen & 0x20) == 0 ? 0 : bestWave;
    }

    /**
     * Takes the values as given, with no range checks, so negative counts are stored unchanged.
     */
    public PlayerStats(int gamesPlayed, int wins, int losses, int pointsFor, int pointsAgainst, int bestWave) {
        this.gamesPlayed = gamesPlayed;
        this.wins = wins;
        this.losses = losses;
        this.pointsFor = pointsFor;
        this.pointsAgainst = pointsAgainst;
        this.bestWave = bestWave;
    }

    /**
     * All-zero stats: the default PlayerProfile uses when stats are absent and the value it
     * compares against before writing stats.
     */
    public PlayerStats() {
        this(0, 0, 0, 0, 0, 0);
    }

    /**
     * Serializer for the six-element descriptor. No element is required, so the mask constructor
     * has no missing-field check to run.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        static {
            // The order of addElement calls fixes indexes 0 to 5, which must match the bit values
            // in deserialize and the mask constructor.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.torledex.model.game.PlayerStats", INSTANCE, 6);
            tmpSerialDesc.addElement("gamesPlayed", true);
            tmpSerialDesc.addElement("wins", true);
            tmpSerialDesc.addElement("losses", true);
            tmpSerialDesc.addElement("pointsFor", true);
            tmpSerialDesc.addElement("pointsAgainst", true);
            tmpSerialDesc.addElement("bestWave", true);
            descriptor = tmpSerialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        /**
         * Reads elements in the order the decoder reports them until it gets -1, setting bit 1 <<
         * index for each one. Example: an empty structure leaves flags at 0 and yields all-zero
         * stats; a repeated element overwrites the earlier value.
         */
        @Override
        public PlayerStats deserialize(Decoder decoder) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            
            int gamesPlayed = 0;
            int wins = 0;
            int losses = 0;
            int pointsFor = 0;
            int pointsAgainst = 0;
            int bestWave = 0;
            int flags = 0;
            boolean complete = true;
            while (complete) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
                    case -1:
                        complete = false;
                        break;
                    case 0:
                        gamesPlayed = input.decodeIntElement(descriptor, 0);
                        flags |= 1;
                        break;
                    case 1:
                        wins = input.decodeIntElement(descriptor, 1);
                        flags |= 2;
                        break;
                    case 2:
                        losses = input.decodeIntElement(descriptor, 2);
                        flags |= 4;
                        break;
                    case 3:
                        pointsFor = input.decodeIntElement(descriptor, 3);
                        flags |= 8;
                        break;
                    case 4:
                        pointsAgainst = input.decodeIntElement(descriptor, 4);
                        flags |= 16;
                        break;
                    case 5:
                        bestWave = input.decodeIntElement(descriptor, 5);
                        flags |= 32;
                        break;
                    // Indexes other than -1 and 0 to 5 go to Checks.throwUnknownField, and the
                    // method returns null without calling endStructure.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
            }
            }
            input.endStructure(descriptor);
            return new PlayerStats(flags, gamesPlayed, wins, losses, pointsFor, pointsAgainst, bestWave);
        }

        /**
         * Writes each counter only if it is nonzero or the encoder forces defaults. Example: stats
         * (3, 2, 1, 0, 0, 0) write only gamesPlayed, wins and losses, and decoding them sets the
         * three missing counters back to 0.
         */
        public void serialize(Encoder encoder, PlayerStats value) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            
            int gamesPlayed = value.gamesPlayed;
            int wins = value.wins;
            int losses = value.losses;
            int pointsFor = value.pointsFor;
            int pointsAgainst = value.pointsAgainst;
            int bestWave = value.bestWave;
            if (output.shouldEncodeElementDefault(descriptor, 0) || gamesPlayed != 0) {
                output.encodeIntElement(descriptor, 0, gamesPlayed);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || wins != 0) {
                output.encodeIntElement(descriptor, 1, wins);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || losses != 0) {
                output.encodeIntElement(descriptor, 2, losses);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || pointsFor != 0) {
                output.encodeIntElement(descriptor, 3, pointsFor);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || pointsAgainst != 0) {
                output.encodeIntElement(descriptor, 4, pointsAgainst);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || bestWave != 0) {
                output.encodeIntElement(descriptor, 5, bestWave);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped entry point from the serializer interface; it casts and delegates, so a value
         * that is not a PlayerStats fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PlayerStats) value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Two stats are equal only when all six counters match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerStats)) return false;
        PlayerStats that = (PlayerStats) other;
        if (gamesPlayed != that.gamesPlayed) return false;
        if (wins != that.wins) return false;
        if (losses != that.losses) return false;
        if (pointsFor != that.pointsFor) return false;
        if (pointsAgainst != that.pointsAgainst) return false;
        if (bestWave != that.bestWave) return false;
        return true;
    }

    /**
     * Combines the six counters in field order with multiplier 31, starting from gamesPlayed and
     * adding bestWave last.
     */
    @Override
    public int hashCode() {
        int h = Integer.hashCode(gamesPlayed) * 31;
        h = Interpolator2.hashInt(wins, h, 31);
        h = Interpolator2.hashInt(losses, h, 31);
        h = Interpolator2.hashInt(pointsFor, h, 31);
        h = Interpolator2.hashInt(pointsAgainst, h, 31);
        return Integer.hashCode(bestWave) + h;
    }

    @Override
    public String toString() {
        // The text lists all six counters in field order.
        StringBuilder sb = Interpolator2.builderOfInts("PlayerStats(gamesPlayed=", this.gamesPlayed, ", wins=", this.wins, ", losses=");
        Interpolator2.appendInts(sb, this.losses, ", pointsFor=", this.pointsFor, ", pointsAgainst=");
        sb.append(this.pointsAgainst);
        sb.append(", bestWave=");
        sb.append(this.bestWave);
        sb.append(')');
        return sb.toString();
    }
}
