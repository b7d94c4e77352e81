package com.torledex.app;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.google.ar.core.StandInDevice;
import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches MainActivity in Robolectric and follows the steps given in the system
 * property "steps" (separated by ';'): tap:TEXT, longpress:TEXT, drag:TEXT:DX:DY, touch:X:Y (a tap at px from the
 * top left), type:TEXT:VALUE, wait:MS, back, shot:FILE.png. After each step it prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h400dp-land")
public class StartApp {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    /**
     * Collects the Text property of every node in the unmerged tree and prints each one as its
     * list of texts.
     */
    private void printTexts(String step) {
        StringBuilder out = new StringBuilder("== after " + step + ":");
        List<SemanticsNode> nodes = compose.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsProperties.INSTANCE.getText()), false).fetchSemanticsNodes(true, "");
        for (SemanticsNode n : nodes) {
            Object texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            out.append("\n  ").append(texts);
        }
        System.out.println(out);
    }

    private unnamed.SessionController session;

    private void settle(long ms) throws Exception {
        // The host gives the AR camera view no surface, so its renderer's frames are drawn here while it is shown.
        for (long t = 0; t < ms; t += 16) {
            // AR frames are drawn only while the view is attached; otherwise only the app
            // advances.
            if (session.arHost.glView.isAttachedToWindow()) {
                session.arHost.onDrawFrame(null);
            }
            // Each frame is 16 ms, so a length that is not a multiple of 16 rounds up: wait:100
            // runs 7 frames, which is 112 ms.
            AppDriver.settle(compose, session, 16);
        }
    }

    private final float[] phone = new float[3];

    /** walk:X:Y:Z moves the stand-in phone there (metres) at 0.5 m/s; tracking:STATE[:REASON] sets its tracking. */
    private void walk(float x, float y, float z) throws Exception {
        float[] from = phone.clone();
        // The frame count is the ceiling of distance / 0.008 m, and 8 mm per 16 ms frame is 0.5
        // m/s. A 0.1 m walk takes ceil(12.5) = 13 frames; a zero distance gives no frames and no
        // move.
        int frames = (int) Math.ceil(Math.sqrt((x - from[0]) * (x - from[0]) + (y - from[1]) * (y - from[1]) + (z - from[2]) * (z - from[2])) / 0.008);
        for (int i = 1; i <= frames; i++) {
            // Linear steps; the last frame has f = 1, so it lands exactly on the target.
            float f = i / (float) frames;
            phone[0] = from[0] + (x - from[0]) * f;
            phone[1] = from[1] + (y - from[1]) * f;
            phone[2] = from[2] + (z - from[2]) * f;
            StandInDevice.moveTo(phone[0], phone[1], phone[2]);
            settle(16);
        }
    }

    /** After each of a gesture's events (which move the clocks themselves), the due ticks run, then one frame as wait: moves the clocks. */
    private final Callable<Object> frame = () -> {
        AppDriver.catchUp(session);
        settle(16);
        return null;
    };

    @Test
    public void run() throws Exception {
        // The clock is driven by the steps, so a running game (which draws every frame) can settle.
        compose.getMainClock().setAutoAdvance(false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        // Called once before any settle draws frames, since the renderer gets no surface
        // otherwise.
        session.arHost.onSurfaceCreated(null, null);
        settle(100);
        printTexts("start");
        // An unset property leaves the steps empty, so only the start texts print.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            // Skips blank pieces, such as the one after a trailing ';'.
            if (step.isBlank()) {
                continue;
            }
            // Splits into at most four parts, the most any step uses: walk:1:0:2 gives x, y and z
            // in p[1] to p[3].
            String[] p = step.split(":", 4);
            switch (p[0]) {
                case "tap" -> ActionsKt.performClick(node(p[1]));
                // A press held 600 ms on the node with no movement.
                case "longpress" -> Gestures.stepwise(FindersKt.onRoot(compose, false), node(p[1]), true, 0f, 0f, 0f, 0f, 600, frame);
                // DX and DY are in pixels, and the drag takes 300 ms.
                case "drag" -> Gestures.stepwise(FindersKt.onRoot(compose, false), node(p[1]), true, 0f, 0f, Float.parseFloat(p[2]), Float.parseFloat(p[3]), 300, frame);
                // Coordinates are relative to the root, and the tap lasts 16 ms.
                case "touch" -> Gestures.stepwise(FindersKt.onRoot(compose, false), FindersKt.onRoot(compose, false), false, Float.parseFloat(p[1]), Float.parseFloat(p[2]), 0f, 0f, 16, frame);
                case "type" -> TextActionsKt.performTextInput(node(p[1]), p[2]);
                case "wait" -> settle(Long.parseLong(p[1]));
                case "back" -> activity.getOnBackPressedDispatcher().onBackPressed();
                case "shot" -> {
                    View root = activity.getWindow().getDecorView();
                    // Draws the decor view into an ARGB bitmap at its current size; native
                    // graphics mode lets this draw produce real pixels, which are written as a PNG
                    // to the given path.
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    try (FileOutputStream file = new FileOutputStream(p[1])) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
                    }
                }
                case "walk" -> walk(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
                // The reason is optional and defaults to NONE; both names must match the enum
                // constants exactly, or valueOf throws.
                case "tracking" -> StandInDevice.setTracking(TrackingState.valueOf(p[1]), p.length > 2 ? TrackingFailureReason.valueOf(p[2]) : TrackingFailureReason.NONE);
                // An unknown step ends the run with an exception.
                default -> throw new IllegalArgumentException("unknown step " + step);
            }
            settle(100);
            printTexts(step);
        }
    }
}
