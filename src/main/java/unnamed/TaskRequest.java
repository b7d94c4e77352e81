/*
 * Holds a result registry, a label and gradient factory options, all fixed at construction.
 */
package unnamed;

public final class TaskRequest extends CoroutineUtils {
    public final ResultRegistry source;
    public final String label;
    public final GradientFactory options;

    public TaskRequest(ResultRegistry source, String label, GradientFactory options) {
        this.source = source;
        this.label = label;
        this.options = options;
    }
}
