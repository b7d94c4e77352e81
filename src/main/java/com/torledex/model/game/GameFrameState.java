/*
 * Holds one immutable game frame of 24 properties (counters, ball and paddles, score, event and
 * object lists, mode flags) and converts it to and from kotlinx.serialization formats. The first
 * 14 properties must be present on input; when any of the other 10 is absent, the seen-mask
 * constructor fills it with a default. The nested $serializer reads elements in any order and
 * records each one as a bit in a mask, which it passes to that constructor. On output it always
 * writes the required elements and skips an optional one when it equals that same default, unless
 * the encoder asks for defaults. Seven element serializers come from a shared array of lazy
 * holders filled when the class initializes, and copy builds a changed frame using the same bit
 * layout.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SerializerProvider;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.collections.EmptyList;
import unnamed.GameMode;
import unnamed.GamePhase2;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GameFrameState {
    /**
     * Single access point whose serializer() returns the generated $serializer singleton, for
     * callers that pass this type to a format.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element position. Only slots 2, 9, 14, 15, 16, 17 and 21 are filled,
     * and only those slots are read, by childSerializers, deserialize and serialize.
     */
    public static final Lazy[] serializers;

    public final DefenseState defense;
    public final List effects;
    public final Paddle ai;
    public final Paddle aiExtra;
    /**
     * When absent from input, this becomes a one-element list holding ball, and serialize leaves
     * it out when it still equals that list.
     */
    public final List balls;
    public final double ballSpeed;
    public final Score score;
    public final long tick;
    public final long simulationTimeNs;
    /**
     * The primary constructor rejects null here, and equals compares it by reference.
     */
    public final GamePhase2 phase;
    public final Ball ball;
    public final Paddle human;
    public final int rally;
    /**
     * The primary constructor rejects null here, and the copy method always takes it from its
     * argument rather than from the source frame.
     */
    public final List events;
    public final double fieldAspect;
    public final int serveCountdownTicks;
    public final long lastCommandSequence;
    public final long seed;
    public final List items;
    public final List obstacles;
    /**
     * One of only two properties that may be null: the serializer uses nullable encoding for it,
     * and hashCode guards it. It defaults to null when absent from input.
     */
    public final Paddle humanExtra;
    /**
     * Defaults to 1 when absent from input, and serialize omits it when it equals 1.
     */
    public final int difficulty;
    /**
     * Defaults to GameMode.CLASSIC when absent from input; the primary constructor rejects null.
     */
    public final GameMode mode;
    /**
     * Defaults to false, so unless defaults are forced, serialize writes it only when it is true.
     */
    public final boolean sandbox;

    // Deserialization constructor: bits in seen0 mark which properties were present in the input.
    public GameFrameState(int seen0, long tick, long simulationTimeNs, GamePhase2 phase, Ball ball, Paddle human, Paddle ai, Score score, int rally, double ballSpeed, List events, double fieldAspect, int serveCountdownTicks, long lastCommandSequence, long seed, List balls, List items, List obstacles, List effects, Paddle humanExtra, Paddle aiExtra, int difficulty, GameMode mode, DefenseState defense, boolean sandbox) {
        // 16383 has bits 0 through 13 set, one for each required element from tick to seed. If any
        // of those bits is clear, the helper builds a missing-field error naming the absent
        // elements from the descriptor.
        if ((seen0 & 16383) != 16383) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 16383, $serializer.INSTANCE.getDescriptor());
            // The helper always throws. This throw only shows the compiler that the block cannot
            // fall through, so every final field below is assigned once on the normal path.
            throw null;
        }

        // Required values are stored as decoded. This path runs no null checks, unlike the primary
        // constructor.
        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.phase = phase;
        this.ball = ball;
        this.human = human;
        this.ai = ai;
        this.score = score;
        this.rally = rally;
        this.ballSpeed = ballSpeed;
        this.events = events;
        this.fieldAspect = fieldAspect;
        this.serveCountdownTicks = serveCountdownTicks;
        this.lastCommandSequence = lastCommandSequence;
        this.seed = seed;

        // Bit 14 (0x4000) marks balls. When it is clear, the list is built from the decoded ball,
        // which the mask check above guarantees was present. Example: input with a ball B and no
        // balls element gives balls equal to [B].
        boolean originalBallsFlag = (seen0 & 0x00004000) == 0;
        if (originalBallsFlag) {
            this.balls = CollectionsKt.listOf(ball);
        } else {
            this.balls = balls;
        }

        // A single empty-list instance backs each absent list, and serialize compares against the
        // same constant when it decides to skip these elements.
        final EmptyList emptyList = EmptyList.INSTANCE;

        boolean itemsRemovedFlag = (seen0 & 0x00008000) == 0;
        if (itemsRemovedFlag) {
            this.items = emptyList;
        } else {
            this.items = items;
        }

        boolean obstaclesRemovedFlag = (seen0 & 0x00010000) == 0;
        if (obstaclesRemovedFlag) {
            this.obstacles = emptyList;
        } else {
            this.obstacles = obstacles;
        }

        boolean effectsRemovedFlag = (seen0 & 0x00020000) == 0;
        if (effectsRemovedFlag) {
            this.effects = emptyList;
        } else {
            this.effects = effects;
        }

        // Bits 18 and 19 cover the extra paddles. Both fall back to null, the same value serialize
        // treats as not worth writing.
        boolean humanExtraRemovedFlag = (seen0 & 0x00040000) == 0;
        if (humanExtraRemovedFlag) {
            this.humanExtra = null;
        } else {
            this.humanExtra = humanExtra;
        }

        boolean aiExtraRemovedFlag = (seen0 & 0x00080000) == 0;
        if (aiExtraRemovedFlag) {
            this.aiExtra = null;
        } else {
            this.aiExtra = aiExtra;
        }

        // Bit 20; the fallback of 1 must match the difficulty != 1 test in serialize, or a round
        // trip would change the value.
        boolean difficultyRemovedFlag = (seen0 & 0x00100000) == 0;
        if (difficultyRemovedFlag) {
            this.difficulty = 1;
        } else {
            this.difficulty = difficulty;
        }

        boolean modeRemovedFlag = (seen0 & 0x00200000) == 0;
        if (modeRemovedFlag) {
            this.mode = GameMode.CLASSIC;
        } else {
            this.mode = mode;
        }

        // Each frame decoded without a defense element gets its own new DefenseState instead of a
        // shared one. serialize compares by value against a fresh instance as well.
        boolean defenseRemovedFlag = (seen0 & 0x00400000) == 0;
        if (defenseRemovedFlag) {
            this.defense = new DefenseState();
        } else {
            this.defense = defense;
        }

        // Bit 23 is the highest bit used; bits 24 to 31 of seen0 are never read.
        boolean sandboxRemovedFlag = (seen0 & 0x00800000) == 0;
        if (sandboxRemovedFlag) {
            this.sandbox = false;
        } else {
            this.sandbox = sandbox;
        }
    }

    public GameFrameState(
            long tick,
            long simulationTimeNs,
            GamePhase2 phase,
            Ball ball,
            Paddle human,
            Paddle ai,
            Score score,
            int rally,
            double ballSpeed,
            List events,
            double fieldAspect,
            int serveCountdownTicks,
            long lastCommandSequence,
            long seed,
            List balls,
            List items,
            List obstacles,
            List effects,
            Paddle humanExtra,
            Paddle aiExtra,
            int difficulty,
            GameMode mode,
            DefenseState defense,
            boolean sandbox
    ) {

        // Only these three references are checked. The others are stored as given, yet hashCode
        // calls methods on ball, human, ai, score, the four lists and defense directly, so a frame
        // built with any of those null throws NullPointerException when hashed.
        if (phase == null) throw new NullPointerException("phase");
        if (events == null) throw new NullPointerException("events");
        if (mode == null) throw new NullPointerException("mode");

        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.phase = phase;
        this.ball = ball;
        this.human = human;
        this.ai = ai;
        this.score = score;
        this.rally = rally;
        this.ballSpeed = ballSpeed;
        this.events = events;
        this.fieldAspect = fieldAspect;
        this.serveCountdownTicks = serveCountdownTicks;
        this.lastCommandSequence = lastCommandSequence;
        this.seed = seed;
        // The lists are kept as the caller's references, so any later change to one of those lists
        // shows through this frame and alters its equals and hashCode results.
        this.balls = balls;
        this.items = items;
        this.obstacles = obstacles;
        this.effects = effects;
        this.humanExtra = humanExtra;
        this.aiExtra = aiExtra;
        this.difficulty = difficulty;
        this.mode = mode;
        this.defense = defense;
        this.sandbox = sandbox;
    }

    // Bits set in mask keep the current value from state instead of the given argument.
    public static GameFrameState copy(GameFrameState state, Ball ball, Paddle human, Paddle ai, Score score,
            List events, ArrayList balls, ArrayList items, ArrayList obstacles, ArrayList effects, Paddle humanExtra,
            Paddle aiExtra, int mask) {
        // Each mask bit sits at the position of that property's descriptor element: ball is
        // element 3 and bit 0x8, human is 4 and 0x10, and so on up to aiExtra at 19 and 0x80000. A
        // set bit keeps the value from state. Example: mask 0x18 keeps state.ball and state.human
        // and takes ai, score and the rest from the arguments.
        Ball newBall = (mask & 0x00000008) != 0 ? state.ball : ball;
        Paddle newHuman = (mask & 0x00000010) != 0 ? state.human : human;
        Paddle newAi = (mask & 0x00000020) != 0 ? state.ai : ai;
        Score newScore = (mask & 0x00000040) != 0 ? state.score : score;
        List newBalls = (mask & 0x00004000) != 0 ? state.balls : balls;
        List newItems = (mask & 0x00008000) != 0 ? state.items : items;
        List newObstacles = (mask & 0x00010000) != 0 ? state.obstacles : obstacles;
        List newEffects = (mask & 0x00020000) != 0 ? state.effects : effects;
        Paddle newHumanExtra = (mask & 0x00040000) != 0 ? state.humanExtra : humanExtra;
        Paddle newAiExtra = (mask & 0x00080000) != 0 ? state.aiExtra : aiExtra;
        // Only the ten masked properties and events can differ from state. events always comes
        // from the argument, with no mask bit, so passing null fails the primary constructor's
        // check. Tick, phase, rally, difficulty, mode, defense, sandbox and the other unmasked
        // properties are carried over unchanged.
        return new GameFrameState(state.tick, state.simulationTimeNs, state.phase, newBall, newHuman, newAi, newScore,
                state.rally, state.ballSpeed, events, state.fieldAspect, state.serveCountdownTicks,
                state.lastCommandSequence, state.seed, newBalls, newItems, newObstacles, newEffects, newHumanExtra,
                newAiExtra, state.difficulty, state.mode, state.defense, state.sandbox);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit; after it, properties are compared in descriptor order and the
        // first difference returns false.
        if (this == other) return true;
        if (!(other instanceof GameFrameState)) return false;
        GameFrameState that = (GameFrameState) other;
        if (this.tick != that.tick) return false;
        if (this.simulationTimeNs != that.simulationTimeNs) return false;
        // phase is compared by reference, as mode is below, so two distinct but equal-looking
        // instances count as different.
        if (this.phase != that.phase) return false;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the left side's
        // equals decides.
        if (!Intrinsics.areEqual(this.ball, that.ball)) return false;
        if (!Intrinsics.areEqual(this.human, that.human)) return false;
        if (!Intrinsics.areEqual(this.ai, that.ai)) return false;
        if (!Intrinsics.areEqual(this.score, that.score)) return false;
        if (this.rally != that.rally) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // Double.hashCode values used in hashCode.
        if (Double.compare(this.ballSpeed, that.ballSpeed) != 0) return false;
        if (!Intrinsics.areEqual(this.events, that.events)) return false;
        if (Double.compare(this.fieldAspect, that.fieldAspect) != 0) return false;
        if (this.serveCountdownTicks != that.serveCountdownTicks) return false;
        if (this.lastCommandSequence != that.lastCommandSequence) return false;
        if (this.seed != that.seed) return false;
        // List equality is by elements, so an ArrayList and an immutable list with the same
        // contents compare equal.
        if (!Intrinsics.areEqual(this.balls, that.balls)) return false;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (!Intrinsics.areEqual(this.obstacles, that.obstacles)) return false;
        if (!Intrinsics.areEqual(this.effects, that.effects)) return false;
        if (!Intrinsics.areEqual(this.humanExtra, that.humanExtra)) return false;
        if (!Intrinsics.areEqual(this.aiExtra, that.aiExtra)) return false;
        if (this.difficulty != that.difficulty) return false;
        if (this.mode != that.mode) return false;
        if (!Intrinsics.areEqual(this.defense, that.defense)) return false;
        // The last property decides the result directly once every earlier one has matched.
        return this.sandbox == that.sandbox;
    }

    @Override
    public int hashCode() {
        // Combines all 24 properties in the same order as equals, multiplying by 31 at each step,
        // so equal frames give equal hashes.
        int result = Long.hashCode(this.tick);
        result = 31 * result + Long.hashCode(this.simulationTimeNs);
        result = 31 * result + this.phase.hashCode();
        // Called without a null guard, as are human, ai, score, the lists and defense below. A
        // null in any of them throws NullPointerException here.
        result = 31 * result + this.ball.hashCode();
        result = 31 * result + this.human.hashCode();
        result = 31 * result + this.ai.hashCode();
        result = 31 * result + this.score.hashCode();
        result = 31 * result + this.rally;
        result = 31 * result + Double.hashCode(this.ballSpeed);
        result = 31 * result + this.events.hashCode();
        result = 31 * result + Double.hashCode(this.fieldAspect);
        result = 31 * result + this.serveCountdownTicks;
        result = 31 * result + Long.hashCode(this.lastCommandSequence);
        result = 31 * result + Long.hashCode(this.seed);
        result = 31 * result + this.balls.hashCode();
        result = 31 * result + this.items.hashCode();
        result = 31 * result + this.obstacles.hashCode();
        result = 31 * result + this.effects.hashCode();
        // Only the two nullable paddles are guarded; a null contributes 0.
        result = 31 * result + (this.humanExtra == null ? 0 : this.humanExtra.hashCode());
        result = 31 * result + (this.aiExtra != null ? this.aiExtra.hashCode() : 0);
        result = 31 * result + this.difficulty;
        result = 31 * result + this.mode.hashCode();
        result = 31 * result + this.defense.hashCode();
        return 31 * result + Boolean.hashCode(this.sandbox);
    }

    @Override
    public String toString() {
        // Lists every property in descriptor order. Nested values and lists use their own toString
        // output.
        return "GameFrameState("
                + "tick=" + this.tick
                + ", simulationTimeNs=" + this.simulationTimeNs
                + ", phase=" + this.phase
                + ", ball=" + this.ball
                + ", human=" + this.human
                + ", ai=" + this.ai
                + ", score=" + this.score
                + ", rally=" + this.rally
                + ", ballSpeed=" + this.ballSpeed
                + ", events=" + this.events
                + ", fieldAspect=" + this.fieldAspect
                + ", serveCountdownTicks=" + this.serveCountdownTicks
                + ", lastCommandSequence=" + this.lastCommandSequence
                + ", seed=" + this.seed
                + ", balls=" + this.balls
                + ", items=" + this.items
                + ", obstacles=" + this.obstacles
                + ", effects=" + this.effects
                + ", humanExtra=" + this.humanExtra
                + ", aiExtra=" + this.aiExtra
                + ", difficulty=" + this.difficulty
                + ", mode=" + this.mode
                + ", defense=" + this.defense
                + ", sandbox=" + this.sandbox
                + ")";
    }

    public static final class Companion {
        /**
         * Always returns the same singleton, which carries the static descriptor below.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        /**
         * The only instance; the constructor is private.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below and shared by deserialize, serialize and the
         * missing-field error.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and the element count of 24 must match the addElement calls that
            // follow and the 24 slots used by childSerializers.
            PluginGeneratedSerialDescriptor descriptor1 =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.game.GameFrameState", INSTANCE, 24);
            // The second argument marks an element as optional. The first 14 pass false, matching
            // the 16383 required mask, and each element's position becomes its index and its bit
            // number.
            descriptor1.addElement("tick", false);
            descriptor1.addElement("simulationTimeNs", false);
            descriptor1.addElement("phase", false);
            descriptor1.addElement("ball", false);
            descriptor1.addElement("human", false);
            descriptor1.addElement("ai", false);
            descriptor1.addElement("score", false);
            descriptor1.addElement("rally", false);
            descriptor1.addElement("ballSpeed", false);
            descriptor1.addElement("events", false);
            descriptor1.addElement("fieldAspect", false);
            descriptor1.addElement("serveCountdownTicks", false);
            descriptor1.addElement("lastCommandSequence", false);
            descriptor1.addElement("seed", false);
            // The first optional element. Elements 14 to 23 line up with the default branches in
            // the seen-mask constructor.
            descriptor1.addElement("balls", true);
            descriptor1.addElement("items", true);
            descriptor1.addElement("obstacles", true);
            descriptor1.addElement("effects", true);
            descriptor1.addElement("humanExtra", true);
            descriptor1.addElement("aiExtra", true);
            descriptor1.addElement("difficulty", true);
            descriptor1.addElement("mode", true);
            descriptor1.addElement("defense", true);
            descriptor1.addElement("sandbox", true);

            // Assigned only after all 24 elements are added, so no reader sees a partly built
            // descriptor.
            descriptor = descriptor1;
        }

        /**
         * Private so that INSTANCE stays the only serializer object.
         */
        private $serializer() {

        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the shared static descriptor, the same instance passed to beginStructure and
            // endStructure.
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The slot order must match the descriptor's element indices, because a format may
            // pair the two arrays position by position.
            KSerializer[] childSerializers = new KSerializer[24];
            childSerializers[0] = LongSerializer.INSTANCE;
            childSerializers[1] = LongSerializer.INSTANCE;
            // Calling getValue builds the lazily held serializer on first use; later calls return
            // the stored one.
            childSerializers[2] = (KSerializer) serializers[2].getValue();
            childSerializers[3] = Ball.$serializer.INSTANCE;
            childSerializers[4] = Paddle.$serializer.INSTANCE;
            childSerializers[5] = Paddle.$serializer.INSTANCE;
            childSerializers[6] = Score.$serializer.INSTANCE;
            childSerializers[7] = IntSerializer.INSTANCE;
            childSerializers[8] = DoubleSerializer.INSTANCE;
            childSerializers[9] = (KSerializer) serializers[9].getValue();
            childSerializers[10] = DoubleSerializer.INSTANCE;
            childSerializers[11] = IntSerializer.INSTANCE;
            childSerializers[12] = LongSerializer.INSTANCE;
            childSerializers[13] = LongSerializer.INSTANCE;
            childSerializers[14] = (KSerializer) serializers[14].getValue();
            childSerializers[15] = (KSerializer) serializers[15].getValue();
            childSerializers[16] = (KSerializer) serializers[16].getValue();
            childSerializers[17] = (KSerializer) serializers[17].getValue();
            // Positions 18 and 19 are wrapped as nullable so that a null extra paddle can be
            // written and read.
            childSerializers[18] = BuiltinSerializersKt.getNullable(Paddle.$serializer.INSTANCE);
            childSerializers[19] = BuiltinSerializersKt.getNullable(Paddle.$serializer.INSTANCE);
            childSerializers[20] = IntSerializer.INSTANCE;
            childSerializers[21] = (KSerializer) serializers[21].getValue();
            childSerializers[22] = DefenseState.$serializer.INSTANCE;
            childSerializers[23] = BooleanSerializer.INSTANCE;
            return childSerializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no generic parameters, so it returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final GameFrameState deserialize(Decoder decoder) {
            // Fails early with the parameter name instead of failing later inside beginStructure.
            if (decoder == null) throw new NullPointerException("decoder");

            SerialDescriptor deserializationDescriptor = descriptor;
            // Every element read below goes through this composite decoder, which must be closed
            // with endStructure before the frame is built.
            CompositeDecoder compositeDecoder = decoder.beginStructure(deserializationDescriptor);
            // These zero or null starting values are placeholders. A required one left unset
            // triggers the missing-field error, and an optional one left unset is replaced by the
            // constructor's default.
            long tick = 0;
            long simulationTimeNs = 0;
            GamePhase2 phase = null;
            Ball ball = null;
            Paddle human = null;
            Paddle ai = null;
            Score score = null;
            int rally = 0;
            double ballSpeed = 0.0;
            List events = null;
            double fieldAspect = 0.0;
            int serveCountdownTicks = 0;
            long lastCommandSequence = 0;
            long seed = 0;
            List balls = null;
            List items = null;
            List obstacles = null;
            List effects = null;
            Paddle humanExtra = null;
            Paddle aiExtra = null;
            int difficulty = 0;
            GameMode mode = null;
            DefenseState defense = null;
            boolean sandbox = false;
            // Bit i records that element i was decoded: bit 0 for tick up to bit 23 (0x800000) for
            // sandbox.
            int bitMask0 = 0;

            boolean reading = true;

            while (reading) {
                // Formats may return element indices in any order, and decoding the same index
                // again overwrites the value while its bit stays set. The value -1 means the
                // structure has ended.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        tick = compositeDecoder.decodeLongElement(deserializationDescriptor, 0);
                        bitMask0 |= 0x00000001;
                        break;
                    case 1:
                        simulationTimeNs = compositeDecoder.decodeLongElement(deserializationDescriptor, 1);
                        bitMask0 |= 0x00000002;
                        break;
                    case 2:
                        // The earlier value is passed as the previous-value argument of
                        // decodeSerializableElement, and the result replaces it.
                        phase = (GamePhase2) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 2, (KSerializer) serializers[2].getValue(), phase);
                        bitMask0 |= 0x00000004;
                        break;
                    case 3:
                        ball = (Ball) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 3, Ball.$serializer.INSTANCE, ball);
                        bitMask0 |= 0x00000008;
                        break;
                    case 4:
                        human = (Paddle) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 4, Paddle.$serializer.INSTANCE, human);
                        bitMask0 |= 0x00000010;
                        break;
                    case 5:
                        ai = (Paddle) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 5, Paddle.$serializer.INSTANCE, ai);
                        bitMask0 |= 0x00000020;
                        break;
                    case 6:
                        score = (Score) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 6, Score.$serializer.INSTANCE, score);
                        bitMask0 |= 0x00000040;
                        break;
                    case 7:
                        rally = compositeDecoder.decodeIntElement(deserializationDescriptor, 7);
                        bitMask0 |= 0x00000080;
                        break;
                    case 8:
                        ballSpeed = compositeDecoder.decodeDoubleElement(deserializationDescriptor, 8);
                        bitMask0 |= 0x00000100;
                        break;
                    case 9:
                        events = (List) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 9, (KSerializer) serializers[9].getValue(), events);
                        bitMask0 |= 0x00000200;
                        break;
                    case 10:
                        fieldAspect = compositeDecoder.decodeDoubleElement(deserializationDescriptor, 10);
                        bitMask0 |= 0x00000400;
                        break;
                    case 11:
                        serveCountdownTicks = compositeDecoder.decodeIntElement(deserializationDescriptor, 11);
                        bitMask0 |= 0x00000800;
                        break;
                    case 12:
                        lastCommandSequence = compositeDecoder.decodeLongElement(deserializationDescriptor, 12);
                        bitMask0 |= 0x00001000;
                        break;
                    case 13:
                        seed = compositeDecoder.decodeLongElement(deserializationDescriptor, 13);
                        bitMask0 |= 0x00002000;
                        break;
                    case 14:
                        // An explicit balls element, even an empty list, sets bit 14, so the
                        // constructor keeps the decoded list and does not fall back to the single
                        // ball.
                        balls = (List) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 14, (KSerializer) serializers[14].getValue(), balls);
                        bitMask0 |= 0x00004000;
                        break;
                    case 15:
                        items = (List) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 15, (KSerializer) serializers[15].getValue(), items);
                        bitMask0 |= 0x00008000;
                        break;
                    case 16:
                        obstacles = (List) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 16, (KSerializer) serializers[16].getValue(), obstacles);
                        bitMask0 |= 0x00010000;
                        break;
                    case 17:
                        effects = (List) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 17, (KSerializer) serializers[17].getValue(), effects);
                        bitMask0 |= 0x00020000;
                        break;
                    case 18:
                        // Nullable decoding accepts an explicit null. The bit is still set, so the
                        // stored value is the decoded null, which matches the default anyway.
                        humanExtra = (Paddle) compositeDecoder.decodeNullableSerializableElement(deserializationDescriptor, 18, Paddle.$serializer.INSTANCE, humanExtra);
                        bitMask0 |= 0x00040000;
                        break;
                    case 19:
                        aiExtra = (Paddle) compositeDecoder.decodeNullableSerializableElement(deserializationDescriptor, 19, Paddle.$serializer.INSTANCE, aiExtra);
                        bitMask0 |= 0x00080000;
                        break;
                    case 20:
                        difficulty = compositeDecoder.decodeIntElement(deserializationDescriptor, 20);
                        bitMask0 |= 0x00100000;
                        break;
                    case 21:
                        mode = (GameMode) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 21, (KSerializer) serializers[21].getValue(), mode);
                        bitMask0 |= 0x00200000;
                        break;
                    case 22:
                        defense = (DefenseState) compositeDecoder.decodeSerializableElement(deserializationDescriptor, 22, DefenseState.$serializer.INSTANCE, defense);
                        bitMask0 |= 0x00400000;
                        break;
                    case 23:
                        sandbox = compositeDecoder.decodeBooleanElement(deserializationDescriptor, 23);
                        bitMask0 |= 0x00800000;
                        break;
                    default:
                        // Any index outside 0 to 23 is passed to Checks.throwUnknownField. The
                        // return of null runs only if that call returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // Closes the structure before the frame is built, so a format can check for trailing
            // content first.
            compositeDecoder.endStructure(descriptor);
            // The mask goes first, so this call reaches the seen-mask constructor, which validates
            // the required bits and fills the defaults.
            return new GameFrameState(
                    bitMask0,
                    tick,
                    simulationTimeNs,
                    phase,
                    ball,
                    human,
                    ai,
                    score,
                    rally,
                    ballSpeed,
                    events,
                    fieldAspect,
                    serveCountdownTicks,
                    lastCommandSequence,
                    seed,
                    balls,
                    items,
                    obstacles,
                    effects,
                    humanExtra,
                    aiExtra,
                    difficulty,
                    mode,
                    defense,
                    sandbox
            );
        }


        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value of any other type fails the cast
            // with ClassCastException.
            serialize(encoder, (GameFrameState) value);
        }

        public final void serialize(Encoder encoder, GameFrameState value) {
            if (encoder == null) throw new NullPointerException("encoder");
            // The value is checked before beginStructure, so no structure is opened for a null
            // value.
            if (value == null) throw new NullPointerException("value");

            SerialDescriptor serializationDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serializationDescriptor);
            // Optional values are read into locals once and used both in the default test and in
            // the write.
            List balls = value.balls;
            List items = value.items;
            List obstacles = value.obstacles;
            List effects = value.effects;
            Paddle humanExtra = value.humanExtra;
            Paddle aiExtra = value.aiExtra;
            int difficulty = value.difficulty;
            GameMode mode = value.mode;
            DefenseState defense = value.defense;
            boolean sandbox = value.sandbox;

            // The 14 required elements are always written, in index order, without any default
            // check.
            compositeEncoder.encodeLongElement(serializationDescriptor, 0, value.tick);
            compositeEncoder.encodeLongElement(serializationDescriptor, 1, value.simulationTimeNs);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 2, (KSerializer) serializers[2].getValue(), value.phase);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 3, Ball.$serializer.INSTANCE, value.ball);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 4, Paddle.$serializer.INSTANCE, value.human);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 5, Paddle.$serializer.INSTANCE, value.ai);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 6, Score.$serializer.INSTANCE, value.score);
            compositeEncoder.encodeIntElement(serializationDescriptor, 7, value.rally);
            compositeEncoder.encodeDoubleElement(serializationDescriptor, 8, value.ballSpeed);
            compositeEncoder.encodeSerializableElement(serializationDescriptor, 9, (KSerializer) serializers[9].getValue(), value.events);
            compositeEncoder.encodeDoubleElement(serializationDescriptor, 10, value.fieldAspect);
            compositeEncoder.encodeIntElement(serializationDescriptor, 11, value.serveCountdownTicks);
            compositeEncoder.encodeLongElement(serializationDescriptor, 12, value.lastCommandSequence);
            compositeEncoder.encodeLongElement(serializationDescriptor, 13, value.seed);

            // The element is written when the encoder forces defaults or when balls differs from a
            // one-element list of the ball. Example: if balls is [B] and ball is B, the element is
            // skipped, and decoding rebuilds [B], so the frame comes back equal. If balls is [B,
            // C], it is written.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 14) || !Intrinsics.areEqual(balls, CollectionsKt.listOf(value.ball))) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 14, (KSerializer) serializers[14].getValue(), balls);
            }

            // The equals test of a list against an empty list is true for any empty list, so an
            // empty ArrayList is skipped too and comes back as the empty-list constant, which
            // still compares equal.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 15) || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 15, (KSerializer) serializers[15].getValue(), items);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 16) || !Intrinsics.areEqual(obstacles, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 16, (KSerializer) serializers[16].getValue(), obstacles);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 17) || !Intrinsics.areEqual(effects, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 17, (KSerializer) serializers[17].getValue(), effects);
            }

            // An extra paddle is written only when it is non-null or defaults are forced, and
            // nullable encoding lets the forced case write null.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 18) || humanExtra != null) {
                compositeEncoder.encodeNullableSerializableElement(serializationDescriptor, 18, Paddle.$serializer.INSTANCE, humanExtra);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 19) || aiExtra != null) {
                compositeEncoder.encodeNullableSerializableElement(serializationDescriptor, 19, Paddle.$serializer.INSTANCE, aiExtra);
            }

            // The default of 1 here must match the constructor's fallback, or a skipped value
            // would decode as something else.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 20) || difficulty != 1) {
                compositeEncoder.encodeIntElement(serializationDescriptor, 20, difficulty);
            }

            // mode is compared by reference against the CLASSIC constant, the same value the
            // constructor uses when the element is missing.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 21) || mode != GameMode.CLASSIC) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 21, (KSerializer) serializers[21].getValue(), mode);
            }

            // Intrinsics with a new DefenseState() is checked by value, so DefenseState equality
            // decides whether this element is written.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 22) || !Intrinsics.areEqual(defense, new DefenseState())) {
                compositeEncoder.encodeSerializableElement(serializationDescriptor, 22, DefenseState.$serializer.INSTANCE, defense);
            }

            // With sandbox false and defaults not forced, the element is left out and decodes back
            // to false.
            if (compositeEncoder.shouldEncodeElementDefault(serializationDescriptor, 23) || sandbox) {
                compositeEncoder.encodeBooleanElement(serializationDescriptor, 23, sandbox);
            }

            // Closes the structure opened by beginStructure with the same descriptor.
            compositeEncoder.endStructure(serializationDescriptor);
        }
    }

    static {
        // The 24 slots mirror the descriptor's element indices. The seven filled slots serve phase
        // (2), events (9), the four lists (14 to 17) and mode (21).
        Lazy[] lazyArray = new Lazy[24];
        // In PUBLICATION mode, threads that race may each run the initializer, but all of them
        // then see the single value that was stored first.
        LazyThreadSafetyMode safetyMode = LazyThreadSafetyMode.PUBLICATION;

        lazyArray[2] = LazyKt.lazy(safetyMode, new SerializerProvider(3));
        lazyArray[9] = LazyKt.lazy(safetyMode, new SerializerProvider(4));
        lazyArray[14] = LazyKt.lazy(safetyMode, new SerializerProvider(5));
        lazyArray[15] = LazyKt.lazy(safetyMode, new SerializerProvider(6));
        lazyArray[16] = LazyKt.lazy(safetyMode, new SerializerProvider(7));
        lazyArray[17] = LazyKt.lazy(safetyMode, new SerializerProvider(8));
        lazyArray[21] = LazyKt.lazy(safetyMode, new SerializerProvider(9));

        // Assigned while the class initializes, before any $serializer method can read the array.
        serializers = lazyArray;
    }
}
