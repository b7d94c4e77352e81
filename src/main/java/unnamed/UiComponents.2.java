package unnamed;

// The rest of class UiComponents from the first commit, out of the build (excluded in pom.xml): material3's
// SliderDefaults.colors and SwitchDefaults.colors written out inline in the slider and switch rows, and foundation's
// collectIsPressedAsState (a press tracker) inline in pressScale. The build calls the served material3 and
// foundation code instead; these lines name renamed classes that have no file (SliderStyles, ThemeColors, Themes,
// Tokens, UiDefaults, Switches, PressTracker, ...).

class UiComponents {
    // The slider row (first commit lines 1791-1825).
            float position = (float) MathUtils.clamp(value, min, max);
            FloatRange range = new FloatRange((float) min, (float) max);
            SliderStyles styles = SliderStyles.INSTANCE;
            long border = ColorPalette.border;
            long transparent = ColorValue.transparent;
            long disabled = ColorValue.disabledColor;
            SliderColors themeDefaults = SliderStyles.colorsFor((ThemeColors) composer.consume(Themes.localColors));
            // 16L is the unspecified colour value; unspecified entries fall back to the theme defaults
            long thumb = accent != 16L ? accent : themeDefaults.thumbColor;
            long activeTrack = accent != 16L ? accent : themeDefaults.activeTrackColor;
            // Transparent is compared against the unspecified value by ordering. Only an exact
            // match falls back to the theme tick colors.
            int transparentOrder = transparent < 16L ? -1 : transparent == 16L ? 0 : 1;
            long activeTick;
            if (transparentOrder != 0) {
                activeTick = transparent;
            } else {
                activeTick = themeDefaults.activeTickColor;
            }
            long inactiveTrack = border != 16L ? border : themeDefaults.inactiveTrackColor;
            long inactiveTick = transparentOrder != 0 ? transparent : themeDefaults.inactiveTickColor;
            int disabledOrder = disabled < 16L ? -1 : disabled == 16L ? 0 : 1;
            long disabledThumb;
            if (disabledOrder != 0) {
                disabledThumb = disabled;
            } else {
                disabledThumb = themeDefaults.disabledThumbColor;
            }
            long disabledActiveTrack = disabledOrder != 0 ? disabled : themeDefaults.disabledActiveTrackColor;
            long disabledActiveTick = disabledOrder != 0 ? disabled : themeDefaults.disabledActiveTickColor;
            long disabledInactiveTrack = disabledOrder != 0 ? disabled : themeDefaults.disabledInactiveTrackColor;
            long disabledInactiveTick = disabledOrder != 0 ? disabled : themeDefaults.disabledInactiveTickColor;
            SliderColors colors = new SliderColors(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick,
                    disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack,
                    disabledInactiveTick);

    // The switch row (first commit lines 1928-1973).
            composer.end(false);
            composer.end(true);
            Preconditions.spacer(composer, Sizes.width(EmptyModifier.INSTANCE, 16.0F));
            long checkedThumb = ColorPalette.background;
            long checkedTrack = ColorPalette.accent;
            long uncheckedThumb = ColorPalette.textSecondary;
            long uncheckedTrack = ColorPalette.surface;
            long uncheckedBorder = ColorPalette.border;
            long checkedIcon = Themes.colorFor(Tokens.checkedIconColor, composer);
            long uncheckedIcon = Themes.colorFor(Tokens.uncheckedIconColor, composer);
            long disabledCheckedThumbBase = Themes.colorFor(Tokens.disabledCheckedThumbColor, composer);
            long disabledCheckedThumbFaded = ColorValue.withAlpha(Tokens.disabledCheckedThumbAlpha,
                    disabledCheckedThumbBase);
            CompositionKey localColors = Themes.localColors;
            // Each disabled color is its token color at the token's alpha, composited over the
            // theme surface, so the result is opaque.
            long disabledCheckedThumb = UiDefaults.compositeOver(disabledCheckedThumbFaded,
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledCheckedTrackBase = Themes.colorFor(Tokens.disabledCheckedTrackColor, composer);
            float disabledTrackAlpha = Tokens.disabledTrackAlpha;
            long disabledCheckedTrack = UiDefaults.compositeOver(
                    ColorValue.withAlpha(disabledTrackAlpha, disabledCheckedTrackBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long transparent = ColorValue.transparent;
            long disabledCheckedIconBase = Themes.colorFor(Tokens.disabledCheckedIconColor, composer);
            long disabledCheckedIcon = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledCheckedIconAlpha, disabledCheckedIconBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedThumbBase = Themes.colorFor(Tokens.disabledUncheckedThumbColor, composer);
            long disabledUncheckedThumb = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledUncheckedThumbAlpha, disabledUncheckedThumbBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedTrack = UiDefaults.compositeOver(ColorValue.withAlpha(disabledTrackAlpha,
                    Themes.colorFor(Tokens.disabledUncheckedTrackColor, composer)),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedBorder = UiDefaults.compositeOver(ColorValue.withAlpha(disabledTrackAlpha,
                    Themes.colorFor(Tokens.disabledUncheckedBorderColor, composer)),
                    ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedIconBase = Themes.colorFor(Tokens.disabledUncheckedIconColor, composer);
            long disabledUncheckedIcon = UiDefaults.compositeOver(
                    ColorValue.withAlpha(Tokens.disabledUncheckedIconAlpha, disabledUncheckedIconBase),
                    ((ThemeColors) composer.consume(localColors)).surface);
            Switches.toggle(checked, onCheckedChange, null, true, new SwitchColors(checkedThumb, checkedTrack,
                    checkedTrack, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                    disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon),

    // pressScale (first commit lines 2033-2052)
    public static final float pressScale(Interactions interactions, Composer composer) {
        // This claims two remembered slots, in a fixed order: the pressed flag, then the tracker.
        // Every caller must call pressScale at the same point in each composition, or the slots
        // get read back as the wrong objects.
        Object remembered = composer.rememberedValue();
        Brushes empty = EmptySentinel.EMPTY;
        if (remembered == empty) {
            remembered = ComposeApi.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableValue pressed = (MutableValue) remembered;
        Object tracker = composer.rememberedValue();
        if (tracker == empty) {
            // The tracker is created once, with the first interactions object it sees. The
            // launched effect below is keyed on interactions, so a new source restarts the effect,
            // but the stored tracker is not rebuilt.
            tracker = new PressTracker(interactions, pressed, null, 1);
            composer.updateRememberedValue(tracker);
        }
        Backgrounds.launchedEffect((Fn2) tracker, composer, interactions);
}
