package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The save browser's slots: kind 0 is the background, the chosen save's last frame dimmed behind
 * the screen; kind 1 the content, the autosaves and the manual saves, where a tap chooses one.
 */
public final class SaveBrowserSlots implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SaveBrowserSlots(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // first, second and third are cast by kind, so arguments given in the other kind's order
        // fail with ClassCastException.
        switch (this.kind) {
            case 0:
                // The incoming changed value is dropped and 0 is passed, so the slot decides
                // whether to skip by comparing its own arguments.
                SaveBrowser.SaveBackdrop((BoxScope) scope, (SaveEntry) this.first, (ColorTheme) this.second, (Skin) this.third, composer, 0);
                return Unit.INSTANCE;
            case 1:
                SaveBrowser.SaveList((ColumnScope) scope, (SaveSlotRef) this.first, (SaveBookData) this.second, (Function1) this.third, composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SaveBrowserSlots kind " + this.kind);
        }
    }
}
