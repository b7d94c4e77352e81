/*
 * Each of the five constructors fixes the kind, packs its composable's arguments into args and
 * keeps the changed flags. invoke unpacks args by position, with casts that must follow the order
 * the matching constructor used, and hands every branch flags derived once from changed. Only the
 * SaveSlotCard constructor keeps a caller-supplied defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.game.GameFrameState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart scopes of the save screens: each constructor captures one composable's arguments, and
 * invoke composes it again with them: 0 ChooseSaveScreen, 1 GameFrameOverlay, 2 SectionHeader,
 * 3 SaveSlotCard, 4 StatusChip.
 */
public final class SaveScreensRestart implements Function2 {
    /**
     * Set only in the constructors, always to a value from 0 to 4, and read only by invoke's
     * switch.
     */
    public final int kind;
    /**
     * Arguments in the order invoke reads them back; primitive booleans and the colour long are
     * boxed here and cast to Boolean and Long there.
     */
    public final Object[] args;
    public final int changed;
    /**
     * Supplied only by the kind 3 constructor and read only in the SaveSlotCard branch; every
     * other constructor stores 0.
     */
    public final int defaults;

    public SaveScreensRestart(PlayMode mode, SaveBookData saveBook, SaveSlotRef continueData, ColorTheme dark, Skin skin, Function1 onSelect, Function0 onBack, Function0 onHome, Function0 onLoad, int changed) {
        this.kind = 0;
        this.args = new Object[]{mode, saveBook, continueData, dark, skin, onSelect, onBack, onHome, onLoad};
        this.changed = changed;
        this.defaults = 0;
    }

    public SaveScreensRestart(GameFrameState state, ColorTheme dark, Skin skin, Modifier modifier, int changed) {
        this.kind = 1;
        this.args = new Object[]{state, dark, skin, modifier};
        this.changed = changed;
        this.defaults = 0;
    }

    public SaveScreensRestart(String label, String caption, int changed) {
        this.kind = 2;
        this.args = new Object[]{label, caption};
        this.changed = changed;
        this.defaults = 0;
    }

    /**
     * The three booleans are stored boxed in args slots 3 to 5, and defaults is kept for
     * SaveSlotCard's default-argument mask.
     */
    public SaveScreensRestart(String title, String subtitle, SaveEntry saveEntry, boolean selected, boolean latest, boolean interactive, Function0 onClick, int changed, int defaults) {
        this.kind = 3;
        this.args = new Object[]{title, subtitle, saveEntry, selected, latest, interactive, onClick};
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter order differs from the args order, which puts label first and color second to
     * match the StatusChip call in invoke.
     */
    public SaveScreensRestart(int changed, long color, String label) {
        this.kind = 4;
        this.args = new Object[]{label, color};
        this.changed = changed;
        this.defaults = 0;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        Object[] a = this.args;
        // Computed once with 1 ORed into changed, then shared by whichever branch runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                SaveScreensKt.ChooseSaveScreen((PlayMode) a[0], (SaveBookData) a[1], (SaveSlotRef) a[2], (ColorTheme) a[3], (Skin) a[4], (Function1) a[5], (Function0) a[6], (Function0) a[7], (Function0) a[8], composer, flags);
                break;
            case 1:
                SaveScreensKt.GameFrameOverlay((GameFrameState) a[0], (ColorTheme) a[1], (Skin) a[2], (Modifier) a[3], composer, flags);
                break;
            case 2:
                SaveScreensKt.SectionHeader((String) a[0], (String) a[1], composer, flags);
                break;
            case 3:
                SaveScreensKt.SaveSlotCard((String) a[0], (String) a[1], (SaveEntry) a[2], (Boolean) a[3], (Boolean) a[4], (Boolean) a[5], (Function0) a[6], composer, flags, this.defaults);
                break;
            // Reached only by kind 4, because no constructor sets any value other than 0 to 4.
            default:
                SaveScreensKt.StatusChip((String) a[0], (Long) a[1], composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
