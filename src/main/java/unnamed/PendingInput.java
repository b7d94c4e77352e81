/*
 * Immutable value for one input waiting to be applied. It holds the input's source id, sequence
 * number, clock and timestamp, the time it becomes available, a tracking epoch and its payload.
 * equals and hashCode both cover all seven fields in the same order, so equal instances hash alike
 * and work as map keys or set members. toString lists the fields in constructor order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class PendingInput {

    public final long availableAtNs;
    public final InputPayload payload;
    public final SourceClock sourceClock;
    public final long sourceSequence;
    public final String sourceId;
    public final long sourceTimeNs;
    public final int trackingEpoch;

    public PendingInput(
            String sourceId,
            long sourceSequence,
            SourceClock sourceClock,
            long sourceTimeNs,
            long availableAtNs,
            int trackingEpoch,
            InputPayload payload) {
        // getClass throws NullPointerException for a null payload, so payload is never null once
        // built. sourceId and sourceClock are not checked here, although equals and hashCode
        // dereference them.
        payload.getClass();
        this.sourceId = sourceId;
        this.sourceSequence = sourceSequence;
        this.sourceClock = sourceClock;
        this.sourceTimeNs = sourceTimeNs;
        this.availableAtNs = availableAtNs;
        this.trackingEpoch = trackingEpoch;
        this.payload = payload;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingInput)) {
            return false;
        }
        PendingInput pendingInput = (PendingInput) obj;
        // sourceClock is compared by identity, which is enough for an enum constant. payload goes
        // through Intrinsics.areEqual, an equals that tolerates null.
        return this.sourceId.equals(pendingInput.sourceId)
                && this.sourceSequence == pendingInput.sourceSequence
                && this.sourceClock == pendingInput.sourceClock
                && this.sourceTimeNs == pendingInput.sourceTimeNs
                && this.availableAtNs == pendingInput.availableAtNs
                && this.trackingEpoch == pendingInput.trackingEpoch
                && Intrinsics.areEqual(this.payload, pendingInput.payload);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.sourceId.hashCode() * 31;
        long j = this.sourceSequence;
        // The fields are folded one at a time into a running hash through Interpolator2.mixLong
        // and mixInt, each call given 31. payload's hash is added at the very end.
        int e = Interpolator2.mixLong(j, i, 31);
        int i2 = (this.sourceClock.hashCode() + e) * 31;
        long j2 = this.sourceTimeNs;
        int e2 = Interpolator2.mixLong(j2, i2, 31);
        long j3 = this.availableAtNs;
        return this.payload.hashCode() + Interpolator2.mixInt(this.trackingEpoch, Interpolator2.mixLong(j3, e2, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingInput(sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceSequence=");
        sb.append(this.sourceSequence);
        sb.append(", sourceClock=");
        sb.append(this.sourceClock);
        sb.append(", sourceTimeNs=");
        sb.append(this.sourceTimeNs);
        // StringUtils.appendLong writes the availableAtNs label, its value and the trackingEpoch
        // label in one call, which is why only the epoch value is appended next.
        StringUtils.appendLong(sb, ", availableAtNs=", this.availableAtNs, ", trackingEpoch=");
        sb.append(this.trackingEpoch);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(")");
        return sb.toString();
    }
}
