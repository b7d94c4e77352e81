package unnamed;

/**
 * One callback class serving several text composables, chosen by mode.
 */
public final class ComposeLambda2 implements TwoArgFunction {
    public final String text;
    public final int mode;

    public ComposeLambda2(String constStr, int value, int mode) {
        this.mode = mode;
        this.text = constStr;
    }


    /**
     * This constructor always selects mode 4, the default branch.
     */
    public ComposeLambda2(String constStr) {
        this.mode = 4;
        this.text = constStr;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:

                TitleText.show(this.text, (ComposerHandle) object, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            case 1:

                LabelText.show(this.text, (ComposerHandle) object, ChangedFlags.update(7));
                return UnitResult.INSTANCE;
            case 2:

                CaptionText.show(this.text, (ComposerHandle) object, ChangedFlags.update(7));
                return UnitResult.INSTANCE;
            case 3:

                HintText.show(this.text, (ComposerHandle) object, ChangedFlags.update(7));
                return UnitResult.INSTANCE;
            default:
                ComposerHandle composer = (ComposerHandle) object;
                int intValue = (Integer) object2;
                // Bit 0 of the second argument and whether bits 0-1 equal 2 decide if the body
                // runs or the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    long size = CandidateFilter.textSize(11);
                    // Only the text and size 11 are set; the trailing integers tell the callee
                    // which arguments to keep at their defaults.
                    StyledText.show(this.text, null, 0L, size, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
        }
    }
}
