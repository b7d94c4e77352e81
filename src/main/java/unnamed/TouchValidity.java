/*
 * Reports whether the raw screen coordinates of one MotionEvent pointer are finite numbers.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchValidity {

    public static final TouchValidity INSTANCE = new TouchValidity();

    public final boolean isValidPointer(MotionEvent motionEvent, int i) {
        // Clearing the sign bit and comparing below the bit pattern of positive infinity is true
        // only for finite floats, so NaN and infinities fail.
        return (Float.floatToRawIntBits(motionEvent.getRawX(i)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(i)) & Integer.MAX_VALUE) < 2139095040;
    }
}
