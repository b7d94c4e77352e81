/*
 * Value object bundling a packed int of flags, an inherit marker, three booleans that are always
 * true and a fixed version of 1002. equals compares all six fields, and hashCode folds them
 * together with a factor of 31.
 */
package unnamed;

public final class ViewFlags {

    public final boolean inherit;

    public final boolean focusable;

    public final boolean touchable;

    public final boolean visible;

    public final int flags;

    public final int version;

    public ViewFlags(boolean isFocusable, Visibility importance, boolean allowDuplicates) {
        DefaultPolicy unusedDefault = Defaults.POLICY;
        // For example, focusable with SecureOn and duplicates disallowed gives 262144 | 8192 | 512
        // = 270848, while not focusable with no other options gives 262152.
        this.flags = (isFocusable ? 262144 : 262152)
                | (importance == Visibility.SecureOn ? 8192 : 0)
                | (!allowDuplicates ? 512 : 0);
        this.inherit = importance == Visibility.Inherit;
        this.focusable = true;
        this.touchable = true;
        this.visible = true;
        this.version = 1002;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewFlags)) {
            return false;
        }
        ViewFlags that = (ViewFlags) other;
        return this.flags == that.flags
                && this.inherit == that.inherit
                && this.focusable == that.focusable
                && this.touchable == that.touchable
                && this.visible == that.visible
                && this.version == that.version;
    }

    @Override
    public final int hashCode() {
        return (HashingKt.combine(HashingKt.combine(HashingKt.combine(HashingKt.combine(HashingKt.combine(
                this.flags * 31, 31, this.inherit), 31, this.focusable), 31, this.touchable),
                31, this.visible), 31, false) + this.version) * 31;
    }
}
