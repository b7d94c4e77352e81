/*
 * Mutable holder pairing slot content with dirty and ready flags.
 */
package unnamed;

public final class CachedSlot extends CandidateFilter {

    public SlotContent content;

    public boolean isDirty;

    public boolean isReady;
}
