/*
 * A BaseProvider that opens and returns a Source on request.
 */
package unnamed;

public interface SourceProvider extends BaseProvider {
    Source open();
}
