package unnamed;

import kotlin.collections.CollectionsKt;import java.util.HashMap;
import java.util.List;

public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();

    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE","SPIKES","GLUE","BOMB","ANTIHEAL","BANK","SNIPER","DUAL","L_SHAPE","TESLA_MEGA"});

    public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE","SPIKES","GLUE","BOMB"});

    public static final ItemPresets ITEM_PRESETS = new ItemPresets();
    public static final ItemColors ITEM_COLORS = new ItemColors();
    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
    public static final long BASE_COLOR = ColorUtil.fromArgb(4290298572L);

    // Points and sizes are passed as two floats packed into one long (x in the high bits, y in the low bits).
    public static void drawTrapIcon(final DrawContext ctx, final long center, final float size, final ItemState state, final int energy, final long themeColor, final boolean isSelected) {
        // Progress is clamped so values outside 0 to 1 cannot overfill or invert the grid, markers
        // and blotches.
        final float fillRatio = MathUtils.clamp(state.progress, 0.0f, 1.0f);
        // The icon is a square of side 0.92 of size centred on center; left, top, right and bottom
        // are its edges.
        final float r = size * 0.46f;
        final float left = Float.intBitsToFloat((int)(center >> 32)) - r;
        final float top = Float.intBitsToFloat((int)(center & -1L)) - r;
        final float right = Float.intBitsToFloat((int)(center >> 32)) + r;
        final float bottom = Float.intBitsToFloat((int)(center & -1L)) + r;
        final long shadowColor = Color.withAlpha(0.4f, Color.BLACK);
        // Subtracting a negative offset moves the shadow right and down by a small fraction of
        // size.
        DrawContext.drawRectDefaults(ctx, shadowColor, (long)Float.floatToRawIntBits(left - -0.42f * size * 0.035f) << 32 | (Float.floatToRawIntBits(top - -0.52f * size * 0.035f) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.05f) << 32 | (Float.floatToRawIntBits(size * 0.05f) & 0xffffffffL), null, 240);
        // A fixed seed gives the same random stream on every call, so the colour chosen under key
        // 65 is stable.
        final SeededRandom rand = new SeededRandom(26);
        final ItemColors colors = TrapEffects.ITEM_COLORS;
        DrawContext.drawRoundRectDefaults(ctx, colors.getOrCreate(65, rand), (long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.05f) << 32 | (Float.floatToRawIntBits(size * 0.05f) & 0xffffffffL), null, 240);
        final long frameColor = MathUtil.blend(fillRatio, 0.3f, 0.4f, ColorUtil.fromArgb(4286482580L));
        final float ir = 2.0f * r - size * 0.05f;
        // The frame slides down by up to 3 percent of size as progress drops toward zero.
        DrawContext.drawRectDefaults(ctx, frameColor, (long)Float.floatToRawIntBits(left + size * 0.025f) << 32 | (Float.floatToRawIntBits(top + size * 0.025f + (1.0f - fillRatio) * size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(ir) << 32 | (Float.floatToRawIntBits(ir) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.035f) << 32 | (Float.floatToRawIntBits(size * 0.035f) & 0xffffffffL), new StrokeStyle(size * 0.022f, 0.0f, 0, 0, 30), 224);
        final long progressColor = MathUtil.blend(fillRatio, 0.22f, 0.08f, Color.WHITE);
        final float barY = top + size * 0.022f;
        DrawContext.drawLineWithPathDefaults(ctx, progressColor, (long)Float.floatToRawIntBits(left + size * 0.04f) << 32 | (Float.floatToRawIntBits(barY) & 0xffffffffL), (long)Float.floatToRawIntBits(right - size * 0.04f) << 32 | (Float.floatToRawIntBits(barY) & 0xffffffffL), size * 0.016f, null, 496);
        final long laneColor = Color.withAlpha(0.4f, Color.BLACK);
        DrawContext.drawLineWithPathDefaults(ctx, laneColor, (long)Float.floatToRawIntBits(left + size * 0.04f) << 32 | (Float.floatToRawIntBits(bottom - size * 0.015f) & 0xffffffffL), (long)Float.floatToRawIntBits(right - size * 0.04f) << 32 | (Float.floatToRawIntBits(bottom - size * 0.015f) & 0xffffffffL), size * 0.02f, null, 496);
        // Four columns are always added, so energy 0 still draws a 4-by-3 grid; a negative energy
        // below -3 leaves no columns and skips the grid.
        final int energyGrid = energy + 4;
        final int energyRows = 3;
        final int totalCells = energyGrid * energyRows;
        // Truncates toward zero: with energy 2 there are 6 columns and 18 cells, and progress 0.5
        // lights 9 of them; progress 1.0 lights all 18.
        final int activeCells = (int)(totalCells * fillRatio);
        for (int row = 0; row < energyRows; ++row) {
            final float y = top + size * 0.1f + (row + 1.0f) * ((2.0f * r - size * 0.22f) / energyRows);
            for (int col = 0; col < energyGrid; ++col) {
                final int idx = row * energyGrid + col;
                // A cell is lit when its hashed rank falls below activeCells, so cells light in a
                // fixed scattered order as progress grows; seed 202 with the same idx always gives
                // the same answer, so the pattern never flickers between frames.
                final boolean lit = (int)(hashToUnitFloat(202, idx) * totalCells) < activeCells;
                final float slotW = (2.0f * r - size * 0.24f) / energyGrid;
                // Odd rows are shifted by half a slot to stagger the grid, which pushes their last
                // cell toward the right edge.
                final float cx = (col + 0.5f) * slotW + (size * 0.12f + left + ((row % 2 == 0) ? 0.0f : (slotW * 0.5f)));
                // Cells whose centre passes right minus 0.08 of size are not drawn, which trims
                // the staggered rows.
                if (cx > right - size * 0.08f) {}
                else {
                    final float barH = size * 0.034f;
                    // The stem height is 74 to 92 percent of a row's height, varied per cell by a
                    // second hash offset (idx + 40) so it does not follow the lit rank.
                    final float stemH = ((2.0f * r - size * 0.22f) / energyRows) * (0.74f + hashToUnitFloat(202, idx + 40) * 0.18f);
                    if (lit) {
                        // OUTLINE_PAINT is one shared static path that is reset before every
                        // shape, so this method must not run on two threads at once.
                        final PathBuilder lightning = TrapEffects.OUTLINE_PAINT;
                        lightning.reset();
                        // The first triangle is the same shape offset by 0.3 of the stem height
                        // (0.42 right, 0.52 down) and drawn in translucent black as a drop shadow;
                        // it must be filled before the two halves above it.
                        lightning.moveTo(cx + 0.42f * stemH * 0.3f, y - stemH + 0.52f * stemH * 0.3f);
                        lightning.lineTo(cx + barH * 1.1f + 0.42f * stemH * 0.3f, y + 0.52f * stemH * 0.3f);
                        lightning.lineTo(cx - barH * 1.1f + 0.42f * stemH * 0.3f, y + 0.52f * stemH * 0.3f);
                        lightning.close();
                        DrawContext.drawPathDefaults(ctx, lightning, Color.withAlpha(0.45f, Color.BLACK), null, 60);
                        lightning.reset();
                        lightning.moveTo(cx, y - stemH);
                        lightning.lineTo(cx + barH, y);
                        lightning.lineTo(cx, y);
                        lightning.close();
                        DrawContext.drawPathDefaults(ctx, lightning, ColorUtil.fromArgb(4283061084L), null, 60);
                        lightning.reset();
                        lightning.moveTo(cx, y - stemH);
                        lightning.lineTo(cx - barH, y);
                        lightning.lineTo(cx, y);
                        lightning.close();
                        // The gradient brush is built once and kept in the cache under a fixed key.
                        final HashMap cache = colors.cache;
                        // The high bit set in the key keeps this brush entry apart from the plain
                        // colour entries that getOrCreate keeps in the same cache.
                        final Long key = 66 | 0x4000000000000000L;
                        Object brush = cache.get(key);
                        if (brush == null) {
                            final Color[] stops = new Color[2];
                            stops[0] = new Color(ColorUtil.fromArgb(4294113018L));
                            stops[1] = new Color(ColorUtil.fromArgb(4289311935L));
                            brush = BrushFactory.fromColors(CollectionsKt.listOf(stops));
                            cache.put(key, brush);
                        }
                        DrawContext.drawPathWithBrushDefaults(ctx, lightning, (FillBrush) brush, 0.0f, null, 60);
                        final long frost = Color.WHITE;
                        DrawContext.drawLineWithPathDefaults(ctx, frost, (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y - stemH) & 0xffffffffL), (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), size * 0.009f, null, 496);
                        DrawContext.drawCircleRadiusDefaults(ctx, frost, size * 0.011f, (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y - stemH) & 0xffffffffL), null, 120);
                        DrawContext.drawLineWithPathDefaults(ctx, Color.withAlpha(0.45f, Color.BLACK), (long)Float.floatToRawIntBits(cx - barH) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), (long)Float.floatToRawIntBits(cx + barH) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), size * 0.012f, null, 496);
                    }
                    else {
                        // Unlit cells draw a short stub of 16 to 32 percent of the stem height
                        // instead of the full bolt.
                        final float h = stemH * (0.16f + hashToUnitFloat(202, idx + 60) * 0.16f);
                        final PathBuilder branch = TrapEffects.OUTLINE_PAINT;
                        branch.reset();
                        branch.moveTo(cx - 0.75f * barH, y);
                        branch.lineTo(cx + 0.75f * barH, y);
                        branch.lineTo(cx + barH * 0.4f, y - h);
                        branch.lineTo(cx - barH * 0.5f, y - 0.7f * h);
                        branch.close();
                        DrawContext.drawPathDefaults(ctx, branch, ColorUtil.fromArgb(4285232769L), null, 60);
                        DrawContext.drawLineWithPathDefaults(ctx, Color.withAlpha(0.55f, ColorUtil.fromArgb(4292666604L)), (long)Float.floatToRawIntBits(cx - barH * 0.5f) << 32 | (Float.floatToRawIntBits(y - 0.7f * h) & 0xffffffffL), (long)Float.floatToRawIntBits(cx + barH * 0.4f) << 32 | (Float.floatToRawIntBits(y - h) & 0xffffffffL), size * 0.01f, null, 496);
                        // The smear under an unlit cell is moved sideways by up to 5 percent of
                        // size either way, using a third hash offset (idx + 80).
                        final float sway = cx + (hashToUnitFloat(202, idx + 80) - 0.5f) * size * 0.1f;
                        DrawContext.drawLineWithPathDefaults(ctx, Color.withAlpha(0.6f, ColorUtil.fromArgb(4287271837L)), (long)Float.floatToRawIntBits(sway - barH * 0.6f) << 32 | (Float.floatToRawIntBits(y + size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(sway + barH * 0.6f) << 32 | (Float.floatToRawIntBits(y + size * 0.045f) & 0xffffffffL), size * 0.016f, null, 480);
                    }
                }
            }
        }
        final float emptyRatio = 1.0f - fillRatio;
        // Scattered blotches fade in as progress falls and are skipped once the trap is over 98
        // percent full.
        if (emptyRatio > 0.02f) {
            for (int s = 0; s < 6; ++s) {
                final float tx = Float.intBitsToFloat((int)(center >> 32)) + (hashToUnitFloat(203, s) - 0.5f) * size * 0.7f;
                final float ty = Float.intBitsToFloat((int)(center & 0xffffffffL)) + (hashToUnitFloat(203, s + 7) - 0.5f) * size * 0.7f;
                // Blotch radius scales with the empty share, so at progress 0 a blotch spans 6 to
                // 20 percent of size and shrinks to nothing as the trap fills.
                final float tr = size * (0.06f + hashToUnitFloat(203, s + 14) * 0.14f) * emptyRatio;
                DrawContext.drawCircleRadiusDefaults(ctx, Color.withAlpha(emptyRatio * 0.3f, ColorUtil.fromArgb(4283044884L)), tr, (long)Float.floatToRawIntBits(tx) << 32 | (Float.floatToRawIntBits(ty) & 0xffffffffL), null, 120);
            }
        }
        // Rounds up, so any progress above zero lights at least one of the ten markers: 0.05 gives
        // 1 and 0.91 gives 10.
        final int frames = (int)(float)Math.ceil(10.0f * fillRatio);
        for (int i = 0; i < 10; ++i) {
            // Dividing by 9 places marker 0 at the left inset and marker 9 at the right inset.
            final float markerX = left + size * 0.09f + (2.0f * r - size * 0.18f) * i / 9.0f;
            DrawContext.drawLineWithPathDefaults(ctx, (i < frames) ? Color.withAlpha(0.85f, themeColor) : Color.withAlpha(0.55f, Color.BLACK), (long)Float.floatToRawIntBits(markerX) << 32 | (Float.floatToRawIntBits(bottom - size * 0.055f - size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(markerX) << 32 | (Float.floatToRawIntBits(bottom - size * 0.055f + size * 0.03f) & 0xffffffffL), size * 0.022f, null, 480);
        }
        // The white overlay is skipped for very small highlight values, where it would not show.
        if (state.highlight > 0.02f) {
            DrawContext.drawRectDefaults(ctx, Color.withAlpha(state.highlight * 0.35f, Color.WHITE), (long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.06f) << 32 | (Float.floatToRawIntBits(size * 0.06f) & 0xffffffffL), null, 240);
        }
        // The faint glow is shown only when the item is selected and more than 5 percent filled.
        if (isSelected && fillRatio > 0.05f) {
            DrawContext.drawCircleRadiusDefaults(ctx, Color.withAlpha(0.035f, themeColor), size * 0.5f, center, null, 120);
        }
    }

}
