/*
 * Trie keyed by code points. insert walks the code points of a CodepointTable from start to end,
 * creating missing child nodes along the way, and stores the table on the node reached by the last
 * code point.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyTrieNode {
    public final SparseArray children;
    public CodepointTable value;

    public KeyTrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(CodepointTable table, int start, int end) {
        int codepoint = table.getCodepoint(start);
        KeyTrieNode child = (KeyTrieNode) this.children.get(codepoint);
        if (child == null) {
            child = new KeyTrieNode(1);
            this.children.put(table.getCodepoint(start), child);
        }
        // end is inclusive: recursion continues while end > start, so a call with start == end
        // still adds one level before storing the table.
        if (end > start) {
            child.insert(table, start + 1, end);
        } else {
            child.value = table;
        }
    }
}
