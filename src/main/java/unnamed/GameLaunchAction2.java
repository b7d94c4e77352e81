package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.model.game.PlayerProfile;

/**
 * Holds the arguments for one call to wl1.s so it can be invoked later through g with only a
 * composer.
 */
public final class GameLaunchAction2 implements ha0 {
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
    public final Object g(Object composer, Object changed) {
        jc0 composerArg = (jc0) composer;
        // The mask passed to wl1.s comes from qw.c0(1), never from the changed argument, which is
        // ignored.
        int mask = qw.c0(1);
        wl1.s(this.profile, this.flagB, this.flagC, this.sourceD, this.sourceE, this.sourceF, composerArg, mask);
        return k12.a;
    }
}
