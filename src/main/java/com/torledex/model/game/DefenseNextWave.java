/*
 * A command with no data: every DefenseNextWave compares equal to every other, hashes to one fixed
 * value and prints as its class name.
 */
package com.torledex.model.game;

import unnamed.SlotConfig;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import unnamed.GameCommands;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class DefenseNextWave implements GameCommands {

    public static final DefenseNextWave INSTANCE;
    public static final Lazy serializerLazy;

    /**
     * Returns the serializer held in serializerLazy, which is created on first use in PUBLICATION
     * mode.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // Equality is by type alone, so a second instance still matches INSTANCE.
        return this == other || (other instanceof DefenseNextWave);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return -1074811640;
    }

    @Override // java.lang.Object
    public String toString() {
        return "DefenseNextWave";
    }

    static {
        DefenseNextWave defenseNextWave = new DefenseNextWave();
        INSTANCE = defenseNextWave;
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SlotConfig(27));
    }
}
