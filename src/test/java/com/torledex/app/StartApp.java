package com.torledex.app;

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
import java.io.FileOutputStream;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches MainActivity in Robolectric and follows the steps given in the system
 * property "steps" (separated by ';'): tap:TEXT, longpress:TEXT, drag:TEXT:DX:DY, type:TEXT:VALUE, wait:MS,
 * back, shot:FILE.png. After each step it prints the texts on screen.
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
        AppDriver.settle(compose, session, ms);
    }

    @Test
    public void run() throws Exception {
        // The clock is driven by the steps, so a running game (which draws every frame) can settle.
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        settle(100);
        printTexts("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            String[] p = step.split(":", 4);
            switch (p[0]) {
                case "tap" -> ActionsKt.performClick(node(p[1]));
                case "longpress" -> Gestures.longPress(node(p[1]));
                case "drag" -> Gestures.drag(node(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
                case "type" -> TextActionsKt.performTextInput(node(p[1]), p[2]);
                case "wait" -> settle(Long.parseLong(p[1]));
                case "back" -> activity.getOnBackPressedDispatcher().onBackPressed();
                case "shot" -> {
                    View root = activity.getWindow().getDecorView();
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    try (FileOutputStream file = new FileOutputStream(p[1])) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
                    }
                }
                default -> throw new IllegalArgumentException("unknown step " + step);
            }
            settle(100);
            printTexts(step);
        }
    }
}
