/*
 * A stateless ToolValue singleton: the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class RemoveTool implements ToolValue {
    public static final RemoveTool INSTANCE = new RemoveTool();

    private RemoveTool() {
    }

    @Override
    public String toString() {
        return "RemoveTool";
    }
}
