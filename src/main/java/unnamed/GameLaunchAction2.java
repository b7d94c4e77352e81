package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.torledex.model.game.PlayerProfile;

/**
 * Holds the arguments for one call to wl1.s so it can be invoked later through invoke with only a
 * composer.
 */
public final class GameLaunchAction2 implements Function2 {
    public final PlayerProfile profile;
    public final boolean flagB;
    public final boolean flagC;
    public final Function0 sourceD;
    public final Function0 sourceE;
    public final Function0 sourceF;

    /**
     * The trailing int is accepted and discarded; nothing here reads it.
     */
    public GameLaunchAction2(PlayerProfile profile, boolean flagB, boolean flagC, Function0 sourceD, Function0 sourceE, Function0 sourceF, int unusedMask) {
        this.profile = profile;
        this.flagB = flagB;
        this.flagC = flagC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        // The mask passed to wl1.s comes from updateChangedFlags(1), never from the changed argument, which is
        // ignored.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        wl1.s(this.profile, this.flagB, this.flagC, this.sourceD, this.sourceE, this.sourceF, composerArg, mask);
        return Unit.INSTANCE;
    }
}
