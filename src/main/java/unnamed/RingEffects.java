package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.RectF;
import com.torledex.model.game.DefenseTower;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 防御塔特效的 Canvas 绘制与动画状态更新。
 */
public abstract class RingEffects {

    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final OutlinePath linePath = PathFactory.create();
    public static final OutlinePath fillPath = PathFactory.create();
    public static final OutlinePath ovalPath = PathFactory.create();

    public static void drawTowerIcon(DrawSurface s, long center, float size, int animSeed) {
        float half = size * 0.5F;
        float bodyLift = 0.03F * size;
        long shadowColor = ColorUtil.withAlpha(0.4F, ColorUtil.DARK);
        // center packs two floats as raw bits: x in the high 32 bits, y in the low 32 bits; every
        // packed point built below follows the same layout.
        int xBits = (int) (center >> 32);
        float cx = Float.intBitsToFloat(xBits);
        float mortarWidth = size * 0.025F;
        int yBits = (int) (center & 0xffffffffL);
        float cy = Float.intBitsToFloat(yBits);

        // 偏移的阴影底块
        long shadowTopLeft = (long) Float.floatToRawIntBits(cx - half + mortarWidth) << 32
                | Float.floatToRawIntBits(cy - half + bodyLift) & 0xffffffffL;
        long shadowSize = (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL;
        DrawSurface.drawRect(s, shadowColor, shadowTopLeft, shadowSize, null, 120);

        // 塔身渐变按键 5 缓存
        HashMap gradientCache = shapeFactory.gradientCache;
        // The gradient is built once and then reused from the shared cache under key 5, so
        // changing the stops requires a new key or clearing the cache.
        Long key = 5L;
        Object cached = gradientCache.get(key);
        if (cached == null) {
            ColorUtil[] stops = new ColorUtil[3];
            stops[0] = new ColorUtil(ColorUtil2.fromArgb(4287272610L));
            stops[1] = new ColorUtil(ColorUtil2.fromArgb(4283192927L));
            stops[2] = new ColorUtil(ColorUtil2.fromArgb(4281942602L));
            cached = GradientFactory.gradient(CollectionsKt.listOf(stops));
            gradientCache.put(key, cached);
        }
        DrawShape bodyShape = (DrawShape) cached;

        float left = cx - half + bodyLift;
        float right = cx + half - bodyLift;
        float top = cy - half + bodyLift;
        float inner = size - 2.0F * bodyLift;
        long bodyTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        DrawSurface.drawRectBrush(s, bodyShape, bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(inner) & 0xffffffffL,
                0.0F, null, 120);

        float brickH = inner / 3.0F;
        for (int row = 0; row < 3; row++) {
            float y = row * brickH + top;
            // Odd rows shift by half a brick so vertical joints stagger like masonry.
            float offset = row % 2 == 0 ? 0.0F : brickH * 0.5F;
            DrawSurface.drawLine(s, ColorUtil.withAlpha(0.55F, ColorUtil.DARK),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    mortarWidth, null, 496);

            for (float x = left + offset; x < right; x += brickH) {
                DrawSurface.drawLine(s, ColorUtil.withAlpha(0.45F, ColorUtil.DARK),
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y + brickH) & 0xffffffffL,
                        size * 0.022F, null, 496);

                // The moss tint comes from a hash of row, animSeed and the x offset, so each tower
                // keeps a stable pattern for the same seed.
                int mossIndex = row * 5 + animSeed * 13 + (int) (x - cx);
                long green = MathUtil.tintedColor(NoiseUtil.hash(mossIndex, 0), 0.06F, 0.02F, ColorUtil.LIGHT);
                DrawSurface.drawRect(s, green,
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Math.min(brickH, right - x)) << 32
                        | Float.floatToRawIntBits(brickH) & 0xffffffffL, null, 120);
            }
        }

        float archTop = top + brickH;
        long archColor = ColorUtil2.fromArgb(4285430406L);
        // The arch band is centred on the first brick line: it starts 0.16·brickH above it and is
        // 0.32·brickH tall.
        float archY = archTop - brickH * 0.16F;
        float archH = 0.32F * brickH;
        long archTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(archY) & 0xffffffffL;
        DrawSurface.drawRect(s, archColor, archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(archH) & 0xffffffffL, null, 120);

        DrawSurface.drawRect(s, ColorUtil.withAlpha(0.16F, ColorUtil.LIGHT), archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(brickH * 0.1F) & 0xffffffffL,
                null, 120);
        DrawSurface.drawRect(s, ColorUtil.withAlpha(0.45F, ColorUtil.DARK), archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(archH) & 0xffffffffL,
                new StrokeStyle(size * 0.018F, 0.0F, 0, 0, 30), 104);

        for (int i = 0; i < 3; i++) {
            // The three lights sit at 0.22, 0.50 and 0.78 of the tower width from its left edge.
            float fx = (i * 0.28F + 0.22F) * size + (cx - half);
            long dark = ColorUtil.DARK;
            DrawSurface.drawCircle(s, ColorUtil.withAlpha(0.55F, dark), size * 0.05F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(0.012F * size + archTop) & 0xffffffffL,
                    null, 120);
            DrawSurface.drawCircle(s, ColorUtil.withAlpha(0.85F, Palette.GLOW), size * 0.042F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(archTop) & 0xffffffffL,
                    null, 120);
            DrawSurface.drawCircle(s, ColorUtil.withAlpha(0.35F, dark), size * 0.016F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(archTop) & 0xffffffffL,
                    null, 120);
        }

        DrawSurface.drawRect(s, ColorUtil.withAlpha(0.12F, ColorUtil.LIGHT), bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(0.05F * size) & 0xffffffffL,
                null, 120);

        DrawSurface.drawRect(s, ColorUtil.withAlpha(0.55F, ColorUtil.DARK), bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(inner) & 0xffffffffL,
                new StrokeStyle(size * 0.02F, 0.0F, 0, 0, 30), 104);
    }

    // ===== 旋转环 =====
    public static void drawRing(float radius, int color, long center, long color2,
                                DrawSurface s) {
        // The highlight centre is shifted up and left from the ring centre by radius times (-0.42,
        // -0.52) scaled by 0.55, giving an upper-left light source.
        float px_x = MathUtil.scaleOffset(radius, -0.42F, 0.55F, Float.intBitsToFloat((int) (center >> 32)));
        float px_y = MathUtil.scaleOffset(radius, -0.52F, 0.55F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
        long d = (long) Float.floatToRawIntBits(px_x) << 32 | Float.floatToRawIntBits(px_y) & 0xffffffffL;

        VariantFactory b = new VariantFactory(color2, 7);

        DrawShape a = shapeFactory.cachedRadial(color, d, radius * 1.55F, b);
        DrawSurface.drawCircleBrush(s, a, radius, center, 0.0F, null, 120);
    }

    // ===== 命中闪光 =====
    public static void drawFlash(DrawSurface s, long center, float radius, long color) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));
        float vx = -0.42F * radius;
        float vy = -0.52F * radius;

        // The flash gradient centre is placed opposite the upper-left offset: cx + 0.546·radius,
        // cy + 0.676·radius.
        long b = (long) Float.floatToRawIntBits(cx - vx * 1.3F) << 32
                | Float.floatToRawIntBits(cy - 1.3F * vy) & 0xffffffffL;
        SwitchFunction fn = new SwitchFunction(7);
        DrawShape flash = shapeFactory.cachedRadial(33, b, radius * 1.5F, fn);
        DrawSurface.drawCircleBrush(s, flash, radius, center, 0.0F, null, 120);
        DrawSurface.drawCircle(
                s,
                ColorUtil.withAlpha(0.26F, NoiseUtil.lerpColor(ColorUtil2.fromArgb(4288656328L), color, 0.35F)),
                radius * 0.985F,
                center,
                new StrokeStyle(radius * 0.028F, 0.0F, 0, 0, 30),
                104
        );

        // The bright core sits at about half the highlight offset toward the upper left, at cx −
        // 0.218·radius, cy − 0.270·radius.
        float coreX = vx * 0.52F + cx;
        float coreY = vy * 0.52F + cy;
        long core = (long) Float.floatToRawIntBits(coreX) << 32 | Float.floatToRawIntBits(coreY) & 0xffffffffL;
        float psp = radius * 0.34F;
        DrawSurface.drawCircleBrush(s, shapeFactory.cachedRadial(34, core, psp, new SwitchFunction(8)), psp, core,
                0.0F, null, 120);

        float lift = 0.05F * radius;
        DrawSurface.drawCircle(s, ColorUtil.withAlpha(0.55F, ColorUtil.LIGHT),
                radius * 0.09F,
                (long) Float.floatToRawIntBits(coreX - lift) << 32 | Float.floatToRawIntBits(coreY - lift) & 0xffffffffL,
                null, 120);
    }

    public static void updateTowers(List towers, EffectBatch towerEffects, HashMap aliveEnemies, PositionLookup cellCenter) {
        HashSet<Integer> firedTowers = new HashSet<>();
        ArrayList<TowerEffect> activeEffects = (ArrayList<TowerEffect>) towerEffects.items;
        for (TowerEffect e : activeEffects) {
            // Only effects whose life is at least 7 count as fresh shots this frame; older effects
            // still feed the aim target below but do not retrigger the fire flash.
            if (e.life >= 7) {
                firedTowers.add(e.towerId);
            }
        }
        HashMap<Integer, PackedPoint> latestTarget = new HashMap<>();
        for (TowerEffect e : activeEffects) {
            PackedPoint p = (PackedPoint) aliveEnemies.get(e.enemyId);
            // Later effects for the same tower overwrite earlier ones, so the tower aims at the
            // last listed effect whose enemy is still alive; effects on dead enemies are ignored.
            if (p != null) latestTarget.put(e.towerId, p);
        }

        for (DefenseTower t : (List<DefenseTower>) towers) {
            // State is created lazily per tower id and stamped with the current frame, so every
            // listed tower has fresh state even when it has no target.
            RotatingState ts = (RotatingState) clock.towerStates.computeIfAbsent(t.id, k -> new RotatingState());
            ts.lastFrame = clock.frame;

            PackedPoint target = latestTarget.get(t.id);
            if (target != null) {
                long tbits = target.bits;
                PackedPoint next = (PackedPoint) cellCenter.positionOf(t.cell);
                long sbits = next.bits;

                float tx = Float.intBitsToFloat((int) (tbits >> 32));
                float ty = Float.intBitsToFloat((int) (tbits & 0xffffffffL));
                float sx = Float.intBitsToFloat((int) (sbits >> 32));
                float sy = Float.intBitsToFloat((int) (sbits & 0xffffffffL));

                float desired = (float) Math.atan2(ty - sy, tx - sx);
                // The first target snaps the angle directly; smoothing only starts once a real
                // angle exists, avoiding a sweep from zero.
                if (!ts.hasAngle) {
                    ts.angle = desired;
                    ts.hasAngle = true;
                } else {
                    // 取最短转向后平滑逼近目标角
                    float delta = desired - ts.angle;
                    while (delta > Math.PI) delta -= 6.2831855F;
                    while (delta < -Math.PI) delta += 6.2831855F;
                    // The blend factor is capped at 1 so a long frame (delta above 1/12 s) lands
                    // exactly on the target instead of overshooting.
                    ts.angle += delta * Math.min(1.0F, clock.delta * 12.0F);
                }
            }

            // Firing is applied before the decay lines below, so a tower that fires this frame
            // already shows slightly less than full flash, e.g. fireFlash 1 − delta·7.
            if (firedTowers.contains(t.id)) {
                ts.fireFlash = 1.0F;
                ts.heat = Math.min(1.0F, ts.heat + 0.35F);
                if (t.kind == TowerType.SPLASH) ts.splashFlash = 1.0F;
                if (t.kind == TowerType.REDIRECT) ts.redirectFlash = 1.0F;
            }

            // Each flash decays linearly and is clamped at zero; at 7 per second fireFlash fades
            // in about 0.14 s, while splashFlash at 1.6 lasts about 0.6 s.
            ts.fireFlash = Math.max(0.0F, ts.fireFlash - clock.delta * 7.0F);
            ts.heat = Math.max(0.0F, ts.heat - clock.delta * 0.45F);
            ts.splashFlash = Math.max(0.0F, ts.splashFlash - clock.delta * 1.6F);
            ts.redirectFlash = Math.max(0.0F, ts.redirectFlash - clock.delta * 5.0F);

            boolean capturing = false;
            if (!activeEffects.isEmpty()) for (TowerEffect e : activeEffects) {
                if (e.towerId == t.id && e.kind == TowerType.CAPTURE) {
                    capturing = true;
                    break;
                }
            }
            // Exponential approach toward 1 while capturing and 0 otherwise, again capped at 1 per
            // frame so it cannot overshoot.
            ts.captureBlend += ((capturing ? 1.0F : 0.0F) - ts.captureBlend) * Math.min(1.0F, clock.delta * 6.0F);

            float idleSpeed = 0.5F;
            switch (t.kind.ordinal()) {
                case 1: idleSpeed = 1.4F + t.level * 0.5F; break;
                case 2: idleSpeed = 0.9F + t.level * 0.4F; break;
                // Keeps the initial 0.5 speed rather than the default 0.35.
                case 3: break;
                // This case speeds up with fireFlash, so a shot briefly adds up to 5 radians per
                // second to the idle spin.
                case 4: idleSpeed = ts.fireFlash * 5.0F + (t.level * 0.35F + 0.7F); break;
                default: idleSpeed = 0.35F; break;
            }
            ts.spin += clock.delta * idleSpeed;
            // Keeps spin bounded: once it passes 402.12387 (64 full turns of 2π) it wraps back
            // into [0, 2π), so float precision does not decay over long sessions while the visible
            // angle stays continuous.
            if (ts.spin > 402.12387F) ts.spin %= 6.2831855F;
        }
    }

    // ===== 脉冲环 =====
    // 圆形裁剪内绘制四条旋转弧线（每条三层描边）、中心球壳与扫描线；裁剪外再画命中方向的残影和闪光。
    public static void drawPulse(DrawSurface s, long center, float radius,
                                 OrbitState pulse, long color, long color2) {
        drawRing(radius, 22, center, color, s);

        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));

        OutlinePath clip = ovalPath;
        // The shared oval path is reset before reuse because it is a static object used on every
        // call; without this, ovals would accumulate.
        clip.reset();
        float l = cx - radius, tp = cy - radius, rr = cx + radius, bb = cy + radius;
        RectF arc = (clip.rect != null) ? clip.rect : (clip.rect = new RectF());
        arc.set(l, tp, rr, bb);
        clip.path.addOval(clip.rect, PathFactory.direction(PathDirection.CounterClockwise));
        RenderState rs = s.drawContext();
        // The save depth is recorded before saving so the finally block can restore exactly to it,
        // even if drawing throws inside the clip.
        long rsSave = rs.size();
        rs.canvas().save();
        try {
            ((BridgeAdapter) rs.transform).clip(clip);
            for (int r = 0; r < 4; r++) {
                // Four arcs are spaced a quarter turn apart (1.5708) and all rotate together with
                // the phase.
                float rot = r * 1.5708F + pulse.phase * 0.8F;
                linePath.reset();
                double start = rot;
                linePath.moveTo(
                        MathUtil.scaleOffset((float) Math.cos(start), radius, 0.08F, cx),
                        MathUtil.scaleOffset((float) Math.sin(start), radius, 0.08F, cy)
                );
                double mid = rot + 0.7F;
                double end = rot + 1.5F;
                linePath.quadTo(
                        MathUtil.scaleOffset((float) Math.cos(mid), radius, 0.72F, cx),
                        MathUtil.scaleOffset((float) Math.sin(mid), radius, 0.72F, cy),
                        MathUtil.scaleOffset((float) Math.cos(end), radius, 1.08F, cx),
                        MathUtil.scaleOffset((float) Math.sin(end), radius, 1.08F, cy)
                );
                DrawSurface.drawPath(s, linePath, ColorUtil.withAlpha(0.45F, ColorUtil.DARK),
                        new StrokeStyle(radius * 0.17F, 0.0F, 1, 0, 26), 52);
                DrawSurface.drawPath(s, linePath, ColorUtil.withAlpha(0.8F, color2),
                        new StrokeStyle(radius * 0.1F, 0.0F, 1, 0, 26), 52);
                DrawSurface.drawPath(s, linePath, ColorUtil.withAlpha(0.45F, ColorUtil.LIGHT),
                        new StrokeStyle(radius * 0.03F, 0.0F, 1, 0, 26), 52);
            }

            float shellS = radius * 0.34F;
            DrawShape shell = shapeFactory.cachedRadial(220, center, shellS, new ShellGradient(color2, 0));
            DrawSurface.drawCircleBrush(s, shell, shellS, center, 0.0F, null, 120);

            DrawSurface.drawCircle(
                    s,
                    ColorUtil.withAlpha(0.4F, ColorUtil.DARK),
                    shellS,
                    center,
                    new StrokeStyle(0.04F * radius, 0.0F, 0, 0, 30),
                    104
            );

            // The scan line loops from −0.55·radius to +0.55·radius every 2/0.35 ≈ 5.7 units of
            // phase.
            float hitY = (pulse.phase * 0.35F % 2.0F - 1.0F) * radius * 0.55F;
            long hcolor = ColorUtil.withAlpha(0.35F, ColorUtil.DARK);
            DrawSurface.drawLine(s, hcolor,
                    (long) Float.floatToRawIntBits(cx - radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    radius * 0.09F, null, 496);
            DrawSurface.drawLine(s, ColorUtil.withAlpha(0.75F, color2),
                    (long) Float.floatToRawIntBits(cx - radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    radius * 0.045F, null, 496);
        } finally {
            MathUtil.restoreCanvas(rs, rsSave);
        }

        // The hit afterglow fades as hitTimer drops from 4 to 0, and is skipped entirely below 5%
        // alpha.
        float flashAlpha = RangeUtil.clamp(pulse.hitTimer / 4.0F, 0.0F, 1.0F);
        if (flashAlpha > 0.05F) {
            // The ghosts trail opposite the hit direction, each step farther out, fainter (alpha
            // divided by step) and smaller.
            float dx = -(float) Math.cos(pulse.hitAngle), dy = -(float) Math.sin(pulse.hitAngle);
            for (int i = 1; i < 4; i++) {
                float step = i;
                float d1 = MathUtil.stepDistance(step, 0.55F, 0.9F, radius);
                long core = (long) Float.floatToRawIntBits(dx * d1 + cx) << 32
                        | Float.floatToRawIntBits(d1 * dy + cy) & 0xffffffffL;
                float alpha = 0.16F * flashAlpha / step;
                float halo = (0.5F - step * 0.1F) * radius;
                DrawSurface.drawCircle(s, ColorUtil.withAlpha(alpha, color2), halo, core, null, 120);
            }
        }
        // The flash is drawn last and outside the clip, so it overlays everything and may extend
        // past the ring.
        drawFlash(s, center, radius, color2);
    }

}
