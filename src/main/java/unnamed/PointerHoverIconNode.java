/*
 * A hover-icon node that shows a pointer icon on the Android view from the provider read through
 * currentValueOf, substituting the default icon for null. With no provider it does nothing. It
 * reports pointer types 3 and 4 as not accepted.
 */
package unnamed;

public final class PointerHoverIconNode extends PointerHoverNode {
    @Override
    public final void applyIcon(PointerIcon icon) {
        PointerIconProvider pointerInputManager = (PointerIconProvider) StateMachine.currentValueOf(this, ComposeKeys.pointerIconKey);
        if (pointerInputManager != null) {
            AndroidView iconService = (AndroidView) pointerInputManager;
            if (icon == null) {
                PointerIcon.Companion.getClass();
                icon = CoroutineUtils.defaultIcon;
            }
            PointerIconSetter.INSTANCE.setIcon(iconService.view, icon);
        }
    }

    public PointerHoverIconNode(HoverIconSpec icon, NodeSpec nodeSpec) {
        super(icon, nodeSpec);
    }

    @Override
    public final boolean acceptsPointerType(int pointerType) {
        // Every pointer type except 3 and 4 is accepted.
        return (pointerType == 3 || pointerType == 4) ? false : true;
    }

    @Override
    public final Object getNodeName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
