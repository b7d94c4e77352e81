/*
 * Immutable pair of an int index and an EntryItem.
 */
package unnamed;

public final class IndexedEntry {
   public final int index;
   public final EntryItem entry;

   public IndexedEntry(int index, EntryItem entry) {
      super();
      this.index = index;
      this.entry = entry;
   }
}
