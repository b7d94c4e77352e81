/*
 * Builds a snapshot of one pointer event from a list of pointer changes and an optional platform
 * MotionEvent. When the event source wraps a MotionEvent, classification, button state and meta
 * state are copied from it, and its masked action is mapped to an int action type, refined by
 * classification on API 34 and later. Without an event source those three fields stay 0, and the
 * type is inferred from the pointer changes alone. Each step reaches the MotionEvent through
 * getEvent.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {
    public final EventSource eventSource;
    public final int buttonState;
    public final int classification;
    public final int metaState;
    public int actionType;
    public final List pointers;

    public PointerEventState(List pointers, EventSource eventSource) {
        int actionType;
        this.pointers = pointers;
        this.eventSource = eventSource;
        MotionEvent event = getEvent();
        this.classification = event != null ? event.getClassification() : 0;
        MotionEvent event1 = getEvent();
        this.buttonState = event1 != null ? event1.getButtonState() : 0;
        MotionEvent event2 = getEvent();
        this.metaState = event2 != null ? event2.getMetaState() : 0;
        MotionEvent event3 = getEvent();
        if (event3 != null) {
            // Both flags stay false below API 34 because the version test short-circuits, so only
            // the plain action types can result on older devices.
            boolean isGesture = Build.VERSION.SDK_INT >= 34 && event3.getClassification() == 3;
            boolean isHover = Build.VERSION.SDK_INT >= 34 && event3.getClassification() == 5;
            // Masked actions follow MotionEvent: 0 down, 5 pointer down, 1 up, 6 pointer up, 2
            // move, 7 hover move, 9 hover enter, 10 hover exit, 8 scroll; in every branch
            // isGesture is tested before isHover.
            switch (event3.getActionMasked()) {
                // A primary down ignores isHover, so classification 5 still yields 1 here, while a
                // pointer down with classification 5 yields 7.
                case 0:
                    if (isGesture) {
                        actionType = 10;
                    } else {
                        actionType = 1;
                    }
                    break;
                case 5:
                    if (isGesture) {
                        actionType = 10;
                    } else if (isHover) {
                        actionType = 7;
                    } else {
                        actionType = 1;
                    }
                    break;
                case 1:
                    if (isGesture) {
                        actionType = 12;
                    } else {
                        actionType = 2;
                    }
                    break;
                case 6:
                    if (isGesture) {
                        actionType = 12;
                    } else if (isHover) {
                        actionType = 9;
                    } else {
                        actionType = 2;
                    }
                    break;
                // Move and hover move share one mapping, so a plain hover move gives 3, the same
                // as a move.
                case 2:
                case 7:
                    if (isGesture) {
                        actionType = 11;
                    } else if (isHover) {
                        actionType = 8;
                    } else {
                        actionType = 3;
                    }
                    break;
                case 9:
                    actionType = 4;
                    break;
                case 10:
                    actionType = 5;
                    break;
                case 8:
                    actionType = 6;
                    break;
                // Every other masked action, cancel included, gives 0.
                default:
                    actionType = 0;
            }
        } else {
            // Changes are checked in list order, testing up before down on each one: [went down,
            // went up] gives 1 because the first change decides, and a list where neither
            // happened, including an empty list, gives 3.
            List list = this.pointers;
            int size = list.size();
            int i = 0;
            while (true) {
                if (i < size) {
                    Candidate pointerInputChange = (Candidate) list.get(i);
                    if (CandidateFilter.changedToUp(pointerInputChange)) {
                        actionType = 2;
                        break;
                    }
                    if (CandidateFilter.changedToDown(pointerInputChange)) {
                        actionType = 1;
                        break;
                    }
                    i++;
                } else {
                    actionType = 3;
                    break;
                }
            }
        }
        this.actionType = actionType;
    }


    /**
     * Returns null when no event source was given; otherwise it casts the holder's event, which
     * throws if the holder is not an EventRef or the event is not a MotionEvent.
     */
    public final MotionEvent getEvent() {
        EventSource eventSource = this.eventSource;
        if (eventSource != null) {
            return (MotionEvent) ((EventRef) eventSource.holder).event;
        }
        return null;
    }
}
