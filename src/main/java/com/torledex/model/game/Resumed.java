/*
 * Stateless event with one shared instance. All Resumed objects are equal, so a single constant
 * hash and constant text cover every one.
 */
package com.torledex.model.game;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import unnamed.SerializerSelector;
import unnamed.GameEventConstants;
import kotlin.LazyThreadSafetyMode;

public final class Resumed implements GameEventConstants {
    public static final Resumed INSTANCE = new Resumed();
    /**
     * Built lazily on the first serializer() call. With PUBLICATION mode, concurrent first calls
     * may duplicate the work, but only one value is retained.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(29));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Resumed;
    }

    @Override
    public final int hashCode() {
        return 598684659;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Resumed";
    }
}
