/*
 * A Compose helper that returns a PolicyPair for a spacing and an alignment. When both equal the
 * defaults, it returns the shared DEFAULT_PAIR. Otherwise it returns a pair remembered in the
 * composition, rebuilt only when an argument changed or nothing was stored yet.
 */
package unnamed;

public abstract class RememberPairs {
    public static final PolicyPair DEFAULT_PAIR = new PolicyPair(ColorUtil2.defaultSpacing, ContextElementKey.defaultAlignment);

    public static final PolicyPair rememberPair(SpacingSpec colorArg, AlignmentSpec alignmentArg, Composer composer, int changed) {
        if (colorArg.equals(ColorUtil2.defaultSpacing) && alignmentArg.equals(ContextElementKey.defaultAlignment)) {
            composer.startReplaceableGroup(-1446604504);
            composer.endReplaceableGroup(false);
            return DEFAULT_PAIR;
        }
        composer.startReplaceableGroup(-1446550657);
        // Each argument has its own bit group in changed: mask 14 for the first and 112 for the
        // second. A group value of 4 or 32 forces a rebuild, and otherwise composer.changed
        // compares the argument with the recorded one. The non-short-circuit | keeps the second
        // argument's check even when the first already reports a change.
        boolean changed2 = ((((changed & 14) ^ 6) > 4 && composer.changed(colorArg)) || (changed & 6) == 4)
                | ((((changed & 112) ^ 48) > 32 && composer.changed(alignmentArg)) || (changed & 48) == 32);
        Object rememberedValue = composer.rememberedValue();
        if (changed2 || rememberedValue == EmptySentinel.value) {
            rememberedValue = new PolicyPair(colorArg, alignmentArg);
            composer.updateRememberedValue(rememberedValue);
        }
        PolicyPair pair = (PolicyPair) rememberedValue;
        composer.endReplaceableGroup(false);
        return pair;
    }
}
