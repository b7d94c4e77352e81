/*
 * Stateless ToolValue singleton; toString returns the fixed text PlaceTool.
 */
package unnamed;

public final class PlaceTool implements ToolValue {
    public static final PlaceTool INSTANCE = new PlaceTool();

    private PlaceTool() {
    }

    @Override
    public String toString() {
        return "PlaceTool";
    }
}
