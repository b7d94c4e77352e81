package unnamed;

import kotlin.jvm.functions.Function0;
public final class GameControlAction implements Function0 {
    public final MutableValue state;
    public final SessionController controller;
    public final int actionId;

    public GameControlAction(SessionController controller, MutableValue stateFlow, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
        this.state = stateFlow;
    }


    @Override
    public final Object provide() {
        Object result;
        switch (this.actionId) {
            // Toggles the flag first, then copies the new value into the AR host.
            case 0: {
                SessionController pongManager = this.controller;
                MutableValue stateFlow = this.state;
                stateFlow.setValue(!((Boolean) stateFlow.getValue()).booleanValue());
                pongManager.arHost.enabled = ((Boolean) stateFlow.getValue()).booleanValue();
                result = UnitResult.INSTANCE;
                break;
            }
            case 1: {
                SessionController pongManager2 = this.controller;
                MutableValue stateFlow2 = this.state;
                // Starts or stops acquisition based on the source's current state, then flips the
                // flag whatever the outcome.
                if (pongManager2.metadataSource.isActive()) {
                    pongManager2.stopAcquisition("stopped from the pause menu");
                } else {
                    pongManager2.startAcquisition();
                }
                stateFlow2.setValue(Boolean.valueOf(!((Boolean) stateFlow2.getValue()).booleanValue()));
                result = UnitResult.INSTANCE;
                break;
            }
            case 2: {
                SessionController pongManager3 = this.controller;
                MutableValue stateFlow3 = this.state;
                pongManager3.stopAcquisition("manual stop");
                // The counter is bumped after stopping so observers see a change even when the
                // state was already stopped.
                stateFlow3.setValue(Integer.valueOf(((Number) stateFlow3.getValue()).intValue() + 1));
                result = UnitResult.INSTANCE;
                break;
            }
            // Any unknown action id starts acquisition and bumps the counter.
            default: {
                SessionController pongManager4 = this.controller;
                MutableValue stateFlow4 = this.state;
                pongManager4.startAcquisition();
                stateFlow4.setValue(Integer.valueOf(((Number) stateFlow4.getValue()).intValue() + 1));
                result = UnitResult.INSTANCE;
                break;
            }
        }
        return result;
    }
}
