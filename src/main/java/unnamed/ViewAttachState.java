/*
 * Three view attach states; their ordinals run 0 to 2 in the order listed.
 */
package unnamed;

public enum ViewAttachState {
    Uninitialized,
    Detached,
    Attached;

    ViewAttachState() {
    }
}
