/*
 * An EventDispatcher that declares no members of its own.
 */
package unnamed;

public final class EmptyDispatcher implements EventDispatcher {
}
