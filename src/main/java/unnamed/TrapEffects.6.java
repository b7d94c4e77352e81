package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.List;

/**
 * Stateless holder of trap constants and drawing; shared PathBuilders make every draw call
 * non-reentrant and tied to one thread.
 */
public final class TrapEffects {
   public static final TrapEffects INSTANCE = new TrapEffects();
   public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
   public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});
   public static final Registry REGISTRY = new Registry();
   public static final BombRenderer BOMB_RENDERER = new BombRenderer();
   public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
   public static final PathBuilder FILL_PAINT = PathFactory.create();
   /**
    * Reused for the disc clip in drawBlast; reset before each use, so its contents never survive
    * between calls.
    */
   public static final PathBuilder cachedPathC = PathFactory.create();
   public static final long BASE_COLOR = ColorUtil2.fromArgb(4290298572L);

   // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
   public static void drawBlast(DrawScope scope, long center, float size, TrapState state, int spokeCount, long innerTint, long accentColor, boolean highlighted) {
      // progress drives almost every layer: stripe alpha, core size, arm length, ring fill and the
      // late glow.
      float progress = state.progress;
      float stripeAlpha = progress * 0.1F;
      float radius = computeRingRadius(scope, center, size, 101, 0.46F, accentColor, stripeAlpha);
      PathBuilder clip = cachedPathC;
      clip.reset();
      // The high 32 bits hold x as raw float bits; the same xBits/yBits are reused for every point
      // drawn around the center.
      int xBits = (int)(center >> 32);
      float left = Float.intBitsToFloat(xBits) - radius;
      int yBits = (int)(center & 0xffffffffL);
      float top = Float.intBitsToFloat(yBits) - radius;
      float right = Float.intBitsToFloat(xBits) + radius;
      float bottom = Float.intBitsToFloat(yBits) + radius;
      RectF bounds = clip.bounds;
      // The bounds rectangle is created lazily once and then reused, so repeated draws allocate no
      // new RectF.
      if (bounds == null) {
         bounds = new RectF();
         clip.bounds = bounds;
      }

      bounds.set(left, top, right, bottom);
      Path path = clip.path;
      // The oval has to be in the path before appendChild, or the stripes would be clipped to an
      // empty or stale shape.
      path.addOval(clip.bounds, PathFactory.toAndroidDirection(PathDirection.CounterClockwise));
      RenderState renderState = scope.getDrawContext();
      // The save count is kept so both the normal path and the catch block restore to the same
      // depth.
      long saveCount = renderState.save();
      renderState.getLayers().begin();
      long highlight;

      // Hazard stripes, clipped to the trap's disc.
      try {
         ((CanvasBackend)renderState.backend).appendChild(clip);
         float stripeWidth = radius * 0.3F;
         // Stripes begin one diameter to the left because each one leans a full diameter (span) to
         // the right from top to bottom, so the disc is covered from its left edge.
         float stripeX = -radius * 2.0F;
         float span = radius * 2.0F;

         // Each pass moves 2 * stripeWidth, leaving a gap one stripe wide; with stripeWidth = 0.3r
         // the loop runs about seven times.
         while(stripeX < span) {
            PathBuilder stripe = OUTLINE_PAINT;
            stripe.reset();
            stripe.moveTo(Float.intBitsToFloat(xBits) + stripeX, Float.intBitsToFloat(yBits) - radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + stripeWidth, Float.intBitsToFloat(yBits) - radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + stripeWidth + span, Float.intBitsToFloat(yBits) + radius);
            stripe.lineTo(Float.intBitsToFloat(xBits) + stripeX + span, Float.intBitsToFloat(yBits) + radius);
            stripe.close();
            DrawScope.drawPathDefaults(scope, stripe, ColorUtil.withAlpha(0.16F + stripeAlpha, ColorUtil2.fromArgb(4294951175L)), null, 60);
            // The step depends only on radius, so a radius of zero or less would keep stripeX from
            // growing and the loop would never end.
            stripeX = stripeWidth * 2.0F + stripeX;
         }

         // highlight is only assigned here inside the try, but it is read later (dot ring), and
         // that is allowed because the catch always rethrows.
         highlight = ColorUtil.highlight;
         DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.35F, highlight), 0.72F * radius, center, null, 120);
      } catch (Throwable thrown) {
         Interpolator2.endLayerAndRestore(renderState, saveCount);
         throw thrown;
      }

      renderState.getLayers().end();
      renderState.restore(saveCount);
      VariantFactory innerVariant = new VariantFactory(innerTint, 21);
      BombRenderer renderer = BOMB_RENDERER;
      float innerRadius = radius * 0.74F;
      DrawScope.drawImageDefaults(scope, renderer.createBomb(63, center, innerRadius, innerVariant), innerRadius, center, 0.0F, null, 120);
      float dotRadius = size * 0.022F;
      DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.55F, highlight), innerRadius, center, new StrokeStyle2(dotRadius, 0.0F, 0, 0, 30), 104);
      // Always at least five segments, even when spokeCount is zero; a negative spokeCount below
      // -4 would give none and dividing by zero segments would be harmless only because the loop
      // never runs.
      int segments = spokeCount + 5;
      PathBuilder outline = OUTLINE_PAINT;

      for(int segment = 0; segment < segments; ) {
         // For example, 8 segments make a step of about 0.785 rad; taking off 0.12 rad at each end
         // leaves a gap of 0.24 rad between neighbours.
         float step = 6.2831855F / segments;
         float start = segment * step + 0.12F;
         ++segment;
         float end = segment * step - 0.12F;
         outline.reset();
         double startAngle = start;
         outline.moveTo(
            Interpolator2.mix((float)Math.cos(startAngle), innerRadius, 0.3F, Float.intBitsToFloat(xBits)),
            Interpolator2.mix((float)Math.sin(startAngle), innerRadius, 0.3F, Float.intBitsToFloat(yBits))
         );
         outline.lineTo(
            Interpolator2.mix((float)Math.cos(startAngle), innerRadius, 0.92F, Float.intBitsToFloat(xBits)),
            Interpolator2.mix((float)Math.sin(startAngle), innerRadius, 0.92F, Float.intBitsToFloat(yBits))
         );

         // The outer edge is approximated by five points (the start plus four steps) at 0.92 of
         // innerRadius instead of a true arc.
         for(int part = 1; part <= 4; ++part) {
            double arcAngle = (end - start) * part / 4.0F + start;
            outline.lineTo(
               Interpolator2.mix((float)Math.cos(arcAngle), innerRadius, 0.92F, Float.intBitsToFloat(xBits)),
               Interpolator2.mix((float)Math.sin(arcAngle), innerRadius, 0.92F, Float.intBitsToFloat(yBits))
            );
         }

         double endAngle = end;
         outline.lineTo(
            Interpolator2.mix((float)Math.cos(endAngle), innerRadius, 0.3F, Float.intBitsToFloat(xBits)),
            Interpolator2.mix((float)Math.sin(endAngle), innerRadius, 0.3F, Float.intBitsToFloat(yBits))
         );
         outline.close();
         DrawScope.drawPathDefaults(scope, outline, ColorUtil.withAlpha((progress > 0.5F ? 1.0F : 0.35F) * 0.05F, ColorUtil.shadow), null, 60);
         DrawScope.drawPathDefaults(
            scope,
            outline,
            ColorUtil.withAlpha(0.55F, ColorUtil.highlight),
            new StrokeStyle2(size * 0.013F, 0.0F, 0, 0, 30),
            52
         );
      }

      float coreRadius = Interpolator2.ease(progress, 0.16F, 0.16F, innerRadius);
      long coreHighlight = ColorUtil.highlight;
      DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.65F, coreHighlight), coreRadius * 1.5F, center, null, 120);
      // Below 0.02 progress the trap counts as empty and gets a plain disc instead of the armed
      // core with arms.
      if (progress > 0.02F) {
         long rimColor = ColorUtil2.fromArgb(4279897614L);
         float rimRadius = 1.3F * coreRadius;
         DrawScope.drawCircleRadiusDefaults(scope, rimColor, rimRadius, center, null, 120);
         VariantFactory coreVariant = new VariantFactory(accentColor, 22);
         BombRenderer coreRenderer = BOMB_RENDERER;
         float bombRadius = coreRadius * 1.28F;
         DrawScope.drawImageDefaults(
            scope,
            coreRenderer.createBomb(64, center, bombRadius, coreVariant),
            bombRadius,
            center,
            Interpolator2.ease((float)Math.sin(state.phase * 3.4F), 0.24F, 0.76F, progress * 0.55F + 0.35F),
            null,
            112
         );
         long shadow = ColorUtil.shadow;
         DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(progress * 0.8F, shadow), 0.22F * coreRadius, center, null, 120);
         long glintColor = ColorUtil.withAlpha(progress * 0.3F, shadow);
         float glintX = Interpolator2.mix(coreRadius, -0.42F, 0.5F, Float.intBitsToFloat(xBits));
         float glintY = Interpolator2.mix(coreRadius, -0.52F, 0.5F, Float.intBitsToFloat(yBits));
         DrawScope.drawCircleRadiusDefaults(
            scope,
            glintColor,
            coreRadius * 0.3F,
            (long)Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
            null,
            120
         );
         DrawScope.drawCircleRadiusDefaults(
            scope,
            ColorUtil.withAlpha(0.45F, coreHighlight),
            rimRadius,
            center,
            new StrokeStyle2(size * 0.014F, 0.0F, 0, 0, 30),
            104
         );

         for(int arm = 0; arm < 3; ++arm) {
            // 2.0944 rad is 120 degrees, so the three arms are spread evenly and rotate together
            // at a quarter of state.angle.
            float armAngle = state.angle * 0.25F + arm * 2.0944F;
            double armRadians = armAngle;
            float tipX = Interpolator2.mix((float)Math.cos(armRadians), coreRadius, 1.1F, Float.intBitsToFloat(xBits));
            float tipY = Interpolator2.mix((float)Math.sin(armRadians), coreRadius, 1.1F, Float.intBitsToFloat(yBits));
            long tip = (long)Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL;
            float outerX = (float)Math.cos(armRadians) * innerRadius * 0.62F * progress + Float.intBitsToFloat(xBits);
            float outerY = (float)Math.sin(armRadians) * innerRadius * 0.62F * progress + Float.intBitsToFloat(yBits);
            long outer = (long)Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL;
            long lineShadowColor = ColorUtil.withAlpha(0.55F, ColorUtil.highlight);
            float shadowOffset = size * 0.012F;
            // Only y is moved by shadowOffset; x is round-tripped unchanged, so the shadow line
            // sits straight below the arm.
            long shiftedTip = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(tip >> 32))) << 32
               | Float.floatToRawIntBits(Float.intBitsToFloat((int)(tip & 0xffffffffL)) + shadowOffset) & 0xffffffffL;
            long shiftedOuter = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(outer >> 32))) << 32
               | Float.floatToRawIntBits(Float.intBitsToFloat((int)(outer & 0xffffffffL)) + shadowOffset) & 0xffffffffL;
            DrawScope.drawLineWithPathDefaults(scope, lineShadowColor, shiftedTip, shiftedOuter, size * 0.035F, null, 480);
            DrawScope.drawLineWithPathDefaults(scope, ColorUtil.withAlpha(0.85F, BASE_COLOR), tip, outer, size * 0.026F, null, 480);
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(progress * 0.9F, accentColor), dotRadius, outer, null, 120);
         }
      } else {
         long emptyColor = ColorUtil2.fromArgb(4280954678L);
         float emptyRadius = coreRadius * 1.1F;
         DrawScope.drawCircleRadiusDefaults(scope, emptyColor, emptyRadius, center, null, 120);
         DrawScope.drawCircleRadiusDefaults(
            scope,
            ColorUtil.withAlpha(0.5F, coreHighlight),
            emptyRadius,
            center,
            new StrokeStyle2(size * 0.012F, 0.0F, 0, 0, 30),
            104
         );
      }

      // The ring is hidden at 0.985 and above, so a ring that is nearly full does not stay on
      // screen as a complete circle.
      if (progress < 0.985F) {
         float ringRadius = 0.94F * radius;
         long trackColor = ColorUtil.withAlpha(0.4F, ColorUtil.highlight);
         float trackLeft = Float.intBitsToFloat(xBits) - ringRadius;
         float trackTop = Float.intBitsToFloat(yBits) - ringRadius;
         long trackTopLeft = (long)Float.floatToRawIntBits(trackLeft) << 32 | Float.floatToRawIntBits(trackTop) & 0xffffffffL;
         float diameter = ringRadius * 2.0F;
         // The track sweeps the full 360 degrees from the top (-90); the fill below uses the same
         // box and start, so the two stay lined up.
         DrawScope.drawArcDefaults(
            scope,
            trackColor,
            -90.0F,
            360.0F,
            false,
            trackTopLeft,
            (long)Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
            0.0F,
            new StrokeStyle2(size * 0.045F, 0.0F, 1, 0, 26),
            832
         );
         long fillColor = ColorUtil.withAlpha(0.85F, accentColor);
         float fillLeft = Float.intBitsToFloat(xBits) - ringRadius;
         float fillTop = Float.intBitsToFloat(yBits) - ringRadius;
         DrawScope.drawArcDefaults(
            scope,
            fillColor,
            -90.0F,
            progress * 360.0F,
            false,
            (long)Float.floatToRawIntBits(fillLeft) << 32 | Float.floatToRawIntBits(fillTop) & 0xffffffffL,
            (long)Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
            0.0F,
            new StrokeStyle2(size * 0.038F, 0.0F, 1, 0, 26),
            832
         );
      }

      float fade = state.fade;
      if (fade > 0.02F) {
         long flashColor = ColorUtil.withAlpha(fade * 0.85F, ColorUtil.shadow);
         // remaining grows as fade drops, so the flash and the sparks spread outward as they fade.
         float remaining = 1.0F - fade;
         DrawScope.drawCircleRadiusDefaults(scope, flashColor, Interpolator2.ease(remaining, 0.85F, 0.35F, radius), center, null, 120);
         DrawScope.drawCircleRadiusDefaults(
            scope,
            ColorUtil.withAlpha(fade * 0.55F, accentColor),
            Interpolator2.ease(remaining, 0.5F, 0.42F, size),
            center,
            new StrokeStyle2(0.08F * size * fade, 0.0F, 0, 0, 30),
            104
         );

         for(int spark = 0; spark < 9; ++spark) {
            // Spark angles and distances come from hashToUnitFloat with a fixed seed, so the same
            // sparks appear on every frame and nothing flickers; the +11 and +22 offsets keep
            // angle, distance and colour from sharing the same input.
            float sparkAngle = hashToUnitFloat(101, spark) * 6.2831855F;
            float spread = Interpolator2.ease(remaining, 1.1F, 0.3F, size);
            // Adding 0.5 keeps every spark at least half the spread away from the center.
            float distance = (hashToUnitFloat(101, spark + 11) + 0.5F) * spread;
            long sparkColor = ColorUtil.withAlpha(fade * 0.8F, lerpColor(ColorUtil2.fromArgb(4294955647L), accentColor, hashToUnitFloat(101, spark + 22)));
            double sparkRadians = sparkAngle;
            float sparkX = (float)Math.cos(sparkRadians) * distance + Float.intBitsToFloat(xBits);
            float sparkY = (float)Math.sin(sparkRadians) * distance + Float.intBitsToFloat(yBits);
            DrawScope.drawCircleRadiusDefaults(
               scope,
               sparkColor,
               0.03F * size,
               (long)Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL,
               null,
               120
            );
         }
      }

      if (highlighted && progress > 0.4F) {
         DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(progress * 0.06F, accentColor), size * 0.55F, center, null, 120);
      }

   }

}
