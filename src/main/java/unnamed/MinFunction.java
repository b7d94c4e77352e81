/*
 * Function reference to an int min. apply unboxes both arguments as Numbers and returns the
 * smaller as an Integer; for example, (3, 7) gives 3.
 */
package unnamed;

public final class MinFunction extends FunctionReference implements Function2 {
    public static final MinFunction MIN = new MinFunction("min", 2, 1, ColorUtil2.class, "min(II)I");

    @Override // unnamed.Function2
    public final Object apply(Object p0, Object p1) {
        return Integer.valueOf(Math.min(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public MinFunction(String name, int arity, int flags, Class container, String signature) {
        super(name, arity, flags, container, signature);
    }
}
