package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import com.torledex.model.game.DefenseEnemy;

/** Per-enemy drawing. */
public abstract class RingEffects {

  public static final OrbitRenderer clock = new OrbitRenderer();
  public static final ShapeFactory shapeFactory = new ShapeFactory();
  public static final PathBuilder ellipsePath = Paths.create();
  public static final PathBuilder scratchPath = Paths.create();
  public static final PathBuilder clipPath = Paths.create();

  /**
   * Draws one enemy centred on pos, which packs x in the high 32 bits and y in the low 32 bits as
   * raw float bits. Per-enemy motion state lives in clock.stateFor(enemy.id) and is updated on
   * every call, so calling this more than once per frame for the same id advances roll, glows and
   * pulse twice.
   */
  public static void drawEnemy(final PaintScope scope, final DefenseEnemy enemy, final long pos, final float radius, final boolean focused) {
    final double maxWidth = enemy.maxHp;
    final double width = enemy.hp;
    final EnemyType type = enemy.type;

    // Body size by type ordinal
    float scale;
    switch (type.ordinal()) {
      case 1 -> scale = 0.28f;
      case 2 -> scale = 0.44f;
      case 3 -> scale = 0.37f;
      case 4 -> scale = 0.33f;
      case 6 -> scale = 0.58f;
      default -> scale = 0.34f;
    }
    final float visualRadius = radius * scale;

    OrbitData s = clock.stateFor(enemy.id);
    // On the first frame lastX is NaN, so it is seeded with the current position. That makes the
    // first delta zero and avoids a huge roll or speed jump.
    if (Double.isNaN(s.lastX)) { s.lastX = Float.intBitsToFloat((int) (pos >> 32)); s.lastY = Float.intBitsToFloat((int) (pos & 0xFFFFFFFFL)); }
    final int xBits = (int) (pos >> 32);
    final int yBits = (int) (pos & 0xFFFFFFFFL);
    float dx = Float.intBitsToFloat(xBits) - (float) s.lastX;
    float dy = Float.intBitsToFloat(yBits) - (float) s.lastY;
    float dist = (float) Math.hypot(dx, dy);
    // Movements under 0.01 are treated as standing still, so heading keeps its last value instead
    // of snapping to atan2 of noise.
    if (dist > 0.01f) {
      // Rolling without slipping: the distance moved divided by the body radius gives the angle
      // turned. The floor of 1 stops a tiny radius from spinning wildly.
      s.roll += dist / Math.max(visualRadius, 1f);
      // The angle is wrapped only after 64 full turns, keeping float precision without changing
      // any sin or cos of it.
      if (s.roll > 128f * (float) Math.PI) s.roll %= 2f * (float) Math.PI;
      s.heading = (float) Math.atan2(dy, dx);
      // Speed is measured in base radii per second, so it does not depend on screen size. With
      // deltaTime of 0 it reads as 0 rather than dividing by zero.
      float spd = clock.deltaTime > 0f ? dist / clock.deltaTime / Math.max(radius, 1f) : 0f;
      // Exponential smoothing: 25% of the gap is closed per moving frame and 12% per still frame,
      // so the trails fade rather than vanish.
      s.speed += (spd - s.speed) * 0.25f;
    } else {
      s.speed += (0f - s.speed) * 0.12f;
    }
    s.lastX = Float.intBitsToFloat(xBits);
    s.lastY = Float.intBitsToFloat(yBits);
    MathUtil.clamp((float) (width / maxWidth), 0f, 1f);
    Math.min(1f, clock.deltaTime * 6f);

    float burstTarget = enemy.bursting ? 1f : 0f;
    // The rate is capped at 1 so that a long frame lands exactly on the target instead of
    // overshooting. At 60 fps, 5/60 is about 8% of the gap per frame.
    s.burstGlow += (burstTarget - s.burstGlow) * Math.min(1f, clock.deltaTime * 5f);

    float hitTarget = enemy.hitTimer > 0 ? 1f : 0f;
    s.hitGlow += (hitTarget - s.hitGlow) * Math.min(1f, clock.deltaTime * 8f);

    s.pulsePhase += 1.7f * clock.deltaTime;
    if (s.pulsePhase > 128f * (float) Math.PI) s.pulsePhase %= 2f * (float) Math.PI;

    // The top and bottom colour tables are indexed by ordinal, like the scale table. Reordering
    // EnemyType changes every look at once.
    final int idx = Palette.index;
    long top;
    switch (type.ordinal()) {
      case 0 -> top = ColorUtil.fromArgb(4288325298L);
      case 1 -> top = ColorUtil.fromArgb(4292402918L);
      case 2 -> top = ColorUtil.fromArgb(4285233027L);
      case 3 -> top = ColorUtil.fromArgb(4287257139L);
      case 4 -> top = ColorUtil.fromArgb(4290766581L);
      case 5 -> top = ColorUtil.fromArgb(4281232216L);
      case 6 -> top = ColorUtil.fromArgb(4282000448L);
      default -> {
        Checks.unreachable();
        return;
      }
    }
    long bot;
    switch (type.ordinal()) {
      case 0 -> bot = ColorUtil.fromArgb(4294925434L);
      case 1 -> bot = ColorUtil.fromArgb(4294959181L);
      case 2 -> bot = ColorUtil.fromArgb(4294944550L);
      case 3 -> bot = ColorUtil.fromArgb(4294933033L);
      case 4 -> bot = ColorUtil.fromArgb(4286571775L);
      case 5 -> bot = ColorUtil.fromArgb(4285132974L);
      case 6 -> bot = ColorUtil.fromArgb(4292886779L);
      default -> {
        Checks.unreachable();
        return;
      }
    }
    // hp over maxHp, clamped to 0..1. If maxHp is 0, the division gives Infinity or NaN. Infinity
    // clamps to 1, while NaN passes through the clamp.
    final float hpFracVal = MathUtil.clamp((float) (width / maxWidth), 0f, 1f);

// ── shadow ──
    final float shadowOffX = -0.42f * visualRadius * 0.55f;
    final float shadowOffY = -0.52f * visualRadius * 0.55f;
    final long shadowPos = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - shadowOffX) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - shadowOffY) & 0xffffffffL;
    final float shadowSize = visualRadius * 1.12f;
    ShapeImage shadow = shapeFactory.obtain(20, shadowPos, shadowSize, new ArgDispatchFunction(29));
    PaintScope.drawImage(scope, shadow, shadowSize, shadowPos, 0f, null, 120);

// ── MOVEMENT PARTICLES (behind the body) ──────────────────
    // All keyed to s.speed (smooth speed) and direction of motion
    // Drawn first so they sit under the body.

    if (type == EnemyType.FAST) {
      // Full trail strength is reached at 4 radii per second. Below 3% of that, no trails or
      // streaks are drawn.
      float speedFrac = MathUtil.clamp(s.speed / 4f, 0f, 1f);
      if (!(speedFrac < 0.03f)) {
        float trX = -(float) Math.cos(s.heading);
        float trY = -(float) Math.sin(s.heading);

// Warp trails (3 soft copies trailing behind)
        for (int t = 1; t < 4; t++) {
          // The copies sit farther back, shrink by 0.16 radius each, and fade as 1/t. At speedFrac
          // 1, the alphas are 0.16, 0.08 and 0.053.
          float trailDist = Interpolator2.scaleLinear(t, 0.55f, 0.7f, visualRadius);
          float trA = speedFrac * 0.16f / t;
          float trR = (0.85f - t * 0.16f) * visualRadius;
          PaintScope.drawCircleRadius(scope, Colors.withAlpha(trA, bot), trR,
              (long) Float.floatToRawIntBits(trX * trailDist + Float.intBitsToFloat(xBits)) << 32
              | Float.floatToRawIntBits(trailDist * trY + Float.intBitsToFloat(yBits)) & 0xffffffffL, null, 120);
        }

// Speed streaks — lines along the direction of travel
        for (int s2 = 0; s2 < 5; s2++) {
          // hash01 gives each streak index a fixed offset, length and width, so the streaks do not
          // flicker from frame to frame.
          float perpOff = (NoiseUtil.hash01(s2, 2) - 0.5f) * visualRadius * 1.2f;
          float length = (NoiseUtil.hash01(s2, 6) * 2.4f + 1.3f) * visualRadius * speedFrac;
          // The vector (-trY, trX) is the trail direction turned 90 degrees, so perpOff shifts
          // each streak sideways.
          float bxOff = -trY * perpOff;   // perpendicular offset
          float byOff = perpOff * trX;
          int segs = 3;
          for (int g = 0; g < segs; g++) {
            float t0 = (float) g / segs;
            float t1 = (float) (g + 1) / segs;
            // Each streak is split into 3 segments that fade and thin toward the tail, since a
            // single line cannot carry an alpha gradient.
            float fade = 1f - t0;
            long cs = Colors.withAlpha((1f - NoiseUtil.hash01(s2, 9) * 0.4f) * (fade * (speedFrac * 0.34f)), bot);
            float p0x = Float.intBitsToFloat(xBits) + bxOff + trX * length * t0;
            float p0y = Float.intBitsToFloat(yBits) + byOff + trY * length * t0;
            float p1x = Float.intBitsToFloat(xBits) + bxOff + trX * length * t1;
            float p1y = Float.intBitsToFloat(yBits) + byOff + trY * length * t1;
            float w = (1f - t0 * 0.7f) * ((NoiseUtil.hash01(s2, 12) * 0.05f + 0.1f) * visualRadius);
            PaintScope.drawLineWithPath(scope, cs, (long) Float.floatToRawIntBits(p0x) << 32 | Float.floatToRawIntBits(p0y) & 0xffffffffL, (long) Float.floatToRawIntBits(p1x) << 32 | Float.floatToRawIntBits(p1y) & 0xffffffffL, w, null, 480);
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
        // dangerT rises as health drops. The pulse rate goes from 8 down to 4 and the blades thin
        // from 0.12 to 0.035 radius.
        float dangerT = MathUtil.clamp(1f - hpFracVal, 0f, 1f);
        float contract = Interpolator2.scaleLinear(dangerT, 8f, 4f, clock.time);
        float bodyPulse = (float) Math.sin(contract) * 0.2f + 0.8f;

        drawRing(visualRadius, 24, pos, top, scope);

// Clip to the body circle
        clipPath.reset();
        RectF bounds = clipPath.bounds;
        if (bounds == null) {
          bounds = new RectF();
          clipPath.bounds = bounds;
        }
        bounds.set(Float.intBitsToFloat(xBits) - visualRadius, Float.intBitsToFloat(yBits) - visualRadius,
            Float.intBitsToFloat(xBits) + visualRadius, Float.intBitsToFloat(yBits) + visualRadius);
        Path ovalPath = clipPath.path;
        ovalPath.addOval(clipPath.bounds, Paths.toDirection(PathDirection.CounterClockwise));
        final RenderState scopeDrawContext = scope.getDrawContext();
        final long size = scopeDrawContext.getSize();
        // The canvas is saved before clipping, and the finally block restores it. This keeps the
        // clip from leaking into later drawing even if a draw call throws.
        scopeDrawContext.getCanvas().save();
        try {
          ((CanvasAdapter) scopeDrawContext.target).clipPath(clipPath);

// Blades from the centre
          for (int bl = 0; bl < 4; bl++) {
            final float ang = bl * 1.5707964f + s.roll * 0.6f;
            final float bladeW = Interpolator2.scaleLinear(dangerT, 0.12f, 0.035f, visualRadius);
            final long tip = (long) Float.floatToRawIntBits(Interpolator2.offsetBy((float) Math.cos(ang), visualRadius, 1.1f, Float.intBitsToFloat(xBits))) << 32
                | Float.floatToRawIntBits(Interpolator2.offsetBy((float) Math.sin(ang), visualRadius, 1.1f, Float.intBitsToFloat(yBits))) & 0xffffffffL;
            // Each blade is drawn three times, as a dark wide outline, a coloured body and a thin
            // light core. The order matters for the layering.
            PaintScope.drawLineWithPath(scope, Colors.withAlpha(0.6f, Colors.DARK), pos, tip, bladeW * 2.1f, null, 496);
            PaintScope.drawLineWithPath(scope, Colors.withAlpha(Interpolator2.scaleLinear(dangerT, 0.6f, 0.35f, bodyPulse), bot), pos, tip, bladeW, null, 496);
            PaintScope.drawLineWithPath(scope, Colors.withAlpha(dangerT * 0.5f * bodyPulse, Colors.LIGHT), pos, tip, bladeW * 0.35f, null, 496);
          }

// Dark lobes between the blades
          for (int bl = 0; bl < 4; bl++) {
            // The extra 0.78 (about 45 degrees) puts each lobe midway between two blades.
            final float ang = bl * 1.5707964f + s.roll * 0.6f + 0.78f;
            final float br = visualRadius * 0.62f;
            final long bPos = (long) Float.floatToRawIntBits(Interpolator2.offsetBy((float) Math.cos(ang), visualRadius, 0.42f, Float.intBitsToFloat(xBits))) << 32
                | Float.floatToRawIntBits(Interpolator2.offsetBy((float) Math.sin(ang), visualRadius, 0.42f, Float.intBitsToFloat(yBits))) & 0xffffffffL;
            // bl % 2 alternates the lobes between two darkness levels.
            PaintScope.drawCircleRadius(scope, Interpolator2.alphaStep(bl % 2, 0.06f, 0.1f, Colors.DARK), br, bPos, null, 120);
          }

          if (dangerT > 0.15f) {
            float glowSize = visualRadius * 0.55f;
            PaintScope.drawImage(scope, shapeFactory.obtain(25, pos, glowSize, new SpinParams(bot, 4)), glowSize, pos, (dangerT - 0.15f) * 0.9f * bodyPulse, null, 112);
          }
        } finally {
          Interpolator2.restoreDrawContext(scopeDrawContext, size);
        }

        PaintScope.drawCircleRadius(scope, NoiseUtil.fade(0.35f, top), visualRadius, pos, new StrokeStyle2(visualRadius * 0.07f, 0f, 0, 0, 30), 104);
        drawHighlight(scope, pos, visualRadius, bot);
      }

      case 4 -> drawOrb(scope, pos, visualRadius, s, top, bot, focused);

      case 5 -> {
        final float progTypeFrac = MathUtil.clamp(1f - hpFracVal, 0f, 1f);
        final float shimmer = progTypeFrac * 0.3f + 0.7f;

// Rotating membrane ellipses
        for (int ring = 0; ring < 6; ring++) {
          float ringIndex = ring;
          // Each ring spins at its own rate, from 0.13 for ring 0 up to 0.55 for ring 5, so the
          // membranes drift apart over time.
          float ringAng = 1.047f * ringIndex + Interpolator2.scaleLinear(ringIndex, 0.13f, 0.55f, clock.time);
          float ringRot = ringIndex * 0.5f + (float) Math.sin(ringAng * 0.7f) * 1.1f;
          float ringRx = Interpolator2.scaleLinear((float) Math.sin(ringAng), 0.3f, 1.3f, visualRadius);
          // Both scaleLinear ends are 0.34, so the vertical radius stays fixed and only the
          // horizontal radius breathes.
          float ringRy = Interpolator2.scaleLinear((float) Math.cos(ringAng * 1.3f), 0.34f, 0.34f, visualRadius);
          int colorType = ring % 3;
          long ringBase;
          if (colorType == 0) {
            ringBase = ColorUtil.fromArgb(4285132974L);
          } else {
            ringBase = colorType == 1 ? ColorUtil.fromArgb(4284797695L) : ColorUtil.fromArgb(4289956095L);
          }
          long ringClr = NoiseUtil.lerpColor(ringBase, ColorUtil.fromArgb(4292935668L), (float) Math.sin(ringAng * 0.9f) * 0.3f + 0.3f);
          // ellipsePath is shared and overwritten per ring. It is drawn three times right after
          // each rebuild, before the next ring replaces it.
          NoiseUtil.setRotatedEllipse(ellipsePath, Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits), ringRx, ringRy, ringRot, 34);
          PaintScope.drawPath(scope, ellipsePath, Colors.withAlpha(shimmer * 0.13f, ringClr), new StrokeStyle2(visualRadius * 0.4f, 0f, 1, 0, 26), 52);
          PaintScope.drawPath(scope, ellipsePath, Colors.withAlpha(shimmer * 0.42f, ringClr), new StrokeStyle2(visualRadius * 0.12f, 0f, 1, 0, 26), 52);
          // Hot core of ring
          PaintScope.drawPath(scope, ellipsePath, Colors.withAlpha(shimmer * 0.28f, Colors.LIGHT), new StrokeStyle2(visualRadius * 0.035f, 0f, 1, 0, 26), 52);
        }

        drawRing(visualRadius, 29, pos, top, scope);

// Clip to the body circle
        clipPath.reset();
        RectF bounds = clipPath.bounds;
        if (bounds == null) {
          bounds = new RectF();
          clipPath.bounds = bounds;
        }
        bounds.set(Float.intBitsToFloat(xBits) - visualRadius, Float.intBitsToFloat(yBits) - visualRadius,
            Float.intBitsToFloat(xBits) + visualRadius, Float.intBitsToFloat(yBits) + visualRadius);
        Path ovalPath = clipPath.path;
        ovalPath.addOval(clipPath.bounds, Paths.toDirection(PathDirection.CounterClockwise));
        final RenderState scopeDrawContext = scope.getDrawContext();
        final long size = scopeDrawContext.getSize();
        scopeDrawContext.getCanvas().save();
        try {
          ((CanvasAdapter) scopeDrawContext.target).clipPath(clipPath);

// Horizontal bands scanning across the body
          for (int b = 0; b < 4; b++) {
            // Bands wrap through -1..1 radius around the centre as roll grows. Because % keeps the
            // sign and roll is not negative, the value stays in that range.
            float bandY = ((b * 0.5f + s.roll * 0.18f) % 2f - 1f) * visualRadius + Float.intBitsToFloat(yBits);
            float bandNorm = (bandY - Float.intBitsToFloat(yBits)) / visualRadius;
            // sqrt(1 - n²) is the half chord of the unit circle at height n, so each band spans
            // the body exactly. The max(0) guards against a slightly negative value from rounding.
            float bandHalfW = (float) Math.sqrt(Math.max(0f, 1f - (bandY - Float.intBitsToFloat(yBits)) / visualRadius * bandNorm)) * visualRadius;
            PaintScope.drawLineWithPath(scope, Colors.withAlpha(0.22f * shimmer, bot),
                (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - bandHalfW) << 32 | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) + bandHalfW) << 32 | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                visualRadius * 0.12f, null, 496);
          }

          float coreSize = visualRadius * 0.6f;
          PaintScope.drawImage(scope, shapeFactory.obtain(30, pos, coreSize, new SpinParams(bot, 1)), coreSize, pos, shimmer, null, 112);
        } finally {
          Interpolator2.restoreDrawContext(scopeDrawContext, size);
        }

// Outer rim
        PaintScope.drawCircleRadius(scope, Colors.withAlpha(0.6f, bot), visualRadius, pos, new StrokeStyle2(visualRadius * 0.05f, 0f, 0, 0, 30), 104);
        drawHighlight(scope, pos, visualRadius, bot);
        if (focused) {
          PaintScope.drawCircleRadius(scope, Colors.withAlpha(shimmer * 0.12f, bot), visualRadius * 1.9f, pos, null, 120);
        }

// Rising sparks, stronger as health drops
        if (progTypeFrac > 0.05f) {
          for (int fl = 0; fl < 6; fl++) {
            // Each spark loops its rise once every 1/0.8 seconds from a phase offset set by its
            // index. It fades and shrinks as it climbs.
            float sp = (NoiseUtil.hash01(fl, 3) + clock.time * 0.8f) % 1f;
            float fang = NoiseUtil.hash01(fl, 7) * 6.2831855f;
            float fx = (sp * 0.8f + 0.6f) * ((float) Math.cos(fang) * visualRadius) + Float.intBitsToFloat(xBits);
            float fy = Interpolator2.offsetBy((float) Math.sin(fang), visualRadius, 0.5f, Float.intBitsToFloat(yBits)) - sp * visualRadius * 1.6f;
            PaintScope.drawCircleRadius(scope, Colors.withAlpha((1f - sp) * 0.6f * progTypeFrac, bot), (1f - sp * 0.5f) * (0.07f * visualRadius), (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(fy) & 0xffffffffL, null, 120);
          }
        }
      }

      case 6 -> drawPulseRing(scope, pos, visualRadius, s, top, bot, hpFracVal, focused);

      default -> {
        Checks.unreachable();
        return;
      }
    }

    // These three types get a wider focus halo here. Type 5 draws its own halo inside its case,
    // and type 6 receives focused directly.
    if (focused && (type == EnemyType.BOSS || type == EnemyType.REGEN || type == EnemyType.GHOST)) {
      PaintScope.drawCircleRadius(scope, Colors.withAlpha(0.13f, bot), visualRadius * 2f, pos, null, 120);
    }

// ── DAMAGE BURST ──────────────────────────────────────────
    if (s.burstGlow > 0.02f) {
      long bc = ColorUtil.fromArgb(4290701311L);
      float bp = s.burstGlow;
      PaintScope.drawCircleRadius(scope, Colors.withAlpha(0.18f * bp, bc), visualRadius * 1.06f, pos, null, 120);
      for (int r = 0; r < 14; r++) {
        // 14 rays spaced 0.4488 rad apart come close to a full circle. Each starts just inside the
        // rim at 0.92 radius.
        float rang = s.roll * 0.2f + r * 0.4488f;
        float rlen = (NoiseUtil.hash01(r, 4) * 0.22f + 0.1f) * visualRadius * bp;
        long rc = Colors.withAlpha(bp * 0.55f, bc);
        float rx0 = Interpolator2.offsetBy((float) Math.cos(rang), visualRadius, 0.92f, Float.intBitsToFloat(xBits));
        float ry0 = Interpolator2.offsetBy((float) Math.sin(rang), visualRadius, 0.92f, Float.intBitsToFloat(yBits));
        float rx1 = (float) Math.cos(rang) * (0.92f * visualRadius + rlen) + Float.intBitsToFloat(xBits);
        float ry1 = (float) Math.sin(rang) * (0.92f * visualRadius + rlen) + Float.intBitsToFloat(yBits);
        PaintScope.drawLineWithPath(scope, rc, (long) Float.floatToRawIntBits(rx0) << 32 | Float.floatToRawIntBits(ry0) & 0xffffffffL, (long) Float.floatToRawIntBits(rx1) << 32 | Float.floatToRawIntBits(ry1) & 0xffffffffL, visualRadius * 0.05f, null, 480);
      }
      PaintScope.drawCircleRadius(scope, Colors.withAlpha(bp * 0.5f, bc), visualRadius * 1.02f, pos, new StrokeStyle2(visualRadius * 0.04f, 0f, 0, 0, 30), 104);
    }

    if (s.hitGlow > 0.02f) {
      long hc = ColorUtil.fromArgb(4289956095L);
      float hf = s.hitGlow;
      float ripR = visualRadius * 1.25f;
      for (int strip = 0; strip < 4; strip++) {
        float stripAng = clock.time * 0.8f + strip * 1.5708f;
        float scx = Float.intBitsToFloat(xBits);
        float scy = Float.intBitsToFloat(yBits);
        NoiseUtil.setRotatedEllipse(ellipsePath, scx, scy, ripR, ripR * 0.34f, stripAng, 24);
        PaintScope.drawPath(scope, ellipsePath, Colors.withAlpha(hf * 0.55f, hc), new StrokeStyle2(visualRadius * 0.05f, 0f, 0, 0, 30), 52);
      }
      PaintScope.drawCircleRadius(scope, Colors.withAlpha(hf * 0.7f, hc), ripR, pos, new StrokeStyle2(visualRadius * 0.035f, 0f, 0, 0, 30), 104);
      for (int spk = 0; spk < 4; spk++) {
        long spkColor = Colors.withAlpha(hf * 0.85f, hc);
        float spkAng = spk * 1.5708f + 0.785f;
        float spkX = (float) Math.cos(spkAng) * ripR + Float.intBitsToFloat(xBits);
        float spkY = (float) Math.sin(spkAng) * ripR + Float.intBitsToFloat(yBits);
        PaintScope.drawCircleRadius(scope, spkColor, visualRadius * 0.09f, (long) Float.floatToRawIntBits(spkX) << 32 | Float.floatToRawIntBits(spkY) & 0xffffffffL, null, 120);
      }
      PaintScope.drawCircleRadius(scope, Colors.withAlpha(Interpolator2.scaleLinear((float) Math.sin(clock.time * 6f), 0.4f, 0.6f, hf * 0.1f), hc), ripR * 1.25f, pos, null, 120);
    }

// ── HEALTH ARC ────────────────────────────────────────────
    if (hpFracVal >= 0.999f) {
      return;
    }
    float arcR = 1.26f * visualRadius;
    // The arc width is at least 3% of the base radius, so small bodies still show a readable arc.
    float arcW = Math.max(radius * 0.03f, visualRadius * 0.1f);
// Background ring (dim)
    long bgArc = Colors.withAlpha(0.3f, Colors.DARK);
    final long arcTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - arcR) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - arcR) & 0xffffffffL;
    float arcSize = 2f * arcR;
    final long arcSizePacked = (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL;
    // The 230-degree gauge starts at 155 degrees and opens at the bottom. The health arc shares
    // this start, so it fills from the same end.
    PaintScope.drawArc(scope, bgArc, 155f, 230f, false, arcTopLeft, arcSizePacked, 0f, new StrokeStyle2(arcW * 0.9f, 0f, 1, 0, 26), 832);
// Remaining health, coloured by how much is left
    long arcColor = Colors.withAlpha(0.95f, hpFracVal > 0.5f ? ColorUtil.fromArgb(4285132974L) : hpFracVal > 0.25f ? ColorUtil.fromArgb(4294953047L) : ColorUtil.fromArgb(4294925434L));
    // The sweep scales with health. For example, hpFracVal 0.4 gives 92 degrees, drawn in the
    // middle colour because 0.4 falls between 0.25 and 0.5.
    float sweepDeg = 230f * MathUtil.clamp(hpFracVal, 0f, 1f);
    PaintScope.drawArc(scope, arcColor, 155f, sweepDeg, false, arcTopLeft, arcSizePacked, 0f, new StrokeStyle2(arcW, 0f, 1, 0, 26), 832);
  }
}
