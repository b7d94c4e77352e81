package unnamed;

/**
 * The engine's random source: SplitMix64 over one 64-bit state, so a game's randomness is saved
 * and restored as that single value (RngState).
 */
public final class SeededRandom2 {
    public long state;

    public final long nextLong() {
        // Only this fixed odd increment advances the state, and the mixing shapes only the output,
        // so saving state alone resumes the sequence.
        long z = this.state + 0x9E3779B97F4A7C15L;
        this.state = z;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** Uniform in [0, 1), from the top 53 bits of nextLong. */
    public final double nextDouble() {
        return (nextLong() >>> 11) * 0x1.0p-53;
    }
}
