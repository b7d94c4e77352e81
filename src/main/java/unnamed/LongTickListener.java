/*
 * Callback type that adds a long-valued onTick to NodeCallback.
 */
package unnamed;

public interface LongTickListener extends NodeCallback {
    void onTick(long tick);
}
