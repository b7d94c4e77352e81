/*
 * Turns one edited setting value into an updated game setup and hands it to target. The kind fixes
 * both the input type and the edit applied. Most kinds wrap the value in a BooleanSetupEdit,
 * DoubleSetupEdit or DoubleValueEdit with a fixed integer code. They then pass that edit, target
 * and the captured setup to SetupEdits.dispatch. Kind 5 instead builds the new GameSetup itself
 * and calls target directly.
 */
package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.BridgeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupUpdater implements Function1 {
    public final int kind;
    public final Function1 target;
    /**
     * The setup captured at construction; each call starts from this same object, not from the
     * result of earlier calls.
     */
    public final GameSetup setup;

    public SetupUpdater(int kind, Function1 target, GameSetup setup) {
        this.kind = kind;
        this.target = target;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        GameSetup setup = this.setup;
        Unit unit = Unit.INSTANCE;
        Function1 converter = this.target;
        // Each kind applies its own edit to the current setup
        switch (kind) {
            case 0: {
                // Kinds 0 and 14 expect a Boolean; any other argument type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                boolean value = ((Boolean) it).booleanValue();
                SetupEdits.dispatch(converter, setup, new BooleanSetupEdit(2, value));
                return unit;
            }
            case 1: {
                // Every other kind unboxes a Double the same way, so a wrong type or null fails
                // before any edit is dispatched.
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 27));
                return unit;
            }
            case 2: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 14));
                return unit;
            }
            case 3: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 23));
                return unit;
            }
            case 4: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 22));
                return unit;
            }
            case 5: {
                double value = ((Double) it).doubleValue();
                GameSetup current = this.setup;
                // Unlike the other kinds, this one skips SetupEdits.dispatch. It copies
                // current.bridge with value in the fourth argument position, wraps the result in a
                // copy of the setup, and passes that to target. The trailing integer masks are
                // passed as they stand.
                converter.invoke(GameSetup.copy(current, null, BridgeConfig.copy$default(current.bridge, null, false, 0.0, value, 0.0, 0L, 0.0, 239), null, null, null, 123));
                return unit;
            }
            case 6: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 15));
                return unit;
            }
            case 7: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 12));
                return unit;
            }
            case 8: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 24));
                return unit;
            }
            case 9: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 13));
                return unit;
            }
            case 10: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 28));
                return unit;
            }
            case 11: {
                double value = ((Double) it).doubleValue();
                // Kinds 11 and 13 use DoubleValueEdit, with codes 1 and 0, rather than
                // DoubleSetupEdit.
                SetupEdits.dispatch(converter, setup, new DoubleValueEdit(value, 1));
                return unit;
            }
            case 12: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 17));
                return unit;
            }
            case 13: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleValueEdit(value, 0));
                return unit;
            }
            case 14: {
                boolean value = ((Boolean) it).booleanValue();
                SetupEdits.dispatch(converter, setup, new BooleanSetupEdit(6, value));
                return unit;
            }
            case 15: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 16));
                return unit;
            }
            case 16: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 26));
                return unit;
            }
            // Any kind outside 0 to 16, negative values included, ends here with code 25 and
            // expects a Double.
            default: {
                double value = ((Double) it).doubleValue();
                SetupEdits.dispatch(converter, setup, new DoubleSetupEdit(value, 25));
                return unit;
            }
        }
    }
}
