/*
 * Treats an int array as a collection of UIntBox values: each mutator throws
 * UnsupportedOperationException, and the queries read the array directly. Membership unwraps a
 * UIntBox and searches storage through SetUtils.contains, so any other element type counts as
 * absent. Iteration uses ArrayIterator mode 5, and both toArray forms delegate to CoroutineUtils.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyIntCollection implements Collection, BaseListener {
    /**
     * Backing array, stored by reference rather than copied. size, isEmpty, hashCode and toString
     * all read it, so later changes to the array show through.
     */
    public final int[] storage;

    public ReadOnlyIntCollection(int[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object object) {
        // A null or non-UIntBox argument gives false rather than throwing.
        return (object instanceof UIntBox) && SetUtils.contains(this.storage, ((UIntBox) object).value);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A null argument throws NullPointerException here. An empty argument is trivially
        // contained, and the first element that is not a matching UIntBox returns false; for
        // example, storage {1, 2} contains a box of 2 but not a box of 3.
        collection.getClass();
        if (((Collection) collection).isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!(next instanceof UIntBox) || !SetUtils.contains(this.storage, ((UIntBox) next).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        return (object instanceof ReadOnlyIntCollection) && this.storage.equals(((ReadOnlyIntCollection) object).storage);
    }

    @Override
    public final int hashCode() {
        // The hash is based on content, so two instances over arrays holding the same ints hash
        // the same.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(5, this.storage);
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null target array throws NullPointerException before delegation.
        array.getClass();
        return CoroutineUtils.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final Object[] toArray() {
        return CoroutineUtils.toArray(this);
    }
}
