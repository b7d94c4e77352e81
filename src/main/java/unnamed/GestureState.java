/*
 * Drag controller that keeps three observable flags, all false at construction, and forwards
 * scroll deltas to a converter function. drag runs a DragCoroutine through
 * CoroutineUtils.runScoped, and scrollBy returns whatever amount the converter reports.
 */
package unnamed;

public final class GestureState implements GestureController {

   public final Converter scope;
   public final StateObserver stateObserver;
   public final MutatorMutex dragMutex;
   public final MutableState isDragging;
   public final MutableState isFlinging;
   public final MutableState isAnimating;


   public GestureState(Converter scope) {
      this.scope = scope;
      this.stateObserver = new StateObserver(this);
      this.dragMutex = new MutatorMutex();
      Boolean initial = Boolean.FALSE;
      this.isDragging = Pairs.stateOf(initial);
      this.isFlinging = Pairs.stateOf(initial);
      this.isAnimating = Pairs.stateOf(initial);
   }

   @Override
   public final boolean isDragging() {
      return ((Boolean)this.isDragging.getValue()).booleanValue();
   }

   @Override
   public final Object drag(DragScope dragScope, Function2 block, ContinuationBase completion) {
      Object result = CoroutineUtils.runScoped(new DragCoroutine(this, dragScope, block, null, 5), completion);
      // The suspension marker is passed through so the caller suspends; any finished result is
      // replaced by Unit.a.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
   }

   @Override
   public final float scrollBy(float delta) {
      // The delta is boxed, passed to scope, and the returned Number unboxed to a float.
      return ((Number)this.scope.invoke(Float.valueOf(delta))).floatValue();
   }
}
