/*
 * Gives each instance one role, fixed by kind in a constructor: target is filled with that kind's
 * object, and most methods cast target to the type they need, so calling one on an adapter of
 * another kind fails at the cast. Kind 7 wraps a gp1 used by add, remove and toString, kind 17
 * installs a new gu0 store, the LongArray constructor sets kind 28 with a yx0 filled from a copy
 * of the values, and any other kind wraps n1(this). runAndWatch can replace target with a promoted
 * qx0.
 */
package unnamed

// The rest of class BridgeAdapter from the first commit, out of the build (not named in the pom's kotlin-compile
// sourceDirs): its library branches, which the build takes from the served libraries. They name renamed
// library classes that have no file.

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

    val kind: Int

    /**
     * Mutable because runAndWatch swaps in a promoted manager; schedulePrefetch also reads it from
     * outside the instance.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = gp1(c72.e)
            17 -> {
                val store = gu0()
                target = store
                // Setup runs only while store.b is false; if store.c is already true, the
                // double-entry message goes to ua1.a before a() runs and c is set.
                if (!store.b) {
                    if (store.c) {
                        ua1.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            }
            else -> target = n1(this)
        }
    }

    constructor(values: LongArray?) {
        kind = 28
        // A null array yields an empty yx0(); otherwise the buffer is filled from a copy made by
        // Arrays.copyOf, not from the caller's array.
        val buffer = if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            val result = yx0(copy.size)

            val index = result.b

            if (index < 0) {
                vc.g("")

                throw NullPointerException()
            }

            if (copy.isNotEmpty()) {
                // For example, a backing length of 4 with required 10 grows to max(10, 6) = 10,
                // and a length of 8 with required 9 grows to max(9, 12) = 12.
                val required = index + copy.size

                // Grow the backing array by at least half its size
                if (result.a.size < required) {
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

                result.b += copy.size
            }

            result
        } else {
            yx0()
        }

        target = buffer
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
            val previous = rw.q(snapshot)
            // The finally block hands snapshot, previous and readObserver back to rw.B even when
            // the read or the pp0 cast throws.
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
                    // An a7 executor queues the handle with priority 1 when the state's d flag is
                    // true and 0 otherwise; any other executor receives it directly through a.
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

    /**
     * Returns an oi0 pairing sub with a fresh lt0 that holds, under each element's a, an x91 copy
     * whose parentData, horizontal size and height flag may come from an entry an earlier call
     * stored in target. Each id is looked up before its stored entry is written, so values saved
     * in one call shape only the next.
     */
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

            // A negative slot and a wi0.P entry both count as no stored entry, and slot >= 0
            // guards the index into state.c.
            val slot = wi0.k(
                state.b,
                state.d,
                id
            )

            var entry: Any? = if (slot >= 0) state.c[slot] else null
            if (entry === wi0.P) {
                entry = null
            }

            val span1 = entry as y91?

            val parentData: Long
            val horizontalSizeOverride: Long
            val hasExplicitParentHeight: Boolean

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

            // When e is true, b and c are saved under id with flag true, so the next call uses
            // that b as parentData; otherwise state.c(id) is called.
            val down = measurable.e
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

    /**
     * Only nodes with I() true reach gp1.remove; others first trigger og0.b with the
     * unattached-node message. add follows the same rule.
     */
    fun remove(nn: nn0): Boolean {
        if (!nn.I()) og0.b("DepthSortedSet.remove called on an unattached node")
        return (target as gp1).remove(nn)
    }

    /**
     * If target is a ym1 bound in f to a channel other than this one, its subscriptions are moved
     * into a new qx0 that replaces target, each paired with the old channel. Then g(channel) gives
     * the observer, c(channel) runs before block, and d() runs only when block returns normally,
     * since it sits outside the finally blocks.
     */
    fun runAndWatch(channel: qj, block: s90): Any? {
        if (target as jp? == null) {
            ta1.b("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = target as jp
        if (manager is ym1) {
            val current = manager.f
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
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128 marks an occupied slot whose element sits
                                    // at i * 8 + j; the shift by 8 brings the next slot's byte
                                    // down.
                                    if ((group and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        entries.add(nx0(element, existing))
                                    }
                                    group = group shr 8
                                }
                                // count is 8 before lastIndex and 7 at lastIndex, where (0).inv()
                                // ushr 31 is 1, so a count below 8 ends the loop; with metadata of
                                // size 3, group 0 is scanned over 8 slots and group 1 over 7.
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
                promoted.d()
                manager.e()
                target = promoted
            }
        }
        val active = target as jp
        val observer = active.g(channel)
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
        active.d()
        return result
    }

    /**
     * x comes from the high 32 bits of the offset and sizes with the layout direction, y from the
     * low 32 bits with true always passed; y is masked before packing so a negative y cannot
     * overwrite x, and x = 10, y = 20 packs as (10 shl 32) or 20.
     */
    override fun a(anchorBounds: di0, windowSize: Long, layoutDirection: xm0, popupContentSize: Long): Long {
        val offset = ((target as s90).a() as zh0).a
        val x = c72.j(
            anchorBounds.a + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == xm0.Ltr
        )
        val y = c72.j(
            anchorBounds.b + (offset and 0xFFFFFFFFL).toInt(),
            (popupContentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt(),
            true
        )
        return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
    }

    /**
     * The collector is wrapped with the caller's coroutine context, and r() on the wrapper sits in
     * finally so it runs after completion, an exception or cancellation.
     */
    override suspend fun b(collector: p60) {
        val safeCollector = yf1(collector, coroutineContext)
        try {
            (target as ha0).g(safeCollector)
        } finally {
            safeCollector.r()
        }
    }

    fun add(nn: nn0) {
        if (!nn.I()) og0.b("DepthSortedSet.add called on an unattached node")
        (target as gp1).add(nn)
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

    /**
     * When c() is 1 a gf0(true) is returned at once; otherwise the nj.R(false) value is returned
     * after a yu handler holding it and this adapter is registered.
     */
    fun deferredSession(): yp1 {
        val manager =
            h20.a()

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
            // Under the write lock the field c decides: in states 1 and 2 the handler is posted
            // through d together with that state, in any other it is added to b; unlock sits in
            // finally so the lock is released if either throws.
            if (
                manager.c != 1 &&
                manager.c != 2
            ) {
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
}
