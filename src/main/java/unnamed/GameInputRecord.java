package unnamed;

import com.torledex.bridge.record.GameInputRecord$Companion;

/**
 * Sealed base of the game-inputs.jsonl records (tick, command, config), each tied to a journal
 * sequence.
 */
public interface GameInputRecord {
    /**
     * One shared companion instance serves every record type.
     */
    GameInputRecord$Companion Companion_2 = GameInputRecord$Companion.INSTANCE;

    long getSequence();
}
