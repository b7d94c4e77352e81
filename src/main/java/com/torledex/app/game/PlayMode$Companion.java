/*
 * Returns PlayMode's serializer from its shared lazy value, which is built on first access.
 */
package com.torledex.app.game;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import com.torledex.app.game.PlayMode;

public final class PlayMode$Companion {

    public final KSerializer serializer() {
        Lazy lazy = PlayMode.serializerLazy;
        return (KSerializer) lazy.getValue();
    }
}
