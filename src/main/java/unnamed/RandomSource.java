/*
 * Base for random sources built on the abstract nextBits and nextInt. Default is a FallbackRandom
 * when PlatformVersion reports a version below 34, and a ThreadLocalRandomSource otherwise,
 * including when the version is null.
 */
package unnamed;

public abstract class RandomSource {
   public static final SystemRandomBase Default;

   static {
      SystemRandomBase defaultSource;
      Integer version = PlatformVersion.version;
      if (version != null && version < 34) {
         defaultSource = new FallbackRandom();
      } else {
         defaultSource = new ThreadLocalRandomSource();
      }

      Default = defaultSource;
   }

   public RandomSource() {
   }

   public float nextFloat() {
      // 24 random bits divided by 2^24 give a float in [0, 1).
      return (float)this.nextBits(24) / (float)(1 << 24);
   }

   public int nextIntBounded(int upperBound) {
      if (upperBound <= 0) {
         Integer lower = 0;
         Integer upper = upperBound;
         String message = "Random range is empty: [" + lower + ", " + upper + ").";
         throw new IllegalArgumentException(message.toString());
      }

      if (upperBound <= 0 && upperBound != Integer.MIN_VALUE) {
         int value;
         do {
            value = this.nextInt();
         } while (value < 0 || value >= upperBound);

         return value;
      }

      if ((-upperBound & upperBound) == upperBound) {
         // power of two: take the needed number of bits directly
         return this.nextBits(31 - Integer.numberOfLeadingZeros(upperBound));
      }

      int bits;
      int value;
      // Rejection sampling on a non-negative 31-bit value: the overflow test redraws when bits
      // lands in the last incomplete block of upperBound values, so each result in [0, upperBound)
      // is equally likely.
      do {
         bits = this.nextInt() >>> 1;
         value = bits % upperBound;
      } while (upperBound - 1 + (bits - value) < 0);

      return value;
   }

   public abstract int nextBits(int bitCount);

   public abstract int nextInt();

   public RandomSource(int ignored) {
   }
}
