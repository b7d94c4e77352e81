/*
 * Event sink that ignores every event it receives.
 */
package unnamed;

public final class NoOpEventListener implements EventSink3 {
    @Override
    public final void onEvent(GameEventConstants event) {
    }
}
