/*
 * Runs "Continue" for a captured setup. It first makes that setup the selected one. For JOIN mode
 * it parses joinAddress into a host and port and hands them to StateMachine.joinGame, along with
 * the UI state, LAN manager and profile it holds. Any other mode reads that mode's save book,
 * preselects its first autosave (or clears the selection when there is none) and navigates to the
 * SAVES step.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.model.game.PlayerProfile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Continue" on the setup screens (kind 0 tower defence, kind 1 the lobby): a join setup rejoins
 * its host; any other opens the saves with the latest autosave selected.
 */
public final class SetupContinueAction implements Function0 {
    public final GameSetup setup;
    public final GameEngine engine;
    public final MutableState selectedSetup;
    public final SessionController session;
    public final LanManager lanManager;
    public final PlayerProfile profile;
    public final MutableState joinStatus;
    public final Activity activity;
    public final SnapshotStateList backStack;
    public final MutableState role;
    public final MutableIntState connection;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;
    public final MutableState saveSelection;
    public final int kind;

    public SetupContinueAction(GameSetup setup, GameEngine engine, MutableState selectedSetup, SessionController session, LanManager lanManager, PlayerProfile profile,
            MutableState joinStatus, Activity activity, SnapshotStateList backStack, MutableState role, MutableIntState connection,
            MutableState safetyAccepted, MutableState pendingStep, MutableState saveSelection, int kind) {
        this.setup = setup;
        this.engine = engine;
        this.selectedSetup = selectedSetup;
        this.session = session;
        this.lanManager = lanManager;
        this.profile = profile;
        this.joinStatus = joinStatus;
        this.activity = activity;
        this.backStack = backStack;
        this.role = role;
        this.connection = connection;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
        this.saveSelection = saveSelection;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GameSetup setup = this.setup;
        // Selected before branching, so the setup stays selected on both paths, even when the
        // address does not parse.
        this.selectedSetup.setValue(setup);
        if (setup.playMode == PlayMode.JOIN) {
            Pair target = StateMachine.parseAddress(setup.joinAddress);
            // An address that does not parse ends the action here, with no join and no navigation.
            if (target != null) {
                // The pair's first value is the host string and its second the port number.
                StateMachine.joinGame(this.session, this.lanManager, this.profile, this.joinStatus, this.activity, this.engine, this.selectedSetup, this.backStack,
                        this.role, this.connection, this.safetyAccepted, this.pendingStep, (String) target.getFirst(), ((Number) target.getSecond()).intValue(), setup);
            }
            return Unit.INSTANCE;
        }
        SaveBookData book = this.engine.readSaveBook(setup.playMode);
        // Autosaves are kept newest first.
        this.saveSelection.setValue(book.auto.isEmpty() ? null : new SaveSlotRef(0, true));
        StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.SAVES);
        return Unit.INSTANCE;
    }
}
