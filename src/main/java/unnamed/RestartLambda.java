/*
 * Each branch casts first and second to the types its composable needs: kind 11 takes a
 * GameRepository and a callback, and kind 5 a PlayerProfile and a callback. The captured values
 * must therefore match the kind that was chosen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart blocks of composables, by kind: each calls its composable again with the captured arguments. */
public final class RestartLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public RestartLambda(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // A kind other than 11 or 5 throws IllegalStateException, so every construction must pass
        // one of them.
        switch (this.kind) {
            case 11:
                // The captured changed flags get 1 ORed in and pass through updateChangedFlags
                // before the call, the same as in kind 5.
                MapDesigner.MapDesignerScreen((GameRepository) this.first, (Function0) this.second, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ListUtil.PlayerChip((com.torledex.model.game.PlayerProfile) this.first, (Function0) this.second,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
