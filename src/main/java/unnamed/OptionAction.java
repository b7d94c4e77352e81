/*
 * Maps the card's fixed number to a PlayMode and hands it to the supplied callback. A number
 * outside 1..4 throws before onSelect runs, so no mode is reported for it.
 */
package unnamed;

import com.torledex.app.game.PlayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A mode card's click: reports its mode to onSelect (1 single player, 2 tower defence, 3 host, 4 join). */
public final class OptionAction implements Function0 {
    public final Function1 onSelect;
    /**
     * Fixed at construction. For example, 3 resolves to PlayMode.HOST on every click.
     */
    public final int option;

    public OptionAction(Function1 onSelect, int option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        PlayMode mode;
        switch (this.option) {
            case 1:
                mode = PlayMode.SOLO;
                break;
            case 2:
                mode = PlayMode.DEFENSE;
                break;
            case 3:
                mode = PlayMode.HOST;
                break;
            case 4:
                mode = PlayMode.JOIN;
                break;
            default:
                throw new IllegalStateException("unknown option " + this.option);
        }
        // The callback's return value is ignored, and this click always yields Unit.
        this.onSelect.invoke(mode);
        return Unit.INSTANCE;
    }
}
