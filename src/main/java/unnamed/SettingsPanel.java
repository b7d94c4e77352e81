package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.model.game.PlayerProfile;

/**
 * Settings screen content: a row holding two equal-width columns, the left with Control, Player,
 * Gameplay speed and Mods, the right with Look, Recording and Advanced.
 */
public final class SettingsPanel implements ComposeContent {
    public final SessionController navigator;
    public final ty0 onNavigate;
    public final boolean recordingEnabled;
    public final Function0 onControlChange;
    public final PlayerProfile profile;
    public final Function0 onPlayerChange;
    public final ty0 onLookChange;
    public final Function0 onRecordingChange;
    public final Function0 onSpeedChange;
    public final Function0 onModsChange;
    public final Function0 onAdvancedChange;
    public final Function0 onAdvancedToggle;

    public SettingsPanel(SessionController sessionController, ty0 stateFlow, boolean recordingEnabled, Function0 resultSuppler, PlayerProfile playerProfile, Function0 resultSuppler2, ty0 stateFlow3, Function0 resultSuppler4, Function0 resultSuppler5, Function0 resultSuppler6, Function0 resultSuppler7, Function0 resultSuppler8) {
        this.navigator = sessionController;
        this.onNavigate = stateFlow;
        this.recordingEnabled = recordingEnabled;
        this.onControlChange = resultSuppler;
        this.profile = playerProfile;
        this.onPlayerChange = resultSuppler2;
        this.onLookChange = stateFlow3;
        this.onRecordingChange = resultSuppler4;
        this.onSpeedChange = resultSuppler5;
        this.onModsChange = resultSuppler6;
        this.onAdvancedChange = resultSuppler7;
        this.onAdvancedToggle = resultSuppler8;
    }

    @Override // unnamed.ComposeContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PanelScope panelScope = (PanelScope) obj;
        jc0 composer = (jc0) obj2;
        int intValue = ((Integer) obj3).intValue();
        panelScope.getClass();
        // Bit 0 of the change flags is passed through; when bits 0 and 4 together equal 16, the
        // composer may skip, and the else branch then calls V instead of emitting content.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            ContainerRule containerRule = PanelRules.container;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedAlignedArrangement(16.0f, new Checks(0)), ContextElementKey.rowAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            LocalsMap locals = composer.m();
            ChainableRule rowRule = CoroutineUtils.materialize(composer, containerRule);
            ComposeNodeHolder.instance.getClass();
            composer.d0();
            // S selects between l with nn0.W and n0 before the node's policy, locals, key hash and
            // rule are set.
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, rowPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, locals);
            NodeUpdater.set(ContextElementKey.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater.markUpdated(composer);
            NodeUpdater.set(ContextElementKey.setRule, composer, rowRule);
            EmptyRule emptyRule = EmptyRule.INSTANCE;
            // Both columns fill width with fraction 1.0 and space children 16 units apart,
            // matching the 16-unit gap between the columns in the row.
            ChainableRule leftSize = SizeRules.fillWidth(emptyRule, 1.0f);
            ColumnPolicy leftPolicy = RememberPairs.rememberPair(new SpacedAlignedArrangement(16.0f, new Checks(0)), ContextElementKey.columnAlignment, composer, 6);
            int leftKeyHash = Long.hashCode(composer.T);
            LocalsMap leftLocals = composer.m();
            ChainableRule leftRule = CoroutineUtils.materialize(composer, leftSize);
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, leftPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, leftLocals);
            MathUtil.setKeyHash(leftKeyHash, composer, ContextElementKey.setKeyHash, composer);
            NodeUpdater.set(ContextElementKey.setRule, composer, leftRule);
            // Each section's body is wrapped by rememberLambda under its own fixed integer key;
            // keep every key distinct and unchanged so each section is matched across
            // recompositions.
            UiComponents.showLockedItem("Control", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(-396889514, new SettingsSection(this.navigator, this.onNavigate, this.recordingEnabled, this.onControlChange), composer), composer, 1572870, 62);
            UiComponents.showLockedItem("Player", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(1644882125, new MenuScreenContent(this.profile, this.onPlayerChange, 8), composer), composer, 1572870, 62);
            SessionController sessionController = this.navigator;
            UiComponents.showLockedItem("Gameplay speed", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(734002382, new SectionContent(sessionController, this.onNavigate, 0), composer), composer, 1572870, 62);
            UiComponents.showLockedItem("Mods", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(-176877361, new SectionContent(sessionController, this.onNavigate, 1), composer), composer, 1572870, 62);
            // Closes the left column; the two q(true) calls at the end close the right column and
            // then the row, so opens and closes must stay paired.
            composer.q(true);
            ChainableRule rightSize = SizeRules.fillWidth(emptyRule, 1.0f);
            ColumnPolicy rightPolicy = RememberPairs.rememberPair(new SpacedAlignedArrangement(16.0f, new Checks(0)), ContextElementKey.columnAlignment, composer, 6);
            int rightKeyHash = Long.hashCode(composer.T);
            LocalsMap rightLocals = composer.m();
            ChainableRule rightRule = CoroutineUtils.materialize(composer, rightSize);
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            NodeUpdater.set(ContextElementKey.setPolicy, composer, rightPolicy);
            NodeUpdater.set(ContextElementKey.setLocals, composer, rightLocals);
            MathUtil.setKeyHash(rightKeyHash, composer, ContextElementKey.setKeyHash, composer);
            NodeUpdater.set(ContextElementKey.setRule, composer, rightRule);
            UiComponents.showLockedItem("Look", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(72057037, new SectionContent(sessionController, this.onNavigate, 2), composer), composer, 1572870, 62);
            // This section receives onLookChange rather than onNavigate, unlike the three
            // SectionContent sections above.
            UiComponents.showLockedItem("Recording", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(-585452156, new SectionContent(sessionController, this.onLookChange, 3), composer), composer, 1572870, 62);
            UiComponents.showLockedItem("Advanced", null, null, false, null, 0L, LegacyPlatformTextInputNode.rememberLambda(232443205, new AdvancedSection(this.onRecordingChange, this.onSpeedChange, this.onModsChange, this.onAdvancedChange, this.onAdvancedToggle), composer), composer, 1572870, 62);
            composer.q(true);
            composer.q(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
