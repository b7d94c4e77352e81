/*
 * Runnable that re-sends the view's last recorded motion event with a mapped action, using the
 * view's last event time.
 */
package unnamed;

import android.view.MotionEvent;

public final class HoverEventReplay implements Runnable {

    public final LayoutDelegate view;

    public HoverEventReplay(LayoutDelegate view) {
        this.view = view;
    }

    @Override
    public final void run() {
        LayoutDelegate layoutDelegate = this.view;

        // Drops any other queued run of this same runnable before replaying, so one pending replay
        // is consumed here.
        layoutDelegate.removeCallbacks(this);
        MotionEvent motionEvent = layoutDelegate.lastMotionEvent;

        if (motionEvent == null) {
            return;
        }

        // Uses the MotionEvent action codes: 10 is hover exit, 1 is up, 7 is hover move, 8 is
        // scroll, 9 is hover enter and 2 is move.
        int actionMasked = motionEvent.getActionMasked();

        // Hover exit and up events end the replay without re-sending anything.
        if (actionMasked != 10) {
            if (actionMasked == 1) {
                return;
            }

            // Hover move and hover enter are resent as hover move, scroll as hover enter, anything else as move.
            int outAction = switch (actionMasked) {
                case 7 -> 7;
                case 8 -> 9;
                case 9 -> 7;
                default -> 2;
            };
            // The time comes from the view's stored lastEventTime rather than from the event, and
            // the final argument is always false.
            layoutDelegate.resendEvent(motionEvent, outAction, layoutDelegate.lastEventTime, false);
        }
    }
}
