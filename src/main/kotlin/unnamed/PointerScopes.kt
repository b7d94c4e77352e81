package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * PointerInputScope members returning value classes, and gesture detectors whose defaults are
 * private, which Java cannot name.
 */
object PointerScopes {
    /**
     * size is an IntSize value class, so Java gets its two ints through these accessors.
     */
    @JvmStatic
    fun width(scope: PointerInputScope): Int = scope.size.width

    @JvmStatic
    fun height(scope: PointerInputScope): Int = scope.size.height

    @JvmStatic
    suspend fun detectTapGestures(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)

    /** The pointer area's size packed as IntSize packs it: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)

    /**
     * packedValue holds the Offset's x float bits in the high 32 bits and y in the low 32 bits of
     * one Long.
     */
    @JvmStatic
    fun position(change: PointerInputChange): Long = change.position.packedValue

    @JvmStatic
    suspend fun detectDragGestures(scope: PointerInputScope, onDrag: (PointerInputChange, Offset) -> Unit) = scope.detectDragGestures(onDrag = onDrag)

    /**
     * Only start, end and drag are passed. onDragCancel and the other parameters keep the
     * detector's defaults.
     */
    @JvmStatic
    suspend fun detectDragGestures(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onDrag: (PointerInputChange, Offset) -> Unit) =
        scope.detectDragGestures(onDragStart = onDragStart, onDragEnd = onDragEnd, onDrag = onDrag)
}
