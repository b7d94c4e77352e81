/*
 * The four ways to start a game, each with the label shown to players. A lazily built simple enum
 * serializer stores them by constant name, and SessionStore derives file names such as
 * session-host.json from the same name, so renaming a constant changes both.
 */
package com.torledex.app.game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum PlayMode {
    SOLO("Single player"),
    HOST("Host 2 player"),
    JOIN("Join 2 player"),
    DEFENSE("Tower defence");

    public static final PlayMode$Companion Companion = new PlayMode$Companion();
    public static final Lazy<KSerializer<PlayMode>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.torledex.app.game.PlayMode", values()));

    public final String label;

    PlayMode(String label) {
        this.label = label;
    }
}
