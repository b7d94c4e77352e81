/*
 * Supplies the serializer for the sealed GameInputRecord hierarchy, whose three listed subclasses
 * are CommandInputRecord, ConfigInputRecord and TickInputRecord. The SealedClassSerializer picks a
 * subclass serializer from the value's class when encoding, and from the serial name when
 * decoding.
 */
package com.torledex.bridge.record;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import unnamed.GameInputRecord;

public final class GameInputRecord$Companion {
    public static final GameInputRecord$Companion INSTANCE = new GameInputRecord$Companion();

    // Sealed serializer over the game-input records; the two arrays are matched by position.
    public final KSerializer serializer() {
        // A new serializer is built on every call, and no class annotations are attached to it.
        return new SealedClassSerializer("com.torledex.bridge.record.GameInputRecord", Reflection.getOrCreateKotlinClass(GameInputRecord.class), new KClass[]{Reflection.getOrCreateKotlinClass(CommandInputRecord.class), Reflection.getOrCreateKotlinClass(ConfigInputRecord.class), Reflection.getOrCreateKotlinClass(TickInputRecord.class)}, new KSerializer[]{CommandInputRecord.$serializer.INSTANCE, ConfigInputRecord.$serializer.INSTANCE, TickInputRecord.$serializer.INSTANCE}, new Annotation[0]);
    }
}
