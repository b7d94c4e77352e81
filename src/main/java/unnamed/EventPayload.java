package unnamed;

import com.torledex.bridge.record.SessionEvent$Companion;

/**
 * Sealed base of the events.jsonl payloads (com.torledex.bridge.record.SessionEvent).
 */
public interface EventPayload {
    /**
     * One shared companion instance serves every payload type.
     */
    SessionEvent$Companion Companion = SessionEvent$Companion.instance;
}
