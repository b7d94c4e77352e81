package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The avatar editor's "+P"/"+A" button: appends the colour to the profile's palette and selects
 * it for painting. The editor shows the button only while the palette has room and lacks the colour.
 */
public final class PaletteColourAdd implements Function0 {
    public final long color;
    public final MutableState state;
    public final MutableIntState selectedIndex;

    public PaletteColourAdd(long color, MutableState state, MutableIntState selectedIndex) {
        this.color = color;
        this.state = state;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        PlayerProfile profile = (PlayerProfile) this.state.getValue();
        // Works on a copy, so the old profile's palette is untouched and the state receives a new
        // list.
        ArrayList palette = new ArrayList(profile.palette);
        palette.add(this.color);
        // Mask 1983 replaces only the palette.
        this.state.setValue(PlayerProfile.copy(profile, null, 0L, 0L, null, null, palette, null, null, 1983));
        // The new colour is last: a palette of 3 becomes 4 and index 3 is selected.
        this.selectedIndex.setIntValue(palette.size() - 1);
        return Unit.INSTANCE;
    }
}
