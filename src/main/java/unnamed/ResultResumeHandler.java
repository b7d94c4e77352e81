/*
 * When the parent completes, resumes the pending continuation with the parent's final state, not
 * with the cause argument. A FailedState resumes with a failure built from its cause, and any
 * other state resumes with its unboxed value.
 */
package unnamed;

public final class ResultResumeHandler extends CompletionNode {
   public final PendingContinuation resumer;

   public ResultResumeHandler(PendingContinuation resumer) {
      this.resumer = resumer;
   }

   @Override
   public final boolean handlesCancelling() {
      return false;
   }

   @Override
   public final void onComplete(Throwable cause) {
      Object state = this.parent().currentState();
      if (state instanceof FailedState) {
         this.resumer.resume(MathUtils.createFailure(((FailedState) state).cause));
         return;
      }

      this.resumer.resume(ComposeViewLookup.unboxState(state));
   }
}
