/*
 * Immutable tally of four counts, accepted, written, rejected and dropped. It is compared by value
 * and printed as RecordCounts(accepted=..., written=..., rejected=..., dropped=...).
 */
package unnamed;

public final class RecordCounts {
    public final long accepted;
    public final long dropped;
    public final long rejected;
    public final long written;

    /**
     * Parameter order is accepted, written, rejected, dropped, which differs from the field
     * declaration order; positional callers must follow this signature.
     */
    public RecordCounts(long accepted, long written, long rejected, long dropped) {
        this.accepted = accepted;
        this.written = written;
        this.rejected = rejected;
        this.dropped = dropped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordCounts)) {
            return false;
        }
        RecordCounts recordCounts = (RecordCounts) obj;
        return this.accepted == recordCounts.accepted && this.written == recordCounts.written && this.rejected == recordCounts.rejected && this.dropped == recordCounts.dropped;
    }

    @Override
    public final int hashCode() {
        // Folds accepted, then written, then rejected with multiplier 31, and adds dropped's hash
        // last without a multiply.
        return Long.hashCode(this.dropped) + Interpolator2.mixLong(this.rejected, Interpolator2.mixLong(this.written, Long.hashCode(this.accepted) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringUtils.builderWith("RecordCounts(accepted=", this.accepted, ", written=");
        sb.append(this.written);
        StringUtils.appendLong(sb, ", rejected=", this.rejected, ", dropped=");
        sb.append(this.dropped);
        sb.append(")");
        return sb.toString();
    }
}
