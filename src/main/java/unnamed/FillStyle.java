/*
 * Two-valued enum selecting between a Filled and an Outlined style.
 */
package unnamed;

public enum FillStyle {Filled, Outlined}
