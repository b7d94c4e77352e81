/*
 * Composable body that, when the composer lets it run, reads the window from the WindowContextKey
 * local. It passes that window to FontProvider.show together with timeoutMillis and a composable
 * lambda wrapping content and state. Otherwise it skips its group, and in both cases it returns
 * Unit.
 */
package unnamed;

public final class HeaderSection implements Function2 {
    public final ContentSource state;
    public final long timeoutMillis;
    public final ComposeContent content;

    public HeaderSection(long timeoutMillis, ContentSource state, ComposeContent content) {
        this.timeoutMillis = timeoutMillis;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        int flags = ((Number)flagsArg).intValue();
        // When shouldExecute returns false, skipToGroupEnd keeps what the group emitted last time
        // instead of building it again.
        if(composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            WindowInfo windowInfo = ((WindowContext)composer.consume(WindowContextKey.INSTANCE)).window;
            ContentSource source = state;
            ComposeContent function = content;
            Options composableLambda = LegacyPlatformTextInputNode.composableLambda(417635459, new ContentLambda(0, function, source), composer);
            FontProvider.show(timeoutMillis, windowInfo, composableLambda, composer, 384);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
