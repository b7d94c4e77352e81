/*
 * Steps a counter field up or down by one on a target object whose type is chosen by kind. A
 * target that does not match its kind makes either method throw ClassCastException. Neither method
 * checks bounds, so the value can go below zero.
 */
package unnamed;

public final class CounterRef {
    public final Object target;
    public final int kind;

    public CounterRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 adjusts a Composer's depth, any other kind a CountHolder's count
    public final void decrement() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Composer composerInstance = (Composer) target;
                        composerInstance.depth = composerInstance.depth - 1;
                break;
            default:
                CountHolder countHolder = (CountHolder) target;
                        countHolder.count -= 1;
                break;
        }
    }

    /**
     * Uses the same kind-to-type rule as decrement and adds exactly one, with int overflow
     * wrapping silently.
     */
    public final void increment() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Composer composerInstance = (Composer) target;
                        composerInstance.depth = composerInstance.depth + 1;
                break;
            default:
                CountHolder countHolder = (CountHolder) target;
                        countHolder.count = countHolder.count + 1;
                break;
        }
    }
}
