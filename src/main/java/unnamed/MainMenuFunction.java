package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
/**
 * Callback bound to the main-menu navigation; invoke runs it with the captured routes, LAN
 * manager, session, match controller and state.
 */
public final class MainMenuFunction extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final SnapshotStateList routes;
    public final LanManager lanManager;
    public final SessionController session;
    public final GameEngine matchController;
    public final MutableState state;

    /**
     * The kind value is stored but never read by invoke.
     */
    public MainMenuFunction(SnapshotStateList routes, LanManager lanManager, SessionController session, GameEngine matchController, MutableState state, int kind) {
        super(0, AppRoot.class, "mainMenu", "AppRoot$mainMenu(Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/torledex/app/net/LanManager;Lcom/torledex/app/session/AppSession;Lcom/torledex/app/game/MatchController;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        this.routes = routes;
        this.lanManager = lanManager;
        this.session = session;
        this.matchController = matchController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        NodeUtils.mainMenu(this.routes, this.lanManager, this.session, this.matchController, this.state);
        return Unit.INSTANCE;
    }
}
