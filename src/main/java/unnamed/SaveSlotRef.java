package unnamed;

/** A chosen save: its index in the manual or the automatic list. */
public final class SaveSlotRef {
    /**
     * index counts from 0 within the list that isAutoSave selects.
     */
    public final int index;
    public final boolean isAutoSave;

    public SaveSlotRef(int index, boolean isAutoSave) {
        this.index = index;
        this.isAutoSave = isAutoSave;
    }
}
