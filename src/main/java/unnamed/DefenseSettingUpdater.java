package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.DefenseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit of the tower defence options: kind 0 Sandbox (the pong config's), 1 enemy speed, 2 wave
 * size, 3 rewards, 4 tower costs, 5 sell refund, 6 infinite credits, 7 tower kill experience,
 * 8 time between waves, 9 guard knockback, 10 paddle guard, 11 starting credits, 12 base health,
 * 13 enemy health, 14 waves to win, 15 first wave after. The setup with the edited config goes
 * to onChange.
 */
public final class DefenseSettingUpdater implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final GameSetup setup;

    public DefenseSettingUpdater(int kind, Function1 onChange, GameSetup setup) {
        this.kind = kind;
        this.onChange = onChange;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object value) {
        // Every edit starts from the setup given at construction, so two invokes on one updater do
        // not build on each other.
        GameSetup setup = this.setup;
        // Kind 0 edits the pong config itself rather than DefenseConfig, and skips the copy below.
        if (this.kind == 0) {
            SetupEdits.dispatch(this.onChange, setup, new BooleanSetupEdit(2, (Boolean) value));
            return Unit.INSTANCE;
        }
        DefenseConfig d = setup.pong.defense;
        DefenseConfig edited;
        // Mask bits are DefenseConfig.copy's: every value but the edited one is kept.
        switch (this.kind) {
            case 1:
                // A null value throws NullPointerException on unboxing. ~0x40 clears only bit 6,
                // so the value passed seventh after d is the one used.
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, (Double) value, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x40);
                break;
            case 2:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, (Double) value, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x80);
                break;
            case 3:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, (Double) value, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x100);
                break;
            case 4:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, (Double) value, 0.0d, false, 0, false, 0.0d, ~0x200);
                break;
            case 5:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, (Double) value, false, 0, false, 0.0d, ~0x400);
                break;
            case 6:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, (Boolean) value, 0.0d, ~0x2000);
                break;
            case 7:
                // The slider shows percent per kill.
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, (Double) value / 100.0d, ~0x10000);
                break;
            case 8:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, (Double) value, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x8);
                break;
            case 9:
                // Rounded to the nearest integer with halves going up, so 2.5 becomes 3; kinds 11
                // and 12 round the same way.
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, (int) Math.round((Double) value), false, 0.0d, ~0x1000);
                break;
            case 10:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, (Boolean) value, 0, false, 0.0d, ~0x800);
                break;
            case 11:
                edited = DefenseConfig.copy(d, (int) Math.round((Double) value), 0, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x1);
                break;
            case 12:
                edited = DefenseConfig.copy(d, 0, (int) Math.round((Double) value), 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x2);
                break;
            case 13:
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, 0, (Double) value, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x20);
                break;
            case 14:
                // Unlike the other numeric kinds, kind 14 expects an Integer, so a Double throws
                // here.
                edited = DefenseConfig.copy(d, 0, 0, 0.0d, 0.0d, (Integer) value, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x10);
                break;
            default:
                // Kind 15 and any kind not listed above edit the third value (mask ~0x4).
                edited = DefenseConfig.copy(d, 0, 0, (Double) value, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x4);
                break;
        }
        // 60 keeps the bridge, map, join address and difficulty; only the pong config changes.
        this.onChange.invoke(GameSetup.copy(setup, SetupEdits.withElement(setup.pong, 33, edited), null, null, null, null, 60));
        return Unit.INSTANCE;
    }
}
