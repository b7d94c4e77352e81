package unnamed;

/**
 * What the home screen shows about control: whether walking control is on and whether it has an
 * active calibration.
 */
public final class ControlState {
    public final boolean walkingEnabled;
    public final boolean calibrated;

    public ControlState(boolean walkingEnabled, boolean calibrated) {
        this.walkingEnabled = walkingEnabled;
        this.calibrated = calibrated;
    }

    /**
     * Value equality over both flags; hashCode agrees with it.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ControlState && ((ControlState) other).walkingEnabled == this.walkingEnabled
                && ((ControlState) other).calibrated == this.calibrated;
    }

    @Override
    public final int hashCode() {
        // 31 times the first flag's hash plus the second's.
        return Boolean.hashCode(this.walkingEnabled) * 31 + Boolean.hashCode(this.calibrated);
    }
}
