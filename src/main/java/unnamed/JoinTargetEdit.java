package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Join screen edits, each clearing the other way to name the host: kind 0 types the address and
 * drops the picked host, kind 1 picks a discovered host and clears the typed address.
 */
public final class JoinTargetEdit implements Function1 {
    public final MutableState edited;
    public final MutableState other;
    public final int kind;

    public JoinTargetEdit(MutableState edited, MutableState other, int kind) {
        this.edited = edited;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.edited.setValue(value);
                // Null means no host is picked, so the typed address alone names the host.
                this.other.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.edited.setValue(value);
                // The address is cleared to an empty string while the picked host uses null; keep
                // each field's own empty value.
                this.other.setValue("");
                return Unit.INSTANCE;
            default:
                // Only kinds 0 and 1 exist; others fail when invoked.
                throw new IllegalStateException("JoinTargetEdit kind " + this.kind);
        }
    }
}
