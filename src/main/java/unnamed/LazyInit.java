/*
 * A Function0 that builds the kotlinx.serialization child serializer picked by an integer kind
 * fixed at construction. Each invoke builds a new serializer instance. List properties get an
 * ArrayListSerializer around the element's serializer, and enum properties get an EnumSerializer
 * from a serial name plus the enum's values() array. Several kinds share a result: 6, 8, 9 and 10
 * all give the TowerType enum serializer, 17 and 20 both give GamePhase, and 18 and 27 both give a
 * list of game events. Kinds 11 to 16, and any kind outside 0 to 27, reach the default branch and
 * throw.
 */
package unnamed;

import com.torledex.game.BallSnapshot;
import com.torledex.game.DefenseEnemySnapshot;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.PathEdge;
import com.torledex.model.game.Tower;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Lazy child serializers by kind for DefenseSnapshot (0-2), DefenseState (3-5), DefenseTower
 * (6-7), the tower events (8-10) and EngineSnapshot (17-27).
 */
public final class LazyInit implements Function0 {
    /**
     * Selects the branch in invoke, and it never changes after construction; any value without a
     * case throws when invoke runs.
     */
    public final int kind;

    public LazyInit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The string becomes the serial name of the enum descriptor, and the values()
                // array gives the entries in declaration order.
                return new ArrayListSerializer(new EnumSerializer("com.torledex.model.game.EnemyType", EnemyType.values()));
            case 1:
                return new ArrayListSerializer(DefenseTower.$serializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(DefenseEnemySnapshot.$serializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(DefenseTower.$serializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(DefenseEnemy.$serializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(PathEdge.$serializer.INSTANCE);
            case 6:
            case 8:
            case 9:
            case 10:
                return new EnumSerializer("com.torledex.model.game.TowerType", TowerType.values());
            case 7:
                return new EnumSerializer("com.torledex.model.game.TowerShape", TowerShape.values());
            case 17:
            case 20:
                return new EnumSerializer("com.torledex.model.game.GamePhase", GamePhase2.values());
            case 18:
            case 27:
                // The element serializer comes from the companion's serializer() instead of a
                // $serializer singleton, unlike the other list kinds.
                return new ArrayListSerializer(GameEventConstants.Companion.serializer());
            case 19:
                return new ArrayListSerializer(Tower.$serializer.INSTANCE);
            case 21:
                return new ArrayListSerializer(BallSnapshot.$serializer.INSTANCE);
            case 22:
                return new ArrayListSerializer(FieldItem.$serializer.INSTANCE);
            case 23:
                return new ArrayListSerializer(Obstacle.$serializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(ActiveEffect.$serializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 26:
                // The serial name names PlayerSide, while the entries come from Side.values(); the
                // string, not the Java class name, is what the descriptor carries.
                return new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values());
            default:
                // An unlisted kind such as 12 fails here with an IllegalStateException instead of
                // returning null.
                throw new IllegalStateException("LazyInit: no serializer for kind " + this.kind);
        }
    }
}
