/*
 * Provides the single Pause instance, a stateless GameCommands implementation. Any two Pause
 * objects are equal, hash to one fixed constant and print as "Pause".
 */
package com.torledex.model.game;

import unnamed.DefaultProvider;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.GameCommands;
import kotlin.LazyThreadSafetyMode;

public final class Pause implements GameCommands {
    public static final Pause INSTANCE = new Pause();
    // Serializer is created on first use.
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(28));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Pause;
    }

    @Override
    public final int hashCode() {
        return -837094638;
    }

    public final KSerializer serializer() {
        // The serializer is built from the DefaultProvider on the first call. PUBLICATION mode
        // lets concurrent first calls each run it, but all of them return the first value stored.
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Pause";
    }
}
