/*
 * Builds the kotlinx.serialization serializer for the sealed InputPayload hierarchy. serializer()
 * lists each payload type's KClass and, at the same position, the serializer for that type, then
 * combines them into a SealedClassSerializer named after InputPayload. Types with fields
 * contribute their own $serializer, while singleton objects are wrapped in an ObjectSerializer
 * with a literal serial name. Each call builds fresh arrays and a new SealedClassSerializer;
 * nothing is cached here.
 */
package com.torledex.model.input;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import unnamed.InputPayload;
import kotlin.reflect.KClass;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SealedClassSerializer;

public final class InputPayload$Companion {
    /**
     * Shared instance used to reach serializer(). The class keeps no fields, so every caller gets
     * identical results.
     */
    public static final InputPayload$Companion instance = new InputPayload$Companion();

    /**
     * Builds two parallel arrays of 27 entries each: a KClass per concrete payload type and, at
     * the same index, its serializer. Types with fields, such as ImuObservation or
     * GameCommandInput, use their own $serializer. Singleton objects, such as AppBackground or
     * SetForward, get an ObjectSerializer whose serial name is written out literally. Adding a
     * payload type means adding its class and its serializer at matching positions.
     */
    public final KSerializer serializer() {

        // Get the InputPayload interface class
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(InputPayload.class);

        // All sealed subclasses
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(ConfigChange.class),
                Reflection.getOrCreateKotlinClass(ImuObservation.class),
                Reflection.getOrCreateKotlinClass(AcquisitionStarted.class),
                Reflection.getOrCreateKotlinClass(AcquisitionStopped.class),
                Reflection.getOrCreateKotlinClass(AppBackground.class),
                Reflection.getOrCreateKotlinClass(AppForeground.class),
                Reflection.getOrCreateKotlinClass(EpochChanged.class),
                Reflection.getOrCreateKotlinClass(Fault.class),
                Reflection.getOrCreateKotlinClass(OriginCreated.class),
                Reflection.getOrCreateKotlinClass(OriginLost.class),
                Reflection.getOrCreateKotlinClass(PermissionResult.class),
                Reflection.getOrCreateKotlinClass(RemoteLink.class),
                Reflection.getOrCreateKotlinClass(PoseObservation.class),
                Reflection.getOrCreateKotlinClass(TickEvent.class),
                Reflection.getOrCreateKotlinClass(TimebaseReset.class),
                Reflection.getOrCreateKotlinClass(TimeoutEvent.class),
                Reflection.getOrCreateKotlinClass(CancelCalibration.class),
                Reflection.getOrCreateKotlinClass(ConfirmCenter.class),
                Reflection.getOrCreateKotlinClass(GameCommandInput.class),
                Reflection.getOrCreateKotlinClass(Marker.class),
                Reflection.getOrCreateKotlinClass(Recenter.class),
                Reflection.getOrCreateKotlinClass(RemotePaddle.class),
                Reflection.getOrCreateKotlinClass(RequestRecalibrate.class),
                Reflection.getOrCreateKotlinClass(ResumeAfterRecovery.class),
                Reflection.getOrCreateKotlinClass(SetBack.class),
                Reflection.getOrCreateKotlinClass(SetForward.class),
                Reflection.getOrCreateKotlinClass(TouchTarget.class)
        };

        // List the serializers in the SAME ORDER as the subclasses array
        KSerializer<?>[] serializers = {
                ConfigChange.$serializer.INSTANCE,
                ImuObservation.$serializer.INSTANCE,
                AcquisitionStarted.$serializer.INSTANCE,
                AcquisitionStopped.$serializer.INSTANCE,
                new ObjectSerializer("appBackground", AppBackground.INSTANCE, new Annotation[0]),
                new ObjectSerializer("appForeground", AppForeground.INSTANCE, new Annotation[0]),
                EpochChanged.$serializer.INSTANCE,
                Fault.$serializer.INSTANCE,
                OriginCreated.$serializer.INSTANCE,
                OriginLost.$serializer.INSTANCE,
                PermissionResult.$serializer.INSTANCE,
                RemoteLink.$serializer.INSTANCE,
                PoseObservation.$serializer.INSTANCE,
                TickEvent.$serializer.INSTANCE,
                TimebaseReset.$serializer.INSTANCE,
                TimeoutEvent.$serializer.INSTANCE,
                new ObjectSerializer("cancelCalibration", CancelCalibration.INSTANCE, new Annotation[0]),
                new ObjectSerializer("confirmCenter", ConfirmCenter.INSTANCE, new Annotation[0]),
                GameCommandInput.$serializer.INSTANCE,
                Marker.$serializer.INSTANCE,
                new ObjectSerializer("recenter", Recenter.INSTANCE, new Annotation[0]),
                RemotePaddle.$serializer.INSTANCE,
                new ObjectSerializer("requestRecalibrate", RequestRecalibrate.INSTANCE, new Annotation[0]),
                new ObjectSerializer("resumeAfterRecovery", ResumeAfterRecovery.INSTANCE, new Annotation[0]),
                new ObjectSerializer("setBack", SetBack.INSTANCE, new Annotation[0]),
                new ObjectSerializer("setForward", SetForward.INSTANCE, new Annotation[0]),
                TouchTarget.$serializer.INSTANCE
        };

        // SealedClassSerializer pairs the arrays by position and requires them to be the same
        // length. Each subtype is identified by its serializer's serial name, for example "imu"
        // for ImuObservation or "setBack" for SetBack, so these names must stay distinct. A
        // payload type missing from these arrays cannot be encoded or decoded through this
        // serializer.
        return new SealedClassSerializer("com.torledex.model.input.InputPayload",
                kotlinClass, subclasses, serializers, new Annotation[0]);
    }
}
