/*
 * Marks the app moving to the background as a stateless singleton payload, so every instance is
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
 * The app went to the background.
 */
public final class AppBackground implements InputPayload {
    public static final AppBackground INSTANCE = new AppBackground();
    /**
     * The serializer comes from a FactorySupplier on first use. PUBLICATION mode lets concurrent
     * callers race, but the first result is kept.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(16));

    private AppBackground() {
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "AppBackground";
    }

    @Override
    public final int hashCode() {
        return 947217935;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AppBackground;
    }
}
