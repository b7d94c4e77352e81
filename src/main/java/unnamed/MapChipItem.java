/*
 * Compose item content for the map designer's map list. Each call reads the Compose changed mask
 * and skips when nothing changed. Otherwise it remembers a MapChipAction keyed on the list action,
 * and on the map for chips, then draws an OutlinedButton or a FilterChip.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.torledex.model.game.MapDesign;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * An item of the map designer's map list: kind 2 is the "New" button (item content), kinds 0 and 1
 * the chips of maps (items content), 0 for presets with a starred name and 1 for saved maps. As a
 * Function1 it gives the chips' content type: none, as LazyListScope's default. Its arity is the
 * content's (3 or 4), which ComposableLambda checks before it calls it.
 */
public final class MapChipItem extends Lambda implements Function1, Function3, Function4 {
    public final ObstacleListAction list;
    public final List maps;
    public final int kind;

    public MapChipItem(ObstacleListAction list, List maps, int kind) {
        // Arity 3 matches the New button's (scope, composer, changed) content; arity 4 matches the
        // chips' (scope, index, composer, changed).
        super(kind == 2 ? 3 : 4);
        this.list = list;
        this.maps = maps;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // Ignores index, so every chip gets the same null type.
        return null;
    }

    @Override
    public final Object invoke(Object itemScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Content runs unless changed has bit 16 set with bit 1 clear, meaning the caller marked
        // its arguments unchanged; in that case the group is skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean z = composer.changedInstance(this.list);
            Object action = composer.rememberedValue();
            // The action is rebuilt only when the list action instance changed or nothing was
            // remembered yet; its null map makes it start a new design.
            if (z || action == Composer.Companion.getEmpty()) {
                action = new MapChipAction(this.list, null);
                composer.updateRememberedValue(action);
            }
            ButtonKt.OutlinedButton((Function0) action, null, false, null, null, null, null, null, null, StateMachine.NEW_MAP, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object itemScope, Object obj, Object obj2, Object obj3) {
        int index = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the caller has not said whether index changed (bits 32 and 16 both clear), the
        // composer is asked, and 32 is recorded for changed or 16 for the same.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((changed & 145) != 144, changed & 1)) {
            MapDesign map = (MapDesign) this.maps.get(index);
            // A saved-map chip (kind 1) is selected when its id equals the current design's id; a
            // preset chip also needs list.isSaved to be false.
            boolean selected = (this.kind == 1 || !this.list.isSaved) && Intrinsics.areEqual(((MapDesign) this.list.design.getValue()).id, map.id);
            boolean z = composer.changedInstance(this.list) | composer.changedInstance(map);
            Object action = composer.rememberedValue();
            if (z || action == Composer.Companion.getEmpty()) {
                action = new MapChipAction(this.list, map);
                composer.updateRememberedValue(action);
            }
            ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdaKt.rememberComposableLambda(1193319917, true, new MapDesignLabels(this.kind, map), composer, 54),
                    null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
