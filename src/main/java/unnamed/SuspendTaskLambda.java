/*
 * Holds three coroutine bodies in one Kotlin SuspendLambda, each tied to a payload of a matching
 * type. invoke builds a fresh instance through create for the given continuation and runs
 * invokeSuspend on it. Case 0 queues an EngineCommand on the GameEngine's executor. Case 1 creates
 * a text classification session and stores it on a selection-behaviours holder. Case 2 returns the
 * SessionController's metadata entries in reverse order.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// caseId picks which of the three suspend bodies this instance runs.
public final class SuspendTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * caseId also picks the cast in create, so the payload must be a GameEngine for 0 and a
     * SessionController for 2, or create throws ClassCastException.
     */
    public final int caseId;
    public final Object payload;

    public SuspendTaskLambda(Object payload, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope receiver = (CoroutineScope) scope;
        Continuation cont = (Continuation) completion;
        switch (caseId) {
            case 0: {
                ((SuspendTaskLambda) create(receiver, cont)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((SuspendTaskLambda) create(receiver, cont)).invokeSuspend(unit);
            default:
                return ((SuspendTaskLambda) create(receiver, cont)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int caseId = this.caseId;
        Object payload = this.payload;
        switch (caseId) {
            case 0:
                return new SuspendTaskLambda((GameEngine) payload, completion, 0);
            case 1:
                return new SuspendTaskLambda(payload, completion, 1);
            default:
                return new SuspendTaskLambda((SessionController) payload, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseId = this.caseId;
        Object payload = this.payload;
        switch (caseId) {
            case 0: {
                // throwOnFailure rethrows the exception held by a failed Result before any work
                // starts; each case does this first.
                ResultKt.throwOnFailure(result);
                GameEngine engine = (GameEngine) payload;
                // The command is only submitted; the body finishes at once without waiting for the
                // executor to run it.
                engine.executor.execute(new EngineCommand(engine, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                // The holder is foundation's PlatformSelectionBehaviorsImpl, whose context and text
                // type are private; the session it creates is stored on the holder and also
                // returned as the result.
                String holderClass = "androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl";
                // Each accessor is called by class and method name through
                // LibraryLambdas.callStatic, with the holder passed as the argument.
                Context context = (Context) LibraryLambdas.callStatic(holderClass, "access$getContext$p", payload);
                SelectedTextType kind = (SelectedTextType) LibraryLambdas.callStatic(holderClass, "access$getSelectedTextType$p", payload);
                TextClassifier session = TextClassifierHelperMethods.INSTANCE.createTextClassificationSession(context, kind);
                LibraryLambdas.callStatic(holderClass, "access$setTextClassificationSession$p", payload, session);
                return session;
            }
            default: {
                ResultKt.throwOnFailure(result);
                List list = ((SessionController) payload).metadataSource.entries();
                List ordered;
                // Lists of zero or one element are only copied, because reversing them changes
                // nothing. Longer lists are copied into a new mutable list and reversed there, so
                // the source list is left as it was; for example, [a, b, c] gives [c, b, a].
                if (list.size() <= 1) {
                    ordered = CollectionsKt.toList(list);
                } else {
                    ordered = CollectionsKt.toMutableList(list);
                    Collections.reverse(ordered);
                }
                return ordered;
            }
        }
    }
}
