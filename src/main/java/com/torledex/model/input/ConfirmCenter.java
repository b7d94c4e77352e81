/*
 * Singleton user action with no data; every instance compares equal, and it serializes as an
 * object named confirmCenter.
 */
package com.torledex.model.input;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.UserAction;

/**
 * Confirms the computed centre and activates the calibration.
 */
public final class ConfirmCenter implements UserAction {
    public static final ConfirmCenter INSTANCE = new ConfirmCenter();
    /**
     * The ObjectSerializer is built only on first use. PUBLICATION mode allows concurrent callers
     * to build it at the same time, but only the first result is kept and handed to all of them.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("confirmCenter", INSTANCE, new Annotation[0]));

    private ConfirmCenter() {
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "ConfirmCenter";
    }

    @Override
    public final int hashCode() {
        return 575651605;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ConfirmCenter;
    }
}
