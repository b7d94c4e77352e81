/*
 * Singleton user action with no data; every instance compares equal, and it serializes as an
 * object named cancelCalibration.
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
 * Cancels the running calibration step or recenter.
 */
public final class CancelCalibration implements UserAction {
    public static final CancelCalibration INSTANCE = new CancelCalibration();
    /**
     * The ObjectSerializer is built only on first use. PUBLICATION mode allows concurrent callers
     * to build it at the same time, but only the first result is kept and returned to all of them.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("cancelCalibration", INSTANCE, new Annotation[0]));

    private CancelCalibration() {
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "CancelCalibration";
    }

    @Override
    public final int hashCode() {
        return -1702141200;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof CancelCalibration;
    }
}
