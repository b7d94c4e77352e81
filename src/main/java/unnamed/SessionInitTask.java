package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.app.session.AppPrefs;

/**
 * Two tasks share one class; the constructor used sets stage, and each constructor takes its
 * arguments in a different order.
 */
public final class SessionInitTask implements Function0 {
    public final int stage;
    public final SessionController context;
    public final StateFlow loadingFlag;
    public final StateFlow connectionFlag;
    public final StateFlow pendingFlag;
    public final GameEngine prefsSource;
    public final StateFlow readyFlag;
    public final ActiveSet eventSink;
    public final StateFlow retryFlag;
    public final StateFlow resultSlot;

    public SessionInitTask(SessionController context, StateFlow loadingFlag, StateFlow connectionFlag, StateFlow pendingFlag, GameEngine prefsSource, StateFlow readyFlag, ActiveSet eventSink, StateFlow retryFlag, StateFlow resultSlot) {
        this.stage = 0;
        this.context = context;
        this.loadingFlag = loadingFlag;
        this.connectionFlag = connectionFlag;
        this.pendingFlag = pendingFlag;
        this.prefsSource = prefsSource;
        this.readyFlag = readyFlag;
        this.eventSink = eventSink;
        this.retryFlag = retryFlag;
        this.resultSlot = resultSlot;
    }

    public SessionInitTask(StateFlow loadingFlag, SessionController context, StateFlow connectionFlag, GameEngine prefsSource, StateFlow pendingFlag, ActiveSet eventSink, StateFlow readyFlag, StateFlow retryFlag, StateFlow resultSlot) {
        this.stage = 1;
        this.loadingFlag = loadingFlag;
        this.context = context;
        this.connectionFlag = connectionFlag;
        this.prefsSource = prefsSource;
        this.pendingFlag = pendingFlag;
        this.eventSink = eventSink;
        this.readyFlag = readyFlag;
        this.retryFlag = retryFlag;
        this.resultSlot = resultSlot;
    }

    @Override
    public final Object provide() {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SessionController context = this.context;
                // Locals are renamed here: the loading field is cleared and the connection field
                // receives the saved prefs.
                StateFlow pendingFlag = this.loadingFlag;
                StateFlow loadingFlag = this.connectionFlag;
                SetupState setupState = this.pendingFlag;
                GameEngine prefsSource = this.prefsSource;
                StateFlow readyFlag = this.readyFlag;
                ActiveSet eventSink = this.eventSink;
                StateFlow retryFlag = this.retryFlag;
                StateFlow resultSlot = this.resultSlot;
                pendingFlag.setValue(Boolean.FALSE);
                // Prefs are saved before they are published, so the flow below holds the updated
                // values.
                context.savePrefs(AppPrefs.copy(context.prefs, null, false, false, InputMode.TOUCH, false, 0.0d, false, false, false, 4063));
                loadingFlag.setValue(context.prefs);
                PlayMode playMode = (PlayMode) setupState.getValue();
                // With no selected mode, only the flag and prefs are updated and the setup
                // transition is skipped.
                if (playMode != null) {
                    readyFlag.setValue(prefsSource.createState(playMode));
                    StateMachine.transition(eventSink, retryFlag, resultSlot, FlowStep.SETUP);
                }
                return unit;
            default:
                SetupState eventSink2 = this.loadingFlag;
                SessionController sessionManager = this.context;
                StateFlow settingsClientManager = this.connectionFlag;
                GameEngine lifecycleOwnerAccessor = this.prefsSource;
                StateFlow tabPermutation = this.pendingFlag;
                ActiveSet fragment = this.eventSink;
                StateFlow pointerInputManager = this.readyFlag;
                StateFlow fingerprintGridCreator = this.retryFlag;
                StateFlow rtlAdapter = this.resultSlot;
                Unit unit2 = Unit.INSTANCE;
                PlayMode playMode2 = (PlayMode) eventSink2.getValue();
                if (playMode2 != null) {
                    SessionWorkflow sessionWorkflow = new SessionWorkflow(sessionManager, playMode2, settingsClientManager, lifecycleOwnerAccessor, tabPermutation, fragment, pointerInputManager, fingerprintGridCreator);
                    // The workflow runs at once only when the ready flag is true; otherwise it is
                    // parked in the result slot and the safety step is shown first.
                    if (((Boolean) pointerInputManager.getValue()).booleanValue()) {
                        sessionWorkflow.run();
                    } else {
                        fingerprintGridCreator.setValue(null);
                        rtlAdapter.setValue(sessionWorkflow);
                        fragment.add(FlowStep.SAFETY);
                    }
                }
                return unit2;
        }
    }
}
