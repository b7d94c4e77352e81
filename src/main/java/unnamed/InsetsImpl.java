/*
 * Base implementation behind a WindowInsetsSnapshot whose queries give neutral answers:
 * Insets3.NONE, empty rect lists, a null cutout, not round, not consumed and every type visible.
 * Each snapshot getter returns the wrapped snapshot, and the setters and view hooks do nothing, so
 * subclasses override only what they support. CONSUMED is built once at class load from the
 * SDK-specific class selected by the running level.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsetsImpl {
    public static final WindowInsetsSnapshot CONSUMED;

    static {
        // Checks run from newest to oldest: level 36 and up, 35, 34, 31 to 33, 30, and anything
        // older uses the legacy class.
        int sdk = Build.VERSION.SDK_INT;
        // The built snapshot is followed through getInsets, getConsumedInsets and
        // getInsetsIgnoringVisibility, and the last result becomes CONSUMED.
        CONSUMED = (sdk >= 36 ? new InsetsImpl36()
                : sdk >= 35 ? new InsetsImpl35() : sdk >= 34 ? new InsetsImpl34() : sdk >= 31 ? new InsetsImpl31() : sdk >= 30 ? new InsetsImpl30() : new InsetsImplLegacy()).build().impl
                .getInsets().impl.getConsumedInsets().impl.getInsetsIgnoringVisibility();
    }

    /**
     * Returned by getInsets, getConsumedInsets and getInsetsIgnoringVisibility.
     */
    public final WindowInsetsSnapshot insets;

    public InsetsImpl(WindowInsetsSnapshot wic) {
        this.insets = wic;
    }

    public void setWindowInsets(WindowInsetsSnapshot wic) {
    }

    public void setBoundingRects(Rect[][] boundingRects) {
    }

    public void setCornerRects(Rect[][] cornerRects) {
    }

    public WindowInsetsSnapshot getInsets() {
        return this.insets;
    }

    public WindowInsetsSnapshot getConsumedInsets() {
        return this.insets;
    }

    public WindowInsetsSnapshot getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Reports visible for any type mask.
     */
    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setVisibleTypes(int visibleTypes) {
    }

    public Insets3 getSystemInsets() {
        return Insets3.NONE;
    }

    /**
     * A mask with bit 8 set, for example 9, goes to Checks.fail; a mask without it, for example 7,
     * returns NONE.
     */
    public Insets3 getMaxInsets(int typeMask) {
        if ((typeMask & 8) == 0) {
            return Insets3.NONE;
        }
        Checks.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public Insets3 getStableInsets() {
        return Insets3.NONE;
    }

    public Insets3 getInsetsForType(int typeMask) {
        return Insets3.NONE;
    }

    /**
     * This, getSystemGestureInsets and getTappableElementInsets all route through getSystemInsets,
     * so overriding that one method changes all three.
     */
    public Insets3 getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets3 getSystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets3 getTappableElementInsets() {
        return getSystemInsets();
    }

    public void setTypeInsets(Insets3[] typeInsetsMap) {
    }

    public void setStableInsets(Insets3 stableInsets) {
    }

    public void setDisplayCutout(CutoutHolder cutoutHolder) {
    }

    /**
     * The four offsets are ignored, and the shared CONSUMED snapshot comes back.
     */
    public WindowInsetsSnapshot withInsets(int left, int top, int right, int bottom) {
        return InsetsImpl.CONSUMED;
    }

    public void reset() {
    }

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }

    public void setRootInsets(WindowInsetsSnapshot rootInsets) {
    }

    public List<Rect> getCutoutRects(int orientation) {
        return Collections.emptyList();
    }

    public List<Rect> getTouchableRects(int type) {
        return Collections.emptyList();
    }

    /**
     * Compares only the consumed and round states, system and stable insets and cutout, not the
     * wrapped snapshot, so two base instances wrapping different snapshots compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsetsImpl)) return false;
        InsetsImpl other = (InsetsImpl) o;
        return isConsumed() == other.isConsumed() && isRound() == other.isRound() && Objects.equals(getSystemInsets(), other.getSystemInsets()) && Objects.equals(getStableInsets(), other.getStableInsets()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects hash alike;
        // Objects.hash accepts the null cutout.
        return Objects.hash(isConsumed(), isRound(), getSystemInsets(), getStableInsets(), getDisplayCutout());
    }

    /**
     * Null here; equals and hashCode handle it through Objects.equals and Objects.hash.
     */
    public CutoutInfo getDisplayCutout() {
        return null;
    }
}
