/*
 * Exposes, through one shared INSTANCE, a serializer that turns every game command subtype into
 * its serialized form and back. serializer() builds a kotlinx SealedClassSerializer from two
 * parallel arrays: the subtype classes, and the serializer for each subtype in the same position.
 * Singleton commands get an ObjectSerializer with a fixed serial name. Commands that carry data
 * reuse the $serializer.INSTANCE of their own class.
 */
package com.torledex.model.game;

import unnamed.GameCommands;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Holds the single INSTANCE that callers use to reach the polymorphic GameCommand serializer.
 */
public final class GameCommand$Companion {
    /**
     * The only instance; the private constructor below blocks any other from being made.
     */
    public static final GameCommand$Companion INSTANCE = new GameCommand$Companion();

    private GameCommand$Companion() {
    }

    // Sealed serializer over every command subtype; singleton commands are serialized by fixed
    // names. Entry i of the class array and of the serializer array describe the same subtype.
    public final KSerializer serializer() {
        // Each call builds a new SealedClassSerializer, so a caller that serializes often can keep
        // the result. The first argument is the serial name the polymorphic type is recorded
        // under. To add a command, put its class and its serializer at the same index, so both
        // arrays keep the same length and order. There are fourteen subtypes: five singleton
        // objects with explicit names such as clearField or tdNextWave, and nine data-carrying
        // classes.
        return new SealedClassSerializer("com.torledex.model.game.GameCommand",
                Reflection.getOrCreateKotlinClass(GameCommands.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(ClearField.class),
                        Reflection.getOrCreateKotlinClass(DefenseNextWave.class),
                        Reflection.getOrCreateKotlinClass(DefensePlace.class),
                        Reflection.getOrCreateKotlinClass(DefenseSell.class),
                        Reflection.getOrCreateKotlinClass(DefenseUpgrade.class),
                        Reflection.getOrCreateKotlinClass(Pause.class),
                        Reflection.getOrCreateKotlinClass(PlaceItem.class),
                        Reflection.getOrCreateKotlinClass(PlaceObstacle.class),
                        Reflection.getOrCreateKotlinClass(PlaceTower.class),
                        Reflection.getOrCreateKotlinClass(Quit.class),
                        Reflection.getOrCreateKotlinClass(Restart.class),
                        Reflection.getOrCreateKotlinClass(Resume.class),
                        Reflection.getOrCreateKotlinClass(SetDifficulty.class),
                        Reflection.getOrCreateKotlinClass(Start.class)},
                new KSerializer[]{
                        new ObjectSerializer("clearField", ClearField.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("tdNextWave", DefenseNextWave.INSTANCE, new Annotation[0]),
                        DefensePlace.$serializer.INSTANCE,
                        DefenseSell.$serializer.INSTANCE,
                        DefenseUpgrade.$serializer.INSTANCE,
                        new ObjectSerializer("pause", Pause.INSTANCE, new Annotation[0]),
                        PlaceItem.$serializer.INSTANCE,
                        PlaceObstacle.$serializer.INSTANCE,
                        PlaceTower.$serializer.INSTANCE,
                        new ObjectSerializer("quit", Quit.INSTANCE, new Annotation[0]),
                        Restart.$serializer.INSTANCE,
                        new ObjectSerializer("resume", Resume.INSTANCE, new Annotation[0]),
                        SetDifficulty.$serializer.INSTANCE,
                        Start.$serializer.INSTANCE},
                new Annotation[0]);
    }
}
