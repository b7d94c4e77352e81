package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// caseId picks which of the three suspend bodies this instance runs.
public final class SuspendTaskLambda extends Continuation2 implements Function2 {
    public final int caseId;
    public final Object payload;

    /**
     * The superclass is given arity 2, matching invoke(scope, completion).
     */
    public SuspendTaskLambda(Object payload, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        TaskScope receiver = (TaskScope) scope;
        Continuation cont = (Continuation) completion;
        // Case 0 discards the result of invokeSuspend and returns Unit; cases 1 and 2 return it to
        // the caller.
        switch (caseId) {
            case 0: {
                ((SuspendTaskLambda) create(cont, receiver)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((SuspendTaskLambda) create(cont, receiver)).invokeSuspend(unit);
            default:
                return ((SuspendTaskLambda) create(cont, receiver)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int caseId = this.caseId;
        Object payload = this.payload;
        // Each case rebuilds an instance with the same caseId, so the payload cast below must
        // match the type that caseId expects.
        switch (caseId) {
            case 0:
                return new SuspendTaskLambda((GameEngine) payload, completion, 0);
            case 1:
                return new SuspendTaskLambda((TextClassifierHolder) payload, completion, 1);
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
                // Each case first rethrows a failure carried in result, before touching the
                // payload.
                ResultKt.throwOnFailure(result);
                GameEngine engine = (GameEngine) payload;
                // Case 0 only queues the engine work on its executor and returns at once, without
                // waiting for it to finish.
                engine.executor.execute(new EngineRunnable(engine, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                TextClassifierHolder holder = (TextClassifierHolder) payload;
                Context context = holder.context;
                TextWidgetKind kind = holder.widgetKind;
                TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and ordinal 1 to "textview"; any other kind goes to
                // Checks.unexpectedCase and returns null.
                int ordinal = kind.ordinal();
                String s;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Checks.unexpectedCase();
                        return null;
                    }
                    s = "textview";
                } else {
                    s = "edittext";
                }
                // The new session is stored on the holder and also returned as the result.
                return holder.classificationSession = systemService.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), s).build());
            }
            default: {
                ResultKt.throwOnFailure(result);
                ArrayList list = PointerEventHelpers.toArrayList(((SessionController) payload).metadataSource.entries);
                List ordered;
                // Lists of zero or one entries are returned as they are; longer ones are copied to
                // a mutable list and reversed, so the newest-last order of entries comes back
                // newest-first.
                if (list.size() <= 1) {
                    ordered = ListUtils.toList(list);
                } else {
                    ordered = ListUtils.toMutableList(list);
                    Collections.reverse(ordered);
                }
                return ordered;
            }
        }
    }
}
