/*
 * Drives the player screens in Robolectric by visible text, using Compose test finders: helpers
 * find the first node with a text, tap it and wait for idle, or replace a field's text. Each test
 * starts MainActivity and goes from the home chip ("No player") into PLAYERS to create players. It
 * then works one player's editor. The first test also restarts the activity and reads the players
 * folder under filesDir directly, to check the saved active id and avatar. The second checks the
 * name length rule at both ends.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.model.game.PlayerProfile;
import java.io.File;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.PlayerProfileStore;

/** Player profiles as a user taps them: the home chip, PLAYERS, the editor, the active player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class PlayersTest {
    /**
     * Error text the editor shows when Save is refused; both refusal cases in the second test
     * expect exactly this string.
     */
    private static final String NAME_RULE = "player name must be 1..24 characters";

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    /**
     * Kept so paint can read the display density and the first test can tear the activity down and
     * build a new one.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Takes index 0 of all matches, so a text shown several times, such as each player's "Edit",
     * resolves to the first one; it fails if nothing matches.
     */
    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private void show(String text) {
        // Unlike node, this expects a single match, so it also fails when the text appears twice.
        FindersKt.onNodeWithText(compose, text, false, false, false).assertExists(text);
    }

    private void tap(String text) {
        ActionsKt.performClick(node(text));
        // Waiting for idle after each click lets recomposition finish before the next lookup.
        compose.waitForIdle();
    }

    /** Taps a button below the avatar, scrolling the editor's avatar column to it first. */
    private void scrollTap(String text) {
        // Without the scroll the button can sit outside the 400 dp tall screen, and the click
        // would land off the node.
        ActionsKt.performScrollTo(node(text));
        tap(text);
    }

    private void type(String field, String value) {
        // The field is found by its visible label text, and its whole content is replaced, so an
        // empty value clears it.
        TextActionsKt.performTextReplacement(FindersKt.onNodeWithText(compose, field, false, false, false), value);
        compose.waitForIdle();
    }

    /** Starts the app and creates players by name on PLAYERS (the first one becomes active). */
    private void startWithPlayers(String... names) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        compose.waitForIdle();
        // A fresh app has no players, so home shows this prompt; tapping the "No player" chip
        // opens PLAYERS.
        show("Create a player");
        tap("No player");
        for (String name : names) {
            type("New player name", name);
            // The same name field is reused for each name, so players are created in argument
            // order.
            tap("New player");
        }
    }

    /** Paints on the editor's 8x8 avatar canvas (272 dp, below its label): a tap, or a drag of dx cells. */
    private void paint(int row, int column, int dxCells) {
        // Scrolling to the label brings the canvas on screen; the touch offsets below are measured
        // from the label's top left.
        SemanticsNodeInteraction label = ActionsKt.performScrollTo(node("Avatar (tap or drag to paint)"));
        Rect bounds = label.fetchSemanticsNode("avatar label").getBoundsInRoot();
        float density = controller.get().getResources().getDisplayMetrics().density;
        // 34 dp per cell makes 8 cells fill the 272 dp canvas. At density 2 a cell is 68 px, so
        // paint(2, 0, 3) touches x = 34, y = label height + 16 + 170, and drags 204 px to the
        // right.
        float cell = 34 * density;
        // The canvas starts 8 dp below the label, and the extra half cell aims at the cell's
        // centre.
        Gestures.touchAt(label, (column + 0.5f) * cell, bounds.getHeight() + 8 * density + (row + 0.5f) * cell, dxCells * cell, 0);
        compose.waitForIdle();
    }

    @Test
    public void newPlayerWithPaintedAvatarIsSavedChosenAndShownAfterRestart() {
        // Ann is created first, so she is the active player shown on the home chip.
        startWithPlayers("Ann", "Bob");
        show("Ann  A");
        // Index 1 is the second "Edit" on PLAYERS, taken as Bob's row because players were created
        // Ann then Bob.
        ActionsKt.performClick(FindersKt.onAllNodesWithText(compose, "Edit", false, false, false).get(1));
        compose.waitForIdle();
        show("Character: Bob");
        type("Name", "Bobby");
        // Clearing first means only the cells painted below are set.
        scrollTap("Clear");
        paint(0, 0, 0);
        paint(2, 0, 3); // the drag paints from where it passes the touch slop: columns 1 to 3
        scrollTap("Mirror L→R");
        tap("Save");
        // Tapping Bobby's chip on PLAYERS makes Bobby the active player.
        tap("Bobby  B");
        show("Active");
        // A full teardown and a new activity show that the name, the active choice and the stats
        // come back from storage.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        compose.waitForIdle();
        show("Bobby");
        show("0 wins · 0 games");

        // The active player survives reloading the store; the mirror copied the painted left half to the right.
        PlayerProfileStore store = new PlayerProfileStore(new File(controller.get().getFilesDir(), "players"));
        PlayerProfile bobby = null;
        // Entries come back as Object and are cast; the assertion below dereferences bobby, so a
        // missing Bobby fails the test.
        for (Object p : store.loadProfiles()) {
            if (((PlayerProfile) p).name.equals("Bobby")) bobby = (PlayerProfile) p;
        }
        assertEquals(bobby.id, store.readActiveId());
        List<Integer> avatar = bobby.avatar;
        for (int cell = 0; cell < 64; cell++) {
            int row = cell / 8;
            // Column c folds onto min(c, 7 - c), so each mirrored pair is checked against the
            // left-half pattern. Cell 22 is row 2, column 6, which folds to 1 and must be painted;
            // cell 23 folds to 0 and must stay blank.
            int column = Math.min(cell % 8, 7 - cell % 8);
            boolean painted = (row == 0 && column == 0) || (row == 2 && column > 0);
            assertEquals("cell " + cell, painted ? 1 : 0, (int) avatar.get(cell));
        }
    }

    @Test
    public void editorRefusesAnEmptyOr25CharacterName() {
        startWithPlayers("Ann");
        tap("Edit");
        type("Name", "");
        tap("Save");
        // A refused Save keeps the editor open and shows the rule.
        show(NAME_RULE);
        type("Name", "A".repeat(25));
        tap("Save");
        show(NAME_RULE);
        // The Mirror button still on screen shows the editor stayed open after the 25-character
        // refusal.
        show("Mirror L→R");
        type("Name", "A".repeat(24));
        tap("Save");
        // 24 characters is accepted: Save leaves the editor, and PLAYERS' "New player" button
        // shows again.
        show("New player");
    }
}
