/*
 * Declares no members of its own; it only extends CallbackBase under a separate type.
 */
package unnamed;

public interface RenderCallback extends CallbackBase {
}
