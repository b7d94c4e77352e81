/*
 * Keeps the Switchable given at construction; disable turns it off by calling setEnabled(false) on
 * it.
 */
package unnamed;

public final class ToggleHolder {
    public final Switchable target;

    public ToggleHolder(ElementBuilder builder, Switchable target) {
        this.target = target;
    }

    public final void disable() {
        this.target.setEnabled(false);
    }
}
