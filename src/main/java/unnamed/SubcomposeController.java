/*
 * Holds three SlotRef handles, numbered 0 to 2, that link back to this controller, plus a mutable
 * SubcomposeState. The state must be attached before requireState is called.
 */
package unnamed;

public final class SubcomposeController {
    public final SlotRef extraSlot;
    public final SlotRef mainSlot;
    public SubcomposeState state;
    public final Scope2 subcomposeActaual;
    public final SlotRef topBarSlot;

    public SubcomposeController(Scope2 scope2) {
        this.subcomposeActaual = scope2;
        this.mainSlot = new SlotRef(this, 0);
        this.topBarSlot = new SlotRef(this, 1);
        this.extraSlot = new SlotRef(this, 2);
    }

    public final SubcomposeState requireState() {
        SubcomposeState subcomposeState = this.state;
        if (subcomposeState == null) {
            // An unattached state is reported through Checks.fail with this message.
            Checks.fail("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return subcomposeState;
    }
}
