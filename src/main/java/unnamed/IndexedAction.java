package unnamed;

public final class IndexedAction implements Action {
    public final int index;

    public IndexedAction(int i) {
        super();
        this.index = i;
    }

    /**
     * Reads the index only; running has no other effect.
     */
    @Override
    public final void run() {
        int local = this.index;
    }

    private final void onStart() { }

    private final void onStop() { }

    private final void onDestroy() { }
}
