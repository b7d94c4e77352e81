/*
 * Runs one of two list operations for a ScrollableListNode, chosen by opcode: looking up an item's
 * index by its key, or starting a scroll to an index. Both ask owner.itemProvider for the item
 * list on every call, so they see the list as it is now.
 */
package unnamed;

public final class OwnedOpcodeHandler implements DrawScopeAction {
    public final int opcode;
    public final ScrollableListNode owner;

    public OwnedOpcodeHandler(ScrollableListNode owner, int i) {
        this.opcode = i;
        this.owner = owner;
    }

    @Override
    public final Object format(Object obj) {
        int opcode = this.opcode;
        ScrollableListNode owner = this.owner;
        switch (opcode) {
            case 0:
                ItemKeyList keyList = (ItemKeyList) owner.itemProvider.invoke();
                int count = keyList.getItemCount();
                // Linear search by equals where the first match wins: keys a, b, c with obj b give
                // 1, and no match gives -1.
                for (int index = 0; index < count; index++) {
                    if (keyList.getKey(index).equals(obj)) {
                        return Integer.valueOf(index);
                    }
                }
                return -1;
            default:
                int intValue = ((Integer) obj).intValue();
                ItemKeyList scrollList = (ItemKeyList) owner.itemProvider.invoke();
                // Valid indices run from 0 to item count minus one; anything else goes to
                // Requirements.fail with the bounds in the message.
                if (intValue < 0 || intValue >= scrollList.getItemCount()) {
                    Requirements.fail("Can't scroll to index " + intValue + ", it is out of bounds [0, " + scrollList.getItemCount() + ')');
                }
                // The scroll runs in a coroutine on the owner's scope, so true is returned as soon
                // as it is launched, before scrolling ends.
                ColorUtil.launch(owner.getCoroutineScope(), null, new ScrollToIndexTask(owner, intValue, null), 3);
                return Boolean.TRUE;
        }
    }
}
