/*
 * The three difficulty levels for tower defence, each with a display label and a one-line
 * description. A simple enum serializer is built lazily on first use, and PUBLICATION mode lets
 * racing threads each build one while only one is kept. ALL exposes the constants as Kotlin
 * EnumEntries in declaration order.
 */
package com.torledex.app.game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum DefenseDifficulty {
    EASY("Easy", "Tougher base, weaker and slower enemies, more credits."),
    NORMAL("Normal", "The standard balance."),
    HARD("Hard", "Weaker base, tougher and faster enemies, fewer credits.");

    public static final DefenseDifficulty$Companion Companion = new DefenseDifficulty$Companion();
    /**
     * The simple enum serializer writes and reads each constant by its name under this serial
     * name, so renaming a constant or this string breaks data already stored.
     */
    public static final Lazy<KSerializer<DefenseDifficulty>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.torledex.app.game.DefenseDifficulty", values()));
    public static final EnumEntries<DefenseDifficulty> ALL = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    DefenseDifficulty(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
