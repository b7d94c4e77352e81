/*
 * Walks the app from its home screen into a tower defence match by tapping labels, buys a tower
 * and places it with a touch on the board, then starts the first wave and advances the clock a
 * second at a time until that wave is over. The session field is set once the activity exists and
 * is what both tap and defense read, so neither may run before it. The main clock is held still
 * and moved only through AppDriver.settle, which keeps the compose frames and the session's
 * controller loop in step.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.model.game.DefenseState;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.SessionController;

/** Tower defence from the home screen: a tower bought and placed, and the first wave played to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class DefenceTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;

    /**
     * Clicks the first node with the label, since a text can show more than once, then lets 100 ms
     * pass so the screen reacts.
     */
    private void tap(String text) throws Exception {
        ActionsKt.performClick(FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0));
        AppDriver.settle(compose, session, 100);
    }

    /**
     * Takes a new snapshot on each call, so every assertion sees the state after the last settle.
     */
    private DefenseState defense() {
        return session.recorder.currentSnapshot().game.defense;
    }

    @Test
    public void aTowerIsBoughtAndTheFirstWaveRunsToItsEnd() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        AppDriver.settle(compose, session, 100);
        for (String step : new String[] {"Play", "Tower defence", "Next", "I understand", "Use touch control", "Next", "Open ground", "Start", "Blaster 10"}) {
            tap(step);
        }
        // The cell just above the lane, a third of the way along the board.
        Gestures.touchAt(FindersKt.onRoot(compose, false), 341f, 149f, 0f, 0f);
        AppDriver.settle(compose, session, 100);
        assertEquals(1, defense().towers.size());
        // Placing the tower left 30 credits; the later check that credits exceed 30 shows the wave
        // paid out.
        assertEquals(30, defense().credits);
        tap("Next wave");
        // Up to 60 steps of 1 s: wave 0 means the wave has not begun yet, and waveActive means it
        // still runs; the loop stops once wave is 1 and inactive.
        for (int i = 0; i < 60 && (defense().wave == 0 || defense().waveActive); i++) {
            AppDriver.settle(compose, session, 1000);
        }
        // The HUD catches up with the cleared wave; the next one is 15 s away.
        AppDriver.settle(compose, session, 500);
        DefenseState defense = defense();
        assertEquals(1, defense.wave);
        assertFalse(defense.waveActive);
        assertTrue(defense.credits > 30);
        FindersKt.onNodeWithText(compose, "Wave 1 · Base " + defense.baseHealth + "/20 · " + defense.credits + " cr", false, false, false).assertExists(null);
    }
}
