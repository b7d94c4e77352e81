package unnamed;

import com.torledex.bridge.net.Bye;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

/**
 * The LAN host's TCP server. The accept loop (TaskRunner kind 10) gives each socket a HostSession
 * and turns away a second player with "game full" (TaskRunner kind 11).
 */
public final class HostServer {
    public final String name;
    public final int requestedPort;
    /** Game side of the link (BridgeAdapter kind 14 over the LanManager): hello, control, link loss. */
    public final BridgeAdapter bridge;
    /** Builds the Welcome answered to each Hello (DispatchingLambda kind 26). */
    public final Function0 welcomeProvider;
    public final NetBudget outbound;
    public final NetQueue inbound;
    public final Object lock = new Object();
    // Guarded by lock.
    public final ArrayList sessions = new ArrayList();
    public HostSession currentSession;
    /** Done latch of the newest session; the next session waits on it before greeting the game. */
    public CountDownLatch lastDone;
    public final AtomicLong frameCounter = new AtomicLong(0L);
    public volatile boolean stopped;
    public volatile ServerSocket serverSocket;
    public volatile Thread acceptThread;
    /** The bound port, known after open(). */
    public volatile int port;

    public HostServer(String name, int port, BridgeAdapter bridge, Function0 welcomeProvider, NetBudget outbound) {
        this.name = name;
        this.requestedPort = port;
        // Holds the requested port until open() replaces it with the bound one.
        this.port = port;
        this.bridge = bridge;
        this.welcomeProvider = welcomeProvider;
        this.outbound = outbound;
        this.inbound = new NetQueue();
    }

    /** Binds the port (0 lets the system choose) and starts accepting; fails if the port is taken. */
    public final void open() {
        ServerSocket serverSocket;
        try {
            serverSocket = new ServerSocket();
            try {
                // Must be set before bind to take effect. It lets a recently closed listening port
                // be bound again.
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(this.requestedPort));
            } catch (IOException e) {
                // Closes the unbound socket so a failed bind does not leak it.
                serverSocket.close();
                throw e;
            }
        } catch (IOException e2) {
            // A taken port or other bind failure leaves serverSocket, port and acceptThread
            // unchanged.
            throw new UncheckedIOException(e2);
        }
        this.serverSocket = serverSocket;
        // With a requested port of 0, this is the port the system chose.
        this.port = serverSocket.getLocalPort();
        Thread thread = new Thread(new TaskRunner(this, serverSocket, 10), "net-host-accept-" + this.port);
        // Daemon, so the accept thread alone does not keep the process running.
        thread.setDaemon(true);
        this.acceptThread = thread;
        thread.start();
    }

    /**
     * Stops accepting, says Bye to every session and waits up to two seconds for them to close
     * before cutting them off.
     */
    public final void stop() {
        ArrayList open;
        synchronized (this.lock) {
            // The flag and the snapshot are taken under the same lock as sessions. Bye and the
            // waits then run without holding it.
            this.stopped = true;
            open = new ArrayList(this.sessions);
        }
        ServerSocket serverSocket = this.serverSocket;
        if (serverSocket != null) {
            try {
                // Closing the socket makes a blocked accept() throw, which ends the accept loop.
                serverSocket.close();
            } catch (IOException ignored) {
                // the accept loop ends either way
            }
        }
        // Bye goes to every session before any wait, so they all close at the same time.
        for (Object item : open) {
            ((HostSession) item).connection.close("host stopped", new Bye("host stopped"));
        }
        // One deadline for all sessions, not two seconds each: three slow sessions together wait
        // about two seconds.
        long deadline = System.nanoTime() + 2000000000L;
        for (Object item : open) {
            HostSession session = (HostSession) item;
            try {
                // Sessions reached after the deadline wait 0 ns, so await returns at once.
                session.doneLatch.await(Math.max(0L, deadline - System.nanoTime()), TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                // Restores the flag. Each later await then throws at once, but every connection
                // still gets stop().
                Thread.currentThread().interrupt();
            }
            // Runs whether the session finished or the wait timed out.
            session.connection.stop();
        }
    }
}
