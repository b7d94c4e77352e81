/*
 * Color scheme for a paddle game: primary, accent and opponent colors as packed Compose color
 * longs, plus a paddle style. Equality goes through Colors.areEqual for each color, and toString
 * prints each color via Colors.toString.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Skin {
    public final long primary;
    public final long accent;
    public final PaddleStyle paddleStyle;
    public final long opponent;

    /**
     * Builds a skin from fixed primary and accent colors and the CLASSIC style. The opponent color
     * passed in is kept only when the 8 bit of defaultsMask is clear; when it is set, as with mask
     * 8 or 12, a fixed color replaces it.
     */
    public Skin(long opponent, int defaultsMask) {
        this(ColorKt.Color(4283421125L), ColorKt.Color(4294953047L), PaddleStyle.CLASSIC, (defaultsMask & 8) != 0 ? ColorKt.Color(4290493371L) : opponent);
    }

    public Skin(long primary, long accent, PaddleStyle paddleStyle, long opponent) {
        // A null paddle style fails here, before any field is set.
        paddleStyle.getClass();
        this.primary = primary;
        this.accent = accent;
        this.paddleStyle = paddleStyle;
        this.opponent = opponent;
    }

    /**
     * Copies a skin with only the opponent color replaced.
     */
    public static Skin copy(Skin skin, long opponent) {
        return new Skin(skin.primary, skin.accent, skin.paddleStyle, opponent);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Skin)) {
                return false;
            }
            Skin skin = (Skin) other;
            if (!Colors.areEqual(this.primary, skin.primary) || !Colors.areEqual(this.accent, skin.accent) || this.paddleStyle != skin.paddleStyle || !Colors.areEqual(this.opponent, skin.opponent)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.opponent) + ((this.paddleStyle.hashCode() + MathUtil.mixLong(this.accent, Long.hashCode(this.primary) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        String h = Colors.toString(this.primary);
        return "Skin(primary=" + h + ", accent=" + Colors.toString(this.accent) + ", paddleStyle=" + this.paddleStyle + ", opponent=" + Colors.toString(this.opponent) + ')';
    }
}
