package com.torledex.app;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.ObstacleSpec;
import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.GameRepository;
import unnamed.PowerUpType;
import unnamed.SessionController;

/** The map creator as a user taps it: a field designed, saved, chosen for a single-player match and played. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class MapCreatorTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private void show(String text) {
        FindersKt.onNodeWithText(compose, text, false, false, false).assertExists(text);
    }

    private void tap(String text) throws InterruptedException {
        ActionsKt.performClick(node(text));
        AppDriver.settle(compose, session, 100);
    }

    private Rect bounds(String text) {
        return node(text).fetchSemanticsNode("bounds of " + text).getBoundsInRoot();
    }

    /**
     * The designer's board as {centre x, centre y, height} in px. The field fills the screen right of
     * the 330 dp side panel (and its 16 dp gap) below the status line, inside the screen frame's 16 dp
     * and the designer's 16 dp / 8 dp padding; the 16:9 board is fitted centred into it.
     */
    private float[] board(float density) {
        Rect root = FindersKt.onRoot(compose, false).fetchSemanticsNode("root").getBoundsInRoot();
        // The Map name field's left edge is taken as the side panel's left, and 346 dp is the 330
        // dp panel plus its 16 dp gap. At density 2 that is 692 px.
        float left = bounds("Map name").getLeft() + 346 * density;
        // 32 dp is the screen frame's 16 dp plus the designer's 16 dp.
        float right = root.getRight() - 32 * density;
        float top = bounds("Tap the field to place. Tap a map chip to load it.").getBottom();
        // 24 dp is the screen frame's 16 dp plus the designer's 8 dp bottom padding.
        float bottom = root.getBottom() - 24 * density;
        // The board height is the smaller of the free height and the free width over 16/9. For
        // example, a 1000 × 500 px area gives min(500, 562.5) = 500.
        return new float[]{(left + right) / 2, (top + bottom) / 2, Math.min(bottom - top, (right - left) / 1.7777778F)};
    }

    /** Taps the board at map position x (0..16/9), y (0..1, upward as the game draws it). */
    private void tapField(float[] board, double x, double y) throws InterruptedException {
        // Map units are board heights, and x 8/9 is the board's centre. For example, x 0.6 lands
        // 0.289 × height left of centre.
        float px = (float) (board[0] + (x - 0.8888889) * board[2]);
        // y is flipped, because the map's y grows upward and the screen's grows downward.
        float py = (float) (board[1] + (0.5 - y) * board[2]);
        Gestures.touchAt(FindersKt.onRoot(compose, false), px, py, 0, 0);
        AppDriver.settle(compose, session, 100);
    }

    @Test
    public void aSavedFieldIsOfferedForSinglePlayerAndPlayedAsDesigned() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        AppDriver.settle(compose, session, 100);
        tap("Map creator");
        // The status line uses two spaces between counts.
        show("0 obstacles  0 items  0 towers");
        float[] board = board(activity.getResources().getDisplayMetrics().density);
        tapField(board, 0.6, 0.3);
        tapField(board, 1.2, 0.7);
        // Extra sets the kind placed by the next tap to the item. The two taps before it place
        // obstacles.
        tap("Extra");
        tapField(board, 0.9, 0.15);
        show("2 obstacles  1 items  0 towers");
        TextActionsKt.performTextReplacement(node("Map name"), "Lake");
        tap("Save");
        show("Saved \"Lake\"");
        show("saved map");
        tap("Done");

        for (String step : new String[]{"Play", "Single player", "Next", "I understand", "Use touch control", "Next"}) {
            tap(step);
        }
        show("Choose a map");
        Gestures.drag(node("Arcade"), 0, -150); // the saved maps follow the presets, below the fold
        AppDriver.settle(compose, session, 500);
        tap("Lake");
        tap("Start");
        AppDriver.settle(compose, session, 200); // still before the serve (1 s): no piece is hit yet

        // The match has the saved map's pieces, where the taps put them.
        MapDesign lake = (MapDesign) new GameRepository(new File(activity.getFilesDir(), "maps")).savedMaps().get(0);
        assertEquals("Lake", lake.name);
        GameFrameState game = session.recorder.currentSnapshot().game;
        assertEquals(2, game.obstacles.size());
        for (int i = 0; i < 2; i++) {
            ObstacleSpec designed = (ObstacleSpec) lake.obstacles.get(i);
            Obstacle played = (Obstacle) game.obstacles.get(i);
            // The match places each piece exactly as saved.
            assertEquals(designed.x, played.x, 1e-9);
            assertEquals(designed.y, played.y, 1e-9);
            assertEquals(0.08, played.halfHeight, 1e-9);
            // The tap only approximates the map point, so it is checked within 0.01.
            assertEquals(i == 0 ? 0.6 : 1.2, played.x, 0.01);
            assertEquals(i == 0 ? 0.3 : 0.7, played.y, 0.01);
        }
        assertEquals(1, game.items.size());
        assertEquals(PowerUpType.EXTRA_PADDLE, ((FieldItem) game.items.get(0)).type);
    }
}
