/*
 * Delegating node that keeps the latest LayoutCoordinates in a MutableState, starting at null, and
 * attaches one PointerInputNode whose handler is ActionHandler(4, this).
 */
package unnamed;

public final class LayoutCoordinatesHolder extends DelegatingNode implements Subscription, LayoutListener {
    public ViewModel viewModel;
    public final MutableState coordinatesState;

    public LayoutCoordinatesHolder(ViewModel viewModel) {
        this.viewModel = viewModel;
        this.coordinatesState = new MutableState(null, ContextElementKey.policy);
        ActionHandler actionHandler = new ActionHandler(4, this);
        PointerEventState pointerEventState = PointerDefaults.instance;
        attachNode(new PointerInputNode(null, null, null, actionHandler));
    }

    @Override // unnamed.LayoutListener
    public final void setCoordinates(LayoutCoordinates value) {
        this.coordinatesState.setValue(value);
    }
}
