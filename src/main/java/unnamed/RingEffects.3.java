package unnamed;
import com.torledex.model.game.DefenseTower;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base for tower shot effects. The static path builders are shared by every call and are reset
 * before each shape is built, so a path never carries points over from an earlier effect.
 */
public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    /**
     * Draws the shot of every tower effect from its tower to its target enemy,
     * styled by the ordinal of the effect's tower type.
     *
     * @param ds        the draw scope
     * @param batch     the batch holding the effects
     * @param towers    towers looked up by id
     * @param positions packed enemy positions keyed by enemy id
     * @param cellSize  size of each cell in pixels
     * @param quality   whether the wide glow passes are drawn
     */
    public static void renderEffects(
            GameDrawScope ds,
            EffectBatch batch,
            List<DefenseTower> towers,
            HashMap positions,
            float cellSize,
            PositionLookup function3,
            boolean quality) {
        // The size is read once before the loop, so effects added to the list during this pass are
        // not drawn.
        ArrayList effects = (ArrayList) batch.effects;
        int n = effects.size();
        int i = 0;
        while (i < n) {
            TowerEffect effect = (TowerEffect) effects.get(i);
            i++;

            // This is a linear search for each effect. If two towers share an id, the first one in
            // the list is used.
            DefenseTower tower = towers.stream()
                    .filter(t -> t.id == effect.towerId)
                    .findFirst()
                    .orElse(null);

            // An effect whose tower or target enemy is no longer present is skipped, not drawn at
            // a fallback spot.
            if (tower == null) continue;

            int enemyId = effect.enemyId;
            TowerType type = effect.kind;

            PackedPoint enemyPackedPoint = (PackedPoint) positions.get(enemyId);
            if (enemyPackedPoint == null) continue;

            // A packed point holds the float bits of x in the high 32 bits and of y in the low 32
            // bits. Every case below unpacks and repacks positions this way.
            long offset = enemyPackedPoint.packed;

            long offset2 = ((PackedPoint) function3.resolve(tower.cell)).packed;

            // Fade comes from the remaining life over 8, clamped to the range 0..1. Life 4 gives
            // 0.5, and any life of 8 or more gives full opacity.
            float alpha = MathUtil.clamp(effect.life / 8.0F, 0.0F, 1.0F);
            long baseColor = EffectPalette.colorFor(type);

            // Styling is chosen by the position of the tower type in its declaration order.
            // Reordering TowerType changes which effect each type draws. Ordinals not listed here
            // draw nothing.
            switch (type.ordinal()) {
                case 0: {
                    if (quality) {
                        /** wider additive glow */
                        GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(0.18F * alpha, baseColor),
                                offset2, offset, cellSize * 0.2F, null, 480);
                    }

                    /** bright center line */
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(0.75F * alpha, baseColor),
                            offset2, offset, cellSize * 0.065F, null, 480);

                    /** hot core */
                    long white = ColorUtil.WHITE;
                    // The core is the thinnest line, drawn last so it sits on top of the wider
                    // glow passes.
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.9F, white),
                            offset2, offset, cellSize * 0.022F, null, 480);

                    /** impact glow */
                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(alpha, white),
                            cellSize * 0.09F * alpha, offset, null, 120);
                    break;
                }

                case 1:
                    /** short stroke + small ring */
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(0.32F * alpha, baseColor),
                            offset2, offset, cellSize * 0.05F, null, 480);
                    // The ring grows as the effect fades. At alpha 1 its radius is 0.06 cells, and
                    // at alpha 0 it is 0.36 cells.
                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(0.45F * alpha, baseColor),
                            (1.2F - alpha) * (cellSize * 0.3F), offset,
                            new StrokeStyle(cellSize * 0.04F, 0.0F, 0, 0, 30), 104);
                    break;

                case 2: {
                    // wavy path whose sideways swing is largest halfway to the enemy
                    int towerXBits = (int) (offset2 >> 32);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    linePath.reset();
                    linePath.moveTo(Float.intBitsToFloat(towerXBits), Float.intBitsToFloat(towerYBits));
                    // Six segments follow the tower to enemy line. At t=0.5 the swing is the full
                    // jitter, and at t=1 it is zero, so the path always ends exactly on the enemy.
                    for (int k = 1; k <= 6; k++) {
                        float t = k / 6.0F;
                        // Noise is seeded from the enemy id plus the segment index and varies with
                        // life, so the wave moves as the effect fades. The offset spans about
                        // ±0.25 cells.
                        float jitter = (Noise.sample(enemyId * 31 + k, effect.life) - 0.5F) * cellSize * 0.5F;
                        float swing = (1.0F - Math.abs(t - 0.5F) * 2.0F) * jitter;
                        float dx = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat(towerXBits);
                        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - Float.intBitsToFloat(towerYBits);
                        // The length is floored at 1 so the unit perpendicular never divides by
                        // zero when the tower and enemy coincide.
                        float len = Math.max(1.0F, (float) Math.hypot(dx, dy));
                        // The point is offset along the perpendicular (-dy, dx)/len by the swing.
                        linePath.lineTo(dx * t + Float.intBitsToFloat(towerXBits) - dy / len * swing,
                                dx / len * swing + (dy * t + Float.intBitsToFloat(towerYBits)));
                    }
                    if (quality) {
                        GameDrawScope.drawPathDefaults(ds, linePath, ColorUtil.withAlpha(alpha * 0.22F, baseColor),
                                new StrokeStyle(cellSize * 0.22F, 0.0F, 1, 0, 26), 52);
                    }
                    GameDrawScope.drawPathDefaults(ds, linePath, ColorUtil.withAlpha(alpha * 0.7F, baseColor),
                            new StrokeStyle(0.06F * cellSize, 0.0F, 1, 0, 26), 52);
                    GameDrawScope.drawPathDefaults(ds, linePath, ColorUtil.withAlpha(alpha * 0.85F, ColorUtil.WHITE),
                            new StrokeStyle(0.018F * cellSize, 0.0F, 1, 0, 26), 52);
                    break;
                }

                case 3: {
                    /** tapered trapezoid from tower to enemy */
                    int enemyXBits = (int) (offset >> 32);
                    int towerXBits = (int) (offset2 >> 32);
                    float dx = Float.intBitsToFloat(enemyXBits) - Float.intBitsToFloat(towerXBits);
                    int enemyYBits = (int) (offset & 0xffffffffL);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    float dy = Float.intBitsToFloat(enemyYBits) - Float.intBitsToFloat(towerYBits);
                    float len = Math.max(1.0F, (float) Math.hypot(dx, dy));
                    // Unit perpendicular to the shot. It is used for both the beam width and the
                    // particle spread.
                    float px = -dy / len, py = dx / len; // perpendicular
                    float width = 0.28F * cellSize;

                    linePath.reset();
                    // The base half-width is 0.05 cells at the tower. It widens to 0.28 cells at
                    // the enemy, so the beam flares toward its target.
                    float baseX = px * cellSize * 0.05F;
                    float baseY = py * cellSize * 0.05F;
                    linePath.moveTo(Float.intBitsToFloat(towerXBits) + baseX, Float.intBitsToFloat(towerYBits) + baseY);
                    float tipX = px * width;
                    float tipY = width * py;
                    linePath.lineTo(Float.intBitsToFloat(enemyXBits) + tipX, Float.intBitsToFloat(enemyYBits) + tipY);
                    linePath.lineTo(Float.intBitsToFloat(enemyXBits) - tipX, Float.intBitsToFloat(enemyYBits) - tipY);
                    linePath.lineTo(Float.intBitsToFloat(towerXBits) - baseX, Float.intBitsToFloat(towerYBits) - baseY);
                    linePath.close();

                    GameDrawScope.drawPathDefaults(ds, linePath, ColorUtil.withAlpha(alpha * 0.16F, baseColor), null, 60);

                    /** particles drifting toward enemy */
                    for (int k = 0; k < 3; k++) {
                        // The three particles are spaced a third apart and wrap with % 1. The
                        // positive clock time keeps t in the range 0..1.
                        float t = (k / 3.0F + clock.time * 1.6F) % 1.0F;
                        float spread = FloatOps.blend(t, 0.23F, 0.05F, cellSize);
                        float wx = dx * t + Float.intBitsToFloat(towerXBits);
                        float wy = dy * t + Float.intBitsToFloat(towerYBits);
                        // Particles fade as they approach the enemy. At t=0 opacity is half the
                        // effect alpha, and at t=1 it is zero.
                        long color = ColorUtil.withAlpha((1.0F - t) * (alpha * 0.5F), baseColor);
                        float jx = px * spread, jy = spread * py;

                        GameDrawScope.drawLineWithPathDefaults(ds, color,
                                (long) Float.floatToRawIntBits(wx + jx) << 32
                                        | Float.floatToRawIntBits(wy + jy) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(wx - jx) << 32
                                        | Float.floatToRawIntBits(wy - jy) & 0xffffffffL,
                                cellSize * 0.035F, null, 480);
                    }
                    break;
                }

                case 4: {
                    /** arced trail along a quadratic curve, control point raised above the midpoint */
                    int towerXBits = (int) (offset2 >> 32);
                    int enemyXBits = (int) (offset >> 32);
                    float mx = (Float.intBitsToFloat(enemyXBits) + Float.intBitsToFloat(towerXBits)) / 2.0F;
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    int enemyYBits = (int) (offset & 0xffffffffL);
                    // The control point sits 0.8 cells above the midpoint of tower and enemy,
                    // which bows the arc upward on screen.
                    float my = (Float.intBitsToFloat(enemyYBits) + Float.intBitsToFloat(towerYBits)) / 2.0F - cellSize * 0.8F;

                    linePath.reset();
                    linePath.moveTo(Float.intBitsToFloat(towerXBits), Float.intBitsToFloat(towerYBits));
                    linePath.quadraticTo(mx, my, Float.intBitsToFloat(enemyXBits), Float.intBitsToFloat(enemyYBits));
                    float strokeWidth = cellSize * 0.05F;
                    GameDrawScope.drawPathDefaults(ds, linePath, ColorUtil.withAlpha(0.35F * alpha, baseColor),
                            new StrokeStyle(strokeWidth, 0.0F, 1, 0, 26), 52);

                    // head position on the curve
                    float u = 1.0F - alpha;
                    float v = 1.0F - u;
                    float vv = v * v;
                    float cross = 2.0F * v * u;
                    float uu = u * u;
                    float tx = Float.intBitsToFloat(enemyXBits) * uu + (mx * cross + Float.intBitsToFloat(towerXBits) * vv);
                    float ty = Float.intBitsToFloat(enemyYBits) * uu + (cross * my + Float.intBitsToFloat(towerYBits) * vv);

                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(0.8F, baseColor), cellSize * 0.09F,
                            (long) Float.floatToRawIntBits(tx) << 32
                                    | Float.floatToRawIntBits(ty) & 0xffffffffL, null, 120);

                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(0.7F, ColorUtil.WHITE), cellSize * 0.04F,
                            (long) Float.floatToRawIntBits(tx) << 32
                                    | Float.floatToRawIntBits(ty) & 0xffffffffL, null, 120);

                    /** small explosion ring at the end of life */
                    if (alpha < 0.4F) {
                        GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(alpha, baseColor),
                                ((0.4F - alpha) * 3.0F + 0.3F) * cellSize, offset,
                                new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 104);
                    }
                    break;
                }

                case 11:
                    if (quality) {
                        GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.22F, baseColor),
                                offset2, offset, cellSize * 0.16F, null, 480);
                    }
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.85F, baseColor),
                            offset2, offset, cellSize * 0.035F, null, 480);
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha, ColorUtil.WHITE),
                            offset2, offset, cellSize * 0.012F, null, 480);
                    break;

                // Types 13 and 15 share the lightning look.
                case 13:
                case 15: {
                    /** lightning that snaps between points with jitter */
                    int towerXBits = (int) (offset2 >> 32);
                    float dx = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat(towerXBits);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - Float.intBitsToFloat(towerYBits);
                    if (quality) {
                        GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.2F, baseColor),
                                offset2, offset, 0.24F * cellSize, null, 480);
                    }

                    // Five straight segments run from the tower toward the enemy, each one
                    // starting where the previous one ended.
                    int steps = 5;
                    long lastPoint = offset2;
                    long white = ColorUtil.WHITE;

                    for (int k = 1; k <= steps; k++) {
                        float t = k / (float) steps;

                        // deterministic jitter from enemy and tower ids; the last point hits the enemy
                        float jitterAmp = (k == steps) ? 0.0F
                                : ((k * 7 + (enemyId * 17 + effect.towerId * 31)) % 11 - 5) / 5.0F;
                        float px = dx * t + Float.intBitsToFloat(towerXBits) - dy * 0.1F * jitterAmp;
                        // The y offset mirrors the x offset along the perpendicular. It adds
                        // dx*0.1*jitterAmp to the straight-line y.
                        float py = FloatOps.productPlus(dx, 0.1F, jitterAmp, t * dy + Float.intBitsToFloat(towerYBits));

                        long pt = (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xffffffffL;
                        GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.9F, baseColor),
                                lastPoint, pt, cellSize * 0.045F, null, 480);

                        white = ColorUtil.WHITE;
                        GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.8F, white),
                                lastPoint, pt, cellSize * 0.015F, null, 480);

                        // Each segment starts where the previous one ended, so the bolt stays
                        // connected.
                        lastPoint = pt;
                    }
                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(alpha, white),
                            cellSize * 0.1F * alpha, offset, null, 120);
                    break;
                }

                case 14:
                    GameDrawScope.drawLineWithPathDefaults(ds, ColorUtil.withAlpha(alpha * 0.5F, baseColor),
                            offset2, offset, cellSize * 0.07F, null, 480);
                    // The impact dot grows as the effect fades, from 0.012 cells at alpha 1 to
                    // 0.132 cells at alpha 0.
                    GameDrawScope.drawCircleRadiusDefaults(ds, ColorUtil.withAlpha(alpha, Colors.fromArgb(4294951175L)),
                            (1.1F - alpha) * (0.12F * cellSize), offset, null, 120);
                    break;

                default:
                    break;
            }
        }
    }
}
