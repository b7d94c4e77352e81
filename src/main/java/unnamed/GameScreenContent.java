/*
 * Draws one screen of a game app as a Compose function of a Composer and its changed flags. invoke
 * dispatches on kind. Kind 0 runs renderContent: it builds a full-size midnight Box, may put an
 * AndroidView overlay first, then switches on the step's ordinal to compose exactly one step
 * screen with remembered callback objects. Any other kind wraps a kind-0 copy in a dark
 * MaterialTheme. The copy, the callbacks built here and this instance all hold the same state
 * holders and counters, so a value written to one is read by the others on the next pass. Every
 * remembered slot is read in a fixed order inside uniquely keyed groups, and every group and node
 * opened must be closed on each path.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.app.Activity;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PlayerProfile;

import java.util.Iterator;
import java.util.List;

// Kind 0 renders the screen for the current flow step; any other kind wraps a kind-0 copy in the app theme.
public final class GameScreenContent implements Function2 {
    /**
     * Selects what invoke does. 0 renders the step directly through renderContent; any other value
     * builds a kind-0 copy and composes it inside the theme.
     */
    public final int kind;
    /**
     * Gate for the AndroidView overlay. The overlay is composed only when this is true and
     * overlayState also holds true on the current pass.
     */
    public final boolean overlayEnabled;
    public final SessionController session;
    /**
     * Its ordinal picks the single branch of the switch in renderContent. The field is final, so
     * showing another step takes another instance. The save step also uses the ordinal as a
     * remember key.
     */
    public final FlowStep flowStep;
    public final PlayerProfile profile;
    /**
     * Passed into ControlState on the home step and into both setup screens. The waiting step
     * receives its negation as the interactive flag.
     */
    public final boolean compact;
    /**
     * Used as a changed() key by most remembered actions and handed to many of them. changed()
     * compares the holder object, not its value, so supplying a different holder rebuilds those
     * actions on the next pass.
     */
    public final MutableState setupState;
    public final LanManager repository;
    public final GameEngine setupFactory;
    public final Activity activity;
    public final MutableState overlayState;
    /**
     * Read once per pass only for its value, just before the step switch. See the comment there
     * for why the read matters.
     */
    public final MutableIntState refreshCounter;
    /**
     * Holds the chosen PlayMode or null. The mode-select, setup and save steps read it. Where it
     * is null, the setup step falls back to a SOLO setup and the save step falls back to SOLO.
     */
    public final MutableState modeState;
    /**
     * Snapshot list handed to most of the action objects built here. It is also passed to
     * StateMachine.back when the profile editor has nothing to edit.
     */
    public final SnapshotStateList navController;
    public final MutableState dismissState;
    /**
     * Holds a FlowStep. The calibration step labels its button "Next" when this equals SETUP and
     * "Done" otherwise. It is also passed to several actions.
     */
    public final MutableState flowState;
    /**
     * Holds a PlayMode. On the waiting step, JOIN selects the repository's active endpoint, and
     * the value is passed to WaitingScreen as the role.
     */
    public final MutableState roleState;
    /**
     * Boolean holder. While it is true, the mode-select step composes the host-choice dialog after
     * its main screen.
     */
    public final MutableState stateHolder;
    /**
     * Holds the GameSetup being worked on, or null. The setup, save, map and join steps each apply
     * their own fallback when it is null.
     */
    public final MutableState selectedSetupState;
    public final MutableState pendingState;
    public final MutableState droppedFrameState;
    public final MutableState joinAddressState;
    /**
     * Its int value keys the remembered endpoint of the waiting step, so any change makes that
     * step choose an endpoint again. It is also handed to the start, load and join actions.
     */
    public final MutableIntState connectionCounter;
    /**
     * Holds the SaveSlotRef selected on the save step. The save step's selection callback is built
     * over it, and it is passed to the setup-continue and restore actions.
     */
    public final MutableState saveState;
    public final GameRepository gameRepository;
    /**
     * Passed to the discovery effect on the join step. Its value is read there as the server list
     * shown on the screen.
     */
    public final MutableState serverListState;
    /**
     * Address text and port value for the join step. Each editor callback receives both holders,
     * in opposite order.
     */
    public final MutableState addressInputState;
    public final MutableState portInputState;
    public final PlayerProfileStore profileStore;
    /**
     * Profile shown by the editor step. When it is null on that step, StateMachine.back is called
     * instead of composing an editor.
     */
    public final MutableState editedProfileState;
    /**
     * Passed to the players step and the profile editor step content.
     */
    public final MutableIntState profileCounter;

    /**
     * Stores each argument exactly as given. Nothing is read or remembered here, so creating an
     * instance has no effect on the composition until invoke runs.
     */
    public GameScreenContent(
        final boolean overlayEnabled,
        final SessionController session,
        final FlowStep flowStep,
        final PlayerProfile profile,
        final boolean compact,
        final MutableState setupState,
        final LanManager repository,
        final GameEngine setupFactory,
        final Activity activity,
        final MutableState overlayState,
        final MutableIntState refreshCounter,
        final MutableState modeState,
        final SnapshotStateList navController,
        final MutableState dismissState,
        final MutableState flowState,
        final MutableState roleState,
        final MutableState stateHolder,
        final MutableState selectedSetupState,
        final MutableState pendingState,
        final MutableState droppedFrameState,
        final MutableState joinAddressState,
        final MutableIntState connectionCounter,
        final MutableState saveState,
        final GameRepository gameRepository,
        final MutableState serverListState,
        final MutableState addressInputState,
        final MutableState portInputState,
        final PlayerProfileStore profileStore,
        final MutableState editedProfileState,
        final MutableIntState profileCounter,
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

    /**
     * Body for kind 0. p1 is the Composer and p2 is the changed bitmask, and the method returns
     * Unit. It emits one root layout node whose children are the optional overlay followed by
     * exactly one step screen.
     */
    private final Object renderContent(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        final int changed = (Integer) p2;
        // When the low two bits of changed are 2 (for example changed = 2), the first argument is
        // false and the composer may skip the whole body, going to skipToGroupEnd. When changed =
        // 0 or 1, the body executes.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // Full-size rectangle filled with ColorPalette.midnight. After materialization below,
            // it becomes the root Box's modifier.
            Modifier background = Backgrounds.background(SizeKt.fillMaxSize(modifierCompanion, 1.0F), ColorPalette.midnight, RectangleShapeKt.getRectangleShape());
            Alignment alignment = Alignment.Companion.getTopStart();
            // Box measure policy that places children at the top start without propagating min
            // constraints. The inner box on the test-bench step reuses the same alignment.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves composed modifiers against this composer, so the node receives the final
            // modifier chain.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            // Layout node constructor. The inner box of the test-bench step also uses it.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the root layout node; composer.endNode() after the flow switch closes it, so every
            // branch must leave the group stack balanced before reaching that call.
            composer.startReusableNode();
            // On the first composition at this position a node is created; on later passes the
            // existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Properties are applied in the order measure policy, composition locals, key hash,
            // modifier. The test-bench step's inner box reuses these same setter functions.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeUpdater.set(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeUpdater.set(composer, boxedKeyHash, setKeyHash);
            ComposeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeUpdater.set(composer, materialized, setModifier);
            // Needs both the constructor flag and the current overlayState value. Being the Box's
            // first child, the overlay is drawn beneath the step screen composed after it.
            if (this.overlayEnabled && (Boolean) this.overlayState.getValue()) {
                composer.startReplaceGroup(1140072228);
                // The view factory is rebuilt only when the session instance changes. Otherwise
                // the remembered ArViewFactory is handed to AndroidView again.
                boolean sessionChanged = composer.changedInstance(this.session);
                Object overlayAction = composer.rememberedValue();
                if (sessionChanged || overlayAction == Composer.Companion.getEmpty()) {
                    overlayAction = new ArViewFactory(this.session, 0);
                    composer.updateRememberedValue(overlayAction);
                }
                AndroidView_androidKt.AndroidView((Function1) overlayAction, SizeKt.fillMaxSize(modifierCompanion, 1.0F), null, composer, 48, 4);
            } else {
                // Empty group with its own key, so the overlay and no-overlay shapes occupy
                // distinct slots. The shared endReplaceGroup after the if closes whichever group
                // was opened.
                composer.startReplaceGroup(982578543);
            }
            composer.endReplaceGroup();
            // The value is discarded. Reading it inside composition records a snapshot read, so
            // changing refreshCounter recomposes this body even though nothing below uses the
            // number.
            this.refreshCounter.getIntValue();
            // Each case opens its own uniquely keyed group and closes it before break. Adding a
            // step means adding a case with a fresh key and a matching composer.endReplaceGroup().
            switch (this.flowStep.ordinal()) {
                case 0: {
                    // Home step. ControlState combines compact with StateMachine.I(session). The
                    // five actions below are remembered in fixed order, each rebuilt when
                    // setupState changes.
                    composer.startReplaceGroup(1140079121);
                    ControlState options = new ControlState(this.compact, StateMachine.I(this.session));
                    // Each changed() and rememberedValue() call consumes the next slot in this
                    // group. The remember blocks must therefore keep the same order on every pass;
                    // inserting one shifts the slots of all that follow.
                    boolean modeChanged = composer.changed(this.setupState);
                    Object modeAction = composer.rememberedValue();
                    if (modeChanged || modeAction == Composer.Companion.getEmpty()) {
                        // GameStateAction kind 0 is built over modeState, and kind 1 below is
                        // built over flowState. Both also receive navController, setupState and
                        // dismissState.
                        modeAction = new GameStateAction(this.modeState, this.navController, this.setupState, this.dismissState, 0);
                        composer.updateRememberedValue(modeAction);
                    }
                    boolean flowChanged = composer.changed(this.setupState);
                    Object flowAction = composer.rememberedValue();
                    if (flowChanged || flowAction == Composer.Companion.getEmpty()) {
                        flowAction = new GameStateAction(this.flowState, this.navController, this.setupState, this.dismissState, 1);
                        composer.updateRememberedValue(flowAction);
                    }
                    boolean openChanged = composer.changed(this.setupState);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == Composer.Companion.getEmpty()) {
                        // EditorCommand kinds 0, 6 and 7 become the open, history and settings
                        // arguments of HomeScreen, in that order.
                        openAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 0);
                        composer.updateRememberedValue(openAction);
                    }
                    boolean historyChanged = composer.changed(this.setupState);
                    Object historyAction = composer.rememberedValue();
                    if (historyChanged || historyAction == Composer.Companion.getEmpty()) {
                        historyAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 6);
                        composer.updateRememberedValue(historyAction);
                    }
                    boolean settingsChanged = composer.changed(this.setupState);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == Composer.Companion.getEmpty()) {
                        settingsAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 7);
                        composer.updateRememberedValue(settingsAction);
                    }
                    ListUtil.HomeScreen(this.profile, options, (Function0) modeAction, (Function0) flowAction, (Function0) openAction, (Function0) historyAction, (Function0) settingsAction, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
                case 1: {
                    // Mode-select step: the mode screen, plus a host-choice dialog while
                    // stateHolder is true.
                    composer.startReplaceGroup(983241292);
                    // Remembered with no key, so it keeps the navController captured on first
                    // composition for as long as this group stays composed. The same holds for
                    // every unkeyed action in the other steps.
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 13);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Current mode, possibly null, passed as the screen's selection. The selection
                    // callback below is SelectionCallback kind 4 over modeState.
                    final PlayMode playMode = (PlayMode) this.modeState.getValue();
                    Object selectMode = composer.rememberedValue();
                    if (selectMode == Composer.Companion.getEmpty()) {
                        selectMode = new SelectionCallback(this.modeState, 4);
                        composer.updateRememberedValue(selectMode);
                    }
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 11);
                        composer.updateRememberedValue(closeAction);
                    }
                    // Uses | rather than || so every changedInstance call runs and records its
                    // value on each pass. Short-circuiting would skip slot reads and misalign
                    // every slot after it.
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 0);
                        composer.updateRememberedValue(exitAction);
                    }
                    // Confirm is rebuilt when setupState, session or setupFactory changes. This
                    // SessionInitTask form receives modeState first and pendingState last.
                    final boolean confirmChanged = composer.changed(this.setupState) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object confirmAction = composer.rememberedValue();
                    if (confirmChanged || confirmAction == Composer.Companion.getEmpty()) {
                        confirmAction = new SessionInitTask(this.modeState, this.session, this.stateHolder, this.setupFactory, this.selectedSetupState, this.navController, this.setupState, this.dismissState, this.pendingState);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // All five values computed above go to ModeSelectScreen in the order mode,
                    // select, close, exit, confirm.
                    PointerEventHelpers.ModeSelectScreen(playMode, (Function1) selectMode, (Function0) closeAction, (Function0) exitAction, (Function0) confirmAction, composer, 432);
                    // The dialog composes inside this step's group, after the mode screen. The
                    // else branch opens an empty group with another key, so both paths close one
                    // group before the step group ends.
                    if ((Boolean) this.stateHolder.getValue()) {
                        composer.startReplaceGroup(1140109523);
                        final boolean hostChanged = composer.changedInstance(this.setupFactory) | composer.changed(this.setupState);
                        Object hostAction = composer.rememberedValue();
                        if (hostChanged || hostAction == Composer.Companion.getEmpty()) {
                            // Host action is rebuilt when setupFactory or setupState changes. It
                            // receives both stateHolder and flowState alongside the setup holders.
                            hostAction = new CalibrateNowAction(this.stateHolder, this.modeState, this.setupFactory, this.selectedSetupState, this.flowState, this.navController, this.setupState, this.dismissState);
                            composer.updateRememberedValue(hostAction);
                        }
                        final boolean joinChanged = composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory) | composer.changed(this.setupState);
                        Object joinAction = composer.rememberedValue();
                        if (joinChanged || joinAction == Composer.Companion.getEmpty()) {
                            // Join action uses the other SessionInitTask constructor, which also
                            // receives droppedFrameState. It is rebuilt when session, setupFactory
                            // or setupState changes.
                            joinAction = new SessionInitTask(this.session, this.stateHolder, this.droppedFrameState, this.modeState, this.setupFactory, this.selectedSetupState, this.navController, this.setupState, this.dismissState);
                            composer.updateRememberedValue(joinAction);
                        }
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == Composer.Companion.getEmpty()) {
                            // Dismiss needs only stateHolder, so it is remembered once with no
                            // key.
                            dismissAction = new DialogDismiss(this.stateHolder, 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        PointerEventHelpers.HostChoiceDialog((Function0) hostAction, (Function0) joinAction, (Function0) dismissAction, composer, 384);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(984118127);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    // summary stays null in two cases: JOIN with no address, and no saves at all.
                    // The setup screens receive it as is.
                    String summary = null;
                    composer.startReplaceGroup(984229510);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 0);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Setup resolution order: the selected setup; otherwise one created by
                    // setupFactory from modeState; otherwise a fresh SOLO setup when the mode is
                    // null or createState returns null. Example: nothing selected and a null mode
                    // give GameSetup(PlayMode.SOLO).
                    GameSetup setup = (GameSetup) this.selectedSetupState.getValue();
                    if (setup == null) {
                        final PlayMode playMode = (PlayMode) this.modeState.getValue();
                        if (playMode != null) {
                            setup = this.setupFactory.createState(playMode);
                        } else {
                            setup = null;
                        }
                        if (setup == null) {
                            setup = new GameSetup(PlayMode.SOLO);
                        }
                    }
                    // The save book is read on first composition and again only when the mode
                    // ordinal changes. Switching from SOLO to DEFENSE re-reads it for DEFENSE.
                    final boolean modeChanged = composer.changed(setup.playMode.ordinal());
                    Object saves = composer.rememberedValue();
                    if (modeChanged || saves == Composer.Companion.getEmpty()) {
                        saves = this.setupFactory.readSaveBook(setup.playMode);
                        composer.updateRememberedValue(saves);
                    }
                    // The same book feeds the summary below. Only the setup object, not the book,
                    // goes to the setup screens.
                    final SaveBookData saveBook = (SaveBookData) saves;
                    // Summary line under the setup screen: the host to rejoin, or the save counts.
                    switch (setup.playMode) {
                        case JOIN: {
                            final String address = setup.joinAddress;
                            if (address != null) {
                                summary = "Rejoin the host at ".concat(address);
                            }
                            break;
                        }
                        default: {
                            // Counts only non-null manual entries. The pre-increment check throws
                            // ArithmeticException if the count wraps below zero past
                            // Integer.MAX_VALUE.
                            final List manualSaves = saveBook.manual;
                            int manualCount;
                            if (manualSaves != null && manualSaves.isEmpty()) {
                                manualCount = 0;
                            } else {
                                final Iterator iterator = manualSaves.iterator();
                                manualCount = 0;
                                while (iterator.hasNext()) {
                                    if ((SaveEntry) iterator.next() != null && ++manualCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // With no autosaves and no counted manual saves, the loop exits and
                            // summary stays null.
                            if (saveBook.auto.isEmpty() && manualCount == 0) {
                                break;
                            }
                            // Example: two autosaves whose first summary is S, plus one manual
                            // save, give "2 autosaves · 1 manual save · latest: S". Zero autosaves
                            // with three manual saves give "0 autosaves · 3 manual saves" with no
                            // latest part, because firstOrNull returns null.
                            final int autosaveCount = saveBook.auto.size();
                            final int autosaveSize = saveBook.auto.size();
                            String latest = "";
                            // Only a count of exactly 1 drops the plural s, so counts of 0 and 2
                            // both take it.
                            final String autosavePlural = autosaveSize == 1 ? "" : "s";
                            final String manualPlural = manualCount == 1 ? "" : "s";
                            // The latest part uses the first entry of the auto list. The order of
                            // that list therefore decides which save is shown as latest.
                            final SaveEntry saveEntry = (SaveEntry) CollectionsKt.firstOrNull(saveBook.auto);
                            if (saveEntry != null) {
                                latest = " \u00b7 latest: ".concat(saveEntry.summary);
                            }
                            summary = autosaveCount + " autosave" + autosavePlural + " \u00b7 " + manualCount + " manual save" + manualPlural + latest;
                            break;
                        }
                    }
                    // DEFENSE goes to DefenseSetupScreen with DefenseSetupConfirm; every other
                    // mode goes to LobbySetupScreen with LobbyNextAction. The distinct group keys
                    // mean a mode switch replaces the branch's slots instead of reusing them.
                    if (setup.playMode == PlayMode.DEFENSE) {
                        composer.startReplaceGroup(1140157374);
                        // session.prefs.modsAllowed is read on each pass and passed to the screen
                        // as its connected flag.
                        final boolean connected = this.session.prefs.modsAllowed;
                        Object editSetup = composer.rememberedValue();
                        if (editSetup == Composer.Companion.getEmpty()) {
                            // SelectionCallback kind 1 here and kind 2 in the lobby branch, both
                            // over selectedSetupState and remembered once.
                            editSetup = new SelectionCallback(this.selectedSetupState, 1);
                            composer.updateRememberedValue(editSetup);
                        }
                        final boolean startChanged = composer.changedInstance(this.setupFactory) | composer.changedInstance(this.session) | composer.changedInstance(this.repository) | composer.changedInstance(this.profile) | composer.changedInstance(this.activity) | composer.changed(this.setupState) | composer.changedInstance(setup);
                        Object startAction = composer.rememberedValue();
                        if (startChanged || startAction == Composer.Companion.getEmpty()) {
                            // SetupContinueAction receives the resolved setup, the services and
                            // many holders; the final kind is 0 here and 1 in the lobby branch. It
                            // is rebuilt when any of its six changedInstance inputs or setupState
                            // changes.
                            startAction = new SetupContinueAction(setup, this.setupFactory, this.selectedSetupState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState, this.saveState, 0);
                            composer.updateRememberedValue(startAction);
                        }
                        Object closeAction = composer.rememberedValue();
                        if (closeAction == Composer.Companion.getEmpty()) {
                            closeAction = new BackProvider(this.navController, 0);
                            composer.updateRememberedValue(closeAction);
                        }
                        final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                        Object exitAction = composer.rememberedValue();
                        if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                            exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 1);
                            composer.updateRememberedValue(exitAction);
                        }
                        final boolean mapChanged = composer.changedInstance(setup) | composer.changed(this.setupState);
                        Object mapAction = composer.rememberedValue();
                        if (mapChanged || mapAction == Composer.Companion.getEmpty()) {
                            // DefenseSetupConfirm kind 1 is rebuilt whenever setup is a different
                            // instance or setupState changes.
                            mapAction = new DefenseSetupConfirm(setup, this.selectedSetupState, this.navController, this.setupState, this.dismissState, 1);
                            composer.updateRememberedValue(mapAction);
                        }
                        StepScreens.DefenseSetupScreen(setup, summary, connected, this.compact, (Function1) editSetup, (Function0) startAction, (Function0) closeAction, (Function0) exitAction, (Function0) mapAction, composer, 1597448);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1140170293);
                        final boolean connected = this.session.prefs.modsAllowed;
                        Object editSetup = composer.rememberedValue();
                        if (editSetup == Composer.Companion.getEmpty()) {
                            editSetup = new SelectionCallback(this.selectedSetupState, 2);
                            composer.updateRememberedValue(editSetup);
                        }
                        final boolean startChanged = composer.changedInstance(this.setupFactory) | composer.changedInstance(this.session) | composer.changedInstance(this.repository) | composer.changedInstance(this.profile) | composer.changedInstance(this.activity) | composer.changed(this.setupState) | composer.changedInstance(setup);
                        Object startAction = composer.rememberedValue();
                        if (startChanged || startAction == Composer.Companion.getEmpty()) {
                            startAction = new SetupContinueAction(setup, this.setupFactory, this.selectedSetupState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState, this.saveState, 1);
                            composer.updateRememberedValue(startAction);
                        }
                        Object closeAction = composer.rememberedValue();
                        if (closeAction == Composer.Companion.getEmpty()) {
                            closeAction = new BackProvider(this.navController, 1);
                            composer.updateRememberedValue(closeAction);
                        }
                        final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                        Object exitAction = composer.rememberedValue();
                        if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                            exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 2);
                            composer.updateRememberedValue(exitAction);
                        }
                        final boolean mapChanged = composer.changedInstance(setup) | composer.changed(this.setupState);
                        Object mapAction = composer.rememberedValue();
                        if (mapChanged || mapAction == Composer.Companion.getEmpty()) {
                            // Unlike the defense branch, the next action here also receives
                            // joinAddressState.
                            mapAction = new LobbyNextAction(setup, this.selectedSetupState, this.joinAddressState, this.navController, this.setupState, this.dismissState);
                            composer.updateRememberedValue(mapAction);
                        }
                        PointerEventHelpers.LobbySetupScreen(setup, summary, connected, this.compact, (Function1) editSetup, (Function0) startAction, (Function0) closeAction, (Function0) exitAction, (Function0) mapAction, composer, 1597448);
                        composer.endReplaceGroup();
                    }
                    // Join notice. A non-null address opens a group with a second key, and only
                    // JOIN mode composes the notice inside it; other modes open an empty inner
                    // group. The closes then run inner group, address group, step group.
                    final String joinAddress = (String) this.joinAddressState.getValue();
                    if (joinAddress == null) {
                        composer.startReplaceGroup(986038514);
                    } else {
                        composer.startReplaceGroup(986038515);
                        if (setup.playMode == PlayMode.JOIN) {
                            composer.startReplaceGroup(1198392608);
                            AppRoot.JoinNotice(joinAddress, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1504520399);
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 3: {
                    composer.startReplaceGroup(986178511);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 1);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Mode resolution without creating a setup: the selected setup's mode, else
                    // modeState, else SOLO.
                    final GameSetup selected = (GameSetup) this.selectedSetupState.getValue();
                    PlayMode playMode;
                    if (selected == null || (playMode = selected.playMode) == null) {
                        playMode = (PlayMode) this.modeState.getValue();
                        if (playMode == null) {
                            playMode = PlayMode.SOLO;
                        }
                    }
                    // Keyed on both the mode ordinal and this instance's flowStep ordinal. The
                    // book is re-read when either differs from the value recorded on the last
                    // pass.
                    final boolean savesChanged = composer.changed(playMode.ordinal()) | composer.changed(this.flowStep.ordinal());
                    Object saves = composer.rememberedValue();
                    if (savesChanged || saves == Composer.Companion.getEmpty()) {
                        saves = this.setupFactory.readSaveBook(playMode);
                        composer.updateRememberedValue(saves);
                    }
                    final SaveBookData saveBook = (SaveBookData) saves;
                    // The current selection from saveState, passed to the screen as is, together
                    // with the book it indexes.
                    final SaveSlotRef selection = (SaveSlotRef) this.saveState.getValue();
                    // The graphics style and session timeline are read fresh on each pass and
                    // passed on without being remembered.
                    final ColorTheme snapshot = this.session.prefs.graphicsStyle;
                    final Skin timeline = this.session.timeline;
                    Object selectSave = composer.rememberedValue();
                    if (selectSave == Composer.Companion.getEmpty()) {
                        selectSave = new SelectionCallback(this.saveState, 3);
                        composer.updateRememberedValue(selectSave);
                    }
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 2);
                        composer.updateRememberedValue(closeAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 3);
                        composer.updateRememberedValue(exitAction);
                    }
                    // Keyed on the saveBook instance, among others, so re-reading the book for
                    // another mode rebuilds the restore action over the new book.
                    final boolean loadChanged = composer.changedInstance(saveBook) | composer.changedInstance(this.setupFactory) | composer.changed(playMode.ordinal()) | composer.changedInstance(this.repository) | composer.changedInstance(this.profile) | composer.changed(this.setupState);
                    Object loadAction = composer.rememberedValue();
                    if (loadChanged || loadAction == Composer.Companion.getEmpty()) {
                        loadAction = new RestoreSavedGame(saveBook, this.setupFactory, playMode, this.repository, this.profile, this.saveState, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.updateRememberedValue(loadAction);
                    }
                    SaveScreensKt.ChooseSaveScreen(playMode, saveBook, selection, snapshot, timeline, (Function1) selectSave, (Function0) closeAction, (Function0) exitAction, (Function0) loadAction, composer, 1769472);
                    composer.endReplaceGroup();
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(987132381);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 2);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Unlike the setup step, a missing selection falls straight to a SOLO setup,
                    // without consulting modeState or setupFactory.
                    GameSetup setup = (GameSetup) this.selectedSetupState.getValue();
                    if (setup == null) {
                        setup = new GameSetup(PlayMode.SOLO);
                    }
                    final boolean modeChanged = composer.changed(setup.playMode.ordinal());
                    Object maps = composer.rememberedValue();
                    if (modeChanged || maps == Composer.Companion.getEmpty()) {
                        // DEFENSE mode takes its list from StateMachine.r0(); every other mode
                        // uses gameRepository.loadMaps(). Either source is called again only when
                        // the mode ordinal changes.
                        maps = setup.playMode == PlayMode.DEFENSE ? StateMachine.r0() : this.gameRepository.loadMaps();
                        composer.updateRememberedValue(maps);
                    }
                    final List designs = (List) maps;
                    // Keep the chosen map only if it is still offered, otherwise fall back to the first one.
                    String mapId = setup.mapId;
                    // Example: mapId "b" with designs [a, b] stays "b". mapId "z" with [a, b]
                    // becomes null and then falls back to "a". An empty list leaves mapId null.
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
                    if (mapId == null) {
                        final MapDesign design = (MapDesign) CollectionsKt.firstOrNull(designs);
                        if (design != null) {
                            mapId = design.id;
                        } else {
                            mapId = null;
                        }
                    }
                    final PlayMode playMode = setup.playMode;
                    // True only for SOLO mode whose pong mode is TOWER_DEFENSE. DEFENSE and JOIN
                    // setups always give false.
                    final boolean towerDefense = playMode == PlayMode.SOLO && setup.pong.mode == GameMode.TOWER_DEFENSE;
                    final boolean setupChanged = composer.changedInstance(setup);
                    Object selectMap = composer.rememberedValue();
                    if (setupChanged || selectMap == Composer.Companion.getEmpty()) {
                        // MapPickEdit kind 4 is rebuilt whenever setup is a different instance, so
                        // edits land on the current setup.
                        selectMap = new MapPickEdit(setup, this.selectedSetupState, 4);
                        composer.updateRememberedValue(selectMap);
                    }
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 3);
                        composer.updateRememberedValue(closeAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 4);
                        composer.updateRememberedValue(exitAction);
                    }
                    // changed(mapId) makes the start action follow a fallback map id even when
                    // setup itself has not changed.
                    final boolean startChanged = composer.changedInstance(this.setupFactory) | composer.changedInstance(this.repository) | composer.changedInstance(this.profile) | composer.changed(this.setupState) | composer.changedInstance(setup) | composer.changed(mapId);
                    Object startAction = composer.rememberedValue();
                    if (startChanged || startAction == Composer.Companion.getEmpty()) {
                        startAction = new MapStartAction(setup, mapId, this.setupFactory, this.repository, this.profile, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.updateRememberedValue(startAction);
                    }
                    // The screen receives the resolved mapId, not setup.mapId, so a map that is no
                    // longer offered is never shown as chosen.
                    PointerEventHelpers.MapSelectScreen(playMode, designs, mapId, towerDefense, (Function1) selectMap, (Function0) closeAction, (Function0) exitAction, (Function0) startAction, composer, 196608);
                    composer.endReplaceGroup();
                    break;
                }
                case 5: {
                    composer.startReplaceGroup(987954625);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 3);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // The effect object is rebuilt when repository or activity changes.
                    // DisposableEffect is keyed on Unit.INSTANCE, so it starts when this step
                    // enters the composition and is disposed when the step leaves.
                    final boolean discoveryChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.activity);
                    Object discovery = composer.rememberedValue();
                    if (discoveryChanged || discovery == Composer.Companion.getEmpty()) {
                        discovery = new HostDiscoveryEffect(this.repository, this.activity, this.serverListState, 2);
                        composer.updateRememberedValue(discovery);
                    }
                    EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1) discovery, composer, 6);
                    final GameSetup selected = (GameSetup) this.selectedSetupState.getValue();
                    // With nothing selected, setupFactory creates a JOIN setup for this pass. That
                    // setup is not remembered.
                    final GameSetup setup = selected == null ? this.setupFactory.createState(PlayMode.JOIN) : selected;
                    final List servers = (List) this.serverListState.getValue();
                    final String address = (String) this.addressInputState.getValue();
                    Object editAddress = composer.rememberedValue();
                    if (editAddress == Composer.Companion.getEmpty()) {
                        // JoinTargetEdit kinds 0 and 1 receive the address and port holders in
                        // opposite order. Both are remembered once.
                        editAddress = new JoinTargetEdit(this.addressInputState, this.portInputState, 0);
                        composer.updateRememberedValue(editAddress);
                    }
                    final FoundHost port = (FoundHost) this.portInputState.getValue();
                    Object editPort = composer.rememberedValue();
                    if (editPort == Composer.Companion.getEmpty()) {
                        editPort = new JoinTargetEdit(this.portInputState, this.addressInputState, 1);
                        composer.updateRememberedValue(editPort);
                    }
                    final String joinAddress = (String) this.joinAddressState.getValue();
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 4);
                        composer.updateRememberedValue(closeAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 5);
                        composer.updateRememberedValue(exitAction);
                    }
                    // The join action is rebuilt when setupState or any of six instances, setup
                    // included, changes. It receives both input holders along with the session
                    // services.
                    final boolean joinChanged = composer.changedInstance(this.session) | composer.changedInstance(this.repository) | composer.changedInstance(this.profile) | composer.changedInstance(this.activity) | composer.changedInstance(this.setupFactory) | composer.changed(this.setupState) | composer.changedInstance(setup);
                    Object joinAction = composer.rememberedValue();
                    if (joinChanged || joinAction == Composer.Companion.getEmpty()) {
                        joinAction = new GameLaunchAction(setup, this.portInputState, this.addressInputState, this.session, this.repository, this.profile, this.joinAddressState, this.activity, this.setupFactory, this.selectedSetupState, this.navController, this.roleState, this.connectionCounter, this.setupState, this.dismissState);
                        composer.updateRememberedValue(joinAction);
                    }
                    PointerEventHelpers.JoinScreen(servers, address, (Function1) editAddress, port, (Function1) editPort, joinAddress, (Function0) closeAction, (Function0) exitAction, (Function0) joinAction, composer, 12782640);
                    composer.endReplaceGroup();
                    break;
                }
                case 6: {
                    composer.startReplaceGroup(988888283);
                    // An endpoint is chosen only on first composition or when connectionCounter's
                    // value changes. JOIN takes repository.activeEndpoint() and falls back to a
                    // LocalEndpoint over the session when that is null; any other role, null
                    // included, gets a LocalEndpoint.
                    final boolean counterChanged = composer.changed(this.connectionCounter.getIntValue());
                    Object endpoint = composer.rememberedValue();
                    if (counterChanged || endpoint == Composer.Companion.getEmpty()) {
                        if ((PlayMode) this.roleState.getValue() == PlayMode.JOIN) {
                            endpoint = this.repository.activeEndpoint();
                            if (endpoint == null) {
                                endpoint = new LocalEndpoint(this.session);
                            }
                        } else {
                            endpoint = new LocalEndpoint(this.session);
                        }
                        composer.updateRememberedValue(endpoint);
                    }
                    final PlaybackControl lanEndpoint = (PlaybackControl) endpoint;
                    final boolean connectChanged = composer.changedInstance(this.session) | composer.changedInstance(lanEndpoint);
                    Object connectAction = composer.rememberedValue();
                    if (connectChanged || connectAction == Composer.Companion.getEmpty()) {
                        // This step uses BackAction kind 0 as its back handler instead of a
                        // CleanupTask. It is rebuilt when the session or the chosen endpoint
                        // instance changes.
                        connectAction = new BackAction(this.session, lanEndpoint, this.roleState, 0);
                        composer.updateRememberedValue(connectAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) connectAction, composer, 0, 1);
                    final PlayMode role = (PlayMode) this.roleState.getValue();
                    final boolean interactive = !this.compact;
                    final boolean repositoryChanged = composer.changedInstance(this.repository);
                    Object cancelAction = composer.rememberedValue();
                    if (repositoryChanged || cancelAction == Composer.Companion.getEmpty()) {
                        // LanCancelAction kind 4 holds only the repository and is rebuilt when
                        // that instance changes.
                        cancelAction = new LanCancelAction(4, this.repository);
                        composer.updateRememberedValue(cancelAction);
                    }
                    final boolean sessionChanged = composer.changedInstance(this.session);
                    Object frameAction = composer.rememberedValue();
                    if (sessionChanged || frameAction == Composer.Companion.getEmpty()) {
                        // InGamePrefsChange kind 0 takes session and droppedFrameState and is
                        // passed to WaitingScreen as a one-argument callback.
                        frameAction = new InGamePrefsChange(this.session, this.droppedFrameState, 0);
                        composer.updateRememberedValue(frameAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 6);
                        composer.updateRememberedValue(exitAction);
                    }
                    final boolean flowChanged = composer.changed(this.setupState);
                    Object flowAction = composer.rememberedValue();
                    if (flowChanged || flowAction == Composer.Companion.getEmpty()) {
                        flowAction = new GameStateAction(this.flowState, this.navController, this.setupState, this.dismissState, 2);
                        composer.updateRememberedValue(flowAction);
                    }
                    // The last argument is a remembered composable lambda over PauseTuningContent
                    // kind 0. Its key identifies the lambda's group within this step.
                    GameScreenKt.WaitingScreen(this.session, this.setupFactory, lanEndpoint, role, interactive, (Function0) cancelAction, (Function1) frameAction, (Function0) exitAction, (Function0) flowAction, (Function2) ComposableLambdaKt.rememberComposableLambda(66608226, true, new PauseTuningContent(0, this.session), composer, 54), composer, 805306440);
                    composer.endReplaceGroup();
                    break;
                }
                case 7: {
                    composer.startReplaceGroup(989800985);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 4);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Button label taken from flowState's current value on each pass.
                    final String buttonLabel = (FlowStep) this.flowState.getValue() == FlowStep.SETUP ? "Next" : "Done";
                    Object continueAction = composer.rememberedValue();
                    if (continueAction == Composer.Companion.getEmpty()) {
                        // StepExit kind 0 over flowState. The settings step uses kind 1 over
                        // dismissState instead.
                        continueAction = new StepExit(this.navController, this.flowState, 0);
                        composer.updateRememberedValue(continueAction);
                    }
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 5);
                        composer.updateRememberedValue(closeAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 7);
                        composer.updateRememberedValue(exitAction);
                    }
                    final boolean sessionChanged = composer.changedInstance(this.session);
                    Object restartAction = composer.rememberedValue();
                    if (sessionChanged || restartAction == Composer.Companion.getEmpty()) {
                        // TouchOrSaveAction is rebuilt when the session changes. It receives
                        // navController, droppedFrameState and flowState.
                        restartAction = new TouchOrSaveAction(this.session, this.navController, this.droppedFrameState, this.flowState, 0);
                        composer.updateRememberedValue(restartAction);
                    }
                    CalibrationSteps.Screen(this.session, buttonLabel, (Function0) continueAction, (Function0) closeAction, (Function0) exitAction, (Function0) restartAction, composer, 3464);
                    composer.endReplaceGroup();
                    break;
                }
                case 8: {
                    composer.startReplaceGroup(990601622);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 5);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // ScreenFrame hosts a remembered lambda over MapCreatorStepContent kind 2,
                    // built from gameRepository and navController.
                    AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(1807662110, true, new MapCreatorStepContent(this.gameRepository, this.navController, 2), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 9: {
                    composer.startReplaceGroup(990743261);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 6);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Computed on each pass with the same StateMachine.I(session) call the home
                    // step uses for ControlState.
                    final boolean canResume = StateMachine.I(this.session);
                    final boolean sessionChanged = composer.changedInstance(this.session);
                    Object resumeAction = composer.rememberedValue();
                    if (sessionChanged || resumeAction == Composer.Companion.getEmpty()) {
                        // BackAction kind 1 takes droppedFrameState and navController here,
                        // instead of the endpoint and role used on the waiting step.
                        resumeAction = new BackAction(this.session, this.droppedFrameState, this.navController, 1);
                        composer.updateRememberedValue(resumeAction);
                    }
                    final boolean exitChanged = composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.setupFactory);
                    Object exitAction = composer.rememberedValue();
                    if (exitChanged || exitAction == Composer.Companion.getEmpty()) {
                        exitAction = new MainMenuFunction(this.navController, this.repository, this.session, this.setupFactory, this.roleState, 8);
                        composer.updateRememberedValue(exitAction);
                    }
                    final boolean flowChanged = composer.changed(this.setupState);
                    Object flowAction = composer.rememberedValue();
                    if (flowChanged || flowAction == Composer.Companion.getEmpty()) {
                        flowAction = new GameStateAction(this.flowState, this.navController, this.setupState, this.dismissState, 3);
                        composer.updateRememberedValue(flowAction);
                    }
                    final boolean modeChanged = composer.changed(this.setupState);
                    Object modeAction = composer.rememberedValue();
                    if (modeChanged || modeAction == Composer.Companion.getEmpty()) {
                        // EditorCommand kinds 1 to 5 are passed in order as the mode, saves, maps,
                        // join and wait actions, each rebuilt when setupState changes.
                        modeAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 1);
                        composer.updateRememberedValue(modeAction);
                    }
                    final boolean savesChanged = composer.changed(this.setupState);
                    Object savesAction = composer.rememberedValue();
                    if (savesChanged || savesAction == Composer.Companion.getEmpty()) {
                        savesAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 2);
                        composer.updateRememberedValue(savesAction);
                    }
                    final boolean mapsChanged = composer.changed(this.setupState);
                    Object mapsAction = composer.rememberedValue();
                    if (mapsChanged || mapsAction == Composer.Companion.getEmpty()) {
                        mapsAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 3);
                        composer.updateRememberedValue(mapsAction);
                    }
                    final boolean joinChanged = composer.changed(this.setupState);
                    Object joinAction = composer.rememberedValue();
                    if (joinChanged || joinAction == Composer.Companion.getEmpty()) {
                        joinAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 4);
                        composer.updateRememberedValue(joinAction);
                    }
                    final boolean waitChanged = composer.changed(this.setupState);
                    Object waitAction = composer.rememberedValue();
                    if (waitChanged || waitAction == Composer.Companion.getEmpty()) {
                        waitAction = new EditorCommand(this.navController, this.setupState, this.dismissState, 5);
                        composer.updateRememberedValue(waitAction);
                    }
                    Object dismissAction = composer.rememberedValue();
                    if (dismissAction == Composer.Companion.getEmpty()) {
                        // Dismiss is remembered once. It is the last of the eleven values handed
                        // to SettingsScreen after session and profile.
                        dismissAction = new StepExit(this.navController, this.dismissState, 1);
                        composer.updateRememberedValue(dismissAction);
                    }
                    StepScreens.SettingsScreen(this.session, this.profile, canResume, (Function0) resumeAction, (Function0) exitAction, (Function0) flowAction, (Function0) modeAction, (Function0) savesAction, (Function0) mapsAction, (Function0) joinAction, (Function0) waitAction, (Function0) dismissAction, composer, 8);
                    composer.endReplaceGroup();
                    break;
                }
                case 10: {
                    composer.startReplaceGroup(991415403);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 7);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Players step. The lambda content receives profileStore, setupState,
                    // editedProfileState, navController, dismissState and profileCounter.
                    AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(1002186379, true, new PlayersStepContent(this.profileStore, this.setupState, this.editedProfileState, this.navController, this.dismissState, this.profileCounter), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 11: {
                    composer.startReplaceGroup(991617213);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 8);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    final PlayerProfile editedProfile = (PlayerProfile) this.editedProfileState.getValue();
                    // With no profile to edit, an empty group keeps the structure and
                    // StateMachine.back is called during composition. The step group is still
                    // closed after the if.
                    if (editedProfile == null) {
                        composer.startReplaceGroup(1140370009);
                        composer.endReplaceGroup();
                        StateMachine.back(this.navController);
                    } else {
                        composer.startReplaceGroup(1140370476);
                        // The editor content receives the non-null profile read above, so it never
                        // sees the null case.
                        AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(1397778992, true, new PlayerEditorStepContent(this.profileStore, editedProfile, this.profileCounter, this.navController, 1), composer, 54), composer, 6);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 12: {
                    // The three steps that follow share AdvancedStepContent with kinds 0, 1 and 2.
                    // Each has its own lambda key and its own CleanupTask kind.
                    composer.startReplaceGroup(991887936);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 9);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(338194061, true, new AdvancedStepContent(this.session, this.navController, 0), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 13: {
                    composer.startReplaceGroup(991999970);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 10);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(-2141285746, true, new AdvancedStepContent(this.session, this.navController, 1), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 14: {
                    composer.startReplaceGroup(992114918);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 11);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    AppRoot.ScreenFrame((Function2) ComposableLambdaKt.rememberComposableLambda(-325798257, true, new AdvancedStepContent(this.session, this.navController, 2), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                case 15: {
                    composer.startReplaceGroup(992228006);
                    Object backAction = composer.rememberedValue();
                    if (backAction == Composer.Companion.getEmpty()) {
                        backAction = new CleanupTask(this.navController, 12);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                    // Inner box: full size, then safe-drawing insets, then 16 dp of padding,
                    // aligned top start like the root.
                    final Modifier fillMax = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                    final Modifier padded = Paddings.padding(WindowInsetsPadding_androidKt.safeDrawingPadding(fillMax), 16.0F);
                    final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    // Taken at this position, so the key hash differs from the one stored on the
                    // root node.
                    final int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    final Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    // Nested node inside the root, reusing the root's constructor. It must be
                    // closed by endNode before the step group ends.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
                    ComposeUpdater.set(composer, boxLocalMap, setLocalMap);
                    ComposeUpdater.set(composer, boxKeyHash, setKeyHash);
                    ComposeUpdater.set(composer, boxModifier, setModifier);
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == Composer.Companion.getEmpty()) {
                        closeAction = new BackProvider(this.navController, 10);
                        composer.updateRememberedValue(closeAction);
                    }
                    // The test bench receives the session and a BackProvider kind 10 close action,
                    // remembered once.
                    ArTestBench.Screen(this.session, (Function0) closeAction, composer, 56);
                    // Closes the padded box node opened above; the following composer.endReplaceGroup() closes
                    // the step group.
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case 16: {
                    // This step registers no BackHandler. Cancel is remembered once, and confirm
                    // is rebuilt when setupState changes; both take dismissState, pendingState and
                    // navController.
                    composer.startReplaceGroup(1140394838);
                    Object cancelAction = composer.rememberedValue();
                    if (cancelAction == Composer.Companion.getEmpty()) {
                        cancelAction = new EditorCommand(this.dismissState, this.pendingState, this.navController);
                        composer.updateRememberedValue(cancelAction);
                    }
                    final boolean setupChanged = composer.changed(this.setupState);
                    Object confirmAction = composer.rememberedValue();
                    if (setupChanged || confirmAction == Composer.Companion.getEmpty()) {
                        confirmAction = new GameStateAction(this.setupState, this.dismissState, this.pendingState, this.navController);
                        composer.updateRememberedValue(confirmAction);
                    }
                    AppRoot.SafetyScreen((Function0) cancelAction, (Function0) confirmAction, composer, 6);
                    composer.endReplaceGroup();
                    break;
                }
                default:
                    // An unknown step closes its group and then fails: the switch covers every step.
                    composer.startReplaceGroup(1140087580);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the root node opened before the overlay. It is reached after every case
            // except the default, which throws first.
            composer.endNode();
        } else {
            // A skipped pass leaves the previous root node and its children in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Compose entry point, with p1 the Composer and p2 the changed flags. Both branches return
     * Unit.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0:
                // Step content with no theme of its own. It relies on whatever theme surrounds it.
                return renderContent(p1, p2);
            default: {
                // Theme wrapper for kinds other than 0.
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                // Same skipping rule as renderContent: low bits of 2 in changed let the composer
                // skip.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The copy is built on every non-skipped pass and shares every state holder
                    // and counter with this instance, so both read and write the same state.
                    // The material dark scheme with teal primary, midnight background and navy
                    // surface; every other colour is the scheme's default.
                    MaterialThemeKt.MaterialTheme(Colors.darkScheme(ColorPalette.teal, ColorPalette.midnight, ColorPalette.navy), null, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1233522745, true,
                            new GameScreenContent(this.overlayEnabled, this.session, this.flowStep, this.profile,
                            this.compact, this.setupState, this.repository, this.setupFactory, this.activity,
                            this.overlayState, this.refreshCounter, this.modeState, this.navController,
                            this.dismissState, this.flowState, this.roleState, this.stateHolder,
                            this.selectedSetupState, this.pendingState, this.droppedFrameState,
                            this.joinAddressState, this.connectionCounter, this.saveState, this.gameRepository,
                            this.serverListState, this.addressInputState, this.portInputState, this.profileStore,
                            this.editedProfileState, this.profileCounter, 0), composer, 54), composer, 3072, 6);
                } else {
                    // When skipped, the theme and the previously composed copy stay as they were.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
