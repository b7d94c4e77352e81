/*
 * Immutable value holding an optional velocity, an alarm flag and an optional alarm reason, with
 * equality, hashing and text built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MotionUpdate {
    public final boolean alarmRaised;
    public final String alarmReason;
    public final Double velocityMps;

    public MotionUpdate(Double d, boolean z, String str) {
        this.velocityMps = d;
        this.alarmRaised = z;
        this.alarmReason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionUpdate)) {
            return false;
        }
        MotionUpdate motionUpdate = (MotionUpdate) obj;
        // Both nullable fields compare through Intrinsics.areEqual, so two nulls count as equal,
        // and the velocity compares by Double.equals rather than by ==.
        if (Intrinsics.areEqual(this.velocityMps, motionUpdate.velocityMps) && this.alarmRaised == motionUpdate.alarmRaised && Intrinsics.areEqual(this.alarmReason, motionUpdate.alarmReason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Double d = this.velocityMps;
        int i = 0;
        // A null velocity or reason contributes 0, so an update with both fields null hashes on
        // the alarm flag alone.
        if (d == null) {
            hashCode = 0;
        } else {
            hashCode = d.hashCode();
        }
        int m = StringUtils.combineBoolean(hashCode * 31, 31, this.alarmRaised);
        String str = this.alarmReason;
        if (str != null) {
            i = str.hashCode();
        }
        return m + i;
    }

    @Override
    public final String toString() {
        // The printed prefix is Update, not the class name.
        StringBuilder sb = new StringBuilder("Update(velocityMps=");
        sb.append(this.velocityMps);
        sb.append(", alarmRaised=");
        sb.append(this.alarmRaised);
        sb.append(", alarmReason=");
        return DataClassHelpers.finish(sb, this.alarmReason, ")");
    }
}
