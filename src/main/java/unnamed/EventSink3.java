/*
 * Single-method callback that receives one game event constant per call.
 */
package unnamed;

public interface EventSink3 {
    void onEvent(GameEventConstants event);
}
