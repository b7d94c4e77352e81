/*
 * Builds a gradient brush on each call, choosing the recipe from an integer id and the colors from
 * one packed base color, both fixed when the instance is made. invoke dispatches on the id to a
 * static builder. Each builder casts the boxed target and extent, builds an ordered stop list from
 * the base color with ColorValue, TrapEffects and Colors, and passes it to Pose2.of with two
 * packed corner points or to DrawScopes.radialGradient with a packed center and a radius. Corners
 * are found by unpacking the target's x and y floats, offsetting them by the extent or a fraction
 * of it, and repacking them into one long. Both fields are final, so repeated calls on one
 * instance always reach the same builder with the same color.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Maps a numeric id to one of thirty gradient builders, each bound to the same base color. Every
 * builder takes a boxed Offset target and a Float extent, and returns a Brush: either a linear
 * gradient between two packed corner points (Pose2) or a radial one (colors, a packed center and a radius).
 */
public final class VariantFactory implements Function2
{
	/**
	 * Selects the builder in invoke. Ids 0 to 28 each have their own case, and every other value,
	 * negative or above 28, falls to the default builder, so ids 29 and -1 give the same kind of
	 * brush.
	 */
	public final int  $id;
	/**
	 * Packed color passed unchanged to whichever builder runs. Every stop list is derived from it,
	 * from TrapEffects.BASE_COLOR or from fixed Colors constants.
	 */
	public final long baseColor;

	/**
	 * Both values are stored as given. The id is not range-checked here; an out-of-range id is
	 * only resolved by the default branch at invoke time.
	 */
	public VariantFactory(final long baseColor, final int $id)
	{
		this.$id       = $id;
		this.baseColor = baseColor;
	}

	// Each id selects one gradient variant built from the base color.
	// Points are packed with x in the high and y in the low 32 bits.
	@Override public final Object invoke(final Object target, final Object extent)
	{
		// The arguments are not checked here. A target that is not an Offset throws
		// ClassCastException, and a null extent throws NullPointerException when it is unboxed
		// inside the chosen builder.
		switch ($id)
		{
		case  0: return $lambda$smudgedPoseMark(target, extent, this.baseColor);
		// Cases 1, 11 and 14 reach builders with identical stops, center and radius, and so do
		// cases 2 and 5. Editing one of those builders does not change its twins.
		case  1: return $lambda$hatchStrokePaint(target, extent, this.baseColor);
		case  2: return $lambda$paleHatchPaint(target, extent, this.baseColor);
		case  3: return $lambda$eraserPoseMark(target, extent, this.baseColor);
		case  4: return $lambda$soakedWashPaint(target, extent, this.baseColor);
		case  5: return $lambda$traceInkPaint(target, extent, this.baseColor);
		case  6: return $lambda$disturbedTracePaint(target, extent, this.baseColor);
		case  7: return $lambda$layeredTracePaint(target, extent, this.baseColor);
		case  8: return $lambda$rubTracePaint(target, extent, this.baseColor);
		case  9: return $lambda$packedTracePaint(target, extent, this.baseColor);
		case 10: return $lambda$voidSmearMark(target, extent, this.baseColor);
		case 11: return $lambda$glyphStrokePaint(target, extent, this.baseColor);
		case 12: return $lambda$bluntTracePaint(target, extent, this.baseColor);
		case 13: return $lambda$midMarkPose(target, extent, this.baseColor);
		case 14: return $lambda$breakingGlyphPaint(target, extent, this.baseColor);
		case 15: return $lambda$fracturedSmearMark(target, extent, this.baseColor);
		case 16: return $lambda$fracturedPoseMark(target, extent, this.baseColor);
		case 17: return $lambda$voidMistMark(target, extent, this.baseColor);
		case 18: return $lambda$ashWashPaint(target, extent, this.baseColor);
		case 19: return $lambda$voidMistPose(target, extent, this.baseColor);
		case 20: return $lambda$stillVoidStrikePaint(target, extent, this.baseColor);
		case 21: return $lambda$cooledVoidMistPose(target, extent, this.baseColor);
		case 22: return $lambda$ghostedStrikePaint(target, extent, this.baseColor);
		case 23: return $lambda$deviantStrickenMark(target, extent, this.baseColor);
		case 24: return $lambda$fracturedStrickenMark(target, extent, this.baseColor);
		case 25: return $lambda$shadowedVoidMistPose(target, extent, this.baseColor);
		case 26: return $lambda$greyStrickenPaint(target, extent, this.baseColor);
		case 27: return $lambda$offMaskStrickenMark(target, extent, this.baseColor);
		case 28: return $lambda$brightStrickenPaint(target, extent, this.baseColor);
		// Reached for id 29 and for any id outside 0 to 28.
		default: return $lambda$disturbedStrickenMark(target, extent, this.baseColor);
		}
	}

	/**
	 * Corners form a square that reaches the full extent on each side of the target. For target
	 * (10, 20) and extent 5, start is (5, 15) and end is (15, 25). The stops are a blendColor
	 * result at 0.45, the base color itself and a fadeColor result at 0.5.
	 */
	private static Object $lambda$smudgedPoseMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.45F, baseColor)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.fadeColor(0.5F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		// The shift moves the high 32 bits, which hold x, into the low half. The int cast keeps
		// them, and intBitsToFloat reads them back as the stored float.
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		// The mask keeps only the low 32 bits, which hold y.
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		// The x bits are widened to long and shifted high. The y bits are masked before the OR
		// because widening a negative int sign-extends it, which would fill the high half with
		// ones and destroy x. For y = -1.0F the raw bits form a negative int. Since & binds
		// tighter than |, the mask applies to y only.
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		// With a zero extent, start and end are the same packed value.
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Stops run from Colors.Black through the base color to Colors.Transparent. They are centered
	 * on the target, and the extent is the radius.
	 */
	private static Object $lambda$hatchStrokePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Black), ColorValue.box(baseColor), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		// The point is passed on still packed, so the same x-high, y-low layout must hold wherever
		// the radial gradient reads it.
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Same as case 1 except the last stop. Here it is the base color given alpha 0.0 through
	 * ColorValue.withAlpha instead of the Colors.Transparent constant.
	 */
	private static Object $lambda$paleHatchPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Black), ColorValue.box(baseColor), ColorValue.box(ColorValue.withAlpha(0.0F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Same full-extent square corners as case 0. Only the stop factors differ: 0.34 for blendColor
	 * and 0.48 for fadeColor.
	 */
	private static Object $lambda$eraserPoseMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.34F, baseColor)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.fadeColor(0.48F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Alpha-only stops: the base color at alpha 0.24, then at 0.08, ending at Colors.Transparent.
	 * Cases 8, 9 and 18 follow the same three-stop shape with other alphas.
	 */
	private static Object $lambda$soakedWashPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(ColorValue.withAlpha(0.24F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.08F, baseColor)), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Stops, center and radius match case 2 exactly.
	 */
	private static Object $lambda$traceInkPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Black), ColorValue.box(baseColor), ColorValue.box(ColorValue.withAlpha(0.0F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Four stops. The first two are both Colors.Transparent, so the span between them adds no
	 * color. They are followed by the base color at alpha 0.85 and then Colors.Black at alpha
	 * 0.55.
	 */
	private static Object $lambda$disturbedTracePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Transparent), ColorValue.box(Colors.Transparent), ColorValue.box(ColorValue.withAlpha(0.85F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.55F, Colors.Black)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Four stops, all derived from the base color: two blendColor results at 0.55 and 0.12,
	 * followed by two fadeColor results at 0.35 and 0.68. They are drawn around the target with
	 * the extent as radius.
	 */
	private static Object $lambda$layeredTracePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.55F, baseColor)), ColorValue.box(TrapEffects.blendColor(0.12F, baseColor)), ColorValue.box(TrapEffects.fadeColor(0.35F, baseColor)), ColorValue.box(TrapEffects.fadeColor(0.68F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Uses the lowest alphas of the three-stop washes in cases 4, 8, 9 and 18: 0.085, then 0.045,
	 * before Colors.Transparent.
	 */
	private static Object $lambda$rubTracePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(ColorValue.withAlpha(0.085F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.045F, baseColor)), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * An alpha wash of 0.26 then 0.09, slightly above case 4's 0.24 and 0.08, ending at
	 * Colors.Transparent.
	 */
	private static Object $lambda$packedTracePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(ColorValue.withAlpha(0.26F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.09F, baseColor)), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * The only builder with two stops: a blendColor result at 0.5 and a fadeColor result at 0.3,
	 * with no plain base-color stop between them. Corners reach the full extent on each side, as
	 * in case 0.
	 */
	private static Object $lambda$voidSmearMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.5F, baseColor)), ColorValue.box(TrapEffects.fadeColor(0.3F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Identical to cases 1 and 14 in stops, center and radius.
	 */
	private static Object $lambda$glyphStrokePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Black), ColorValue.box(baseColor), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Unlike the washes, the alphas rise along the list (0.03, 0.07, 0.16), and no stop is fully
	 * transparent.
	 */
	private static Object $lambda$bluntTracePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(ColorValue.withAlpha(0.03F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.07F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.16F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Full-extent square corners as in case 0. The factors are symmetric: blendColor and fadeColor
	 * are both at 0.5.
	 */
	private static Object $lambda$midMarkPose(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.5F, baseColor)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.fadeColor(0.5F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Identical to cases 1 and 11 in stops, center and radius.
	 */
	private static Object $lambda$breakingGlyphPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Black), ColorValue.box(baseColor), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * blendColor at 0.5 and fadeColor at 0.45 surround the plain base color, with full-extent
	 * square corners.
	 */
	private static Object $lambda$fracturedSmearMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.5F, baseColor)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.fadeColor(0.45F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Corners form a rectangle narrower than it is tall: x moves by 0.4 of the extent and y by
	 * 0.5. For target (10, 20) and extent 10, dx is 4 and dy is 5, so start is (6, 15) and end is
	 * (14, 25).
	 */
	private static Object $lambda$fracturedPoseMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.blendColor(0.55F, baseColor)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.fadeColor(0.45F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = 0.4F * size;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * 0.5F;
		final long                 start         = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Stops are the base color passed through lerpColor with Colors.Black at 0.55, the plain base
	 * color, and the base color passed through lerpColor with Colors.White at 0.45. Corners are
	 * full-extent, as in case 0.
	 */
	private static Object $lambda$voidMistMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.55F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.45F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Uses the highest alphas of the three-stop washes: 0.35, then 0.1, before Colors.Transparent.
	 */
	private static Object $lambda$ashWashPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(ColorValue.withAlpha(0.35F, baseColor)), ColorValue.box(ColorValue.withAlpha(0.1F, baseColor)), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * The offsets are negative multiples of the extent, so subtracting them puts start on the
	 * positive side. For target (0, 0) and extent 10, dx is -4.2 and dy is -5.2, giving start
	 * (4.2, 5.2) and end (-4.2, -5.2).
	 */
	private static Object $lambda$voidMistPose(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.22F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.34F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = size * -0.42F;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * -0.52F;
		// Cases 25, 27 and the default add the offset for start instead of subtracting it, which
		// swaps these two corners.
		final long                 start         = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * The middle stop is the base color passed through lerpColor with TrapEffects.BASE_COLOR at
	 * 0.4. That mix goes through lerpColor again with Colors.Black at 0.55 for the first stop and
	 * with Colors.White at 0.55 for the last. The mix is recomputed inside each of the three stop
	 * expressions.
	 */
	private static Object $lambda$stillVoidStrikePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final long                 neutral       = TrapEffects.BASE_COLOR;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(TrapEffects.lerpColor(baseColor, neutral, 0.4F), Colors.Black, 0.55F)), ColorValue.box(TrapEffects.lerpColor(baseColor, neutral, 0.4F)), ColorValue.box(TrapEffects.lerpColor(TrapEffects.lerpColor(baseColor, neutral, 0.4F), Colors.White, 0.55F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		// The packed point is unpacked, each coordinate is passed through DrawMath.mulAdd with the
		// extent and the same -0.42 and -0.52 factors used by the Pose2 variants, and the result
		// is repacked as the center.
		final float                x             = DrawMath.mulAdd(size, -0.42F, 0.5F, Float.intBitsToFloat((int) (point.getPackedValue() >> 32)));
		final float                y             = DrawMath.mulAdd(size, -0.52F, 0.5F, Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL)));
		final long                 center        = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
		// The radius is 1.3 times the extent, so an extent of 10 gives 13. This is the only radial
		// builder whose radius is not the extent itself.
		return (Object)DrawScopes.radialGradient(colors, center, size * 1.3F);
	}

	/**
	 * Corner placement is the same as case 19, with start on the positive side of the target. Only
	 * the lerpColor amounts differ: 0.16 toward black and 0.3 toward white.
	 */
	private static Object $lambda$cooledVoidMistPose(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.16F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.3F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = size * -0.42F;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * -0.52F;
		final long                 start         = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Stops go from the plain base color, through the base color lerped with Colors.White at 0.35,
	 * to the base color at alpha 0.0. They surround the target with the extent as radius.
	 */
	private static Object $lambda$ghostedStrikePaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.35F)), ColorValue.box(ColorValue.withAlpha(0.0F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Full-extent square corners as in case 0. The lerpColor amounts are 0.55 with black and 0.5
	 * with white.
	 */
	private static Object $lambda$deviantStrickenMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.55F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.5F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Full-extent square corners. The lerpColor amounts are 0.34 with black and 0.48 with white,
	 * the same pair case 3 gives to blendColor and fadeColor.
	 */
	private static Object $lambda$fracturedStrickenMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.34F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.48F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final long                 start         = (long) Float.floatToRawIntBits(x - size) << 32 | Float.floatToRawIntBits(y - size) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x + size) << 32 | Float.floatToRawIntBits(y + size) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Here the offsets are added for start and subtracted for end, so start lies on the negative
	 * side. For target (0, 0) and extent 10, start is (-4.2, -5.2) and end is (4.2, 5.2), the
	 * reverse of case 19.
	 */
	private static Object $lambda$shadowedVoidMistPose(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final long                 dark          = Colors.Black;
		// None of the stops is the plain base color. It is lerped with Colors.Black at 0.38 for
		// the first stop and at 0.05 for the second, and with Colors.White at 0.45 for the last.
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, dark, 0.38F)), ColorValue.box(TrapEffects.lerpColor(baseColor, dark, 0.05F)), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.45F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = size * -0.42F;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * -0.52F;
		final long                 start         = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Colors.Transparent at both ends, with a single stop of the base color at alpha 0.05 between
	 * them.
	 */
	private static Object $lambda$greyStrickenPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.Transparent), ColorValue.box(ColorValue.withAlpha(0.05F, baseColor)), ColorValue.box(Colors.Transparent) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Corner order as in case 25, with start on the negative side. The black and white lerp
	 * amounts are both 0.55.
	 */
	private static Object $lambda$offMaskStrickenMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.55F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.55F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = size * -0.42F;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * -0.52F;
		final long                 start         = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}

	/**
	 * Two leading Colors.White stops, then the plain base color, then the base color at alpha 0.0,
	 * centered on the target with the extent as radius.
	 */
	private static Object $lambda$brightStrickenPaint(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final Color[]              stops         = new Color[] { ColorValue.box(Colors.White), ColorValue.box(Colors.White), ColorValue.box(baseColor), ColorValue.box(ColorValue.withAlpha(0.0F, baseColor)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		return (Object)DrawScopes.radialGradient(colors, point.getPackedValue(), size);
	}

	/**
	 * Runs for id 29 and for every id outside 0 to 28. Corners are ordered as in case 25, with
	 * lerp amounts of 0.48 with black and 0.5 with white.
	 */
	private static Object $lambda$disturbedStrickenMark(final Object target, final Object extent, final long baseColor)
	{
		final Offset               point         = (Offset) target;
		final float                size          = (Float) extent;
		final TrapEffects          blend         = TrapEffects.INSTANCE;
		final Color[]              stops         = new Color[] { ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.Black, 0.48F)), ColorValue.box(baseColor), ColorValue.box(TrapEffects.lerpColor(baseColor, Colors.White, 0.5F)) } ;
		final List<Color>          colors        = CollectionsKt.listOf(stops);
		final float                x             = Float.intBitsToFloat((int) (point.getPackedValue() >> 32));
		final float                dx            = size * -0.42F;
		final float                y             = Float.intBitsToFloat((int) (point.getPackedValue() & 0xffffffffL));
		final float                dy            = size * -0.52F;
		final long                 start         = (long) Float.floatToRawIntBits(x + dx) << 32 | Float.floatToRawIntBits(y + dy) & 0xffffffffL;
		final long                 end           = (long) Float.floatToRawIntBits(x - dx) << 32 | Float.floatToRawIntBits(y - dy) & 0xffffffffL;
		return (Object)Pose2.of(colors, start, end);
	}
}
