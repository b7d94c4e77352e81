/*
 * Holds the fifty-four settings of a match as one immutable value and moves it to and from
 * kotlinx.serialization formats. Decoding walks the element indices the decoder reports, stores
 * each value, and sets that element's bit in one of two seen masks. It then calls the mask
 * constructor, which puts the default into every field whose bit stayed clear. Encoding writes an
 * element only when it differs from that default or when the format asks for defaults, so the mask
 * constructor, the no-argument constructor and serialize must all hold the same defaults. copyWith
 * builds changed copies, validate reports rule violations, and equals, hashCode and toString cover
 * every field.
 */
package com.torledex.model.config;

import com.torledex.model.game.MapDesign;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ControlMode;
import unnamed.GameMode;
import unnamed.MultiBallScoring;

/**
 * Rules and tuning of a match: field, ball, paddles, power-ups, obstacles, multi-ball, CPU
 * opponent and tower defence. Sizes are in field heights, speeds in field heights per second,
 * times in seconds and angles in degrees. Every element is optional and falls back to its default.
 */
public final class PongConfig {
    /**
     * Companion.serializer() is the way callers reach the single $serializer instance without
     * naming the nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Lazily built serializers, one slot per element index across all 54 elements, so slot i must
     * stay aligned with the i-th addElement call in $serializer. Only four slots are filled: 24
     * (allowedItems, a list of strings) and 29, 30 and 32 (the three enum elements). Every other
     * element uses a primitive or nested serializer directly. PUBLICATION mode lets racing threads
     * each build an instance but publishes a single value. Nothing is built until
     * childSerializers, deserialize or serialize first reads the slot. A new element needs a slot
     * at its matching position.
     */
    public static final Lazy[] serializers = new Lazy[]{
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.MultiBallScoring", MultiBallScoring.values())),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.GameMode", GameMode.values())),
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.config.OpponentControl", ControlMode.values())),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
    };
    /**
     * Element 0, default 1. It has no rule in validate, serialize leaves it out while it is 1, and
     * copyWith never replaces it.
     */
    public final int version;
    /**
     * Element 1, default 60; validate accepts 10 to 240 inclusive. copyWith always keeps the
     * source config's value.
     */
    public final int tickRate;
    /**
     * Element 2, in field heights, so the default 1.7777777777777777 makes the field that many
     * heights wide. validate only requires it to be positive and finite, with no upper bound.
     */
    public final double fieldWidth;
    /**
     * Element 3, default 1.0. validate allows the half-open range (0, 10], so 0 is rejected and 10
     * accepted. It is the first element copyWith can replace.
     */
    public final double timeScale;
    /**
     * Element 4, default 0.7; validate allows 0.3 to 1.5 inclusive.
     */
    public final double serveSpeed;
    /**
     * Element 5, default 1.05; validate allows 1.0 to 1.2, so a multiplier below 1 is rejected.
     */
    public final double hitSpeedMultiplier;
    /**
     * Element 6, default 0.02; validate allows 0 to 0.05.
     */
    public final double speedIncreasePerHit;
    /**
     * Element 7, default 2.5; validate allows 1.0 to 5.0.
     */
    public final double maxBallSpeed;
    /**
     * Element 8, default 60. validate requires the open range (0, 90), so both 0 and 90 are
     * rejected.
     */
    public final double maxBounceAngle;
    /**
     * Element 9, default 0.015; validate allows 0.006 to 0.03.
     */
    public final double ballRadius;
    /**
     * Element 10, default 11; validate accepts 3 to 21. winMargin is a separate element, with only
     * a lower bound of 1.
     */
    public final int pointsToWin;
    /**
     * Element 11, default 0.2; validate allows 0.08 to 0.4.
     */
    public final double paddleSize;
    public final double paddleThickness;
    /**
     * Elements 13 and 14 have separate ranges in validate: 0.8 to 6.0 for paddleSpeed and 0.3 to
     * 2.5 for cpuPaddleSpeed. Their defaults are 2.5 and 1.0.
     */
    public final double paddleSpeed;
    public final double cpuPaddleSpeed;
    /**
     * Element 15, an integer that validate limits to 0 to 10, default 5.
     */
    public final int difficulty;
    /**
     * Element 16, false by default, with no rule in validate. serialize writes it only when it is
     * true or when defaults are requested.
     */
    public final boolean itemsEnabled;
    /**
     * Element 17, default 8 seconds; validate allows 2 to 20.
     */
    public final double itemInterval;
    public final double itemRadius;
    /**
     * Element 19, default 10 seconds; validate allows 2 to 30.
     */
    public final double effectDuration;
    public final double widePaddleFactor;
    /**
     * Element 21, false by default and handled like itemsEnabled.
     */
    public final boolean obstaclesEnabled;
    /**
     * Element 22, default 10 seconds; validate allows 2 to 30.
     */
    public final double obstacleInterval;
    public final double obstacleWidth;
    /**
     * Element 24, a raw List. Decoding goes through the list-of-strings serializer in slot 24, so
     * a decoded config holds strings here. The constructors store whatever list they get by plain
     * assignment, without copying it. The default is the empty list, and an empty list is left out
     * when encoding.
     */
    public final List allowedItems;
    public final boolean motionForceEnabled;
    /**
     * Element 26, default 1.5; validate allows 1.0 to 2.5.
     */
    public final double forceScale;
    /**
     * Elements 27 and 28, defaults 4 and 3. validate allows 1 to 16 balls and a split count of 2
     * to 6.
     */
    public final int maxBalls;
    public final int splitCount;
    /**
     * Elements 29, 30 and 32 are enums encoded through the EnumSerializer slots, with defaults
     * EVERY_BALL, CLASSIC and AI. endlessMode, element 31 between them, is a plain boolean.
     * validate requires the three enums to be non-null.
     */
    public final MultiBallScoring ballLossMode;
    public final GameMode mode;
    public final boolean endlessMode;
    public final ControlMode opponentControl;
    /**
     * Element 33, a nested DefenseConfig with its own serializer. When it is absent, the field
     * gets a fresh DefenseConfig built from the same argument list that the no-argument
     * constructor and serialize use.
     */
    public final DefenseConfig defense;
    /**
     * Element 34, the only nullable element. null is its default and also the result of an
     * explicit null in the input; hashCode maps null to 0.
     */
    public final MapDesign mapDesign;
    /**
     * Element 35, tracked by bit 3 of seen1. This and every later element up to slowFactor lie
     * outside the range copyWith can replace, so copies always keep the source's value.
     */
    public final double obstacleHeight;
    /**
     * Element 36, default 1 second; validate allows 0 to 3.
     */
    public final double serveDelay;
    /**
     * Element 37, default 30. validate accepts 0 but rejects 90, unlike maxBounceAngle, which
     * rejects both ends.
     */
    public final double serveAngle;
    /**
     * Element 38, default 0.1 seconds; validate allows 0 to 0.4.
     */
    public final double reactionDelay;
    /**
     * Element 39, default 0.05; validate allows 0 to 0.15.
     */
    public final double cpuAimWobble;
    /**
     * Element 40, default 2. validate only rejects values below 1 and sets no upper bound.
     */
    public final int winMargin;
    /**
     * Element 41, false by default, with no rule in validate.
     */
    public final boolean sandbox;
    /**
     * Element 42, default 0; validate rejects negatives only.
     */
    public final int mapVariant;
    /**
     * Elements 43 and 44, defaults 3 and 4. validate adds one shared message if either is
     * negative.
     */
    public final int maxItems;
    public final int maxObstacles;
    /**
     * Elements 45 and 46, defaults 20 and 0.2. Both may be zero, but they must not be negative,
     * infinite or NaN.
     */
    public final double splitSpread;
    public final double splitSpeedVariance;
    /**
     * Elements 47 and 48, defaults 0.3 and 1.5, checked together by validate as one ordered chain
     * with an upper limit of 3.
     */
    public final double forceMin;
    public final double forceMax;
    /**
     * Elements 49 and 50, defaults 0.95 and 0.05. validate requires both within [0, 1] and reports
     * one message for either.
     */
    public final double humanPaddleX;
    public final double aiPaddleX;
    /**
     * Elements 51 to 53, defaults 0.6, 1.5 and 0.6. Each only has to be positive and finite.
     */
    public final double shrinkFactor;
    public final double fastPaddleFactor;
    public final double slowFactor;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public PongConfig(int seen0, int seen1, int version, int tickRate, double fieldWidth, double timeScale,
            double serveSpeed, double hitSpeedMultiplier, double speedIncreasePerHit, double maxBallSpeed,
            double maxBounceAngle, double ballRadius, int pointsToWin, double paddleSize,
            double paddleThickness, double paddleSpeed, double cpuPaddleSpeed, int difficulty,
            boolean itemsEnabled, double itemInterval, double itemRadius, double effectDuration,
            double widePaddleFactor, boolean obstaclesEnabled, double obstacleInterval,
            double obstacleWidth, List allowedItems, boolean motionForceEnabled, double forceScale,
            int maxBalls, int splitCount, MultiBallScoring ballLossMode, GameMode mode, boolean endlessMode,
            ControlMode opponentControl, DefenseConfig defense, MapDesign mapDesign, double obstacleHeight,
            double serveDelay, double serveAngle, double reactionDelay, double cpuAimWobble, int winMargin,
            boolean sandbox, int mapVariant, int maxItems, int maxObstacles, double splitSpread,
            double splitSpeedVariance, double forceMin, double forceMax, double humanPaddleX,
            double aiPaddleX, double shrinkFactor, double fastPaddleFactor, double slowFactor) {
        // Element i uses bit i of seen0 for i below 32 and bit i - 32 of seen1 otherwise. Example:
        // input naming only tickRate and slowFactor gives seen0 = 2 and seen1 = 2097152 (bit 21,
        // element 53). Those two fields take the decoded arguments, and every other field takes
        // the literal on its line. So the zeros and nulls that deserialize holds for absent
        // elements never reach a field. Each literal here must match the no-argument constructor
        // and the comparison in serialize.
        this.version = (seen0 & 1) == 0 ? 1 : version;
        this.tickRate = (seen0 & 2) == 0 ? 60 : tickRate;
        this.fieldWidth = (seen0 & 4) == 0 ? 1.7777777777777777 : fieldWidth;
        this.timeScale = (seen0 & 8) == 0 ? 1.0 : timeScale;
        this.serveSpeed = (seen0 & 16) == 0 ? 0.7 : serveSpeed;
        this.hitSpeedMultiplier = (seen0 & 32) == 0 ? 1.05 : hitSpeedMultiplier;
        this.speedIncreasePerHit = (seen0 & 64) == 0 ? 0.02 : speedIncreasePerHit;
        this.maxBallSpeed = (seen0 & 128) == 0 ? 2.5 : maxBallSpeed;
        this.maxBounceAngle = (seen0 & 256) == 0 ? 60.0 : maxBounceAngle;
        this.ballRadius = (seen0 & 512) == 0 ? 0.015 : ballRadius;
        this.pointsToWin = (seen0 & 1024) == 0 ? 11 : pointsToWin;
        this.paddleSize = (seen0 & 2048) == 0 ? 0.2 : paddleSize;
        this.paddleThickness = (seen0 & 4096) == 0 ? 0.02 : paddleThickness;
        this.paddleSpeed = (seen0 & 8192) == 0 ? 2.5 : paddleSpeed;
        this.cpuPaddleSpeed = (seen0 & 16384) == 0 ? 1.0 : cpuPaddleSpeed;
        this.difficulty = (seen0 & 32768) == 0 ? 5 : difficulty;
        this.itemsEnabled = (seen0 & 65536) == 0 ? false : itemsEnabled;
        this.itemInterval = (seen0 & 131072) == 0 ? 8.0 : itemInterval;
        this.itemRadius = (seen0 & 262144) == 0 ? 0.04 : itemRadius;
        this.effectDuration = (seen0 & 524288) == 0 ? 10.0 : effectDuration;
        this.widePaddleFactor = (seen0 & 1048576) == 0 ? 1.5 : widePaddleFactor;
        this.obstaclesEnabled = (seen0 & 2097152) == 0 ? false : obstaclesEnabled;
        this.obstacleInterval = (seen0 & 4194304) == 0 ? 10.0 : obstacleInterval;
        this.obstacleWidth = (seen0 & 8388608) == 0 ? 0.03 : obstacleWidth;
        // An absent list becomes Kotlin's empty list, the same value serialize compares against
        // before writing element 24.
        this.allowedItems = (seen0 & 16777216) == 0 ? CollectionsKt.emptyList() : allowedItems;
        this.motionForceEnabled = (seen0 & 33554432) == 0 ? false : motionForceEnabled;
        this.forceScale = (seen0 & 67108864) == 0 ? 1.5 : forceScale;
        this.maxBalls = (seen0 & 134217728) == 0 ? 4 : maxBalls;
        this.splitCount = (seen0 & 268435456) == 0 ? 3 : splitCount;
        this.ballLossMode = (seen0 & 536870912) == 0 ? MultiBallScoring.EVERY_BALL : ballLossMode;
        this.mode = (seen0 & 1073741824) == 0 ? GameMode.CLASSIC : mode;
        // Element 31 is bit 31, the sign bit, so its mask value is Integer.MIN_VALUE rather than a
        // positive power of two.
        this.endlessMode = (seen0 & Integer.MIN_VALUE) == 0 ? false : endlessMode;
        // Element 32 is the first element held in seen1, at bit 0.
        this.opponentControl = (seen1 & 1) == 0 ? ControlMode.AI : opponentControl;
        // Each config whose input lacked element 33 gets its own new DefenseConfig rather than a
        // shared object.
        this.defense = (seen1 & 2) == 0 ? new DefenseConfig(0, 0, 0.0, 0.0, 0.0, 0.0, 0x1E3) : defense;
        // An explicit null in the input also sets this bit, so both cases end with null.
        this.mapDesign = (seen1 & 4) == 0 ? null : mapDesign;
        this.obstacleHeight = (seen1 & 8) == 0 ? 0.1 : obstacleHeight;
        this.serveDelay = (seen1 & 16) == 0 ? 1.0 : serveDelay;
        this.serveAngle = (seen1 & 32) == 0 ? 30.0 : serveAngle;
        this.reactionDelay = (seen1 & 64) == 0 ? 0.1 : reactionDelay;
        this.cpuAimWobble = (seen1 & 128) == 0 ? 0.05 : cpuAimWobble;
        this.winMargin = (seen1 & 256) == 0 ? 2 : winMargin;
        this.sandbox = (seen1 & 512) == 0 ? false : sandbox;
        this.mapVariant = (seen1 & 1024) == 0 ? 0 : mapVariant;
        this.maxItems = (seen1 & 2048) == 0 ? 3 : maxItems;
        this.maxObstacles = (seen1 & 4096) == 0 ? 4 : maxObstacles;
        this.splitSpread = (seen1 & 8192) == 0 ? 20.0 : splitSpread;
        this.splitSpeedVariance = (seen1 & 16384) == 0 ? 0.2 : splitSpeedVariance;
        this.forceMin = (seen1 & 32768) == 0 ? 0.3 : forceMin;
        this.forceMax = (seen1 & 65536) == 0 ? 1.5 : forceMax;
        this.humanPaddleX = (seen1 & 131072) == 0 ? 0.95 : humanPaddleX;
        this.aiPaddleX = (seen1 & 262144) == 0 ? 0.05 : aiPaddleX;
        this.shrinkFactor = (seen1 & 524288) == 0 ? 0.6 : shrinkFactor;
        this.fastPaddleFactor = (seen1 & 1048576) == 0 ? 1.5 : fastPaddleFactor;
        this.slowFactor = (seen1 & 2097152) == 0 ? 0.6 : slowFactor;
    }

    public PongConfig(int version, int tickRate, double fieldWidth, double timeScale, double serveSpeed,
            double hitSpeedMultiplier, double speedIncreasePerHit, double maxBallSpeed, double maxBounceAngle,
            double ballRadius, int pointsToWin, double paddleSize, double paddleThickness, double paddleSpeed,
            double cpuPaddleSpeed, int difficulty, boolean itemsEnabled, double itemInterval,
            double itemRadius, double effectDuration, double widePaddleFactor, boolean obstaclesEnabled,
            double obstacleInterval, double obstacleWidth, List allowedItems, boolean motionForceEnabled,
            double forceScale, int maxBalls, int splitCount, MultiBallScoring ballLossMode, GameMode mode,
            boolean endlessMode, ControlMode opponentControl, DefenseConfig defense, MapDesign mapDesign,
            double obstacleHeight, double serveDelay, double serveAngle, double reactionDelay,
            double cpuAimWobble, int winMargin, boolean sandbox, int mapVariant, int maxItems,
            int maxObstacles, double splitSpread, double splitSpeedVariance, double forceMin, double forceMax,
            double humanPaddleX, double aiPaddleX, double shrinkFactor, double fastPaddleFactor,
            double slowFactor) {
        // Stores every argument as given, with no range check, no null check and no defaults.
        // Callers that need checked values run validate afterwards.
        this.version = version;
        this.tickRate = tickRate;
        this.fieldWidth = fieldWidth;
        this.timeScale = timeScale;
        this.serveSpeed = serveSpeed;
        this.hitSpeedMultiplier = hitSpeedMultiplier;
        this.speedIncreasePerHit = speedIncreasePerHit;
        this.maxBallSpeed = maxBallSpeed;
        this.maxBounceAngle = maxBounceAngle;
        this.ballRadius = ballRadius;
        this.pointsToWin = pointsToWin;
        this.paddleSize = paddleSize;
        this.paddleThickness = paddleThickness;
        this.paddleSpeed = paddleSpeed;
        this.cpuPaddleSpeed = cpuPaddleSpeed;
        this.difficulty = difficulty;
        this.itemsEnabled = itemsEnabled;
        this.itemInterval = itemInterval;
        this.itemRadius = itemRadius;
        this.effectDuration = effectDuration;
        this.widePaddleFactor = widePaddleFactor;
        this.obstaclesEnabled = obstaclesEnabled;
        this.obstacleInterval = obstacleInterval;
        this.obstacleWidth = obstacleWidth;
        this.allowedItems = allowedItems;
        this.motionForceEnabled = motionForceEnabled;
        this.forceScale = forceScale;
        this.maxBalls = maxBalls;
        this.splitCount = splitCount;
        this.ballLossMode = ballLossMode;
        this.mode = mode;
        this.endlessMode = endlessMode;
        this.opponentControl = opponentControl;
        this.defense = defense;
        this.mapDesign = mapDesign;
        this.obstacleHeight = obstacleHeight;
        this.serveDelay = serveDelay;
        this.serveAngle = serveAngle;
        this.reactionDelay = reactionDelay;
        this.cpuAimWobble = cpuAimWobble;
        this.winMargin = winMargin;
        this.sandbox = sandbox;
        this.mapVariant = mapVariant;
        this.maxItems = maxItems;
        this.maxObstacles = maxObstacles;
        this.splitSpread = splitSpread;
        this.splitSpeedVariance = splitSpeedVariance;
        this.forceMin = forceMin;
        this.forceMax = forceMax;
        this.humanPaddleX = humanPaddleX;
        this.aiPaddleX = aiPaddleX;
        this.shrinkFactor = shrinkFactor;
        this.fastPaddleFactor = fastPaddleFactor;
        this.slowFactor = slowFactor;
    }

    public PongConfig() {
        // Passes the same literals the mask constructor falls back to, so new PongConfig() holds
        // the field values of a config decoded from an empty structure. Its DefenseConfig is a
        // separate object built from the same arguments.
        this(1, 60, 1.7777777777777777, 1.0, 0.7, 1.05, 0.02, 2.5, 60.0, 0.015, 11, 0.2, 0.02, 2.5, 1.0, 5,
                false, 8.0, 0.04, 10.0, 1.5, false, 10.0, 0.03, CollectionsKt.emptyList(), false, 1.5, 4, 3,
                MultiBallScoring.EVERY_BALL, GameMode.CLASSIC, false, ControlMode.AI,
                new DefenseConfig(0, 0, 0.0, 0.0, 0.0, 0.0, 0x1E3), null, 0.1, 1.0, 30.0, 0.1, 0.05, 2, false,
                0, 3, 4, 20.0, 0.2, 0.3, 1.5, 0.95, 0.05, 0.6, 1.5, 0.6);
    }

    /**
     * Copies self with the values whose bit is clear in the masks replaced by the arguments. Bit i
     * of mask0 (i < 32) or of mask1 (i - 32) stands for element i; mask2 would cover elements from
     * 64 on. Only elements 3 (timeScale) to 34 (mapDesign) can be replaced; the others always come
     * from self.
     */
    public static PongConfig copyWith(PongConfig self, double timeScale, double serveSpeed,
            double hitSpeedMultiplier, double speedIncreasePerHit, double maxBallSpeed,
            double maxBounceAngle, double ballRadius, int pointsToWin, double paddleSize,
            double paddleThickness, double paddleSpeed, double cpuPaddleSpeed, int difficulty,
            boolean itemsEnabled, double itemInterval, double itemRadius,
            double effectDuration, double widePaddleFactor, boolean obstaclesEnabled,
            double obstacleInterval, double obstacleWidth, List allowedItems,
            boolean motionForceEnabled, double forceScale, int maxBalls, int splitCount,
            MultiBallScoring ballLossMode, GameMode mode, boolean endlessMode,
            ControlMode opponentControl, DefenseConfig defense, MapDesign mapDesign, int mask0,
            int mask1, int mask2) {
        // A set bit keeps self's value and a clear bit takes the argument; values passed for kept
        // elements are ignored. Example: to replace only pointsToWin (element 10), pass mask0 =
        // ~1024 = -1025 and mask1 = -1. Bit 10 is then the only clear bit among elements 3 to 34,
        // so the copy differs from self in pointsToWin alone. Passing 0 for both masks replaces
        // all 32 elements from 3 to 34. The result goes through the full constructor, so nothing
        // is validated.
        return new PongConfig(
                self.version,
                self.tickRate,
                self.fieldWidth,
                (mask0 & 8) != 0 ? self.timeScale : timeScale,
                (mask0 & 16) != 0 ? self.serveSpeed : serveSpeed,
                (mask0 & 32) != 0 ? self.hitSpeedMultiplier : hitSpeedMultiplier,
                (mask0 & 64) != 0 ? self.speedIncreasePerHit : speedIncreasePerHit,
                (mask0 & 128) != 0 ? self.maxBallSpeed : maxBallSpeed,
                (mask0 & 256) != 0 ? self.maxBounceAngle : maxBounceAngle,
                (mask0 & 512) != 0 ? self.ballRadius : ballRadius,
                (mask0 & 1024) != 0 ? self.pointsToWin : pointsToWin,
                (mask0 & 2048) != 0 ? self.paddleSize : paddleSize,
                (mask0 & 4096) != 0 ? self.paddleThickness : paddleThickness,
                (mask0 & 8192) != 0 ? self.paddleSpeed : paddleSpeed,
                (mask0 & 16384) != 0 ? self.cpuPaddleSpeed : cpuPaddleSpeed,
                (mask0 & 32768) != 0 ? self.difficulty : difficulty,
                (mask0 & 65536) != 0 ? self.itemsEnabled : itemsEnabled,
                (mask0 & 131072) != 0 ? self.itemInterval : itemInterval,
                (mask0 & 262144) != 0 ? self.itemRadius : itemRadius,
                (mask0 & 524288) != 0 ? self.effectDuration : effectDuration,
                (mask0 & 1048576) != 0 ? self.widePaddleFactor : widePaddleFactor,
                (mask0 & 2097152) != 0 ? self.obstaclesEnabled : obstaclesEnabled,
                (mask0 & 4194304) != 0 ? self.obstacleInterval : obstacleInterval,
                (mask0 & 8388608) != 0 ? self.obstacleWidth : obstacleWidth,
                (mask0 & 16777216) != 0 ? self.allowedItems : allowedItems,
                (mask0 & 33554432) != 0 ? self.motionForceEnabled : motionForceEnabled,
                (mask0 & 67108864) != 0 ? self.forceScale : forceScale,
                (mask0 & 134217728) != 0 ? self.maxBalls : maxBalls,
                (mask0 & 268435456) != 0 ? self.splitCount : splitCount,
                (mask0 & 536870912) != 0 ? self.ballLossMode : ballLossMode,
                (mask0 & 1073741824) != 0 ? self.mode : mode,
                (mask0 & Integer.MIN_VALUE) != 0 ? self.endlessMode : endlessMode,
                (mask1 & 1) != 0 ? self.opponentControl : opponentControl,
                (mask1 & 2) != 0 ? self.defense : defense,
                (mask1 & 4) != 0 ? self.mapDesign : mapDesign,
                self.obstacleHeight,
                self.serveDelay,
                self.serveAngle,
                self.reactionDelay,
                self.cpuAimWobble,
                self.winMargin,
                self.sandbox,
                self.mapVariant,
                self.maxItems,
                self.maxObstacles,
                self.splitSpread,
                self.splitSpeedVariance,
                self.forceMin,
                self.forceMax,
                self.humanPaddleX,
                self.aiPaddleX,
                self.shrinkFactor,
                self.fastPaddleFactor,
                self.slowFactor);
    }

    /**
     * Every failing rule is reported, not only the first. Ranges follow the settings sliders; the
     * defaults pass them all.
     */
    public final List validate() {
        // createListBuilder gives a mutable list that build later turns into a read-only one. Each
        // rule is written as !(inside range) rather than as an outside-range test. Every
        // comparison with NaN is false, so a NaN fails every range rule; for example, timeScale =
        // NaN yields the timeScale message.
        List errors = CollectionsKt.createListBuilder();
        if (!(tickRate >= 10 && tickRate <= 240)) {
            errors.add("tickRate must be in [10, 240]");
        }
        if (!(timeScale > 0.0 && timeScale <= 10.0)) {
            errors.add("timeScale must be in (0, 10]");
        }
        // Math.abs(x) <= Double.MAX_VALUE is false only for infinities and NaN, so together with x
        // > 0 it means positive and finite. Example: fieldWidth = +Infinity passes the first test,
        // fails the second, and is reported. The later positive-only rules reuse this pattern.
        if (!(fieldWidth > 0.0 && Math.abs(fieldWidth) <= Double.MAX_VALUE)) {
            errors.add("fieldWidth must be positive");
        }
        if (!(serveSpeed >= 0.3 && serveSpeed <= 1.5)) {
            errors.add("serveSpeed must be in [0.3, 1.5]");
        }
        if (!(hitSpeedMultiplier >= 1.0 && hitSpeedMultiplier <= 1.2)) {
            errors.add("hitSpeedMultiplier must be in [1.0, 1.2]");
        }
        if (!(speedIncreasePerHit >= 0.0 && speedIncreasePerHit <= 0.05)) {
            errors.add("speedIncreasePerHit must be in [0.0, 0.05]");
        }
        if (!(maxBallSpeed >= 1.0 && maxBallSpeed <= 5.0)) {
            errors.add("maxBallSpeed must be in [1.0, 5.0]");
        }
        // Both ends are open, so an angle of exactly 90, which would aim the ball straight along
        // the paddle axis, is rejected.
        if (!(maxBounceAngle > 0.0 && maxBounceAngle < 90.0)) {
            errors.add("maxBounceAngle must be in (0, 90)");
        }
        if (!(ballRadius >= 0.006 && ballRadius <= 0.03)) {
            errors.add("ballRadius must be in [0.006, 0.03]");
        }
        // Integer rules need no NaN handling: 2 or 22 points fail, while 3 and 21 pass.
        if (!(pointsToWin >= 3 && pointsToWin <= 21)) {
            errors.add("pointsToWin must be in [3, 21]");
        }
        if (!(paddleSize >= 0.08 && paddleSize <= 0.4)) {
            errors.add("paddleSize must be in [0.08, 0.4]");
        }
        // Thickness gets only the sign-and-finite rule, so very large values still pass.
        if (!(paddleThickness > 0.0 && Math.abs(paddleThickness) <= Double.MAX_VALUE)) {
            errors.add("paddleThickness must be positive");
        }
        if (!(paddleSpeed >= 0.8 && paddleSpeed <= 6.0)) {
            errors.add("paddleSpeed must be in [0.8, 6.0]");
        }
        if (!(cpuPaddleSpeed >= 0.3 && cpuPaddleSpeed <= 2.5)) {
            errors.add("cpuPaddleSpeed must be in [0.3, 2.5]");
        }
        if (!(difficulty >= 0 && difficulty <= 10)) {
            errors.add("difficulty must be in [0, 10]");
        }
        if (!(itemInterval >= 2.0 && itemInterval <= 20.0)) {
            errors.add("itemInterval must be in [2.0, 20.0]");
        }
        if (!(itemRadius > 0.0 && Math.abs(itemRadius) <= Double.MAX_VALUE)) {
            errors.add("itemRadius must be positive");
        }
        if (!(effectDuration >= 2.0 && effectDuration <= 30.0)) {
            errors.add("effectDuration must be in [2.0, 30.0]");
        }
        if (!(widePaddleFactor > 0.0 && Math.abs(widePaddleFactor) <= Double.MAX_VALUE)) {
            errors.add("widePaddleFactor must be positive");
        }
        if (!(obstacleInterval >= 2.0 && obstacleInterval <= 30.0)) {
            errors.add("obstacleInterval must be in [2.0, 30.0]");
        }
        if (!(obstacleWidth > 0.0 && Math.abs(obstacleWidth) <= Double.MAX_VALUE)) {
            errors.add("obstacleWidth must be positive");
        }
        // obstacleHeight is checked here even though copyWith can never change it.
        if (!(obstacleHeight > 0.0 && Math.abs(obstacleHeight) <= Double.MAX_VALUE)) {
            errors.add("obstacleHeight must be positive");
        }
        if (!(forceScale >= 1.0 && forceScale <= 2.5)) {
            errors.add("forceScale must be in [1.0, 2.5]");
        }
        if (!(maxBalls >= 1 && maxBalls <= 16)) {
            errors.add("maxBalls must be in [1, 16]");
        }
        if (!(splitCount >= 2 && splitCount <= 6)) {
            errors.add("splitCount must be in [2, 6]");
        }
        if (!(serveDelay >= 0.0 && serveDelay <= 3.0)) {
            errors.add("serveDelay must be in [0.0, 3.0]");
        }
        // Unlike maxBounceAngle, the lower end is closed, so a serve angle of 0 passes.
        if (!(serveAngle >= 0.0 && serveAngle < 90.0)) {
            errors.add("serveAngle must be in [0, 90)");
        }
        if (!(reactionDelay >= 0.0 && reactionDelay <= 0.4)) {
            errors.add("reactionDelay must be in [0.0, 0.4]");
        }
        if (!(cpuAimWobble >= 0.0 && cpuAimWobble <= 0.15)) {
            errors.add("cpuAimWobble must be in [0.0, 0.15]");
        }
        // Only a lower bound, so any positive margin passes, even one larger than pointsToWin.
        if (winMargin < 1) {
            errors.add("winMargin must be >= 1");
        }
        if (mapVariant < 0) {
            errors.add("mapVariant must be >= 0");
        }
        // One message covers both counts, and it is added once even when both are negative.
        if (maxItems < 0 || maxObstacles < 0) {
            errors.add("maxItems and maxObstacles must be >= 0");
        }
        // Zero passes here, unlike the positive-only rules. Infinities and NaN still fail through
        // the abs test.
        if (!(splitSpread >= 0.0 && Math.abs(splitSpread) <= Double.MAX_VALUE)) {
            errors.add("splitSpread must be >= 0");
        }
        if (!(splitSpeedVariance >= 0.0 && Math.abs(splitSpeedVariance) <= Double.MAX_VALUE)) {
            errors.add("splitSpeedVariance must be >= 0");
        }
        // The middle comparison is strict, so forceMin = forceMax = 1.0 fails. The defaults pass,
        // since 0 <= 0.3 < 1.5 <= 3. A NaN in either value fails the whole rule, and any failure
        // yields the single combined message.
        if (!(forceMin >= 0.0 && forceMax > forceMin && forceMax <= 3.0)) {
            errors.add("force speeds must satisfy 0 <= forceMin < forceMax <= 3");
        }
        // The two positions share one message; the defaults 0.95 and 0.05 lie inside.
        if (!(humanPaddleX >= 0.0 && humanPaddleX <= 1.0 && aiPaddleX >= 0.0 && aiPaddleX <= 1.0)) {
            errors.add("paddle x positions must be in [0, 1]");
        }
        if (!(shrinkFactor > 0.0 && Math.abs(shrinkFactor) <= Double.MAX_VALUE)) {
            errors.add("shrinkFactor must be positive");
        }
        if (!(fastPaddleFactor > 0.0 && Math.abs(fastPaddleFactor) <= Double.MAX_VALUE)) {
            errors.add("fastPaddleFactor must be positive");
        }
        if (!(slowFactor > 0.0 && Math.abs(slowFactor) <= Double.MAX_VALUE)) {
            errors.add("slowFactor must be positive");
        }
        // mapDesign is left out because null is its normal value. The full constructor accepts
        // null for these five, and hashCode calls each of them without a null test.
        if (mode == null || opponentControl == null || ballLossMode == null || defense == null
                || allowedItems == null) {
            errors.add("mode, opponentControl, ballLossMode, defense and allowedItems must be set");
        }
        // Messages appear in check order, and an empty list means every rule passed. version, the
        // five booleans and mapDesign have no rule, and defense is only checked for null.
        return CollectionsKt.build(errors);
    }

    @Override
    public final boolean equals(Object other) {
        // An identity shortcut comes first, then a type test that also rejects null. Fields are
        // then compared in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PongConfig)) {
            return false;
        }
        PongConfig that = (PongConfig) other;
        if (this.version != that.version) {
            return false;
        }
        if (this.tickRate != that.tickRate) {
            return false;
        }
        // Double.compare is used instead of == so that two NaNs count as equal and 0.0 differs
        // from -0.0. This matches Double.hashCode and keeps equals consistent with hashCode.
        if (Double.compare(this.fieldWidth, that.fieldWidth) != 0) {
            return false;
        }
        if (Double.compare(this.timeScale, that.timeScale) != 0) {
            return false;
        }
        if (Double.compare(this.serveSpeed, that.serveSpeed) != 0) {
            return false;
        }
        if (Double.compare(this.hitSpeedMultiplier, that.hitSpeedMultiplier) != 0) {
            return false;
        }
        if (Double.compare(this.speedIncreasePerHit, that.speedIncreasePerHit) != 0) {
            return false;
        }
        if (Double.compare(this.maxBallSpeed, that.maxBallSpeed) != 0) {
            return false;
        }
        if (Double.compare(this.maxBounceAngle, that.maxBounceAngle) != 0) {
            return false;
        }
        if (Double.compare(this.ballRadius, that.ballRadius) != 0) {
            return false;
        }
        if (this.pointsToWin != that.pointsToWin) {
            return false;
        }
        if (Double.compare(this.paddleSize, that.paddleSize) != 0) {
            return false;
        }
        if (Double.compare(this.paddleThickness, that.paddleThickness) != 0) {
            return false;
        }
        if (Double.compare(this.paddleSpeed, that.paddleSpeed) != 0) {
            return false;
        }
        if (Double.compare(this.cpuPaddleSpeed, that.cpuPaddleSpeed) != 0) {
            return false;
        }
        if (this.difficulty != that.difficulty) {
            return false;
        }
        if (this.itemsEnabled != that.itemsEnabled) {
            return false;
        }
        if (Double.compare(this.itemInterval, that.itemInterval) != 0) {
            return false;
        }
        if (Double.compare(this.itemRadius, that.itemRadius) != 0) {
            return false;
        }
        if (Double.compare(this.effectDuration, that.effectDuration) != 0) {
            return false;
        }
        if (Double.compare(this.widePaddleFactor, that.widePaddleFactor) != 0) {
            return false;
        }
        if (this.obstaclesEnabled != that.obstaclesEnabled) {
            return false;
        }
        if (Double.compare(this.obstacleInterval, that.obstacleInterval) != 0) {
            return false;
        }
        if (Double.compare(this.obstacleWidth, that.obstacleWidth) != 0) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two null lists are equal; otherwise
        // List.equals compares contents in order.
        if (!Intrinsics.areEqual(this.allowedItems, that.allowedItems)) {
            return false;
        }
        if (this.motionForceEnabled != that.motionForceEnabled) {
            return false;
        }
        if (Double.compare(this.forceScale, that.forceScale) != 0) {
            return false;
        }
        if (this.maxBalls != that.maxBalls) {
            return false;
        }
        if (this.splitCount != that.splitCount) {
            return false;
        }
        // Enum constants are singletons, so reference comparison decides equality.
        if (this.ballLossMode != that.ballLossMode) {
            return false;
        }
        if (this.mode != that.mode) {
            return false;
        }
        if (this.endlessMode != that.endlessMode) {
            return false;
        }
        if (this.opponentControl != that.opponentControl) {
            return false;
        }
        // Defense equality depends on DefenseConfig.equals, reached through areEqual.
        if (!Intrinsics.areEqual(this.defense, that.defense)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapDesign, that.mapDesign)) {
            return false;
        }
        if (Double.compare(this.obstacleHeight, that.obstacleHeight) != 0) {
            return false;
        }
        if (Double.compare(this.serveDelay, that.serveDelay) != 0) {
            return false;
        }
        if (Double.compare(this.serveAngle, that.serveAngle) != 0) {
            return false;
        }
        if (Double.compare(this.reactionDelay, that.reactionDelay) != 0) {
            return false;
        }
        if (Double.compare(this.cpuAimWobble, that.cpuAimWobble) != 0) {
            return false;
        }
        if (this.winMargin != that.winMargin) {
            return false;
        }
        if (this.sandbox != that.sandbox) {
            return false;
        }
        if (this.mapVariant != that.mapVariant) {
            return false;
        }
        if (this.maxItems != that.maxItems) {
            return false;
        }
        if (this.maxObstacles != that.maxObstacles) {
            return false;
        }
        if (Double.compare(this.splitSpread, that.splitSpread) != 0) {
            return false;
        }
        if (Double.compare(this.splitSpeedVariance, that.splitSpeedVariance) != 0) {
            return false;
        }
        if (Double.compare(this.forceMin, that.forceMin) != 0) {
            return false;
        }
        if (Double.compare(this.forceMax, that.forceMax) != 0) {
            return false;
        }
        if (Double.compare(this.humanPaddleX, that.humanPaddleX) != 0) {
            return false;
        }
        if (Double.compare(this.aiPaddleX, that.aiPaddleX) != 0) {
            return false;
        }
        if (Double.compare(this.shrinkFactor, that.shrinkFactor) != 0) {
            return false;
        }
        if (Double.compare(this.fastPaddleFactor, that.fastPaddleFactor) != 0) {
            return false;
        }
        // The last field's comparison is returned directly instead of through another if.
        return Double.compare(this.slowFactor, that.slowFactor) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds every field in declaration order with the multiplier 31, and int overflow simply
        // wraps. With the defaults, the first two steps give 1 and 1 * 31 + 60 = 91. Configs that
        // are equal must hash equally, so a field added to equals must be added here too.
        int result = Integer.hashCode(this.version);
        result = result * 31 + Integer.hashCode(this.tickRate);
        result = result * 31 + Double.hashCode(this.fieldWidth);
        result = result * 31 + Double.hashCode(this.timeScale);
        result = result * 31 + Double.hashCode(this.serveSpeed);
        result = result * 31 + Double.hashCode(this.hitSpeedMultiplier);
        result = result * 31 + Double.hashCode(this.speedIncreasePerHit);
        result = result * 31 + Double.hashCode(this.maxBallSpeed);
        result = result * 31 + Double.hashCode(this.maxBounceAngle);
        result = result * 31 + Double.hashCode(this.ballRadius);
        result = result * 31 + Integer.hashCode(this.pointsToWin);
        result = result * 31 + Double.hashCode(this.paddleSize);
        result = result * 31 + Double.hashCode(this.paddleThickness);
        result = result * 31 + Double.hashCode(this.paddleSpeed);
        result = result * 31 + Double.hashCode(this.cpuPaddleSpeed);
        result = result * 31 + Integer.hashCode(this.difficulty);
        result = result * 31 + Boolean.hashCode(this.itemsEnabled);
        result = result * 31 + Double.hashCode(this.itemInterval);
        result = result * 31 + Double.hashCode(this.itemRadius);
        result = result * 31 + Double.hashCode(this.effectDuration);
        result = result * 31 + Double.hashCode(this.widePaddleFactor);
        result = result * 31 + Boolean.hashCode(this.obstaclesEnabled);
        result = result * 31 + Double.hashCode(this.obstacleInterval);
        result = result * 31 + Double.hashCode(this.obstacleWidth);
        // A List hash depends only on its elements, so lists with equal contents give equal
        // hashes, matching areEqual in equals.
        result = result * 31 + this.allowedItems.hashCode();
        result = result * 31 + Boolean.hashCode(this.motionForceEnabled);
        result = result * 31 + Double.hashCode(this.forceScale);
        result = result * 31 + Integer.hashCode(this.maxBalls);
        result = result * 31 + Integer.hashCode(this.splitCount);
        result = result * 31 + this.ballLossMode.hashCode();
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + Boolean.hashCode(this.endlessMode);
        result = result * 31 + this.opponentControl.hashCode();
        result = result * 31 + this.defense.hashCode();
        // mapDesign is the only object field given a null test here; it contributes 0 when null.
        result = result * 31 + (this.mapDesign == null ? 0 : this.mapDesign.hashCode());
        result = result * 31 + Double.hashCode(this.obstacleHeight);
        result = result * 31 + Double.hashCode(this.serveDelay);
        result = result * 31 + Double.hashCode(this.serveAngle);
        result = result * 31 + Double.hashCode(this.reactionDelay);
        result = result * 31 + Double.hashCode(this.cpuAimWobble);
        result = result * 31 + Integer.hashCode(this.winMargin);
        result = result * 31 + Boolean.hashCode(this.sandbox);
        result = result * 31 + Integer.hashCode(this.mapVariant);
        result = result * 31 + Integer.hashCode(this.maxItems);
        result = result * 31 + Integer.hashCode(this.maxObstacles);
        result = result * 31 + Double.hashCode(this.splitSpread);
        result = result * 31 + Double.hashCode(this.splitSpeedVariance);
        result = result * 31 + Double.hashCode(this.forceMin);
        result = result * 31 + Double.hashCode(this.forceMax);
        result = result * 31 + Double.hashCode(this.humanPaddleX);
        result = result * 31 + Double.hashCode(this.aiPaddleX);
        result = result * 31 + Double.hashCode(this.shrinkFactor);
        result = result * 31 + Double.hashCode(this.fastPaddleFactor);
        result = result * 31 + Double.hashCode(this.slowFactor);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value. String concatenation prints a null
        // object field as null, and defense and mapDesign appear through their own toString.
        return "PongConfig(version=" + this.version
                + ", tickRate=" + this.tickRate
                + ", fieldWidth=" + this.fieldWidth
                + ", timeScale=" + this.timeScale
                + ", serveSpeed=" + this.serveSpeed
                + ", hitSpeedMultiplier=" + this.hitSpeedMultiplier
                + ", speedIncreasePerHit=" + this.speedIncreasePerHit
                + ", maxBallSpeed=" + this.maxBallSpeed
                + ", maxBounceAngle=" + this.maxBounceAngle
                + ", ballRadius=" + this.ballRadius
                + ", pointsToWin=" + this.pointsToWin
                + ", paddleSize=" + this.paddleSize
                + ", paddleThickness=" + this.paddleThickness
                + ", paddleSpeed=" + this.paddleSpeed
                + ", cpuPaddleSpeed=" + this.cpuPaddleSpeed
                + ", difficulty=" + this.difficulty
                + ", itemsEnabled=" + this.itemsEnabled
                + ", itemInterval=" + this.itemInterval
                + ", itemRadius=" + this.itemRadius
                + ", effectDuration=" + this.effectDuration
                + ", widePaddleFactor=" + this.widePaddleFactor
                + ", obstaclesEnabled=" + this.obstaclesEnabled
                + ", obstacleInterval=" + this.obstacleInterval
                + ", obstacleWidth=" + this.obstacleWidth
                + ", allowedItems=" + this.allowedItems
                + ", motionForceEnabled=" + this.motionForceEnabled
                + ", forceScale=" + this.forceScale
                + ", maxBalls=" + this.maxBalls
                + ", splitCount=" + this.splitCount
                + ", ballLossMode=" + this.ballLossMode
                + ", mode=" + this.mode
                + ", endlessMode=" + this.endlessMode
                + ", opponentControl=" + this.opponentControl
                + ", defense=" + this.defense
                + ", mapDesign=" + this.mapDesign
                + ", obstacleHeight=" + this.obstacleHeight
                + ", serveDelay=" + this.serveDelay
                + ", serveAngle=" + this.serveAngle
                + ", reactionDelay=" + this.reactionDelay
                + ", cpuAimWobble=" + this.cpuAimWobble
                + ", winMargin=" + this.winMargin
                + ", sandbox=" + this.sandbox
                + ", mapVariant=" + this.mapVariant
                + ", maxItems=" + this.maxItems
                + ", maxObstacles=" + this.maxObstacles
                + ", splitSpread=" + this.splitSpread
                + ", splitSpeedVariance=" + this.splitSpeedVariance
                + ", forceMin=" + this.forceMin
                + ", forceMax=" + this.forceMax
                + ", humanPaddleX=" + this.humanPaddleX
                + ", aiPaddleX=" + this.aiPaddleX
                + ", shrinkFactor=" + this.shrinkFactor
                + ", fastPaddleFactor=" + this.fastPaddleFactor
                + ", slowFactor=" + this.slowFactor
                + ")";
    }

    /**
     * The single kotlinx.serialization serializer for PongConfig, reached through INSTANCE or
     * Companion.serializer().
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Describes the 54 elements. It is built once in the static block and shared by every
         * call.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The addElement order fixes element indices 0 to 53, and the masks, the serializers
            // array, childSerializers, deserialize and serialize all rely on them. The true flag
            // marks each element optional, so input may omit any of them.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.config.PongConfig", serializer, 54);
            generated.addElement("version", true);
            generated.addElement("tickRate", true);
            generated.addElement("fieldWidth", true);
            generated.addElement("timeScale", true);
            generated.addElement("serveSpeed", true);
            generated.addElement("hitSpeedMultiplier", true);
            generated.addElement("speedIncreasePerHit", true);
            generated.addElement("maxBallSpeed", true);
            generated.addElement("maxBounceAngle", true);
            generated.addElement("ballRadius", true);
            generated.addElement("pointsToWin", true);
            generated.addElement("paddleSize", true);
            generated.addElement("paddleThickness", true);
            generated.addElement("paddleSpeed", true);
            generated.addElement("cpuPaddleSpeed", true);
            generated.addElement("difficulty", true);
            generated.addElement("itemsEnabled", true);
            generated.addElement("itemInterval", true);
            generated.addElement("itemRadius", true);
            generated.addElement("effectDuration", true);
            generated.addElement("widePaddleFactor", true);
            generated.addElement("obstaclesEnabled", true);
            generated.addElement("obstacleInterval", true);
            generated.addElement("obstacleWidth", true);
            // Index 24 is the first element whose serializer comes from the lazy array.
            generated.addElement("allowedItems", true);
            generated.addElement("motionForceEnabled", true);
            generated.addElement("forceScale", true);
            generated.addElement("maxBalls", true);
            generated.addElement("splitCount", true);
            generated.addElement("ballLossMode", true);
            generated.addElement("mode", true);
            generated.addElement("endlessMode", true);
            generated.addElement("opponentControl", true);
            generated.addElement("defense", true);
            // Index 34 is the last element copyWith can replace.
            generated.addElement("mapDesign", true);
            // Index 35 begins the elements that copyWith always copies from its source.
            generated.addElement("obstacleHeight", true);
            generated.addElement("serveDelay", true);
            generated.addElement("serveAngle", true);
            generated.addElement("reactionDelay", true);
            generated.addElement("cpuAimWobble", true);
            generated.addElement("winMargin", true);
            generated.addElement("sandbox", true);
            generated.addElement("mapVariant", true);
            generated.addElement("maxItems", true);
            generated.addElement("maxObstacles", true);
            generated.addElement("splitSpread", true);
            generated.addElement("splitSpeedVariance", true);
            generated.addElement("forceMin", true);
            generated.addElement("forceMax", true);
            generated.addElement("humanPaddleX", true);
            generated.addElement("aiPaddleX", true);
            generated.addElement("shrinkFactor", true);
            generated.addElement("fastPaddleFactor", true);
            // Index 53, the last element, is tracked by bit 21 of seen1.
            generated.addElement("slowFactor", true);
            descriptor = generated;
        }

        /**
         * Private, so INSTANCE stays the only instance.
         */
        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element, in index order; a misplaced entry would pair an element
            // with the wrong type. The four lazy slots are read here, so asking for child
            // serializers forces the list and enum serializers to be built.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    (KSerializer) serializers[24].getValue(),
                    BooleanSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    (KSerializer) serializers[29].getValue(),
                    (KSerializer) serializers[30].getValue(),
                    BooleanSerializer.INSTANCE,
                    (KSerializer) serializers[32].getValue(),
                    DefenseConfig.$serializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(MapDesign.$serializer.INSTANCE),
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE
            };
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // PongConfig has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PongConfig deserialize(Decoder decoder) {
            // beginStructure opens the structure, and endStructure after the loop must close it.
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            // Both masks start empty, and each decoded element sets its bit. The locals keep their
            // zero or null only for elements that never arrive, which the mask constructor then
            // replaces with defaults.
            int seen0 = 0;
            int seen1 = 0;
            int version = 0;
            int tickRate = 0;
            double fieldWidth = 0.0;
            double timeScale = 0.0;
            double serveSpeed = 0.0;
            double hitSpeedMultiplier = 0.0;
            double speedIncreasePerHit = 0.0;
            double maxBallSpeed = 0.0;
            double maxBounceAngle = 0.0;
            double ballRadius = 0.0;
            int pointsToWin = 0;
            double paddleSize = 0.0;
            double paddleThickness = 0.0;
            double paddleSpeed = 0.0;
            double cpuPaddleSpeed = 0.0;
            int difficulty = 0;
            boolean itemsEnabled = false;
            double itemInterval = 0.0;
            double itemRadius = 0.0;
            double effectDuration = 0.0;
            double widePaddleFactor = 0.0;
            boolean obstaclesEnabled = false;
            double obstacleInterval = 0.0;
            double obstacleWidth = 0.0;
            List allowedItems = null;
            boolean motionForceEnabled = false;
            double forceScale = 0.0;
            int maxBalls = 0;
            int splitCount = 0;
            MultiBallScoring ballLossMode = null;
            GameMode mode = null;
            boolean endlessMode = false;
            ControlMode opponentControl = null;
            DefenseConfig defense = null;
            MapDesign mapDesign = null;
            double obstacleHeight = 0.0;
            double serveDelay = 0.0;
            double serveAngle = 0.0;
            double reactionDelay = 0.0;
            double cpuAimWobble = 0.0;
            int winMargin = 0;
            boolean sandbox = false;
            int mapVariant = 0;
            int maxItems = 0;
            int maxObstacles = 0;
            double splitSpread = 0.0;
            double splitSpeedVariance = 0.0;
            double forceMin = 0.0;
            double forceMax = 0.0;
            double humanPaddleX = 0.0;
            double aiPaddleX = 0.0;
            double shrinkFactor = 0.0;
            double fastPaddleFactor = 0.0;
            double slowFactor = 0.0;
            boolean reading = true;
            // decodeElementIndex yields indices in the order of the input, not in index order, and
            // returns -1 once the structure has no more elements. A key repeated in the input is
            // decoded again; the later value wins, and its bit is already set.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        // Example: input whose only element is version = 3 runs this case once,
                        // leaving seen0 = 1 and seen1 = 0. The result has version 3 and defaults
                        // everywhere else.
                        version = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        tickRate = input.decodeIntElement(desc, 1);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        fieldWidth = input.decodeDoubleElement(desc, 2);
                        seen0 |= 4;
                    }
                    case 3 -> {
                        timeScale = input.decodeDoubleElement(desc, 3);
                        seen0 |= 8;
                    }
                    case 4 -> {
                        serveSpeed = input.decodeDoubleElement(desc, 4);
                        seen0 |= 16;
                    }
                    case 5 -> {
                        hitSpeedMultiplier = input.decodeDoubleElement(desc, 5);
                        seen0 |= 32;
                    }
                    case 6 -> {
                        speedIncreasePerHit = input.decodeDoubleElement(desc, 6);
                        seen0 |= 64;
                    }
                    case 7 -> {
                        maxBallSpeed = input.decodeDoubleElement(desc, 7);
                        seen0 |= 128;
                    }
                    case 8 -> {
                        maxBounceAngle = input.decodeDoubleElement(desc, 8);
                        seen0 |= 256;
                    }
                    case 9 -> {
                        ballRadius = input.decodeDoubleElement(desc, 9);
                        seen0 |= 512;
                    }
                    case 10 -> {
                        pointsToWin = input.decodeIntElement(desc, 10);
                        seen0 |= 1024;
                    }
                    case 11 -> {
                        paddleSize = input.decodeDoubleElement(desc, 11);
                        seen0 |= 2048;
                    }
                    case 12 -> {
                        paddleThickness = input.decodeDoubleElement(desc, 12);
                        seen0 |= 4096;
                    }
                    case 13 -> {
                        paddleSpeed = input.decodeDoubleElement(desc, 13);
                        seen0 |= 8192;
                    }
                    case 14 -> {
                        cpuPaddleSpeed = input.decodeDoubleElement(desc, 14);
                        seen0 |= 16384;
                    }
                    case 15 -> {
                        difficulty = input.decodeIntElement(desc, 15);
                        seen0 |= 32768;
                    }
                    case 16 -> {
                        itemsEnabled = input.decodeBooleanElement(desc, 16);
                        seen0 |= 65536;
                    }
                    case 17 -> {
                        itemInterval = input.decodeDoubleElement(desc, 17);
                        seen0 |= 131072;
                    }
                    case 18 -> {
                        itemRadius = input.decodeDoubleElement(desc, 18);
                        seen0 |= 262144;
                    }
                    case 19 -> {
                        effectDuration = input.decodeDoubleElement(desc, 19);
                        seen0 |= 524288;
                    }
                    case 20 -> {
                        widePaddleFactor = input.decodeDoubleElement(desc, 20);
                        seen0 |= 1048576;
                    }
                    case 21 -> {
                        obstaclesEnabled = input.decodeBooleanElement(desc, 21);
                        seen0 |= 2097152;
                    }
                    case 22 -> {
                        obstacleInterval = input.decodeDoubleElement(desc, 22);
                        seen0 |= 4194304;
                    }
                    case 23 -> {
                        obstacleWidth = input.decodeDoubleElement(desc, 23);
                        seen0 |= 8388608;
                    }
                    case 24 -> {
                        // The value read so far is passed as the previous value; it is null unless
                        // the element already appeared.
                        allowedItems = (List) input.decodeSerializableElement(desc, 24,
                                (KSerializer) lazySerializers[24].getValue(), allowedItems);
                        seen0 |= 16777216;
                    }
                    case 25 -> {
                        motionForceEnabled = input.decodeBooleanElement(desc, 25);
                        seen0 |= 33554432;
                    }
                    case 26 -> {
                        forceScale = input.decodeDoubleElement(desc, 26);
                        seen0 |= 67108864;
                    }
                    case 27 -> {
                        maxBalls = input.decodeIntElement(desc, 27);
                        seen0 |= 134217728;
                    }
                    case 28 -> {
                        splitCount = input.decodeIntElement(desc, 28);
                        seen0 |= 268435456;
                    }
                    case 29 -> {
                        ballLossMode = (MultiBallScoring) input.decodeSerializableElement(desc, 29,
                                (KSerializer) lazySerializers[29].getValue(), ballLossMode);
                        seen0 |= 536870912;
                    }
                    case 30 -> {
                        mode = (GameMode) input.decodeSerializableElement(desc, 30,
                                (KSerializer) lazySerializers[30].getValue(), mode);
                        seen0 |= 1073741824;
                    }
                    case 31 -> {
                        endlessMode = input.decodeBooleanElement(desc, 31);
                        // Bit 31 is the sign bit, so seen0 turns negative once endlessMode has
                        // been read.
                        seen0 |= Integer.MIN_VALUE;
                    }
                    case 32 -> {
                        opponentControl = (ControlMode) input.decodeSerializableElement(desc, 32,
                                (KSerializer) lazySerializers[32].getValue(), opponentControl);
                        // From element 32 on, bits go into seen1, at bit i - 32.
                        seen1 |= 1;
                    }
                    case 33 -> {
                        defense = (DefenseConfig) input.decodeSerializableElement(desc, 33,
                                DefenseConfig.$serializer.INSTANCE, defense);
                        seen1 |= 2;
                    }
                    case 34 -> {
                        // A nullable decode, so an explicit null is accepted. It still sets bit 2,
                        // and the field ends null just as when the element is absent.
                        mapDesign = (MapDesign) input.decodeNullableSerializableElement(desc, 34,
                                MapDesign.$serializer.INSTANCE, mapDesign);
                        seen1 |= 4;
                    }
                    case 35 -> {
                        obstacleHeight = input.decodeDoubleElement(desc, 35);
                        seen1 |= 8;
                    }
                    case 36 -> {
                        serveDelay = input.decodeDoubleElement(desc, 36);
                        seen1 |= 16;
                    }
                    case 37 -> {
                        serveAngle = input.decodeDoubleElement(desc, 37);
                        seen1 |= 32;
                    }
                    case 38 -> {
                        reactionDelay = input.decodeDoubleElement(desc, 38);
                        seen1 |= 64;
                    }
                    case 39 -> {
                        cpuAimWobble = input.decodeDoubleElement(desc, 39);
                        seen1 |= 128;
                    }
                    case 40 -> {
                        winMargin = input.decodeIntElement(desc, 40);
                        seen1 |= 256;
                    }
                    case 41 -> {
                        sandbox = input.decodeBooleanElement(desc, 41);
                        seen1 |= 512;
                    }
                    case 42 -> {
                        mapVariant = input.decodeIntElement(desc, 42);
                        seen1 |= 1024;
                    }
                    case 43 -> {
                        maxItems = input.decodeIntElement(desc, 43);
                        seen1 |= 2048;
                    }
                    case 44 -> {
                        maxObstacles = input.decodeIntElement(desc, 44);
                        seen1 |= 4096;
                    }
                    case 45 -> {
                        splitSpread = input.decodeDoubleElement(desc, 45);
                        seen1 |= 8192;
                    }
                    case 46 -> {
                        splitSpeedVariance = input.decodeDoubleElement(desc, 46);
                        seen1 |= 16384;
                    }
                    case 47 -> {
                        forceMin = input.decodeDoubleElement(desc, 47);
                        seen1 |= 32768;
                    }
                    case 48 -> {
                        forceMax = input.decodeDoubleElement(desc, 48);
                        seen1 |= 65536;
                    }
                    case 49 -> {
                        humanPaddleX = input.decodeDoubleElement(desc, 49);
                        seen1 |= 131072;
                    }
                    case 50 -> {
                        aiPaddleX = input.decodeDoubleElement(desc, 50);
                        seen1 |= 262144;
                    }
                    case 51 -> {
                        shrinkFactor = input.decodeDoubleElement(desc, 51);
                        seen1 |= 524288;
                    }
                    case 52 -> {
                        fastPaddleFactor = input.decodeDoubleElement(desc, 52);
                        seen1 |= 1048576;
                    }
                    case 53 -> {
                        slowFactor = input.decodeDoubleElement(desc, 53);
                        seen1 |= 2097152;
                    }
                    // Any index other than -1 and 0 to 53 ends decoding with UnknownFieldException
                    // carrying that index, and no config is built.
                    default -> throw new UnknownFieldException(index);
                }
            }
            // Reached only after the loop sees -1; an exception from an element skips it.
            input.endStructure(desc);
            // The masks go first, and the mask constructor then picks the decoded value or the
            // default for each element.
            return new PongConfig(seen0, seen1, version, tickRate, fieldWidth, timeScale, serveSpeed,
                    hitSpeedMultiplier, speedIncreasePerHit, maxBallSpeed, maxBounceAngle, ballRadius,
                    pointsToWin, paddleSize, paddleThickness, paddleSpeed, cpuPaddleSpeed, difficulty,
                    itemsEnabled, itemInterval, itemRadius, effectDuration, widePaddleFactor,
                    obstaclesEnabled, obstacleInterval, obstacleWidth, allowedItems, motionForceEnabled,
                    forceScale, maxBalls, splitCount, ballLossMode, mode, endlessMode, opponentControl,
                    defense, mapDesign, obstacleHeight, serveDelay, serveAngle, reactionDelay, cpuAimWobble,
                    winMargin, sandbox, mapVariant, maxItems, maxObstacles, splitSpread, splitSpeedVariance,
                    forceMin, forceMax, humanPaddleX, aiPaddleX, shrinkFactor, fastPaddleFactor, slowFactor);
        }

        public final void serialize(Encoder encoder, PongConfig value) {
            // An element is written when shouldEncodeElementDefault says the format wants
            // defaults, or when the value differs from the default the mask constructor uses.
            // Otherwise it is omitted, and decoding restores that default. Example: with defaults
            // not encoded, tickRate = 120 and every other element equal to its default, element 1
            // is the only one written.
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            // These default literals must track the mask constructor; if one drifts, an omitted
            // element would decode to a different value than was encoded.
            if (output.shouldEncodeElementDefault(desc, 0) || value.version != 1) {
                output.encodeIntElement(desc, 0, value.version);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.tickRate != 60) {
                output.encodeIntElement(desc, 1, value.tickRate);
            }
            // Double.compare treats NaN as unequal to the default, so a NaN is written rather than
            // being replaced by the default on reading.
            if (output.shouldEncodeElementDefault(desc, 2)
                    || Double.compare(value.fieldWidth, 1.7777777777777777) != 0) {
                output.encodeDoubleElement(desc, 2, value.fieldWidth);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || Double.compare(value.timeScale, 1.0) != 0) {
                output.encodeDoubleElement(desc, 3, value.timeScale);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || Double.compare(value.serveSpeed, 0.7) != 0) {
                output.encodeDoubleElement(desc, 4, value.serveSpeed);
            }
            if (output.shouldEncodeElementDefault(desc, 5)
                    || Double.compare(value.hitSpeedMultiplier, 1.05) != 0) {
                output.encodeDoubleElement(desc, 5, value.hitSpeedMultiplier);
            }
            if (output.shouldEncodeElementDefault(desc, 6)
                    || Double.compare(value.speedIncreasePerHit, 0.02) != 0) {
                output.encodeDoubleElement(desc, 6, value.speedIncreasePerHit);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || Double.compare(value.maxBallSpeed, 2.5) != 0) {
                output.encodeDoubleElement(desc, 7, value.maxBallSpeed);
            }
            if (output.shouldEncodeElementDefault(desc, 8)
                    || Double.compare(value.maxBounceAngle, 60.0) != 0) {
                output.encodeDoubleElement(desc, 8, value.maxBounceAngle);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || Double.compare(value.ballRadius, 0.015) != 0) {
                output.encodeDoubleElement(desc, 9, value.ballRadius);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.pointsToWin != 11) {
                output.encodeIntElement(desc, 10, value.pointsToWin);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || Double.compare(value.paddleSize, 0.2) != 0) {
                output.encodeDoubleElement(desc, 11, value.paddleSize);
            }
            if (output.shouldEncodeElementDefault(desc, 12)
                    || Double.compare(value.paddleThickness, 0.02) != 0) {
                output.encodeDoubleElement(desc, 12, value.paddleThickness);
            }
            if (output.shouldEncodeElementDefault(desc, 13) || Double.compare(value.paddleSpeed, 2.5) != 0) {
                output.encodeDoubleElement(desc, 13, value.paddleSpeed);
            }
            if (output.shouldEncodeElementDefault(desc, 14)
                    || Double.compare(value.cpuPaddleSpeed, 1.0) != 0) {
                output.encodeDoubleElement(desc, 14, value.cpuPaddleSpeed);
            }
            if (output.shouldEncodeElementDefault(desc, 15) || value.difficulty != 5) {
                output.encodeIntElement(desc, 15, value.difficulty);
            }
            // Every boolean default is false, so the value itself serves as the
            // differs-from-default test: it is written only when true or when defaults are
            // requested.
            if (output.shouldEncodeElementDefault(desc, 16) || value.itemsEnabled) {
                output.encodeBooleanElement(desc, 16, value.itemsEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 17)
                    || Double.compare(value.itemInterval, 8.0) != 0) {
                output.encodeDoubleElement(desc, 17, value.itemInterval);
            }
            if (output.shouldEncodeElementDefault(desc, 18) || Double.compare(value.itemRadius, 0.04) != 0) {
                output.encodeDoubleElement(desc, 18, value.itemRadius);
            }
            if (output.shouldEncodeElementDefault(desc, 19)
                    || Double.compare(value.effectDuration, 10.0) != 0) {
                output.encodeDoubleElement(desc, 19, value.effectDuration);
            }
            if (output.shouldEncodeElementDefault(desc, 20)
                    || Double.compare(value.widePaddleFactor, 1.5) != 0) {
                output.encodeDoubleElement(desc, 20, value.widePaddleFactor);
            }
            if (output.shouldEncodeElementDefault(desc, 21) || value.obstaclesEnabled) {
                output.encodeBooleanElement(desc, 21, value.obstaclesEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 22)
                    || Double.compare(value.obstacleInterval, 10.0) != 0) {
                output.encodeDoubleElement(desc, 22, value.obstacleInterval);
            }
            if (output.shouldEncodeElementDefault(desc, 23)
                    || Double.compare(value.obstacleWidth, 0.03) != 0) {
                output.encodeDoubleElement(desc, 23, value.obstacleWidth);
            }
            // The list is compared with an empty list through List.equals, so any empty list,
            // whatever its implementation, is omitted.
            if (output.shouldEncodeElementDefault(desc, 24)
                    || !Intrinsics.areEqual(value.allowedItems, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(desc, 24, (KSerializer) lazySerializers[24].getValue(),
                        value.allowedItems);
            }
            if (output.shouldEncodeElementDefault(desc, 25) || value.motionForceEnabled) {
                output.encodeBooleanElement(desc, 25, value.motionForceEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 26) || Double.compare(value.forceScale, 1.5) != 0) {
                output.encodeDoubleElement(desc, 26, value.forceScale);
            }
            if (output.shouldEncodeElementDefault(desc, 27) || value.maxBalls != 4) {
                output.encodeIntElement(desc, 27, value.maxBalls);
            }
            if (output.shouldEncodeElementDefault(desc, 28) || value.splitCount != 3) {
                output.encodeIntElement(desc, 28, value.splitCount);
            }
            // Enum elements compare by reference against their default constant.
            if (output.shouldEncodeElementDefault(desc, 29)
                    || value.ballLossMode != MultiBallScoring.EVERY_BALL) {
                output.encodeSerializableElement(desc, 29, (KSerializer) lazySerializers[29].getValue(),
                        value.ballLossMode);
            }
            if (output.shouldEncodeElementDefault(desc, 30) || value.mode != GameMode.CLASSIC) {
                output.encodeSerializableElement(desc, 30, (KSerializer) lazySerializers[30].getValue(),
                        value.mode);
            }
            if (output.shouldEncodeElementDefault(desc, 31) || value.endlessMode) {
                output.encodeBooleanElement(desc, 31, value.endlessMode);
            }
            if (output.shouldEncodeElementDefault(desc, 32) || value.opponentControl != ControlMode.AI) {
                output.encodeSerializableElement(desc, 32, (KSerializer) lazySerializers[32].getValue(),
                        value.opponentControl);
            }
            // A fresh default DefenseConfig is built on every call and compared through
            // DefenseConfig.equals.
            if (output.shouldEncodeElementDefault(desc, 33)
                    || !Intrinsics.areEqual(value.defense, new DefenseConfig(0, 0, 0.0, 0.0, 0.0, 0.0, 0x1E3))) {
                output.encodeSerializableElement(desc, 33, DefenseConfig.$serializer.INSTANCE, value.defense);
            }
            // Written only when non-null or when defaults are requested, and through the nullable
            // encoder so that a null can be written in the latter case.
            if (output.shouldEncodeElementDefault(desc, 34) || value.mapDesign != null) {
                output.encodeNullableSerializableElement(desc, 34, MapDesign.$serializer.INSTANCE, value.mapDesign);
            }
            if (output.shouldEncodeElementDefault(desc, 35)
                    || Double.compare(value.obstacleHeight, 0.1) != 0) {
                output.encodeDoubleElement(desc, 35, value.obstacleHeight);
            }
            if (output.shouldEncodeElementDefault(desc, 36) || Double.compare(value.serveDelay, 1.0) != 0) {
                output.encodeDoubleElement(desc, 36, value.serveDelay);
            }
            if (output.shouldEncodeElementDefault(desc, 37) || Double.compare(value.serveAngle, 30.0) != 0) {
                output.encodeDoubleElement(desc, 37, value.serveAngle);
            }
            if (output.shouldEncodeElementDefault(desc, 38)
                    || Double.compare(value.reactionDelay, 0.1) != 0) {
                output.encodeDoubleElement(desc, 38, value.reactionDelay);
            }
            if (output.shouldEncodeElementDefault(desc, 39)
                    || Double.compare(value.cpuAimWobble, 0.05) != 0) {
                output.encodeDoubleElement(desc, 39, value.cpuAimWobble);
            }
            if (output.shouldEncodeElementDefault(desc, 40) || value.winMargin != 2) {
                output.encodeIntElement(desc, 40, value.winMargin);
            }
            if (output.shouldEncodeElementDefault(desc, 41) || value.sandbox) {
                output.encodeBooleanElement(desc, 41, value.sandbox);
            }
            if (output.shouldEncodeElementDefault(desc, 42) || value.mapVariant != 0) {
                output.encodeIntElement(desc, 42, value.mapVariant);
            }
            if (output.shouldEncodeElementDefault(desc, 43) || value.maxItems != 3) {
                output.encodeIntElement(desc, 43, value.maxItems);
            }
            if (output.shouldEncodeElementDefault(desc, 44) || value.maxObstacles != 4) {
                output.encodeIntElement(desc, 44, value.maxObstacles);
            }
            if (output.shouldEncodeElementDefault(desc, 45) || Double.compare(value.splitSpread, 20.0) != 0) {
                output.encodeDoubleElement(desc, 45, value.splitSpread);
            }
            if (output.shouldEncodeElementDefault(desc, 46)
                    || Double.compare(value.splitSpeedVariance, 0.2) != 0) {
                output.encodeDoubleElement(desc, 46, value.splitSpeedVariance);
            }
            if (output.shouldEncodeElementDefault(desc, 47) || Double.compare(value.forceMin, 0.3) != 0) {
                output.encodeDoubleElement(desc, 47, value.forceMin);
            }
            if (output.shouldEncodeElementDefault(desc, 48) || Double.compare(value.forceMax, 1.5) != 0) {
                output.encodeDoubleElement(desc, 48, value.forceMax);
            }
            if (output.shouldEncodeElementDefault(desc, 49)
                    || Double.compare(value.humanPaddleX, 0.95) != 0) {
                output.encodeDoubleElement(desc, 49, value.humanPaddleX);
            }
            if (output.shouldEncodeElementDefault(desc, 50) || Double.compare(value.aiPaddleX, 0.05) != 0) {
                output.encodeDoubleElement(desc, 50, value.aiPaddleX);
            }
            if (output.shouldEncodeElementDefault(desc, 51) || Double.compare(value.shrinkFactor, 0.6) != 0) {
                output.encodeDoubleElement(desc, 51, value.shrinkFactor);
            }
            if (output.shouldEncodeElementDefault(desc, 52)
                    || Double.compare(value.fastPaddleFactor, 1.5) != 0) {
                output.encodeDoubleElement(desc, 52, value.fastPaddleFactor);
            }
            if (output.shouldEncodeElementDefault(desc, 53) || Double.compare(value.slowFactor, 0.6) != 0) {
                output.encodeDoubleElement(desc, 53, value.slowFactor);
            }
            // Closes the structure that beginStructure opened, after every element decision.
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped serializer interface; a value that is not a PongConfig throws
            // ClassCastException here.
            serialize(encoder, (PongConfig) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance, the one that holds deserialize and serialize.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
