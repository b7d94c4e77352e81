/*
 * Declares three enum singletons, COROUTINE_SUSPENDED, UNDECIDED and RESUMED, with no fields or
 * behavior.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
