/*
 * Switch sizing constants taken from SwitchTokenValues, plus the Switch and SwitchBody
 * composables. Switch fills in its change bits and defaults, takes theme colours when asked and
 * caches them on the theme, keeps one interaction source, builds the outer modifier from the
 * caller's modifier, a toggle modifier and a fixed track size, and hands everything to SwitchBody
 * with its bits moved to SwitchBody's slots. SwitchBody picks track, thumb and border colours from
 * enabled and checked and emits a track node and a thumb node. Both register an update action
 * holding their arguments on the scope returned by composer.u().
 */
package unnamed;

public abstract class SwitchDefaults {

   public static final float thumbSizeMin = SwitchTokenValues.thumbSizeMinValue;
   public static final float trackWidth = SwitchTokenValues.trackWidthValue;
   public static final float trackHeight = SwitchTokenValues.trackHeightValue;
   public static final float thumbSizeMax = SwitchTokenValues.thumbSizeMaxValue;
   /**
    * Half the gap between the largest and smallest thumb size; with sizes of 28 and 16 it would be
    * 6.
    */
   public static final float thumbOffsetRange = (SwitchDefaults.thumbSizeMax - SwitchDefaults.thumbSizeMin) / 2.0F;
   public static final NoOpProvider animationSpec = new NoOpProvider();


   /**
    * changed carries two bits per argument and defaults one bit per defaultable argument: 0x10
    * means enabled takes its default true and 0x20 means colours come from the theme.
    */
   public static final void Switch(boolean checked, Converter onCheckedChange, ChainableRule modifier, boolean enabled, SwitchColorSet colors, Composer composer, int changed, int defaults) {
      composer.b0(-263339167);
      int dirty;
      // When the caller left checked's slot (mask 6) at zero, 4 or 2 is chosen from
      // composer.h(checked); otherwise the caller's bits are kept. onCheckedChange's slot 0x30
      // follows the same rule with 32 or 16.
      if((changed & 6) == 0) {
         dirty = (composer.h(checked) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= composer.i(onCheckedChange) ? 32 : 16;
      }

      // 0xd80 fills both bits of the 0x180 and 0xc00 slots with no composer check; with defaults
      // bit 0x10 the 0x6000 slot for enabled is filled the same way, otherwise it gets 16384 or
      // 8192.
      int flags = dirty | 0xd80;
      int enabledDefault = defaults & 0x10;
      if(enabledDefault != 0) {
         flags = dirty | 0x6d80;
      } else if((changed & 0x6000) == 0) {
         flags |= composer.h(enabled) ? 16384 : 8192;
      }

      SwitchColorSet resolvedColors;
      // With theme colours requested, the passed colours are not checked and the slot gets 65536.
      if((0x30000 & changed) == 0) {
         int colorsFlag;
         if((defaults & 0x20) == 0) {
            resolvedColors = colors;
            if(composer.g(colors)) {
               colorsFlag = 131072;
            } else {
               colorsFlag = 65536;
            }
         } else {
            resolvedColors = colors;
            colorsFlag = 65536;
         }

         flags |= colorsFlag;
      } else {
         resolvedColors = colors;
      }

      int state = flags | 0x180000;
      boolean resolvedEnabled = true;
      ChainableRule resolvedModifier;
      // 599186 is 0x92492, so the second argument is false only when the bits under mask 0x92493
      // equal exactly that value; then the else branch calls V and keeps the passed modifier
      // without building anything.
      if(composer.S(state & 1, (0x92493 & state) != 599186)) {
         composer.X();
         ChainableRule toggleModifier = RuleDefaults.empty;
         // With bit 1 of changed set and composer.B() false, defaults are not recomputed: the
         // passed modifier is used and, if colours were defaulted, the colours bits are cleared.
         if((changed & 1) != 0 && !composer.B()) {
            composer.V();
            resolvedModifier = modifier;
            state = (defaults & 0x20) != 0 ? state & ~0x70000 : state;
         } else {
            // Only an explicitly given enabled overrides the default true.
            if(enabledDefault == 0) {
               resolvedEnabled = enabled;
            }

            if((defaults & 0x20) != 0) {
               ThemeHolder theme = (ThemeHolder)composer.k(ThemeLocals.localTheme);
               resolvedColors = theme.cachedColors;
               long surface = theme.alpha;
               // The default colour set is built once and cached on the theme.
               if(resolvedColors == null) {
                  long checkedThumb = ThemeLocals.colorOf(theme, SwitchTokenValues.checkedThumbColorKey);
                  long checkedTrack = ThemeLocals.colorOf(theme, SwitchTokenValues.checkedTrackColorKey);
                  long transparent = ColorUtil.transparent;
                  long checkedIcon = ThemeLocals.colorOf(theme, SwitchTokenValues.checkedIconColorKey);
                  long uncheckedThumb = ThemeLocals.colorOf(theme, SwitchTokenValues.uncheckedThumbColorKey);
                  long uncheckedTrack = ThemeLocals.colorOf(theme, SwitchTokenValues.uncheckedTrackColorKey);
                  long uncheckedBorder = ThemeLocals.colorOf(theme, SwitchTokenValues.uncheckedBorderColorKey);
                  long uncheckedIcon = ThemeLocals.colorOf(theme, SwitchTokenValues.uncheckedIconColorKey);
                  long disabledCheckedThumbBase = ThemeLocals.colorOf(theme, SwitchTokenValues.disabledCheckedThumbColorKey);
                  // Each disabled colour is built by giving the theme colour its token alpha with
                  // ColorUtil.withAlpha and passing the result with theme.alpha to
                  // ColorUtil2.compositeOver.
                  long disabledCheckedThumb = ColorUtil2.compositeOver(ColorUtil.withAlpha(SwitchTokenValues.disabledCheckedThumbAlpha, disabledCheckedThumbBase), surface);
                  long disabledCheckedTrackBase = ThemeLocals.colorOf(theme, SwitchTokenValues.disabledCheckedTrackColorKey);
                  float disabledTrackAlpha = SwitchTokenValues.disabledTrackAlpha;
                  long disabledCheckedTrack = ColorUtil2.compositeOver(ColorUtil.withAlpha(disabledTrackAlpha, disabledCheckedTrackBase), surface);
                  long disabledCheckedIconBase = ThemeLocals.colorOf(theme, SwitchTokenValues.disabledCheckedIconColorKey);
                  long disabledCheckedIcon = ColorUtil2.compositeOver(ColorUtil.withAlpha(SwitchTokenValues.disabledCheckedIconAlpha, disabledCheckedIconBase), surface);
                  long disabledUncheckedThumbBase = ThemeLocals.colorOf(theme, SwitchTokenValues.disabledUncheckedThumbColorKey);
                  long disabledUncheckedThumb = ColorUtil2.compositeOver(ColorUtil.withAlpha(SwitchTokenValues.disabledUncheckedThumbAlpha, disabledUncheckedThumbBase), surface);
                  // The disabled unchecked track and border reuse disabledTrackAlpha from the
                  // checked track.
                  long disabledUncheckedTrack = ColorUtil2.compositeOver(ColorUtil.withAlpha(disabledTrackAlpha, ThemeLocals.colorOf(theme, SwitchTokenValues.disabledUncheckedTrackColorKey)), surface);
                  long disabledUncheckedBorder = ColorUtil2.compositeOver(ColorUtil.withAlpha(disabledTrackAlpha, ThemeLocals.colorOf(theme, SwitchTokenValues.disabledUncheckedBorderColorKey)), surface);
                  long disabledUncheckedIconBase = ThemeLocals.colorOf(theme, SwitchTokenValues.disabledUncheckedIconColorKey);
                  long disabledUncheckedIcon = ColorUtil2.compositeOver(ColorUtil.withAlpha(SwitchTokenValues.disabledUncheckedIconAlpha, disabledUncheckedIconBase), surface);
                  resolvedColors = new SwitchColorSet(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
                  theme.cachedColors = resolvedColors;
               }

               // Clearing 0x70000 drops the colours bits computed from the passed argument, since
               // theme colours replace it.
               state &= ~0x70000;
            }

            enabled = resolvedEnabled;
            resolvedModifier = toggleModifier;
         }

         composer.r();
         composer.a0(1768604058);
         // A new EventSink2 is made only when composer.P() returns EmptySentinel.instance; it is
         // handed to k0, and any other value read back is reused as the interaction source.
         Object remembered = composer.P();
         if(remembered == EmptySentinel.instance) {
            remembered = new EventSink2();
            composer.k0(remembered);
         }

         EventSink2 interactionSource = (EventSink2)remembered;
         composer.q(false);
         // Without onCheckedChange the toggle modifier stays RuleDefaults.empty, so no toggle
         // handling is added.
         if(onCheckedChange != null) {
            FunctionWrapper wrapper = WrapperDefaults.defaultWrapper;
            toggleModifier = ToggleModifiers.rememberSwitchState(checked, interactionSource, enabled, new UiRole(2), onCheckedChange);
         }

         // The order is the resolved modifier, then the toggle modifier, clipped, then a size spec
         // built from the track width and height.
         ChainableRule clipped = ModifierUtils.clipToBounds(resolvedModifier.combineWith(toggleModifier));
         float width = SwitchDefaults.trackWidth;
         float height = SwitchDefaults.trackHeight;
         ChainableRule sized = clipped.combineWith(new SizeSpec(width, height, width, height, false));
         AnimatedColor thumbShape = AnimationHelper.rememberColor(SwitchTokenValues.thumbShapeKey, composer);
         // Moves Switch's slots to SwitchBody's: checked 0x6 shifted up 3 lands on 0x30, enabled
         // 0x6000 shifted down 6 on 0x180, and colours 0x30000 shifted down 6 on 0xc00.
         int shiftedUp = state << 3;
         int shiftedDown = state >> 6;
         SwitchBody(sized, checked, enabled, resolvedColors, interactionSource, thumbShape, composer, shiftedDown & 0x1c00 | (shiftedUp & 0x70 | shiftedDown & 0x380) | shiftedUp & 0xe000);
      } else {
         composer.V();
         resolvedModifier = modifier;
      }

      ClientState scope = composer.u();
      if(scope != null) {
         // The update holds the resolved modifier, enabled and colours, but the caller's original
         // changed and defaults.
         scope.updateAction = new SwitchUpdate(checked, onCheckedChange, resolvedModifier, enabled, resolvedColors, changed, defaults);
      }

   }

   /**
    * Each argument gets a two-bit slot, filled from a composer check only when the caller's bits
    * are zero; the 0x6000 slot is filled by checking null, as no argument uses it.
    */
   public static final void SwitchBody(ChainableRule modifier, boolean checked, boolean enabled, SwitchColorSet colors, EventSink2 interactionSource, AnimatedColor thumbShape, Composer composer, int changed) {
      composer.b0(-670917213);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.g(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= composer.h(checked) ? 32 : 16;
      }

      if((changed & 0x180) == 0) {
         dirty |= composer.h(enabled) ? 256 : 128;
      }

      if((changed & 0xc00) == 0) {
         dirty |= composer.g(colors) ? 2048 : 1024;
      }

      if((changed & 0x6000) == 0) {
         dirty |= composer.i(null) ? 16384 : 8192;
      }

      if((0x30000 & changed) == 0) {
         dirty |= composer.g(interactionSource) ? 131072 : 65536;
      }

      if((0x180000 & changed) == 0) {
         dirty |= composer.g(thumbShape) ? 1048576 : 524288;
      }

      if(composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
         // Colours come from a two-by-two choice on enabled and checked; disabled and checked, for
         // instance, gives disabledCheckedTrackColor and disabledCheckedThumbColor.
         long trackColor = enabled ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
         long thumbColor;
         if(enabled) {
            if(checked) {
               thumbColor = colors.checkedThumbColor;
            } else {
               thumbColor = colors.uncheckedThumbColor;
            }
         } else if(checked) {
            thumbColor = colors.disabledCheckedThumbColor;
         } else {
            thumbColor = colors.disabledUncheckedThumbColor;
         }

         // The same trackShape shapes both the border and the background.
         AnimatedColor trackShape = AnimationHelper.rememberColor(SwitchTokenValues.trackShapeKey, composer);
         float outlineWidth = SwitchTokenValues.trackOutlineWidth;
         long borderColor;
         if(enabled) {
            borderColor = checked ? colors.checkedBorderColor : colors.uncheckedBorderColor;
         } else {
            borderColor = checked ? colors.disabledCheckedBorderColor : colors.disabledUncheckedBorderColor;
         }

         ChainableRule track = BackgroundModifiers.background(ToggleModifiers.border(modifier, outlineWidth, new ColorModifierSource(borderColor), trackShape), trackColor, trackShape);
         // The track node is emitted in this order: measure policy, local values, composite key
         // hash, then the materialized modifier; the thumb node below does the same.
         MeasureRule trackPolicy = Layouts.boxPolicy(ContextElementKey.trackAlignment, false);
         int trackKeyHash = ListUtil.getCurrentHash(composer);
         LocalValueMap trackLocals = composer.m();
         ChainableRule trackMaterialized = CoroutineUtils.materialize(composer, track);
         ContextElement.instance.getClass();
         composer.d0();
         boolean inserting = composer.S;
         DefaultProvider nodeFactory = NodeFactories.nodeFactory;
         // When composer.S is true the node is created through l with the shared node factory;
         // otherwise n0 is called.
         if(inserting) {
            composer.l(nodeFactory);
         } else {
            composer.n0();
         }

         ArgDispatchFunction setMeasurePolicy = ContextElementKey.setMeasurePolicy;
         ComposeNodeUtils.applySetter(setMeasurePolicy, composer, trackPolicy);
         ArgDispatchFunction setLocalMap = ContextElementKey.setLocalMap;
         ComposeNodeUtils.applySetter(setLocalMap, composer, trackLocals);
         ArgDispatchFunction setCompositeKeyHash = ContextElementKey.setCompositeKeyHash;
         // The key hash is written only while composer.S is true or when the value from
         // composer.P() differs from it.
         if(composer.S || !ListUtil.nullSafeEquals(composer.P(), trackKeyHash)) {
            Interpolator2.updateCompositeKeyHash(trackKeyHash, composer, trackKeyHash, setCompositeKeyHash);
         }

         ArgDispatchFunction setModifier = ContextElementKey.setModifier;
         ComposeNodeUtils.applySetter(setModifier, composer, trackMaterialized);
         // The thumb starts from an empty modifier aligned with thumbAlignment, adds a
         // SwitchDragModifier driven by the interaction source, checked and a FastSpatial motion
         // spec, then an indication with a ripple of half the state layer size, then a background
         // in thumbColor and thumbShape.
         ChainableRule thumb = BackgroundModifiers.background(IndicationModifiers.indication(AlignModifiers.align(RuleDefaults.empty, ContextElementKey.thumbAlignment).combineWith(new SwitchDragModifier(interactionSource, checked, CandidateFilter.motionSpec(AnimationSpecKind.FastSpatial, composer))), interactionSource, RippleFactory.create(4, SwitchTokenValues.stateLayerSize / 2.0F)), thumbColor, thumbShape);
         MeasureRule thumbPolicy = Layouts.boxPolicy(ContextElementKey.thumbContentAlignment, false);
         int thumbKeyHash = ListUtil.getCurrentHash(composer);
         LocalValueMap thumbLocals = composer.m();
         ChainableRule thumbMaterialized = CoroutineUtils.materialize(composer, thumb);
         composer.d0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.n0();
         }

         ComposeNodeUtils.applySetter(setMeasurePolicy, composer, thumbPolicy);
         ComposeNodeUtils.applySetter(setLocalMap, composer, thumbLocals);
         if(composer.S || !ListUtil.nullSafeEquals(composer.P(), thumbKeyHash)) {
            Interpolator2.updateCompositeKeyHash(thumbKeyHash, composer, thumbKeyHash, setCompositeKeyHash);
         }

         ComposeNodeUtils.applySetter(setModifier, composer, thumbMaterialized);
         composer.a0(1236071411);
         composer.q(false);
         composer.q(true);
         composer.q(true);
      } else {
         composer.V();
      }

      ClientState scope = composer.u();
      if(scope != null) {
         // Like Switch, the update captures the arguments as received, including changed.
         scope.updateAction = new SwitchBodyUpdate(modifier, checked, enabled, colors, interactionSource, thumbShape, changed);
      }

   }
}
