/*
 * Turns an integer action code into one session effect when the Kotlin function is invoked. Codes
 * 0 and 1 set atomic request flags on the controller's AR host, codes 2 through 9 post fixed
 * calibration, recenter or game events, and every other code posts a manual marker. Each instance
 * carries its own code and controller, so one runner is built per action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.torledex.model.game.ClearField;
import com.torledex.model.input.CancelCalibration;
import com.torledex.model.input.ConfirmCenter;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.Marker;
import com.torledex.model.input.Recenter;
import com.torledex.model.input.SetBack;
import com.torledex.model.input.SetForward;

public final class ActionRunner implements Function0 {
    public final int action;
    public final SessionController controller;

    public ActionRunner(SessionController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    /**
     * Actions 0 and 1 only raise request flags on the AR host; all others post an event.
     * Actions 7 and 9 post the same Recenter event.
     */
    @Override
    public final Object invoke() {
        int i = action;
        Unit unit = Unit.INSTANCE;
        SessionController controller = this.controller;
        switch (i) {
            case 0:
                controller.arHost.originRequested.set(true);
                return unit;
            case 1:
                controller.arHost.anchorClearRequested.set(true);
                return unit;
            case 2:
                // The shared static counter is pre-incremented, so calibration and manual markers
                // draw from one sequence. With a count of 4, this marker gets 5 and the next
                // manual marker gets 6.
                controller.post(new Marker("calibration", ++MarkerCounter.count));
                return unit;
            case 3:
                controller.post(CancelCalibration.INSTANCE);
                return unit;
            case 4:
                controller.post(SetForward.INSTANCE);
                return unit;
            case 5:
                controller.post(SetBack.INSTANCE);
                return unit;
            case 6:
                controller.post(ConfirmCenter.INSTANCE);
                return unit;
            case 7:
                controller.post(Recenter.INSTANCE);
                return unit;
            case 8:
                // The clear-field command is wrapped as a game command input rather than posted
                // directly.
                controller.post(
                        new GameCommandInput(
                                ClearField
                                        .INSTANCE));
                return unit;
            case 9:
                controller.post(Recenter.INSTANCE);
                return unit;
            // Any code outside 0 to 9, including negative values, lands here.
            default:
                controller.post(new Marker("manual", ++MarkerCounter.count));
                return unit;
        }
    }
}
