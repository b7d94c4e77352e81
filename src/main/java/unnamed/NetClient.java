package unnamed;

import com.torledex.bridge.net.Bye;
import com.torledex.bridge.net.Control;
import com.torledex.bridge.net.Hello;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Socket client whose connection runs on its own thread; close() coordinates shutdown with the
 * owning thread.
 */
public final class NetClient {
    public final String host;
    public final int port;
    public final Hello hello;
    public final GameSession listener;

    public final NetQueue queue;
    public final Socket socket;
    public final ClientHandler handler;
    public final Connection connection;

    public volatile boolean closed;
    public Thread thread;

    public final AtomicLong lastSeen = new AtomicLong(0);
    /** Sequence numbers of the PaddleInput messages sent (TaskRunner kind 5). */
    public final AtomicLong sequence = new AtomicLong(0);

    public NetClient(String host, int port, Hello hello, GameSession listener) {
        this.host = host;
        this.port = port;
        this.hello = hello;
        this.listener = listener;

        var budget = NetBudget.DEFAULT;
        this.queue = new NetQueue();

        this.socket = new Socket();
        this.handler = new ClientHandler(this);
        this.connection = new Connection(socket, "net-client", budget, queue, handler, 11_111_111L);
        // The Welcome must come within five seconds; the host's frames keep the link busy later.
        this.connection.timeoutNanos = 5_000_000_000L;
        // Queued first, so the Hello is the first line once the socket connects.
        this.connection.send(hello);
    }

    /** Connects and reads on a new "net-client" thread (DispatchRunnable kind 10). */
    public void start() {
        Thread t = new Thread(new DispatchRunnable(10, this), "net-client");
        t.setDaemon(true);
        synchronized (this) { thread = t; }
        t.start();
    }

    public void send(ControlCommand msg) { connection.send(new Control(msg)); }

    /** Sends a goodbye, stops the connection and waits for both threads up to fixed deadlines. */
    public void close() throws InterruptedException {
        var now = System.currentTimeMillis();
        var deadline = now + 2_000;
        connection.shutdown("closed", new Bye("client closed"));

        Thread t;
        // The thread field is read under the lock so a concurrent assignment is seen consistently.
        synchronized (this) { t = thread; }
        // No owning thread was started, so only the connection needs stopping.
        if (t == null) { connection.stop(); return; }
        // Joining the current thread would wait on itself until the deadline, so return without
        // stopping.
        if (t == Thread.currentThread()) return;

        // Gives the owner a short chance to finish after the goodbye before the connection is
        // forcibly stopped.
        joinUntil(t, Math.min(now + 1_800, System.currentTimeMillis() + 1_000));
        connection.stop();
        joinUntil(t, deadline);
        joinUntil(connection.thread, deadline);
    }

    /** Waits for the thread until the wall-clock deadline in milliseconds; a null thread is done. */
    private static void joinUntil(Thread t, long deadlineMillis) throws InterruptedException {
        long wait = deadlineMillis - System.currentTimeMillis();
        if (t != null && wait > 0) t.join(wait);
    }
}
