/*
 * An immutable value of five LAN fields whose equals, hashCode and toString each cover all five
 * fields. The three strings may be null. Two statuses built from the same values are equal and
 * hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * LAN state shown on the host and join screens: whether this phone hosts or is connected, the
 * address to show ("ip" or "ip:port"), the peer's name and the last error.
 */
public final class LanStatus {
    public final boolean hosting;
    public final boolean connected;
    public final String address;
    public final String peer;
    public final String error;

    public LanStatus(boolean hosting, boolean connected, String address, String peer, String error) {
        this.hosting = hosting;
        this.connected = connected;
        this.address = address;
        this.peer = peer;
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LanStatus)) {
            return false;
        }
        LanStatus other = (LanStatus) object;
        // Intrinsics.areEqual counts two nulls as equal, so two statuses that both lack a peer and
        // an error still compare equal.
        return this.hosting == other.hosting && this.connected == other.connected && Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.peer, other.peer) && Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = Interpolator2.mix(Boolean.hashCode(this.connected), Boolean.hashCode(this.hosting) * 31, 31);
        // A null string adds 0 before the multiply by 31, which keeps hashCode consistent with
        // equals treating two nulls as equal.
        result = (result + (this.address == null ? 0 : this.address.hashCode())) * 31;
        result = (result + (this.peer == null ? 0 : this.peer.hashCode())) * 31;
        return result + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "LanStatus(hosting=" + this.hosting + ", connected=" + this.connected + ", address=" + this.address + ", peer=" + this.peer + ", error=" + this.error + ")";
    }
}
