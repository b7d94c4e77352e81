package unnamed;

public interface Continuation {
    /**
     * getValue returns the context; setValue takes any object with no type check.
     */
    Context2 getValue();

    void setValue(Object obj);
}
