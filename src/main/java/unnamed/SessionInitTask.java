/*
 * A zero-argument action that runs one of two flows. The constructor used fixes stage, 0 or 1.
 * Both constructors fill the same fields from differently ordered parameters. Stage 0 switches
 * input to touch: it sets the loadingFlag state to false, saves prefs, sets the controller mode,
 * and writes prefs into connectionFlag. If pendingFlag holds a play mode, it also writes the
 * created state into readyFlag and navigates to SETUP. Stage 1 builds a SessionWorkflow for the
 * play mode held in loadingFlag. It runs the workflow at once when readyFlag is true, otherwise it
 * parks it in resultSlot and pushes SAFETY.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.torledex.app.game.PlayMode;
import com.torledex.app.session.AppPrefs;

public final class SessionInitTask implements Function0 {
    public final int stage;
    public final SessionController context;
    public final MutableState loadingFlag;
    public final MutableState connectionFlag;
    public final MutableState pendingFlag;
    public final GameEngine prefsSource;
    public final MutableState readyFlag;
    public final SnapshotStateList eventSink;
    public final MutableState retryFlag;
    public final MutableState resultSlot;

    public SessionInitTask(SessionController context, MutableState loadingFlag, MutableState connectionFlag, MutableState pendingFlag, GameEngine prefsSource, MutableState readyFlag, SnapshotStateList eventSink, MutableState retryFlag, MutableState resultSlot) {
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

    public SessionInitTask(MutableState loadingFlag, SessionController context, MutableState connectionFlag, GameEngine prefsSource, MutableState pendingFlag, SnapshotStateList eventSink, MutableState readyFlag, MutableState retryFlag, MutableState resultSlot) {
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
    public final Object invoke() {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SessionController context = this.context;
                MutableState pendingFlag = this.loadingFlag;
                MutableState loadingFlag = this.connectionFlag;
                MutableState setupState = this.pendingFlag;
                GameEngine prefsSource = this.prefsSource;
                MutableState readyFlag = this.readyFlag;
                SnapshotStateList eventSink = this.eventSink;
                MutableState retryFlag = this.retryFlag;
                MutableState resultSlot = this.resultSlot;
                pendingFlag.setValue(Boolean.FALSE);
                // context.prefs is read after savePrefs, so connectionFlag receives whatever prefs
                // the controller holds once the save returns.
                context.savePrefs(AppPrefs.copy(context.prefs, null, false, false, InputMode.TOUCH, false, 0.0d, false, false, false, 4063));
                context.setControllerMode(TrackingSource.TOUCH);
                loadingFlag.setValue(context.prefs);
                PlayMode playMode = (PlayMode) setupState.getValue();
                // With no pending play mode, the task ends after the input change and does not
                // navigate.
                if (playMode != null) {
                    readyFlag.setValue(prefsSource.createState(playMode));
                    StateMachine.navigate(eventSink, retryFlag, resultSlot, FlowStep.SETUP);
                }
                return unit;
            default:
                MutableState eventSink2 = this.loadingFlag;
                SessionController sessionManager = this.context;
                MutableState settingsClientManager = this.connectionFlag;
                GameEngine lifecycleOwnerAccessor = this.prefsSource;
                MutableState tabPermutation = this.pendingFlag;
                SnapshotStateList fragment = this.eventSink;
                MutableState pointerInputManager = this.readyFlag;
                MutableState fingerprintGridCreator = this.retryFlag;
                MutableState rtlAdapter = this.resultSlot;
                Unit unit2 = Unit.INSTANCE;
                PlayMode playMode2 = (PlayMode) eventSink2.getValue();
                // With no play mode in loadingFlag, nothing is built or changed.
                if (playMode2 != null) {
                    // The workflow is built before the branch, so running it now and parking it
                    // for later use the same instance. It receives every state except loadingFlag
                    // and resultSlot.
                    SessionWorkflow sessionWorkflow = new SessionWorkflow(sessionManager, playMode2, settingsClientManager, lifecycleOwnerAccessor, tabPermutation, fragment, pointerInputManager, fingerprintGridCreator);
                    // readyFlag must hold a non-null Boolean; unboxing a null throws.
                    if (((Boolean) pointerInputManager.getValue()).booleanValue()) {
                        sessionWorkflow.run();
                    } else {
                        // retryFlag is cleared before the workflow is stored and SAFETY is
                        // appended to eventSink.
                        fingerprintGridCreator.setValue(null);
                        rtlAdapter.setValue(sessionWorkflow);
                        fragment.add(FlowStep.SAFETY);
                    }
                }
                return unit2;
        }
    }
}
