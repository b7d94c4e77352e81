package unnamed;

import java.util.ArrayList;

/**
 * Looks up the entry registered for the current scope key; when there is
 * one, the current pending value is pushed on a stack and the entry's
 * pending value becomes current.
 */
public final class ScopeEnterStep extends LayoutModifier {
    /**
     * Shared instance; the three ints are passed unchanged to LayoutModifier.
     */
    public static final ScopeEnterStep DEFAULT = new ScopeEnterStep(0, 1, 1);

    @Override public final void enterScope(
        LayoutScope scope, MeasurePass measure, NodeContext node,
        LayoutState state, MeasureFrame frame
    ) {
        // Object slot 0 of the scope must hold the ScopeKey.
        ScopeKey key = (ScopeKey) scope.getObject(0);
        DisposableSet set = state.scopeTable != null ? (DisposableSet)state.scopeTable.get(key) : null;
        // With no table, or no entry for the key, nothing is pushed, so a later restore must not
        // pop for this scope.
        if(set == null) return;
        ArrayList stack = state.savedPending;
        if(stack == null) state.savedPending = stack = new ArrayList<>();
        // The outgoing pending value is pushed before replacement so it can be restored in
        // last-in, first-out order.
        stack.add(state.pending);
        state.pending = set.pending;
    }

    public ScopeEnterStep(int first, int second, int third) {
        super(first, second, third);
    }
}
