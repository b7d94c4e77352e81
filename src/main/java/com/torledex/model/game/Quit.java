/*
 * Stateless command with one shared instance. Every Quit compares equal, so one fixed hash and
 * fixed text serve for all of them.
 */
package com.torledex.model.game;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.SerializerSelector;
import unnamed.GameCommands;
import kotlin.LazyThreadSafetyMode;

public final class Quit implements GameCommands {
    public static final Quit INSTANCE = new Quit();
    /**
     * The serializer is built on the first serializer() call. Under PUBLICATION mode, concurrent
     * first calls may each build one, but a single result is kept.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Quit;
    }

    @Override
    public final int hashCode() {
        return -996785741;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Quit";
    }
}
