/*
 * A click handler that works out which host to join and then starts the join. A host picked from
 * the discovery list takes priority; otherwise the typed address text is parsed. When neither
 * gives a target, invoke does nothing and still returns Unit. The captured controller, LAN
 * manager, profile, activity, engine and Compose state holders all go straight to
 * StateMachine.joinGame, followed by the host, the port and the setup options.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;

import com.torledex.app.game.GameSetup;
import com.torledex.model.game.PlayerProfile;

public final class GameLaunchAction implements Function0 {
    public final GameSetup options;
    public final MutableState chosenHost;
    public final MutableState addressText;
    public final SessionController controller;
    public final LanManager lanManager;
    public final PlayerProfile profile;
    public final MutableState defenseChoice;
    public final Activity activity;
    public final GameEngine engine;
    public final MutableState difficulty;
    public final SnapshotStateList scope;
    public final MutableState joinError;
    public final MutableIntState gesture;
    public final MutableState gameMode;
    public final MutableState gameOverSfxFired;

    public GameLaunchAction(GameSetup options, MutableState chosenHost, MutableState addressText,
            SessionController controller, LanManager lanManager, PlayerProfile profile, MutableState defenseChoice,
            Activity activity, GameEngine engine, MutableState difficulty, SnapshotStateList scope, MutableState joinError,
            MutableIntState gesture, MutableState gameMode, MutableState gameOverSfxFired) {
        this.options = options;
        this.chosenHost = chosenHost;
        this.addressText = addressText;
        this.controller = controller;
        this.lanManager = lanManager;
        this.profile = profile;
        this.defenseChoice = defenseChoice;
        this.activity = activity;
        this.engine = engine;
        this.difficulty = difficulty;
        this.scope = scope;
        this.joinError = joinError;
        this.gesture = gesture;
        this.gameMode = gameMode;
        this.gameOverSfxFired = gameOverSfxFired;
    }

    @Override
    public final Object invoke() {
        // chosenHost holds a FoundHost or null; the cast fails on any other value.
        FoundHost chosen = (FoundHost) this.chosenHost.getValue();
        Pair target;
        if (chosen != null) {
            String name = chosen.host;
            Integer port = chosen.port;
            // The list entry's port is boxed into the pair so both branches yield the same Pair
            // shape for the code below.
            target = new Pair(name, port);
        } else {
            // No host picked from the list: fall back to the typed address.
            target = StateMachine.parseAddress((String) addressText.getValue());
        }
        // A null target, which parseAddress may return for the typed text, skips the join, so the
        // click has no effect.
        if (target != null) {
            String host = (String) target.getFirst();
            // The pair's second item is read as any Number and narrowed with intValue, so it works
            // whichever branch built it.
            int port = ((Number) target.getSecond()).intValue();
            StateMachine.joinGame(controller, lanManager, profile, defenseChoice, activity, engine, difficulty, scope,
                    joinError, gesture, gameMode, gameOverSfxFired, host, port, options);
        }
        return Unit.INSTANCE;
    }
}
