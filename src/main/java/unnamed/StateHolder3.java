/*
 * Wraps a StateSource as a StringAppendable, holding it in dataSource.
 */
package unnamed;

public final class StateHolder3 implements StringAppendable {
    public final StateSource dataSource;

    public StateHolder3(StateSource dataSource) {
        this.dataSource = dataSource;
    }
}
