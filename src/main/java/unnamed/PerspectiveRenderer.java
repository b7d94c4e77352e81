package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.torledex.model.game.Paddle;

/**
 * Colours and raised boxes for the perspective EVENT_HORIZON theme: magenta row lines, cyan
 * column lines and walls, over a dark blue background.
 */
public abstract class PerspectiveRenderer {
    public static final long GRID_COLOR = ColorKt.Color(4294912982L);
    public static final long ACCENT_COLOR = ColorKt.Color(4278248959L);
    public static final long BACKGROUND_COLOR = ColorKt.Color(4278649615L);

    /**
     * Draws a paddle as a box 0.06 high. Nothing is drawn without a paddle; with a previous paddle
     * the drawn y is blended towards the current one by alpha, while x always comes from the
     * current paddle. opacity scales the colour's alpha.
     */
    public static final void drawPaddle(double alpha, DrawScope drawScope, Stroke outline, boolean glow, PerspectiveMapper mapper, Paddle previous, Paddle paddle, long color, float opacity) {
        if (paddle == null) {
            return;
        }
        double y = previous != null ? (paddle.positionY - previous.positionY) * alpha + previous.positionY : paddle.positionY;
        drawObstacle(drawScope, outline, glow, mapper, paddle.positionX, y, paddle.width / 2.0, paddle.height / 2.0, 0.06, ColorValue.withAlpha(opacity, color));
    }

    /**
     * Draws a box standing on the floor: its footprint is centred on (x, y) with the given half
     * sizes and its top is height above the floor. The near face and the top are filled and the
     * top is outlined; with glow the footprint is lit on the floor first.
     */
    public static final void drawObstacle(DrawScope drawScope, Stroke outline, boolean glow, PerspectiveMapper mapper, double x, double y, double halfWidth, double halfHeight, double height, long color) {
        double left = x - halfWidth;
        double right = x + halfWidth;
        double far = y + halfHeight;
        double near = y - halfHeight;
        if (glow) {
            DrawScopes.drawPath(drawScope, quad(mapper.project(left, far, 0.0), mapper.project(right, far, 0.0), mapper.project(right, near, 0.0), mapper.project(left, near, 0.0)), ColorValue.withAlpha(0.25F, color), null);
        }
        long nearLeftTop = mapper.project(left, near, height);
        long nearRightTop = mapper.project(right, near, height);
        DrawScopes.drawPath(drawScope, quad(mapper.project(left, near, 0.0), mapper.project(right, near, 0.0), nearRightTop, nearLeftTop), ColorValue.withAlpha(0.45F, color), null);
        Path top = quad(mapper.project(left, far, height), mapper.project(right, far, height), nearRightTop, nearLeftTop);
        DrawScopes.drawPath(drawScope, top, ColorValue.withAlpha(0.8F, color), null);
        DrawScopes.drawPath(drawScope, top, color, outline);
    }

    private static Path quad(long a, long b, long c, long d) {
        Path path = AndroidPath_androidKt.Path();
        path.moveTo(Float.intBitsToFloat((int) (a >> 32)), Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)));
        path.lineTo(Float.intBitsToFloat((int) (b >> 32)), Float.intBitsToFloat((int) (b & 0xFFFFFFFFL)));
        path.lineTo(Float.intBitsToFloat((int) (c >> 32)), Float.intBitsToFloat((int) (c & 0xFFFFFFFFL)));
        path.lineTo(Float.intBitsToFloat((int) (d >> 32)), Float.intBitsToFloat((int) (d & 0xFFFFFFFFL)));
        path.close();
        return path;
    }
}
