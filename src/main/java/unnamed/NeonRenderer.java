/*
 * Draws a rotating blade turret onto a DrawContext from the fields of a RotatingState. It uses
 * static shared helpers: a clock that drives the spark animation, a brush factory whose cache
 * keeps the blade gradient between calls, and a reusable path builder. renderSpinner rotates the
 * canvas toward the aim angle about the center, and draws up to three blades and then the body
 * inside that frame. It then undoes the frame and draws sparks, each in its own rotated frame,
 * followed by an optional heat halo. Every point or size is a long that packs two floats: the raw
 * bits of x (or width) in the high 32 bits and of y (or height) in the low 32 bits.
 */
package unnamed;

/**
 * Shared drawing state and rendering helpers.
 */
public abstract class NeonRenderer {
    // Shared animation clock
    public static final EnemyStateStore clock = new EnemyStateStore();

    // Brush factory together with its brush cache
    public static final EmitterFactory shapeFactory = new EmitterFactory();

    // Reusable paths
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    /**
     * Reads hasAim, aimAngle, charge, heat and spin from st, and never writes to it. A bladeCount
     * of zero or less draws no blades, but the body and effects are still drawn. Charge adds
     * recoil, glows and rays. Heat adds warm glows, and above 0.2 it adds a halo, but only when
     * isMainBody is set.
     */
    public static void renderSpinner(
        DrawContext dc,
        long center,
        float size,
        RotatingState st,
        int bladeCount,
        long darkColor,
        long turretColor,
        boolean isMainBody) {
        // linePath is a static object that every call shares, so it is reset before each ray set
        // is built.
        final PathBuilder path = linePath;

        // With no aim, the start angle is -1.5708 rad. Through toDegrees plus 90 this gives a
        // rotation of about 0, so the frame is left upright. An aim of 0 rad gives 90 degrees.
        final float startAngle = st.hasAim ? st.aimAngle : -1.5708f;
        // Recoil pushes blades and body along y in the rotated frame, growing with charge. For
        // example, size 100 and charge 0.5 give 5.
        final float recoil = size * 0.1f * st.charge;

        // gold is used only as the color spec of the body brush below.
        final long gold = HashNoise.mixColors(darkColor, turretColor, 0.3f);

        final float worldRot = (float) Math.toDegrees(startAngle) + 90f;

        // The size is recorded before canvas.save(), and the finally block passes it to
        // MathUtil.restore. This undoes the rotation even if a draw call throws, so the sparks and
        // halo are drawn in the unrotated frame.
        final RenderState ds = dc.getRenderState();
        final long dsChkpt = ds.getSize();
        ds.getCanvas().save();
        try {
            ((CanvasBackend) ds.transform).applyTransformOffset(worldRot, center);

            // Each blade rect spans 2*bs in width and bw in height, so bs acts as half a blade's
            // width. Both depend on bladeCount and scale with size through MathUtil.blend.
            final float bw = MathUtil.blend(bladeCount, 0.09f, 0.52f, size);
            final float bs = MathUtil.blend(bladeCount, 0.010f, 0.062f, size);

            // At most three blades are drawn, even when bladeCount is higher. The blend values
            // above still see the full count.
            final int bladeRenderCount = Math.min(bladeCount, 3);

            // Blades, drawn in the rotated frame
            for (int bi = 0; bi < bladeRenderCount; bi++) {
                // Spreads the blades evenly about x = 0 with a gap of 2.4*bs. With three blades,
                // bi-1 gives offsets of -2.4bs, 0 and +2.4bs. With two blades the offsets are
                // ±1.2bs.
                final float bladeX = (bi - (bladeRenderCount - 1) / 2.0f) * bs * 2.4f;
                // midY is the lower edge of a blade, and the blade runs up from there to midY-bw.
                // The small size-based drop and the recoil move all blades together.
                final float midY = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + size * 0.02f + recoil;

                // A translucent copy lowered by size*0.02 is drawn first, so it sits under the
                // gradient fill as a shadow.
                DrawContext.drawRect(
                    dc,
                    Color.withAlpha(0.5f, Color.BASE),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits((midY - bw) + size * 0.02f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    null,
                    240);

                // The blade gradient is built once and cached by key
                final long _wck = 410L;
                // The gradient is built only on the first call, then stored under this fixed key
                // in the static shapeFactory.cache. Every later blade and call reuses it, so
                // changing its colors means changing the key or clearing the cache.
                Brush bladeBrush;
                {
                    Object _bladeCached = shapeFactory.cache.get(_wck);
                    if (_bladeCached == null) {
                        _bladeCached = ArrayUtil.gradient(
                            CollectionUtil2.listOf(
                                new Color(ColorUtil.fromArgb(4282074189L)),
                                new Color(ColorUtil.fromArgb(4287469989L)),
                                new Color(ColorUtil.fromArgb(4280494641L))
                            )
                        );
                        shapeFactory.cache.put(_wck, _bladeCached);
                    }
                    bladeBrush = (Brush) _bladeCached;
                }
                // The gradient fill has the same bounds and corner radius (0.4*bs) as the shadow,
                // but without the downward offset.
                DrawContext.drawRoundRect(
                    dc,
                    bladeBrush,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    null,
                    240);
                // The outline uses the same rectangle, drawn with a stroke of width size*0.016.
                DrawContext.drawRect(
                    dc,
                    Color.withAlpha(0.55f, Color.BASE),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                        | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.0f) << 32)
                        | Float.floatToRawIntBits(bw) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.4f) << 32)
                        | Float.floatToRawIntBits(bs * 0.4f) & 0xFFFFFFFFL,
                    new StrokeStyle(size * 0.016f, 0f, 0, 0, 30),
                    224);

                // Draws four rungs across the blade at 28%, 44%, 60% and 76% of bw above midY.
                // Each has a highlight line size*0.02 above it.
                for (int ri = 0; ri < 4; ri++) {
                    final float ry = midY - bw * (0.28f + ri * 0.16f);
                    DrawContext.drawLine(
                        dc,
                        Color.withAlpha(0.55f, Color.BASE),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                            | Float.floatToRawIntBits(ry) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX + bs) << 32)
                            | Float.floatToRawIntBits(ry) & 0xFFFFFFFFL,
                        size * 0.022f,
                        null,
                        496);
                    DrawContext.drawLine(
                        dc,
                        Color.withAlpha(0.35f, ColorTheme2.HIGHLIGHT),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX - bs) << 32)
                            | Float.floatToRawIntBits(ry - size * 0.02f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX + bs) << 32)
                            | Float.floatToRawIntBits(ry - size * 0.02f) & 0xFFFFFFFFL,
                        size * 0.012f,
                        null,
                        496);
                }

                // The tip point sits at the blade's center x and its top edge (midY-bw). The cap,
                // the dot and the charge effects are all placed relative to it.
                final long bladeCenter = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + bladeX) << 32)
                    | Float.floatToRawIntBits(midY - bw) & 0xFFFFFFFFL;
                // The cap is 2.5*bs wide and centered on the tip, since it starts 1.25*bs to the
                // left. It begins size*0.01 above the tip and is size*0.075 tall. It is drawn
                // first as a filled highlight and then outlined.
                DrawContext.drawRect(
                    dc,
                    Color.withAlpha(0.55f, ColorTheme2.HIGHLIGHT),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32)) - bs * 1.25f) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) - size * 0.01f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.5f) << 32)
                        | Float.floatToRawIntBits(size * 0.075f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.3f) << 32)
                        | Float.floatToRawIntBits(bs * 0.3f) & 0xFFFFFFFFL,
                    null,
                    240);
                DrawContext.drawRect(
                    dc,
                    Color.withAlpha(0.6f, Color.BASE),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32)) - bs * 1.25f) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) - size * 0.01f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 2.5f) << 32)
                        | Float.floatToRawIntBits(size * 0.075f) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(bs * 0.3f) << 32)
                        | Float.floatToRawIntBits(bs * 0.3f) & 0xFFFFFFFFL,
                    new StrokeStyle(size * 0.014f, 0f, 0, 0, 30),
                    224);
                // A small dot of radius 0.55*bs is drawn size*0.02 below the tip.
                DrawContext.drawCircleRadius(
                    dc,
                    Color.withAlpha(0.85f, Color.BASE),
                    bs * 0.55f,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter >> 32))) << 32)
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) + size * 0.02f) & 0xFFFFFFFFL,
                    null,
                    120);

                // Heat at or below 0.05 draws no tip glow, and above that the alpha rises with
                // heat.
                if (st.heat > 0.05f) {
                    DrawContext.drawCircleRadius(
                        dc,
                        Color.withAlpha(st.heat * 0.65f, ColorUtil.fromArgb(4294930499L)),
                        bs * 0.85f,
                        bladeCenter,
                        null,
                        120);
                }

                // Above 0.15 charge, two glows with radii of 1.4*bs*charge and 2.8*bs*charge are
                // drawn, along with six rays. With charge 0.5, the radii are 0.7bs and 1.4bs.
                if (st.charge > 0.15f) {
                    DrawContext.drawCircleRadius(
                        dc,
                        Color.withAlpha(st.charge * 0.9f, Color.GLOW),
                        bs * 1.4f * st.charge,
                        bladeCenter,
                        null,
                        120);
                    DrawContext.drawCircleRadius(
                        dc,
                        Color.withAlpha(st.charge * 0.55f, turretColor),
                        bs * 2.8f * st.charge,
                        bladeCenter,
                        null,
                        120);

                    path.reset();
                    // Each ray begins with its own moveTo at the tip, so the path holds six
                    // separate segments, not a star outline. The segments are about 1.047 rad
                    // (about 60 degrees) apart and are all turned by st.spin.
                    for (int i = 0; i < 6; i++) {
                        final float a = i * 1.047f;
                        final float aa = a + st.spin;
                        // Each ray gets its own length, from a noise value keyed on its index,
                        // blended with the charge.
                        final float rr = MathUtil.blend(st.charge * 2.4f, HashNoise.noise(i, 3), 1.5f, bs);
                        path.moveTo(Float.intBitsToFloat((int) (bladeCenter >> 32)), Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)));
                        path.lineTo(Float.intBitsToFloat((int) (bladeCenter >> 32)) + rr * (float) Math.cos(aa), Float.intBitsToFloat((int) (bladeCenter & 0xFFFFFFFFL)) + rr * (float) Math.sin(aa));
                    }
                    DrawContext.drawPath(
                        dc,
                        path,
                        Color.withAlpha(st.charge * 0.6f, turretColor),
                        new StrokeStyle(bs * 0.3f, 0f, 1, 0, 26),
                        52);
                }
            }

            // Main body
            final float bodyHalfW = size * 0.21f;
            // The body is 0.42*size wide and 0.2*size tall, centered on the center point and moved
            // by recoil.
            final float bodyH = size * 0.2f;
            // This shadow is lowered by size*0.04, twice the blade shadow offset.
            DrawContext.drawRect(
                dc,
                Color.withAlpha(0.5f, Color.BASE),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + size * 0.04f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                null,
                240);
            // The body brush is made on every call through createBrush, unlike the cached blade
            // gradient, and uses the gold mix as its color spec.
            final Brush bodyBrush = shapeFactory.createBrush(41, center, size * 0.3f, new BrushSpec(gold, 15));
            DrawContext.drawRoundRect(
                dc,
                bodyBrush,
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                null,
                240);
            // The glow band covers only the top 45% of the body's height, with slightly smaller
            // corners than the fill.
            DrawContext.drawRect(
                dc,
                Color.withAlpha(0.18f, Color.GLOW),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(0.45f * bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.05f) << 32)
                    | Float.floatToRawIntBits(size * 0.05f) & 0xFFFFFFFFL,
                null,
                240);
            DrawContext.drawRect(
                dc,
                Color.withAlpha(0.65f, Color.BASE),
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - bodyHalfW) << 32)
                    | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - bodyH * 0.5f + recoil) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(bodyHalfW * 2.0f) << 32)
                    | Float.floatToRawIntBits(bodyH) & 0xFFFFFFFFL,
                ((long) Float.floatToRawIntBits(size * 0.06f) << 32)
                    | Float.floatToRawIntBits(size * 0.06f) & 0xFFFFFFFFL,
                new StrokeStyle(size * 0.025f, 0f, 0, 0, 30),
                224);
            // Three lines, 0.55*bodyHalfW to each side of center, start 0.72*bodyH below the
            // center y and are size*0.055 apart. Their color is blended from the heat.
            for (int i = 0; i < 3; i++) {
                final float ly = i * size * 0.055f + (0.72f * bodyH + Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))) + recoil;
                final float halfLine = bodyHalfW * 0.55f;
                DrawContext.drawLine(
                    dc,
                    MathUtil.blendColor(st.heat, 0.6f, 0.3f, ColorUtil.fromArgb(4294930499L)),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - halfLine) << 32)
                        | Float.floatToRawIntBits(ly) & 0xFFFFFFFFL,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + halfLine) << 32)
                        | Float.floatToRawIntBits(ly) & 0xFFFFFFFFL,
                    size * 0.026f,
                    null,
                    496);
            }
        } finally {
            // This runs on every exit from the try, so the sparks below never inherit the blade
            // rotation.
            MathUtil.restore(ds, dsChkpt);
        }

        // Sparks, drawn outside the rotated frame
        if (st.charge > 0.02f || st.heat > 0.1f) {
            // Sparks appear once charge is above 0.02 or heat is above 0.1.
            for (int i = 0; i < 3; i++) {
                // Phases are staggered by a third and cycle 2.2 times per unit of clock.time. At
                // time 0.5 the three lives are 0.1, about 0.43 and about 0.76.
                final float life = (i * 0.33f + clock.time * 2.2f) % 1.0f;
                final float spread = MathUtil.blend(life, 0.55f, 0.25f, size);
                // This frame is unrotated, so the sparks are aimed with startAngle + 1.9 rad
                // directly. The life-squared term moves y further over a spark's life.
                final float ppx = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(startAngle + 1.9f) * spread;
                final float ppy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))
                    + (float) Math.sin(startAngle + 1.9f) * spread + (life * life) * size * 0.2f;
                final long pc = ((long) Float.floatToRawIntBits(ppx) << 32)
                    | Float.floatToRawIntBits(ppy) & 0xFFFFFFFFL;
                // Alpha fades out as life runs to 1. For example, with charge 0.5 and life 0.9,
                // alpha is 0.5*0.1*0.6 = 0.03.
                final float pa = Math.max(st.charge, st.heat) * ((1.0f - life) * 0.6f);

                // Sparks too faint to see are skipped before any canvas save. At life 0.95 in that
                // example, alpha is 0.015.
                if (pa <= 0.02f) {
                    continue;
                }

                // Each spark spins 520 degrees over one life cycle, around its own center pc.
                final float ang = life * 520f;
                final RenderState ds2 = dc.getRenderState();
                final long dsChkpt2 = ds2.getSize();
                ds2.getCanvas().save();
                try {
                    ((CanvasBackend) ds2.transform).applyTransformOffset(ang, pc);
                    // The rect is centered on pc: a width of 0.04*size and height of 0.09*size,
                    // starting half of each (0.02 and 0.045) to the left and up.
                    DrawContext.drawRect(
                        dc,
                        Color.withAlpha(pa, ColorUtil.fromArgb(4291404327L)),
                        ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (pc >> 32)) - size * 0.02f) << 32)
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int) (pc & 0xFFFFFFFFL)) - size * 0.045f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(size * 0.04f) << 32)
                            | Float.floatToRawIntBits(size * 0.09f) & 0xFFFFFFFFL,
                        ((long) Float.floatToRawIntBits(size * 0.015f) << 32)
                            | Float.floatToRawIntBits(size * 0.015f) & 0xFFFFFFFFL,
                        null,
                        240);
                } finally {
                    MathUtil.restore(ds2, dsChkpt2);
                }
            }
        }

        // The halo is centered on the center point with a radius of 0.62*size and is drawn last,
        // outside any rotation. Its alpha is only a tenth of the heat.
        if (isMainBody && st.heat > 0.2f) {
            DrawContext.drawCircleRadius(
                dc,
                Color.withAlpha(st.heat * 0.1f, ColorUtil.fromArgb(4294930499L)),
                size * 0.62f,
                center,
                null,
                120);
        }
    }

}
