/*
 * Holds an integer bit set in an AtomicFlags. hasFlag tests whether any bit of a mask is set, and
 * addFlag sets bits atomically.
 */
package unnamed;

public abstract class FlagHolder implements Flagged {
    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int i) {
        return (flags.get() & i) != 0;
    }

    public final void addFlag(int i) {
        AtomicFlags current;
        int i2;
        // Retries compareAndSet until it succeeds, so concurrent adds don't lose bits. It stops
        // early once any bit of i is already present.
        do {
            current = flags;
            i2 = current.get();
        } while ((i2 & i) == 0 && !current.compareAndSet(i2, i2 | i));
    }
}
