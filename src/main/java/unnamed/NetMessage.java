package unnamed;

import com.torledex.bridge.net.NetMessage$Companion;

/**
 * Sealed base of the LAN protocol messages (com.torledex.bridge.net.NetMessage).
 */
public interface NetMessage {
    /**
     * The shared companion instance, reached from Java as NetMessage.Companion.
     */
    NetMessage$Companion Companion = NetMessage$Companion.INSTANCE;
}
