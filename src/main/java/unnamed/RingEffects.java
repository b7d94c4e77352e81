/*
 * Renders the animated Compose canvas for a paddle-and-ball field (drawField) and a tower-defense
 * board (drawDefense), together with the tower, enemy, shot, trap and paddle pieces those two
 * call. Each entry point, once it proceeds, begins a frame on the shared clock, resizes the shared
 * shape factory, paints back to front and ends the frame. Animation state lives in the clock: a
 * RotatingState per tower id, and an OrbitState per enemy id or per -1000 minus a ball index.
 * drawDefense runs updateTowers before drawTower and renderEffects after it. Points travel as
 * longs that pack two float bit patterns, and three shared static Paths are reset and refilled by
 * many methods.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import com.torledex.model.game.Ball;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.PathEdge;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * 防御塔特效的 Canvas 绘制与动画状态更新。
 */
public abstract class RingEffects {

    /**
     * Shared by every method here. Its time and delta drive all timed motion. Its frame counter is
     * bumped once per drawField or drawDefense call and stamped into tower states. Its states map
     * holds a RotatingState per tower id, and stateFor returns the OrbitState kept for an enemy or
     * ball key.
     */
    public static final AnimationClock clock = new AnimationClock();
    /**
     * Shared brush source. Its cache map holds vertical gradients stored under the Long keys 2, 3,
     * 5 and 410; each is built on the first miss and reused afterwards. Both frame entry points
     * call resize with their unit or cell size before they request any brush.
     */
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    /**
     * Scratch path shared by many methods. Each user resets it, fills it and draws it at once.
     * Callees such as drawOrbitRing and TrapEffects.buildPolygon also write into linePath or
     * fillPath, so a path has to be drawn before calling anything that may rebuild it.
     */
    public static final Path linePath = AndroidPath_androidKt.Path();
    /**
     * Second scratch path. drawOrbitRing draws its sparks here after its ring polygon has gone
     * into linePath, and drawEnemy builds its membrane and capture-ripple ellipses here.
     */
    public static final Path fillPath = AndroidPath_androidKt.Path();
    /**
     * Clip shape for the body painters (drawPulse, drawExplosion, drawBubble, drawOrb,
     * drawPulseRing and two inline enemy bodies). Each of them resets it and adds a single oval
     * with the body's radius before clipping.
     */
    public static final Path ovalPath = AndroidPath_androidKt.Path();

    /**
     * Paints a WALL tower as a brick block of side size centred on center. The layers are an
     * offset shadow, a gradient body inset by 3% of size, three brick courses with hashed tints, a
     * dark band with three amber lamps, a top sheen and an outline. animSeed (the tower id in
     * drawDefense) only feeds the tint hash, so each wall keeps its own fixed speckle from frame
     * to frame.
     */
    public static void drawTowerIcon(DrawScope s, long center, float size, int animSeed) {
        // half is half the block side. bodyLift is both the body's inset and the shadow's downward
        // shift, and mortarWidth is both the shadow's rightward shift and the width of the
        // horizontal joints. With size 40 they are 20, 1.2 and 1.0 px.
        float half = size * 0.5F;
        float bodyLift = 0.03F * size;
        long shadowColor = ColorValue.withAlpha(0.4F, Colors.Black);
        // center packs the x float bits in the high 32 bits and the y bits in the low 32 bits;
        // intBitsToFloat on each half recovers the coordinates.
        int xBits = (int) (center >> 32);
        float cx = Float.intBitsToFloat(xBits);
        float mortarWidth = size * 0.025F;
        int yBits = (int) (center & 0xffffffffL);
        float cy = Float.intBitsToFloat(yBits);

        // 偏移的阴影底块
        long shadowTopLeft = (long) Float.floatToRawIntBits(cx - half + mortarWidth) << 32
                | Float.floatToRawIntBits(cy - half + bodyLift) & 0xffffffffL;
        // The shadow is a full-size square. With center (100, 100) and size 40 it spans (81, 81.2)
        // to (121, 121.2), so it shows to the right of and below the inset body.
        long shadowSize = (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL;
        DrawScopes.drawRect(s, shadowColor, shadowTopLeft, shadowSize, null);

        // 塔身渐变按键 5 缓存
        HashMap gradientCache = shapeFactory.cache;
        // Key 5 is this gradient's slot in the shared cache. The three stops are turned into a
        // brush only on the first miss, and that brush is then used for every wall in every frame;
        // anything else stored under 5 would replace the body colours.
        Long key = 5L;
        Object cached = gradientCache.get(key);
        if (cached == null) {
            Color[] stops = new Color[3];
            stops[0] = ColorValue.box(ColorKt.Color(4287272610L));
            stops[1] = ColorValue.box(ColorKt.Color(4283192927L));
            stops[2] = ColorValue.box(ColorKt.Color(4281942602L));
            cached = DrawScopes.verticalGradient(CollectionsKt.listOf(stops));
            gradientCache.put(key, cached);
        }
        Brush bodyShape = (Brush) cached;

        // The body rectangle is inset by bodyLift on every side. With center x 100 and size 40 it
        // runs from left 81.2 to right 118.8 and is a 37.6 px square (inner).
        float left = cx - half + bodyLift;
        float right = cx + half - bodyLift;
        float top = cy - half + bodyLift;
        float inner = size - 2.0F * bodyLift;
        long bodyTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        DrawScopes.drawRect(s, bodyShape, bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(inner) & 0xffffffffL);

        // Three equal brick courses fill the body height. Odd courses shift their vertical joints
        // right by half a brick so the joints stagger, while even courses start at the left edge.
        float brickH = inner / 3.0F;
        for (int row = 0; row < 3; row++) {
            float y = row * brickH + top;
            float offset = row % 2 == 0 ? 0.0F : brickH * 0.5F;
            DrawScopes.drawLine(s, ColorValue.withAlpha(0.55F, Colors.Black),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    mortarWidth, null, 496);

            // Bricks are square, one brickH per step. The last brick in a course can run past
            // right; its tint rectangle is cut to right - x, but the joint line at x is drawn in
            // full.
            for (float x = left + offset; x < right; x += brickH) {
                DrawScopes.drawLine(s, ColorValue.withAlpha(0.45F, Colors.Black),
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y + brickH) & 0xffffffffL,
                        size * 0.022F, null, 496);

                // The tint seed mixes the course, the tower seed and the brick's whole-pixel
                // offset from the centre. Bricks in one wall therefore differ, while the same wall
                // repeats exactly each frame. The hash goes through DrawMath.fadeColor with White,
                // 0.06 and 0.02 to give the brick's overlay colour.
                int mossIndex = row * 5 + animSeed * 13 + (int) (x - cx);
                long green = DrawMath.fadeColor(TrapEffects.hashToUnitFloat(mossIndex, 0), 0.06F, 0.02F, Colors.White);
                DrawScopes.drawRect(s, green,
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Math.min(brickH, right - x)) << 32
                        | Float.floatToRawIntBits(brickH) & 0xffffffffL, null);
            }
        }

        // The band is centred on the joint between the first and second courses. It starts 0.16 of
        // a brick above that joint and is 0.32 brick tall, and it then gets a 0.1-brick highlight
        // along its top and a dark outline.
        float archTop = top + brickH;
        long archColor = ColorKt.Color(4285430406L);
        float archY = archTop - brickH * 0.16F;
        float archH = 0.32F * brickH;
        long archTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(archY) & 0xffffffffL;
        DrawScopes.drawRect(s, archColor, archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(archH) & 0xffffffffL, null);

        DrawScopes.drawRect(s, ColorValue.withAlpha(0.16F, Colors.White), archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(brickH * 0.1F) & 0xffffffffL,
                null);
        DrawScopes.drawRect(s, ColorValue.withAlpha(0.45F, Colors.Black), archTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(archH) & 0xffffffffL,
                DrawScopes.stroke(size * 0.018F));

        // Three lamps sit at 22%, 50% and 78% of the block width from its left edge, all on the
        // band's middle line. Each is a dark shadow 1.2% of size lower, an amber disc and a small
        // dark centre.
        for (int i = 0; i < 3; i++) {
            float fx = (i * 0.28F + 0.22F) * size + (cx - half);
            long dark = Colors.Black;
            DrawScopes.drawCircle(s, ColorValue.withAlpha(0.55F, dark), size * 0.05F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(0.012F * size + archTop) & 0xffffffffL,
                    null);
            DrawScopes.drawCircle(s, ColorValue.withAlpha(0.85F, ColorPalette.amber), size * 0.042F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(archTop) & 0xffffffffL,
                    null);
            DrawScopes.drawCircle(s, ColorValue.withAlpha(0.35F, dark), size * 0.016F,
                    (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(archTop) & 0xffffffffL,
                    null);
        }

        // The top sheen (5% of size tall) and the final outline both reuse bodyTopLeft, so they
        // line up with the inset body and not with the shadow.
        DrawScopes.drawRect(s, ColorValue.withAlpha(0.12F, Colors.White), bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(0.05F * size) & 0xffffffffL,
                null);

        DrawScopes.drawRect(s, ColorValue.withAlpha(0.55F, Colors.Black), bodyTopLeft,
                (long) Float.floatToRawIntBits(inner) << 32 | Float.floatToRawIntBits(inner) & 0xffffffffL,
                DrawScopes.stroke(size * 0.02F));
    }

    // ===== 旋转环 =====
    public static void drawRing(float radius, int color, long center, long color2,
                                DrawScope s) {
        // Fills a disc of radius around center with a shaded brush. The brush focus sits up and to
        // the left, 0.42 × 0.55 = 0.231 radius left and 0.52 × 0.55 = 0.286 radius up, which is
        // the same light direction drawFlash and the shadows use. The brush extent is 1.55 radius,
        // wider than the disc. The int parameter is passed to createShapeAt only as its id, and
        // callers give each body its own number from 21 to 31. The long colour goes into
        // VariantFactory with variant 7.
        float px_x = DrawMath.mulAdd(radius, -0.42F, 0.55F, Float.intBitsToFloat((int) (center >> 32)));
        float px_y = DrawMath.mulAdd(radius, -0.52F, 0.55F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
        long d = (long) Float.floatToRawIntBits(px_x) << 32 | Float.floatToRawIntBits(px_y) & 0xffffffffL;

        VariantFactory b = new VariantFactory(color2, 7);

        Brush a = shapeFactory.createShapeAt(color, d, radius * 1.55F, b);
        DrawScopes.drawCircle(s, a, radius, center);
    }

    // ===== 命中闪光 =====
    public static void drawFlash(DrawScope s, long center, float radius, long color) {
        // Adds a glossy overlay to a body of radius at center. It draws a brush whose focus lies
        // 1.3 light-steps down-right, a thin rim tinted toward color, a smaller lit core offset
        // up-left, and a white glint just beyond that core. The light step (vx, vy) is (-0.42,
        // -0.52) × radius. Most body painters end with this call, so the gloss sits over their
        // clipped detail.
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));
        float vx = -0.42F * radius;
        float vy = -0.52F * radius;

        // cx - 1.3·vx lies right of the centre because vx is negative. With radius 10 the brush
        // focus is at (cx + 5.46, cy + 6.76) and spreads 15 px, which shades the lower-right side.
        long b = (long) Float.floatToRawIntBits(cx - vx * 1.3F) << 32
                | Float.floatToRawIntBits(cy - 1.3F * vy) & 0xffffffffL;
        SwitchFunction fn = new SwitchFunction(7);
        Brush flash = shapeFactory.createShapeAt(33, b, radius * 1.5F, fn);
        // The overlay brush uses id 33 with SwitchFunction 7 over the whole disc. The rim ring
        // that follows is 0.985 radius with a stroke of 2.8% of the radius, so it sits just inside
        // the edge.
        DrawScopes.drawCircle(s, flash, radius, center);
        DrawScopes.drawCircle(
                s,
                ColorValue.withAlpha(0.26F, TrapEffects.lerpColor(ColorKt.Color(4288656328L), color, 0.35F)),
                radius * 0.985F,
                center,
                DrawScopes.stroke(radius * 0.028F));

        // The core centre is 0.52 light-steps up-left. With radius 10 it is at (cx - 2.18, cy -
        // 2.70) with radius 3.4, and the glint sits a further 0.5 px up-left with radius 0.9.
        float coreX = vx * 0.52F + cx;
        float coreY = vy * 0.52F + cy;
        long core = (long) Float.floatToRawIntBits(coreX) << 32 | Float.floatToRawIntBits(coreY) & 0xffffffffL;
        float psp = radius * 0.34F;
        DrawScopes.drawCircle(s, shapeFactory.createShapeAt(34, core, psp, new SwitchFunction(8)), psp, core);

        float lift = 0.05F * radius;
        DrawScopes.drawCircle(s, ColorValue.withAlpha(0.55F, Colors.White),
                radius * 0.09F,
                (long) Float.floatToRawIntBits(coreX - lift) << 32 | Float.floatToRawIntBits(coreY - lift) & 0xffffffffL,
                null);
    }

    /**
     * Advances every tower's RotatingState for this frame: smooth aim toward its shot target,
     * fire, heat, splash and redirect flashes, capture blend and idle spin. towerEffects.shots
     * supplies the live shots, aliveEnemies maps an enemy id to its packed screen position and
     * decides which targets still exist, and cellCenter gives a tower cell's screen centre. It
     * must run before drawTower in the same frame, because drawTower and its per-kind painters
     * read these fields without advancing them.
     */
    public static void updateTowers(List towers, EffectBatch towerEffects, HashMap aliveEnemies, PositionLookup cellCenter) {
        // A shot counts as just fired while its life is 7 or more, which is the first part of the
        // life that renderEffects fades as life / 8. The tower's flashes are therefore retriggered
        // on every frame the shot stays in that range.
        HashSet<Integer> firedTowers = new HashSet<>();
        ArrayList<TowerEffect> activeEffects = (ArrayList<TowerEffect>) towerEffects.shots;
        for (TowerEffect e : activeEffects) {
            if (e.life >= 7) {
                firedTowers.add(e.towerId);
            }
        }
        // Target per tower, taken from shots whose enemy is still in aliveEnemies. When a tower
        // has several shots, the later one in the list overwrites the earlier one.
        HashMap<Integer, Long> latestTarget = new HashMap<>();
        for (TowerEffect e : activeEffects) {
            Long p = (Long) aliveEnemies.get(e.enemyId);
            if (p != null) latestTarget.put(e.towerId, p);
        }

        for (DefenseTower t : (List<DefenseTower>) towers) {
            // computeIfAbsent creates the state on a tower's first frame. drawTower looks up the
            // same map with the same id, so both methods work on one shared object.
            RotatingState ts = (RotatingState) clock.states.computeIfAbsent(t.id, k -> new RotatingState());
            // Marks the state as seen in the current frame.
            ts.lastFrame = clock.frame;

            // A tower with no live target keeps its last angle, so a turret holds its aim between
            // shots.
            Long target = latestTarget.get(t.id);
            if (target != null) {
                long tbits = target;
                long sbits = cellCenter.positionOf(t.cell);

                float tx = Float.intBitsToFloat((int) (tbits >> 32));
                float ty = Float.intBitsToFloat((int) (tbits & 0xffffffffL));
                float sx = Float.intBitsToFloat((int) (sbits >> 32));
                float sy = Float.intBitsToFloat((int) (sbits & 0xffffffffL));

                // Angle in radians from the tower centre to the target, from atan2 on screen axes
                // where y grows downward.
                float desired = (float) Math.atan2(ty - sy, tx - sx);
                // The first target sets the angle directly; every later target is eased toward.
                if (!ts.hasAngle) {
                    ts.angle = desired;
                    ts.hasAngle = true;
                } else {
                    // 取最短转向后平滑逼近目标角
                    float delta = desired - ts.angle;
                    while (delta > Math.PI) delta -= 6.2831855F;
                    while (delta < -Math.PI) delta += 6.2831855F;
                    // Wrapping delta into -π..π makes the turret take the shorter way round: from
                    // 3.0 toward -3.0 the raw delta of -6.0 becomes +0.283. The step is delta ×
                    // min(1, 12·dt). At dt 0.016 that is 19.2% of the gap per frame, and any dt of
                    // 1/12 s or more reaches the target in one frame.
                    ts.angle += delta * Math.min(1.0F, clock.delta * 12.0F);
                }
            }

            // A fresh shot sets fireFlash to 1 and adds 0.35 heat, capped at 1, so three firing
            // frames in a row take heat from 0 to 0.35, 0.70 and then 1.0. SPLASH and REDIRECT
            // towers also restart their own flash.
            if (firedTowers.contains(t.id)) {
                ts.fireFlash = 1.0F;
                ts.heat = Math.min(1.0F, ts.heat + 0.35F);
                if (t.kind == TowerType.SPLASH) ts.splashFlash = 1.0F;
                if (t.kind == TowerType.REDIRECT) ts.redirectFlash = 1.0F;
            }

            // Linear decay per second, floored at zero: fireFlash dies in 1/7 s, redirectFlash in
            // 0.2 s, splashFlash in 0.625 s and a full heat in about 2.2 s. It runs after the
            // retrigger above, so a firing frame already shows a slightly decayed flash.
            ts.fireFlash = Math.max(0.0F, ts.fireFlash - clock.delta * 7.0F);
            ts.heat = Math.max(0.0F, ts.heat - clock.delta * 0.45F);
            ts.splashFlash = Math.max(0.0F, ts.splashFlash - clock.delta * 1.6F);
            ts.redirectFlash = Math.max(0.0F, ts.redirectFlash - clock.delta * 5.0F);

            // captureBlend eases toward 1 while any shot of this tower has kind CAPTURE, and
            // toward 0 otherwise, at 6 per second. With dt 0.016 it closes 9.6% of the gap each
            // frame.
            boolean capturing = false;
            if (!activeEffects.isEmpty()) for (TowerEffect e : activeEffects) {
                if (e.towerId == t.id && e.kind == TowerType.CAPTURE) {
                    capturing = true;
                    break;
                }
            }
            ts.captureBlend += ((capturing ? 1.0F : 0.0F) - ts.captureBlend) * Math.min(1.0F, clock.delta * 6.0F);

            // Idle spin rate in rad/s, chosen by the ordinal of the tower kind. Ordinals 1, 2 and
            // 4 scale with level, ordinal 4 also speeds up by 5 × fireFlash, ordinal 3 keeps 0.5,
            // and every other ordinal uses 0.35. A level-2 ordinal-1 tower spins at 1.4 + 1.0 =
            // 2.4 rad/s.
            float idleSpeed = 0.5F;
            switch (t.kind.ordinal()) {
                case 1: idleSpeed = 1.4F + t.level * 0.5F; break;
                case 2: idleSpeed = 0.9F + t.level * 0.4F; break;
                case 3: break;
                case 4: idleSpeed = ts.fireFlash * 5.0F + (t.level * 0.35F + 0.7F); break;
                default: idleSpeed = 0.35F; break;
            }
            ts.spin += clock.delta * idleSpeed;
            // Once spin passes 128π (64 turns) it is reduced modulo 2π. That leaves the drawn
            // angle unchanged and keeps the float small enough to stay precise.
            if (ts.spin > 402.12387F) ts.spin %= 6.2831855F;
        }
    }

    // ===== 脉冲环 =====
    // 圆形裁剪内绘制四条旋转弧线（每条三层描边）、中心球壳与扫描线；裁剪外再画命中方向的残影和闪光。
    public static void drawPulse(DrawScope s, long center, float radius,
                                 OrbitState pulse, long color, long color2) {
        // Body painter for enemy ordinal 1 in drawEnemy. pulse is that enemy's OrbitState: roll,
        // the distance rolled measured in radii, turns the arcs and moves the scan line, and the
        // speed and heading set by drawEnemy drive the afterglow. color goes to drawRing for the
        // base disc, and color2 tints the arcs, shell, scan line, ghosts and final gloss.
        drawRing(radius, 22, center, color, s);

        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));

        // ovalPath is the shared clip. It is reset and given one oval with exactly the body's
        // bounds, so anything that reaches past radius is cut off at the rim.
        Path clip = ovalPath;
        clip.reset();
        float l = cx - radius, tp = cy - radius, rr = cx + radius, bb = cy + radius;
        clip.addOval(new Rect(l, tp, rr, bb), Path.Direction.CounterClockwise);
        DrawContext rs = s.getDrawContext();
        // The canvas is saved and the clip applied inside try, and the finally block restores the
        // canvas even if a draw call throws. This is why the ghosts and flash below are drawn
        // unclipped.
        long rsSave = DrawScopes.size(rs);
        rs.getCanvas().save();
        try {
            DrawScopes.clipPath(rs, clip);
            // Four arcs 90° apart (1.5708 rad), all turned by 0.8 × roll. Each is a quadratic
            // curve from 0.08 radius to 1.08 radius whose control point lies at 0.72 radius and
            // 0.7 rad ahead; the part beyond the rim is clipped away.
            for (int r = 0; r < 4; r++) {
                float rot = r * 1.5708F + pulse.roll * 0.8F;
                linePath.reset();
                double start = rot;
                linePath.moveTo(
                        DrawMath.mulAdd((float) Math.cos(start), radius, 0.08F, cx),
                        DrawMath.mulAdd((float) Math.sin(start), radius, 0.08F, cy)
                );
                double mid = rot + 0.7F;
                double end = rot + 1.5F;
                linePath.quadraticTo(
                        DrawMath.mulAdd((float) Math.cos(mid), radius, 0.72F, cx),
                        DrawMath.mulAdd((float) Math.sin(mid), radius, 0.72F, cy),
                        DrawMath.mulAdd((float) Math.cos(end), radius, 1.08F, cx),
                        DrawMath.mulAdd((float) Math.sin(end), radius, 1.08F, cy)
                );
                // A wide dark stroke, a middle coloured one and a thin white one are drawn on the
                // same path, widest first, so each narrower pass stays visible over the one
                // before.
                DrawScopes.drawPath(s, linePath, ColorValue.withAlpha(0.45F, Colors.Black),
                        DrawScopes.stroke(radius * 0.17F, 1));
                DrawScopes.drawPath(s, linePath, ColorValue.withAlpha(0.8F, color2),
                        DrawScopes.stroke(radius * 0.1F, 1));
                DrawScopes.drawPath(s, linePath, ColorValue.withAlpha(0.45F, Colors.White),
                        DrawScopes.stroke(radius * 0.03F, 1));
            }

            // A shell of 0.34 radius at the centre with brush id 220 and variant 0, followed by a
            // dark ring of the same radius.
            float shellS = radius * 0.34F;
            Brush shell = shapeFactory.createShapeAt(220, center, shellS, new VariantFactory(color2, 0));
            DrawScopes.drawCircle(s, shell, shellS, center);

            DrawScopes.drawCircle(
                    s,
                    ColorValue.withAlpha(0.4F, Colors.Black),
                    shellS,
                    center,
                    DrawScopes.stroke(0.04F * radius));

            // Scan line height: 0.35 × roll modulo 2, minus 1, gives -1..1, which is scaled to
            // ±0.55 radius. At roll 1 the line sits 0.3575 radius above the centre. It is drawn as
            // a dark 0.09-radius band under a 0.045-radius tinted line.
            float hitY = (pulse.roll * 0.35F % 2.0F - 1.0F) * radius * 0.55F;
            long hcolor = ColorValue.withAlpha(0.35F, Colors.Black);
            DrawScopes.drawLine(s, hcolor,
                    (long) Float.floatToRawIntBits(cx - radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    radius * 0.09F, null, 496);
            DrawScopes.drawLine(s, ColorValue.withAlpha(0.75F, color2),
                    (long) Float.floatToRawIntBits(cx - radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + radius) << 32 | Float.floatToRawIntBits(cy + hitY) & 0xffffffffL,
                    radius * 0.045F, null, 496);
        } finally {
            DrawScopes.restore(rs, rsSave);
        }

        // The motion afterglow is full from a speed of 4 radii per second and is skipped entirely
        // below 5% alpha.
        float flashAlpha = RangesKt.coerceIn(pulse.speed / 4.0F, 0.0F, 1.0F);
        if (flashAlpha > 0.05F) {
            // The ghosts trail opposite the heading, each step farther out, fainter (alpha divided
            // by step) and smaller.
            float dx = -(float) Math.cos(pulse.heading), dy = -(float) Math.sin(pulse.heading);
            // Step 1, 2 and 3 ghosts have alpha 0.16·flashAlpha / step and radii of 0.4, 0.3 and
            // 0.2 body radius. At speed 2 (flashAlpha 0.5) the alphas are 0.08, 0.04 and about
            // 0.027.
            for (int i = 1; i < 4; i++) {
                float step = i;
                float d1 = DrawMath.fmaScale(step, 0.55F, 0.9F, radius);
                long core = (long) Float.floatToRawIntBits(dx * d1 + cx) << 32
                        | Float.floatToRawIntBits(d1 * dy + cy) & 0xffffffffL;
                float alpha = 0.16F * flashAlpha / step;
                float halo = (0.5F - step * 0.1F) * radius;
                DrawScopes.drawCircle(s, ColorValue.withAlpha(alpha, color2), halo, core, null);
            }
        }
        // The gloss goes last, unclipped, in color2.
        drawFlash(s, center, radius, color2);
    }


    // ─── Drawing: Explosion (multi-layered, coloured) ────────

    public static void drawExplosion(DrawScope scope, long cp, float radius,
                                      OrbitState prog, long col,
                                      long innerCol, int runtime) {
        // Body painter for enemy ordinal 2. prog is the enemy's OrbitState, and its roll turns
        // both the spoke star and the particle ring. col colours the ring, under-glow and rims,
        // and innerCol the core dot and final flash. runtime (the enemy id) seeds particle
        // placement, so each enemy keeps its own pattern. Spokes, spark dots, under-glow and
        // particles are clipped to the body circle, and the two rims and the gloss follow outside
        // the clip.
        drawRing(radius, 23, cp, col, scope);

        // Circular clip around the center
        Path frontEdge = ovalPath;
        frontEdge.reset();
        float cx = Float.intBitsToFloat((int) (cp >> 32));
        float cy = Float.intBitsToFloat((int) (cp & 0xffffffffL));
        float clipLeft = cx - radius;
        float clipTop = cy - radius;
        float clipRight = cx + radius;
        float clipBottom = cy + radius;
        frontEdge.addOval(new Rect(clipLeft, clipTop, clipRight, clipBottom), Path.Direction.CounterClockwise);
        // The size is read before save, so the finally block can return the canvas to its
        // unclipped state even if a draw inside the try throws.
        DrawContext ds = scope.getDrawContext();
        long ctx = DrawScopes.size(ds);
        ds.getCanvas().save();
        try {
            DrawScopes.clipPath(ds, frontEdge);

            // Energy spokes
            for (int i = 0; i < 6; i++) {
                // 1.0471976 is π/3, which spaces the six spokes evenly. The whole star rotates
                // with prog.roll.
                float angle = prog.roll * 0.45f + i * 1.0471976f;
                long spokeBase = Colors.Black;
                long spokeCol = ColorValue.withAlpha(0.55f, spokeBase);
                double angleRad = angle;
                // The outer spoke end is at 1.1 radius, past the clip, so each spoke seems to run
                // from the centre all the way to the rim.
                float sx = DrawMath.mulAdd((float) Math.cos(angleRad), radius, 1.1f, cx);
                float sy = DrawMath.mulAdd((float) Math.sin(angleRad), radius, 1.1f, cy);
                long spokeEnd = (long) Float.floatToRawIntBits(sx) << 32
                        | Float.floatToRawIntBits(sy) & 0xffffffffL;
                float spokeWidth = 0.075f * radius;
                DrawScopes.drawLine(scope, spokeCol, cp, spokeEnd, spokeWidth, null, 496);
                // Inner core line
                long spokeInner = ColorValue.withAlpha(
                    0.40f,
                    TrapEffects.fadeColor(0.35f, col));
                // A thin coloured core runs from 0.1 radius to 1.1 radius down the middle of each
                // dark spoke. It ends where the dark spoke ends and only starts a little way out
                // from the centre.
                float isx = DrawMath.mulAdd((float) Math.cos(angleRad), radius, 0.1f, cx);
                float isy = DrawMath.mulAdd((float) Math.sin(angleRad), radius, 0.1f, cy);
                long innerStart = (long) Float.floatToRawIntBits(isx) << 32
                        | Float.floatToRawIntBits(isy) & 0xffffffffL;
                float isx2 = DrawMath.mulAdd((float) Math.cos(angleRad), radius, 1.1f, cx);
                float isy2 = DrawMath.mulAdd((float) Math.sin(angleRad), radius, 1.1f, cy);
                long innerEnd = (long) Float.floatToRawIntBits(isx2) << 32
                        | Float.floatToRawIntBits(isy2) & 0xffffffffL;
                DrawScopes.drawLine(scope, spokeInner, innerStart, innerEnd,
                        radius * 0.025f, null, 496);

                // Spark dot beside the spoke
                double tipAngle = angle + 0.52f;
                // The spark dot sits 0.52 rad (about 30°) past each spoke at 0.62 radius. It is a
                // dark shadow 0.02 radius lower, a light disc whose radius equals the spoke width
                // (0.075 radius), and a small dark centre.
                float tsx = DrawMath.mulAdd((float) Math.cos(tipAngle), radius, 0.62f, cx);
                float tsy = DrawMath.mulAdd((float) Math.sin(tipAngle), radius, 0.62f, cy);
                long tipGlowCol = ColorValue.withAlpha(0.50f, spokeBase);
                DrawScopes.drawCircle(scope,
                    tipGlowCol, 0.085f * radius,
                    (long) Float.floatToRawIntBits(tsx) << 32
                    | Float.floatToRawIntBits(0.02f * radius + tsy) & 0xffffffffL, null);
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.80f, TrapEffects.BASE_COLOR),
                    spokeWidth,
                    (long) Float.floatToRawIntBits(tsx) << 32 | Float.floatToRawIntBits(tsy) & 0xffffffffL,
                    null);
                long tipDotCol = ColorValue.withAlpha(0.40f, spokeBase);
                DrawScopes.drawCircle(scope,
                    tipDotCol, radius * 0.03f,
                    (long) Float.floatToRawIntBits(tsx) << 32 | Float.floatToRawIntBits(tsy) & 0xffffffffL,
                    null);
            }

            // Under-glow
            long icolUnder = TrapEffects.fadeColor(0.2f, col);
            // Under-glow disc of 0.32 radius with a dark outline, and then a 0.14-radius core in
            // innerCol.
            float underRadius = radius * 0.32f;
            DrawScopes.drawCircle(scope, icolUnder, underRadius, cp, null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.45f, Colors.Black),
                underRadius, cp, DrawScopes.stroke(radius * 0.05f));
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55f, innerCol),
                radius * 0.14f, cp, null);

            // Orbiting particles
            for (int i = 0; i < 4; i++) {
                // Each of the four particles takes its angle, distance and size from hashes of
                // runtime with i, i + 9 and i + 17. Positions therefore stay fixed per enemy while
                // the whole set turns with 0.45 × roll.
                float phaseOffset = prog.roll * 0.45f;
                float angle = TrapEffects.hashToUnitFloat(runtime, i)
                    * (float) (Math.PI * 2) + phaseOffset;
                float dist = DrawMath.fmaScale(
                    TrapEffects.hashToUnitFloat(runtime, i + 9), 0.5f, 0.35f, radius);
                double angleRad = angle;
                float ox = (float) Math.cos(angleRad) * dist + cx;
                float oy = (float) Math.sin(angleRad) * dist + cy;
                long particleCenter = (long) Float.floatToRawIntBits(ox) << 32
                        | Float.floatToRawIntBits(oy) & 0xffffffffL;
                float sz = DrawMath.fmaScale(
                    TrapEffects.hashToUnitFloat(runtime, i + 17), 0.12f, 0.1f, radius);
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.22f, Colors.Black),
                        sz, particleCenter, null);
                // Offset highlight dot
                long goldCol = ColorValue.withAlpha(0.10f, Colors.White);
                // The highlight dot is offset up-left by a quarter of the particle size, is 70% as
                // large, and is drawn at 10% white.
                float gx = Float.intBitsToFloat((int) (particleCenter >> 32));
                float offset = sz * 0.25f;
                float gy = Float.intBitsToFloat((int) (particleCenter & 0xffffffffL)) - offset;
                DrawScopes.drawCircle(scope, goldCol, 0.7f * sz,
                        (long) Float.floatToRawIntBits(gx - offset) << 32
                        | Float.floatToRawIntBits(gy) & 0xffffffffL, null);
            }
        } finally {
            DrawScopes.restore(ds, ctx);
        }

        // Core glow layers
        DrawScopes.drawCircle(scope,
                TrapEffects.blendColor(0.4f, col),
                radius,
                cp,
                DrawScopes.stroke(radius * 0.12f));
        // The 0.12-radius stroke just drawn straddles the body edge, so half of it lies outside
        // the body. This thinner ring at 0.94 radius sits just inside it. Neither is clipped.
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(
                0.50f,
                TrapEffects.fadeColor(0.3f, col)),
                radius * 0.94f, cp,
                DrawScopes.stroke(radius * 0.04f));

        // Inner flash
        drawFlash(scope, cp, radius, innerCol);
    }

    // ─── Drawing: Defense Layout (multi-cell bases) ─

    public static void drawLayoutDetails(DrawScope scope,
                                          DefenseLayout layout,
                                          PositionLookup rings, float cellSize,
                                          GameFrameState state,
                                          boolean isHit) {
        // Draws the player's base. It paints a framed tile for each base cell, then a health
        // column beside the base whose colour, width and opacity follow the health fraction,
        // bubbles moving along that column, an optional wide halo, and a pulsing marker over the
        // cell with the greatest row. rings maps a cell to its packed screen centre, cellSize is
        // the cell side in pixels, and isHit (drawDefense passes replaceShapes) only adds the
        // halo.
        DefenseState ws = state.defense;
        // condition is baseHealth / baseMaxHealth clamped to 0..1; for example, 30 of 120 gives
        // 0.25. A maximum of zero or less counts as full health, so the division never runs on a
        // zero maximum.
        int maxHealth = ws.baseMaxHealth;
        float condition;
        if (maxHealth > 0) {
            condition = RangesKt.coerceIn((float) ws.baseHealth / maxHealth, 0.0f, 1.0f);
        } else {
            condition = 1.0f;
        }
        // Accent colour for the borders, rivets and marker; it does not change with health.
        long ebase = ColorKt.Color(4294953047L);

        // ── Individual cell tiles with border & inner accent ──
        List<Cell> cellList = layout.base;
        // For each cell: a dark full tile, a gradient square inset 5% on each side (90% of the
        // cell), an accent border stroked on that inset square, three dark bands and four rivets.
        for (Cell c : cellList) {
            long cp = rings.positionOf(c);
            float half = cellSize * 0.5f;
            float cx = Float.intBitsToFloat((int) (cp >> 32));
            float cy = Float.intBitsToFloat((int) (cp & 0xffffffffL));

            // Dark tile
            long tileColor = ColorKt.Color(4280951829L);
            DrawScopes.drawRect(scope, tileColor,
                (long) Float.floatToRawIntBits(cx - half) << 32
                | Float.floatToRawIntBits(cy - half) & 0xffffffffL,
                (long) Float.floatToRawIntBits(cellSize) << 32
                | Float.floatToRawIntBits(cellSize) & 0xffffffffL, null);

            // Inner gradient fill, cached under key 3
            // The gradient is stored in the shared static map under key 3. It is built only on the
            // first miss, then reused for every cell and frame.
            HashMap gradients = RingEffects.shapeFactory.cache;
            Long key = 3L;
            Object cached = gradients.get(key);
            if (cached == null) {
                Color[] stops = new Color[2];
                stops[0] = ColorValue.box(ColorKt.Color(4287262250L));
                stops[1] = ColorValue.box(ColorKt.Color(4283054614L));
                cached = DrawScopes.verticalGradient(CollectionsKt.listOf(stops));
                gradients.put(key, cached);
            }
            Brush innerBrush = (Brush) cached;
            // px is 5% of the cell, and it is both the inset and the border width.
            float px = cellSize * 0.05f;
            float innerSize = 0.9f * cellSize;
            long innerSizePacked = (long) Float.floatToRawIntBits(innerSize) << 32
                    | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
            DrawScopes.drawRect(scope, innerBrush,
                (long) Float.floatToRawIntBits(cx - half + px) << 32
                | Float.floatToRawIntBits(cy - half + px) & 0xffffffffL,
                innerSizePacked);

            // Translucent border
            long neonCol = ColorValue.withAlpha(0.85f, ebase);
            DrawScopes.drawRect(scope, neonCol,
                (long) Float.floatToRawIntBits(cx - half + px) << 32
                | Float.floatToRawIntBits(cy - half + px) & 0xffffffffL,
                innerSizePacked,
                DrawScopes.stroke(px));

            // Horizontal detail bands
            for (int b = 0; b < 3; b++) {
                // Bands lie at 25%, 50% and 75% of the cell height, inset 10% from each side.
                float by = (b * 0.25f + 0.25f) * cellSize + (cy - half);
                long bandColor = ColorValue.withAlpha(
                    0.30f,
                    Colors.Black);
                float bandPad = cellSize * 0.1f;
                DrawScopes.drawLine(scope, bandColor,
                    (long) Float.floatToRawIntBits(cx - half + bandPad) << 32
                    | Float.floatToRawIntBits(by) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + half - bandPad) << 32
                    | Float.floatToRawIntBits(by) & 0xffffffffL,
                    cellSize * 0.03f, null, 496);
            }

            // Corner rivets
            for (int a = 0; a < 4; a++) {
                // a % 2 picks the column and a / 2 (integer division) picks the row, so rivets sit
                // at 18% and 82% of the cell in both directions; a = 3 is the lower-right rivet.
                float ax = (a % 2 * 0.64f + 0.18f) * cellSize + (cx - half);
                float ay = (a / 2 * 0.64f + 0.18f) * cellSize + (cy - half);
                DrawScopes.drawCircle(scope,
                    TrapEffects.fadeColor(0.45f, ebase),
                    cellSize * 0.045f,
                    (long) Float.floatToRawIntBits(ax) << 32 | Float.floatToRawIntBits(ay) & 0xffffffffL,
                    null);
            }
        }

        // ── Health arc spanning the base's rows ──
        // Cell with the highest row
        Iterator<Cell> iterator = cellList.iterator();
        // An empty layout draws no tiles in the loop above and fails here with
        // NoSuchElementException, so the arc, bubbles and crest are never drawn for it.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // topRow is the cell with the greatest row value. Because the comparison is strict, a tie
        // keeps the first such cell in the list.
        Cell topRow = iterator.next();
        int topRowIndex = topRow.row;
        while (iterator.hasNext()) {
            Cell next = iterator.next();
            if (topRowIndex < next.row) {
                topRow = next;
                topRowIndex = next.row;
            }
        }
        // Cell with the lowest row
        Iterator<Cell> iterator1 = cellList.iterator();
        if (!iterator1.hasNext()) {
            throw new NoSuchElementException();
        }
        // bottomRow is the cell with the least row value, and again a tie keeps the earliest cell
        // in the list.
        Cell bottomRow = iterator1.next();
        int bottomRowIndex = bottomRow.row;
        while (iterator1.hasNext()) {
            Cell next = iterator1.next();
            if (bottomRowIndex > next.row) {
                bottomRow = next;
                bottomRowIndex = next.row;
            }
        }

        // The column spans from bottomRow to topRow. Its centre x is the mean of their x values,
        // midY is the mean of their y values, and halfSpan is half their vertical gap plus 0.55
        // cell. With centres 120 px apart and cellSize 40, halfSpan is 60 + 22 = 82.
        long topCp = rings.positionOf(topRow);
        long bottomCp = rings.positionOf(bottomRow);
        float topX = Float.intBitsToFloat((int) (topCp >> 32));
        float baseCx = (Float.intBitsToFloat((int) (bottomCp >> 32)) + topX) / 2.0f;
        float topY = Float.intBitsToFloat((int) (topCp & 0xffffffffL));
        float bottomY = Float.intBitsToFloat((int) (bottomCp & 0xffffffffL));
        float midY = (bottomY + topY) / 2.0f;
        float halfSpan = cellSize * 0.55f + Math.abs(topY - bottomY) / 2.0f;

        AnimationClock wec = clock;
        // Flicker below half health
        float flicker;
        // Below half health the flicker swings between 0.44 and 1.0 at (1 - condition) × 14 + 9
        // rad/s, so it gets faster as health drops: 19.5 rad/s at condition 0.25 and 23 rad/s at
        // zero. At half health or more it stays at 1.
        if (condition < 0.5f) {
            flicker = (float) Math.sin(((1.0f - condition) * 14.0f + 9.0f) * wec.time) * 0.28f + 0.72f;
        } else {
            flicker = 1.0f;
        }
        // The column colour blends between the two fixed colours by condition.
        long column = TrapEffects.lerpColor(
            ColorKt.Color(4294925434L),
            ColorKt.Color(4283421125L),
            condition);
        // colW, the depth of the bulge, is fmaScale of condition, so the column's shape also
        // changes with health.
        float colW = DrawMath.fmaScale(
            condition, 0.22f, 0.42f, cellSize);
        // The column runs half a cell left of the base's mean x, from midY - halfSpan to midY +
        // halfSpan. Both cubic control points lie colW further left, which bows the line outward
        // at mid height.
        float waterX = baseCx - cellSize * 0.5f;

        Path waterPath = linePath;
        waterPath.reset();
        float waterTop = midY - halfSpan;
        waterPath.moveTo(waterX, waterTop);
        float bulge = waterX - colW;
        float amp = halfSpan * 0.45f;
        waterPath.cubicTo(
            bulge, midY - amp, bulge, midY + amp,
            waterX, midY + halfSpan);

        // Wide soft body
        DrawScopes.drawPath(scope, waterPath,
            ColorValue.withAlpha(DrawMath.fmaScale(condition, 0.2f, 0.1f, flicker), column),
            DrawScopes.stroke(cellSize * 0.34f, 1));
        // Brighter surface
        DrawScopes.drawPath(scope, waterPath,
            ColorValue.withAlpha(DrawMath.fmaScale(condition, 0.45f, 0.35f, flicker), column),
            DrawScopes.stroke(cellSize * 0.09f, 1));
        // Inner core line
        DrawScopes.drawPath(scope, waterPath,
            ColorValue.withAlpha(condition * 0.3f * flicker, Colors.White),
            DrawScopes.stroke(cellSize * 0.025f, 1));

        // Bubbles moving along the arc
        float drift = wec.time * 0.6f % 1.0f;
        // drift cycles 0..1 every 1/0.6 ≈ 1.67 s, and the three bubbles are a third apart. A
        // bubble's y runs from the top of the column to its bottom as bu goes 0..1. wob maps that
        // y to -1..1, so 1 - wob² is 1 at the middle and 0 at the ends, which follows the bulge at
        // 0.85 of colW. Opacity peaks at 0.55 × flicker halfway and drops to 0 at both ends.
        for (int b = 0; b < 3; b++) {
            float bu = (b / 3.0f + drift) % 1.0f;
            float bY = DrawMath.mulAdd(bu, halfSpan, 2.0f, waterTop);
            float wob = (bY - midY) / halfSpan;
            long accent = Colors.White;
            DrawScopes.drawCircle(scope,
                ColorValue.withAlpha((1.0f - Math.abs(bu - 0.5f) * 2.0f) * 0.55f * flicker, accent),
                cellSize * 0.07f,
                (long) Float.floatToRawIntBits(waterX - (1.0f - wob * wob) * colW * 0.85f) << 32
                | Float.floatToRawIntBits(bY) & 0xffffffffL,
                null);
        }

        // Wide halo while hit
        if (isHit) {
            // With isHit an extra stroke 0.8 cell wide at 10% of flicker is drawn over the column
            // and bubbles.
            DrawScopes.drawPath(scope, waterPath, ColorValue.withAlpha(flicker * 0.1f, column),
                DrawScopes.stroke(cellSize * 0.8f, 1));
        }

        // Pulsing marker above the top cell
        float crestX = topX;
        // The marker sits 10% of a cell above topRow's centre. It is a 0.26-cell halo whose alpha
        // swings between 0.22 and 0.52 at 3 rad/s, plus a white 0.08-cell dot.
        float crestY = topY - cellSize * 0.1f;
        long crest = (long) Float.floatToRawIntBits(crestX) << 32
                | Float.floatToRawIntBits(crestY) & 0xffffffffL;
        DrawScopes.drawCircle(scope,
            ColorValue.withAlpha(((float) Math.sin(wec.time * 3.0f) * 0.5f + 0.5f) * 0.3f + 0.22f, ebase),
            cellSize * 0.26f, crest,
            null);
        DrawScopes.drawCircle(scope,
            ColorValue.withAlpha(0.85f, Colors.White),
            cellSize * 0.08f, crest,
            null);
    }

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
            DrawScope ds,
            EffectBatch batch,
            List<DefenseTower> towers,
            HashMap positions,
            float cellSize,
            PositionLookup function3,
            boolean quality) {
        // Shots are read by index up to the size taken here. function3 gives the tower cell's
        // packed screen centre, which becomes each shape's start point (offset2); offset, the
        // enemy's packed position, is the end point.
        ArrayList effects = (ArrayList) batch.shots;
        int n = effects.size();
        int i = 0;
        while (i < n) {
            TowerEffect effect = (TowerEffect) effects.get(i);
            i++;

            // Each shot searches the tower list in order, so the cost grows with shots × towers. A
            // shot is skipped when its tower is gone or when its enemy has no entry in positions.
            DefenseTower tower = towers.stream()
                    .filter(t -> t.id == effect.towerId)
                    .findFirst()
                    .orElse(null);

            if (tower == null) continue;

            int enemyId = effect.enemyId;
            TowerType type = effect.kind;

            Long enemyPackedPoint = (Long) positions.get(enemyId);
            if (enemyPackedPoint == null) continue;

            long offset = enemyPackedPoint;

            long offset2 = function3.positionOf(tower.cell);

            // Fade from the shot's life: a life of 8 or more is fully opaque, 4 gives 0.5, and
            // zero or less is invisible. Every style multiplies its alphas by this value.
            float alpha = RangesKt.coerceIn(effect.life / 8.0F, 0.0F, 1.0F);
            // Per-kind colour, also used as drawTower's palette, so a shot takes the same tint as
            // its tower.
            long baseColor = BoardPaths.towerColor(type);

            // The style is picked by the ordinal of the shot's kind. Ordinals with no case, such
            // as 5 to 10 and 12, draw nothing.
            switch (type.ordinal()) {
                case 0: {
                    // The wide glow pass is drawn only when quality is true. The line, white core
                    // and impact dot are drawn every time, and the dot's radius shrinks with
                    // alpha, from 0.09 cell at full life.
                    if (quality) {
                        /** wider additive glow */
                        DrawScopes.drawLine(ds, ColorValue.withAlpha(0.18F * alpha, baseColor),
                                offset2, offset, cellSize * 0.2F, null, 480);
                    }

                    /** bright center line */
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(0.75F * alpha, baseColor),
                            offset2, offset, cellSize * 0.065F, null, 480);

                    /** hot core */
                    long white = Colors.White;
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.9F, white),
                            offset2, offset, cellSize * 0.022F, null, 480);

                    /** impact glow */
                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(alpha, white),
                            cellSize * 0.09F * alpha, offset, null);
                    break;
                }

                // A faint line plus a ring around the enemy whose radius, (1.2 - alpha) × 0.3
                // cell, grows as the shot fades: 0.06 cell at alpha 1 and 0.30 cell at alpha 0.2.
                case 1:
                    /** short stroke + small ring */
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(0.32F * alpha, baseColor),
                            offset2, offset, cellSize * 0.05F, null, 480);
                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(0.45F * alpha, baseColor),
                            (1.2F - alpha) * (cellSize * 0.3F), offset,
                            DrawScopes.stroke(cellSize * 0.04F));
                    break;

                case 2: {
                    // wavy path whose sideways swing is largest halfway to the enemy
                    int towerXBits = (int) (offset2 >> 32);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    linePath.reset();
                    linePath.moveTo(Float.intBitsToFloat(towerXBits), Float.intBitsToFloat(towerYBits));
                    // Six straight segments go from the tower to the enemy at t = 1/6 … 1. Each
                    // point is pushed sideways along the unit perpendicular (-dy, dx) / len by
                    // jitter times a tent that is 0 at both ends and 1 at t = 0.5, so the path
                    // starts and ends exactly on the two points. jitter is scaled by half a cell
                    // and hashed from enemyId × 31 + k and the shot's life, so the shape changes
                    // only when life changes.
                    for (int k = 1; k <= 6; k++) {
                        float t = k / 6.0F;
                        float jitter = (TrapEffects.hashToUnitFloat(enemyId * 31 + k, effect.life) - 0.5F) * cellSize * 0.5F;
                        float swing = (1.0F - Math.abs(t - 0.5F) * 2.0F) * jitter;
                        float dx = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat(towerXBits);
                        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - Float.intBitsToFloat(towerYBits);
                        // len is floored at 1 px, so a tower and an enemy on the same spot do not
                        // cause a division by zero.
                        float len = Math.max(1.0F, (float) Math.hypot(dx, dy));
                        linePath.lineTo(dx * t + Float.intBitsToFloat(towerXBits) - dy / len * swing,
                                dx / len * swing + (dy * t + Float.intBitsToFloat(towerYBits)));
                    }
                    if (quality) {
                        DrawScopes.drawPath(ds, linePath, ColorValue.withAlpha(alpha * 0.22F, baseColor),
                                DrawScopes.stroke(cellSize * 0.22F, 1));
                    }
                    // After the optional wide glow, a coloured line and then a thin white core are
                    // stroked on the same path.
                    DrawScopes.drawPath(ds, linePath, ColorValue.withAlpha(alpha * 0.7F, baseColor),
                            DrawScopes.stroke(0.06F * cellSize, 1));
                    DrawScopes.drawPath(ds, linePath, ColorValue.withAlpha(alpha * 0.85F, Colors.White),
                            DrawScopes.stroke(0.018F * cellSize, 1));
                    break;
                }

                case 3: {
                    /** tapered trapezoid from tower to enemy */
                    int enemyXBits = (int) (offset >> 32);
                    // A filled wedge from tower to enemy, half-width 0.05 cell at the tower and
                    // 0.28 cell at the enemy, measured along the unit perpendicular (px, py) =
                    // (-dy, dx) / len. It is filled at 16% of alpha.
                    int towerXBits = (int) (offset2 >> 32);
                    float dx = Float.intBitsToFloat(enemyXBits) - Float.intBitsToFloat(towerXBits);
                    int enemyYBits = (int) (offset & 0xffffffffL);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    float dy = Float.intBitsToFloat(enemyYBits) - Float.intBitsToFloat(towerYBits);
                    float len = Math.max(1.0F, (float) Math.hypot(dx, dy));
                    float px = -dy / len, py = dx / len; // perpendicular
                    float width = 0.28F * cellSize;

                    linePath.reset();
                    float baseX = px * cellSize * 0.05F;
                    float baseY = py * cellSize * 0.05F;
                    linePath.moveTo(Float.intBitsToFloat(towerXBits) + baseX, Float.intBitsToFloat(towerYBits) + baseY);
                    float tipX = px * width;
                    float tipY = width * py;
                    linePath.lineTo(Float.intBitsToFloat(enemyXBits) + tipX, Float.intBitsToFloat(enemyYBits) + tipY);
                    linePath.lineTo(Float.intBitsToFloat(enemyXBits) - tipX, Float.intBitsToFloat(enemyYBits) - tipY);
                    linePath.lineTo(Float.intBitsToFloat(towerXBits) - baseX, Float.intBitsToFloat(towerYBits) - baseY);
                    linePath.close();

                    DrawScopes.drawPath(ds, linePath, ColorValue.withAlpha(alpha * 0.16F, baseColor), null);

                    /** particles drifting toward enemy */
                    for (int k = 0; k < 3; k++) {
                        // Three dashes a third apart travel from tower to enemy once every 1/1.6 ≈
                        // 0.63 s. Each is drawn across the beam, widens toward the enemy, and has
                        // alpha that falls with (1 - t), so it fades as it arrives.
                        float t = (k / 3.0F + clock.time * 1.6F) % 1.0F;
                        float spread = DrawMath.fmaScale(t, 0.23F, 0.05F, cellSize);
                        float wx = dx * t + Float.intBitsToFloat(towerXBits);
                        float wy = dy * t + Float.intBitsToFloat(towerYBits);
                        long color = ColorValue.withAlpha((1.0F - t) * (alpha * 0.5F), baseColor);
                        float jx = px * spread, jy = spread * py;

                        DrawScopes.drawLine(ds, color,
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
                    // The trail is a quadratic curve whose control point is the midpoint raised
                    // 0.8 cell up the screen (negative y).
                    int enemyXBits = (int) (offset >> 32);
                    float mx = (Float.intBitsToFloat(enemyXBits) + Float.intBitsToFloat(towerXBits)) / 2.0F;
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    int enemyYBits = (int) (offset & 0xffffffffL);
                    float my = (Float.intBitsToFloat(enemyYBits) + Float.intBitsToFloat(towerYBits)) / 2.0F - cellSize * 0.8F;

                    linePath.reset();
                    linePath.moveTo(Float.intBitsToFloat(towerXBits), Float.intBitsToFloat(towerYBits));
                    linePath.quadraticTo(mx, my, Float.intBitsToFloat(enemyXBits), Float.intBitsToFloat(enemyYBits));
                    float strokeWidth = cellSize * 0.05F;
                    DrawScopes.drawPath(ds, linePath, ColorValue.withAlpha(0.35F * alpha, baseColor),
                            DrawScopes.stroke(strokeWidth, 1));

                    // head position on the curve
                    float u = 1.0F - alpha;
                    // The head is the curve point at u = 1 - alpha, using the Bézier weights
                    // (1-u)² for the tower, 2u(1-u) for the control point and u² for the enemy, so
                    // it moves from tower to enemy as the shot fades. At alpha 0.75 (u 0.25) the
                    // weights are 0.5625, 0.375 and 0.0625.
                    float v = 1.0F - u;
                    float vv = v * v;
                    float cross = 2.0F * v * u;
                    float uu = u * u;
                    float tx = Float.intBitsToFloat(enemyXBits) * uu + (mx * cross + Float.intBitsToFloat(towerXBits) * vv);
                    float ty = Float.intBitsToFloat(enemyYBits) * uu + (cross * my + Float.intBitsToFloat(towerYBits) * vv);

                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(0.8F, baseColor), cellSize * 0.09F,
                            (long) Float.floatToRawIntBits(tx) << 32
                                    | Float.floatToRawIntBits(ty) & 0xffffffffL, null);

                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(0.7F, Colors.White), cellSize * 0.04F,
                            (long) Float.floatToRawIntBits(tx) << 32
                                    | Float.floatToRawIntBits(ty) & 0xffffffffL, null);

                    /** small explosion ring at the end of life */
                    if (alpha < 0.4F) {
                        // Once alpha is below 0.4 a ring grows around the enemy with radius ((0.4
                        // - alpha) × 3 + 0.3) cells, 0.3 at alpha 0.4 and 1.2 at alpha 0.1, and it
                        // fades with alpha.
                        DrawScopes.drawCircle(ds, ColorValue.withAlpha(alpha, baseColor),
                                ((0.4F - alpha) * 3.0F + 0.3F) * cellSize, offset,
                                DrawScopes.stroke(strokeWidth));
                    }
                    break;
                }

                // A thin beam: an optional wide glow, a coloured line, and a white core at full
                // alpha.
                case 11:
                    if (quality) {
                        DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.22F, baseColor),
                                offset2, offset, cellSize * 0.16F, null, 480);
                    }
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.85F, baseColor),
                            offset2, offset, cellSize * 0.035F, null, 480);
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha, Colors.White),
                            offset2, offset, cellSize * 0.012F, null, 480);
                    break;

                case 13:
                case 15: {
                    /** lightning that snaps between points with jitter */
                    int towerXBits = (int) (offset2 >> 32);
                    // Lightning for ordinals 13 and 15 uses five segments from tower to enemy.
                    // Each inner point is pushed along the perpendicular (-dy, dx) by 0.1 ×
                    // jitterAmp of the tower-to-enemy vector. jitterAmp is (k·7 + enemyId·17 +
                    // towerId·31) mod 11, minus 5, over 5, so it is fixed for a given pair and
                    // lies in -1..1 for non-negative ids. Enemy 2 and tower 3 at k = 1 give 134
                    // mod 11 = 2, which is -0.6.
                    float dx = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat(towerXBits);
                    int towerYBits = (int) (offset2 & 0xffffffffL);
                    float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - Float.intBitsToFloat(towerYBits);
                    if (quality) {
                        DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.2F, baseColor),
                                offset2, offset, 0.24F * cellSize, null, 480);
                    }

                    int steps = 5;
                    long lastPoint = offset2;
                    long white = Colors.White;

                    for (int k = 1; k <= steps; k++) {
                        float t = k / (float) steps;

                        // deterministic jitter from enemy and tower ids; the last point hits the enemy
                        float jitterAmp = (k == steps) ? 0.0F
                                : ((k * 7 + (enemyId * 17 + effect.towerId * 31)) % 11 - 5) / 5.0F;
                        float px = dx * t + Float.intBitsToFloat(towerXBits) - dy * 0.1F * jitterAmp;
                        // py is y + dx × 0.1 × jitterAmp, the y half of the same perpendicular
                        // offset that px applies with -dy. The last point has jitterAmp 0, so the
                        // bolt ends on the enemy.
                        float py = DrawMath.mulAdd(dx, 0.1F, jitterAmp, t * dy + Float.intBitsToFloat(towerYBits));

                        long pt = (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xffffffffL;
                        DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.9F, baseColor),
                                lastPoint, pt, cellSize * 0.045F, null, 480);

                        white = Colors.White;
                        DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.8F, white),
                                lastPoint, pt, cellSize * 0.015F, null, 480);

                        lastPoint = pt;
                    }
                    // White impact dot with radius 0.1 cell × alpha.
                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(alpha, white),
                            cellSize * 0.1F * alpha, offset, null);
                    break;
                }

                // A broad line and a burst disc in a fixed colour; the disc radius, (1.1 - alpha)
                // × 0.12 cell, grows as the shot fades.
                case 14:
                    DrawScopes.drawLine(ds, ColorValue.withAlpha(alpha * 0.5F, baseColor),
                            offset2, offset, cellSize * 0.07F, null, 480);
                    DrawScopes.drawCircle(ds, ColorValue.withAlpha(alpha, ColorKt.Color(4294951175L)),
                            (1.1F - alpha) * (0.12F * cellSize), offset, null);
                    break;

                default:
                    break;
            }
        }
    }

    // Ring with rotating rays and a pulsing core, clipped to the ring's circle
    public static void drawPulseRing(DrawScope drawScope, long center, float radius, OrbitState orbitState, long baseColor, long accentColor, float time, boolean flash) {
        // Body painter for enemy ordinal 6: drawEnemy passes the health fraction as time and its
        // focused flag as flash. t is the damage fraction, 1 - time clamped to 0..1, and it feeds
        // the ray and rim colours and the speed of the core pulse. orbitState.pulsePhase turns the
        // wedges one way and the core spokes the other.
        float t = RangesKt.coerceIn(1.0f - time, 0.0f, 1.0f);

        // Orbit ring
        drawOrbitRing(drawScope, center, radius, orbitState, accentColor, 14, true);

        drawRing(radius, 31, center, baseColor, drawScope);

        // Circular clip path
        ovalPath.reset();
        // drawOrbitRing was called above with clipBehind true and is called again near the end
        // with false. The first call draws the dots on the far half and the second the near half,
        // so with the base disc and clipped layers between them the dots pass behind and in front
        // of the body.
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        float cx = centerX - radius;
        float cy = centerY - radius;
        float cx2 = centerX + radius;
        float cy2 = centerY + radius;
        ovalPath.addOval(new Rect(cx, cy, cx2, cy2), Path.Direction.CounterClockwise);

        DrawContext renderState = drawScope.getDrawContext();
        long savedSize = DrawScopes.size(renderState);
        renderState.getCanvas().save();
        try {
            DrawScopes.clipPath(renderState, ovalPath);

            // Alternating wedges, each with a ray and a dot
            for (int i = 0; i < 8; i++) {
                // Eight wedges, each 45° (0.7854 rad) wide and turning at 0.3 × pulsePhase, filled
                // alternately with 7% white and 7% black. Each wedge also gets a dark ray and a
                // thin accent ray along its leading edge out to 1.15 radius, plus a dot midway
                // across it (0.39 rad in) at 0.78 radius.
                float wedgeAngle = i * 0.7853982f + orbitState.pulsePhase * 0.3f;
                linePath.reset();
                linePath.moveTo(centerX, centerY);
                double angle = wedgeAngle;
                linePath.lineTo(DrawMath.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX),
                        DrawMath.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY));
                double nextAngle = wedgeAngle + 0.7853982f;
                linePath.lineTo(DrawMath.mulAdd((float) Math.cos(nextAngle), radius, 1.15f, centerX),
                        DrawMath.mulAdd((float) Math.sin(nextAngle), radius, 1.15f, centerY));
                linePath.close();
                DrawScopes.drawPath(drawScope, linePath, ColorValue.withAlpha(0.07f, i % 2 == 0 ? Colors.White : Colors.Black), null);

                long rayColor = Colors.Black;
                long rayFaded = ColorValue.withAlpha(0.6f, rayColor);
                float rayEndX = DrawMath.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX);
                float rayEndY = DrawMath.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY);
                float rayWidth = radius * 0.05f;
                long rayEnd = (long) Float.floatToRawIntBits(rayEndX) << 32 | Float.floatToRawIntBits(rayEndY) & 0xFFFFFFFFL;
                DrawScopes.drawLine(drawScope, rayFaded, center, rayEnd, rayWidth, null, 496);

                long innerRayColor = DrawMath.fadeColor(t, 0.45f, 0.3f, accentColor);
                float innerEndX = DrawMath.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX);
                float innerEndY = DrawMath.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY);
                DrawScopes.drawLine(drawScope, innerRayColor, center,
                        (long) Float.floatToRawIntBits(innerEndX) << 32 | Float.floatToRawIntBits(innerEndY) & 0xFFFFFFFFL,
                        radius * 0.018f, null, 496);

                double dotAngle = wedgeAngle + 0.39f;
                float dotX = DrawMath.mulAdd((float) Math.cos(dotAngle), radius, 0.78f, centerX);
                float dotY = DrawMath.mulAdd((float) Math.sin(dotAngle), radius, 0.78f, centerY);
                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.5f, rayColor), radius * 0.06f,
                        (long) Float.floatToRawIntBits(dotX) << 32
                        | Float.floatToRawIntBits(0.015f * radius + dotY) & 0xFFFFFFFFL, null);
                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.7f, Colors.White), rayWidth,
                        (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xFFFFFFFFL, null);
            }

            // Pulsing core with spokes
            float pulse = (float) Math.sin(DrawMath.fmaScale(t, 4.0f, 2.4f, clock.time)) * 0.28f + 0.72f;
            // pulse swings between 0.44 and 1.0. The core radius is (0.4 + 0.08t) × radius ×
            // pulse, so an undamaged enemy's core ranges from 0.176 to 0.4 radius.
            float r = (0.08f * t + 0.4f) * radius * pulse;
            DrawScopes.drawCircle(drawScope, shapeFactory.createShapeAt(32, center, r, new VariantFactory(accentColor, 2)), r, center);
            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.7f, Colors.Black), r * 0.98f, center, DrawScopes.stroke(radius * 0.06f));
            // Six spokes run from the core's edge out to 0.95 radius. They turn opposite to the
            // wedges at 0.5 × pulsePhase, with alpha 0.6 × pulse.
            for (int i = 0; i < 6; i++) {
                float spokeAngle = i * 1.047f + -orbitState.pulsePhase * 0.5f;
                long color = ColorValue.withAlpha(pulse * 0.6f, accentColor);
                double angle = spokeAngle;
                float startX = (float) Math.cos(angle) * r + centerX;
                float startY = (float) Math.sin(angle) * r + centerY;
                long start = (long) Float.floatToRawIntBits(startX) << 32
                        | Float.floatToRawIntBits(startY) & 0xFFFFFFFFL;
                float endX = DrawMath.mulAdd((float) Math.cos(angle), radius, 0.95f, centerX);
                float endY = DrawMath.mulAdd((float) Math.sin(angle), radius, 0.95f, centerY);
                long endXBits = Float.floatToRawIntBits(endX);
                DrawScopes.drawLine(drawScope, color, start, Float.floatToRawIntBits(endY) & 0xFFFFFFFFL | endXBits << 32, 0.035f * radius, null,
                        496);
            }
        } finally {
            DrawScopes.restore(renderState, savedSize);
        }

        // The rims and gloss are outside the clip: a thick outer rim straddling the edge, and an
        // inner rim at 0.95 radius.
        DrawScopes.drawCircle(drawScope, TrapEffects.blendColor(0.5f, baseColor), radius, center, DrawScopes.stroke(radius * 0.09f));
        DrawScopes.drawCircle(drawScope, DrawMath.fadeColor(t, 0.35f, 0.45f, accentColor), radius * 0.95f, center, DrawScopes.stroke(radius * 0.025f));
        // Flash overlay
        drawFlash(drawScope, center, radius, accentColor);
        // Orbit end
        drawOrbitRing(drawScope, center, radius, orbitState, accentColor, 14, false);
        // With flash (the focused flag), two soft halos of 2.1 and 3 radii are drawn over
        // everything else.
        if (flash) {
            DrawScopes.drawCircle(drawScope, DrawMath.fadeColor(t, 0.1f, 0.1f, accentColor), radius * 2.1f, center, null);
            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.06f, accentColor), 3.0f * radius, center, null);
        }
    }


    // Points and sizes are packed into one long: x bits in the high half, y bits in the low half.
    public static void drawField(DrawScope canvas, GameFrameState previous, GameFrameState current, double progress, Skin skin, double paddleFlash, boolean glow) {
        // Draws one frame of the paddle-and-ball mode. previous and current are consecutive game
        // states, and progress says how far between them to place paddles and balls. paddleFlash
        // above zero adds a burst at the human paddle with that alpha, and glow turns on the soft
        // glow layers. The layers are field, floor tiles, spots, centre stripe and lamps, rails,
        // border, obstacles, items, paddles, flash and balls.
        List previousBalls = previous.balls;
        // getClass() on current and skin fails with NullPointerException when either is null,
        // before anything is drawn.
        current.getClass();
        List currentBalls = current.balls;
        skin.getClass();
        long nanoTime = System.nanoTime();
        AnimationClock animationClock = RingEffects.clock;
        // Begins the clock frame with the current nanoTime and advances the frame counter.
        // endFrame at the bottom closes the frame, and drawDefense uses the same pairing.
        animationClock.beginFrame(nanoTime);
        animationClock.frame++;
        float fieldWidth = (float) current.fieldAspect;
        // PointEncoder supplies the field's pixel rectangle (left, top, width, height) for this
        // aspect and canvas size, and toScreen maps game coordinates into that rectangle.
        PointEncoder mapper = new PointEncoder(fieldWidth, DrawScopes.size(canvas));
        float height = mapper.height;
        // unit is 1.2% of the field height and is the base length for every size below; with a 500
        // px tall field it is 6 px.
        float unit = 0.012F * height;
        ShapeFactory factory = RingEffects.shapeFactory;
        // The shape factory is sized to ten units and the aspect, while drawDefense sizes it to
        // the cell instead.
        factory.resize(10.0F * unit, fieldWidth);
        long background = ColorKt.Color(4278981661L);
        float left = mapper.left;
        int fieldLeftBits = Float.floatToRawIntBits(left);
        float top = mapper.top;
        long fieldTopLeft = (long) fieldLeftBits << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float width = mapper.width;
        DrawScopes.drawRect(canvas, background, fieldTopLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null);
        // A gradient brush with id 70 covers the field rectangle over the flat background.
        DrawScopes.drawRect(canvas, factory.createShape(70, new ShapeFactoryTask(mapper, 1)),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
        // Floor tiles are 9 units square. One extra row and column cover the remainder, and edge
        // tiles are cut to the space left: with unit 6 (tile 54) a 500 px width gives 10 columns,
        // the last one 14 px wide. A tile with no space left is skipped.
        float tileSize = unit * 9.0F;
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
                if (!(tileWidth <= 0.0F) && !(tileHeight <= 0.0F)) {
                    // shade is hashed from the row and column, so it is fixed per tile and the
                    // floor does not shimmer between frames. It sets the tile's faint white
                    // overlay, and above 0.4 it adds four corner bolts.
                    float shade = TrapEffects.hashToUnitFloat(row * 97 + column * 41, 0);
                    long tileLight = Colors.White;
                    DrawScopes.drawRect(canvas, DrawMath.fadeColor(shade, 0.028F, 0.015F, tileLight),
                            (long) Float.floatToRawIntBits(tileX) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileWidth) << 32 | Float.floatToRawIntBits(tileHeight) & 0xffffffffL,
                            null);
                    // A light line on the top edge and darker lines on the bottom and right edges
                    // give each tile a raised look.
                    long edgeColor = ColorValue.withAlpha(0.06F, tileLight);
                    long tileTopLeft = (long) Float.floatToRawIntBits(tileX) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL;
                    float tileRight = tileX + tileWidth;
                    DrawScopes.drawLine(canvas, edgeColor, tileTopLeft,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            unit * 0.14F, null, 496);
                    long tileDark = Colors.Black;
                    long bottomEdgeColor = ColorValue.withAlpha(0.32F, tileDark);
                    int tileXBits = Float.floatToRawIntBits(tileX);
                    float tileBottom = tileY + tileHeight;
                    long tileBottomLeft = (long) tileXBits << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL;
                    long tileBottomRight = (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL;
                    float tileShadowWidth = unit * 0.2F;
                    DrawScopes.drawLine(canvas, bottomEdgeColor, tileBottomLeft, tileBottomRight, tileShadowWidth, null, 496);
                    DrawScopes.drawLine(canvas, ColorValue.withAlpha(0.26F, tileDark),
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL, tileShadowWidth,
                            null, 496);
                    if (shade > 0.4F) {
                        for (int boltIndex = 0; boltIndex < 4; boltIndex++) {
                            float boltX = tileX + (boltIndex % 2 == 0 ? unit * 1.1F : tileWidth - unit * 1.1F);
                            float boltY = tileY + (boltIndex < 2 ? unit * 1.1F : tileHeight - unit * 1.1F);
                            // Bolts sit 1.1 units in from each corner. On a cut edge tile, a bolt
                            // that would fall past the field's right or bottom edge is skipped.
                            if (boltX < areaRight && boltY < areaBottom) {
                                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.35F, Colors.Black), unit * 0.32F,
                                        (long) Float.floatToRawIntBits(boltX) << 32
                                        | Float.floatToRawIntBits(0.08F * unit + boltY) & 0xffffffffL, null);
                                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.1F, Colors.White), unit * 0.28F,
                                        (long) Float.floatToRawIntBits(boltX) << 32
                                        | Float.floatToRawIntBits(boltY) & 0xffffffffL, null);
                            }
                        }
                    }
                }
            }
        }
        // Fourteen soft spots get their position and radius (3 to 12 units for a 0..1 hash) from
        // hashes of their index, and each has its own shape id, 760 + spot.
        for (int spot = 0; spot < 14; spot++) {
            float spotX = TrapEffects.hashToUnitFloat(spot, 71) * width + left;
            float spotY = TrapEffects.hashToUnitFloat(spot, 83) * height + top;
            float spotRadius = (TrapEffects.hashToUnitFloat(spot, 97) * 9.0F + 3.0F) * unit;
            long spotXBits = Float.floatToRawIntBits(spotX);
            int spotYBits = Float.floatToRawIntBits(spotY);
            SwitchFunction spotColors = new SwitchFunction(2);
            DrawScopes.drawCircle(canvas, RingEffects.shapeFactory.createShapeAt(spot + 760, spotYBits & 0xffffffffL | spotXBits << 32, spotRadius, spotColors), spotRadius,
                    (long) Float.floatToRawIntBits(spotX) << 32 | Float.floatToRawIntBits(spotY) & 0xffffffffL);
        }
        // Centre stripe: a 2.6-unit dark band, a 2-unit coloured stripe inside it, a light line on
        // its left edge and a dark line on its right, all the full field height.
        float centerX = width / 2.0F + left;
        long dark = Colors.Black;
        long stripeShadow = ColorValue.withAlpha(0.5F, dark);
        float halfStripe = unit * 1.3F;
        float stripeLeft = centerX - halfStripe;
        DrawScopes.drawRect(canvas, stripeShadow, (long) Float.floatToRawIntBits(stripeLeft) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(2.6F * unit) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null);
        long stripeColor = ColorKt.Color(4280430913L);
        long stripeTopLeft = (long) Float.floatToRawIntBits(centerX - 1.0F * unit) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float stripeWidth = unit * 2.0F;
        DrawScopes.drawRect(canvas, stripeColor, stripeTopLeft, (long) Float.floatToRawIntBits(stripeWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, null);
        long stripeHighlight = ColorValue.withAlpha(0.12F, Colors.White);
        long stripeLeftBits = Float.floatToRawIntBits(stripeLeft);
        int fieldTopBits = Float.floatToRawIntBits(top);
        float fieldBottom = top + height;
        long stripeBottomLeft = (long) Float.floatToRawIntBits(stripeLeft) << 32 | Float.floatToRawIntBits(fieldBottom) & 0xffffffffL;
        float stripeEdgeWidth = unit * 0.22F;
        DrawScopes.drawLine(canvas, stripeHighlight, stripeLeftBits << 32 | fieldTopBits & 0xffffffffL, stripeBottomLeft, stripeEdgeWidth, null, 496);
        long stripeEdgeShadow = ColorValue.withAlpha(0.5F, dark);
        float stripeRight = centerX + halfStripe;
        DrawScopes.drawLine(canvas, stripeEdgeShadow, (long) Float.floatToRawIntBits(stripeRight) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(stripeRight) << 32 | Float.floatToRawIntBits(fieldBottom) & 0xffffffffL, stripeEdgeWidth, null, 496);
        // Lamps repeat every 5.5 units down the stripe, starting 2.5 units below the top. Each
        // lamp's pulse lags the one above it by 0.5 rad, so a wave moves down the stripe. pulse
        // ranges from 0 to 0.7 and drives the glow, fill and glint.
        float lampY = unit * 2.5F + top;
        int lampIndex = 0;
        while (lampY < fieldBottom) {
            float pulse = (float) Math.sin(animationClock.time * 1.6F - lampIndex * 0.5F) * 0.35F + 0.35F;
            if (glow) {
                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(pulse * 0.14F, ColorKt.Color(4283421125L)), stripeWidth,
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(lampY) & 0xffffffffL, null);
            }
            long lampShadow = ColorValue.withAlpha(0.6F, Colors.Black);
            long lampShadowTopLeft = (long) Float.floatToRawIntBits(centerX - 0.72F * unit) << 32
                    | Float.floatToRawIntBits(lampY - 1.15F * unit) & 0xffffffffL;
            long lampShadowSize = (long) Float.floatToRawIntBits(1.44F * unit) << 32
                    | Float.floatToRawIntBits(2.3F * unit) & 0xffffffffL;
            float lampShadowCorner = unit * 0.5F;
            DrawScopes.drawRoundRect(canvas, lampShadow, lampShadowTopLeft, lampShadowSize,
                    (long) Float.floatToRawIntBits(lampShadowCorner) << 32 | Float.floatToRawIntBits(lampShadowCorner) & 0xffffffffL, null);
            long lampColor = DrawMath.fadeColor(pulse, 0.55F, 0.3F, ColorKt.Color(4283421125L));
            long lampTopLeft = (long) Float.floatToRawIntBits(centerX - unit * 0.52F) << 32
                    | Float.floatToRawIntBits(lampY - unit * 0.95F) & 0xffffffffL;
            long lampSize = (long) Float.floatToRawIntBits(unit * 1.04F) << 32
                    | Float.floatToRawIntBits(1.9F * unit) & 0xffffffffL;
            float lampCorner = unit * 0.4F;
            DrawScopes.drawRoundRect(canvas, lampColor, lampTopLeft, lampSize,
                    (long) Float.floatToRawIntBits(lampCorner) << 32 | Float.floatToRawIntBits(lampCorner) & 0xffffffffL, null);
            long lampGlint = ColorValue.withAlpha(pulse * 0.35F, Colors.White);
            float glintCorner = unit * 0.2F;
            DrawScopes.drawRoundRect(canvas, lampGlint,
                    (long) Float.floatToRawIntBits(centerX - glintCorner) << 32
                    | Float.floatToRawIntBits(lampY - unit * 0.8F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(lampCorner) << 32 | Float.floatToRawIntBits(unit * 1.6F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(glintCorner) << 32 | Float.floatToRawIntBits(glintCorner) & 0xffffffffL, null);
            lampY = unit * 5.5F + lampY;
            lampIndex++;
        }
        // The top rail sits at the field top and the bottom rail flush with the field bottom; each
        // is 1.6 units tall with a 30% highlight band along its top. The 0.3-unit shadow strip is
        // on the rail's inner edge (bottom of the top rail, top of the bottom rail), and rivets
        // repeat every 6 units from 3 units in.
        float railHeight = unit * 1.6F;
        for (Boolean isTopRail : (List<Boolean>) CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
            boolean topRail = isTopRail;
            float railY;
            if (topRail) {
                railY = top;
            } else {
                railY = fieldBottom - railHeight;
            }
            DrawScopes.drawRect(canvas, ColorKt.Color(4281022276L),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL, null);
            DrawScopes.drawRect(canvas, ColorValue.withAlpha(0.14F, Colors.White),
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(railHeight * 0.3F) & 0xffffffffL, null);
            long railShadow = ColorValue.withAlpha(0.5F, Colors.Black);
            float railShadowY = topRail ? railY + railHeight - unit * 0.3F : railY;
            long railShadowTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(railShadowY) & 0xffffffffL;
            int widthBits = Float.floatToRawIntBits(width);
            float railShadowHeight = unit * 0.3F;
            DrawScopes.drawRect(canvas, railShadow, railShadowTopLeft, (long) widthBits << 32 | Float.floatToRawIntBits(railShadowHeight) & 0xffffffffL, null);
            for (float rivetX = unit * 3.0F + left; rivetX < left + width; rivetX = 6.0F * unit + rivetX) {
                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.5F, ColorPalette.amber), railShadowHeight,
                        (long) Float.floatToRawIntBits(rivetX) << 32
                        | Float.floatToRawIntBits(railHeight * 0.55F + railY) & 0xffffffffL, null);
            }
        }
        // shadowOffset is set to half a unit inside the border call and reused below as the
        // sideways shift of the obstacle shadows.
        float shadowOffset;
        DrawScopes.drawRect(canvas, ColorValue.withAlpha(0.18F, ColorKt.Color(4283421125L)),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                DrawScopes.stroke(shadowOffset = unit * 0.5F));
        // Obstacle sizes: x is spread over fieldWidth (the aspect), so the width in pixels is
        // halfWidth × 2 / fieldWidth × width, while y spans 1, so the height is halfHeight × 2 ×
        // height. With aspect 1.6 and an 800 px wide field, halfWidth 0.1 gives 100 px.
        for (Obstacle obstacle : (List<Obstacle>) current.obstacles) {
            float obstacleWidth = (float) (obstacle.halfWidth * 2.0 / fieldWidth) * width;
            float obstacleHeight = (float) (obstacle.halfHeight * 2.0) * height;
            long obstacleCenter = mapper.toScreen(obstacle.x, obstacle.y);
            int obstacleId = obstacle.id;
            int centerXBits = (int) (obstacleCenter >> 32);
            float obstacleLeft = Float.intBitsToFloat(centerXBits) - obstacleWidth / 2.0F;
            float obstacleTop = Float.intBitsToFloat((int) (obstacleCenter & 0xffffffffL)) - obstacleHeight / 2.0F;
            long obstacleTopLeft = (long) Float.floatToRawIntBits(obstacleLeft) << 32 | Float.floatToRawIntBits(obstacleTop) & 0xffffffffL;
            // The corner radius is 16% of the shorter side. The shadow is the same rounded box
            // shifted half a unit right and 0.8 unit down.
            float cornerRadius = Math.min(obstacleWidth, obstacleHeight) * 0.16F;
            long corner = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
            long obstacleShadow = ColorValue.withAlpha(0.5F, Colors.Black);
            int obstacleLeftBits = (int) (obstacleTopLeft >> 32);
            float shadowX = Float.intBitsToFloat(obstacleLeftBits) + shadowOffset;
            int obstacleTopBits = (int) (obstacleTopLeft & 0xffffffffL);
            float obstacleY = Float.intBitsToFloat(obstacleTopBits);
            float hazardLineWidth = unit * 0.8F;
            DrawScopes.drawRoundRect(canvas, obstacleShadow,
                    (long) Float.floatToRawIntBits(shadowX) << 32
                    | Float.floatToRawIntBits(obstacleY + hazardLineWidth) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner, null);
            float maxSide = Math.max(obstacleWidth, obstacleHeight);
            SwitchFunction obstacleColors = new SwitchFunction(1);
            DrawScopes.drawRoundRect(canvas, RingEffects.shapeFactory.createShapeAt(71, obstacleCenter, maxSide, obstacleColors), obstacleTopLeft,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner, null);
            // Diagonal hazard stripes every 2.2 units, each rising from the bottom edge to the top
            // edge at 45°, one obstacle height across and up. Starting one height left of the box
            // lets the first stripes reach its lower-left corner.
            float hazardSpacing = 2.2F * unit;
            for (float hazardX = Float.intBitsToFloat(obstacleLeftBits) - obstacleHeight; hazardX < Float.intBitsToFloat(obstacleLeftBits) + obstacleWidth; hazardX += hazardSpacing) {
                long hazardColor = ColorValue.withAlpha(0.22F, Colors.Black);
                float hazardBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight;
                long hazardStart = (long) Float.floatToRawIntBits(hazardX) << 32 | Float.floatToRawIntBits(hazardBottom) & 0xffffffffL;
                float hazardTop = Float.intBitsToFloat(obstacleTopBits);
                DrawScopes.drawLine(canvas, hazardColor, hazardStart,
                        (long) Float.floatToRawIntBits(hazardX + obstacleHeight) << 32
                        | Float.floatToRawIntBits(hazardTop) & 0xffffffffL, hazardLineWidth, null, 496);
            }
            // The top highlight is inset 0.3 unit, is 22% of the height tall, and has a corner
            // radius 60% of the box's. A dark outline and four amber bolts 1.1 units in from the
            // corners follow.
            long highlightColor = ColorValue.withAlpha(0.22F, Colors.White);
            float obstacleX = Float.intBitsToFloat(obstacleLeftBits);
            float highlightInset = unit * 0.3F;
            float highlightY = Float.intBitsToFloat(obstacleTopBits) + highlightInset;
            long highlightTopLeft = (long) Float.floatToRawIntBits(obstacleX + highlightInset) << 32
                    | Float.floatToRawIntBits(highlightY) & 0xffffffffL;
            long highlightSize = (long) Float.floatToRawIntBits(obstacleWidth - unit * 0.6F) << 32
                    | Float.floatToRawIntBits(obstacleHeight * 0.22F) & 0xffffffffL;
            float highlightCorner = Float.intBitsToFloat((int) (corner >> 32)) * 0.6F;
            DrawScopes.drawRoundRect(canvas, highlightColor, highlightTopLeft, highlightSize,
                    (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xffffffffL, null);
            DrawScopes.drawRoundRect(canvas, ColorValue.withAlpha(0.6F, Colors.Black), obstacleTopLeft,
                    (long) Float.floatToRawIntBits(obstacleWidth) << 32 | Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL, corner,
                    DrawScopes.stroke(unit * 0.4F));
            for (int boltIndex = 0; boltIndex < 4; boltIndex++) {
                float boltX = Float.intBitsToFloat(obstacleLeftBits) + (boltIndex % 2 == 0 ? unit * 1.1F : obstacleWidth - unit * 1.1F);
                float boltY = Float.intBitsToFloat(obstacleTopBits) + (boltIndex < 2 ? unit * 1.1F : obstacleHeight - unit * 1.1F);
                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.5F, Colors.Black), unit * 0.45F,
                        (long) Float.floatToRawIntBits(boltX) << 32
                        | Float.floatToRawIntBits(unit * 0.12F + boltY) & 0xffffffffL, null);
                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.7F, ColorPalette.amber), unit * 0.38F,
                        (long) Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null);
            }
            // The core line down the middle pulses at 2.4 rad/s with a phase hashed from the
            // obstacle id, so obstacles pulse out of step. The wider 1.5-unit glow copy is drawn
            // only with glow.
            float pulsePhase = animationClock.time * 2.4F;
            float corePulse = (float) Math.sin(TrapEffects.hashToUnitFloat(obstacleId, 0) * 6.28F + pulsePhase) * 0.5F + 0.5F;
            long coreColor = DrawMath.fadeColor(corePulse, 0.4F, 0.35F, ColorKt.Color(4294953047L));
            float coreStartX = Float.intBitsToFloat(centerXBits);
            float coreTop = Float.intBitsToFloat(obstacleTopBits) + unit;
            long coreStart = (long) Float.floatToRawIntBits(coreStartX) << 32 | Float.floatToRawIntBits(coreTop) & 0xffffffffL;
            float coreEndX = Float.intBitsToFloat(centerXBits);
            float coreBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight - unit;
            DrawScopes.drawLine(canvas, coreColor, coreStart,
                    (long) Float.floatToRawIntBits(coreEndX) << 32 | Float.floatToRawIntBits(coreBottom) & 0xffffffffL,
                    unit * 0.35F, null, 496);
            if (glow) {
                long coreGlow = ColorValue.withAlpha(corePulse * 0.15F, ColorKt.Color(4294953047L));
                float glowStartX = Float.intBitsToFloat(centerXBits);
                float glowTop = Float.intBitsToFloat(obstacleTopBits) + unit;
                long glowStart = (long) Float.floatToRawIntBits(glowStartX) << 32
                        | Float.floatToRawIntBits(glowTop) & 0xffffffffL;
                float glowEndX = Float.intBitsToFloat(centerXBits);
                float glowBottom = Float.intBitsToFloat(obstacleTopBits) + obstacleHeight - unit;
                DrawScopes.drawLine(canvas, coreGlow, glowStart,
                        (long) Float.floatToRawIntBits(glowEndX) << 32
                        | Float.floatToRawIntBits(glowBottom) & 0xffffffffL, unit * 1.5F, null, 496);
            }
        }
        // Power-ups: the item radius is a fraction of the field height. Each item bobs ±16% of its
        // radius at 1.9 rad/s with a phase hashed from its id, while its shadow stays at the
        // unbobbed spot 0.55 radius lower.
        for (FieldItem item : (List<FieldItem>) current.items) {
            long itemCenter = mapper.toScreen(item.x, item.y);
            float radius = (float) item.radius * height;
            PowerUpType type = item.type;
            int itemId = item.id;
            int ordinal = type.ordinal();
            long itemColor;
            // Item colour is chosen by the ordinal of the power-up type; any ordinal past 4 fails
            // with NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new NoWhenBranchMatchedException();
                            }
                            itemColor = ColorKt.Color(4289956095L);
                        } else {
                            itemColor = ColorKt.Color(4294929984L);
                        }
                    } else {
                        itemColor = ColorKt.Color(4294961979L);
                    }
                } else {
                    itemColor = ColorKt.Color(4285132974L);
                }
            } else {
                itemColor = ColorKt.Color(4283421125L);
            }
            float bobPhase = animationClock.time * 1.9F;
            float bob = (float) Math.sin(TrapEffects.hashToUnitFloat(itemId, 0) * 6.28F + bobPhase) * radius * 0.16F;
            int itemXBits = (int) (itemCenter >> 32);
            float itemX = Float.intBitsToFloat(itemXBits);
            int itemYBits = (int) (itemCenter & 0xffffffffL);
            float bobbedY = Float.intBitsToFloat(itemYBits) + bob;
            int bobbedXBits = Float.floatToRawIntBits(itemX);
            long position = Float.floatToRawIntBits(bobbedY) & 0xffffffffL | (long) bobbedXBits << 32;
            long itemDark = Colors.Black;
            long itemShadow = ColorValue.withAlpha(0.35F, itemDark);
            float itemShadowX = Float.intBitsToFloat(itemXBits);
            float itemShadowY = Float.intBitsToFloat(itemYBits);
            // coreRadius (0.55 radius) is used here as the shadow's downward shift and again
            // further down as the core size.
            float coreRadius = radius * 0.55F;
            DrawScopes.drawCircle(canvas, itemShadow, radius * 0.85F,
                    (long) Float.floatToRawIntBits(itemShadowX) << 32
                    | Float.floatToRawIntBits(itemShadowY + coreRadius) & 0xffffffffL, null);
            long accentColor;
            // accentColor is the item colour in both branches; only the glow disc, twice the
            // radius, depends on glow.
            if (glow) {
                VariantFactory glowColors = new VariantFactory(accentColor = itemColor, 4);
                ShapeFactory glowFactory = RingEffects.shapeFactory;
                float glowRadius = radius * 2.0F;
                DrawScopes.drawCircle(canvas, glowFactory.createShapeAt(75, position, glowRadius, glowColors), glowRadius, position);
            } else {
                accentColor = itemColor;
            }
            SwitchFunction itemColors = new SwitchFunction(4);
            DrawScopes.drawCircle(canvas, RingEffects.shapeFactory.createShapeAt(72, position, radius, itemColors), radius, position);
            DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.6F, itemDark), radius, position, DrawScopes.stroke(radius * 0.11F));
            float rimWidth;
            DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.22F, Colors.White), 0.93F * radius, position, DrawScopes.stroke(rimWidth = radius * 0.05F));
            // Three spokes 120° (2.094 rad) apart turn at 1.1 rad/s from a hashed start. Each runs
            // from 0.42 to 1.02 radius in dark, grey and glint passes with an amber tip, and the
            // glint is lifted by rimWidth.
            float spinPhase = animationClock.time * 1.1F;
            float spin = TrapEffects.hashToUnitFloat(itemId, 3) * 6.28F + spinPhase;
            for (int spoke = 0; spoke < 3; spoke++) {
                int positionXBits = (int) (position >> 32);
                float positionX = Float.intBitsToFloat(positionXBits);
                double angle = spoke * 2.094F + spin;
                float innerX = DrawMath.mulAdd((float) Math.cos(angle), radius, 0.42F, positionX);
                int positionYBits = (int) (position & 0xffffffffL);
                float positionY = Float.intBitsToFloat(positionYBits);
                float innerY = DrawMath.mulAdd((float) Math.sin(angle), radius, 0.42F, positionY);
                long innerXBits = Float.floatToRawIntBits(innerX);
                long inner = Float.floatToRawIntBits(innerY) & 0xffffffffL | innerXBits << 32;
                float outerBaseX = Float.intBitsToFloat(positionXBits);
                float outerX = DrawMath.mulAdd((float) Math.cos(angle), radius, 1.02F, outerBaseX);
                float outerBaseY = Float.intBitsToFloat(positionYBits);
                float outerY = DrawMath.mulAdd((float) Math.sin(angle), radius, 1.02F, outerBaseY);
                long outer = (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL;
                DrawScopes.drawLine(canvas, ColorValue.withAlpha(0.55F, Colors.Black), inner, outer, radius * 0.26F, null, 480);
                DrawScopes.drawLine(canvas, ColorKt.Color(4286351766L), inner, outer, radius * 0.19F, null, 480);
                long spokeGlint = ColorValue.withAlpha(0.32F, Colors.White);
                float glintStartX = Float.intBitsToFloat((int) (inner >> 32));
                float glintStartY = Float.intBitsToFloat((int) (inner & 0xffffffffL)) - rimWidth;
                long glintStartXBits = Float.floatToRawIntBits(glintStartX);
                int glintStartYBits = Float.floatToRawIntBits(glintStartY);
                float glintEndX = Float.intBitsToFloat((int) (outer >> 32));
                float glintEndY = Float.intBitsToFloat((int) (outer & 0xffffffffL)) - rimWidth;
                DrawScopes.drawLine(canvas, spokeGlint, glintStartXBits << 32 | glintStartYBits & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glintEndX) << 32
                        | Float.floatToRawIntBits(glintEndY) & 0xffffffffL, radius * 0.06F, null, 480);
                DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.8F, ColorPalette.amber), radius * 0.08F, outer, null);
            }
            // The core pulses between 0.4 and 1.0 of its radius at 3.4 rad/s, with another
            // per-item phase.
            float corePhase = animationClock.time * 3.4F;
            float coreScale = (float) Math.sin(TrapEffects.hashToUnitFloat(itemId, 7) * 6.28F + corePhase) * 0.3F + 0.7F;
            VariantFactory coreColors = new VariantFactory(accentColor, 5);
            DrawScopes.drawCircle(canvas, RingEffects.shapeFactory.createShapeAt(73, position, coreRadius, coreColors), coreRadius * coreScale, position);
            DrawScopes.drawCircle(canvas, ColorValue.withAlpha(0.8F, accentColor), coreRadius, position, DrawScopes.stroke(radius * 0.06F));
            // Three dots orbit on a flattened path 1.35 radius wide and 0.5 radius tall, turning
            // 1.6 times as fast as the spokes and in the opposite direction.
            for (int orbiter = 0; orbiter < 3; orbiter++) {
                long orbiterColor = ColorValue.withAlpha(0.8F, accentColor);
                float orbitBaseX = Float.intBitsToFloat((int) (position >> 32));
                double angle = orbiter * 2.094F + -spin * 1.6F;
                float orbiterX = DrawMath.mulAdd((float) Math.cos(angle), radius, 1.35F, orbitBaseX);
                float orbitBaseY = Float.intBitsToFloat((int) (position & 0xffffffffL));
                float orbiterY = DrawMath.mulAdd((float) Math.sin(angle), radius, 0.5F, orbitBaseY);
                DrawScopes.drawCircle(canvas, orbiterColor, radius * 0.1F,
                        (long) Float.floatToRawIntBits(orbiterX) << 32 | Float.floatToRawIntBits(orbiterY) & 0xffffffffL, null);
            }
            long shineColor = ColorValue.withAlpha(0.45F, Colors.White);
            float shineX = Float.intBitsToFloat((int) (position >> 32)) - radius * 0.35F;
            float shineY = Float.intBitsToFloat((int) (position & 0xffffffffL)) - radius * 0.4F;
            DrawScopes.drawCircle(canvas, shineColor, radius * 0.18F,
                    (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL, null);
        }
        // In TOWER_DEFENSE mode the opponent paddle is drawn at 27% alpha.
        GameMode mode = current.mode;
        long opponentBase = skin.opponent;
        long opponentColor = mode == GameMode.TOWER_DEFENSE ? ColorValue.withAlpha(0.27F, opponentBase) : opponentBase;
        Paddle previousPaddle = previous.human;
        Paddle currentPaddle = current.human;
        long playerColor = skin.primary;
        // interpolateBalls starts as 1 (on) and is cleared below when the balls of the two frames
        // cannot be matched.
        int interpolateBalls = 1;
        // The main paddles interpolate from the previous frame. The extra paddles pass null as
        // previous, so they are drawn at their current position with pulse 0.7, and
        // drawPaddleFlash returns at once for an extra that is missing.
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, previousPaddle, currentPaddle, playerColor, 1.0F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, previous.ai, current.ai, opponentColor, 1.0F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, null, current.humanExtra, skin.primary, 0.7F);
        drawPaddleFlash(mapper, skin, glow, canvas, unit, progress, null, current.aiExtra, opponentColor, 0.7F);
        // The burst is centred on the human paddle with radius 16% of the field height, and
        // paddleFlash is the brush alpha. A white ring expands as the flash fades: its radius is
        // 0.3 × flashRadius at paddleFlash 1 and flashRadius at 0.3.
        if (paddleFlash > 0.0) {
            Paddle flashPaddle = current.human;
            long flashCenter = mapper.toScreen(flashPaddle.positionX, flashPaddle.positionY);
            float flashRadius = height * 0.16F;
            // The flash fades from the skin's accent at the centre through its primary colour to clear.
            Function2 flashColors = (flashOffset, flashExtent) -> DrawScopes.radialGradient(CollectionsKt.listOf(ColorValue.box(ColorValue.withAlpha(0.6F, skin.accent)), ColorValue.box(ColorValue.withAlpha(0.25F, skin.primary)), ColorValue.box(ColorValue.withAlpha(0.0F, skin.primary))), ((Offset) flashOffset).getPackedValue(), (Float) flashExtent);
            // The gradient lambda receives the centre and extent from createShapeAt and builds a
            // three-stop radial gradient from the skin's accent and primary colours, ending fully
            // transparent.
            Brush flashBrush = RingEffects.shapeFactory.createShapeAt(61, flashCenter, flashRadius, flashColors);
            float flashAlpha = (float) paddleFlash;
            DrawScopes.drawCircle(canvas, flashBrush, flashRadius, flashCenter, flashAlpha, null);
            DrawScopes.drawCircle(canvas, ColorValue.withAlpha(flashAlpha * 0.6F, Colors.White), (1.3F - flashAlpha) * flashRadius, flashCenter, DrawScopes.stroke((flashAlpha + 0.4F) * unit));
        }
        GamePhase2 currentPhase = current.phase;
        GamePhase2 playing = GamePhase2.PLAYING;
        // Balls are matched by index, so interpolation is used only when both frames are PLAYING
        // and have the same number of balls. Otherwise every ball is drawn at its current
        // position.
        if (currentPhase != playing || previous.phase != playing || previousBalls.size() != currentBalls.size()) {
            interpolateBalls = 0;
        }
        Iterator iterator = currentBalls.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            Ball previousBall = null;
            // Stops with an exception if the running index has overflowed to a negative value.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Ball ball = (Ball) next;
            if (interpolateBalls != 0) {
                previousBall = (Ball) CollectionsKt.getOrNull(previousBalls, index);
            }
            double ballX;
            if (previousBall != null) {
                double startX = previousBall.x;
                // Lerps from the previous position toward the current one by progress; for example
                // previous x 0.2, current x 0.6 and progress 0.25 give 0.3.
                ballX = DrawMath.towards(ball.x, startX, progress, startX);
            } else {
                ballX = ball.x;
            }
            double ballY;
            if (previousBall != null) {
                double startY = previousBall.y;
                ballY = DrawMath.towards(ball.y, startY, progress, startY);
            } else {
                ballY = ball.y;
            }
            // drawBallTrail keys its motion state by this index, so that state follows a ball's
            // position in the list.
            drawBallTrail(canvas, mapper.toScreen(ballX, ballY), unit, index, glow);
            index = nextIndex;
        }
        // Closes the clock frame opened at the top.
        animationClock.endFrame();
    }

    /** 按当前样式绘制挡板及其高光。 */
    public static final void drawPaddleFlash(PointEncoder mapper, Skin input, boolean active,
                                DrawScope context, float size, double smooth, Paddle paddle,
                                Paddle target, long base, float pulse) {
        // Draws one paddle in the skin's paddle style. target is the paddle to draw and paddle is
        // its previous-frame copy; with a previous copy only the y value is interpolated by
        // smooth, and x comes from target. Width and height scale with the field height. base with
        // alpha pulse is the paddle colour, and size (the field unit) sets drawPaddleGuard's
        // outline, the gloss insets and the rivets. A null target draws nothing.
        if (target == null) return;
        // angle holds the interpolated y: previous 0.4, current 0.6 and smooth 0.5 give 0.5.
        double angle = paddle != null
                ? DrawMath.towards(target.positionY, paddle.positionY, smooth, paddle.positionY)
                : target.positionY;
        float width = (float) target.width * mapper.height;
        float height = (float) target.height * mapper.height;
        long center = mapper.toScreen(target.positionX, angle);
        long flash = ColorValue.withAlpha(pulse, base);
        // Style by ordinal: 1 adds an optional wide glow, the guard and two vertical gloss strips;
        // 2 splits the paddle into four stacked caps that alternate the colour with a blended one;
        // any other ordinal draws the plain guard.
        switch (input.paddleStyle.ordinal()) {
            case 1 -> {
                if (active) {
                    // With active, a rounded glow twice the paddle width and one width taller,
                    // with corners of one width, goes under the guard.
                    long sweep = ColorValue.withAlpha(pulse * 0.28F, flash);
                    float sweepX = Float.intBitsToFloat((int) (center >> 32)) - width;
                    float sweepY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f - width / 2f;
                    DrawScopes.drawRoundRect(context, sweep,
                            (long) Float.floatToRawIntBits(sweepX) << 32 | Float.floatToRawIntBits(sweepY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width * 2f) << 32
                                    | Float.floatToRawIntBits(height + width) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                            null);
                }
                drawPaddleGuard(context, center, width, height, flash, active, size);
                long aura = ColorValue.withAlpha(pulse * 0.85F, TrapEffects.fadeColor(0.85F, flash));
                // The gloss strip is 22% of the width, starts 0.9 unit below the top and is 1.8
                // units shorter than the paddle. The narrower white strip inside it is 9% wide and
                // 2.2 units shorter.
                float glossX = Float.intBitsToFloat((int) (center >> 32)) - width * 0.11F;
                float glossY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f + size * 0.9F;
                float glossCorner = width * 0.11F;
                DrawScopes.drawRoundRect(context, aura,
                        (long) Float.floatToRawIntBits(glossX) << 32 | Float.floatToRawIntBits(glossY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.22F) << 32
                                | Float.floatToRawIntBits(height - size * 1.8F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glossCorner) << 32
                                | Float.floatToRawIntBits(glossCorner) & 0xffffffffL,
                        null);
                long clean = ColorValue.withAlpha(pulse * 0.55F, Colors.White);
                float glassX = Float.intBitsToFloat((int) (center >> 32)) - width * 0.045F;
                float glassY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f + size * 1.1F;
                float glassCorner = width * 0.05F;
                DrawScopes.drawRoundRect(context, clean,
                        (long) Float.floatToRawIntBits(glassX) << 32 | Float.floatToRawIntBits(glassY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.09F) << 32
                                | Float.floatToRawIntBits(height - size * 2.2F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glassCorner) << 32
                                | Float.floatToRawIntBits(glassCorner) & 0xffffffffL,
                        null);
            }
            case 2 -> {
                int slices = 4;
                // Each of the four caps is centred in its quarter of the height and is half a unit
                // shorter, which leaves gaps: height 100 and unit 4 give 25 px slots holding 23 px
                // caps.
                float slice = height / slices;
                for (int i = 0; i < slices; i++) {
                    float sliceX = Float.intBitsToFloat((int) (center >> 32));
                    float sliceY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f
                            + (i + 0.5F) * slice;
                    long sliceCenter = (long) Float.floatToRawIntBits(sliceX) << 32
                            | Float.floatToRawIntBits(sliceY) & 0xffffffffL;
                    float capHeight = slice - size * 0.5F;
                    long color = i % 2 == 0 ? flash : ColorValue.withAlpha(pulse, TrapEffects.blendColor(0.25F, flash));
                    drawPaddleGuard(context, sliceCenter, width, capHeight, color, active, size);
                }
            }
            default -> drawPaddleGuard(context, center, width, height, flash, active, size);
        }
    }

    /** 绘制球的拖尾、阴影与气泡。 */
    public static void drawBallTrail(DrawScope context, long center, float radius, int index, boolean active) {
        // Draws a ball at center. radius is the field unit, and the ball is sized as trailRadius =
        // 1.25 units. State is kept under -1000 - index, which does not collide with drawEnemy's
        // keys for enemy ids above -1000. Movement each frame advances roll and sets heading, and
        // a large step adds three ghosts behind. Ball 0 uses one colour pair and all other balls
        // another.
        OrbitState state = clock.stateFor(-1000 - index);
        float trailRadius = radius * 1.25F;
        // While lastX is NaN (a fresh state), the current position is recorded first, so that
        // frame shows no movement.
        if (Double.isNaN(state.lastX)) {
            state.lastX = Float.intBitsToFloat((int) (center >> 32));
            state.lastY = Float.intBitsToFloat((int) (center & 0xffffffffL));
        }
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
        float dx = centerX - (float) state.lastX;
        float dy = centerY - (float) state.lastY;
        // speed here is the number of pixels moved since the last drawn frame, not a per-second
        // rate as in drawEnemy, so the ghost threshold depends on the frame rate.
        float speed = (float) Math.hypot(dx, dy);
        if (speed > 0.01F) {
            // roll grows by distance / radius, the angle a disc of that radius turns when rolled
            // that far, with the radius floored at 1 px. Past 128π it is reduced modulo 2π.
            state.roll += speed / Math.max(trailRadius, 1.0F);
            state.heading = (float) Math.atan2(dy, dx);
            if (state.roll > 402.12387F) state.roll %= 6.2831855F;
        }
        state.lastX = centerX;
        state.lastY = centerY;
        long base = ColorKt.Color(index == 0 ? 4291416795L : 4288665574L);
        long aura = ColorKt.Color(index == 0 ? 4288669695L : 4285132974L);
        // Ghosts appear when the step exceeds 0.3 trailRadius. They step back along the heading by
        // 0.85 trailRadius each, with alpha 0.16 / i and radii of 0.82, 0.64 and 0.46 trailRadius.
        if (speed > trailRadius * 0.3F) {
            float bx = -(float) Math.cos(state.heading);
            float bz = -(float) Math.sin(state.heading);
            for (int i = 1; i < 4; i++) {
                long fade = ColorValue.withAlpha(0.16F / i, aura);
                float px = centerX + bx * trailRadius * i * 0.85F;
                float pz = centerY + bz * trailRadius * i * 0.85F;
                DrawScopes.drawCircle(context, fade, trailRadius * (1.0F - i * 0.18F),
                        (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(pz) & 0xffffffffL,
                        null);
            }
        }
        // With active, a glow disc of 2.6 trailRadius goes under the shadow and the body.
        if (active) {
            float rainRadius = trailRadius * 2.6F;
            VariantFactory noise = new VariantFactory(aura, 9);
            var rain = shapeFactory.createShapeAt(74, center, rainRadius, noise);
            DrawScopes.drawCircle(context, rain, rainRadius, center);
        }
        // 阴影略向右下偏移
        long shadow = ColorValue.withAlpha(0.45F, Colors.Black);
        // Subtracting the negative light vector moves the shadow down-right by 0.21 and 0.26
        // trailRadius. It is 1.1 trailRadius wide, so it shows as a rim around the body.
        float wakeX = centerX - -0.42F * trailRadius * 0.5F;
        float wakeY = centerY - -0.52F * trailRadius * 0.5F;
        DrawScopes.drawCircle(context, shadow, trailRadius * 1.1F,
                (long) Float.floatToRawIntBits(wakeX) << 32 | Float.floatToRawIntBits(wakeY) & 0xffffffffL,
                null);
        // drawBubble draws the body, and its fog, bubbles and waterline move with this ball's
        // roll.
        drawBubble(context, center, trailRadius, state, base, aura);
    }

    /** SLOW tower: a core, level + 1 tilted rings turning with the spin, and specks drifting outward. */
    public static void drawPulseRing(DrawScope context, long center, float radius, RotatingState physics,
                                     int level, long core, long base, boolean active) {
        // ballRadius (22% of the tower scale) sizes the core: a blended backing disc 15% larger, a
        // gradient sphere with id 42, and a dark outline. The rings are drawn over it, followed by
        // a small halo sphere on top.
        float ballRadius = radius * 0.22F;
        DrawScopes.drawCircle(context, TrapEffects.blendColor(0.3F, core), ballRadius * 1.15F, center, null);
        VariantFactory coreNoise = new VariantFactory(core, 13);
        var coreSprite = shapeFactory.createShapeAt(42, center, ballRadius, coreNoise);
        DrawScopes.drawCircle(context, coreSprite, ballRadius, center);
        long ring = ColorValue.withAlpha(0.55F, Colors.Black);
        Stroke ringStroke = DrawScopes.stroke(radius * 0.025F);
        DrawScopes.drawCircle(context, ring, ballRadius, center, ringStroke);
        // One ring is drawn per level plus one, so level 0 still draws a ring. Even and
        // odd rings spin in opposite directions through side.
        for (int i = 0; i < level + 1; i++) {
            float side = i % 2 == 0 ? 1.0F : -1.0F;
            // rope is the spin with this ring's sign, and phase adds 0.9 rad per ring so the rings
            // start fanned out. length and length × arch are the ellipse's half-axes, and arch
            // grows by 0.12 per ring from 0.3, so each later ring is rounder. Each ring is built
            // as a 26-sided polygon in linePath and stroked twice.
            float rope = physics.spin * side;
            float phase = i * 0.9F + rope;
            float length = DrawMath.fmaScale(i, 0.055F, 0.3F, radius);
            float ropeX = Float.intBitsToFloat((int) (center >> 32));
            float ropeY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float arch = i * 0.12F + 0.3F;
            Path rope2D = linePath;
            TrapEffects.buildPolygon(rope2D, (long) Float.floatToRawIntBits(ropeX) << 32 | Float.floatToRawIntBits(ropeY) & 0xffffffffL, length, length * arch, phase, 26);
            DrawScopes.drawPath(context, rope2D, ColorValue.withAlpha(0.35F, Colors.Black),
                    DrawScopes.stroke(radius * 0.045F));
            DrawScopes.drawPath(context, rope2D, ColorValue.withAlpha(0.75F, base),
                    DrawScopes.stroke(radius * 0.022F));
            // The node sits on the ellipse at angle 2.2 × spin × side, scaled by length and length
            // × arch in the ellipse's own axes.
            float nodeX = (float) Math.cos(physics.spin * 2.2F * side) * length;
            float nodeZ = (float) Math.sin(physics.spin * 2.2F * side) * length * arch;
            float turnX = (float) Math.cos(phase);
            float turnZ = (float) Math.sin(phase);
            long node = ColorValue.withAlpha(0.8F, Colors.White);
            // The node's offset on the ellipse is rotated by the ring's phase angle and then moved
            // to the tower centre.
            float worldX = nodeX * turnX + ropeX - nodeZ * turnZ;
            float worldZ = nodeZ * turnX + (nodeX * turnZ + ropeY);
            DrawScopes.drawCircle(context, node, radius * 0.035F,
                    (long) Float.floatToRawIntBits(worldX) << 32 | Float.floatToRawIntBits(worldZ) & 0xffffffffL,
                    null);
        }
        float coreHaloRadius = ballRadius * 0.6F;
        VariantFactory haloNoise = new VariantFactory(base, 14);
        var halo = shapeFactory.createShapeAt(43, center, coreHaloRadius, haloNoise);
        DrawScopes.drawCircle(context, halo, coreHaloRadius, center);
        // Five specks, each with a hashed start offset and direction, repeat every 2 s (time ×
        // 0.5). As life rises from 0 to 1 a speck moves outward, sinks by 0.12 radius, and fades
        // to nothing.
        for (int i = 0; i < 5; i++) {
            float cycle = clock.time * 0.5F;
            float life = (TrapEffects.hashToUnitFloat(i, 5) + cycle) % 1.0F;
            float heading = TrapEffects.hashToUnitFloat(i, 8) * 6.2831855F;
            float orbit = DrawMath.fmaScale(life, 0.5F, 0.2F, radius);
            float spriteX = (float) Math.cos(heading) * orbit + Float.intBitsToFloat((int) (center >> 32));
            float spriteZ = (float) Math.sin(heading) * orbit + Float.intBitsToFloat((int) (center & 0xffffffffL));
            float spriteY = DrawMath.mulAdd(life, radius, 0.12F, spriteZ);
            long speck = ColorValue.withAlpha((1.0F - life) * 0.16F, base);
            float speckRadius = DrawMath.fmaScale(life, 0.16F, 0.08F, radius);
            DrawScopes.drawCircle(context, speck, speckRadius,
                    (long) Float.floatToRawIntBits(spriteX) << 32 | Float.floatToRawIntBits(spriteY) & 0xffffffffL,
                    null);
        }
        // active adds a faint disc of 0.55 radius.
        if (active) {
            float auraRadius = radius * 0.55F;
            DrawScopes.drawCircle(context, ColorValue.withAlpha(0.08F, base), auraRadius, center, null);
        }
    }

    /**
     * Draws one frame of the tower-defense board. state is the previous frame and nextState the
     * current one; only enemy positions are interpolated, by interpolation, and everything else is
     * read from nextState. selectedTowerId picks the tower whose range ring is shown, effectBatch
     * holds the live shots, and replaceShapes is passed on as the halo, glow or quality flag of
     * the crests, base, towers, shots, enemies and paddle guard. Without a layout nothing is drawn
     * and no clock frame is started.
     */
    public static void drawDefense(
            DrawScope drawScope,
            GameFrameState state,
            GameFrameState nextState,
            double interpolation,
            Skin skin,
            Integer selectedTowerId,
            EffectBatch effectBatch,
            boolean replaceShapes) {
        DefenseState defense = state.defense;
        double aspect = nextState.fieldAspect;
        DefenseState nextDefense = nextState.defense;
        DefenseLayout layout = nextDefense.layout;
        List enemies = nextDefense.enemies;
        List pathEdges = nextDefense.pathEdges;
        if (layout == null) {
            return;
        }
        // The clock frame starts only after the layout check has passed.
        long j = System.nanoTime();
        AnimationClock animationClock = clock;
        animationClock.beginFrame(j);
        animationClock.frame++;
        float fieldAspect = (float) aspect;
        PointEncoder pointEncoder = new PointEncoder(fieldAspect, DrawScopes.size(drawScope));
        GridAxes gridAxes = new GridAxes(layout, aspect);
        // f is the cell side in pixels, gridAxes.cellScale times the field height. Every size
        // below scales with it, and the shape factory is resized to it.
        float f = (float) gridAxes.cellScale * pointEncoder.height;

        shapeFactory.resize(f, fieldAspect);

        // A flat fill of the whole field rectangle, followed by a gradient brush with id 1 over
        // it.
        DrawScopes.drawRect(
                drawScope,
                DefenseColors.fieldBackground,
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L),
                null);
        DrawScopes.drawRect(
                drawScope,
                shapeFactory.createShape(1, new ShapeFactoryTask(pointEncoder, 0)),
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L));
        // Ground tiles, two cells wide, clipped to the field
        float f9 = 2.0f * f;
        // Ground tiles are two cells square, with one extra row and column to cover the remainder,
        // cut at the field's right and bottom edges. Tile shade is hashed from row × 131 + column
        // × 73, so it stays the same between frames. A light top and left edge with a dark bottom
        // and right edge give each tile a bevel, and tiles with shade above 0.35 get four studs.
        int i = (int) (pointEncoder.width / f9) + 1;
        int i2 = (int) (pointEncoder.height / f9) + 1;
        for (int i3 = 0; i3 < i2; i3++) {
            for (int i4 = 0; i4 < i; i4++) {
                float f11 = (i4 * f9) + pointEncoder.left;
                float f12 = (i3 * f9) + pointEncoder.top;
                float fieldRight = pointEncoder.left + pointEncoder.width;
                float right = Math.min(f9, fieldRight - f11);
                float f6 = pointEncoder.top + pointEncoder.height;
                float f7 = Math.min(f9, f6 - f12);
                if (!(right <= 0.0f) && !(f7 <= 0.0f)) {
                    float a2 = TrapEffects.hashToUnitFloat((i3 * 131) + (i4 * 73), 0);

                    DrawScopes.drawRect(
                            drawScope,
                            DrawMath.fadeColor(
                                    a2,
                                    0.022f,
                                    0.012f,
                                    Colors.White),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(right)) << 32)
                                    | (Float.floatToRawIntBits(f7) & 4294967295L),
                            null);

                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.05f,
                                    Colors.White),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            f * 0.02f,
                            null,
                            496);

                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.3f,
                                    Colors.Black),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);

                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.04f,
                                    Colors.White),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.02f,
                            null,
                            496);

                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.26f,
                                    Colors.Black),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);

                    if (a2 > 0.35f) {
                        // Corner studs on some tiles
                        for (int i5 = 0; i5 < 4; i5++) {
                            float f14 = f11 + (i5 % 2 == 0 ? f * 0.16f : right - f * 0.16f);
                            float f13 = f * 0.16f;
                            if (i5 >= 2) {
                                f13 = f7 - f13;
                            }
                            float f15 = f12 + f13;
                            // Studs sit 0.16 cell in from each corner; on a cut tile, a stud that
                            // would fall past the field edge is skipped.
                            if (f14 < fieldRight && f15 < f6) {
                                DrawScopes.drawCircle(
                                        drawScope,
                                        ColorValue.withAlpha(
                                                0.35f,
                                                Colors.Black),
                                        f * 0.045f,
                                        (((long) Float.floatToRawIntBits(f14)) << 32)
                                                | (Float.floatToRawIntBits(f * 0.015f + f15) & 4294967295L),
                                        null);

                                DrawScopes.drawCircle(
                                        drawScope,
                                        ColorValue.withAlpha(
                                                0.1f,
                                                Colors.White),
                                        f * 0.04f,
                                        (((long) Float.floatToRawIntBits(f14)) << 32)
                                                | (Float.floatToRawIntBits(f15) & 4294967295L),
                                        null);
                            }
                        }
                    }
                }
            }
        }
        // 26 scattered soft spots each get their position and size (0.5 to 2.1 cells for a 0..1
        // hash) from hashes of their index and use shape id 900 + index.
        for (int i6 = 0; i6 < 26; i6++) {
            float f16 = (TrapEffects.hashToUnitFloat(i6, 11) * pointEncoder.width) + pointEncoder.left;
            float f17 = (TrapEffects.hashToUnitFloat(i6, 29) * pointEncoder.height) + pointEncoder.top;
            float f18 = ((TrapEffects.hashToUnitFloat(i6, 43) * 1.6f) + 0.5f) * f;


            Brush shape = shapeFactory.createShapeAt(
                    i6 + 900,
                    (((long) Float.floatToRawIntBits(f16)) << 32)
                            | (Float.floatToRawIntBits(f17) & 4294967295L),
                    f18,
                    new SwitchFunction(0));

            DrawScopes.drawCircle(
                    drawScope,
                    shape,
                    f18,
                    (((long) Float.floatToRawIntBits(f16)) << 32)
                            | (Float.floatToRawIntBits(f17) & 4294967295L));
        }
        List list8 = layout.base;
        int i7 = layout.cols;
        int i8 = layout.rows;
        // A crate is drawn on each row of the last column whose cell is not a base cell. The base
        // cells go into a set so each test takes constant time.
        Set mutableSet = CollectionsKt.toMutableSet(list8);
        // Crates along the last column, except where a path leaves the field
        for (int i9 = 0; i9 < i8; i9++) {
            int lastColumn = i7 - 1;
            Cell point = new Cell(lastColumn, i9);
            if (!mutableSet.contains(point)) {
                long screenPoint = BoardPaths.cellToScreen(pointEncoder, gridAxes, point);
                // i10 seeds the crate's crack position. A crate is a dark square, a gradient body
                // shifted down 6%, a lid strip 10% tall, three planks at 28%, 54% and 80% of the
                // height, a vertical crack within the left 30%, and four studs.
                int i10 = (lastColumn * 31) + i9;
                float f19 = f * 0.5f;
                long e = ColorKt.Color(4279903021L);
                float intBitsToFloat =
                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19;
                DrawScopes.drawRect(
                        drawScope,
                        e,
                        (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f) & 4294967295L),
                        null);

                // Key 2 is the crate gradient's slot in the shared cache, created on the first
                // miss.
                HashMap hashMap = shapeFactory.cache;
                Long l = 2L;
                Object obj = hashMap.get(l);
                if (obj == null) {
                    obj = DrawScopes.verticalGradient(
                            CollectionsKt.listOf(
                                    ColorValue.box(ColorKt.Color(4281483342L)),
                                    ColorValue.box(ColorKt.Color(4279968814L))));
                    hashMap.put(l, obj);
                }
                Brush shape3 = (Brush) obj;
                float f21 = f * 0.06f;
                DrawScopes.drawRect(
                        drawScope,
                        shape3,
                        (((long) Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19))
                                        << 32)
                                | (Float.floatToRawIntBits(
                                        (Float.intBitsToFloat(
                                                            (int)
                                                                    (screenPoint
                                                                            & 4294967295L))
                                                    - f19)
                                                + f21)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f - f21) & 4294967295L));

                DrawScopes.drawRect(
                        drawScope,
                        ColorKt.Color(4283786095L),
                        (((long) Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19))
                                        << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f * 0.1f) & 4294967295L),
                        null);
                for (int i11 = 0; i11 < 3; i11++) {
                    float f23 = ((i11 * 0.26f + 0.28f) * f)
                            + (Float.intBitsToFloat((int) (screenPoint & 4294967295L)) - f19);

                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.4f,
                                    Colors.Black),
                            (((long) Float.floatToRawIntBits(
                                            Float.intBitsToFloat((int) (screenPoint >> 32))
                                                    - f19))
                                            << 32)
                                    | (Float.floatToRawIntBits(f23) & 4294967295L),
                            (((long) Float.floatToRawIntBits(
                                            Float.intBitsToFloat((int) (screenPoint >> 32))
                                                    + f19))
                                            << 32)
                                    | (Float.floatToRawIntBits(f23) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);
                }
                float f24 = (Float.intBitsToFloat((int) (screenPoint >> 32)) - f19)
                        + (TrapEffects.hashToUnitFloat(i10, 0) * f * 0.3f);

                DrawScopes.drawLine(
                        drawScope,
                        ColorValue.withAlpha(
                                0.35f,
                                Colors.Black),
                        (((long) Float.floatToRawIntBits(f24)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f24)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                + f19)
                                & 4294967295L),
                        0.025f * f,
                        null,
                        496);

                for (int i12 = 0; i12 < 4; i12++) {
                    float f25 = Float.intBitsToFloat((int) (screenPoint >> 32)) - f19;
                    // i12 % 2 picks the stud column (15% or 85%) and i12 / 2 the row (18% or 82%).
                    float studX = ((i12 % 2) * 0.7f + 0.15f) * f + f25;
                    float f26 = Float.intBitsToFloat((int) (screenPoint & 4294967295L)) - f19;
                    float studY = ((i12 / 2) * 0.64f + 0.18f) * f + f26;
                    float studRadius = f * 0.02f;

                    DrawScopes.drawCircle(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.4f,
                                    Colors.Black),
                            f * 0.055f,
                            (((long) Float.floatToRawIntBits(studX)) << 32)
                                    | (Float.floatToRawIntBits(studY + studRadius) & 4294967295L),
                            null);

                    DrawScopes.drawCircle(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.55f,
                                    DefenseColors.studColor),
                            f * 0.05f,
                            (((long) Float.floatToRawIntBits(studX)) << 32)
                                    | (Float.floatToRawIntBits(studY) & 4294967295L),
                            null);

                    float glint = f * 0.015f;
                    DrawScopes.drawCircle(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.4f,
                                    Colors.White),
                            studRadius,
                            (((long) Float.floatToRawIntBits(studX - glint)) << 32)
                                    | (Float.floatToRawIntBits(studY - glint) & 4294967295L),
                            null);
                }
            }
        }
        // Every path edge is first laid down as a faint wide line under the routes.
        for (PathEdge pathEdge : (List<PathEdge>) pathEdges) {
            DrawScopes.drawLine(
                    drawScope,
                    ColorValue.withAlpha(
                            0.1f,
                            DefenseColors.pathColor),
                    BoardPaths.cellToScreen(pointEncoder, gridAxes, pathEdge.from),
                    BoardPaths.cellToScreen(pointEncoder, gridAxes, pathEdge.to),
                    f * 0.22f,
                    null,
                    480);
        }
        // buildPaths turns the layout and edges into routes, each a list of cells; routes with
        // fewer than two cells are not stroked.
        List routes = BoardPaths.buildPaths(layout, pathEdges);

        float f27 = f * 0.86f;
        Path pathBuilder = linePath;
        // Each route is stroked three times on linePath, at 0.86, 0.57 and 0.086 cell wide, widest
        // first so the narrower passes show on top.
        for (List path : (List<List>) routes) {
            if (path.size() >= 2) {
                pathBuilder.reset();
                long screenPoint3 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, (Cell) path.get(0));
                pathBuilder.moveTo(
                        Float.intBitsToFloat((int) (screenPoint3 >> 32)),
                        Float.intBitsToFloat((int) (screenPoint3 & 4294967295L)));
                int lastIndex = path.size();
                for (int i13 = 1; i13 < lastIndex; i13++) {
                    long screenPoint4 =
                            BoardPaths.cellToScreen(pointEncoder, gridAxes, (Cell) path.get(i13));
                    pathBuilder.lineTo(
                            Float.intBitsToFloat((int) (screenPoint4 >> 32)),
                            Float.intBitsToFloat((int) (screenPoint4 & 4294967295L)));
                }
                DrawScopes.drawPath(
                        drawScope,
                        pathBuilder,
                        ColorValue.withAlpha(
                                0.62f,
                                DefenseColors.routeColor),
                        DrawScopes.stroke(f27, 1, 1));

                DrawScopes.drawPath(
                        drawScope,
                        pathBuilder,
                        ColorValue.withAlpha(
                                0.55f,
                                DefenseColors.pathColor),
                        DrawScopes.stroke(f27 * 0.66f, 1, 1));

                DrawScopes.drawPath(
                        drawScope,
                        pathBuilder,
                        ColorValue.withAlpha(
                                0.2f,
                                ColorKt.Color(4288314450L)),
                        DrawScopes.stroke(f27 * 0.1f, 1, 1));
            }
        }
        // Gravel scattered along each route
        for (List path2 : (List<List>) routes) {
            // Each route cell gets three gravel dots within ±0.35 cell of its centre, seeded by
            // column × 191 + row × 37, so the same cell always gets the same gravel, even when two
            // routes share it.
            int size = path2.size();
            for (int i14 = 0; i14 < size; i14++) {
                long screenPoint2 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, (Cell) path2.get(i14));
                int i15 = (((Cell) path2.get(i14)).column * 191) + (((Cell) path2.get(i14)).row * 37);
                for (int i16 = 0; i16 < 3; i16++) {
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (screenPoint2 >> 32));
                    float gravelX = ((TrapEffects.hashToUnitFloat(i15, i16) - 0.5f) * f * 0.7f) + intBitsToFloat2;
                    float intBitsToFloat3 = Float.intBitsToFloat((int) (screenPoint2 & 4294967295L));
                    float gravelY = ((TrapEffects.hashToUnitFloat(i15, i16 + 8) - 0.5f) * f * 0.7f) + intBitsToFloat3;

                    DrawScopes.drawCircle(
                            drawScope,
                            ColorValue.withAlpha(
                                    0.18f,
                                    Colors.Black),
                            ((TrapEffects.hashToUnitFloat(i15, i16 + 16) * 0.035f) + 0.02f) * f,
                            (((long) Float.floatToRawIntBits(gravelX)) << 32)
                                    | (Float.floatToRawIntBits(gravelY) & 4294967295L),
                            null);
                }
            }
        }
        // Moving chevrons show the walking direction on every third segment
        float f28 = (animationClock.time * 0.3f) % 1.0f;
        // Chevrons sit on every third segment of a route, starting with the first, and slide from
        // the segment's start to its end every 1/0.3 ≈ 3.3 s. Segments shorter than 1 px are
        // skipped so the code never divides by a near-zero length.
        for (List path3 : (List<List>) routes) {
            for (int i17 = 1; i17 < path3.size(); i17 += 3) {
                long screenPoint5 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, (Cell) path3.get(i17 - 1));
                long screenPoint6 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, (Cell) path3.get(i17));
                float intBitsToFloat4 = Float.intBitsToFloat(((int) (screenPoint6 >> 32)))
                        - Float.intBitsToFloat((int) (screenPoint5 >> 32));
                float intBitsToFloat5 =
                        Float.intBitsToFloat((int) (screenPoint6 & 4294967295L))
                                - Float.intBitsToFloat((int) (screenPoint5 & 4294967295L));
                float hypot = (float) Math.hypot(intBitsToFloat4, intBitsToFloat5);
                if (hypot >= 1.0f) {
                    float f29 = intBitsToFloat4 / hypot;
                    float f30 = intBitsToFloat5 / hypot;
                    float f31 = f28 * hypot;
                    float intBitsToFloat6 =
                            (f29 * f31) + Float.intBitsToFloat((int) (screenPoint5 >> 32));
                    float intBitsToFloat7 =
                            (f31 * f30) + Float.intBitsToFloat((int) (screenPoint5 & 4294967295L));
                    float f32 = 0.13f * f;
                    Path pathBuilder2 = linePath;
                    pathBuilder2.reset();
                    // (f29, f30) is the unit direction and f32 the chevron size. The tip is f32
                    // ahead of the moving point and the two arms end f32 behind it, one on each
                    // side, so the chevron points along the walking direction.
                    float f33 = f30 * f32;
                    float f34 = f29 * f32;
                    pathBuilder2.moveTo(
                            intBitsToFloat6 - f33 - f34,
                            intBitsToFloat7 + f34 - f33);
                    pathBuilder2.lineTo(
                            intBitsToFloat6 + f34,
                            intBitsToFloat7 + f33);
                    pathBuilder2.lineTo(
                            intBitsToFloat6 + f33 - f34,
                            intBitsToFloat7 - f34 - f33);
                    DrawScopes.drawPath(
                            drawScope,
                            pathBuilder2,
                            ColorValue.withAlpha(
                                    0.3f,
                                    ColorKt.Color(
                                            4287621342L)),
                            DrawScopes.stroke(f * 0.045f, 1));
                }
            }
        }
        // Each rock cell gets a seeded bush. The seed column × 101 + row × 17 fixes its size C
        // (0.42 to 0.58 cell), its shadow shift and a jitter of up to ±0.08 cell off the cell
        // centre.
        for (Cell cell : (List<Cell>) layout.rocks) {
            long screenPoint7 =
                    BoardPaths.cellToScreen(pointEncoder, gridAxes, cell);
            int i18 = cell.column * 101;
            int i19 = (cell.row * 17) + i18;
            float C = ((TrapEffects.hashToUnitFloat(i19, 61) * 0.16f) + 0.42f) * f;
            float hypot2 = ((TrapEffects.hashToUnitFloat(i19, 71) * 0.07f) + 0.07f) * f;
            float C2 = ((TrapEffects.hashToUnitFloat(i19, 81) - 0.5f) * f * 0.16f)
                    + Float.intBitsToFloat((int) (screenPoint7 >> 32));
            float C3 = ((TrapEffects.hashToUnitFloat(i19, 91) - 0.5f) * f * 0.16f)
                    + Float.intBitsToFloat((int) (screenPoint7 & 4294967295L));
            long floatBitsToFloat =
                    (((long) Float.floatToRawIntBits(C2)) << 32) | (Float.floatToRawIntBits(C3) & 4294967295L);
            long e2 = ColorValue.withAlpha(
                    0.45f,
                    Colors.Black);
            float centerX = Float.intBitsToFloat((int) (floatBitsToFloat >> 32));
            float centerY = Float.intBitsToFloat((int) (floatBitsToFloat & 4294967295L));
            // The shadow circle is 2% larger than the bush and is shifted right and down by 0.9
            // and 1.1 × hypot2. The bush itself is raised by hypot2, so the two separate.
            DrawScopes.drawCircle(
                    drawScope,
                    e2,
                    1.02f * C,
                    (((long) Float.floatToRawIntBits((0.9f * hypot2) + centerX)) << 32)
                            | (Float.floatToRawIntBits((hypot2 * 1.1f) + centerY) & 4294967295L),
                    null);

            // Irregular bush outline
            Path pathBuilder3 = linePath;
            pathBuilder3.reset();
            // The outline has 6, 7 or 8 points evenly spaced from a hashed start angle. Each point
            // is 0.7 to 1.12 C from the centre, and the shape is squashed to 92% vertically.
            int C4 =
                    (int) (TrapEffects.hashToUnitFloat(i19, 101) * 3.0f) + 6;
            for (int i26 = 0; i26 < C4; i26++) {
                float C5 = (TrapEffects.hashToUnitFloat(i19, 5) * 6.28f)
                        + (float) i26 * (float) (6.283185307179586 / C4);
                float C6 = ((TrapEffects.hashToUnitFloat(i19, i26) * 0.42f) + 0.7f) * C;
                double d7 = C5;
                float intBitsToFloat8 = (float) Math.cos(d7) * C6 + centerX;
                float intBitsToFloat9 = (float) Math.sin(d7) * C6 * 0.92f + centerY - hypot2;
                if (i26 == 0) {
                    pathBuilder3.moveTo(intBitsToFloat8, intBitsToFloat9);
                } else {
                    pathBuilder3.lineTo(intBitsToFloat8, intBitsToFloat9);
                }
            }
            pathBuilder3.close();

            // The bush is filled with shape id 10 and outlined, then gets three faint twigs from
            // 0.2 C to 0.75 C and a highlight blob of shape id 11 up-left.
            SwitchFunction shapeFn = new SwitchFunction(5);
            DrawScopes.drawPath(
                    drawScope,
                    pathBuilder3,
                    shapeFactory.createShapeAt(
                            10,
                            floatBitsToFloat,
                            C,
                            shapeFn));

            DrawScopes.drawPath(
                    drawScope,
                    pathBuilder3,
                    ColorValue.withAlpha(
                            0.55f,
                            Colors.Black),
                    DrawScopes.stroke(f * 0.035f));
            // Twig strokes inside the bush
            for (int i27 = 0; i27 < 3; i27++) {
                float C7 = TrapEffects.hashToUnitFloat(i19, i27 + 20) * 6.28f;
                float C8 = TrapEffects.hashToUnitFloat(i19, i27 + 30) * 1.4f + (C7 + 1.1f);
                long e3 = ColorValue.withAlpha(
                        0.1f,
                        Colors.White);
                double d8 = C7;
                float f37 = DrawMath.mulAdd((float) Math.cos(d8), C, 0.2f, centerX);
                float f38 = (float) Math.sin(d8) * C * 0.2f + centerY - hypot2;
                double d9 = C8;
                float f39 = DrawMath.mulAdd((float) Math.cos(d9), C, 0.75f, centerX);
                float f41 = (float) Math.sin(d9) * C * 0.75f + centerY - hypot2;

                DrawScopes.drawLine(
                        drawScope,
                        e3,
                        (((long) Float.floatToRawIntBits(f37)) << 32)
                                | (Float.floatToRawIntBits(f38) & 4294967295L),
                        (((long) Float.floatToRawIntBits(f39)) << 32)
                                | (Float.floatToRawIntBits(f41) & 4294967295L),
                        f * 0.03f,
                        null,
                        496);
            }
            float offsetX = C * 0.3f;
            float offsetY = C * 0.45f;
            float blobRadius = C * 0.55f;
            SwitchFunction shapeFn2 = new SwitchFunction(6);
            Brush shape4 = shapeFactory.createShapeAt(
                    11,
                    (((long) Float.floatToRawIntBits(centerX - offsetX)) << 32)
                            | (Float.floatToRawIntBits(centerY - offsetY) & 4294967295L),
                    blobRadius,
                    shapeFn2);
            DrawScopes.drawCircle(
                    drawScope,
                    shape4,
                    blobRadius,
                    (((long) Float.floatToRawIntBits(centerX - offsetX)) << 32)
                            | (Float.floatToRawIntBits(centerY - offsetY) & 4294967295L));

        }
        // Each entrance gets a crest, seeded by column × 53 + row for its glow phase.
        for (Cell point5 : (List<Cell>) layout.entrances) {
            drawCrest(
                    drawScope,
                    BoardPaths.cellToScreen(pointEncoder, gridAxes, point5),
                    f,
                    (point5.column * 53) + point5.row,
                    replaceShapes);
        }
        // The base and its health column go over the routes, rocks and crests.
        drawLayoutDetails(drawScope, layout, new PositionLookup(pointEncoder, gridAxes), f, nextState, replaceShapes);
        // Faint grid lines
        for (int i20 = 0; i20 <= i7; i20++) {
            // cols + 1 vertical lines and rows + 1 horizontal lines, one cell apart from the
            // field's top-left corner, each spanning the full field.
            float lineX = i20 * f + pointEncoder.left;
            DrawScopes.drawLine(
                    drawScope,
                    ColorKt.Color(285212671),
                    (((long) Float.floatToRawIntBits(lineX)) << 32)
                            | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                    (((long) Float.floatToRawIntBits(lineX)) << 32)
                            | (Float.floatToRawIntBits(pointEncoder.top + pointEncoder.height) & 4294967295L),
                    f * 0.012f,
                    null,
                    496);
        }
        for (int i21 = 0; i21 <= i8; i21++) {
            float lineY = i21 * f + pointEncoder.top;
            DrawScopes.drawLine(
                    drawScope,
                    ColorKt.Color(285212671),
                    (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                            | (Float.floatToRawIntBits(lineY) & 4294967295L),
                    (((long) Float.floatToRawIntBits(pointEncoder.left + pointEncoder.width)) << 32)
                            | (Float.floatToRawIntBits(lineY) & 4294967295L),
                    f * 0.012f,
                    null,
                    496);
        }
        // The field border, then the towers: WALL towers come first through drawTowerIcon, seeded
        // by their id.
        DrawScopes.drawRect(
                drawScope,
                ColorValue.withAlpha(0.22f, ColorKt.Color(4283421125L)),
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L),
                DrawScopes.stroke(f * 0.06f));
        List towers = nextDefense.towers;
        TowerType towerType2 = TowerType.WALL;
        for (DefenseTower defenseTower9 : (List<DefenseTower>) towers) {
            if (defenseTower9.kind == towerType2) {
                drawTowerIcon(
                        drawScope,
                        BoardPaths.cellToScreen(
                                pointEncoder,
                                gridAxes,
                                defenseTower9.cell),
                        f,
                        defenseTower9.id);
            }
        }
        // A null selectedTowerId matches no tower, so no range ring is drawn.
        DefenseTower defenseTower10 = null;
        for (DefenseTower candidate : (List<DefenseTower>) towers) {
            if (selectedTowerId != null && candidate.id == selectedTowerId.intValue()) {
                defenseTower10 = candidate;
                break;
            }
        }
        if (defenseTower10 != null) {
            TowerType towerType3 = defenseTower10.kind;
            // towerRange multiplied by f gives the ring radius in pixels; a radius under 1 px is
            // skipped.
            float f42 = (float) BoardPaths.towerRange(defenseTower10.level, towerType3) * f;
            if (f42 >= 1.0f) {
                long point2 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, defenseTower10.cell);
                drawRangeRing(drawScope, point2, f42, BoardPaths.towerColor(towerType3));
            }
        }


        // Each enemy paired with its position, interpolated from the previous frame
        List list15;
        // Enemy positions: each current enemy is matched by id to the previous frame, and its x
        // and y are interpolated by interpolation; previous x 2.0, current 3.0 and interpolation
        // 0.25 give 2.25. An enemy that was not present before is placed at its current position.
        if (enemies.isEmpty()) {
            list15 = CollectionsKt.emptyList();
        } else {
            // The capacity is twice the previous enemy count, which stays under HashMap's 0.75
            // load limit for that many entries, so filling the map does not rehash.
            HashMap linkedHashMap = new HashMap<>(defense.enemies.size() * 2);
            for (DefenseEnemy enemy : (List<DefenseEnemy>) defense.enemies) {
                linkedHashMap.put(enemy.id, enemy);
            }
            Iterable list13 = enemies;
            ArrayList arrayList3 = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(list13, 10));
            for (DefenseEnemy enemy2 : (Iterable<DefenseEnemy>) list13) {
                int enemyId = enemy2.id;
                double h2 = enemy2.y;
                double h3 = enemy2.x;
                DefenseEnemy previous = (DefenseEnemy) linkedHashMap.get(enemyId);
                Pair position;
                if (previous != null) {

                    Double valueOf9 = DrawMath.towards(
                            h3,
                            previous.x,
                            interpolation,
                            previous.x);

                    Double valueOf10 = DrawMath.towards(
                            h2,
                            previous.y,
                            interpolation,
                            previous.y);
                    position = new Pair(valueOf9, valueOf10);
                } else {

                    Double valueOf11 = h3;

                    Double valueOf12 = h2;
                    position = new Pair(valueOf11, valueOf12);
                }
                arrayList3.add(
                        new Pair(enemy2, position));
            }
            list15 = arrayList3;
        }
        // linkedHashMap2 maps an enemy id to its packed screen position. updateTowers uses it to
        // find live targets, and renderEffects uses it for shot end points and to drop shots whose
        // enemy is gone.
        HashMap linkedHashMap2 = new HashMap<>(list15.size() * 2);
        for (Pair pair : (List<Pair>) list15) {
            DefenseEnemy defenseEnemy = (DefenseEnemy) pair.getFirst();
            Pair pair2 = (Pair) pair.getSecond();
            Integer enemyId = defenseEnemy.id;
            long screen = pointEncoder.toScreen(((Number) pair2.getFirst()).doubleValue(), ((Number) pair2.getSecond()).doubleValue());
            linkedHashMap2.put(enemyId, screen);
        }
        // SLOW towers get their range petals first, so the petals lie under every tower body.
        for (DefenseTower defenseTower12 : (List<DefenseTower>) towers) {
            if (defenseTower12.kind == TowerType.SLOW) {
                long point3 =
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, defenseTower12.cell);
                TowerType kind8 = defenseTower12.kind;

                drawPetals(
                        drawScope,
                        point3,
                        (float) BoardPaths.towerRange(defenseTower12.level, kind8) * f,
                        defenseTower12.id);

            }

        }
        // Tower state is advanced before any tower body is drawn.
        updateTowers(
                towers,
                effectBatch,
                linkedHashMap2,
                new PositionLookup(pointEncoder, gridAxes));
        // Non-WALL towers come next, and drawTower reads the state that was just advanced.
        for (DefenseTower defenseTower14 : (List<DefenseTower>) towers) {
            if (defenseTower14.kind != towerType2) {

                drawTower(
                        drawScope,
                        defenseTower14,
                        BoardPaths.cellToScreen(pointEncoder, gridAxes, defenseTower14.cell),
                        f,
                        replaceShapes);

            }
        }
        // Shots are drawn over the towers and under the enemies.
        renderEffects(
                drawScope,
                effectBatch,
                towers,
                linkedHashMap2,
                f,
                new PositionLookup(pointEncoder, gridAxes),
                replaceShapes);
        // Enemies go last, at the positions computed above. MapsKt.getValue throws for a missing
        // id, and every pair in list15 was put into that map.
        for (Pair pair3 : (List<Pair>) list15) {
            DefenseEnemy defenseEnemy2 = (DefenseEnemy) pair3.getFirst();
            Pair pair4 = (Pair) pair3.getSecond();
            long j13 =
                    (Long)
                                    MapsKt.getValue(
                                            linkedHashMap2,
                                            defenseEnemy2.id);
            pointEncoder.toScreen(((Number) pair4.getFirst()).doubleValue(), ((Number) pair4.getSecond()).doubleValue());

            drawEnemy(
                    drawScope,
                    defenseEnemy2,
                    j13,
                    f,
                    replaceShapes);
        }
        // With paddleGuard, the human paddle is drawn as a guard over everything, with an outline
        // 1% of the field height.
        if (nextDefense.paddleGuard) {
            Paddle human = nextState.human;

            drawPaddleGuard(
                    drawScope,
                    pointEncoder.toScreen(
                            human.positionX, human.positionY),
                    (float) human.width * pointEncoder.height,
                    (float) human.height * pointEncoder.height,
                    skin.primary,
                    replaceShapes,
                    pointEncoder.height * 0.01f);
        }
        animationClock.endFrame();
    }

    /**
     * Draws three tilted elliptical rings around a body, with glowing dots that ride them and
     * occasional sparks toward the centre. Callers draw it twice per body, first with clipBehind
     * true before the body and then with false after it, so the dots seem to circle round. The
     * rings are stroked in both calls, at 10% and then 16% alpha. count / 3 dots, at least 1, ride
     * each ring: 14 gives 4 and 7 gives 2.
     */
    public static void drawOrbitRing(
            DrawScope drawScope,
            long center,
            float radiusPx,
            OrbitState orbit,
            long color,
            int count,
            boolean clipBehind
    ) {
        int rings = 3;
        for (int idx = 0; idx < rings; idx++) {
            float ringFloat = idx;
            float clockVal = clock.time;
            // Each ring turns at 0.25 + 0.12 × idx rad/s and starts 60° (1.047 rad) further round
            // than the one before. The ellipse is built as a 28-sided polygon in linePath.
            float angle = (clockVal * (0.25F + 0.12F * ringFloat)) + ringFloat * 1.047F;
            float radiusX = DrawMath.fmaScale(ringFloat, 0.22F, 1.25F, radiusPx);
            float radiusY = DrawMath.fmaScale(ringFloat, 0.1F, 0.26F, radiusX);

            Path orbitPath = linePath;
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            float centerY = Float.intBitsToFloat((int) (center & 4294967295L));

            TrapEffects.buildPolygon(orbitPath, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, radiusX, radiusY, angle, 28);
            float ringAlpha = clipBehind ? 0.1F : 0.16F;
            float width = radiusPx * 0.018F;

            Stroke ringStroke = DrawScopes.stroke(width);
            DrawScopes.drawPath(drawScope, orbitPath, ColorValue.withAlpha(ringAlpha, color), ringStroke);

            int dotCount = Math.max(1, count / 3);
            for (int dot = 0; dot < dotCount; dot++) {
                float base = (dot * (6.2831855F / (float) dotCount));
                // A dot's angle on its ellipse is an evenly spaced base, plus 0.7 rad per ring,
                // moving with orbit.roll. rx and ry then rotate the ellipse point (cos·radiusX,
                // sin·radiusY) by the ring angle and move it to the centre.
                float spin = (0.7F * ringFloat) + (base + DrawMath.fmaScale(ringFloat, 0.5F, 1.4F, orbit.roll));

                float localX = (float) Math.cos((double) spin) * radiusX;
                float localY = (float) Math.sin((double) spin) * radiusY;
                float rx = localX * (float) Math.cos((double) angle) + Float.intBitsToFloat((int) (center >> 32)) - localY * (float) Math.sin((double) angle);
                float ry = localY * (float) Math.cos((double) angle) + (localX * (float) Math.sin((double) angle) + Float.intBitsToFloat((int) (center & 4294967295L)));

                // Only the half of the ring that lies on the requested side is drawn
                boolean visibleHalf = (float) Math.sin((double) spin) > 0.0F;
                // clipBehind true draws the dots where sin(spin) ≤ 0 and false draws those where
                // it is above 0, so each call draws one half and the two calls together draw every
                // dot once.
                if (visibleHalf == clipBehind) {
                    continue;
                }

                // glow is 0..1 from sin(spin); dots drawn in the clipBehind pass get 0..0.5 and
                // the front dots 0.5..1, so the far side is dimmer.
                float glow = ((float) Math.sin((double) spin) + 1.0F) * 0.5F;
                float dotSize = DrawMath.fmaScale(glow, 0.035F, 0.045F, radiusPx);

                // Three tail copies trail 0.16 rad apart behind each dot. Their alpha factors are
                // 0.21, 0.14 and 0.07 of (glow + 0.4), and their radii are 78%, 56% and 34% of the
                // dot.
                for (int tail = 1; tail < 4; tail++) {
                    float tailFrac = tail;
                    float tailSpin = spin - tailFrac * 0.16F;
                    float tx = (float) Math.cos((double) tailSpin) * radiusX;
                    float ty = (float) Math.sin((double) tailSpin) * radiusY;
                    float trx = tx * (float) Math.cos((double) angle) + Float.intBitsToFloat((int) (center >> 32)) - ty * (float) Math.sin((double) angle);
                    float tryPos = ty * (float) Math.cos((double) angle) + (tx * (float) Math.sin((double) angle) + Float.intBitsToFloat((int) (center & 4294967295L)));
                    DrawScopes.drawCircle(drawScope, ColorValue.withAlpha((glow + 0.4F) * (0.28F - 0.07F * tailFrac), color), (1.0F - tailFrac * 0.22F) * dotSize, (long) Float.floatToRawIntBits(trx) << 32 | (long) Float.floatToRawIntBits(tryPos) & 4294967295L, null);
                }

                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.25F, color), dotSize * 2.4F, (long) Float.floatToRawIntBits(rx) << 32 | (long) Float.floatToRawIntBits(ry) & 4294967295L, null);
                DrawScopes.drawCircle(drawScope, DrawMath.fadeColor(glow, 0.4F, 0.55F, Colors.White), dotSize, (long) Float.floatToRawIntBits(rx) << 32 | (long) Float.floatToRawIntBits(ry) & 4294967295L, null);

                // The spark test rehashes three times a second from a per-ring, per-dot seed. A
                // hash above 0.9 draws a jagged line in fillPath from the dot 65% of the way to
                // the centre; its jitter fades to zero at the end and is rehashed twenty times a
                // second.
                int seed = idx * 7 + dot * 31;
                float spark = TrapEffects.hashToUnitFloat(seed, (int) (clock.time * 3.0F));
                if (spark > 0.9F) {
                    Path sparkPath = fillPath;
                    sparkPath.reset();
                    sparkPath.moveTo(rx, ry);
                    float centerTargetX = Float.intBitsToFloat((int) (center >> 32)) + (rx - Float.intBitsToFloat((int) (center >> 32))) * 0.35F;
                    float centerTargetY = Float.intBitsToFloat((int) (center & 4294967295L)) + (ry - Float.intBitsToFloat((int) (center & 4294967295L))) * 0.35F;
                    int steps = 4;
                    for (int step = 1; step <= steps; step++) {
                        float frac = step / (float) steps;
                        float wobble = TrapEffects.hashToUnitFloat(dot * 17 + step, (int) (clock.time * 20.0F));
                        float jitter = (1.0F - frac) * ((wobble - 0.5F) * radiusPx * 0.32F);
                        sparkPath.lineTo(rx + (centerTargetX - rx) * frac - jitter, ry + (centerTargetY - ry) * frac + jitter);
                    }

                    Stroke sparkStroke = DrawScopes.stroke(radiusPx * 0.03F, 1);
                    DrawScopes.drawPath(drawScope, sparkPath, ColorValue.withAlpha(0.75F, Colors.White), sparkStroke);

                    Stroke boldStroke = DrawScopes.stroke(radiusPx * 0.09F, 1);
                    DrawScopes.drawPath(drawScope, sparkPath, ColorValue.withAlpha(0.5F, color), boldStroke);
                }
            }
        }
    }


  /**
   * Draws one enemy at pos, with radius as the cell size. The kind's ordinal sets the body scale,
   * two colours and the body painter. The OrbitState under the enemy id tracks roll, heading, a
   * smoothed speed in cells per second, eased glows for the slowed and captured states, and a
   * pulse phase. The layers are shadow, FAST trails, body, focus halo, slow burst, capture
   * ripples, and a health arc once health is below 0.999. Any ordinal above 6 throws
   * NoWhenBranchMatchedException.
   */
  public static void drawEnemy(final DrawScope scope, final DefenseEnemy enemy, final long pos, final float radius, final boolean focused) {
    final double maxWidth = enemy.maxHp;
    final double width = enemy.hp;
    final EnemyType type = enemy.kind;

    // Body size by type ordinal
    float scale;
    // Body size as a fraction of the cell: ordinal 6 is the largest at 0.58, ordinal 1 the
    // smallest at 0.28, and unlisted ordinals 0.34.
    switch (type.ordinal()) {
      case 1 -> scale = 0.28f;
      case 2 -> scale = 0.44f;
      case 3 -> scale = 0.37f;
      case 4 -> scale = 0.33f;
      case 6 -> scale = 0.58f;
      default -> scale = 0.34f;
    }
    final float visualRadius = radius * scale;

    OrbitState s = clock.stateFor(enemy.id);
    // On the first frame the last position is set to the current one, so the enemy starts with no
    // movement.
    if (Double.isNaN(s.lastX)) { s.lastX = Float.intBitsToFloat((int) (pos >> 32)); s.lastY = Float.intBitsToFloat((int) (pos & 0xFFFFFFFFL)); }
    final int xBits = (int) (pos >> 32);
    final int yBits = (int) (pos & 0xFFFFFFFFL);
    float dx = Float.intBitsToFloat(xBits) - (float) s.lastX;
    float dy = Float.intBitsToFloat(yBits) - (float) s.lastY;
    float dist = (float) Math.hypot(dx, dy);
    // A move of more than 0.01 px advances roll by the distance over the body radius and resets
    // heading. The smoothed speed closes 25% of its gap each frame while moving and loses 12% each
    // frame while still. With dt 0.016, a 0.8 px step and a 40 px cell, spd is 1.25 cells per
    // second.
    if (dist > 0.01f) {
      s.roll += dist / Math.max(visualRadius, 1f);
      if (s.roll > 128f * (float) Math.PI) s.roll %= 2f * (float) Math.PI;
      s.heading = (float) Math.atan2(dy, dx);
      // If dt is zero the instant speed is taken as 0, so there is no division by zero.
      float spd = clock.delta > 0f ? dist / clock.delta / Math.max(radius, 1f) : 0f;
      s.speed += (spd - s.speed) * 0.25f;
    } else {
      s.speed += (0f - s.speed) * 0.12f;
    }
    s.lastX = Float.intBitsToFloat(xBits);
    s.lastY = Float.intBitsToFloat(yBits);
    RangesKt.coerceIn((float) (width / maxWidth), 0f, 1f);
    Math.min(1f, clock.delta * 6f);

    // burstGlow eases toward 1 while the enemy is slowed, at 5 per second, and hitGlow toward 1
    // while capturedTicks is positive, at 8 per second; each eases back to 0 otherwise.
    float burstTarget = enemy.slowed ? 1f : 0f;
    s.burstGlow += (burstTarget - s.burstGlow) * Math.min(1f, clock.delta * 5f);

    float hitTarget = enemy.capturedTicks > 0 ? 1f : 0f;
    s.hitGlow += (hitTarget - s.hitGlow) * Math.min(1f, clock.delta * 8f);

    // pulsePhase advances at 1.7 rad/s and is wrapped past 128π the same way roll is.
    s.pulsePhase += 1.7f * clock.delta;
    if (s.pulsePhase > 128f * (float) Math.PI) s.pulsePhase %= 2f * (float) Math.PI;

    // Each ordinal has two colours. top goes to each body's base disc and bot to its detail and
    // gloss. Ordinals beyond 6 throw.
    long top;
    switch (type.ordinal()) {
      case 0 -> top = ColorKt.Color(4288325298L);
      case 1 -> top = ColorKt.Color(4292402918L);
      case 2 -> top = ColorKt.Color(4285233027L);
      case 3 -> top = ColorKt.Color(4287257139L);
      case 4 -> top = ColorKt.Color(4290766581L);
      case 5 -> top = ColorKt.Color(4281232216L);
      case 6 -> top = ColorKt.Color(4282000448L);
      default -> {
        throw new NoWhenBranchMatchedException();
      }
    }
    long bot;
    switch (type.ordinal()) {
      case 0 -> bot = ColorKt.Color(4294925434L);
      case 1 -> bot = ColorKt.Color(4294959181L);
      case 2 -> bot = ColorKt.Color(4294944550L);
      case 3 -> bot = ColorKt.Color(4294933033L);
      case 4 -> bot = ColorKt.Color(4286571775L);
      case 5 -> bot = ColorKt.Color(4285132974L);
      case 6 -> bot = ColorKt.Color(4292886779L);
      default -> {
        throw new NoWhenBranchMatchedException();
      }
    }
    // Health fraction, hp / maxHp clamped to 0..1.
    final float hpFracVal = RangesKt.coerceIn((float) (width / maxWidth), 0f, 1f);

// ── shadow ──
    final float shadowOffX = -0.42f * visualRadius * 0.55f;
    // The shadow is shifted down-right by 0.231 and 0.286 of the body radius (the light vector ×
    // 0.55, subtracted), is 12% larger than the body, and uses brush id 20.
    final float shadowOffY = -0.52f * visualRadius * 0.55f;
    final long shadowPos = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - shadowOffX) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - shadowOffY) & 0xffffffffL;
    final float shadowSize = visualRadius * 1.12f;
    Brush shadow = shapeFactory.createShapeAt(20, shadowPos, shadowSize, new ArgDispatchFunction(29));
    DrawScopes.drawCircle(scope, shadow, shadowSize, shadowPos);

// ── MOVEMENT PARTICLES (behind the body) ──────────────────
    // All keyed to s.speed (smooth speed) and direction of motion
    // Drawn first so they sit under the body.

    if (type == EnemyType.FAST) {
      // speedFrac reaches full at 4 cells per second; below 0.03 no trails or streaks are drawn.
      float speedFrac = RangesKt.coerceIn(s.speed / 4f, 0f, 1f);
      if (!(speedFrac < 0.03f)) {
        float trX = -(float) Math.cos(s.heading);
        float trY = -(float) Math.sin(s.heading);

// Warp trails (3 soft copies trailing behind)
        for (int t = 1; t < 4; t++) {
          // Three ghost copies trail behind the heading with alpha speedFrac × 0.16 / t and radii
          // of 0.69, 0.53 and 0.37 of the body.
          float trailDist = DrawMath.fmaScale(t, 0.55f, 0.7f, visualRadius);
          float trA = speedFrac * 0.16f / t;
          float trR = (0.85f - t * 0.16f) * visualRadius;
          DrawScopes.drawCircle(scope, ColorValue.withAlpha(trA, bot), trR,
              (long) Float.floatToRawIntBits(trX * trailDist + Float.intBitsToFloat(xBits)) << 32
              | Float.floatToRawIntBits(trailDist * trY + Float.intBitsToFloat(yBits)) & 0xffffffffL, null);
        }

// Speed streaks — lines along the direction of travel
        for (int s2 = 0; s2 < 5; s2++) {
          // Five streaks run backward from the body, each offset sideways by a hashed amount up to
          // ±0.6 body radius, with a length proportional to speedFrac. Each streak is split into
          // three segments that fade and thin away from the body.
          float perpOff = (TrapEffects.hashToUnitFloat(s2, 2) - 0.5f) * visualRadius * 1.2f;
          float length = (TrapEffects.hashToUnitFloat(s2, 6) * 2.4f + 1.3f) * visualRadius * speedFrac;
          float bxOff = -trY * perpOff;   // perpendicular offset
          float byOff = perpOff * trX;
          int segs = 3;
          for (int g = 0; g < segs; g++) {
            float t0 = (float) g / segs;
            float t1 = (float) (g + 1) / segs;
            float fade = 1f - t0;
            long cs = ColorValue.withAlpha((1f - TrapEffects.hashToUnitFloat(s2, 9) * 0.4f) * (fade * (speedFrac * 0.34f)), bot);
            float p0x = Float.intBitsToFloat(xBits) + bxOff + trX * length * t0;
            float p0y = Float.intBitsToFloat(yBits) + byOff + trY * length * t0;
            float p1x = Float.intBitsToFloat(xBits) + bxOff + trX * length * t1;
            float p1y = Float.intBitsToFloat(yBits) + byOff + trY * length * t1;
            float w = (1f - t0 * 0.7f) * ((TrapEffects.hashToUnitFloat(s2, 12) * 0.05f + 0.1f) * visualRadius);
            DrawScopes.drawLine(scope, cs, (long) Float.floatToRawIntBits(p0x) << 32 | Float.floatToRawIntBits(p0y) & 0xffffffffL, (long) Float.floatToRawIntBits(p1x) << 32 | Float.floatToRawIntBits(p1y) & 0xffffffffL, w, null, 480);
          }
        }
      }
    }

// ── TYPE BODY ─────────────────────────────────────────────
    switch (type.ordinal()) {

      case 0 -> drawBubble(scope, pos, visualRadius, s, top, bot);

      case 1 -> drawPulse(scope, pos, visualRadius, s, top, bot);

      case 2 -> drawExplosion(scope, pos, visualRadius, s, top, bot, enemy.id);

      case 3 -> {
        float dangerT = RangesKt.coerceIn(1f - hpFracVal, 0f, 1f);
        float contract = DrawMath.fmaScale(dangerT, 8f, 4f, clock.time);
        float bodyPulse = (float) Math.sin(contract) * 0.2f + 0.8f;

        drawRing(visualRadius, 24, pos, top, scope);

// Clip to the body circle
        ovalPath.reset();
        ovalPath.addOval(new Rect(Float.intBitsToFloat(xBits) - visualRadius, Float.intBitsToFloat(yBits) - visualRadius,
            Float.intBitsToFloat(xBits) + visualRadius, Float.intBitsToFloat(yBits) + visualRadius), Path.Direction.CounterClockwise);
        final DrawContext scopeDrawContext = scope.getDrawContext();
        final long size = DrawScopes.size(scopeDrawContext);
        scopeDrawContext.getCanvas().save();
        try {
          DrawScopes.clipPath(scopeDrawContext, ovalPath);

// Blades from the centre
          for (int bl = 0; bl < 4; bl++) {
            final float ang = bl * 1.5707964f + s.roll * 0.6f;
            final float bladeW = DrawMath.fmaScale(dangerT, 0.12f, 0.035f, visualRadius);
            final long tip = (long) Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.cos(ang), visualRadius, 1.1f, Float.intBitsToFloat(xBits))) << 32
                | Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.sin(ang), visualRadius, 1.1f, Float.intBitsToFloat(yBits))) & 0xffffffffL;
            DrawScopes.drawLine(scope, ColorValue.withAlpha(0.6f, Colors.Black), pos, tip, bladeW * 2.1f, null, 496);
            DrawScopes.drawLine(scope, ColorValue.withAlpha(DrawMath.fmaScale(dangerT, 0.6f, 0.35f, bodyPulse), bot), pos, tip, bladeW, null, 496);
            DrawScopes.drawLine(scope, ColorValue.withAlpha(dangerT * 0.5f * bodyPulse, Colors.White), pos, tip, bladeW * 0.35f, null, 496);
          }

// Dark lobes between the blades
          for (int bl = 0; bl < 4; bl++) {
            final float ang = bl * 1.5707964f + s.roll * 0.6f + 0.78f;
            final float br = visualRadius * 0.62f;
            final long bPos = (long) Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.cos(ang), visualRadius, 0.42f, Float.intBitsToFloat(xBits))) << 32
                | Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.sin(ang), visualRadius, 0.42f, Float.intBitsToFloat(yBits))) & 0xffffffffL;
            DrawScopes.drawCircle(scope, DrawMath.fadeColor(bl % 2, 0.06f, 0.1f, Colors.Black), br, bPos, null);
          }

          if (dangerT > 0.15f) {
            float glowSize = visualRadius * 0.55f;
            DrawScopes.drawCircle(scope, shapeFactory.createShapeAt(25, pos, glowSize, new VariantFactory(bot, 4)), glowSize, pos, (dangerT - 0.15f) * 0.9f * bodyPulse, null);
          }
        } finally {
          DrawScopes.restore(scopeDrawContext, size);
        }

        DrawScopes.drawCircle(scope, TrapEffects.blendColor(0.35f, top), visualRadius, pos, DrawScopes.stroke(visualRadius * 0.07f));
        drawFlash(scope, pos, visualRadius, bot);
      }

      case 4 -> drawOrb(scope, pos, visualRadius, s, top, bot, focused);

      case 5 -> {
        final float progTypeFrac = RangesKt.coerceIn(1f - hpFracVal, 0f, 1f);
        final float shimmer = progTypeFrac * 0.3f + 0.7f;

// Rotating membrane ellipses
        for (int ring = 0; ring < 6; ring++) {
          float ringIndex = ring;
          float ringAng = 1.047f * ringIndex + DrawMath.fmaScale(ringIndex, 0.13f, 0.55f, clock.time);
          float ringRot = ringIndex * 0.5f + (float) Math.sin(ringAng * 0.7f) * 1.1f;
          float ringRx = DrawMath.fmaScale((float) Math.sin(ringAng), 0.3f, 1.3f, visualRadius);
          float ringRy = DrawMath.fmaScale((float) Math.cos(ringAng * 1.3f), 0.34f, 0.34f, visualRadius);
          int colorType = ring % 3;
          long ringBase;
          if (colorType == 0) {
            ringBase = ColorKt.Color(4285132974L);
          } else {
            ringBase = colorType == 1 ? ColorKt.Color(4284797695L) : ColorKt.Color(4289956095L);
          }
          long ringClr = TrapEffects.lerpColor(ringBase, ColorKt.Color(4292935668L), (float) Math.sin(ringAng * 0.9f) * 0.3f + 0.3f);
          // fillPath is shared and overwritten per ring. It is drawn three times right after
          // each rebuild, before the next ring replaces it.
          TrapEffects.buildPolygon(fillPath, pos, ringRx, ringRy, ringRot, 34);
          DrawScopes.drawPath(scope, fillPath, ColorValue.withAlpha(shimmer * 0.13f, ringClr), DrawScopes.stroke(visualRadius * 0.4f, 1));
          DrawScopes.drawPath(scope, fillPath, ColorValue.withAlpha(shimmer * 0.42f, ringClr), DrawScopes.stroke(visualRadius * 0.12f, 1));
          // Hot core of ring
          DrawScopes.drawPath(scope, fillPath, ColorValue.withAlpha(shimmer * 0.28f, Colors.White), DrawScopes.stroke(visualRadius * 0.035f, 1));
        }

        drawRing(visualRadius, 29, pos, top, scope);

// Clip to the body circle
        ovalPath.reset();
        ovalPath.addOval(new Rect(Float.intBitsToFloat(xBits) - visualRadius, Float.intBitsToFloat(yBits) - visualRadius,
            Float.intBitsToFloat(xBits) + visualRadius, Float.intBitsToFloat(yBits) + visualRadius), Path.Direction.CounterClockwise);
        final DrawContext scopeDrawContext = scope.getDrawContext();
        final long size = DrawScopes.size(scopeDrawContext);
        scopeDrawContext.getCanvas().save();
        try {
          DrawScopes.clipPath(scopeDrawContext, ovalPath);

// Horizontal bands scanning across the body
          for (int b = 0; b < 4; b++) {
            float bandY = ((b * 0.5f + s.roll * 0.18f) % 2f - 1f) * visualRadius + Float.intBitsToFloat(yBits);
            float bandNorm = (bandY - Float.intBitsToFloat(yBits)) / visualRadius;
            float bandHalfW = (float) Math.sqrt(Math.max(0f, 1f - (bandY - Float.intBitsToFloat(yBits)) / visualRadius * bandNorm)) * visualRadius;
            DrawScopes.drawLine(scope, ColorValue.withAlpha(0.22f * shimmer, bot),
                (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - bandHalfW) << 32 | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) + bandHalfW) << 32 | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                visualRadius * 0.12f, null, 496);
          }

          float coreSize = visualRadius * 0.6f;
          DrawScopes.drawCircle(scope, shapeFactory.createShapeAt(30, pos, coreSize, new VariantFactory(bot, 1)), coreSize, pos, shimmer, null);
        } finally {
          DrawScopes.restore(scopeDrawContext, size);
        }

// Outer rim
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.6f, bot), visualRadius, pos, DrawScopes.stroke(visualRadius * 0.05f));
        drawFlash(scope, pos, visualRadius, bot);
        if (focused) {
          DrawScopes.drawCircle(scope, ColorValue.withAlpha(shimmer * 0.12f, bot), visualRadius * 1.9f, pos, null);
        }

// Rising sparks, stronger as health drops
        if (progTypeFrac > 0.05f) {
          for (int fl = 0; fl < 6; fl++) {
            float sp = (TrapEffects.hashToUnitFloat(fl, 3) + clock.time * 0.8f) % 1f;
            float fang = TrapEffects.hashToUnitFloat(fl, 7) * 6.2831855f;
            float fx = (sp * 0.8f + 0.6f) * ((float) Math.cos(fang) * visualRadius) + Float.intBitsToFloat(xBits);
            float fy = DrawMath.mulAdd((float) Math.sin(fang), visualRadius, 0.5f, Float.intBitsToFloat(yBits)) - sp * visualRadius * 1.6f;
            DrawScopes.drawCircle(scope, ColorValue.withAlpha((1f - sp) * 0.6f * progTypeFrac, bot), (1f - sp * 0.5f) * (0.07f * visualRadius), (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(fy) & 0xffffffffL, null);
          }
        }
      }

      case 6 -> drawPulseRing(scope, pos, visualRadius, s, top, bot, hpFracVal, focused);

      default -> {
        throw new NoWhenBranchMatchedException();
      }
    }

    if (focused && (type == EnemyType.BOSS || type == EnemyType.REGEN || type == EnemyType.GHOST)) {
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.13f, bot), visualRadius * 2f, pos, null);
    }

// ── DAMAGE BURST ──────────────────────────────────────────
    if (s.burstGlow > 0.02f) {
      long bc = ColorKt.Color(4290701311L);
      float bp = s.burstGlow;
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.18f * bp, bc), visualRadius * 1.06f, pos, null);
      for (int r = 0; r < 14; r++) {
        float rang = s.roll * 0.2f + r * 0.4488f;
        float rlen = (TrapEffects.hashToUnitFloat(r, 4) * 0.22f + 0.1f) * visualRadius * bp;
        long rc = ColorValue.withAlpha(bp * 0.55f, bc);
        float rx0 = DrawMath.mulAdd((float) Math.cos(rang), visualRadius, 0.92f, Float.intBitsToFloat(xBits));
        float ry0 = DrawMath.mulAdd((float) Math.sin(rang), visualRadius, 0.92f, Float.intBitsToFloat(yBits));
        float rx1 = (float) Math.cos(rang) * (0.92f * visualRadius + rlen) + Float.intBitsToFloat(xBits);
        float ry1 = (float) Math.sin(rang) * (0.92f * visualRadius + rlen) + Float.intBitsToFloat(yBits);
        DrawScopes.drawLine(scope, rc, (long) Float.floatToRawIntBits(rx0) << 32 | Float.floatToRawIntBits(ry0) & 0xffffffffL, (long) Float.floatToRawIntBits(rx1) << 32 | Float.floatToRawIntBits(ry1) & 0xffffffffL, visualRadius * 0.05f, null, 480);
      }
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(bp * 0.5f, bc), visualRadius * 1.02f, pos, DrawScopes.stroke(visualRadius * 0.04f));
    }

    if (s.hitGlow > 0.02f) {
      long hc = ColorKt.Color(4289956095L);
      float hf = s.hitGlow;
      float ripR = visualRadius * 1.25f;
      for (int strip = 0; strip < 4; strip++) {
        float stripAng = clock.time * 0.8f + strip * 1.5708f;
        float scx = Float.intBitsToFloat(xBits);
        float scy = Float.intBitsToFloat(yBits);
        TrapEffects.buildPolygon(fillPath, (long) Float.floatToRawIntBits(scx) << 32 | Float.floatToRawIntBits(scy) & 0xffffffffL, ripR, ripR * 0.34f, stripAng, 24);
        DrawScopes.drawPath(scope, fillPath, ColorValue.withAlpha(hf * 0.55f, hc), DrawScopes.stroke(visualRadius * 0.05f));
      }
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(hf * 0.7f, hc), ripR, pos, DrawScopes.stroke(visualRadius * 0.035f));
      for (int spk = 0; spk < 4; spk++) {
        long spkColor = ColorValue.withAlpha(hf * 0.85f, hc);
        float spkAng = spk * 1.5708f + 0.785f;
        float spkX = (float) Math.cos(spkAng) * ripR + Float.intBitsToFloat(xBits);
        float spkY = (float) Math.sin(spkAng) * ripR + Float.intBitsToFloat(yBits);
        DrawScopes.drawCircle(scope, spkColor, visualRadius * 0.09f, (long) Float.floatToRawIntBits(spkX) << 32 | Float.floatToRawIntBits(spkY) & 0xffffffffL, null);
      }
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(DrawMath.fmaScale((float) Math.sin(clock.time * 6f), 0.4f, 0.6f, hf * 0.1f), hc), ripR * 1.25f, pos, null);
    }

// ── HEALTH ARC ────────────────────────────────────────────
    if (hpFracVal >= 0.999f) {
      return;
    }
    float arcR = 1.26f * visualRadius;
    float arcW = Math.max(radius * 0.03f, visualRadius * 0.1f);
// Background ring (dim)
    long bgArc = ColorValue.withAlpha(0.3f, Colors.Black);
    final long arcTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - arcR) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - arcR) & 0xffffffffL;
    float arcSize = 2f * arcR;
    final long arcSizePacked = (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL;
    DrawScopes.drawArc(scope, bgArc, 155f, 230f, false, arcTopLeft, arcSizePacked, DrawScopes.stroke(arcW * 0.9f, 1));
// Remaining health, coloured by how much is left
    long arcColor = ColorValue.withAlpha(0.95f, hpFracVal > 0.5f ? ColorKt.Color(4285132974L) : hpFracVal > 0.25f ? ColorKt.Color(4294953047L) : ColorKt.Color(4294925434L));
    float sweepDeg = 230f * RangesKt.coerceIn(hpFracVal, 0f, 1f);
    DrawScopes.drawArc(scope, arcColor, 155f, sweepDeg, false, arcTopLeft, arcSizePacked, DrawScopes.stroke(arcW, 1));
  }

    public static void drawPetals(
        DrawScope scope,
        long center,
        float radius,
        int seed
    ) {
        long petalColor = ColorKt.Color(4290701311L);
        VariantFactory centreFactory = new VariantFactory(
            petalColor,
            8
        );
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(49, center, radius, centreFactory),
            radius,
            center);

        float breathe = 0.94F + 0.06F * (float) Math.sin(clock.time * 0.9f + TrapEffects.hashToUnitFloat(seed, 0) * 6.28f);
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        for (int p = 0; p < 18; ++p) {
            float ang = p * 0.349f + TrapEffects.hashToUnitFloat(seed, p) * 0.28f;
            float inner = radius * (0.62f + TrapEffects.hashToUnitFloat(seed, p + 20) * 0.22f);
            float outer = radius * (0.08f + TrapEffects.hashToUnitFloat(seed, p + 40) * 0.10f) * breathe + inner;
            long lineColor = ColorValue.withAlpha(0.16f, petalColor);
            float innerX = (float) Math.cos(ang) * inner + Float.intBitsToFloat(cx);
            float innerY = (float) Math.sin(ang) * inner + Float.intBitsToFloat(cy);
            long innerPt = (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xFFFFFFFFL;
            float outerX = (float) Math.cos(ang) * outer + Float.intBitsToFloat(cx);
            float outerY = (float) Math.sin(ang) * outer + Float.intBitsToFloat(cy);
            long outerPt = (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xFFFFFFFFL;
            DrawScopes.drawLine(
                scope,
                lineColor,
                innerPt,
                outerPt,
                radius * 0.014f,
                null,
                480
            );

            float off = (p % 2 == 0 ? 0.6f : -0.6f);
            float mid = (inner + outer) * 0.5f;
            long accentTip = ColorValue.withAlpha(0.11f, petalColor);
            float midX = (float) Math.cos(ang) * mid + Float.intBitsToFloat(cx);
            float midY = (float) Math.sin(ang) * mid + Float.intBitsToFloat(cy);
            long midPt1 = (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(midY) & 0xFFFFFFFFL;
            float petalLengthScale = 0.05f;
            float tipX = DrawMath.mulAdd((float) Math.cos(ang + off), radius, petalLengthScale, midX);
            float tipY = DrawMath.mulAdd((float) Math.sin(ang + off), radius, petalLengthScale, midY);
            long midPt2 = (long) Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xFFFFFFFFL;
            DrawScopes.drawLine(scope, accentTip, midPt1, midPt2, radius * 0.01f, null, 480);
        }
        // pale inner ring
        DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.14f * breathe, petalColor),
            0.98f * radius,
            center,
            DrawScopes.stroke(radius * 0.01f));
    }

    public static void drawCrest(
        DrawScope scope,
        long center,
        float radius,
        int seed,
        boolean ringGlow
    ) {
        float halfW = 0.5f * radius;
        // background square
        long plateColor = ColorKt.Color(4280553496L);
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float px = Float.intBitsToFloat(cx) - halfW;
        float py = Float.intBitsToFloat(cy) - halfW;
        long shieldTopLeft = (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xFFFFFFFFL;
        long shieldSize = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL;
        DrawScopes.drawRect(
            scope,
            plateColor,
            shieldTopLeft,
            shieldSize,
            null);

        // diagonal stripes
        for (int s = 0; s < 5; ++s) {
            Path heraldry = linePath;
            heraldry.reset();
            float stripeX = DrawMath.mulAdd(s, radius, 0.26F, Float.intBitsToFloat(cx) - halfW);
            heraldry.moveTo(stripeX, Float.intBitsToFloat(cy) + halfW);
            float stripeMid = 0.13F * radius + stripeX;
            heraldry.lineTo(stripeMid, Float.intBitsToFloat(cy) - halfW);
            heraldry.lineTo(0.26F * radius + stripeX, Float.intBitsToFloat(cy) - halfW);
            heraldry.lineTo(stripeMid, Float.intBitsToFloat(cy) + halfW);
            heraldry.close();
            DrawScopes.drawPath(
                scope,
                heraldry,
                ColorValue.withAlpha(0.22f, ColorKt.Color(4294925434L)),
                null);
        }
        long rim = ColorValue.withAlpha(0.65f, ColorKt.Color(4294925434L));
        float rimX = Float.intBitsToFloat(cx) - halfW;
        float rimY = Float.intBitsToFloat(cy) - halfW;
        long rimTopLeft = (long) Float.floatToRawIntBits(rimX) << 32 | Float.floatToRawIntBits(rimY) & 0xFFFFFFFFL;
        DrawScopes.drawRect(
            scope,
            rim,
            rimTopLeft,
            shieldSize,
            DrawScopes.stroke(radius * 0.07f));

        // central device, pulsing glow
        SwitchFunction dt = new SwitchFunction(
            3
        );
        float deviceRadius = radius * 0.3f;
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(12, center, deviceRadius, dt),
            deviceRadius,
            center);
        float glow = 0.55f + 0.45f * (float) Math.sin(clock.time * 2.2f + TrapEffects.hashToUnitFloat(seed, 0) * 6.28f);
        if (ringGlow) DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.16f * glow, ColorKt.Color(4294925434L)),
            radius * 0.62f,
            center,
            null);
        // gem above the center
        long gemColor = DrawMath.fadeColor(glow, 0.45f, 0.35f, ColorKt.Color(4294947007L));
        float gemX = Float.intBitsToFloat(cx);
        float gemY = Float.intBitsToFloat(cy) - radius * 0.38f;
        DrawScopes.drawCircle(
            scope,
            gemColor,
            radius * 0.075f,
            (long) Float.floatToRawIntBits(gemX) << 32 | Float.floatToRawIntBits(gemY) & 0xFFFFFFFFL,
            null);
    }

    public static void drawOrb(
        DrawScope scope,
        long center,
        float radius,
        OrbitState state,
        long c1,
        long c2,
        boolean boss
    ) {
        drawOrbitRing(scope, center, radius, state, c2, 7, true);

        BodyColorProvider orb = new BodyColorProvider(
            c1,
            c2,
            0
        );
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(26, center, radius, orb),
            radius,
            center);

        // the following layers are clipped to the orb's circle
        Path nebula = ovalPath;
        nebula.reset();
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float left = Float.intBitsToFloat(cx) - radius;
        float top = Float.intBitsToFloat(cy) - radius;
        float right = Float.intBitsToFloat(cx) + radius;
        float bottom = Float.intBitsToFloat(cy) + radius;
        nebula.addOval(new Rect(left, top, right, bottom), Path.Direction.CounterClockwise);
        // The size is captured before save() so the finally block can restore exactly this state,
        // even if clipping or drawing throws partway through.
        DrawContext savedCanvas = scope.getDrawContext();
        long restoreToCount = DrawScopes.size(savedCanvas);
        savedCanvas.getCanvas().save();
        try {
            DrawScopes.clipPath(savedCanvas, nebula);
            float orbVeilRadius = radius * 0.45f;
            float orbVeilAngle = -state.pulsePhase * 0.7f;
            float veilX = DrawMath.mulAdd((float) Math.cos(orbVeilAngle), radius, 0.16f, Float.intBitsToFloat(cx));
            float veilY = DrawMath.mulAdd((float) Math.sin(orbVeilAngle), radius, 0.16f, Float.intBitsToFloat(cy));
            long orbVeilCenter = (long) Float.floatToRawIntBits(veilX) << 32 | Float.floatToRawIntBits(veilY) & 0xFFFFFFFFL;
            DrawScopes.drawCircle(
                scope,
                shapeFactory.createShapeAt(27, orbVeilCenter, orbVeilRadius, new VariantFactory(c2, 3)),
                orbVeilRadius,
                orbVeilCenter);
            // faint band across the orb
            float termOff = (float) Math.sin(state.pulsePhase * 0.5f) * radius * 0.40f;
            long bandColor = ColorValue.withAlpha(0.22f, Colors.White);
            float fromX = Float.intBitsToFloat(cx) - radius;
            float fromY = Float.intBitsToFloat(cy) + termOff;
            long termFrom = (long) Float.floatToRawIntBits(fromX) << 32 | Float.floatToRawIntBits(fromY) & 0xFFFFFFFFL;
            float toX = Float.intBitsToFloat(cx) + radius;
            float toY = termOff * 0.6f + Float.intBitsToFloat(cy);
            long termTo = (long) Float.floatToRawIntBits(toX) << 32 | Float.floatToRawIntBits(toY) & 0xFFFFFFFFL;
            DrawScopes.drawLine(
                scope,
                bandColor,
                termFrom,
                termTo,
                radius * 0.10f,
                null,
                496
            );
            // basin ovals
            for (int basin = 0; basin < 3; ++basin) {
                long basinColor = ColorValue.withAlpha(0.12f, c2);
                float basinX = Float.intBitsToFloat(cx) - 0.8f * radius;
                float basinY = Float.intBitsToFloat(cy) - 0.28f * radius;
                DrawScopes.drawOval(
                    scope,
                    basinColor,
                    (long) Float.floatToRawIntBits(basinX) << 32 | Float.floatToRawIntBits(basinY) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(1.6f * radius) << 32
                        | Float.floatToRawIntBits(0.56f * radius) & 0xFFFFFFFFL,
                    DrawScopes.stroke(radius * 0.03f));
            }
        } finally {
            DrawScopes.restore(savedCanvas, restoreToCount);
        }

        VariantFactory mantle = new VariantFactory(c2, 6);
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(28, center, radius, mantle),
            radius,
            center);

        DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.55f, c2),
            radius,
            center,
            DrawScopes.stroke(radius * 0.045f));

        long orbHiliteCo = ColorValue.withAlpha(0.60f, Colors.White);
        float orbHilite1X = Float.intBitsToFloat(cx) - 0.34f * radius;
        float orbHilite1Y = Float.intBitsToFloat(cy) - radius * 0.40f;
        long orbHilite1center = (long) Float.floatToRawIntBits(orbHilite1X) << 32
            | Float.floatToRawIntBits(orbHilite1Y) & 0xFFFFFFFFL;
        DrawScopes.drawCircle(
            scope,
            orbHiliteCo,
            radius * 0.26f,
            orbHilite1center,
            null);

        drawOrbitRing(scope, center, radius, state, c2, 7, false);
        if (boss) DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.10F, c2),
            radius * 1.5F,
            center,
            null);
    }

    // ── rays fanning out around the center ───────────────────────────────────
    public static void drawDotRing(
        float radius,
        int n,
        long center,
        long color,
        DrawScope scope
    ) {
        for (int i = 0; i < n; ++i) {
            float r1 = 0.4f * radius;
            float r2 = 0.48f * radius;
            int cx = (int) (center >> 32);
            int cy = (int) (center & 0xFFFFFFFFL);
            float a = i * 0.436f + 1.9199f;
            float x1 = (float) Math.cos(a) * r1 + Float.intBitsToFloat(cx);
            float y1 = (float) Math.sin(a) * r1 + Float.intBitsToFloat(cy);
            long toCentre = (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xFFFFFFFFL;
            float x2 = (float) Math.cos(a) * r2 + Float.intBitsToFloat(cx);
            float y2 = (float) Math.sin(a) * r2 + Float.intBitsToFloat(cy);
            long toOrb = (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y2) & 0xFFFFFFFFL;
            DrawScopes.drawLine(scope, color, toCentre, toOrb, radius * 0.055f, null, 480);
        }
    }

    // SPLASH tower: a hub with level + 4 turning dots, a blade pointing at the target, a ring that
    // spreads out as the splash flash fades, and smoke motes while hot.
    public static void drawArcRing(
        DrawScope scope,
        long center,
        float radius,
        RotatingState s,
        int level,
        long outerColor,
        long midColor,
        boolean boss
    ) {
        // ── hub shadow ──────────────────────────────────
        float hubWell = radius * 0.26f;
        long hubBase = Colors.Black;
        long hubLight = ColorValue.withAlpha(0.45F, hubBase);
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float hubStrokeWidth = radius * 0.03f;
        float shadowX = Float.intBitsToFloat(cx) + hubStrokeWidth;
        float shadowY = 0.035f * radius + Float.intBitsToFloat(cy);
        DrawScopes.drawCircle(
            scope,
            hubLight,
            hubWell * 1.1f,
            (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xFFFFFFFFL,
            null);

        // ── hub skin ──────────────────────────────────
        VariantFactory hub = new VariantFactory(outerColor, 0);
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(47, center, hubWell, hub),
            hubWell,
            center);

        // ── hub ring ───────────────────────────────────────────
        long hubStroke = ColorValue.withAlpha(0.6f, hubBase);
        DrawScopes.drawCircle(
            scope,
            hubStroke,
            hubWell,
            center,
            DrawScopes.stroke(hubStrokeWidth));

        int dots = level + 4;
        for (int i = 0; i < dots; ++i) {
            float phase = s.spin;
            float theta = 6.2831855f / dots * i + phase;
            float x = DrawMath.mulAdd((float) Math.cos(theta), hubWell, 0.58f, Float.intBitsToFloat(cx));
            float y = DrawMath.mulAdd((float) Math.sin(theta), hubWell, 0.58f, Float.intBitsToFloat(cy));
            long dotPt = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
            DrawScopes.drawCircle(
                scope,
                ColorValue.withAlpha(0.7F, Colors.Black),
                hubWell * 0.2f,
                dotPt,
                null);
            // dots within the leading quarter of the turn get a bright "charge" marker
            float chargeT = (s.spin / 6.2831855F + (float) i / dots) % 1.0f;
            if (chargeT < 0.25F) {
                DrawScopes.drawCircle(
                    scope,
                    ColorValue.withAlpha(0.8f, ColorKt.Color(4294953047L)),
                    hubWell * 0.14f,
                    dotPt,
                    null);
            }
        }
        // central heading marker
        float headDeg = (float) Math.toDegrees(s.hasAngle ? s.angle : -1.5708F);
        headDeg += 90f;
        DrawContext clip = scope.getDrawContext();
        long clipBase = DrawScopes.size(clip);
        clip.getCanvas().save();
        try {
            DrawScopes.rotate(clip, headDeg, center);
            float pk = radius * 0.06f * s.fireFlash;
            float ns = radius * 0.1f;
            float nt = DrawMath.fmaScale(level, 0.04F, 0.24F, radius);
            long bladeColor = TrapEffects.blendColor(0.55f, outerColor);

            // The blade rises nt above the center, and pk, which grows with the fire flash, pulls
            // its top back down toward the hub.
            float bladeTop = Float.intBitsToFloat(cy) - nt + pk;
            long bladeA = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx) - ns) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            long bladeB = (long) Float.floatToRawIntBits(2.0f * ns) << 32 | Float.floatToRawIntBits(nt) & 0xFFFFFFFFL;
            float bladeCorner = 0.4F * ns;
            DrawScopes.drawRoundRect(
                scope,
                bladeColor,
                bladeA,
                bladeB,
                (long) Float.floatToRawIntBits(bladeCorner) << 32 | Float.floatToRawIntBits(bladeCorner) & 0xFFFFFFFFL,
                null);
            long crossGloss = ColorValue.withAlpha(0.3F, Colors.White);
            long bladeA2 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx) - bladeCorner) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            long bladeB2 = (long) Float.floatToRawIntBits(ns * 0.5F) << 32 | Float.floatToRawIntBits(nt) & 0xFFFFFFFFL;
            float glossCorner = ns * 0.2F;
            DrawScopes.drawRoundRect(
                scope,
                crossGloss,
                bladeA2,
                bladeB2,
                (long) Float.floatToRawIntBits(glossCorner) << 32 | Float.floatToRawIntBits(glossCorner) & 0xFFFFFFFFL,
                null);
            long bladeTip = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx)) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            DrawScopes.drawCircle(
                scope,
                ColorValue.withAlpha(0.8F, Colors.Black),
                ns * 0.72f,
                bladeTip,
                null);
            // energised fan: flash + sheen
            float scaleFan = s.fireFlash;
            if (scaleFan > 0.1F) {
                DrawScopes.drawCircle(
                    scope,
                    ColorValue.withAlpha(scaleFan * 0.9f, Colors.White),
                    ns * 0.9F * s.fireFlash,
                    bladeTip,
                    null);
                DrawScopes.drawCircle(
                    scope,
                    ColorValue.withAlpha(s.fireFlash * 0.5f, midColor),
                    ns * 2.2F * s.fireFlash,
                    bladeTip,
                    null);
            }
        } finally {
            DrawScopes.restore(clip, clipBase);
        }

        // ── hub cap ────────────────────────────
        VariantFactory hubMask = new VariantFactory(midColor, 1);
        float capRadius = radius * 0.07f;
        DrawScopes.drawCircle(
            scope,
            shapeFactory.createShapeAt(48, center, capRadius, hubMask),
            capRadius,
            center);

        float e = s.splashFlash;
        if (e > 0.02F) {
            // As the splash flash drops from 1 toward 0 the ring grows from 0.3·radius toward
            // 1.8·radius while its alpha and width shrink; below 0.02 it is skipped entirely.
            float fs = ((1.0F - e) * 1.5F + 0.3F) * radius;

            DrawScopes.drawCircle(
                scope,
                ColorValue.withAlpha(e * 0.55f, midColor),
                fs,
                center,
                DrawScopes.stroke(0.09f * radius * s.splashFlash));
            DrawScopes.drawCircle(
                scope,
                ColorValue.withAlpha(s.splashFlash * 0.3f, Colors.White),
                fs,
                center,
                DrawScopes.stroke(hubStrokeWidth * s.splashFlash));
        }
        // rising charge motes
        if (s.heat > 0.1F) {
            for (int m = 0; m < 3; ++m) {
                float p = (m * 0.33f + clock.time * 0.9f) % 1.0f;
                float mx = (TrapEffects.hashToUnitFloat(m, 4) - 0.5F) * radius * 0.3F + Float.intBitsToFloat(cx);
                float my = Float.intBitsToFloat(cy) - p * radius * 0.45F;
                long ml = (long) Float.floatToRawIntBits(mx) << 32 | Float.floatToRawIntBits(my) & 0xFFFFFFFFL;
                long moteColor = ColorKt.Color(4288585374L);
                DrawScopes.drawCircle(
                    scope,
                    ColorValue.withAlpha((1.0F - p) * 0.16f * s.heat, moteColor),
                    DrawMath.fmaScale(p, 0.22f, 0.08f, radius),
                    ml,
                    null);
            }
        }
        if (boss) DrawScopes.drawCircle(
            scope,
            DrawMath.fadeColor(s.fireFlash, 0.12f, 0.06f, midColor),
            radius * 0.6F,
            center,
            null);
    }

    public static void drawRangeRing(DrawScope scope, long center, float gapRadius, long color) {
        float innerRadius = gapRadius;
        if (innerRadius < 1.0f) {
            return;
        }
        VariantFactory variant = new VariantFactory(color, 12);
        Brush wedgeShape = shapeFactory.createShapeAt(50, center, gapRadius, variant);
        DrawScopes.drawCircle(scope, wedgeShape, gapRadius, center);
        long outerBorderColor = ColorValue.withAlpha(0.75f, color);
        float outerBorderWidth = 1.2f + gapRadius * 0.008f;
        Stroke outerStroke = DrawScopes.stroke(outerBorderWidth);
        DrawScopes.drawCircle(scope, outerBorderColor, gapRadius, center, outerStroke);

        long innerBorderColor = ColorValue.withAlpha(0.25f, color);
        float innerBorderWidth = gapRadius * 0.02f;
        float innerBorderRadius = gapRadius * 0.985f;
        Stroke innerStroke = DrawScopes.stroke(innerBorderWidth);
        DrawScopes.drawCircle(scope, innerBorderColor, innerBorderRadius, center, innerStroke);

        float clockwiseAngle = clock.time;
        float innerStartAngle = clockwiseAngle * 0.25f;
        for (int i = 0; i < 24; ++i) {
            float angle = innerStartAngle + ((float)i) * 0.2618f;
            boolean isMajorTick = i % 6 == 0 ? true : false;
            float radius = (isMajorTick ? 0.93f : 0.965f) * gapRadius;
            long tickColor = ColorValue.withAlpha(isMajorTick ? 0.8f : 0.35f, color);
            long tickCenter = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + radius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + radius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            long tickEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + gapRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + gapRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            float tickWidth = gapRadius * 0.01f;
            DrawScopes.drawLine(scope, tickColor, tickCenter, tickEnd, tickWidth, null, 496);
        }

        float restAngle = clock.time * 1.1f;
        long restColor = ColorValue.withAlpha(0.22f, color);
        long restEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + gapRadius * ((float)Math.cos(restAngle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + gapRadius * ((float)Math.sin(restAngle))) & 0xFFFFFFFFL;
        float restWidth = gapRadius * 0.012f;
        DrawScopes.drawLine(scope, restColor, center, restEnd, restWidth, null, 496);
    }

    /**
     * REDIRECT tower: a spinner scaled by sweepRadius. Blades and a centre bar are rotated by
     * state.angle. Then come concentric arcs, a small centre shape and, once the redirect flash
     * starts, flickering sparks. tickStyle sets the arc count, and fillSpace adds a faint disc.
     */
    public static void drawSpokeRing(DrawScope scope, long center, float sweepRadius, RotatingState state, int tickStyle, long fillColor, long color, boolean fillSpace) {
        float strokeColor2 = (float)Math.toDegrees((double)state.angle);
        DrawContext record = scope.getDrawContext();
        // The size is taken before the canvas is saved so both exits can return to it. On failure
        // the restore runs with the same size and the error is rethrown.
        long state0 = DrawScopes.size(record);
        record.getCanvas().save();

        try {
            DrawScopes.rotate(record, strokeColor2, center);

            for (int i = 0; i < 2; ++i) {
                float direction = i == 0 ? 1.0f : -1.0f;
                long blade = (long)Float.floatToRawIntBits(DrawMath.mulAdd(direction, sweepRadius, 0.22f, Float.intBitsToFloat(((int)(center >> 32))))) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL)))) & 0xFFFFFFFFL;
                long trailColor = ColorValue.withAlpha(0.45f, Colors.Black);
                float trailLength = sweepRadius * 0.09f;
                float trailStart = Float.intBitsToFloat(((int)(blade >> 32))) - trailLength;
                float trailWidth = sweepRadius * 0.15f;
                float halfWidth = 0.02f * sweepRadius;

                float trailCorner = sweepRadius * 0.03f;
                long trailTopLeft = (long)Float.floatToRawIntBits(trailStart) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(blade & 0xFFFFFFFFL))) - trailWidth + halfWidth) & 0xFFFFFFFFL;
                long trailSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long trailCornerRadius = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScopes.drawRoundRect(scope, trailColor, trailTopLeft, trailSize, trailCornerRadius, null);
                long highlight = i == 0 ? ColorKt.Color(4292363075L) : ColorKt.Color(4282281944L);

                long highlightTopLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade >> 32)) - trailLength) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade & 0xFFFFFFFFL)) - trailWidth) & 0xFFFFFFFFL;
                long highlightSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long highlightCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScopes.drawRoundRect(scope, highlight, highlightTopLeft, highlightSize, highlightCorner, null);

                long core = ColorValue.withAlpha(0.25f, Colors.White);
                float coreTopLeft = Float.intBitsToFloat(((int)(blade >> 32))) - trailLength;
                float coreWidth = Float.intBitsToFloat(((int)(blade & 0xFFFFFFFFL))) - trailWidth;

                long coreSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.1f) & 0xFFFFFFFFL;
                long coreCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScopes.drawRoundRect(scope, core, (long)Float.floatToRawIntBits(coreTopLeft) << 32 | Float.floatToRawIntBits(coreWidth) & 0xFFFFFFFFL, coreSize, coreCorner, null);


                long outline = ColorValue.withAlpha(0.55f, Colors.Black);
                Stroke outlineStroke = DrawScopes.stroke(sweepRadius * 0.02f);

                long outlineTopLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade >> 32)) - trailLength) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade & 0xFFFFFFFFL)) - trailWidth) & 0xFFFFFFFFL;
                long outlineSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long outlineCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScopes.drawRoundRect(scope, outline, outlineTopLeft, outlineSize, outlineCorner, outlineStroke);
            }

            long canvasRect = TrapEffects.blendColor(0.2f, fillColor);
            float canvasWidth = sweepRadius * 0.48f;
            float canvasHeight = sweepRadius * 0.11f;
            float canvasX = Float.intBitsToFloat(((int)(center >> 32))) - sweepRadius * 0.24f;
            float canvasY = Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) - sweepRadius * 0.055f;
            float canvasCorner = sweepRadius * 0.03f;
            long canvasTopLeft = (long)Float.floatToRawIntBits(canvasX) << 32 | Float.floatToRawIntBits(canvasY) & 0xFFFFFFFFL;
            long canvasSize = (long)Float.floatToRawIntBits(canvasWidth) << 32 | Float.floatToRawIntBits(canvasHeight) & 0xFFFFFFFFL;
            long canvasRadius = (long)Float.floatToRawIntBits(canvasCorner) << 32 | Float.floatToRawIntBits(canvasCorner) & 0xFFFFFFFFL;
            DrawScopes.drawRoundRect(scope, canvasRect, canvasTopLeft, canvasSize, canvasRadius, null);
        } catch(Throwable error) {
            DrawScopes.restore(record, state0);
            throw error;
        }
        DrawScopes.restore(record, state0);

        int arcCount = tickStyle + 1;
        for (int index = 0; index < arcCount; ++index) {
            float radius = DrawMath.fmaScale(index, 0.06f, 0.26f, sweepRadius);
            long accentArc = ColorValue.withAlpha(0.3f, Colors.Black);
            Stroke mainArc = DrawScopes.stroke(sweepRadius * 0.045f);
            // Each arc is stroked twice at the same radius: a wide faint base, then a thinner line
            // coloured by the redirect flash over it.
            DrawScopes.drawCircle(scope, accentArc, radius, center, mainArc);
            long mainColor = DrawMath.fadeColor(state.redirectFlash, 0.3f, 0.55f, color);
            Stroke highlightArc = DrawScopes.stroke(sweepRadius * 0.02f);
            DrawScopes.drawCircle(scope, mainColor, radius, center, highlightArc);
        }

        VariantFactory spinnerVariant = new VariantFactory(color, 2);

        float baseRadius = sweepRadius * 0.1f;
        DrawScopes.drawCircle(scope, shapeFactory.createShapeAt(44, center, baseRadius, spinnerVariant), baseRadius, center);
        // Sparks start only once the flash is above 0.05. A NaN flash also returns here, because
        // the test is negated.
        if (!(state.redirectFlash > 0.05f)) {
            return;
        }

        for (int segmentIndex = 0; segmentIndex < 5; ++segmentIndex) {
            float baseTick = clock.time;
            float angle = TrapEffects.hashToUnitFloat(segmentIndex, ((int)(baseTick * 30.0f))) * 6.2831855f;
            Path path = RingEffects.linePath;
            path.reset();
            float segmentRadius = sweepRadius * 0.12f;
            long startPoint = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) + segmentRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) + segmentRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            path.moveTo(Float.intBitsToFloat(((int)(startPoint >> 32))), Float.intBitsToFloat(((int)(startPoint & 0xFFFFFFFFL))));
            for (int segmentStep = 0; segmentStep < 4; ++segmentStep) {
                segmentRadius += sweepRadius * 0.09f;
                float variance = TrapEffects.hashToUnitFloat(segmentIndex * 7 + segmentStep, ((int)(clock.time * 25.0f)));
                angle += (variance - 0.5f) * 1.1f;
                long nextPoint = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) + segmentRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) + segmentRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
                path.lineTo(Float.intBitsToFloat(((int)(nextPoint >> 32))), Float.intBitsToFloat(((int)(nextPoint & 0xFFFFFFFFL))));
            }

            long tipColor = ColorValue.withAlpha(state.redirectFlash * 0.45f, color);
            float tipWidth = sweepRadius * 0.06f;
            // A wide stroke at 0.45 of the flash is drawn first and a thin 0.85 one on top.
            // Swapping them would hide the bright core.
            Stroke tipStroke = DrawScopes.stroke(tipWidth, 1);
            DrawScopes.drawPath(scope, path, tipColor, tipStroke);

            long centerColor = ColorValue.withAlpha(state.redirectFlash * 0.85f, Colors.White);
            float centerWidth = sweepRadius * 0.02f;
            Stroke centerStroke = DrawScopes.stroke(centerWidth, 1);
            DrawScopes.drawPath(scope, path, centerColor, centerStroke);
        }

        // The disc is filled, not stroked, with alpha 0.2 × the flash.
        if (fillSpace) {
            long fillColor2 = ColorValue.withAlpha(state.redirectFlash * 0.2f, color);
            float fillRadius = sweepRadius * 0.8f;
            DrawScopes.drawCircle(scope, fillColor2, fillRadius, center, null);
        }
    }

    public static void drawPaddleGuard(DrawScope scope, long center, float selectRectWidth, float selectRectHeight, long outlineColor, boolean fill, float outlineWidth) {
        long topLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) - ((float)selectRectWidth) / 2.0f) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) - ((float)selectRectHeight) / 2.0f) & 0xFFFFFFFFL;
        long rectSize = (long)Float.floatToRawIntBits(selectRectWidth) << 32 | Float.floatToRawIntBits(selectRectHeight) & 0xFFFFFFFFL;
        float strokeWidth = Math.min(selectRectWidth, selectRectHeight) * 0.28f;
        long rectRadius = (long)Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xFFFFFFFFL;
        long shadowColor = ColorValue.withAlpha(0.5f, Colors.Black);
        float shadowOffset = outlineWidth * 0.5f;
        float shadowTop = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + outlineWidth * 0.8f;
        long shadowOrigin = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + shadowOffset) << 32 | Float.floatToRawIntBits(shadowTop) & 0xFFFFFFFFL;
        DrawScopes.drawRoundRect(scope, shadowColor, shadowOrigin, rectSize, rectRadius, null);
        if (fill) {
            long glowColor = ColorValue.withAlpha(0.16f, outlineColor);
            float glowOffset = outlineWidth * 1.2f;
            long glowOrigin = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) - glowOffset) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) - glowOffset) & 0xFFFFFFFFL;
            long glowSize = (long)Float.floatToRawIntBits(selectRectWidth + outlineWidth * 2.4f) << 32 | Float.floatToRawIntBits(selectRectHeight + outlineWidth * 2.4f) & 0xFFFFFFFFL;
            long glowRadius = (long)Float.floatToRawIntBits(strokeWidth + outlineWidth) << 32 | Float.floatToRawIntBits(strokeWidth + outlineWidth) & 0xFFFFFFFFL;
            DrawScopes.drawRoundRect(scope, glowColor, glowOrigin, glowSize, glowRadius, null);
        }

        float shapeRadius = Math.max(selectRectWidth, selectRectHeight);

        VariantFactory frameVariant = new VariantFactory(outlineColor, 16);
        DrawScopes.drawRoundRect(scope, shapeFactory.createShapeAt(60, center, shapeRadius, frameVariant), topLeft, rectSize, rectRadius, null);

        long borderColor = ColorValue.withAlpha(0.55f, Colors.Black);
        long borderOrigin = topLeft;
        long borderSize = rectSize;
        long borderRadius = rectRadius;
        Stroke borderStroke = DrawScopes.stroke(outlineWidth * 0.35f);
        DrawScopes.drawRoundRect(scope, borderColor, borderOrigin, borderSize, borderRadius, borderStroke);
        float scratchSize = Math.min(selectRectWidth, selectRectHeight) * 0.22f;
        long scratchColor1 = ColorValue.withAlpha(0.26f, Colors.White);
        float scratchInset1 = outlineWidth * 0.25f;
        float scratchTop1 = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + scratchInset1;
        long scratchOrigin1 = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + scratchInset1) << 32 | Float.floatToRawIntBits(scratchTop1) & 0xFFFFFFFFL;
        float scratchShift1 = selectRectWidth - outlineWidth * 0.5f;
        long scratchSize1 = (long)Float.floatToRawIntBits(scratchShift1) << 32 | Float.floatToRawIntBits(scratchSize) & 0xFFFFFFFFL;
        float scratchRadius1 = strokeWidth * 0.6f;
        long scratchCorner1 = (long)Float.floatToRawIntBits(scratchRadius1) << 32 | Float.floatToRawIntBits(scratchRadius1) & 0xFFFFFFFFL;
        DrawScopes.drawRoundRect(scope, scratchColor1, scratchOrigin1, scratchSize1, scratchCorner1, null);
        long scratchColor2 = ColorValue.withAlpha(0.16f, Colors.White);
        float scratchInset2 = outlineWidth * 0.25f;
        float scratchLeft2 = Float.intBitsToFloat(((int)(topLeft >> 32))) + scratchInset2;
        float scratchTop2 = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + scratchInset2;
        long scratchOrigin2 = (long)Float.floatToRawIntBits(scratchLeft2) << 32 | Float.floatToRawIntBits(scratchTop2) & 0xFFFFFFFFL;
        float scratchShift2 = selectRectHeight - outlineWidth * 0.5f;
        long scratchSize2 = (long)Float.floatToRawIntBits(scratchSize) << 32 | Float.floatToRawIntBits(scratchShift2) & 0xFFFFFFFFL;
        float scratchRadius2 = strokeWidth * 0.6f;
        long scratchCorner2 = (long)Float.floatToRawIntBits(scratchRadius2) << 32 | Float.floatToRawIntBits(scratchRadius2) & 0xFFFFFFFFL;
        DrawScopes.drawRoundRect(scope, scratchColor2, scratchOrigin2, scratchSize2, scratchCorner2, null);

        long vignetteColor = ColorValue.withAlpha(0.28f, Colors.Black);
        float vignetteInset = outlineWidth * 0.25f;
        float vignetteLeft = Float.intBitsToFloat(((int)(topLeft >> 32))) + selectRectWidth - scratchSize - vignetteInset;
        float vignetteTop = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + vignetteInset;
        float effectiveHeight = selectRectHeight - outlineWidth * 0.5f;
        long vignetteOrigin = (long)Float.floatToRawIntBits(vignetteLeft) << 32 | Float.floatToRawIntBits(vignetteTop) & 0xFFFFFFFFL;
        long vignetteSize = (long)Float.floatToRawIntBits(scratchSize) << 32 | Float.floatToRawIntBits(effectiveHeight) & 0xFFFFFFFFL;
        float vignetteRadius = strokeWidth * 0.6f;
        long vignetteCorner = (long)Float.floatToRawIntBits(vignetteRadius) << 32 | Float.floatToRawIntBits(vignetteRadius) & 0xFFFFFFFFL;
        DrawScopes.drawRoundRect(scope, vignetteColor, vignetteOrigin, vignetteSize, vignetteCorner, null);
        int dotCount = Math.max(2, (int)(Math.max(selectRectWidth, selectRectHeight) / (outlineWidth * 5.0f)));

        for (int dotIndex = 0; dotIndex < dotCount; ++dotIndex) {
            float span = (((float)dotIndex) + 0.5f) / ((float)dotCount);
            long dotPoint = selectRectHeight >= selectRectWidth ? (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32)))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + span * selectRectHeight) & 0xFFFFFFFFL : (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + span * selectRectWidth) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL)))) & 0xFFFFFFFFL;
            float dotRadius1 = outlineWidth * 0.46f;
            long dotColor1 = ColorValue.withAlpha(0.45f, Colors.Black);
            float dotShift1 = Float.intBitsToFloat(((int)(dotPoint >> 32)));
            float dotShift2 = Float.intBitsToFloat(((int)(dotPoint & 0xFFFFFFFFL))) + outlineWidth * 0.1f;
            long dotOrigin1 = (long)Float.floatToRawIntBits(dotShift1) << 32 | Float.floatToRawIntBits(dotShift2) & 0xFFFFFFFFL;
            DrawScopes.drawCircle(scope, dotColor1, dotRadius1, dotOrigin1, null);
            long dotColor2 = ColorValue.withAlpha(0.65f, ColorPalette.amber);
            float dotRadius2 = outlineWidth * 0.38f;
            DrawScopes.drawCircle(scope, dotColor2, dotRadius2, dotPoint, null);
            long dotColor3 = ColorValue.withAlpha(0.45f, Colors.White);
            float dotRadius3 = outlineWidth * 0.14f;
            float dotShift3 = Float.intBitsToFloat(((int)(dotPoint >> 32))) - outlineWidth * 0.09f;
            float dotShift4 = Float.intBitsToFloat(((int)(dotPoint & 0xFFFFFFFFL))) - outlineWidth * 0.09f;
            long dotOrigin2 = (long)Float.floatToRawIntBits(dotShift3) << 32 | Float.floatToRawIntBits(dotShift4) & 0xFFFFFFFFL;
            DrawScopes.drawCircle(scope, dotColor3, dotRadius3, dotOrigin2, null);
        }
    }

    // Points and sizes are packed as two float bit patterns in one long: x in the high half, y in the low half.
    public static void drawBubble(DrawScope drawScope, long center, float radius, OrbitState orbitState, long bodyColor, long sweepFlash) {
        drawRing(radius, 21, center, bodyColor, drawScope);
        Path pathBuilder = RingEffects.ovalPath;
        pathBuilder.reset();
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) (center & 4294967295L));
        pathBuilder.addOval(new Rect(x - radius, y - radius, x + radius, y + radius), Path.Direction.CounterClockwise);
        DrawContext drawContext = drawScope.getDrawContext();
        long savedState = DrawScopes.size(drawContext);
        drawContext.getCanvas().save();
        try {
            // Everything below is clipped to the bubble's oval.
            DrawScopes.clipPath(drawContext, pathBuilder);

            for (int i = 0; i < 22; i++) {
                float t = (i + 0.5f) / 22.0f;
                float posY = DrawMath.mulAdd(t, 2.0f, radius, y - radius);
                float normalizedT = (posY - y) / radius;
                float chordHalf = (float) Math.sqrt(Math.max(0f, 1f - (posY - y) / radius * normalizedT)) * radius;
                float wobble = (0.37f * i + orbitState.roll * 0.12f) % 1.0f * 0.06f - 0.03f;
                float fogAlpha = (1.0f - t) * 0.018f + ((TrapEffects.hashToUnitFloat(i, 3) - 0.5f) * 0.03f + 0.03f);
                long fogColor = ColorValue.withAlpha(fogAlpha < 0f ? 0f : fogAlpha, Colors.White);
                float lineY = wobble * radius + posY;
                DrawScopes.drawLine(drawScope, fogColor, (((long) Float.floatToRawIntBits(x - chordHalf)) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), (((long) Float.floatToRawIntBits(x + chordHalf)) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), radius * 0.018f, null, 496);
            }

            for (int i2 = 0; i2 < 2; i2++) {
                float side = i2 == 0 ? -0.46f : 0.46f;
                float ly = side * radius + y;
                float lipW = radius * 0.26f;
                float halfW = (float) Math.sqrt(Math.max(0f, 1f - side * side * 0.55f)) * radius;
                long lipColor = TrapEffects.lerpColor(TrapEffects.blendColor(0.42f, bodyColor), bodyColor, 0.25f);
                float top = ly - lipW;
                long topLeft = (((long) Float.floatToRawIntBits(x - halfW)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                long size = (((long) Float.floatToRawIntBits(halfW * 2.0f)) << 32) | (Float.floatToRawIntBits(lipW * 2.0f) & 4294967295L);
                DrawScopes.drawRect(drawScope, lipColor, topLeft, size, null);
                float rimWidth = radius * 0.035f;
                DrawScopes.drawRect(drawScope, ColorValue.withAlpha(0.4f, Colors.Black), topLeft, size, DrawScopes.stroke(rimWidth));
                float rimHalf = 0.85f * halfW;
                float rimY = ly - 0.72f * lipW;
                DrawScopes.drawLine(drawScope, ColorValue.withAlpha(0.22f, Colors.White), (((long) Float.floatToRawIntBits(x - rimHalf)) << 32) | (Float.floatToRawIntBits(rimY) & 4294967295L), (((long) Float.floatToRawIntBits(x + rimHalf)) << 32) | (Float.floatToRawIntBits(rimY) & 4294967295L), rimWidth, null, 496);
                for (int j2 = 0; j2 < 14; j2++) {
                    double angle = j2 * 0.44879895f + orbitState.roll;
                    float fy = ((float) Math.sin(angle) + 1.0f) * 0.5f;
                    if (!(fy < 0.16f)) {
                        float bubbleX = DrawMath.mulAdd((float) Math.cos(angle), halfW, 0.94f, x);
                        float bubbleY = (0.5f - fy) * lipW * 0.9f + ly;
                        float bubbleRadius = DrawMath.fmaScale(fy, 0.03f, 0.05f, radius);
                        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.5f, Colors.Black), 1.15f * bubbleRadius, (((long) Float.floatToRawIntBits(bubbleX)) << 32) | (Float.floatToRawIntBits(0.35f * bubbleRadius + bubbleY) & 4294967295L), null);
                        DrawScopes.drawCircle(drawScope, DrawMath.fadeColor(fy, 0.5f, 0.45f, ColorPalette.amber), bubbleRadius, (((long) Float.floatToRawIntBits(bubbleX)) << 32) | (Float.floatToRawIntBits(bubbleY) & 4294967295L), null);
                        float glint = bubbleRadius * 0.3f;
                        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(fy * 0.65f, Colors.White), bubbleRadius * 0.4f, (((long) Float.floatToRawIntBits(bubbleX - glint)) << 32) | (Float.floatToRawIntBits(bubbleY - glint) & 4294967295L), null);
                    }
                }
            }

            float waveAmp = (float) Math.sin(orbitState.roll * 0.5f) * radius * 0.08f;
            long waterColor = ColorValue.withAlpha(0.3f, Colors.Black);
            float waterWidth = 0.04f * radius;
            DrawScopes.drawLine(drawScope, waterColor, (((long) Float.floatToRawIntBits(x - radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp) & 4294967295L), (((long) Float.floatToRawIntBits(x + radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp) & 4294967295L), waterWidth, null, 496);
            DrawScopes.drawLine(drawScope, ColorValue.withAlpha(0.1f, Colors.White), (((long) Float.floatToRawIntBits(x - radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp - waterWidth) & 4294967295L), (((long) Float.floatToRawIntBits(x + radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp - waterWidth) & 4294967295L), radius * 0.02f, null, 496);
        } finally {
            DrawScopes.restore(drawContext, savedState);
        }
        drawFlash(drawScope, center, radius, sweepFlash);
    }

    public static void drawTower(DrawScope scope, DefenseTower tower, long c, float scale, boolean armed) {
        int id = tower.id;
        AnimationClock towerClock = clock;
        HashMap states = towerClock.states;
        Integer key = id;
        Object entry = states.get(key);
        if (entry == null) {
            entry = new RotatingState();
            states.put(key, entry);
        }
        RotatingState state = (RotatingState) entry;
        state.lastFrame = towerClock.frame;
        TowerType kind = tower.kind;
        long col;
        switch (kind.ordinal()) {
            case 0 -> col = ColorKt.Color(4282337877L);
            case 1 -> col = ColorKt.Color(4281616734L);
            case 2 -> col = ColorKt.Color(4283056690L);
            case 3 -> col = ColorKt.Color(4282069840L);
            case 4 -> col = ColorKt.Color(4283120179L);
            case 5 -> col = ColorKt.Color(4284114288L);
            default -> col = TrapEffects.colorForWeapon(kind.name());
        }
        long palette = BoardPaths.towerColor(kind);
        if (TrapEffects.isItemName(kind.name())) {
            String trapType = kind.name();
            int lvl = tower.level;
            AttackPlan fx = new AttackPlan();
            if (TrapEffects.TRAP_TYPES.contains(trapType)) {
                HashMap trapStates = TrapEffects.trapStateStore.states;
                Integer trapKey = id;
                Object trapEntry = trapStates.get(trapKey);
                if (trapEntry == null) {
                    TrapState created = new TrapState();
                    trapEntry = created;
                    created.brightness = 1.0f;
                    trapStates.put(trapKey, trapEntry);
                }
                TrapState ts = (TrapState) trapEntry;
                // Ease fade-in and brightness toward full, and let the transient effects decay.
                float fadeIn = ts.fadeIn;
                float fadeGap = RangesKt.coerceIn(1.0f, 0.0f, 1.0f) - ts.fadeIn;
                ts.fadeIn = Math.min(1.0f, 0.096f) * fadeGap + fadeIn;
                float brightness = ts.brightness;
                float brightnessGap = RangesKt.coerceIn(1.0f, 0.0f, 1.0f) - ts.brightness;
                ts.brightness = Math.min(1.0f, 0.064f) * brightnessGap + brightness;
                ts.kick = Math.max(0.0f, ts.kick - 0.0384f);
                ts.flash = Math.max(0.0f, ts.flash - 0.112f);
                ts.heat = Math.max(0.0f, ts.heat - 0.0072000003f);
                float spinSpeed = switch (trapType) {
                    case "TESLA_MEGA" -> lvl * 0.35f + 1.1f;
                    case "BANK" -> 0.35f;
                    case "DUAL" -> ts.flash * 4.0f + 0.5f;
                    case "ANTIHEAL" -> lvl * 0.25f + 0.8f;
                    default -> 0.4f;
                };
                float phase = spinSpeed * 0.016f + ts.phase;
                ts.phase = phase;
                // Keep the phase and the running time bounded.
                if (phase > 402.12387f) {
                    ts.phase = phase % 6.2831855f;
                }
                if ((ts.time += 0.016f) > 3600.0f) {
                    ts.time = 0.0f;
                }
                long weaponCol = TrapEffects.colorForWeapon(trapType);
                long trapCol = TrapEffects.colorForTrap(trapType);
                switch (trapType) {
                    case "SNIPER" -> TrapEffects.INSTANCE.playEffect(scope, c, scale, ts, lvl, weaponCol, trapCol, armed);
                    case "SPIKES" -> TrapEffects.drawSpikes(scope, c, scale, ts, lvl, trapCol, armed);
                    case "TESLA_MEGA" -> TrapEffects.drawBossAttack(scope, c, scale, ts, lvl, weaponCol, trapCol, armed, fx);
                    case "BANK" -> {
                        TrapEffects.drawBaseSprite(TrapEffects.INSTANCE, scope, c, scale, weaponCol, trapCol, lvl);
                        float r = scale * 0.3f;
                        long cardA = ColorValue.withAlpha(0.45f, Colors.Black);
                        float cx = Float.intBitsToFloat((int)(c >> 32));
                        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
                        float rise = 0.72f * r;
                        float shadowOffset = 0.03f * scale;
                        float cardW = r * 2.0f;
                        float cardH = 1.5f * r;
                        float corner = scale * 0.06f;
                        DrawScopes.drawRoundRect(scope, cardA, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise + shadowOffset) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), null);
                        Brush cardShape = TrapEffects.shapes.createShape(191, new SeededRandom(24));
                        DrawScopes.drawRoundRect(scope, cardShape, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), null);
                        long cardB = ColorValue.withAlpha(0.55f, trapCol);
                        DrawScopes.drawRoundRect(scope, cardB, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), DrawScopes.stroke(scale * 0.018f));
                        for (int j = 0; j < 4; j++) {
                            float inset = scale * 0.05f;
                            float gap = 0.1f * scale;
                            float boltX = (cardW - gap) * (j % 2) + (cx - r + inset);
                            float boltY = (cardH - gap) * (j / 2) + (cy - rise + inset);
                            DrawScopes.drawCircle(scope, ColorKt.Color(4279570954L), scale * 0.022f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL), null);
                            long shine = ColorValue.withAlpha(0.5f, trapCol);
                            float shineOffset = 0.005f * scale;
                            DrawScopes.drawCircle(scope, shine, scale * 0.011f, ((long)Float.floatToRawIntBits(boltX - shineOffset) << 32 | Float.floatToRawIntBits(boltY - shineOffset) & 0xffffffffL), null);
                        }
                        float pulse = (float) ((Math.sin(ts.phase) + 1.0) * 0.5);
                        float strapY = cy - 0.95f * r - (1.0f - pulse) * (scale * 0.1f);
                        float strapCorner = scale * 0.02f;
                        DrawScopes.drawRoundRect(scope, ColorKt.Color(4288324784L), ((long)Float.floatToRawIntBits(cx - scale * 0.07f) << 32 | Float.floatToRawIntBits(strapY) & 0xffffffffL), ((long)Float.floatToRawIntBits(0.14f * scale) << 32 | Float.floatToRawIntBits(0.13f * scale) & 0xffffffffL), ((long)Float.floatToRawIntBits(strapCorner) << 32 | Float.floatToRawIntBits(strapCorner) & 0xffffffffL), null);
                        float claspW = scale * 0.09f;
                        float claspH = scale * 0.04f;
                        float claspCorner = scale * 0.012f;
                        DrawScopes.drawRoundRect(scope, ColorKt.Color(4281020728L), ((long)Float.floatToRawIntBits(cx - scale * 0.045f) << 32 | Float.floatToRawIntBits(strapY + claspW) & 0xffffffffL), ((long)Float.floatToRawIntBits(claspW) << 32 | Float.floatToRawIntBits(claspH) & 0xffffffffL), ((long)Float.floatToRawIntBits(claspCorner) << 32 | Float.floatToRawIntBits(claspCorner) & 0xffffffffL), null);
                        int stack = RangesKt.coerceIn(lvl, 1, 3);
                        for (int i = 0; i <= stack; i++) {
                            float coinX = r * 1.1f / 3.0f * i + (cx - r * 0.55f);
                            for (int j = 0; j < 3; j++) {
                                float ease = j == 2 ? pulse : 1.0f;
                                float base = 0.52f * r + cy;
                                float row = j;
                                long coinCol = DrawMath.fadeColor(row, 0.15f, 0.55f, ColorKt.Color(4294955620L));
                                long coinShadow = ColorValue.withAlpha(0.35f, Colors.Black);
                                float coinLeft = coinX - scale * 0.048f;
                                float coinTop = base - row * scale * 0.045f - ease * claspCorner - 0.014f * scale;
                                float coinW = scale * 0.096f;
                                float coinH = 0.032f * scale;
                                DrawScopes.drawOval(scope, coinShadow, ((long)Float.floatToRawIntBits(coinLeft) << 32 | Float.floatToRawIntBits(0.008f * scale + coinTop) & 0xffffffffL), ((long)Float.floatToRawIntBits(coinW) << 32 | Float.floatToRawIntBits(coinH) & 0xffffffffL), null);
                                DrawScopes.drawOval(scope, coinCol, ((long)Float.floatToRawIntBits(coinLeft) << 32 | Float.floatToRawIntBits(coinTop) & 0xffffffffL), ((long)Float.floatToRawIntBits(coinW) << 32 | Float.floatToRawIntBits(coinH) & 0xffffffffL), null);
                            }
                        }
                        if (armed && pulse > 0.86f) {
                            long flashBase = ColorKt.Color(4294961576L);
                            float over = pulse - 0.86f;
                            long flashCol = ColorValue.withAlpha(5.0f * over, flashBase);
                            DrawScopes.drawRoundRect(scope, flashCol, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), DrawScopes.stroke(shadowOffset));
                            for (int j = 0; j < 2; j++) {
                                float burst = 7.0f * over;
                                float sparkX = (0.22f * burst + 0.2f) * ((j == 0 ? -1.0f : 1.0f) * scale) + cx;
                                float sparkY = scale * 0.55f * burst * burst + (cy - (burst * 0.3f + 0.1f) * scale);
                                DrawScopes.drawOval(scope, ColorKt.Color(4294955620L), ((long)Float.floatToRawIntBits(sparkX - claspH) << 32 | Float.floatToRawIntBits(sparkY - 0.013f * scale) & 0xffffffffL), ((long)Float.floatToRawIntBits(0.08f * scale) << 32 | Float.floatToRawIntBits(0.027f * scale) & 0xffffffffL), null);
                            }
                        }
                    }
                    case "BOMB" -> TrapEffects.renderPickup(scope, c, scale, ts, weaponCol, trapCol, armed);
                    case "DUAL" -> TrapEffects.drawTrapEffect(scope, c, scale, ts, lvl, weaponCol, trapCol, armed, fx);
                    case "GLUE" -> TrapEffects.drawGlue(scope, c, scale, ts, lvl, trapCol, armed);
                    case "MINE" -> TrapEffects.drawBlast(scope, c, scale, ts, lvl, weaponCol, trapCol, armed);
                    case "ANTIHEAL" -> {
                        Path shape = TrapEffects.OUTLINE_PAINT;
                        TrapEffects.drawBaseSprite(TrapEffects.INSTANCE, scope, c, scale, weaponCol, trapCol, lvl);
                        float cx = Float.intBitsToFloat((int)(c >> 32));
                        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
                        for (int k = 0; k < 3; k++) {
                            float arm = k;
                            double angle = ts.phase * 0.18f + 2.0943952f * arm;
                            float rootX = DrawMath.mulAdd((float) Math.cos(angle), scale, 0.34f, cx);
                            float rootY = DrawMath.mulAdd((float) Math.sin(angle), scale, 0.34f, cy);
                            long root = (long) Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(rootY) & 0xffffffffL;
                            float tipX = DrawMath.mulAdd((float) Math.cos(angle), scale, 0.09f, cx);
                            float tipY = DrawMath.mulAdd((float) Math.sin(angle), scale, 0.09f, cy);
                            float bendX = DrawMath.mulAdd((float) Math.cos(angle), scale, 0.4f, cx) - -0.42f * scale * 0.05f;
                            float bendY = DrawMath.mulAdd((float) Math.sin(angle), scale, 0.4f, cy) - scale * 0.16f;
                            shape.reset();
                            float drop = 0.015f * scale;
                            shape.moveTo(rootX, rootY + drop);
                            shape.quadraticTo(bendX, bendY + drop, tipX, tipY + drop);
                            DrawScopes.drawPath(scope, shape, ColorValue.withAlpha(0.5f, Colors.Black), DrawScopes.stroke(scale * 0.105f, 1));
                            shape.reset();
                            shape.moveTo(rootX, rootY);
                            shape.quadraticTo(bendX, bendY, tipX, tipY);
                            float hullWidth = scale * 0.085f;
                            long hull = TrapEffects.lerpColor(TrapEffects.lerpColor(weaponCol, TrapEffects.BASE_COLOR, 0.3f), Colors.White, 0.3f);
                            DrawScopes.drawPath(scope, shape, hull, DrawScopes.stroke(hullWidth, 1));
                            DrawScopes.drawPath(scope, shape, ColorValue.withAlpha(0.35f, Colors.Black), DrawScopes.stroke(hullWidth, 1));
                            hull = TrapEffects.lerpColor(TrapEffects.lerpColor(weaponCol, TrapEffects.BASE_COLOR, 0.45f), Colors.White, 0.45f);
                            DrawScopes.drawPath(scope, shape, hull, DrawScopes.stroke(scale * 0.055f, 1));
                            DrawScopes.drawPath(scope, shape, ColorValue.withAlpha(0.26f, Colors.White), DrawScopes.stroke(scale * 0.016f, 1));
                            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5f, Colors.Black), scale * 0.048f, ((long)Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(scale * 0.012f + rootY) & 0xffffffffL), null);
                            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.8f, TrapEffects.BASE_COLOR), scale * 0.04f, root, null);
                            float flicker = (float) Math.sin(arm * 2.1f + ts.time * 2.4f);
                            DrawScopes.drawCircle(scope, DrawMath.fadeColor(flicker, 0.35f, 0.55f, trapCol), scale * 0.022f, root, null);
                        }
                        float bodyR = scale * 0.19f;
                        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5f, Colors.Black), bodyR * 1.2f, ((long) Float.floatToRawIntBits(scale * 0.02f + cx) << 32 | Float.floatToRawIntBits(0.025f * scale + cy) & 0xffffffffL), null);
                        Brush body = TrapEffects.shapes.createShapeAt(75, c, bodyR, new VariantFactory(weaponCol, 27));
                        DrawScopes.drawCircle(scope, body, bodyR, c);
                        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.65f, Colors.Black), bodyR, c, DrawScopes.stroke(scale * 0.022f));
                        for (int r = 0; r < 2; r++) {
                            float ringSize = DrawMath.fmaScale(r, 0.16f, 1.18f, bodyR);
                            float ovalScale = r == 0 ? 0.38f : 0.92f;
                            float angle = ts.phase * (r == 0 ? 1.0f : -0.6f);
                            TrapEffects.buildPolygon(shape, c, ringSize, ringSize * ovalScale, angle, 24);
                            long ringCol = ColorValue.withAlpha(0.35f, Colors.Black);
                            DrawScopes.drawPath(scope, shape, ringCol, DrawScopes.stroke(scale * 0.036f));
                            long pulseCol = ColorValue.withAlpha(0.8f, TrapEffects.lerpColor(TrapEffects.BASE_COLOR, trapCol, 0.35f));
                            DrawScopes.drawPath(scope, shape, pulseCol, DrawScopes.stroke(scale * 0.017f));
                        }
                        float bulge = (float) Math.sin(ts.time * 2.0f) * 0.28f + 0.72f;
                        float coreR = bodyR * 0.74f;
                        Brush sphereBody = TrapEffects.shapes.createShapeAt(76, c, coreR, new VariantFactory(trapCol, 28));
                        DrawScopes.drawCircle(scope, sphereBody, coreR, c, bulge, null);
                        DrawScopes.drawCircle(scope, Colors.Black, bodyR * 0.26f, c, null);
                        for (int rp = 0; rp < 3; rp++) {
                            float remaining = 1.0f - (rp / 3.0f + ts.time * 0.8f) % 1.0f;
                            long ringColor = ColorValue.withAlpha((1.0f - remaining) * 0.3f, trapCol);
                            float ringR = DrawMath.fmaScale(remaining, 0.4f, 0.12f, scale);
                            DrawScopes.drawCircle(scope, ringColor, ringR, c, DrawScopes.stroke(scale * 0.016f));
                        }
                        if (armed) {
                            long glowCol = ColorValue.withAlpha(0.07f, trapCol);
                            DrawScopes.drawCircle(scope, glowCol, scale * 0.55f, c, null);
                        }
                    }
                    case "L_SHAPE" -> TrapEffects.drawMineTrail(scope, c, scale, ts, lvl, weaponCol, trapCol, armed, fx);
                }
            }
            drawDotRing(scale, tower.level, c, palette, scope);
            return;
        }
        int level = tower.level;
        float plateR = scale * 0.46f;
        float cx = Float.intBitsToFloat((int)(c >> 32));
        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
        long plateShadow = ColorValue.withAlpha(0.5f, Colors.Black);
        DrawScopes.drawCircle(scope, plateShadow, plateR * 1.03f, ((long)Float.floatToRawIntBits(scale * 0.05f + cx) << 32 | Float.floatToRawIntBits(scale * 0.06f + cy) & 0xffffffffL), null);
        // Octagonal base plate.
        Path octagon = linePath;
        octagon.reset();
        for (int i = 0; i < 8; i++) {
            double angle = i * 0.7854f + 0.3927f;
            float px = (float) Math.cos(angle) * plateR + cx;
            float py = (float) Math.sin(angle) * plateR + cy;
            if (i == 0) {
                octagon.moveTo(px, py);
            } else {
                octagon.lineTo(px, py);
            }
        }
        octagon.close();
        long plateTint = TrapEffects.lerpColor(col, palette, 0.16f);
        Brush plate = shapeFactory.createShapeAt(40, c, plateR, new VariantFactory(plateTint, 3));
        DrawScopes.drawPath(scope, octagon, plate);
        DrawScopes.drawPath(scope, octagon, ColorValue.withAlpha(0.6f, Colors.Black), DrawScopes.stroke(scale * 0.035f));
        DrawScopes.drawPath(scope, octagon, DrawMath.fadeColor(level, 0.14f, 0.5f, palette), DrawScopes.stroke(scale * 0.022f));
        for (int i = 0; i < 4; i++) {
            double angle = i * 1.5708f + 0.7854f;
            float boltX = DrawMath.mulAdd((float) Math.cos(angle), plateR, 0.82f, cx);
            float boltY = DrawMath.mulAdd((float) Math.sin(angle), plateR, 0.82f, cy);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5f, Colors.Black), scale * 0.045f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(scale * 0.012f + boltY) & 0xffffffffL), null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.75f, TrapEffects.BASE_COLOR), scale * 0.038f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL), null);
        }
        switch (kind.ordinal()) {
            case 0 -> drawOrbitRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 1 -> drawPulseRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 2 -> drawSpokeRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 3 -> {
                RotatingState hb = state;
                int armLevel = tower.level;
                // Retract is the inverse of the capture blend, so the arms pull in as it rises.
                float retract = 1.0f - hb.captureBlend;
                for (int j = 0, k = armLevel + 2; j < k; j++) {
                    float angle = hb.spin * 0.3f + 6.2831855f / k * j;
                    float radius = DrawMath.fmaScale(armLevel, 0.06f, 0.36f, scale);
                    float reach = 0.2f * scale;
                    float swing = hb.captureBlend * 0.85f + 0.55f;
                    float jointX = (float) Math.cos(angle) * reach + cx;
                    float jointY = (float) Math.sin(angle) * reach + cy;
                    double tipAngle = swing * 0.5f + angle;
                    float extend = retract * 0.45f + 0.55f;
                    float tipX = (float) Math.cos(tipAngle) * radius * extend + cx;
                    float tipY = DrawMath.mulAdd((float) Math.sin(tipAngle), radius, extend, cy);
                    long glowTail = ColorValue.withAlpha(0.4f, Colors.Black);
                    float drop = scale * 0.02f;
                    DrawScopes.drawLine(scope, glowTail, (long)Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy + drop) & 0xffffffffL, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(drop + jointY) & 0xffffffffL, scale * 0.075f, null, 480);
                    DrawScopes.drawLine(scope, TrapEffects.blendColor(0.35f, col), c, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, scale * 0.06f, null, 480);
                    DrawScopes.drawLine(scope, TrapEffects.blendColor(0.15f, col), (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, scale * 0.045f, null, 480);
                    float dotR = scale * 0.035f;
                    DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.8f, TrapEffects.BASE_COLOR), dotR, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, null);
                    DrawScopes.drawCircle(scope, DrawMath.fadeColor(hb.captureBlend, 0.5f, 0.5f, palette), dotR, (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, null);
                }

                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.45f, Colors.Black), scale * 0.17f, ((long)Float.floatToRawIntBits(scale * 0.02f + cx) << 32 | Float.floatToRawIntBits(0.03f * scale + cy) & 0xffffffffL), null);
                float bodyRadius = scale * 0.16f;
                Brush bodyShape = shapeFactory.createShapeAt(45, c, bodyRadius, new VariantFactory(col, 10));
                DrawScopes.drawCircle(scope, bodyShape, bodyRadius, c);
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.6f, Colors.Black), bodyRadius, c, DrawScopes.stroke(scale * 0.022f));

                float pulse = clock.time * 4f;
                float bright = (float) Math.sin(hb.captureBlend * 6f + pulse) * 0.4f + 0.6f;
                float topRadius = scale * 0.09f;
                Brush topShape = shapeFactory.createShapeAt(46, c, topRadius, new VariantFactory(palette, 11));
                DrawScopes.drawCircle(scope, topShape, topRadius, c, bright * 0.4f + 0.6f, null);

                // Ripple rings show only once the capture blend passes 5%, and their alpha scales
                // with it.
                if (hb.captureBlend > 0.05f) {
                    for (int r = 0; r < 3; r++) {
                        float cycle = (r / 3f + clock.time * 1.4f) % 1f;
                        long ringCol = ColorValue.withAlpha((1f - cycle) * 0.4f * hb.captureBlend, palette);
                        float ringRadius = DrawMath.fmaScale(cycle, 0.42f, 0.16f, scale);
                        DrawScopes.drawCircle(scope, ringCol, ringRadius, c, DrawScopes.stroke(scale * 0.025f));
                    }
                }
                if (armed) {
                    DrawScopes.drawCircle(scope, DrawMath.fadeColor(hb.captureBlend, 0.08f, 0.06f, palette), scale * 0.55f, c, null);
                }
            }
            case 4 -> drawArcRing(scope, c, scale, state, tower.level, col, palette, armed);
            default -> { }
        }
        drawDotRing(scale, tower.level, c, palette, scope);
    }

    // BLASTER turret: up to three barrels aimed at the target, recoiling and charging with the fire
    // flash, glowing with heat.
    public static void drawOrbitRing(
        DrawScope dc,
        long center,
        float size,
        RotatingState st,
        int bladeCount,
        long darkColor,
        long turretColor,
        boolean isMainBody) {
        final Path path = linePath;

        final float startAngle = st.hasAngle ? st.angle : -1.5708f;
        final float recoil = size * 0.1f * st.fireFlash;

        final long gold = TrapEffects.lerpColor(darkColor, turretColor, 0.3f);

        final float worldRot = (float) Math.toDegrees(startAngle) + 90f;

        final DrawContext ds = dc.getDrawContext();
        final long dsChkpt = DrawScopes.size(ds);
        ds.getCanvas().save();
        try {
            DrawScopes.rotate(ds, worldRot, center);

            final float bw = DrawMath.fmaScale(bladeCount, 0.09f, 0.52f, size);
            final float bs = DrawMath.fmaScale(bladeCount, 0.010f, 0.062f, size);

            final int bladeRenderCount = Math.min(bladeCount, 3);

            // Blades, drawn in the rotated frame
            for (int bi = 0; bi < bladeRenderCount; bi++) {
                final float bladeX = (bi - (bladeRenderCount - 1) / 2.0f) * bs * 2.4f;
                final float midY = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + size * 0.02f + recoil;

                DrawScopes.drawRoundRect(
                    dc,
                    ColorValue.withAlpha(0.5f, Colors.Black),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits((midY - bw) + size * 0.02f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    null);

                // The blade gradient is built once and cached by key
                final long _wck = 410L;
                Brush bladeBrush;
                {
                    Object _bladeCached = shapeFactory.cache.get(_wck);
                    if (_bladeCached == null) {
                        _bladeCached = DrawScopes.verticalGradient(
                            CollectionsKt.listOf(
                                ColorValue.box(ColorKt.Color(4282074189L)),
                                ColorValue.box(ColorKt.Color(4287469989L)),
                                ColorValue.box(ColorKt.Color(4280494641L))
                            )
                        );
                        shapeFactory.cache.put(_wck, _bladeCached);
                    }
                    bladeBrush = (Brush) _bladeCached;
                }
                DrawScopes.drawRoundRect(
                    dc,
                    bladeBrush,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    null);
                DrawScopes.drawRoundRect(
                    dc,
                    ColorValue.withAlpha(0.55f, Colors.Black),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    DrawScopes.stroke(size * 0.016f));

                for (int ri = 0; ri < 4; ri++) {
                    final float ry = midY - bw * (0.28f + ri * 0.16f);
                    DrawScopes.drawLine(
                        dc,
                        ColorValue.withAlpha(0.55f, Colors.Black),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                            | Float.floatToRawIntBits(ry) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX + bs) << 32)
                            | Float.floatToRawIntBits(ry) & 0xFFFFFFFFL,
                        size * 0.022f,
                        null,
                        496);
                    DrawScopes.drawLine(
                        dc,
                        ColorValue.withAlpha(0.35f, Colors.White),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                            | Float.floatToRawIntBits(ry - size * 0.02f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX + bs) << 32)
                            | Float.floatToRawIntBits(ry - size * 0.02f) & 0xFFFFFFFFL,
                        size * 0.012f,
                        null,
                        496);
                }

                final long bladeCenter = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX) << 32)
                    | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL;
                DrawScopes.drawRoundRect(
                    dc,
                    ColorValue.withAlpha(0.55f, Colors.White),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32)) - bs * 1.25f) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) - size * 0.01f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.5f) << 32)
                        | Float.floatToRawIntBits(size * 0.075f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.3f) << 32)
                        | Float.floatToRawIntBits(bs * 0.3f) & 0xFFFFFFFFL,
                    null);
                DrawScopes.drawRoundRect(
                    dc,
                    ColorValue.withAlpha(0.6f, Colors.Black),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32)) - bs * 1.25f) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) - size * 0.01f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.5f) << 32)
                        | Float.floatToRawIntBits(size * 0.075f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.3f) << 32)
                        | Float.floatToRawIntBits(bs * 0.3f) & 0xFFFFFFFFL,
                    DrawScopes.stroke(size * 0.014f));
                DrawScopes.drawCircle(
                    dc,
                    ColorValue.withAlpha(0.85f, Colors.Black),
                    bs * 0.55f,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32))) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) + size * 0.02f) & 0xFFFFFFFFL,
                    null);

                if (st.heat > 0.05f) {
                    DrawScopes.drawCircle(
                        dc,
                        ColorValue.withAlpha(st.heat * 0.65f, ColorKt.Color(4294930499L)),
                        bs * 0.85f,
                        bladeCenter,
                        null);
                }

                // Charge effects start above a fire flash of 0.15. The glow radii grow linearly with
                // it, so at 0.5 the outer ring has a radius of 1.4·bs.
                if (st.fireFlash > 0.15f) {
                    DrawScopes.drawCircle(
                        dc,
                        ColorValue.withAlpha(st.fireFlash * 0.9f, Colors.White),
                        bs * 1.4f * st.fireFlash,
                        bladeCenter,
                        null);
                    DrawScopes.drawCircle(
                        dc,
                        ColorValue.withAlpha(st.fireFlash * 0.55f, turretColor),
                        bs * 2.8f * st.fireFlash,
                        bladeCenter,
                        null);

                    path.reset();
                    // Six rays spaced 1.047 rad (about 60°) apart, rotated together by st.spin.
                    // TrapEffects.hashToUnitFloat(i, 3) gives each ray its own fixed length input.
                    for (int i = 0; i < 6; i++) {
                        final float a = i * 1.047f;
                        final float aa = a + st.spin;
                        final float rr = DrawMath.fmaScale(st.fireFlash * 2.4f, TrapEffects.hashToUnitFloat(i, 3), 1.5f, bs);
                        path.moveTo(Float.intBitsToFloat((int) (bladeCenter >> 32)), Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)));
                        path.lineTo(Float.intBitsToFloat((int) (bladeCenter >> 32)) + rr * (float) Math.cos(aa), Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) + rr * (float) Math.sin(aa));
                    }
                    DrawScopes.drawPath(
                        dc,
                        path,
                        ColorValue.withAlpha(st.fireFlash * 0.6f, turretColor),
                        DrawScopes.stroke(bs * 0.3f, 1));
                }
            }

            // Main body
            final float bodyHalfW = size * 0.21f;
            final float bodyH = size * 0.2f;
            DrawScopes.drawRoundRect(
                dc,
                ColorValue.withAlpha(0.5f, Colors.Black),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + size * 0.04f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(2.0f * bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                null);
            final Brush bodyBrush = shapeFactory.createShapeAt(41, center, size * 0.3f, new VariantFactory(gold, 15));
            DrawScopes.drawRoundRect(
                dc,
                bodyBrush,
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(2.0f * bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                null);
            DrawScopes.drawRoundRect(
                dc,
                ColorValue.withAlpha(0.18f, Colors.White),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(0.45f * bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.05f) << 32)
                    | Float.floatToRawIntBits(size * 0.05f) & 0xFFFFFFFFL,
                null);
            DrawScopes.drawRoundRect(
                dc,
                ColorValue.withAlpha(0.65f, Colors.Black),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(2.0f * bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                DrawScopes.stroke(size * 0.025f));
            for (int i = 0; i < 3; i++) {
                final float ly = i * size * 0.055f + (0.72f * bodyH + Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))) + recoil;
                final float halfLine = bodyHalfW * 0.55f;
                DrawScopes.drawLine(
                    dc,
                    DrawMath.fadeColor(st.heat, 0.6f, 0.3f, ColorKt.Color(4294930499L)),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - halfLine) << 32)
                        | Float.floatToRawIntBits(ly) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + halfLine) << 32)
                        | Float.floatToRawIntBits(ly) & 0xFFFFFFFFL,
                    size * 0.026f,
                    null,
                    496);
            }
        } finally {
            DrawScopes.restore(ds, dsChkpt);
        }

        // Sparks, drawn outside the rotated frame
        if (st.fireFlash > 0.02f || st.heat > 0.1f) {
            for (int i = 0; i < 3; i++) {
                final float life = (i * 0.33f + clock.time * 2.2f) % 1.0f;
                final float spread = DrawMath.fmaScale(life, 0.55f, 0.25f, size);
                final float ppx = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(startAngle + 1.9f) * spread;
                final float ppy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))
                    + (float) Math.sin(startAngle + 1.9f) * spread + (life * life) * size * 0.2f;
                final long pc = ((long) Float.floatToRawIntBits(ppx) << 32)
                    | Float.floatToRawIntBits(ppy) & 0xFFFFFFFFL;
                // Alpha fades linearly to zero over a spark's life, scaled by whichever of fire flash
                // or heat is larger.
                final float pa = Math.max(st.fireFlash, st.heat) * ((1.0f - life) * 0.6f);

                if (pa <= 0.02f) {
                    continue;
                }

                final float ang = life * 520f;
                final DrawContext ds2 = dc.getDrawContext();
                final long dsChkpt2 = DrawScopes.size(ds2);
                ds2.getCanvas().save();
                try {
                    DrawScopes.rotate(ds2, ang, pc);
                    DrawScopes.drawRoundRect(
                        dc,
                        ColorValue.withAlpha(pa, ColorKt.Color(4291404327L)),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (pc >> 32)) - size * 0.02f) << 32)
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int) (pc & 0xFFFFFFFFL)) - size * 0.045f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(size * 0.04f) << 32)
                            | Float.floatToRawIntBits(size * 0.09f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(size * 0.015f) << 32)
                            | Float.floatToRawIntBits(size * 0.015f) & 0xFFFFFFFFL,
                        null);
                } finally {
                    DrawScopes.restore(ds2, dsChkpt2);
                }
            }
        }

        if (isMainBody && st.heat > 0.2f) {
            DrawScopes.drawCircle(
                dc,
                ColorValue.withAlpha(st.heat * 0.1f, ColorKt.Color(4294930499L)),
                size * 0.62f,
                center,
                null);
        }
    }

}
