package unnamed;
import com.torledex.model.game.DefenseTower;
import java.util.HashMap;

/**
 * Static helpers that draw one tower per call; the shared clock, shape factory and path builders
 * are reused across all towers, so drawing must stay on one thread and each path is reset before
 * use.
 */
public abstract class RingEffects {

    public static final AnimationClock clock    = new AnimationClock();
    public static final ShapeFactory shapeFactory    = new ShapeFactory();
    public static final PathBuilder linePath   = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath      = PathFactory.create();

    /**
     * Draws a tower centred at c, where c packs the x float bits in the high 32 bits and the y
     * float bits in the low 32 bits. Item kinds take the trap branch and return early; the rest
     * get the octagonal plate plus a per-kind ring. Both paths finish with the dot ring.
     */
    public static void drawTower(DrawScope scope, DefenseTower tower, long c, float scale, boolean armed) {
        int id = tower.id;
        AnimationClock towerClock = clock;
        HashMap states = towerClock.states;
        Integer key = id;
        // Per-tower animation state is keyed by tower id and created lazily on first draw, so two
        // towers sharing an id would share one animation.
        Object entry = states.get(key);
        if (entry == null) {
            entry = new RotatingState();
            states.put(key, entry);
        }
        RotatingState state = (RotatingState) entry;
        // Stamping the current clock frame marks this state as touched this frame.
        state.frame = towerClock.frame;
        int spokes = Palette.count;
        TowerType kind = tower.kind;
        long col;
        // The switch goes by ordinal, so reordering the TowerType constants changes which colour
        // each kind gets; kinds past the sixth fall back to the weapon colour looked up by name.
        switch (kind.ordinal()) {
            case 0 -> col = ColorUtil2.color(4282337877L);
            case 1 -> col = ColorUtil2.color(4281616734L);
            case 2 -> col = ColorUtil2.color(4283056690L);
            case 3 -> col = ColorUtil2.color(4282069840L);
            case 4 -> col = ColorUtil2.color(4283120179L);
            case 5 -> col = ColorUtil2.color(4284114288L);
            default -> col = TrapEffects.colorForWeapon(kind.name());
        }
        long palette = EffectPalette.paletteFor(kind);
        // Trap and item kinds are matched by enum name, so renaming a constant silently changes
        // which branch draws it.
        if (TrapEffects.isItemName(kind.name())) {
            String trapType = kind.name();
            int lvl = tower.level;
            AttackPlan fx = new AttackPlan();
            // Item names outside TRAP_TYPES draw only the dot ring below.
            if (TrapEffects.TRAP_TYPES.contains(trapType)) {
                HashMap trapStates = TrapEffects.trapStateStore.states;
                Integer trapKey = id;
                Object trapEntry = trapStates.get(trapKey);
                if (trapEntry == null) {
                    // New trap state starts at full brightness but at zero fade-in, so the trap
                    // fades in over its first frames.
                    TrapState created = new TrapState();
                    trapEntry = created;
                    created.brightness = 1.0f;
                    trapStates.put(trapKey, trapEntry);
                }
                TrapState ts = (TrapState) trapEntry;
                // Ease fade-in and brightness toward full, and let the transient effects decay.
                float fadeIn = ts.fadeIn;
                float fadeGap = MathUtil.clamp(1.0f, 0.0f, 1.0f) - ts.fadeIn;
                // Exponential easing: each frame closes 9.6% of the gap to 1. From 0 that gives
                // 0.096 after one frame and about 0.63 after ten.
                ts.fadeIn = Math.min(1.0f, 0.096f) * fadeGap + fadeIn;
                float brightness = ts.brightness;
                float brightnessGap = MathUtil.clamp(1.0f, 0.0f, 1.0f) - ts.brightness;
                ts.brightness = Math.min(1.0f, 0.064f) * brightnessGap + brightness;
                // Kick, flash and heat fall linearly and are floored at zero. Flash drops 0.112
                // per frame, so a full flash clears in about nine frames.
                ts.kick = Math.max(0.0f, ts.kick - 0.0384f);
                ts.flash = Math.max(0.0f, ts.flash - 0.112f);
                ts.heat = Math.max(0.0f, ts.heat - 0.0072000003f);
                // Spin speed is in radians per second. The level-scaled kinds spin faster as they
                // upgrade, and DUAL speeds up while its flash is lit.
                float spinSpeed = switch (trapType) {
                    case "TESLA_MEGA" -> lvl * 0.35f + 1.1f;
                    case "BANK" -> 0.35f;
                    case "DUAL" -> ts.flash * 4.0f + 0.5f;
                    case "ANTIHEAL" -> lvl * 0.25f + 0.8f;
                    default -> 0.4f;
                };
                // Each call advances by a fixed 0.016 s step, about one 60 Hz frame, whatever time
                // actually passed.
                float phase = spinSpeed * 0.016f + ts.phase;
                ts.phase = phase;
                // Keep the phase and the running time bounded.
                if (phase > 402.12387f) {
                    ts.phase = phase % 6.2831855f;
                }
                // Time resets to zero after an hour of frames. Effects driven by ts.time will jump
                // once at that reset.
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
                        long cardA = ColorUtil.withAlpha(0.45f, ColorUtil.baseColor);
                        // Unpack the centre: the high 32 bits are x and the low 32 bits are y, as
                        // raw float bits.
                        float cx = Float.intBitsToFloat((int)(c >> 32));
                        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
                        float rise = 0.72f * r;
                        float shadowOffset = 0.03f * scale;
                        float cardW = r * 2.0f;
                        float cardH = 1.5f * r;
                        float corner = scale * 0.06f;
                        // Every long argument below packs two floats the same way: position as (x,
                        // y), size as (width, height), corner radius as (rx, ry).
                        DrawScope.drawRectDefaults(scope, cardA, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise + shadowOffset) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), null, 240);
                        DrawShape cardShape = TrapEffects.shapes.createShape(191, new SeededRandom(24));
                        DrawScope.drawRoundRectDefaults(scope, cardShape, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), null, 240);
                        long cardB = ColorUtil.withAlpha(0.55f, trapCol);
                        DrawScope.drawRectDefaults(scope, cardB, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), new StrokeStyle2(scale * 0.018f, 0f, 0, 0, 30), 224);
                        // Four corner bolts: j % 2 picks left or right and j / 2 picks top or
                        // bottom, each inset from the card edge.
                        for (int j = 0; j < 4; j++) {
                            float inset = scale * 0.05f;
                            float gap = 0.1f * scale;
                            float boltX = (cardW - gap) * (j % 2) + (cx - r + inset);
                            float boltY = (cardH - gap) * (j / 2) + (cy - rise + inset);
                            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil2.color(4279570954L), scale * 0.022f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL), null, 120);
                            long shine = ColorUtil.withAlpha(0.5f, trapCol);
                            float shineOffset = 0.005f * scale;
                            DrawScope.drawCircleRadiusDefaults(scope, shine, scale * 0.011f, ((long)Float.floatToRawIntBits(boltX - shineOffset) << 32 | Float.floatToRawIntBits(boltY - shineOffset) & 0xffffffffL), null, 120);
                        }
                        // Pulse maps sin(phase) from [-1, 1] into [0, 1]. It drives the strap bob,
                        // the top coin row and the flash.
                        float pulse = (float) ((Math.sin(ts.phase) + 1.0) * 0.5);
                        float strapY = cy - 0.95f * r - (1.0f - pulse) * (scale * 0.1f);
                        float strapCorner = scale * 0.02f;
                        DrawScope.drawRectDefaults(scope, ColorUtil2.color(4288324784L), ((long)Float.floatToRawIntBits(cx - scale * 0.07f) << 32 | Float.floatToRawIntBits(strapY) & 0xffffffffL), ((long)Float.floatToRawIntBits(0.14f * scale) << 32 | Float.floatToRawIntBits(0.13f * scale) & 0xffffffffL), ((long)Float.floatToRawIntBits(strapCorner) << 32 | Float.floatToRawIntBits(strapCorner) & 0xffffffffL), null, 240);
                        float claspW = scale * 0.09f;
                        float claspH = scale * 0.04f;
                        float claspCorner = scale * 0.012f;
                        DrawScope.drawRectDefaults(scope, ColorUtil2.color(4281020728L), ((long)Float.floatToRawIntBits(cx - scale * 0.045f) << 32 | Float.floatToRawIntBits(strapY + claspW) & 0xffffffffL), ((long)Float.floatToRawIntBits(claspW) << 32 | Float.floatToRawIntBits(claspH) & 0xffffffffL), ((long)Float.floatToRawIntBits(claspCorner) << 32 | Float.floatToRawIntBits(claspCorner) & 0xffffffffL), null, 240);
                        // The level is clamped to 1..3. Because the loop below runs i <= stack, it
                        // draws 2 to 4 coin stacks.
                        int stack = MathUtil.clampInt(lvl, 1, 3);
                        for (int i = 0; i <= stack; i++) {
                            float coinX = r * 1.1f / 3.0f * i + (cx - r * 0.55f);
                            for (int j = 0; j < 3; j++) {
                                // Only the top row (j == 2) bobs with the pulse; the lower rows
                                // stay put.
                                float ease = j == 2 ? pulse : 1.0f;
                                float base = 0.52f * r + cy;
                                float row = j;
                                long coinCol = Interpolator2.interpolateColor(row, 0.15f, 0.55f, ColorUtil2.color(4294955620L));
                                long coinShadow = ColorUtil.withAlpha(0.35f, ColorUtil.baseColor);
                                float coinLeft = coinX - scale * 0.048f;
                                float coinTop = base - row * scale * 0.045f - ease * claspCorner - 0.014f * scale;
                                float coinW = scale * 0.096f;
                                float coinH = 0.032f * scale;
                                DrawScope.drawCircleDefaults(scope, coinShadow, ((long)Float.floatToRawIntBits(coinLeft) << 32 | Float.floatToRawIntBits(0.008f * scale + coinTop) & 0xffffffffL), ((long)Float.floatToRawIntBits(coinW) << 32 | Float.floatToRawIntBits(coinH) & 0xffffffffL), null, 120);
                                DrawScope.drawCircleDefaults(scope, coinCol, ((long)Float.floatToRawIntBits(coinLeft) << 32 | Float.floatToRawIntBits(coinTop) & 0xffffffffL), ((long)Float.floatToRawIntBits(coinW) << 32 | Float.floatToRawIntBits(coinH) & 0xffffffffL), null, 120);
                            }
                        }
                        // The flash appears only during the top 14% of the pulse. Alpha is 5 ×
                        // over, so it reaches about 0.7 at the peak, where over is 0.14.
                        if (armed && pulse > 0.86f) {
                            long flashBase = ColorUtil2.color(4294961576L);
                            float over = pulse - 0.86f;
                            long flashCol = ColorUtil.withAlpha(5.0f * over, flashBase);
                            DrawScope.drawRectDefaults(scope, flashCol, ((long)Float.floatToRawIntBits(cx - r) << 32 | Float.floatToRawIntBits(cy - rise) & 0xffffffffL), ((long)Float.floatToRawIntBits(cardW) << 32 | Float.floatToRawIntBits(cardH) & 0xffffffffL), ((long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL), new StrokeStyle2(shadowOffset, 0f, 0, 0, 30), 224);
                            for (int j = 0; j < 2; j++) {
                                // Burst runs from 0 to about 0.98 across the flash window, pushing
                                // the sparks outward and along a parabola.
                                float burst = 7.0f * over;
                                float sparkX = (0.22f * burst + 0.2f) * ((j == 0 ? -1.0f : 1.0f) * scale) + cx;
                                float sparkY = scale * 0.55f * burst * burst + (cy - (burst * 0.3f + 0.1f) * scale);
                                DrawScope.drawCircleDefaults(scope, ColorUtil2.color(4294955620L), ((long)Float.floatToRawIntBits(sparkX - claspH) << 32 | Float.floatToRawIntBits(sparkY - 0.013f * scale) & 0xffffffffL), ((long)Float.floatToRawIntBits(0.08f * scale) << 32 | Float.floatToRawIntBits(0.027f * scale) & 0xffffffffL), null, 120);
                            }
                        }
                    }
                    case "BOMB" -> TrapEffects.renderPickup(scope, c, scale, ts, weaponCol, trapCol, armed);
                    case "DUAL" -> TrapEffects.drawTrapEffect(scope, c, scale, ts, lvl, weaponCol, trapCol, armed, fx);
                    case "GLUE" -> TrapEffects.drawGlue(scope, c, scale, ts, lvl, trapCol, armed);
                    case "MINE" -> TrapEffects.drawBlast(scope, c, scale, ts, lvl, weaponCol, trapCol, armed);
                    case "ANTIHEAL" -> {
                        PathBuilder shape = TrapEffects.OUTLINE_PAINT;
                        TrapEffects.drawBaseSprite(TrapEffects.INSTANCE, scope, c, scale, weaponCol, trapCol, lvl);
                        float cx = Float.intBitsToFloat((int)(c >> 32));
                        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
                        // Three arms spaced 2π/3 apart, slowly rotating at 0.18 × phase.
                        for (int k = 0; k < 3; k++) {
                            float arm = k;
                            double angle = ts.phase * 0.18f + 2.0943952f * arm;
                            float rootX = Interpolator2.interpolate((float) Math.cos(angle), scale, 0.34f, cx);
                            float rootY = Interpolator2.interpolate((float) Math.sin(angle), scale, 0.34f, cy);
                            long root = (long) Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(rootY) & 0xffffffffL;
                            float tipX = Interpolator2.interpolate((float) Math.cos(angle), scale, 0.09f, cx);
                            float tipY = Interpolator2.interpolate((float) Math.sin(angle), scale, 0.09f, cy);
                            float bendX = Interpolator2.interpolate((float) Math.cos(angle), scale, 0.4f, cx) - -0.42f * scale * 0.05f;
                            float bendY = Interpolator2.interpolate((float) Math.sin(angle), scale, 0.4f, cy) - scale * 0.16f;
                            shape.reset();
                            float drop = 0.015f * scale;
                            // The arm is first stroked offset down by drop as a shadow, then
                            // redrawn in place in layered strokes.
                            shape.moveTo(rootX, rootY + drop);
                            shape.quadTo(bendX, bendY + drop, tipX, tipY + drop);
                            DrawScope.drawPathDefaults(scope, shape, ColorUtil.withAlpha(0.5f, ColorUtil.baseColor), new StrokeStyle2(scale * 0.105f, 0f, 1, 0, 26), 52);
                            shape.reset();
                            shape.moveTo(rootX, rootY);
                            shape.quadTo(bendX, bendY, tipX, tipY);
                            float hullWidth = scale * 0.085f;
                            long hull = TrapEffects.lerpColor(TrapEffects.lerpColor(weaponCol, TrapEffects.BASE_COLOR, 0.3f), ColorUtil.accentColor, 0.3f);
                            DrawScope.drawPathDefaults(scope, shape, hull, new StrokeStyle2(hullWidth, 0f, 1, 0, 26), 52);
                            DrawScope.drawPathDefaults(scope, shape, ColorUtil.withAlpha(0.35f, ColorUtil.baseColor), new StrokeStyle2(hullWidth, 0f, 1, 0, 26), 52);
                            hull = TrapEffects.lerpColor(TrapEffects.lerpColor(weaponCol, TrapEffects.BASE_COLOR, 0.45f), ColorUtil.accentColor, 0.45f);
                            DrawScope.drawPathDefaults(scope, shape, hull, new StrokeStyle2(scale * 0.055f, 0f, 1, 0, 26), 52);
                            DrawScope.drawPathDefaults(scope, shape, ColorUtil.withAlpha(0.26f, ColorUtil.accentColor), new StrokeStyle2(scale * 0.016f, 0f, 1, 0, 26), 52);
                            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.baseColor), scale * 0.048f, ((long)Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(scale * 0.012f + rootY) & 0xffffffffL), null, 120);
                            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.8f, TrapEffects.BASE_COLOR), scale * 0.04f, root, null, 120);
                            float flicker = (float) Math.sin(arm * 2.1f + ts.time * 2.4f);
                            DrawScope.drawCircleRadiusDefaults(scope, Interpolator2.interpolateColor(flicker, 0.35f, 0.55f, trapCol), scale * 0.022f, root, null, 120);
                        }
                        float bodyR = scale * 0.19f;
                        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.baseColor), bodyR * 1.2f, ((long) Float.floatToRawIntBits(scale * 0.02f + cx) << 32 | Float.floatToRawIntBits(0.025f * scale + cy) & 0xffffffffL), null, 120);
                        DrawShape body = TrapEffects.shapes.createShapeAt(75, c, bodyR, new VariantFactory(weaponCol, 27));
                        DrawScope.drawImageDefaults(scope, body, bodyR, c, 0f, null, 120);
                        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.65f, ColorUtil.baseColor), bodyR, c, new StrokeStyle2(scale * 0.022f, 0f, 0, 0, 30), 104);
                        // Two tilted ovals counter-rotate: the inner one at the phase rate and the
                        // outer one at −0.6 × that.
                        for (int r = 0; r < 2; r++) {
                            float ringSize = Interpolator2.remap(r, 0.16f, 1.18f, bodyR);
                            float ovalScale = r == 0 ? 0.38f : 0.92f;
                            float angle = ts.phase * (r == 0 ? 1.0f : -0.6f);
                            TrapEffects.buildPolygon(shape, c, ringSize, ringSize * ovalScale, angle, 24);
                            long ringCol = ColorUtil.withAlpha(0.35f, ColorUtil.baseColor);
                            DrawScope.drawPathDefaults(scope, shape, ringCol, new StrokeStyle2(scale * 0.036f, 0f, 0, 0, 30), 52);
                            long pulseCol = ColorUtil.withAlpha(0.8f, TrapEffects.lerpColor(TrapEffects.BASE_COLOR, trapCol, 0.35f));
                            DrawScope.drawPathDefaults(scope, shape, pulseCol, new StrokeStyle2(scale * 0.017f, 0f, 0, 0, 30), 52);
                        }
                        float bulge = (float) Math.sin(ts.time * 2.0f) * 0.28f + 0.72f;
                        float coreR = bodyR * 0.74f;
                        DrawShape sphereBody = TrapEffects.shapes.createShapeAt(76, c, coreR, new VariantFactory(trapCol, 28));
                        DrawScope.drawImageDefaults(scope, sphereBody, coreR, c, bulge, null, 112);
                        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.baseColor, bodyR * 0.26f, c, null, 120);
                        for (int rp = 0; rp < 3; rp++) {
                            // Three ripples staggered by a third of a cycle. "Remaining" goes from
                            // 1 to 0, so each ripple changes radius and gains alpha before it
                            // wraps.
                            float remaining = 1.0f - (rp / 3.0f + ts.time * 0.8f) % 1.0f;
                            long ringColor = ColorUtil.withAlpha((1.0f - remaining) * 0.3f, trapCol);
                            float ringR = Interpolator2.remap(remaining, 0.4f, 0.12f, scale);
                            DrawScope.drawCircleRadiusDefaults(scope, ringColor, ringR, c, new StrokeStyle2(scale * 0.016f, 0f, 0, 0, 30), 104);
                        }
                        if (armed) {
                            long glowCol = ColorUtil.withAlpha(0.07f, trapCol);
                            DrawScope.drawCircleRadiusDefaults(scope, glowCol, scale * 0.55f, c, null, 120);
                        }
                    }
                    case "L_SHAPE" -> TrapEffects.drawMineTrail(scope, c, scale, ts, lvl, weaponCol, trapCol, armed, fx);
                }
            }
            // Trap kinds also get the level dot ring and then skip the plate drawing below.
            drawDotRing(scale, tower.level, c, palette, scope);
            return;
        }
        int level = tower.level;
        float plateR = scale * 0.46f;
        float cx = Float.intBitsToFloat((int)(c >> 32));
        float cy = Float.intBitsToFloat((int)(c & 0xffffffffL));
        long plateShadow = ColorUtil.withAlpha(0.5f, ColorUtil.baseColor);
        DrawScope.drawCircleRadiusDefaults(scope, plateShadow, plateR * 1.03f, ((long)Float.floatToRawIntBits(scale * 0.05f + cx) << 32 | Float.floatToRawIntBits(scale * 0.06f + cy) & 0xffffffffL), null, 120);
        // Octagonal base plate.
        PathBuilder octagon = linePath;
        octagon.reset();
        for (int i = 0; i < 8; i++) {
            // Offsetting by π/8 puts flat edges at top, bottom and sides instead of vertices.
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
        long plateTint = NoiseUtil.mix(col, palette, 0.16f);
        DrawShape plate = shapeFactory.createShape(40, c, plateR, new VariantFactory(plateTint, 3));
        DrawScope.drawPathBrushDefaults(scope, octagon, plate, 0f, null, 60);
        DrawScope.drawPathDefaults(scope, octagon, ColorUtil.withAlpha(0.6f, ColorUtil.baseColor), new StrokeStyle2(scale * 0.035f, 0f, 0, 0, 30), 52);
        // The plate rim colour is interpolated by tower level.
        DrawScope.drawPathDefaults(scope, octagon, Interpolator2.interpolateColor(level, 0.14f, 0.5f, palette), new StrokeStyle2(scale * 0.022f, 0f, 0, 0, 30), 52);
        for (int i = 0; i < 4; i++) {
            // Four bolts at the diagonals, at 82% of the plate radius.
            double angle = i * 1.5708f + 0.7854f;
            float boltX = Interpolator2.interpolate((float) Math.cos(angle), plateR, 0.82f, cx);
            float boltY = Interpolator2.interpolate((float) Math.sin(angle), plateR, 0.82f, cy);
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.baseColor), scale * 0.045f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(scale * 0.012f + boltY) & 0xffffffffL), null, 120);
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.75f, Palette.highlight), scale * 0.038f, ((long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL), null, 120);
        }
        // This shares the ordinal mapping of the colour switch above, so both switches must change
        // together.
        switch (kind.ordinal()) {
            case 0 -> drawOrbitRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 1 -> drawPulseRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 2 -> drawSpokeRing(scope, c, scale, state, tower.level, col, palette, armed);
            case 3 -> {
                RotatingState hb = state;
                int armLevel = tower.level;
                // Retract is the inverse of progress, so the arms pull in as progress rises.
                float retract = 1.0f - hb.progress;
                // Arm count is level + 2; for example, level 1 gives 3 arms spaced 2π/3 apart.
                for (int j = 0, k = armLevel + 2; j < k; j++) {
                    float angle = hb.phase * 0.3f + 6.2831855f / k * j;
                    float radius = Interpolator2.remap(armLevel, 0.06f, 0.36f, scale);
                    float reach = 0.2f * scale;
                    float swing = hb.progress * 0.85f + 0.55f;
                    float jointX = (float) Math.cos(angle) * reach + cx;
                    float jointY = (float) Math.sin(angle) * reach + cy;
                    double tipAngle = swing * 0.5f + angle;
                    float extend = retract * 0.45f + 0.55f;
                    float tipX = (float) Math.cos(tipAngle) * radius * extend + cx;
                    float tipY = Interpolator2.interpolate((float) Math.sin(tipAngle), radius, extend, cy);
                    long glowTail = ColorUtil.withAlpha(0.4f, ColorUtil.baseColor);
                    float drop = scale * 0.02f;
                    DrawScope.drawLineWithPathDefaults(scope, glowTail, (long)Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy + drop) & 0xffffffffL, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(drop + jointY) & 0xffffffffL, scale * 0.075f, null, 480);
                    DrawScope.drawLineWithPathDefaults(scope, NoiseUtil.shade(0.35f, col), c, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, scale * 0.06f, null, 480);
                    DrawScope.drawLineWithPathDefaults(scope, NoiseUtil.shade(0.15f, col), (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, scale * 0.045f, null, 480);
                    float dotR = scale * 0.035f;
                    DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.8f, Palette.highlight), dotR, (long)Float.floatToRawIntBits(jointX) << 32 | Float.floatToRawIntBits(jointY) & 0xffffffffL, null, 120);
                    DrawScope.drawCircleRadiusDefaults(scope, Interpolator2.interpolateColor(hb.progress, 0.5f, 0.5f, palette), dotR, (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, null, 120);
                }

                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.45f, ColorUtil.baseColor), scale * 0.17f, ((long)Float.floatToRawIntBits(scale * 0.02f + cx) << 32 | Float.floatToRawIntBits(0.03f * scale + cy) & 0xffffffffL), null, 120);
                float bodyRadius = scale * 0.16f;
                DrawShape bodyShape = shapeFactory.createShape(45, c, bodyRadius, new VariantFactory(col, 10));
                DrawScope.drawImageDefaults(scope, bodyShape, bodyRadius, c, 0f, null, 120);
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.6f, ColorUtil.baseColor), bodyRadius, c, new StrokeStyle2(scale * 0.022f, 0f, 0, 0, 30), 104);

                float pulse = clock.time * 4f;
                float bright = (float) Math.sin(hb.progress * 6f + pulse) * 0.4f + 0.6f;
                float topRadius = scale * 0.09f;
                DrawShape topShape = shapeFactory.createShape(46, c, topRadius, new VariantFactory(palette, 11));
                DrawScope.drawImageDefaults(scope, topShape, topRadius, c, bright * 0.4f + 0.6f, null, 112);

                // Ripple rings show only once progress passes 5%, and their alpha scales with
                // progress.
                if (hb.progress > 0.05f) {
                    for (int r = 0; r < 3; r++) {
                        float cycle = (r / 3f + clock.time * 1.4f) % 1f;
                        long ringCol = ColorUtil.withAlpha((1f - cycle) * 0.4f * hb.progress, palette);
                        float ringRadius = Interpolator2.remap(cycle, 0.42f, 0.16f, scale);
                        DrawScope.drawCircleRadiusDefaults(scope, ringCol, ringRadius, c, new StrokeStyle2(scale * 0.025f, 0f, 0, 0, 30), 104);
                    }
                }
                if (armed) {
                    DrawScope.drawCircleRadiusDefaults(scope, Interpolator2.interpolateColor(hb.progress, 0.08f, 0.06f, palette), scale * 0.55f, c, null, 120);
                }
            }
            case 4 -> drawArcRing(scope, c, scale, state, tower.level, col, palette, armed);
            default -> { }
        }
        drawDotRing(scale, tower.level, c, palette, scope);
    }
}
