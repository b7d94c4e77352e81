package unnamed;

import kotlin.collections.CollectionsKt;
import com.torledex.model.game.Ball;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.Paddle;
import java.util.Iterator;
import java.util.List;

public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    // Points and sizes are packed into one long: x bits in the high half, y bits in the low half.
    public static void renderFrame(SceneCanvas canvas, GameFrameState previous, GameFrameState current, double progress, Skin skin, double paddleFlash, boolean glow) {
        List previousBalls = previous.balls;
        int flags = RenderFlags.mask;
        current.getClass();
        List currentBalls = current.balls;
        skin.getClass();
        // The clock takes nanoTime before any drawing, so every animation in this frame uses the
        // same time.
        long nanoTime = System.nanoTime();
        AnimationClock animationClock = RingEffects.clock;
        animationClock.beginFrame(nanoTime);
        animationClock.frameCount++;
        float fieldWidth = (float) current.fieldWidth;
        IsometricMapper mapper = new IsometricMapper(fieldWidth, canvas.size());
        float height = mapper.height;
        // Every size in the scene scales with this unit, 1.2% of the mapped field height, so the
        // look holds at any canvas size; e.g. a height of 500 gives a unit of 6 and tiles 54 wide.
        float unit = 0.012F * height;
        ShapeFactory factory = RingEffects.shapeFactory;
        factory.setScale(10.0F * unit, fieldWidth);
        long background = ColorUtil2.fromArgb(4278981661L);
        float left = mapper.left;
        int fieldLeftBits = Float.floatToRawIntBits(left);
        float top = mapper.top;
        long fieldTopLeft = (long) fieldLeftBits << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float width = mapper.width;
        // Fills the whole field area first so every later layer draws over an opaque base; size
        // packs width in the high 32 bits and height in the low 32.
        SceneCanvas.drawRect(canvas, background, fieldTopLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null, 120);
        SceneCanvas.drawRectBrush(canvas, factory.brush(70, new ShapeFactoryTask(mapper, 1)),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
        float tileSize = unit * 9.0F;
        // One extra column and row cover the remainder, and the tile sizes are clamped below so
        // the last tiles are cut off at the field edge instead of spilling past it.
        int columns = (int) (width / tileSize) + 1;
        int rows = (int) (height / tileSize) + 1;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                float tileX = column * tileSize + left;
                float tileY = row * tileSize + top;
                float areaRight = left + width;
                float tileWidth = Math.min(tileSize, areaRight - tileX);
                float areaBottom = top + height;
                float tileHeight = Math.min(tileSize, areaBottom - tileY);
                // The extra column or row can get a zero or negative size when width or height
                // divides evenly by tileSize; such tiles are skipped.
                if (!(tileWidth <= 0.0F) && !(tileHeight <= 0.0F)) {
                    // The shade is hashed from the row and column, so each tile keeps the same
                    // shade in every frame and the floor does not flicker.
                    float shade = NoiseUtil.hash(row * 97 + column * 41, 0);
                    long tileLight = ColorUtil.LIGHT;
                    SceneCanvas.drawRect(canvas, Interpolator2.fadeColor(shade, 0.028F, 0.015F, tileLight),
                            (long) Float.floatToRawIntBits(tileX) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileWidth) << 32 | Float.floatToRawIntBits(tileHeight) & 0xffffffffL,
                            null, 120);
                    long edgeColor = ColorUtil.withAlpha(0.06F, tileLight);
                    long tileTopLeft = (long) Float.floatToRawIntBits(tileX) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL;
                    float tileRight = tileX + tileWidth;
                    SceneCanvas.drawLine(canvas, edgeColor, tileTopLeft,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            unit * 0.14F, null, 496);
                    long tileDark = ColorUtil.DARK;
                    long bottomEdgeColor = ColorUtil.withAlpha(0.32F, tileDark);
                    int tileXBits = Float.floatToRawIntBits(tileX);
                    float tileBottom = tileY + tileHeight;
                    long tileBottomLeft = (long) tileXBits << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL;
                    long tileBottomRight = (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL;
                    float tileShadowWidth = unit * 0.2F;
                    SceneCanvas.drawLine(canvas, bottomEdgeColor, tileBottomLeft, tileBottomRight, tileShadowWidth, null, 496);
                    SceneCanvas.drawLine(canvas, ColorUtil.withAlpha(0.26F, tileDark),
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL, tileShadowWidth,
                            null, 496);
                    // Bolts go only on the lighter tiles, those with a shade above 0.4; indices 0
                    // and 2 sit on the left, 0 and 1 on the top, each inset 1.1 units from its
                    // corner.
                    if (shade > 0.4F) {
                        for (int boltIndex = 0; boltIndex < 4; boltIndex++) {
                            float boltX = tileX + (boltIndex % 2 == 0 ? unit * 1.1F : tileWidth - unit * 1.1F);
                            float boltY = tileY + (boltIndex < 2 ? unit * 1.1F : tileHeight - unit * 1.1F);
                            // Skips any bolt whose centre falls outside a clipped edge tile.
                            if (boltX < areaRight && boltY < areaBottom) {
                                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.35F, ColorUtil.DARK), unit * 0.32F,
                                        (long) Float.floatToRawIntBits(boltX) << 32
                                        | Float.floatToRawIntBits(0.08F * unit + boltY) & 0xffffffffL, null, 120);
                                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.1F, ColorUtil.LIGHT), unit * 0.28F,
                                        (long) Float.floatToRawIntBits(boltX) << 32
                                        | Float.floatToRawIntBits(boltY) & 0xffffffffL, null, 120);
                            }
                        }
                    }
                }
            }
        }
        // The 14 spots use fixed hash seeds, so their positions and radii (3 to 12 units) stay the
        // same from frame to frame; each brush id is offset from 760 by the spot index so every
        // spot has its own cache slot.
        for (int spot = 0; spot < 14; spot++) {
            float spotX = NoiseUtil.hash(spot, 71) * width + left;
            float spotY = NoiseUtil.hash(spot, 83) * height + top;
            float spotRadius = (NoiseUtil.hash(spot, 97) * 9.0F + 3.0F) * unit;
            long spotXBits = Float.floatToRawIntBits(spotX);
            int spotYBits = Float.floatToRawIntBits(spotY);
            SwitchFunction spotColors = new SwitchFunction(2);
            SceneCanvas.drawCircleBrush(canvas, RingEffects.shapeFactory.radialBrush(spot + 760, spotYBits & 0xffffffffL | spotXBits << 32, spotRadius, spotColors), spotRadius,
                    (long) Float.floatToRawIntBits(spotX) << 32 | Float.floatToRawIntBits(spotY) & 0xffffffffL, 0.0F, null,
                    120);
        }
        float centerX = width / 2.0F + left;
        long dark = ColorUtil.DARK;
        long stripeShadow = ColorUtil.withAlpha(0.5F, dark);
        float halfStripe = unit * 1.3F;
        float stripeLeft = centerX - halfStripe;
        // The shadow stripe is 2.6 units wide around the centre, wider than the 2-unit stripe
        // drawn over it, so 0.3 units of shadow show on each side.
        SceneCanvas.drawRect(canvas, stripeShadow, (long) Float.floatToRawIntBits(stripeLeft) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(2.6F * unit) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null, 120);
        long stripeColor = ColorUtil2.fromArgb(4280430913L);
        long stripeTopLeft = (long) Float.floatToRawIntBits(centerX - 1.0F * unit) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float stripeWidth = unit * 2.0F;
        SceneCanvas.drawRect(canvas, stripeColor, stripeTopLeft, (long) Float.floatToRawIntBits(stripeWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null,
                120);
        long stripeHighlight = ColorUtil.withAlpha(0.12F, ColorUtil.LIGHT);
        long stripeLeftBits = Float.floatToRawIntBits(stripeLeft);
        int fieldTopBits = Float.floatToRawIntBits(top);
        float fieldBottom = top + height;
        long stripeBottomLeft = (long) Float.floatToRawIntBits(stripeLeft) << 32 | Float.floatToRawIntBits(fieldBottom) & 0xffffffffL;
        float stripeEdgeWidth = unit * 0.22F;
        SceneCanvas.drawLine(canvas, stripeHighlight, stripeLeftBits << 32 | fieldTopBits & 0xffffffffL, stripeBottomLeft, stripeEdgeWidth, null, 496);
        long stripeEdgeShadow = ColorUtil.withAlpha(0.5F, dark);
        float stripeRight = centerX + halfStripe;
        SceneCanvas.drawLine(canvas, stripeEdgeShadow, (long) Float.floatToRawIntBits(stripeRight) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(stripeRight) << 32 | Float.floatToRawIntBits(fieldBottom) & 0xffffffffL, stripeEdgeWidth, null, 496);
        float lampY = unit * 2.5F + top;
        int lampIndex = 0;
        // Lamps go down the centre stripe every 5.5 units from 2.5 units below the top until they
        // pass the bottom; each lamp's pulse phase lags its neighbour's by 0.5 rad, and the pulse
        // stays between 0 and 0.7.
        while (lampY < fieldBottom) {
            float pulse = (float) Math.sin(animationClock.seconds * 1.6F - lampIndex * 0.5F) * 0.35F + 0.35F;
            // The glow halo is optional and is drawn before the lamp body so the body sits on top
            // of it.
            if (glow) {
                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(pulse * 0.14F, ColorUtil2.fromArgb(4283421125L)), stripeWidth,
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(lampY) & 0xffffffffL, null,
                        120);
            }
            long lampShadow = ColorUtil.withAlpha(0.6F, ColorUtil.DARK);
            long lampShadowTopLeft = (long) Float.floatToRawIntBits(centerX - 0.72F * unit) << 32
                    | Float.floatToRawIntBits(lampY - 1.15F * unit) & 0xffffffffL;
            long lampShadowSize = (long) Float.floatToRawIntBits(1.44F * unit) << 32
                    | Float.floatToRawIntBits(2.3F * unit) & 0xffffffffL;
            float lampShadowCorner = unit * 0.5F;
            SceneCanvas.drawRoundRect(canvas, lampShadow, lampShadowTopLeft, lampShadowSize,
                    (long) Float.floatToRawIntBits(lampShadowCorner) << 32 | Float.floatToRawIntBits(lampShadowCorner) & 0xffffffffL, null, 240);
            long lampColor = Interpolator2.fadeColor(pulse, 0.55F, 0.3F, ColorUtil2.fromArgb(4283421125L));
            long lampTopLeft = (long) Float.floatToRawIntBits(centerX - unit * 0.52F) << 32
                    | Float.floatToRawIntBits(lampY - unit * 0.95F) & 0xffffffffL;
            long lampSize = (long) Float.floatToRawIntBits(unit * 1.04F) << 32
                    | Float.floatToRawIntBits(1.9F * unit) & 0xffffffffL;
            float lampCorner = unit * 0.4F;
            SceneCanvas.drawRoundRect(canvas, lampColor, lampTopLeft, lampSize,
                    (long) Float.floatToRawIntBits(lampCorner) << 32 | Float.floatToRawIntBits(lampCorner) & 0xffffffffL, null, 240);
            long lampGlint = ColorUtil.withAlpha(pulse * 0.35F, ColorUtil.LIGHT);
            float glintCorner = unit * 0.2F;
            SceneCanvas.drawRoundRect(canvas, lampGlint,
                    (long) Float.floatToRawIntBits(centerX - glintCorner) << 32
                    | Float.floatToRawIntBits(lampY - unit * 0.8F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(lampCorner) << 32 | Float.floatToRawIntBits(unit * 1.6F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(glintCorner) << 32 | Float.floatToRawIntBits(glintCorner) & 0xffffffffL, null, 240);
            lampY = unit * 5.5F + lampY;
            lampIndex++;
        }
        float railHeight = unit * 1.6F;
        // Draws the top and bottom rails the same way; they differ only in their y position and in
        // which edge gets the inner shadow, which always faces the playing field.
        for (Boolean isTopRail : (List<Boolean>) CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
            boolean topRail = isTopRail;
            float railY;
            if (topRail) {
                railY = top;
            } else {
                railY = fieldBottom - railHeight;
            }
            SceneCanvas.drawRect(canvas, ColorUtil2.fromArgb(4281022276L),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL, null, 120);
            SceneCanvas.drawRect(canvas, ColorUtil.withAlpha(0.14F, ColorUtil.LIGHT),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(railHeight * 0.3F) & 0xffffffffL, null,
                    120);
            long railShadow = ColorUtil.withAlpha(0.5F, ColorUtil.DARK);
            float railShadowY = topRail ? railY + railHeight - unit * 0.3F : railY;
            long railShadowTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railShadowY) & 0xffffffffL;
            int widthBits = Float.floatToRawIntBits(width);
            float railShadowHeight = unit * 0.3F;
            SceneCanvas.drawRect(canvas, railShadow, railShadowTopLeft, (long) widthBits << 32 | Float.floatToRawIntBits(railShadowHeight) & 0xffffffffL, null, 120);
            // Rivets start 3 units in and repeat every 6 units, stopping before the right edge.
            for (float rivetX = unit * 3.0F + left; rivetX < left + width; rivetX = 6.0F * unit + rivetX) {
                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.5F, Palette.accent), railShadowHeight,
                        (long) Float.floatToRawIntBits(rivetX) << 32
                        | Float.floatToRawIntBits(railHeight * 0.55F + railY) & 0xffffffffL, null, 120);
            }
        }
        float shadowOffset;
        // The outline stroke width also sets shadowOffset, which the obstacle shadows use below,
        // so changing one changes the other.
        SceneCanvas.drawRect(canvas, ColorUtil.withAlpha(0.18F, ColorUtil2.fromArgb(4283421125L)),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                new StrokeStyle2(shadowOffset = unit * 0.5F, 0.0F, 0, 0, 30), 104);
        for (Obstacle obstacle : (List<Obstacle>) current.obstacles) {
            // Obstacle width is taken as a half-extent in field units and scaled by 2/fieldWidth
            // of the screen width, while height is a half-extent taken as a fraction of screen
            // height; e.g. width 0.5 on a field 4 wide and a screen 800 wide gives 200.
            float obstacleWidth = (float) (obstacle.width * 2.0 / fieldWidth) * width;
            float obstacleHeight = (float) (obstacle.height * 2.0) * height;
            long obstacleCenter = mapper.toScreen(obstacle.x, obstacle.y);
            int obstacleId = obstacle.id;
            int centerXBits = (int) (obstacleCenter >> 32);
            float obstacleLeft = Float.intBitsToFloat(centerXBits) - obstacleWidth / 2.0F;
            float obstacleTop = Float.intBitsToFloat((int) (obstacleCenter & 0xffffffffL)) - obstacleHeight / 2.0F;
            long obstacleTopLeft = (long) Float.floatToRawIntBits(obstacleLeft) << 32 | Float.floatToRawIntBits(obstacleTop) & 0xffffffffL;
            // Corners are rounded to 16% of the shorter side so thin obstacles do not round into a
            // pill.
            float cornerRadius = Math.min(obstacleWidth, obstacleHeight) * 0.16F;
            long corner = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
            long obstacleShadow = ColorUtil.withAlpha(0.5F, ColorUtil.DARK);
            int obstacleLeftBits = (int) (obstacleTopLeft >> 32);
            float shadowX = Float.intBitsToFloat(obstacleLeftBits) + shadowOffset;
            int obstacleTopBits = (int) (obstacleTopLeft & 0xffffffffL);
            float obstacleY = Float.intBitsToFloat(obstacleTopBits);
            float hazardLineWidth = unit * 0.8F;
            // The shadow is shifted right by shadowOffset and down by the hazard line width.
            SceneCanvas.drawRoundRect(canvas, obstacleShadow,
                    (long) Float.floatToRawIntBits(shadowX) << 32
                    | Float.floatToRawIntBits(obstacleY + hazardLineWidth) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner, null,
                    240);
            float maxSide = Math.max(obstacleWidth, obstacleHeight);
            SwitchFunction obstacleColors = new SwitchFunction(1);
            SceneCanvas.drawRoundRectBrush(canvas, RingEffects.shapeFactory.radialBrush(71, obstacleCenter, maxSide, obstacleColors), obstacleTopLeft,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner, null,
                    240);
            float hazardSpacing = 2.2F * unit;
            // The stripes start one obstacle height left of the obstacle so the 45-degree
            // diagonals also cover the left end; the parts outside are drawn too, since this code
            // applies no clip.
            for (float hazardX = Float.intBitsToFloat(obstacleLeftBits) - obstacleHeight; hazardX < Float.intBitsToFloat(obstacleLeftBits) + obstacleWidth; hazardX += hazardSpacing) {
                long hazardColor = ColorUtil.withAlpha(0.22F, ColorUtil.DARK);
                float hazardBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight;
                long hazardStart = (long) Float.floatToRawIntBits(hazardX) << 32 | Float.floatToRawIntBits(hazardBottom) & 0xffffffffL;
                float hazardTop = Float.intBitsToFloat(obstacleTopBits);
                SceneCanvas.drawLine(canvas, hazardColor, hazardStart,
                        (long) Float.floatToRawIntBits(hazardX + obstacleHeight) << 32
                        | Float.floatToRawIntBits(hazardTop) & 0xffffffffL, hazardLineWidth, null, 496);
            }
            long highlightColor = ColorUtil.withAlpha(0.22F, ColorUtil.LIGHT);
            float obstacleX = Float.intBitsToFloat(obstacleLeftBits);
            float highlightInset = unit * 0.3F;
            float highlightY = Float.intBitsToFloat(obstacleTopBits) + highlightInset;
            long highlightTopLeft = (long) Float.floatToRawIntBits(obstacleX + highlightInset) << 32
                    | Float.floatToRawIntBits(highlightY) & 0xffffffffL;
            long highlightSize = (long) Float.floatToRawIntBits(obstacleWidth - unit * 0.6F) << 32
                    | Float.floatToRawIntBits(obstacleHeight * 0.22F) & 0xffffffffL;
            float highlightCorner = Float.intBitsToFloat((int) (corner >> 32)) * 0.6F;
            SceneCanvas.drawRoundRect(canvas, highlightColor, highlightTopLeft, highlightSize,
                    (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xffffffffL, null, 240);
            SceneCanvas.drawRoundRect(canvas, ColorUtil.withAlpha(0.6F, ColorUtil.DARK), obstacleTopLeft,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner,
                    new StrokeStyle2(unit * 0.4F, 0.0F, 0, 0, 30), 224);
            for (int boltIndex = 0; boltIndex < 4; boltIndex++) {
                float boltX = Float.intBitsToFloat(obstacleLeftBits) + (boltIndex % 2 == 0 ? unit * 1.1F : obstacleWidth - unit * 1.1F);
                float boltY = Float.intBitsToFloat(obstacleTopBits) + (boltIndex < 2 ? unit * 1.1F : obstacleHeight - unit * 1.1F);
                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.5F, ColorUtil.DARK), unit * 0.45F,
                        (long) Float.floatToRawIntBits(boltX) << 32
                        | Float.floatToRawIntBits(unit * 0.12F + boltY) & 0xffffffffL, null, 120);
                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.7F, Palette.accent), unit * 0.38F,
                        (long) Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null,
                        120);
            }
            float pulsePhase = animationClock.seconds * 2.4F;
            // The pulse phase is hashed from the obstacle id, so obstacles pulse out of step with
            // each other but each keeps a steady rhythm; the pulse stays between 0 and 1.
            float corePulse = (float) Math.sin(NoiseUtil.hash(obstacleId, 0) * 6.28F + pulsePhase) * 0.5F + 0.5F;
            long coreColor = Interpolator2.fadeColor(corePulse, 0.4F, 0.35F, ColorUtil2.fromArgb(4294953047L));
            float coreStartX = Float.intBitsToFloat(centerXBits);
            float coreTop = Float.intBitsToFloat(obstacleTopBits) + unit;
            long coreStart = (long) Float.floatToRawIntBits(coreStartX) << 32 | Float.floatToRawIntBits(coreTop) & 0xffffffffL;
            float coreEndX = Float.intBitsToFloat(centerXBits);
            float coreBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight - unit;
            SceneCanvas.drawLine(canvas, coreColor, coreStart,
                    (long) Float.floatToRawIntBits(coreEndX) << 32 | Float.floatToRawIntBits(coreBottom) & 0xffffffffL,
                    unit * 0.35F, null, 496);
            if (glow) {
                long coreGlow = ColorUtil.withAlpha(corePulse * 0.15F, ColorUtil2.fromArgb(4294953047L));
                float glowStartX = Float.intBitsToFloat(centerXBits);
                float glowTop = Float.intBitsToFloat(obstacleTopBits) + unit;
                long glowStart = (long) Float.floatToRawIntBits(glowStartX) << 32
                        | Float.floatToRawIntBits(glowTop) & 0xffffffffL;
                float glowEndX = Float.intBitsToFloat(centerXBits);
                float glowBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight - unit;
                SceneCanvas.drawLine(canvas, coreGlow, glowStart,
                        (long) Float.floatToRawIntBits(glowEndX) << 32
                        | Float.floatToRawIntBits(glowBottom) & 0xffffffffL, unit * 1.5F, null, 496);
            }
        }
        // Item radius is a fraction of screen height; the shadow stays at the resting centre while
        // the body bobs by up to 16% of the radius.
        for (FieldItem item : (List<FieldItem>) current.items) {
            long itemCenter = mapper.toScreen(item.x, item.y);
            float radius = (float) item.radius * height;
            PowerUpType type = item.type;
            int itemId = item.id;
            int ordinal = type.ordinal();
            long itemColor;
            // Item colour is chosen by the ordinal of the power-up type; any ordinal past 4 hits
            // noWhenBranchMatched, and the loop only continues to the next item if that call
            // returns.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                Checks.noWhenBranchMatched();
                                continue;
                            }
                            itemColor = ColorUtil2.fromArgb(4289956095L);
                        } else {
                            itemColor = ColorUtil2.fromArgb(4294929984L);
                        }
                    } else {
                        itemColor = ColorUtil2.fromArgb(4294961979L);
                    }
                } else {
                    itemColor = ColorUtil2.fromArgb(4285132974L);
                }
            } else {
                itemColor = ColorUtil2.fromArgb(4283421125L);
            }
            float bobPhase = animationClock.seconds * 1.9F;
            float bob = (float) Math.sin(NoiseUtil.hash(itemId, 0) * 6.28F + bobPhase) * radius * 0.16F;
            int itemXBits = (int) (itemCenter >> 32);
            float itemX = Float.intBitsToFloat(itemXBits);
            int itemYBits = (int) (itemCenter & 0xffffffffL);
            float bobbedY = Float.intBitsToFloat(itemYBits) + bob;
            int bobbedXBits = Float.floatToRawIntBits(itemX);
            long position = Float.floatToRawIntBits(bobbedY) & 0xffffffffL | (long) bobbedXBits << 32;
            long itemDark = ColorUtil.DARK;
            long itemShadow = ColorUtil.withAlpha(0.35F, itemDark);
            float itemShadowX = Float.intBitsToFloat(itemXBits);
            float itemShadowY = Float.intBitsToFloat(itemYBits);
            float coreRadius = radius * 0.55F;
            SceneCanvas.drawCircle(canvas, itemShadow, radius * 0.85F,
                    (long) Float.floatToRawIntBits(itemShadowX) << 32
                    | Float.floatToRawIntBits(itemShadowY + coreRadius) & 0xffffffffL, null, 120);
            long accentColor;
            if (glow) {
                // With glow on, a halo twice the item's radius is drawn under the body;
                // accentColor is the item colour in both branches.
                NoiseSource glowColors = new NoiseSource(accentColor = itemColor, 4);
                ShapeFactory glowFactory = RingEffects.shapeFactory;
                float glowRadius = radius * 2.0F;
                SceneCanvas.drawCircleBrush(canvas, glowFactory.radialBrush(75, position, glowRadius, glowColors), glowRadius, position, 0.0F, null, 120);
            } else {
                accentColor = itemColor;
            }
            SwitchFunction itemColors = new SwitchFunction(4);
            SceneCanvas.drawCircleBrush(canvas, RingEffects.shapeFactory.radialBrush(72, position, radius, itemColors), radius, position, 0.0F, null, 120);
            SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.6F, itemDark), radius, position, new StrokeStyle2(radius * 0.11F, 0.0F, 0, 0, 30), 104);
            float rimWidth;
            SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.22F, ColorUtil.LIGHT), 0.93F * radius, position, new StrokeStyle2(rimWidth = radius * 0.05F, 0.0F, 0, 0, 30), 104);
            float spinPhase = animationClock.seconds * 1.1F;
            float spin = NoiseUtil.hash(itemId, 3) * 6.28F + spinPhase;
            for (int spoke = 0; spoke < 3; spoke++) {
                int positionXBits = (int) (position >> 32);
                float positionX = Float.intBitsToFloat(positionXBits);
                // The three spokes are about 120 degrees (2.094 rad) apart and run from 0.42 to
                // 1.02 of the radius; the spin starts at a hashed per-item angle.
                double angle = spoke * 2.094F + spin;
                float innerX = Interpolator2.orbit((float) Math.cos(angle), radius, 0.42F, positionX);
                int positionYBits = (int) (position & 0xffffffffL);
                float positionY = Float.intBitsToFloat(positionYBits);
                float innerY = Interpolator2.orbit((float) Math.sin(angle), radius, 0.42F, positionY);
                long innerXBits = Float.floatToRawIntBits(innerX);
                long inner = Float.floatToRawIntBits(innerY) & 0xffffffffL | innerXBits << 32;
                float outerBaseX = Float.intBitsToFloat(positionXBits);
                float outerX = Interpolator2.orbit((float) Math.cos(angle), radius, 1.02F, outerBaseX);
                float outerBaseY = Float.intBitsToFloat(positionYBits);
                float outerY = Interpolator2.orbit((float) Math.sin(angle), radius, 1.02F, outerBaseY);
                long outer = (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL;
                SceneCanvas.drawLine(canvas, ColorUtil.withAlpha(0.55F, ColorUtil.DARK), inner, outer, radius * 0.26F, null, 480);
                SceneCanvas.drawLine(canvas, ColorUtil2.fromArgb(4286351766L), inner, outer, radius * 0.19F, null, 480);
                long spokeGlint = ColorUtil.withAlpha(0.32F, ColorUtil.LIGHT);
                float glintStartX = Float.intBitsToFloat((int) (inner >> 32));
                // The glint is drawn shifted up by the rim width, along the top edge of each
                // spoke.
                float glintStartY = Float.intBitsToFloat((int) (inner & 0xffffffffL)) - rimWidth;
                long glintStartXBits = Float.floatToRawIntBits(glintStartX);
                int glintStartYBits = Float.floatToRawIntBits(glintStartY);
                float glintEndX = Float.intBitsToFloat((int) (outer >> 32));
                float glintEndY = Float.intBitsToFloat((int) (outer & 0xffffffffL)) - rimWidth;
                SceneCanvas.drawLine(canvas, spokeGlint, glintStartXBits << 32 | glintStartYBits & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glintEndX) << 32
                        | Float.floatToRawIntBits(glintEndY) & 0xffffffffL, radius * 0.06F, null, 480);
                SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.8F, Palette.accent), radius * 0.08F, outer, null, 120);
            }
            float corePhase = animationClock.seconds * 3.4F;
            float coreScale = (float) Math.sin(NoiseUtil.hash(itemId, 7) * 6.28F + corePhase) * 0.3F + 0.7F;
            NoiseSource coreColors = new NoiseSource(accentColor, 5);
            // The core brush is built at the full coreRadius but drawn scaled between 0.4 and 1.0
            // of it, while the ring stays at the full radius.
            SceneCanvas.drawCircleBrush(canvas, RingEffects.shapeFactory.radialBrush(73, position, coreRadius, coreColors), coreRadius * coreScale, position, 0.0F, null, 120);
            SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(0.8F, accentColor), coreRadius, position, new StrokeStyle2(radius * 0.06F, 0.0F, 0, 0, 30), 104);
            for (int orbiter = 0; orbiter < 3; orbiter++) {
                long orbiterColor = ColorUtil.withAlpha(0.8F, accentColor);
                float orbitBaseX = Float.intBitsToFloat((int) (position >> 32));
                // The orbiters turn opposite to the spokes and 1.6 times faster, on an ellipse
                // 1.35 radii wide and 0.5 radii tall.
                double angle = orbiter * 2.094F + -spin * 1.6F;
                float orbiterX = Interpolator2.orbit((float) Math.cos(angle), radius, 1.35F, orbitBaseX);
                float orbitBaseY = Float.intBitsToFloat((int) (position & 0xffffffffL));
                float orbiterY = Interpolator2.orbit((float) Math.sin(angle), radius, 0.5F, orbitBaseY);
                SceneCanvas.drawCircle(canvas, orbiterColor, radius * 0.1F,
                        (long) Float.floatToRawIntBits(orbiterX) << 32 | Float.floatToRawIntBits(orbiterY) & 0xffffffffL, null, 120);
            }
            long shineColor = ColorUtil.withAlpha(0.45F, ColorUtil.LIGHT);
            float shineX = Float.intBitsToFloat((int) (position >> 32)) - radius * 0.35F;
            float shineY = Float.intBitsToFloat((int) (position & 0xffffffffL)) - radius * 0.4F;
            SceneCanvas.drawCircle(canvas, shineColor, radius * 0.18F,
                    (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL, null, 120);
        }
        GameMode mode = current.mode;
        long opponentBase = skin.opponentColor;
        // In tower defense the opponent paddle is drawn at 27% alpha of its skin colour, making it
        // read as a backdrop rather than a live player.
        long opponentColor = mode == GameMode.TOWER_DEFENSE ? ColorUtil.withAlpha(0.27F, opponentBase) : opponentBase;
        Paddle previousPaddle = previous.playerPaddle;
        Paddle currentPaddle = current.playerPaddle;
        long playerColor = skin.playerColor;
        int interpolateBalls = 1;
        // Paddles are drawn before the balls so balls and their trails stay on top; the extra
        // paddles get no previous paddle and so are never interpolated, and they are drawn at 0.7
        // strength.
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, previousPaddle, currentPaddle, playerColor, 1.0F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, previous.opponentPaddle, current.opponentPaddle, opponentColor, 1.0F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, null, current.extraPlayerPaddle, skin.playerColor, 0.7F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, null, current.extraOpponentPaddle, opponentColor, 0.7F);
        // The flash only draws for a positive paddleFlash; the value is used directly as brush
        // alpha, and the ring shrinks as it fades, e.g. at 1.0 its radius is 0.3 of flashRadius
        // and at 0.3 it is 1.0 of it.
        if (paddleFlash > 0.0) {
            Paddle flashPaddle = current.playerPaddle;
            long flashCenter = mapper.toScreen(flashPaddle.x, flashPaddle.y);
            float flashRadius = height * 0.16F;
            PaddleTask flashColors = new PaddleTask(11, skin);
            CachedBrush flashBrush = RingEffects.shapeFactory.radialBrush(61, flashCenter, flashRadius, flashColors);
            float flashAlpha = (float) paddleFlash;
            SceneCanvas.drawCircleBrush(canvas, flashBrush, flashRadius, flashCenter, flashAlpha, null, 112);
            SceneCanvas.drawCircle(canvas, ColorUtil.withAlpha(flashAlpha * 0.6F, ColorUtil.LIGHT), (1.3F - flashAlpha) * flashRadius, flashCenter, new StrokeStyle2((flashAlpha + 0.4F) * unit, 0.0F, 0, 0, 30), 104);
        }
        GamePhase2 currentPhase = current.phase;
        GamePhase2 playing = GamePhase2.PLAYING;
        // Balls are only interpolated when both frames are in PLAYING and the ball lists have the
        // same size; otherwise each ball is drawn at its current position, so a ball added,
        // removed or respawned never slides from an unrelated old position.
        if (currentPhase != playing || previous.phase != playing || previousBalls.size() != currentBalls.size()) {
            interpolateBalls = 0;
        }
        Iterator iterator = currentBalls.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            Ball previousBall = null;
            // The index only goes negative after more than Integer.MAX_VALUE balls have been
            // counted, and that overflow is reported as an error rather than wrapping.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Ball ball = (Ball) next;
            if (interpolateBalls != 0) {
                // With interpolation on, the previous ball is matched by list index, which relies
                // on the two lists keeping their balls in the same order; getOrNull returns null
                // past the end, and then the current position is used.
                previousBall = (Ball) CollectionUtil.getOrNull(index, previousBalls);
            }
            double ballX;
            if (previousBall != null) {
                double startX = previousBall.x;
                // Lerps from the previous position toward the current one by progress; for example
                // previous x 0.2, current x 0.6 and progress 0.25 give 0.3, assuming lerp's
                // argument order yields start plus progress times the difference.
                ballX = Interpolator2.lerp(ball.x, startX, progress, startX);
            } else {
                ballX = ball.x;
            }
            double ballY;
            if (previousBall != null) {
                double startY = previousBall.y;
                ballY = Interpolator2.lerp(ball.y, startY, progress, startY);
            } else {
                ballY = ball.y;
            }
            drawBallTrail(canvas, mapper.toScreen(ballX, ballY), unit, index, glow);
            index = nextIndex;
        }
        // Closes the frame opened by beginFrame; every path through this method reaches it unless
        // a call above throws.
        animationClock.endFrame();
    }
}
