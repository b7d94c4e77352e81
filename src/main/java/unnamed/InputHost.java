/*
 * Forwards text-selection drag events to a TextDragObserver through method handles resolved once
 * in the static block. update calls onStart with a packed start point and a selection adjustment,
 * and select calls onDrag with a packed delta.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * TextDragObserver.onStart(startPoint, adjustment) and onDrag(delta) with the offsets packed as longs;
 * Java cannot name these '-' members, so this forwards to them.
 */
public final class InputHost {
    private static final MethodHandle ON_START;
    private static final MethodHandle ON_DRAG;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            // Kotlin gives members with value-class parameters these hyphenated JVM names; each
            // long stands for a packed Offset.
            ON_START = lookup.findVirtual(TextDragObserver.class, "onStart-3MmeM6k", MethodType.methodType(void.class, long.class, SelectionAdjustment.class));
            ON_DRAG = lookup.findVirtual(TextDragObserver.class, "onDrag-k-4lQ0M", MethodType.methodType(void.class, long.class));
        } catch (ReflectiveOperationException e) {
            // If either lookup fails the class cannot initialise, so every later use of it also
            // fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final void update(TextDragObserver host, long startPoint, SelectionAdjustment adjustment) {
        try {
            // invokeExact needs the argument types to match the handle exactly, so host must stay
            // typed as TextDragObserver.
            ON_START.invokeExact(host, startPoint, adjustment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void select(TextDragObserver host, long delta) {
        try {
            ON_DRAG.invokeExact(host, delta);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
