/*
 * Nine shared BoardSlot constants, all built with the same value 22, so in the shown code only
 * reference identity tells one slot from another.
 */
package unnamed;

public final class BoardSlot extends CollisionMath {

    public static final BoardSlot SLOT_B = new BoardSlot(22);
    public static final BoardSlot SLOT_C = new BoardSlot(22);
    public static final BoardSlot SLOT_D = new BoardSlot(22);
    public static final BoardSlot SLOT_E = new BoardSlot(22);
    public static final BoardSlot SLOT_F = new BoardSlot(22);
    public static final BoardSlot SLOT_G = new BoardSlot(22);
    public static final BoardSlot SLOT_H = new BoardSlot(22);
    public static final BoardSlot SLOT_I = new BoardSlot(22);
    public static final BoardSlot SLOT_J = new BoardSlot(22);

    public BoardSlot(int value) {
        super(value);
    }
}
