/*
 * Immutable record of a discovered host with a name, a host string, a port and a detail string,
 * compared and hashed on all four fields.
 */
package unnamed;

public final class FoundHost {
    public final String name;
    public final String host;
    public final int port;
    public final String detail;

    /**
     * The port comes first in the parameter list, unlike the field and toString order, so callers
     * must pass it before the three strings.
     */
    public FoundHost(int port, String name, String host, String detail) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.detail = detail;
    }


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof FoundHost)) {
                return false;
            }
            FoundHost other = (FoundHost) object;
            // All three strings must be non-null here, because they are dereferenced directly both
            // in this comparison and in hashCode.
            if (!this.name.equals(other.name) || !this.host.equals(other.host) || this.port != other.port || !this.detail.equals(other.detail)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with the multiply-by-31 scheme, and the port
        // is mixed in through hashInt before detail is added.
        int nameHash = this.name.hashCode() * 31;
        int hostHash = (nameHash + this.host.hashCode()) * 31;
        int portHash = Interpolator2.hashInt(this.port, hostHash, 31);
        return this.detail.hashCode() + portHash;
    }

    @Override
    public final String toString() {
        return Interpolator2.builderOf("FoundHost(name=", this.name, ", host=", this.host, ", port=").append(this.port).append(", detail=").append(this.detail).append(")")
                .toString();
    }
}
