package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Activity;

import com.torledex.app.game.GameSetup;
import com.torledex.model.game.PlayerProfile;

/**
 * Starts a join, either to the host picked from discovery or to the typed address.
 */
public final class GameLaunchAction implements Function0 {
    public final GameSetup options;
    public final StateHolder chosenHost;
    public final StateHolder addressText;
    public final SessionController controller;
    public final LanManager lanManager;
    public final PlayerProfile profile;
    public final StateHolder defenseChoice;
    public final Activity activity;
    public final GameEngine engine;
    public final StateHolder difficulty;
    public final TaskScope scope;
    public final StateHolder joinError;
    public final GestureInput gesture;
    public final StateHolder gameMode;
    public final StateHolder gameOverSfxFired;

    public GameLaunchAction(GameSetup options, StateHolder chosenHost, StateHolder addressText,
            SessionController controller, LanManager lanManager, PlayerProfile profile, StateHolder defenseChoice,
            Activity activity, GameEngine engine, StateHolder difficulty, TaskScope scope, StateHolder joinError,
            GestureInput gesture, StateHolder gameMode, StateHolder gameOverSfxFired) {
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
    public final Object provide() {
        // A picked host takes priority over whatever text is in the address field.
        FoundHost chosen = (FoundHost) this.chosenHost.getValue();
        ValuePair target;
        if (chosen != null) {
            String name = chosen.name;
            Integer port = chosen.port;
            target = new ValuePair(name, port);
        } else {
            // No host picked from the list: fall back to the typed address.
            target = StateMachine.parseAddress((String) addressText.getValue());
        }
        if (target != null) {
            String host = (String) target.first;
            // The port is read through Number, so any numeric boxed type in the pair is accepted.
            int port = ((Number) target.second).intValue();
            StateMachine.joinGame(controller, lanManager, profile, defenseChoice, activity, engine, difficulty, scope,
                    joinError, gesture, gameMode, gameOverSfxFired, host, port, options);
        }
        return UnitValue.INSTANCE;
    }
}
