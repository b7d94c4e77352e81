/*
 * Enum of exactly two constants, Ltr and Rtl, with no state.
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl;

    LayoutDirection() {
    }

}
