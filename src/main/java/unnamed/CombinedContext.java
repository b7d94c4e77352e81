/*
 * Stores keyed items as a left-nested chain, where each node holds one element plus the rest of
 * the context on its left, ending in a plain item. Lookup, removal and folding walk or recurse
 * along left. Equality compares two chains by size and then looks up each element of one in the
 * other, so element order does not matter.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements Context2, Serializable {
    /**
     * Rest of the context; equals treats a left that is not a CombinedContext as a single
     * KeyedItem.
     */
    public final Context2 left;

    public final KeyedItem element;

    public CombinedContext(KeyedItem element, Context2 left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext that = (CombinedContext) obj;
                // Counting starts at 2 because the last node holds two items, its element and a
                // plain left; e.g. CombinedContext(a, CombinedContext(b, c)) counts 3.
                int size2 = 2;
                CombinedContext otherNode = that;

                while (otherNode.left instanceof CombinedContext) {
                    otherNode = (CombinedContext) otherNode.left;
                    size2++;
                }

                int count = 2;
                CombinedContext combinedContext = this;

                while (combinedContext.left instanceof CombinedContext) {
                    combinedContext = (CombinedContext) combinedContext.left;
                    count++;
                }

                // same size, then every element of this must be found in that
                if (count == size2) {
                    CombinedContext combinedContext2 = this;

                    while (true) {
                        KeyedItem elem = combinedContext2.element;
                        // Lookup by key rather than by position makes equality independent of
                        // insertion order.
                        if (!ListUtil.nullSafeEquals(that.get(elem.getKey()), elem)) {
                            return false;
                        }

                        Context2 next = combinedContext2.left;
                        if (!(next instanceof CombinedContext)) {
                            // The tail item needs its own check because the loop only visits node
                            // elements.
                            return ListUtil.nullSafeEquals(that.get(((KeyedItem) next).getKey()), (KeyedItem) next);
                        }

                        combinedContext2 = (CombinedContext) next;
                    }
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Recurses through left, so the hash is the sum of every item's hash.
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final Context2 plus(Context2 context) {
        // Folding the other context, starting from this one, adds its items one at a time; an
        // empty context leaves this node unchanged.
        return context == EmptyCoroutineContext.INSTANCE ? this : (Context2) context.fold(new ArgDispatchFunction(25), this);
    }

    @Override
    public final KeyedItem get(ContextKey key) {
        CombinedContext combinedContext = this;

        while (true) {
            // Outer elements are asked before inner ones, the first non-null answer ends the walk,
            // and the tail's own get gives the final result.
            KeyedItem k = combinedContext.element.get(key);
            if (k != null) {
                return k;
            }

            Context2 context = combinedContext.left;
            if (!(context instanceof CombinedContext)) {
                return context.get(key);
            }

            combinedContext = (CombinedContext) context;
        }
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        // The left side folds first, so the accumulator sees items from the innermost outward.
        return function2.invoke(this.left.fold(function2, obj), this.element);
    }

    @Override
    public final Context2 minusKey(ContextKey key) {
        KeyedItem existing = this.element;
        KeyedItem k = existing.get(key);
        Context2 previous = this.left;
        if (k != null) {
            return previous;
        }

        Context2 result = previous.minusKey(key);
        // The identity check shows nothing was removed, so this node is reused rather than copied.
        if (result == previous) {
            return this;
        }

        if (result == EmptyCoroutineContext.INSTANCE) {
            // If removal emptied the rest, the lone element stands in for a one-item context.
            return existing;
        }

        return new CombinedContext(existing, result);
    }

    @Override
    public final String toString() {
        // The fold starts from an empty string, and its result is wrapped in square brackets.
        return "[" + ((String) fold(new ArgDispatchFunction(7), "")) + "]";
    }
}
