/*
 * Wraps one int as a value type: two instances are equal exactly when their ints match, the hash
 * is the int's hash, and toString wraps the number in the class name.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int i) {
        this.value = i;
    }


    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AutoClearFocusBehavior)) {
            return false;
        }
        int i = ((AutoClearFocusBehavior) object).value;
        if (this.value != i) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }


    @Override
    public final String toString() {
        return Interpolator2.wrapInt(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}
