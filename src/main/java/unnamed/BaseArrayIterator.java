/*
 * Shared state for iterating over an owner object. Most methods treat owner as a BackingMap: index
 * walks its states array up to size, and remove() deletes the entry at offset. After a removal,
 * remove() resets offset to -1 and copies the map's modCount into expectedModCount, so
 * checkForComodification() keeps passing after the iterator's own change. readShort instead treats
 * owner as a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class BaseArrayIterator {
    public int expectedModCount;
    public int index;
    public int offset;
    public Object owner;

    public BaseArrayIterator() {
        if (SharedHolder.cache == null) {
            SharedHolder.cache = new SharedHolder(10);
        }
    }

    public int readShort(int size) {
        if (size < expectedModCount) {
            return ((ByteBuffer) this.owner).getShort(this.offset + size);
        } else {
            return 0;
        }
    }

    public void checkForComodification() {
        if (((BackingMap) this.owner).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNextValid() {
        // Entries with a negative state are skipped, so the loop stops at the first non-negative
        // state or at size.
        while (this.index < ((BackingMap) this.owner).size && ((BackingMap) this.owner).states[this.index] < 0) {
            this.index++;
        }
    }

    public boolean hasNext() {
        return this.index < ((BackingMap) this.owner).size;
    }

    public void remove() {
        BackingMap backingMap = (BackingMap) this.owner;
        checkForComodification();
        // An offset of -1 means there is no current element, so a second remove() without a new
        // next() only logs an error.
        if (this.offset != -1) {
            backingMap.ensureCapacity();
            backingMap.removeAt(this.offset);
            this.offset = -1;
            this.expectedModCount = backingMap.modCount;
        } else {
            Logger.error("Call next() before removing element from the iterator.");
        }
    }

    public BaseArrayIterator(int unused) {}
}
