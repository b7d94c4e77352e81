/*
 * Provides one shared zero-length long[], created once when the class loads.
 */
package unnamed;

public abstract class EmptyLongArray {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new LongArrayFactory(0);
        EMPTY_LONG_ARRAY = new long[0];
    }

}
