/*
 * Shares ContextElementKey.SHARED as the interface constant defaultValue, which is implicitly
 * static and final.
 */
package unnamed;

public interface ConstantHolder {
    ContextElementKey defaultValue = ContextElementKey.SHARED;
}
