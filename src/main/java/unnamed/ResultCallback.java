/*
 * Forwards text drag input to InputHost, with kind selecting the path. Kind 0 updates with a
 * packed Offset and no selection adjustment. Every other kind selects by the pointer change's
 * position delta and then consumes the change.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final TextDragObserver host;

    public ResultCallback(TextDragObserver host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Offset event = (Offset) obj;
                // The packed value carries both coordinates in one long.
                InputHost.update(this.host, event.getPackedValue(), SelectionAdjustment.Companion.getNone());
                return Unit.INSTANCE;
            case 1:
                PointerInputChange candidate = (PointerInputChange) obj;
                InputHost.select(this.host, PointerEventKt.positionChange(candidate));
                // Consuming after the select marks the change as handled for later pointer
                // handlers.
                candidate.consume();
                return Unit.INSTANCE;
            // Behaves exactly like kind 1.
            default:
                PointerInputChange candidate2 = (PointerInputChange) obj;
                InputHost.select(this.host, PointerEventKt.positionChange(candidate2));
                candidate2.consume();
                return Unit.INSTANCE;
        }
    }
}
