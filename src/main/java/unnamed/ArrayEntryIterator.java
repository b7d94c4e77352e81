/*
 * Walks a flat items array as key/value pairs, moving index forward by two on each next(). The
 * mode picks what each call returns: a ReadOnlyIntEntry of the pair, the key alone or the value
 * alone.
 */
package unnamed;

public final class ArrayEntryIterator extends BaseIterator {
    public final int mode;

    public ArrayEntryIterator(int mode) {
		super();
        this.mode = mode;
	}

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                int i = this.index;
                this.index = i + 2;
                Object[] array = this.items;
                return new ReadOnlyIntEntry(array[i], array[i + 1], 0);
            }
            case 1: {
                int i = this.index;
                this.index = i + 2;
                return this.items[i];
            }
            // Any mode other than 0 or 1 yields the value half of the pair; for example, index 4
            // returns items[5]. The array must hold an element at i + 1.
            default: {
                int i = this.index;
                this.index = i + 2;
                return this.items[i + 1];
            }
        }
    }
}
