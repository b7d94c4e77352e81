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
        Ints.joinUntil(t, Math.min(now + 1_800, System.currentTimeMillis() + 1_000));
        connection.stop();
        Ints.joinUntil(t, deadline);
        Ints.joinUntil(connection.thread, deadline);
    }
}
