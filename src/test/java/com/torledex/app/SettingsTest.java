/*
 * Changes the Settings and Tuning screens through the UI, then checks each change on screen, in
 * the session's prefs and config in memory, and in the JSON files under filesDir, including after
 * the activity is recreated. The Tuning test also looks for a posted config change in the
 * recorder's input queue. It then starts a match to see the value kept. The last test writes a
 * changed config set and a cut-off prefs file before launch, and expects the app to reach home
 * with both replaced by defaults.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.input.ConfigChange;
import java.io.File;
import java.nio.file.Files;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.ConfigKind;
import unnamed.PendingInput;
import unnamed.SessionController;

/** The Settings screen and the Tuning screen: each change is shown, saved and survives a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class SettingsTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private void tap(String text) {
        // The home screen's Settings button is clicked directly; every other target is first
        // scrolled into view.
        if (!text.equals("Settings")) {
            ActionsKt.performScrollTo(node(text));
        }
        ActionsKt.performClick(node(text));
        compose.waitForIdle();
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        compose.waitForIdle();
        return controller;
    }

    private static String read(MainActivity activity, String name) throws Exception {
        // Reads the whole file as a string in the platform's default charset.
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()));
    }

    @Test
    public void speedLookAndControlSurviveRecreation() throws Exception {
        ActivityController<MainActivity> controller = start();
        tap("Settings");
        tap("5x");
        tap("Glow");
        tap("Touch");
        // Matches the toggleable node that has a sibling with the text "Glow", that is, the switch
        // beside the label.
        SemanticsMatcher glowSwitch = FiltersKt.isToggleable().and(FiltersKt.hasAnySibling(FiltersKt.hasText("Glow", false, false)));
        // The switch is checked off after one tap on Glow, so Glow must start on for this to pass.
        AssertionsKt.assertIsOff(compose.onNode(glowSwitch, true));
        // recreate destroys and rebuilds the activity, so the checks after it see values read back
        // from storage.
        controller.recreate();
        compose.waitForIdle();
        MainActivity activity = controller.get();
        tap("Settings");
        AssertionsKt.assertIsOff(compose.onNode(glowSwitch, true));
        AppPrefs prefs = AppDriver.session(activity).prefs;
        assertEquals(5.0, prefs.gameSpeed, 0.0);
        assertTrue(!prefs.glow);
        String json = read(activity, "prefs.json");
        // Checks the raw JSON keys, so the values are written to the file and not only held in
        // memory; the json string serves as the failure message.
        assertTrue(json, json.contains("\"gameSpeed\":5.0") && json.contains("\"glow\":false"));
        assertEquals(unnamed.InputMode.TOUCH, prefs.control);
        // Choosing Touch also sets the controller's tracking source in the config set, which
        // configs.json stores.
        assertEquals(unnamed.TrackingSource.TOUCH, AppDriver.session(activity).config.controller.source);
        assertTrue(read(activity, "configs.json").contains("TOUCH"));
    }

    @Test
    public void sensitivityIsSavedAndPosted() throws Exception {
        MainActivity activity = start().get();
        tap("Settings");
        tap("Tuning");
        // The first node that supports SetProgress is taken as the sensitivity slider.
        SemanticsNodeInteraction slider = compose.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsActions.INSTANCE.getSetProgress()), false).get(0);
        // Invokes the slider's SetProgress action with 2.0, as a user setting the slider would.
        ActionsKt.performSemanticsAction(slider, SemanticsActions.INSTANCE.getSetProgress(), (Function1<Function1<Float, Boolean>, Unit>) set -> {
            set.invoke(2.0f);
            return Unit.INSTANCE;
        });
        compose.waitForIdle();
        SessionController session = AppDriver.session(activity);
        assertEquals(2.0, session.config.bridge.positionGain, 1e-6);
        assertTrue(read(activity, "configs.json").contains("\"positionGain\":2.0"));
        boolean posted = false;
        for (PendingInput input : session.recorder.inputQueue) {
            // A queued ConfigChange of kind BRIDGE shows the new gain was posted to the recorder
            // as well as saved.
            posted |= input.payload instanceof ConfigChange && ((ConfigChange) input.payload).kind == ConfigKind.BRIDGE;
        }
        assertTrue(posted);

        // The next game's walking starts from Tuning's values: a new setup takes them and the match keeps them.
        compose.getMainClock().setAutoAdvance(false);
        // Two back presses lead from Tuning through Settings to home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle(compose, session, 100);
        for (String step : new String[]{"Play", "Single player", "Next", "I understand", "Use touch control", "Next", "Start"}) {
            ActionsKt.performClick(node(step));
            AppDriver.settle(compose, session, 100);
        }
        // Still 2.0 once the new match is running, so starting a game kept Tuning's value.
        assertEquals(2.0, session.config.bridge.positionGain, 1e-6);
    }

    @Test
    public void invalidConfigsAndCorruptPrefsFallBackToDefaults() throws Exception {
        // The files are written before launch, so the app reads them on its first start.
        File files = androidx.test.core.app.ApplicationProvider.getApplicationContext().getFilesDir();
        files.mkdirs();
        // Encodes, in the same JSON format as configs.json, a ConfigSet whose bridge section
        // differs from the defaults; the assertions below expect the app to discard it.
        String invalid = unnamed.JsonHolder.json.encodeToString(ConfigSet.Companion.serializer(), ConfigSet.copy$default(new ConfigSet(), null, com.torledex.model.config.BridgeConfig.copy$default(new ConfigSet().bridge, null, false, 0.0, 0.0, 0.0, 0L, 9.0, 126), null, null, 13));
        Files.write(new File(files, "configs.json").toPath(), invalid.getBytes());
        // The prefs JSON stops after its first key, so parsing it fails.
        Files.write(new File(files, "prefs.json").toPath(), "{\"gameSpeed\": ".getBytes());
        MainActivity activity = start().get();
        // Home still shows, so neither bad file stops the app from starting.
        FindersKt.onNodeWithText(compose, "Settings", false, false, false).assertExists("home");
        SessionController session = AppDriver.session(activity);
        // Both must equal freshly built defaults.
        assertEquals(new ConfigSet(), session.config);
        assertEquals(new AppPrefs(), session.prefs);
    }
}
