/*
 * Builds the polymorphic serializer for the NetMessage family: a kotlinx SealedClassSerializer
 * whose serial name is com.torledex.bridge.net.NetMessage and whose ten subclasses each map to
 * their own $serializer. The library tells subclasses apart by each descriptor's serial name, such
 * as hello or ping, so those names must stay distinct.
 */
package com.torledex.bridge.net;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import unnamed.NetMessage;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

public final class NetMessage$Companion {
    public static final NetMessage$Companion INSTANCE = new NetMessage$Companion();

    /**
     * Each call creates a new SealedClassSerializer. The class array and the serializer array are
     * matched by position, Bye with Bye.$serializer through Welcome with Welcome.$serializer, so a
     * new subtype goes into both arrays at the same index.
     */
    public final KSerializer serializer() {
        return new SealedClassSerializer("com.torledex.bridge.net.NetMessage", Reflection.getOrCreateKotlinClass(NetMessage.class), new KClass[]{
           Reflection.getOrCreateKotlinClass(Bye.class), Reflection.getOrCreateKotlinClass(Control.class), Reflection.getOrCreateKotlinClass(Frame.class), Reflection.getOrCreateKotlinClass(Hello.class), Reflection.getOrCreateKotlinClass(Info.class), Reflection.getOrCreateKotlinClass(PaddleInput.class), Reflection.getOrCreateKotlinClass(Ping.class), Reflection.getOrCreateKotlinClass(PongReply.class), Reflection.getOrCreateKotlinClass(Reject.class), Reflection.getOrCreateKotlinClass(Welcome.class)
        }, new KSerializer[]{
           Bye.$serializer.INSTANCE, Control.$serializer.INSTANCE, Frame.$serializer.INSTANCE, Hello.$serializer.INSTANCE, Info.$serializer.INSTANCE, PaddleInput.$serializer.INSTANCE, Ping.$serializer.INSTANCE, PongReply.$serializer.INSTANCE, Reject.$serializer.INSTANCE, Welcome.$serializer.INSTANCE
         }, new Annotation[0]);
    }
}
