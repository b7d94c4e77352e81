/*
 * Restores the save entry picked in the selectedSlot state and then starts the session screen. The
 * slot chooses the auto or manual list and an index into it. An unfinished entry with a snapshot
 * resets the engine and stores a pong config copied from the entry. It then queues a snapshot
 * restore on the recorder's pending tasks, applies the entry's bridge settings when they differ,
 * and copies mode, setup and run id into the engine. Any other entry only switches the engine's
 * play mode. Host mode also starts the LAN manager before the session begins.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.schema.SnapshotEnvelope;

import android.util.Log;

import java.text.SimpleDateFormat;

public final class RestoreSavedGame implements Function0 {
    public final SaveBookData $book;
    public final MutableState $bridgeState;
    public final GameEngine $engine;
    public final MutableState $gameState;
    public final PlayMode $mode;
    public final PlayerProfile $profile;
    public final MutableState $resultState;
    public final MutableState $selectedSlot;
    public final LanManager $session;
    public final SnapshotStateList $tickerCtx;
    public final MutableIntState $ticker;

    public RestoreSavedGame(SaveBookData saveBookData, GameEngine gameEngine, PlayMode playMode, LanManager lanManager, PlayerProfile playerProfile, MutableState selectedSlot, SnapshotStateList screenScope, MutableState gameState, MutableIntState ticker, MutableState bridgeState, MutableState resultState) {
        this.$book = saveBookData;
        this.$engine = gameEngine;
        this.$mode = playMode;
        this.$session = lanManager;
        this.$profile = playerProfile;
        this.$selectedSlot = selectedSlot;
        this.$tickerCtx = screenScope;
        this.$gameState = gameState;
        this.$ticker = ticker;
        this.$bridgeState = bridgeState;
        this.$resultState = resultState;
    }

    @Override
    public final Object invoke() {
        SaveBookData saveBookData = this.$book;
        GameEngine gameEngine = this.$engine;
        PlayMode playMode = this.$mode;
        LanManager lanManager = this.$session;
        PlayerProfile playerProfile = this.$profile;
        MutableState selectedSlot = this.$selectedSlot;
        SnapshotStateList screenScope = this.$tickerCtx;
        MutableState gameState = this.$gameState;
        MutableIntState ticker = this.$ticker;
        MutableState bridgeState = this.$bridgeState;
        MutableState resultState = this.$resultState;
        Unit unit = Unit.INSTANCE;
        // A null slot means nothing is selected, and the callback returns Unit without touching
        // any state.
        SaveSlotRef saveSlotRef = (SaveSlotRef) selectedSlot.getValue();
        if (saveSlotRef != null) {
            SimpleDateFormat simpleDateFormat = SaveScreensKt.dateFormat;
            // getOrNull yields null for an out-of-range index, for example index 3 in a two-entry
            // list, and that case also returns with no changes.
            SaveEntry selectedEntry = (SaveEntry) CollectionsKt.getOrNull(saveSlotRef.isAutoSave ? saveBookData.auto : saveBookData.manual, saveSlotRef.index);
            if (selectedEntry != null) {
                boolean isAutoSave = saveSlotRef.isAutoSave;
                PlayMode host = PlayMode.HOST;
                // True for every mode except HOST; only the switchMode fallback uses it.
                boolean notHost = playMode != host;
                gameEngine.getClass();
                SnapshotEnvelope snapshotEnvelope = selectedEntry.snapshot;
                // Finished entries and entries without a snapshot skip the restore and take the
                // else branch.
                if (!selectedEntry.finished && snapshotEnvelope != null) {
                    gameEngine.prepareRestore();
                    SessionController controller = gameEngine.controller;
                    // The same pong config object goes into the controller's config set and into
                    // the restore task, so both work from identical settings.
                    PongConfig pongConfig = PongConfig.copyWith(selectedEntry.pong, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0.0, 0.0, 0.0, 0.0,
                            0, false, 0.0, 0.0, 0.0, 0.0, false, 0.0, 0.0, null, false, 0.0, 0, 0, null, null, false,
                            null, null, null, -9, -1, 3);
                    BridgeConfig bridgeSettings = selectedEntry.bridge;
                    if (Log.isLoggable(GameEngine.TAG, Log.DEBUG)) {
                        Log.d(GameEngine.TAG, "restoring a saved game");
                    }
                    // Only the pong part is swapped here, by direct assignment; the bridge
                    // settings are handled separately below.
                    controller.config = ConfigSet.copy$default(controller.config, null, null, pongConfig, null, 11);
                    GameCoordinator simulation = controller.recorder;
                    SwitchLambda snapshotRestore = new SwitchLambda(snapshotEnvelope, pongConfig, 6);
                    // The snapshot is not applied at this point. It is queued as a task on the
                    // recorder's pendingTasks list.
                    simulation.pendingTasks.add(snapshotRestore);
                    // applyConfig runs only when the saved bridge settings differ from the current
                    // ones.
                    if (!bridgeSettings.equals(controller.config.bridge)) {
                        controller.applyConfig(ConfigSet.copy$default(controller.config, null, bridgeSettings, null, null, 13));
                    }
                    gameEngine.currentMode = selectedEntry.playMode;
                    gameEngine.setup = selectedEntry.setup;
                    gameEngine.loadedEntryId = selectedEntry.runId;
                    gameEngine.unsavedChanges = false;
                    // Only autosave entries schedule an extra TaskRunner on the engine's IO
                    // executor; manual saves do not.
                    if (isAutoSave) {
                        gameEngine.ioExecutor.execute(new TaskRunner(gameEngine, selectedEntry, 7));
                    }
                } else {
                    gameEngine.switchMode(selectedEntry.playMode, notHost);
                }
                // Runs after either branch, so a host starts the LAN manager with the profile
                // whether or not a snapshot was restored.
                if (playMode == host) {
                    lanManager.start(playerProfile);
                }
                // Session start comes last, after the engine state and any LAN start are settled.
                StateMachine.startSession(screenScope, gameState, ticker, bridgeState, resultState, playMode);
                return unit;
            }
        }
        return unit;
    }
}
