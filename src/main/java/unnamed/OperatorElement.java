/*
 * A gt element whose behaviour depends on kind only in getKey: kind 0 reports the shared ORDER_KEY
 * as its key, while any other kind, such as ID_ONE with kind 1, is its own key. The other four
 * methods delegate to vl.H, vl.O, vl.w and pipe.g in the same way whatever the kind.
 */
package unnamed;

public final class OperatorElement implements gt, ht {
    public static final OperatorElement ID_ONE;
    public static final sd1 ORDER_KEY;
    public final int kind;

    public OperatorElement(int kind) {
        this.kind = kind;
    }

    static {
        ORDER_KEY = new sd1(23);
        ID_ONE = new OperatorElement(1);
    }

    @Override
    public final ht getKey() {
        switch (this.kind) {
            case 0 -> {
                return ORDER_KEY;
            }
            default -> {
                // Equality isn't overridden, so two separate instances of the same non-zero kind
                // are still different keys unless they are the same object.
                return this;
            }
        }
    }

    @Override
    public final jt s(ht key) {
        switch (this.kind) {
            case 0 -> {
                return vl.H(this, key);
            }
            default -> {
                return vl.H(this, key);
            }
        }
    }

    @Override
    public final Object o(ha0 pipe, Object initial) {
        switch (this.kind) {
            case 0 -> {
                return pipe.g(initial, this);
            }
            default -> {
                return pipe.g(initial, this);
            }
        }
    }

    @Override
    public final gt k(ht scope) {
        switch (this.kind) {
            case 0 -> {
                return vl.w(this, scope);
            }
            default -> {
                return vl.w(this, scope);
            }
        }
    }

    @Override
    public final jt i(jt other) {
        switch (this.kind) {
            case 0 -> {
                return vl.O(this, other);
            }
            default -> {
                return vl.O(this, other);
            }
        }
    }
}
