/*
 * Replays one of two composable calls from arguments captured at construction, implementing
 * Kotlin's two-argument function type so it can be invoked with a Composer and an int. The kind
 * field picks the call: 0 calls Popup with a position provider, dismiss callback, properties and
 * content, and any other value calls DefensePanel.render with two tower types, an int, a config
 * and a listener. In both cases one stored int is OR'd with 1 and passed through
 * updateChangedFlags before the call, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;

import com.torledex.model.config.DefenseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArgBoundLambda implements Function2 {

    /**
     * Set only by the constructors: 0 for the popup call, 1 for the render call; invoke treats any
     * nonzero value as render.
     */
    public final int kind;

    /**
     * What first to fourth hold depends on kind; invoke casts them back to the types the matching
     * constructor stored.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * For kind 0 these are changed flags for Popup; for kind 1 this is the plain int third
     * argument of render.
     */
    public final int flags;

    /**
     * For kind 0 this goes to Popup unchanged as its last argument; for kind 1 it holds the
     * changed flags for render.
     */
    public final int count;

    /**
     * Kind 0: first to fourth hold the popup position provider, dismiss callback, popup properties
     * and content; flags and count are passed on.
     */
    public ArgBoundLambda(PopupPositionProvider durationCalculator, Function0 resultSupplier, PopupProperties viewFlags, Function2 options, int i, int i2) {
        this.kind = 0;
        this.first = durationCalculator;
        this.second = resultSupplier;
        this.third = viewFlags;
        this.fourth = options;
        this.flags = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.kind) {
            case 0:
                PopupPositionProvider durationCalculator = (PopupPositionProvider) this.first;
                Function0 resultSupplier = (Function0) this.second;
                PopupProperties viewFlags = (PopupProperties) this.third;
                Function2 options = (Function2) this.fourth;
                // Setting the low bit before updateChangedFlags means flags 6 goes in as 7 and
                // flags 7 stays 7.
                AndroidPopup_androidKt.Popup(durationCalculator, resultSupplier, viewFlags, options, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
                return Unit.INSTANCE;
            default:
                TowerType towerType = (TowerType) this.first;
                TowerType towerType2 = (TowerType) this.second;
                int i = this.flags;
                DefenseConfig defenseConfig = (DefenseConfig) this.third;
                ConfigListener configListener = (ConfigListener) this.fourth;
                ((Integer) intValue).intValue();
                // Here count, not flags, is OR'd with 1 to form the changed flags.
                DefensePanel.render(towerType, towerType2, i, defenseConfig, configListener, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 stores the int argument in flags and the changed flags in count, the reverse of the
     * kind 0 layout.
     */
    public ArgBoundLambda(TowerType towerType, TowerType towerType2, int i, DefenseConfig defenseConfig, ConfigListener configListener, int i2) {
        this.kind = 1;
        this.first = towerType;
        this.second = towerType2;
        this.flags = i;
        this.third = defenseConfig;
        this.fourth = configListener;
        this.count = i2;
    }
}
