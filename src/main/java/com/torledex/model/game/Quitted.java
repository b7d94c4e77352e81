/*
 * Stateless event with one shared instance. Any two Quitted objects compare equal, so a constant
 * hash and constant text fit every one.
 */
package com.torledex.model.game;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.SerializerSelector;
import unnamed.GameEventConstants;
import kotlin.LazyThreadSafetyMode;

public final class Quitted implements GameEventConstants {
    public static final Quitted INSTANCE = new Quitted();
    /**
     * Nothing is built until serializer() first runs. PUBLICATION mode may compute the value more
     * than once when threads race, yet it keeps only one.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(20));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Quitted;
    }

    @Override
    public final int hashCode() {
        return 159989120;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Quitted";
    }
}
