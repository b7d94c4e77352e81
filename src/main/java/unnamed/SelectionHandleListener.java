/*
 * Turns drag events for one selection handle, start or end by isStartHandle, into updates on a
 * SelectionEditor. onDragStart records where the drag began and zeroes the accumulated distance;
 * onDragMove adds each delta and recomputes the selection from start plus distance, so it relies
 * on onDragStart having run first. onEnd and onReset clear the drag and show the handles again;
 * onDrag and onCancel do nothing.
 */
package unnamed;

public final class SelectionHandleListener implements StateCallback {

   public final SelectionEditor editor;
   public final boolean isStartHandle;


   public SelectionHandleListener(SelectionEditor editor, boolean isStartHandle) {
      this.editor = editor;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onEnd() {
      SelectionEditor editor = this.editor;
      editor.setDraggingHandle(null);
      editor.setDragPosition(null);
      editor.updateHandleVisibility(true);
   }

   @Override
   public final void onReset() {
      SelectionEditor editor = this.editor;
      editor.setDraggingHandle(null);
      editor.setDragPosition(null);
      editor.updateHandleVisibility(true);
   }

   @Override
   public final void onDragStart() {
      boolean startHandle = this.isStartHandle;
      SelectionEditor editor = this.editor;
      SelectionAnchor anchor;
      if(startHandle) {
         anchor = SelectionAnchor.SelectionStart;
      } else {
         anchor = SelectionAnchor.SelectionEnd;
      }

      // The dragging anchor is set even when no layout exists; in that case the rest is skipped
      // and dragStart and dragDistance keep their old values.
      editor.setDraggingHandle(anchor);
      long handleOffset = OffsetUtils.toOffset(editor.handlePosition(startHandle));
      TextLayoutHolder layoutState = editor.layoutState;
      long start;
      if(layoutState != null) {
         LayoutResult layout = layoutState.layoutResult();
         if(layout != null) {
            start = layout.mapOffset(handleOffset);
            editor.dragStart = start;
            editor.setDragPosition(new PackedPoint(start));
            editor.dragDistance = 0L;
            editor.previousOffset = -1;
            layoutState = editor.layoutState;
            if(layoutState != null) {
               layoutState.handlesVisible.setValue(Boolean.TRUE);
            }

            editor.updateHandleVisibility(false);
         }
      }

   }

   @Override
   public final void onDrag(long position, Checks adjustment) {}

   @Override
   public final void onDragMove(long delta) {
      SelectionEditor editor = this.editor;
      editor.dragDistance = PackedPoint.plus(editor.dragDistance, delta);
      // Deltas accumulate, so after moves d1 and d2 the position is dragStart plus (d1 plus d2),
      // not start plus the latest delta.
      long position = PackedPoint.plus(editor.dragStart, editor.dragDistance);
      editor.setDragPosition(new PackedPoint(position));
      TextValue value = editor.currentValue();
      PackedPoint current = editor.dragPosition();
      // getClass throws NullPointerException if no drag position is set; it was set two lines
      // above.
      current.getClass();
      editor.updateSelection(value, current.packed, false, this.isStartHandle, GradientFactory.defaultAdjustment, true, new OffsetTransform(9));
      editor.updateHandleVisibility(false);
   }

   @Override
   public final void onCancel() {}
}
