/*
 * Composable wrapper that draws a player avatar from the stored profile, palette index, modifier
 * and last constructor argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerProfileContent implements Function2 {
    public final PlayerProfile profile;
    public final int paletteIndex;
    public final Modifier layoutState;
    public final int maxSelected;

    // The fourth argument is not stored.
    public PlayerProfileContent(PlayerProfile playerProfile, int paletteIndex, Modifier modifier, int index, int index2) {
        this.profile = playerProfile;
        this.paletteIndex = paletteIndex;
        this.layoutState = modifier;
        // The fifth constructor argument is kept as maxSelected and passed as the final argument
        // to PlayerAvatar.
        this.maxSelected = index2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The avatar receives the composer plus the values captured at construction.
        Avatars.PlayerAvatar(this.profile, this.paletteIndex, this.layoutState, composer, RecomposeScopeImplKt.updateChangedFlags(49), this.maxSelected);
        return Unit.INSTANCE;
    }
}
