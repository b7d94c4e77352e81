package unnamed;

import com.torledex.app.game.GameSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit of the game and CPU options (SettingsContentLambda): 19 points to win, 20 power-ups,
 * 21 obstacles and multi-ball, 22 paddle boost, 23 CPU difficulty, 24 reaction delay, 25 CPU
 * paddle speed, 26 CPU aim wobble. The setup with the edited pong config goes to onChange.
 */
public final class SettingChangeHandler implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final GameSetup setup;

    public SettingChangeHandler(int kind, Function1 onChange, GameSetup setup) {
        this.kind = kind;
        this.onChange = onChange;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object value) {
        int element;
        // Kinds other than 19 pass the value unchanged, so its type must already match the
        // element.
        Object edited = value;
        // The numbers are PongConfig element indices. Kind 26 and any kind not listed fall to
        // element 39.
        switch (this.kind) {
            case 19:
                element = 10;
                // Points arrive as a Double and are rounded: 6.5 becomes 7 and 6.4 becomes 6. A
                // null value throws.
                edited = (int) Math.round((Double) value);
                break;
            case 20:
                element = 16;
                break;
            case 21:
                element = 21;
                break;
            case 22:
                element = 25;
                break;
            case 23:
                element = 15;
                break;
            case 24:
                element = 38;
                break;
            case 25:
                element = 14;
                break;
            default:
                element = 39;
                break;
        }
        // 60 keeps the bridge, map, join address and difficulty; only the pong config changes.
        this.onChange.invoke(GameSetup.copy(this.setup, SetupEdits.withElement(this.setup.pong, element, edited), null, null, null, null, 60));
        return Unit.INSTANCE;
    }
}
