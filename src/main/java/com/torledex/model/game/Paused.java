/*
 * Provides the single Paused instance, a stateless GameEventConstants implementation. Any two
 * Paused objects are equal, hash to one fixed constant and print as "Paused".
 */
package com.torledex.model.game;

import unnamed.DefaultProvider;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.GameEventConstants;
import kotlin.LazyThreadSafetyMode;

public final class Paused implements GameEventConstants {
    public static final Paused INSTANCE = new Paused();
    // Serializer is created on first use.
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(29));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Paused;
    }

    @Override
    public final int hashCode() {
        return -180129902;
    }

    public final KSerializer serializer() {
        // The serializer is built from the DefaultProvider on the first call. PUBLICATION mode
        // lets concurrent first calls each run it, but all of them return the first value stored.
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Paused";
    }
}
