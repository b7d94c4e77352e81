/*
 * Callback that passes its composer argument to PlayingPong.runSession, together with the captured
 * engine, ad credit, settings signature, theme and two options, and returns Unit.
 */
package unnamed;

public final class SessionInvoker implements Function2 {
    public final long $adCredit;
    public final SessionEngine $engine;
    public final int $firstOption;
    public final int $secondOption;
    public final long $settingsSignature;
    public final ChainableRule $theme;

    public SessionInvoker(SessionEngine sessionEngine, long adCredit, long settingsSignature, ChainableRule theme, int firstOption, int secondOption, int unusedFlags) {
        this.$engine = sessionEngine;
        this.$adCredit = adCredit;
        this.$settingsSignature = settingsSignature;
        this.$theme = theme;
        this.$firstOption = firstOption;
        this.$secondOption = secondOption;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags passed on come from a fixed constant run through updateChangedFlags, not from
        // changedArg.
        int changed = NodeUtils.updateChangedFlags(221185);
        PlayingPong.runSession(this.$engine, this.$adCredit, this.$settingsSignature, this.$theme, this.$firstOption, this.$secondOption, composer, changed);
        return Unit.INSTANCE;
    }
}
