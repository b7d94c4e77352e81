package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.torledex.model.game.Paddle;

/**
 * Paddle drawing for the flat RETRO theme.
 */
public abstract class RetroRenderer {

    /**
     * Draws a paddle as a flat bar in the skin's paddle style. Nothing is drawn without a paddle;
     * with a previous paddle the drawn y is blended towards the current one by alpha, while x
     * always comes from the current paddle. opacity scales the colour's alpha.
     */
    public static final void drawPaddle(PointEncoder coords, Skin skin, DrawScope drawScope, boolean glow, double alpha, Paddle previous, Paddle paddle, long color, float opacity) {
        if (paddle == null) {
            return;
        }
        // Example: previous y 0.4, current y 0.6 and alpha 0.25 give 0.45. Alpha 0 draws the
        // previous y and alpha 1 the current one.
        double y = previous != null ? (paddle.positionY - previous.positionY) * alpha + previous.positionY : paddle.positionY;
        // Width and height are field units, scaled to pixels by the field height.
        float width = ((float) paddle.width) * coords.height;
        float height = ((float) paddle.height) * coords.height;
        long center = coords.toScreen(paddle.positionX, y);
        // toScreen packs x into the high 32 bits and y into the low 32 as float bits. Subtracting
        // half the size turns that center into the top-left corner.
        float left = Float.intBitsToFloat((int) (center >> 32)) - (width / 2.0F);
        float top = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - (height / 2.0F);
        // The fill takes the full opacity, and the glow and the GLASS body take fractions of it,
        // so all of them fade together.
        long fill = ColorValue.withAlpha(opacity, color);
        // Example: width 10 and height 40 glow as a 20 by 50 rect that starts 5 left of and 5
        // above the bar.
        if (glow) {
            // The glow pads the bar by half a width on every side.
            DrawScopes.drawRect(drawScope, ColorValue.withAlpha(0.25F * opacity, color), (((long) Float.floatToRawIntBits(left - (width / 2.0F))) << 32) | (((long) Float.floatToRawIntBits(top - (width / 2.0F))) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width * 2.0F)) << 32) | (((long) Float.floatToRawIntBits(height + width)) & 0xFFFFFFFFL), null);
        }
        // Any style other than GLASS and SEGMENTED draws one solid bar.
        switch (skin.paddleStyle) {
            case GLASS:
                // A translucent body inside a solid frame.
                DrawScopes.drawRect(drawScope, ColorValue.withAlpha(0.35F * opacity, color), (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL), null);
                // The frame is drawn after the body so it sits on top of it.
                DrawScopes.drawRect(drawScope, fill, (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL), DrawScopes.stroke(width * 0.2F));
                break;
            case SEGMENTED:
                // Four stacked segments, each shortened by a fifth of the width to leave gaps.
                float slice = height / 4.0F;
                for (int i = 0; i < 4; i++) {
                    // Example: height 40 and width 10 give slices 10 high. Each segment starts 1
                    // below its slice top and is 8 high, leaving 2-unit gaps between segments.
                    float sliceTop = (i * slice) + top + (width * 0.1F);
                    DrawScopes.drawRect(drawScope, fill, (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(sliceTop)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(slice - (width * 0.2F))) & 0xFFFFFFFFL), null);
                }
                break;
            default:
                DrawScopes.drawRect(drawScope, fill, (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL), null);
                break;
        }
    }
}
