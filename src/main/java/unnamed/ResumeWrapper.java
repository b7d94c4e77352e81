/*
 * A continuation record for sp.q0: q saves the resumed result in input, sets the top bit of flags,
 * and calls q0 on owner again with two zero arguments and this record.
 */
package unnamed;

public final class ResumeWrapper extends ur {
    public final sp owner;
    public int flags;
    public Object input;
    public long seed;

    public ResumeWrapper(sp owner, ur completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        this.flags |= Integer.MIN_VALUE;
        final sp sharedFlow = this.owner;
        return sharedFlow.q0(0L, 0L, this);
    }
}
