/*
 * Snapshot record holding one object; assign copies the value from another record of this type,
 * and copyWithId makes a new record sharing that value.
 */
package unnamed;

public final class ObjectStateRecord extends SnapshotRecord {
    public ObjectStateRecord(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    public Object value;

    @Override
    public final void assign(SnapshotRecord record) {
        this.value = ((ObjectStateRecord) record).value;
    }

    @Override
    public final SnapshotRecord copyWithId(long id) {
        return new ObjectStateRecord(id, this.value);
    }
}
