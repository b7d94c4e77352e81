/*
 * Paints one icon glyph into a Compose draw scope: invoke unpacks the canvas width and height,
 * builds one round stroke, then a switch on the icon picks its shapes. Polygon points go to
 * UiComponents.drawPolygon as x,y fraction pairs together with w and h, while circle, arc and oval
 * geometry is scaled here, with circle radii scaled by the width alone.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws an IconKind glyph in one colour over the whole canvas; coordinates are fractions of the
 * canvas size, drawn through UiComponents.drawPolygon and drawBorder.
 */
public final class IconContent implements Function1 {
    public final IconKind icon;
    public final long color;
    public final int kind;

    public IconContent(IconKind icon, long color, int kind) {
        this.icon = icon;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        // Width sits in the high 32 bits and height in the low, both as float bit patterns, the
        // same layout pack writes.
        long size = DrawScopes.size(scope);
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) (size & 0xffffffffL));
        long color = this.color;
        // Line glyphs use a round stroke a tenth of the width.
        Stroke line = DrawScopes.stroke(w * 0.1F, 1, 1);
        // An icon with no case below draws nothing.
        switch (this.icon) {
            case BACK:
                // Points (0.62,0.2), (0.32,0.5) and (0.62,0.8) turn at the left; on a 100 px
                // canvas they run 62,20 to 32,50 to 62,80.
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.62F, 0.2F, 0.32F, 0.5F, 0.62F, 0.8F}, 0x80);
                break;
            case NEXT:
                // BACK mirrored about x = 0.5: 1 - 0.62 = 0.38 and 1 - 0.32 = 0.68.
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.38F, 0.2F, 0.68F, 0.5F, 0.38F, 0.8F}, 0x80);
                break;
            case HOME:
                // A house: apex at (0.5,0.15), eaves out to 0.15 and 0.85 at y 0.47, and walls at
                // 0.25 and 0.75 down to 0.85.
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.5F, 0.15F, 0.85F, 0.47F, 0.75F, 0.47F, 0.75F, 0.85F,
                        0.25F, 0.85F, 0.25F, 0.47F, 0.15F, 0.47F}, 0xc0);
                break;
            case PLAY:
            case CONTINUE:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.3F, 0.18F, 0.82F, 0.5F, 0.3F, 0.82F}, 0x40);
                break;
            case RESTART:
                // The box starts at 0.2 and spans 0.6, a circle of radius 0.3 about the centre on
                // a square canvas; sweeping 300 degrees from -60 leaves the gap from -120 to -60
                // at the top, and the arc starts near (0.65,0.24), beside the arrowhead below.
                DrawScopes.drawArc(scope, color, -60.0F, 300.0F, false, pack(w * 0.2F, h * 0.2F), pack(w * 0.6F, h * 0.6F), line);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.62F, 0.1F, 0.8F, 0.24F, 0.6F, 0.34F}, 0x40);
                break;
            case QUIT:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.25F, 0.25F, 0.75F, 0.75F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.75F, 0.25F, 0.25F, 0.75F}, 0x80);
                break;
            case CPU:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.25F, 0.25F, 0.75F, 0.25F, 0.75F, 0.75F, 0.25F, 0.75F}, 0xc0);
                // The core spans 0.4 to 0.6 inside the 0.25 to 0.75 outline.
                UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.4F, 0.4F, 0.2F, 0.2F);
                // Two pins on each side.
                for (float at : new float[]{0.36F, 0.58F}) {
                    // Pins 0.06 wide at 0.36 and 0.58 centre on 0.39 and 0.61, symmetric about
                    // 0.5, and run 0.06 to 0.20 or 0.80 to 0.94.
                    UiComponents.drawBorder(scope, color, w, h, 1.0F, at, 0.06F, 0.06F, 0.14F);
                    UiComponents.drawBorder(scope, color, w, h, 1.0F, at, 0.8F, 0.06F, 0.14F);
                    UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.06F, at, 0.14F, 0.06F);
                    UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.8F, at, 0.14F, 0.06F);
                }
                break;
            case MAP:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.12F, 0.22F, 0.38F, 0.12F, 0.62F, 0.22F, 0.88F, 0.12F,
                        0.88F, 0.78F, 0.62F, 0.88F, 0.38F, 0.78F, 0.12F, 0.88F}, 0xc0);
                // Fold lines through the outline's corners at x 0.38 and 0.62.
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.38F, 0.12F, 0.38F, 0.78F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.62F, 0.22F, 0.62F, 0.88F}, 0x80);
                break;
            case HOST:
                DrawScopes.drawCircle(scope, color, w * 0.09F, pack(w * 0.5F, h * 0.62F), null);
                // Both arc boxes centre on the dot at (0.5,0.62), with radii 0.22 and 0.4;
                // starting at 225 degrees, a 90-degree sweep covers 225 to 315, the quarter
                // centred straight up.
                DrawScopes.drawArc(scope, color, 225.0F, 90.0F, false, pack(w * 0.28F, h * 0.4F), pack(w * 0.44F, h * 0.44F), line);
                DrawScopes.drawArc(scope, color, 225.0F, 90.0F, false, pack(w * 0.1F, h * 0.22F), pack(w * 0.8F, h * 0.8F), line);
                break;
            case JOIN:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.12F, 0.5F, 0.58F, 0.5F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.42F, 0.34F, 0.58F, 0.5F, 0.42F, 0.66F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.6F, 0.15F, 0.85F, 0.15F, 0.85F, 0.85F, 0.6F, 0.85F}, 0x80);
                break;
            case CALIBRATE:
                // The ring's radius is 0.28 w, so each 0.24-long tick crosses it at 0.22 or 0.78.
                DrawScopes.drawCircle(scope, color, w * 0.28F, pack(w * 0.5F, h * 0.5F), line);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.5F, 0.08F, 0.5F, 0.32F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.5F, 0.68F, 0.5F, 0.92F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.08F, 0.5F, 0.32F, 0.5F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.68F, 0.5F, 0.92F, 0.5F}, 0x80);
                break;
            case SETTINGS:
                // Three slider rails, each with its knob at a different place.
                float[] knobs = {0.32F, 0.68F, 0.45F};
                for (int row = 0; row < 3; row++) {
                    float y = 0.22F + row * 0.28F;
                    UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.12F, y, 0.88F, y}, 0x80);
                    DrawScopes.drawCircle(scope, color, w * 0.09F, pack(w * knobs[row], h * y), null);
                }
                break;
            case PLAYER:
                // Head of radius 0.17 w, with shoulders running from y 0.62 down to 0.9.
                DrawScopes.drawCircle(scope, color, w * 0.17F, pack(w * 0.5F, h * 0.32F), null);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.16F, 0.9F, 0.24F, 0.62F, 0.76F, 0.62F, 0.84F, 0.9F}, 0x40);
                break;
            case WALK:
                // Two footprints, one ahead of the other.
                DrawScopes.drawOval(scope, color, pack(w * 0.2F, h * 0.45F), pack(w * 0.22F, h * 0.4F), null);
                DrawScopes.drawOval(scope, color, pack(w * 0.56F, h * 0.12F), pack(w * 0.22F, h * 0.4F), null);
                break;
            case TOUCH:
                DrawScopes.drawCircle(scope, color, w * 0.36F, pack(w * 0.5F, h * 0.5F), line);
                DrawScopes.drawCircle(scope, color, w * 0.14F, pack(w * 0.5F, h * 0.5F), null);
                break;
            case LOCK:
                // The shackle box spans y 0.12 to 0.62 with centre 0.37, so sweeping 180 degrees
                // from 180 draws the upper half down to y 0.37; the legs below carry it to 0.46,
                // into the body that starts at 0.44.
                DrawScopes.drawArc(scope, color, 180.0F, 180.0F, false, pack(w * 0.3F, h * 0.12F), pack(w * 0.4F, h * 0.5F), line);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.3F, 0.37F, 0.3F, 0.46F}, 0x80);
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.7F, 0.37F, 0.7F, 0.46F}, 0x80);
                UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.2F, 0.44F, 0.6F, 0.46F);
                break;
            case CHECK:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.2F, 0.52F, 0.42F, 0.74F, 0.8F, 0.28F}, 0x80);
                break;
            case WARNING:
                UiComponents.drawPolygon(scope, color, line, w, h, new float[]{0.5F, 0.12F, 0.9F, 0.85F, 0.1F, 0.85F}, 0xc0);
                // Bar and dot are both 0.08 wide from x 0.46, so both centre on x 0.5.
                UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.46F, 0.38F, 0.08F, 0.24F);
                UiComponents.drawBorder(scope, color, w, h, 1.0F, 0.46F, 0.68F, 0.08F, 0.08F);
                break;
        }
        return Unit.INSTANCE;
    }

    // x in the high 32 bits, y in the low 32, as Offset and Size pack them.
    private static long pack(float x, float y) {
        // Masking y to its low 32 bits keeps a negative y's sign extension out of x's half;
        // pack(1f, 2f) is 0x3F80000040000000.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
