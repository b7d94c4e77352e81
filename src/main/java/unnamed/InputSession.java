package unnamed;

/**
 * Pairs a shared active-session holder with the sink this session writes to.
 */
public final class InputSession {
    public final TextInputState slot;
    public final OutputSink target;

    public InputSession(TextInputState active, OutputSink target) {
        this.slot = active;
        this.target = target;
    }

    // Forwards the update only while this session is the active one.
    public final void forward(TextFieldValue oldValue, TextFieldValue newValue) {
        // Once another session replaces this one, its updates are dropped silently.
        if (CollectionUtil2.nullSafeEquals(this.slot.active.get(), this)) {
            this.target.emit(oldValue, newValue);
        }
    }
}
