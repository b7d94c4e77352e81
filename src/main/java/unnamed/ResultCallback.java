package unnamed;

public final class ResultCallback implements Converter {
    public final int kind;
    public final InputHost host;

    public ResultCallback(InputHost host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj) {
        // Case 0 forwards the event to update with the default mode. Cases 1 and up select a
        // filtered candidate and then consume it.
        switch (kind) {
            case 0:
                p11 event = (p11) obj;
                this.host.update(event.a, ArrayUtil.defaultMode);
                return k12.a;
            case 1:
                Candidate candidate = (Candidate) obj;
                this.host.select(CandidateFilter.filter(candidate, false));
                // The candidate is consumed only after selection, so select still sees it
                // unconsumed.
                candidate.consume();
                return k12.a;
            default:
                Candidate candidate2 = (Candidate) obj;
                this.host.select(CandidateFilter.filter(candidate2, false));
                candidate2.consume();
                return k12.a;
        }
    }
}
