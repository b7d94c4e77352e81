package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Start" on the map choice: the match is set up with the chosen map on the engine's thread (a
 * host's starts when its guest joins), a host opens its LAN game, and the game screen opens.
 */
public final class MapStartAction implements Function0 {
    public final GameSetup setup;
    public final String mapId;
    public final GameEngine engine;
    public final LanManager lanManager;
    public final PlayerProfile profile;
    public final SnapshotStateList backStack;
    public final MutableState role;
    public final MutableIntState connection;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;

    public MapStartAction(GameSetup setup, String mapId, GameEngine engine, LanManager lanManager, PlayerProfile profile, SnapshotStateList backStack, MutableState role,
            MutableIntState connection, MutableState safetyAccepted, MutableState pendingStep) {
        this.setup = setup;
        this.mapId = mapId;
        this.engine = engine;
        this.lanManager = lanManager;
        this.profile = profile;
        this.backStack = backStack;
        this.role = role;
        this.connection = connection;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
    }

    @Override
    public final Object invoke() {
        // Mask 119 keeps every field but the map id.
        GameSetup chosen = GameSetup.copy(this.setup, null, null, this.mapId, null, null, 119);
        // The setup task goes to the engine's executor, so it may still be pending when the LAN
        // start and screen switch below happen.
        this.engine.executor.execute(new TaskRunner(this.engine, chosen, 6));
        // Only a host opens a LAN game; other play modes go straight to the session.
        if (chosen.playMode == PlayMode.HOST) {
            this.lanManager.start(this.profile);
        }
        // The session opens with chosen's play mode, which the copy keeps unchanged from setup.
        StateMachine.startSession(this.backStack, this.role, this.connection, this.safetyAccepted, this.pendingStep, chosen.playMode);
        return Unit.INSTANCE;
    }
}
