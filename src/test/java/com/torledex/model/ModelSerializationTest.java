/*
 * Checks the kotlinx.serialization models from Java. Config sets, game setups, save entries and
 * input envelopes must survive an encode/decode round trip under the default Json instance. Config
 * validation must report an out-of-range value by section and field, a polymorphic payload must be
 * written under its serial name, and decoding must fail when a required field is missing. Each
 * test builds its values directly and compares them with the models' own equality.
 */
package com.torledex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.RecordingConfig;
import com.torledex.model.game.Score;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.input.TickEvent;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import unnamed.SourceClock;
import unnamed.TrackingMode;

public class ModelSerializationTest {
    /**
     * One shared Json.Default, so every test uses the same format settings; those defaults reject
     * input that lacks a required field, which the last test relies on.
     */
    private final Json json = Json.Default;

    @SuppressWarnings("unchecked")
    private <T> T roundTrip(KSerializer serializer, T value) {
        return (T) json.decodeFromString(serializer, json.encodeToString(serializer, value));
    }

    @Test
    public void configSetDefaultsRoundTripAndValidate() {
        ConfigSet defaults = new ConfigSet();
        // Equality after the round trip shows every default value is written and read back; an
        // empty validate list means all defaults are in range.
        assertEquals(defaults, roundTrip(ConfigSet.Companion.serializer(), defaults));
        assertTrue(defaults.validate().isEmpty());
    }

    @Test
    public void configSetValidateReportsValueOutOfRange() {
        BridgeConfig bridge = new BridgeConfig(1, TrackingMode.POSITION, false, 0.025, 2.5, 0.5, 100_000_000L, 9.0);
        ConfigSet configs = new ConfigSet(new ControllerConfig(), bridge, new PongConfig(), new RecordingConfig());
        // Exactly one message is expected, so every other bridge value passed above must be in
        // range; the message names the section, the field and its allowed bounds.
        assertEquals(List.of("bridge: positionGain must be in [0.25, 4]"), configs.validate());
    }

    @Test
    public void gameSetupAndSaveEntryRoundTrip() {
        GameSetup setup = new GameSetup(PlayMode.JOIN, new PongConfig(), new BridgeConfig(), "map-1", "10.0.0.2:47471", com.torledex.app.game.DefenseDifficulty.NORMAL, 1);
        assertEquals(setup, roundTrip(GameSetup.Companion.serializer(), setup));
        SaveEntry entry = new SaveEntry("run-7", PlayMode.SOLO, new GameSetup(PlayMode.SOLO), true, new PongConfig(), new BridgeConfig(), null, null, "5 : 3", 1234L, 1);
        assertEquals(entry, roundTrip(SaveEntry.Companion.serializer(), entry));
    }

    @Test
    public void inputEnvelopeKeepsPolymorphicPayloadUnderItsSerialName() {
        InputEnvelope envelope = new InputEnvelope(3L, "sim", 3L, SourceClock.ELAPSED_REALTIME, 10L, 12L, 0, new TickEvent(42L, 700L));
        String text = json.encodeToString(InputEnvelope.Companion.serializer(), envelope);
        // The encoded text is also the assertion message, so a failed check shows the JSON whose
        // discriminator was wrong.
        assertTrue(text, text.contains("\"type\":\"tick\""));
        assertEquals(envelope, json.decodeFromString(InputEnvelope.Companion.serializer(), text));
    }

    @Test
    public void decodingWithoutRequiredFieldFails() {
        try {
            json.decodeFromString(Score.Companion.serializer(), "{\"human\":2}");
            fail();
        } catch (MissingFieldException e) {
            // Only "ai" is reported because "human" is present in the input.
            assertEquals(List.of("ai"), e.getMissingFields());
        }
    }
}
