/*
 * Marks the app coming to the foreground as a stateless singleton payload, so every instance is
 * equal and shares one fixed hash and name.
 */
package com.torledex.model.input;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

import unnamed.FactorySupplier;
import unnamed.InputPayload;

/**
 * The app came to the foreground.
 */
public final class AppForeground implements InputPayload {
    public static final AppForeground INSTANCE = new AppForeground();
    /**
     * The serializer comes from a FactorySupplier on first use. PUBLICATION mode lets concurrent
     * callers race, but the first result is kept.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(17));

    private AppForeground() {
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "AppForeground";
    }

    @Override
    public final int hashCode() {
        return -31098332;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AppForeground;
    }
}
