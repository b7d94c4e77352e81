package unnamed;

import com.torledex.model.game.SetDifficulty;
import com.torledex.model.input.GameCommandInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Picks made during a game (kind 1: the CPU difficulty level), sent to the running game as commands. */
public final class ControllerListener implements Function1 {
    public final SessionController controller;
    public final int kind;

    public ControllerListener(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 1 is handled; any other kind throws on the first invoke, not at construction.
        switch (this.kind) {
            case 1:
                // The value must be an Integer, or the cast throws.
                this.controller.post(new GameCommandInput(new SetDifficulty(((Integer) value).intValue())));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
