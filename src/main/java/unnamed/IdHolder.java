/*
 * Mutable holder for a single Integer, null until something assigns it.
 */
package unnamed;

public final class IdHolder {

   public Integer value;
}
