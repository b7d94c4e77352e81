package unnamed;

import com.torledex.model.game.PlayerProfile;

/**
 * Composable callback that shows one player's profile with a palette index, modifier and limit.
 */
public final class PlayerProfileContent implements Callback2 {
    public final PlayerProfile profile;
    public final int paletteIndex;
    public final UiModifier layoutState;
    public final int maxSelected;

    // The fourth argument is not stored.
    public PlayerProfileContent(PlayerProfile playerProfile, int paletteIndex, UiModifier modifier, int index, int index2) {
        this.profile = playerProfile;
        this.paletteIndex = paletteIndex;
        this.layoutState = modifier;
        this.maxSelected = index2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Update flags derive from constant 49 on each call, independent of the incoming changed
        // mask.
        NodeUtils.showPlayerProfile(this.profile, this.paletteIndex, this.layoutState, composer, ChangeFlags.update(49), this.maxSelected);
        return UnitValue.INSTANCE;
    }
}
