/*
 * Singleton node that rejects every candidate; its fail method always throws an
 * IllegalStateException with an empty message.
 */
package unnamed;

public final class NeverMatch extends NodeSupport {
    public static final NeverMatch NEVER = new NeverMatch();

    @Override
    public final boolean matches(Candidate candidate) {
        return false;
    }

    @Override
    public final Object fail() {
        throw new IllegalStateException("");
    }
}
