/*
 * Records a single-player match from the pause menu, then works the Sessions screen and checks the
 * files on disk. The Compose clock's auto-advance is off, so the app moves only through
 * AppDriver.settle, which each tap calls with the session object. await polls for a text, because
 * the Sessions screen loads in the background. The export is checked twice: as the chooser intent
 * the activity started, and as the zip written under cacheDir, whose entries must match the
 * session folder's visible files.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import unnamed.SessionController;

/**
 * Recording a single-player match from the pause menu, then the Sessions screen (Settings →
 * advanced): validate, pin, export through the share sheet, delete with a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class RecordingTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    /**
     * Taken from the activity after setup; tap and await pass it to settle, so it must be set
     * before the first tap.
     */
    private SessionController session;

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private boolean shows(String text) {
        // The second argument turns on substring matching, so partial texts such as "complete"
        // count; fetchSemanticsNodes returns an empty list instead of failing when nothing
        // matches.
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void tap(String text) throws Exception {
        ActionsKt.performClick(node(text));
        // Each tap is followed by 100 ms of app time, so the next screen can appear while the
        // clock is held.
        AppDriver.settle(compose, session, 100);
    }

    /** Waits (the Sessions screen works off the main thread and reads its folder each second) for text. */
    private void await(String text) throws Exception {
        // Up to 250 rounds of 50 ms of app time plus 20 ms of real sleep, which gives background
        // work real time to finish; the assertion after the loop fails if the text never shows.
        for (int i = 0; i < 250 && !shows(text); i++) {
            AppDriver.settle(compose, session, 50);
            Thread.sleep(20);
        }
        FindersKt.onNodeWithText(compose, text, true, false, false).assertExists(text);
    }

    @Test
    public void recordedMatchIsValidatedPinnedExportedAndDeleted() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        AppDriver.settle(compose, session, 100);
        // The setup path ends in a running match, which is then paused so the pause menu's
        // recording button is on screen.
        for (String step : new String[] {"Play", "Single player", "Next", "I understand", "Use touch control", "Next", "Start", "Pause"}) {
            tap(step);
        }
        tap("Start recording");
        // The button's text changes once recording has started.
        await("Stop recording");
        tap("Resume");
        // One second of play gives the recording some content.
        AppDriver.settle(compose, session, 1000);
        tap("Pause");
        tap("Stop recording");
        await("Start recording");
        tap("Main menu");
        tap("Settings");
        // The scroll animates, so the clock runs on its own for it.
        compose.getMainClock().setAutoAdvance(true);
        ActionsKt.performScrollTo(node("Sessions"));
        compose.getMainClock().setAutoAdvance(false);
        tap("Sessions");
        await("complete");
        // Read after the list shows "complete", so the first entry exists; its folder is the one
        // checked on disk below.
        File folder = session.metadataSource.entries().get(0).dir;

        tap("Validate");
        // Matched as a substring, since the inputs count follows this text.
        await("FINAL; eligible=true; inputs=");

        tap("Pin");
        await("Unpin");
        // The pin is stored as a hidden marker file inside the session folder.
        assertTrue(new File(folder, ".pinned").isFile());

        tap("Export");
        await("exported");
        // The shadow returns the chooser that Export started, which wraps the actual share intent.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/zip", share.getType());
        assertEquals("Motion Pong session " + folder.getName(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a file path.
        assertEquals("com.torledex.app.files", uri.getAuthority());
        List<String> entries = new ArrayList<>();
        // Export writes the zip to cacheDir/exports/<folder name>.zip.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(activity.getCacheDir(), "exports/" + folder.getName() + ".zip")))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        List<String> expected = new ArrayList<>();
        // Dot files such as .pinned are left out; the rest are sorted and prefixed with the folder
        // name, the zip's top directory.
        String[] files = folder.list((dir, name) -> !name.startsWith("."));
        Arrays.sort(files);
        for (String name : files) {
            expected.add(folder.getName() + "/" + name);
        }
        // Nine visible files are expected; the list comparison also requires the zip entries to
        // appear in sorted order.
        assertEquals(9, expected.size());
        assertEquals(expected, entries);

        tap("Delete");
        // Delete removes nothing until the confirmation is tapped.
        tap("Confirm delete");
        await("No sessions yet.");
        // The folder is gone from disk, not only from the list.
        assertTrue(!folder.exists());
    }
}
