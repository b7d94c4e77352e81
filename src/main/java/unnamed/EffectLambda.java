/*
 * A one-shot coroutine body. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs it at once. That copy scrolls listState to the selected save's row, or
 * does nothing when no save is selected.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect of the save list (SettingsContentLambda2 kind 1, kind 20 here): brings the chosen save
 * into view. The list has a header, three autosave rows, a header and five manual slots.
 */
public final class EffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveSlotRef selection;
    public final LazyListState listState;
    public final int kind;

    public EffectLambda(SaveSlotRef selection, LazyListState listState, Continuation continuation, int kind) {
        super(2, continuation);
        this.selection = selection;
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        EffectLambda effect = (EffectLambda) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        return effect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EffectLambda(this.selection, this.listState, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure the coroutine was resumed with, before any scrolling happens.
        ResultKt.throwOnFailure(result);
        SaveSlotRef selection = this.selection;
        if (selection != null) {
            // Autosave i sits at item 1 + i, just after the first header. Manual slot i sits at 5
            // + i, after the three autosave rows and the second header. For example, manual slot 2
            // scrolls to item 7 with a zero pixel offset.
            this.listState.requestScrollToItem(selection.isAutoSave ? 1 + selection.index : 5 + selection.index, 0);
        }
        return Unit.INSTANCE;
    }
}
