/*
 * Launches MainActivity with no extra qualifiers and checks its window setup and first navigation:
 * landscape orientation, the keep-screen-on flag, and hidden status and navigation bars. It then
 * checks the home labels and the Play menu's four modes, and that back returns home. The clock
 * advances on its own here, so waitForIdle after each action is enough.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    /**
     * Fails, with the text as its message, when no node shows exactly this text.
     */
    private void show(String text) {
        FindersKt.onNodeWithText(compose, text, false, false, false).assertExists(text);
    }

    @Test
    public void startsOnTheHomeScreenAndNavigatesToPlayAndBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // A bit test, since other window flags may be set too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        compose.waitForIdle();
        android.view.WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        assertTrue(!insets.isVisible(android.view.WindowInsets.Type.statusBars()) && !insets.isVisible(android.view.WindowInsets.Type.navigationBars()));
        show("No player");
        show("Play");
        show("Calibration");
        show("Map creator");
        show("Settings");
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "Play", false, false, false));
        compose.waitForIdle();
        show("Single player");
        show("Tower defence");
        show("Host 2 player");
        show("Join 2 player");
        // Back goes through the dispatcher as the system button would; the Map creator label shows
        // the home screen is back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        compose.waitForIdle();
        show("Map creator");
    }
}
