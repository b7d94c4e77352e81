/*
 * A Runnable that stores a target, a request code and an argument, and delivers one of two kinds
 * of result when it runs. Kind 0 treats the target as a ResultRegistry and reports an IntentSender
 * failure as a result whose Intent carries the exception. Every other kind passes the argument
 * directly to the dispatcher of a RegistryHolder.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class DeferredDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final int requestCode;
    public final Object argument;

    public DeferredDispatch(Object target, int requestCode, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        int requestCode = this.requestCode;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ResultRegistry registry = (ResultRegistry) target;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) argument;
                // Result code 0 is Activity.RESULT_CANCELED. The action and the extra name tell
                // the receiving contract that sending the IntentSender failed, and the extra holds
                // the exception.
                registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
                return;
            }
            default:
                ((ResultDispatcher) ((RegistryHolder) target).dispatcher).onResult(requestCode, argument);
                return;
        }
    }
}
