/*
 * Builds the polymorphic kotlinx.serialization serializer for UserAction. It pairs each listed
 * subtype class with the serializer that encodes it, so that encoded actions carry their subtype's
 * serial name and decode back to the right class.
 */
package com.torledex.model.input;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;
import unnamed.UserAction;

public final class UserAction$Companion {
   /**
    * The single shared instance; serializer() keeps no state, so each call builds a new
    * SealedClassSerializer.
    */
   public static final UserAction$Companion instance = new UserAction$Companion();

   // Polymorphic serializer over every UserAction subtype.
   public final KSerializer serializer() {
      // The class array and the serializer array are matched by position, so a new subtype needs
      // entries at the same index in both. Singleton actions use ObjectSerializer with their
      // serial names, while GameCommandInput, Marker, RemotePaddle and TouchTarget use their own
      // nested serializers.
      return new SealedClassSerializer("com.torledex.model.input.UserAction", Reflection.getOrCreateKotlinClass(UserAction.class), new KClass[]{Reflection.getOrCreateKotlinClass(CancelCalibration.class), Reflection.getOrCreateKotlinClass(ConfirmCenter.class), Reflection.getOrCreateKotlinClass(GameCommandInput.class), Reflection.getOrCreateKotlinClass(Marker.class), Reflection.getOrCreateKotlinClass(Recenter.class), Reflection.getOrCreateKotlinClass(RemotePaddle.class), Reflection.getOrCreateKotlinClass(RequestRecalibrate.class), Reflection.getOrCreateKotlinClass(ResumeAfterRecovery.class), Reflection.getOrCreateKotlinClass(SetBack.class), Reflection.getOrCreateKotlinClass(SetForward.class), Reflection.getOrCreateKotlinClass(TouchTarget.class)}, new KSerializer[]{new ObjectSerializer("cancelCalibration", CancelCalibration.INSTANCE, new Annotation[0]), new ObjectSerializer("confirmCenter", ConfirmCenter.INSTANCE, new Annotation[0]), GameCommandInput.$serializer.INSTANCE, Marker.$serializer.INSTANCE, new ObjectSerializer("recenter", Recenter.INSTANCE, new Annotation[0]), RemotePaddle.$serializer.INSTANCE, new ObjectSerializer("requestRecalibrate", RequestRecalibrate.INSTANCE, new Annotation[0]), new ObjectSerializer("resumeAfterRecovery", ResumeAfterRecovery.INSTANCE, new Annotation[0]), new ObjectSerializer("setBack", SetBack.INSTANCE, new Annotation[0]), new ObjectSerializer("setForward", SetForward.INSTANCE, new Annotation[0]), TouchTarget.$serializer.INSTANCE}, new Annotation[0]);
   }
}
