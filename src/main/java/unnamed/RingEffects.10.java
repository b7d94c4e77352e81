package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

// Drawing routines for the ring and orb effects.
public abstract class RingEffects {

    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();

    // ── shared path builders (reused across unrelated renderers) ─────────
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    public static void drawPetals(
        a10 scope,
        long center,
        float radius,
        int seed
    ) {
        long petalColor = ColorUtil2.fromArgb(4290701311L);
        VariantFactory centreFactory = new VariantFactory(
            petalColor,
            8
        );
        a10.L0(
            scope,
            shapeFactory.obtain(49, center, radius, centreFactory),
            radius,
            center,
            0.0F,
            null,
            120
        );

        // The breathe factor stays within 0.88..1.0; the seed-derived phase offset (noise times
        // about 2π) keeps petals with different seeds from pulsing in step.
        float breathe = 0.94F + 0.06F * (float) Math.sin(clock.elapsed * 0.9f + NoiseUtil.noise(seed, 0) * 6.28f);
        // center packs two floats as raw bits: x in the high 32 bits, y in the low 32 bits. Every
        // point built below uses the same packing, so swapping halves would mirror points across
        // the diagonal.
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        for (int p = 0; p < 18; ++p) {
            // A spacing of 0.349 rad times 18 petals is about 6.28, one full turn, with up to 0.28
            // rad of per-seed jitter on each petal.
            float ang = p * 0.349f + NoiseUtil.noise(seed, p) * 0.28f;
            float inner = radius * (0.62f + NoiseUtil.noise(seed, p + 20) * 0.22f);
            // The outer end is the inner radius plus a breathing length of 8–18% of radius, so
            // each line always extends outward from its inner point.
            float outer = radius * (0.08f + NoiseUtil.noise(seed, p + 40) * 0.10f) * breathe + inner;
            long lineColor = ColorUtil.withAlpha(0.16f, petalColor);
            float innerX = (float) Math.cos(ang) * inner + Float.intBitsToFloat(cx);
            float innerY = (float) Math.sin(ang) * inner + Float.intBitsToFloat(cy);
            // The low half is masked with 0xFFFFFFFF so a negative y bit pattern does not
            // sign-extend and overwrite the x bits.
            long innerPt = (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xFFFFFFFFL;
            float outerX = (float) Math.cos(ang) * outer + Float.intBitsToFloat(cx);
            float outerY = (float) Math.sin(ang) * outer + Float.intBitsToFloat(cy);
            long outerPt = (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xFFFFFFFFL;
            a10.b0(
                scope,
                lineColor,
                innerPt,
                outerPt,
                radius * 0.014f,
                null,
                480
            );

            // Alternating ±0.6 rad makes neighbouring accents lean opposite ways.
            float off = (p % 2 == 0 ? 0.6f : -0.6f);
            float mid = (inner + outer) * 0.5f;
            long accentTip = ColorUtil.withAlpha(0.11f, petalColor);
            float midX = (float) Math.cos(ang) * mid + Float.intBitsToFloat(cx);
            float midY = (float) Math.sin(ang) * mid + Float.intBitsToFloat(cy);
            long midPt1 = (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(midY) & 0xFFFFFFFFL;
            float petalLengthScale = 0.05f;
            float tipX = Interpolator2.mulAdd((float) Math.cos(ang + off), radius, petalLengthScale, midX);
            float tipY = Interpolator2.mulAdd((float) Math.sin(ang + off), radius, petalLengthScale, midY);
            long midPt2 = (long) Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xFFFFFFFFL;
            a10.b0(scope, accentTip, midPt1, midPt2, radius * 0.01f, null, 480);
        }
        // pale inner ring
        a10.T(
            scope,
            ColorUtil.withAlpha(0.14f * breathe, petalColor),
            0.98f * radius,
            center,
            new StrokeStyle2(radius * 0.01f, 0.0F, 0, 0, 30),
            104
        );
    }

    public static void drawCrest(
        a10 scope,
        long center,
        float radius,
        int seed,
        boolean ringGlow
    ) {
        float halfW = 0.5f * radius;
        // background square
        long plateColor = ColorUtil2.fromArgb(4280553496L);
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float px = Float.intBitsToFloat(cx) - halfW;
        float py = Float.intBitsToFloat(cy) - halfW;
        long shieldTopLeft = (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xFFFFFFFFL;
        // The plate is radius wide and tall, centred on the center point because halfW is half of
        // radius.
        long shieldSize = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL;
        a10.u(
            scope,
            plateColor,
            shieldTopLeft,
            shieldSize,
            null,
            120
        );

        // diagonal stripes
        for (int s = 0; s < 5; ++s) {
            PathBuilder heraldry = linePath;
            // linePath is static and shared, so each stripe must reset it; otherwise every stripe
            // would also refill all earlier stripes.
            heraldry.reset();
            // Stripes start at the left edge and step 0.26·radius apart; five stripes reach
            // 1.3·radius, past the 1.0·radius plate width, so the last ones run over the right
            // edge.
            float stripeX = Interpolator2.mulAdd(s, radius, 0.26F, Float.intBitsToFloat(cx) - halfW);
            heraldry.moveTo(stripeX, Float.intBitsToFloat(cy) + halfW);
            float stripeMid = 0.13F * radius + stripeX;
            heraldry.lineTo(stripeMid, Float.intBitsToFloat(cy) - halfW);
            heraldry.lineTo(0.26F * radius + stripeX, Float.intBitsToFloat(cy) - halfW);
            heraldry.lineTo(stripeMid, Float.intBitsToFloat(cy) + halfW);
            heraldry.close();
            a10.K0(
                scope,
                heraldry,
                ColorUtil.withAlpha(0.22f, ColorUtil2.fromArgb(4294925434L)),
                null,
                60
            );
        }
        long rim = ColorUtil.withAlpha(0.65f, ColorUtil2.fromArgb(4294925434L));
        float rimX = Float.intBitsToFloat(cx) - halfW;
        float rimY = Float.intBitsToFloat(cy) - halfW;
        long rimTopLeft = (long) Float.floatToRawIntBits(rimX) << 32 | Float.floatToRawIntBits(rimY) & 0xFFFFFFFFL;
        a10.u(
            scope,
            rim,
            rimTopLeft,
            shieldSize,
            new StrokeStyle2(radius * 0.07f, 0.0F, 0, 0, 30),
            104
        );

        // central device, pulsing glow
        IndexedFactory dt = new IndexedFactory(
            3
        );
        float deviceRadius = radius * 0.3f;
        a10.L0(
            scope,
            shapeFactory.obtain(12, center, deviceRadius, dt),
            deviceRadius,
            center,
            0.0F,
            null,
            120
        );
        // glow ranges from 0.1 to 1.0, so the ring glow never fully disappears.
        float glow = 0.55f + 0.45f * (float) Math.sin(clock.elapsed * 2.2f + NoiseUtil.noise(seed, 0) * 6.28f);
        if (ringGlow) a10.T(
            scope,
            ColorUtil.withAlpha(0.16f * glow, ColorUtil2.fromArgb(4294925434L)),
            radius * 0.62f,
            center,
            null,
            120
        );
        // gem above the center
        long gemColor = Interpolator2.fadeColor(glow, 0.45f, 0.35f, ColorUtil2.fromArgb(4294947007L));
        float gemX = Float.intBitsToFloat(cx);
        float gemY = Float.intBitsToFloat(cy) - radius * 0.38f;
        a10.T(
            scope,
            gemColor,
            radius * 0.075f,
            (long) Float.floatToRawIntBits(gemX) << 32 | Float.floatToRawIntBits(gemY) & 0xFFFFFFFFL,
            null,
            120
        );
    }

    public static void drawOrb(
        a10 scope,
        long center,
        float radius,
        OrbitState state,
        long c1,
        long c2,
        boolean boss
    ) {
        // The orbit ring is drawn twice, with the last flag true here before the body and false
        // after it, so it can show both behind and in front of the orb.
        drawOrbitRing(scope, center, radius, state, c2, 7, true);

        TwoToneFactory orb = new TwoToneFactory(
            c1,
            c2,
            0
        );
        a10.L0(
            scope,
            shapeFactory.obtain(26, center, radius, orb),
            radius,
            center,
            0.0F,
            null,
            120
        );

        // the following layers are clipped to the orb's circle
        PathBuilder nebula = ovalPath;
        nebula.reset();
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float left = Float.intBitsToFloat(cx) - radius;
        float top = Float.intBitsToFloat(cy) - radius;
        float right = Float.intBitsToFloat(cx) + radius;
        float bottom = Float.intBitsToFloat(cy) + radius;
        RectF bounds = nebula.bounds;
        // The bounds rectangle is created lazily once and then reused on every call, so drawing an
        // orb does not allocate a new RectF per frame.
        if (bounds == null) {
            bounds = new RectF();
            nebula.bounds = bounds;
        }
        bounds.set(left, top, right, bottom);
        Path outline = nebula.path;
        outline.addOval(nebula.bounds, PathFactory.toPlatform(Direction.CounterClockwise));
        // The save count is captured before save() so the finally block can restore to exactly
        // this level, even if clipping or drawing throws partway through.
        RenderState savedCanvas = scope.L();
        long restoreToCount = savedCanvas.snapshot();
        savedCanvas.canvas().save();
        try {
            ((CanvasTransform) savedCanvas.transform).clipPath(nebula);
            float orbVeilRadius = radius * 0.45f;
            // The veil turns opposite to the orbit angle at 0.7 times its rate and is offset
            // 0.16·radius from the center.
            float orbVeilAngle = -state.angle * 0.7f;
            float veilX = Interpolator2.mulAdd((float) Math.cos(orbVeilAngle), radius, 0.16f, Float.intBitsToFloat(cx));
            float veilY = Interpolator2.mulAdd((float) Math.sin(orbVeilAngle), radius, 0.16f, Float.intBitsToFloat(cy));
            long orbVeilCenter = (long) Float.floatToRawIntBits(veilX) << 32 | Float.floatToRawIntBits(veilY) & 0xFFFFFFFFL;
            a10.L0(
                scope,
                shapeFactory.obtain(27, orbVeilCenter, orbVeilRadius, new TintFactory(c2, 3)),
                orbVeilRadius,
                orbVeilCenter,
                0.0F,
                null,
                120
            );
            // faint band across the orb
            float termOff = (float) Math.sin(state.angle * 0.5f) * radius * 0.40f;
            long bandColor = ColorUtil.withAlpha(0.22f, ColorUtil.HIGHLIGHT);
            float fromX = Float.intBitsToFloat(cx) - radius;
            float fromY = Float.intBitsToFloat(cy) + termOff;
            long termFrom = (long) Float.floatToRawIntBits(fromX) << 32 | Float.floatToRawIntBits(fromY) & 0xFFFFFFFFL;
            float toX = Float.intBitsToFloat(cx) + radius;
            float toY = termOff * 0.6f + Float.intBitsToFloat(cy);
            long termTo = (long) Float.floatToRawIntBits(toX) << 32 | Float.floatToRawIntBits(toY) & 0xFFFFFFFFL;
            a10.b0(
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
                long basinColor = ColorUtil.withAlpha(0.12f, c2);
                float basinX = Float.intBitsToFloat(cx) - 0.8f * radius;
                float basinY = Float.intBitsToFloat(cy) - 0.28f * radius;
                a10.D(
                    scope,
                    basinColor,
                    (long) Float.floatToRawIntBits(basinX) << 32 | Float.floatToRawIntBits(basinY) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(1.6f * radius) << 32
                        | Float.floatToRawIntBits(0.56f * radius) & 0xFFFFFFFFL,
                    new StrokeStyle2(radius * 0.03f, 0.0F, 0, 0, 30),
                    104
                );
            }
        } finally {
            // Restoring here is what removes the circular clip; the mantle, rim and highlight
            // drawn below must reach beyond or onto the orb edge unclipped.
            Interpolator2.restore(savedCanvas, restoreToCount);
        }

        VariantFactory mantle = new VariantFactory(c2, 6);
        a10.L0(
            scope,
            shapeFactory.obtain(28, center, radius, mantle),
            radius,
            center,
            0.0F,
            null,
            120
        );

        a10.T(
            scope,
            ColorUtil.withAlpha(0.55f, c2),
            radius,
            center,
            new StrokeStyle2(radius * 0.045f, 0.0F, 0, 0, 30),
            104
        );

        long orbHiliteCo = ColorUtil.withAlpha(0.60f, ColorUtil.HIGHLIGHT);
        float orbHilite1X = Float.intBitsToFloat(cx) - 0.34f * radius;
        float orbHilite1Y = Float.intBitsToFloat(cy) - radius * 0.40f;
        long orbHilite1center = (long) Float.floatToRawIntBits(orbHilite1X) << 32
            | Float.floatToRawIntBits(orbHilite1Y) & 0xFFFFFFFFL;
        a10.T(
            scope,
            orbHiliteCo,
            radius * 0.26f,
            orbHilite1center,
            null,
            120
        );

        drawOrbitRing(scope, center, radius, state, c2, 7, false);
        if (boss) a10.T(
            scope,
            ColorUtil.withAlpha(0.10F, c2),
            radius * 1.5F,
            center,
            null,
            120
        );
    }

    // ── rays fanning out around the center ───────────────────────────────────
    public static void drawDotRing(
        float radius,
        int n,
        long center,
        long color,
        a10 scope
    ) {
        for (int i = 0; i < n; ++i) {
            float r1 = 0.4f * radius;
            float r2 = 0.48f * radius;
            int cx = (int) (center >> 32);
            int cy = (int) (center & 0xFFFFFFFFL);
            // Rays start at 1.9199 rad (about 110°) and are 0.436 rad (about 25°) apart; for n
            // above 14 they wrap past a full turn and overlap.
            float a = i * 0.436f + 1.9199f;
            float x1 = (float) Math.cos(a) * r1 + Float.intBitsToFloat(cx);
            float y1 = (float) Math.sin(a) * r1 + Float.intBitsToFloat(cy);
            long toCentre = (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xFFFFFFFFL;
            float x2 = (float) Math.cos(a) * r2 + Float.intBitsToFloat(cx);
            float y2 = (float) Math.sin(a) * r2 + Float.intBitsToFloat(cy);
            long toOrb = (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y2) & 0xFFFFFFFFL;
            a10.b0(scope, color, toCentre, toOrb, radius * 0.055f, null, 480);
        }
    }

    public static void drawRotor(
        a10 scope,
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
        long hubBase = ColorUtil.PRIMARY;
        long hubLight = ColorUtil.withAlpha(0.45F, hubBase);
        int cx = (int) (center >> 32);
        int cy = (int) (center & 0xFFFFFFFFL);
        float hubStrokeWidth = radius * 0.03f;
        float shadowX = Float.intBitsToFloat(cx) + hubStrokeWidth;
        float shadowY = 0.035f * radius + Float.intBitsToFloat(cy);
        a10.T(
            scope,
            hubLight,
            hubWell * 1.1f,
            (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xFFFFFFFFL,
            null,
            120
        );

        // ── hub skin ──────────────────────────────────
        VariantFactory hub = new VariantFactory(outerColor, 0);
        a10.L0(
            scope,
            shapeFactory.obtain(47, center, hubWell, hub),
            hubWell,
            center,
            0.0F,
            null,
            120
        );

        // ── hub ring ───────────────────────────────────────────
        long hubStroke = ColorUtil.withAlpha(0.6f, hubBase);
        a10.T(
            scope,
            hubStroke,
            hubWell,
            center,
            new StrokeStyle2(hubStrokeWidth, 0.0F, 0, 0, 30),
            104
        );

        // The dot count grows with level; level 0 gives 4 dots, and a level below −3 leaves no
        // dots to draw.
        int dots = level + 4;
        for (int i = 0; i < dots; ++i) {
            float phase = s.phase;
            float theta = 6.2831855f / dots * i + phase;
            float x = Interpolator2.mulAdd((float) Math.cos(theta), hubWell, 0.58f, Float.intBitsToFloat(cx));
            float y = Interpolator2.mulAdd((float) Math.sin(theta), hubWell, 0.58f, Float.intBitsToFloat(cy));
            long dotPt = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
            a10.T(
                scope,
                ColorUtil.withAlpha(0.7F, ColorUtil.PRIMARY),
                hubWell * 0.2f,
                dotPt,
                null,
                120
            );
            // dots within the leading quarter of the turn get a bright "charge" marker
            float chargeT = (s.phase / 6.2831855F + (float) i / dots) % 1.0f;
            if (chargeT < 0.25F) {
                a10.T(
                    scope,
                    ColorUtil.withAlpha(0.8f, ColorUtil2.fromArgb(4294953047L)),
                    hubWell * 0.14f,
                    dotPt,
                    null,
                    120
                );
            }
        }
        // central heading marker
        float headDeg = (float) Math.toDegrees(s.active ? s.spin : -1.5708F);
        headDeg += 90f;
        // The rotation is saved and restored around the blade, so the hub cap and rings drawn
        // after the finally block are not rotated.
        RenderState clip = scope.L();
        long clipBase = clip.snapshot();
        clip.canvas().save();
        try {
            ((CanvasTransform) clip.transform).rotate(headDeg, center);
            float pk = radius * 0.06f * s.scale;
            float ns = radius * 0.1f;
            float nt = Interpolator2.scaledRange(level, 0.04F, 0.24F, radius);
            long bladeColor = NoiseUtil.shade(0.55f, outerColor);

            // The blade rises nt above the center, and pk, which grows with s.scale, pulls its top
            // back down toward the hub.
            float bladeTop = Float.intBitsToFloat(cy) - nt + pk;
            long bladeA = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx) - ns) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            long bladeB = (long) Float.floatToRawIntBits(2.0f * ns) << 32 | Float.floatToRawIntBits(nt) & 0xFFFFFFFFL;
            float bladeCorner = 0.4F * ns;
            a10.t0(
                scope,
                bladeColor,
                bladeA,
                bladeB,
                (long) Float.floatToRawIntBits(bladeCorner) << 32 | Float.floatToRawIntBits(bladeCorner) & 0xFFFFFFFFL,
                null,
                240
            );
            long crossGloss = ColorUtil.withAlpha(0.3F, Palette.GLOSS);
            long bladeA2 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx) - bladeCorner) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            long bladeB2 = (long) Float.floatToRawIntBits(ns * 0.5F) << 32 | Float.floatToRawIntBits(nt) & 0xFFFFFFFFL;
            float glossCorner = ns * 0.2F;
            a10.t0(
                scope,
                crossGloss,
                bladeA2,
                bladeB2,
                (long) Float.floatToRawIntBits(glossCorner) << 32 | Float.floatToRawIntBits(glossCorner) & 0xFFFFFFFFL,
                null,
                240
            );
            long bladeTip = (long) Float.floatToRawIntBits(Float.intBitsToFloat(cx)) << 32
                | Float.floatToRawIntBits(bladeTop) & 0xFFFFFFFFL;
            a10.T(
                scope,
                ColorUtil.withAlpha(0.8F, ColorUtil.PRIMARY),
                ns * 0.72f,
                bladeTip,
                null,
                120
            );
            // energised fan: flash + sheen
            float scaleFan = s.scale;
            if (scaleFan > 0.1F) {
                a10.T(
                    scope,
                    ColorUtil.withAlpha(scaleFan * 0.9f, ColorUtil.HIGHLIGHT),
                    ns * 0.9F * s.scale,
                    bladeTip,
                    null,
                    120
                );
                a10.T(
                    scope,
                    ColorUtil.withAlpha(s.scale * 0.5f, midColor),
                    ns * 2.2F * s.scale,
                    bladeTip,
                    null,
                    120
                );
            }
        } finally {
            Interpolator2.restore(clip, clipBase);
        }

        // ── hub cap ────────────────────────────
        VariantFactory hubMask = new VariantFactory(midColor, 1);
        float capRadius = radius * 0.07f;
        a10.L0(
            scope,
            shapeFactory.obtain(48, center, capRadius, hubMask),
            capRadius,
            center,
            0.0F,
            null,
            120
        );

        float e = s.fade;
        if (e > 0.02F) {
            // As fade drops from 1 toward 0 the ring grows from 0.3·radius toward 1.8·radius while
            // its alpha and width shrink; below 0.02 it is skipped entirely.
            float fs = ((1.0F - e) * 1.5F + 0.3F) * radius;

            a10.T(
                scope,
                ColorUtil.withAlpha(e * 0.55f, midColor),
                fs,
                center,
                new StrokeStyle2(0.09f * radius * s.fade, 0.0F, 0, 0, 30),
                104
            );
            a10.T(
                scope,
                ColorUtil.withAlpha(s.fade * 0.3f, ColorUtil.HIGHLIGHT),
                fs,
                center,
                new StrokeStyle2(hubStrokeWidth * s.fade, 0.0F, 0, 0, 30),
                104
            );
        }
        // rising charge motes
        if (s.glow > 0.1F) {
            for (int m = 0; m < 3; ++m) {
                // Three motes are spaced a third of a cycle apart and each rises to 0.45·radius
                // above the center, fading and shrinking from 0.22 to 0.08 of radius as p goes
                // from 0 to 1.
                float p = (m * 0.33f + clock.elapsed * 0.9f) % 1.0f;
                // The noise uses the mote index with a fixed key, so each mote keeps the same
                // horizontal offset on every frame.
                float mx = (NoiseUtil.noise(m, 4) - 0.5F) * radius * 0.3F + Float.intBitsToFloat(cx);
                float my = Float.intBitsToFloat(cy) - p * radius * 0.45F;
                long ml = (long) Float.floatToRawIntBits(mx) << 32 | Float.floatToRawIntBits(my) & 0xFFFFFFFFL;
                long moteColor = ColorUtil2.fromArgb(4288585374L);
                a10.T(
                    scope,
                    ColorUtil.withAlpha((1.0F - p) * 0.16f * s.glow, moteColor),
                    Interpolator2.scaledRange(p, 0.22f, 0.08f, radius),
                    ml,
                    null,
                    120
                );
            }
        }
        if (boss) a10.T(
            scope,
            Interpolator2.fadeColor(s.scale, 0.12f, 0.06f, midColor),
            radius * 0.6F,
            center,
            null,
            120
        );
    }
}
