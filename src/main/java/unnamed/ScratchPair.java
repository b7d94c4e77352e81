package unnamed;

public final class ScratchPair {
    public final ObserverList first = new ObserverList();
    public final ObserverList second = new ObserverList();
}
