/*
 * Runs a fixed-rate game session. Input envelopes reach the coordinator through the bounded queue,
 * through pendingTasks or through its own synthetic posts, and pumpFrame drains them in order into
 * handleEnvelope. handleEnvelope journals each one, applies game commands and config changes to
 * the PongEngine, and passes tracking-related payloads to updateBodyControl, which runs the
 * calibration state machine and derives a BodyControlState. After the inputs, pumpFrame emits
 * timeout events and runs a bounded number of catch-up ticks through stepPaddle, which turns
 * touch, tracking or remote input into paddle commands and advances either the pong or the
 * tower-defense simulation. Pause and resume-after-recovery are posted back through handleEnvelope
 * while the current envelope is still being handled, and a CoordinatorView snapshot is republished
 * after each drain and each pump.
 */
package unnamed;

import com.torledex.app.game.DefenseDifficulty;
import kotlinx.serialization.json.Json;
import com.torledex.bridge.input.Peak;
import com.torledex.game.PongUtils;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.RecordingConfig;
import com.torledex.model.game.Cell;
import com.torledex.model.game.ClearField;
import com.torledex.model.game.DefenseBaseHit;
import com.torledex.model.game.DefenseGuardBlock;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.game.DefensePlace;
import com.torledex.model.game.DefenseRejected;
import com.torledex.model.game.DefenseSell;
import com.torledex.model.game.DefenseShot;
import com.torledex.model.game.DefenseTowerPlaced;
import com.torledex.model.game.DefenseTowerSold;
import com.torledex.model.game.DefenseTowerUpgraded;
import com.torledex.model.game.DefenseTrapSpent;
import com.torledex.model.game.DefenseTrapTriggered;
import com.torledex.model.game.DefenseUpgrade;
import com.torledex.model.game.DefenseWaveCleared;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.Pause;
import com.torledex.model.game.Paused;
import com.torledex.model.game.PlaceItem;
import com.torledex.model.game.PlaceObstacle;
import com.torledex.model.game.PlaceTower;
import com.torledex.model.game.PlacementRejected;
import com.torledex.model.game.Quit;
import com.torledex.model.game.Quitted;
import com.torledex.model.game.Restart;
import com.torledex.model.game.Restarted;
import com.torledex.model.game.Resume;
import com.torledex.model.game.Resumed;
import com.torledex.model.game.Serve;
import com.torledex.model.game.SetDifficulty;
import com.torledex.model.game.Spawned;
import com.torledex.model.game.Start;
import com.torledex.model.game.Started;
import com.torledex.model.game.TickContext;
import com.torledex.model.input.AcquisitionStarted;
import com.torledex.model.input.AcquisitionStopped;
import com.torledex.model.input.AppBackground;
import com.torledex.model.input.AppForeground;
import com.torledex.model.input.CancelCalibration;
import com.torledex.model.input.ConfigChange;
import com.torledex.model.input.ConfirmCenter;
import com.torledex.model.input.EpochChanged;
import com.torledex.model.input.Fault;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.ImuObservation;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.input.Marker;
import com.torledex.model.input.OriginCreated;
import com.torledex.model.input.OriginLost;
import com.torledex.model.input.PoseObservation;
import com.torledex.model.input.Recenter;
import com.torledex.model.input.RemoteLink;
import com.torledex.model.input.RemotePaddle;
import com.torledex.model.input.RequestRecalibrate;
import com.torledex.model.input.ResumeAfterRecovery;
import com.torledex.model.input.SetBack;
import com.torledex.model.input.SetForward;
import com.torledex.model.input.TickEvent;
import com.torledex.model.input.TimebaseReset;
import com.torledex.model.input.TimeoutEvent;
import com.torledex.model.input.TouchTarget;
import com.torledex.model.math.Pose;
import com.torledex.model.math.Vec3;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.model.motion.BodyControlState;
import com.torledex.motion.controller.LastObservation;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.KSerializer;

/**
 * Holds the loop state that handleEnvelope, pumpFrame, updateBodyControl and stepPaddle share.
 * Fields are public and buildSnapshot reads many of them directly, so state that readers of the
 * snapshot must see has to be added to buildSnapshot and CoordinatorView as well.
 */
public final class GameCoordinator {
    public static final GameCoordinatorCompanion Companion = new GameCoordinatorCompanion();
    /**
     * Auto-pause paths (remote disconnect, scheduler backlog, tracking loss) post a Pause only
     * when the current frame's phase is in this set, so they do nothing while the game is already
     * paused or is not running.
     */
    public static final Set<GamePhase2> activePhases;
    /**
     * Counts every envelope that enters handleEnvelope, including the coordinator's own tick,
     * timeout, fault and command envelopes, not only queued inputs.
     */
    public long eventCount;
    public String lastFault;
    /**
     * Next coordinator sequence number. Every envelope built in pumpFrame, postCommand or from a
     * queued item takes the current value and increments it, so sequences grow by one per envelope
     * in handling order.
     */
    public long nextSequence;
    /**
     * Index of the tick stepPaddle will run next. stepPaddle sets it to the tick just run plus
     * one, and journal and calibration log calls stamp their entries with it.
     */
    public long lastFrame;
    /**
     * Monotonic time at which the next tick is due. It is null until the first pumpFrame, which
     * seeds it with now so the first tick runs at once.
     */
    public Long nextTickTime;
    public long lastTickTime;
    public BodyControlState bodyState;
    /**
     * Latest touch target, clamped into [0, 1]. stepPaddle reads it only when the controller
     * source is TOUCH.
     */
    public Double touchPosition;
    /**
     * Latest paddle message from the remote opponent. A disconnect clears it, and stepPaddle then
     * sends a centred, non-fresh remote command.
     */
    public RemotePaddle remotePaddle;
    public boolean remoteConnected;
    public PaddleCommand lastCommand;
    /**
     * Latch so a single gap in pose arrivals produces at most one FRAME_STALE timeout envelope. A
     * new PoseObservation clears it.
     */
    public boolean staleFrameReported;
    /**
     * Latch so a single gap in pose arrivals produces at most one TRACKING_LOST timeout envelope.
     * A new PoseObservation clears it.
     */
    public boolean trackingLostReported;
    /**
     * availableAtNs of the latest PoseObservation envelope. pumpFrame measures stale and lost
     * timeouts from it and checks none while it is still null.
     */
    public Long lastPoseTime;
    /**
     * Set when the coordinator paused the game on its own. It stops further auto-pauses from
     * posting duplicate Pause commands and decides whether a RecoveryStable event resumes on its
     * own or waits for the player. Start, Restart, Quit, an accepted Resume and RecoveryResumed
     * clear it.
     */
    public boolean autoPaused;
    public final BridgeAdapter gameHolder;
    public final SessionJournal journal;
    public final BridgeAdapter platformHolder;
    public ConfigSet configSet;
    public final ControlStateHolder controlState;
    public final PaddleFilter paddleFilter;
    /**
     * Bounded hand-off between input producers and pumpFrame. Its capacity comes from the
     * recording config at construction, and a later recording config change does not resize it.
     */
    public final ArrayBlockingQueue<PendingInput> inputQueue;
    /**
     * Number of enqueueInput offers refused because the queue was full. pumpFrame reads and zeroes
     * it in one step and reports the count as a Fault envelope.
     */
    public final AtomicLong droppedInputs;
    /**
     * Wall-clock nanoseconds between ticks, derived from tickRate and timeScale by
     * computeTickPeriod and recomputed when a pong config is applied.
     */
    public long tickPeriodNanos;
    /**
     * Upper bound on ticks run in one pumpFrame. When the schedule falls further behind, a
     * TimebaseReset realigns it instead of replaying every missed tick.
     */
    public int maxCatchUpTicks;
    public CalibrationPhase controlPhase;
    public RecoveryState trackingState;
    public GameFrameState previousFrame;
    public GameFrameState currentFrame;
    /**
     * Rolling list of the last eight notice strings, oldest first. recordNotice trims it, and
     * buildSnapshot copies it into the view.
     */
    public final ArrayDeque recentFaults;
    /**
     * Highest revision applied per config kind. A missing entry counts as -1, so revision 0 is the
     * first one accepted for a kind.
     */
    public final HashMap<ConfigKind, Integer> configRevisions;
    /**
     * Work to run against this coordinator at the start of pumpFrame. drainControlTasks polls it
     * until it is empty and turns a task's exception into a fault notice.
     */
    public final ConcurrentLinkedQueue<Function1> pendingTasks;
    /**
     * The view last published for readers. It is replaced whole after the control tasks drain and
     * again at the end of pumpFrame, and is never updated in place.
     */
    public final AtomicReference<CoordinatorView> snapshot;
    public final AtomicLong commandCounter;

    static {
        GamePhase2[] phases = new GamePhase2[]{GamePhase2.PLAYING, GamePhase2.SERVING, GamePhase2.POINT_SCORED};
        activePhases = SetsKt.setOf(phases);
    }

    public GameCoordinator(ConfigSet configSet, BridgeAdapter gameHolder, SessionJournal journal, BridgeAdapter platformHolder) {
        this.gameHolder = gameHolder;
        this.journal = journal;
        this.platformHolder = platformHolder;
        this.configSet = configSet;
        // Control state and the paddle filter start from the initial config parts. Later changes
        // reach them through the ConfigChange handling in handleEnvelope and updateBodyControl.
        this.controlState = new ControlStateHolder(configSet.controller);
        PongConfig pong;
        this.paddleFilter = new PaddleFilter(configSet.bridge, pong = configSet.pong);
        // The capacity is fixed here. Offers beyond it fail and are counted in droppedInputs
        // rather than blocking the producer.
        this.inputQueue = new ArrayBlockingQueue<>(configSet.recording.inputQueueCapacity);
        this.droppedInputs = new AtomicLong(0L);
        this.tickPeriodNanos = computeTickPeriod(pong);
        // Scales the catch-up limit with time scale, with a floor of eight ticks. For example,
        // timeScale 1.5 gives ceil(12.0) = 12, while timeScale 0.5 gives ceil(4.0) = 4, raised to
        // 8.
        this.maxCatchUpTicks = Math.max(8, (int) Math.ceil(8.0 * pong.timeScale));
        this.controlPhase = CalibrationPhase.IDLE;
        this.trackingState = RecoveryState.NONE;
        // Previous and current frames start equal. stepPaddle moves current into previous before
        // each tick and rebuilds current afterwards.
        this.previousFrame = ((PongEngine) gameHolder.target).buildFrameState();
        this.currentFrame = ((PongEngine) gameHolder.target).buildFrameState();
        this.recentFaults = new ArrayDeque();
        this.configRevisions = new HashMap<>();
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        // Built at construction so currentSnapshot has a view to return before the first
        // pumpFrame.
        this.snapshot = new AtomicReference<>(this.buildSnapshot());
        this.commandCounter = new AtomicLong(0L);
    }

    /**
     * Converts the tick rate and time scale into a wall-clock period with a 1 ns floor. For
     * example, tickRate 60 and timeScale 1.0 give 1e9 / 60 = 16,666,666 ns, and timeScale 2.0
     * halves it to 8,333,333 ns, so ticks are scheduled twice as often.
     */
    public static long computeTickPeriod(PongConfig config) {
        return Math.max(1L, (long) (1E09 / (config.tickRate * config.timeScale)));
    }

    /**
     * Handles one envelope. It journals the envelope and counts it, then updates touch or remote
     * state, runs a game command against the engine, applies a config change or records a marker,
     * depending on the payload type. Finally it feeds most payload types to updateBodyControl.
     * Synthetic Pause commands posted from here or from updateBodyControl come back into this
     * method before the outer call returns.
     */
    public final void handleEnvelope(InputEnvelope envelope) {
        SessionJournal journal = this.journal;
        // Recording happens before any handling, so envelopes that are later ignored, rejected or
        // that throw at the command sequence check still appear in the journal.
        journal.recordInput(envelope);
        this.eventCount += 1L;
        InputPayload payload = envelope.payload;
        long monotonicTime = envelope.availableAtNs;
        long sequence = envelope.sequence;
        if (payload instanceof TouchTarget) {
            // Touch targets outside the field are clamped, so -0.2 becomes 0.0 and 1.3 becomes
            // 1.0.
            this.touchPosition = RangesKt.coerceIn(((TouchTarget) payload).targetY, 0.0, 1.0);
        } else if (payload instanceof RemotePaddle) {
            this.remotePaddle = (RemotePaddle) payload;
        } else if (payload instanceof RemoteLink) {
            // A link change is logged whether it connects or disconnects. Only a disconnect drops
            // the cached remote paddle and may pause the game.
            RemoteLink link = (RemoteLink) payload;
            boolean connected = link.connected;
            this.remoteConnected = connected;
            journal.logEvent("remoteLink", sequence, this.lastFrame, "connected=" + connected + " " + link.detail);
            if (!connected) {
                this.remotePaddle = null;
                this.recordNotice("Opponent disconnected");
                GamePhase2 phase = this.currentFrame.phase;
                // The auto-pause fires only from an active phase and only once. autoPaused stays
                // set until a Start, Restart, Quit, Resume or recovery clears it, so a second
                // disconnect notice posts nothing.
                if (activePhases.contains(phase) && !this.autoPaused) {
                    this.autoPaused = true;
                    journal.logEvent("autoPause", envelope.sequence, this.lastFrame, "remoteDisconnected");
                    Pause pause = Pause.INSTANCE;
                    // postCommand re-enters handleEnvelope with a new coordinator sequence, so the
                    // Pause is applied and journaled before this disconnect handling finishes.
                    this.postCommand(new GameCommandInput(pause), monotonicTime);
                }
            }
        } else {
            boolean isCommand = payload instanceof GameCommandInput;
            PaddleFilter filter = this.paddleFilter;
            if (isCommand) {
                GameCommands command = ((GameCommandInput) payload).command;
                // Start, Restart and Quit reset the paddle filter and clear the auto-pause flag.
                // Pause only resets the filter, and other commands leave both alone.
                if (!(command instanceof Restart) && !(command instanceof Start) && !(command instanceof Quit)) {
                    if (command instanceof Pause) {
                        filter.reset();
                    }
                } else {
                    filter.reset();
                    this.autoPaused = false;
                }
                boolean isResume = command instanceof Resume;
                // With ARCORE tracking, a Resume is refused while recovery is not NONE. The player
                // must first get tracking stable and accepted through ResumeAfterRecovery. The
                // refused command is logged but not recorded as a command.
                if (isResume && this.configSet.controller.source == TrackingSource.ARCORE && this.trackingState != RecoveryState.NONE) {
                    this.recordNotice("Resume blocked: tracking recovery pending");
                    journal.logEvent("resumeBlocked", sequence, this.lastFrame, "recovery=" + this.trackingState);
                } else {
                    // An accepted Resume clears the auto-pause flag even if the engine turns out
                    // not to be paused.
                    if (isResume) {
                        this.autoPaused = false;
                    }
                    PongEngine engine = (PongEngine) this.gameHolder.target;
                    // engine.elapsedTicks holds the last accepted command's sequence plus one. A
                    // command whose sequence plus one is not above it throws out of
                    // handleEnvelope. For example, if the last command had sequence 41, the stored
                    // value is 42, so another command at 41 throws and one at 50 is accepted and
                    // stores 51.
                    long commandSequence = sequence + 1L;
                    ArrayList items = engine.fieldItems;
                    ArrayList obstacles = engine.obstacles;
                    ArrayList events = engine.pendingEvents;
                    long lastCommandSequence = engine.elapsedTicks;
                    if (commandSequence <= lastCommandSequence) {
                        String message = "command sequence " + commandSequence + " is not after " + lastCommandSequence;
                        throw new IllegalArgumentException(message);
                    }
                    engine.elapsedTicks = commandSequence;
                    PongConfig pendingConfig = engine.pendingConfig;
                    // A pending pong config is applied before the command, so a Start or Restart
                    // right after a config change already runs under the new settings.
                    if (pendingConfig != null) {
                        engine.applyConfig(pendingConfig);
                        engine.pendingConfig = null;
                    }
                    boolean isStart = command instanceof Start;
                    GamePhase2 idle = GamePhase2.IDLE;
                    commandHandled: {
                        // Start is honoured only from IDLE or GAME_OVER. From any other phase it
                        // changes nothing and emits no event, though it is still journaled below.
                        if (isStart) {
                            GamePhase2 phase = engine.state;
                            if (phase == idle || phase == GamePhase2.GAME_OVER) {
                                long seed = ((Start) command).seed;
                                engine.resetMatch(seed);
                                events.add(new Started(seed));
                            }
                        } else {
                            boolean isPause = command.equals(Pause.INSTANCE);
                            GamePhase2 playing = GamePhase2.PLAYING;
                            GamePhase2 serving = GamePhase2.SERVING;
                            GamePhase2 paused = GamePhase2.PAUSED;
                            if (isPause) {
                                GamePhase2 phase = engine.state;
                                // Pause is accepted from SERVING, PLAYING or POINT_SCORED. The
                                // phase is saved in stateBeforePause so Resume can return to it.
                                if (phase == serving || phase == playing || phase == GamePhase2.POINT_SCORED) {
                                    engine.stateBeforePause = phase;
                                    engine.state = paused;
                                    events.add(Paused.INSTANCE);
                                }
                            } else if (command.equals(Resume.INSTANCE)) {
                                // Resume acts only from PAUSED and restores the saved phase, so a
                                // paused serve resumes as a serve.
                                if (engine.state == paused) {
                                    engine.state = engine.stateBeforePause;
                                    events.add(Resumed.INSTANCE);
                                }
                            } else if (command instanceof Restart) {
                                // Restart reseeds and resets the match from any phase except IDLE.
                                // Starting from IDLE needs Start instead.
                                if (engine.state != idle) {
                                    long seed = ((Restart) command).seed;
                                    engine.resetMatch(seed);
                                    events.add(new Restarted(seed));
                                }
                            } else if (command instanceof SetDifficulty) {
                                int level = ((SetDifficulty) command).level;
                                // DefenseDifficulty levels outside 0..10 are silently ignored.
                                if (level >= 0 && level < 11) {
                                    engine.mapVariant = level;
                                    // Resolves the AI profile for the new level from the current
                                    // config, recomputes the AI history size from that profile and
                                    // then calls trimAiHistory with the new size in place.
                                    // mapVariant also takes the level.
                                    engine.aiHistorySize = engine.computeHistorySize(engine.aiProfile = AiProfiles.resolve(engine.config, level));
                                    engine.trimAiHistory();
                                }
                            } else if (command instanceof PlaceObstacle) {
                                PlaceObstacle obstacle = (PlaceObstacle) command;
                                // Obstacles and items placed by command go straight to the
                                // engine's spawn methods, without the countdowns and limits used
                                // by automatic spawning.
                                engine.spawnObstacle(obstacle.x, obstacle.y, obstacle.halfWidth, obstacle.halfHeight);
                            } else if (command instanceof PlaceItem) {
                                PlaceItem item = (PlaceItem) command;
                                engine.spawnItem(item.kind, item.x, item.y);
                            } else if (command instanceof PlaceTower) {
                                // Tower placement through PlaceTower is rejected in every mode.
                                // Tower-defense placement goes through DefensePlace below.
                                events.add(new PlacementRejected("tower", "not available in this mode"));
                            } else if (command.equals(ClearField.INSTANCE)) {
                                // ClearField empties obstacles and items without resetting their
                                // id counters, so ids keep increasing.
                                obstacles.clear();
                                items.clear();
                            } else {
                                // The four tower-defense commands share one guard order. A wrong
                                // mode gives "not available in this mode". A missing simulation,
                                // or a phase other than serving, playing or paused, gives "not
                                // now". Only then does the command-specific validation run.
                                boolean isDefensePlace = command instanceof DefensePlace;
                                GameMode towerDefense = GameMode.TOWER_DEFENSE;
                                if (isDefensePlace) {
                                    DefenseSimulation defense = engine.towerDefense;
                                    PongConfig config = engine.config;
                                    if (config.mode != towerDefense) {
                                        events.add(new DefenseRejected("place", "not available in this mode"));
                                    } else {
                                        if (defense != null) {
                                            GamePhase2 phase = engine.state;
                                            if (phase == serving || phase == playing || phase == paused) {
                                                DefensePlace place = (DefensePlace) command;
                                                TowerType type = place.kind;
                                                int column = place.col;
                                                int row = place.row;
                                                ArrayList enemies = defense.enemies;
                                                int[] occupancy = defense.occupancy;
                                                DefenseLayout layout = defense.layout;
                                                // The build cost is looked up before any check, so
                                                // the credit check and the charge use the same
                                                // value.
                                                int cost = TowerDefenseConfigs.buildCost(type, config.defense);
                                                TowerShape shape;
                                                // Tower ordinals 13, 14 and 15 occupy multi-cell
                                                // shapes, and every other ordinal occupies a single
                                                // cell.
                                                switch (type.ordinal()) {
                                                    case 13:
                                                        shape = TowerShape.VERTICAL_2;
                                                        break;
                                                    case 14:
                                                        shape = TowerShape.L_CORNER;
                                                        break;
                                                    case 15:
                                                        shape = TowerShape.SQUARE_2;
                                                        break;
                                                    default:
                                                        shape = TowerShape.SINGLE;
                                                        break;
                                                }
                                                // Expands the shape around the anchor cell (column,
                                                // row) into the grid cells it would cover, in the
                                                // shape's own order. The first of these later
                                                // becomes the tower's anchor index.
                                                ArrayList shapeCells = shape.cellsAt(new Cell(column, row));
                                                boolean isTrap = type.isTrap();
                                                boolean empty = shapeCells.isEmpty();
                                                List cellIndexes;
                                                // Converts the shape into cell indexes. If any cell
                                                // lies outside the layout, the result is an empty
                                                // list. An empty shape also yields an empty list, so
                                                // both cases are reported as "outside the grid".
                                                resolved: {
                                                    inside: {
                                                        if (!empty) {
                                                            int size = shapeCells.size();
                                                            int index = 0;
                                                            Object cell;
                                                            do {
                                                                if (index >= size) {
                                                                    break inside;
                                                                }
                                                                cell = shapeCells.get(index);
                                                                index++;
                                                            } while (layout.isInside((Cell) cell));
                                                            cellIndexes = CollectionsKt.emptyList();
                                                            break resolved;
                                                        }
                                                    }
                                                    int capacity = CollectionsKt.collectionSizeOrDefault(shapeCells, 10);
                                                    ArrayList indexes = new ArrayList<>(capacity);
                                                    cellIndexes = indexes;
                                                    int size = shapeCells.size();
                                                    int index = 0;
                                                    while (index < size) {
                                                        Object cell = shapeCells.get(index);
                                                        index++;
                                                        indexes.add(Integer.valueOf(layout.cellIndex((Cell) cell)));
                                                    }
                                                }
                                                // Rejection checks run in a fixed order and the
                                                // first failure names the reason: outside the grid,
                                                // rock, base, entrance, last column, occupied,
                                                // enemy, credits, then blocked paths. A shape
                                                // overlapping both a rock and a base is therefore
                                                // reported as "rock".
                                                String reason;
                                                decided: {
                                                    if (cellIndexes.isEmpty()) {
                                                        reason = "outside the grid";
                                                    } else {
                                                        noRock: {
                                                            // Rejects the placement if any covered cell is
                                                            // marked in blockedCells.
                                                            if (!cellIndexes.isEmpty()) {
                                                                Iterator iterator = cellIndexes.iterator();
                                                                int cellIndex;
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        break noRock;
                                                                    }
                                                                    cellIndex = ((Number) iterator.next()).intValue();
                                                                } while (!defense.blockedCells[cellIndex]);
                                                                reason = "rock";
                                                                break decided;
                                                            }
                                                        }
                                                        // Rejects the placement if any covered cell is an
                                                        // exit cell.
                                                        noBase: {
                                                            if (!cellIndexes.isEmpty()) {
                                                                Iterator iterator = cellIndexes.iterator();
                                                                int cellIndex;
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        break noBase;
                                                                    }
                                                                    cellIndex = ((Number) iterator.next()).intValue();
                                                                } while (!defense.exitCells[cellIndex]);
                                                                reason = "base";
                                                                break decided;
                                                            }
                                                        }
                                                        // Rejects the placement if any covered cell is a
                                                        // spawn cell.
                                                        noEntrance: {
                                                            if (!cellIndexes.isEmpty()) {
                                                                Iterator iterator = cellIndexes.iterator();
                                                                int cellIndex;
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        break noEntrance;
                                                                    }
                                                                    cellIndex = ((Number) iterator.next()).intValue();
                                                                } while (!defense.spawnCells[cellIndex]);
                                                                reason = "entrance";
                                                                break decided;
                                                            }
                                                        }
                                                        // The rightmost column (width - 1) is kept free. For
                                                        // example, on a 12-column grid a shape touching
                                                        // column 11 is rejected even when that cell is
                                                        // empty.
                                                        noLastColumn: {
                                                            if (!shapeCells.isEmpty()) {
                                                                int size = shapeCells.size();
                                                                int index = 0;
                                                                int cellColumn;
                                                                do {
                                                                    if (index >= size) {
                                                                        break noLastColumn;
                                                                    }
                                                                    Object cell = shapeCells.get(index);
                                                                    index++;
                                                                    cellColumn = ((Cell) cell).column;
                                                                } while (cellColumn != defense.width - 1);
                                                                reason = "last column";
                                                                break decided;
                                                            }
                                                        }
                                                        // Occupancy holds the owning tower id per cell, and
                                                        // 0 is read as free. Any non-zero entry under the
                                                        // shape rejects the placement.
                                                        unoccupied: {
                                                            if (!cellIndexes.isEmpty()) {
                                                                Iterator iterator = cellIndexes.iterator();
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        break unoccupied;
                                                                    }
                                                                } while (occupancy[((Number) iterator.next()).intValue()] == 0);
                                                                reason = "occupied";
                                                                break decided;
                                                            }
                                                        }
                                                        // Blocking structures cannot cover a cell an enemy
                                                        // stands on or is moving into. Traps skip this check
                                                        // and may be placed under enemies.
                                                        if (!isTrap && !enemies.isEmpty()) {
                                                            int size = enemies.size();
                                                            int index = 0;
                                                            while (index < size) {
                                                                Object item = enemies.get(index);
                                                                index++;
                                                                DefenseEnemy2 enemy = (DefenseEnemy2) item;
                                                                if (!cellIndexes.isEmpty()) {
                                                                    Iterator iterator = cellIndexes.iterator();
                                                                    while (iterator.hasNext()) {
                                                                        int cellIndex = ((Number) iterator.next()).intValue();
                                                                        if (cellIndex == enemy.cell || cellIndex == enemy.nextCell) {
                                                                            reason = "enemy";
                                                                            break decided;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // When canSkipWave(config) holds, neither this
                                                        // credit check nor the later charge applies, so
                                                        // placement is free.
                                                        if (!DefenseSimulation.canSkipWave(config) && defense.gold < cost) {
                                                            reason = "credits";
                                                        } else {
                                                            // For blocking structures only: the cells from
                                                            // occupiedCells plus the new shape are marked
                                                            // blocked and distances to the base are recomputed.
                                                            // The placement is rejected if any entrance, any
                                                            // enemy's current cell, or any enemy's pending next
                                                            // cell (when it is not negative) would have no path,
                                                            // shown as Integer.MAX_VALUE.
                                                            pathsOpen: {
                                                                if (!isTrap) {
                                                                    boolean[] blocked = defense.occupiedCells();
                                                                    Iterator iterator = cellIndexes.iterator();
                                                                    while (iterator.hasNext()) {
                                                                        blocked[((Number) iterator.next()).intValue()] = true;
                                                                    }
                                                                    int[] distances = layout.distancesFromBase(blocked);
                                                                    List entrances = layout.entrances;
                                                                    entrancesReachable: {
                                                                        // Every listed entrance must keep a finite distance.
                                                                        // One unreachable entrance is enough to reject with
                                                                        // "would block every path".
                                                                        if (entrances == null || !entrances.isEmpty()) {
                                                                            Iterator entranceIterator = entrances.iterator();
                                                                            do {
                                                                                if (!entranceIterator.hasNext()) {
                                                                                    break entrancesReachable;
                                                                                }
                                                                            } while (distances[layout.cellIndex((Cell) entranceIterator.next())]
                                                                                    != Integer.MAX_VALUE);
                                                                            reason = "would block every path";
                                                                            break decided;
                                                                        }
                                                                    }
                                                                    // Enemies already on the field must still reach the
                                                                    // base from where they stand and from the cell they
                                                                    // are stepping into. Otherwise they would be trapped
                                                                    // by the new structure.
                                                                    if (!enemies.isEmpty()) {
                                                                        int size = enemies.size();
                                                                        int index = 0;
                                                                        int nextCell;
                                                                        do {
                                                                            if (index >= size) {
                                                                                break pathsOpen;
                                                                            }
                                                                            Object item = enemies.get(index);
                                                                            index++;
                                                                            DefenseEnemy2 enemy = (DefenseEnemy2) item;
                                                                            if (distances[enemy.cell] == Integer.MAX_VALUE) {
                                                                                break;
                                                                            }
                                                                            nextCell = enemy.nextCell;
                                                                        } while (nextCell < 0 || distances[nextCell] != Integer.MAX_VALUE);
                                                                        reason = "would block every path";
                                                                        break decided;
                                                                    }
                                                                }
                                                            }
                                                            reason = null;
                                                        }
                                                    }
                                                }
                                                // A rejection emits one DefenseRejected event and
                                                // ends command handling before any gold, id or
                                                // occupancy change.
                                                if (reason != null) {
                                                    events.add(new DefenseRejected("place", reason));
                                                    break commandHandled;
                                                }
                                                if (!DefenseSimulation.canSkipWave(config)) {
                                                    defense.gold -= cost;
                                                }
                                                // Tower ids come from a post-incremented counter,
                                                // and the same id is written into occupancy so cells
                                                // can be mapped back to their tower.
                                                int towerId = defense.nextTowerId++;
                                                int anchorCell = ((Number) cellIndexes.get(0)).intValue();
                                                int[] cells = CollectionsKt.toIntArray(cellIndexes);
                                                int typeOrdinal = type.ordinal();
                                                // Starting charges depend on the tower ordinal: 10
                                                // for ordinal 7, 12 for ordinal 8, and 0 for all
                                                // others. The trap handling in stepPaddle spends
                                                // them.
                                                int charges = typeOrdinal != 7 ? typeOrdinal != 8 ? 0 : 12 : 10;
                                                DefenseTower2 tower = new DefenseTower2(towerId, type, 1, anchorCell, 0, 0, cost, shape, cells, charges, true);
                                                // A GLUE tower starts with a cooldown from
                                                // scaleInt(30.0, config), which the ordinal-8 trap
                                                // handling in stepPaddle counts down.
                                                if (type == TowerType.GLUE) {
                                                    tower.cooldownTicks = DefenseSimulation.scaleInt(30.0, config);
                                                }
                                                defense.towers.add(tower);
                                                int length = cells.length;
                                                // Marks every covered cell, not just the anchor,
                                                // with the tower id. The occupied check and enemy
                                                // movement both read these entries.
                                                for (int c = 0; c < length; c++) {
                                                    occupancy[cells[c]] = towerId;
                                                }
                                                // Paths and enemy routes are rebuilt only for
                                                // blocking structures, because traps do not enter
                                                // the path-blocking check above.
                                                if (!isTrap) {
                                                    defense.rebuildPath();
                                                    defense.recomputeEnemyRoutes();
                                                }
                                                // The event carries the gold left after the charge,
                                                // so listeners need no separate credit update.
                                                events.add(new DefenseTowerPlaced(towerId, defense.gold, type));
                                                break commandHandled;
                                            }
                                        }
                                        events.add(new DefenseRejected("place", "not now"));
                                    }
                                } else if (command instanceof DefenseUpgrade) {
                                    DefenseSimulation defense = engine.towerDefense;
                                    PongConfig config = engine.config;
                                    if (config.mode != towerDefense) {
                                        events.add(new DefenseRejected("upgrade", "not available in this mode"));
                                    } else {
                                        if (defense != null) {
                                            GamePhase2 phase = engine.state;
                                            if (phase == serving || phase == playing || phase == paused) {
                                                // Looks the tower up by id with a linear scan that
                                                // takes the first match. A missing id is reported as
                                                // "no such tower".
                                                int towerId = ((DefenseUpgrade) command).towerId;
                                                ArrayList towers = defense.towers;
                                                int size = towers.size();
                                                int index = 0;
                                                Object found;
                                                do {
                                                    if (index >= size) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = towers.get(index);
                                                    index++;
                                                } while (((DefenseTower2) found).id != towerId);
                                                DefenseTower2 tower = (DefenseTower2) found;
                                                if (tower == null) {
                                                    events.add(new DefenseRejected("upgrade", "no such tower"));
                                                    break commandHandled;
                                                }
                                                // A null upgrade cost from the config table means
                                                // the tower has no further level. The command is
                                                // rejected as "max level" without charging.
                                                Integer upgradeCost = TowerDefenseConfigs.upgradeCost(tower.kind, tower.level, config.defense);
                                                if (upgradeCost == null) {
                                                    events.add(new DefenseRejected("upgrade", "max level"));
                                                    break commandHandled;
                                                }
                                                if (!DefenseSimulation.canSkipWave(config) && defense.gold < upgradeCost.intValue()) {
                                                    events.add(new DefenseRejected("upgrade", "credits"));
                                                    break commandHandled;
                                                }
                                                if (!DefenseSimulation.canSkipWave(config)) {
                                                    defense.gold -= upgradeCost.intValue();
                                                }
                                                tower.level++;
                                                // spent accumulates everything paid into the tower.
                                                // For example, a tower built for 20 and upgraded for
                                                // 15 has spent 35, which refundValue can use when
                                                // the tower is sold.
                                                int spent = tower.spent;
                                                tower.spent = upgradeCost.intValue() + spent;
                                                int id = tower.id;
                                                int level = tower.level;
                                                int credits = defense.gold;
                                                events.add(new DefenseTowerUpgraded(id, level, credits));
                                                break commandHandled;
                                            }
                                        }
                                        events.add(new DefenseRejected("upgrade", "not now"));
                                    }
                                } else if (command instanceof DefenseSell) {
                                    DefenseSimulation defense = engine.towerDefense;
                                    PongConfig config = engine.config;
                                    if (config.mode != towerDefense) {
                                        events.add(new DefenseRejected("sell", "not available in this mode"));
                                    } else {
                                        if (defense != null) {
                                            GamePhase2 phase = engine.state;
                                            if (phase == serving || phase == playing || phase == paused) {
                                                int towerId = ((DefenseSell) command).towerId;
                                                ArrayList towers = defense.towers;
                                                int size = towers.size();
                                                int index = 0;
                                                Object found;
                                                do {
                                                    if (index >= size) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = towers.get(index);
                                                    index++;
                                                } while (((DefenseTower2) found).id != towerId);
                                                DefenseTower2 tower = (DefenseTower2) found;
                                                if (tower == null) {
                                                    events.add(new DefenseRejected("sell", "no such tower"));
                                                    break commandHandled;
                                                }
                                                // The refund is computed from the tower's defense
                                                // view and the defense config, and is credited
                                                // before the tower is removed from the simulation.
                                                int refund = TowerDefenseConfigs.refundValue(defense.toDefenseTower(tower), config.defense);
                                                defense.gold += refund;
                                                defense.removeTower(tower);
                                                int id = tower.id;
                                                int credits = defense.gold;
                                                events.add(new DefenseTowerSold(id, refund, credits));
                                                break commandHandled;
                                            }
                                        }
                                        events.add(new DefenseRejected("sell", "not now"));
                                    }
                                } else if (command.equals(DefenseNextWave.INSTANCE)) {
                                    DefenseSimulation defense = engine.towerDefense;
                                    PongConfig config = engine.config;
                                    GameMode mode = config.mode;
                                    DefenseConfig defenseConfig = config.defense;
                                    if (mode != towerDefense) {
                                        events.add(new DefenseRejected("nextWave", "not available in this mode"));
                                    } else {
                                        if (defense != null) {
                                            GamePhase2 phase = engine.state;
                                            if (phase == serving || phase == playing || phase == paused) {
                                                // A new wave cannot be called while one is active.
                                                // The check comes before the wave limit, so an
                                                // active final wave reports "wave in progress".
                                                if (defense.waveActive) {
                                                    events.add(new DefenseRejected("nextWave", "wave in progress"));
                                                    break commandHandled;
                                                }
                                                // In non-endless mode, maxWaves caps the wave count,
                                                // and maxWaves of 0 means no cap. For example, with
                                                // maxWaves 10 and waveNumber 10, the call is refused
                                                // with "no more waves".
                                                if (!config.endlessMode) {
                                                    int maxWaves = defenseConfig.maxWaves;
                                                    if (maxWaves != 0 && defense.waveNumber >= maxWaves) {
                                                        events.add(new DefenseRejected("nextWave", "no more waves"));
                                                        break commandHandled;
                                                    }
                                                }
                                                // spawnIndex serves as the between-waves countdown
                                                // in ticks. For example, 150 ticks left at tickRate
                                                // 60 with rewardScale 1.0 pays floor(2.5) = 2
                                                // credits before the wave starts.
                                                int credits = defense.gold;
                                                int countdown = defense.spawnIndex;
                                                int tickRate = config.tickRate;
                                                // Calling a wave early pays out the remaining countdown as credits.
                                                defense.gold = credits + (int) Math.floor((double) countdown / tickRate * defenseConfig.rewardScale);
                                                defense.startWave(config, events);
                                                break commandHandled;
                                            }
                                        }
                                        events.add(new DefenseRejected("nextWave", "not now"));
                                    }
                                } else {
                                    // Every command type must be handled above or be Quit. Any
                                    // other command throws here, so a new command type needs its
                                    // own branch.
                                    if (!command.equals(Quit.INSTANCE)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    // Quit returns a running match to IDLE. It zeroes the scores,
                                    // clears balls, items, obstacles, effects and AI history,
                                    // drops the tower-defense simulation and centres both paddles.
                                    // Id counters restart at 1. Quitting from IDLE does nothing.
                                    if (engine.state != idle) {
                                        engine.humanScore = 0;
                                        engine.aiScore = 0;
                                        engine.rallyHits = 0;
                                        engine.balls.clear();
                                        engine.nextBallId = 1;
                                        items.clear();
                                        engine.nextItemId = 1;
                                        engine.powerUpCountdownTicks = 0;
                                        obstacles.clear();
                                        engine.nextObstacleId = 1;
                                        engine.obstacleCountdownTicks = 0;
                                        engine.activeEffects.clear();
                                        engine.towerDefense = null;
                                        // serveBall is called before the paddle and serve fields
                                        // are reset, so any ball it places is set up while the old
                                        // paddle values are still present.
                                        engine.serveBall();
                                        engine.humanPaddleY = 0.5;
                                        engine.humanPaddleVelocity = 0.0;
                                        engine.humanTargetY = 0.5;
                                        engine.aiPaddleY = 0.5;
                                        engine.aiPaddleVelocity = 0.0;
                                        engine.aiTargetY = 0.5;
                                        engine.aiTargetHistory.clear();
                                        engine.aimOffset = 0.0;
                                        engine.serveDelayTicks = 0;
                                        engine.servingSide = Side.HUMAN;
                                        engine.state = idle;
                                        engine.stateBeforePause = idle;
                                        events.add(Quitted.INSTANCE);
                                    }
                                }
                            }
                        }
                    }
                    // The original envelope sequence is recorded, not the plus-one value stored in
                    // the engine. Ignored and rejected commands are recorded as well.
                    journal.recordCommand(sequence, command);
                    journal.logEvent("gameCommand", sequence, this.lastFrame, command.toString());
                    // Rebuilds the frame at once so snapshots and the active-phase checks in this
                    // method see the command's effect before the next tick.
                    this.currentFrame = ((PongEngine) this.gameHolder.target).buildFrameState();
                }
            } else if (payload instanceof ConfigChange) {
                ConfigChange change = (ConfigChange) payload;
                ConfigKind kind = change.kind;
                String json = change.json;
                int revision = change.revision;
                HashMap<ConfigKind, Integer> revisions = this.configRevisions;
                Integer last = revisions.get(kind);
                // Applies a config only if its revision is newer than the last applied one for the
                // same kind. For example, with revision 3 applied, a second revision 3 is logged
                // as stale and revision 4 goes ahead.
                if (revision <= (last != null ? last.intValue() : -1)) {
                    journal.logEvent("configRejected", envelope.sequence, this.lastFrame, kind + ": stale revision " + revision);
                } else {
                    try {
                        // Each kind is decoded from JSON and validated, and only then is its part
                        // of the config set replaced. A decode error or a non-empty validation
                        // list throws into the catch below before configSet changes.
                        switch (kind.ordinal()) {
                            case 0: {
                                Json codec = JsonHolder.json;
                                ControllerConfig controller = (ControllerConfig) codec.decodeFromString(
                                        (KSerializer) ControllerConfig.Companion.serializer(), json);
                                List errors = controller.validate();
                                if (!errors.isEmpty()) {
                                    String message = errors.toString();
                                    throw new IllegalArgumentException(message);
                                }
                                // Replaces only the controller part of the config set. The control
                                // state machine gets the same JSON separately through
                                // updateBodyControl, with its own revision check.
                                this.configSet = ConfigSet.copy$default(this.configSet, controller, null, null, null, 14);
                                break;
                            }
                            case 1: {
                                Json codec = JsonHolder.json;
                                BridgeConfig bridge = (BridgeConfig) codec.decodeFromString(
                                        (KSerializer) BridgeConfig.Companion.serializer(), json);
                                List errors = bridge.validate();
                                if (!errors.isEmpty()) {
                                    String message = errors.toString();
                                    throw new IllegalArgumentException(message);
                                }
                                this.configSet = ConfigSet.copy$default(this.configSet, null, bridge, null, null, 13);
                                // The filter starts using the new bridge settings at once, and its
                                // smoothing state is reset so the old target does not carry over.
                                filter.bridge = bridge;
                                filter.reset();
                                break;
                            }
                            case 2: {
                                Json codec = JsonHolder.json;
                                PongConfig pong = (PongConfig) codec.decodeFromString(
                                        (KSerializer) PongConfig.Companion.serializer(), json);
                                List errors = pong.validate();
                                if (!errors.isEmpty()) {
                                    String message = errors.toString();
                                    throw new IllegalArgumentException(message);
                                }
                                this.configSet = ConfigSet.copy$default(this.configSet, null, null, pong, null, 11);
                                PongEngine engine = (PongEngine) this.gameHolder.target;
                                PongUtils.validate(pong);
                                // The engine receives the pong config as pendingConfig and applies
                                // it at the start of the next command or tick. The filter, tick
                                // period and catch-up limit switch over immediately.
                                engine.pendingConfig = pong;
                                filter.pong = pong;
                                this.tickPeriodNanos = computeTickPeriod(pong);
                                this.maxCatchUpTicks = Math.max(8, (int) Math.ceil(8.0 * pong.timeScale));
                                // Only the pong kind is written through recordConfigChange. The
                                // other kinds appear in the journal only through the configApplied
                                // log event below.
                                journal.recordConfigChange(sequence, change);
                                break;
                            }
                            case 3: {
                                Json codec = JsonHolder.json;
                                RecordingConfig recording = (RecordingConfig) codec.decodeFromString(
                                        (KSerializer) RecordingConfig.Companion.serializer(), json);
                                List errors = recording.validate();
                                if (!errors.isEmpty()) {
                                    String message = errors.toString();
                                    throw new IllegalArgumentException(message);
                                }
                                this.configSet = ConfigSet.copy$default(this.configSet, null, null, null, recording, 7);
                                break;
                            }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The revision is stored only after the kind-specific step succeeds, so a
                        // failed revision can be resent with the same number.
                        revisions.put(kind, revision);
                        filter.reset();
                        journal.logEvent("configApplied", envelope.sequence, this.lastFrame, kind + " rev " + revision);
                    } catch (Exception error) {
                        // On failure the revision map is left as it was. The error goes to the
                        // journal and to the notice list shown in the snapshot.
                        long errorSequence = envelope.sequence;
                        Long frame = this.lastFrame;
                        String message = error.getMessage();
                        journal.logEvent("configRejected", errorSequence, frame, kind + ": " + message);
                        this.recordNotice("Config rejected: " + error.getMessage());
                    }
                }
            } else if (payload instanceof Marker) {
                Marker marker = (Marker) payload;
                // Markers are journaled with their envelope and surfaced as a notice that includes
                // the coordinator sequence, so recordings can be lined up with what the user saw.
                journal.recordMarker(envelope, marker);
                this.recordNotice("Marker " + marker.label + " (" + marker.note + ") recorded at sequence " + sequence);
            }
        }

        // Any pose arrival rearms both timeout latches, so a later gap is reported again.
        if (payload instanceof PoseObservation) {
            this.lastPoseTime = monotonicTime;
            this.staleFrameReported = false;
            this.trackingLostReported = false;
        }

        // Every payload except ticks, timebase resets, IMU samples and remote paddle or link
        // messages also goes to the body-control state machine. That includes game commands and
        // config changes, which that method either acts on or ignores.
        if (!(payload instanceof TickEvent) && !(payload instanceof TimebaseReset) && !(payload instanceof ImuObservation)
                && !(payload instanceof RemotePaddle) && !(payload instanceof RemoteLink)) {
            this.updateBodyControl(envelope);
        }
    }

    /**
     * Copies the current fields into an immutable view. The notice list is copied with toList, so
     * later recordNotice calls do not change a published view.
     */
    public final CoordinatorView buildSnapshot() {
        return new CoordinatorView(this.bodyState, this.controlPhase, this.trackingState, this.previousFrame, this.currentFrame,
                this.lastTickTime, this.tickPeriodNanos, this.touchPosition, CollectionsKt.toList(this.recentFaults),
                this.droppedInputs.get(), this.eventCount, this.lastFrame, this.lastFault, this.lastCommand, this.remoteConnected);
    }

    /**
     * Runs queued control tasks one by one until the queue is empty, then publishes a snapshot
     * once. Tasks posted while draining run in the same call. A task's exception is caught, stored
     * in lastFault, journaled and shown as a notice, and the remaining tasks still run.
     */
    public final void drainControlTasks() {
        while (true) {
            Function1 task = this.pendingTasks.poll();
            if (task == null) {
                this.snapshot.set(this.buildSnapshot());
                return;
            }

            try {
                task.invoke(this);
            } catch (Exception error) {
                // The fault text names the exception class and message, for example "control task:
                // IllegalStateException: no session". The journal entry uses nextSequence and
                // lastFrame because no envelope is involved.
                this.lastFault = "control task: " + error.getClass().getSimpleName() + ": " + error.getMessage();
                long sequence = this.nextSequence;
                Long frame = this.lastFrame;
                String message = this.lastFault;
                if (message == null) {
                    message = "";
                }

                this.journal.logEvent("fault", sequence, frame, message);
                this.recordNotice("Fault: " + this.lastFault);
            }
        }
    }

    /**
     * Wraps a payload in a coordinator envelope and handles it at once. The envelope uses the
     * current nextSequence as both its sequence and source sequence, the given time as both source
     * and available time, and the tracking epoch of the latest body state (0 before there is one).
     */
    public final void postCommand(InputPayload payload, long time) {
        long sourceSequence = this.nextSequence;
        BodyControlState state = this.bodyState;
        int epoch = state != null ? state.trackingEpoch : 0;
        this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, SourceClock.ELAPSED_REALTIME, time, time, epoch, payload));
    }

    public final CoordinatorView currentSnapshot() {
        return this.snapshot.get();
    }

    /**
     * Appends a notice and drops the oldest entries beyond eight. For example, the ninth notice
     * pushes out the first.
     */
    public final void recordNotice(String message) {
        ArrayDeque buffer = this.recentFaults;
        buffer.addLast(message);

        while (buffer.size() > 8) {
            buffer.removeFirst();
        }
    }

    /**
     * Offers without blocking. On a full queue the input is dropped, counted and reported by
     * pumpFrame, and the caller gets false.
     */
    public final boolean enqueueInput(PendingInput input) {
        boolean success = this.inputQueue.offer(input);
        if (!success) {
            this.droppedInputs.incrementAndGet();
        }

        return success;
    }

    /**
     * Runs one scheduling pass. It drains control tasks, reports dropped inputs, then handles
     * every queued input in order. When the queue is empty it raises pose timeouts, runs due ticks
     * up to maxCatchUpTicks, realigns the schedule if still behind, and publishes a snapshot.
     */
    public final void pumpFrame(long now) throws NoSuchAlgorithmException {
        this.drainControlTasks();
        // Reads and zeroes the drop counter in one atomic step, so drops that happen during this
        // pass are reported on the next one.
        long dropped = this.droppedInputs.getAndSet(0L);
        SourceClock realtime = SourceClock.ELAPSED_REALTIME;
        // The fault envelope carries tracking epoch 0, unlike the other synthetic envelopes, which
        // copy the body state's epoch.
        if (dropped > 0L) {
            long sourceSequence = this.nextSequence;
            Fault fault = new Fault(dropped);
            this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, realtime, now, now, 0, fault));
        }

        while (true) {
            // Queued inputs are handled before timeouts and ticks, so a pose waiting in the queue
            // clears the timeout latches before the stale and lost checks run.
            PendingInput item = this.inputQueue.poll();
            if (item == null) {
                Long poseTime = this.lastPoseTime;
                if (poseTime != null) {
                    long lastPose = poseTime;
                    ControllerConfig controller = this.configSet.controller;
                    // Pose timeouts are checked only for ARCORE tracking. Other sources never set
                    // up this gap detection.
                    if (controller.source == TrackingSource.ARCORE) {
                        long elapsed = now - lastPose;
                        // Each threshold fires once per gap. For example, with staleFrameNanos of
                        // 200 ms and lostTrackingNanos of 1 s, a pass 300 ms after the last pose
                        // emits FRAME_STALE, and a pass at 1.2 s emits TRACKING_LOST.
                        if (!this.staleFrameReported && elapsed > controller.staleFrameNanos) {
                            this.staleFrameReported = true;
                            long sourceSequence = this.nextSequence;
                            BodyControlState state = this.bodyState;
                            int epoch = state != null ? state.trackingEpoch : 0;
                            TimeoutEvent event = new TimeoutEvent(TimeoutKind.FRAME_STALE, elapsed);
                            this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, realtime, now, now, epoch, event));
                        }

                        if (!this.trackingLostReported && elapsed > this.configSet.controller.lostTrackingNanos) {
                            this.trackingLostReported = true;
                            long sourceSequence = this.nextSequence;
                            BodyControlState state = this.bodyState;
                            int epoch = state != null ? state.trackingEpoch : 0;
                            TimeoutEvent event = new TimeoutEvent(TimeoutKind.TRACKING_LOST, elapsed);
                            this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, realtime, now, now, epoch, event));
                        }
                    }
                }

                // The first pass schedules a tick for now. Later passes continue from the stored
                // schedule, so ticks stay on the period grid rather than drifting with pass
                // timing.
                Long scheduled = this.nextTickTime;
                long tickTime;
                if (scheduled != null) {
                    tickTime = scheduled;
                } else {
                    this.nextTickTime = now;
                    tickTime = now;
                }

                int ticks = 0;
                // Runs every tick that is due, up to the catch-up cap. For example, with a
                // 16,666,666 ns period, a schedule 40 ms behind runs three ticks, and the schedule
                // advances one period per tick.
                for (; now >= tickTime && ticks < this.maxCatchUpTicks; tickTime += this.tickPeriodNanos, ticks++) {
                    // Simulation time comes from the frame index, not from the wall clock. For
                    // example, frame 120 at tickRate 60 maps to 2,000,000,000 ns, so replays get
                    // identical timestamps.
                    long simulationTime = Math.floorDiv(this.lastFrame * 1000000000L, (long) this.configSet.pong.tickRate);
                    long sourceSequence = this.nextSequence;
                    BodyControlState state = this.bodyState;
                    int epoch = state != null ? state.trackingEpoch : 0;
                    TickEvent tickEvent = new TickEvent(this.lastFrame, simulationTime);
                    // The tick envelope only reaches the journal and event count. handleEnvelope
                    // has no branch for TickEvent and does not pass it to updateBodyControl.
                    this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, SourceClock.SIMULATION, simulationTime, now, epoch, tickEvent));
                    // stepPaddle gets the tick envelope's sequence, so paddle commands and the
                    // recorded frame share that sequence in the journal.
                    this.stepPaddle(sourceSequence, new TickContext(this.lastFrame, simulationTime, now));
                }

                // Still behind after the cap. The leftover debt is dropped and a TimebaseReset is
                // journaled instead of running more ticks.
                if (now >= tickTime) {
                    // More than one second of leftover lag counts as a backlog and pauses an
                    // active game. Less is logged as an ordinary catch-up.
                    boolean overloaded = now - tickTime > 1000000000L;
                    long sourceSequence = this.nextSequence;
                    BodyControlState state = this.bodyState;
                    int epoch = state != null ? state.trackingEpoch : 0;
                    String reason = overloaded ? "backlog" : "catchUp";
                    TimebaseReset reset = new TimebaseReset(this.lastFrame, now, reason);
                    this.handleEnvelope(new InputEnvelope(this.nextSequence++, "coordinator", sourceSequence, realtime, now, now, epoch, reset));
                    if (overloaded) {
                        GamePhase2 phase = this.currentFrame.phase;
                        if (activePhases.contains(phase)) {
                            this.autoPaused = true;
                            this.recordNotice("Scheduler backlog: game paused");
                            Pause pause = Pause.INSTANCE;
                            this.postCommand(new GameCommandInput(pause), now);
                        }
                    }

                    // Restarts the schedule one period after now, so the skipped ticks are not
                    // replayed on the next pass.
                    tickTime = now + this.tickPeriodNanos;
                }

                this.nextTickTime = tickTime;
                this.snapshot.set(this.buildSnapshot());
                return;
            }

            // Queued items keep their own source id, source sequence, clock and times, and only
            // receive a coordinator sequence here.
            this.handleEnvelope(new InputEnvelope(this.nextSequence++, item.sourceId, item.sourceSequence, item.sourceClock, item.sourceTimeNs, item.availableAtNs, item.trackingEpoch, item.payload));
        }
    }

    /**
     * Advances the body-control state machine with one envelope. Poses update the observation,
     * recovery, hold capture, calibration and motion continuity. Control payloads change
     * calibration phases or report losses. A BodyControlState is then derived, and the collected
     * calibration outputs are journaled and acted on, which may post a Pause or a resume.
     */
    public final void updateBodyControl(InputEnvelope envelope) {
        ControlStateHolder control = this.controlState;
        ContinuityTracker continuity = control.continuity;
        ArrayList times = continuity.times;
        long monotonicTime = envelope.availableAtNs;
        int epoch = envelope.trackingEpoch;
        long eventTime = envelope.sourceTimeNs;
        // Outputs are collected here and handled only after the new BodyControlState is stored, so
        // their handlers see the updated state.
        ArrayList journalEvents = new ArrayList<>();
        InputPayload payload = envelope.payload;
        boolean isPose = payload instanceof PoseObservation;
        RecoveryState recoveryNone = RecoveryState.NONE;
        TrackingSource arcore = TrackingSource.ARCORE;
        CalibrationState stateActive = CalibrationState.ACTIVE;
        RecoveryState recoveryLost = RecoveryState.LOST;
        CalibrationStatus epochMismatch = CalibrationStatus.EPOCH_MISMATCH;
        CalibrationPhase confirmCenter = CalibrationPhase.CONFIRM_CENTER;
        CalibrationPhase haveForward = CalibrationPhase.HAVE_FORWARD;
        RecoveryState recoveryStable = RecoveryState.STABLE;
        CalibrationStatus originMismatch = CalibrationStatus.ORIGIN_MISMATCH;
        MotionDirection noDirection = MotionDirection.UNKNOWN;
        CalibrationState invalidated = CalibrationState.INVALIDATED;
        CalibrationPhase phaseActive = CalibrationPhase.ACTIVE;
        RecoveryStable stableEvent = RecoveryStable.INSTANCE;
        if (isPose) {
            PoseObservation event = (PoseObservation) payload;
            long pts = event.sourceTimeNs;
            LastObservation prev = control.lastObservation;
            // When the envelope's tracking epoch differs from the control state's, a calibration
            // made in another epoch is invalidated and the continuity history is dropped, because
            // offsets from different epochs cannot be compared.
            if (epoch != control.epoch) {
                control.epoch = epoch;
                ActiveCalibration previousCalibration = control.calibration;
                if (previousCalibration != null && previousCalibration.epoch != epoch) {
                    control.invalidate(epochMismatch, "observation epoch " + epoch + " != calibration epoch", journalEvents);
                }

                continuity.reset();
            }

            // Accepts a pose when there is no earlier one, when the epoch changed, or when it is
            // newer and from another frame. For example, a repeat of frame 17 at the same
            // timestamp is skipped entirely.
            if (prev == null || prev.epoch != epoch || pts > prev.sourceTimeNs && event.frameId != prev.frameId) {
                Integer observedOrigin = event.originId;
                TrackingState anchorTracking = event.anchorTracking;
                TrackingState cameraTracking = event.cameraTracking;
                Pose pose = event.cameraRelative;
                // A pose without an origin id leaves the known origin unchanged.
                if (observedOrigin != null) {
                    control.originId = observedOrigin;
                }

                TrackingState tracking = TrackingState.TRACKING;
                // A pose is valid when the camera is tracking and, if it names an origin, that
                // anchor is tracking and a camera-relative pose is present. A pose without an
                // origin needs only camera tracking.
                boolean valid = cameraTracking == tracking && (observedOrigin == null || anchorTracking == tracking) && (observedOrigin == null || pose != null);
                // The observation is stored before the validity check, so invalid poses still
                // update the observation sequence and age used in the derived state. Its position
                // is null when the pose is missing.
                control.lastObservation = new LastObservation(envelope.sequence, envelope.availableAtNs, event.sourceTimeNs, event.frameId, envelope.trackingEpoch,
                        event.originId, pose != null ? pose.position : null, event.cameraTracking, event.anchorTracking, event.reason);
                control.frameStale = false;
                ActiveCalibration active = control.calibration;
                if (active != null) {
                    int calibrationOrigin = active.originId;
                    // A pose from an origin other than the calibration's invalidates the
                    // calibration, because its endpoints were measured in the other origin's
                    // frame.
                    if (observedOrigin != null && observedOrigin.intValue() != calibrationOrigin) {
                        control.invalidate(originMismatch, "observation origin " + observedOrigin + " != calibration origin " + calibrationOrigin, journalEvents);
                    }
                }

                // An invalid pose is reported as a loss with one code per failed condition. A
                // camera that is not tracking and a non-NONE failure reason together give two
                // codes.
                if (!valid) {
                    Set codes = SetsKt.createSetBuilder();
                    if (cameraTracking != tracking) {
                        codes.add(CalibrationStatus.CAMERA_NOT_TRACKING);
                    }

                    if (observedOrigin != null && anchorTracking != tracking) {
                        codes.add(CalibrationStatus.ANCHOR_NOT_TRACKING);
                    }

                    if (event.reason != Reason.NONE) {
                        codes.add(CalibrationStatus.TRACKING_FAILURE);
                    }

                    control.reportLoss(SetsKt.build(codes), journalEvents);
                } else {
                    // After a loss, the first valid pose starts a stability timer and stableSince
                    // keeps that start. Recovery becomes STABLE once valid poses have lasted
                    // stableNanos.
                    if (control.recovery == recoveryLost) {
                        Long since = control.stableSince;
                        long stableStart;
                        if (since != null) {
                            stableStart = since;
                        } else {
                            control.stableSince = pts;
                            stableStart = pts;
                        }

                        // Worked example: with stableNanos of 1 s and the first valid pose at t =
                        // 5.0 s, a pose at 5.6 s keeps waiting and one at 6.0 s switches to
                        // STABLE.
                        if (pts - stableStart >= control.config.stableNanos) {
                            control.recovery = recoveryStable;
                            journalEvents.add(stableEvent);
                        }
                    }

                    Vec3 motionPosition;
                    if (pose != null) {
                        motionPosition = pose.position;
                    } else {
                        motionPosition = null;
                    }

                    // A running hold capture takes only poses that carry a position and come from
                    // the hold's origin. Other poses leave the capture untouched.
                    MotionHold activeHold = control.hold;
                    if (activeHold != null) {
                        int holdOrigin = activeHold.originId;
                        if (motionPosition != null && observedOrigin != null && observedOrigin.intValue() == holdOrigin) {
                            int originValue = observedOrigin;
                            ControllerConfig holdConfig = activeHold.config;
                            ArrayList samples = activeHold.samples;
                            Object outcome;
                            if (originValue != holdOrigin) {
                                int size = samples.size();
                                double spread = activeHold.spread();
                                outcome = new HoldRestart("origin changed during capture", size, spread);
                            } else {
                                // Non-finite positions are skipped without ending the capture.
                                boolean finite = motionPosition.isFinite();
                                HoldPending pending = HoldPending.INSTANCE;
                                if (!finite) {
                                    outcome = pending;
                                } else {
                                    long startTime = activeHold.startTime;
                                    // The capture window starts at the first usable sample.
                                    // Long.MIN_VALUE marks a hold that has not yet started.
                                    if (startTime == Long.MIN_VALUE) {
                                        activeHold.startTime = pts;
                                    }

                                    // Samples must have strictly increasing timestamps. A repeated
                                    // or older timestamp is ignored.
                                    if (pts <= activeHold.lastTime) {
                                        outcome = pending;
                                    } else {
                                        activeHold.lastTime = pts;
                                        samples.add(motionPosition);
                                        long elapsed = activeHold.lastTime - activeHold.startTime;
                                        long requiredNanos = holdConfig.holdNanos;
                                        double maxSpread = holdConfig.maxHoldSpread;
                                        // Completion needs both enough time and enough samples.
                                        // For example, with holdNanos of 500 ms and holdSamples of
                                        // 10, nine samples over 600 ms are still pending, and a
                                        // tenth completes the hold if the spread check passes.
                                        if (elapsed >= requiredNanos && samples.size() >= holdConfig.holdSamples) {
                                            double spread = activeHold.spread();
                                            // If the spread is at most maxHoldSpread, the mean
                                            // position becomes the capture result. Otherwise the
                                            // whole capture restarts with a message giving both
                                            // spreads to three decimals.
                                            if (spread <= maxSpread) {
                                                Vec3 mean = activeHold.mean();
                                                int size = samples.size();
                                                outcome = new HoldDone(mean, size, spread, elapsed);
                                            } else {
                                                String message = String.format("hold still: horizontal spread %.3f m exceeds %.3f m",
                                                        Arrays.copyOf(new Object[]{Double.valueOf(spread), Double.valueOf(maxSpread)}, 2));
                                                int size = samples.size();
                                                outcome = new HoldRestart(message, size, spread);
                                            }
                                        } else {
                                            outcome = pending;
                                        }
                                    }
                                }
                            }

                            // A restart clears the hold and reports through failCapture. A
                            // finished hold is routed by the current phase.
                            if (!(outcome instanceof HoldPending)) {
                                if (outcome instanceof HoldRestart) {
                                    control.hold = null;
                                    control.failCapture(((HoldRestart) outcome).message, journalEvents);
                                } else {
                                    if (!(outcome instanceof HoldDone)) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    control.hold = null;
                                    Vec3 captured = ((HoldDone) outcome).position;
                                    // Phase ordinal 2 stores the captured point as the forward
                                    // endpoint. Ordinal 4 uses it as the back endpoint and builds
                                    // a calibration. Ordinal 7 uses it to recenter the existing
                                    // calibration. Any other phase drops the result.
                                    int phaseOrdinal = control.phase.ordinal();
                                    if (phaseOrdinal != 2) {
                                        if (phaseOrdinal != 4) {
                                            if (phaseOrdinal == 7) {
                                                ActiveCalibration calibration = control.calibration;
                                                if (calibration != null) {
                                                    Vec3 axis = calibration.axis;
                                                    Vec3 center = calibration.center;
                                                    // Recentering projects the captured point onto the
                                                    // calibration axis and moves the centre along the
                                                    // axis by that shift, keeping range, axis, origin
                                                    // and epoch. For example, centre (0,0,1), axis
                                                    // (0,0,1), range 2 m and capture (0.1,0,1.3) give a
                                                    // shift of 0.3, a new centre (0,0,1.3), forward
                                                    // (0,0,2.3) and back (0,0,0.3). Sideways offsets are
                                                    // discarded.
                                                    double shift = captured.minus(center).dot(axis);
                                                    Vec3 newCenter = center.plus(axis.times(captured.minus(center).dot(axis)));
                                                    Vec3 halfSpan = axis.times(calibration.rangeMeters / 2.0);
                                                    Vec3 newForward = newCenter.plus(halfSpan);
                                                    Vec3 newBack = newCenter.minus(halfSpan);
                                                    int calibrationEpoch = calibration.epoch;
                                                    int calibrationOrigin = calibration.originId;
                                                    double range = calibration.rangeMeters;
                                                    TrackingSource source = calibration.source;
                                                    long createdSequence = calibration.calibrationEventSequence;
                                                    double heightDelta = calibration.endpointHeightDeltaMeters;
                                                    control.calibration = new ActiveCalibration(calibrationEpoch, calibrationOrigin, newForward, newBack,
                                                            newCenter, axis, range, source, createdSequence, heightDelta);
                                                    // After recentering, continuity history is cleared
                                                    // and the player is placed at the centre (offset 0,
                                                    // path fraction 0.5). The calibration goes straight
                                                    // to ACTIVE with no Confirm Center step.
                                                    continuity.reset();
                                                    control.chestOffset = 0.0;
                                                    control.pathFraction = 0.5;
                                                    control.phase = phaseActive;
                                                    control.state = stateActive;
                                                    ActiveCalibration recentered = control.calibration;
                                                    Double offset = shift;
                                                    journalEvents.add(new CalibrationApplied("recenter", recentered, offset));
                                                    Object[] formatArgs = new Object[1];
                                                    CalibrationState progressState = control.state;
                                                    CalibrationPhase progressPhase = control.phase;
                                                    ActiveCalibration progressCalibration = control.calibration;
                                                    formatArgs[0] = shift;
                                                    String message = String.format("recentered (shift %.3f m)", Arrays.copyOf(formatArgs, 1));
                                                    journalEvents.add(new CalibrationProgress(progressState, progressPhase, progressCalibration, message));
                                                }
                                            }
                                        } else {
                                            // The back capture is turned into a calibration only
                                            // when a forward point and a known origin exist.
                                            // Otherwise the finished hold is dropped and the phase
                                            // is left as it was.
                                            Vec3 forward = control.forwardPoint;
                                            if (forward != null) {
                                                Integer knownOrigin = control.originId;
                                                if (knownOrigin != null) {
                                                    int originId = knownOrigin;
                                                    ControllerConfig config = control.config;
                                                    int calibrationEpoch = control.epoch;
                                                    long createdSequence = envelope.sequence;
                                                    double maxRange = config.maxRange;
                                                    double minRange = config.minRange;
                                                    Object result;
                                                    // The endpoints are compared on the horizontal x-z
                                                    // plane only. For example, forward (0,1.4,3) and
                                                    // back (0,1.3,0.5) are 2.5 m apart. That distance
                                                    // must be finite, at least 1e-6, and inside
                                                    // [minRange, maxRange].
                                                    if (forward.isFinite() && captured.isFinite()) {
                                                        double dx = forward.x - captured.x;
                                                        double dz = forward.z - captured.z;
                                                        double dist = Math.sqrt(dz * dz + (dx * dx + 0.0));
                                                        if (Math.abs(dist) <= Double.MAX_VALUE && !(dist < 1e-06)) {
                                                            if (dist < minRange) {
                                                                String message = String.format("range %.2f m is below the minimum %.2f m",
                                                                        Arrays.copyOf(new Object[]{Double.valueOf(dist), Double.valueOf(minRange)}, 2));
                                                                result = new CalibrationError(message);
                                                            } else if (dist > maxRange) {
                                                                String message = String.format("range %.2f m is above the maximum %.2f m",
                                                                        Arrays.copyOf(new Object[]{Double.valueOf(dist), Double.valueOf(maxRange)}, 2));
                                                                result = new CalibrationError(message);
                                                            } else {
                                                                // The axis is the unit horizontal vector from the
                                                                // back point to the forward point, with y set to 0.
                                                                // Positive offsets along it therefore mean moving
                                                                // toward the forward end.
                                                                Vec3 axis = new Vec3(dx / dist, 0.0 / dist, dz / dist);
                                                                // The centre is the plain midpoint including height.
                                                                // The height difference between the endpoints is
                                                                // kept separately as heightDelta.
                                                                Vec3 center = forward.plus(captured).times(0.5);
                                                                double heightDelta = forward.y - captured.y;
                                                                List warnings = CollectionsKt.createListBuilder();
                                                                // A height mismatch warns but does not reject. For
                                                                // example, with maxHeightDelta 0.15 m, endpoints 0.2
                                                                // m apart in height add the warning.
                                                                if (Math.abs(heightDelta) > config.maxHeightDelta) {
                                                                    warnings.add(String.format("endpoint heights differ by %.2f m; keep the same phone height at both ends",
                                                                            Arrays.copyOf(new Object[]{Double.valueOf(heightDelta)}, 1)));
                                                                }

                                                                List allWarnings = CollectionsKt.build(warnings);
                                                                ActiveCalibration calibration = new ActiveCalibration(calibrationEpoch,
                                                                        originId, forward, captured, center, axis, dist, arcore, createdSequence, heightDelta);
                                                                result = new CalibrationOk(calibration, allWarnings);
                                                            }
                                                        } else {
                                                            result = new CalibrationError("degenerate axis: forward and back coincide horizontally");
                                                        }
                                                    } else {
                                                        result = new CalibrationError("endpoint is not finite");
                                                    }

                                                    if (result instanceof CalibrationError) {
                                                        // A rejected back point sends the phase back to
                                                        // HAVE_FORWARD, so the user can press Set Back again
                                                        // without redoing the forward point.
                                                        control.phase = haveForward;
                                                        String reason = ((CalibrationError) result).reason;
                                                        journalEvents.add(new CalibrationWarning(reason));
                                                        CalibrationState progressState = control.state;
                                                        CalibrationPhase progressPhase = control.phase;
                                                        String message = "back position rejected: ".concat(reason);
                                                        journalEvents.add(new CalibrationProgress(progressState, progressPhase, null, message));
                                                    } else {
                                                        if (!(result instanceof CalibrationOk)) {
                                                            throw new NoWhenBranchMatchedException();
                                                        }

                                                        // A valid calibration is installed at once but stays
                                                        // in CONFIRM_CENTER. Offset and path fraction are
                                                        // cleared so they are recomputed from the new centre
                                                        // and axis.
                                                        CalibrationOk calibrationReady = (CalibrationOk) result;
                                                        ActiveCalibration calibration = calibrationReady.calibration;
                                                        control.calibration = calibration;
                                                        continuity.reset();
                                                        control.chestOffset = null;
                                                        control.pathFraction = null;
                                                        control.phase = confirmCenter;
                                                        for (String warning : (List<String>) calibrationReady.warnings) {
                                                            journalEvents.add(new CalibrationWarning(warning));
                                                        }

                                                        CalibrationState progressState = control.state;
                                                        CalibrationPhase progressPhase = control.phase;
                                                        String message = String.format("range %.2f m; walk to the marked centre and press Confirm Center",
                                                                Arrays.copyOf(new Object[]{Double.valueOf(calibration.rangeMeters)}, 1));
                                                        journalEvents.add(new CalibrationProgress(progressState, progressPhase, calibration, message));
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // The forward point is only stored here. No calibration
                                        // exists until the back point is captured.
                                        control.forwardPoint = captured;
                                        control.phase = haveForward;
                                        CalibrationState progressState = control.state;
                                        journalEvents.add(new CalibrationProgress(progressState, haveForward, null, "forward saved; walk back and press Set Back"));
                                    }
                                }
                            }
                        }
                    }

                    // Offsets are computed for every positioned pose while a calibration exists
                    // and is not invalidated, including the CONFIRM_CENTER phase, so ConfirmCenter
                    // can read how far the user stands from the computed midpoint.
                    ActiveCalibration calibrationRef = control.calibration;
                    if (calibrationRef != null && motionPosition != null && control.state != invalidated) {
                        double chestOffset = motionPosition.minus(calibrationRef.center).dot(calibrationRef.axis);
                        // Maps the signed offset onto the path, with 0.5 at the centre. For
                        // example, an offset of 0.3 m on a 2.0 m range gives 0.65, and offsets
                        // beyond half the range go outside [0, 1] here.
                        double pathFraction = chestOffset / calibrationRef.rangeMeters + 0.5;
                        control.chestOffset = chestOffset;
                        control.pathFraction = pathFraction;
                        Long lastTime = (Long) CollectionsKt.lastOrNull(times);
                        ArrayList offsets = continuity.offsets;
                        Double lastOffset = (Double) CollectionsKt.lastOrNull(offsets);
                        MotionUpdate continuityResult;
                        evaluated: {
                            String alarmReason;
                            boolean alarm;
                            if (lastTime != null && lastOffset != null) {
                                // Compares the new sample with the last kept one. A timestamp that
                                // is not newer returns the current velocity and leaves the history
                                // untouched.
                                long gap = pts - lastTime;
                                if (gap <= 0L) {
                                    Double velocity = continuity.velocity();
                                    continuityResult = new MotionUpdate(velocity, false, null);
                                    break evaluated;
                                }

                                // A gap longer than maxGap raises a continuity alarm. The message
                                // gives the gap in milliseconds, for example "gap 350 ms".
                                if (gap > continuity.config.maxGap) {
                                    alarmReason = String.format("gap %.0f ms", Arrays.copyOf(new Object[]{Double.valueOf(gap / 1E06)}, 1));
                                    alarm = true;
                                } else {
                                    // The implied speed between consecutive offsets is checked
                                    // against maxSpeed. For example, 0.1 m in 20 ms is 5 m/s,
                                    // which raises an alarm if maxSpeed is 3 m/s.
                                    double speed = Math.abs(chestOffset - lastOffset.doubleValue()) / (gap / 1E09);
                                    if (speed > continuity.config.maxSpeed) {
                                        alarmReason = String.format("implied speed %.2f m/s", Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1));
                                        alarm = true;
                                    } else {
                                        alarm = false;
                                        alarmReason = null;
                                    }
                                }
                            } else {
                                alarm = false;
                                alarmReason = null;
                            }

                            // An alarm drops the sample history and needs three clean samples to
                            // clear. The counter goes 3 to 2, 1 and 0, and the third clean sample
                            // ends the alarm.
                            if (alarm) {
                                times.clear();
                                offsets.clear();
                                continuity.alarm = true;
                                continuity.recoveryCount = 3;
                            } else if (continuity.alarm && --continuity.recoveryCount <= 0) {
                                continuity.alarm = false;
                                continuity.recoveryCount = 0;
                            }

                            // The new sample is always kept. Older samples fall out of the
                            // velocity window, but at least one remains so the next gap can be
                            // measured.
                            times.add(Long.valueOf(pts));
                            offsets.add(Double.valueOf(chestOffset));
                            long windowStart = pts - continuity.config.velocityWindow;
                            while (times.size() > 1 && ((Number) times.get(0)).longValue() < windowStart) {
                                times.remove(0);
                                offsets.remove(0);
                            }

                            Double velocity = continuity.velocity();
                            continuityResult = new MotionUpdate(velocity, alarm, alarmReason);
                        }

                        if (continuityResult.alarmRaised) {
                            String message = "continuity alarm: " + continuityResult.alarmReason;
                            journalEvents.add(new CalibrationWarning(message));
                        }

                        // Without a velocity the direction becomes UNKNOWN. Otherwise it is chosen
                        // by the motion and still thresholds below.
                        Double velocity = continuityResult.velocityMps;
                        if (velocity == null) {
                            control.direction = noDirection;
                        } else {
                            double forwardVelocity = velocity;
                            // Worked example with motionThreshold 0.3 and stillThreshold 0.1: 0.5
                            // m/s gives FORWARD, -0.4 gives BACK, 0.05 gives STILL, and 0.2 gives
                            // FORWARD only if the previous direction was FORWARD, otherwise STILL.
                            double motionThreshold = control.config.motionThreshold;
                            MotionDirection direction = MotionDirection.FORWARD;
                            if (!(forwardVelocity > motionThreshold)) {
                                double backVelocity = velocity;
                                double backThreshold = -control.config.motionThreshold;
                                MotionDirection back = MotionDirection.BACK;
                                if (!(backVelocity < backThreshold)) {
                                    double magnitude = Math.abs(velocity.doubleValue());
                                    double stillThreshold = control.config.stillThreshold;
                                    MotionDirection still = MotionDirection.STILL;
                                    if (!(magnitude < stillThreshold)) {
                                        // Between the thresholds the previous direction is kept while the sign agrees.
                                        if (control.direction != direction || !(velocity > 0.0)) {
                                            if (control.direction == back && velocity < 0.0) {
                                                direction = back;
                                            } else {
                                                direction = still;
                                            }
                                        }
                                    } else {
                                        direction = still;
                                    }
                                } else {
                                    direction = back;
                                }
                            }

                            control.direction = direction;
                        }
                    }
                }
            }
        } else {
            // Set Forward discards any calibration, hold and offsets and starts from AWAIT_ORIGIN.
            // An OriginRequest output makes the platform side create an origin, and OriginCreated
            // then starts the forward capture.
            boolean isSetForward = payload instanceof SetForward;
            CalibrationPhase awaitOrigin = CalibrationPhase.AWAIT_ORIGIN;
            if (isSetForward) {
                control.calibration = null;
                control.forwardPoint = null;
                control.hold = null;
                control.chestOffset = null;
                control.pathFraction = null;
                // Continuity history is dropped with the calibration because its offsets were
                // measured along the old axis.
                continuity.reset();
                control.invalidReason = null;
                control.state = CalibrationState.CALIBRATING;
                control.phase = awaitOrigin;
                journalEvents.add(OriginRequest.INSTANCE);
                CalibrationState progressState = control.state;
                CalibrationPhase progressPhase = control.phase;
                journalEvents.add(new CalibrationProgress(progressState, progressPhase, null, "waiting for origin anchor"));
            } else if (payload instanceof SetBack) {
                // Set Back starts the back capture only from HAVE_FORWARD with a known origin. In
                // any other phase it only produces a warning naming the phase.
                Integer knownOrigin = control.originId;
                CalibrationPhase currentPhase = control.phase;
                if (currentPhase == haveForward && knownOrigin != null) {
                    ControllerConfig config = control.config;
                    int originValue = knownOrigin;
                    control.hold = new MotionHold(config, originValue, eventTime);
                    CalibrationPhase capturing = control.phase = CalibrationPhase.CAPTURE_BACK;
                    CalibrationState progressState = control.state;
                    journalEvents.add(new CalibrationProgress(progressState, capturing, null, "hold still: capturing back position"));
                } else {
                    String message = "Set Back ignored in phase " + currentPhase;
                    journalEvents.add(new CalibrationWarning(message));
                }
            } else if (payload instanceof ConfirmCenter) {
                // Confirm Center activates the calibration only from CONFIRM_CENTER. The current
                // chest offset is reported as the applied offset and may be null if no positioned
                // pose arrived since the back capture.
                ActiveCalibration current = control.calibration;
                CalibrationPhase currentPhase = control.phase;
                if (currentPhase == confirmCenter && current != null) {
                    Double definedCenter = control.chestOffset;
                    control.phase = phaseActive;
                    control.state = stateActive;
                    // The user is warned, not refused, when standing more than 10 % of the range
                    // from the computed midpoint. For example, on a 2.0 m range an offset of 0.25
                    // m warns and 0.15 m does not.
                    if (definedCenter != null && Math.abs(definedCenter.doubleValue()) > current.rangeMeters * 0.1) {
                        String message = String.format("centre confirmed %.2f m from the computed midpoint",
                                Arrays.copyOf(new Object[]{definedCenter}, 1));
                        journalEvents.add(new CalibrationWarning(message));
                    }

                    journalEvents.add(new CalibrationApplied("calibration", current, definedCenter));
                    CalibrationState progressState = control.state;
                    CalibrationPhase progressPhase = control.phase;
                    journalEvents.add(new CalibrationProgress(progressState, progressPhase, current, "calibration active"));
                } else {
                    String message = "Confirm Center ignored in phase " + currentPhase;
                    journalEvents.add(new CalibrationWarning(message));
                }
            } else {
                // Recenter needs a valid, non-invalidated calibration, a known origin and phase
                // ACTIVE or CONFIRM_CENTER. The current phase is saved so a cancel can return to
                // it.
                boolean isRecenter = payload instanceof Recenter;
                CalibrationPhase captureRecenter = CalibrationPhase.CAPTURE_RECENTER;
                if (isRecenter) {
                    ActiveCalibration current = control.calibration;
                    Integer knownOrigin = control.originId;
                    if (current != null && knownOrigin != null && control.state != invalidated
                            && SetsKt.setOf(new CalibrationPhase[]{phaseActive, confirmCenter}).contains(control.phase)) {
                        control.phaseBeforeRecenter = control.phase;
                        ControllerConfig config = control.config;
                        int originValue = knownOrigin;
                        control.hold = new MotionHold(config, originValue, eventTime);
                        control.phase = captureRecenter;
                        CalibrationState progressState = control.state;
                        journalEvents.add(new CalibrationProgress(progressState, captureRecenter, current, "hold still at the physical midpoint: recentering"));
                    } else {
                        journalEvents.add(new CalibrationWarning("Recenter unavailable: recalibrate instead"));
                    }
                } else if (payload instanceof RequestRecalibrate) {
                    // Recalibration requests go to resetCalibration, which is shared with
                    // cancelling outside a recenter.
                    control.resetCalibration("recalibration requested", journalEvents);
                } else if (payload instanceof CancelCalibration) {
                    // Cancelling stops any hold capture. During a recenter with a calibration it
                    // restores the saved phase, or ACTIVE if none was saved. In every other case
                    // it resets the calibration.
                    control.hold = null;
                    if (control.phase == captureRecenter) {
                        ActiveCalibration current = control.calibration;
                        if (current != null) {
                            CalibrationPhase restored = phaseActive;
                            CalibrationPhase before = control.phaseBeforeRecenter;
                            if (before != null) {
                                restored = before;
                            }

                            control.phase = restored;
                            CalibrationState progressState = control.state;
                            journalEvents.add(new CalibrationProgress(progressState, restored, current, "recenter cancelled"));
                        } else {
                            control.resetCalibration("calibration cancelled", journalEvents);
                        }
                    } else {
                        control.resetCalibration("calibration cancelled", journalEvents);
                    }
                } else if (payload instanceof ResumeAfterRecovery) {
                    // The explicit resume only acts once recovery is STABLE. It clears the loss
                    // reasons, stability timer, continuity history and direction so stale motion
                    // from before the loss is not used.
                    if (control.recovery == recoveryStable) {
                        control.recovery = recoveryNone;
                        control.lossReasons = SetsKt.emptySet();
                        control.stableSince = null;
                        continuity.reset();
                        control.direction = noDirection;
                        journalEvents.add(RecoveryResumed.INSTANCE);
                    } else {
                        journalEvents.add(new CalibrationWarning("resume ignored: tracking not stable yet"));
                    }
                } else if (payload instanceof OriginCreated) {
                    // A new origin becomes the known origin and sets the epoch. A calibration tied
                    // to another origin is invalidated.
                    OriginCreated created = (OriginCreated) payload;
                    int newOrigin = created.originId;
                    control.originId = newOrigin;
                    control.epoch = created.epoch;
                    ActiveCalibration current = control.calibration;
                    if (current != null) {
                        int calibrationOrigin = current.originId;
                        if (calibrationOrigin != newOrigin) {
                            control.invalidate(originMismatch, "new origin " + newOrigin + " replaces calibration origin " + calibrationOrigin, journalEvents);
                        }
                    }

                    // Awaiting an origin is the only phase where a new origin starts the forward
                    // hold capture.
                    if (control.phase == awaitOrigin) {
                        ControllerConfig config = control.config;
                        control.hold = new MotionHold(config, newOrigin, eventTime);
                        CalibrationPhase capturing = control.phase = CalibrationPhase.CAPTURE_FORWARD;
                        CalibrationState progressState = control.state;
                        journalEvents.add(new CalibrationProgress(progressState, capturing, null, "hold still: capturing forward position"));
                    }
                } else if (payload instanceof OriginLost) {
                    OriginLost lostOrigin = (OriginLost) payload;
                    // Losing the origin invalidates the calibration with the origin-mismatch
                    // status, whichever origin was lost.
                    control.invalidate(originMismatch, "origin " + lostOrigin.originId + " lost: " + lostOrigin.reason, journalEvents);
                } else if (payload instanceof EpochChanged) {
                    EpochChanged changed = (EpochChanged) payload;
                    // An explicit epoch change always invalidates, even if the calibration was
                    // made in the new epoch.
                    control.epoch = changed.epoch;
                    control.invalidate(epochMismatch, "tracking epoch changed: " + changed.reason, journalEvents);
                } else if (payload instanceof AppBackground) {
                    // Backgrounding and stopped acquisition are reported as losses. Foreground and
                    // acquisition-started messages fall through with no change here.
                    control.reportLoss(SetsKt.setOf(CalibrationStatus.BACKGROUNDED), journalEvents);
                } else if (payload instanceof AcquisitionStopped) {
                    control.reportLoss(SetsKt.setOf(CalibrationStatus.ACQUISITION_STOPPED), journalEvents);
                } else if (!(payload instanceof AppForeground) && !(payload instanceof AcquisitionStarted)) {
                    // Timeout ordinal 0 marks the frame stale and drops continuity history and
                    // direction. Ordinal 1 reports a LOST_TIMEOUT loss. Ordinal 2 moves recovery
                    // from LOST to STABLE.
                    if (payload instanceof TimeoutEvent) {
                        int kindOrdinal = ((TimeoutEvent) payload).kind.ordinal();
                        if (kindOrdinal != 0) {
                            if (kindOrdinal != 1) {
                                if (kindOrdinal == 2 && control.recovery == recoveryLost) {
                                    control.recovery = recoveryStable;
                                    journalEvents.add(stableEvent);
                                }
                            } else {
                                control.reportLoss(SetsKt.setOf(CalibrationStatus.LOST_TIMEOUT), journalEvents);
                            }
                        } else {
                            control.frameStale = true;
                            continuity.reset();
                            control.direction = noDirection;
                        }
                    } else if (payload instanceof ConfigChange) {
                        ConfigChange change = (ConfigChange) payload;
                        int revision = change.revision;
                        // The control state keeps its own controller revision, separate from
                        // configRevisions. An older or equal revision, or one of another kind, is
                        // ignored here.
                        if (change.kind == ConfigKind.CONTROLLER && revision > control.controllerRevision) {
                            Object decoded;
                            try {
                                Json codec = JsonHolder.json;
                                String json = ((ConfigChange) payload).json;
                                decoded = (ControllerConfig) codec.decodeFromString((KSerializer) ControllerConfig.Companion.serializer(), json);
                            } catch (Throwable error) {
                                decoded = new Result.Failure(error);
                            }

                            // A decode failure and a validation failure both end up as a warning
                            // instead of an exception. "undecodable" is used when nothing could be
                            // decoded.
                            ControllerConfig config = (ControllerConfig) (decoded instanceof Result.Failure ? null : decoded);
                            if (config != null && config.validate().isEmpty()) {
                                control.config = config;
                                continuity.config = config;
                                control.controllerRevision = revision;
                            } else {
                                Object errors;
                                if (config == null || (errors = config.validate()) == null) {
                                    errors = "undecodable";
                                }

                                String message = "controller config rejected: " + errors;
                                journalEvents.add(new CalibrationWarning(message));
                            }
                        }
                    }
                }
            }
        }

        // Derives the published BodyControlState after every envelope handled here, even those
        // that changed nothing, so its age and sample count stay current.
        long now = envelope.availableAtNs;
        ActiveCalibration calibration = control.calibration;
        LastObservation observation = control.lastObservation;
        LinkedHashSet codes = new LinkedHashSet<>();
        boolean found = calibration != null && control.state != invalidated;
        ControlQuality good = ControlQuality.GOOD;
        ControlQuality freshness = ControlQuality.UNAVAILABLE;
        ControlQuality lost = ControlQuality.LOST;
        // Quality is chosen in order. No usable calibration gives UNAVAILABLE with the invalid
        // reason or NO_CALIBRATION. Pending recovery gives LOST with the loss reasons plus
        // RECOVERY_PENDING. A positioned observation gives DEGRADED if the frame is stale or
        // continuity is alarmed, otherwise GOOD. Anything else gives UNAVAILABLE with
        // NO_OBSERVATION.
        if (!found) {
            CalibrationStatus invalidReason = control.invalidReason;
            codes.add(invalidReason == null ? CalibrationStatus.NO_CALIBRATION : invalidReason);
        } else if (control.recovery != recoveryNone) {
            CollectionsKt.addAll(codes, (Iterable) control.lossReasons);
            codes.add(CalibrationStatus.RECOVERY_PENDING);
            freshness = lost;
        } else if (observation != null && observation.position != null) {
            boolean stale = control.frameStale;
            freshness = ControlQuality.DEGRADED;
            if (stale) {
                codes.add(CalibrationStatus.STALE_FRAME);
            } else if (continuity.alarm) {
                codes.add(CalibrationStatus.CONTINUITY_ALARM);
            } else {
                freshness = good;
            }
        } else {
            codes.add(CalibrationStatus.NO_OBSERVATION);
        }

        // Velocity is published only at GOOD quality, so degraded or lost tracking cannot push a
        // velocity-mode paddle or register a boost peak.
        Double velocity;
        if (freshness == good) {
            velocity = continuity.velocity();
        } else {
            velocity = null;
        }

        Double pathFraction;
        if (found) {
            pathFraction = control.pathFraction;
        } else {
            pathFraction = null;
        }

        // -1 marks that no observation has been seen yet. stepPaddle treats negative values as
        // having no source frame.
        long observationSequence;
        if (observation != null) {
            observationSequence = observation.sequence;
        } else {
            observationSequence = -1L;
        }

        int currentEpoch = control.epoch;
        Integer originId = control.originId;
        Double chestOffsetMeters = found ? control.chestOffset : null;
        // The raw fraction is kept and a copy clamped to [0, 1] is added. For example, 1.2 stays
        // 1.2 in the raw value and becomes 1.0 in the clamped one.
        Double chestPathClamped = pathFraction != null ? Double.valueOf(RangesKt.coerceIn(pathFraction.doubleValue(), 0.0, 1.0)) : null;
        MotionDirection motionDirection = velocity == null ? noDirection : control.direction;
        CalibrationState calibrationState = control.state;
        // Observation age is measured from the envelope's available time, so ageing comes from
        // later envelopes and not from a wall clock.
        Long observationAge = observation != null ? Long.valueOf(now - observation.availableAtNs) : null;
        int sampleCount = times.size();
        BodyControlState derived = new BodyControlState(now, observationSequence, currentEpoch, originId, chestOffsetMeters, pathFraction,
                chestPathClamped, velocity, motionDirection, freshness, codes, calibrationState, observationAge, sampleCount);
        CalibrationPhase phase = control.phase;
        RecoveryState recoveryState = control.recovery;
        // The derived state, phase and recovery state are published together before the outputs
        // are processed, so snapshots and postCommand epochs see the new values.
        this.bodyState = derived;
        this.controlPhase = phase;
        this.trackingState = recoveryState;
        PaddleFilter filter = this.paddleFilter;
        // A peak is added once per new observation sequence and only with a good velocity.
        // stepPaddle later picks the strongest recent peak for its boost.
        if (observationSequence != filter.lastObservationSequence) {
            filter.lastObservationSequence = observationSequence;
            if (velocity != null && freshness == good) {
                ArrayList peaks = filter.peaks;
                double velocityValue = velocity;
                peaks.add(new Peak(observationSequence, now, velocityValue));
            }
        }

        long sequence = envelope.sequence;
        SessionJournal journal = this.journal;
        // The body state is journaled before its calibration outputs, using the triggering
        // envelope's sequence.
        journal.recordBodyState(sequence, derived);
        int size = journalEvents.size();
        int index = 0;
        while (index < size) {
            Object entry = journalEvents.get(index);
            index++;
            CalibrationOutput item = (CalibrationOutput) entry;
            BodyControlState current = this.bodyState;
            int itemEpoch;
            // Outputs are logged with the epoch and origin of the newly derived body state.
            if (current != null) {
                itemEpoch = current.trackingEpoch;
            } else {
                itemEpoch = epoch;
            }

            Integer itemOrigin;
            if (current != null) {
                itemOrigin = current.originId;
            } else {
                itemOrigin = null;
            }

            if (item instanceof OriginRequest) {
                ((SessionController) this.platformHolder.target).arHost.originRequested.set(true);
                journal.logCalibration("requestOrigin", envelope.sequence, this.lastFrame, itemEpoch, itemOrigin, "");
            } else if (item instanceof CalibrationProgress) {
                // Every progress step resets the paddle filter. A step without a calibration also
                // recentres the filter target and position to 0.5 and forgets the last frame and
                // observation sequence.
                filter.reset();
                CalibrationProgress progress = (CalibrationProgress) item;
                String message = progress.message;
                ActiveCalibration progressCalibration = progress.calibration;
                if (progressCalibration == null) {
                    filter.target = 0.5;
                    filter.position = 0.5;
                    filter.lastFrame = -1L;
                    filter.reset();
                    filter.lastObservationSequence = -1L;
                }

                long itemSequence = envelope.sequence;
                Long frame = this.lastFrame;
                // Progress lines that carry a calibration are logged with that calibration's epoch
                // and origin rather than the body state's.
                if (progressCalibration != null) {
                    itemEpoch = progressCalibration.epoch;
                }

                if (progressCalibration != null) {
                    itemOrigin = progressCalibration.originId;
                }

                CalibrationState progressState = progress.state;
                CalibrationPhase progressPhase = progress.phase;
                journal.logCalibration("calibration", itemSequence, frame, itemEpoch, itemOrigin, progressState + " " + progressPhase + " " + message);
                this.recordNotice(message);
            } else if (item instanceof CalibrationApplied) {
                filter.reset();
                CalibrationApplied applied = (CalibrationApplied) item;
                String kind = applied.kind;
                long itemSequence = envelope.sequence;
                Long frame = this.lastFrame;
                ActiveCalibration appliedCalibration = applied.calibration;
                journal.logCalibration(kind, itemSequence, frame, appliedCalibration.epoch, appliedCalibration.originId, "offset=" + applied.offset);
            } else if (item instanceof TrackingLoss) {
                filter.reset();
                journal.logCalibration("loss", envelope.sequence, this.lastFrame, itemEpoch, itemOrigin,
                        CollectionsKt.joinToString((Iterable) ((TrackingLoss) item).reasons, ",", "", "", -1, "...", null));
            } else if (item instanceof RecoveryStable) {
                journal.logCalibration("recoveryStable", envelope.sequence, this.lastFrame, itemEpoch, itemOrigin, "");
                // After an auto-pause, stable tracking only prompts the player, because resuming
                // here would also need the game Resume. Otherwise a ResumeAfterRecovery is posted
                // at once and re-enters this method, which clears recovery and emits
                // RecoveryResumed.
                if (this.autoPaused) {
                    this.recordNotice("Tracking stable: press Resume");
                } else {
                    this.recordNotice("Tracking stable: resumed");
                    this.postCommand(ResumeAfterRecovery.INSTANCE, monotonicTime);
                }
            } else if (item instanceof RecoveryResumed) {
                filter.reset();
                // A completed recovery clears the auto-pause flag, so a later loss can auto-pause
                // again.
                this.autoPaused = false;
                journal.logCalibration("resumed", envelope.sequence, this.lastFrame, itemEpoch, itemOrigin, "");
            } else {
                if (!(item instanceof CalibrationWarning)) {
                    throw new NoWhenBranchMatchedException();
                }

                long itemSequence = envelope.sequence;
                Long frame = this.lastFrame;
                CalibrationWarning warning = (CalibrationWarning) item;
                journal.logEvent("warning", itemSequence, frame, warning.message);
                this.recordNotice(warning.message);
            }
        }

        boolean arcoreControl = this.configSet.controller.source == arcore;
        CalibrationState derivedState = derived.calibration;
        ControlQuality derivedQuality = derived.quality;
        // With ARCORE control, lost quality or an invalidated calibration pauses an active game
        // once. The log lists the reason codes followed by the calibration state, for example
        // "RECOVERY_PENDING,LOST_TIMEOUT,ACTIVE".
        if (arcoreControl && (derivedQuality == lost || derivedState == invalidated)) {
            GamePhase2 gamePhase = this.currentFrame.phase;
            if (activePhases.contains(gamePhase) && !this.autoPaused) {
                this.autoPaused = true;
                long pauseSequence = envelope.sequence;
                Long frame = this.lastFrame;
                Iterable derivedCodes = (Iterable) derived.reasons;
                int capacity = CollectionsKt.collectionSizeOrDefault(derivedCodes, 10);
                ArrayList codeNames = new ArrayList<>(capacity);
                for (CalibrationStatus code : (Iterable<CalibrationStatus>) derivedCodes) {
                    codeNames.add(code.name());
                }

                journal.logEvent("autoPause", pauseSequence, frame,
                        CollectionsKt.joinToString(CollectionsKt.plus(codeNames, derivedState.name()), ",", "", "", -1, "...", null));
                this.recordNotice(derivedQuality == lost ? "Tracking lost: game paused" : "Calibration invalid: game paused");
                Pause pause = Pause.INSTANCE;
                // The posted Pause goes through handleEnvelope and comes back into this method as
                // a GameCommandInput, where autoPaused now prevents another pause.
                this.postCommand(new GameCommandInput(pause), monotonicTime);
            }
        }
    }

    /**
     * Runs one fixed tick. It builds the local paddle command from touch or tracking, applies
     * smoothing, a speed limit and an optional boost, and builds the remote paddle command when
     * the opponent is remote. It journals both, then advances the engine by its phase (serve, pong
     * rally, or tower-defense wave) and records the resulting frame. The caller passes the tick
     * envelope's sequence and a context whose tick equals lastFrame.
     */
    public final void stepPaddle(long seq, TickContext context) throws NoSuchAlgorithmException {
        // In TOUCH mode body state is ignored entirely, and in other modes touch input is ignored,
        // so exactly one local source drives the paddle.
        boolean touchControl = this.configSet.controller.source == TrackingSource.TOUCH;
        long frame = context.tick;
        long now = context.availableAtNs;
        BodyControlState state = touchControl ? null : this.bodyState;
        Double touch = touchControl ? this.touchPosition : null;
        PaddleFilter filter = this.paddleFilter;
        ArrayList peaks = filter.peaks;
        double rate = filter.pong.tickRate;
        double stepSeconds = 1.0 / rate;
        ControlQuality good = ControlQuality.GOOD;
        boolean fresh;
        // The target updates only from touch or from a body state with a clamped path and usable
        // quality. Otherwise the previous target is kept and the command is marked not fresh.
        if (touch == null) {
            if (state != null) {
                ControlQuality quality = state.quality;
                Double clampedPath = state.n;
                if (clampedPath != null && quality != ControlQuality.UNAVAILABLE) {
                    double paddlePosition = clampedPath;
                    // Bridge mode ordinal 0 maps body position to the paddle and ordinal 1
                    // integrates body velocity. Any other ordinal throws.
                    int mapping = filter.bridge.mode.ordinal();
                    ControlQuality lost = ControlQuality.LOST;
                    if (mapping != 0) {
                        if (mapping != 1) {
                            throw new NoWhenBranchMatchedException();
                        }

                        Double velocity = state.velocityMps;
                        if (velocity != null && quality == good) {
                            boolean inverted = filter.bridge.invert;
                            double rawVelocity = velocity;
                            double signedVelocity = inverted ? -rawVelocity : rawVelocity;
                            double target = filter.target;
                            // Velocity mode moves the target by gain × velocity × tick time. For
                            // example, target 0.5, gain 0.5, velocity 1.2 m/s and 60 Hz give 0.51.
                            // The result is clamped so the paddle stays inside the field: with
                            // paddleSize 0.2 the range is [0.1, 0.9].
                            double moved = filter.bridge.velocityGainPerMeter * signedVelocity * stepSeconds + target;
                            double paddleSize = filter.pong.paddleSize;
                            filter.target = RangesKt.coerceIn(moved, paddleSize / 2.0, 1.0 - paddleSize / 2.0);
                            fresh = true;
                        } else if (quality == lost) {
                            // With LOST quality the target is held and the command is not fresh.
                            // Degraded quality without a velocity also holds the target but still
                            // counts as fresh.
                            fresh = false;
                        } else {
                            fresh = true;
                        }
                    } else {
                        // A gain other than 1 stretches the raw path around the centre before
                        // mapping. For example, 0.7 with gain 2 becomes 0.9, and 0.9 becomes 1.3,
                        // clamped to 1.0.
                        double gain = filter.bridge.positionGain;
                        if (gain != 1.0) {
                            Double rawPath = state.nRaw;
                            if (rawPath != null) {
                                paddlePosition = rawPath;
                            }

                            paddlePosition = RangesKt.coerceIn((paddlePosition - 0.5) * gain + 0.5, 0.0, 1.0);
                        }

                        filter.target = filter.mapPosition(paddlePosition);
                        if (quality == lost) {
                            fresh = false;
                        } else {
                            fresh = true;
                        }
                    }
                } else {
                    fresh = false;
                }
            } else {
                fresh = false;
            }
        } else {
            // Touch targets go through the same mapPosition as tracked positions and are always
            // fresh.
            filter.target = filter.mapPosition(touch);
            fresh = true;
        }

        double smoothing = filter.bridge.smoothingTauSeconds;
        // Exponential smoothing per tick. For example, at 60 Hz with tau 0.05 s the factor is 1 -
        // exp(-0.333) ≈ 0.28, so a jump of 0.5 in the target moves the paddle 0.14 this tick. A
        // tau of 0 or less moves straight to the target.
        double positionSmoothingFactor = smoothing <= 0.0 ? 1.0 : 1.0 - StrictMath.exp(-stepSeconds / smoothing);
        double previousPaddlePosition = filter.position;
        double smoothed = (filter.target - previousPaddlePosition) * positionSmoothingFactor + previousPaddlePosition;
        BridgeConfig bridge = filter.bridge;
        // Caps the paddle's change per tick in both directions. For example, paddleMaxSpeed 3.0 at
        // 60 Hz allows 0.05 per tick.
        double maxStep = bridge.paddleMaxSpeed * stepSeconds;
        if (smoothed - previousPaddlePosition > maxStep) {
            smoothed = previousPaddlePosition + maxStep;
        }

        filter.position = previousPaddlePosition - smoothed > maxStep ? previousPaddlePosition - maxStep : smoothed;
        filter.lastFrame = frame;
        // Peaks older than the boost window relative to this tick's available time are discarded
        // before the strongest is chosen.
        long threshold = now - bridge.boostWindowNs;
        CollectionsKt.removeAll(peaks, new PeakFilter(threshold));
        Iterator peakIterator = peaks.iterator();
        Object strongest;
        if (!peakIterator.hasNext()) {
            strongest = null;
        } else {
            strongest = peakIterator.next();
            if (peakIterator.hasNext()) {
                double best = Math.abs(((Peak) strongest).velocity);
                do {
                    Object candidate = peakIterator.next();
                    double magnitude = Math.abs(((Peak) candidate).velocity);
                    // Chooses the peak with the largest absolute velocity. On a tie the earlier
                    // peak wins because only a strictly larger magnitude replaces it.
                    if (Double.compare(best, magnitude) < 0) {
                        strongest = candidate;
                        best = magnitude;
                    }
                } while (peakIterator.hasNext());
            }
        }

        Peak peak = (Peak) strongest;
        // A boost needs tracked control, GOOD quality and a recent peak. The boost velocity is the
        // peak's signed velocity, negated when the bridge is inverted.
        boolean boosted = touch == null && state != null && state.quality == good && peak != null;
        double boostVelocity;
        if (boosted && peak != null) {
            boolean inverted = filter.bridge.invert;
            double peakVelocity = peak.velocity;
            boostVelocity = inverted ? -peakVelocity : peakVelocity;
        } else {
            boostVelocity = 0.0;
        }

        double paddlePosition = filter.position;
        Long sourceFrameSequence;
        // The command is traced to the peak's observation when boosted, otherwise to the body
        // state's causal observation. A negative sequence becomes null.
        if (boosted) {
            if (peak != null) {
                sourceFrameSequence = peak.sequence;
            } else {
                sourceFrameSequence = null;
            }
        } else if (state != null) {
            long observationSequence = state.causalObservationSequence;
            sourceFrameSequence = observationSequence;
            if (observationSequence < 0L) {
                sourceFrameSequence = null;
            }
        } else {
            sourceFrameSequence = null;
        }

        PaddleCommand command = new PaddleCommand(frame, paddlePosition, boostVelocity, boosted, fresh, sourceFrameSequence);
        ControlMode commandControl = this.configSet.pong.opponentControl;
        ControlMode remote = ControlMode.REMOTE;
        PaddleCommand remoteCommand;
        if (commandControl == remote) {
            long remoteFrame = context.tick;
            RemotePaddle remotePaddle = this.remotePaddle;
            // With a remote opponent but no message yet, the remote paddle is held at the centre
            // and marked not fresh.
            if (remotePaddle == null) {
                remoteCommand = new PaddleCommand(remoteFrame, 0.5, 0.0, false, false, null);
            } else {
                Double remoteVelocity = remotePaddle.velocityMps;
                double remotePosition = RangesKt.coerceIn(remotePaddle.targetY, 0.0, 1.0);
                double velocityValue = remoteVelocity != null ? remoteVelocity.doubleValue() : 0.0;
                // A remote boost counts only when the message also carries a velocity. A missing
                // velocity sends 0.0.
                boolean remoteBoosting = remotePaddle.boost && remoteVelocity != null;
                boolean remoteFresh = remotePaddle.valid;
                remoteCommand = new PaddleCommand(remoteFrame, remotePosition, velocityValue, remoteBoosting, remoteFresh, null);
            }
        } else {
            remoteCommand = null;
        }

        SessionJournal journal = this.journal;
        // Both commands are journaled before the engine steps, so a replay can feed them back for
        // the same tick.
        journal.recordPaddleCommands(seq, context, command, remoteCommand);
        // The frame from the last tick or command becomes previousFrame before the engine changes.
        this.previousFrame = this.currentFrame;
        PongEngine engine = (PongEngine) this.gameHolder.target;
        ArrayList balls = engine.balls;
        SeededRandom2 random = engine.rng;
        ArrayList output = engine.pendingEvents;
        // A pending pong config is applied before the tick, the same way handleEnvelope does it
        // before a command.
        PongConfig pendingConfig = engine.pendingConfig;
        if (pendingConfig != null) {
            engine.applyConfig(pendingConfig);
            engine.pendingConfig = null;
        }

        engine.startTime = frame;
        engine.lastUpdateTime = context.simulationTimeNs;
        // Events queued by commands since the last tick are moved into this tick's list, so they
        // are published with this frame's score events.
        ArrayList events = new ArrayList<>(output);
        output.clear();
        GamePhase2 gamePhase = engine.state;
        // A point-scored phase lasts until the next tick, which turns it into serving.
        if (gamePhase == GamePhase2.POINT_SCORED) {
            gamePhase = GamePhase2.SERVING;
            engine.state = gamePhase;
        }

        // Engine state ordinal 1 runs the serve countdown and the serve. Ordinal 2 runs either the
        // tower-defense simulation or the pong rally. Ordinals 0, 3, 4 and 5 only zero both paddle
        // velocities, and any other ordinal throws.
        int phaseOrdinal = gamePhase.ordinal();
        if (phaseOrdinal != 0) {
            Side human = Side.HUMAN;
            GameMode towerDefense = GameMode.TOWER_DEFENSE;
            if (phaseOrdinal == 1) {
                engine.updateEffects(events);
                engine.updatePaddles(command, remoteCommand);
                // The serve waits serveDelayTicks ticks. The paddles still move during the wait.
                int serveDelay = engine.serveDelayTicks;
                if (serveDelay > 0) {
                    serveDelay--;
                    engine.serveDelayTicks = serveDelay;
                } else {
                    PongConfig config = engine.config;
                    GameMode mode = config.mode;
                    GamePhase2 playing = GamePhase2.PLAYING;
                    // In tower-defense mode no ball is served. Balls are cleared and the phase
                    // goes straight to playing.
                    if (mode == towerDefense) {
                        balls.clear();
                        engine.rallyHits = 0;
                        engine.state = playing;
                    } else {
                        // The serve angle is uniform in [-serveAngle, +serveAngle] degrees. For
                        // example, serveAngle 30 and a draw of 0.75 give 15°.
                        double maxAngle = config.serveAngle;
                        double minAngle = -maxAngle;
                        double serveAngleDeg = random.nextDouble() * (maxAngle - minAngle) + minAngle;
                        double u1 = random.nextDouble();
                        // Keeps the first draw above zero so the logarithm in the normal sample
                        // stays finite.
                        double safeU1 = u1 < 1e-300 ? 1e-300 : u1;
                        double u2 = random.nextDouble();
                        // Box-Muller normal sample scaled by the difficulty's aim error.
                        double mag = StrictMath.sqrt(StrictMath.log(safeU1) * -2.0);
                        double noise = StrictMath.cos(u2 * 6.283185307179586) * mag * engine.aiProfile.aimErrorScale;
                        PongConfig currentConfig = engine.config;
                        // The aim error is used only against the local AI. A remote opponent gets
                        // no offset.
                        engine.aimOffset = currentConfig.opponentControl == remote ? 0.0 : noise;
                        double alpha = 0.017453292519943295 * serveAngleDeg;
                        // The angle is converted to radians, and the horizontal direction is +1
                        // when the human serves and -1 otherwise. At 15° and serveSpeed 0.8, the
                        // human serve gets vx ≈ 0.773 and vy ≈ 0.207.
                        double dir = engine.servingSide != human ? -1.0 : 1.0;
                        double serveSpeed = currentConfig.serveSpeed;
                        // serveBall places the ball, and this code then overwrites the first
                        // ball's velocity, so at least one ball must exist after serveBall.
                        engine.serveBall();
                        BallState first = (BallState) balls.get(0);
                        first.vx = StrictMath.cos(alpha) * (dir * serveSpeed);
                        first.vy = StrictMath.sin(alpha) * serveSpeed;
                        engine.rallyHits = 0;
                        engine.state = playing;
                        events.add(new Serve(engine.servingSide, serveAngleDeg, serveSpeed));
                    }

                    // In pong mode the serve tick also steps physics, so the ball moves on the
                    // same tick it is served.
                    if (engine.config.mode != towerDefense) {
                        engine.stepPhysics(command, remoteCommand, events);
                    }
                }
            } else if (phaseOrdinal == 2) {
                // The tower-defense tick runs in order: effects and paddles, wave countdown, one
                // spawn, enemy effect refresh, tower and trap actions, enemy movement and status,
                // then the wave-clear and game-over checks.
                if (engine.config.mode == towerDefense) {
                    engine.updateEffects(events);
                    engine.updatePaddles(command, remoteCommand);
                    DefenseSimulation sim = engine.towerDefense;
                    if (sim != null) {
                        PongConfig config = engine.config;
                        double humanPaddle = engine.humanPaddleY;
                        double halfWidth = engine.getPaddleHalfLength(human);
                        ArrayList towers = sim.towers;
                        ArrayList spawnQueue = sim.waveQueue;
                        ArrayList enemies = sim.enemies;
                        int tickRate = config.tickRate;
                        boolean endless = config.endlessMode;
                        DefenseConfig defenseConfig = config.defense;
                        int maxWaves;
                        // Between waves, spawnIndex counts down while waves remain, and the next
                        // wave starts at 0. For example, 3 ticks left starts the wave on the third
                        // tick.
                        if (!sim.waveActive && (endless || (maxWaves = defenseConfig.maxWaves) == 0 || sim.waveNumber < maxWaves)) {
                            int countdown = sim.spawnIndex;
                            if (countdown > 0) {
                                countdown--;
                                sim.spawnIndex = countdown;
                            }

                            if (countdown == 0) {
                                sim.startWave(config, events);
                            }
                        }

                        // waveState acts as the spawn gap counter. At most one queued enemy spawns
                        // per tick, when the counter is 0.
                        if (!spawnQueue.isEmpty()) {
                            int spawnCooldown = sim.waveState;
                            if (spawnCooldown > 0) {
                                spawnCooldown--;
                                sim.waveState = spawnCooldown;
                            }

                            if (spawnCooldown == 0) {
                                EnemyType enemyType = (EnemyType) spawnQueue.remove(0);
                                DefenseLayout layout = sim.layout;
                                List entrances = layout.entrances;
                                // sim.lives is used here as a rotating entrance index. With two
                                // entrances, successive spawns use entrance 0, then 1, then 0
                                // again.
                                Cell entrance = (Cell) entrances.get(sim.lives % entrances.size());
                                sim.lives = (sim.lives + 1) % layout.entrances.size();
                                int spawnCell = layout.cellIndex(entrance);
                                int healthWave = sim.waveNumber;
                                double baseHealth = TowerDefenseConfigs.getEnemyStats(enemyType).hp;
                                // Health and regeneration scale with the wave through waveScale,
                                // and speed comes from enemySpeed. All three are fixed when the
                                // enemy spawns.
                                double health = TowerDefenseConfigs.waveScale(healthWave, defenseConfig) * baseHealth;
                                int enemyId = sim.nextEnemyId++;
                                double speed = TowerDefenseConfigs.enemySpeed(enemyType, sim.waveNumber, defenseConfig);
                                int regenWave = sim.waveNumber;
                                double baseRegen = TowerDefenseConfigs.getEnemyStats(enemyType).regen;
                                double regen = TowerDefenseConfigs.waveScale(regenWave, defenseConfig) * baseRegen;
                                DefenseEnemy2 spawned = new DefenseEnemy2(enemyId, enemyType, spawnCell, -1, 0.0, health, health, speed, regen, 0.0, 0, 0, false, 0, 0, 0.0, 0,
                                        1048064);
                                // The spawn's first step is computed right away, so placement
                                // checks and movement see its next cell.
                                spawned.nextCell = sim.nextStepCell(enemyId, spawnCell);
                                enemies.add(spawned);
                                // The spawn gap in seconds passed to scaleInt shrinks by 0.015 per
                                // wave, from 0.8 at wave 1 down to a floor of 0.25. For example,
                                // wave 21 gives 0.5, and wave 38 and later give 0.25.
                                sim.waveState = DefenseSimulation.scaleInt(Math.max(0.25, 0.8 - (Math.max(1, sim.waveNumber) - 1) * 0.015), config);
                            }
                        }

                        sim.refreshEnemyEffects();
                        // Loops over a copy because traps can remove themselves or other towers
                        // while the loop runs.
                        for (DefenseTower2 tower : (List<DefenseTower2>) CollectionsKt.toList(towers)) {
                            TowerType towerType = tower.kind;
                            int towerId = tower.id;
                            boolean isTrap = towerType.isTrap();
                            EnemyType boss = EnemyType.BOSS;
                            if (isTrap) {
                                TowerLevel stats = DefenseSimulation.effectiveTowerStats(tower, config);
                                int trapCell = tower.cell;
                                switch (towerType.ordinal()) {
                                    // Trap ordinal 6 re-arms when its cooldown reaches 0. While
                                    // armed it takes the first live enemy on its cell and disarms.
                                    // A BOSS takes the trap's damage, and any other enemy is
                                    // killed outright.
                                    case 6: {
                                        int cooldown = tower.cooldownTicks;
                                        if (cooldown > 0) {
                                            cooldown--;
                                            tower.cooldownTicks = cooldown;
                                            if (cooldown == 0) {
                                                tower.armed = true;
                                            }
                                        }

                                        if (!tower.armed) {
                                            break;
                                        }

                                        int size = enemies.size();
                                        int index = 0;
                                        DefenseEnemy2 candidate;
                                        Object found;
                                        do {
                                            if (index >= size) {
                                                found = null;
                                                break;
                                            }

                                            found = enemies.get(index);
                                            index++;
                                            candidate = (DefenseEnemy2) found;
                                        } while (!candidate.alive || candidate.cell != trapCell);

                                        DefenseEnemy2 victim = (DefenseEnemy2) found;
                                        if (victim == null) {
                                            break;
                                        }

                                        tower.armed = false;
                                        tower.cooldownTicks = DefenseSimulation.scaleInt(6.0, config);
                                        events.add(new DefenseTrapTriggered(towerId, victim.id, 1, towerType));
                                        if (victim.kind == boss) {
                                            sim.damageEnemy(victim, stats.damage, tower, config, events);
                                            break;
                                        }

                                        sim.killEnemy(victim, tower, config, events);
                                        break;
                                    }
                                    case 7: {
                                        // Trap ordinal 7 hits the first live enemy on its cell
                                        // that it has not already marked, for half that enemy's
                                        // max HP (an 80 HP enemy takes 40). Each hit spends one
                                        // charge and sets a short cooldown. At zero charges it
                                        // removes itself.
                                        int cooldown = tower.cooldownTicks;
                                        if (cooldown > 0) {
                                            cooldown--;
                                            tower.cooldownTicks = cooldown;
                                            break;
                                        }

                                        int size = enemies.size();
                                        int index = 0;
                                        DefenseEnemy2 candidate;
                                        Object found;
                                        do {
                                            if (index >= size) {
                                                found = null;
                                                break;
                                            }

                                            found = enemies.get(index);
                                            index++;
                                            candidate = (DefenseEnemy2) found;
                                        } while (!candidate.alive || candidate.cell != trapCell || candidate.spikedBy == towerId);

                                        DefenseEnemy2 victim = (DefenseEnemy2) found;
                                        if (victim == null) {
                                            break;
                                        }

                                        // Marking the victim with this tower's id makes this trap
                                        // skip it afterwards.
                                        victim.spikedBy = towerId;
                                        tower.charges--;
                                        tower.cooldownTicks = DefenseSimulation.scaleInt(0.35, config);
                                        events.add(new DefenseTrapTriggered(towerId, victim.id, 1, towerType));
                                        sim.damageEnemy(victim, victim.maxHp * 0.5, tower, config, events);
                                        if (tower.charges <= 0) {
                                            events.add(new DefenseTrapSpent(towerId, towerType));
                                            sim.removeTower(tower);
                                        }
                                        break;
                                    }
                                    case 8: {
                                        // Trap ordinal 8 only counts down. It removes itself once
                                        // its cooldown is 0 or it has no charges left. Its charges
                                        // are spent by enemies leaving a GLUE cell in the movement
                                        // loop below.
                                        int cooldown = tower.cooldownTicks;
                                        if (cooldown > 0) {
                                            cooldown--;
                                            tower.cooldownTicks = cooldown;
                                        }

                                        if (cooldown != 0 && tower.charges > 0) {
                                            break;
                                        }

                                        events.add(new DefenseTrapSpent(towerId, towerType));
                                        sim.removeTower(tower);
                                        break;
                                    }
                                    case 9: {
                                        // Trap ordinal 9 acts only while armed. It fires when some
                                        // live enemy is within 1.5 cells of the tower on both axes
                                        // and another live enemy is within 0.75 cells of that one
                                        // (0.75 squared is 0.5625).
                                        if (!tower.armed) {
                                            break;
                                        }

                                        double towerX = sim.towerCenterX(tower);
                                        double towerY = sim.towerCenterY(tower);
                                        Iterator enemyIterator = enemies.iterator();
                                        DefenseEnemy2 trigger;
                                        // Fires only when an enemy is near and another enemy is close to it.
                                        search:
                                        while (true) {
                                            if (!enemyIterator.hasNext()) {
                                                trigger = null;
                                                break;
                                            }

                                            trigger = (DefenseEnemy2) enemyIterator.next();
                                            if (trigger.alive && !(Math.max(Math.abs(sim.enemyX(trigger) - towerX),
                                                    Math.abs(sim.enemyY(trigger) - towerY)) > 1.5)) {
                                                Iterator otherIterator = enemies.iterator();
                                                while (otherIterator.hasNext()) {
                                                    DefenseEnemy2 other = (DefenseEnemy2) otherIterator.next();
                                                    if (other.id != trigger.id && other.alive) {
                                                        double dx = sim.enemyX(trigger) - sim.enemyX(other);
                                                        double dy = sim.enemyY(trigger) - sim.enemyY(other);
                                                        if (dy * dy + dx * dx <= 0.5625) {
                                                            break search;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (trigger == null) {
                                            break;
                                        }

                                        // When it fires, it disarms, damages every live enemy
                                        // within range 1.6 after armour, and then removes itself,
                                        // so it acts once.
                                        tower.armed = false;
                                        ArrayList caught = new ArrayList<>();
                                        int size = enemies.size();
                                        int index = 0;
                                        while (index < size) {
                                            Object item = enemies.get(index);
                                            index++;
                                            DefenseEnemy2 candidate = (DefenseEnemy2) item;
                                            if (candidate.alive && sim.isInRange(tower, candidate, 1.6)) {
                                                caught.add(item);
                                            }
                                        }

                                        // The event carries the number of enemies caught, which
                                        // can include enemies other than the trigger.
                                        events.add(new DefenseTrapTriggered(towerId, trigger.id, caught.size(), towerType));
                                        int caughtSize = caught.size();
                                        int caughtIndex = 0;
                                        while (caughtIndex < caughtSize) {
                                            Object item = caught.get(caughtIndex);
                                            caughtIndex++;
                                            DefenseEnemy2 victim = (DefenseEnemy2) item;
                                            if (victim.alive) {
                                                sim.damageEnemy(victim, TowerDefenseConfigs.applyArmour(victim.kind, stats.damage), tower, config, events);
                                            }
                                        }

                                        events.add(new DefenseTrapSpent(towerId, towerType));
                                        sim.removeTower(tower);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else {
                                // Ordinary towers count down their cooldown and may act on the
                                // tick it reaches 0. WALL and ANTIHEAL towers never act here.
                                int cooldown = tower.cooldownTicks;
                                if (cooldown > 0) {
                                    cooldown--;
                                    tower.cooldownTicks = cooldown;
                                }

                                if (cooldown <= 0 && towerType != TowerType.WALL && towerType != TowerType.ANTIHEAL) {
                                    TowerLevel stats = DefenseSimulation.effectiveTowerStats(tower, config);
                                    boolean fired;
                                    // fired decides whether the cooldown restarts. Targeted towers
                                    // that find no target, and ordinals 5 to 10, leave the
                                    // cooldown at 0 and try again next tick.
                                    decided: {
                                        idle: {
                                            switch (towerType.ordinal()) {
                                                // Ordinal 0 hits the nearest live enemy in range by
                                                // enemyDistance, with armour applied.
                                                case 0: {
                                                    double range = stats.range;
                                                    Iterator enemyIterator = enemies.iterator();
                                                    DefenseEnemy2 target = null;
                                                    double nearest = Double.POSITIVE_INFINITY;
                                                    while (enemyIterator.hasNext()) {
                                                        DefenseEnemy2 candidate = (DefenseEnemy2) enemyIterator.next();
                                                        if (candidate.alive && sim.isInRange(tower, candidate, range)) {
                                                            double distance = sim.enemyDistance(candidate);
                                                            if (distance < nearest) {
                                                                target = candidate;
                                                                nearest = distance;
                                                            }
                                                        }
                                                    }

                                                    if (target != null) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        sim.damageEnemy(target, TowerDefenseConfigs.applyArmour(target.kind, stats.damage), tower, config, events);
                                                        break;
                                                    }

                                                    break idle;
                                                }
                                                // Ordinal 1 emits a shot event for every non-GHOST
                                                // enemy in range but deals no damage here, and
                                                // counts as fired if any event was emitted.
                                                case 1: {
                                                    Iterator enemyIterator = enemies.iterator();
                                                    fired = false;
                                                    while (enemyIterator.hasNext()) {
                                                        DefenseEnemy2 candidate = (DefenseEnemy2) enemyIterator.next();
                                                        if (candidate.kind != EnemyType.GHOST && sim.isInRange(tower, candidate, stats.range)) {
                                                            events.add(new DefenseShot(towerId, candidate.id, towerType));
                                                            fired = true;
                                                        }
                                                    }

                                                    break decided;
                                                }
                                                // Ordinal 2 pushes the nearest live enemy in range
                                                // by stepEnemy, with the damage value used as the
                                                // cell count (1 for a BOSS).
                                                case 2: {
                                                    double range = stats.range;
                                                    Iterator enemyIterator = enemies.iterator();
                                                    DefenseEnemy2 target = null;
                                                    double nearest = Double.POSITIVE_INFINITY;
                                                    while (enemyIterator.hasNext()) {
                                                        DefenseEnemy2 candidate = (DefenseEnemy2) enemyIterator.next();
                                                        if (candidate.alive && sim.isInRange(tower, candidate, range)) {
                                                            double distance = sim.enemyDistance(candidate);
                                                            if (distance < nearest) {
                                                                target = candidate;
                                                                nearest = distance;
                                                            }
                                                        }
                                                    }

                                                    if (target != null) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        sim.stepEnemy(target, target.kind == boss ? 1 : (int) stats.damage);
                                                        break;
                                                    }

                                                    break idle;
                                                }
                                                // Ordinal 3 captures the nearest live enemy in range
                                                // that passes the OpcodeFormatter(24) filter. The
                                                // capture ticks come from scaleInt of the damage
                                                // value.
                                                case 3: {
                                                    double range = stats.range;
                                                    OpcodeFormatter stunFilter = new OpcodeFormatter(24);
                                                    Iterator enemyIterator = sim.enemies.iterator();
                                                    DefenseEnemy2 target = null;
                                                    double nearest = Double.POSITIVE_INFINITY;
                                                    while (enemyIterator.hasNext()) {
                                                        DefenseEnemy2 candidate = (DefenseEnemy2) enemyIterator.next();
                                                        if (candidate.alive && (Boolean) stunFilter.invoke(candidate)
                                                                && sim.isInRange(tower, candidate, range)) {
                                                            double distance = sim.enemyDistance(candidate);
                                                            if (distance < nearest) {
                                                                target = candidate;
                                                                nearest = distance;
                                                            }
                                                        }
                                                    }

                                                    if (target != null) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        target.capturedTicks = DefenseSimulation.scaleInt(stats.damage, config);
                                                        target.captureTowerId = towerId;
                                                        // A level 3 or higher tower marks the capture so the
                                                        // enemy is killed when the capture ends, if its HP
                                                        // is then at or below half its maximum.
                                                        target.captureExecute = tower.level >= 3;
                                                        break;
                                                    }

                                                    break idle;
                                                }
                                                // Ordinal 4 damages every live enemy in range,
                                                // looping over a copy because damageEnemy may change
                                                // the enemy list.
                                                case 4: {
                                                    fired = false;
                                                    for (DefenseEnemy2 candidate : (List<DefenseEnemy2>) CollectionsKt.toList(enemies)) {
                                                        if (candidate.alive && sim.isInRange(tower, candidate, stats.range)) {
                                                            events.add(new DefenseShot(towerId, candidate.id, towerType));
                                                            sim.damageEnemy(candidate, TowerDefenseConfigs.applyArmour(candidate.kind, stats.damage), tower, config, events);
                                                            fired = true;
                                                        }
                                                    }

                                                    break decided;
                                                }
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                case 10:
                                                    break idle;
                                                // Ordinal 11 subtracts armour reduced by pierce (the
                                                // bonus stat), with a minimum hit of 0.5. For
                                                // example, damage 10, armour 4 and pierce 3 give 9,
                                                // and damage 1 against armour 5 with no pierce gives
                                                // 0.5.
                                                case 11: {
                                                    double range = stats.range;
                                                    Iterator enemyIterator = enemies.iterator();
                                                    DefenseEnemy2 target = null;
                                                    double nearest = Double.POSITIVE_INFINITY;
                                                    while (enemyIterator.hasNext()) {
                                                        DefenseEnemy2 candidate = (DefenseEnemy2) enemyIterator.next();
                                                        if (candidate.alive && sim.isInRange(tower, candidate, range)) {
                                                            double distance = sim.enemyDistance(candidate);
                                                            if (distance < nearest) {
                                                                target = candidate;
                                                                nearest = distance;
                                                            }
                                                        }
                                                    }

                                                    if (target != null) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        EnemyType targetType = target.kind;
                                                        double damage = stats.damage;
                                                        double pierce = stats.bonus;
                                                        sim.damageEnemy(target, Math.max(damage
                                                                - Math.max(TowerDefenseConfigs.getEnemyStats(targetType).armour - pierce, 0.0), 0.5), tower,
                                                                config, events);
                                                        break;
                                                    }

                                                    break idle;
                                                }
                                                // Ordinal 12 adds its rounded damage value as gold
                                                // each time its cooldown expires and counts as
                                                // fired.
                                                case 12: {
                                                    int credits = sim.gold;
                                                    sim.gold = MathKt.roundToInt(stats.damage) + credits;
                                                    break;
                                                }
                                                // Ordinals 13 and 15 hit up to bonus enemies chosen
                                                // by findEnemiesInRange with their own filters,
                                                // applying armour to each.
                                                case 13: {
                                                    fired = false;
                                                    for (DefenseEnemy2 target : (List<DefenseEnemy2>) sim.findEnemiesInRange(tower, stats.range, (int) stats.bonus,
                                                            new OpcodeFormatter(25))) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        sim.damageEnemy(target, TowerDefenseConfigs.applyArmour(target.kind, stats.damage), tower, config, events);
                                                        fired = true;
                                                    }

                                                    break decided;
                                                }
                                                // Ordinal 14 sets burn on every live enemy in range.
                                                // The burn lasts scaleInt(6.0) ticks and keeps the
                                                // higher of the existing and new burn rate.
                                                case 14: {
                                                    fired = false;
                                                    for (DefenseEnemy2 candidate : (List<DefenseEnemy2>) CollectionsKt.toList(enemies)) {
                                                        if (candidate.alive && sim.isInRange(tower, candidate, stats.range)) {
                                                            events.add(new DefenseShot(towerId, candidate.id, towerType));
                                                            candidate.burnTicks = DefenseSimulation.scaleInt(6.0, config);
                                                            candidate.burnPerSecond = Math.max(candidate.burnPerSecond, stats.bonus);
                                                            fired = true;
                                                        }
                                                    }

                                                    break decided;
                                                }
                                                case 15: {
                                                    fired = false;
                                                    for (DefenseEnemy2 target : (List<DefenseEnemy2>) sim.findEnemiesInRange(tower, stats.range, (int) stats.bonus,
                                                            new OpcodeFormatter(26))) {
                                                        events.add(new DefenseShot(towerId, target.id, towerType));
                                                        sim.damageEnemy(target, TowerDefenseConfigs.applyArmour(target.kind, stats.damage), tower, config, events);
                                                        fired = true;
                                                    }

                                                    break decided;
                                                }
                                                default:
                                                    throw new NoWhenBranchMatchedException();
                                            }

                                            // Reached through a plain break after a hit, after
                                            // ordinal 12's gold payout, or when ordinal 0, 2, 3 or
                                            // 11 finds a target.
                                            fired = true;
                                            break decided;
                                        }

                                        fired = false;
                                    }

                                    // The cooldown restarts only after the tower acted, using its
                                    // effective stats.
                                    if (fired) {
                                        tower.cooldownTicks = DefenseSimulation.scaleInt(stats.cooldown, config);
                                    }
                                }
                            }
                        }

                        double tickSeconds = 1.0 / tickRate;
                        // Enemies are walked over a copy because leaking enemies are removed from
                        // the live list inside the loop.
                        Iterator enemyIterator = CollectionsKt.toList(enemies).iterator();
                        while (true) {
                            gameOver: {
                                if (enemyIterator.hasNext()) {
                                    DefenseEnemy2 enemy = (DefenseEnemy2) enemyIterator.next();
                                    boolean alive = enemy.alive;
                                    double maxHealth = enemy.maxHp;
                                    if (alive) {
                                        int guardCooldown = enemy.guardCooldownTicks;
                                        if (guardCooldown > 0) {
                                            guardCooldown--;
                                            enemy.guardCooldownTicks = guardCooldown;
                                        }

                                        // A burning enemy takes burnPerSecond × tick time each
                                        // tick. If that kills it, the rest of its update is
                                        // skipped.
                                        int burnTicks = enemy.burnTicks;
                                        if (burnTicks > 0) {
                                            burnTicks--;
                                            enemy.burnTicks = burnTicks;
                                            if (burnTicks == 0) {
                                                enemy.burnPerSecond = 0.0;
                                            }

                                            sim.damageEnemy(enemy, enemy.burnPerSecond * tickSeconds, null, config, events);
                                            if (!enemy.alive) {
                                                continue;
                                            }
                                        }

                                        // Regeneration adds regen × tick time up to max HP unless
                                        // healing is blocked. For example, 6 HP/s at 60 Hz adds
                                        // 0.1 per tick.
                                        if (!enemy.healBlocked) {
                                            double regen = enemy.regen;
                                            if (regen > 0.0) {
                                                double health = enemy.hp;
                                                if (health < maxHealth) {
                                                    enemy.hp = Math.min(maxHealth, regen * tickSeconds + health);
                                                }
                                            }
                                        }

                                        int stunTicks = enemy.capturedTicks;
                                        if (stunTicks <= 0) {
                                            // Movement is measured in cells. For example, speed 2
                                            // cells/s with slowFactor 0.5 at 60 Hz moves 1/60 of a
                                            // cell per tick. Captured enemies do not move.
                                            double remaining = enemy.speed * enemy.slowFactor * tickSeconds;
                                            int steps = 0;
                                            while (remaining > 0.0) {
                                                int nextSteps = steps + 1;
                                                // At most 64 cell steps per tick, even at very high
                                                // speeds.
                                                if (steps >= 64) {
                                                    break;
                                                }

                                                int nextCell = enemy.nextCell;
                                                int enemyId = enemy.id;
                                                // An enemy without a next cell asks for a route
                                                // again. If none exists, it stays where it is this
                                                // tick.
                                                if (nextCell < 0) {
                                                    enemy.progress = 0.0;
                                                    nextCell = sim.nextStepCell(enemyId, enemy.cell);
                                                    enemy.nextCell = nextCell;
                                                    if (nextCell < 0) {
                                                        break;
                                                    }
                                                }

                                                // An enemy counts as reaching the base at half the
                                                // exit cell rather than a full cell.
                                                boolean atBase = sim.exitCells[nextCell];
                                                double progress = enemy.progress;
                                                if (atBase) {
                                                    double advanced = progress + remaining;
                                                    if (advanced < 0.5) {
                                                        enemy.progress = advanced;
                                                    } else {
                                                        // The enemy's row centre in field units is compared
                                                        // with the human paddle. For example, width 10,
                                                        // height 8 and cell 37 give row 3 and a centre of
                                                        // 3.5 / 8 = 0.4375.
                                                        double rowHeight = 1.0 / sim.height;
                                                        int cell = enemy.cell;
                                                        EnemyType enemyType = enemy.kind;
                                                        double rowCenter = (cell / sim.width + 0.5) * rowHeight;
                                                        // With paddle guard on and the guard cooldown
                                                        // expired, a paddle covering the enemy's row (within
                                                        // half a row plus the paddle's half length) knocks
                                                        // it back, deals 1 damage and starts the guard
                                                        // cooldown instead of letting it leak.
                                                        if (defenseConfig.paddleGuard && enemy.guardCooldownTicks == 0
                                                                && Math.abs(rowCenter - humanPaddle) <= rowHeight / 2.0 + halfWidth) {
                                                            events.add(new DefenseGuardBlock(enemyId));
                                                            enemy.guardCooldownTicks = Math.max(0, MathKt.roundToInt(defenseConfig.guardCooldownSeconds * tickRate));
                                                            enemy.progress = 0.0;
                                                            sim.stepEnemy(enemy, defenseConfig.guardKnockbackCells);
                                                            sim.damageEnemy(enemy, 1.0, null, config, events);
                                                        } else {
                                                            // A leaking enemy is removed from the field and
                                                            // reduces leakedEnemies by its base damage, floored
                                                            // at 0. For example, 5 minus 2 leaves 3.
                                                            enemy.alive = false;
                                                            enemies.remove(enemy);
                                                            int baseDamage = TowerDefenseConfigs.getEnemyStats(enemyType).baseDamage;
                                                            sim.leakedEnemies = Math.max(0, sim.leakedEnemies - baseDamage);
                                                            events.add(new DefenseBaseHit(baseDamage, sim.leakedEnemies, enemyType));
                                                            // Reaching 0 outside endless mode ends the game at
                                                            // once and skips the remaining enemies and the wave
                                                            // check.
                                                            if (sim.leakedEnemies == 0 && !endless) {
                                                                break gameOver;
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }

                                                // Progress below one cell just accumulates. Reaching
                                                // a full cell carries the leftover distance into the
                                                // next step.
                                                double advanced = progress + remaining;
                                                if (advanced < 1.0) {
                                                    enemy.progress = advanced;
                                                    break;
                                                }

                                                remaining -= 1.0 - progress;
                                                int cell = enemy.cell;
                                                // Leaving a cell owned by a GLUE tower spends one of
                                                // its charges, floored at 0.
                                                int occupant = sim.occupancy[cell];
                                                if (occupant != 0) {
                                                    int size = towers.size();
                                                    int index = 0;
                                                    Object found;
                                                    do {
                                                        if (index >= size) {
                                                            found = null;
                                                            break;
                                                        }

                                                        found = towers.get(index);
                                                        index++;
                                                    } while (((DefenseTower2) found).id != occupant);

                                                    DefenseTower2 glue = (DefenseTower2) found;
                                                    if (glue != null && glue.kind == TowerType.GLUE) {
                                                        int charges = glue.charges;
                                                        if (charges > 0) {
                                                            charges--;
                                                            glue.charges = charges;
                                                        }
                                                    }
                                                }

                                                // The enemy moves into its next cell and immediately
                                                // plans the step after it.
                                                int reached = enemy.cell = enemy.nextCell;
                                                enemy.progress = 0.0;
                                                enemy.nextCell = sim.nextStepCell(enemyId, reached);
                                                steps = nextSteps;
                                            }
                                            continue;
                                        }

                                        // A captured enemy only counts down. When the count
                                        // reaches 0 the capture is released, and the enemy is
                                        // killed if the execute flag was set and its HP is at most
                                        // half its maximum.
                                        stunTicks--;
                                        enemy.capturedTicks = stunTicks;
                                        if (stunTicks == 0) {
                                            boolean execute = enemy.captureExecute && enemy.hp <= maxHealth * 0.5;
                                            int size = towers.size();
                                            int index = 0;
                                            Object found;
                                            do {
                                                if (index >= size) {
                                                    found = null;
                                                    break;
                                                }

                                                found = towers.get(index);
                                                index++;
                                            } while (((DefenseTower2) found).id != enemy.captureTowerId);

                                            DefenseTower2 stunTower = (DefenseTower2) found;
                                            enemy.captureTowerId = 0;
                                            enemy.captureExecute = false;
                                            if (execute) {
                                                sim.killEnemy(enemy, stunTower, config, events);
                                            }
                                        }
                                    }
                                    continue;
                                }

                                // A wave counts as cleared only when it was active and both the
                                // spawn queue and the live enemy list are empty.
                                if (!sim.waveActive || !spawnQueue.isEmpty() || !enemies.isEmpty()) {
                                    break;
                                }

                                sim.waveActive = false;
                                int clearedWave = sim.waveNumber;
                                // The clear reward grows with the wave number. For example, wave 3
                                // pays (3 × 2 + 10) × rewardScale, which is 16 at scale 1.0.
                                int reward = MathKt.roundToInt((clearedWave * 2 + 10) * defenseConfig.rewardScale);
                                sim.gold += reward;
                                int wave = sim.waveNumber;
                                events.add(new DefenseWaveCleared(wave, reward));
                                int waveLimit;
                                // If more waves remain, the between-waves countdown is set from
                                // waveIntervalSeconds. Otherwise the simulation is marked finished
                                // and the game ends.
                                if (endless || (waveLimit = defenseConfig.maxWaves) <= 0 || sim.waveNumber < waveLimit) {
                                    sim.spawnIndex = DefenseSimulation.scaleInt(defenseConfig.waveIntervalSeconds, config);
                                    break;
                                }

                                sim.finished = true;
                            }

                            // Reached both when the base is destroyed and when the last wave is
                            // cleared in non-endless mode.
                            engine.state = GamePhase2.GAME_OVER;
                            engine.serveDelayTicks = 0;
                            break;
                        }
                    }
                } else {
                    // The pong rally tick updates effects, maybe spawns one item and one obstacle,
                    // then moves the paddles and steps physics.
                    engine.updateEffects(events);
                    ArrayList obstacles = engine.obstacles;
                    ArrayList items = engine.fieldItems;
                    PongConfig config = engine.config;
                    double fieldLength = config.fieldWidth;
                    if (config.itemsEnabled) {
                        int itemCooldown = engine.powerUpCountdownTicks;
                        if (itemCooldown > 0) {
                            itemCooldown--;
                            engine.powerUpCountdownTicks = itemCooldown;
                        } else {
                            // When the countdown reaches 0, a new random countdown starts before
                            // the spawn attempt, so a failed attempt still waits a full interval.
                            engine.powerUpCountdownTicks = engine.randomCooldown(config.itemInterval);
                            if (items.size() < engine.config.maxItems) {
                                ArrayList allowed = new ArrayList<>();
                                Iterator kindIterator = PowerUpType.ALL.iterator();
                                while (kindIterator.hasNext()) {
                                    Object entry = kindIterator.next();
                                    PowerUpType kind = (PowerUpType) entry;
                                    // An empty allowedItems list allows every power-up kind.
                                    // Otherwise only kinds whose names are listed can spawn.
                                    if (!engine.config.allowedItems.isEmpty() && !engine.config.allowedItems.contains(kind.name())) {
                                        continue;
                                    }

                                    allowed.add(entry);
                                }

                                if (!allowed.isEmpty()) {
                                    // Picks a kind uniformly from the allowed list, clamped to a
                                    // valid index. For example, three kinds and a draw of 0.99
                                    // give index 2.
                                    PowerUpType kind = (PowerUpType) allowed.get(RangesKt.coerceIn((int) (random.nextDouble() * allowed.size()), 0, allowed.size() - 1));
                                    double itemSize = engine.config.itemRadius;
                                    // Items spawn in the middle 30–70 % of the field length, away
                                    // from the top and bottom edges. For example, fieldWidth 2.0
                                    // gives x between 0.6 and 1.4.
                                    double[] spot = engine.findFreeSpot(fieldLength * 0.3, fieldLength * 0.7, itemSize + 0.02, 1.0 - itemSize - 0.02, itemSize, itemSize);
                                    if (spot != null) {
                                        int itemId;
                                        items.add(new FieldItem(itemId = engine.nextItemId++, kind, spot[0], spot[1], itemSize));
                                        String label = "item:" + kind.name();
                                        events.add(new Spawned(label, itemId));
                                    }
                                }
                            }
                        }
                    }

                    PongConfig obstacleConfig = engine.config;
                    if (obstacleConfig.obstaclesEnabled) {
                        int obstacleCooldown = engine.obstacleCountdownTicks;
                        if (obstacleCooldown > 0) {
                            obstacleCooldown--;
                            engine.obstacleCountdownTicks = obstacleCooldown;
                        } else {
                            engine.obstacleCountdownTicks = engine.randomCooldown(obstacleConfig.obstacleInterval);
                            if (obstacles.size() < engine.config.maxObstacles) {
                                int ballCount = balls.size();
                                PongConfig limits = engine.config;
                                // Obstacles spawn only while the ball count is below maxBalls, in
                                // the middle 35–65 % of the field length. Their countdown restarts
                                // even when no obstacle is placed.
                                if (ballCount < limits.maxBalls) {
                                    double width = limits.obstacleWidth;
                                    double height = limits.obstacleHeight;
                                    double[] spot = engine.findFreeSpot(fieldLength * 0.35, fieldLength * 0.65, height + 0.02, 1.0 - height - 0.02, width, height);
                                    if (spot != null) {
                                        int obstacleId = engine.nextObstacleId;
                                        engine.nextObstacleId = obstacleId + 1;
                                        double x = spot[0];
                                        double y = spot[1];
                                        obstacles.add(new Obstacle(obstacleId, x, y, width, height));
                                        events.add(new Spawned("obstacle", obstacleId));
                                    }
                                }
                            }
                        }
                    }

                    // Paddles move before physics, so this tick's collisions use the new paddle
                    // positions.
                    engine.updatePaddles(command, remoteCommand);
                    engine.stepPhysics(command, remoteCommand, events);
                }
            } else {
                if (phaseOrdinal != 3 && phaseOrdinal != 4 && phaseOrdinal != 5) {
                    throw new NoWhenBranchMatchedException();
                }

                engine.humanPaddleVelocity = 0.0;
                engine.aiPaddleVelocity = 0.0;
            }
        } else {
            // In non-running phases both paddle velocities are zeroed, so stale velocities cannot
            // carry into the next serve.
            engine.humanPaddleVelocity = 0.0;
            engine.aiPaddleVelocity = 0.0;
        }

        engine.scoreEvents = events;
        // The rebuilt frame is journaled under the tick's sequence and becomes currentFrame for
        // the snapshot and the active-phase checks.
        journal.recordFrame(seq, context, this.currentFrame = engine.buildFrameState());
        this.lastCommand = command;
        this.lastTickTime = now;
        // Advances the frame index used for the next tick's simulation time and for journal
        // stamps.
        this.lastFrame = frame + 1L;
    }
}
