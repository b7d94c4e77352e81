/*
 * One-argument callback whose kind selects an action on the stored target and the argument. The
 * actions are: placing one placeable or a list of them at offset zero, cancelling the target,
 * writing a Boolean into a ToggleState, failing and clearing a pending node, or applying a
 * transform matrix to an attached text input node. The no-argument constructor gives kind 3 with a
 * null target, so the Boolean is dropped until target is set. target is the only mutable field,
 * which lets a caller attach the ToggleState later.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskAction implements Converter {

    public Object target;
    public final int kind;

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaskAction() {
        this.kind = 3;
    }

    @Override // unnamed.Converter
    public final Object invoke(Object obj) {
        boolean booleanValue;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = 0;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PlaceableBase.placeRelativeXY((PlaceableBase) obj, (Placeable) obj2, 0, 0);
                return unit;
            case 1:
                PlaceableBase layout = (PlaceableBase) obj;
                ArrayList arrayList = (ArrayList) obj2;
                int lastIndex = arrayList.size() - 1;
                // The loop runs from index 0 to the last index inclusive. An empty list gives
                // lastIndex -1, so nothing is placed.
                if (lastIndex >= 0) {
                    while (true) {
                        PlaceableBase.placeRelativeXY(layout, (Placeable) arrayList.get(i2), 0, 0);
                        if (i2 == lastIndex) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                }
                return unit;
            case 2:
                Cancellable cancellable = (Cancellable) obj2;
                Throwable th = (Throwable) obj;
                // Kind 2 cancels the target whatever throwable is passed in.
                cancellable.cancel();
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                booleanValue = bool.booleanValue();
                ToggleState toggleState = (ToggleState) obj2;
                if (toggleState != null) {
                    toggleState.flag = booleanValue;
                }
                return unit;
            case 4:
                Throwable th2 = (Throwable) obj;
                PointerInputScope pointerInputScope = (PointerInputScope) obj2;
                Node node = pointerInputScope.pending;
                if (node != null) {
                    node.fail(th2);
                }
                // pending is cleared even when it was already null, so a node is failed at most
                // once through this path.
                pointerInputScope.pending = null;
                return unit;
            default:
                float[] matrix = ((TransformHolder) obj).matrix;
                TextInputNode textInputNode = (TextInputNode) obj2;
                if (textInputNode.isAttached()) {
                    NoiseUtil.ownerOf(textInputNode).applyTransform(textInputNode, matrix);
                }
                return unit;
        }
    }
}
