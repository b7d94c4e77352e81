/*
 * Plays a whole single-player match by touch with the Compose clock held, after creating the
 * player Ann. It sets points to win and power-ups on the setup screens, picks the Gauntlet map,
 * and checks the resulting pong config. Then it checks that a drag moves the human paddle and that
 * three centre taps pause the match. Last, it checks that the game-over card and the home chip's
 * stats match the final score read from the recorder's snapshot.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.model.config.PongConfig;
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

/** Single player as a user taps it: setup, map, a match by touch, pause, game over, the player's stats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class SinglePlayerPongTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private boolean shown(String text) {
        // True when any node carries the text exactly; the fetch returns an empty list rather than
        // failing.
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void tap(String text) throws Exception {
        ActionsKt.performClick(node(text));
        AppDriver.settle(compose, session, 100);
    }

    private GameFrameState game() {
        return session.recorder.currentSnapshot().game;
    }

    @Test
    public void shortMatchPlayedByTouchEndsOnTheGameOverCardAndCountsForThePlayer() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        AppDriver.settle(compose, session, 100);
        tap("No player");
        TextActionsKt.performTextInput(node("New player name"), "Ann");
        tap("New player");
        // Back leaves PLAYERS for home, where Play is.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle(compose, session, 100);
        tap("Play");
        tap("Single player");
        tap("Next");
        tap("I understand");
        tap("Use touch control");
        // Points to win: the first slider, dragged to its lowest value; power-ups on.
        SemanticsNodeInteraction points = compose.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsProperties.INSTANCE.getProgressBarRangeInfo()), false).get(0);
        // A 2000 px drag to the left pins the first slider at its lowest value, which the
        // assertion below expects to be 3.
        Gestures.drag(points, -2000, 0);
        AppDriver.settle(compose, session, 100);
        // Tapping toggles power-ups on, as itemsEnabled is asserted below.
        tap("Power-ups");
        tap("Next");
        tap("Gauntlet");
        tap("Start");
        AppDriver.settle(compose, session, 500);
        PongConfig pong = session.config.pong;
        assertEquals(3, pong.pointsToWin);
        assertTrue(pong.itemsEnabled);
        assertEquals("preset-gauntlet", pong.mapDesign.id);

        // A drag on the field moves the player's paddle (the right one) down with the finger.
        double before = game().human.positionY;
        float density = activity.getResources().getDisplayMetrics().density;
        SemanticsNodeInteraction root = FindersKt.onRoot(compose, false);
        // Starts at 680 dp across, on the right half where the human paddle is, and drags 150 dp
        // down; moving down the screen lowers positionY, which must fall by more than 0.3.
        Gestures.touchAt(root, 680 * density, 200 * density, 0, 150 * density);
        AppDriver.settle(compose, session, 500);
        assertTrue(game().human.positionY < before - 0.3);

        // Three taps in the middle pause the match; Resume plays on.
        for (int i = 0; i < 3; i++) {
            // Three taps at the same point, each followed by 100 ms, open the pause menu.
            Gestures.touchAt(root, 410 * density, 228 * density, 0, 0);
            AppDriver.settle(compose, session, 100);
        }
        assertTrue(shown("Paused") && shown("Restart") && shown("Main menu"));
        tap("Resume");

        // Up to 600 rounds of 100 ms, which is 60 s of app time, for the match to reach its end.
        for (int i = 0; i < 600 && !shown("Play again"); i++) {
            AppDriver.settle(compose, session, 100);
        }
        // The card names the winner and the score; the match counts in the player's stats on the home chip.
        GameFrameState end = game();
        assertEquals(GamePhase2.GAME_OVER, end.phase);
        boolean won = end.score.human > end.score.ai;
        assertTrue(shown(won ? "You win!" : "CPU wins"));
        // The card puts the CPU's score first and the player's second.
        assertTrue(shown("CPU " + end.score.ai + " : " + end.score.human + " you"));
        tap("Main menu");
        assertTrue(shown("Ann"));
        // Ann's first match, so "1 games"; wins is 1 only if she won.
        assertTrue(shown((won ? 1 : 0) + " wins · 1 games"));
    }
}
