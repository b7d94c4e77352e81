/*
 * ChangeListener whose onChanged() ignores every notification and keeps no state.
 */
package unnamed;

public final class NoOpListener implements ChangeListener {
    @Override
    public final void onChanged() {
    }
}
