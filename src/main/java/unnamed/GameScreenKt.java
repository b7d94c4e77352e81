package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import com.torledex.app.game.PlayMode;
import com.torledex.model.game.GameFrameState;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * File facade of the game screen. activePhases: a match is under way; pausablePhases: phases a
 * match can be paused from.
 */
public final class GameScreenKt {
    /**
     * PAUSED counts as under way, so a paused match is still active. pausablePhases is the same
     * set without PAUSED.
     */
    public static final Set activePhases = SetsKt.setOf(GamePhase2.SERVING, GamePhase2.PLAYING, GamePhase2.POINT_SCORED, GamePhase2.PAUSED);
    public static final Set pausablePhases = SetsKt.setOf(GamePhase2.SERVING, GamePhase2.PLAYING, GamePhase2.POINT_SCORED);

    /**
     * The game step (GameScreens.GameScreenBody); its restart scope runs it again with the same
     * arguments. onLeaveLan ends hosting or the join, onPrefs saves prefs changed in the pause
     * settings, content is the walking tuning shown there.
     */
    public static final void WaitingScreen(SessionController session, GameEngine engine, PlaybackControl endpoint, PlayMode role, boolean interactive, Function0 onLeaveLan, Function1 onPrefs, Function0 onMainMenu, Function0 onRecalibrate, Function2 content, Composer composer, int changed) {
        // The composer matches this group by its key, so the key must stay the same across
        // compositions.
        composer = composer.startRestartGroup(-1151742590);
        // Passing 0 marks every argument's changed state as uncertain, so the body compares each
        // argument itself.
        GameScreens.GameScreenBody(session, engine, endpoint, role, interactive, onLeaveLan, onPrefs, onMainMenu, onRecalibrate, content, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup gives null when nothing in the group can trigger a restart, so there is
        // nothing to register.
        if (scope != null) {
            scope.updateScope(new GameScreenFunction(session, engine, endpoint, role, interactive, onLeaveLan, onPrefs, onMainMenu, onRecalibrate, content, changed));
        }
    }

    /** The bar over the field (GameScreens.GameHud), restarted through GameFrameRunner. */
    public static final void drawHud(GameFrameState state, SessionController session, PlayMode mode, ArHostStatus arStatus, boolean walking, CoordinatorView view, boolean recording, boolean calibrated, boolean pauseHint, Modifier modifier, Function0 onPause, Function0 onRecalibrate, Composer composer, int changed) {
        composer = composer.startRestartGroup(1425366707);
        GameScreens.GameHud(state, session, mode, arStatus, walking, view, recording, calibrated, pauseHint, modifier, onPause, onRecalibrate, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GameFrameRunner(state, session, mode, arStatus, walking, view, recording, calibrated, pauseHint, modifier, onPause, onRecalibrate, changed));
        }
    }

    /** A result notice: icon, title in the notice colour, and a line of text. */
    public static final void drawNotice(String title, String text, IconKind icon, long color, Composer composer, int changed) {
        // No group of its own: the caller's changed flags go straight to GameNotice.
        GameScreens.GameNotice(title, text, icon, color, composer, changed);
    }

    /**
     * Saves the match to manual slot (0..4) of the mode's book, then, on scope, reloads the book
     * into book and puts "Saved to slot N" or "Could not save" into result (SaveGameToSlot).
     */
    public static final void saveToSlot(int slot, CoroutineScope scope, GameEngine engine, MutableState result, MutableState book, PlayMode mode) {
        // The save runs at once on the calling thread. Only its result is handed to the coroutine,
        // so the message reports this save even if the reload runs later.
        boolean ok = engine.saveToSlot(slot);
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher runs the reload.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveGameToSlot(engine, mode, ok, slot, book, result, null));
    }
}
