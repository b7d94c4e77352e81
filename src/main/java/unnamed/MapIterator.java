/*
 * Iterator over a BackingMap whose kind picks what next returns: 0 gives a new MapEntry for the
 * position, 1 the key, any other value the stored value. Each next checks for concurrent
 * modification, records the returned position in offset, moves index past it and calls
 * advanceToNextValid.
 */
package unnamed;

import java.util.Iterator;

public final class MapIterator extends BaseArrayIterator implements Iterator, BaseListener {

   public final int kind;


   public MapIterator(BackingMap map, int kind) {
      super(0);
      this.kind = kind;
      this.owner = map;
      // offset -1 means no element has been returned yet; expectedModCount is a snapshot of the
      // map's modCount taken at construction.
      this.offset = -1;
      this.expectedModCount = map.modCount;
      this.advanceToNextValid();
   }

   @Override
   public final Object next() {
      Object none = null;
      int cursor = this.kind;
      Object key;
      Object item;
      if(cursor != 0) {
         if(cursor != 1) {
            this.checkForComodification();
            cursor = this.index;
            BackingMap map = (BackingMap)this.owner;
            if(cursor < map.length) {
               this.index = cursor + 1;
               this.offset = cursor;
               Object[] values = map.values;
               // getClass forces a NullPointerException when the map has no values array, before
               // indexing.
               values.getClass();
               item = values[this.offset];
               this.advanceToNextValid();
            } else {
               // Past map.length, Checks.noSuchElement is called and null is returned in place of
               // an element.
               Checks.noSuchElement();
               item = none;
            }

            return item;
         } else {
            this.checkForComodification();
            cursor = this.index;
            BackingMap map = (BackingMap)this.owner;
            if(cursor < map.length) {
               this.index = cursor + 1;
               this.offset = cursor;
               key = map.keys[cursor];
               this.advanceToNextValid();
            } else {
               Checks.noSuchElement();
               key = none;
            }

            return key;
         }
      } else {
         this.checkForComodification();
         cursor = this.index;
         BackingMap map = (BackingMap)this.owner;
         if(cursor < map.length) {
            this.index = cursor + 1;
            this.offset = cursor;
            item = new MapEntry(map, cursor);
            this.advanceToNextValid();
            return item;
         } else {
            Checks.noSuchElement();
            return none;
         }
      }
   }
}
