/*
 * One shared default Json instance; the session close encodes manifest.json with it.
 */
package unnamed;

import kotlinx.serialization.json.Json;

public abstract class JsonHolder {
    public static final Json json = Json.Default;
}
