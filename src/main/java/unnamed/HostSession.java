/*
 * Runs the host side of one client connection. A Connection reads messages and calls back into
 * this listener, which first requires a Hello handshake and then routes paddle input, control
 * commands and disconnects to the owning HostServer's bridge. Before the handshake, anything but a
 * protocol-1 Hello, a bad message or a timeout closes with a Reject; afterwards, protocol and
 * listener errors close with a Bye. onClose unregisters the session under the server's lock and
 * releases doneLatch.
 */
package unnamed;

import com.torledex.bridge.net.Bye;
import com.torledex.bridge.net.Control;
import com.torledex.bridge.net.Hello;
import com.torledex.bridge.net.Info;
import com.torledex.bridge.net.PaddleInput;
import com.torledex.bridge.net.Reject;
import com.torledex.bridge.net.Welcome;
import com.torledex.model.input.RemotePaddle;

import java.net.Socket;

import kotlin.jvm.internal.Reflection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class HostSession implements PlayerListener {
    /**
     * Counted down in onClose, including when the bridge callback fails.
     */
    public final CountDownLatch doneLatch;
    public final Connection connection;
    public final HostServer host;
    /**
     * May be null; when present, a successful handshake waits up to 2 seconds on it before
     * notifying the bridge.
     */
    public final CountDownLatch startLatch;
    /**
     * Set only after the Welcome is sent and the connection is started; every callback branches on
     * it.
     */
    public volatile boolean handshaken;
    public volatile Thread thread;

    public HostSession(HostServer hostListener, Socket socket, CountDownLatch countDownLatch) {
        this.host = hostListener;
        this.startLatch = countDownLatch;
        this.doneLatch = new CountDownLatch(1);
        this.connection = new Connection(socket, MathUtil.concat("net-host-", socket.getPort()), hostListener.outbound, hostListener.inbound, this, 0L);
        // A 5-second handshake timeout, in nanoseconds, which is set again after the Welcome is
        // sent.
        this.connection.timeoutNanos = 5000000000L;
    }

    @Override
    public final void onMessage(NetMessage protocolMessage, long j) {
        protocolMessage.getClass();
        if (!this.handshaken) {
            if (protocolMessage instanceof Hello) {
                int protocol = ((Hello) protocolMessage).protocolVersion;
                if (protocol != 1) {
                    reject("protocol mismatch: host 1, client " + protocol);
                    return;
                }
                Welcome welcome;
                try {
                    // Only the provider's field values are used; the new Welcome always carries
                    // protocol 1.
                    Welcome provided = (Welcome) host.welcomeProvider.invoke();
                    String name = provided.hostName;
                    String mode = provided.mode;
                    String map = provided.mapName;
                    int points = provided.pointsToWin;
                    long primary = provided.hostPrimaryColor;
                    long accent = provided.hostAccentColor;
                    String paddle = provided.hostPaddleStyle;
                    // A null name, mode or paddle style throws NullPointerException, which the
                    // catch turns into a "host error" reject; map is not checked.
                    name.getClass();
                    mode.getClass();
                    paddle.getClass();
                    welcome = new Welcome(1, name, mode, map, points, primary, accent, paddle);
                } catch (RuntimeException e2) {
                    reject("host error");
                    return;
                }
                // If sendWelcome returns false, nothing more happens here and the session stays
                // unhandshaken.
                if (this.connection.sendWelcome(welcome)) {
                    this.connection.timeoutNanos = 5000000000L;
                    this.connection.start();
                    this.handshaken = true;
                    CountDownLatch latch = this.startLatch;
                    if (latch != null) {
                        try {
                            // The await result is ignored: after 2 seconds the handshake continues
                            // whether or not the latch reached zero.
                            latch.await(2000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            throw rethrow(e);
                        }
                    }
                    HostServer host = this.host;
                    try {
                        host.bridge.onHello((Hello) protocolMessage);
                    } catch (RuntimeException e) {
                        // Bridge failures close with a "host error" Bye only while the connection
                        // is still open.
                        if (this.connection.isOpen()) {
                            this.connection.close("listener error: " + e, new Bye("host error"));
                        }
                    }
                }
            } else {
                reject("expected hello");
                return;
            }
        } else {
            if (protocolMessage instanceof PaddleInput) {
                HostServer host = this.host;
                try {
                    PaddleInput msg = (PaddleInput) protocolMessage;
                    LanManager inputHub = (LanManager) host.bridge.target;
                    // Each paddle input becomes a RemotePaddle event under "net:paddle" with a
                    // fresh id from the hub's counter; the cast requires the bridge target to be a
                    // LanManager.
                    inputHub.emitEvent("net:paddle", inputHub.nextId.incrementAndGet(), new RemotePaddle(
                        msg.targetY, msg.valid, msg.velocityMps, msg.boost
                    ));
                } catch (RuntimeException e) {
                    if (this.connection.isOpen()) {
                        this.connection.close("listener error: " + e, new Bye("host error"));
                    }
                }
            } else if (protocolMessage instanceof Control) {
                HostServer host = this.host;
                try {
                    host.bridge.onControlAction(((Control) protocolMessage).command);
                } catch (RuntimeException e) {
                    if (this.connection.isOpen()) {
                        this.connection.close("listener error: " + e, new Bye("host error"));
                    }
                }
            } else {
                if (protocolMessage instanceof Bye) {
                    this.connection.close(((Bye) protocolMessage).reason, null);
                    return;
                }
                if (protocolMessage instanceof Info) {
                    return;
                }
                // Any other message type closes with its Kotlin simple class name in the local
                // reason.
                this.connection.close(Hashing.concat("protocol error: unexpected ", Reflection.getOrCreateKotlinClass(protocolMessage.getClass()).getSimpleName()), new Bye("protocol error"));
            }
        }
    }

    @Override
    public final void onTimeout() {
        if (!this.handshaken) {
            reject("handshake timeout");
        } else {
            this.connection.close("timeout", new Bye("timeout"));
        }
    }

    @Override
    public final void onClose(String reason) {
        HostServer host = this.host;
        // The current session is cleared only if it is still this one, so a newer session is left
        // in place.
        synchronized (host.lock) {
            if (host.currentSession == this) {
                host.currentSession = null;
            }
            host.sessions.remove(this);
        }
        try {
            // The bridge hears onDisconnected only for sessions that completed the handshake.
            if (this.handshaken) {
                HostServer listener = this.host;
                try {
                    listener.bridge.onDisconnected(reason);
                } catch (RuntimeException e) {
                    if (this.connection.isOpen()) {
                        this.connection.close("listener error: " + e, new Bye("host error"));
                    }
                }
            }
        } finally {
            // Runs even if something other than a RuntimeException escapes, so waiters are always
            // released.
            this.doneLatch.countDown();
        }
    }

    @Override
    public final void onBadMessage(IllegalArgumentException e) {
        if (!this.handshaken) {
            reject("bad hello");
            return;
        }
        this.connection.close(Hashing.concat("protocol error: ", e.getMessage()), new Bye("protocol error"));
    }

    public final void reject(String reason) {
        // The Reject sent to the client carries the same reason used locally for the close.
        Reject message = new Reject(reason);
        this.connection.close(reason, message);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
