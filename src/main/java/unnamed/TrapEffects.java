/*
 * Paints each trap kind of the game board with Compose DrawScope calls, and supplies the lookups
 * that go with them: per-kind labels, colours and cell footprints. The multi-cell renderers
 * drawMineTrail, drawBossAttack and drawTrapEffect follow one route. They take the AttackPlan's
 * cells or a default footprint from getOffsets, lay the floor with drawTrapTiles, draw their own
 * body centred on the footprint and finish with drawSwirl. renderPickup and drawBlast build on the
 * round base from drawMine, and playEffect builds on drawBaseSprite. Per-element variation comes
 * from hashToUnitFloat with fixed seeds and index offsets, so a seed draws the same picture every
 * frame and motion comes from TrapState fields such as time, phase, fadeIn, flash, heat and kick.
 * Methods that rotate or clip save the canvas first and restore it on every exit.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Renderers for the traps and items of tower defence, one draw method per trap type, called by
 * RingEffects.drawTower. The shared paths make every draw call non-reentrant and tied to one thread.
 */
// Positions and sizes are packed longs: float x in the high 32 bits, float y in the low 32 bits.
public final class TrapEffects {
    /**
     * Single shared instance. drawLaserBeam and drawBeamGlow reach the static paths and BASE_COLOR
     * through it, and playEffect, the only instance method, passes itself on to drawBaseSprite.
     */
    public static final TrapEffects INSTANCE = new TrapEffects();

    /**
     * The ten kind names. labelForTrap, colorForWeapon and colorForTrap switch on these same ten
     * strings, and isItemName tests membership in this list.
     */
    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
    /**
     * The first four names of TRAP_TYPES, in the same order.
     */
    public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});
    public static final AnimationClock trapStateStore = new AnimationClock();
    /**
     * Brush source for every draw method. Besides createShapeAt and createShape, its cache map is
     * read and filled directly by drawMineTrail, drawSpikes, drawTrapEffect and playEffect for
     * fixed two-colour gradients that are built once and then reused.
     */
    public static final ShapeFactory shapes = new ShapeFactory();
    /**
     * One path shared by the draw methods. Each of them resets it before building, so a path built
     * by one is gone once another runs.
     */
    public static final Path OUTLINE_PAINT = AndroidPath_androidKt.Path();
    /**
     * Second shared path, for shapes that must outlive a rebuild of OUTLINE_PAINT. drawGlue keeps
     * the pool outline here for the clip and the closing rim stroke, and drawBossAttack collects
     * stack highlights, lightning branches and impact rays here.
     */
    public static final Path FILL_PAINT = AndroidPath_androidKt.Path();
    /**
     * Third shared path, used only by drawBlast to hold the clip oval while the stripes are built
     * in OUTLINE_PAINT.
     */
    public static final Path cachedPathC = AndroidPath_androidKt.Path();
    /**
     * Shared base colour that many draw methods mix into rivets, bolts, beams, needles, bands and
     * caps, through lerpColor or ColorValue.withAlpha.
     */
    public static final long BASE_COLOR = ColorKt.Color(4290298572L);

    static {
        ColorKt.Color(4292666604L);
    }

    // Trap and item kinds are the TowerType names from MINE on, which are exactly TRAP_TYPES.
    public static boolean isItemName(String name) {
        // The match is exact and case-sensitive, so "mine" or a name with a trailing space returns
        // false.
        return TRAP_TYPES.contains(name);
    }

    /**
     * Cells of a trap's footprint as Pair(column, row), the shapes TowerShape gives the multi-cell
     * kinds: DUAL two cells stacked, L_SHAPE an L of three, TESLA_MEGA a 2x2 square; every other
     * kind is one cell.
     */
    public static List getOffsets(String type) {
        // Switching on a String throws NullPointerException for a null type. Any name other than
        // the three multi-cell kinds, including the basic kinds and unknown strings, takes the
        // single-cell default. Each call builds a new list.
        switch (type) {
            // DUAL is two cells in column 0, rows 0 and 1. scaledOffset adds the row to y, so the
            // second cell sits directly below the first on screen.
            case "DUAL": return CollectionsKt.listOf(new Pair[]{new Pair(0, 0), new Pair(0, 1)});
            // L_SHAPE is the corner cell (0,0) with one cell to its right and one below it, so the
            // bend is at the top left.
            case "L_SHAPE": return CollectionsKt.listOf(new Pair[]{new Pair(0, 0), new Pair(1, 0), new Pair(0, 1)});
            // TESLA_MEGA is a full 2 by 2 block, so every cell has exactly two neighbours inside
            // the shape.
            case "TESLA_MEGA": return CollectionsKt.listOf(new Pair[]{new Pair(0, 0), new Pair(1, 0), new Pair(0, 1), new Pair(1, 1)});
            // A single cell at the origin, which gives a 1 by 1 bounding box in getScaledSize.
            default: return CollectionsKt.listOf(new Pair(0, 0));
        }
    }

    // Width and height of the cells' bounding box, scaled by unit: Pair(Float, Float). An empty list
    // throws NoSuchElementException.
    public static Pair getScaledSize(List cells, float unit) {
        // Single pass seeded from the first cell, so no sentinel values are needed. Example: the
        // L_SHAPE cells (0,0), (1,0) and (0,1) at unit 40 give min 0 and max 1 on both axes, and
        // so (2 × 40, 2 × 40) = (80.0, 80.0).
        Iterator iterator = cells.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Components are read through Number.intValue, so Integer cells work directly and any
        // fractional value would be truncated toward zero.
        Pair cell = (Pair) iterator.next();
        int minX = ((Number) cell.getFirst()).intValue();
        int maxX = minX;
        int minY = ((Number) cell.getSecond()).intValue();
        int maxY = minY;
        while (iterator.hasNext()) {
            cell = (Pair) iterator.next();
            int x = ((Number) cell.getFirst()).intValue();
            int y = ((Number) cell.getSecond()).intValue();
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        // The +1 counts cells rather than gaps, so one cell at unit 40 gives 40, not 0. DUAL at
        // unit 40 gives (40.0, 80.0). The results are boxed Floats inside the Pair, which callers
        // read back through Number.
        return new Pair((maxX - minX + 1) * unit, (maxY - minY + 1) * unit);
    }

    /**
     * Display name for a kind. The ten known names map to fixed labels that need not resemble the
     * enum name, for example BANK shows as Mint and SNIPER as Railgun. A null name throws
     * NullPointerException on the switch.
     */
    public static String labelForTrap(String name) {
        switch (name) {
            case "MINE": return "Mine";
            case "SPIKES": return "Spikes";
            case "GLUE": return "Glue";
            case "BOMB": return "Bomb";
            case "ANTIHEAL": return "Suppressor";
            case "BANK": return "Mint";
            case "SNIPER": return "Railgun";
            case "DUAL": return "Twin cannon";
            case "L_SHAPE": return "Bastion";
            case "TESLA_MEGA": return "Tesla coil";
            default:
                // Unknown names are lower-cased and the first letter raised, both with the ROOT
                // locale so the result does not depend on the device language. "FOO_BAR" becomes
                // "Foo_bar": only the first character changes case and underscores stay. A
                // zero-length name is returned as is.
                String lower = name.toLowerCase(Locale.ROOT);
                return lower.length() > 0
                        ? (String.valueOf(lower.charAt(0)).toUpperCase(Locale.ROOT) + lower.substring(1))
                        : lower;
        }
    }

    /**
     * A per-kind palette that is separate from colorForTrap. A null name throws on the switch, and
     * any unknown name gets the default colour.
     */
    public static long colorForWeapon(String name) {
        switch (name) {
            case "MINE": return ColorKt.Color(4283054650L);
            case "SPIKES": return ColorKt.Color(4282666069L);
            case "GLUE": return ColorKt.Color(4283060784L);
            case "BOMB": return ColorKt.Color(4283318324L);
            case "ANTIHEAL": return ColorKt.Color(4282266448L);
            case "BANK": return ColorKt.Color(4283056927L);
            case "SNIPER": return ColorKt.Color(4281549904L);
            case "DUAL": return ColorKt.Color(4281944380L);
            case "L_SHAPE": return ColorKt.Color(4283188278L);
            case "TESLA_MEGA": return ColorKt.Color(4283061600L);
            default: return ColorKt.Color(4282337877L);
        }
    }

    /**
     * Builds a closed polygon whose vertices lie on an ellipse with radii radiusX and radiusY,
     * rotated by angle radians about center. The path is reset first, so anything held in out is
     * lost. Example: sides 4 and angle 0 give (cx + rx, cy), (cx, cy + ry), (cx − rx, cy), (cx, cy
     * − ry) and then the first point again.
     */
    public static void buildPolygon(Path out, long center, float radiusX, float radiusY, float angle, int sides) {
        out.reset();
        float cosA = (float) Math.cos(angle);
        float sinA = (float) Math.sin(angle);
        // The loop runs sides + 1 times so the last vertex (t = 2π) falls back on the first.
        // close() then seals any float rounding gap.
        for (int index = 0; index <= sides; ++index) {
            // 6.2831855f is 2π as a float. The side counts used here, 20 in drawMineTrail and 40
            // in drawBossAttack, make the outline read as a smooth ellipse.
            double t = 6.2831855f / sides * index;
            float localX = (float) Math.cos(t) * radiusX;
            float localY = (float) Math.sin(t) * radiusY;
            // The local point is turned by the standard 2D rotation (x cos − y sin, x sin + y cos)
            // before the centre, unpacked from the long, is added back.
            float px = Float.intBitsToFloat((int) (center >> 32)) + localX * cosA - localY * sinA;
            float py = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + localX * sinA + localY * cosA;
            if (index == 0) {
                out.moveTo(px, py);
            } else {
                out.lineTo(px, py);
            }
        }
        out.close();
    }

    /**
     * Base plate under playEffect: a drop shadow, an eight-sided plate with a gradient fill and
     * two outlines, then four studs. It is static but takes the instance to reach the shared path
     * and colour. It rebuilds OUTLINE_PAINT, so any path a caller held there is gone afterwards.
     */
    public static void drawBaseSprite(TrapEffects effects, DrawScope scope, long center, float size, long secondary, long accent, int seed) {
        // The plate reaches 46% of size from the centre. The trailing * 1.0f leaves that value
        // unchanged.
        float radius = size * 0.46f * 1.0f;
        // The shadow disc is 3% wider than the plate and shifted right by 5% and down by 6% of
        // size, so it shows below and to the right of the plate.
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5f, Colors.Black), radius * 1.03f, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + size * 0.05f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + size * 0.06f) & 0xFFFFFFFFL), null);
        Path hex = effects.OUTLINE_PAINT;
        hex.reset();
        // Eight vertices at 22.5° + k × 45° (0.3927 and 0.7854 are π/8 and π/4 in radians). This
        // puts flat edges facing up, down, left and right instead of a point.
        for (int index = 0; index < 8; ++index) {
            double a = index * 0.7854f + 0.3927f;
            float hx = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(a) * radius;
            float hy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(a) * radius;
            if (index == 0) {
                hex.moveTo(hx, hy);
            } else {
                hex.lineTo(hx, hy);
            }
        }
        hex.close();
        // The fill gradient is keyed from secondary nudged 16% toward accent. createShapeAt
        // receives key 72, the centre, the plate radius and a VariantFactory holding that colour.
        long topColor = lerpColor(secondary, accent, 0.16f);
        DrawScopes.drawPath(scope, hex, shapes.createShapeAt(72, center, radius, new VariantFactory(topColor, 24)), 1.0F, null);
        // The outlines go dark and wide first, then a narrower line from DrawMath.fadeColor with
        // seed and accent on top, so the lighter line reads as an inner edge of the dark one.
        DrawScopes.drawPath(scope, hex, ColorValue.withAlpha(0.6f, Colors.Black), DrawScopes.stroke(size * 0.035f));
        DrawScopes.drawPath(scope, hex, DrawMath.fadeColor(seed, 0.07f, 0.3f, accent), DrawScopes.stroke(size * 0.016f));
        // Four studs on the diagonals (45°, 135°, 225°, 315°). Each is a dark disc moved down by
        // 1.2% of size, under a disc of BASE_COLOR at 75% alpha.
        for (int idx = 0; idx < 4; ++idx) {
            double a = idx * 1.5708f + 0.7854f;
            float px2 = DrawMath.mulAdd((float) Math.cos(a), radius, 0.82f, Float.intBitsToFloat((int) (center >> 32)));
            float py2 = DrawMath.mulAdd((float) Math.sin(a), radius, 0.82f, Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)));
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5f, Colors.Black), size * 0.045f, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(py2 + size * 0.012f) & 0xFFFFFFFFL), null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.75f, effects.BASE_COLOR), size * 0.038f, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(py2) & 0xFFFFFFFFL), null);
        }
    }

    // Deterministic hash of (seed, index) mapped to [0, 1).
    public static float hashToUnitFloat(int seed, int index) {
        // Integer mixing. The two inputs are multiplied by different odd constants and xored, then
        // three xorshift-multiply rounds spread every input bit across the word. Java int
        // multiplication wraps on overflow, and the mix depends on that wrap-around.
        int n = seed * -1640531527 ^ index * -1640531535;
        n = (n ^ n >>> 15) * -2128831035;
        n = (n ^ n >>> 13) * -1028477387;
        n = n ^ n >>> 16;
        // Only 24 bits are kept because a float holds 24 bits of mantissa, so every kept value
        // maps to a distinct float. Dividing by 2^24 (1.6777216E7) gives 0 up to
        // 16777215/16777216, never 1. Callers add distinct index offsets such as +9, +13 or +26 to
        // draw several unrelated values for one element from one seed.
        return (n >>> 8 & 0xFFFFFF) / 1.6777216E7f;
    }

    /**
     * Thin wavy beam from start to end. Nine points along the line are each pushed sideways by a
     * seeded amount, stroked three times from wide and dark to narrow and light, then crossed by
     * nine short ticks. The wobble depends only on seed and size, so the beam holds still between
     * frames unless the seed changes.
     */
    public static void drawLaserBeam(float size, int seed, long start, long end, DrawScope scope) {
        float dx = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dy = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dx, dy);
        // Beams shorter than one pixel are skipped. This also keeps the division by length just
        // below away from zero.
        if (length < 1.0f) {
            return;
        }
        // (nx, ny) is the unit normal, the direction turned 90°. For a beam pointing right (dx >
        // 0, dy = 0) it is (0, 1), straight down on screen.
        float nx = -dy / length;
        float ny = dx / length;
        // The beam is built in OUTLINE_PAINT. drawTrapTiles strokes its diamond pattern from that
        // path before it calls this method, so the order of those passes matters.
        Path jitterPath = INSTANCE.OUTLINE_PAINT;
        jitterPath.reset();
        // Nine points (index 0..8) at t = index / 8, for example t = 0.5 at index 4. Both end
        // points are jittered too, so the beam's ends do not sit exactly on start and end.
        for (int index = 0; index <= 8; ++index) {
            float t = index / 8.0f;
            // The sideways offset stays within ±1.1% of size (half of 0.022), for example ±0.44 px
            // at size 40.
            float offset = (hashToUnitFloat(seed, index) - 0.5f) * size * 0.022f;
            float px3 = Float.intBitsToFloat((int) (start >> 32)) + dx * t + nx * offset;
            float py3 = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t + ny * offset;
            if (index == 0) {
                jitterPath.moveTo(px3, py3);
            } else {
                jitterPath.lineTo(px3, py3);
            }
        }
        DrawScopes.drawPath(scope, jitterPath, ColorValue.withAlpha(0.45f, Colors.Black), DrawScopes.stroke(size * 0.05f, 1));
        // Middle stroke: BASE_COLOR moved 45% toward a fixed colour, at 55% alpha, between the
        // dark underlay and the thin white core.
        DrawScopes.drawPath(scope, jitterPath, ColorValue.withAlpha(0.55f, lerpColor(INSTANCE.BASE_COLOR, ColorKt.Color(4285422138L), 0.45f)), DrawScopes.stroke(size * 0.032f, 1));
        DrawScopes.drawPath(scope, jitterPath, ColorValue.withAlpha(0.22f, Colors.White), DrawScopes.stroke(size * 0.01f, 1));
        // Ticks sit at the centres of nine equal slices, t = (idx + 0.5) / 9, so 1/18 and 17/18 at
        // the ends. Each runs 3.2% of size across the beam along the normal.
        for (int idx = 0; idx < 9; ++idx) {
            float t = (idx + 0.5f) / 9.0f;
            float x0 = Float.intBitsToFloat((int) (start >> 32)) + dx * t;
            float y0 = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t;
            DrawScopes.drawLine(scope, ColorValue.withAlpha(0.22f, Colors.Black), ((long) Float.floatToRawIntBits(x0 - nx * size * 0.016f) << 32) | (Float.floatToRawIntBits(y0 - ny * size * 0.016f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(x0 + nx * size * 0.016f) << 32) | (Float.floatToRawIntBits(y0 + ny * size * 0.016f) & 0xFFFFFFFFL), size * 0.008f, null, 496);
        }
    }

    // Point on a wobbly closed outline around center; the per-point wobble repeats every 11 steps.
    public static final long samplePoint(int seed, float phase, long center, float blobSize, int step) {
        // The double modulo keeps the wobble index in 0..10 for negative steps too: step −1 gives
        // ((−1 % 11) + 11) % 11 = 10, the same as step 10.
        int mod = ((step % 11) + 11) % 11;
        // The base radius factor is hashed to between 0.8 and 1.14 of blobSize. The sine term then
        // adds a ±0.03 ripple that moves with phase, so animating phase makes the outline breathe
        // while its overall shape stays put.
        float base = 0.8f + hashToUnitFloat(seed, mod) * 0.34f;
        float radiusScale = (float) Math.sin(step * 1.7f + phase) * 0.03f + base;
        // 0.5711987 rad is 2π/11. Steps 0 to 10 go once around, and step 11 lands back on the
        // angle of step 0.
        double angle = 0.5711987f * step;
        float x10 = DrawMath.mulAdd((float) Math.cos(angle), blobSize, radiusScale, Float.intBitsToFloat((int) (center >> 32)));
        // The y radius uses the same factor as x, and the * 1.0f leaves it unchanged, so the blob
        // stays round rather than squashed.
        float y10 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * blobSize * radiusScale * 1.0f;
        return (long) Float.floatToRawIntBits(x10) << 32 | (Float.floatToRawIntBits(y10) & 0xFFFFFFFFL);
    }

    /**
     * Smooth closed blob through eleven samplePoint positions. For each step it curves to the
     * midpoint of that point and the next, with the point itself as the control, so the outline
     * never passes through the samples and has no corners. The method resets out itself.
     */
    public static void strokeSmoothLoop(Path out, long center, float size, int seed, float phase) {
        out.reset();
        long first = samplePoint(seed, phase, center, size, 0);
        // Starting at the midpoint of points 10 and 0 makes the first curve begin exactly where
        // the last curve of the loop ends.
        long last = samplePoint(seed, phase, center, size, 10);
        float mx = (Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (last >> 32))) * 0.5f;
        float my = (Float.intBitsToFloat((int) (first & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (last & 0xFFFFFFFFL))) * 0.5f;
        out.moveTo(mx, my);
        for (int step = 0; step <= 10; ++step) {
            long a = samplePoint(seed, phase, center, size, step);
            // At step 10 this reads point 11. That point shares point 0's angle and hash index but
            // not its sine ripple, so the final midpoint can sit slightly off the start, and
            // close() adds the short line that joins them.
            long b = samplePoint(seed, phase, center, size, step + 1);
            float cx = (Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32))) * 0.5f;
            float cy = (Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (b & 0xFFFFFFFFL))) * 0.5f;
            out.quadraticTo(
                    Float.intBitsToFloat((int) (a >> 32)),
                    Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)),
                    cx,
                    cy
            );
        }
        out.close();
    }

    /**
     * Linear mix of two colours per channel, including alpha, with the weight clamped to 0..1.
     * Fraction −0.3 returns colorA, 1.5 returns colorB and 0.5 averages each channel.
     */
    public static long lerpColor(long colorA, long colorB, float fraction) {
        float t = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
        float outR = Colors.red(colorA) + (Colors.red(colorB) - Colors.red(colorA)) * t;
        float outG = Colors.green(colorA) + (Colors.green(colorB) - Colors.green(colorA)) * t;
        float outB = Colors.blue(colorA) + (Colors.blue(colorB) - Colors.blue(colorA)) * t;
        float outA = Colors.alpha(colorA) + (Colors.alpha(colorB) - Colors.alpha(colorA)) * t;
        // The mix is plain linear interpolation of the stored channel values, and the result is
        // packed as an sRGB colour.
        return ColorKt.Color(outR, outG, outB, outA, ColorSpaces.INSTANCE.getSrgb());
    }

    /**
     * Moves color toward white by fraction. For example, 0.45 keeps 55% of each channel and adds
     * 45% of white's. Alpha also moves toward white's alpha, under the same clamp.
     */
    public static long fadeColor(float fraction, long color) {
        return lerpColor(color, Colors.White, fraction);
    }

    /**
     * Three-layer edge light along a straight segment: a wide dark line, a core whose colour
     * depends on how the segment faces a fixed light direction, and a thin top line from
     * DrawMath.fadeColor with seed and accent. drawTrapTiles uses it on every free tile edge.
     */
    public static void drawBeamGlow(DrawScope scope, long start, long end, float size, long accent, int seed) {
        // The dark line is drawn first and widest (5.5% of size), so the 2.8% core and the 0.8%
        // top line sit centred on it as a rim.
        DrawScopes.drawLine(scope, ColorValue.withAlpha(0.6f, Colors.Black), start, end, size * 0.055f, null, 480);
        float dirX = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dirY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dirX, dirY);
        // Lengths under 1 are raised to 1 instead of returning, unlike drawLaserBeam. A
        // zero-length segment still draws its three lines without dividing by zero, and it then
        // gets dot 0 and t 0.5.
        if (length < 1.0f) {
            length = 1.0f;
        }
        float lx = -0.52f;
        float ly = -0.42f;
        // Dot product of the direction with y flipped, (x, −y), against the light vector (−0.52,
        // −0.42). A downward segment (dirX 0, dirY > 0) gives (−1)(−0.42) = 0.42, so t = 0.5 +
        // 0.21 = 0.71 and the core sits 71% of the way from the fixed dark colour toward
        // BASE_COLOR.
        float dot = (dirX / length) * lx + (-dirY / length) * ly;
        float t = RangesKt.coerceIn(0.5f + dot * 0.5f, 0.0f, 1.0f);
        long coreColor = lerpColor(ColorKt.Color(4280955450L), INSTANCE.BASE_COLOR, t);
        DrawScopes.drawLine(scope, ColorValue.withAlpha(0.85f, coreColor), start, end, size * 0.028f, null, 480);
        // The top line's colour comes from DrawMath.fadeColor with this seed and accent, so edges
        // given different seeds can show different values.
        long pulse = DrawMath.fadeColor(seed, 0.1f, 0.2f, accent);
        DrawScopes.drawLine(scope, pulse, start, end, size * 0.008f, null, 480);
    }

    /**
     * Appends a jagged line from start to end as a new subpath without resetting out, so several
     * calls can fill one path, as drawBossAttack does for its emitter arcs and lightning chain.
     * Inner points are pushed along the normal by seeded offsets of up to ±amplitude, scaled by
     * sin(πt) so both ends stay pinned.
     */
    public static void appendJaggedSegment(Path out, long start, long end, float amplitude, int segments, int seed) {
        // moveTo opens a fresh subpath at start, so earlier content in out remains and is stroked
        // together with this line.
        out.moveTo(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)));
        float dx = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dy = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dx, dy);
        // Segments shorter than half a pixel become one straight line. This also avoids dividing
        // by a near-zero length.
        if (length < 0.5f) {
            out.lineTo(Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)));
            return;
        }
        float nx = -dy / length;
        float ny = dx / length;
        // Runs for index 1 to segments − 1, so segments 6 gives five inner points at t = 1/6 …
        // 5/6. A segment count of 1 or less adds no inner points, and only the final lineTo draws.
        // The offset for index i comes from hashToUnitFloat(seed, i), so one seed always gives the
        // same zigzag.
        for (int index = 1; index < segments; ++index) {
            float t = (float) index / segments;
            // At t = 0.5 the envelope is 1 and the full amplitude applies; at t = 1/6 it is 0.5,
            // so kinks are largest in the middle.
            float envelope = (float) Math.sin(3.1415927f * t);
            float offset = (hashToUnitFloat(seed, index) - 0.5f) * 2.0f * amplitude * envelope;
            out.lineTo(
                    Float.intBitsToFloat((int) (start >> 32)) + dx * t + nx * offset,
                    Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t + ny * offset
            );
        }
        // The last point is exactly end, so a chain of calls sharing endpoints joins without gaps.
        out.lineTo(Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)));
    }

    /**
     * Resets out and draws one six-part jagged line (five inner kinks). drawBossAttack then
     * strokes the path twice as a node-to-node arc.
     */
    public static void drawJaggedPath(Path out, long start, long end, float amplitude, int seed) {
        out.reset();
        appendJaggedSegment(out, start, end, amplitude, 6, seed);
    }

    /**
     * Two looks chosen by phase. Above 1.05 it draws count small rounded chips in a centred row,
     * each with a shadow, a fill and a top shine. Otherwise it draws count short strokes fanned
     * along an arc whose radius scales with phase. drawMineTrail, drawBossAttack and
     * drawTrapEffect pass 1.25 to 1.6 and get the row; playEffect passes 1.0 and gets the fan.
     */
    public static void drawSwirl(DrawScope scope, long center, float size, int count, long accent, float phase) {
        if (phase > 1.05f) {
            float w = size * 0.075f;
            for (int i = 0; i < count; ++i) {
                // Chips are 2.1 chip widths apart and centred on center: count 3 gives offsets
                // −2.1w, 0 and +2.1w. A count of 0 or less draws nothing.
                float armX = Float.intBitsToFloat((int) (center >> 32)) + (i - (count - 1) / 2.0f) * w * 2.1f;
                // The shadow is the same rounded rectangle moved down by 1.2% of size.
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.5f, Colors.Black),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(size * 0.012f + (Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f)) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.56f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.2f) << 32) | (Float.floatToRawIntBits(w * 0.2f) & 0xFFFFFFFFL),
                        null);
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.9f, accent),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.56f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.2f) << 32) | (Float.floatToRawIntBits(w * 0.2f) & 0xFFFFFFFFL),
                        null);
                // The shine covers the top 0.22/0.56 (about 39%) of the chip height, with a
                // slightly smaller corner radius than the chip.
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.3f, Colors.White),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.22f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.18f) << 32) | (Float.floatToRawIntBits(w * 0.18f) & 0xFFFFFFFFL),
                        null);
            }
        } else {
            for (int i = 0; i < count; ++i) {
                // Each stroke runs from 40% to 48% of size times phase out from the centre; at
                // phase 1.0 that is 0.4 to 0.48 of size.
                float r0 = size * 0.4f * phase;
                float r1 = size * 0.48f * phase;
                // Strokes start at 1.9199 rad (about 110°, below the centre and slightly left on
                // screen) and step 0.436 rad (about 25°) each, so count 4 spans about 75°.
                double angle = i * 0.436f + 1.9199f;
                float x0 = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(angle) * r0;
                float y0 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * r0;
                float x1 = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(angle) * r1;
                float y1 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * r1;
                DrawScopes.drawLine(scope, accent, ((long) Float.floatToRawIntBits(x0) << 32) | (Float.floatToRawIntBits(y0) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(x1) << 32) | (Float.floatToRawIntBits(y1) & 0xFFFFFFFFL), size * 0.055f, null, 480);
            }
        }
    }

   /**
    * Draws the floor for a multi-cell footprint in six layered passes: shadows, fills joined
    * across shared edges, a diamond pattern, beams on inner seams, glowing outer edges and corner
    * bolts. Cells are Pair(column, row) and are placed by scaledOffset around nodeTopLeft, which
    * therefore marks the centre of the shape's bounding box. An empty list throws
    * NoSuchElementException before anything is drawn.
    */
   public static void drawTrapTiles(DrawScope scope, long nodeTopLeft, float cellSize, List list, long NodeColor, long HighColor, int glowFlags, int seed) {
      // bounding box of the cells; an empty list is an error
      Iterator minXIterator = list.iterator();
      if (!minXIterator.hasNext()) {
         throw new NoSuchElementException();
      }
      int minX = ((Number)((Pair)minXIterator.next()).getFirst()).intValue();
      while (minXIterator.hasNext()) {
         int x = ((Number)((Pair)minXIterator.next()).getFirst()).intValue();
         if (minX > x) {
            minX = x;
         }
      }

      // Each of the four bound passes restarts the iteration and repeats the empty check, so all
      // four read the same cells in the same order.
      Iterator maxXIterator = list.iterator();
      if (!maxXIterator.hasNext()) {
         throw new NoSuchElementException();
      }
      int maxX = ((Number)((Pair)maxXIterator.next()).getFirst()).intValue();
      while (maxXIterator.hasNext()) {
         int x = ((Number)((Pair)maxXIterator.next()).getFirst()).intValue();
         if (maxX < x) {
            maxX = x;
         }
      }

      Iterator minYIterator = list.iterator();
      if (!minYIterator.hasNext()) {
         throw new NoSuchElementException();
      }
      int minY = ((Number)((Pair)minYIterator.next()).getSecond()).intValue();
      while (minYIterator.hasNext()) {
         int y = ((Number)((Pair)minYIterator.next()).getSecond()).intValue();
         if (minY > y) {
            minY = y;
         }
      }

      Iterator maxYIterator = list.iterator();
      if (!maxYIterator.hasNext()) {
         throw new NoSuchElementException();
      }
      int maxY = ((Number)((Pair)maxYIterator.next()).getSecond()).intValue();
      while (maxYIterator.hasNext()) {
         int y = ((Number)((Pair)maxYIterator.next()).getSecond()).intValue();
         if (maxY < y) {
            maxY = y;
         }
      }

      // Midpoints of the bounds in cell units. Passing them to scaledOffset centres the shape on
      // nodeTopLeft. For L_SHAPE the bounds are 0..1 on both axes, so cx = cy = 0.5 and cell (0,0)
      // lands half a cell up and left of nodeTopLeft.
      float cx = (minX + maxX) / 2.0F;
      float cy = (minY + maxY) / 2.0F;
      // Tiles shrink by 5% of a cell on every free side, and dropOff gives the shadows their
      // corner radius of 10% of a cell.
      float inset = cellSize * 0.05F;
      float dropOff = cellSize * 0.1F;

      // drop shadows
      for (Pair cell : (List<Pair>)list) {
         // pos is the cell's centre. The shadow square is the inset tile moved right by 3.5% and
         // down by 4.5% of a cell.
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         long shadowColor = ColorValue.withAlpha(0.45F, Colors.Black);
         float px = Float.intBitsToFloat((int)(pos >> 32));
         float half = cellSize * 0.5F;
         float y = 0.045F * cellSize + (Float.intBitsToFloat((int)(pos & 0xffffffffL)) - half + inset);
         long topLeft = (long)Float.floatToRawIntBits(0.035F * cellSize + (px - half + inset)) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
         float s = cellSize - inset * 2.0F;
         // Shadows always use the fully inset square on all four sides, so joined tiles still cast
         // separate shadows that overlap along the seams.
         DrawScopes.drawRoundRect(scope, shadowColor, topLeft, (long)Float.floatToRawIntBits(s) << 32 | Float.floatToRawIntBits(s) & 0xffffffffL, (long)Float.floatToRawIntBits(dropOff) << 32 | Float.floatToRawIntBits(dropOff) & 0xffffffffL, null);
      }

      // tile fill; edges shared with a neighbour are not inset
      HashSet occupied = CollectionsKt.toHashSet(list);
      for (Pair cell : (List<Pair>)list) {
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         // occupied holds the list's own Pairs, while the probes below box their ints as Integer.
         // A neighbour therefore matches only when the list's cells are Integer pairs, since Pair
         // equality compares both components.
         Object second = cell.getSecond();
         Object first = cell.getFirst();
         Number x = (Number)first;
         float rx;
         // A left neighbour lets the tile run to the cell's left boundary so the two fills meet;
         // otherwise the 5% inset leaves a visible gap. The same rule is applied to the right
         // (tx), top (ry) and bottom (ty).
         if (occupied.contains(new Pair(x.intValue() - 1, second))) {
            rx = -cellSize * 0.5F;
         } else {
            rx = -cellSize * 0.5F + inset;
         }

         float tx = occupied.contains(new Pair(x.intValue() + 1, second)) ? cellSize * 0.5F : cellSize * 0.5F - inset;
         Number y = (Number)second;
         float ry = occupied.contains(new Pair(first, y.intValue() - 1)) ? -cellSize * 0.5F : -cellSize * 0.5F + inset;
         float ty = occupied.contains(new Pair(first, y.intValue() + 1)) ? cellSize * 0.5F : cellSize * 0.5F - inset;
         // The gradient spans the whole footprint. Bounds 0..1 on both axes give (1 + 1 + 2) ×
         // cellSize × 0.5 = 2 cells.
         float gradientSize = (maxX - minX + maxY - minY + 2) * cellSize * 0.5F;
         VariantFactory seedHolder = new VariantFactory(NodeColor, 25);
         // Every tile asks createShapeAt for key 83 with the same nodeTopLeft, size and NodeColor,
         // so all tiles get identical brush arguments rather than one gradient per tile.
         Brush shape = TrapEffects.shapes.createShapeAt(83, nodeTopLeft, gradientSize, seedHolder);
         float left = Float.intBitsToFloat((int)(pos >> 32)) + rx;
         float top = Float.intBitsToFloat((int)(pos & 0xffffffffL)) + ry;
         // The rect is tx − rx wide and ty − ry tall. A cell with neighbours on both sides is a
         // full cellSize wide, and a lone cell is cellSize minus two insets.
         DrawScopes.drawRect(scope, shape, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, (long)Float.floatToRawIntBits(tx - rx) << 32 | Float.floatToRawIntBits(ty - ry) & 0xffffffffL);
      }

      // checkered diamond pattern aligned to the node origin
      Path outline = TrapEffects.OUTLINE_PAINT;
      outline.reset();
      // mid is the diamond's half-diagonal, 4.8% of a cell. col is the quarter-cell pitch of the
      // slot grid.
      float mid = cellSize * 0.048F;
      float col = cellSize / 4.0F;
      for (Pair cell : (List<Pair>)list) {
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         // 16 slots per cell at quarter-cell spacing, each centred in its quarter: 1/8, 3/8, 5/8
         // and 7/8 of a cell from the left and top edges.
         for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
               float px = Float.intBitsToFloat((int)(pos >> 32));
               float half = cellSize * 0.5F;
               float dx = (column + 0.5F) * col + (px - half);
               float dy = (row + 0.5F) * col + (Float.intBitsToFloat((int)(pos & 0xffffffffL)) - half);
               // The checker parity is measured from nodeTopLeft rather than the cell, so the
               // pattern runs on unbroken across neighbouring tiles. Java's int cast truncates
               // toward zero and % keeps the sign, and only sums whose remainder is exactly 0 get
               // a diamond.
               if (((int)((dx - Float.intBitsToFloat((int)(nodeTopLeft >> 32))) / col) + (int)((dy - Float.intBitsToFloat((int)(nodeTopLeft & 0xffffffffL))) / col)) % 2 == 0) {
                  outline.moveTo(dx, dy - mid);
                  outline.lineTo(dx + mid, dy);
                  outline.lineTo(dx, dy + mid);
                  outline.lineTo(dx - mid, dy);
                  outline.close();
               }
            }
         }
      }

      // All diamonds are subpaths of one path, so one faint fill and one thin outline draw every
      // diamond in the footprint.
      DrawScopes.drawPath(scope, outline, ColorValue.withAlpha(0.055F, Colors.White), null);
      DrawScopes.drawPath(scope, outline, ColorValue.withAlpha(0.22F, Colors.Black), DrawScopes.stroke(cellSize * 0.006F));

      // laser beams across edges shared by neighbouring cells
      for (Pair cell : (List<Pair>)list) {
         // Only the right and lower neighbours are checked, so each shared seam gets exactly one
         // beam and none is drawn twice.
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.getSecond();
         Object first = cell.getFirst();
         Number x = (Number)first;
         // Right neighbour: the beam runs down the shared vertical edge from its top corner to its
         // bottom corner.
         if (occupied.contains(new Pair(x.intValue() + 1, second))) {
            int xBits = (int)(pos >> 32);
            float px = Float.intBitsToFloat(xBits);
            float half = cellSize * 0.5F;
            int yBits = (int)(pos & 0xffffffffL);
            float top = Float.intBitsToFloat(yBits) - half;
            long laserFrom = (long)Float.floatToRawIntBits(px + half) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float toX = Float.intBitsToFloat(xBits) + half;
            float toY = Float.intBitsToFloat(yBits) + half;
            long toXBits = Float.floatToRawIntBits(toX);
            long laserTo = Float.floatToRawIntBits(toY) & 0xffffffffL | toXBits << 32;
            int beamSeed = x.intValue() * 7 + seed;
            // The seed is row + 7 × column + seed, so neighbouring seams wobble differently while
            // each seam stays the same from frame to frame.
            drawLaserBeam(cellSize, ((Number)second).intValue() + beamSeed, laserFrom, laserTo, scope);
         }

         Number y = (Number)second;
         // Lower neighbour: the beam runs along the shared horizontal edge, left to right, with
         // seed 3 × row + 13 × column + seed.
         if (occupied.contains(new Pair(first, y.intValue() + 1))) {
            int xBits = (int)(pos >> 32);
            float px = Float.intBitsToFloat(xBits);
            float half = cellSize * 0.5F;
            int yBits = (int)(pos & 0xffffffffL);
            float bottom = Float.intBitsToFloat(yBits) + half;
            long laserFrom = (long)Float.floatToRawIntBits(px - half) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
            float toX = Float.intBitsToFloat(xBits) + half;
            float toY = Float.intBitsToFloat(yBits) + half;
            long toXBits = Float.floatToRawIntBits(toX);
            long laserTo = Float.floatToRawIntBits(toY) & 0xffffffffL | toXBits << 32;
            int beamSeed = x.intValue() * 13 + seed;
            drawLaserBeam(cellSize, y.intValue() * 3 + beamSeed, laserFrom, laserTo, scope);
         }
      }

      // glowing border on edges without a neighbour
      for (Pair cell : (List<Pair>)list) {
         // These edges reuse the inset values, so the glow sits on the visible tile border rather
         // than on the cell boundary.
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.getSecond();
         Object first = cell.getFirst();
         int xBits = (int)(pos >> 32);
         float px = Float.intBitsToFloat(xBits);
         float half = cellSize * 0.5F;
         // Each glow line reaches one inset past the tile at both ends, so lines on adjacent free
         // sides overlap at the corners.
         float left = px - half + inset;
         float right = Float.intBitsToFloat(xBits) + half - inset;
         int yBits = (int)(pos & 0xffffffffL);
         float top = Float.intBitsToFloat(yBits) - half + inset;
         float bottom = Float.intBitsToFloat(yBits) + half - inset;
         Number x = (Number)first;
         if (!occupied.contains(new Pair(x.intValue() - 1, second))) {
            // glowFlags is passed to drawBeamGlow as its seed and HighColor as its accent, for all
            // four sides.
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top - inset) & 0xffffffffL, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom + inset) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         if (!occupied.contains(new Pair(x.intValue() + 1, second))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top - inset) & 0xffffffffL, (long)Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom + inset) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         Number y = (Number)second;
         // Top and bottom glows extend one inset past the left and right edges, mirroring the side
         // glows.
         if (!occupied.contains(new Pair(first, y.intValue() - 1))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left - inset) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, (long)Float.floatToRawIntBits(right + inset) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         if (!occupied.contains(new Pair(first, y.intValue() + 1))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left - inset) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, (long)Float.floatToRawIntBits(right + inset) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }
      }

      // bolts on outer corners
      for (Pair cell : (List<Pair>)list) {
         long pos = scaledOffset(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.getSecond();
         Object first = cell.getFirst();
         // Corners 0..3 map to (dx, dy) = (−1, −1), (1, −1), (−1, 1), (1, 1): even indices face
         // left, and indices 2 and 3 face down.
         for (int corner = 0; corner < 4; corner++) {
            int parity = corner % 2;
            int dy = -1;
            int dx;
            if (parity == 0) {
               dx = -1;
            } else {
               dx = 1;
            }

            if (corner >= 2) {
               dy = 1;
            }

            // A bolt is drawn only where both neighbours on that corner's sides are missing, that
            // is on outer corners. The L_SHAPE cell (0,0), with neighbours to the right and below,
            // gets a bolt only at its top left.
            if (!occupied.contains(new Pair(((Number)first).intValue() + dx, second))) {
               if (!occupied.contains(new Pair(first, ((Number)second).intValue() + dy))) {
                  float boltX = DrawMath.mulAdd(dx, cellSize, 0.36F, Float.intBitsToFloat((int)(pos >> 32)));
                  float boltY = DrawMath.mulAdd(dy, cellSize, 0.36F, Float.intBitsToFloat((int)(pos & 0xffffffffL)));
                  long base = Colors.Black;
                  long shadowColor = ColorValue.withAlpha(0.55F, base);
                  float offset = 0.012F * cellSize;
                  DrawScopes.drawCircle(scope, shadowColor, cellSize * 0.07F, (long)Float.floatToRawIntBits(boltX + offset) << 32 | Float.floatToRawIntBits(0.016F * cellSize + boltY) & 0xffffffffL, null);
                  // The bolt body is NodeColor mixed 45% toward BASE_COLOR, with a shadow disc
                  // under it and a small highlight, a dark ring and a dark centre dot over it.
                  long boltColor = lerpColor(NodeColor, TrapEffects.BASE_COLOR, 0.45F);
                  float boltRadius = cellSize * 0.06F;
                  DrawScopes.drawCircle(scope, boltColor, boltRadius, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null);
                  long highlightColor = ColorValue.withAlpha(0.18F, Colors.White);
                  float highlightX = DrawMath.mulAdd(cellSize, -0.42F, 0.02F, boltX);
                  float highlightY = DrawMath.mulAdd(cellSize, -0.52F, 0.02F, boltY);
                  DrawScopes.drawCircle(scope, highlightColor, cellSize * 0.026F, (long)Float.floatToRawIntBits(highlightX) << 32 | Float.floatToRawIntBits(highlightY) & 0xffffffffL, null);
                  DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5F, base), boltRadius, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, DrawScopes.stroke(offset));
                  DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55F, base), cellSize * 0.02F, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null);
               }
            }
         }
      }
   }

   /**
    * Another per-kind palette, separate from colorForWeapon. The same switch rules apply: a null
    * id throws, and unknown names fall through to the colour returned after the switch.
    */
   public static long colorForTrap(String id) {
      switch (id) {
         case "SNIPER":
            return ColorKt.Color(4284343295L);
         case "SPIKES":
            return ColorKt.Color(4291218902L);
         case "TESLA_MEGA":
            return ColorKt.Color(4286308863L);
         case "BANK":
            return ColorKt.Color(4294955620L);
         case "BOMB":
            return ColorKt.Color(4294937149L);
         case "DUAL":
            return ColorKt.Color(4286570618L);
         case "GLUE":
            return ColorKt.Color(4290240586L);
         case "MINE":
            return ColorKt.Color(4294921549L);
         case "ANTIHEAL":
            return ColorKt.Color(4291914751L);
         case "L_SHAPE":
            return ColorKt.Color(4292915802L);
         default:
            break;
      }

      return ColorKt.Color(4288325298L);
   }

   /**
    * Wraps lerpColor, with base as the start colour, Colors.Black as the end colour and t as the
    * weight.
    */
   public static long blendColor(float t, long base) {
      return lerpColor(base, Colors.Black, t);
   }

   public static float drawMine(DrawScope scope, long center, float size, int variant, float idleProgress, long HighColor, float armProgress) {
      // r scales with idleProgress alone, so each caller chooses the disc size: 0.44 in
      // renderPickup and 0.46 in drawBlast.
      float r = size * idleProgress;
      float inner = r * 0.8F;
      // Solid dark backing disc at the full radius r, under the gradient ring and core.
      DrawScopes.drawCircle(scope, ColorKt.Color(4278651922L), r, center, null);
      SeedHolder outerSpec = new SeedHolder(23);
      ShapeFactory renderer = TrapEffects.shapes;
      // The ring is a stroke of width r − inner centred on radius r, so it spans 0.9 r to 1.1 r
      // and half of it lies outside r.
      DrawScopes.drawCircle(scope, renderer.createShapeAt(60, center, r, outerSpec), r, center, 1.0F, DrawScopes.stroke(r - inner));
      // The core gradient (key 61) fills the inner 80% of the disc, and the ring stroke overlaps
      // its edge.
      DrawScopes.drawCircle(scope, renderer.createShapeAt(61, center, inner, new SeedHolder(24)), inner, center, 1.0F, null);
      long base = Colors.Black;
      // A dark groove just inside the core edge, at 92% of the inner radius and 16% of it wide.
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.4F, base), inner * 0.92F, center, DrawScopes.stroke(inner * 0.16F));
      // angle towards the light source, in degrees
      float lightAngle = (float)Math.toDegrees(Math.atan2(-0.5199999809265137, -0.41999998688697815));
      long accent = TrapEffects.BASE_COLOR;
      // The rim arc's alpha is 0.42 plus armProgress, so drawBlast's stripeAlpha (0.1 × fadeIn)
      // brightens it as that trap fills, while renderPickup passes a fixed 0.08.
      long arcColor = ColorValue.withAlpha(armProgress + 0.42F, accent);
      int xBits = (int)(center >> 32);
      float centerX = Float.intBitsToFloat(xBits);
      float arcRadius = r * 0.995F;
      int yBits = (int)(center & 0xffffffffL);
      float arcTop = Float.intBitsToFloat(yBits) - arcRadius;
      long arcTopLeft = (long)Float.floatToRawIntBits(centerX - arcRadius) << 32 | Float.floatToRawIntBits(arcTop) & 0xffffffffL;
      float arcSize = 1.99F * r;
      float rimWidth = size * 0.016F;
      // The lit arc spans 124° centred on lightAngle, about −129° (up and left on screen). The
      // shade arc starts at lightAngle + 118 and also sweeps 124°, so it is centred opposite the
      // light with a 56° gap between the arcs at each end.
      DrawScopes.drawArc(scope, arcColor, lightAngle - 62.0F, 124.0F, false, arcTopLeft, (long)Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, DrawScopes.stroke(rimWidth));
      long shadeColor = ColorValue.withAlpha(0.45F, base);
      float shadeLeft = Float.intBitsToFloat(xBits) - arcRadius;
      float shadeTop = Float.intBitsToFloat(yBits) - arcRadius;
      DrawScopes.drawArc(scope, shadeColor, lightAngle + 118.0F, 124.0F, false, (long)Float.floatToRawIntBits(shadeLeft) << 32 | Float.floatToRawIntBits(shadeTop) & 0xffffffffL, (long)Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, DrawScopes.stroke(size * 0.014F));
      // A dark line on the core edge, the same width as the rim arc.
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55F, base), inner, center, DrawScopes.stroke(rimWidth));

      // cracks along the rim, shaped by the variant
      Path outline = TrapEffects.OUTLINE_PAINT;
      // OUTLINE_PAINT is reset first because all seven cracks are appended as subpaths before a
      // single stroke.
      outline.reset();
      // Seven cracks, each a three-segment polyline on the rim circle starting at a seeded angle
      // and spanning 0.1 to 0.32 rad. Index + 9 gives the spread a hash independent of the start
      // angle, so the variant number fixes the whole crack layout.
      for (int crack = 0; crack < 7; crack++) {
         float startAngle = hashToUnitFloat(variant, crack) * 6.2831855F;
         float spread = hashToUnitFloat(variant, crack + 9) * 0.22F + 0.1F;
         for (int step = 0; step <= 3; step++) {
            float angle = step * spread / 3.0F + startAngle;
            float pointX = (float)Math.cos(angle) * r + Float.intBitsToFloat(xBits);
            float pointY = (float)Math.sin(angle) * r + Float.intBitsToFloat(yBits);
            if (step == 0) {
               outline.moveTo(pointX, pointY);
            } else {
               outline.lineTo(pointX, pointY);
            }
         }
      }

      DrawScopes.drawPath(scope, outline, ColorValue.withAlpha(0.28F, Colors.Black), DrawScopes.stroke(size * 0.03F));

      // four rivets on the diagonals
      for (int rivet = 0; rivet < 4; rivet++) {
         // Rivets on the diagonals (45°, 135°, 225°, 315°). Each is a shadow disc moved down by
         // 0.8% of size, an accent disc of BASE_COLOR and a small dark centre.
         double angle = rivet * 1.5708F + 0.7854F;
         float rivetX = DrawMath.mulAdd((float)Math.cos(angle), r, 0.91F, Float.intBitsToFloat(xBits));
         float rivetY = DrawMath.mulAdd((float)Math.sin(angle), r, 0.91F, Float.intBitsToFloat(yBits));
         long rivetBase = Colors.Black;
         long shadowColor = ColorValue.withAlpha(0.6F, rivetBase);
         int rivetXBits = Float.floatToRawIntBits(rivetX);
         DrawScopes.drawCircle(scope, shadowColor, 0.035F * size, Float.floatToRawIntBits(0.008F * size + rivetY) & 0xffffffffL | (long)rivetXBits << 32, null);
         DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55F, accent), size * 0.028F, (long)Float.floatToRawIntBits(rivetX) << 32 | Float.floatToRawIntBits(rivetY) & 0xffffffffL, null);
         DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.45F, rivetBase), size * 0.011F, (long)Float.floatToRawIntBits(rivetX) << 32 | Float.floatToRawIntBits(rivetY) & 0xffffffffL, null);
      }

      float glowRadius = size * 0.62F;
      VariantFactory seedHolder = new VariantFactory(HighColor, 26);
      // The glow disc, 62% of size, is drawn last and so lies over everything above it. Its brush
      // comes from createShapeAt key 62 with a VariantFactory holding HighColor.
      DrawScopes.drawCircle(scope, TrapEffects.shapes.createShapeAt(62, center, glowRadius, seedHolder), glowRadius, center, 1.0F, null);
      // Returns the inner radius, 80% of r; for example, size 100 and idleProgress 0.44 give r =
      // 44 and return 35.2. Both callers size their own parts from this value.
      return inner;
   }

    /**
     * Multi-cell trap: floor tiles, a raised wall on every outer cell edge, a rotated barrel on
     * each non-hub cell pointing away from the hub, and a dial-like orb on the hub. An empty plan
     * falls back to the L_SHAPE footprint. fx.flash retracts and flashes the barrels, fx.heat
     * tints their tips, fx.time spins the orb's needle and fx.phase pulses its shards.
     */
    public static void drawMineTrail(DrawScope scope, long center, float tile, TrapState fx, int pulse, long accentColor, long glowColor, boolean preview, AttackPlan plan) {
        // plan.offsets is used as given; only an empty list swaps in the default shape.
        List planCells = plan.offsets;
        List cells = planCells.isEmpty() ? getOffsets("L_SHAPE") : planCells;
        // The floor is drawn first so the walls, barrels and orb all lie over it. 0x321 is the
        // tile seed, and pulse goes in as the glow seed.
        drawTrapTiles(scope, center, tile, cells, accentColor, glowColor, pulse, 0x321);
        // Lookup set for the neighbour tests below. As in drawTrapTiles, the probe Pairs hold
        // Integers, so the cells must hold Integers for a match.
        HashSet cellLookup = CollectionsKt.toHashSet(cells);

        Iterator minColumnIterator = cells.iterator();
        if (!minColumnIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Column bounds are the Pair first component; the midpoint of min and max centres the
        // whole shape on center rather than centring its first cell.
        int minColumn = ((Number) ((Pair) minColumnIterator.next()).getFirst()).intValue();
        while (minColumnIterator.hasNext()) {
            int column = ((Number) ((Pair) minColumnIterator.next()).getFirst()).intValue();
            if (minColumn > column) {
                minColumn = column;
            }
        }
        Iterator maxColumnIterator = cells.iterator();
        if (!maxColumnIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxColumn = ((Number) ((Pair) maxColumnIterator.next()).getFirst()).intValue();
        while (maxColumnIterator.hasNext()) {
            int column = ((Number) ((Pair) maxColumnIterator.next()).getFirst()).intValue();
            if (maxColumn < column) {
                maxColumn = column;
            }
        }
        Iterator minRowIterator = cells.iterator();
        if (!minRowIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int minRow = ((Number) ((Pair) minRowIterator.next()).getSecond()).intValue();
        while (minRowIterator.hasNext()) {
            int row = ((Number) ((Pair) minRowIterator.next()).getSecond()).intValue();
            if (minRow > row) {
                minRow = row;
            }
        }
        Iterator maxRowIterator = cells.iterator();
        if (!maxRowIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxRow = ((Number) ((Pair) maxRowIterator.next()).getSecond()).intValue();
        while (maxRowIterator.hasNext()) {
            int row = ((Number) ((Pair) maxRowIterator.next()).getSecond()).intValue();
            if (maxRow < row) {
                maxRow = row;
            }
        }
        // These are the same midpoints drawTrapTiles computes, so walls, barrels and orb line up
        // with the tiles. For L_SHAPE the centre is (0.5, 0.5).
        float centerColumn = (minColumn + maxColumn) / 2.0F;
        float centerRow = (minRow + maxRow) / 2.0F;

        // The hub is the first cell with the most direct neighbours inside the shape.
        Iterator hubIterator = cells.iterator();
        Object centerCell;
        if (!hubIterator.hasNext()) {
            centerCell = null;
        } else {
            // Starts from the first cell and replaces it only on a strictly larger count, so ties
            // keep the earlier cell. For L_SHAPE, (0,0) has two neighbours and (1,0) and (0,1) one
            // each, so (0,0) becomes the hub.
            centerCell = hubIterator.next();
            if (hubIterator.hasNext()) {
                Pair firstCell = (Pair) centerCell;
                Object firstColumn = firstCell.getFirst();
                Object firstRow = firstCell.getSecond();
                List firstNeighbors = CollectionsKt.listOf(new Pair[]{
                    new Pair(((Number) firstColumn).intValue() - 1, firstRow),
                    new Pair(((Number) firstColumn).intValue() + 1, firstRow),
                    new Pair(firstColumn, ((Number) firstRow).intValue() - 1),
                    new Pair(firstColumn, ((Number) firstRow).intValue() + 1)
                });
                int bestCount = 0;
                Iterator firstNeighborIterator = firstNeighbors.iterator();
                while (firstNeighborIterator.hasNext()) {
                    // The && short-circuits, so the overflow check only runs after a hit. With at
                    // most four probes the count stays between 0 and 4.
                    if (cellLookup.contains((Pair) firstNeighborIterator.next()) && ++bestCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                do {
                    Object candidate = hubIterator.next();
                    Pair candidateCell = (Pair) candidate;
                    Object candidateColumn = candidateCell.getFirst();
                    Object candidateRow = candidateCell.getSecond();
                    List candidateNeighbors = CollectionsKt.listOf(new Pair[]{
                        new Pair(((Number) candidateColumn).intValue() - 1, candidateRow),
                        new Pair(((Number) candidateColumn).intValue() + 1, candidateRow),
                        new Pair(candidateColumn, ((Number) candidateRow).intValue() - 1),
                        new Pair(candidateColumn, ((Number) candidateRow).intValue() + 1)
                    });
                    int count = 0;
                    Iterator candidateNeighborIterator = candidateNeighbors.iterator();
                    while (candidateNeighborIterator.hasNext()) {
                        if (cellLookup.contains((Pair) candidateNeighborIterator.next()) && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    if (bestCount < count) {
                        bestCount = count;
                        centerCell = candidate;
                    }
                } while (hubIterator.hasNext());
            }
        }
        Pair hubCell = (Pair) centerCell;
        Pair centerTile = hubCell == null ? (Pair) CollectionsKt.first(cells) : hubCell;

        // Every cell except the hub gets a barrel. The comparison uses Pair equality, so duplicate
        // entries equal to the hub are all left out.
        List shellCells = new ArrayList();
        for (Object cell : cells) {
            if (!Intrinsics.areEqual(cell, centerTile)) {
                shellCells.add(cell);
            }
        }

        for (Object item : cells) {
            Pair cell = (Pair) item;
            long cellCenter = scaledOffset(center, centerColumn, tile, centerRow, cell);
            Object row = cell.getSecond();
            Object column = cell.getFirst();
            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xFFFFFFFFL));
            float half = tile * 0.5F;
            // Four candidate edges per cell, in the order left, right, top and bottom. Each is the
            // neighbour it faces plus its two corner points, boxed as Offset so they fit in a
            // Triple.
            List candidateEdges = CollectionsKt.listOf(new Triple[]{
                new Triple(
                    new Pair(((Number) column).intValue() - 1, row),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                ),
                new Triple(
                    new Pair(((Number) column).intValue() + 1, row),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                ),
                new Triple(
                    new Pair(column, ((Number) row).intValue() - 1),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL)
                ),
                new Triple(
                    new Pair(column, ((Number) row).intValue() + 1),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL),
                    OffsetFactory.box((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                )
            });
            for (Triple edge : (List<Triple>) candidateEdges) {
                Pair neighbor = (Pair) edge.getFirst();
                long start = ((Offset) edge.getSecond()).getPackedValue();
                long end = ((Offset) edge.getThird()).getPackedValue();
                // Only edges with no neighbour get a wall, so the walls trace the outline of the
                // whole shape and never cut between joined cells.
                if (cellLookup.contains(neighbor)) continue;

                float startX = Float.intBitsToFloat((int) (start >> 32));
                float startY = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
                float endX = Float.intBitsToFloat((int) (end >> 32));
                float endY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL));
                float dx = endX - startX;
                float dy = endY - startY;
                // The floor of 1e-4 keeps the normal finite if an edge ever has zero length.
                float length = RangesKt.coerceAtLeast((float) Math.hypot(dx, dy), 1.0E-4F);
                float outX = -dy / length;
                float outY = dx / length;
                float probeX = outX * tile;
                float probeY = outY * tile;
                // For a left edge, the direction (0, tile) gives the normal (−1, 0). Probing one
                // tile along it lands at squared distance 2.5 tile² from the centre, against 0.5
                // tile² the other way, so the check below flips the normal to (1, 0), pointing
                // into the cell.
                float outsideMetric = (startX + probeX - cellX) * (startX + probeX - cellX) + (startY + probeY - cellY) * (startY + probeY - cellY);
                float insideMetric = (startX - probeX - cellX) * (startX - probeX - cellX) + (startY - probeY - cellY) * (startY - probeY - cellY);
                // Turn the edge normal towards the cell centre.
                if (outsideMetric > insideMetric) {
                    outX = -outX;
                    outY = -outY;
                }

                // The wall is a quad from the edge to 11% of a tile inward, filled first and then
                // outlined.
                float near = tile * 0.11F;
                // OUTLINE_PAINT is reset for each wall because every wall is filled and stroked on
                // its own before the next is built.
                OUTLINE_PAINT.reset();
                OUTLINE_PAINT.moveTo(startX, startY);
                OUTLINE_PAINT.lineTo(endX, endY);
                OUTLINE_PAINT.lineTo(endX + outX * near, endY + outY * near);
                OUTLINE_PAINT.lineTo(startX + outX * near, startY + outY * near);
                OUTLINE_PAINT.close();
                // The light vector is (−0.42, −0.52), as elsewhere. A wall whose inward normal is
                // (1, 0) gets 0.42 × 0.5 + 0.5 = 0.71, so its fill sits 71% of the way from the
                // darkened accent toward the lightened one.
                float light = RangesKt.coerceIn((-outX * -0.42F - outY * -0.52F) * 0.5F + 0.5F, 0.0F, 1.0F);
                DrawScopes.drawPath(scope, OUTLINE_PAINT, lerpColor(blendColor(0.35F, accentColor), fadeColor(0.45F, accentColor), light), null);
                DrawScopes.drawPath(scope, OUTLINE_PAINT, ColorValue.withAlpha(0.55F, Colors.Black), DrawScopes.stroke(tile * 0.016F));

                // Only stripes 0 and 2 are drawn. Each covers 0.85 of a quarter of the edge (t = 0
                // to 0.2125 and 0.5 to 0.7125) and reaches 5.5% of a tile outward past the edge
                // and 7.7% inward.
                for (int stripe = 0; stripe < 4; stripe += 1) {
                    if (stripe % 2 == 1) continue;
                    float startT = stripe / 4.0F;
                    float endT = (stripe + 0.85F) / 4.0F;
                    float stripeStartX = startX + dx * startT;
                    float stripeStartY = startY + dy * startT;
                    float stripeEndX = startX + dx * endT;
                    float stripeEndY = startY + dy * endT;
                    float stripeNear = tile * 0.055F;
                    // The stripe reuses OUTLINE_PAINT, so the wall quad has to be fully drawn
                    // before this reset.
                    OUTLINE_PAINT.reset();
                    OUTLINE_PAINT.moveTo(stripeStartX - outX * stripeNear, stripeStartY - outY * stripeNear);
                    OUTLINE_PAINT.lineTo(stripeEndX - outX * stripeNear, stripeEndY - outY * stripeNear);
                    OUTLINE_PAINT.lineTo(stripeEndX + outX * near * 0.7F, stripeEndY + outY * near * 0.7F);
                    OUTLINE_PAINT.lineTo(stripeStartX + outX * near * 0.7F, stripeStartY + outY * near * 0.7F);
                    OUTLINE_PAINT.close();
                    // The stripe colours lean further toward both ends than the wall's (0.2 toward
                    // dark, 0.6 toward light), so the stripes stand out against it.
                    DrawScopes.drawPath(scope, OUTLINE_PAINT, lerpColor(blendColor(0.2F, accentColor), fadeColor(0.6F, accentColor), light), null);
                    DrawScopes.drawPath(scope, OUTLINE_PAINT, ColorValue.withAlpha(0.6F, Colors.Black), DrawScopes.stroke(tile * 0.014F));
                    DrawScopes.drawPath(scope, OUTLINE_PAINT, ColorValue.withAlpha(0.14F * light, Colors.White), DrawScopes.stroke(tile * 0.006F));
                }
            }
        }
        for (Object item : shellCells) {
            Pair cell = (Pair) item;
            long cellCenter = scaledOffset(center, centerColumn, tile, centerRow, cell);
            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xFFFFFFFFL));
            // The barrel faces away from the hub: the angle is atan2 of the cell's offset from the
            // hub's centre. A cell one tile to the right gives 0, and a cell one tile below gives
            // π/2.
            float offsetY = cellY - Float.intBitsToFloat((int) (scaledOffset(center, centerColumn, tile, centerRow, centerTile) & 0xFFFFFFFFL));
            float angle = (float) Math.atan2(offsetY, cellX - Float.intBitsToFloat((int) (scaledOffset(center, centerColumn, tile, centerRow, centerTile) >> 32)));
            double angleRadians = angle;
            float spikeX = DrawMath.mulAdd((float) Math.cos(angleRadians), tile, 0.1F, cellX);
            float spikeY = DrawMath.mulAdd((float) Math.sin(angleRadians), tile, 0.1F, cellY);
            long spikeCenter = (long) Float.floatToRawIntBits(spikeX) << 32 | Float.floatToRawIntBits(spikeY) & 0xFFFFFFFFL;
            // rotate takes degrees, so the radian angle is converted once here.
            float rotationDegrees = (float) Math.toDegrees(angleRadians);

            // The transform must be undone before the next cell, so the finally below restores the
            // canvas even if a draw throws.
            DrawContext canvas = scope.getDrawContext();
            long previousCanvasState = DrawScopes.size(canvas);
            canvas.getCanvas().save();
            try {
                // Inside the rotation the barrel is drawn pointing along +x, so every offset below
                // is in the barrel's own frame.
                DrawScopes.rotate(canvas, rotationDegrees, spikeCenter);
                float centerX = Float.intBitsToFloat((int) (spikeCenter >> 32));
                float centerY = Float.intBitsToFloat((int) (spikeCenter & 0xFFFFFFFFL));
                float spikeWidth = tile * 0.17F;
                float spikeHeight = tile * 0.13F;
                float corner = tile * 0.035F;
                long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xFFFFFFFFL;
                // The housing is a rounded box 0.34 by 0.26 of a tile centred on spikeCenter.
                long spikeSize = (long) Float.floatToRawIntBits(spikeWidth * 2.0F) << 32 | Float.floatToRawIntBits(spikeHeight * 2.0F) & 0xFFFFFFFFL;
                long spikeTopLeft = (long) Float.floatToRawIntBits(centerX - spikeWidth) << 32 | Float.floatToRawIntBits(centerY - spikeHeight) & 0xFFFFFFFFL;
                // Housing shadow, moved right by 1.5% and down by 2% of a tile.
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.5F, Colors.Black), (long) Float.floatToRawIntBits(0.015F * tile + (centerX - spikeWidth)) << 32 | Float.floatToRawIntBits(centerY - spikeHeight + tile * 0.02F) & 0xFFFFFFFFL, spikeSize, cornerRadius, null);
                Brush spikeBrush = shapes.createShapeAt(88, spikeCenter, tile * 0.22F, new VariantFactory(accentColor, 17));
                // Housing gradient from createShapeAt key 88 with accentColor.
                DrawScopes.drawRoundRect(scope, spikeBrush, spikeTopLeft, spikeSize, cornerRadius, null);
                float shadeCorner = tile * 0.03F;
                // The top shine is 0.45 × spikeHeight tall, under a quarter of the housing height.
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.16F, Colors.White), spikeTopLeft, (long) Float.floatToRawIntBits(spikeWidth * 2.0F) << 32 | Float.floatToRawIntBits(spikeHeight * 0.45F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(shadeCorner) << 32 | Float.floatToRawIntBits(shadeCorner) & 0xFFFFFFFFL, null);
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.65F, Colors.Black), spikeTopLeft, spikeSize, cornerRadius, DrawScopes.stroke(tile * 0.02F));
                // The body length comes from DrawMath.fmaScale with pulse, so the same int that
                // sets the swirl chip count also sets the barrel length.
                float spikeBodyLength = DrawMath.fmaScale(pulse, 0.05F, 0.28F, tile);
                float bodyNear = tile * 0.05F;
                // The body retracts by up to 5% of a tile as fx.flash rises, and the same shift is
                // applied to its shadow, fill and tip so they move together.
                float stepNear = bodyNear * fx.flash;
                float bodyOffset = spikeWidth * 0.6F;
                float bodyTop = tile * 0.033F;
                float bodyHeight = tile * 0.066F;
                float bodyCorner = tile * 0.022F;
                long bodySize = (long) Float.floatToRawIntBits(spikeBodyLength) << 32 | Float.floatToRawIntBits(bodyHeight) & 0xFFFFFFFFL;
                long bodyCornerRadius = (long) Float.floatToRawIntBits(bodyCorner) << 32 | Float.floatToRawIntBits(bodyCorner) & 0xFFFFFFFFL;
                // The body shadow and the body share the x shift by stepNear; the shadow sits 1.4%
                // of a tile lower.
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.55F, Colors.Black), (long) Float.floatToRawIntBits(centerX + bodyOffset - stepNear) << 32 | Float.floatToRawIntBits(tile * 0.014F + (centerY - bodyTop)) & 0xFFFFFFFFL, bodySize, bodyCornerRadius, null);
                // The body gradient is built on first use and then read back from the shared
                // cache, so every barrel in every frame reuses one Brush. Its colours are fixed
                // and do not come from accentColor.
                HashMap cache = shapes.cache;
                Long bodyBrushKey = 89 | 0x4000000000000000L;
                Object cachedBrush = cache.get(bodyBrushKey);
                if (cachedBrush == null) {
                    Color[] bodyColors = new Color[2];
                    bodyColors[0] = ColorValue.box(ColorKt.Color(4288325298L));
                    bodyColors[1] = ColorValue.box(ColorKt.Color(4282074189L));
                    cachedBrush = Pose2.of(CollectionsKt.listOf(bodyColors), 0L, 9187343241974906880L);
                    cache.put(bodyBrushKey, cachedBrush);
                }
                Brush bodyBrush = (Brush) cachedBrush;
                DrawScopes.drawRoundRect(scope, bodyBrush, (long) Float.floatToRawIntBits(centerX + bodyOffset - stepNear) << 32 | Float.floatToRawIntBits(centerY - bodyTop) & 0xFFFFFFFFL, bodySize, bodyCornerRadius, null);
                // The tip is the far end of the body along +x, and it moves back with stepNear as
                // the body retracts.
                long tip = (long) Float.floatToRawIntBits(centerX + bodyOffset + spikeBodyLength - stepNear) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.85F, Colors.Black), tile * 0.026F, tip, null);
                // The tip flash shows only above 0.1 and grows with fx.flash. At 0.5 the white
                // core has radius 2.5% of a tile and the glow 5%.
                if (fx.flash > 0.1F) {
                    DrawScopes.drawCircle(scope, ColorValue.withAlpha(fx.flash * 0.85F, Colors.White), bodyNear * fx.flash, tip, null);
                    DrawScopes.drawCircle(scope, ColorValue.withAlpha(fx.flash * 0.5F, glowColor), tile * 0.1F * fx.flash, tip, null);
                }
                // The heat tint at the tip shows above 0.05, with radius equal to the housing's
                // corner radius.
                if (fx.heat > 0.05F) {
                    DrawScopes.drawCircle(scope, ColorValue.withAlpha(fx.heat * 0.55F, ColorKt.Color(4294930499L)), corner, tip, null);
                }
                // A dark sight strip and a thinner glint strip sit at the barrel's top edge,
                // starting at 10% of spikeWidth and 40% of it long.
                float highlightX = spikeWidth * 0.1F;
                float highlightY = 0.62F * spikeHeight;
                float highlightWidth = spikeWidth * 0.4F;
                long highlightTopLeft = (long) Float.floatToRawIntBits(centerX + highlightX) << 32 | Float.floatToRawIntBits(centerY - highlightY) & 0xFFFFFFFFL;
                float highlightCorner = 0.008F * tile;
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.8F, Colors.Black), highlightTopLeft, (long) Float.floatToRawIntBits(highlightWidth) << 32 | Float.floatToRawIntBits(spikeHeight * 0.2F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xFFFFFFFFL, null);
                float glintCorner = tile * 0.006F;
                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.35F, glowColor), highlightTopLeft, (long) Float.floatToRawIntBits(highlightWidth) << 32 | Float.floatToRawIntBits(spikeHeight * 0.08F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(glintCorner) << 32 | Float.floatToRawIntBits(glintCorner) & 0xFFFFFFFFL, null);
            } finally {
                DrawScopes.restore(canvas, previousCanvasState);
            }
        }
        // The orb sits on the hub cell's centre, computed with the same scaledOffset as the
        // barrels.
        long orbCenter = scaledOffset(center, centerColumn, tile, centerRow, centerTile);
        float orbX = Float.intBitsToFloat((int) (orbCenter >> 32));
        float orbY = Float.intBitsToFloat((int) (orbCenter & 0xFFFFFFFFL));
        float motifSize = 0.24F * tile;
        // The orb shadow is 14% larger than the orb and moved right by 2.2% and down by 3% of a
        // tile.
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5F, Colors.Black), motifSize * 1.14F, (long) Float.floatToRawIntBits(tile * 0.022F + orbX) << 32 | Float.floatToRawIntBits(tile * 0.03F + orbY) & 0xFFFFFFFFL, null);
        VariantFactory orbVariant = new VariantFactory(accentColor, 20);
        // Orb gradient from createShapeAt key 90 with accentColor.
        DrawScopes.drawCircle(scope, shapes.createShapeAt(90, orbCenter, motifSize, orbVariant), motifSize, orbCenter, 1.0F, null);
        float rimWidth = tile * 0.026F;
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.6F, Colors.Black), motifSize, orbCenter, DrawScopes.stroke(rimWidth));
        for (int portal = 0; portal < 6; portal += 1) {
            // Six flat ellipses, 0.94 by 0.3 of motifSize, turned in 60° steps (1.0472 rad) and
            // each stroked faintly. buildPolygon resets OUTLINE_PAINT every time, so each ellipse
            // is stroked before the next is built.
            buildPolygon(OUTLINE_PAINT, orbCenter, motifSize * 0.94F, motifSize * 0.3F, portal * 1.0472F, 20);
            DrawScopes.drawPath(scope, OUTLINE_PAINT, ColorValue.withAlpha(0.16F, Colors.Black), DrawScopes.stroke(tile * 0.012F));
        }
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.22F, Colors.White), motifSize * 0.34F, (long) Float.floatToRawIntBits(DrawMath.mulAdd(motifSize, -0.42F, 0.45F, orbX)) << 32 | Float.floatToRawIntBits(DrawMath.mulAdd(motifSize, -0.52F, 0.45F, orbY)) & 0xFFFFFFFFL, null);
        // The needle angle advances at 0.8 times fx.time; its sweep arc trails it by 26 degrees.
        float spinAngle = fx.time * 0.8F;
        double spinRadians = spinAngle;
        float needleX = DrawMath.mulAdd((float) Math.cos(spinRadians), motifSize, 0.92F, orbX);
        float needleY = DrawMath.mulAdd((float) Math.sin(spinRadians), motifSize, 0.92F, orbY);
        float shadowOffset = tile * 0.012F;
        DrawScopes.drawLine(scope, ColorValue.withAlpha(0.45F, Colors.Black), orbCenter, (long) Float.floatToRawIntBits(needleX) << 32 | Float.floatToRawIntBits(needleY + shadowOffset) & 0xFFFFFFFFL, tile * 0.04F, null, 480);
        long needleTip = (long) Float.floatToRawIntBits(needleX) << 32 | Float.floatToRawIntBits(needleY) & 0xFFFFFFFFL;
        // The needle runs from the orb centre to needleTip in BASE_COLOR over a shadow line moved
        // down by 1.2% of a tile, with a glow dot at the tip.
        DrawScopes.drawLine(scope, ColorValue.withAlpha(0.9F, BASE_COLOR), orbCenter, needleTip, rimWidth, null, 480);
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.9F, glowColor), tile * 0.032F, needleTip, null);
        float sweepSize = 3.2F * motifSize;
        // The sweep is a filled 26° wedge that ends at the needle, 1.6 motif sizes in radius, so
        // the needle leads it as spinAngle grows.
        DrawScopes.drawArc(scope, ColorValue.withAlpha(0.1F, glowColor), (float) Math.toDegrees(spinRadians) - 26.0F, 26.0F, true, (long) Float.floatToRawIntBits(orbX - 1.6F * motifSize) << 32 | Float.floatToRawIntBits(orbY - 1.6F * motifSize) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(sweepSize) << 32 | Float.floatToRawIntBits(sweepSize) & 0xFFFFFFFFL, null);
        float hubRadius = tile * 0.045F;
        // The hub cap is BASE_COLOR moved 40% toward glowColor, with a dark ring.
        DrawScopes.drawCircle(scope, lerpColor(BASE_COLOR, glowColor, 0.4F), hubRadius, orbCenter, null);
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5F, Colors.Black), hubRadius, orbCenter, DrawScopes.stroke(shadowOffset));
        // Two fixed shards, at 2.2 rad and 3.6 rad, joined to the orb by thin lines. Each tip's
        // colour pulses with fx.phase at a different offset (shardIndex × 2).
        for (int shard = 0; shard < 2; shard += 1) {
            float shardIndex = shard;
            double shardPhase = 1.4F * shardIndex + 2.2F;
            long shardTip = (long) Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.cos(shardPhase), motifSize, 1.5F, orbX)) << 32 | Float.floatToRawIntBits(DrawMath.mulAdd((float) Math.sin(shardPhase), motifSize, 1.5F, orbY)) & 0xFFFFFFFFL;
            DrawScopes.drawLine(scope, ColorKt.Color(4280954678L), orbCenter, shardTip, tile * 0.01F, null, 480);
            long shardColor = DrawMath.fadeColor((float) Math.sin(shardIndex * 2.0F + fx.phase * 3.0F), 0.4F, 0.6F, glowColor);
            DrawScopes.drawCircle(scope, shardColor, tile * 0.014F, shardTip, null);
        }

        // Preview adds a faint disc of radius 0.8 tile around the orb.
        if (preview) {
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.05F, glowColor), tile * 0.8F, orbCenter, null);
        }
        // Phase 1.25 selects drawSwirl's chip row, with pulse chips centred on the orb.
        drawSwirl(scope, orbCenter, tile, pulse, glowColor, 1.25F);
    }

    // Maps a point, taken relative to (minX, minY) and scaled, onto the packed origin. For example,
    // with scale 40, minX 1.5 and an origin x of 100, x 0 maps to 100 + (0 - 1.5) * 40 = 40.
    public static final long scaledOffset(long origin, float minX, float scale, float minY, Pair point) {
        float originX = Float.intBitsToFloat((int) (origin >> 32));
        float x = (((Number) point.getFirst()).floatValue() - minX) * scale + originX;
        float originY = Float.intBitsToFloat((int) (origin & 0xffffffffL));
        float y = (((Number) point.getSecond()).floatValue() - minY) * scale + originY;
        long xBits = Float.floatToRawIntBits(x);
        // y goes in the low half and x in the high half. The mask keeps a negative y's sign bits
        // from spilling into the x half.
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    /**
     * Draws a charged device on top of drawMine. It adds three pods, a rim and plate, a dial whose
     * core blinks faster with charge, eight charge ticks, two terminals joined by a swaying wire
     * with a travelling spark, and a burst while state.flash is set. bodyColor only tints the dial
     * gradient.
     */
    public static void renderPickup(DrawScope scope, long center, float size, TrapState state, long bodyColor,
            long accentColor, boolean showAura) {
        // charge is state.fadeIn used without clamping, unlike drawGlue and drawSpikes.
        float charge = state.fadeIn;
        // Seed 401 fixes the crack pattern. The returned inner radius (0.8 × 0.44 × size) sizes
        // every part below.
        float radius = drawMine(scope, center, size, 401, 0.44F, accentColor, 0.08F);
        float podWidth = 0.32F * radius;
        float podHeight = 0.62F * radius;
        // Three pods spaced 120 degrees apart around the body.
        for (int pod = 0; pod < 3; pod++) {
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            // Pod angles are −90°, 30° and 150° (2.0944 rad is 120°), so the first pod points
            // straight up on screen and the other two follow evenly.
            double angle = pod * 2.0944F - 1.5708F;
            float podX = DrawMath.mulAdd((float) Math.cos(angle), radius, 0.3F, centerX);
            float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float podY = DrawMath.mulAdd((float) Math.sin(angle), radius, 0.3F, centerY);
            long podCenter = (long) Float.floatToRawIntBits(podX) << 32 | Float.floatToRawIntBits(podY) & 0xffffffffL;
            long dark = Colors.Black;
            long shadowColor = ColorValue.withAlpha(0.55F, dark);
            int podXBits = (int) (podCenter >> 32);
            float shadowLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float thinLine = size * 0.01F;
            int podYBits = (int) (podCenter & 0xffffffffL);
            float podCenterY = Float.intBitsToFloat(podYBits);
            float halfHeight = podHeight * 0.5F;
            long shadowTopLeft = (long) Float.floatToRawIntBits(shadowLeft + thinLine) << 32
                    | Float.floatToRawIntBits(0.015F * size + (podCenterY - halfHeight)) & 0xffffffffL;
            float fullWidth = 2.0F * podWidth;
            // Each pod is a rectangle 2 × podWidth wide and podHeight tall. Its shadow is the same
            // rectangle moved right by 1% and down by 1.5% of size.
            DrawScopes.drawRect(scope, shadowColor, shadowTopLeft,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL,
                    null);
            SeedHolder stops = new SeedHolder(22);
            // Pod gradient from createShapeAt key 70 with SeedHolder(22), placed at each pod's
            // centre.
            Brush podBrush = TrapEffects.shapes.createShapeAt(70, podCenter, podWidth, stops);
            float podLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float podTop = Float.intBitsToFloat(podYBits) - halfHeight;
            DrawScopes.drawRect(scope, podBrush, (long) Float.floatToRawIntBits(podLeft) << 32 | Float.floatToRawIntBits(podTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL);
            long outlineColor = ColorValue.withAlpha(0.6F, dark);
            float outlineLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float outlineTop = Float.intBitsToFloat(podYBits) - halfHeight;
            DrawScopes.drawRect(scope, outlineColor,
                    (long) Float.floatToRawIntBits(outlineLeft) << 32 | Float.floatToRawIntBits(outlineTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL,
                    DrawScopes.stroke(size * 0.014F));
            // A bright band across the pod's middle, and a dark one 1.8% of size below it.
            long bandColor = ColorValue.withAlpha(0.65F, ColorKt.Color(4294951175L));
            float bandX = Float.intBitsToFloat(podXBits);
            float bandHalf = podWidth * 0.85F;
            float bandY = Float.intBitsToFloat(podYBits);
            long bandStartXBits = Float.floatToRawIntBits(bandX - bandHalf);
            int bandYBits = Float.floatToRawIntBits(bandY);
            float bandEndX = Float.intBitsToFloat(podXBits) + bandHalf;
            float bandEndY = Float.intBitsToFloat(podYBits);
            DrawScopes.drawLine(scope, bandColor, bandStartXBits << 32 | bandYBits & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bandEndX) << 32 | Float.floatToRawIntBits(bandEndY) & 0xffffffffL,
                    size * 0.02F, null, 496);
            long lowerBandColor = ColorValue.withAlpha(0.4F, dark);
            float lowerStartX = Float.intBitsToFloat(podXBits) - bandHalf;
            float lowerBaseY = Float.intBitsToFloat(podYBits);
            float bandGap = size * 0.018F;
            long lowerStart = (long) Float.floatToRawIntBits(lowerStartX) << 32
                    | Float.floatToRawIntBits(lowerBaseY + bandGap) & 0xffffffffL;
            float lowerEndX = Float.intBitsToFloat(podXBits) + bandHalf;
            float lowerEndY = Float.intBitsToFloat(podYBits) + bandGap;
            DrawScopes.drawLine(scope, lowerBandColor, lowerStart,
                    (long) Float.floatToRawIntBits(lowerEndX) << 32 | Float.floatToRawIntBits(lowerEndY) & 0xffffffffL,
                    thinLine, null, 496);
        }
        long rimColor = ColorKt.Color(4285429892L);
        float rimRadius = radius * 0.46F;
        float rimStroke;
        // rimStroke is kept for the dial ticks below, so they match the rim width.
        DrawScopes.drawCircle(scope, rimColor, rimRadius, center, DrawScopes.stroke(rimStroke = size * 0.03F));
        long highlight = Colors.White;
        float thinStroke;
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.18F, highlight), rimRadius, center,
                DrawScopes.stroke(thinStroke = size * 0.01F));
        long plateColor = ColorKt.Color(4287271837L);
        int centerXBits = (int) (center >> 32);
        float plateBaseX = Float.intBitsToFloat(centerXBits);
        float plateInset = 0.035F * size;
        int centerYBits = (int) (center & 0xffffffffL);
        float plateTop = radius * 0.4F + Float.intBitsToFloat(centerYBits);
        int plateLeftBits = Float.floatToRawIntBits(plateBaseX - plateInset);
        int plateTopBits = Float.floatToRawIntBits(plateTop);
        long plateSize = (long) Float.floatToRawIntBits(0.07F * size) << 32 | Float.floatToRawIntBits(0.055F * size) & 0xffffffffL;
        // smallUnit is reused as the plate corner, the terminal shadow's x shift and the wire's
        // glow width.
        float smallUnit = size * 0.012F;
        // The plate sits 0.4 radius below the centre. Its left edge is 3.5% of size left of centre
        // and it is 7% wide, so it is centred.
        DrawScopes.drawRoundRect(scope, plateColor, plateTopBits & 0xffffffffL | (long) plateLeftBits << 32, plateSize,
                (long) Float.floatToRawIntBits(smallUnit) << 32 | Float.floatToRawIntBits(smallUnit) & 0xffffffffL, null);
        float dialRadius = 0.26F * radius;
        long dark = Colors.Black;
        long dialShadow = ColorValue.withAlpha(0.5F, dark);
        float dialX = Float.intBitsToFloat(centerXBits);
        // lightDx and lightDy are the light vector (−0.42, −0.52) scaled to 2% of size. The dial
        // shadow moves the opposite way, down and right, and the terminal glints move along it.
        float lightDx = -0.42F * size * 0.02F;
        float dialY = Float.intBitsToFloat(centerYBits);
        float lightDy = -0.52F * size * 0.02F;
        DrawScopes.drawCircle(scope, dialShadow, dialRadius * 1.18F,
                (long) Float.floatToRawIntBits(dialX - lightDx) << 32
                | Float.floatToRawIntBits(dialY - lightDy) & 0xffffffffL, null);
        VariantFactory dialStops = new VariantFactory(bodyColor, 19);
        // Dial gradient from createShapeAt key 71 tinted by bodyColor. dialStroke is reused for
        // the terminal shadow's drop and the glint radius.
        DrawScopes.drawCircle(scope, TrapEffects.shapes.createShapeAt(71, center, dialRadius, dialStops), dialRadius, center, 1.0F, null);
        float dialStroke;
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.6F, dark), dialRadius, center,
                DrawScopes.stroke(dialStroke = size * 0.016F));
        // The core blinks faster as the charge grows.
        float blink;
        // At charge 0 the cycle runs 1.2 times per time unit and at charge 1 it runs 3.8 times.
        // The core is bright for the first 35% of each cycle and dim (0.12) for the rest.
        if (state.time * (2.6F * charge + 1.2F) % 1.0F < 0.35F) {
            blink = 1.0F;
        } else {
            blink = 0.12F;
        }
        // The warning colour is a fixed colour moved 35% toward accentColor. It tints the core,
        // the outer glow, the wire and the spark halo.
        long warnColor = lerpColor(ColorKt.Color(4294912811L), accentColor, 0.35F);
        DrawScopes.drawCircle(scope, ColorValue.withAlpha(DrawMath.mulAdd(blink, 0.95F, charge, 0.1F), warnColor), dialRadius * 0.46F, center, null);
        // The white centre and the wide glow show only during the bright part of the blink.
        if (blink > 0.5F) {
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(charge * 0.85F, highlight), dialRadius * 0.2F, center, null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(charge * 0.3F, warnColor), dialRadius * 1.5F, center, null);
        }
        // Eight ticks around the dial, lit in proportion to the charge.
        for (int tick = 0; tick < 8; tick++) {
            float tickAngle = tick * 0.7853982F + -1.5708F;
            // The lit count is ceil(8 × charge): charge 0.3 lights ceil(2.4) = 3 ticks, and any
            // charge above 0 lights at least one. Ticks start at the top (−90°) and go clockwise
            // on screen in 45° steps.
            int lit = tick < (int) (float) Math.ceil(8.0F * charge) ? 1 : 0;
            float innerDistance = 1.35F * dialRadius;
            float outerDistance = dialRadius * 1.7F;
            long tickColor;
            if (lit != 0) {
                tickColor = ColorValue.withAlpha(0.9F, accentColor);
            } else {
                tickColor = ColorValue.withAlpha(0.5F, Colors.Black);
            }
            float innerBaseX = Float.intBitsToFloat(centerXBits);
            double tickAngleD = tickAngle;
            float innerX = (float) Math.cos(tickAngleD) * innerDistance + innerBaseX;
            float innerBaseY = Float.intBitsToFloat(centerYBits);
            float innerY = (float) Math.sin(tickAngleD) * innerDistance + innerBaseY;
            long innerPoint = (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xffffffffL;
            float outerBaseX = Float.intBitsToFloat(centerXBits);
            float outerX = (float) Math.cos(tickAngleD) * outerDistance + outerBaseX;
            float outerBaseY = Float.intBitsToFloat(centerYBits);
            float outerY = (float) Math.sin(tickAngleD) * outerDistance + outerBaseY;
            DrawScopes.drawLine(scope, tickColor, innerPoint, (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL,
                    rimStroke, null, 480);
        }
        // The terminals sit 47% of size left and right of centre, the left one 16% up and the
        // right one 16% down, so the wire runs diagonally through the middle.
        Offset[] terminals = new Offset[2];
        float terminalBaseX = Float.intBitsToFloat(centerXBits);
        float terminalDx = 0.47F * size;
        float terminalBaseY = Float.intBitsToFloat(centerYBits);
        float terminalDy = 0.16F * size;
        long leftXBits = Float.floatToRawIntBits(terminalBaseX - terminalDx);
        long leftTerminal = Float.floatToRawIntBits(terminalBaseY - terminalDy) & 0xffffffffL | leftXBits << 32;
        float rightX = Float.intBitsToFloat(centerXBits) + terminalDx;
        float rightY = Float.intBitsToFloat(centerYBits) + terminalDy;
        long rightXBits = Float.floatToRawIntBits(rightX);
        long rightTerminal = Float.floatToRawIntBits(rightY) & 0xffffffffL | rightXBits << 32;
        terminals[0] = OffsetFactory.box(leftTerminal);
        terminals[1] = OffsetFactory.box(rightTerminal);
        // Each terminal is a shadow disc, a solid disc, a glint moved toward the light and an
        // outline, reusing the stroke values from the dial section.
        for (Offset box : (List<Offset>) CollectionsKt.listOf(terminals)) {
            long terminal = box.getPackedValue();
            long terminalDark = Colors.Black;
            long terminalShadow = ColorValue.withAlpha(0.55F, terminalDark);
            int terminalXBits = (int) (terminal >> 32);
            float shadowX = Float.intBitsToFloat(terminalXBits) + smallUnit;
            int terminalYBits = (int) (terminal & 0xffffffffL);
            float shadowY = Float.intBitsToFloat(terminalYBits) + dialStroke;
            DrawScopes.drawCircle(scope, terminalShadow, size * 0.045F,
                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null);
            long terminalColor = ColorKt.Color(4287271837L);
            float terminalRadius = size * 0.038F;
            DrawScopes.drawCircle(scope, terminalColor, terminalRadius, terminal, null);
            long glintColor = ColorValue.withAlpha(0.35F, Colors.White);
            float glintX = Float.intBitsToFloat(terminalXBits) + lightDx;
            float glintY = Float.intBitsToFloat(terminalYBits) + lightDy;
            DrawScopes.drawCircle(scope, glintColor, dialStroke, (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                    null);
            long terminalOutline = ColorValue.withAlpha(0.5F, terminalDark);
            Stroke outline = DrawScopes.stroke(thinStroke);
            DrawScopes.drawCircle(scope, terminalOutline, terminalRadius, terminal, outline);
        }
        // Sagging wire between the two terminals, drawn as a quadratic curve.
        float sag = DrawMath.fmaScale((float) Math.sin(state.time * 1.7F), 0.3F, 0.7F, plateInset);
        int leftXInt = (int) (leftTerminal >> 32);
        float leftX = Float.intBitsToFloat(leftXInt);
        int rightXInt = (int) (rightTerminal >> 32);
        // The control point is the midpoint of the two terminals, moved in y by sag. sag is
        // recomputed from sin(time × 1.7) each frame, so the wire sways.
        float controlX = (Float.intBitsToFloat(rightXInt) + leftX) * 0.5F;
        int leftYInt = (int) (leftTerminal & 0xffffffffL);
        float leftY = Float.intBitsToFloat(leftYInt);
        int rightYInt = (int) (rightTerminal & 0xffffffffL);
        float controlY = (Float.intBitsToFloat(rightYInt) + leftY) * 0.5F + sag;
        long controlXBits = Float.floatToRawIntBits(controlX);
        int controlYBits = Float.floatToRawIntBits(controlY);
        Path wire = TrapEffects.OUTLINE_PAINT;
        // OUTLINE_PAINT is shared static state. It is reset before each use, and it is not safe to draw
        // from more than one thread at once.
        wire.reset();
        wire.moveTo(Float.intBitsToFloat(leftXInt), Float.intBitsToFloat(leftYInt));
        long control = controlYBits & 0xffffffffL | controlXBits << 32;
        int controlXInt = (int) (control >> 32);
        float controlPointX = Float.intBitsToFloat(controlXInt);
        int controlYInt = (int) (control & 0xffffffffL);
        wire.quadraticTo(controlPointX, Float.intBitsToFloat(controlYInt), Float.intBitsToFloat(rightXInt), Float.intBitsToFloat(rightYInt));
        DrawScopes.drawPath(scope, wire, ColorValue.withAlpha(0.45F, Colors.Black), DrawScopes.stroke(size * 0.024F, 1));
        long glowBase = Colors.White;
        // The glow line colour comes from DrawMath.fadeColor with charge over warnColor lightened
        // 25% toward white.
        DrawScopes.drawPath(scope, wire, DrawMath.fadeColor(charge, 0.55F, 0.35F, lerpColor(warnColor, glowBase, 0.25F)), DrawScopes.stroke(smallUnit, 1));
        // The spark appears only once charge passes 0.3.
        if (charge > 0.3F) {
            // A spark travelling along the wire.
            float t = state.time * 0.9F % 1.0F;
            // The spark point is the quadratic Bézier B(t) = (1 − t)²·P0 + 2(1 − t)t·C + t²·P1,
            // with the same three points as the wire path, so it stays on the drawn curve. t wraps
            // from 1 back to 0 every 1/0.9 time units.
            float u = 1.0F - t;
            float startWeight = u * u;
            float startX = Float.intBitsToFloat(leftXInt) * startWeight;
            float controlWeight = u * 2.0F * t;
            float partialX = Float.intBitsToFloat(controlXInt) * controlWeight + startX;
            float endWeight = t * t;
            float emberX = Float.intBitsToFloat(rightXInt) * endWeight + partialX;
            float startY = Float.intBitsToFloat(leftYInt) * startWeight;
            float partialY = Float.intBitsToFloat(controlYInt) * controlWeight + startY;
            float emberY = Float.intBitsToFloat(rightYInt) * endWeight + partialY;
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(charge * 0.9F, glowBase), size * 0.018F,
                    (long) Float.floatToRawIntBits(emberX) << 32 | Float.floatToRawIntBits(emberY) & 0xffffffffL, null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(charge * 0.45F, warnColor), size * 0.045F,
                    (long) Float.floatToRawIntBits(emberX) << 32 | Float.floatToRawIntBits(emberY) & 0xffffffffL, null);
        }
        // As state.flash decays toward 0, spread = 1 − burst grows, so the rings expand while
        // their alpha and stroke width fade. Nothing is drawn at 0.02 or below.
        float burst = state.flash;
        if (burst > 0.02F) {
            float spread = 1.0F - burst;
            float burstRadius = DrawMath.fmaScale(spread, 2.0F, 0.35F, size);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(burst * 0.9F, glowBase), DrawMath.fmaScale(spread, 1.4F, 0.4F, size * 0.3F), center, null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(burst * 0.6F, ColorKt.Color(4294948685L)), burstRadius, center, DrawScopes.stroke(0.14F * size * burst));
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(burst * 0.35F, accentColor), burstRadius * 1.2F, center, DrawScopes.stroke(0.06F * size * burst));
            // Burst particles at seeded angles and distances.
            for (int particle = 0; particle < 12; particle++) {
                // Seed 402 with index offsets 0, 13, 26 and 39 gives each particle its own angle,
                // distance, colour mix and size. Particles keep their bearings between frames and
                // only move outward as burstRadius grows.
                float particleAngle = hashToUnitFloat(402, particle) * 6.2831855F;
                float particleDistance = (hashToUnitFloat(402, particle + 13) * 0.6F + 0.45F) * burstRadius;
                long particleColor = ColorValue.withAlpha(0.75F * burst, lerpColor(ColorKt.Color(4294955647L), ColorKt.Color(4294924066L), hashToUnitFloat(402, particle + 26)));
                float particleRadius = (hashToUnitFloat(402, particle + 39) * 0.03F + 0.02F) * size;
                float particleBaseX = Float.intBitsToFloat(centerXBits);
                double particleAngleD = particleAngle;
                float particleX = (float) Math.cos(particleAngleD) * particleDistance + particleBaseX;
                float particleBaseY = Float.intBitsToFloat(centerYBits);
                float particleY = (float) Math.sin(particleAngleD) * particleDistance + particleBaseY;
                DrawScopes.drawCircle(scope, particleColor, particleRadius,
                        (long) Float.floatToRawIntBits(particleX) << 32 | Float.floatToRawIntBits(particleY) & 0xffffffffL, null);
            }
        }
        // The aura needs showAura and a charge above 0.3, and it blinks with the core.
        if (showAura && charge > 0.3F) {
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(charge * 0.05F * blink, warnColor), size * 0.6F, center, null);
        }
    }

    /**
     * Glue pool that charges with state.fadeIn. It draws two faint outer rings, a dark backing and
     * a gradient pool, then, clipped to the pool, a gradient fill, a lens, rising bubbles and
     * cracks that fade as it fills. After the clip come arcing sparks, a rim and an optional aura.
     * level raises the base size and the spark count.
     */
    public static void drawGlue(DrawScope target, long center, float size, TrapState state, int level, long accent, boolean showAura) {
        // Clamping keeps every alpha and size scaled by progress inside the 0 to 1 range, even
        // if state.fadeIn strays outside it.
        float progress = RangesKt.coerceIn(state.fadeIn, 0.0F, 1.0F);
        float baseRadius = DrawMath.fmaScale(level, 0.015F, 0.4F, size);
        // glowAlpha doubles as the pool's growth term below and as the bubble outline alpha.
        float glowAlpha = progress * 0.45F;
        long deepColor = ColorKt.Color(4284119570L);
        Path path = TrapEffects.OUTLINE_PAINT;
        path.reset();
        // Seed 301 with a slow phase (time × 0.1) gives the outer ring a gentle wobble. It is
        // filled at low alpha and then stroked.
        strokeSmoothLoop(path, center, baseRadius, 301, state.time * 0.1F);
        DrawScopes.drawPath(target, path, ColorValue.withAlpha(0.16F, ColorKt.Color(4285233710L)), null);
        float rimWidth;
        // rimWidth (1.2% of size) is also used as the pool's upward shift.
        DrawScopes.drawPath(target, path, ColorValue.withAlpha(0.12F, ColorKt.Color(4288327242L)), DrawScopes.stroke(rimWidth = size * 0.012F));
        float wobble = state.time * 0.35F * progress;
        path.reset();
        // The pool radius grows with charge: progress 0 gives 55% of baseRadius and progress 1
        // gives 100%.
        float poolRadius = (glowAlpha + 0.55F) * baseRadius;
        strokeSmoothLoop(path, center, poolRadius, 302, wobble);
        // A dark backing drawn with the wobbling loop at 55% alpha. It shows around the lighter
        // pool drawn over it.
        DrawScopes.drawPath(target, path, ColorValue.withAlpha(0.55F, ColorKt.Color(4279509002L)), null);
        // The pool outline goes in FILL_PAINT because OUTLINE_PAINT is rebuilt below for cracks
        // and sparks, while the pool must survive for the clip and for the final rim stroke.
        Path pool = TrapEffects.FILL_PAINT;
        pool.reset();
        int centerXBits = (int) (center >> 32);
        float poolX = Float.intBitsToFloat(centerXBits) - 0.008F * size;
        int centerYBits = (int) (center & 0xffffffffL);
        float poolY = Float.intBitsToFloat(centerYBits) - rimWidth;
        // Same seed 302 and wobble as the backing, shifted up and left by about 1% of size and
        // drawn 3% smaller, so the backing shows as a dark edge at the lower right.
        strokeSmoothLoop(pool, (long) Float.floatToRawIntBits(poolX) << 32 | Float.floatToRawIntBits(poolY) & 0xffffffffL, poolRadius * 0.97F, 302,
                wobble);
        BodyColorProvider orbit = new BodyColorProvider(accent, deepColor, 1);
        ShapeFactory renderer = TrapEffects.shapes;
        // The fill brush is built from accent and deepColor (key 67). Its alpha rises from 0.34 at
        // progress 0 to 0.60 at progress 1.
        DrawScopes.drawPath(target, pool, renderer.createShapeAt(67, center, poolRadius, orbit), progress * 0.26F + 0.34F, null);
        DrawContext session = target.getDrawContext();
        long savedSize = DrawScopes.size(session);
        // The canvas is saved before clipping. Every exit from here on, normal or thrown, must
        // call DrawScopes.restore once so the save stack stays balanced.
        session.getCanvas().save();
        // Everything up to the restore is clipped to the pool outline
        try {
            DrawScopes.clipPath(session, pool);
            // Inside the clip the gradient disc shows only within the pool shape, even where the
            // disc reaches past the wavy outline.
            DrawScopes.drawCircle(target, renderer.createShapeAt(68, center, poolRadius, new SeedHolder(20)), poolRadius, center, 1.0F, null);
        } catch (Throwable caught) {
            DrawScopes.restore(session, savedSize);
            throw caught;
        }
        // The lens, glint and bubbles need progress above 0.25. They sit in their own try, so a
        // throw there still restores the clipped canvas exactly once.
        if (progress > 0.25F) {
            try {
                float lensX = DrawMath.mulAdd(poolRadius, -0.42F, 0.5F, Float.intBitsToFloat(centerXBits));
                float lensY = DrawMath.mulAdd(poolRadius, -0.52F, 0.5F, Float.intBitsToFloat(centerYBits));
                long lens = (long) Float.floatToRawIntBits(lensX) << 32 | Float.floatToRawIntBits(lensY) & 0xffffffffL;
                float lensRadius = poolRadius * 0.8F;
                // Lens gradient from createShapeAt key 69; its alpha equals progress.
                DrawScopes.drawCircle(target, renderer.createShapeAt(69, lens, lensRadius, new SeedHolder(21)), lensRadius, lens, progress, null);
                long light = Colors.White;
                // highlightAlpha is reused for the bubble shine.
                float highlightAlpha = progress * 0.55F;
                long highlightColor = ColorValue.withAlpha(highlightAlpha, light);
                float glintX = 0.08F * poolRadius + Float.intBitsToFloat((int) (lens >> 32));
                float glintY = Float.intBitsToFloat((int) (lens & 0xffffffffL)) - poolRadius * 0.05F;
                DrawScopes.drawCircle(target, highlightColor, poolRadius * 0.1F,
                        (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                        null);
                // Rising bubbles that pop near the end of their cycle
                for (int bubble = 0; bubble < 7; bubble++) {
                    // Each bubble has its own hashed start in the cycle, so they do not rise in
                    // step. Angle and distance use offsets 11 and 22 and stay fixed, so a bubble
                    // grows and pops in place.
                    float phase = (state.time * 0.32F + hashToUnitFloat(303, bubble)) % 1.0F;
                    float angle = hashToUnitFloat(303, bubble + 11) * 6.2831855F;
                    float distance = DrawMath.fmaScale(hashToUnitFloat(303, bubble + 22), 0.62F, 0.15F, poolRadius);
                    float originX = Float.intBitsToFloat(centerXBits);
                    double angleRad = angle;
                    float bubbleX = (float) Math.cos(angleRad) * distance + originX;
                    float originY = Float.intBitsToFloat(centerYBits);
                    float bubbleY = (float) Math.sin(angleRad) * distance + originY;
                    long bubbleCenter = (long) Float.floatToRawIntBits(bubbleX) << 32 | Float.floatToRawIntBits(bubbleY) & 0xffffffffL;
                    // The radius grows from 4% to 14% of the pool radius over the first 85% of the
                    // cycle, then returns to 4% while the pop ring plays. Everything is scaled by
                    // progress, so at progress 0.5 the sizes halve.
                    float bubbleRadius = ((phase < 0.85F ? phase / 0.85F : 0.0F) * 0.1F + 0.04F) * poolRadius * progress;
                    // Bubbles with no size, for example from a pool radius of 0, are skipped.
                    if (!(bubbleRadius <= 0.0F)) {
                        DrawScopes.drawCircle(target, ColorValue.withAlpha(progress * 0.5F, deepColor), bubbleRadius, bubbleCenter, null);
                        long bubbleLight = Colors.White;
                        DrawScopes.drawCircle(target, ColorValue.withAlpha(glowAlpha, lerpColor(accent, bubbleLight, 0.5F)), bubbleRadius, bubbleCenter, DrawScopes.stroke(bubbleRadius * 0.28F));
                        long shineColor = ColorValue.withAlpha(highlightAlpha, bubbleLight);
                        float shineX = DrawMath.mulAdd(bubbleRadius, -0.42F, 0.4F, Float.intBitsToFloat((int) (bubbleCenter >> 32)));
                        float shineY = DrawMath.mulAdd(bubbleRadius, -0.52F, 0.4F, Float.intBitsToFloat((int) (bubbleCenter & 0xffffffffL)));
                        DrawScopes.drawCircle(target, shineColor, bubbleRadius * 0.26F,
                                (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                null);
                        if (phase > 0.85F) {
                            // pop runs from 0 to 1 over the last 15% of the cycle, and the ring
                            // fades as 1 − pop.
                            float pop = (phase - 0.85F) / 0.15F;
                            DrawScopes.drawCircle(target, ColorValue.withAlpha((1.0F - pop) * 0.3F * progress, bubbleLight), DrawMath.fmaScale(pop, 0.16F, 0.1F, poolRadius), bubbleCenter,
                                    DrawScopes.stroke(poolRadius * 0.02F));
                        }
                    }
                }
            } catch (Throwable caught) {
                DrawScopes.restore(session, savedSize);
                throw caught;
            }
        }
        // Cracks that fade out as the trap charges
        if (progress < 0.7F) {
            // crackFade is 1 at progress 0 and 0 at progress 0.7. Progress 0.35 gives 0.5, which
            // also narrows the dark stroke from 1.3% to 0.8% of size.
            float crackFade = 1.0F - progress / 0.7F;
            int crack = 0;
            // Each crack is a five-step random walk from a seeded start inside the pool. The
            // heading turns by up to ±1.2 rad per step, and each step is seeded by crack × 7 +
            // segment.
            while (crack < 10) {
                try {
                    float startAngle = hashToUnitFloat(304, crack) * 6.2831855F;
                    float startDistance = DrawMath.fmaScale(hashToUnitFloat(304, crack + 30), 0.62F, 0.1F, poolRadius);
                    float originX = Float.intBitsToFloat(centerXBits);
                    double startAngleRad = startAngle;
                    float pointX = (float) Math.cos(startAngleRad) * startDistance + originX;
                    float originY = Float.intBitsToFloat(centerYBits);
                    float pointY = (float) Math.sin(startAngleRad) * startDistance + originY;
                    float heading = hashToUnitFloat(304, crack + 60) * 6.2831855F;
                    path.reset();
                    path.moveTo(pointX, pointY);
                    for (int segment = 0; segment < 5; segment++) {
                        int segmentSeed = crack * 7 + segment;
                        heading = (hashToUnitFloat(304, segmentSeed) - 0.5F) * 2.4F + heading;
                        float segmentLength = DrawMath.fmaScale(hashToUnitFloat(304, segmentSeed + 90), 0.07F, 0.06F, poolRadius);
                        double headingRad = heading;
                        pointX += (float) Math.cos(headingRad) * segmentLength;
                        pointY = (float) Math.sin(headingRad) * segmentLength + pointY;
                        path.lineTo(pointX, pointY);
                    }
                    // Two strokes per crack, a wider dark one and then a thin pale one, both
                    // fading with crackFade.
                    DrawScopes.drawPath(target, path, ColorValue.withAlpha(crackFade * 0.5F, ColorKt.Color(4280166152L)),
                            DrawScopes.stroke(0.003F * size + 0.01F * size * crackFade, 1));
                    DrawScopes.drawPath(target, path, ColorValue.withAlpha(crackFade * 0.16F, ColorKt.Color(4291549582L)), DrawScopes.stroke(size * 0.004F));
                    crack++;
                } catch (Throwable caught) {
                    DrawScopes.restore(session, savedSize);
                    throw caught;
                }
            }
        }
        // The clip ends here, so the sparks and the rim below can reach past the pool outline.
        DrawScopes.restore(session, savedSize);
        // Arcing sparks jumping between two points on the pool
        if (progress > 0.15F) {
            // Sparks need progress above 0.15, and there are level + 4 of them.
            int sparkCount = level + 4;
            for (int spark = 0; spark < sparkCount; spark++) {
                float timeOffset = state.time * 0.55F;
                // Each spark has its own hashed offset into a cycle that advances 0.55 per time
                // unit. The endpoints use seed 305 with offsets 13 to 52, so a spark always jumps
                // between the same two points, and the end lies 1.6 to 4.0 rad round from the
                // start.
                float sparkPhase = (hashToUnitFloat(305, spark) + timeOffset) % 1.0F;
                float startAngle = hashToUnitFloat(305, spark + 13) * 6.2831855F;
                float endAngle = hashToUnitFloat(305, spark + 26) * 2.4F + (1.6F + startAngle);
                float startDistance = (hashToUnitFloat(305, spark + 39) * 0.55F + 0.3F) * poolRadius;
                float endDistance = (hashToUnitFloat(305, spark + 52) * 0.55F + 0.3F) * poolRadius;
                float originX = Float.intBitsToFloat(centerXBits);
                double startAngleRad = startAngle;
                float startX = (float) Math.cos(startAngleRad) * startDistance + originX;
                float originY = Float.intBitsToFloat(centerYBits);
                float startY = (float) Math.sin(startAngleRad) * startDistance + originY;
                long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                float originX2 = Float.intBitsToFloat(centerXBits);
                double endAngleRad = endAngle;
                float endX = (float) Math.cos(endAngleRad) * endDistance + originX2;
                float originY2 = Float.intBitsToFloat(centerYBits);
                float endY = (float) Math.sin(endAngleRad) * endDistance + originY2;
                long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                // Below phase 0.75 a spark is at full strength. From 0.75 to 1 the alpha falls
                // linearly, so phase 0.875 gives 1 − 0.125 / 0.25 = 0.5. Sparks at 0.02 or below
                // are skipped.
                int fadeOrder = sparkPhase < 0.75F ? -1 : sparkPhase == 0.75F ? 0 : 1;
                float sparkAlpha;
                if (fadeOrder < 0) {
                    sparkAlpha = 1.0F;
                } else {
                    sparkAlpha = 1.0F - (sparkPhase - 0.75F) / 0.25F;
                }
                if (!(sparkAlpha <= 0.02F)) {
                    // The arc bulges by sin(π × phase) × 22% of the pool radius, peaking
                    // mid-cycle. The control point is the midpoint raised by that amount, and the
                    // strokes thin as the phase advances (widthScale from 1 down to 0.25).
                    float arcHeight = (float) Math.sin(3.1415927F * sparkPhase) * poolRadius * 0.22F;
                    int startXBits = (int) (start >> 32);
                    float startXValue = Float.intBitsToFloat(startXBits);
                    int endXBits = (int) (end >> 32);
                    float controlX = (Float.intBitsToFloat(endXBits) + startXValue) * 0.5F;
                    int startYBits = (int) (start & 0xffffffffL);
                    float startYValue = Float.intBitsToFloat(startYBits);
                    int endYBits = (int) (end & 0xffffffffL);
                    float controlY = (Float.intBitsToFloat(endYBits) + startYValue) * 0.5F - arcHeight;
                    path.reset();
                    path.moveTo(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(startYBits));
                    path.quadraticTo(controlX, controlY, Float.intBitsToFloat(endXBits), Float.intBitsToFloat(endYBits));
                    long sparkLight = Colors.White;
                    float widthScale = 1.0F - sparkPhase * 0.75F;
                    // The outer spark stroke is accent lightened 35% toward white. Both strokes
                    // scale with progress, so sparks are faint while the pool is still filling.
                    DrawScopes.drawPath(target, path, ColorValue.withAlpha(sparkAlpha * 0.4F * progress, lerpColor(accent, sparkLight, 0.35F)),
                            DrawScopes.stroke(0.045F * poolRadius * widthScale, 1));
                    DrawScopes.drawPath(target, path, ColorValue.withAlpha(sparkAlpha * 0.3F * progress, sparkLight), DrawScopes.stroke(0.014F * poolRadius * widthScale, 1));
                    // The bright dot near the top of the arc shows only during the full-strength
                    // part of the cycle.
                    if (fadeOrder < 0) {
                        DrawScopes.drawCircle(target, ColorValue.withAlpha(sparkAlpha * 0.55F * progress, accent), 0.035F * poolRadius * widthScale,
                                (long) Float.floatToRawIntBits(controlX) << 32
                                | Float.floatToRawIntBits(arcHeight * 0.25F + controlY) & 0xffffffffL, null);
                    }
                }
            }
        }
        // The pool outline kept in FILL_PAINT is stroked last as the rim, over the sparks.
        DrawScopes.drawPath(target, pool, DrawMath.fadeColor(progress, 0.3F, 0.3F, lerpColor(accent, Colors.White, 0.3F)), DrawScopes.stroke(size * 0.018F));
        if (showAura && progress > 0.3F) {
            // The aura needs showAura and progress above 0.3.
            DrawScopes.drawCircle(target, ColorValue.withAlpha(progress * 0.05F, accent), poolRadius * 1.5F, center, null);
        }
    }

   // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
   public static void drawBlast(DrawScope scope, long center, float size, TrapState state, int spokeCount, long innerTint, long accentColor, boolean highlighted) {
      // Bomb trap on top of drawMine. It draws hazard stripes clipped to the disc, an inner plate
      // split into spokeCount + 5 sectors, a core that grows with state.fadeIn and carries three
      // rotating arms, a progress ring until nearly full, a burst while state.flash is set and an
      // optional highlight disc.
      float progress = state.fadeIn;
      float stripeAlpha = progress * 0.1F;
      // Seed 101 fixes the crack layout. stripeAlpha, 0.1 × progress, brightens both the rim arc
      // in drawMine and the stripes here.
      float radius = drawMine(scope, center, size, 101, 0.46F, accentColor, stripeAlpha);
      // The clip oval lives in its own path because the stripes are built in OUTLINE_PAINT while
      // the clip is active.
      Path clip = cachedPathC;
      clip.reset();
      int xBits = (int)(center >> 32);
      float left = Float.intBitsToFloat(xBits) - radius;
      int yBits = (int)(center & 0xffffffffL);
      float top = Float.intBitsToFloat(yBits) - radius;
      float right = Float.intBitsToFloat(xBits) + radius;
      float bottom = Float.intBitsToFloat(yBits) + radius;
      // The oval has to be in the path before clipPath, or the stripes would be clipped to an
      // empty or stale shape.
      clip.addOval(new Rect(left, top, right, bottom), Path.Direction.CounterClockwise);
      DrawContext renderState = scope.getDrawContext();
      // The size is kept so both the normal path and the catch block restore the same canvas
      // state.
      long saveCount = DrawScopes.size(renderState);
      renderState.getCanvas().save();
      long highlight;

      // Hazard stripes, clipped to the trap's disc.
      try {
         DrawScopes.clipPath(renderState, clip);
         // The stripes are parallelograms slanting down and right across the disc. Each is 0.3 r
         // wide, with its bottom edge shifted 2 r right of its top. They start 0.6 r apart from −2
         // r, which gives seven stripes (at −2, −1.4, −0.8, −0.2, 0.4, 1.0 and 1.6 r).
         float stripeWidth = radius * 0.3F;
         float stripeX = -radius * 2.0F;
         float span = radius * 2.0F;

         while(stripeX < span) {
            Path stripe = OUTLINE_PAINT;
            stripe.reset();
            stripe.moveTo(Float.intBitsToFloat(xBits) + stripeX, Float.intBitsToFloat(yBits) - radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + stripeWidth, Float.intBitsToFloat(yBits) - radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + stripeWidth + span, Float.intBitsToFloat(yBits) + radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + span, Float.intBitsToFloat(yBits) + radius);
            stripe.close();
            // The stripe alpha is 0.16 plus stripeAlpha, so 0.26 at full progress.
            DrawScopes.drawPath(scope, stripe, ColorValue.withAlpha(0.16F + stripeAlpha, ColorKt.Color(4294951175L)), null);
            stripeX = stripeWidth * 2.0F + stripeX;
         }

         // highlight is set inside the try; if the try throws, the method leaves through the
         // rethrow, so the uses below always see a value. The dark value is reused for the plate
         // outline and other dark layers.
         highlight = Colors.Black;
         // A dark disc at 72% of the radius darkens the stripes toward the centre, still inside
         // the clip.
         DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.35F, highlight), 0.72F * radius, center, null);
      } catch (Throwable thrown) {
         DrawScopes.restore(renderState, saveCount);
         throw thrown;
      }

      // The stripes and the dark disc are clipped; this restore ends the clip before the plate is
      // drawn.
      DrawScopes.restore(renderState, saveCount);
      VariantFactory innerVariant = new VariantFactory(innerTint, 21);
      ShapeFactory renderer = shapes;
      float innerRadius = radius * 0.74F;
      // The plate, at 74% of the disc radius, uses gradient key 63 from innerTint.
      DrawScopes.drawCircle(scope, renderer.createShapeAt(63, center, innerRadius, innerVariant), innerRadius, center, 1.0F, null);
      float dotRadius = size * 0.022F;
      // dotRadius (2.2% of size) doubles as the plate outline width and the size of the arms' end
      // dots.
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55F, highlight), innerRadius, center, DrawScopes.stroke(dotRadius));
      // spokeCount 1 gives six sectors of 60°. Each is trimmed by 0.12 rad on both sides to leave
      // dark gaps and has a five-point outer edge.
      int segments = spokeCount + 5;
      Path outline = OUTLINE_PAINT;

      // segment is advanced between the start and end angles, so end is computed with segment + 1.
      for(int segment = 0; segment < segments; ) {
         float step = 6.2831855F / segments;
         float start = segment * step + 0.12F;
         ++segment;
         float end = segment * step - 0.12F;
         outline.reset();
         double startAngle = start;
         outline.moveTo(
            DrawMath.mulAdd((float)Math.cos(startAngle), innerRadius, 0.3F, Float.intBitsToFloat(xBits)),
            DrawMath.mulAdd((float)Math.sin(startAngle), innerRadius, 0.3F, Float.intBitsToFloat(yBits))
         );
         outline.lineTo(
            DrawMath.mulAdd((float)Math.cos(startAngle), innerRadius, 0.92F, Float.intBitsToFloat(xBits)),
            DrawMath.mulAdd((float)Math.sin(startAngle), innerRadius, 0.92F, Float.intBitsToFloat(yBits))
         );

         for(int part = 1; part <= 4; ++part) {
            double arcAngle = (end - start) * part / 4.0F + start;
            outline.lineTo(
               DrawMath.mulAdd((float)Math.cos(arcAngle), innerRadius, 0.92F, Float.intBitsToFloat(xBits)),
               DrawMath.mulAdd((float)Math.sin(arcAngle), innerRadius, 0.92F, Float.intBitsToFloat(yBits))
            );
         }

         double endAngle = end;
         outline.lineTo(
            DrawMath.mulAdd((float)Math.cos(endAngle), innerRadius, 0.3F, Float.intBitsToFloat(xBits)),
            DrawMath.mulAdd((float)Math.sin(endAngle), innerRadius, 0.3F, Float.intBitsToFloat(yBits))
         );
         outline.close();
         // The sector fill is brighter past half progress: 0.05 alpha against 0.35 × 0.05 =
         // 0.0175.
         DrawScopes.drawPath(scope, outline, ColorValue.withAlpha((progress > 0.5F ? 1.0F : 0.35F) * 0.05F, Colors.White), null);
         DrawScopes.drawPath(
            scope,
            outline,
            ColorValue.withAlpha(0.55F, Colors.Black),
            DrawScopes.stroke(size * 0.013F));
      }

      float coreRadius = DrawMath.fmaScale(progress, 0.16F, 0.16F, innerRadius);
      long coreHighlight = Colors.Black;
      // A dark halo 1.5 core radii wide under the core.
      DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.65F, coreHighlight), coreRadius * 1.5F, center, null);
      // Above 2% progress the full core is drawn, with a gradient whose alpha pulses with
      // sin(phase × 3.4). At or below 2% only an empty socket is drawn.
      if (progress > 0.02F) {
         long rimColor = ColorKt.Color(4279897614L);
         float rimRadius = 1.3F * coreRadius;
         // A solid rim disc at 1.3 core radii lies under the gradient core at 1.28.
         DrawScopes.drawCircle(scope, rimColor, rimRadius, center, null);
         VariantFactory coreVariant = new VariantFactory(accentColor, 22);
         ShapeFactory coreRenderer = shapes;
         float bombRadius = coreRadius * 1.28F;
         DrawScopes.drawCircle(
            scope,
            coreRenderer.createShapeAt(64, center, bombRadius, coreVariant),
            bombRadius,
            center,
            DrawMath.fmaScale((float)Math.sin(state.phase * 3.4F), 0.24F, 0.76F, progress * 0.55F + 0.35F),
            null);
         long shadow = Colors.White;
         // White centre dot, alpha 0.8 × progress.
         DrawScopes.drawCircle(scope, ColorValue.withAlpha(progress * 0.8F, shadow), 0.22F * coreRadius, center, null);
         long glintColor = ColorValue.withAlpha(progress * 0.3F, shadow);
         float glintX = DrawMath.mulAdd(coreRadius, -0.42F, 0.5F, Float.intBitsToFloat(xBits));
         float glintY = DrawMath.mulAdd(coreRadius, -0.52F, 0.5F, Float.intBitsToFloat(yBits));
         DrawScopes.drawCircle(
            scope,
            glintColor,
            coreRadius * 0.3F,
            (long)Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
            null);
         DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.45F, coreHighlight),
            rimRadius,
            center,
            DrawScopes.stroke(size * 0.014F));

         for(int arm = 0; arm < 3; ++arm) {
            // 2.0944 rad is 120 degrees, so the three arms are spread evenly and rotate together
            // at a quarter of state.time.
            float armAngle = state.time * 0.25F + arm * 2.0944F;
            double armRadians = armAngle;
            float tipX = DrawMath.mulAdd((float)Math.cos(armRadians), coreRadius, 1.1F, Float.intBitsToFloat(xBits));
            float tipY = DrawMath.mulAdd((float)Math.sin(armRadians), coreRadius, 1.1F, Float.intBitsToFloat(yBits));
            long tip = (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL;
            // Each arm's outer end lies at 62% of the plate radius times progress, so the arms
            // extend as the trap fills and collapse to the centre at progress 0.
            float outerX = (float)Math.cos(armRadians) * innerRadius * 0.62F * progress + Float.intBitsToFloat(xBits);
            float outerY = (float)Math.sin(armRadians) * innerRadius * 0.62F * progress + Float.intBitsToFloat(yBits);
            long outer = (long)Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL;
            long lineShadowColor = ColorValue.withAlpha(0.55F, Colors.Black);
            float shadowOffset = size * 0.012F;
            // The arm's shadow is the same line shifted down by 1.2% of size.
            long shiftedTip = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(tip >> 32))) << 32
               | Float.floatToRawIntBits(Float.intBitsToFloat((int)(tip & 0xffffffffL)) + shadowOffset) & 0xffffffffL;
            long shiftedOuter = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(outer >> 32))) << 32
               | Float.floatToRawIntBits(Float.intBitsToFloat((int)(outer & 0xffffffffL)) + shadowOffset) & 0xffffffffL;
            // Each arm is a round-capped line in BASE_COLOR over its shadow, with an accent dot at
            // the outer end.
            DrawScopes.drawLine(scope, lineShadowColor, shiftedTip, shiftedOuter, size * 0.035F, null, 480);
            DrawScopes.drawLine(scope, ColorValue.withAlpha(0.85F, BASE_COLOR), tip, outer, size * 0.026F, null, 480);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(progress * 0.9F, accentColor), dotRadius, outer, null);
         }
      } else {
         // Empty socket: a fixed dark disc 1.1 core radii across with a thin dark outline.
         long emptyColor = ColorKt.Color(4280954678L);
         float emptyRadius = coreRadius * 1.1F;
         DrawScopes.drawCircle(scope, emptyColor, emptyRadius, center, null);
         DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(0.5F, coreHighlight),
            emptyRadius,
            center,
            DrawScopes.stroke(size * 0.012F));
      }

      // Progress ring: a full dark track, then an accent arc from the top (−90°) sweeping progress
      // × 360° clockwise, so 0.25 fills a quarter. Both vanish once progress reaches 0.985.
      if (progress < 0.985F) {
         float ringRadius = 0.94F * radius;
         long trackColor = ColorValue.withAlpha(0.4F, Colors.Black);
         float trackLeft = Float.intBitsToFloat(xBits) - ringRadius;
         float trackTop = Float.intBitsToFloat(yBits) - ringRadius;
         long trackTopLeft = (long)Float.floatToRawIntBits(trackLeft) << 32 | Float.floatToRawIntBits(trackTop) & 0xffffffffL;
         float diameter = ringRadius * 2.0F;
         DrawScopes.drawArc(
            scope,
            trackColor,
            -90.0F,
            360.0F,
            false,
            trackTopLeft,
            (long)Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
            DrawScopes.stroke(size * 0.045F, 1));
         long fillColor = ColorValue.withAlpha(0.85F, accentColor);
         float fillLeft = Float.intBitsToFloat(xBits) - ringRadius;
         float fillTop = Float.intBitsToFloat(yBits) - ringRadius;
         DrawScopes.drawArc(
            scope,
            fillColor,
            -90.0F,
            progress * 360.0F,
            false,
            (long)Float.floatToRawIntBits(fillLeft) << 32 | Float.floatToRawIntBits(fillTop) & 0xffffffffL,
            (long)Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
            DrawScopes.stroke(size * 0.038F, 1));
      }

      // Burst while state.flash decays. remaining = 1 − fade grows from 0, so the flash disc and
      // ring expand while fading.
      float fade = state.flash;
      if (fade > 0.02F) {
         long flashColor = ColorValue.withAlpha(fade * 0.85F, Colors.White);
         float remaining = 1.0F - fade;
         DrawScopes.drawCircle(scope, flashColor, DrawMath.fmaScale(remaining, 0.85F, 0.35F, radius), center, null);
         DrawScopes.drawCircle(
            scope,
            ColorValue.withAlpha(fade * 0.55F, accentColor),
            DrawMath.fmaScale(remaining, 0.5F, 0.42F, size),
            center,
            DrawScopes.stroke(0.08F * size * fade));

         // Nine sparks at angles hashed from seed 101; their distances grow with spread and their
         // colours mix a fixed colour with accentColor by a third hash.
         for(int spark = 0; spark < 9; ++spark) {
            float sparkAngle = hashToUnitFloat(101, spark) * 6.2831855F;
            float spread = DrawMath.fmaScale(remaining, 1.1F, 0.3F, size);
            float distance = (hashToUnitFloat(101, spark + 11) + 0.5F) * spread;
            long sparkColor = ColorValue.withAlpha(fade * 0.8F, lerpColor(ColorKt.Color(4294955647L), accentColor, hashToUnitFloat(101, spark + 22)));
            double sparkRadians = sparkAngle;
            float sparkX = (float)Math.cos(sparkRadians) * distance + Float.intBitsToFloat(xBits);
            float sparkY = (float)Math.sin(sparkRadians) * distance + Float.intBitsToFloat(yBits);
            DrawScopes.drawCircle(
               scope,
               sparkColor,
               0.03F * size,
               (long)Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL,
               null);
         }
      }

      // The highlight disc needs highlighted and progress above 0.4.
      if (highlighted && progress > 0.4F) {
         DrawScopes.drawCircle(scope, ColorValue.withAlpha(progress * 0.06F, accentColor), size * 0.55F, center, null);
      }

   }

    // Points and sizes are passed as two floats packed into one long (x in the high bits, y in the low bits).
    public static void drawSpikes(final DrawScope ctx, final long center, final float size, final TrapState state, final int energy, final long themeColor, final boolean isSelected) {
        // Spike-field trap: a square plate with a shadow, a frame and two bars, a three-row grid
        // of cells that show either spikes (lit) or low rubble, dust blobs while empty, ten
        // progress marks along the bottom, a flash overlay and an optional halo.
        final float fillRatio = RangesKt.coerceIn(state.fadeIn, 0.0f, 1.0f);
        final float r = size * 0.46f;
        final float left = Float.intBitsToFloat((int)(center >> 32)) - r;
        // center & −1L keeps all 64 bits, and the int cast then keeps the low 32, so this yields y
        // just like the & 0xffffffffL form used elsewhere.
        final float top = Float.intBitsToFloat((int)(center & -1L)) - r;
        final float right = Float.intBitsToFloat((int)(center >> 32)) + r;
        final float bottom = Float.intBitsToFloat((int)(center & -1L)) + r;
        final long shadowColor = ColorValue.withAlpha(0.4f, Colors.Black);
        // The shadow moves the square against the light vector (−0.42, −0.52): right by 1.47% and
        // down by 1.82% of size.
        DrawScopes.drawRoundRect(ctx, shadowColor, (long)Float.floatToRawIntBits(left - -0.42f * size * 0.035f) << 32 | (Float.floatToRawIntBits(top - -0.52f * size * 0.035f) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.05f) << 32 | (Float.floatToRawIntBits(size * 0.05f) & 0xffffffffL), null);
        final SeededRandom rand = new SeededRandom(26);
        final ShapeFactory colors = TrapEffects.shapes;
        // Plate gradient from createShape key 65 with SeededRandom(26). Unlike createShapeAt, this
        // call passes no position or size.
        DrawScopes.drawRoundRect(ctx, colors.createShape(65, rand), (long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.05f) << 32 | (Float.floatToRawIntBits(size * 0.05f) & 0xffffffffL), null);
        final long frameColor = DrawMath.fadeColor(fillRatio, 0.3f, 0.4f, ColorKt.Color(4286482580L));
        final float ir = 2.0f * r - size * 0.05f;
        // The frame sinks by up to 3% of size when empty, ((1 − fillRatio) × 0.03 × size), and
        // sits in place when full.
        DrawScopes.drawRoundRect(ctx, frameColor, (long)Float.floatToRawIntBits(left + size * 0.025f) << 32 | (Float.floatToRawIntBits(top + size * 0.025f + (1.0f - fillRatio) * size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(ir) << 32 | (Float.floatToRawIntBits(ir) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.035f) << 32 | (Float.floatToRawIntBits(size * 0.035f) & 0xffffffffL), DrawScopes.stroke(size * 0.022f));
        final long progressColor = DrawMath.fadeColor(fillRatio, 0.22f, 0.08f, Colors.White);
        final float barY = top + size * 0.022f;
        // A light bar along the top, faded by DrawMath.fadeColor with fillRatio, and a dark lane
        // along the bottom.
        DrawScopes.drawLine(ctx, progressColor, (long)Float.floatToRawIntBits(left + size * 0.04f) << 32 | (Float.floatToRawIntBits(barY) & 0xffffffffL), (long)Float.floatToRawIntBits(right - size * 0.04f) << 32 | (Float.floatToRawIntBits(barY) & 0xffffffffL), size * 0.016f, null, 496);
        final long laneColor = ColorValue.withAlpha(0.4f, Colors.Black);
        DrawScopes.drawLine(ctx, laneColor, (long)Float.floatToRawIntBits(left + size * 0.04f) << 32 | (Float.floatToRawIntBits(bottom - size * 0.015f) & 0xffffffffL), (long)Float.floatToRawIntBits(right - size * 0.04f) << 32 | (Float.floatToRawIntBits(bottom - size * 0.015f) & 0xffffffffL), size * 0.02f, null, 496);
        // energy + 4 columns in three rows; energy 2 gives 6 × 3 = 18 cells.
        final int energyGrid = energy + 4;
        final int energyRows = 3;
        final int totalCells = energyGrid * energyRows;
        // The cast truncates: 12 cells at fillRatio 0.5 give 6, and at 0.49 they give 5.
        final int activeCells = (int)(totalCells * fillRatio);
        for (int row = 0; row < energyRows; ++row) {
            // y is the bottom of each row's slot. Row 0's baseline lies one row height below the
            // point 10% of size under the top.
            final float y = top + size * 0.1f + (row + 1.0f) * ((2.0f * r - size * 0.22f) / energyRows);
            for (int col = 0; col < energyGrid; ++col) {
                final int idx = row * energyGrid + col;
                // A cell is lit when its hashed rank, floor(hash × totalCells), is below
                // activeCells, so lit cells are scattered rather than filled in order. Hashed
                // ranks can repeat or skip, so the lit count only roughly tracks fillRatio. With
                // 12 cells and 6 active, a cell is lit when its hash is below 0.5.
                final boolean lit = (int)(hashToUnitFloat(202, idx) * totalCells) < activeCells;
                // The slot width divides the plate width, less 24% of size, among the columns.
                final float slotW = (2.0f * r - size * 0.24f) / energyGrid;
                // Odd rows shift half a slot to the right. Cells that would land within 8% of size
                // of the right edge fall into the empty branch and are skipped.
                final float cx = (col + 0.5f) * slotW + (size * 0.12f + left + ((row % 2 == 0) ? 0.0f : (slotW * 0.5f)));
                if (cx > right - size * 0.08f) {}
                else {
                    final float barH = size * 0.034f;
                    // Each spike is 74% to 92% of a row height tall, seeded per cell with index +
                    // 40.
                    final float stemH = ((2.0f * r - size * 0.22f) / energyRows) * (0.74f + hashToUnitFloat(202, idx + 40) * 0.18f);
                    if (lit) {
                        // A lit cell is a triangular spike: a shadow triangle moved down and
                        // right, a right half in a fixed colour and a left half in a cached
                        // gradient, giving a faceted look, plus a white ridge line, a tip dot and
                        // a dark base line.
                        final Path lightning = TrapEffects.OUTLINE_PAINT;
                        lightning.reset();
                        lightning.moveTo(cx + 0.42f * stemH * 0.3f, y - stemH + 0.52f * stemH * 0.3f);
                        lightning.lineTo(cx + barH * 1.1f + 0.42f * stemH * 0.3f, y + 0.52f * stemH * 0.3f);
                        lightning.lineTo(cx - barH * 1.1f + 0.42f * stemH * 0.3f, y + 0.52f * stemH * 0.3f);
                        lightning.close();
                        DrawScopes.drawPath(ctx, lightning, ColorValue.withAlpha(0.45f, Colors.Black), null);
                        lightning.reset();
                        lightning.moveTo(cx, y - stemH);
                        lightning.lineTo(cx + barH, y);
                        lightning.lineTo(cx, y);
                        lightning.close();
                        DrawScopes.drawPath(ctx, lightning, ColorKt.Color(4283061084L), null);
                        lightning.reset();
                        lightning.moveTo(cx, y - stemH);
                        lightning.lineTo(cx - barH, y);
                        lightning.lineTo(cx, y);
                        lightning.close();
                        // The gradient brush is built once and kept in the cache under a fixed key.
                        final HashMap cache = colors.cache;
                        // The high bit set in the key keeps this brush entry apart from the plain
                        // brush entries that createShapeAt keeps in the same cache.
                        final Long key = 66 | 0x4000000000000000L;
                        Object brush = cache.get(key);
                        if (brush == null) {
                            final Color[] stops = new Color[2];
                            stops[0] = ColorValue.box(ColorKt.Color(4294113018L));
                            stops[1] = ColorValue.box(ColorKt.Color(4289311935L));
                            brush = Pose2.of(CollectionsKt.listOf(stops), 0L, 9187343241974906880L);
                            cache.put(key, brush);
                        }
                        DrawScopes.drawPath(ctx, lightning, (Brush) brush, 1.0F, null);
                        final long frost = Colors.White;
                        DrawScopes.drawLine(ctx, frost, (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y - stemH) & 0xffffffffL), (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), size * 0.009f, null, 496);
                        DrawScopes.drawCircle(ctx, frost, size * 0.011f, (long)Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(y - stemH) & 0xffffffffL), null);
                        DrawScopes.drawLine(ctx, ColorValue.withAlpha(0.45f, Colors.Black), (long)Float.floatToRawIntBits(cx - barH) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), (long)Float.floatToRawIntBits(cx + barH) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL), size * 0.012f, null, 496);
                    }
                    else {
                        // An unlit cell is a low rubble quad, 16% to 32% of the spike height, with
                        // a pale top edge and a short slanted mark shifted sideways by a seeded
                        // ±5% of size.
                        final float h = stemH * (0.16f + hashToUnitFloat(202, idx + 60) * 0.16f);
                        final Path branch = TrapEffects.OUTLINE_PAINT;
                        branch.reset();
                        branch.moveTo(cx - 0.75f * barH, y);
                        branch.lineTo(cx + 0.75f * barH, y);
                        branch.lineTo(cx + barH * 0.4f, y - h);
                        branch.lineTo(cx - barH * 0.5f, y - 0.7f * h);
                        branch.close();
                        DrawScopes.drawPath(ctx, branch, ColorKt.Color(4285232769L), null);
                        DrawScopes.drawLine(ctx, ColorValue.withAlpha(0.55f, ColorKt.Color(4292666604L)), (long)Float.floatToRawIntBits(cx - barH * 0.5f) << 32 | (Float.floatToRawIntBits(y - 0.7f * h) & 0xffffffffL), (long)Float.floatToRawIntBits(cx + barH * 0.4f) << 32 | (Float.floatToRawIntBits(y - h) & 0xffffffffL), size * 0.01f, null, 496);
                        final float sway = cx + (hashToUnitFloat(202, idx + 80) - 0.5f) * size * 0.1f;
                        DrawScopes.drawLine(ctx, ColorValue.withAlpha(0.6f, ColorKt.Color(4287271837L)), (long)Float.floatToRawIntBits(sway - barH * 0.6f) << 32 | (Float.floatToRawIntBits(y + size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(sway + barH * 0.6f) << 32 | (Float.floatToRawIntBits(y + size * 0.045f) & 0xffffffffL), size * 0.016f, null, 480);
                    }
                }
            }
        }
        final float emptyRatio = 1.0f - fillRatio;
        // Six dust blobs at seeded positions within ±35% of size, shrinking and fading as the trap
        // fills. They are skipped once emptyRatio is 0.02 or less.
        if (emptyRatio > 0.02f) {
            for (int s = 0; s < 6; ++s) {
                final float tx = Float.intBitsToFloat((int)(center >> 32)) + (hashToUnitFloat(203, s) - 0.5f) * size * 0.7f;
                final float ty = Float.intBitsToFloat((int)(center & 0xffffffffL)) + (hashToUnitFloat(203, s + 7) - 0.5f) * size * 0.7f;
                final float tr = size * (0.06f + hashToUnitFloat(203, s + 14) * 0.14f) * emptyRatio;
                DrawScopes.drawCircle(ctx, ColorValue.withAlpha(emptyRatio * 0.3f, ColorKt.Color(4283044884L)), tr, (long)Float.floatToRawIntBits(tx) << 32 | (Float.floatToRawIntBits(ty) & 0xffffffffL), null);
            }
        }
        // Ten marks span the bottom from 9% of size inside the left edge to 9% inside the right.
        // ceil(10 × fillRatio) are lit, so 0.31 lights 4.
        final int frames = (int)(float)Math.ceil(10.0f * fillRatio);
        for (int i = 0; i < 10; ++i) {
            final float markerX = left + size * 0.09f + (2.0f * r - size * 0.18f) * i / 9.0f;
            DrawScopes.drawLine(ctx, (i < frames) ? ColorValue.withAlpha(0.85f, themeColor) : ColorValue.withAlpha(0.55f, Colors.Black), (long)Float.floatToRawIntBits(markerX) << 32 | (Float.floatToRawIntBits(bottom - size * 0.055f - size * 0.03f) & 0xffffffffL), (long)Float.floatToRawIntBits(markerX) << 32 | (Float.floatToRawIntBits(bottom - size * 0.055f + size * 0.03f) & 0xffffffffL), size * 0.022f, null, 480);
        }
        // The flash overlay covers the whole plate at up to 35% white.
        if (state.flash > 0.02f) {
            DrawScopes.drawRoundRect(ctx, ColorValue.withAlpha(state.flash * 0.35f, Colors.White), (long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xffffffffL), (long)Float.floatToRawIntBits(2.0f * r) << 32 | (Float.floatToRawIntBits(2.0f * r) & 0xffffffffL), (long)Float.floatToRawIntBits(size * 0.06f) << 32 | (Float.floatToRawIntBits(size * 0.06f) & 0xffffffffL), null);
        }
        if (isSelected && fillRatio > 0.05f) {
            DrawScopes.drawCircle(ctx, ColorValue.withAlpha(0.035f, themeColor), size * 0.5f, center, null);
        }
    }

    /**
     * Large trap over the TESLA_MEGA footprint when the plan has no cells. It draws floor tiles, a
     * dashed frame, four corner coils, two rings with orbiting sparks, one node per cell with
     * wires and arcs between nodes, a stack of level + 4 cells topped by an emitter with jagged
     * arcs, lightning chained through plan.points, a halo when active and a swirl row.
     */
    public static void drawBossAttack(DrawScope scope, long center, float unit, TrapState state, int level, long trapColor,
            long glowColor, boolean active, AttackPlan plan) {
        List offsets = plan.offsets;
        List list = offsets.isEmpty() ? getOffsets("TESLA_MEGA") : offsets;
        // Seed 901 is used for the tiles, with level as the glow seed.
        drawTrapTiles(scope, center, unit, list, trapColor, glowColor, level, 901);
        Pair scaledSize = getScaledSize(list, unit);
        // halfExtent is half the shorter side: TESLA_MEGA at unit 40 is 80 by 80, so halfExtent is
        // 40.
        float halfExtent = Math.min(((Number) scaledSize.getFirst()).floatValue(), ((Number) scaledSize.getSecond()).floatValue()) * 0.5F;
        // Sine of phase times 2.2 is mapped from [-1, 1] to [0.1, 1.0] and clamped; state.kick
        // then sets a lower bound, so for example a floor of 0.3 keeps pulse at 0.3 or more even
        // at the trough.
        float pulse = Math.max(RangesKt.coerceIn((float) Math.sin(state.phase * 2.2F) * 0.45F + 0.55F, 0.0F, 1.0F), state.kick);
        float frameRadius = 0.93F * halfExtent;
        // Dashed square frame: every other ninth of each side is drawn
        for (int side = 0; side < 4; side++) {
            // Sides 0 and 2 are horizontal (top, then bottom) and sides 1 and 3 vertical (left,
            // then right), because sign is −1 for sides 0 and 1. Dashes 0, 2, 4, 6 and 8 are
            // drawn, so each side has five dashes and both corners start with one.
            boolean horizontal = side % 2 == 0;
            float sign = side < 2 ? -1.0F : 1.0F;
            for (int dash = 0; dash < 9; dash++) {
                if (dash % 2 != 1) {
                    // startT and endT run from −0.5 to 0.5 along the side.
                    float startT = dash / 9.0F - 0.5F;
                    float endT = (dash + 1) / 9.0F - 0.5F;
                    long start;
                    if (horizontal) {
                        float x = DrawMath.mulAdd(startT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center >> 32)));
                        float y = sign * frameRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                        start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    } else {
                        float x = sign * frameRadius + Float.intBitsToFloat((int) (center >> 32));
                        float y = DrawMath.mulAdd(startT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
                        start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    }
                    long end;
                    if (horizontal) {
                        float x = DrawMath.mulAdd(endT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center >> 32)));
                        float y = sign * frameRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                        end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    } else {
                        float x = sign * frameRadius + Float.intBitsToFloat((int) (center >> 32));
                        float y = DrawMath.mulAdd(endT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
                        end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    }
                    DrawScopes.drawLine(scope, ColorValue.withAlpha(0.55F, ColorKt.Color(4294951175L)), start, end, unit * 0.055F, null, 496);
                }
            }
        }
        Path path = OUTLINE_PAINT;
        // Coils at the four corners of the frame
        for (int corner = 0; corner < 4; corner++) {
            // Corners in order top left, top right, bottom left, bottom right.
            float cornerX = corner % 2 == 0 ? -1.0F : 1.0F;
            float cornerY = corner < 2 ? -1.0F : 1.0F;
            float x = DrawMath.mulAdd(cornerX, frameRadius, 0.82F, Float.intBitsToFloat((int) (center >> 32)));
            float y = DrawMath.mulAdd(cornerY, frameRadius, 0.82F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
            long coilCenter = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            float coilRadius = unit * 0.17F;
            long shadowColor = ColorValue.withAlpha(0.55F, Colors.Black);
            float coilX = Float.intBitsToFloat((int) (coilCenter >> 32));
            float coilY = Float.intBitsToFloat((int) (coilCenter & 0xffffffffL));
            float shadowX = unit * 0.02F + coilX;
            float shadowY = unit * 0.026F + coilY;
            DrawScopes.drawCircle(scope, shadowColor, 1.12F * coilRadius,
                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null);
            SeedHolder seedHolder = new SeedHolder(25);
            // Coil gradient from createShapeAt key 96 with SeedHolder(25).
            DrawScopes.drawCircle(scope, shapes.createShapeAt(96, coilCenter, coilRadius, seedHolder), coilRadius, coilCenter, 1.0F, null);
            // OUTLINE_PAINT is one shared static path reused for every shape here, so it must be
            // reset before each new figure or the earlier geometry gets stroked again.
            path.reset();
            // Twelve radial ticks at 30° steps (0.5235988 rad), ending on the coil's edge, all
            // subpaths of one stroke.
            for (int spoke = 0; spoke < 12; spoke++) {
                double angle = spoke * 0.5235988F;
                float innerX = DrawMath.mulAdd((float) Math.cos(angle), coilRadius, 0.72F, coilX);
                path.moveTo(innerX, DrawMath.mulAdd((float) Math.sin(angle), coilRadius, 0.72F, coilY));
                float outerX = (float) Math.cos(angle) * coilRadius + coilX;
                path.lineTo(outerX, (float) Math.sin(angle) * coilRadius + coilY);
            }
            long baseColor = Colors.Black;
            float outlineWidth = unit * 0.016F;
            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(0.4F, baseColor), DrawScopes.stroke(outlineWidth));
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.55F, baseColor), coilRadius, coilCenter, DrawScopes.stroke(outlineWidth));
            float coreRadius = coilRadius * 0.34F;
            DrawScopes.drawCircle(scope, ColorKt.Color(4293452500L), coreRadius, coilCenter, null);
            // The core dot's colour comes from DrawMath.fadeColor with pulse, so the coils
            // brighten as pulse rises.
            DrawScopes.drawCircle(scope, DrawMath.fadeColor(pulse, 0.45F, 0.35F, glowColor), coilRadius * 0.2F, coilCenter, null);
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.4F, baseColor), coreRadius, coilCenter, DrawScopes.stroke(unit * 0.01F));
        }
        // Bounding box of the tile offsets
        Iterable iterable = list;
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            // Four passes over the same offsets find minX, maxX, minY and maxY; each pass seeds
            // from its first element, so an empty list would leave nothing to compare and falls
            // through to a NoSuchElementException.
            int minX = ((Number) ((Pair) iterator.next()).getFirst()).intValue();
            while (iterator.hasNext()) {
                int value = ((Number) ((Pair) iterator.next()).getFirst()).intValue();
                if (minX > value) {
                    minX = value;
                }
            }
            Iterator iterator2 = iterable.iterator();
            if (iterator2.hasNext()) {
                int maxX = ((Number) ((Pair) iterator2.next()).getFirst()).intValue();
                while (iterator2.hasNext()) {
                    int value = ((Number) ((Pair) iterator2.next()).getFirst()).intValue();
                    if (maxX < value) {
                        maxX = value;
                    }
                }
                Iterator iterator3 = iterable.iterator();
                if (iterator3.hasNext()) {
                    int minY = ((Number) ((Pair) iterator3.next()).getSecond()).intValue();
                    while (iterator3.hasNext()) {
                        int value = ((Number) ((Pair) iterator3.next()).getSecond()).intValue();
                        if (minY > value) {
                            minY = value;
                        }
                    }
                    Iterator iterator4 = iterable.iterator();
                    if (iterator4.hasNext()) {
                        int maxY = ((Number) ((Pair) iterator4.next()).getSecond()).intValue();
                        while (iterator4.hasNext()) {
                            int value = ((Number) ((Pair) iterator4.next()).getSecond()).intValue();
                            if (maxY < value) {
                                maxY = value;
                            }
                        }
                        float midX = (minX + maxX) / 2.0F;
                        float midY = (minY + maxY) / 2.0F;
                        // Nodes are the cell positions pulled in to 62% of unit spacing around the
                        // shape's midpoint, so the node ring sits well inside the frame. The four
                        // TESLA_MEGA cells become points ±0.31 unit from center.
                        ArrayList nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Pair offset : (Iterable<Pair>) iterable) {
                            float x = (((Number) offset.getFirst()).floatValue() - midX) * unit * 0.62F + Float.intBitsToFloat((int) (center >> 32));
                            float y = (((Number) offset.getSecond()).floatValue() - midY) * unit * 0.62F + Float.intBitsToFloat((int) (center & 0xffffffffL));
                            nodes.add(OffsetFactory.box((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
                        }
                        // Two rings at 74% of halfExtent, the second 5.5% of a unit smaller. Each
                        // is a 40-sided polygon whose y radius is 0.995 of its x radius, stroked
                        // dark, then with gradient key 91, then light.
                        float ringBase = halfExtent * 0.74F;
                        for (int ring = 0; ring < 2; ring++) {
                            float ringIndex = ring;
                            float pulseRadius = ringBase - ringIndex * unit * 0.055F;
                            buildPolygon(path, center, pulseRadius, 0.995F * pulseRadius, 0.0F, 40);
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(0.5F, Colors.Black), DrawScopes.stroke(unit * 0.085F));
                            SeedHolder seedHolder = new SeedHolder(26);
                            DrawScopes.drawPath(scope, path, shapes.createShapeAt(91, center, pulseRadius, seedHolder), 1.0F, DrawScopes.stroke(unit * 0.06F));
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(0.22F, Colors.White), DrawScopes.stroke(unit * 0.016F));
                            // Above pulse 0.2, three sparks 120° apart orbit each ring at 2.4 rad
                            // per time unit, the second ring offset by 2.1 rad.
                            if (pulse > 0.2F) {
                                float spin = 2.1F * ringIndex + state.time * 2.4F;
                                for (int spark = 0; spark < 3; spark++) {
                                    long sparkColor = ColorValue.withAlpha(pulse * 0.55F, ColorKt.Color(4288475391L));
                                    double angle = spark * 2.0944F + spin;
                                    float sparkX = (float) Math.cos(angle) * pulseRadius + Float.intBitsToFloat((int) (center >> 32));
                                    float sparkY = (float) Math.sin(angle) * pulseRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                                    DrawScopes.drawCircle(scope, sparkColor, unit * 0.03F,
                                            (long) Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL, null);
                                    long coreColor = ColorValue.withAlpha(0.75F * pulse, Colors.White);
                                    DrawScopes.drawCircle(scope, coreColor, unit * 0.012F,
                                            (long) Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL, null);
                                }
                            }
                        }
                        Iterator nodeIterator = nodes.iterator();
                        int index = 0;
                        while (nodeIterator.hasNext()) {
                            int nextIndex = index + 1;
                            long node = ((Offset) nodeIterator.next()).getPackedValue();
                            long shadowColor = ColorValue.withAlpha(0.55F, Colors.Black);
                            float nodeX = Float.intBitsToFloat((int) (node >> 32));
                            float nodeY = Float.intBitsToFloat((int) (node & 0xffffffffL));
                            float smallRadius = unit * 0.02F;
                            float shadowY = 0.028F * unit + nodeY;
                            // Node shadow, radius 0.13 unit, moved right by 2% and down by 2.8% of
                            // a unit.
                            DrawScopes.drawCircle(scope, shadowColor, 0.13F * unit,
                                    (long) Float.floatToRawIntBits(nodeX + smallRadius) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null);
                            for (int layer = 2; layer >= 0; layer--) {
                                float layerRadius = DrawMath.fmaScale(layer, 0.022F, 0.075F, unit);
                                SeedHolder seedHolder = new SeedHolder(17);
                                DrawScopes.drawCircle(scope, shapes.createShapeAt(92, node, layerRadius, seedHolder), layerRadius, node, 1.0F, null);
                                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.4F, Colors.Black), layerRadius, node, DrawScopes.stroke(unit * 0.01F));
                            }
                            long capColor = ColorKt.Color(4290015279L);
                            float capRadius = unit * 0.05F;
                            // A cap of fixed colour, with a glint and an outline, on top of the
                            // layered discs.
                            DrawScopes.drawCircle(scope, capColor, capRadius, node, null);
                            long glintColor = ColorValue.withAlpha(0.35F, Colors.White);
                            float glintX = DrawMath.mulAdd(unit, -0.42F, 0.018F, nodeX);
                            float glintY = DrawMath.mulAdd(unit, -0.52F, 0.018F, nodeY);
                            DrawScopes.drawCircle(scope, glintColor, smallRadius,
                                    (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL, null);
                            long baseColor = Colors.Black;
                            float rimWidth = unit * 0.012F;
                            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.5F, baseColor), capRadius, node, DrawScopes.stroke(rimWidth));
                            // heading points from center out through the node, so each wire leads
                            // away from the middle, and the control point bends it to one side.
                            float heading = (float) Math.atan2(nodeY - Float.intBitsToFloat((int) (center & 0xffffffffL)),
                                    nodeX - Float.intBitsToFloat((int) (center >> 32)));
                            // Curved wire leading outwards from the node
                            path.reset();
                            path.moveTo(nodeX, nodeY);
                            double direction = heading;
                            float controlX = DrawMath.mulAdd((float) Math.cos(direction), unit, 0.22F, nodeX)
                                    - (float) Math.sin(direction) * unit * 0.1F;
                            float controlBaseY = DrawMath.mulAdd((float) Math.sin(direction), unit, 0.22F, nodeY);
                            float controlY = DrawMath.mulAdd((float) Math.cos(direction), unit, 0.1F, controlBaseY);
                            float tipX = DrawMath.mulAdd((float) Math.cos(direction), unit, 0.4F, nodeX);
                            path.quadraticTo(controlX, controlY, tipX, DrawMath.mulAdd((float) Math.sin(direction), unit, 0.4F, nodeY));
                            // The wire is stroked dark and wide first, then in a fixed colour on
                            // top.
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(0.45F, baseColor), DrawScopes.stroke(unit * 0.045F, 1));
                            DrawScopes.drawPath(scope, path, ColorKt.Color(4286206504L), DrawScopes.stroke(unit * 0.03F, 1));
                            // Small ticks along the quadratic curve of the wire
                            for (int tick = 0; tick < 5; tick++) {
                                // Ticks at t = 0.1, 0.3, 0.5, 0.7 and 0.9 on the wire's Bézier,
                                // each a short horizontal dash 2.4% of a unit long (±rimWidth).
                                float t = (tick + 0.5F) / 5.0F;
                                float inv = 1.0F - t;
                                float inv2 = inv * inv;
                                float startTermX = nodeX * inv2;
                                float blend = inv * 2.0F * t;
                                // The control point is recomputed here rather than taken from
                                // controlX and controlY; it has to stay the same as the path.quadraticTo
                                // arguments above or the ticks drift off the wire.
                                float controlTermX = (DrawMath.mulAdd((float) Math.cos(direction), unit, 0.22F, nodeX)
                                        - (float) Math.sin(direction) * unit * 0.1F) * blend + startTermX;
                                float t2 = t * t;
                                float tickX = ((float) Math.cos(direction) * unit * 0.4F + nodeX) * t2 + controlTermX;
                                float startTermY = nodeY * inv2;
                                float bendY = DrawMath.mulAdd((float) Math.sin(direction), unit, 0.22F, nodeY);
                                float controlTermY = ((float) Math.cos(direction) * unit * 0.1F + bendY) * blend + startTermY;
                                float tickY = ((float) Math.sin(direction) * unit * 0.4F + nodeY) * t2 + controlTermY;
                                DrawScopes.drawLine(scope, ColorValue.withAlpha(0.14F, Colors.White),
                                        (long) Float.floatToRawIntBits(tickX - rimWidth) << 32
                                        | Float.floatToRawIntBits(tickY) & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(tickX + rimWidth) << 32
                                        | Float.floatToRawIntBits(tickY) & 0xffffffffL, unit * 0.008F, null, 496);
                            }
                            // Above pulse 0.5, an arc may jump from each node to the next in list
                            // order, with the last wrapping round to the first. The hash index
                            // changes only when (int)(phase × 9) steps, so each arc holds for a
                            // ninth of a phase unit, and only pairs whose hash exceeds 0.62 show.
                            if (pulse > 0.5F) {
                                // nodes has one entry per cell and the list is not empty here. A
                                // one-cell shape arcs from its node to itself, which
                                // appendJaggedSegment draws as a zero-length line.
                                long next = ((Offset) nodes.get(nextIndex % nodes.size())).getPackedValue();
                                if (hashToUnitFloat(902, (int) (state.phase * 9.0F) + index) > 0.62F) {
                                    // drawJaggedPath resets path, which still holds this node's
                                    // wire; the wire has already been stroked above.
                                    drawJaggedPath(path, node, next, unit * 0.1F, index * 31 + 902 + (int) (state.phase * 20.0F));
                                    DrawScopes.drawPath(scope, path, ColorValue.withAlpha(pulse * 0.3F, glowColor), DrawScopes.stroke(unit * 0.04F, 1));
                                    DrawScopes.drawPath(scope, path, ColorValue.withAlpha(pulse * 0.55F, Colors.White), DrawScopes.stroke(rimWidth, 1));
                                }
                            }
                            index = nextIndex;
                        }
                        // Stacked cells, drawn from the bottom one upwards
                        int cellCount = level + 4;
                        Path highlights = FILL_PAINT;
                        for (int cell = level + 3; cell > -1; cell--) {
                            // Level 0 gives cellCount 4, and the loop visits cells 3, 2, 1 and 0
                            // with t = 1, 2/3, 1/3 and 0. Their radii are 0.2, 0.28, 0.36 and 0.44
                            // of halfExtent, each raised by 11% of a unit × t. The first visited
                            // is the smallest and highest, and the largest, at center, is drawn
                            // last.
                            float t = cell / (cellCount - 1.0F);
                            float cellRadius = (0.44F - 0.24F * t) * halfExtent;
                            float stackX = Float.intBitsToFloat((int) (center >> 32));
                            float stackY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - unit * 0.11F * t;
                            long cellCenter = (long) Float.floatToRawIntBits(stackX) << 32
                                    | Float.floatToRawIntBits(stackY) & 0xffffffffL;
                            long shadowColor = ColorValue.withAlpha(0.4F, Colors.Black);
                            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
                            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xffffffffL));
                            float shadowX = 0.015F * unit + (cellX - cellRadius);
                            float cellHalfHeight = cellRadius * 0.96F;
                            float shadowY = 0.035F * unit + (cellY - cellHalfHeight);
                            float cellWidth = cellRadius * 2.0F;
                            float cellHeight = 1.92F * cellRadius;
                            DrawScopes.drawRect(scope, shadowColor,
                                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL, null);
                            SeedHolder seedHolder = new SeedHolder(18);
                            // Cell gradient from createShapeAt key 93 with SeedHolder(18).
                            Brush cellBrush = shapes.createShapeAt(93, cellCenter, cellRadius, seedHolder);
                            float left = cellX - cellRadius;
                            float top = cellY - cellHalfHeight;
                            DrawScopes.drawRect(scope, cellBrush,
                                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL);
                            path.reset();
                            highlights.reset();
                            // Seven horizontal lines across the cell, trimmed to an ellipse of
                            // half-height 0.96 r. The top line, at −0.8 r, gets half-width r ×
                            // sqrt(1 − (0.8 / 0.96)²) ≈ 0.55 r, and the middle line gets the full
                            // r. Dark lines go in path and light ones, 1.2% of a unit higher, in
                            // highlights.
                            for (int row = 0; row < 7; row++) {
                                float rowY = cellRadius * 1.6F / 6.0F * row + (cellY - cellRadius * 0.8F);
                                float rel = (rowY - cellY) / cellHalfHeight;
                                float halfWidth = (float) Math.sqrt(Math.max(0.0F, 1.0F - (rowY - cellY) / cellHalfHeight * rel)) * cellRadius;
                                path.moveTo(cellX - halfWidth, rowY);
                                path.lineTo(cellX + halfWidth, rowY);
                                float highlightY = rowY - unit * 0.012F;
                                highlights.moveTo(cellX - halfWidth, highlightY);
                                highlights.lineTo(cellX + halfWidth, highlightY);
                            }
                            long baseColor = Colors.Black;
                            float outlineWidth = unit * 0.016F;
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(0.4F, baseColor), DrawScopes.stroke(outlineWidth));
                            // The highlight lines live in FILL_PAINT so they can be stroked in a
                            // different colour and width from the dark lines in path.
                            DrawScopes.drawPath(scope, highlights, ColorValue.withAlpha(0.4F, ColorKt.Color(4293968010L)), DrawScopes.stroke(unit * 0.008F));
                            long rimColor = ColorValue.withAlpha(0.5F, baseColor);
                            DrawScopes.drawRect(scope, rimColor,
                                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL, DrawScopes.stroke(outlineWidth));
                            long shineColor = ColorValue.withAlpha(0.16F, Colors.White);
                            float shineX = cellX - cellRadius * 0.9F;
                            float shineY = cellY - 0.86F * cellRadius;
                            // A shine strip down the left side of the cell, 0.5 r wide and 1.5 r
                            // tall.
                            DrawScopes.drawRect(scope, shineColor,
                                    (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellRadius * 0.5F) << 32
                                    | Float.floatToRawIntBits(cellRadius * 1.5F) & 0xffffffffL, null);
                        }
                        // Emitter head on top of the stack
                        int centerYBits = (int) (center & 0xffffffffL);
                        // The emitter sits at the top stack position (t = 1), raised a further 6%
                        // of a unit. The * 1.0F is that t.
                        float topY = Float.intBitsToFloat(centerYBits) - unit * 0.11F * 1.0F;
                        int centerXBits = (int) (center >> 32);
                        long emitter = (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits)) << 32
                                | Float.floatToRawIntBits(topY - unit * 0.06F) & 0xffffffffL;
                        // The emitter is a box 2.24 by 0.92 emitter radii, and emitterRadius is
                        // 36% of halfExtent.
                        float emitterRadius = 0.36F * halfExtent;
                        long baseColor = Colors.Black;
                        long shadowColor = ColorValue.withAlpha(0.45F, baseColor);
                        float emitterX = Float.intBitsToFloat((int) (emitter >> 32));
                        float emitterHalfWidth = 1.12F * emitterRadius;
                        float emitterY = Float.intBitsToFloat((int) (emitter & 0xffffffffL));
                        float emitterHalfHeight = 0.46F * emitterRadius;
                        float glowWidth = unit * 0.03F;
                        float shadowX = unit * 0.02F + (emitterX - emitterHalfWidth);
                        float shadowY = emitterY - emitterHalfHeight + glowWidth;
                        float emitterWidth = 2.24F * emitterRadius;
                        float emitterHeight = emitterRadius * 0.92F;
                        DrawScopes.drawRect(scope, shadowColor,
                                (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL,
                                null);
                        SeedHolder seedHolder = new SeedHolder(19);
                        // Emitter gradient from createShapeAt key 94 with SeedHolder(19).
                        Brush emitterBrush = shapes.createShapeAt(94, emitter, emitterRadius, seedHolder);
                        float emitterLeft = emitterX - emitterHalfWidth;
                        float emitterTop = emitterY - emitterHalfHeight;
                        DrawScopes.drawRect(scope, emitterBrush,
                                (long) Float.floatToRawIntBits(emitterLeft) << 32 | Float.floatToRawIntBits(emitterTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL);
                        long slotColor = ColorKt.Color(4280948744L);
                        float slotHalfWidth = emitterRadius * 0.4F;
                        float slotHalfHeight = emitterRadius * 0.17F;
                        float slotWidth = emitterRadius * 0.8F;
                        float slotHeight = emitterRadius * 0.34F;
                        // A dark slot 0.8 by 0.34 emitter radii is centred in the emitter, with an
                        // outline.
                        DrawScopes.drawRect(scope, slotColor,
                                (long) Float.floatToRawIntBits(emitterX - slotHalfWidth) << 32
                                | Float.floatToRawIntBits(emitterY - slotHalfHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(slotWidth) << 32 | Float.floatToRawIntBits(slotHeight) & 0xffffffffL,
                                null);
                        long slotRimColor = ColorValue.withAlpha(0.45F, baseColor);
                        float sparkWidth = unit * 0.012F;
                        DrawScopes.drawRect(scope, slotRimColor,
                                (long) Float.floatToRawIntBits(emitterX - slotHalfWidth) << 32
                                | Float.floatToRawIntBits(emitterY - slotHalfHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(slotWidth) << 32 | Float.floatToRawIntBits(slotHeight) & 0xffffffffL,
                                DrawScopes.stroke(sparkWidth));
                        // Rings growing from the slot to the outline of the emitter
                        for (int step = 1; step <= 5; step++) {
                            // Each ring blends the slot and emitter rectangles with weight t =
                            // step / 6, so steps 1 to 5 lie strictly between them; position and
                            // size both interpolate.
                            float t = step / 6.0F;
                            long ringColor = ColorValue.withAlpha(0.13F, Colors.Black);
                            float ringX = emitterX - emitterHalfWidth * t;
                            float s = 1.0F - t;
                            float ringY = emitterY - emitterHalfHeight * t - slotHalfHeight * s;
                            DrawScopes.drawRect(scope, ringColor,
                                    (long) Float.floatToRawIntBits(ringX - slotHalfWidth * s) << 32
                                    | Float.floatToRawIntBits(ringY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(slotWidth * s + emitterWidth * t) << 32
                                    | Float.floatToRawIntBits(slotHeight * s + emitterHeight * t) & 0xffffffffL,
                                    DrawScopes.stroke(unit * 0.008F));
                        }
                        long shineColor = ColorValue.withAlpha(0.3F, Colors.White);
                        float shineX = emitterX - 0.95F * emitterRadius;
                        float shineY = emitterY - 0.38F * emitterRadius;
                        DrawScopes.drawRect(scope, shineColor,
                                (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(0.7F * emitterRadius) << 32
                                | Float.floatToRawIntBits(emitterRadius * 0.22F) & 0xffffffffL, null);
                        long rimColor = ColorValue.withAlpha(0.55F, Colors.Black);
                        DrawScopes.drawRect(scope, rimColor,
                                (long) Float.floatToRawIntBits(emitterLeft) << 32 | Float.floatToRawIntBits(emitterTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL,
                                DrawScopes.stroke(unit * 0.018F));
                        // level + 6 jagged arcs leave the emitter edge at hashed angles. The hash
                        // index steps with (int)(phase × 6), so the pattern jumps six times per
                        // phase unit. All arcs are subpaths of one path stroked twice.
                        int arcCount = level + 6;
                        path.reset();
                        for (int arc = 0; arc < arcCount; arc++) {
                            float arcAngle = hashToUnitFloat(903, (int) (state.phase * 6.0F) + arc) * 6.2831855F;
                            double angle = arcAngle;
                            float startX = DrawMath.mulAdd((float) Math.cos(angle), emitterRadius, 1.05F, emitterX);
                            float startY = DrawMath.mulAdd((float) Math.sin(angle), emitterRadius, 0.43F, emitterY);
                            long arcStart = (long) Float.floatToRawIntBits(startX) << 32
                                    | Float.floatToRawIntBits(startY) & 0xffffffffL;
                            // Each arc is 18% to 58% of the emitter radius long, times pulse, so
                            // the arcs shrink away as pulse nears 0.
                            float arcLength = (hashToUnitFloat(903, arc + 40) * 0.4F + 0.18F) * emitterRadius * pulse;
                            float endX = (float) Math.cos(angle) * arcLength + Float.intBitsToFloat((int) (arcStart >> 32));
                            float endY = DrawMath.mulAdd((float) Math.sin(angle), arcLength, 0.6F,
                                    Float.intBitsToFloat((int) (arcStart & 0xffffffffL)));
                            // Each arc has four jagged parts, seeded by the arc index and
                            // (int)(phase × 25), so the zigzag changes 25 times per phase unit.
                            appendJaggedSegment(path, arcStart,
                                    (long) Float.floatToRawIntBits(endX) << 32
                                    | Float.floatToRawIntBits(endY) & 0xffffffffL, emitterRadius * 0.1F, 4,
                                    arc * 17 + 903 + (int) (state.phase * 25.0F));
                        }
                        DrawScopes.drawPath(scope, path, ColorValue.withAlpha(pulse * 0.35F, glowColor), DrawScopes.stroke(unit * 0.026F, 1));
                        long accentColor = Colors.White;
                        DrawScopes.drawPath(scope, path, ColorValue.withAlpha(pulse * 0.6F, accentColor), DrawScopes.stroke(unit * 0.009F, 1));
                        VariantFactory variantFactory = new VariantFactory(glowColor, 18);
                        float haloRadius = emitterRadius * 1.5F;
                        // Halo gradient from createShapeAt key 95, 1.5 emitter radii across, with
                        // alpha pulse.
                        DrawScopes.drawCircle(scope, shapes.createShapeAt(95, emitter, haloRadius, variantFactory), haloRadius, emitter, pulse, null);
                        DrawScopes.drawCircle(scope, ColorValue.withAlpha(pulse * 0.55F, accentColor), emitterRadius * 0.2F, emitter, null);
                        // The chain starts at the emitter and runs through plan.points in order.
                        // Each hop gets a jagged main bolt in path, with amplitude 13% of its
                        // length, and a side branch from its midpoint, 30% of its length, in
                        // highlights.
                        List points = plan.points;
                        if (!points.isEmpty()) {
                            // strength never falls below 0.65, so the lightning to targets stays
                            // visible when pulse is low.
                            float strength = Math.max(pulse, 0.65F);
                            path.reset();
                            highlights.reset();
                            // Lightning chained from the emitter through each target point, with a side branch
                            Iterator pointIterator = points.iterator();
                            int pointIndex = 0;
                            long from = emitter;
                            while (pointIterator.hasNext()) {
                                int nextIndex = pointIndex + 1;
                                long target = ((Offset) pointIterator.next()).getPackedValue();
                                float targetX = Float.intBitsToFloat((int) (target >> 32));
                                float fromX = Float.intBitsToFloat((int) (from >> 32));
                                float dx = targetX - fromX;
                                float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                                float fromY = Float.intBitsToFloat((int) (from & 0xffffffffL));
                                // The bolt's kinks use nine parts, reseeded 30 times per phase
                                // unit through (int)(phase × 30).
                                appendJaggedSegment(path, from, target,
                                        (float) Math.hypot(dx, targetY - fromY) * 0.13F, 9,
                                        pointIndex * 53 + 904 + (int) (state.phase * 30.0F));
                                float boltMidX = (targetX + fromX) * 0.5F;
                                float boltMidY = (targetY + fromY) * 0.5F;
                                float heading = (float) Math.atan2(targetY - fromY, targetX - fromX);
                                // The branch angle lies within ±0.8 rad of the hop's heading. It
                                // is seeded by the hop index alone with seed 905, so the branch
                                // direction does not flicker.
                                float branchAngle = (hashToUnitFloat(905, pointIndex) - 0.5F) * 1.6F + heading;
                                float branchLength = (float) Math.hypot(targetX - fromX, targetY - fromY) * 0.3F;
                                long branchStart = (long) Float.floatToRawIntBits(boltMidX) << 32
                                        | Float.floatToRawIntBits(boltMidY) & 0xffffffffL;
                                double branchDirection = branchAngle;
                                float branchEndX = (float) Math.cos(branchDirection) * branchLength + boltMidX;
                                float branchEndY = (float) Math.sin(branchDirection) * branchLength + boltMidY;
                                appendJaggedSegment(highlights, branchStart, (long) Float.floatToRawIntBits(branchEndX) << 32
                                        | Float.floatToRawIntBits(branchEndY) & 0xffffffffL, branchLength * 0.18F, 5,
                                        pointIndex * 29 + 906 + (int) (state.phase * 30.0F));
                                pointIndex = nextIndex;
                                from = target;
                            }
                            // The wide outer glow is drawn only when active and the chain has at
                            // most three points.
                            if (active && points.size() <= 3) {
                                DrawScopes.drawPath(scope, path, ColorValue.withAlpha(strength * 0.14F, glowColor), DrawScopes.stroke(unit * 0.15F, 1, 1));
                            }
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(strength * 0.6F, glowColor), DrawScopes.stroke(unit * 0.07F, 1, 1));
                            long boltAccent = Colors.White;
                            DrawScopes.drawPath(scope, path, ColorValue.withAlpha(strength * 0.9F, boltAccent), DrawScopes.stroke(unit * 0.022F, 1, 1));
                            DrawScopes.drawPath(scope, highlights, ColorValue.withAlpha(strength * 0.3F, glowColor), DrawScopes.stroke(glowWidth, 1));
                            float sparkAlpha = strength * 0.45F;
                            DrawScopes.drawPath(scope, highlights, ColorValue.withAlpha(sparkAlpha, boltAccent), DrawScopes.stroke(unit * 0.01F, 1));
                            // highlights is cleared once the branches are stroked and reused for
                            // the impact rays.
                            highlights.reset();
                            Iterator sparkIterator = points.iterator();
                            int sparkIndex = 0;
                            while (sparkIterator.hasNext()) {
                                int nextIndex = sparkIndex + 1;
                                long target = ((Offset) sparkIterator.next()).getPackedValue();
                                // At each target: a white core of radius 7.5% of a unit, a glow of
                                // 17%, and four rays.
                                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.85F * strength, Colors.White), unit * 0.075F, target, null);
                                DrawScopes.drawCircle(scope, ColorValue.withAlpha(sparkAlpha, glowColor), unit * 0.17F, target, null);
                                for (int ray = 0; ray < 4; ray++) {
                                    // Ray angles change with (int)(phase × 18). Their lengths use
                                    // only the ray index, so every target's rays have the same set
                                    // of lengths.
                                    float rayAngle = hashToUnitFloat(907, sparkIndex * 7 + ray + (int) (state.phase * 18.0F)) * 6.2831855F;
                                    float rayLength = (hashToUnitFloat(907, ray + 20) * 0.14F + 0.08F) * unit;
                                    float targetX = Float.intBitsToFloat((int) (target >> 32));
                                    float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                                    highlights.moveTo(targetX, targetY);
                                    double rayDirection = rayAngle;
                                    float rayEndX = (float) Math.cos(rayDirection) * rayLength + targetX;
                                    highlights.lineTo(rayEndX, (float) Math.sin(rayDirection) * rayLength + targetY);
                                }
                                sparkIndex = nextIndex;
                            }
                            DrawScopes.drawPath(scope, highlights, ColorValue.withAlpha(strength * 0.55F, Colors.White), DrawScopes.stroke(sparkWidth, 1));
                        }
                        if (active) {
                            // The active halo is 1.25 halfExtents across, at 6% of pulse as alpha.
                            DrawScopes.drawCircle(scope, ColorValue.withAlpha(pulse * 0.06F, glowColor), halfExtent * 1.25F, center, null);
                        }
                        // A swirl row of level chips sits below the centre, at 72% of halfExtent.
                        float labelX = Float.intBitsToFloat(centerXBits);
                        float labelY = halfExtent * 0.72F + Float.intBitsToFloat(centerYBits);
                        drawSwirl(scope, (long) Float.floatToRawIntBits(labelX) << 32
                                | Float.floatToRawIntBits(labelY) & 0xffffffffL, unit, level, glowColor, 1.5F);
                        return;
                    }
                    throw new NoSuchElementException();
                }
                throw new NoSuchElementException();
            }
            throw new NoSuchElementException();
        }
        throw new NoSuchElementException();
    }

    // Points and sizes are two floats packed into one long: x in the high half, y in the low half.
    public static void drawTrapEffect(DrawScope drawScope, long center, float radius, TrapState state,
                                      int index, long color2, long color3, boolean showExtra, AttackPlan attackPlan) {
        // Trap over the footprint, or DUAL when the plan has no cells. It draws floor tiles, two
        // rails along the shape's long axis, a rear wheel with level-dependent holes, a curved
        // feed line with moving dots, a round body with ticks, and a rotated assembly of two posts
        // and a block that shifts with state.flash. It ends with an optional heat glow and a swirl
        // row.
        List trapList = attackPlan.offsets;
        if (trapList.isEmpty()) {
            trapList = getOffsets("DUAL");
        }

        // Seed 701 is used for the tiles. index also serves as the glow seed, the base of the hole
        // count and a size input for the posts.
        drawTrapTiles(drawScope, center, radius, trapList, color2, color3, index, 701);

        Pair sizePair = getScaledSize(trapList, radius);
        float gridWidth = ((Number) sizePair.getFirst()).floatValue();
        float gridHeight = ((Number) sizePair.getSecond()).floatValue();
        // flipped is true when the shape is at least as tall as it is wide, so a square counts as
        // vertical. bezelRadius is half the longer side: DUAL at unit 40 is 40 by 80, so it is
        // flipped with bezelRadius 40.
        boolean flipped = gridHeight >= gridWidth;
        float bezelRadius = (flipped ? gridHeight : gridWidth) * 0.5f;

        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));

        long leftFront;
        long leftBack;
        // The rail ends sit 78% of bezelRadius either side of the centre along the long axis.
        if (flipped) {
            leftFront = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - bezelRadius * 0.78f) & 0xffffffffL;
            leftBack = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(0.78f * bezelRadius + centerY) & 0xffffffffL;
        } else {
            leftFront = (long) Float.floatToRawIntBits(centerX - bezelRadius * 0.78f) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            leftBack = (long) Float.floatToRawIntBits(0.78f * bezelRadius + centerX) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }

        // Two rails from the front point to the back point, one on each side
        for (int side = 0; side < 2; side++) {
            // The rails sit 15% of radius either side of the axis, offset across it: in x when
            // vertical, in y when horizontal.
            float railOffset = (side != 0 ? 1.0f : -1.0f) * radius * 0.15f;
            float railStartX;
            float railStartY;
            float railEndX;
            float railEndY;
            if (flipped) {
                railStartX = Float.intBitsToFloat((int) (leftFront >> 32)) + railOffset;
                railStartY = Float.intBitsToFloat((int) (leftFront & 0xffffffffL));
                railEndX = Float.intBitsToFloat((int) (leftBack >> 32)) + railOffset;
                railEndY = Float.intBitsToFloat((int) (leftBack & 0xffffffffL));
            } else {
                railStartX = Float.intBitsToFloat((int) (leftFront >> 32));
                railStartY = Float.intBitsToFloat((int) (leftFront & 0xffffffffL)) + railOffset;
                railEndX = Float.intBitsToFloat((int) (leftBack >> 32));
                railEndY = Float.intBitsToFloat((int) (leftBack & 0xffffffffL)) + railOffset;
            }
            long frontA = (long) Float.floatToRawIntBits(railStartX) << 32
                    | Float.floatToRawIntBits(railStartY) & 0xffffffffL;
            long backA = (long) Float.floatToRawIntBits(railEndX) << 32
                    | Float.floatToRawIntBits(railEndY) & 0xffffffffL;

            float shadowDrop = 0.015f * radius;
            // The rail shadow is the same line moved down by 1.5% of radius.
            DrawScopes.drawLine(
                    drawScope,
                    ColorValue.withAlpha(0.5f, Colors.Black),
                    (long) Float.floatToRawIntBits(railStartX) << 32
                    | Float.floatToRawIntBits(railStartY + shadowDrop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(railEndX) << 32
                    | Float.floatToRawIntBits(railEndY + shadowDrop) & 0xffffffffL,
                    radius * 0.075f,
                    null,
                    480
            );

            // The rail gradient is built once and cached with fixed colours, and it is shared by
            // both rails and every call.
            HashMap brushCache = shapes.cache;
            Long railKey = 84 | 0x4000000000000000L;
            Object railBrush = brushCache.get(railKey);
            if (railBrush == null) {
                Color[] railColors = new Color[2];
                railColors[0] = ColorValue.box(ColorKt.Color(4287272610L));
                railColors[1] = ColorValue.box(ColorKt.Color(4282074189L));
                List railColorList = CollectionsKt.listOf(railColors);
                railBrush = Pose2.of(railColorList, 0L, 9187343241974906880L);
                brushCache.put(railKey, railBrush);
            }
            DrawScopes.drawLine(drawScope, (Brush) railBrush, frontA, backA, radius * 0.055f, 1);
            DrawScopes.drawLine(drawScope, ColorValue.withAlpha(0.2f, Colors.White), frontA, backA,
                    radius * 0.016f, null, 480);
        }

        long rearAxis;
        // Wheel centre: 48% of bezelRadius below the centre when vertical, left of it when
        // horizontal.
        if (flipped) {
            rearAxis = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(0.48f * bezelRadius + centerY) & 0xffffffffL;
        } else {
            rearAxis = (long) Float.floatToRawIntBits(centerX - 0.48f * bezelRadius) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }

        float bladeRadius = radius * 0.26f;
        float rearX = Float.intBitsToFloat((int) (rearAxis >> 32));
        float rearY = Float.intBitsToFloat((int) (rearAxis & 0xffffffffL));
        float dotRadius = radius * 0.02f;
        // Wheel shadow, 1.1 wheel radii, moved right by 2% and down by 2.8% of radius.
        DrawScopes.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.5f, Colors.Black),
                bladeRadius * 1.1f,
                (long) Float.floatToRawIntBits(rearX + dotRadius) << 32
                | Float.floatToRawIntBits(0.028f * radius + rearY) & 0xffffffffL,
                null);

        VariantFactory fanColors = new VariantFactory(color2, 29);
        // Wheel gradient from createShapeAt key 85 with color2.
        DrawScopes.drawCircle(drawScope, shapes.createShapeAt(85, rearAxis, bladeRadius, fanColors),
                bladeRadius, rearAxis, 1.0F, null);
        float hubStroke = radius * 0.024f;
        DrawScopes.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.6f, Colors.Black),
                bladeRadius,
                rearAxis,
                DrawScopes.stroke(hubStroke));

        // index + 6 holes evenly spaced round the wheel, turning at 0.6 rad per phase unit; index
        // 0 gives six holes 60° apart.
        int innerCount = index + 6;
        for (int innerIndex = 0; innerIndex < innerCount; ++innerIndex) {
            float angle = 6.2831855f / innerCount * innerIndex + state.phase * 0.6f;
            double angleRad = angle;
            float holeX = DrawMath.mulAdd((float) Math.cos(angleRad), bladeRadius, 0.62f, rearX);
            float holeY = DrawMath.mulAdd((float) Math.sin(angleRad), bladeRadius, 0.62f, rearY);
            long holePoint = (long) Float.floatToRawIntBits(holeX) << 32
                    | Float.floatToRawIntBits(holeY) & 0xffffffffL;

            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.7f, Colors.Black), bladeRadius * 0.17f,
                    holePoint, null);
            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.85f, ColorKt.Color(4291404327L)),
                    bladeRadius * 0.12f, holePoint, null);
            float glintX = DrawMath.mulAdd(bladeRadius, -0.42f, 0.05f, holeX);
            float glintY = DrawMath.mulAdd(bladeRadius, -0.52f, 0.05f, holeY);
            DrawScopes.drawCircle(
                    drawScope,
                    ColorValue.withAlpha(0.35f, Colors.White),
                    bladeRadius * 0.045f,
                    (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                    null);
        }

        float hubRadius = bladeRadius * 0.22f;
        // The hub is BASE_COLOR at 70% with a thin dark ring.
        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.7f, BASE_COLOR), hubRadius, rearAxis, null);
        float thinStroke = radius * 0.014f;
        DrawScopes.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.5f, Colors.Black),
                hubRadius,
                rearAxis,
                DrawScopes.stroke(thinStroke));

        Path contourPath = TrapEffects.OUTLINE_PAINT;
        contourPath.reset();

        // The feed line ends 18% of bezelRadius from the centre: above it when vertical and right
        // of it when horizontal.
        float endX;
        float endY;
        if (flipped) {
            endX = centerX;
            endY = centerY - bezelRadius * 0.18f;
        } else {
            endX = bezelRadius * 0.18f + centerX;
            endY = centerY;
        }

        float startLift = bladeRadius * 0.4f;
        // The feed line starts above the wheel centre by 40% of the wheel radius, in y only, in
        // both layouts.
        contourPath.moveTo(rearX, rearY - startLift);

        float bend = radius * 0.12f;
        // The control point is the midpoint shifted right by 12% of radius, so the curve bows
        // right in both layouts.
        contourPath.quadraticTo((endX + rearX) * 0.5f + bend, (endY + rearY) * 0.5f, endX, endY);

        DrawScopes.drawPath(
                drawScope,
                contourPath,
                ColorValue.withAlpha(0.45f, Colors.Black),
                DrawScopes.stroke(radius * 0.075f, 1));

        DrawScopes.drawPath(
                drawScope,
                contourPath,
                ColorKt.Color(4282003494L),
                DrawScopes.stroke(radius * 0.058f, 1));

        // Dots moving along the quadratic curve of the contour
        for (int dotIndex = 0; dotIndex < 9; dotIndex++) {
            // The dots are spaced 1/9 apart, and the shared offset phase × 0.05 wraps every 1/9,
            // so each dot moves into the next one's place and the loop has no visible jump. The
            // position uses the same Bézier points as the path above.
            float t = state.phase * 0.05f % 0.11111111f + (dotIndex + 0.5f) / 9.0f;
            float u = 1.0f - t;
            float uu = u * u;
            float tu2 = u * 2.0f * t;
            float tt = t * t;
            float dotX = endX * tt + (((endX + rearX) * 0.5f + bend) * tu2 + rearX * uu);
            float dotY = endY * tt + ((endY + rearY) * 0.5f * tu2 + (rearY - startLift) * uu);
            DrawScopes.drawCircle(
                    drawScope,
                    ColorValue.withAlpha(0.8f, ColorKt.Color(4291404327L)),
                    dotRadius,
                    (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL,
                    null);
        }

        // Body centre: 46% of bezelRadius above the centre when vertical, right of it when
        // horizontal.
        long bombCenter;
        if (flipped) {
            bombCenter = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - 0.46f * bezelRadius) & 0xffffffffL;
        } else {
            bombCenter = (long) Float.floatToRawIntBits(0.46f * bezelRadius + centerX) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }
        // rotationDeg below works out to about 0° when vertical (−90.0002 + 90) and to 90° when
        // horizontal, turning the assembly to match the layout.
        float rotationRad = flipped ? -1.5708f : 0.0f;
        float bombRadius = radius * 0.4f;
        float bombX = Float.intBitsToFloat((int) (bombCenter >> 32));
        float bombY = Float.intBitsToFloat((int) (bombCenter & 0xffffffffL));
        float bombDrop = radius * 0.03f;

        DrawScopes.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.45f, Colors.Black),
                1.05f * bombRadius,
                (long) Float.floatToRawIntBits(bombX + dotRadius) << 32
                | Float.floatToRawIntBits(bombY + bombDrop) & 0xffffffffL,
                null);
        // The body fill is color2 moved 30% toward BASE_COLOR, then lightened 25% toward white.
        DrawScopes.drawCircle(drawScope, fadeColor(0.25f, lerpColor(color2, BASE_COLOR, 0.3f)), bombRadius,
                bombCenter, null);
        float bombStroke = radius * 0.026f;
        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.55f, Colors.Black), bombRadius, bombCenter,
                DrawScopes.stroke(bombStroke));

        // Twenty ticks at 18° steps (0.31415927 rad is π/10), ending on the body's edge.
        for (int tick = 0; tick < 20; ++tick) {
            double tickAngle = tick * 0.31415927f;
            float innerX = DrawMath.mulAdd((float) Math.cos(tickAngle), bombRadius, 0.86f, bombX);
            float innerY = DrawMath.mulAdd((float) Math.sin(tickAngle), bombRadius, 0.86f, bombY);
            float outerX = (float) Math.cos(tickAngle) * bombRadius + bombX;
            float outerY = (float) Math.sin(tickAngle) * bombRadius + bombY;
            DrawScopes.drawLine(
                    drawScope,
                    ColorValue.withAlpha(0.35f, Colors.Black),
                    (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL,
                    thinStroke,
                    null,
                    496
            );
        }

        float rotationDeg = (float) Math.toDegrees(rotationRad) + 90.0f;
        DrawContext renderState = drawScope.getDrawContext();
        long savedSize = DrawScopes.size(renderState);
        // Saved before rotating. The finally restores it, so later draws such as the heat glow and
        // the swirl are not rotated.
        renderState.getCanvas().save();
        try {
            DrawScopes.rotate(renderState, rotationDeg, bombCenter);
            // pulseLift moves the posts and the block down by up to 11% of radius as state.flash
            // rises, in the rotated frame.
            float pulseLift = 0.11f * radius * state.flash;
            float wickHalfHeight = DrawMath.fmaScale((float) index, 0.1f, 0.62f, radius);
            float wickHalfThickness = DrawMath.fmaScale((float) index, 0.008f, 0.07f, radius);

            for (int i = 0; i < 2; ++i) {
                float sideSign = i == 0 ? -1.0f : 1.0f;
                // The posts alternate: when (int) phase is even the first post is lit, and when it
                // is odd the second. The unlit one uses a flick of 0.35.
                boolean lit = ((int) state.phase % 2 == 0) == (i == 0);
                float flick = lit ? 1.0f : 0.35f;
                float wickX = DrawMath.mulAdd(sideSign, wickHalfThickness, 1.35f, bombX);
                // wickY drops by pulseLift × flick, so the lit post moves fully with the flash and
                // the unlit one about a third as much.
                float wickY = pulseLift * flick + (0.04f * radius + bombY);
                float wickLeft = wickX - wickHalfThickness;
                float wickNudge = radius * 0.012f;
                float wickTop = wickY - wickHalfHeight;
                float wickWidth = wickHalfThickness * 2.0f;
                float wickCorner = wickHalfThickness * 0.4f;
                // The post rectangle is wickHalfHeight tall and starts at wickY − wickHalfHeight,
                // so its bottom sits on wickY.
                DrawScopes.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.5f, Colors.Black),
                        (long) Float.floatToRawIntBits(wickLeft + wickNudge) << 32
                        | Float.floatToRawIntBits(wickTop + dotRadius) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        null);
                // Post gradient from createShape key 86 with a new SeededRandom(27).
                DrawScopes.drawRoundRect(
                        drawScope,
                        shapes.createShape(86, new SeededRandom(27)),
                        (long) Float.floatToRawIntBits(wickLeft) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        null);
                DrawScopes.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.55f, Colors.Black),
                        (long) Float.floatToRawIntBits(wickLeft) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        DrawScopes.stroke(radius * 0.016f));
                for (int splayIndex = 0; splayIndex < 5; ++splayIndex) {
                    float bandY = wickY - (splayIndex * 0.15f + 0.22f) * wickHalfHeight;
                    float wickRight = wickX + wickHalfThickness;
                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.55f, Colors.Black),
                            (long) Float.floatToRawIntBits(wickLeft) << 32
                            | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(wickRight) << 32
                            | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                            dotRadius,
                            null,
                            496
                    );
                    float bandShadeY = bandY - 0.017f * radius;
                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.32f, TrapEffects.BASE_COLOR),
                            (long) Float.floatToRawIntBits(wickLeft) << 32
                            | Float.floatToRawIntBits(bandShadeY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(wickRight) << 32
                            | Float.floatToRawIntBits(bandShadeY) & 0xffffffffL,
                            radius * 0.01f,
                            null,
                            496
                    );
                }

                long capCenter = (long) Float.floatToRawIntBits(wickX) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL;
                float capHalfWidth = wickHalfThickness * 1.3f;
                float capLeft = wickX - capHalfWidth;
                float capTop = wickTop - wickNudge;
                float capWidth = wickHalfThickness * 2.6f;
                float capHeight = 0.08f * radius;
                float capCorner = wickHalfThickness * 0.3f;
                // The cap is a BASE_COLOR box 2.6 post half-widths wide over the post top,
                // outlined, with a dark dot just below its centre.
                DrawScopes.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.55f, TrapEffects.BASE_COLOR),
                        (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capWidth) << 32
                        | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capCorner) << 32
                        | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                        null);
                DrawScopes.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.6f, Colors.Black),
                        (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capWidth) << 32
                        | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capCorner) << 32
                        | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                        DrawScopes.stroke(radius * 0.013f));
                DrawScopes.drawCircle(
                        drawScope,
                        ColorValue.withAlpha(0.85f, Colors.Black),
                        wickHalfThickness * 0.52f,
                        (long) Float.floatToRawIntBits(wickX) << 32
                        | Float.floatToRawIntBits(radius * 0.022f + wickTop) & 0xffffffffL,
                        null);

                // The heat glow at the cap shows above heat 0.05 and is scaled by flick, so the
                // unlit post glows less.
                if (state.heat > 0.05f) {
                    long glowColor = ColorKt.Color(4294930499L);
                    DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(state.heat * 0.6f * flick, glowColor),
                            wickHalfThickness * 0.8f, capCenter, null);
                }
                float pulse = state.flash;
                // The cap flash needs flash above 0.12 and shows only on the lit post.
                if (pulse > 0.12f && flick > 0.5f) {
                    DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(pulse * 0.9f, Colors.White),
                            capHalfWidth * state.flash, capCenter, null);
                    DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(state.flash * 0.5f, color3),
                            capWidth * state.flash, capCenter, null);
                }
            }

            // The block is 0.58 radius wide and 0.4 tall (1.9 × 0.21), starting just above bombY
            // and moved by pulseLift.
            float bodyHalfWidth = radius * 0.29f;
            float bodyHeight = radius * 0.21f;
            float bodyLift = bodyHeight * 0.45f;
            float bodyLeft = bombX - bodyHalfWidth;
            float bodyTop = bombY - bodyLift + pulseLift;
            float bodyWidth = 2.0f * bodyHalfWidth;
            float bodyFullHeight = bodyHeight * 1.9f;
            float bodyCorner = 0.055f * radius;
            DrawScopes.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.5f, Colors.Black),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32
                    | Float.floatToRawIntBits(bombY - bodyLift + bombDrop + pulseLift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    null);
            // Block gradient from createShapeAt key 87 with a BodyColorProvider built from color2
            // and color3.
            BodyColorProvider bodyColors = new BodyColorProvider(color2, color3, 2);
            Brush bodyBrush = shapes.createShapeAt(87, bombCenter, radius * 0.34f, bodyColors);
            DrawScopes.drawRoundRect(
                    drawScope,
                    bodyBrush,
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    null);
            float shineCorner = radius * 0.05f;
            DrawScopes.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.16f, Colors.White),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(0.42f * bodyHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(shineCorner) << 32
                    | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                    null);
            DrawScopes.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.65f, Colors.Black),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    DrawScopes.stroke(radius * 0.022f));

            // Two vents, one either side of the block. Their height shrinks by up to 5% of radius
            // with state.flash, and three light lines split each one into quarters.
            for (int ventIndex = 0; ventIndex < 2; ventIndex++) {
                float ventX = DrawMath.mulAdd(ventIndex == 0 ? -1.0f : 1.0f, bodyHalfWidth, 0.82f, bombX);
                float ventHeight = (0.16f - state.flash * 0.05f) * radius;
                float ventLeft = ventX - bombStroke;
                float ventOffset = bodyHeight * 1.1f;
                DrawScopes.drawRoundRect(
                        drawScope,
                        ColorKt.Color(4280692020L),
                        (long) Float.floatToRawIntBits(ventLeft) << 32
                        | Float.floatToRawIntBits(bombY + ventOffset + pulseLift) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.052f * radius) << 32
                        | Float.floatToRawIntBits(ventHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(dotRadius) << 32
                        | Float.floatToRawIntBits(dotRadius) & 0xffffffffL,
                        null);
                for (int step = 1; step <= 3; step++) {
                    float stepY = bombY + ventOffset + pulseLift + step * ventHeight / 4.0f;
                    DrawScopes.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.35f, TrapEffects.BASE_COLOR),
                            (long) Float.floatToRawIntBits(ventLeft) << 32
                            | Float.floatToRawIntBits(stepY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(ventX + bombStroke) << 32
                            | Float.floatToRawIntBits(stepY) & 0xffffffffL,
                            radius * 0.01f,
                            null,
                            496
                    );
                }
            }

            // Three wires below the block, 5% of radius apart; their colour comes from
            // DrawMath.fadeColor with state.heat.
            for (int wireIndex = 0; wireIndex < 3; wireIndex++) {
                float wireY = wireIndex * radius * 0.05f + (bodyHeight * 1.3f + bombY) + pulseLift;
                long wireColor = DrawMath.fadeColor(state.heat, 0.55f, 0.25f, ColorKt.Color(4294930499L));
                float wireHalf = bodyHalfWidth * 0.5f;
                DrawScopes.drawLine(
                        drawScope,
                        wireColor,
                        (long) Float.floatToRawIntBits(bombX - wireHalf) << 32
                        | Float.floatToRawIntBits(wireY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(bombX + wireHalf) << 32
                        | Float.floatToRawIntBits(wireY) & 0xffffffffL,
                        hubStroke,
                        null,
                        496
                );
            }
        } finally {
            DrawScopes.restore(renderState, savedSize);
        }

        // The heat glow needs showExtra and heat above 0.2, and it is drawn after the restore, so
        // it is not rotated.
        if (showExtra && state.heat > 0.2f) {
            long glowColor = ColorKt.Color(4294930499L);
            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(state.heat * 0.09f, glowColor), radius * 0.7f,
                    bombCenter, null);
        }

        // Phase 1.6 selects drawSwirl's chip row: index chips centred on the trap.
        drawSwirl(drawScope, (long) Float.floatToRawIntBits(centerX) << 32
                | Float.floatToRawIntBits(centerY) & 0xffffffffL, radius, index, color3, 1.6f);
    }

    /**
     * Instance entry point for a single-cell trap. It draws drawBaseSprite first, then, inside a
     * save and rotate, two side posts with charge bars, two rails, four rungs, a cap and a tip,
     * and finally an optional glow and a fan of swirl strokes. state.kick drives the stack's lift
     * and the tip's bolt, while patience, its complement, fills the post bars and lights the rung
     * sparks.
     */
    public final void playEffect(DrawScope scope, long center, float size, TrapState state, int level, long primaryColor, long glowColor, boolean highlighted) {
        // The base plate is drawn outside the rotation, with level passed as its seed.
        TrapEffects.drawBaseSprite(this, scope, center, size, primaryColor, glowColor, level);
        // patience is 1 − kick clamped to 0..1: kick 0.3 gives 0.7, and kick above 1 gives 0.
        float patience = RangesKt.coerceIn(1.0F - state.kick, 0.0F, 1.0F);
        // toDegrees(−1.5708) is about −90.0002, so the rotation comes to almost 0°.
        float rotation = (float) Math.toDegrees(-1.5708F) + 90.0F;
        DrawContext renderState = scope.getDrawContext();
        // The size is saved before the canvas is saved and the rotation applied. The finally
        // block restores it, so the transform is undone even if a draw call throws, and the
        // highlight and swirl after it are drawn untransformed.
        long snapshot = DrawScopes.size(renderState);
        renderState.getCanvas().save();
        try {
            DrawScopes.rotate(renderState, rotation, center);
            // lift moves the whole stack down by up to 14% of size as kick grows, since y grows
            // downward on screen.
            float lift = size * 0.14F * state.kick;
            float stackHeight = DrawMath.fmaScale(level, 0.1F, 0.62F, size);

            // Side posts with a cached two-colour gradient and a charge bar
            for (int idx = 0; idx < 2; idx++) {
                float side = idx == 0 ? -1.0F : 1.0F;
                int xBits = (int) (center >> 32);
                float postX = DrawMath.mulAdd(side, size, 0.17F, Float.intBitsToFloat(xBits));
                // The posts sit 10% of size below the centre, plus lift.
                float postY = size * 0.1F + Float.intBitsToFloat((int) (center & 0xffffffffL)) + lift;
                long base = Colors.Black;
                long shadowColor = ColorValue.withAlpha(0.5F, base);
                float left = postX - 0.055F * size;
                float top = postY - 0.115F * size;
                long shadowOffset = (long) Float.floatToRawIntBits(left) << 32
                        | Float.floatToRawIntBits(size * 0.02F + top) & 0xffffffffL;
                float width = size * 0.11F;
                float height = size * 0.23F;
                long postSize = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                float corner = size * 0.025F;
                long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32
                        | Float.floatToRawIntBits(corner) & 0xffffffffL;
                // The post shadow is the same rounded box moved down by 2% of size.
                DrawScopes.drawRoundRect(scope, shadowColor, shadowOffset, postSize, cornerRadius, null);

                // The post gradient is built once under key 80 and then reused from the shared
                // cache; its colours are fixed.
                HashMap cache = shapes.cache;
                Long key = 80 | 0x4000000000000000L;
                Object cached = cache.get(key);
                if (cached == null) {
                    Color[] colors = new Color[2];
                    long first = ColorKt.Color(4281943375L);
                    colors[0] = ColorValue.box(first);
                    long second = ColorKt.Color(4280034347L);
                    colors[1] = ColorValue.box(second);
                    cached = Pose2.of(CollectionsKt.listOf(colors), 0L, 9187343241974906880L);
                    cache.put(key, cached);
                }
                Brush postShape = (Brush) cached;

                long postOffset = (long) Float.floatToRawIntBits(left) << 32
                        | Float.floatToRawIntBits(top) & 0xffffffffL;
                DrawScopes.drawRoundRect(scope, postShape, postOffset,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        null);

                // The charge bar is 21% of size × patience tall, with its bottom pinned at postY +
                // 10.5% of size, so it grows upward. Patience 0.5 gives 10.5% of size, and
                // patience 0 draws no bar.
                float fillHeight = 0.21F * size * patience;
                if (fillHeight > 0.0F) {
                    long fillColor = DrawMath.fadeColor(patience, 0.35F, 0.55F, glowColor);
                    long fillOffset = (long) Float.floatToRawIntBits(postX - size * 0.04F) << 32
                            | Float.floatToRawIntBits(size * 0.105F + postY - fillHeight) & 0xffffffffL;
                    long fillSize = (long) Float.floatToRawIntBits(0.08F * size) << 32
                            | Float.floatToRawIntBits(fillHeight) & 0xffffffffL;
                    float fillCorner = size * 0.015F;
                    DrawScopes.drawRoundRect(scope, fillColor, fillOffset, fillSize,
                            (long) Float.floatToRawIntBits(fillCorner) << 32 | Float.floatToRawIntBits(fillCorner) & 0xffffffffL,
                            null);
                }

                DrawScopes.drawRoundRect(scope, ColorValue.withAlpha(0.6F, base),
                        (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        DrawScopes.stroke(size * 0.015F));

                long highlightColor = ColorValue.withAlpha(0.14F, Colors.White);
                long highlightOffset = (long) Float.floatToRawIntBits(postX - 0.045F * size) << 32
                        | Float.floatToRawIntBits(postY - size * 0.105F) & 0xffffffffL;
                long highlightSize = (long) Float.floatToRawIntBits(corner) << 32
                        | Float.floatToRawIntBits(size * 0.2F) & 0xffffffffL;
                float highlightCorner = size * 0.012F;
                // A narrow highlight strip, corner-width wide and 20% of size tall, at the post's
                // left.
                DrawScopes.drawRoundRect(scope, highlightColor, highlightOffset, highlightSize,
                        (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xffffffffL,
                        null);
            }

            // Two inner rails
            float railSpacing = size * 0.032F;
            for (int rail = 0; rail < 2; rail++) {
                float side = rail == 0 ? -1.0F : 1.0F;
                int xBits = (int) (center >> 32);
                float railX = side * railSpacing + Float.intBitsToFloat(xBits) - size * 0.02F;
                long base = Colors.Black;
                long shadowColor = ColorValue.withAlpha(0.5F, base);
                int yBits = (int) (center & 0xffffffffL);
                float centerY = Float.intBitsToFloat(yBits);
                float strokeWidth = 0.01F * size;
                long shadowOffset = (long) Float.floatToRawIntBits(0.006F * size + railX) << 32
                        | Float.floatToRawIntBits(centerY - stackHeight + lift + strokeWidth) & 0xffffffffL;
                float railWidth = size * 0.04F;
                // Each rail runs down from the stack top for 92% of stackHeight.
                float railHeight = stackHeight * 0.92F;
                float railCorner = size * 0.012F;
                DrawScopes.drawRoundRect(scope, shadowColor, shadowOffset,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        null);

                Brush railShape = shapes.createShape(81, new SeededRandom(25));
                float railTop = Float.intBitsToFloat(yBits) - stackHeight + lift;
                DrawScopes.drawRoundRect(scope, railShape,
                        (long) Float.floatToRawIntBits(railX) << 32 | Float.floatToRawIntBits(railTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        null);

                long outlineColor = ColorValue.withAlpha(0.5F, base);
                DrawScopes.drawRoundRect(scope, outlineColor,
                        (long) Float.floatToRawIntBits(railX) << 32 | Float.floatToRawIntBits(railTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        DrawScopes.stroke(strokeWidth));
            }

            // Rungs between the rails, with flickering sparks when charged
            for (int column = 0; column < 4; column++) {
                float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                float rung = column;
                // The rungs sit 18%, 40%, 62% and 84% of stackHeight above the centre, each 15% of
                // size wide and centred.
                float height = centerY - (0.22F * rung + 0.18F) * stackHeight + lift;
                long rungColor = ColorKt.Color(4281021242L);
                int xBits = (int) (center >> 32);
                float centerX = Float.intBitsToFloat(xBits);
                float halfWidth = size * 0.075F;
                float rungTop = height - 0.018F * size;
                long rungOffset = (long) Float.floatToRawIntBits(centerX - halfWidth) << 32
                        | Float.floatToRawIntBits(rungTop) & 0xffffffffL;
                float rungWidth = 0.15F * size;
                long rungSize = (long) Float.floatToRawIntBits(rungWidth) << 32
                        | Float.floatToRawIntBits(0.036F * size) & 0xffffffffL;
                float rungCorner = size * 0.012F;
                long rungRadius = (long) Float.floatToRawIntBits(rungCorner) << 32
                        | Float.floatToRawIntBits(rungCorner) & 0xffffffffL;
                DrawScopes.drawRoundRect(scope, rungColor, rungOffset, rungSize, rungRadius, null);

                long shineColor = ColorValue.withAlpha(0.1F, Colors.White);
                long shineOffset = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - halfWidth) << 32
                        | Float.floatToRawIntBits(rungTop) & 0xffffffffL;
                long shineSize = (long) Float.floatToRawIntBits(rungWidth) << 32
                        | Float.floatToRawIntBits(size * 0.014F) & 0xffffffffL;
                float shineCorner = size * 0.01F;
                DrawScopes.drawRoundRect(scope, shineColor, shineOffset, shineSize,
                        (long) Float.floatToRawIntBits(shineCorner) << 32 | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                        null);

                // The rung sparks show once patience is above 0.35. Their alpha comes from
                // fmaScale over sin(phase × 17 + rung), so each rung flickers at its own offset.
                if (patience > 0.35F) {
                    long sparkColor = ColorValue.withAlpha(DrawMath.fmaScale((float) Math.sin(state.phase * 17.0F + rung), 0.5F, 0.5F,
                            (patience - 0.35F) * 0.9F), glowColor);
                    long sparkStart = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - railSpacing) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    long sparkEnd = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) + railSpacing) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    DrawScopes.drawLine(scope, sparkColor, sparkStart, sparkEnd, rungCorner, null, 496);
                }
            }

            // Top cap
            long base = Colors.Black;
            long capShadowColor = ColorValue.withAlpha(0.5F, base);
            int xBits = (int) (center >> 32);
            float centerX = Float.intBitsToFloat(xBits);
            float capHalfWidth = size * 0.1F;
            int yBits = (int) (center & 0xffffffffL);
            float centerY = Float.intBitsToFloat(yBits);
            float capRise = size * 0.09F;
            float capStroke = size * 0.02F;
            long capShadowOffset = (long) Float.floatToRawIntBits(centerX - capHalfWidth) << 32
                    | Float.floatToRawIntBits(centerY - capRise + lift + capStroke) & 0xffffffffL;
            float capWidth = 0.2F * size;
            float capHeight = 0.22F * size;
            long capSize = (long) Float.floatToRawIntBits(capWidth) << 32
                    | Float.floatToRawIntBits(capHeight) & 0xffffffffL;
            float capCorner = 0.04F * size;
            long capRadius = (long) Float.floatToRawIntBits(capCorner) << 32
                    | Float.floatToRawIntBits(capCorner) & 0xffffffffL;
            DrawScopes.drawRoundRect(scope, capShadowColor, capShadowOffset, capSize, capRadius, null);

            // Cap gradient from createShapeAt key 82 with primaryColor. The same rounded box then
            // gets a top shine and an outline.
            Brush capShape = shapes.createShapeAt(82, center, capHeight, new VariantFactory(primaryColor, 23));
            float capLeft = Float.intBitsToFloat(xBits) - capHalfWidth;
            float capTop = Float.intBitsToFloat(yBits) - capRise + lift;
            DrawScopes.drawRoundRect(scope, capShape,
                    (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capCorner) << 32 | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                    null);

            long accent = Colors.White;
            long capShineColor = ColorValue.withAlpha(0.16F, accent);
            float shineCorner = size * 0.03F;
            DrawScopes.drawRoundRect(scope, capShineColor,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - capHalfWidth) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - capRise + lift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(0.06F * size) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(shineCorner) << 32 | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                    null);

            long capOutlineColor = ColorValue.withAlpha(0.65F, base);
            DrawScopes.drawRoundRect(scope, capOutlineColor,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - capHalfWidth) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - capRise + lift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capCorner) << 32 | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                    DrawScopes.stroke(capStroke));

            // Tip of the stack where the charge is shown
            long tip = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - stackHeight + lift) & 0xffffffffL;
            // Above kick 0.05 the tip shows a bolt from the cap to the tip, a disc that grows with
            // kick and four arcs. Otherwise it shows a dark dot with a faint glow set by patience.
            float intensity = state.kick;
            if (intensity > 0.05F) {
                long boltColor = ColorValue.withAlpha(intensity * 0.9F, accent);
                float boltRise = size * 0.05F;
                DrawScopes.drawLine(scope, boltColor,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - boltRise + lift) & 0xffffffffL,
                        tip, shineCorner, null, 480);
                long boltGlowColor = ColorValue.withAlpha(state.kick * 0.7F, glowColor);
                DrawScopes.drawLine(scope, boltGlowColor,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - boltRise + lift) & 0xffffffffL,
                        tip, 0.07F * size, null, 480);
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(state.kick * 0.95F, accent),
                        state.kick * (size * 0.075F), tip, null);
                // Short arcs fanning out upwards from the tip
                for (int arc = 0; arc < 4; arc++) {
                    // The arcs fan within ±0.55 rad of straight up (−π/2), with seeded angles and
                    // lengths from seed 601.
                    float angle = (TrapEffects.hashToUnitFloat(601, arc) - 0.5F) * 1.1F + -1.5708F;
                    float length = DrawMath.fmaScale(state.kick * 0.4F, TrapEffects.hashToUnitFloat(601, arc + 7), 0.1F, size);
                    long arcColor = ColorValue.withAlpha(state.kick * 0.6F, glowColor);
                    float tipX = Float.intBitsToFloat((int) (tip >> 32));
                    double angleRad = angle;
                    float endX = (float) Math.cos(angleRad) * length + tipX;
                    float tipY = Float.intBitsToFloat((int) (tip & 0xffffffffL));
                    float endY = (float) Math.sin(angleRad) * length + tipY;
                    DrawScopes.drawLine(scope, arcColor, tip,
                            (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                            size * 0.014F, null, 480);
                }
            } else {
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.7F, base), 0.026F * size, tip, null);
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(patience * 0.25F, glowColor), capStroke, tip, null);
            }
        } finally {
            DrawScopes.restore(renderState, snapshot);
        }

        // The outer glow needs highlighted and kick above 0.1. It is drawn after the restore,
        // outside the rotation.
        if (highlighted) {
            float intensity = state.kick;
            if (intensity > 0.1F) {
                DrawScopes.drawCircle(scope, ColorValue.withAlpha(intensity * 0.16F, glowColor), size * 0.7F, center, null);
            }
        }

        // Phase 1.0 selects drawSwirl's fan of level strokes rather than the chip row.
        TrapEffects.drawSwirl(scope, center, size, level, glowColor, 1.0F);
    }
}
