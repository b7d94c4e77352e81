package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.Quit;
import com.torledex.model.game.Start;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.schema.SnapshotEnvelope;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The match controller (com.torledex.app.game.MatchController): starts local matches from a
 * setup, autosaves the running match, saves it to manual slots and prepares restores. A match's
 * run id keys its autosave, so the last three different games are kept. Match work runs on
 * executor, file work that may wait runs on ioExecutor.
 */
public final class GameEngine implements SetupListener {
    public static final String TAG = "MatchController";
    public final SessionController controller;
    public final GameRepository maps;
    public final SaveBookStore saveBooks;
    public final SetupStore setupStore;
    public final SessionStore sessionStore;
    public final ExecutorService executor;
    public final ExecutorService ioExecutor;
    /** Set while an optional autosave is queued or running, so they never pile up. */
    public final AtomicBoolean saving;
    public volatile SetupListener setupListener;
    /** True while the local match is live and its progress is autosaved. */
    public volatile boolean active;
    /** Run id of the local match; null when there is none to save. */
    public volatile String pending;
    public volatile PlayMode currentMode;
    public volatile GameSetup setup;
    /** Run id of the restored save, continued by the match's autosaves. */
    public volatile String loadedEntryId;
    public volatile boolean unsavedChanges;

    public GameEngine(SessionController controller, GameRepository maps, SaveBookStore saveBooks, SetupStore setupStore, SessionStore sessionStore) {
        this.controller = controller;
        this.maps = maps;
        this.saveBooks = saveBooks;
        this.setupStore = setupStore;
        this.sessionStore = sessionStore;
        // A single thread runs match work in submission order; daemon threads do not keep the
        // process alive.
        this.executor = Executors.newSingleThreadExecutor(runnable -> daemon(runnable, "match"));
        this.ioExecutor = Executors.newSingleThreadExecutor(runnable -> daemon(runnable, "match-io"));
        this.saving = new AtomicBoolean();
        // The engine is its own setup listener until another one is set.
        this.setupListener = this;
    }

    private static Thread daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * The mode's last setup, or a fresh one when none was saved or it cannot be read; a fresh setup
     * starts from the session's bridge config (Tuning's sensitivity, smoothing and direction).
     */
    public final GameSetup createState(PlayMode mode) {
        GameSetup saved = (GameSetup) FileStore.readFile(this.setupStore.setupFile(mode), GameSetup.Companion.serializer());
        return saved != null ? saved : new GameSetup(mode, new PongConfig(), this.controller.config.bridge, null, null, DefenseDifficulty.NORMAL, 1);
    }

    public final SaveBookData readSaveBook(PlayMode mode) {
        return this.saveBooks.loadBook(mode);
    }

    /** A host's match starts when its guest joins; every other setup starts at once. */
    @Override
    public final void onSetup(GameSetup setup) {
        // A host passes start false, so its match is prepared but not started.
        startMatch(setup, setup.playMode != PlayMode.HOST);
    }

    /** Starts the mode's last setup, or only prepares it when start is false. */
    public final void switchMode(PlayMode mode, boolean start) {
        startMatch(createState(mode), start);
    }

    /**
     * Remembers the setup, then gives the coordinator the match's config (the play mode picks the
     * game mode and whether the opponent is remote; the map comes from the setup's map id), quits
     * the current match and starts a new one when start is true. A joined game runs on its host,
     * so for JOIN only the setup is kept.
     */
    public final void startMatch(GameSetup setup, boolean start) {
        PlayMode mode = setup.playMode;
        // Cleared first so that an autosave already queued finds no run id and saves nothing for
        // the old match.
        this.active = false;
        this.pending = null;
        this.setup = setup;
        this.currentMode = mode;
        this.loadedEntryId = null;
        this.unsavedChanges = false;
        // The setup is stored even for JOIN, before the early return.
        this.setupStore.saveSetup(setup);
        if (mode == PlayMode.JOIN) {
            return;
        }
        // Defence maps are the five layouts (CallbackSwitch 11); other modes read the repository.
        MapDesign map = (MapDesign) new CallbackSwitch(11, this.maps).invoke(setup);
        GameMode gameMode = mode == PlayMode.DEFENSE ? GameMode.TOWER_DEFENSE : GameMode.CLASSIC;
        ControlMode opponent = mode == PlayMode.HOST ? ControlMode.REMOTE : ControlMode.AI;
        // Only mode (element 30), opponentControl (32) and mapDesign (34) are replaced.
        PongConfig pong = PongConfig.copyWith(setup.pong, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d,
                0, false, 0.0d, 0.0d, 0.0d, 0.0d, false, 0.0d, 0.0d, null, false, 0.0d, 0, 0, null, gameMode, false,
                opponent, null, map, ~(1 << 30), ~5, 0);
        // The gameplay speed chosen in Settings is the match clock's time scale.
        pong = SetupEdits.withElement(pong, 3, this.controller.prefs.gameSpeed);
        // Mask 9 sets bits 0 and 3, so the two null arguments keep their current values and only
        // bridge and pong are replaced.
        this.controller.applyConfig(ConfigSet.copy$default(this.controller.config, null, setup.bridge, pong, null, 9));
        // Quit is posted before Start, so the old match ends before the new one begins at the
        // current elapsed-realtime clock.
        this.controller.post(new GameCommandInput(Quit.INSTANCE));
        if (start) {
            this.controller.post(new GameCommandInput(new Start(SystemClock.elapsedRealtimeNanos())));
        }
    }

    /** Stops saving the current match before a saved one replaces it. */
    public final void prepareRestore() {
        this.active = false;
        this.pending = null;
    }

    /**
     * Called while the local match is live in an active phase: gives the match a run id (the
     * restored save's, or a new one) and arms its autosaves.
     */
    public final void poll() {
        // The run id is set only once per match. A restored save keeps its id, so its autosaves
        // replace that save's entry instead of adding a new one.
        if (this.pending == null) {
            String restored = this.loadedEntryId;
            this.pending = restored != null ? restored : UUID.randomUUID().toString();
        }
        this.active = true;
    }

    /** The player changed the match (a tower placed, a wave called): it is autosaved soon. */
    public final void refresh() {
        this.unsavedChanges = true;
        if (this.active) {
            // Nothing is queued while the match is inactive; unsavedChanges still records the
            // edit.
            submit(new EngineCommand(this, 0), false);
        }
    }

    /**
     * Queues match work on executor. A task that need not run (always false) is dropped while an
     * earlier one of its kind is still queued or running.
     */
    public final void submit(Runnable task, boolean always) {
        // Tasks that must run bypass the saving flag and leave it untouched.
        if (always) {
            this.executor.execute(task);
        } else if (this.saving.compareAndSet(false, true)) {
            this.executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Reset even when the task throws; otherwise every later optional task would
                    // be dropped.
                    this.saving.set(false);
                }
            });
        }
    }

    /**
     * Writes the match to its autosave (SaveRepository): the entry replaces the one with the same
     * run id at the front of the auto list, which keeps three. A finished match also ends its run. Nothing is
     * saved without a local run, or when the game thread does not answer.
     */
    public final void autosave(boolean finished) {
        String runId = this.pending;
        PlayMode mode = this.currentMode;
        // No autosave without a run id or mode, and never for a joined game.
        if (runId == null || mode == null || mode == PlayMode.JOIN) {
            return;
        }
        SaveEntry entry = capture(runId, mode, finished);
        if (entry == null) {
            return;
        }
        new TaskRunner(new SaveRepository(this.saveBooks), entry, 8).run();
        this.sessionStore.save(mode, new SessionRecord(runId, entry.savedAtWallMs, 1));
        this.unsavedChanges = false;
        // The run is ended only if pending still holds this run id. If a new match took a new id
        // in the meantime, that id is kept.
        if (finished && runId.equals(this.pending)) {
            this.pending = null;
            this.loadedEntryId = null;
        }
    }

    /** Saves the match to manual slot 0..4 of its mode's book; false when there is nothing to save. */
    public final boolean saveToSlot(int slot) {
        PlayMode mode = this.currentMode;
        if (mode == null || mode == PlayMode.JOIN || slot < 0 || slot >= 5) {
            return false;
        }
        String runId = this.pending;
        // Without a run id, a fresh id is used for this entry only; pending stays null.
        SaveEntry entry = capture(runId != null ? runId : UUID.randomUUID().toString(), mode, false);
        if (entry == null) {
            return false;
        }
        this.saveBooks.saveBook(mode, (Function1) book -> {
            SaveBookData data = (SaveBookData) book;
            ArrayList manual = new ArrayList(data.manual);
            // set does not grow the list, so manual must already hold an entry for every slot.
            manual.set(slot, entry);
            // Mask 5 sets bits 0 and 2, so only bit 1, the manual list, is replaced.
            return SaveBookData.copy(data, null, manual, 5);
        });
        this.unsavedChanges = false;
        return true;
    }

    /**
     * Takes the engine snapshot, the current frame and the configs on the game thread, so they
     * belong to the same tick. Null when the game thread does not run the task within two
     * seconds.
     */
    public final SaveEntry capture(String runId, PlayMode mode, boolean finished) {
        AtomicReference captured = new AtomicReference();
        CountDownLatch done = new CountDownLatch(1);
        // Queued for the game thread; the calling thread waits on the latch below.
        this.controller.recorder.pendingTasks.add((Function1) target -> {
            GameCoordinator coordinator = (GameCoordinator) target;
            // Snapshot, frame and configs in this order; they are read back by index below.
            captured.set(new Object[]{coordinator.gameHolder.snapshotState(), coordinator.currentFrame, coordinator.configSet});
            done.countDown();
            return Unit.INSTANCE;
        });
        try {
            // On timeout the task stays queued and may still run later; its result is then unused.
            if (!done.await(2L, TimeUnit.SECONDS)) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "game thread busy: match not saved");
                }
                return null;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
            return null;
        }
        Object[] state = (Object[]) captured.get();
        GameFrameState frame = (GameFrameState) state[1];
        ConfigSet configs = (ConfigSet) state[2];
        GameSetup setup = this.setup;
        // The setup may belong to another mode if a different match was set up meanwhile; the
        // mode's saved setup is used instead.
        if (setup == null || setup.playMode != mode) {
            setup = createState(mode);
        }
        return new SaveEntry(runId, mode, setup, finished, configs.pong, configs.bridge, (SnapshotEnvelope) state[0], frame,
                summary(frame), System.currentTimeMillis(), 1);
    }

    /** "Wave 4 · 17 kills" for tower defence, "You 5 : 3" otherwise. */
    public static String summary(GameFrameState frame) {
        if (frame.mode == GameMode.TOWER_DEFENSE) {
            return "Wave " + frame.defense.wave + " · " + frame.defense.kills + " kills";
        }
        return "You " + frame.score.human + " : " + frame.score.ai;
    }
}
