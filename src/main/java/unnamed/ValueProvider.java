/*
 * Supplies an AnimatedValue on demand through its single provide method.
 */
package unnamed;

public interface ValueProvider {
    AnimatedValue provide();
}
