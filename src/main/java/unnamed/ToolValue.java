package unnamed;

/** The map designer's current tool: place, remove, move, or place a power-up. */
public interface ToolValue {
}
