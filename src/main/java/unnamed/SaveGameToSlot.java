/*
 * Coroutine step run after a save attempt. It reloads the save book for the play mode from the
 * engine, publishes it through the book state, and sets the saving state to a status message.
 * invoke builds a fresh copy through create and runs its body once; the body has no suspension
 * points.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

public final class SaveGameToSlot extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $book;
    public final GameEngine $engine;
    public final PlayMode $mode;
    public final boolean $ok;
    public final MutableState $saving;
    public final int $slot;

    public SaveGameToSlot(GameEngine gameEngine, PlayMode playMode, boolean ok, int slot, MutableState book, MutableState saving, Continuation continuation) {
        super(2, continuation);
        this.$engine = gameEngine;
        this.$mode = playMode;
        this.$ok = ok;
        this.$slot = slot;
        this.$book = book;
        this.$saving = saving;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        SaveGameToSlot saveGameToSlot = (SaveGameToSlot) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The body never suspends and always returns Unit, so its result is ignored and Unit is
        // returned directly.
        saveGameToSlot.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState book = this.$book;
        MutableState saving = this.$saving;
        return new SaveGameToSlot(this.$engine, this.$mode, this.$ok, this.$slot, book, saving, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here before any state changes.
        ResultKt.throwOnFailure(result);
        SaveBookData saveBook = this.$engine.readSaveBook(this.$mode);
        Set activePhases = GameScreenKt.activePhases;
        this.$book.setValue(saveBook);
        // slot is zero-based, so slot 0 reports "Saved to slot 1". A false ok flag gives "Could
        // not save" whatever the slot.
        String message = this.$ok ? "Saved to slot " + (this.$slot + 1) : "Could not save";
        this.$saving.setValue(message);
        return Unit.INSTANCE;
    }
}
