/*
 * A ListIterator over a list, whose cursor is kept in one of two encodings. With direction 1,
 * cursor is the index next() will return. With direction 0, cursor is one less: the index just
 * before the gap. Both give the same public positions. For example, with start 2, direction 1 has
 * cursor 2 and next() returns get(2) and leaves cursor at 3. Direction 0 has cursor 1 and next()
 * pre-increments to 2, returning the same element. Each method switches on direction, so the
 * encoding must match the constructor's choice.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;
import java.util.ListIterator;

public final class DirectionalListIterator implements ListIterator, KMappedMarker {
    public final int direction;
    public final List list;
    public int cursor;
    // The index of the element that next() or previous() returned last, which remove() and set() act on.
    public int lastReturned = -1;

    public DirectionalListIterator(List list, int startIndex, int direction) {
        this.direction = direction;
        switch (direction) {
            case 1:
                this.list = list;
                this.cursor = startIndex;
                return;
            default:
                this.list = list;
                this.cursor = startIndex - 1;
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object element) {
        switch (this.direction) {
            case 0:
                // Inserts at the gap (cursor + 1) and moves cursor onto the new element. For
                // example, cursor 1 inserts at 2 and becomes 2, so next() then returns the element
                // that was at 2.
                this.list.add(++this.cursor, element);
                return;
            default:
                this.list.add(this.cursor, element);
                this.cursor++;
                return;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.direction) {
            case 0:
                // The gap is at cursor + 1, so there is a next element while cursor + 1 < size.
                return this.cursor < this.list.size() - 1;
            default:
                return this.cursor < this.list.size();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.direction) {
            case 0:
                // Allows cursor -1, which is the gap at index 0; cursor 0 still has element 0
                // before the gap.
                return this.cursor >= 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.direction) {
            case 0:
                return this.list.get(this.lastReturned = ++this.cursor);
            default:
                return this.list.get(this.lastReturned = this.cursor++);
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.direction) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.direction) {
            case 0:
                return this.list.get(this.lastReturned = this.cursor--);
            default:
                return this.list.get(this.lastReturned = --this.cursor);
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.direction) {
            case 0:
                return this.cursor;
            default:
                return this.cursor - 1;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.direction) {
            case 0:
                // After next(), cursor points at the element just returned; after previous(), at
                // the one before it. Removing an element at or before the cursor steps it back,
                // so the gap stays in place.
                this.list.remove(this.lastReturned);
                if (this.lastReturned <= this.cursor) {
                    this.cursor--;
                }
                return;
            default:
                // After next(), lastReturned is cursor - 1, so cursor steps back. After
                // previous(), lastReturned equals cursor, so cursor stays. For example, with
                // cursor 3 after next() returned 2, removing 2 leaves cursor at 2.
                this.list.remove(this.lastReturned);
                if (this.lastReturned < this.cursor) {
                    this.cursor--;
                }
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        switch (this.direction) {
            case 0:
                this.list.set(this.lastReturned, element);
                return;
            default:
                this.list.set(this.lastReturned, element);
                return;
        }
    }
}
