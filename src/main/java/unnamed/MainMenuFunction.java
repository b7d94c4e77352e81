package unnamed;

import kotlin.jvm.functions.Function0;
/**
 * Callback bound to the main-menu navigation; provide runs it with the captured routes, LAN
 * manager, session, match controller and state.
 */
public final class MainMenuFunction extends FunctionRef implements Function0 {
    public final int kind;
    public final StateList routes;
    public final LanManager lanManager;
    public final AppSession session;
    public final MatchController matchController;
    public final StateHolder state;

    /**
     * The kind value is stored but never read by provide.
     */
    public MainMenuFunction(StateList routes, LanManager lanManager, AppSession session, MatchController matchController, StateHolder state, int kind) {
        super("mainMenu", 0, 0, AppRoot.class, "AppRoot$mainMenu(Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/torledex/app/net/LanManager;Lcom/torledex/app/session/AppSession;Lcom/torledex/app/game/MatchController;Landroidx/compose/runtime/MutableState;)V");
        this.kind = kind;
        this.routes = routes;
        this.lanManager = lanManager;
        this.session = session;
        this.matchController = matchController;
        this.state = state;
    }

    @Override
    public final Object provide() {
        NodeUtils.mainMenu(this.routes, this.lanManager, this.session, this.matchController, this.state);
        return UnitValue.INSTANCE;
    }
}
