/*
 * Three selection states: none, a ranged selection, or a plain cursor.
 */
package unnamed;

public enum SelectionMode {
    None,
    Selection,
    Cursor;


    SelectionMode() {
    }
}
