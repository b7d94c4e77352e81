/*
 * Stateless ToolValue singleton; the private constructor leaves INSTANCE as its only object.
 */
package unnamed;

public final class MoveTool implements ToolValue {
    public static final MoveTool INSTANCE = new MoveTool();

    private MoveTool() {
    }

    @Override
    public String toString() {
        return "MoveTool";
    }
}
