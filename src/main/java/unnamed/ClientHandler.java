package unnamed;

import android.os.SystemClock;

import com.torledex.bridge.net.Bye;
import com.torledex.bridge.net.Frame;
import com.torledex.bridge.net.Info;
import com.torledex.bridge.net.Reject;
import com.torledex.bridge.net.Welcome;

import kotlin.jvm.internal.Reflection;

/**
 * Client side of the connection: expects the host's Welcome, then mirrors each Frame through the
 * client's listener. Any end of the link, before or after the Welcome, reaches listener.onFailed.
 */
public final class ClientHandler implements PlayerListener {
    public final NetClient client;
    /**
     * This is volatile so that a write in onMessage is seen by later reads on any thread, such as
     * in onTimeout.
     */
    public volatile boolean welcomed;

    public ClientHandler(NetClient client) {
        this.client = client;
    }

    @Override
    public final void onMessage(NetMessage message, long receivedAtNanos) {
        Connection connection = this.client.connection;
        // A Frame that arrives before the Welcome misses its branch and reaches the last one,
        // which closes the link as an unexpected Frame. An Info message is ignored at any time.
        if (message instanceof Welcome) {
            if (this.welcomed) {
                connection.close("protocol error: second welcome", new Bye("protocol error"));
                return;
            }
            this.welcomed = true;
            this.client.listener.onWelcome((Welcome) message);
        } else if (message instanceof Frame && this.welcomed) {
            // Stamped on the elapsed-realtime clock the game screen seeks by.
            this.client.listener.advanceFrame(SystemClock.elapsedRealtimeNanos(), ((Frame) message).frame);
        } else if (message instanceof Reject) {
            // The host's reason ("game full", "protocol mismatch: ...") is what the player sees.
            String reason = ((Reject) message).reason;
            // The first recorded failure reason is kept; a later Reject does not overwrite it.
            if (connection.failureReason == null) {
                connection.failureReason = reason;
            }
            connection.close(reason, null);
        } else if (message instanceof Bye) {
            connection.close(((Bye) message).reason, null);
        } else if (!(message instanceof Info)) {
            connection.close("protocol error: unexpected " + Reflection.getOrCreateKotlinClass(message.getClass()).getSimpleName(), new Bye("protocol error"));
        }
    }

    @Override
    public final void onTimeout() {
        // The close reason tells whether the handshake had completed.
        if (!this.welcomed) {
            this.client.connection.close("handshake timeout", new Bye("handshake timeout"));
        } else {
            this.client.connection.close("timeout", new Bye("timeout"));
        }
    }

    @Override
    public final void onClose(String reason) {
        // Every close reaches onFailed, including one caused by the host's ordinary Bye.
        this.client.listener.onFailed(reason);
    }

    @Override
    public final void onBadMessage(IllegalArgumentException e) {
        this.client.connection.close("protocol error: " + e.getMessage(), new Bye("protocol error"));
    }
}
