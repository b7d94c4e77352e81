/*
 * Stateless command with one shared instance. Since every Resume equals every other, a fixed hash
 * and fixed text are used for all.
 */
package com.torledex.model.game;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.SerializerSelector;
import unnamed.GameCommands;
import kotlin.LazyThreadSafetyMode;

public final class Resume implements GameCommands {
    public static final Resume INSTANCE = new Resume();
    /**
     * The serializer is created on first use. PUBLICATION mode lets racing threads each compute
     * it, but they all end up seeing one stored value.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(27));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Resume;
    }

    @Override
    public final int hashCode() {
        return -119234927;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Resume";
    }
}
