/*
 * Keeps one suspended call's state for SuspendBody: q stores the resumed result, sets resultFlags'
 * top bit, and re-runs owner.t with this object.
 */
package unnamed;

public final class DefenseSuspendState extends ur {
    public SuspendBody state;
    public Object result;
    public int resultFlags;
    public final SuspendBody owner;

    public DefenseSuspendState(SuspendBody body, ur completion) {
        super(completion);
        owner = body;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.t(this);
    }
}
