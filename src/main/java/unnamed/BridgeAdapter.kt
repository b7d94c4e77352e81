/*
 * A single adapter class whose behaviour depends on what its untyped target holds: each method
 * casts target to the one type it needs, such as a DrawContext, SessionWriter, LanManager, Parcel,
 * View, Region, Magnifier, PongEngine or a flow block. The constructors decide that target: a
 * container chosen by kind, a copied long list, an application context or any value the caller
 * passes. A method used on an adapter whose target has another type fails at its cast, so callers
 * must pair the right constructor with the right methods. The journal methods turn frames, inputs,
 * controller states, commands, markers and notes into records or comma-joined rows for the
 * SessionWriter. The canvas methods apply transforms around packed pivots, and the network
 * callbacks update the shared LAN status and post game commands.
 */
package unnamed

import android.content.Context
import android.graphics.Region
import android.os.Bundle
import android.os.Parcel
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Magnifier
import androidx.collection.LongSparseArray
import androidx.collection.MutableLongList
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.emoji2.text.EmojiCompat
import androidx.profileinstaller.ProfileInstaller
import com.torledex.bridge.net.Hello
import com.torledex.bridge.record.CommandInputRecord
import com.torledex.bridge.record.ConfigInputRecord
import com.torledex.bridge.record.EventRecord
import com.torledex.bridge.record.GameEventRecord
import com.torledex.bridge.record.MarkerRecord
import com.torledex.bridge.record.NoteEventRecord
import com.torledex.bridge.record.ReferenceEventRecord
import com.torledex.bridge.record.SessionWriter
import com.torledex.bridge.record.TickInputRecord
import com.torledex.bridge.record.WorldState
import com.torledex.game.BallSnapshot
import com.torledex.game.DefenseEnemySnapshot
import com.torledex.game.DefenseSnapshot
import com.torledex.game.EngineSnapshot
import com.torledex.model.game.DefenseState
import com.torledex.model.game.GameFrameState
import com.torledex.model.game.PaddleCommand
import com.torledex.model.game.Pause
import com.torledex.model.game.Restart
import com.torledex.model.game.Resume
import com.torledex.model.game.Start
import com.torledex.model.game.TickContext
import com.torledex.model.input.ConfigChange
import com.torledex.model.input.GameCommandInput
import com.torledex.model.input.InputEnvelope
import com.torledex.model.input.Marker
import com.torledex.model.input.RemoteLink
import com.torledex.model.input.ResumeAfterRecovery
import com.torledex.model.motion.BodyControlState
import com.torledex.model.rng.RngState
import com.torledex.model.schema.SnapshotEnvelope
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * One class serves as a Flow, an emoji metadata loader, a session journal and a profile-installer
 * callback. Which role works depends only on the runtime type of target, not on kind.
 */
open class BridgeAdapter : Flow<Any?>, EmojiCompat.MetadataRepoLoader, SessionJournal, ProfileInstaller.DiagnosticsCallback {

    /**
     * Fixed at construction. Only the one-argument constructor reads it, to choose a target; the
     * long-array and context constructors set it to 28 and 11 themselves.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable. It is null after the skipInit constructor and after the one-argument
     * constructor with an unlisted kind, so a caller must assign it before using any method that
     * casts it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kinds 8, 17, 18, 21 and 26 each get a fresh container as target; any other kind leaves
     * target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // A concurrent map with an initial capacity of 16, so several threads can use it
            // without outside locking.
            8 -> target = ConcurrentHashMap<Any, Any>(16)
            17 -> {
                val store = ManagedRetainedValuesStore()
                target = store
                // The store is set up only once; entering a composition a second time throws.
                store.onContentEnteredComposition()
            }
            18 -> {
                // A copy-on-write list lets readers iterate over a snapshot while other threads
                // add to it, at the cost of copying the array on each write.
                target = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }
            // A map keyed by primitive longs, which avoids boxing the keys.
            21 -> target = LongSparseArray<Any>()
            // An empty Region; setBounds later replaces its contents with a rectangle.
            26 -> target = Region()
        }
    }

    /**
     * The flag is not read. Target stays null whatever kind is given, unlike the one-argument
     * constructor.
     */
    constructor(kind: Int, skipInit: Boolean) {
        this.kind = kind
    }

    /**
     * Stores any value, including null, as the target without checking it against kind.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    /**
     * A null array gives an empty list rather than a null target, so methods that cast to
     * MutableLongList always find a list.
     */
    constructor(values: LongArray?) {
        kind = 28
        val buffer = if (values != null) {
            // The list is filled from a copy, so later writes to the caller's array are not seen
            // through the adapter.
            val copy = Arrays.copyOf(values, values.size)
            val result = MutableLongList(copy.size)
            result.addAll(copy)
            result
        } else {
            MutableLongList()
        }

        target = buffer
    }

    constructor(
        context: Context
    ) {
        kind = 11

        // Only the application context is kept, so the adapter does not hold on to the
        // shorter-lived context it was given.
        target = context.applicationContext
    }

    /**
     * A null target does nothing. Otherwise the keyboard is hidden for the window that the target
     * view is attached to, with no extra flags.
     */
    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shrinks the drawing area and shifts its origin. Each axis loses its offset plus the matching
     * extra amount. Example: a 100x50 area with dx=10, dy=5, newWidth=20 and newHeight=10 becomes
     * 100-(20+10)=70 wide and 50-(10+5)=35 high, and the canvas then moves by (10, 5).
     */
    fun resizeBounds(
        dx: Float,
        dy: Float,
        newWidth: Float,
        newHeight: Float
    ) {
        val size = target as DrawContext
        val drawScope = size.canvas

        // The current size; the new one is packed as two float bit patterns: width high, height low
        val currentWidth =
            size.size.width
        val currentHeight =
            size.size.height

        // The high bits from sign extension are pushed out by the shift left by 32 below, so this
        // word needs no mask.
        val rawBits =
            (currentWidth -
                    (newWidth + dx)).toRawBits().toLong()
        // The mask keeps only the low 32 bits. Without it, a negative height's sign extension
        // would set the high word and corrupt the width.
        val secondWord =
            (currentHeight -
                    (newHeight + dy))
                .toRawBits()
                .toLong() and 0xFFFFFFFFL

        // The result is repacked with the width in the high word and the height in the low word,
        // the same order as Size.
        val replacementBits = secondWord or (rawBits shl 32)

        // Written as not greater-or-equal so that NaN fails too. The check runs before anything
        // changes, so a throw leaves both the size and the canvas untouched.
        if (!(Float.fromBits((replacementBits shr 32).toInt()) >= 0f) ||
            !(Float.fromBits((replacementBits and 0xFFFFFFFFL).toInt()) >= 0f)
        ) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The size changes before the translate. Both steps together move the drawing's origin to
        // (dx, dy) inside the reduced area.
        size.size = Size(
            Float.fromBits((replacementBits shr 32).toInt()),
            Float.fromBits((replacementBits and 0xFFFFFFFFL).toInt())
        )

        // Shifts the origin by the same offsets that were taken off the size.
        drawScope.translate(
            dx,
            dy
        )
    }

    /**
     * Chooses by the ordinal of the command, so reordering the enum changes which action each
     * value runs. Ordinal 3 does nothing, and any ordinal above 3 throws.
     */
    fun onControlAction(action: ControlCommand) {
        val controller = (target as LanManager).app
        when (action.ordinal) {
            0 -> controller.post(GameCommandInput(Pause.INSTANCE))
            1 -> {
                // With the recovery state STABLE, a recovery-resume input is posted before the
                // Resume command, so it is queued ahead of it. In every other state only the
                // Resume command is posted.
                if (controller.recorder.currentSnapshot().recovery == RecoveryState.STABLE) {
                    controller.post(ResumeAfterRecovery.INSTANCE)
                }
                controller.post(GameCommandInput(Resume.INSTANCE))
            }
            2 -> {
                // The restart carries the monotonic elapsed-realtime clock in nanoseconds, which
                // wall-clock changes do not move.
                val restart = Restart(SystemClock.elapsedRealtimeNanos())
                controller.post(GameCommandInput(restart))
            }
            3 -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Runs when a peer's Hello arrives: it applies the peer's colour, marks the link as connected,
     * announces the join and may start a game.
     */
    fun onHello(hello: Hello) {
        val controller = (target as LanManager).app
        // The colour is read as a packed ARGB int, and its Compose colour value is stored into the
        // timeline's skin.
        controller.timeline = Skin.copy(controller.timeline, Color(hello.primaryColor.toInt()).value.toLong())
        // The status keeps hosting and address; the joined player becomes the connected peer.
        (target as LanManager).status.getAndUpdate { (it as LanStatus?)?.let { status -> LanStatus(status.hosting, true, status.address, hello.playerName, null) } }
        val session = target as LanManager
        // Each link event takes the next value of the shared counter, so ids rise in the order
        // events are sent.
        session.emitEvent("net:link", session.nextId.incrementAndGet(), RemoteLink("joined: " + hello.playerName, true))
        val game = (target as LanManager).peerDiscovery.controller
        val phase = game.recorder.currentSnapshot().game.phase
        // Only start a new game when none is running
        if (phase != GamePhase2.IDLE && phase != GamePhase2.GAME_OVER) {
            return
        }
        // Start is stamped with the monotonic clock, like Restart in onControlAction.
        val start = Start(SystemClock.elapsedRealtimeNanos())
        game.post(GameCommandInput(start))
    }

    /**
     * The reason is both the last error kept in the status and the text of the link event. A null
     * status stays null.
     */
    fun onDisconnected(reason: String) {
        val session = target as LanManager
        // The link state is updated before the link event is sent, in the same order as in
        // onHello. The peer is dropped and the reason kept as the last error.
        session.status.getAndUpdate { (it as LanStatus?)?.let { status -> LanStatus(status.hosting, false, status.address, null, reason) } }
        session.emitEvent("net:link", session.nextId.incrementAndGet(), RemoteLink(reason, false))
    }

    /**
     * Handles no accessibility action. The false result tells the caller that nothing was
     * performed.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * The pivot is packed as two float bit patterns, x in the high 32 bits and y in the low 32
     * bits.
     */
    fun rotate(degrees: Float, pivot: Long) {
        val drawScope = (target as DrawContext).canvas
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        // Moving to the pivot, rotating, then moving back makes the pivot the fixed point of the
        // rotation. Example: with pivot (10, 20), that point stays put while everything turns
        // around it.
        drawScope.translate(pivotX, pivotY)
        drawScope.rotate(degrees)
        drawScope.translate(-pivotX, -pivotY)
    }

    /**
     * Uses the same pivot packing as rotate, x high and y low.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val drawScope = (target as DrawContext).canvas
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        // The translate, scale, translate-back order keeps the pivot fixed. Example: scaling by 2
        // around (10, 20) leaves (10, 20) in place and moves (11, 20) to (12, 20).
        drawScope.translate(pivotX, pivotY)
        drawScope.scale(scaleX, scaleY)
        drawScope.translate(-pivotX, -pivotY)
    }

    /**
     * Replaces the whole region with the rectangle, so it needs the Region that kind 26 creates as
     * target.
     */
    fun setBounds(bounds: IntRect) {
        (target as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * Null target does nothing. Otherwise it picks which view should receive the keyboard, then
     * defers the request to that view's message queue.
     */
    fun showSoftInput() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                // A view that is not a text editor and is not in edit mode hands the request to
                // whatever currently has focus in its window.
                focused = view.rootView.findFocus()
            } else {
                // An editor view, or a view in edit mode, asks for focus itself and becomes the
                // view used below.
                view.requestFocus()
                focused = view
            }
            // When nothing in the window has focus, the window's content view is used instead.
            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }
            // Nothing is posted unless the chosen view's window has focus; in that case the
            // request is dropped.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(DispatchRunnable(15, focused))
            }
        }
    }

    /**
     * Copies the engine's live state into serializable snapshot objects, encodes them as JSON and
     * wraps the text in an envelope. Each toList call gives the snapshot its own list, so later
     * changes to the engine's lists do not change it.
     */
    fun snapshotState(): SnapshotEnvelope {
        val state = target as PongEngine

        // Each ball becomes a BallSnapshot holding position, velocity, contact mask, last hitter
        // and generation.
        val balls = (state.balls as List<BallState>).mapTo(ArrayList()) {
            BallSnapshot(
                it.id,
                it.x,
                it.y,
                it.vx,
                it.vy,
                it.contactMask,
                it.lastHitter,
                it.generation
            )
        }

        // Without a tower-defense state the snapshot's defense field is null.
        val defense = state.towerDefense
        var defenseSnapshot: DefenseSnapshot? = null
        if (defense != null) {
            // The layout turns the enemies' stored cell indices into cells.
            val layout = defense.layout
            defenseSnapshot = DefenseSnapshot(
                layout,
                defense.waveNumber,
                defense.leakedEnemies,
                defense.pendingSpawns,
                defense.gold,
                defense.waveActive,
                defense.spawnIndex,
                defense.waveQueue.toList(),
                defense.waveState,
                defense.lives,
                defense.killCount,
                defense.finished,
                (defense.towers as List<DefenseTower2>).mapTo(ArrayList()) { defense.toDefenseTower(it) },
                defense.nextTowerId,
                (defense.enemies as List<DefenseEnemy2>).mapTo(ArrayList()) { enemy ->
                    DefenseEnemySnapshot(
                        enemy.id,
                        enemy.kind,
                        layout.cellAt(enemy.cell),
                        // A negative index means no second cell
                        if (enemy.nextCell < 0) null else layout.cellAt(enemy.nextCell),
                        enemy.progress,
                        enemy.hp,
                        enemy.maxHp,
                        enemy.speed,
                        enemy.regen,
                        enemy.slowFactor,
                        enemy.capturedTicks,
                        enemy.captureTowerId,
                        enemy.captureExecute,
                        enemy.guardCooldownTicks,
                        enemy.burnTicks,
                        enemy.burnPerSecond,
                        enemy.spikedBy
                    )
                },
                defense.nextEnemyId
            )
        }

        val engineSnapshot = EngineSnapshot(
            state.configVersion,
            state.pendingConfig,
            state.config.version,
            state.seed,
            RngState(state.rng.state),
            state.state,
            state.stateBeforePause,
            state.startTime,
            state.lastUpdateTime,
            balls,
            state.nextBallId,
            state.fieldItems.toList(),
            state.nextItemId,
            state.powerUpCountdownTicks,
            state.obstacles.toList(),
            state.nextObstacleId,
            state.obstacleCountdownTicks,
            state.activeEffects.toList(),
            state.humanPaddleY,
            state.humanPaddleVelocity,
            state.humanTargetY,
            state.aiPaddleY,
            state.aiPaddleVelocity,
            state.aimOffset,
            state.aiTargetHistory.toList(),
            state.humanScore,
            state.aiScore,
            state.rallyHits,
            state.serveDelayTicks,
            state.servingSide,
            state.mapVariant,
            state.elapsedTicks,
            state.scoreEvents,
            state.pendingEvents.toList(),
            state.aiTargetY,
            defenseSnapshot
        )

        // Encoded with the generated serializer for EngineSnapshot, through the shared Json
        // instance.
        val encoded = JsonHolder.json.encodeToString(EngineSnapshot.`$serializer`.INSTANCE, engineSnapshot)
        // The envelope is tagged with 6 and the name "game" next to the encoded text.
        return SnapshotEnvelope(6, "game", encoded)
    }

    /**
     * The first argument shifts the canvas horizontally and the second vertically.
     */
    fun translate(offset: Float, dispatchLevel: Float) {
        val drawScope = (target as DrawContext).canvas

        drawScope.translate(
            offset,
            dispatchLevel
        )
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The block runs through the real flow builder, whose safe collector checks the context
        // and is released even on an exception or cancellation.
        @Suppress("UNCHECKED_CAST")
        flow(target as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
    }

    /**
     * Loads emoji metadata off the calling thread. The executor has no core threads, at most one
     * thread, and an unbounded queue.
     */
    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = ThreadFactory { runnable -> Thread(runnable, "EmojiCompatInitializer").apply { priority = Process.THREAD_PRIORITY_BACKGROUND } }
        val queue = LinkedBlockingDeque<Runnable>()
        // Even with zero core threads, execute starts one worker for the queued task, and never
        // more than one. Because core threads may time out, that worker ends after 15 idle
        // seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The task gets this loader, the callback and the executor. The integer 1 is passed on as
        // it is.
        executor.execute(JobRunnable(this, callback, executor, 1))
    }

    @Throws(
        NoSuchAlgorithmException::class
    )
    /**
     * Flattens one frame into a comma-separated row under the GAME kind, with a short hash of the
     * extended world, then logs each of the frame's events as a separate record.
     */
    override fun recordFrame(
        l: Long,
        tickContext: TickContext,
        gameState: GameFrameState
    ) {
        val recorder = target as SessionWriter

        val tick = gameState.tick
        val simulationTimeNs = gameState.simulationTimeNs
        val phase = gameState.phase
        val ball = gameState.ball
        val ballX = ball.x
        val ballY = ball.y
        val ballVx = ball.vx
        val ballVy = ball.vy
        val humanPaddle = gameState.human
        val humanX = humanPaddle.positionX
        val humanY = humanPaddle.positionY
        val humanVy = humanPaddle.velocityY
        val humanHeight = humanPaddle.height
        val humanWidth = humanPaddle.width
        val aiPaddle = gameState.ai
        val aiX = aiPaddle.positionX
        val aiY = aiPaddle.positionY
        val aiVy = aiPaddle.velocityY
        val aiHeight = aiPaddle.height
        val aiWidth = aiPaddle.width
        val score = gameState.score
        val scoreHuman = score.human
        val scoreAi = score.ai
        val rally = gameState.rally
        val ballSpeed = gameState.ballSpeed
        val events = gameState.events
        val eventCount = events.size
        val fieldAspect = gameState.fieldAspect
        val serveCountdownTicks = gameState.serveCountdownTicks
        val lastCommandSequence = gameState.lastCommandSequence
        val seed = gameState.seed
        val balls = gameState.balls
        val ballCount = balls.size

        val defense = gameState.defense
        // Defense state is left out only when the layout is null and the value equals the default.
        val defenseState: DefenseState? = if (
            defense.layout == null &&
            defense == GameRecord.DEFAULT_DEFENSE_STATE
        ) {
            null
        } else {
            DefenseState(
                defense.wave,
                defense.maxWaves,
                defense.baseHealth,
                defense.baseMaxHealth,
                defense.credits,
                defense.waveActive,
                defense.nextWaveTicks,
                defense.enemiesToSpawn,
                defense.kills,
                null,
                defense.paddleGuard,
                defense.towers,
                defense.enemies,
                emptyList<Any>(),
                defense.won
            )
        }

        // The world hash is the first 8 bytes of the SHA-256 of the serialized world state, in hex
        val visualizerDigest =
            if (
                defenseState == null &&
                balls.size <= 1 &&
                gameState.items.isEmpty() &&
                gameState.obstacles.isEmpty() &&
                gameState.effects.isEmpty() &&
                gameState.humanExtra == null &&
                gameState.aiExtra == null &&
                gameState.difficulty == 1
            ) {
                ""
            } else {
                // The hash column is left empty when the world adds nothing to the base game: no
                // defense, at most one ball, no items, obstacles or effects, no extra paddle data,
                // and difficulty 1.
                JsonHolder.json.encodeToString(
                    WorldState.`$serializer`.INSTANCE,
                    WorldState(
                        gameState.balls,
                        gameState.items,
                        gameState.obstacles,
                        gameState.effects,
                        gameState.humanExtra,
                        gameState.aiExtra,
                        gameState.difficulty,
                        defenseState
                    )
                ).let { json ->
                    val digest = MessageDigest
                        .getInstance("SHA-256")
                        .digest(
                            json.toByteArray(Charsets.UTF_8)
                        )

                    // Each byte is formatted as exactly two lowercase hex digits, negative bytes
                    // included (-1 gives "ff", 10 gives "0a"), so the hash is always 16
                    // characters.
                    digest
                        .take(8)
                        .joinToString("") { byte ->
                            "%02x".format(byte)
                        }
                }
            }

        GameRecord(
            l, tick, simulationTimeNs, phase, ballX, ballY, ballVx, ballVy,
            humanX, humanY, humanVy, humanHeight, humanWidth,
            aiX, aiY, aiVy, aiHeight, aiWidth,
            scoreHuman, scoreAi, rally, ballSpeed, eventCount, fieldAspect,
            serveCountdownTicks, lastCommandSequence, seed, ballCount, visualizerDigest
        )

        // mapOf keeps insertion order, so the values join in this key order. Only values are
        // written, so this list alone sets the column order. A null becomes an empty field: 5, 12,
        // null gives "5,12,".
        val payload = mapOf(
            "inputSequence" to l,
            "tick" to tick,
            "simulationTimeNs" to simulationTimeNs,
            "phase" to phase,
            "ballX" to ballX,
            "ballY" to ballY,
            "ballVx" to ballVx,
            "ballVy" to ballVy,
            "humanX" to humanX,
            "humanY" to humanY,
            "humanVy" to humanVy,
            "humanHeight" to humanHeight,
            "humanWidth" to humanWidth,
            "aiX" to aiX,
            "aiY" to aiY,
            "aiVy" to aiVy,
            "aiHeight" to aiHeight,
            "aiWidth" to aiWidth,
            "scoreHuman" to scoreHuman,
            "scoreAi" to scoreAi,
            "rally" to rally,
            "ballSpeed" to ballSpeed,
            "eventCount" to eventCount,
            "fieldAspect" to fieldAspect,
            "serveCountdownTicks" to serveCountdownTicks,
            "lastCommandSequence" to lastCommandSequence,
            "seed" to seed,
            "ballCount" to ballCount,
            "worldHash" to visualizerDigest
        ).values.toList().joinToString(",") { it?.toString() ?: "" }

        // The frame row is offered before the frame's events are logged.
        recorder.offer(
            EventKind.GAME,
            payload
        )

        // Each event is stamped with the input sequence and the tick context's tick, not the tick
        // taken from gameState.
        for (event in events as List<GameEventConstants>) {
            recorder.logEvent(
                EventRecord(
                    l,
                    tickContext.tick,
                    GameEventRecord(event)
                )
            )
        }
    }

    /**
     * Keeps the first and latest input sequences, then offers the envelope as JSON under the INPUT
     * kind.
     */
    override fun recordInput(envelope: InputEnvelope) {
        val recorder = target as SessionWriter

        // Only the first envelope's sequence is kept here, because the swap succeeds only while the
        // value is still Long.MIN_VALUE. The sequence field below always holds the latest value.
        recorder.lastSeen.compareAndSet(
            Long.MIN_VALUE,
            envelope.sequence
        )
        recorder.sequence.set(
            envelope.sequence
        )

        // The sequence counters are updated before the row is offered.
        recorder.offer(
            EventKind.INPUT,
            JsonHolder.json.encodeToString(
                InputEnvelope.`$serializer`.INSTANCE,
                envelope
            )
        )
    }

    /**
     * Writes one body-control state as a comma-separated row under the CONTROLLER kind, in the key
     * order below.
     */
    override fun recordBodyState(
        l: Long,
        bodyControlState: BodyControlState
    ) {
        val recorder = target as SessionWriter

        val velocity = bodyControlState.velocityMps
        // A null velocity is written as an empty field with velocityValid false, so a reader can
        // tell "no velocity" apart from a zero velocity.
        val velocityValid = velocity != null

        ControllerRecord(
            l,
            bodyControlState.evaluatedAtNs,
            bodyControlState.causalObservationSequence,
            bodyControlState.trackingEpoch,
            bodyControlState.originId,
            bodyControlState.positionMeters,
            bodyControlState.nRaw,
            bodyControlState.n,
            velocity,
            velocityValid,
            bodyControlState.velocitySampleCount,
            bodyControlState.direction,
            bodyControlState.quality,
            bodyControlState.reasons,
            bodyControlState.calibration,
            bodyControlState.freshnessNs,
            bodyControlState.source
        )

        val payload = mapOf(
            "sequence" to l,
            "evaluatedAtNs" to
                    bodyControlState.evaluatedAtNs,
            "causalObservationSequence" to
                    bodyControlState.causalObservationSequence,
            "trackingEpoch" to
                    bodyControlState.trackingEpoch,
            "originId" to
                    bodyControlState.originId,
            "positionMeters" to
                    bodyControlState.positionMeters,
            "nRaw" to
                    bodyControlState.nRaw,
            "n" to
                    bodyControlState.n,
            "velocityMps" to
                    velocity,
            "velocityValid" to
                    velocityValid,
            "velocitySampleCount" to
                    bodyControlState.velocitySampleCount,
            "direction" to
                    bodyControlState.direction,
            "quality" to
                    bodyControlState.quality,
            "reasons" to
                    (bodyControlState.reasons as Set<CalibrationStatus>).sortedBy {
                        // Sorting by ordinal makes the text the same whatever order the set
                        // iterates in. Example: reasons with ordinals 1 and 0 give the first's
                        // name after the second's, joined by "|". An empty set gives an empty
                        // field.
                        it.ordinal
                    }.joinToString("|") {
                        it.name
                    },
            "calibration" to
                    bodyControlState.calibration,
            "freshnessNs" to
                    bodyControlState.freshnessNs,
            "source" to
                    bodyControlState.source
        ).values.toList().joinToString(",") { it?.toString() ?: "" }

        recorder.offer(
            EventKind.CONTROLLER,
            payload
        )
    }

    /**
     * Commands go through the input log as CommandInputRecord, not through offer with a row.
     */
    override fun recordCommand(
        l: Long,
        command: GameCommands
    ) {
        val recorder = target as SessionWriter

        recorder.logInput(
            CommandInputRecord(
                l,
                command
            )
        )
    }

    /**
     * Records a tick's human paddle command alone; the AI command slot is null.
     */
    override fun recordPaddleCommand(
        l: Long,
        tickContext: TickContext,
        humanCommand: PaddleCommand
    ) {
        recordPaddleCommands(
            l,
            tickContext,
            humanCommand,
            null
        )
    }

    /**
     * Logs the same fixed message for every code and ignores the data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns a result code into its constant name for the log. An unknown code logs an empty
     * message.
     */
    override fun onResultReceived(
        diagnosticCode: Int,
        payload: Any?
    ) {
        val diagnosticName = when (diagnosticCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS ->
                "RESULT_INSTALL_SUCCESS"

            ProfileInstaller.RESULT_ALREADY_INSTALLED ->
                "RESULT_ALREADY_INSTALLED"

            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION ->
                "RESULT_UNSUPPORTED_ART_VERSION"

            ProfileInstaller.RESULT_NOT_WRITABLE ->
                "RESULT_NOT_WRITABLE"

            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED ->
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND ->
                "RESULT_BASELINE_PROFILE_NOT_FOUND"

            ProfileInstaller.RESULT_IO_EXCEPTION ->
                "RESULT_IO_EXCEPTION"

            ProfileInstaller.RESULT_PARSE_EXCEPTION ->
                "RESULT_PARSE_EXCEPTION"

            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS ->
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS ->
                "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else ->
                ""
        }

        // Only a missing baseline profile, an I/O failure and a parse failure log at error level.
        // For these three codes the payload must be a Throwable or null, because it is cast.
        if (
            diagnosticCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND ||
            diagnosticCode == ProfileInstaller.RESULT_IO_EXCEPTION ||
            diagnosticCode == ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            android.util.Log.e(
                "ProfileInstaller",
                diagnosticName,
                payload as Throwable?
            )
        } else {
            android.util.Log.d(
                "ProfileInstaller",
                diagnosticName
            )
        }

        // The result code is then set on the profile-install receiver, which must be the target.
        val receiver = target as androidx.profileinstaller.ProfileInstallReceiver
        receiver.setResultCode(diagnosticCode)
    }

    /**
     * Logs a reference event carrying a type and optional int and string payloads. The tick may be
     * null.
     */
    override fun logCalibration(
        name: String,
        sequence: Long,
        tick: Long?,
        type: Int,
        payloadInt: Int?,
        payloadString: String?
    ) {
        val recorder = target as SessionWriter

        recorder.logEvent(
            EventRecord(
                sequence,
                tick,
                ReferenceEventRecord(
                    name,
                    type,
                    payloadInt,
                    payloadString
                )
            )
        )
    }

    /**
     * Either paddle command may be null. Both are kept with the tick context in one input record.
     */
    override fun recordPaddleCommands(
        l: Long,
        tickContext: TickContext,
        humanCommand: PaddleCommand?,
        aiCommand: PaddleCommand?
    ) {
        val recorder = target as SessionWriter

        recorder.logInput(
            TickInputRecord(
                l,
                tickContext,
                humanCommand,
                aiCommand
            )
        )
    }

    /**
     * Config changes are logged as inputs, so they sit in the same input log as commands and
     * paddle inputs.
     */
    override fun recordConfigChange(
        l: Long,
        configChange: ConfigChange
    ) {
        val recorder = target as SessionWriter

        recorder.logInput(
            ConfigInputRecord(
                l,
                configChange
            )
        )
    }

    /**
     * Logs a free-text note with its category as an event. The tick may be null.
     */
    override fun logEvent(
        note: String,
        sequence: Long,
        tick: Long?,
        category: String
    ) {
        val recorder = target as SessionWriter

        recorder.logEvent(
            EventRecord(
                sequence,
                tick,
                NoteEventRecord(
                    note,
                    category
                )
            )
        )
    }

    /**
     * Records the envelope's sequence and its two timestamps with the marker. Unlike recordInput,
     * it does not update the sequence counters.
     */
    override fun recordMarker(
        envelope: InputEnvelope,
        marker: Marker
    ) {
        val recorder = target as SessionWriter
        val recordValue = MarkerRecord(
            envelope.sequence,
            envelope.availableAtNs,
            envelope.sourceTimeNs,
            marker
        )

        // Written as JSON under the MARKER kind.
        recorder.offer(
            EventKind.MARKER,
            JsonHolder.json.encodeToString(
                MarkerRecord.`$serializer`.INSTANCE,
                recordValue
            )
        )
    }

    /**
     * Adds no extra data; every argument is ignored.
     */
    fun addExtraDataToAccessibilityNodeInfo(
        requestSequence: Int,
        service: AccessibilityNodeInfoCompat?,
        method: String?,
        request: Bundle?
    ) {
    }

    /**
     * concat multiplies the canvas's current matrix by the given one, so it applies after any
     * earlier translate, rotate or scale.
     */
    fun transform(color: Matrix) {
        val drawScope = (target as DrawContext).canvas

        drawScope.concat(color)
    }

    /**
     * Never creates a node; every id gets null.
     */
    fun createAccessibilityNodeInfo(serializationId: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Appends at the parcel's current position, so the reader must read values back in the same
     * order they were written.
     */
    fun writeByte2(byteValue: Byte) {
        val parcel = target as Parcel

        parcel.writeByte(byteValue)
    }

    /**
     * Writes four bytes at the parcel's current position, after any byte written before it.
     */
    fun writeFloat2(float2: Float) {
        val parcel = target as Parcel

        parcel.writeFloat(float2)
    }

    /**
     * Writes a one-byte unit code, followed by the float value only when the unit is specified.
     * Example: 14.sp gives byte 1 then 14.0, while an unspecified unit writes only byte 0, so a
     * reader must check the code before reading a float.
     */
    fun writePackedFlags(packedFlags: TextUnit) {
        val unitType = packedFlags.type

        // 0: unspecified, 1: first unit type, 2: second unit type
        var kindCode = 0
        if (unitType != TextUnitType.Unspecified) {
            if (unitType == TextUnitType.Sp) {
                kindCode = 1
            } else if (unitType == TextUnitType.Em) {
                kindCode = 2
            }
        }

        // The code is always written, even for an unspecified unit.
        writeByte2(kindCode.toByte())

        // The value is skipped for an unspecified unit, which keeps that case to a single byte.
        if (packedFlags.type != TextUnitType.Unspecified) {
            writeFloat2(
                packedFlags.value
            )
        }
    }

    /**
     * Offers no fallback child for any index.
     */
    fun getFallbackChild(
        index: Int
    ): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Packs the magnifier's pixel width and height into one Long, width in the high word and
     * height in the low word.
     */
    fun getMagnifierSize(): Long {
        val magnifier = target as Magnifier
        // Masking the height keeps its sign bits out of the width's word. Example: 100 by 48 gives
        // (100 shl 32) or 48.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }
}
