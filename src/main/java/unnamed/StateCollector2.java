/*
 * Coroutine body that, run in a CoroutineScope, launches two CollectorBlock jobs, variants 1 and
 * 2, sharing the same controller and callback. invoke builds a fresh copy bound to the scope
 * through create and runs it straight away.
 */
package unnamed;

public final class StateCollector2 extends Continuation2 implements Function2 {

   public Object scope;
   public final StateController controller;
   public final StateCallback callback;


   public StateCollector2(StateController controller, StateCallback callback, Continuation completion) {
      super(2, completion);
      this.controller = controller;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // A new instance per call leaves this instance's scope field untouched.
      return ((StateCollector2)this.create((Continuation)completion, coroutineScope)).invokeSuspend(Unit.a);
   }

   @Override
   public final Continuation create(Continuation completion, Object scope) {
      StateCollector2 collector = new StateCollector2(this.controller, this.callback, completion);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The incoming result goes to MathUtil.throwOnFailure before either job starts.
      MathUtil.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      StateController controller = this.controller;
      StateCallback callback = this.callback;
      // Launches both collectors in the same scope.
      ColorUtil2.launch(scope, null, new CollectorBlock(controller, callback, null, 1), 1);
      return ColorUtil2.launch(scope, null, new CollectorBlock(controller, callback, null, 2), 1);
   }
}
