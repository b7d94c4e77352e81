/*
 * Zero-argument callback whose kind picks the action; kind 4 stops the LanManager it captured.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 4 cancels the LAN game: hosting or the join ends.
 */
public final class LanCancelAction implements Function0 {
    public final int kind;
    /**
     * Typed as Object and cast per kind, so a capture of the wrong type fails at invoke.
     */
    public final Object captured;

    public LanCancelAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                ((LanManager) this.captured).stop();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LanCancelAction kind " + this.kind);
        }
    }
}
