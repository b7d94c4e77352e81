/*
 * State record holding one int. create copies the value into a new record for the given long, and
 * assign copies the value in from another record.
 */
package unnamed;

public final class IntStateRecord extends StateRecord {
    public int value;

    public IntStateRecord(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override // unnamed.StateRecord
    public final void assign(StateRecord value) {
        value.getClass();
        // The argument must be an IntStateRecord, or the cast throws.
        this.value = ((IntStateRecord) value).value;
    }

    @Override // unnamed.StateRecord
    public final StateRecord create(long j) {
        return new IntStateRecord(j, this.value);
    }
}
