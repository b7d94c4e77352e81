/*
 * Holds one pointer input sample as an immutable value. It records the pointer id, uptime,
 * positions on screen and in local space, pressed and hover flags, pressure, pointer type,
 * historical samples, scroll delta, scale factor, pan offset and original event position. Several
 * long fields are handed to PackedPoint helpers for comparison and printing instead of being
 * treated as plain numbers. equals, hashCode and toString each cover all thirteen fields in
 * constructor order.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {

    /**
     * Compared through Pairs.equalsLong and printed through Pairs.toText rather than as a bare
     * long.
     */
    public final long id;
    public final long originalEventPosition;
    public final float pressure;
    /**
     * An integer code that toString prints through PointerType.toText.
     */
    public final int type;
    public final long uptime;
    public final long scrollDelta;
    /**
     * Compared and hashed as a list, element by element in order. equals and hashCode call methods
     * on it, so it has to be non-null.
     */
    public final ArrayList historical;
    public final long position;
    public final long positionOnScreen;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final boolean down;
    public final boolean activeHover;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise obj must be a PointerInputEventData
        // whose thirteen fields all match.
        if (this != obj) {
            if (obj instanceof PointerInputEventData) {
                PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
                // Floats use Float.compare, so NaN pressures or scale factors count as equal while
                // 0.0f and -0.0f do not. The packed fields compare through PackedPoint.sameValue.
                if (Pairs.equalsLong(this.id, pointerInputEventData.id) && this.uptime == pointerInputEventData.uptime && PackedPoint.sameValue(this.positionOnScreen, pointerInputEventData.positionOnScreen) && PackedPoint.sameValue(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && PackedPoint.sameValue(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && PackedPoint.sameValue(this.panGestureOffset, pointerInputEventData.panGestureOffset) && PackedPoint.sameValue(this.originalEventPosition, pointerInputEventData.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts from id's hash times 31 and folds each further field with multiplier 31
        // in constructor order. The booleans go through mixBoolean and the floats through
        // mixFloat.
        int hashCode = Long.hashCode(this.id) * 31;
        int uptimeHash = Interpolator2.mixLong(this.uptime, hashCode, 31);
        int positionOnScreenHash = Interpolator2.mixLong(this.positionOnScreen, uptimeHash, 31);
        int downHash = StringUtils.mixBoolean(Interpolator2.mixLong(this.position, positionOnScreenHash, 31), 31, this.down);
        int pressureHash = Interpolator2.mixFloat(this.pressure, downHash, 31);
        int activeHoverHash = StringUtils.mixBoolean(Interpolator2.mixInt(this.type, pressureHash, 31), 31, this.activeHover);
        // Uses the list's own element-based hash, so equal historical lists in the same order
        // contribute the same value.
        int historicalHash = (this.historical.hashCode() + activeHoverHash) * 31;
        int scrollDeltaHash = Interpolator2.mixLong(this.scrollDelta, historicalHash, 31);
        int scaleHash = Interpolator2.mixFloat(this.scaleGestureFactor, scrollDeltaHash, 31);
        int panHash = Interpolator2.mixLong(this.panGestureOffset, scaleHash, 31);
        // The last field is added without a further multiply.
        return Long.hashCode(this.originalEventPosition) + panHash;
    }

    @Override
    public final String toString() {
        // Packed and coded fields are turned into text first, so the builder below only appends
        // ready strings and plain values.
        String idText = Pairs.toText(this.id);
        String textImpl = PackedPoint.toTextImpl(this.positionOnScreen);
        String textImpl2 = PackedPoint.toTextImpl(this.position);
        String name = PointerType.toText(this.type);
        String textImpl3 = PackedPoint.toTextImpl(this.scrollDelta);
        String textImpl4 = PackedPoint.toTextImpl(this.panGestureOffset);
        String textImpl5 = PackedPoint.toTextImpl(this.originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(idText);
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", positionOnScreen=");
        sb.append(textImpl);
        sb.append(", position=");
        sb.append(textImpl2);
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        sb.append(name);
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(textImpl3);
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(textImpl4);
        sb.append(", originalEventPosition=");
        sb.append(textImpl5);
        sb.append(")");
        return sb.toString();
    }
}
