/*
 * Receives a PointerInput together with an int argument.
 */
package unnamed;

public interface Callback {
    void accept(PointerInput p0, int p1);
}
