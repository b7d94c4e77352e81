/*
 * Random source backed by the calling thread's ThreadLocalRandom; nextInt2 returns from 0
 * inclusive to bound exclusive, and ThreadLocalRandom throws for a bound of 0 or less.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final int nextInt2(int bound) {
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom rng = ThreadLocalRandom.current();
        return rng;
    }
}
