/*
 * Text style defaults plus merge and interpolation helpers for packed long values. A color of 16L
 * counts as unset, and a text unit whose 0xFF00000000 type bits are zero counts as unspecified.
 * mergeStyle lays each set argument over base, returns base itself when nothing would change, and
 * otherwise builds a new SpanAttributes field by field. lerpTextUnit interpolates numerically when
 * both units share a non-zero type; otherwise it switches from start to stop at fraction 0.5.
 */
package unnamed;

public abstract class TextStyles {

    public static final long DefaultFontSize = CandidateFilter.sp(14);
    public static final long UnspecifiedColor = ColorUtil.UNSPECIFIED;
    public static final long ZeroTextUnit = CandidateFilter.sp(0);
    /**
     * The default brush is a solid brush unless the default color equals the 16L unset marker, in
     * which case NoneLayoutInfo.INSTANCE is used.
     */
    public static final BrushBase DefaultTextBrush =
            (ColorUtil.DEFAULT != 16L) ? new SolidBrush(ColorUtil.DEFAULT) : NoneLayoutInfo.INSTANCE;

    public static SpanAttributes mergeStyle(
            SpanAttributes base, long color, DrawShape shape, float alpha, long fontSize,
            FontWeight weight, FontStyle style, FontSynthesis synthesis, FontFamily families,
            String featureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform transform,
            LocaleList localeList, long background, TextDecoration decoration, Shadow shadow,
            TextAlignOption textAlign, AbstractSingleton indent) {
        BrushBase m;
        long fontSize2;
        FontWeight weight2;
        FontStyle style2;
        FontSynthesis synthesis2;
        String featureSettings2;
        long letterSpacing2;
        BaselineShift baselineShift2;
        TextGeometricTransform transform2;
        LocaleList localeList2;
        long background2;
        TextDecoration decoration2;
        Shadow shadow2;
        TextAlignOption textAlign2;
        AbstractSingleton indent2;

        // Nothing to override: keep the base instance.
        if (((fontSize & 0xFF00000000L) == 0L || TextUnitValue.equalsPacked(fontSize, base.fontSize))
                && (shape != null || color == 16L || PackedValues.same(color, base.brush.color()))
                && (style == null || style.equals(base.fontStyle))
                && (weight == null || weight.equals(base.fontWeight))
                && (families == null || families == base.fontFamily)
                && ((letterSpacing & 0xFF00000000L) == 0L || TextUnitValue.equalsPacked(letterSpacing, base.letterSpacing))
                && (decoration == null || decoration.equals(base.textDecoration))
                && EqualityUtil.nullSafeEquals(shape, base.brush.shape())
                && (shape == null || alpha == base.brush.alpha())
                && (synthesis == null || synthesis.equals(base.fontSynthesis))
                && (featureSettings == null || featureSettings.equals(base.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(base.baselineShift))
                && (transform == null || transform.equals(base.textGeometricTransform))
                && (localeList == null || localeList.equals(base.localeList))
                && (background == 16L || PackedValues.same(background, base.background))
                && (shadow == null || shadow.equals(base.shadow))
                && (textAlign == null || textAlign.equals(base.textAlign))
                && (indent == null || indent.equals(base.textIndent))) {
            // This point is reached only when every set argument already equals base's value. With
            // a non-null shape, the color test passes and the shape and alpha are compared against
            // base.brush instead.
            return base;
        }

        // Choose the override brush. A shape beats a color: a SolidBrushProvider becomes a
        // SolidBrush with alpha folded into its color, and a ShaderProvider keeps alpha
        // separately. Without a shape, a set color gives a SolidBrush. NoneLayoutInfo means no
        // override.
        m = NoneLayoutInfo.INSTANCE;
        if (shape != null) {
            if (shape instanceof SolidBrushProvider) {
                long colorValue = ComposeHelpers.applyAlpha(alpha, ((SolidBrushProvider) shape).color);
                m = colorValue != 16L ? new SolidBrush(colorValue) : m;
            } else if (shape instanceof ShaderProvider) {
                m = new ShaderBrush((ShaderProvider) shape, alpha);
            } else {
                // Shape kinds other than the two provider types go to Checks.fail(), and null is
                // returned.
                Checks.fail();
                return null;
            }
        } else if (color != 16L) {
            m = new SolidBrush(color);
        }
        BrushBase brush;
        // When both the override and base are shader brushes, the new shader is kept and base's
        // alpha is used only if the new alpha is NaN.
        if (m instanceof ShaderBrush && base.brush instanceof ShaderBrush) {
            ShaderBrush shaderBrush = (ShaderBrush) m;
            ShaderProvider shader = shaderBrush.shader;
            float f = shaderBrush.alpha;
            if (Float.isNaN(f)) {
                f = ((ShaderBrush) base.brush).alpha;
            }
            brush = new ShaderBrush(shader, f);
        } else {
            // base.brush is kept when there is no override brush, or when base holds a shader and
            // the override does not; for example, a plain color override leaves a base ShaderBrush
            // in place. Otherwise m is used.
            brush = ((!(m instanceof ShaderBrush) || base.brush instanceof ShaderBrush)
                    && (!(m instanceof ShaderBrush) && base.brush instanceof ShaderBrush || m.equals(NoneLayoutInfo.INSTANCE)))
                    ? base.brush : m;
        }
        // The remaining fields follow one rule: a null object, a zero-type text unit or a 16L
        // background means base's value is kept.
        if (families == null) {
            families = base.fontFamily;
        }
        if ((fontSize & 0xFF00000000L) == 0L) {
            fontSize2 = base.fontSize;
        } else {
            fontSize2 = fontSize;
        }
        if (weight == null) {
            weight2 = base.fontWeight;
        } else {
            weight2 = weight;
        }
        if (style == null) {
            style2 = base.fontStyle;
        } else {
            style2 = style;
        }
        if (synthesis == null) {
            synthesis2 = base.fontSynthesis;
        } else {
            synthesis2 = synthesis;
        }
        if (featureSettings == null) {
            featureSettings2 = base.fontFeatureSettings;
        } else {
            featureSettings2 = featureSettings;
        }
        if ((letterSpacing & 0xFF00000000L) == 0L) {
            letterSpacing2 = base.letterSpacing;
        } else {
            letterSpacing2 = letterSpacing;
        }
        if (baselineShift == null) {
            baselineShift2 = base.baselineShift;
        } else {
            baselineShift2 = baselineShift;
        }
        if (transform == null) {
            transform2 = base.textGeometricTransform;
        } else {
            transform2 = transform;
        }
        if (localeList == null) {
            localeList2 = base.localeList;
        } else {
            localeList2 = localeList;
        }
        if (background == 16L) {
            background2 = base.background;
        } else {
            background2 = background;
        }
        if (decoration == null) {
            decoration2 = base.textDecoration;
        } else {
            decoration2 = decoration;
        }
        if (shadow == null) {
            shadow2 = base.shadow;
        } else {
            shadow2 = shadow;
        }
        // The given value wins here whenever it is set.
        if (textAlign == null) {
            textAlign2 = base.textAlign;
        } else {
            textAlign2 = textAlign;
        }
        if (indent == null) {
            indent2 = base.textIndent;
        } else {
            indent2 = indent;
        }
        // The constructor takes brush first, then size, weight, style, synthesis and family, which
        // differs from this method's parameter order.
        return new SpanAttributes(brush, fontSize2,
                weight2, style2, synthesis2, families, featureSettings2,
                letterSpacing2, baselineShift2,
                transform2, localeList2, background2, decoration2, shadow2, textAlign2, indent2);
    }

    public static final Object lerpDiscrete(Object a, Object b, float t) {
        // A discrete step rather than a blend: t of 0.49 returns a, and any t from 0.5 upward,
        // including values above 1, returns b.
        return t < 0.5f ? a : b;
    }

    public static final long lerpTextUnit(long start, long stop, float fraction) {
        // The 0xFF00000000 bits hold the unit type; zero means the unit is unspecified.
        long startType = start & 0xFF00000000L;
        if (startType != 0L) {
            long stopType = 0xFF00000000L & stop;
            if (stopType != 0L) {
                if (startType == 0L || stopType == 0L) {
                    ErrorUtils.raise("Cannot perform operation for Unspecified type.");
                }
                // Mixed unit types are reported through ErrorUtils.raise before any arithmetic is
                // done.
                if (!UnitKind.same(TextUnitValue.typeOf(start), TextUnitValue.typeOf(stop))) {
                    ErrorUtils.raise("Cannot perform operation for " + UnitKind.describe(TextUnitValue.typeOf(start))
                            + " and " + UnitKind.describe(TextUnitValue.typeOf(stop)));
                }
                // The result is re-packed with start's type, which the check above requires to
                // match stop's.
                return CandidateFilter.packTextUnit(
                        CandidateFilter.lerpValues(TextUnitValue.valueOf(start), TextUnitValue.valueOf(stop), fraction), startType);
            }
        }
        // When either side is unspecified, the value comes from a discrete step; for example,
        // fraction 0.3 gives start and 0.5 gives stop.
        return ((TextUnitValue) lerpDiscrete(
                new TextUnitValue(start), new TextUnitValue(stop), fraction)).value;
    }
}
