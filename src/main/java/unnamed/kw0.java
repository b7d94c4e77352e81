/*
 * c wraps this and other in a wm, returning this unchanged when other is hw0.a.
 */
package unnamed;

public interface kw0 {
    default kw0 c(kw0 other) {
        if (other == hw0.a) {
            return this;
        }
        return new wm(this, other);
    }

    Object a(ha0 function, Object input);

    boolean b(da0 converter);
}
