/*
 * Game outcome carrying the set of reasons for a loss. The constructor rejects a null set with a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

/**
 * Intrinsics and hash depend only on the reasons set.
 */
public final class Loss implements GameOutcome {
    public final Set reasons;

    public Loss(Set reasons) {
        reasons.getClass();
        this.reasons = reasons;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loss)) {
            return false;
        }
        Loss that = (Loss) other;
        // Set equality ignores order and implementation, so two different set types holding the
        // same reasons compare equal.
        return Intrinsics.areEqual(this.reasons, that.reasons);
    }

    public final int hashCode() {
        return this.reasons.hashCode();
    }

    public final String toString() {
        return "Loss(reasons=" + this.reasons + ")";
    }
}
