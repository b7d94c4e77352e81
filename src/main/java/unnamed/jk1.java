/*
 * A single shared function-reference object named createSegment that takes two arguments. Its g
 * reads the first as a long index and returns a new nk1 linked to the given previous nk1.
 */
package unnamed;

public final class jk1 extends sa0 implements ha0 {
    public static final jk1 h = new jk1("createSegment", 2, 1, mk1.class, "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    public jk1(String name, int arity, int flags, Class owner, String signature) {
        super(name, arity, flags, owner, signature);
    }

    @Override
    public final Object g(Object id, Object prev) {
        long index = ((Number) id).longValue();
        nk1 previous = (nk1) prev;
        int segmentConstant = mk1.a;
        return new nk1(index, previous, 0);
    }
}
