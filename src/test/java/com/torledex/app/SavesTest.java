/*
 * Plays a single-player match until a point is scored, saves it while paused into slot 1, leaves
 * to the main menu, and resumes it from the save browser. frame reads the recorder's current
 * snapshot. The state captured right after saving is compared with the state after resuming:
 * phase, score, balls and both paddle positions must be equal. With auto-advance off, time moves
 * only through AppDriver.settle.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.model.game.GameFrameState;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.GamePhase2;
import unnamed.SessionController;

/** Saves: a paused match saved to a slot, left, then resumed from the save browser where it stood. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class SavesTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    /**
     * Taps each text in order, with 100 ms of app time after each.
     */
    private void tap(String... texts) throws Exception {
        for (String text : texts) {
            ActionsKt.performClick(node(text));
            AppDriver.settle(compose, session, 100);
        }
    }

    private GameFrameState frame() {
        return session.recorder.currentSnapshot().game;
    }

    @Test
    public void pausedMatchSavedToASlotResumesFromTheSaveBrowser() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        AppDriver.settle(compose, session, 100);
        tap("Play", "Single player", "Next", "I understand", "Use touch control", "Next", "Start");
        // Up to 40 rounds of 250 ms, which is 10 s of app time, waiting for the first point; the
        // assertion after saving fails if none was scored.
        for (int i = 0; i < 40 && frame().score.human + frame().score.ai == 0; i++) {
            AppDriver.settle(compose, session, 250);
        }
        // Into the next rally, so the ball and the paddles are on the move when paused.
        AppDriver.settle(compose, session, 1500);
        // Pause, open Save, then choose Slot 1.
        tap("Pause", "Save", "Slot 1");
        GameFrameState saved = frame();
        assertEquals(GamePhase2.PAUSED, saved.phase);
        assertTrue(saved.score.human + saved.score.ai > 0);
        node("Saved to slot 1").assertExists("saved");
        tap("Back", "Main menu", "Play", "Single player", "Next");
        // The setup screen's autosave line carries the score the left game had when saved, written
        // "You H : A".
        FindersKt.onNodeWithText(compose, "latest: You " + saved.score.human + " : " + saved.score.ai, true, false, false).assertExists("the left game's autosave");
        tap("Continue");
        // Scrolls the list to its item keyed "manual-0" so that Slot 1 is composed before it is
        // tapped.
        ActionsKt.performScrollToKey(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), "manual-0");
        AppDriver.settle(compose, session, 100);
        tap("Slot 1", "Resume");
        GameFrameState restored = frame();
        assertEquals(GamePhase2.PAUSED, restored.phase);
        // Delta 0.0 below means the paddles must come back at exactly the saved positions.
        assertEquals(saved.score, restored.score);
        assertEquals(saved.balls, restored.balls);
        assertEquals(saved.human.positionY, restored.human.positionY, 0.0);
        assertEquals(saved.ai.positionY, restored.ai.positionY, 0.0);
        node("Paused").assertExists("restored paused");
    }
}
