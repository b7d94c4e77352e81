/*
 * Pairs a name with a string value; toString returns only the value, never the name.
 */
package unnamed;

public final class NamedValue extends ValueBase {
    public final String name;
    public final String value;

    public NamedValue(String internalName, String value) {
        this.name = internalName;
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
