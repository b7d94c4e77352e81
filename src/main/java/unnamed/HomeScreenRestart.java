/*
 * Holds one ListUtil.HomeScreen call's arguments, namely the profile, the control state and five
 * click callbacks, so Compose can rerun that screen alone on recomposition; invoke ignores its
 * second argument and passes the stored values with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ListUtil.HomeScreen: composes it again with the captured arguments. */
public final class HomeScreenRestart implements Function2 {
    public final PlayerProfile profile;
    public final ControlState controlState;
    public final Function0 onPlay;
    public final Function0 onCalibrate;
    public final Function0 onMapCreator;
    public final Function0 onSettings;
    public final Function0 onPlayerClick;
    /**
     * Changed flags of the first call, reused on each rerun.
     */
    public final int changed;

    public HomeScreenRestart(PlayerProfile profile, ControlState controlState, Function0 onPlay, Function0 onCalibrate,
            Function0 onMapCreator, Function0 onSettings, Function0 onPlayerClick, int changed) {
        this.profile = profile;
        this.controlState = controlState;
        this.onPlay = onPlay;
        this.onCalibrate = onCalibrate;
        this.onMapCreator = onMapCreator;
        this.onSettings = onSettings;
        this.onPlayerClick = onPlayerClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Setting the lowest bit forces the rerun instead of letting it skip; updateChangedFlags
        // adapts the flags before they reach HomeScreen.
        ListUtil.HomeScreen(this.profile, this.controlState, this.onPlay, this.onCalibrate, this.onMapCreator, this.onSettings,
                this.onPlayerClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
