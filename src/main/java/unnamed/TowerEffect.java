/*
 * Value object linking a tower id to an enemy id with an effect kind and a mutable life counter
 * that starts at 8.
 */
package unnamed;

public final class TowerEffect {
    public final int towerId;
    public final int enemyId;
    public final TowerType kind;
    public int life;

    public TowerEffect(int i, int i2, TowerType towerType) {
        // A null kind is rejected with NullPointerException before any field is set.
        towerType.getClass();
        this.towerId = i;
        this.enemyId = i2;
        this.kind = towerType;
        this.life = 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TowerEffect)) {
            return false;
        }
        TowerEffect towerEffect = (TowerEffect) obj;
        // Life takes part in equality and in the hash, so changing it on a stored instance changes
        // both.
        return this.towerId == towerEffect.towerId && this.enemyId == towerEffect.enemyId && this.kind == towerEffect.kind && this.life == towerEffect.life;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, towerId first and life last.
        int hashCode = this.kind.hashCode() + MathUtil.hashStep(this.enemyId, Integer.hashCode(this.towerId) * 31, 31);
        return Integer.hashCode(this.life) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        int i = this.life;
        // A new effect with ids 1 and 2 prints as Fx(towerId=1, enemyId=2, kind=..., life=8).
        StringBuilder builder = MathUtil.startBuilder("Fx(towerId=", this.towerId, ", enemyId=", this.enemyId, ", kind=");
        builder.append(this.kind);
        builder.append(", life=");
        builder.append(i);
        builder.append(")");
        return builder.toString();
    }
}
