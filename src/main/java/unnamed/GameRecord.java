/*
 * Holds one immutable sample of the game simulation. It records input and command sequence
 * numbers, tick and simulated time, phase, ball position and velocity, each paddle's position,
 * vertical speed and size, scores, rally, counters, field aspect, seed and a world hash.
 * FIELD_NAMES lists the 29 values in constructor order, and HEADER joins them into one
 * comma-separated line. equals, hashCode and toString each walk all 29 fields in that same order,
 * so records compare by value.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.torledex.bridge.record.ListReader;
import com.torledex.model.game.DefenseState;

import java.util.List;

public final class GameRecord {
    public static final ListReader Companion = new ListReader();
    /**
     * This order matches the constructor parameters and the order used in equals, hashCode and
     * toString. A new field has to be added at the same position in all of these places to keep
     * each column aligned with its value.
     */
    public static final List FIELD_NAMES = CollectionsKt.listOf(new String[]{"inputSequence", "tick", "simulationTimeNs", "phase", "ballX", "ballY", "ballVx", "ballVy", "humanX", "humanY", "humanVy", "humanHeight", "humanWidth", "aiX", "aiY", "aiVy", "aiHeight", "aiWidth", "scoreHuman", "scoreAi", "rally", "ballSpeed", "eventCount", "fieldAspect", "serveCountdownTicks", "lastCommandSequence", "seed", "ballCount", "worldHash"});
    /**
     * The separator is a comma with empty prefix and postfix. A limit of -1 means no truncation,
     * so the "..." marker is never inserted. The result starts inputSequence,tick,simulationTimeNs
     * and ends ballCount,worldHash.
     */
    public static final String HEADER = CollectionsKt.joinToString(GameRecord.FIELD_NAMES, ",", "", "", -1, "...", null);
    public static final DefenseState DEFAULT_DEFENSE_STATE = new DefenseState();
    public final double aiHeight;
    public final double aiVy;
    public final double aiWidth;
    public final double aiX;
    public final double aiY;
    public final int ballCount;
    public final double ballSpeed;
    public final double ballVx;
    public final double ballVy;
    public final double ballX;
    public final double ballY;
    public final int eventCount;
    public final double fieldAspect;
    public final double humanHeight;
    public final double humanVy;
    public final double humanWidth;
    public final double humanX;
    public final double humanY;
    public final long inputSequence;
    public final long lastCommandSequence;
    /**
     * Never null because the constructor checks it; equals compares it by reference.
     */
    public final GamePhase2 phase;
    public final int rally;
    public final int scoreAi;
    public final int scoreHuman;
    public final long seed;
    public final int serveCountdownTicks;
    public final long simulationTimeNs;
    public final long tick;
    /**
     * Never null, checked in the constructor; equals compares it by content.
     */
    public final String worldHash;

    /**
     * Parameters arrive in FIELD_NAMES order, and the doubles and integers are stored as given
     * with no range checks.
     */
    public GameRecord(long inputSequence, long tick, long simulationTimeNs, GamePhase2 phase, double ballX, double ballY, double ballVx, double ballVy, double humanX, double humanY, double humanVy, double humanHeight, double humanWidth, double aiX, double aiY, double aiVy, double aiHeight, double aiWidth, int scoreHuman, int scoreAi, int rally, double ballSpeed, int eventCount, double fieldAspect, int serveCountdownTicks, long lastCommandSequence, long seed, int ballCount, String worldHash) {
        // Calling getClass() throws NullPointerException when phase or worldHash is null, so no
        // record holds null in these two fields; every other parameter is a primitive.
        phase.getClass();
        worldHash.getClass();
        this.inputSequence = inputSequence;
        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.phase = phase;
        this.ballX = ballX;
        this.ballY = ballY;
        this.ballVx = ballVx;
        this.ballVy = ballVy;
        this.humanX = humanX;
        this.humanY = humanY;
        this.humanVy = humanVy;
        this.humanHeight = humanHeight;
        this.humanWidth = humanWidth;
        this.aiX = aiX;
        this.aiY = aiY;
        this.aiVy = aiVy;
        this.aiHeight = aiHeight;
        this.aiWidth = aiWidth;
        this.scoreHuman = scoreHuman;
        this.scoreAi = scoreAi;
        this.rally = rally;
        this.ballSpeed = ballSpeed;
        this.eventCount = eventCount;
        this.fieldAspect = fieldAspect;
        this.serveCountdownTicks = serveCountdownTicks;
        this.lastCommandSequence = lastCommandSequence;
        this.seed = seed;
        this.ballCount = ballCount;
        this.worldHash = worldHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRecord)) {
            return false;
        }
        // The instanceof test above also rejects null, so obj is a GameRecord here.
        GameRecord gameRecord = (GameRecord) obj;
        // Doubles go through Double.compare rather than ==, so two NaN values count as equal while
        // 0.0 and -0.0 do not. Any single differing field makes the records unequal.
        if (this.inputSequence != gameRecord.inputSequence || this.tick != gameRecord.tick || this.simulationTimeNs != gameRecord.simulationTimeNs || this.phase != gameRecord.phase || Double.compare(this.ballX, gameRecord.ballX) != 0 || Double.compare(this.ballY, gameRecord.ballY) != 0 || Double.compare(this.ballVx, gameRecord.ballVx) != 0 || Double.compare(this.ballVy, gameRecord.ballVy) != 0 || Double.compare(this.humanX, gameRecord.humanX) != 0 || Double.compare(this.humanY, gameRecord.humanY) != 0 || Double.compare(this.humanVy, gameRecord.humanVy) != 0 || Double.compare(this.humanHeight, gameRecord.humanHeight) != 0 || Double.compare(this.humanWidth, gameRecord.humanWidth) != 0 || Double.compare(this.aiX, gameRecord.aiX) != 0 || Double.compare(this.aiY, gameRecord.aiY) != 0 || Double.compare(this.aiVy, gameRecord.aiVy) != 0 || Double.compare(this.aiHeight, gameRecord.aiHeight) != 0 || Double.compare(this.aiWidth, gameRecord.aiWidth) != 0 || this.scoreHuman != gameRecord.scoreHuman || this.scoreAi != gameRecord.scoreAi || this.rally != gameRecord.rally || Double.compare(this.ballSpeed, gameRecord.ballSpeed) != 0 || this.eventCount != gameRecord.eventCount || Double.compare(this.fieldAspect, gameRecord.fieldAspect) != 0 || this.serveCountdownTicks != gameRecord.serveCountdownTicks || this.lastCommandSequence != gameRecord.lastCommandSequence || this.seed != gameRecord.seed || this.ballCount != gameRecord.ballCount || !Intrinsics.areEqual(this.worldHash, gameRecord.worldHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is inputSequence's hash times 31. Each helper call below folds one more field
        // into the running value with multiplier 31, following the FIELD_NAMES order.
        int hash = Long.hashCode(this.inputSequence) * 31;
        hash = Interpolator2.mixLong(this.tick, hash, 31);
        hash = Interpolator2.mixLong(this.simulationTimeNs, hash, 31);
        // phase is folded inline: its hash is added to the running value and the sum is multiplied
        // by 31.
        hash = (this.phase.hashCode() + hash) * 31;
        hash = StringUtils.mixDouble(this.ballX, hash, 31);
        hash = StringUtils.mixDouble(this.ballY, hash, 31);
        hash = StringUtils.mixDouble(this.ballVx, hash, 31);
        hash = StringUtils.mixDouble(this.ballVy, hash, 31);
        hash = StringUtils.mixDouble(this.humanX, hash, 31);
        hash = StringUtils.mixDouble(this.humanY, hash, 31);
        hash = StringUtils.mixDouble(this.humanVy, hash, 31);
        hash = StringUtils.mixDouble(this.humanHeight, hash, 31);
        hash = StringUtils.mixDouble(this.humanWidth, hash, 31);
        hash = StringUtils.mixDouble(this.aiX, hash, 31);
        hash = StringUtils.mixDouble(this.aiY, hash, 31);
        hash = StringUtils.mixDouble(this.aiVy, hash, 31);
        hash = StringUtils.mixDouble(this.aiHeight, hash, 31);
        hash = StringUtils.mixDouble(this.aiWidth, hash, 31);
        hash = Interpolator2.mixInt(this.scoreHuman, hash, 31);
        hash = Interpolator2.mixInt(this.scoreAi, hash, 31);
        hash = Interpolator2.mixInt(this.rally, hash, 31);
        hash = StringUtils.mixDouble(this.ballSpeed, hash, 31);
        hash = Interpolator2.mixInt(this.eventCount, hash, 31);
        hash = StringUtils.mixDouble(this.fieldAspect, hash, 31);
        hash = Interpolator2.mixInt(this.serveCountdownTicks, hash, 31);
        hash = Interpolator2.mixLong(this.lastCommandSequence, hash, 31);
        hash = Interpolator2.mixLong(this.seed, hash, 31);
        hash = Interpolator2.mixInt(this.ballCount, hash, 31);
        // worldHash closes the chain by being added without a final multiply.
        return this.worldHash.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Each helper takes a label, a value and the next label, and the append that follows
        // writes that next value, so labels and values alternate. The output looks like
        // GameRecord(inputSequence=5, tick=10, simulationTimeNs=... and ends with the worldHash
        // value.
        StringBuilder sb = StringUtils.builderWith("GameRecord(inputSequence=", this.inputSequence, ", tick=");
        sb.append(this.tick);
        StringUtils.appendLong(sb, ", simulationTimeNs=", this.simulationTimeNs, ", phase=");
        sb.append(this.phase);
        sb.append(", ballX=");
        sb.append(this.ballX);
        StringUtils.appendDouble(sb, ", ballY=", this.ballY, ", ballVx=");
        sb.append(this.ballVx);
        StringUtils.appendDouble(sb, ", ballVy=", this.ballVy, ", humanX=");
        sb.append(this.humanX);
        StringUtils.appendDouble(sb, ", humanY=", this.humanY, ", humanVy=");
        sb.append(this.humanVy);
        StringUtils.appendDouble(sb, ", humanHeight=", this.humanHeight, ", humanWidth=");
        sb.append(this.humanWidth);
        StringUtils.appendDouble(sb, ", aiX=", this.aiX, ", aiY=");
        sb.append(this.aiY);
        StringUtils.appendDouble(sb, ", aiVy=", this.aiVy, ", aiHeight=");
        sb.append(this.aiHeight);
        StringUtils.appendDouble(sb, ", aiWidth=", this.aiWidth, ", scoreHuman=");
        // One call writes scoreHuman, the scoreAi label, scoreAi and the rally label; the rally
        // value follows.
        Interpolator2.appendInts(sb, this.scoreHuman, ", scoreAi=", this.scoreAi, ", rally=");
        sb.append(this.rally);
        sb.append(", ballSpeed=");
        sb.append(this.ballSpeed);
        sb.append(", eventCount=");
        sb.append(this.eventCount);
        sb.append(", fieldAspect=");
        sb.append(this.fieldAspect);
        sb.append(", serveCountdownTicks=");
        sb.append(this.serveCountdownTicks);
        StringUtils.appendLong(sb, ", lastCommandSequence=", this.lastCommandSequence, ", seed=");
        sb.append(this.seed);
        sb.append(", ballCount=");
        sb.append(this.ballCount);
        sb.append(", worldHash=");
        sb.append(this.worldHash);
        // This parenthesis closes the one opened in the first label.
        sb.append(")");
        return sb.toString();
    }
}
