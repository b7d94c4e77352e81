package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.TextUnitKt;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.bridge.net.Hello;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.Quit;
import com.torledex.model.input.GameCommandInput;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas that capture nothing, kept once as singletons, and small composables shared by
 * the screens.
 */
public final class StateMachine {
    // Map designer toolbar: "Save as new", "Save", "Done".
    public static final Function3 TOOLBAR_FIRST = ComposableLambdaKt.composableLambdaInstance(216335579, false, new DialogContent(16));
    public static final Function3 TOOLBAR_SECOND = ComposableLambdaKt.composableLambdaInstance(1490616667, false, new DialogContent(17));
    public static final Function3 TOOLBAR_THIRD = ComposableLambdaKt.composableLambdaInstance(1822448016, false, new DialogContent(18));
    // Map designer: "New" in the map list, "Undo" and "Clear".
    public static final Function3 NEW_MAP = ComposableLambdaKt.composableLambdaInstance(1178330537, false, new DialogContent(19));
    public static final Function3 UNDO = ComposableLambdaKt.composableLambdaInstance(-858435267, false, new DialogContent(20));
    public static final Function3 REDO = ComposableLambdaKt.composableLambdaInstance(-303529830, false, new DialogContent(21));
    // Map designer: the name field's label and the tool chips "Obstacle", "Erase", "Tower".
    public static final Function2 LABEL_MAP = ComposableLambdaKt.composableLambdaInstance(-824448423, false, new ArgDispatchFunction(13));
    public static final Function2 TOOL_PLACE = ComposableLambdaKt.composableLambdaInstance(864990492, false, new ArgDispatchFunction(14));
    public static final Function2 TOOL_MOVE = ComposableLambdaKt.composableLambdaInstance(22536278, false, new ArgDispatchFunction(15));
    public static final Function2 TOOL_REMOVE = ComposableLambdaKt.composableLambdaInstance(-1352676859, false, new ArgDispatchFunction(16));

    /**
     * One line of text in size sp. Bit 2 of $default leaves the colour to Text's default; the text
     * and colour change bits are passed on to Text.
     */
    public static final void caption(String text, long color, int size, Composer $composer, int $changed, int $default) {
        // The colour's change bits move from caption's second slot (0x70) to Text's third slot
        // (0x380), because colour is Text's third argument.
        Texts.text(text, null, color, null, TextUnitKt.getSp(size), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                $changed & 14 | ($changed & 112) << 3, 0, ($default & 2) != 0 ? 262126 : 262122);
    }

    // App root navigation: the back stack is a SnapshotStateList of FlowSteps with HOME at the
    // bottom. The safety flag and the pending step are AppRoot's states; a walking step waits
    // behind the SAFETY step until the tips are accepted.

    /** Pops the current step; the home step at the bottom stays. */
    public static final void back(SnapshotStateList backStack) {
        // With one step or fewer nothing is removed, so HOME stays and an empty stack stays empty.
        if (backStack.size() > 1) {
            backStack.remove(backStack.size() - 1);
        }
    }

    /** Opens step on top of the stack, or the safety tips first for a walking step. */
    public static final void navigate(SnapshotStateList backStack, MutableState safetyAccepted, MutableState pendingStep, FlowStep step) {
        // Only calibration and the AR spike count as walking steps.
        boolean walking = step == FlowStep.CALIBRATION || step == FlowStep.AR_SPIKE;
        // A null or false acceptance counts as not accepted. The step is parked and SAFETY is
        // opened instead.
        if (walking && !Boolean.TRUE.equals(safetyAccepted.getValue())) {
            pendingStep.setValue(step);
            backStack.add(FlowStep.SAFETY);
        } else {
            backStack.add(step);
        }
    }

    /**
     * Opens the game screen for a match in mode: the role picks the game's endpoint, and the
     * bumped connection counter makes the screen take a new one.
     */
    public static final void startSession(SnapshotStateList backStack, MutableState role, MutableIntState connection, MutableState safetyAccepted, MutableState pendingStep, PlayMode mode) {
        role.setValue(mode);
        // The counter is bumped even when GAME is already open, so a screen that is running still
        // takes a new connection.
        connection.setIntValue(connection.getIntValue() + 1);
        // Never stacks a second GAME step on top of one.
        if (CollectionsKt.lastOrNull((List) backStack) != FlowStep.GAME) {
            navigate(backStack, safetyAccepted, pendingStep, FlowStep.GAME);
        }
    }

    /** Ends the match: its progress goes to the autosave, the LAN link closes and the game quits. */
    public static final void endGame(LanManager lanManager, SessionController session, GameEngine engine, MutableState role) {
        // Saved here, before the quit below, so the autosave holds the match as it stood.
        if (engine.active) {
            engine.autosave(false);
        }
        lanManager.stop();
        session.post(new GameCommandInput(Quit.INSTANCE));
        role.setValue(null);
    }

    /** A joined game lost its host: the match ends and the join screen comes back. */
    public static final void restartGame(SnapshotStateList backStack, LanManager lanManager, SessionController session, GameEngine engine, MutableState role) {
        endGame(lanManager, session, engine, role);
        // Pops only when GAME is the top step. From any other step the stack is left as it is.
        if (CollectionsKt.lastOrNull((List) backStack) == FlowStep.GAME) {
            back(backStack);
        }
    }

    /** "host" or "host:port" as typed; the port defaults to 47470. Null when nothing usable is typed. */
    public static final Pair parseAddress(String text) {
        String address = text != null ? StringsKt.trim((CharSequence) text).toString() : "";
        if (address.isEmpty()) {
            return null;
        }
        // The last colon is used, so "a:b:80" gives host "a:b" and port 80.
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            // With no colon, the whole text is the host and the port is 47470.
            return new Pair(address, 47470);
        }
        Integer port = StringsKt.toIntOrNull(address.substring(colon + 1));
        String host = address.substring(0, colon);
        // Rejects an empty host (":80"), a missing or non-numeric port ("h:" or "h:x"), and any
        // port outside 1-65535.
        if (host.isEmpty() || port == null || port < 1 || port > 65535) {
            return null;
        }
        return new Pair(host, port);
    }

    /**
     * Joins the host at host:port with the player's name and skin. The status
     * shows the join until the host's welcome launches the game (GameScreenLauncher); a failure
     * shows its reason (JoinGameTask).
     */
    public static final void joinGame(SessionController session, LanManager lanManager, PlayerProfile profile, MutableState status, Activity activity,
            GameEngine engine, MutableState selectedSetup, SnapshotStateList backStack, MutableState role, MutableIntState connection,
            MutableState safetyAccepted, MutableState pendingStep, String host, int port, GameSetup setup) {
        // The port is shown only when it is not the default, for example "Joining box…" or
        // "Joining box:5000…".
        status.setValue("Joining " + (port == 47470 ? host : host + ":" + port) + "\u2026");
        GameLoopController frames = new GameLoopController();
        GameScreenLauncher launch = new GameScreenLauncher(activity, setup, port, host, engine, selectedSetup, status, backStack, role, connection, safetyAccepted, pendingStep);
        // The failure is posted to the UI thread, so the status and the back stack are only
        // changed there.
        Function1 failed = reason -> {
            activity.runOnUiThread(new JoinGameTask((String) reason, backStack, status, lanManager, session, engine, role));
            return Unit.INSTANCE;
        };
        GameSession listener = new GameSession(new Ref.BooleanRef(), lanManager, host, port, launch, failed, frames);
        // Colours go as 32-bit ARGB, as in the host's Welcome; the skin follows the active player.
        Skin skin = session.timeline;
        // The mask keeps the ARGB bits unsigned, so 0xFF112233 goes as 4279312947, not as a
        // negative long. A null profile joins as "Player".
        Hello hello = new Hello(1, profile != null ? profile.name : "Player", Colors.toArgb(skin.primary) & 0xFFFFFFFFL, Colors.toArgb(skin.accent) & 0xFFFFFFFFL,
                skin.paddleStyle.name());
        NetClient client = new NetClient(host, port, hello, listener);
        // The loop gets the client before lanManager.join is called, not after.
        frames.loop = client;
        lanManager.join(client);
    }

    /** True while walking control has an active calibration. */
    public static final boolean I(SessionController session) {
        // Only ACTIVE counts here. CAPTURE_RECENTER does not, unlike e0's calibrated test.
        return session.recorder.currentSnapshot().phase == CalibrationPhase.ACTIVE;
    }

    /** The five defence layouts as maps, in DefaultLayouts' order, with ids "defense-1" to "defense-5". */
    public static final List DEFENSE_MAPS = defenseMaps();

    private static List defenseMaps() {
        ArrayList maps = new ArrayList();
        // Preset order fixes the ids, so reordering DefaultLayouts.presets renumbers the maps.
        for (Object entry : DefaultLayouts.presets) {
            Pair preset = (Pair) entry;
            // Numbering starts at 1 from the list's size, so the first preset becomes "defense-1".
            maps.add(new MapDesign("defense-" + (maps.size() + 1), (String) preset.getFirst(), null, null, null, 0L, (DefenseLayout) preset.getSecond(), 108));
        }
        return maps;
    }

    public static final List r0() {
        return DEFENSE_MAPS;
    }

    // Defence setup: the enemy list (DialogContent 15). Setup screens: the opponent card of a
    // joining player (22) and of the host (23).
    public static final Function3 ENEMIES = ComposableLambdaKt.composableLambdaInstance(-1199447617, false, new DialogContent(15));
    public static final Function3 JOIN_RULES = ComposableLambdaKt.composableLambdaInstance(1547030871, false, new DialogContent(22));
    public static final Function3 HOST_OPPONENT = ComposableLambdaKt.composableLambdaInstance(-640624154, false, new DialogContent(23));

    /** The app's Back button (UiComponents.showIconLabel with the back icon); the onBack change bits are passed on. */
    public static final void a0(Function0 onBack, Composer $composer, int $changed) {
        // Shifting by 3 moves onBack's change bits from slot 0 to slot 1, the position onBack
        // takes in showIconLabel.
        UiComponents.showIconLabel("Back", onBack, null, false, IconKind.BACK, 0L, $composer, $changed << 3 & 0x70 | 0x6006, 44);
    }

    /**
     * The walking state of a coordinator snapshot, as in the game HUD: the AR host's note while it
     * is not ready, "Not calibrated", else the control quality; good control shows in the accent
     * colour.
     */
    public static final void e0(CoordinatorView view, SessionController session, Composer $composer, int $changed) {
        ArHostStatus arStatus = session.sessionRef.get();
        // CAPTURE_RECENTER still counts as calibrated here.
        boolean calibrated = view.phase == CalibrationPhase.ACTIVE || view.phase == CalibrationPhase.CAPTURE_RECENTER;
        ControlQuality quality = view.controller != null ? view.controller.quality : null;
        String note;
        // The AR host's note takes priority whenever a host exists and is not READY. A missing
        // host falls through to the calibration checks.
        if (arStatus != null && arStatus.state != ArHostState.READY) {
            note = arStatus.note;
        } else if (!calibrated) {
            note = "Not calibrated";
        } else {
            // Lower-cased with Locale.ROOT so the text is the same in any device locale, for
            // example "Walk: good". It shows "waiting" while there is no controller.
            note = "Walk: " + (quality != null ? quality.name().toLowerCase(java.util.Locale.ROOT) : "waiting");
        }
        // Only GOOD quality with calibration gets the accent colour; every other state uses the
        // highlight colour.
        caption(note, calibrated && quality == ControlQuality.GOOD ? ColorPalette.ACCENT : ColorPalette.HIGHLIGHT, 14, $composer, 0, 0);
    }
}
