/*
 * Builds the kotlinx.serialization serializer that encodes and decodes game events
 * polymorphically, using the serial name com.torledex.model.game.GameEvent and GameEventConstants
 * as the base class. Callers reach it through the static INSTANCE and call serializer(). The
 * companion keeps no fields, so its calls need no set order and share no state.
 */
package com.torledex.model.game;

import unnamed.GameEventConstants;

import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Holds the single INSTANCE that callers use to reach the polymorphic GameEventConstants serializer.
 */
public final class GameEvent$Companion {
    /**
     * Created once when the class initializes. The class has no fields, so every caller shares the
     * same instance and no call carries state over to the next.
     */
    public static final GameEvent$Companion INSTANCE = new GameEvent$Companion();

    // Sealed serializer over every event subtype; singleton events are serialized by fixed names.
    public final KSerializer serializer() {
        // Each call builds a new SealedClassSerializer. The subclass array and the serializer
        // array are matched by position, so adding or moving an event means editing both arrays at
        // the same index. Both arrays hold 33 entries, and the library rejects arrays of different
        // lengths. For example, Paused is the 21st subclass and pairs with the 21st serializer, an
        // ObjectSerializer named paused. Quitted, at position 25, is written as quit rather than
        // its class name. Decoding matches incoming data against each subclass serializer's serial
        // name, so two entries with the same name make construction fail.
        return new SealedClassSerializer("com.torledex.model.game.GameEvent", Reflection.getOrCreateKotlinClass(GameEventConstants.class), new KClass[]{Reflection.getOrCreateKotlinClass(BallDestroyed.class), Reflection.getOrCreateKotlinClass(BallLost.class), Reflection.getOrCreateKotlinClass(DefenseBaseHit.class), Reflection.getOrCreateKotlinClass(DefenseEnemyKilled.class), Reflection.getOrCreateKotlinClass(DefenseGuardBlock.class), Reflection.getOrCreateKotlinClass(DefenseOver.class), Reflection.getOrCreateKotlinClass(DefenseRejected.class), Reflection.getOrCreateKotlinClass(DefenseShot.class), Reflection.getOrCreateKotlinClass(DefenseTowerPlaced.class), Reflection.getOrCreateKotlinClass(DefenseTowerSold.class), Reflection.getOrCreateKotlinClass(DefenseTowerUpgraded.class), Reflection.getOrCreateKotlinClass(DefenseTrapSpent.class), Reflection.getOrCreateKotlinClass(DefenseTrapTriggered.class), Reflection.getOrCreateKotlinClass(DefenseWaveCleared.class), Reflection.getOrCreateKotlinClass(DefenseWaveStarted.class), Reflection.getOrCreateKotlinClass(EffectExpired.class), Reflection.getOrCreateKotlinClass(GameOver.class), Reflection.getOrCreateKotlinClass(Hit.class), Reflection.getOrCreateKotlinClass(LifeLost.class), Reflection.getOrCreateKotlinClass(ObstacleSplit.class), Reflection.getOrCreateKotlinClass(Paused.class), Reflection.getOrCreateKotlinClass(PlacementRejected.class), Reflection.getOrCreateKotlinClass(Point.class), Reflection.getOrCreateKotlinClass(PowerUpCollected.class), Reflection.getOrCreateKotlinClass(Quitted.class), Reflection.getOrCreateKotlinClass(Restarted.class), Reflection.getOrCreateKotlinClass(Resumed.class), Reflection.getOrCreateKotlinClass(Serve.class), Reflection.getOrCreateKotlinClass(Spawned.class), Reflection.getOrCreateKotlinClass(Started.class), Reflection.getOrCreateKotlinClass(TowerPlaced.class), Reflection.getOrCreateKotlinClass(Wall.class), Reflection.getOrCreateKotlinClass(WaveStarted.class)}, new KSerializer[]{BallDestroyed.$serializer.INSTANCE, BallLost.$serializer.INSTANCE, DefenseBaseHit.$serializer.INSTANCE, DefenseEnemyKilled.$serializer.INSTANCE, DefenseGuardBlock.$serializer.INSTANCE, DefenseOver.$serializer.INSTANCE, DefenseRejected.$serializer.INSTANCE, DefenseShot.$serializer.INSTANCE, DefenseTowerPlaced.$serializer.INSTANCE, DefenseTowerSold.$serializer.INSTANCE, DefenseTowerUpgraded.$serializer.INSTANCE, DefenseTrapSpent.$serializer.INSTANCE, DefenseTrapTriggered.$serializer.INSTANCE, DefenseWaveCleared.$serializer.INSTANCE, DefenseWaveStarted.$serializer.INSTANCE, EffectExpired.$serializer.INSTANCE, GameOver.$serializer.INSTANCE, Hit.$serializer.INSTANCE, LifeLost.$serializer.INSTANCE, ObstacleSplit.$serializer.INSTANCE, new ObjectSerializer("paused", Paused.INSTANCE, new Annotation[0]), PlacementRejected.$serializer.INSTANCE, Point.$serializer.INSTANCE, PowerUpCollected.$serializer.INSTANCE, new ObjectSerializer("quit", Quitted.INSTANCE, new Annotation[0]), Restarted.$serializer.INSTANCE, new ObjectSerializer("resumed", Resumed.INSTANCE, new Annotation[0]), Serve.$serializer.INSTANCE, Spawned.$serializer.INSTANCE, Started.$serializer.INSTANCE, TowerPlaced.$serializer.INSTANCE, Wall.$serializer.INSTANCE, WaveStarted.$serializer.INSTANCE}, new Annotation[0]);
    }
}
