package unnamed;

// The rest of class HostJoinContent from the first commit, out of the build (excluded in pom.xml): kind 1, the
// host panel with its constructor. Nothing in the build constructs kind 1 (the host screen is drawn by
// GameScreens.kt); it names classes that have no file (HostState, StateHolder, TaskScope, GestureInput,
// HostCallback, ScopedAction, Screens).

import java.util.List;

// kind 0 draws the host discovery list with the join-by-address form; any other kind draws the host panel.
public final class HostJoinContent implements ComposeContent {

    /**
     * Host-panel form. Slots hold, in order, host state, key state, target state, task scope,
     * result state and gesture input.
     */
    public HostJoinContent(HostState first, StateHolder second, StateHolder third, TaskScope fourth,
            StateHolder fifth, GestureInput sixth) {
        // Every kind lands in the single default branch of invoke.
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Only a default branch, so the host panel is drawn whatever kind holds.
        switch (kind) {
            default:
                {
                    HostState hostState = (HostState) first;
                    StateHolder keyState = (StateHolder) second;
                    StateHolder targetState = (StateHolder) third;
                    TaskScope taskScope = (TaskScope) fourth;
                    StateHolder resultState = (StateHolder) fifth;
                    GestureInput gesture = (GestureInput) sixth;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when bit 16 is set and bit 1 is clear:
                    // changed 16 gives false, while 17 and 0 give true.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // The action callback is re-created only when the key state changes. The
                        // other captured holders are not checked, so the first instances stay
                        // captured.
                        boolean invalid = composer.changed(keyState);
                        // rememberedValue reads remembered slots in call order. This block and the
                        // done action must keep their order, or each would read the other's slot.
                        Object onAction = composer.rememberedValue();
                        // empty marks a slot that has never been written, which happens on first
                        // composition.
                        if (invalid || onAction == empty) {
                            onAction = new HostCallback(targetState, keyState, resultState, taskScope);
                            composer.updateRememberedValue(onAction);
                        }
                        Converter action = (Converter) onAction;
                        // The done action is remembered once and never invalidated. It keeps the
                        // gesture and scope from first composition.
                        Object onDone = composer.rememberedValue();
                        // Nothing else is checked here, so after the first write this branch never
                        // runs again.
                        if (onDone == empty) {
                            onDone = new ScopedAction(gesture, taskScope, 0);
                            composer.updateRememberedValue(onDone);
                        }
                        ResultSupplier done = (ResultSupplier) onDone;
                        Screens.hostPanel(hostState, action, done, composer, 392);
                    } else {
                        // Skipping keeps the remembered slots of this group as they are.
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
