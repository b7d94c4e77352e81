/*
 * Defines a zero default index; class initialization also constructs IntHolder(0).
 */
package unnamed;

public abstract class IndexDefaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        new IntHolder(0);
    }
}
