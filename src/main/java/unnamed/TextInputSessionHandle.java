package unnamed;

/** Forwards input calls to the platform input of a [TextInputState]. */
public final class TextInputSessionHandle implements PlatformTextInput {
    public final TextInputState state;

    public TextInputSessionHandle(TextInputState state) {
        this.state = state;
    }

    @Override
    public final void release() {
        state.platformInput.release();
    }

    /** Only acts while an input session is active. */
    @Override
    public final void endSessionIfActive() {
        // Reads the current session. The platform dispose hook runs only when one is present, so
        // calling this without a session has no effect.
        InputSession session = (InputSession) state.session.get();
        if (session != null) {
            state.platformInput.onSessionDispose();
        }
    }
}
