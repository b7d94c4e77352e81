package com.torledex.model.game;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.GameCommands;

/**
 * Stateless command that removes every placed obstacle, item and tower from the field. All
 * instances are equal, so the hash is a fixed constant.
 */
public final class ClearField implements GameCommands {
    public static final ClearField INSTANCE = new ClearField();
    /**
     * Encodes under the name "clearField" with no fields. PUBLICATION may build it on racing
     * threads, but all callers share one stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer("clearField", INSTANCE, new Annotation[0]));

    private ClearField() {
    }

    /**
     * Any ClearField compares equal, so even a second instance matches the fixed hash below.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ClearField;
    }

    @Override
    public final int hashCode() {
        return 1356214094;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ClearField";
    }
}
