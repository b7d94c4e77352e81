/*
 * Returns DefenseDifficulty's serializer from its shared lazy value, which is created on the first
 * call.
 */
package com.torledex.app.game;

import kotlinx.serialization.KSerializer;

import com.torledex.app.game.DefenseDifficulty;
import kotlin.Lazy;

public final class DefenseDifficulty$Companion {

    public final KSerializer serializer() {
        Lazy lazy = DefenseDifficulty.serializerLazy;
        return (KSerializer) lazy.getValue();
    }
}
