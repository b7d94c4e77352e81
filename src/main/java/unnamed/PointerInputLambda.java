package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One handler class for the avatar editor's two pointer gestures, chosen by kind: a tap (0) or a
 * drag (1) paints the cell under the pointer. The first value is the profile state, the second
 * the selected colour index.
 */
public final class PointerInputLambda implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerInputLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) this.first;
                MutableIntState selectedIndex = (MutableIntState) this.second;
                return PointerScopes.detectTapGestures(scope, offset -> {
                    ProfileEditorKt.paintCell(state, selectedIndex, ProfileEditorKt.cellIndexAt(offset.getPackedValue(), PointerScopes.size(scope)));
                    return Unit.INSTANCE;
                }, continuation);
            }
            default: {
                MutableState state = (MutableState) this.first;
                MutableIntState selectedIndex = (MutableIntState) this.second;
                return PointerScopes.detectDragGestures(scope, (change, dragAmount) -> {
                    ProfileEditorKt.paintCell(state, selectedIndex, ProfileEditorKt.cellIndexAt(PointerScopes.position(change), PointerScopes.size(scope)));
                    return Unit.INSTANCE;
                }, continuation);
            }
        }
    }
}
