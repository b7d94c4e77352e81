/*
 * One iterator class serves four sources, and the constructor picks which through mode. Mode 0
 * generates elements from a seed supplier and a converter, modes 1 and 2 delegate to an iterator
 * built over a walker of a SequenceSource or MutableSequenceSource, and mode 3 follows Links
 * entries through a map, starting from a first key. index and step mean different things in each
 * mode: generator state and current element, a removal position and delegate iterator, or a visit
 * count and next key. remove works only in modes 1 and 2.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SequenceIterator implements Iterator, BaseListener {

    public final int mode;
    public final Object source;
    /**
     * Mode 0: generator state; modes 1 and 2: position of the removable element, -1 when there is
     * none; mode 3: entries visited so far.
     */
    public int index;
    /**
     * Mode 0: last computed element; modes 1 and 2: the delegate iterator; mode 3: the key to
     * return next.
     */
    public Object step;

    public SequenceIterator(MutableSequenceSource source) {
        this.mode = 2;
        this.source = source;
        this.index = -1;
        this.step = Builders.iterator(new MutableSourceWalker(source, this, null));
    }

    // Computes the next generated element: -2 means the seed is still pending,
    // afterwards 1 marks a ready element and 0 the end of the sequence.
    public void advance() {
        int i = this.index;
        GeneratorSequence sequence = (GeneratorSequence) this.source;
        Object obj;
        if (i == -2) {
            obj = ((ResultSupplier) sequence.seedFunction).provide();
        } else {
            Converter converter = (Converter) sequence.nextFunction;
            Object previous = this.step;
            // previous holds the element just returned, because next resets only index and leaves
            // step in place for the converter.
            Objects.requireNonNull(previous);
            obj = converter.handle(previous);
        }
        this.step = obj;
        // A null result ends the sequence, so a generator can never yield null as an element.
        this.index = obj == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // A negative index (-2 before the seed, -1 after an element is consumed) means the
                // next element is not computed yet.
                if (index < 0) {
                    advance();
                }
                return index == 1;
            case 1:
                return ((SequenceIterator2) step).hasNext();
            case 2:
                return ((SequenceIterator2) step).hasNext();
            default:
                // Counts visited entries against the map size; for example, a 3-entry map stops
                // once index reaches 3.
                return index < ((Map) source).size();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Object obj = null;
        switch (mode) {
            case 0:
                if (index < 0) {
                    advance();
                }
                if (index != 0) {
                    obj = this.step;
                    Objects.requireNonNull(obj);
                    // -1 marks the element as consumed, so the following hasNext or next computes
                    // a fresh one.
                    index = -1;
                } else {
                    CommonOps.noSuchElement();
                }
                return obj;
            case 1:
                return ((SequenceIterator2) this.step).next();
            case 2:
                return ((SequenceIterator2) this.step).next();
            default:
                if (hasNext()) {
                    obj = this.step;
                    index++;
                    // The current key must still be found in the map, because its Links entry
                    // supplies the following key.
                    Object links = ((Map) source).get(obj);
                    if (links == null) {
                        throw new ConcurrentModificationException("Hash code of an element (" + obj
                                + ") has changed after it was added to the persistent set.");
                    }
                    this.step = ((Links) links).next;
                } else {
                    CommonOps.noSuchElement();
                }
                return obj;
        }
    }

    @Override
    public final void remove() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                // When index is -1 there is nothing to remove, so a repeated remove does nothing.
                if (index != -1) {
                    ((SequenceSource) source).entries.removeEntry(index);
                    index = -1;
                }
                return;
            case 2:
                if (index != -1) {
                    ((MutableSequenceSource) source).items.removeItem(index);
                    index = -1;
                }
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SequenceIterator(GeneratorSequence source) {
        this.mode = 0;
        this.source = source;
        this.index = -2;
    }

    public SequenceIterator(Object first, Map source) {
        this.mode = 3;
        this.step = first;
        this.source = source;
    }

    public SequenceIterator(SequenceSource source) {
        this.mode = 1;
        this.source = source;
        this.index = -1;
        this.step = Builders.iterator(new SourceWalker(source, this, null));
    }
}
