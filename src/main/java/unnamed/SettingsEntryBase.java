/*
 * Abstract subclass of FileHashesKt that declares no members of its own.
 */
package unnamed;

public abstract class SettingsEntryBase extends FileHashesKt {
}
