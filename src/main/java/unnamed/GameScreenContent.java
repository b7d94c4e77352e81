package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import android.app.Activity;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PlayerProfile;

import java.util.Iterator;
import java.util.List;

// Kind 0 renders the screen for the current flow step; any other kind wraps a kind-0 copy in the app theme.
public final class GameScreenContent implements ha0 {
    public final int kind;
    public final boolean overlayEnabled;
    public final GameSession session;
    public final FlowStep flowStep;
    public final PlayerProfile profile;
    public final boolean compact;
    public final ty0 setupState;
    public final SessionRepository repository;
    public final SetupFactory setupFactory;
    public final Activity activity;
    public final ty0 overlayState;
    public final n51 refreshCounter;
    public final ty0 modeState;
    public final Navigator navController;
    public final ty0 dismissState;
    public final ty0 flowState;
    public final ty0 roleState;
    public final ty0 stateHolder;
    public final ty0 selectedSetupState;
    public final ty0 pendingState;
    public final ty0 droppedFrameState;
    public final ty0 joinAddressState;
    public final n51 connectionCounter;
    public final ty0 saveState;
    public final MapRepository gameRepository;
    public final ty0 serverListState;
    public final ty0 addressInputState;
    public final ty0 portInputState;
    public final PlayerProfileStore profileStore;
    public final ty0 editedProfileState;
    public final n51 profileCounter;

    public GameScreenContent(
        final boolean overlayEnabled,
        final GameSession session,
        final FlowStep flowStep,
        final PlayerProfile profile,
        final boolean compact,
        final ty0 setupState,
        final SessionRepository repository,
        final SetupFactory setupFactory,
        final Activity activity,
        final ty0 overlayState,
        final n51 refreshCounter,
        final ty0 modeState,
        final Navigator navController,
        final ty0 dismissState,
        final ty0 flowState,
        final ty0 roleState,
        final ty0 stateHolder,
        final ty0 selectedSetupState,
        final ty0 pendingState,
        final ty0 droppedFrameState,
        final ty0 joinAddressState,
        final n51 connectionCounter,
        final ty0 saveState,
        final MapRepository gameRepository,
        final ty0 serverListState,
        final ty0 addressInputState,
        final ty0 portInputState,
        final PlayerProfileStore profileStore,
        final ty0 editedProfileState,
        final n51 profileCounter,
        final int kind
    ) {
        this.kind = kind;
        this.overlayEnabled = overlayEnabled;
        this.session = session;
        this.flowStep = flowStep;
        this.profile = profile;
        this.compact = compact;
        this.setupState = setupState;
        this.repository = repository;
        this.setupFactory = setupFactory;
        this.activity = activity;
        this.overlayState = overlayState;
        this.refreshCounter = refreshCounter;
        this.modeState = modeState;
        this.navController = navController;
        this.dismissState = dismissState;
        this.flowState = flowState;
        this.roleState = roleState;
        this.stateHolder = stateHolder;
        this.selectedSetupState = selectedSetupState;
        this.pendingState = pendingState;
        this.droppedFrameState = droppedFrameState;
        this.joinAddressState = joinAddressState;
        this.connectionCounter = connectionCounter;
        this.saveState = saveState;
        this.gameRepository = gameRepository;
        this.serverListState = serverListState;
        this.addressInputState = addressInputState;
        this.portInputState = portInputState;
        this.profileStore = profileStore;
        this.editedProfileState = editedProfileState;
        this.profileCounter = profileCounter;
    }

    private final Object renderContent(final Object p1, final Object p2) {
        final jc0 composer = (jc0) p1;
        final int changed = (Integer) p2;
        // Bit 0 of changed forces recomposition; when it is clear and the low two bits equal 2,
        // nothing this lambda reads has changed and the whole body is skipped.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            hw0 modifierCompanion = hw0.a;
            ChainableRule background = wl1.y(cn1.c, e12.a, lv0.v);
            nf alignment = ContextElementKey.b;
            sv0 measurePolicy = ng.c(alignment, false);
            int keyHash = Long.hashCode(composer.T);
            y61 localMap = composer.m();
            ChainableRule materialized = CoroutineUtils.t(composer, background);
            qm0 nodeFactory = nn0.W;
            // Opens the root layout node; composer.s() after the flow switch closes it, so every
            // branch must leave the group stack balanced before reaching that call.
            composer.d0();
            // A new node is created only while the composer is inserting; on later passes the
            // existing node is reused and only the setters below are applied.
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            u8 setMeasurePolicy = ContextElementKey.x;
            w12.c(setMeasurePolicy, composer, measurePolicy);
            u8 setLocalMap = ContextElementKey.w;
            w12.c(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            u8 setKeyHash = ContextElementKey.y;
            w12.c(setKeyHash, composer, boxedKeyHash);
            w12.b(composer);
            u8 setModifier = ContextElementKey.v;
            w12.c(setModifier, composer, materialized);
            // Both conditions must hold for the overlay; the two branches open groups with
            // different keys so the composer can tell which one ran last time.
            if (this.overlayEnabled && (Boolean) this.overlayState.getValue()) {
                composer.a0(1140072228);
                boolean sessionChanged = composer.i(this.session);
                Object overlayAction = composer.P();
                // Each cached callback is rebuilt only when one of the values checked before it
                // changes or nothing is cached yet. Otherwise the same instance is passed down on
                // every recomposition. Values not in the check, such as state holders, are
                // captured once at creation.
                if (sessionChanged || overlayAction == EmptySentinel.a) {
                    overlayAction = new xb(this.session, 0);
                    composer.k0(overlayAction);
                }
                wl1.b((da0) overlayAction, cn1.b(modifierCompanion), null, composer, 48);
            } else {
                composer.a0(982578543);
            }
            // Closes whichever overlay group was opened above, so this call is needed on both
            // paths.
            composer.t();
            StateMachine.S(this.refreshCounter);
            // Each case opens its own uniquely keyed group and closes it before break. Adding a
            // step means adding a case with a fresh key and a matching composer.t().
            switch (this.flowStep.ordinal()) {
                case 0: {
                    composer.a0(1140079121);
                    // The same value is used for the resume flag on the pause step (case 9).
                    HomeOptions options = new HomeOptions(this.compact, StateMachine.I(this.session));
                    boolean modeChanged = composer.g(this.setupState);
                    Object modeAction = composer.P();
                    if (modeChanged || modeAction == EmptySentinel.a) {
                        modeAction = new ya(this.modeState, this.navController, this.setupState, this.dismissState, 0);
                        composer.k0(modeAction);
                    }
                    boolean flowChanged = composer.g(this.setupState);
                    Object flowAction = composer.P();
                    if (flowChanged || flowAction == EmptySentinel.a) {
                        flowAction = new ya(this.flowState, this.navController, this.setupState, this.dismissState, 1);
                        composer.k0(flowAction);
                    }
                    boolean openChanged = composer.g(this.setupState);
                    Object openAction = composer.P();
                    if (openChanged || openAction == EmptySentinel.a) {
                        openAction = new ib(this.navController, this.setupState, this.dismissState, 0);
                        composer.k0(openAction);
                    }
                    boolean historyChanged = composer.g(this.setupState);
                    Object historyAction = composer.P();
                    if (historyChanged || historyAction == EmptySentinel.a) {
                        historyAction = new ib(this.navController, this.setupState, this.dismissState, 6);
                        composer.k0(historyAction);
                    }
                    boolean settingsChanged = composer.g(this.setupState);
                    Object settingsAction = composer.P();
                    if (settingsChanged || settingsAction == EmptySentinel.a) {
                        settingsAction = new ib(this.navController, this.setupState, this.dismissState, 7);
                        composer.k0(settingsAction);
                    }
                    CollectionUtil2.b(this.profile, options, (Function0) modeAction, (Function0) flowAction, (Function0) openAction, (Function0) historyAction, (Function0) settingsAction, composer, 0);
                    composer.t();
                    break;
                }
                case 1: {
                    composer.a0(983241292);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        // Cached with no inputs, so the back handler is created once and kept for
                        // as long as this step stays in the composition.
                        backAction = new va(this.navController, 13);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    // May be null when no mode has been picked yet; the mode screen receives it as
                    // is.
                    final PlayMode playMode = (PlayMode) this.modeState.getValue();
                    Object selectMode = composer.P();
                    if (selectMode == EmptySentinel.a) {
                        selectMode = new x7(this.modeState, 4);
                        composer.k0(selectMode);
                    }
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 11);
                        composer.k0(closeAction);
                    }
                    // All three values are captured by the exit callback, so any of them changing
                    // replaces it. The same check guards every exit callback below, and each step
                    // passes a different trailing index to ac.
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 0);
                        composer.k0(exitAction);
                    }
                    final boolean confirmChanged = composer.g(this.setupState) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object confirmAction = composer.P();
                    if (confirmChanged || confirmAction == EmptySentinel.a) {
                        confirmAction = new ua(this.modeState, this.session, this.stateHolder, this.setupFactory, this.selectedSetupState, this.navController, this.setupState, this.dismissState, this.pendingState);
                        composer.k0(confirmAction);
                    }
                    PointerEventHelpers.ModeSelectScreen(playMode, (da0) selectMode, (Function0) closeAction, (Function0) exitAction, (Function0) confirmAction, composer, 432);
                    // The host/join dialog is shown on top of the mode screen only while this
                    // state says so. The else branch still opens and closes an empty group to keep
                    // the structure stable.
                    if (StateMachine.N(this.stateHolder)) {
                        composer.a0(1140109523);
                        final boolean hostChanged = composer.i(this.setupFactory) | composer.g(this.setupState);
                        Object hostAction = composer.P();
                        if (hostChanged || hostAction == EmptySentinel.a) {
                            hostAction = new kb(this.stateHolder, this.modeState, this.setupFactory, this.selectedSetupState, this.flowState, this.navController, this.setupState, this.dismissState);
                            composer.k0(hostAction);
                        }
                        final boolean joinChanged = composer.i(this.session) | composer.i(this.setupFactory) | composer.g(this.setupState);
                        Object joinAction = composer.P();
                        if (joinChanged || joinAction == EmptySentinel.a) {
                            joinAction = new ua(this.session, this.stateHolder, this.droppedFrameState, this.modeState, this.setupFactory, this.selectedSetupState, this.navController, this.setupState, this.dismissState);
                            composer.k0(joinAction);
                        }
                        Object dismissAction = composer.P();
                        if (dismissAction == EmptySentinel.a) {
                            dismissAction = new v7(this.stateHolder, 1);
                            composer.k0(dismissAction);
                        }
                        PointerEventHelpers.HostChoiceDialog((Function0) hostAction, (Function0) joinAction, (Function0) dismissAction, composer, 384);
                        composer.t();
                    } else {
                        composer.a0(984118127);
                        composer.t();
                    }
                    composer.t();
                    break;
                }
                case 2: {
                    // Stays null if no summary applies: a join setup without an address, or no
                    // saves of either kind.
                    String summary = null;
                    composer.a0(984229510);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 0);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    GameSetup setup = (GameSetup) this.selectedSetupState.getValue();
                    // Fallback order: the selected setup, then the factory default for the chosen
                    // mode, then a new SOLO setup. After this block setup is never null.
                    if (setup == null) {
                        final PlayMode playMode = (PlayMode) this.modeState.getValue();
                        if (playMode != null) {
                            setup = this.setupFactory.defaultSetup(playMode);
                        } else {
                            setup = null;
                        }
                        if (setup == null) {
                            setup = new GameSetup(PlayMode.SOLO);
                        }
                    }
                    // Saves are reloaded only when the setup's mode changes; switching between
                    // setups of the same mode keeps the cached SaveBookData.
                    final boolean modeChanged = composer.e(setup.mode.ordinal());
                    Object saves = composer.P();
                    if (modeChanged || saves == EmptySentinel.a) {
                        saves = this.setupFactory.loadSaves(setup.mode);
                        composer.k0(saves);
                    }
                    final SaveBookData saveBook = (SaveBookData) saves;
                    // Summary line under the setup screen: the host to rejoin, or the save counts.
                    switch (setup.mode) {
                        case JOIN: {
                            final String address = setup.joinAddress;
                            if (address != null) {
                                summary = "Rejoin the host at ".concat(address);
                            }
                            break;
                        }
                        default: {
                            final List manualSaves = saveBook.manualSaves;
                            int manualCount;
                            if (manualSaves != null && manualSaves.isEmpty()) {
                                manualCount = 0;
                            } else {
                                final Iterator iterator = manualSaves.iterator();
                                manualCount = 0;
                                while (iterator.hasNext()) {
                                    // Counts only non-null entries. The pre-increment compared
                                    // with zero throws once the count would wrap past
                                    // Integer.MAX_VALUE instead of returning a negative number.
                                    if ((SaveEntry) iterator.next() != null && ++manualCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // With no autosaves and no non-null manual saves, the summary stays
                            // null rather than reading "0 autosaves · 0 manual saves".
                            if (saveBook.autosaves.isEmpty() && manualCount == 0) {
                                break;
                            }
                            // Both values come from the same list. One is printed and the other
                            // picks the plural suffix, so they always agree.
                            final int autosaveCount = saveBook.autosaves.size();
                            final int autosaveSize = saveBook.autosaves.size();
                            String latest = "";
                            // Example: 1 autosave and 3 manual saves give "1 autosave · 3 manual
                            // saves", plus " · latest: <label>" when the first autosave is
                            // non-null.
                            final String autosavePlural = autosaveSize == 1 ? "" : "s";
                            final String manualPlural = manualCount == 1 ? "" : "s";
                            // The first entry of the autosave list is the one shown as latest, so
                            // that list's order decides what appears here.
                            final SaveEntry saveEntry = (SaveEntry) ul.l0(saveBook.autosaves);
                            if (saveEntry != null) {
                                latest = yo1.g(" \u00b7 latest: ", saveEntry.label);
                            }
                            summary = autosaveCount + " autosave" + autosavePlural + " \u00b7 " + manualCount + " manual save" + manualPlural + latest;
                            break;
                        }
                    }
                    // DEFENSE setups get their own screen. The other modes share the lobby screen,
                    // which differs in the callback index and in how a map is picked.
                    if (setup.mode == PlayMode.DEFENSE) {
                        composer.a0(1140157374);
                        final boolean connected = this.session.state.connected;
                        Object editSetup = composer.P();
                        if (editSetup == EmptySentinel.a) {
                            editSetup = new x7(this.selectedSetupState, 1);
                            composer.k0(editSetup);
                        }
                        final boolean startChanged = composer.i(this.setupFactory) | composer.i(this.session) | composer.i(this.repository) | composer.i(this.profile) | composer.i(this.activity) | composer.g(this.setupState) | composer.i(setup);
                        Object startAction = composer.P();
                        if (startChanged || startAction == EmptySentinel.a) {
                            startAction = new wa(setup, this.setupFactory, this.selectedSetupState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState, this.saveState, 0);
                            composer.k0(startAction);
                        }
                        Object closeAction = composer.P();
                        if (closeAction == EmptySentinel.a) {
                            closeAction = new bc(this.navController, 0);
                            composer.k0(closeAction);
                        }
                        final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                        Object exitAction = composer.P();
                        if (exitChanged || exitAction == EmptySentinel.a) {
                            exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 1);
                            composer.k0(exitAction);
                        }
                        final boolean mapChanged = composer.i(setup) | composer.g(this.setupState);
                        Object mapAction = composer.P();
                        if (mapChanged || mapAction == EmptySentinel.a) {
                            mapAction = new q6(setup, this.selectedSetupState, this.navController, this.setupState, this.dismissState, 1);
                            composer.k0(mapAction);
                        }
                        wl1.g(setup, summary, connected, this.compact, (da0) editSetup, (Function0) startAction, (Function0) closeAction, (Function0) exitAction, (Function0) mapAction, composer, 1597448);
                        composer.t();
                    } else {
                        composer.a0(1140170293);
                        final boolean connected = this.session.state.connected;
                        Object editSetup = composer.P();
                        if (editSetup == EmptySentinel.a) {
                            editSetup = new x7(this.selectedSetupState, 2);
                            composer.k0(editSetup);
                        }
                        final boolean startChanged = composer.i(this.setupFactory) | composer.i(this.session) | composer.i(this.repository) | composer.i(this.profile) | composer.i(this.activity) | composer.g(this.setupState) | composer.i(setup);
                        Object startAction = composer.P();
                        if (startChanged || startAction == EmptySentinel.a) {
                            startAction = new wa(setup, this.setupFactory, this.selectedSetupState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState, this.saveState, 1);
                            composer.k0(startAction);
                        }
                        Object closeAction = composer.P();
                        if (closeAction == EmptySentinel.a) {
                            closeAction = new bc(this.navController, 1);
                            composer.k0(closeAction);
                        }
                        final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                        Object exitAction = composer.P();
                        if (exitChanged || exitAction == EmptySentinel.a) {
                            exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 2);
                            composer.k0(exitAction);
                        }
                        final boolean mapChanged = composer.i(setup) | composer.g(this.setupState);
                        Object mapAction = composer.P();
                        if (mapChanged || mapAction == EmptySentinel.a) {
                            mapAction = new xa(setup, this.selectedSetupState, this.joinAddressState, this.navController, this.setupState, this.dismissState);
                            composer.k0(mapAction);
                        }
                        PointerEventHelpers.LobbySetupScreen(setup, summary, connected, this.compact, (da0) editSetup, (Function0) startAction, (Function0) closeAction, (Function0) exitAction, (Function0) mapAction, composer, 1597448);
                        composer.t();
                    }
                    // The pending-join notice is shown only when an address is set and the setup
                    // is a join. Each of the three outcomes opens its own keyed group.
                    final String joinAddress = (String) this.joinAddressState.getValue();
                    if (joinAddress == null) {
                        composer.a0(986038514);
                    } else {
                        composer.a0(986038515);
                        if (setup.mode == PlayMode.JOIN) {
                            composer.a0(1198392608);
                            StateMachine.i0(joinAddress, composer, 0);
                        } else {
                            composer.a0(-1504520399);
                        }
                        composer.t();
                    }
                    // The first call closes the join-address group opened above and the second
                    // closes this step's group; removing either unbalances the composer.
                    composer.t();
                    composer.t();
                    break;
                }
                case 3: {
                    composer.a0(986178511);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 1);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    final GameSetup selected = (GameSetup) this.selectedSetupState.getValue();
                    PlayMode playMode;
                    // Same fallback as the setup step, except no setup is built: selected mode,
                    // then chosen mode, then SOLO.
                    if (selected == null || (playMode = selected.mode) == null) {
                        playMode = (PlayMode) this.modeState.getValue();
                        if (playMode == null) {
                            playMode = PlayMode.SOLO;
                        }
                    }
                    // The flow step ordinal is part of the key, so the save list is also reloaded
                    // when this step is re-entered from another step.
                    final boolean savesChanged = composer.e(playMode.ordinal()) | composer.e(this.flowStep.ordinal());
                    Object saves = composer.P();
                    if (savesChanged || saves == EmptySentinel.a) {
                        saves = this.setupFactory.loadSaves(playMode);
                        composer.k0(saves);
                    }
                    final SaveBookData saveBook = (SaveBookData) saves;
                    final SaveSelection selection = StateMachine.L(this.saveState);
                    final GameSnapshot snapshot = this.session.state.snapshot;
                    final Timeline timeline = this.session.timeline;
                    Object selectSave = composer.P();
                    if (selectSave == EmptySentinel.a) {
                        selectSave = new x7(this.saveState, 3);
                        composer.k0(selectSave);
                    }
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 2);
                        composer.k0(closeAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 3);
                        composer.k0(exitAction);
                    }
                    // Recreated whenever the loaded SaveBookData instance changes, so loading
                    // always uses the list currently on screen.
                    final boolean loadChanged = composer.i(saveBook) | composer.i(this.setupFactory) | composer.e(playMode.ordinal()) | composer.i(this.repository) | composer.i(this.profile) | composer.g(this.setupState);
                    Object loadAction = composer.P();
                    if (loadChanged || loadAction == EmptySentinel.a) {
                        loadAction = new za(saveBook, this.setupFactory, playMode, this.repository, this.profile, this.saveState, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.k0(loadAction);
                    }
                    SaveScreensKt.SaveBrowserScreen(playMode, saveBook, selection, snapshot, timeline, (da0) selectSave, (Function0) closeAction, (Function0) exitAction, (Function0) loadAction, composer, 1769472);
                    composer.t();
                    break;
                }
                case 4: {
                    composer.a0(987132381);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 2);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    GameSetup setup = (GameSetup) this.selectedSetupState.getValue();
                    // Unlike the setup step, no factory default is tried here; a missing selection
                    // goes straight to a SOLO setup.
                    if (setup == null) {
                        setup = new GameSetup(PlayMode.SOLO);
                    }
                    final boolean modeChanged = composer.e(setup.mode.ordinal());
                    Object maps = composer.P();
                    if (modeChanged || maps == EmptySentinel.a) {
                        // DEFENSE maps come from a separate source; every other mode reads the
                        // repository. The list is cached per mode.
                        maps = setup.mode == PlayMode.DEFENSE ? StateMachine.r0() : this.gameRepository.loadMaps();
                        composer.k0(maps);
                    }
                    final List designs = (List) maps;
                    // Keep the chosen map only if it is still offered, otherwise fall back to the first one.
                    String mapId = setup.mapId;
                    if (mapId != null) {
                        boolean offered = false;
                        if (designs == null || !designs.isEmpty()) {
                            final Iterator iterator = designs.iterator();
                            while (iterator.hasNext()) {
                                if (Intrinsics.areEqual(((MapDesign) iterator.next()).id, mapId)) {
                                    offered = true;
                                    break;
                                }
                            }
                        }
                        if (!offered) {
                            mapId = null;
                        }
                    }
                    // An empty list leaves mapId null, and the start callback then receives null.
                    if (mapId == null) {
                        final MapDesign design = (MapDesign) ul.l0(designs);
                        if (design != null) {
                            mapId = design.id;
                        } else {
                            mapId = null;
                        }
                    }
                    final PlayMode playMode = setup.mode;
                    // Only a SOLO setup whose options select TOWER_DEFENSE sets this flag; a
                    // DEFENSE play mode does not.
                    final boolean towerDefense = playMode == PlayMode.SOLO && setup.options.gameMode == GameMode.TOWER_DEFENSE;
                    final boolean setupChanged = composer.i(setup);
                    Object selectMap = composer.P();
                    if (setupChanged || selectMap == EmptySentinel.a) {
                        selectMap = new c(setup, this.selectedSetupState, 4);
                        composer.k0(selectMap);
                    }
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 3);
                        composer.k0(closeAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 4);
                        composer.k0(exitAction);
                    }
                    // mapId is part of the key, so the start callback always carries the map id as
                    // corrected above, not the raw setup value.
                    final boolean startChanged = composer.i(this.setupFactory) | composer.i(this.repository) | composer.i(this.profile) | composer.g(this.setupState) | composer.i(setup) | composer.g(mapId);
                    Object startAction = composer.P();
                    if (startChanged || startAction == EmptySentinel.a) {
                        startAction = new ab(setup, mapId, this.setupFactory, this.repository, this.profile, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.k0(startAction);
                    }
                    PointerEventHelpers.MapSelectScreen(playMode, designs, mapId, towerDefense, (da0) selectMap, (Function0) closeAction, (Function0) exitAction, (Function0) startAction, composer, 196608);
                    composer.t();
                    break;
                }
                case 5: {
                    composer.a0(987954625);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 3);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    final boolean discoveryChanged = composer.i(this.repository) | composer.i(this.activity);
                    Object discovery = composer.P();
                    if (discoveryChanged || discovery == EmptySentinel.a) {
                        discovery = new k8(this.repository, this.activity, this.serverListState, 2);
                        composer.k0(discovery);
                    }
                    // Runs the discovery action with a constant key, so it starts once when this
                    // step appears and is not restarted on recomposition.
                    wl1.k(k12.a, (da0) discovery, composer);
                    final GameSetup selected = (GameSetup) this.selectedSetupState.getValue();
                    // The factory's JOIN default is computed on every pass while nothing is
                    // selected; it is not cached.
                    final GameSetup setup = selected == null ? this.setupFactory.defaultSetup(PlayMode.JOIN) : selected;
                    final List servers = StateMachine.O(this.serverListState);
                    final String address = StateMachine.Q(this.addressInputState);
                    Object editAddress = composer.P();
                    if (editAddress == EmptySentinel.a) {
                        // Both the address and the port editors receive both input states, in
                        // swapped order.
                        editAddress = new bb(this.addressInputState, this.portInputState, 0);
                        composer.k0(editAddress);
                    }
                    final q90 port = StateMachine.P(this.portInputState);
                    Object editPort = composer.P();
                    if (editPort == EmptySentinel.a) {
                        editPort = new bb(this.portInputState, this.addressInputState, 1);
                        composer.k0(editPort);
                    }
                    final String joinAddress = (String) this.joinAddressState.getValue();
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 4);
                        composer.k0(closeAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 5);
                        composer.k0(exitAction);
                    }
                    final boolean joinChanged = composer.i(this.session) | composer.i(this.repository) | composer.i(this.profile) | composer.i(this.activity) | composer.i(this.setupFactory) | composer.g(this.setupState) | composer.i(setup);
                    Object joinAction = composer.P();
                    if (joinChanged || joinAction == EmptySentinel.a) {
                        joinAction = new cb(setup, this.portInputState, this.addressInputState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.setupFactory, this.selectedSetupState, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.k0(joinAction);
                    }
                    PointerEventHelpers.JoinScreen(servers, address, (da0) editAddress, port, (da0) editPort, joinAddress, (Function0) closeAction, (Function0) exitAction, (Function0) joinAction, composer, 12782640);
                    composer.t();
                    break;
                }
                case 6: {
                    composer.a0(988888283);
                    // Bumping the connection counter drops the cached endpoint and picks a new one
                    // on the next pass.
                    final boolean counterChanged = composer.e(StateMachine.R(this.connectionCounter));
                    Object endpoint = composer.P();
                    if (counterChanged || endpoint == EmptySentinel.a) {
                        // Only the JOIN role uses the repository's active endpoint, falling back
                        // to a local endpoint over the session when none exists. All other roles
                        // always get a local endpoint.
                        if ((PlayMode) this.roleState.getValue() == PlayMode.JOIN) {
                            endpoint = this.repository.activeEndpoint();
                            if (endpoint == null) {
                                endpoint = new LocalEndpoint(this.session);
                            }
                        } else {
                            endpoint = new LocalEndpoint(this.session);
                        }
                        composer.k0(endpoint);
                    }
                    // The cast assumes both repository endpoints and LocalEndpoint are LanEndpoint
                    // instances; any other type throws ClassCastException here.
                    final LanEndpoint lanEndpoint = (LanEndpoint) endpoint;
                    final boolean connectChanged = composer.i(this.session) | composer.i(lanEndpoint);
                    Object connectAction = composer.P();
                    if (connectChanged || connectAction == EmptySentinel.a) {
                        connectAction = new db(this.session, lanEndpoint, this.roleState, 0);
                        composer.k0(connectAction);
                    }
                    // Unlike the other steps, this back handler is the connect callback, which is
                    // recreated when the session or endpoint changes.
                    ku.b(false, (Function0) connectAction, composer, 0);
                    final PlayMode role = (PlayMode) this.roleState.getValue();
                    // Interaction is turned off in compact layout.
                    final boolean interactive = !this.compact;
                    final boolean repositoryChanged = composer.i(this.repository);
                    Object cancelAction = composer.P();
                    if (repositoryChanged || cancelAction == EmptySentinel.a) {
                        cancelAction = new j6(4, this.repository);
                        composer.k0(cancelAction);
                    }
                    final boolean sessionChanged = composer.i(this.session);
                    Object frameAction = composer.P();
                    if (sessionChanged || frameAction == EmptySentinel.a) {
                        frameAction = new eb(this.session, this.droppedFrameState, 0);
                        composer.k0(frameAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 6);
                        composer.k0(exitAction);
                    }
                    final boolean flowChanged = composer.g(this.setupState);
                    Object flowAction = composer.P();
                    if (flowChanged || flowAction == EmptySentinel.a) {
                        flowAction = new ya(this.flowState, this.navController, this.setupState, this.dismissState, 2);
                        composer.k0(flowAction);
                    }
                    GameScreenKt.WaitingScreen(this.session, this.setupFactory, lanEndpoint, role, interactive, (Function0) cancelAction, (da0) frameAction, (Function0) exitAction, (Function0) flowAction, wi0.F(66608226, new fb(0, this.session), composer), composer, 805306440);
                    composer.t();
                    break;
                }
                case 7: {
                    composer.a0(989800985);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 4);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    // The continue button reads "Next" only while the flow state is SETUP; in
                    // every other state it reads "Done".
                    final String buttonLabel = StateMachine.M(this.flowState) == FlowStep.SETUP ? "Next" : "Done";
                    Object continueAction = composer.P();
                    if (continueAction == EmptySentinel.a) {
                        continueAction = new gb(this.navController, this.flowState, 0);
                        composer.k0(continueAction);
                    }
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 5);
                        composer.k0(closeAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 7);
                        composer.k0(exitAction);
                    }
                    final boolean sessionChanged = composer.i(this.session);
                    Object restartAction = composer.P();
                    if (sessionChanged || restartAction == EmptySentinel.a) {
                        restartAction = new hb(this.session, this.navController, this.droppedFrameState, this.flowState, 0);
                        composer.k0(restartAction);
                    }
                    wi0.c(this.session, buttonLabel, (Function0) continueAction, (Function0) closeAction, (Function0) exitAction, (Function0) restartAction, composer, 3464);
                    composer.t();
                    break;
                }
                case 8: {
                    composer.a0(990601622);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 5);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    StateMachine.c0(wi0.F(1807662110, new s81(this.gameRepository, this.navController, 2), composer), composer, 6);
                    composer.t();
                    break;
                }
                case 9: {
                    composer.a0(990743261);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 6);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    final boolean canResume = StateMachine.I(this.session);
                    final boolean sessionChanged = composer.i(this.session);
                    Object resumeAction = composer.P();
                    if (sessionChanged || resumeAction == EmptySentinel.a) {
                        resumeAction = new db(this.session, this.droppedFrameState, this.navController, 1);
                        composer.k0(resumeAction);
                    }
                    final boolean exitChanged = composer.i(this.repository) | composer.i(this.session) | composer.i(this.setupFactory);
                    Object exitAction = composer.P();
                    if (exitChanged || exitAction == EmptySentinel.a) {
                        exitAction = new ac(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 8);
                        composer.k0(exitAction);
                    }
                    final boolean flowChanged = composer.g(this.setupState);
                    Object flowAction = composer.P();
                    if (flowChanged || flowAction == EmptySentinel.a) {
                        flowAction = new ya(this.flowState, this.navController, this.setupState, this.dismissState, 3);
                        composer.k0(flowAction);
                    }
                    final boolean modeChanged = composer.g(this.setupState);
                    Object modeAction = composer.P();
                    if (modeChanged || modeAction == EmptySentinel.a) {
                        modeAction = new ib(this.navController, this.setupState, this.dismissState, 1);
                        composer.k0(modeAction);
                    }
                    final boolean savesChanged = composer.g(this.setupState);
                    Object savesAction = composer.P();
                    if (savesChanged || savesAction == EmptySentinel.a) {
                        savesAction = new ib(this.navController, this.setupState, this.dismissState, 2);
                        composer.k0(savesAction);
                    }
                    final boolean mapsChanged = composer.g(this.setupState);
                    Object mapsAction = composer.P();
                    if (mapsChanged || mapsAction == EmptySentinel.a) {
                        mapsAction = new ib(this.navController, this.setupState, this.dismissState, 3);
                        composer.k0(mapsAction);
                    }
                    final boolean joinChanged = composer.g(this.setupState);
                    Object joinAction = composer.P();
                    if (joinChanged || joinAction == EmptySentinel.a) {
                        joinAction = new ib(this.navController, this.setupState, this.dismissState, 4);
                        composer.k0(joinAction);
                    }
                    final boolean waitChanged = composer.g(this.setupState);
                    Object waitAction = composer.P();
                    if (waitChanged || waitAction == EmptySentinel.a) {
                        waitAction = new ib(this.navController, this.setupState, this.dismissState, 5);
                        composer.k0(waitAction);
                    }
                    Object dismissAction = composer.P();
                    if (dismissAction == EmptySentinel.a) {
                        dismissAction = new gb(this.navController, this.dismissState, 1);
                        composer.k0(dismissAction);
                    }
                    wl1.t(this.session, this.profile, canResume, (Function0) resumeAction, (Function0) exitAction, (Function0) flowAction, (Function0) modeAction, (Function0) savesAction, (Function0) mapsAction, (Function0) joinAction, (Function0) waitAction, (Function0) dismissAction, composer, 8);
                    composer.t();
                    break;
                }
                case 10: {
                    composer.a0(991415403);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 7);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    StateMachine.c0(wi0.F(1002186379, new c91(this.profileStore, this.setupState, this.editedProfileState, this.navController, this.dismissState, this.profileCounter), composer), composer, 6);
                    composer.t();
                    break;
                }
                case 11: {
                    composer.a0(991617213);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 8);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    final PlayerProfile editedProfile = StateMachine.K(this.editedProfileState);
                    if (editedProfile == null) {
                        composer.a0(1140370009);
                        // The group is closed before the navigation call, so the composer stays
                        // balanced even though no content is emitted for a missing profile.
                        composer.t();
                        StateMachine.G(this.navController);
                    } else {
                        composer.a0(1140370476);
                        StateMachine.c0(wi0.F(1397778992, new so0(this.profileStore, editedProfile, this.profileCounter, this.navController, 1), composer), composer, 6);
                        composer.t();
                    }
                    composer.t();
                    break;
                }
                case 12: {
                    composer.a0(991887936);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 9);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    StateMachine.c0(wi0.F(338194061, new jb(this.session, this.navController, 0), composer), composer, 6);
                    composer.t();
                    break;
                }
                case 13: {
                    composer.a0(991999970);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 10);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    StateMachine.c0(wi0.F(-2141285746, new jb(this.session, this.navController, 1), composer), composer, 6);
                    composer.t();
                    break;
                }
                case 14: {
                    composer.a0(992114918);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 11);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    StateMachine.c0(wi0.F(-325798257, new fb(1, this.navController), composer), composer, 6);
                    composer.t();
                    break;
                }
                case 15: {
                    composer.a0(992228006);
                    Object backAction = composer.P();
                    if (backAction == EmptySentinel.a) {
                        backAction = new va(this.navController, 12);
                        composer.k0(backAction);
                    }
                    ku.b(false, (Function0) backAction, composer, 48);
                    // This step lays out its own box: full size, padded by the window insets and
                    // then by 16, with the same alignment as the root.
                    final ChainableRule fillMax = cn1.b(modifierCompanion);
                    final y8 insets = ViewTreeUtils.b(composer);
                    final ChainableRule padded = BundleUtils.R(CoroutineUtils.E(fillMax, new gr0(insets)), 16.0F);
                    final sv0 boxPolicy = ng.c(alignment, false);
                    final int boxKeyHash = Long.hashCode(CollectionUtil2.y(composer));
                    final y61 boxLocalMap = composer.z();
                    final ChainableRule boxModifier = CoroutineUtils.t(composer, padded);
                    composer.d0();
                    if (composer.D()) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    w12.c(setMeasurePolicy, composer, boxPolicy);
                    w12.c(setLocalMap, composer, boxLocalMap);
                    x2.t(boxKeyHash, composer, setKeyHash, composer);
                    w12.c(setModifier, composer, boxModifier);
                    Object closeAction = composer.P();
                    if (closeAction == EmptySentinel.a) {
                        closeAction = new bc(this.navController, 10);
                        composer.k0(closeAction);
                    }
                    ku.a(this.session, (Function0) closeAction, composer, 56);
                    // Closes the padded box node opened above; the following composer.t() closes
                    // the step group.
                    composer.s();
                    composer.t();
                    break;
                }
                case 16: {
                    composer.a0(1140394838);
                    Object cancelAction = composer.P();
                    if (cancelAction == EmptySentinel.a) {
                        // Cached with no inputs; the three-argument ib and ya constructors differ
                        // from the indexed ones used elsewhere.
                        cancelAction = new ib(this.dismissState, this.pendingState, this.navController);
                        composer.k0(cancelAction);
                    }
                    final boolean setupChanged = composer.g(this.setupState);
                    Object confirmAction = composer.P();
                    if (setupChanged || confirmAction == EmptySentinel.a) {
                        confirmAction = new ya(this.setupState, this.dismissState, this.pendingState, this.navController);
                        composer.k0(confirmAction);
                    }
                    StateMachine.h0((Function0) cancelAction, (Function0) confirmAction, composer, 6);
                    composer.t();
                    break;
                }
                default:
                    // An unknown step closes its group and then calls Checks.o(). If that call
                    // returns, the method returns null instead of the unit value, and the root
                    // node is left open.
                    composer.a0(1140087580);
                    composer.t();
                    Checks.o();
                    return null;
            }
            composer.s();
        } else {
            // Skipped pass: nothing is emitted and the previous content stays.
            composer.V();
        }
        return k12.a;
    }

    @Override
    public final Object g(final Object p1, final Object p2) {
        // Kind 0 draws the content directly. Any other kind applies the color scheme and renders a
        // copy with kind 0, so content is never wrapped twice.
        switch (this.kind) {
            case 0:
                return renderContent(p1, p2);
            default: {
                final jc0 composer = (jc0) p1;
                final int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    k10 themeDefaults = hm.a;
                    // The copy is built on every non-skipped pass and shares every state holder
                    // and counter with this instance, so both read and write the same state.
                    kv0.b(new fm(e12.f, bm.i, bm.y, bm.j, bm.d, bm.C, bm.m, bm.D, bm.n, bm.O, bm.s, bm.P, bm.t,
                            e12.a, bm.f, e12.c, bm.q, bm.N, bm.r, e12.f, bm.e, bm.c, bm.a, bm.g, bm.b, bm.h, bm.w,
                            bm.x, bm.B, bm.G, bm.M, bm.H, bm.I, bm.J, bm.K, bm.L, bm.z, bm.A, bm.k, bm.l, bm.E, bm.F,
                            bm.o, bm.p, bm.Q, bm.R, bm.u, bm.v), null, null,
                            wi0.F(1233522745,
                            new GameScreenContent(this.overlayEnabled, this.session, this.flowStep, this.profile,
                            this.compact, this.setupState, this.repository, this.setupFactory, this.activity,
                            this.overlayState, this.refreshCounter, this.modeState, this.navController,
                            this.dismissState, this.flowState, this.roleState, this.stateHolder,
                            this.selectedSetupState, this.pendingState, this.droppedFrameState,
                            this.joinAddressState, this.connectionCounter, this.saveState, this.gameRepository,
                            this.serverListState, this.addressInputState, this.portInputState, this.profileStore,
                            this.editedProfileState, this.profileCounter, 0), composer), composer, 3072);
                } else {
                    composer.V();
                }
                return k12.a;
            }
        }
    }
}
