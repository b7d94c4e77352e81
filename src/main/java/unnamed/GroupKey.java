/*
 * Value key made of an int group key and an optional Integer offset. equals and hashCode depend on
 * these two fields only, and a null offset contributes 0 to the hash. The sourceInfo constructor
 * argument is not kept, and toString prints null for it.
 */
package unnamed;

public final class GroupKey {
    public final int groupKey;
    public final Integer groupOffset;

    public GroupKey(int groupKey, MathUtil sourceInfo, Integer num) {
        this.groupKey = groupKey;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupKey)) {
            return false;
        }
        GroupKey groupKey = (GroupKey) other;
        if (this.groupKey != groupKey.groupKey || !EqualityUtil.nullSafeEquals(null, null) || !EqualityUtil.nullSafeEquals(this.groupOffset, groupKey.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The middle sourceInfo slot always adds 0. For example, key 2 with offset 5 hashes to
        // (2*31+0)*31+5 = 1927.
        int iHashCode = ((Integer.hashCode(this.groupKey) * 31) + 0) * 31;
        Integer num = this.groupOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ')';
    }
}
