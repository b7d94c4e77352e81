/*
 * Click handler that runs one of four controller actions chosen by actionId and then updates a
 * Compose state. Id 0 flips a boolean state and copies the result into the AR host's enabled flag.
 * Id 1 starts or stops acquisition and then flips a boolean state. Id 2 stops acquisition and any
 * other id starts it, and each of these then increments an integer state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class GameControlAction implements Function0 {
    public final MutableState state;
    public final SessionController controller;
    public final int actionId;

    public GameControlAction(SessionController controller, MutableState stateFlow, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
        this.state = stateFlow;
    }


    @Override
    public final Object invoke() {
        Object result;
        switch (this.actionId) {
            case 0: {
                SessionController pongManager = this.controller;
                MutableState stateFlow = this.state;
                // The state is flipped first and then read back, so the host flag receives the new
                // value; the state must hold a Boolean or the cast throws.
                stateFlow.setValue(!((Boolean) stateFlow.getValue()).booleanValue());
                pongManager.arHost.enabled = ((Boolean) stateFlow.getValue()).booleanValue();
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                SessionController pongManager2 = this.controller;
                MutableState stateFlow2 = this.state;
                // The branch follows the metadata source's live status, not the stored boolean,
                // and the boolean is flipped in either case.
                if (pongManager2.metadataSource.isActive()) {
                    pongManager2.stopAcquisition("stopped from the pause menu");
                } else {
                    pongManager2.startAcquisition();
                }
                stateFlow2.setValue(Boolean.valueOf(!((Boolean) stateFlow2.getValue()).booleanValue()));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                SessionController pongManager3 = this.controller;
                MutableState stateFlow3 = this.state;
                pongManager3.stopAcquisition("manual stop");
                // Here the state must hold a Number, and each press adds one, for example 3
                // becomes 4.
                stateFlow3.setValue(Integer.valueOf(((Number) stateFlow3.getValue()).intValue() + 1));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SessionController pongManager4 = this.controller;
                MutableState stateFlow4 = this.state;
                pongManager4.startAcquisition();
                stateFlow4.setValue(Integer.valueOf(((Number) stateFlow4.getValue()).intValue() + 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
