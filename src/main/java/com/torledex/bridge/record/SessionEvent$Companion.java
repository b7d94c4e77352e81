/*
 * Builds a polymorphic serializer for EventPayload that covers four concrete record types, each
 * encoded with its own generated serializer and told apart by that serializer's serial name.
 */
package com.torledex.bridge.record;

import unnamed.EventPayload;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

public final class SessionEvent$Companion {

    public final KSerializer serializer() {
        // The class array and the serializer array are paired by position, so a new record type
        // must go into the same slot of both. A new serializer is built on each call.
        final SealedClassSerializer unwrapped = new SealedClassSerializer("com.torledex.bridge.record.SessionEvent", Reflection.getOrCreateKotlinClass(EventPayload.class), new KClass[] {Reflection.getOrCreateKotlinClass(GameEventRecord.class), Reflection.getOrCreateKotlinClass(GapEventRecord.class), Reflection.getOrCreateKotlinClass(NoteEventRecord.class), Reflection.getOrCreateKotlinClass(ReferenceEventRecord.class)}, new KSerializer[] {GameEventRecord.$serializer.INSTANCE, GapEventRecord.$serializer.INSTANCE, NoteEventRecord.$serializer.INSTANCE, ReferenceEventRecord.$serializer.INSTANCE}, new Annotation[0]);
        return unwrapped;
    }

    public static final SessionEvent$Companion instance = new SessionEvent$Companion();

}
