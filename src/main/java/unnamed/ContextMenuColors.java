/*
 * An immutable set of five context-menu colours, stored as longs: background, text and icon, plus
 * text and icon for the disabled state. It has value semantics: equals compares each colour with
 * FloatEquality.isEqual, hashCode folds all five, and toString prints each one through
 * ColorUtil.format.
 */
package unnamed;

public final class ContextMenuColors {

    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(
            long backgroundColor,
            long textColor,
            long iconColor,
            long disabledTextColor,
            long disabledIconColor
    ) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) other;
        // All five colours must match; the first mismatch in this chain ends the check with false.
        if (!FloatEquality.isEqual(this.backgroundColor, contextMenuColors.backgroundColor)
                || !FloatEquality.isEqual(this.textColor, contextMenuColors.textColor)
                || !FloatEquality.isEqual(this.iconColor, contextMenuColors.iconColor)
                || !FloatEquality.isEqual(this.disabledTextColor, contextMenuColors.disabledTextColor)
                || !FloatEquality.isEqual(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts as backgroundColor's Long.hashCode times 31. The three middle colours
        // are threaded through hashLong with multiplier 31, and the last colour's hash is added
        // without a final multiply.
        int hash = Long.hashCode(this.backgroundColor) * 31;
        hash = DataClassHelpers.hashLong(this.textColor, hash, 31);
        hash = DataClassHelpers.hashLong(this.iconColor, hash, 31);
        hash = DataClassHelpers.hashLong(this.disabledTextColor, hash, 31);
        return Long.hashCode(this.disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        String background = ColorUtil.format(this.backgroundColor);
        String text = ColorUtil.format(this.textColor);
        String icon = ColorUtil.format(this.iconColor);
        String disabledText = ColorUtil.format(this.disabledTextColor);
        String disabledIcon = ColorUtil.format(this.disabledIconColor);
        // newBuilder seeds the builder with the background and text parts and the icon label.
        // finish is given the last formatted colour and the closing parenthesis.
        StringBuilder sb = DataClassHelpers.newBuilder("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        sb.append(icon);
        sb.append(", disabledTextColor=");
        sb.append(disabledText);
        sb.append(", disabledIconColor=");
        return DataClassHelpers.finish(sb, disabledIcon, ")");
    }
}
