package unnamed;

/**
 * Holds two Converter references, first and second, set once.
 */
public final class vz1 {

    public final Converter first;
    public final Converter second;

    public vz1(Converter first, Converter second) {
        this.first = first;
        this.second = second;
    }
}
