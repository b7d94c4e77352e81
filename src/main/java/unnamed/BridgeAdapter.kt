package unnamed

import android.content.Context
import android.graphics.Region
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstaller
import com.torledex.bridge.net.Hello
import com.torledex.bridge.record.CommandInputRecord
import com.torledex.bridge.record.ConfigInputRecord
import com.torledex.bridge.record.EventRecord
import com.torledex.bridge.record.GameEventRecord
import com.torledex.bridge.record.MarkerRecord
import com.torledex.bridge.record.NoteEventRecord
import com.torledex.bridge.record.ReferenceEventRecord
import com.torledex.bridge.record.SessionRecorder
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
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import kotlin.coroutines.coroutineContext

open class BridgeAdapter : qa1, g20, qe1, wb1, tj0, o60 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = gp1(c72.e)
            8 -> target = ConcurrentHashMap<Any, Any>(16)
            17 -> {
                val store = gu0()
                target = store
                // The store is set up only once. The c flag records that it has already entered a
                // composition.
                if (!store.b) {
                    if (store.c) {
                        ua1.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            }
            18 -> {
                target = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }
            21 -> target = lt0()
            26 -> target = Region()
            else -> target = n1(this)
        }
    }

    constructor(kind: Int, skipInit: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    constructor(values: LongArray?) {
        kind = 28
        val buffer = if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // buffer.
            val copy = Arrays.copyOf(values, values.size)
            val result = yx0(copy.size)

            val index = result.b

            // A negative insertion index is rejected before any copying takes place.
            if (index < 0) {
                vc.g("")

                throw NullPointerException()
            }

            if (copy.isNotEmpty()) {
                val required = index + copy.size

                // Grow the backing array by at least half its size
                if (result.a.size < required) {
                    // For example, a backing array of 10 that needs 12 grows to 15, because growth
                    // takes the larger of required and 1.5 times the current size.
                    result.a = Arrays.copyOf(
                        result.a,
                        maxOf(required, result.a.size * 3 / 2)
                    )
                }

                if (index != result.b) {
                    // Shift tail
                    nd.d0(
                        result.a,
                        result.a,
                        index + copy.size,
                        index,
                        result.b
                    )
                }

                // Copy inserted range
                nd.d0(
                    copy,
                    result.a,
                    index,
                    0,
                    copy.size
                )

                // The element count is raised only after both copies have succeeded.
                result.b += copy.size
            }

            result
        } else {
            yx0()
        }

        target = buffer
    }

    constructor(
        context: Context
    ) {
        kind = 11

        target = context.applicationContext
    }

    companion object {
        @JvmStatic
        fun schedulePrefetch(
            adapter: BridgeAdapter,
            index: Int
        ): yo0 {
            val prefetchState = adapter.target as tp0
            val snapshot = rw.k()
            val readObserver = snapshot?.e()
            // The read observer and previous snapshot are restored in the finally block, so a
            // failing cast of the layout info cannot leave the observer installed.
            val previous = rw.q(snapshot)
            val layoutInfo = try {
                prefetchState.f.value as pp0
            } finally {
                rw.B(snapshot, previous, readObserver)
            }
            val prefetcher = prefetchState.p
            val timeBudget = layoutInfo.j
            val highPriority = prefetchState.d
            val request = tx(index, layoutInfo)
            val scheduler = prefetcher.c
            if (scheduler != null) {
                val owner = prefetcher.b
                val executor = scheduler.d as za1
                val handle = ya1(scheduler, index, owner, request)
                handle.d = zq(timeBudget)
                if (executor is a7) {
                    // High-priority requests get 1 and all others get 0. The queue then orders
                    // them through ob1.
                    executor.b.add(ob1(if (highPriority) 1 else 0, handle))
                    // Post the executor only once until it has run
                    if (!executor.c) {
                        executor.c = true
                        executor.a.post(executor)
                    }
                } else {
                    executor.a(handle)
                }
                Trace.setCounter("compose:lazy:schedule_prefetch:index", index.toLong())
                return handle
            }
            return p2.H
        }
    }

    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun resizeBounds(
        dx: Float,
        dy: Float,
        newWidth: Float,
        newHeight: Float
    ) {
        val size = target as sa
        val drawScope = size.f()

        // The size is packed as two float bit patterns: width high, height low
        val currentWidth =
            Float.fromBits((size.j() shr 32).toInt())
        val currentHeight =
            Float.fromBits((size.j() and 0xFFFFFFFFL).toInt())

        // The new width is the current width minus the requested width and dx. For example, a
        // width of 100 with newWidth 20 and dx 10 gives 70.
        val rawBits =
            (currentWidth -
                    (newWidth + dx)).toRawBits().toLong()
        val secondWord =
            (currentHeight -
                    (newHeight + dy))
                .toRawBits()
                .toLong() and 0xFFFFFFFFL

        // The result is repacked with the width in the high word and the height in the low word,
        // the same order as size.j().
        val replacementBits = secondWord or (rawBits shl 32)

        // The test is written as a negated >= so that a NaN width or height also fails, along with
        // negative ones.
        if (!(Float.fromBits((replacementBits shr 32).toInt()) >= 0f) ||
            !(Float.fromBits((replacementBits and 0xFFFFFFFFL).toInt()) >= 0f)
        ) {
            ng0.a("Width and height must be greater than or equal to zero")
        }
        size.t(
            replacementBits
        )

        // The translation by dx and dy is applied after the size is set. The size change and the
        // offset together move the inset origin.
        drawScope.h(
            dx,
            dy
        )
    }

    fun onControlAction(action: vr) {
        val controller = (target as om0).b
        when (action.ordinal) {
            0 -> controller.a(gw.c(Pause))
            1 -> {
                // When the state is STABLE, a ResumeAfterRecovery is sent first and the Resume
                // follows. Otherwise only the Resume is sent.
                if (controller.j.e().c == hd1.STABLE) {
                    controller.a(ResumeAfterRecovery)
                }
                controller.a(gw.c(Resume))
            }
            2 -> {
                // The restart is stamped with elapsed realtime, which is monotonic and keeps
                // counting during deep sleep.
                val restart = Restart(SystemClock.elapsedRealtimeNanos())
                controller.a(GameCommandInput(restart))
            }
            3 -> return
            else -> vc.o()
        }
    }

    fun onHello(hello: Hello) {
        val controller = (target as om0).b
        controller.g = en1.a(controller.g, lv0.d(hello.c.toInt()))
        (target as om0).f.getAndUpdate(fm0(3, hello))
        val session = target as om0
        // Each link event takes the next value from the counter, which keeps the events in order.
        session.b("net:link", session.m.incrementAndGet(), RemoteLink("joined: " + hello.b, true))
        val game = (target as om0).c.a
        val phase = game.j.e().e.c
        // Only start a new game when none is running
        if (phase != ya0.IDLE && phase != ya0.GAME_OVER) {
            return
        }
        val start = Start(SystemClock.elapsedRealtimeNanos())
        game.a(GameCommandInput(start))
    }

    fun onDisconnected(reason: String) {
        val session = target as om0
        // The link state is updated before the link event is sent, in the same order as in
        // onHello.
        session.f.getAndUpdate(fm0(2, reason))
        session.b("net:link", session.m.incrementAndGet(), RemoteLink(reason, false))
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun remeasureItems(
        sub: wg0,
        parent3: u3
    ):
            oi0 {

        val state = target as lt0

        val allMeasurables =
            sub.a as ArrayList<*>

        val first =
            lt0(allMeasurables.size)

        for (i2 in 0 until allMeasurables.size) {

            val measurable =
                allMeasurables[i2] as z91

            val id = measurable.a

            val slot = wi0.k(
                state.b,
                state.d,
                id
            )

            var entry: Any? = if (slot >= 0) state.c[slot] else null
            // The P sentinel marks a removed entry, so it is handled the same as a missing one.
            if (entry === wi0.P) {
                entry = null
            }

            val span1 = entry as y91?

            val parentData: Long
            val horizontalSizeOverride: Long
            val hasExplicitParentHeight: Boolean

            // Without a stored span, the measurable's own parent data and size are used, and no
            // explicit height is assumed.
            if (span1 == null) {
                parentData =
                    measurable.b

                horizontalSizeOverride =
                    measurable.d

                hasExplicitParentHeight =
                    false
            } else {
                parentData =
                    span1.a

                hasExplicitParentHeight =
                    span1.c

                horizontalSizeOverride =
                    parent3.H(
                        span1.b
                    )
            }

            first.b(
                measurable.a,
                x91(
                    measurable.a,
                    measurable.b,
                    measurable.d,
                    measurable.e,
                    measurable.f,
                    parentData,
                    horizontalSizeOverride,
                    hasExplicitParentHeight,
                    measurable.g,
                    measurable.i,
                    measurable.j,
                    measurable.k,
                    measurable.l,
                    measurable.m
                )
            )

            val down = measurable.e
            // A span is stored only while e is true. Otherwise the stored entry for this id is
            // removed, so a stale override does not carry into the next pass.
            if (down) {
                state.b(
                    id,
                    y91(
                        measurable.b,
                        measurable.c,
                        down
                    )
                )
            } else {
                state.c(id)
            }
        }

        return oi0(
            first,
            sub
        )
    }

    fun remove(nn: nn0): Boolean {
        // A node must be attached before it is removed from the depth-sorted set.
        if (!nn.I()) og0.b("DepthSortedSet.remove called on an unattached node")
        return (target as gp1).remove(nn)
    }

    fun rotate(degrees: Float, pivot: Long) {
        val drawScope = (target as sa).f()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        // Moving to the pivot, rotating, and moving back makes the rotation turn around the pivot
        // instead of the origin.
        drawScope.h(pivotX, pivotY)
        drawScope.c(degrees)
        drawScope.h(-pivotX, -pivotY)
    }

    fun runAndWatch(channel: qj, block: s90): Any? {
        // A disposed manager is reported before the cast below is attempted.
        if (target as jp? == null) {
            ta1.b("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = target as jp
        if (manager is ym1) {
            val current = manager.f
            // Promotion happens only when a second, different channel arrives. The same channel,
            // or no current channel, keeps the single-channel manager.
            if (current != null && current != channel) {
                val promoted = qx0()
                val existing = manager.f
                if (existing == null) {
                    ta1.b("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val set = manager.d
                val entries = promoted.c
                if (set == null) {
                    val single = manager.b!!
                    // With no set, the manager tracks exactly one value in b, and that value is
                    // carried into the promoted manager.
                    entries.add(nx0(single, existing))
                } else {
                    val elements = set.b
                    val metadata = set.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var group = metadata[i]
                            // Skip groups in which no slot is occupied
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group before the last one scans all 8 slots. For the last
                                // group, (i - lastIndex) is 0, its inverse is -1, and the unsigned
                                // shift gives 1, so only 7 slots are scanned. For an earlier group
                                // the difference is negative, the shift gives 0, and the count
                                // stays 8.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte below 128 means this slot holds an element. The
                                    // group is shifted right by 8 after each slot, so the next
                                    // slot's byte is always in the low position.
                                    if ((group and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        entries.add(nx0(element, existing))
                                    }
                                    group = group shr 8
                                }
                                // Only the last group has fewer than 8 slots, so a short count
                                // means the scan is finished.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The promoted manager is finished before the old one is released. Then target is
                // replaced, so every later call on this adapter uses the multi-channel manager.
                promoted.d()
                manager.e()
                target = promoted
            }
        }
        val active = target as jp
        val observer = active.g(channel)
        // The observer snapshot is entered before the block runs. The finally blocks restore the
        // previous snapshot first and dispose this one second, even if the block throws.
        val snapshot = oo1.h().u(observer)
        active.c(channel)
        val result = try {
            val previous = snapshot.j()
            try {
                block.a()
            } finally {
                ho1.q(previous)
            }
        } finally {
            snapshot.c()
        }
        // d() runs only after a normal return. An exception from the block skips it.
        active.d()
        return result
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val drawScope = (target as sa).f()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        drawScope.h(pivotX, pivotY)
        // The scale is wrapped in the same pivot translations, so the point at the pivot stays
        // fixed.
        drawScope.b(scaleX, scaleY)
        drawScope.h(-pivotX, -pivotY)
    }

    fun setBounds(bounds: di0) {
        (target as Region).set(bounds.a, bounds.b, bounds.c, bounds.d)
    }

    fun showSoftInput() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                // When nothing has focus, the root content view is used instead.
                focused = view.rootView.findViewById(android.R.id.content)
            }
            // The post happens only while that view has window focus.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(q(15, focused))
            }
        }
    }

    fun snapshotState(): SnapshotEnvelope {
        val state = target as ka1

        val balls = state.j.map {
            BallSnapshot(
                it.a,
                it.b,
                it.c,
                it.d,
                it.e,
                it.f,
                it.g,
                it.h
            )
        }

        val defense = state.s
        var defenseSnapshot: DefenseSnapshot? = null
        if (defense != null) {
            val layout = defense.a
            defenseSnapshot = DefenseSnapshot(
                layout,
                defense.o,
                defense.p,
                defense.q,
                defense.r,
                defense.s,
                defense.t,
                defense.u.toList(),
                defense.v,
                defense.w,
                defense.x,
                defense.y,
                defense.j.map { defense.s(it) },
                defense.l,
                defense.m.map { enemy ->
                    DefenseEnemySnapshot(
                        enemy.a,
                        enemy.b,
                        layout.a(enemy.c),
                        // A negative index means no second cell
                        if (enemy.d < 0) null else layout.a(enemy.d),
                        enemy.e,
                        enemy.f,
                        enemy.g,
                        enemy.h,
                        enemy.i,
                        enemy.j,
                        enemy.k,
                        enemy.l,
                        enemy.m,
                        enemy.n,
                        enemy.p,
                        enemy.q,
                        enemy.r
                    )
                },
                defense.n
            )
        }

        val engineSnapshot = EngineSnapshot(
            state.c,
            state.b,
            state.sequence.a,
            state.d,
            RngState(state.e.a),
            state.f,
            state.g,
            state.h,
            state.i,
            balls,
            state.k,
            state.l.toList(),
            state.m,
            state.n,
            state.o.toList(),
            state.p,
            state.q,
            state.r.toList(),
            state.t,
            state.u,
            state.w,
            state.x,
            state.y,
            state.A,
            state.C.toList(),
            state.G,
            state.H,
            state.I,
            state.J,
            state.K,
            state.D,
            state.L,
            state.M,
            state.N.toList(),
            state.B,
            defenseSnapshot
        )

        val encoded = oh1.a.b(EngineSnapshot.serializer(), engineSnapshot)
        return SnapshotEnvelope(6, "game", encoded)
    }

    fun translate(offset: Float, dispatchLevel: Float) {
        val drawScope = (target as sa).f()

        drawScope.h(
            offset,
            dispatchLevel
        )
    }

    override fun a(anchorBounds: di0, windowSize: Long, layoutDirection: xm0, popupContentSize: Long): Long {
        // The offset uses the same packing: the high word is added to the anchor x and the low
        // word to the anchor y.
        val offset = ((target as s90).a() as zh0).a
        val x = c72.j(
            anchorBounds.a + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == xm0.Ltr
        )
        // The vertical position is always placed as if left-to-right. Only the horizontal axis
        // follows the layout direction.
        val y = c72.j(
            anchorBounds.b + (offset and 0xFFFFFFFFL).toInt(),
            (popupContentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt(),
            true
        )
        // x goes in the high 32 bits and y in the low 32 bits. For example, x=3 and y=5 pack to
        // 0x0000000300000005.
        return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
    }

    override suspend fun b(collector: p60) {
        val safeCollector = yf1(collector, coroutineContext)
        try {
            (target as ha0).g(safeCollector)
        } finally {
            // r() runs in the finally block, so the collector is released even on an exception or
            // cancellation.
            safeCollector.r()
        }
    }

    override fun c(callback: qw) {
        val threadFactory = oq("EmojiCompatInitializer")
        val queue = LinkedBlockingDeque<Runnable>()
        // The pool has at most one thread and no core threads, so initialization runs serially.
        // The idle thread ends after 15 seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(r7(this, callback, executor, 1))
    }

    fun add(nn: nn0) {
        // A node must be attached before it is added to the depth-sorted set.
        if (!nn.I()) og0.b("DepthSortedSet.add called on an unattached node")
        (target as gp1).add(nn)
    }

    @Throws(
        NoSuchAlgorithmException::class
    )
    override fun e(
        l: Long,
        tickContext: TickContext,
        gameState: GameFrameState
    ) {
        val recorder = target as SessionRecorder

        val tick = gameState.a
        val simulationTimeNs = gameState.b
        val phase = gameState.c
        val ball = gameState.d
        val ballX = ball.a
        val ballY = ball.b
        val ballVx = ball.c
        val ballVy = ball.d
        val humanPaddle = gameState.e
        val humanX = humanPaddle.a
        val humanY = humanPaddle.b
        val humanVy = humanPaddle.c
        val humanHeight = humanPaddle.d
        val humanWidth = humanPaddle.e
        val aiPaddle = gameState.f
        val aiX = aiPaddle.a
        val aiY = aiPaddle.b
        val aiVy = aiPaddle.c
        val aiHeight = aiPaddle.d
        val aiWidth = aiPaddle.e
        val score = gameState.g
        val scoreHuman = score.a
        val scoreAi = score.b
        val rally = gameState.h
        val ballSpeed = gameState.i
        val events = gameState.j
        val eventCount = events.size
        val fieldAspect = gameState.k
        val serveCountdownTicks = gameState.l
        val lastCommandSequence = gameState.m
        val seed = gameState.n
        val balls = gameState.o
        val ballCount = balls.size

        val defense = gameState.w
        // Defense state is left out only when j is null and the value equals the default za0.F.
        val defenseState: DefenseState? = if (
            defense.j == null &&
            defense == za0.F
        ) {
            null
        } else {
            DefenseState(
                defense.a,
                defense.b,
                defense.c,
                defense.d,
                defense.e,
                defense.f,
                defense.g,
                defense.h,
                defense.i,
                null,
                defense.k,
                defense.l,
                defense.m,
                emptyList(),
                defense.o
            )
        }

        // The world hash is the first 8 bytes of the SHA-256 of the serialized world state, in hex
        val visualizerDigest =
            if (
                defenseState == null &&
                balls.size <= 1 &&
                gameState.p.isEmpty() &&
                gameState.q.isEmpty() &&
                gameState.r.isEmpty() &&
                gameState.s == null &&
                gameState.t == null &&
                gameState.u == 1
            ) {
                ""
            } else {
                oh1.a.b(
                    WorldState.serializer(),
                    WorldState(
                        gameState.o,
                        gameState.p,
                        gameState.q,
                        gameState.r,
                        gameState.s,
                        gameState.t,
                        gameState.u,
                        defenseState
                    )
                ).let { json ->
                    val digest = MessageDigest
                        .getInstance("SHA-256")
                        .digest(
                            json.toByteArray(Charsets.UTF_8)
                        )

                    digest
                        .take(8)
                        .joinToString("") { byte ->
                            "%02x".format(byte)
                        }
                }
            }

        za0(
            l, tick, simulationTimeNs, phase, ballX, ballY, ballVx, ballVy,
            humanX, humanY, humanVy, humanHeight, humanWidth,
            aiX, aiY, aiVy, aiHeight, aiWidth,
            scoreHuman, scoreAi, rally, ballSpeed, eventCount, fieldAspect,
            serveCountdownTicks, lastCommandSequence, seed, ballCount, visualizerDigest
        )

        // The map keeps insertion order, so the comma-joined columns always come out in this key
        // order.
        val payload = mapOf(
            "inputSequence" to bu.r(l),
            "tick" to bu.r(tick),
            "simulationTimeNs" to bu.r(simulationTimeNs),
            "phase" to bu.r(phase),
            "ballX" to bu.r(ballX),
            "ballY" to bu.r(ballY),
            "ballVx" to bu.r(ballVx),
            "ballVy" to bu.r(ballVy),
            "humanX" to bu.r(humanX),
            "humanY" to bu.r(humanY),
            "humanVy" to bu.r(humanVy),
            "humanHeight" to bu.r(humanHeight),
            "humanWidth" to bu.r(humanWidth),
            "aiX" to bu.r(aiX),
            "aiY" to bu.r(aiY),
            "aiVy" to bu.r(aiVy),
            "aiHeight" to bu.r(aiHeight),
            "aiWidth" to bu.r(aiWidth),
            "scoreHuman" to bu.r(scoreHuman),
            "scoreAi" to bu.r(scoreAi),
            "rally" to bu.r(rally),
            "ballSpeed" to bu.r(ballSpeed),
            "eventCount" to bu.r(eventCount),
            "fieldAspect" to bu.r(fieldAspect),
            "serveCountdownTicks" to bu.r(serveCountdownTicks),
            "lastCommandSequence" to bu.r(lastCommandSequence),
            "seed" to bu.r(seed),
            "ballCount" to bu.r(ballCount),
            "worldHash" to bu.r(visualizerDigest)
        ).values.toList().joinToString(",", transform = eo(7))

        recorder.e(
            bd1.GAME,
            payload
        )

        // Game events are written after the tick's state row and are tagged with the tick context
        // ordinal.
        for (event in events as List<ua0>) {
            recorder.f(
                EventRecord(
                    l,
                    tickContext.a,
                    GameEventRecord(event)
                )
            )
        }
    }

    override fun f(envelope: InputEnvelope) {
        val recorder = target as SessionRecorder

        // Only the first envelope's b is kept here, because the swap succeeds only while the value
        // is still Long.MIN_VALUE. The n field below always holds the latest value.
        recorder.o.compareAndSet(
            Long.MIN_VALUE,
            envelope.b
        )
        recorder.n.set(
            envelope.b
        )

        recorder.e(
            bd1.INPUT,
            oh1.a.b(
                InputEnvelope.serializer(),
                envelope
            )
        )
    }

    override fun g(
        l: Long,
        bodyControlState: BodyControlState
    ) {
        val recorder = target as SessionRecorder

        val velocity = bodyControlState.h
        // The velocity is valid exactly when it is non-null. A null velocity is still recorded,
        // with the flag set to false.
        val velocityValid = velocity != null

        `is`(
            l,
            bodyControlState.a,
            bodyControlState.b,
            bodyControlState.c,
            bodyControlState.d,
            bodyControlState.e,
            bodyControlState.f,
            bodyControlState.g,
            velocity,
            velocityValid,
            bodyControlState.o,
            bodyControlState.i,
            bodyControlState.j,
            bodyControlState.k,
            bodyControlState.l,
            bodyControlState.m,
            bodyControlState.n
        )

        val payload = mapOf(
            "sequence" to bu.r(l),
            "evaluatedAtNs" to
                    bu.r(bodyControlState.a),
            "causalObservationSequence" to
                    bu.r(bodyControlState.b),
            "trackingEpoch" to
                    bu.r(bodyControlState.c),
            "originId" to
                    bu.r(bodyControlState.d),
            "positionMeters" to
                    bu.r(bodyControlState.e),
            "nRaw" to
                    bu.r(bodyControlState.f),
            "n" to
                    bu.r(bodyControlState.g),
            "velocityMps" to
                    bu.r(velocity),
            "velocityValid" to
                    bu.r(velocityValid),
            "velocitySampleCount" to
                    bu.r(bodyControlState.o),
            "direction" to
                    bu.r(bodyControlState.i),
            "quality" to
                    bu.r(bodyControlState.j),
            "reasons" to
                    bodyControlState.k.sortedBy {
                        // The reasons are sorted by ordinal so the same set always gives the same
                        // joined string, no matter its iteration order.
                        it.ordinal
                    }.joinToString("|") {
                        it.name
                    },
            "calibration" to
                    bu.r(bodyControlState.l),
            "freshnessNs" to
                    bu.r(bodyControlState.m),
            "source" to
                    bu.r(bodyControlState.n)
        ).values.toList().joinToString(",", transform = eo(7))

        recorder.e(
            bd1.CONTROLLER,
            payload
        )
    }

    override fun h(
        l: Long,
        command: ta0
    ) {
        val recorder = target as SessionRecorder

        recorder.g(
            CommandInputRecord(
                l,
                command
            )
        )
    }

    override fun i(
        l: Long,
        tickContext: TickContext,
        humanCommand: PaddleCommand
    ) {
        m(
            l,
            tickContext,
            humanCommand,
            null
        )
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun k(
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

        // Only these three results are logged as errors with the payload as a Throwable. For all
        // other codes the payload is ignored.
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

        val receiver = target as androidx.profileinstaller.ProfileInstallReceiver
        // The receiver gets the result code for every diagnostic, whether it was logged as an
        // error or a debug message.
        receiver.setResultCode(diagnosticCode)
    }

    override fun l(
        name: String,
        simulationTick: Long,
        ordinalAtTick: Long?,
        type: Int,
        payloadInt: Int?,
        payloadString: String?
    ) {
        val recorder = target as SessionRecorder

        recorder.f(
            EventRecord(
                simulationTick,
                ordinalAtTick,
                ReferenceEventRecord(
                    name,
                    type,
                    payloadInt,
                    payloadString
                )
            )
        )
    }

    override fun m(
        l: Long,
        tickContext: TickContext,
        humanCommand: PaddleCommand?,
        aiCommand: PaddleCommand?
    ) {
        val recorder = target as SessionRecorder

        recorder.g(
            TickInputRecord(
                l,
                tickContext,
                humanCommand,
                aiCommand
            )
        )
    }

    override fun n(
        l: Long,
        configChange: ConfigChange
    ) {
        val recorder = target as SessionRecorder

        recorder.g(
            ConfigInputRecord(
                l,
                configChange
            )
        )
    }

    override fun o(
        note: String,
        simulationTick: Long,
        ordinalAtTick: Long?,
        category: String
    ) {
        val recorder = target as SessionRecorder

        recorder.f(
            EventRecord(
                simulationTick,
                ordinalAtTick,
                NoteEventRecord(
                    note,
                    category
                )
            )
        )
    }

    override fun p(
        envelope: InputEnvelope,
        marker: Marker
    ) {
        val recorder = target as SessionRecorder
        val recordValue = MarkerRecord(
            envelope.b,
            envelope.g,
            envelope.f,
            marker
        )

        recorder.e(
            bd1.MARKER,
            oh1.a.b(
                MarkerRecord.serializer(),
                recordValue
            )
        )
    }

    fun addExtraDataToAccessibilityNodeInfo(
        requestSequence: Int,
        service: m1?,
        method: String?,
        request: Bundle?
    ) {
    }

    fun transform(color: f6) {
        val drawScope = (target as sa).f()

        drawScope.u(color)
    }

    fun createAccessibilityNodeInfo(serializationId: Int): m1? = null

    fun flush() {
        target as aq
    }

    override fun toString(): String {
        return when (kind) {
            7 -> {
                (target as gp1).toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    fun writeByte2(byteValue: Byte) {
        val parcel = target as Parcel

        parcel.writeByte(byteValue)
    }

    fun writeFloat2(float2: Float) {
        val parcel = target as Parcel

        parcel.writeFloat(float2)
    }

    fun writePackedFlags(packedFlags: Long) {
        val unitType = fx1.b(packedFlags)

        // 0: unspecified, 1: first unit type, 2: second unit type
        var kindCode = 0
        // The float value is written only when the unit type is not the unspecified one. A reader
        // must check the type byte before reading a float.
        if (!gx1.a(unitType, 0L)) {
            if (gx1.a(unitType, 4294967296L)) {
                kindCode = 1
            } else if (gx1.a(unitType, 8589934592L)) {
                kindCode = 2
            }
        }

        writeByte2(kindCode.toByte())

        if (!gx1.a(fx1.b(packedFlags), 0L)) {
            writeFloat2(
                fx1.c(packedFlags)
            )
        }
    }

    fun getFallbackChild(
        index: Int
    ): m1? {
        return null
    }

    fun deferredSession(): yp1 {
        val manager =
            h20.a()

        // When the state is already 1, a completed result is returned without taking the lock.
        if (manager.c() == 1) {
            return gf0(true)
        }

        val loaded =
            nj.R(false)

        val resultHandler =
            yu(
                loaded,
                this
            )

        (manager.a as ReadWriteLock).writeLock().lock()

        try {
            if (
                manager.c != 1 &&
                manager.c != 2
            ) {
                // In any state other than 1 or 2 the handler waits in the list. In states 1 and 2
                // it is posted right away with the current state.
                manager.b.add(resultHandler)
            } else {
                val handler = manager.d
                val loadState = manager.c
                handler.post(
                    f20(
                        Arrays.asList(resultHandler),
                        loadState,
                        null
                    )
                )
            }
        } finally {
            (manager.a as ReadWriteLock).writeLock().unlock()
        }

        return loaded
    }

    fun getMagnifierSize(): Long {
        val magnifier = target as Magnifier
        // The width goes in the high 32 bits and the height in the low 32 bits. For example, 100
        // by 48 packs to 0x0000006400000030.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }
}
