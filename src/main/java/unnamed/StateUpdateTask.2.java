package unnamed;

// The rest of class StateUpdateTask from the first commit, out of the build (excluded in pom.xml): kotlin-stdlib's
// XorWowRandom seeded from the clock (kotlin.random.Random(seed)), written out inline in kind 6. The build uses the
// served kotlin.random class instead; SeededRandom has no file.

class StateUpdateTask {
    // kind 6 (first commit lines 85-103)
                int i5 = (int) jNanoTime;
                int i6 = (int) (jNanoTime >> 32);
                int i7 = ~i5;
                // Xorwow generator seeded from the clock.
                SeededRandom rng = new SeededRandom();
                rng.x = i5;
                rng.y = i6;
                rng.z = 0;
                rng.w = 0;
                rng.v = i7;
                rng.addend = (i5 << 10) ^ (i6 >>> 4);
                // The generator cannot run from an all-zero state; seeding keeps v as the
                // complement of x, so this holds for any clock reading, and the failure branch
                // below is a guard.
                if ((i5 | i6 | i7) != 0) {
                    // Discards the first 64 outputs to move the generator away from its seed.
                    for (int i8 = 0; i8 < 64; i8++) {
                        rng.nextInt();
                    }
}
