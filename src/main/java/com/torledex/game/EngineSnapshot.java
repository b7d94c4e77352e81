/*
 * Holds a single record of the whole engine state and converts it to and from
 * kotlinx.serialization formats. When reading, the nested serializer accepts elements in any order
 * and keeps each one in a local. It records which of the 45 indices arrived in two 32-bit masks
 * and passes both masks to the mask-taking constructor. That constructor fills in declared
 * defaults for the optional elements and throws MissingFieldException when a required element is
 * absent. When writing, required elements are always emitted, while pendingConfig and indices 34
 * to 44 are left out whenever they equal the defaults the constructor would restore. The
 * descriptor, the seen bits, the lazySerializers slots and childSerializers all share one index
 * order, so adding or moving a field means changing all four together, along with equals, hashCode
 * and toString.
 */
package com.torledex.game;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.LazyInit;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.config.PongConfig;
import com.torledex.model.rng.RngState;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.collections.EmptyList;
import unnamed.GamePhase2;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.MissingFieldException;
import unnamed.Side;

/**
 * This is an immutable, serializable snapshot of the whole engine state: the pong simulation, the
 * AI paddle, scoring, and the tower-defense counters. Intrinsics and hashing cover every field, so
 * two snapshots compare equal only when all 45 elements match.
 */
public final class EngineSnapshot {
    /**
     * Gives callers the serializer as a KSerializer. It only returns the shared
     * $serializer.INSTANCE and keeps no state of its own.
     */
    public static final Companion Companion = new Companion();
    /**
     * Holds one slot per descriptor element, 45 in all, indexed by element index. Only slots 5, 6,
     * 9, 11, 14, 17, 24, 29, 32, 33 and 41 are filled, and these are exactly the slots that
     * deserialize, serialize and childSerializers read from this array. The other slots stay null
     * and are never read: those elements use a primitive serializer or a direct
     * $serializer.INSTANCE instead.
     */
    public static final Lazy[] lazySerializers;
    public final int configRevision;
    /**
     * Optional element 1. It is null when the input leaves it out. While it is null, serialize
     * omits it unless the format asks for defaults.
     */
    public final PongConfig pendingConfig;
    public final int configVersion;
    public final long seed;
    /**
     * Equality goes through the rng object's own equals, but hashCode mixes in only its state
     * field.
     */
    public final RngState rng;
    public final GamePhase2 phase;
    public final GamePhase2 phaseBeforePause;
    public final long tick;
    public final long simulationTimeNs;
    public final List balls;
    public final int nextBallId;
    public final List items;
    public final int nextItemId;
    public final int powerUpCountdownTicks;
    public final List obstacles;
    public final int nextObstacleId;
    public final int obstacleCountdownTicks;
    public final List effects;
    public final double humanY;
    public final double humanVy;
    public final double humanTarget;
    public final double aiY;
    public final double aiVy;
    public final double aiAimError;
    public final List aiPredictions;
    public final int scoreHuman;
    public final int scoreAi;
    public final int rally;
    public final int serveCountdownTicks;
    public final Side serveToward;
    public final int difficulty;
    public final long lastCommandSequence;
    public final List lastEvents;
    public final List pendingEvents;
    /**
     * This counter and the six int fields after it are the optional elements at indices 34 to 40.
     * Each one is 0 when the input leaves it out or when the short constructor builds the
     * snapshot. serialize drops each one while it is 0.
     */
    public final int tdWave;
    public final int tdLives;
    public final int tdCredits;
    public final int tdWaveCountdownTicks;
    public final int tdPendingSpawns;
    public final int tdGraceTicks;
    public final int tdKills;
    /**
     * Element 41. When absent, it becomes the shared empty list rather than null. serialize skips
     * it whenever it is empty.
     */
    public final List towers;
    /**
     * Its default is 1, not 0. The mask constructor restores 1 for a missing element, the short
     * constructor sets 1, and serialize skips writing exactly when the value is 1, so these three
     * places must agree.
     */
    public final int nextTowerId;
    /**
     * Element 43. It falls back to 0.5 when the input leaves it out. The short constructor takes
     * it as an argument instead of using the default.
     */
    public final double aiTarget;
    /**
     * Nullable element 44. It is null when absent and is written only while non-null, unless
     * defaults are requested.
     */
    public final DefenseSnapshot defense;

    static {
        // Each Lazy defers building its element serializer until deserialize, serialize or
        // childSerializers first reads that slot. PUBLICATION mode lets racing threads each run
        // the initializer but publishes only one result, so the values built must be
        // interchangeable. The LazyInit arguments are passed through exactly as written; firstInit
        // fills slot 5.
        LazyInit firstInit = new LazyInit(17);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // An entry's position in this array is its element index. For example, the Lazy at
        // position 33 supplies the serializer for pendingEvents. Position 34 (tdWave) is null
        // because that element is read and written with the int element calls.
        lazySerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, firstInit), LazyKt.lazy(mode, new LazyInit(20)), null, null, LazyKt.lazy(mode, new LazyInit(21)), null, LazyKt.lazy(mode, new LazyInit(22)), null, null, LazyKt.lazy(mode, new LazyInit(23)), null, null, LazyKt.lazy(mode, new LazyInit(24)), null, null, null, null, null, null, LazyKt.lazy(mode, new LazyInit(25)), null, null, null, null, LazyKt.lazy(mode, new LazyInit(26)), null, null, LazyKt.lazy(mode, new LazyInit(27)), LazyKt.lazy(mode, new LazyInit(18)), null, null, null, null, null, null, null, LazyKt.lazy(mode, new LazyInit(19)), null, null, null};
    }

    /**
     * Called by deserialize. seen0 has one bit per element index 0 to 31, and seen1 has one bit
     * per index 32 to 44; a bit is set when that element was read. An argument whose bit is clear
     * carries whatever start value the decoder's local had, so this constructor either replaces it
     * with a default or rejects the input.
     */
    public EngineSnapshot(int seen0, int seen1, int configRevision, PongConfig pendingConfig, int configVersion, long seed, RngState rng, GamePhase2 phase, GamePhase2 phaseBeforePause, long tick, long simulationTimeNs, List balls, int nextBallId, List items, int nextItemId, int powerUpCountdownTicks, List obstacles, int nextObstacleId, int obstacleCountdownTicks, List effects, double humanY, double humanVy, double humanTarget, double aiY, double aiVy, double aiAimError, List aiPredictions, int scoreHuman, int scoreAi, int rally, int serveCountdownTicks, Side serveToward, int difficulty, long lastCommandSequence, List lastEvents, List pendingEvents, int tdWave, int tdLives, int tdCredits, int tdWaveCountdownTicks, int tdPendingSpawns, int tdGraceTicks, int tdKills, List towers, int nextTowerId, double aiTarget, DefenseSnapshot defense) {
        // every element except pendingConfig and the defaulted tail is required
        if (-3 == (seen0 & -3) && 3 == (seen1 & 3)) {
            // In the test just above, -3 has every bit set except bit 1. That means all indices 0
            // to 31 except pendingConfig must be present. The value 3 requires bits 0 and 1 of
            // seen1, which are lastEvents and pendingEvents at indices 32 and 33. For example,
            // seen0 = 0xFFFFFFFD with seen1 = 0x3 passes. seen0 = 0xFFFFFFF5 has bit 3 (seed)
            // cleared, so it fails and falls through to the exception path.
            this.configRevision = configRevision;
            // A clear bit forces null even when a value was passed, so the result never depends on
            // the decoder's start value for this local.
            this.pendingConfig = (seen0 & 2) == 0 ? null : pendingConfig;
            this.configVersion = configVersion;
            this.seed = seed;
            this.rng = rng;
            this.phase = phase;
            this.phaseBeforePause = phaseBeforePause;
            this.tick = tick;
            this.simulationTimeNs = simulationTimeNs;
            this.balls = balls;
            this.nextBallId = nextBallId;
            this.items = items;
            this.nextItemId = nextItemId;
            this.powerUpCountdownTicks = powerUpCountdownTicks;
            this.obstacles = obstacles;
            this.nextObstacleId = nextObstacleId;
            this.obstacleCountdownTicks = obstacleCountdownTicks;
            this.effects = effects;
            this.humanY = humanY;
            this.humanVy = humanVy;
            this.humanTarget = humanTarget;
            this.aiY = aiY;
            this.aiVy = aiVy;
            this.aiAimError = aiAimError;
            this.aiPredictions = aiPredictions;
            this.scoreHuman = scoreHuman;
            this.scoreAi = scoreAi;
            this.rally = rally;
            this.serveCountdownTicks = serveCountdownTicks;
            this.serveToward = serveToward;
            this.difficulty = difficulty;
            this.lastCommandSequence = lastCommandSequence;
            this.lastEvents = lastEvents;
            this.pendingEvents = pendingEvents;
            // Each optional tail element falls back to its default when its seen1 bit is clear.
            // The bit for index i is 1 << (i - 32); for example, tdWave at index 34 uses 4 and
            // defense at index 44 uses 0x1000.
            this.tdWave = (seen1 & 4) == 0 ? 0 : tdWave;
            this.tdLives = (seen1 & 8) == 0 ? 0 : tdLives;
            this.tdCredits = (seen1 & 0x10) == 0 ? 0 : tdCredits;
            this.tdWaveCountdownTicks = (seen1 & 0x20) == 0 ? 0 : tdWaveCountdownTicks;
            this.tdPendingSpawns = (seen1 & 0x40) == 0 ? 0 : tdPendingSpawns;
            this.tdGraceTicks = (seen1 & 0x80) == 0 ? 0 : tdGraceTicks;
            this.tdKills = (seen1 & 0x100) == 0 ? 0 : tdKills;
            // Substitutes the shared empty list, which is the same value serialize treats as not
            // worth writing.
            this.towers = (seen1 & 0x200) == 0 ? EmptyList.INSTANCE : towers;
            // The fallback here is 1. A missing nextTowerId therefore comes back as the same value
            // the short constructor sets.
            this.nextTowerId = (seen1 & 0x400) == 0 ? 1 : nextTowerId;
            // The decoder's local for aiTarget starts at 0.0. Without this substitution, a
            // snapshot written without aiTarget would read back as 0.0 instead of 0.5.
            this.aiTarget = (seen1 & 0x800) == 0 ? 0.5 : aiTarget;
            this.defense = (seen1 & 0x1000) == 0 ? null : defense;
            return;
        }
        // Failure path. It collects the name of every required element whose bit is clear, so the
        // exception lists all of them at once rather than only the first.
        int[] seen = {seen0, seen1};
        int[] required = {-3, 3};
        // Names come from the serializer's own descriptor, so each bit position is turned into an
        // element name through the shared index order.
        SerialDescriptor serialDescriptor = $serializer.INSTANCE.getDescriptor();
        // getClass() throws NullPointerException if the descriptor is null, before any name
        // lookup.
        serialDescriptor.getClass();
        // This list is never empty when the exception is thrown: the path is reached only when at
        // least one required bit is missing.
        ArrayList missing = new ArrayList<>();
        // The two words cover indices 0 to 63, but only 0 to 44 exist. Required bits above 44 are
        // zero, so no name outside the descriptor is ever looked up.
        for (int word = 0; word < 2; word++) {
            // required & ~seen leaves exactly the bits that are required but absent. Optional bits
            // are zero in required, so they are never reported. Example: seen0 = 0xFFFFFFF5 gives
            // 0xFFFFFFFD & 0x0000000A = 8, which is bit 3 and is reported as seed.
            int missingBits = required[word] & ~seen[word];
            // Words with nothing missing are skipped without scanning their bits.
            if (missingBits != 0) {
                for (int bit = 0; bit < 32; bit++) {
                    if ((missingBits & 1) != 0) {
                        // The element index is word * 32 + bit. For example, bit 1 of word 1 maps
                        // to element 33, pendingEvents.
                        missing.add(serialDescriptor.getElementName(word * 32 + bit));
                    }
                    missingBits >>>= 1;
                }
            }
        }
        // Throwing here means a snapshot with required elements missing is never built. The
        // exception carries the descriptor's serial name along with every missing name.
        throw new MissingFieldException(missing, serialDescriptor.getSerialName());
    }

    /**
     * Builds a snapshot directly in code, without masks. The tower-defense counters, towers and
     * nextTowerId cannot be set here; they start at 0, the empty list and 1. Those are the same
     * values a decoder restores when the elements are absent, so serialize writes none of them
     * unless defaults are requested. aiTarget and defense come from the arguments. balls must be
     * an ArrayList here, even though the field is typed as List.
     */
    public EngineSnapshot(int configRevision, PongConfig pendingConfig, int configVersion, long seed, RngState rng, GamePhase2 phase, GamePhase2 phaseBeforePause, long tick, long simulationTimeNs, ArrayList balls, int nextBallId, List items, int nextItemId, int powerUpCountdownTicks, List obstacles, int nextObstacleId, int obstacleCountdownTicks, List effects, double humanY, double humanVy, double humanTarget, double aiY, double aiVy, double aiAimError, List aiPredictions, int scoreHuman, int scoreAi, int rally, int serveCountdownTicks, Side serveToward, int difficulty, long lastCommandSequence, List lastEvents, List pendingEvents, double aiTarget, DefenseSnapshot defense) {
        // Calling getClass() on each of these four arguments throws NullPointerException if it is
        // null, so the failure happens at construction rather than later. The other reference
        // arguments are stored without this check, and pendingConfig and defense are the fields
        // this class lets be null.
        phase.getClass();
        phaseBeforePause.getClass();
        serveToward.getClass();
        lastEvents.getClass();
        this.configRevision = configRevision;
        this.pendingConfig = pendingConfig;
        this.configVersion = configVersion;
        this.seed = seed;
        this.rng = rng;
        this.phase = phase;
        this.phaseBeforePause = phaseBeforePause;
        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.balls = balls;
        this.nextBallId = nextBallId;
        this.items = items;
        this.nextItemId = nextItemId;
        this.powerUpCountdownTicks = powerUpCountdownTicks;
        this.obstacles = obstacles;
        this.nextObstacleId = nextObstacleId;
        this.obstacleCountdownTicks = obstacleCountdownTicks;
        this.effects = effects;
        this.humanY = humanY;
        this.humanVy = humanVy;
        this.humanTarget = humanTarget;
        this.aiY = aiY;
        this.aiVy = aiVy;
        this.aiAimError = aiAimError;
        this.aiPredictions = aiPredictions;
        this.scoreHuman = scoreHuman;
        this.scoreAi = scoreAi;
        this.rally = rally;
        this.serveCountdownTicks = serveCountdownTicks;
        this.serveToward = serveToward;
        this.difficulty = difficulty;
        this.lastCommandSequence = lastCommandSequence;
        this.lastEvents = lastEvents;
        this.pendingEvents = pendingEvents;
        // These are the same values the mask constructor restores for absent elements. A snapshot
        // built here and encoded without defaults therefore emits none of these elements.
        this.tdWave = 0;
        this.tdLives = 0;
        this.tdCredits = 0;
        this.tdWaveCountdownTicks = 0;
        this.tdPendingSpawns = 0;
        this.tdGraceTicks = 0;
        this.tdKills = 0;
        this.towers = EmptyList.INSTANCE;
        this.nextTowerId = 1;
        this.aiTarget = aiTarget;
        this.defense = defense;
    }

    /**
     * Checks fields in declaration order and returns at the first difference. The order affects
     * only how soon a mismatch is found, never the result.
     */
    @Override
    public final boolean equals(Object o) {
        // Intrinsics compares every field in declaration order. Doubles use Double.compare, so NaN
        // equals NaN and 0.0 differs from -0.0, which is consistent with hashCode hashing the bit
        // patterns.
        if (this == o) {
            return true;
        }
        if (!(o instanceof EngineSnapshot)) {
            return false;
        }
        EngineSnapshot other = (EngineSnapshot) o;
        if (this.configRevision != other.configRevision) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls are equal, null against non-null is not, and
        // otherwise it calls equals on the first value.
        if (!Intrinsics.areEqual(this.pendingConfig, other.pendingConfig)) {
            return false;
        }
        if (this.configVersion != other.configVersion) {
            return false;
        }
        if (this.seed != other.seed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rng, other.rng)) {
            return false;
        }
        // phase, phaseBeforePause and serveToward are compared by reference with !=, so they match
        // only when both snapshots hold the same instance.
        if (this.phase != other.phase) {
            return false;
        }
        if (this.phaseBeforePause != other.phaseBeforePause) {
            return false;
        }
        if (this.tick != other.tick) {
            return false;
        }
        if (this.simulationTimeNs != other.simulationTimeNs) {
            return false;
        }
        // List equality compares elements pairwise in order. Two snapshots holding the same balls
        // in a different order are therefore not equal.
        if (!Intrinsics.areEqual(this.balls, other.balls)) {
            return false;
        }
        if (this.nextBallId != other.nextBallId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (this.nextItemId != other.nextItemId) {
            return false;
        }
        if (this.powerUpCountdownTicks != other.powerUpCountdownTicks) {
            return false;
        }
        if (!Intrinsics.areEqual(this.obstacles, other.obstacles)) {
            return false;
        }
        if (this.nextObstacleId != other.nextObstacleId) {
            return false;
        }
        if (this.obstacleCountdownTicks != other.obstacleCountdownTicks) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effects, other.effects)) {
            return false;
        }
        if (Double.compare(this.humanY, other.humanY) != 0) {
            return false;
        }
        if (Double.compare(this.humanVy, other.humanVy) != 0) {
            return false;
        }
        if (Double.compare(this.humanTarget, other.humanTarget) != 0) {
            return false;
        }
        if (Double.compare(this.aiY, other.aiY) != 0) {
            return false;
        }
        if (Double.compare(this.aiVy, other.aiVy) != 0) {
            return false;
        }
        if (Double.compare(this.aiAimError, other.aiAimError) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiPredictions, other.aiPredictions)) {
            return false;
        }
        if (this.scoreHuman != other.scoreHuman) {
            return false;
        }
        if (this.scoreAi != other.scoreAi) {
            return false;
        }
        if (this.rally != other.rally) {
            return false;
        }
        if (this.serveCountdownTicks != other.serveCountdownTicks) {
            return false;
        }
        if (this.serveToward != other.serveToward) {
            return false;
        }
        if (this.difficulty != other.difficulty) {
            return false;
        }
        if (this.lastCommandSequence != other.lastCommandSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEvents, other.lastEvents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingEvents, other.pendingEvents)) {
            return false;
        }
        if (this.tdWave != other.tdWave) {
            return false;
        }
        if (this.tdLives != other.tdLives) {
            return false;
        }
        if (this.tdCredits != other.tdCredits) {
            return false;
        }
        if (this.tdWaveCountdownTicks != other.tdWaveCountdownTicks) {
            return false;
        }
        if (this.tdPendingSpawns != other.tdPendingSpawns) {
            return false;
        }
        if (this.tdGraceTicks != other.tdGraceTicks) {
            return false;
        }
        if (this.tdKills != other.tdKills) {
            return false;
        }
        if (!Intrinsics.areEqual(this.towers, other.towers)) {
            return false;
        }
        if (this.nextTowerId != other.nextTowerId) {
            return false;
        }
        if (Double.compare(this.aiTarget, other.aiTarget) != 0) {
            return false;
        }
        // defense is the last element and may be null on either side; areEqual handles both cases.
        return Intrinsics.areEqual(this.defense, other.defense);
    }

    /**
     * Folds each field into a running result with multiplier 31, in the same order equals checks
     * them. Each helper call takes the field, the running result and 31, and returns the next
     * result. Worked start: configRevision = 2 gives 2 * 31 = 62. A null pendingConfig then gives
     * (62 + 0) * 31 = 1922 before configVersion is folded in.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.configRevision) * 31;
        PongConfig config = this.pendingConfig;
        // A null pendingConfig contributes 0. Null and a config whose hashCode is 0 therefore hash
        // alike, while equals still tells them apart.
        result = (result + (config == null ? 0 : config.hashCode())) * 31;
        result = Interpolator2.hashInt(this.configVersion, result, 31);
        result = Interpolator2.hashLong(this.seed, result, 31);
        // Reads the rng's state field directly rather than calling hashCode on the rng object.
        result = Interpolator2.hashLong(this.rng.state, result, 31);
        result = (this.phase.hashCode() + result) * 31;
        result = (this.phaseBeforePause.hashCode() + result) * 31;
        result = Interpolator2.hashLong(this.tick, result, 31);
        result = Interpolator2.hashLong(this.simulationTimeNs, result, 31);
        result = StringUtils.hashList(this.balls, result, 31);
        result = Interpolator2.hashInt(this.nextBallId, result, 31);
        result = StringUtils.hashList(this.items, result, 31);
        result = Interpolator2.hashInt(this.nextItemId, result, 31);
        result = Interpolator2.hashInt(this.powerUpCountdownTicks, result, 31);
        result = StringUtils.hashList(this.obstacles, result, 31);
        result = Interpolator2.hashInt(this.nextObstacleId, result, 31);
        result = Interpolator2.hashInt(this.obstacleCountdownTicks, result, 31);
        result = StringUtils.hashList(this.effects, result, 31);
        result = StringUtils.hashDouble(this.humanY, result, 31);
        result = StringUtils.hashDouble(this.humanVy, result, 31);
        result = StringUtils.hashDouble(this.humanTarget, result, 31);
        result = StringUtils.hashDouble(this.aiY, result, 31);
        result = StringUtils.hashDouble(this.aiVy, result, 31);
        result = StringUtils.hashDouble(this.aiAimError, result, 31);
        result = StringUtils.hashList(this.aiPredictions, result, 31);
        result = Interpolator2.hashInt(this.scoreHuman, result, 31);
        result = Interpolator2.hashInt(this.scoreAi, result, 31);
        result = Interpolator2.hashInt(this.rally, result, 31);
        result = Interpolator2.hashInt(this.serveCountdownTicks, result, 31);
        result = (this.serveToward.hashCode() + result) * 31;
        result = Interpolator2.hashInt(this.difficulty, result, 31);
        result = Interpolator2.hashLong(this.lastCommandSequence, result, 31);
        result = StringUtils.hashList(this.lastEvents, result, 31);
        result = StringUtils.hashList(this.pendingEvents, result, 31);
        result = Interpolator2.hashInt(this.tdWave, result, 31);
        result = Interpolator2.hashInt(this.tdLives, result, 31);
        result = Interpolator2.hashInt(this.tdCredits, result, 31);
        result = Interpolator2.hashInt(this.tdWaveCountdownTicks, result, 31);
        result = Interpolator2.hashInt(this.tdPendingSpawns, result, 31);
        result = Interpolator2.hashInt(this.tdGraceTicks, result, 31);
        result = Interpolator2.hashInt(this.tdKills, result, 31);
        result = StringUtils.hashList(this.towers, result, 31);
        result = Interpolator2.hashInt(this.nextTowerId, result, 31);
        result = StringUtils.hashDouble(this.aiTarget, result, 31);
        DefenseSnapshot defenseSnapshot = this.defense;
        // The last field is added without a trailing multiply by 31. The inline steps above all
        // multiply after adding.
        return result + (defenseSnapshot != null ? defenseSnapshot.hashCode() : 0);
    }

    /**
     * Renders every field in declaration order as name=value pairs. Lists and nested objects print
     * through their own toString, so the output grows with the number of balls, items, events and
     * towers.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EngineSnapshot(configRevision=");
        builder.append(this.configRevision);
        builder.append(", pendingConfig=");
        builder.append(this.pendingConfig);
        builder.append(", configVersion=");
        builder.append(this.configVersion);
        builder.append(", seed=");
        builder.append(this.seed);
        builder.append(", rng=");
        builder.append(this.rng);
        builder.append(", phase=");
        builder.append(this.phase);
        builder.append(", phaseBeforePause=");
        builder.append(this.phaseBeforePause);
        builder.append(", tick=");
        builder.append(this.tick);
        builder.append(", simulationTimeNs=");
        builder.append(this.simulationTimeNs);
        builder.append(", balls=");
        builder.append(this.balls);
        builder.append(", nextBallId=");
        builder.append(this.nextBallId);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", nextItemId=");
        builder.append(this.nextItemId);
        builder.append(", powerUpCountdownTicks=");
        builder.append(this.powerUpCountdownTicks);
        builder.append(", obstacles=");
        builder.append(this.obstacles);
        builder.append(", nextObstacleId=");
        builder.append(this.nextObstacleId);
        builder.append(", obstacleCountdownTicks=");
        builder.append(this.obstacleCountdownTicks);
        builder.append(", effects=");
        builder.append(this.effects);
        builder.append(", humanY=");
        builder.append(this.humanY);
        builder.append(", humanVy=");
        builder.append(this.humanVy);
        builder.append(", humanTarget=");
        builder.append(this.humanTarget);
        builder.append(", aiY=");
        builder.append(this.aiY);
        builder.append(", aiVy=");
        builder.append(this.aiVy);
        builder.append(", aiAimError=");
        builder.append(this.aiAimError);
        builder.append(", aiPredictions=");
        builder.append(this.aiPredictions);
        builder.append(", scoreHuman=");
        builder.append(this.scoreHuman);
        builder.append(", scoreAi=");
        builder.append(this.scoreAi);
        builder.append(", rally=");
        builder.append(this.rally);
        builder.append(", serveCountdownTicks=");
        builder.append(this.serveCountdownTicks);
        builder.append(", serveToward=");
        builder.append(this.serveToward);
        builder.append(", difficulty=");
        builder.append(this.difficulty);
        builder.append(", lastCommandSequence=");
        builder.append(this.lastCommandSequence);
        builder.append(", lastEvents=");
        builder.append(this.lastEvents);
        builder.append(", pendingEvents=");
        builder.append(this.pendingEvents);
        builder.append(", tdWave=");
        builder.append(this.tdWave);
        builder.append(", tdLives=");
        builder.append(this.tdLives);
        builder.append(", tdCredits=");
        builder.append(this.tdCredits);
        builder.append(", tdWaveCountdownTicks=");
        builder.append(this.tdWaveCountdownTicks);
        builder.append(", tdPendingSpawns=");
        builder.append(this.tdPendingSpawns);
        builder.append(", tdGraceTicks=");
        builder.append(this.tdGraceTicks);
        builder.append(", tdKills=");
        builder.append(this.tdKills);
        builder.append(", towers=");
        builder.append(this.towers);
        builder.append(", nextTowerId=");
        builder.append(this.nextTowerId);
        builder.append(", aiTarget=");
        builder.append(this.aiTarget);
        builder.append(", defense=");
        builder.append(this.defense);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns the singleton rather than creating a new serializer. Every caller therefore shares
     * one descriptor and one set of lazily built child serializers.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Created in the static block below, which also passes it to the descriptor as its owning
         * serializer.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Private, so INSTANCE is the only object of this type.
         */
        private $serializer() {}

        @Override
        public final EngineSnapshot deserialize(Decoder decoder) {
            // Throws NullPointerException when decoder is null, before any input is consumed.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Opens the structure for the 45-element descriptor; endStructure closes it after the
            // loop.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Element serializers come from the shared lazy array, so the first decode pays the
            // cost of building them.
            Lazy[] lazyArr = EngineSnapshot.lazySerializers;
            long seed = 0L;
            long tick = 0L;
            long simulationTimeNs = 0L;
            long lastCommandSequence = 0L;
            double humanY = 0.0;
            double humanVy = 0.0;
            double humanTarget = 0.0;
            double aiY = 0.0;
            double aiVy = 0.0;
            double aiAimError = 0.0;
            double aiTarget = 0.0;
            List aiPredictions = null;
            List effects = null;
            List obstacles = null;
            List items = null;
            Side serveToward = null;
            DefenseSnapshot defense = null;
            GamePhase2 phase = null;
            GamePhase2 phaseBeforePause = null;
            List balls = null;
            // Both masks start empty. Each case ORs in the bit for its own index, and only the
            // mask constructor reads them.
            int seen0 = 0;
            int seen1 = 0;
            List lastEvents = null;
            List towers = null;
            List pendingEvents = null;
            // The loop ends only when decodeElementIndex returns -1, the decoder's end marker. An
            // element that appears twice is decoded again and its bit set again, so for primitives
            // the later value wins.
            boolean reading = true;
            int configRevision = 0;
            int nextBallId = 0;
            int configVersion = 0;
            int nextItemId = 0;
            int powerUpCountdownTicks = 0;
            PongConfig pendingConfig = null;
            int nextObstacleId = 0;
            int obstacleCountdownTicks = 0;
            RngState rng = null;
            int scoreHuman = 0;
            int scoreAi = 0;
            int rally = 0;
            int serveCountdownTicks = 0;
            int difficulty = 0;
            int tdWave = 0;
            int tdLives = 0;
            int tdCredits = 0;
            int tdWaveCountdownTicks = 0;
            int tdPendingSpawns = 0;
            int tdGraceTicks = 0;
            int tdKills = 0;
            // This start value does not matter when the element is absent: the constructor
            // substitutes 1, just as it substitutes 0.5 for aiTarget's 0.0.
            int nextTowerId = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        configRevision = input.decodeIntElement(serialDescriptor, 0);
                        seen0 |= 1;
                        break;
                    case 1:
                        // Nullable read. An explicit null in the input still sets bit 1, and the
                        // constructor then keeps that null.
                        pendingConfig = (PongConfig) input.decodeNullableSerializableElement(serialDescriptor, 1, PongConfig.$serializer.INSTANCE, pendingConfig);
                        seen0 |= 2;
                        break;
                    case 2:
                        configVersion = input.decodeIntElement(serialDescriptor, 2);
                        seen0 |= 4;
                        break;
                    case 3:
                        seed = input.decodeLongElement(serialDescriptor, 3);
                        seen0 |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, so if the element
                        // repeats, the element serializer receives the value already read.
                        rng = (RngState) input.decodeSerializableElement(serialDescriptor, 4, RngState.$serializer.INSTANCE, rng);
                        seen0 |= 0x10;
                        break;
                    case 5:
                        // Elements 5 and 6 get their serializers from the lazy slots with the same
                        // index, building each one on first use.
                        phase = (GamePhase2) input.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), phase);
                        seen0 |= 0x20;
                        break;
                    case 6:
                        phaseBeforePause = (GamePhase2) input.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr[6].getValue(), phaseBeforePause);
                        seen0 |= 0x40;
                        break;
                    case 7:
                        tick = input.decodeLongElement(serialDescriptor, 7);
                        seen0 |= 0x80;
                        break;
                    case 8:
                        simulationTimeNs = input.decodeLongElement(serialDescriptor, 8);
                        seen0 |= 0x100;
                        break;
                    case 9:
                        balls = (List) input.decodeSerializableElement(serialDescriptor, 9, (KSerializer) lazyArr[9].getValue(), balls);
                        seen0 |= 0x200;
                        break;
                    case 10:
                        nextBallId = input.decodeIntElement(serialDescriptor, 10);
                        seen0 |= 0x400;
                        break;
                    case 11:
                        items = (List) input.decodeSerializableElement(serialDescriptor, 11, (KSerializer) lazyArr[11].getValue(), items);
                        seen0 |= 0x800;
                        break;
                    case 12:
                        nextItemId = input.decodeIntElement(serialDescriptor, 12);
                        seen0 |= 0x1000;
                        break;
                    case 13:
                        powerUpCountdownTicks = input.decodeIntElement(serialDescriptor, 13);
                        seen0 |= 0x2000;
                        break;
                    case 14:
                        obstacles = (List) input.decodeSerializableElement(serialDescriptor, 14, (KSerializer) lazyArr[14].getValue(), obstacles);
                        seen0 |= 0x4000;
                        break;
                    case 15:
                        nextObstacleId = input.decodeIntElement(serialDescriptor, 15);
                        seen0 |= 0x8000;
                        break;
                    case 16:
                        obstacleCountdownTicks = input.decodeIntElement(serialDescriptor, 16);
                        seen0 |= 0x10000;
                        break;
                    case 17:
                        effects = (List) input.decodeSerializableElement(serialDescriptor, 17, (KSerializer) lazyArr[17].getValue(), effects);
                        seen0 |= 0x20000;
                        break;
                    case 18:
                        humanY = input.decodeDoubleElement(serialDescriptor, 18);
                        seen0 |= 0x40000;
                        break;
                    case 19:
                        humanVy = input.decodeDoubleElement(serialDescriptor, 19);
                        seen0 |= 0x80000;
                        break;
                    case 20:
                        humanTarget = input.decodeDoubleElement(serialDescriptor, 20);
                        seen0 |= 0x100000;
                        break;
                    case 21:
                        aiY = input.decodeDoubleElement(serialDescriptor, 21);
                        seen0 |= 0x200000;
                        break;
                    case 22:
                        aiVy = input.decodeDoubleElement(serialDescriptor, 22);
                        seen0 |= 0x400000;
                        break;
                    case 23:
                        aiAimError = input.decodeDoubleElement(serialDescriptor, 23);
                        seen0 |= 0x800000;
                        break;
                    case 24:
                        aiPredictions = (List) input.decodeSerializableElement(serialDescriptor, 24, (KSerializer) lazyArr[24].getValue(), aiPredictions);
                        seen0 |= 0x1000000;
                        break;
                    case 25:
                        scoreHuman = input.decodeIntElement(serialDescriptor, 25);
                        seen0 |= 0x2000000;
                        break;
                    case 26:
                        scoreAi = input.decodeIntElement(serialDescriptor, 26);
                        seen0 |= 0x4000000;
                        break;
                    case 27:
                        rally = input.decodeIntElement(serialDescriptor, 27);
                        seen0 |= 0x8000000;
                        break;
                    case 28:
                        serveCountdownTicks = input.decodeIntElement(serialDescriptor, 28);
                        seen0 |= 0x10000000;
                        break;
                    case 29:
                        serveToward = (Side) input.decodeSerializableElement(serialDescriptor, 29, (KSerializer) lazyArr[29].getValue(), serveToward);
                        seen0 |= 0x20000000;
                        break;
                    case 30:
                        difficulty = input.decodeIntElement(serialDescriptor, 30);
                        seen0 |= 0x40000000;
                        break;
                    case 31:
                        lastCommandSequence = input.decodeLongElement(serialDescriptor, 31);
                        // Index 31 sets the sign bit, so seen0 becomes negative once
                        // lastCommandSequence is read. The constructor tests whole words with &
                        // and ==, so the sign has no effect.
                        seen0 |= 0x80000000;
                        break;
                    case 32:
                        lastEvents = (List) input.decodeSerializableElement(serialDescriptor, 32, (KSerializer) lazyArr[32].getValue(), lastEvents);
                        // From index 32 on, bits go into seen1 at position index - 32.
                        seen1 |= 1;
                        break;
                    case 33:
                        pendingEvents = (List) input.decodeSerializableElement(serialDescriptor, 33, (KSerializer) lazyArr[33].getValue(), pendingEvents);
                        seen1 |= 2;
                        break;
                    case 34:
                        tdWave = input.decodeIntElement(serialDescriptor, 34);
                        seen1 |= 4;
                        break;
                    case 35:
                        tdLives = input.decodeIntElement(serialDescriptor, 35);
                        seen1 |= 8;
                        break;
                    case 36:
                        tdCredits = input.decodeIntElement(serialDescriptor, 36);
                        seen1 |= 0x10;
                        break;
                    case 37:
                        tdWaveCountdownTicks = input.decodeIntElement(serialDescriptor, 37);
                        seen1 |= 0x20;
                        break;
                    case 38:
                        tdPendingSpawns = input.decodeIntElement(serialDescriptor, 38);
                        seen1 |= 0x40;
                        break;
                    case 39:
                        tdGraceTicks = input.decodeIntElement(serialDescriptor, 39);
                        seen1 |= 0x80;
                        break;
                    case 40:
                        tdKills = input.decodeIntElement(serialDescriptor, 40);
                        seen1 |= 0x100;
                        break;
                    case 41:
                        towers = (List) input.decodeSerializableElement(serialDescriptor, 41, (KSerializer) lazyArr[41].getValue(), towers);
                        seen1 |= 0x200;
                        break;
                    case 42:
                        nextTowerId = input.decodeIntElement(serialDescriptor, 42);
                        seen1 |= 0x400;
                        break;
                    case 43:
                        aiTarget = input.decodeDoubleElement(serialDescriptor, 43);
                        seen1 |= 0x800;
                        break;
                    case 44:
                        // Element 44 is the last index the descriptor declares. Any larger index
                        // reaches the default branch.
                        defense = (DefenseSnapshot) input.decodeNullableSerializableElement(serialDescriptor, 44, DefenseSnapshot.$serializer.INSTANCE, defense);
                        seen1 |= 0x1000;
                        break;
                    default:
                        // Any index outside -1 to 44 is passed to Checks.throwUnknownField; the
                        // return after it yields no snapshot.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // The structure is closed before construction, so a MissingFieldException from the
            // constructor comes after the decoder has consumed the whole object.
            input.endStructure(serialDescriptor);
            // Both masks are passed first. The argument order must match the mask constructor's
            // parameter order exactly: many neighbouring parameters share a type, so a swap would
            // still compile.
            return new EngineSnapshot(seen0, seen1, configRevision, pendingConfig, configVersion, seed, rng, phase, phaseBeforePause, tick, simulationTimeNs, balls, nextBallId, items, nextItemId, powerUpCountdownTicks, obstacles, nextObstacleId, obstacleCountdownTicks, effects, humanY, humanVy, humanTarget, aiY, aiVy, aiAimError, aiPredictions, scoreHuman, scoreAi, rally, serveCountdownTicks, serveToward, difficulty, lastCommandSequence, lastEvents, pendingEvents, tdWave, tdLives, tdCredits, tdWaveCountdownTicks, tdPendingSpawns, tdGraceTicks, tdKills, towers, nextTowerId, aiTarget, defense);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Every element call uses this one descriptor object, so indices resolve the same way
            // in reading, writing and name lookup.
            return descriptor;
        }

        /**
         * Writes required elements unconditionally, in index order. Optional elements are written
         * only when the format asks for defaults or the value differs from the default the mask
         * constructor would restore. An omitted element is therefore restored to the same value on
         * decoding.
         */
        public final void serialize(Encoder encoder, EngineSnapshot value) {
            // Both arguments are checked for null before the structure is opened.
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = EngineSnapshot.lazySerializers;
            output.encodeIntElement(serialDescriptor, 0, value.configRevision);
            // A null pendingConfig is skipped unless shouldEncodeElementDefault is true for index
            // 1; in that case an explicit null is written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.pendingConfig != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, PongConfig.$serializer.INSTANCE, value.pendingConfig);
            }
            output.encodeIntElement(serialDescriptor, 2, value.configVersion);
            output.encodeLongElement(serialDescriptor, 3, value.seed);
            output.encodeSerializableElement(serialDescriptor, 4, RngState.$serializer.INSTANCE, value.rng);
            output.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), value.phase);
            output.encodeSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr[6].getValue(), value.phaseBeforePause);
            output.encodeLongElement(serialDescriptor, 7, value.tick);
            output.encodeLongElement(serialDescriptor, 8, value.simulationTimeNs);
            output.encodeSerializableElement(serialDescriptor, 9, (KSerializer) lazyArr[9].getValue(), value.balls);
            output.encodeIntElement(serialDescriptor, 10, value.nextBallId);
            output.encodeSerializableElement(serialDescriptor, 11, (KSerializer) lazyArr[11].getValue(), value.items);
            output.encodeIntElement(serialDescriptor, 12, value.nextItemId);
            output.encodeIntElement(serialDescriptor, 13, value.powerUpCountdownTicks);
            output.encodeSerializableElement(serialDescriptor, 14, (KSerializer) lazyArr[14].getValue(), value.obstacles);
            output.encodeIntElement(serialDescriptor, 15, value.nextObstacleId);
            output.encodeIntElement(serialDescriptor, 16, value.obstacleCountdownTicks);
            output.encodeSerializableElement(serialDescriptor, 17, (KSerializer) lazyArr[17].getValue(), value.effects);
            output.encodeDoubleElement(serialDescriptor, 18, value.humanY);
            output.encodeDoubleElement(serialDescriptor, 19, value.humanVy);
            output.encodeDoubleElement(serialDescriptor, 20, value.humanTarget);
            output.encodeDoubleElement(serialDescriptor, 21, value.aiY);
            output.encodeDoubleElement(serialDescriptor, 22, value.aiVy);
            output.encodeDoubleElement(serialDescriptor, 23, value.aiAimError);
            output.encodeSerializableElement(serialDescriptor, 24, (KSerializer) lazyArr[24].getValue(), value.aiPredictions);
            output.encodeIntElement(serialDescriptor, 25, value.scoreHuman);
            output.encodeIntElement(serialDescriptor, 26, value.scoreAi);
            output.encodeIntElement(serialDescriptor, 27, value.rally);
            output.encodeIntElement(serialDescriptor, 28, value.serveCountdownTicks);
            output.encodeSerializableElement(serialDescriptor, 29, (KSerializer) lazyArr[29].getValue(), value.serveToward);
            output.encodeIntElement(serialDescriptor, 30, value.difficulty);
            output.encodeLongElement(serialDescriptor, 31, value.lastCommandSequence);
            output.encodeSerializableElement(serialDescriptor, 32, (KSerializer) lazyArr[32].getValue(), value.lastEvents);
            output.encodeSerializableElement(serialDescriptor, 33, (KSerializer) lazyArr[33].getValue(), value.pendingEvents);
            // The counters at 34 to 40 are skipped while 0. For example, tdWave = 3 is written,
            // but tdWave = 0 is not unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 34) || value.tdWave != 0) {
                output.encodeIntElement(serialDescriptor, 34, value.tdWave);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 35) || value.tdLives != 0) {
                output.encodeIntElement(serialDescriptor, 35, value.tdLives);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 36) || value.tdCredits != 0) {
                output.encodeIntElement(serialDescriptor, 36, value.tdCredits);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 37) || value.tdWaveCountdownTicks != 0) {
                output.encodeIntElement(serialDescriptor, 37, value.tdWaveCountdownTicks);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 38) || value.tdPendingSpawns != 0) {
                output.encodeIntElement(serialDescriptor, 38, value.tdPendingSpawns);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 39) || value.tdGraceTicks != 0) {
                output.encodeIntElement(serialDescriptor, 39, value.tdGraceTicks);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 40) || value.tdKills != 0) {
                output.encodeIntElement(serialDescriptor, 40, value.tdKills);
            }
            // Any empty list equals EmptyList.INSTANCE under List equality, so an empty ArrayList
            // is skipped too. It decodes back as the empty singleton, which still compares equal.
            if (output.shouldEncodeElementDefault(serialDescriptor, 41) || !Intrinsics.areEqual(value.towers, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 41, (KSerializer) lazyArr[41].getValue(), value.towers);
            }
            // Compared against 1, the constructor's fallback for index 42.
            if (output.shouldEncodeElementDefault(serialDescriptor, 42) || value.nextTowerId != 1) {
                output.encodeIntElement(serialDescriptor, 42, value.nextTowerId);
            }
            // Double.compare returns 0 here only for a value equal to 0.5. So 0.5 is omitted,
            // while 0.49 or a NaN is written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 43) || Double.compare(value.aiTarget, 0.5d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 43, value.aiTarget);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 44) || value.defense != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 44, DefenseSnapshot.$serializer.INSTANCE, value.defense);
            }
            // Must follow the last element write; nothing may be emitted for this snapshot after
            // it.
            output.endStructure(serialDescriptor);
        }

        /**
         * Bridge for callers that hold an untyped serializer. A non-EngineSnapshot argument fails
         * with ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (EngineSnapshot) obj);
        }

        static {
            // The element order below defines every property's index. The second addElement
            // argument marks an element optional: pendingConfig and the tail from tdWave on are
            // true, matching the zero bits of the required masks -3 and 3.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 45 is the element count and must equal the number of addElement calls below. The
            // serializer reference lets the descriptor obtain its element descriptors from
            // childSerializers.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.game.EngineSnapshot", serializer, 45);
            // Element names are the keys that formats such as JSON write. Renaming one changes the
            // encoded form and stops data written under the old name from reading back.
            pluginDescriptor.addElement("configRevision", false);
            pluginDescriptor.addElement("pendingConfig", true);
            pluginDescriptor.addElement("configVersion", false);
            pluginDescriptor.addElement("seed", false);
            pluginDescriptor.addElement("rng", false);
            pluginDescriptor.addElement("phase", false);
            pluginDescriptor.addElement("phaseBeforePause", false);
            pluginDescriptor.addElement("tick", false);
            pluginDescriptor.addElement("simulationTimeNs", false);
            pluginDescriptor.addElement("balls", false);
            pluginDescriptor.addElement("nextBallId", false);
            pluginDescriptor.addElement("items", false);
            pluginDescriptor.addElement("nextItemId", false);
            pluginDescriptor.addElement("powerUpCountdownTicks", false);
            pluginDescriptor.addElement("obstacles", false);
            pluginDescriptor.addElement("nextObstacleId", false);
            pluginDescriptor.addElement("obstacleCountdownTicks", false);
            pluginDescriptor.addElement("effects", false);
            pluginDescriptor.addElement("humanY", false);
            pluginDescriptor.addElement("humanVy", false);
            pluginDescriptor.addElement("humanTarget", false);
            pluginDescriptor.addElement("aiY", false);
            pluginDescriptor.addElement("aiVy", false);
            pluginDescriptor.addElement("aiAimError", false);
            pluginDescriptor.addElement("aiPredictions", false);
            pluginDescriptor.addElement("scoreHuman", false);
            pluginDescriptor.addElement("scoreAi", false);
            pluginDescriptor.addElement("rally", false);
            pluginDescriptor.addElement("serveCountdownTicks", false);
            pluginDescriptor.addElement("serveToward", false);
            pluginDescriptor.addElement("difficulty", false);
            pluginDescriptor.addElement("lastCommandSequence", false);
            pluginDescriptor.addElement("lastEvents", false);
            pluginDescriptor.addElement("pendingEvents", false);
            pluginDescriptor.addElement("tdWave", true);
            pluginDescriptor.addElement("tdLives", true);
            pluginDescriptor.addElement("tdCredits", true);
            pluginDescriptor.addElement("tdWaveCountdownTicks", true);
            pluginDescriptor.addElement("tdPendingSpawns", true);
            pluginDescriptor.addElement("tdGraceTicks", true);
            pluginDescriptor.addElement("tdKills", true);
            pluginDescriptor.addElement("towers", true);
            pluginDescriptor.addElement("nextTowerId", true);
            pluginDescriptor.addElement("aiTarget", true);
            pluginDescriptor.addElement("defense", true);
            // Assigned only after every element has been added, so getDescriptor never returns a
            // partly built descriptor once class initialisation has finished.
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = EngineSnapshot.lazySerializers;
            // One IntSerializer reference is reused for every int element.
            KSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, BuiltinSerializersKt.getNullable(PongConfig.$serializer.INSTANCE), intSerializer, LongSerializer.INSTANCE, RngState.$serializer.INSTANCE, (KSerializer) lazyArr[5].getValue(), (KSerializer) lazyArr[6].getValue(), LongSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazyArr[9].getValue(), intSerializer, (KSerializer) lazyArr[11].getValue(), intSerializer, intSerializer, (KSerializer) lazyArr[14].getValue(), intSerializer, intSerializer, (KSerializer) lazyArr[17].getValue(), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, (KSerializer) lazyArr[24].getValue(), intSerializer, intSerializer, intSerializer, intSerializer, (KSerializer) lazyArr[29].getValue(), intSerializer, LongSerializer.INSTANCE, (KSerializer) lazyArr[32].getValue(), (KSerializer) lazyArr[33].getValue(), intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, (KSerializer) lazyArr[41].getValue(), intSerializer, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DefenseSnapshot.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
