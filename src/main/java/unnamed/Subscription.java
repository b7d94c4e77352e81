/*
 * A subinterface of BaseHandle that adds no methods.
 */
package unnamed;

public interface Subscription extends BaseHandle {
}
