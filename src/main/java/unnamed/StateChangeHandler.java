/*
 * Focus-change callback for an input field. When the reported focus differs from the field's
 * stored focus, it records the new value and starts or stops input. On gaining focus it may launch
 * a task, and on losing focus it dismisses the selection listener. When the reported focus equals
 * the current one, nothing happens.
 */
package unnamed;

public final class StateChangeHandler implements Converter {
    public final boolean animate;
    public final FocusCallback callback;
    public final PaletteOptions palette;
    public final TextInputState pointerScope;
    public final InputFieldState state;
    public final LaunchScope scope;
    public final SelectionListener listener;
    public final TimerState timer;
    public final TextFieldValue transition;

    public StateChangeHandler(InputFieldState state, boolean animate, TextInputState pointerScope, TextFieldValue transition, PaletteOptions palette, TimerState timer, SelectionListener listener, LaunchScope scope, FocusCallback callback) {
        this.state = state;
        this.animate = animate;
        this.pointerScope = pointerScope;
        this.transition = transition;
        this.palette = palette;
        this.timer = timer;
        this.listener = listener;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusState focusState = (FocusState) obj;
        InputFieldState fieldState = this.state;
        boolean hadFocus = fieldState.hasFocus();
        boolean isFocused = focusState.isFocused();
        Unit unit = Unit.INSTANCE;
        // Repeated events with unchanged focus are ignored, so input is not started or stopped
        // twice.
        if (hadFocus != isFocused) {
            boolean focused = focusState.isFocused();
            fieldState.focusedState.setValue(Boolean.valueOf(focused));
            // hasFocus is read after the write above. Input starts only when the field is focused
            // and animate is set, so a focused field with animate false still has its input
            // stopped.
            if (fieldState.hasFocus() && this.animate) {
                Closeables.startInput(this.pointerScope, fieldState, this.transition, this.palette, this.timer);
            } else {
                Closeables.stopInput(fieldState);
            }
            if (focusState.isFocused()) {
                BoundsClamper clamper = fieldState.getBoundsClamper();
                // The task launches only when the field has a bounds clamper; without one, gaining
                // focus does nothing further.
                if (clamper != null) {
                    ColorUtil2.launch(this.scope, null, new FocusLaunchTask(this.callback, this.transition, fieldState, clamper, this.timer, null, 2), 3);
                }
            }
            if (!focusState.isFocused()) {
                // Losing focus always dismisses the listener, with null as the argument.
                this.listener.dismiss(null);
            }
        }
        return unit;
    }
}
