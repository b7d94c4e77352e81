/*
 * Click handler for the map designer's save buttons that routes by kind to MapDesigner.saveDesign
 * with the shared design, saved, dirty and status states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The map designer's save buttons: kind 0 "Save as new" stores a copy, kind 2 "Save" stores the design. */
public final class ToolbarAction implements Function0 {
    public final GameRepository repo;
    public final MutableState design;
    public final MutableState saved;
    public final MutableState dirty;
    public final MutableState status;
    public final int kind;

    public ToolbarAction(GameRepository repo, MutableState design, MutableState saved, MutableState dirty, MutableState status, int kind) {
        this.repo = repo;
        this.design = design;
        this.saved = saved;
        this.dirty = dirty;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both cases pass the same states and differ only in the last flag, which is true
                // here and false for kind 2.
                MapDesigner.saveDesign(this.repo, this.design, this.saved, this.dirty, this.status, true);
                return Unit.INSTANCE;
            case 2:
                MapDesigner.saveDesign(this.repo, this.design, this.saved, this.dirty, this.status, false);
                return Unit.INSTANCE;
            // Kind 1 and any other value match no case and throw IllegalStateException.
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
