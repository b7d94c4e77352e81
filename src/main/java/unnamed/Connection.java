package unnamed;

import com.torledex.bridge.net.Bye;
import com.torledex.bridge.net.Frame;
import com.torledex.bridge.net.PaddleInput;
import com.torledex.bridge.net.Ping;
import com.torledex.bridge.net.PongReply;
import com.torledex.bridge.net.Welcome;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

/**
 * One LAN socket carrying one JSON message per line. The owner's thread runs readLoop(); start()
 * adds the writer thread (TaskRunner kind 9), which sends queued messages in order and at most the
 * latest Frame or PaddleInput, paced by frameInterval. Pings are answered here. The listener hears
 * onClose once, after reading has stopped.
 */
public final class Connection {
    public final Socket socket;
    public final String name;
    public final Function0 clock;
    public final NetQueue inbound;
    public final PlayerListener listener;
    public final long frameInterval;
    public final boolean pingEnabled;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition signal = this.lock.newCondition();
    public final ArrayDeque pending = new ArrayDeque();
    /**
     * Set by the first shutdown() so onClose is reported once, even when two threads shut down.
     */
    public final AtomicBoolean closeReported = new AtomicBoolean(false);
    // Guarded by lock: the writer's view of the outgoing stream.
    public NetMessage latestFrame;
    public boolean frameSent;
    public long lastFrameAt;
    public long nextPingAt;
    /**
     * closing means an orderly close has begun and sends are refused; closed means the socket is
     * closed and readLoop exits.
     */
    public volatile boolean closing;
    public volatile boolean closed;
    /**
     * Clock time of the last bytes read; the idle timeout counts from here.
     */
    public volatile long lastActivity;
    /** Idle time after which the listener hears onTimeout; 0 turns the check off. */
    public volatile long timeoutNanos;
    /**
     * Clock time after which readLoop stops waiting for the peer's end of stream during a close.
     */
    public volatile long closeDeadline;
    public volatile long lastRoundTripNanos = -1L;
    /**
     * The first failure wins; onClose reports it in preference to closeReason.
     */
    public volatile String failureReason;
    public volatile String closeReason;
    /** The writer thread, once started. */
    public volatile Thread thread;

    public Connection(Socket socket, String name, NetBudget outbound, NetQueue inbound, PlayerListener listener, long frameInterval) {
        this.socket = socket;
        this.name = name;
        this.clock = outbound.clock;
        this.pingEnabled = outbound.pingEnabled;
        this.inbound = inbound;
        this.listener = listener;
        this.frameInterval = frameInterval;
    }

    public final long now() {
        return ((Number) this.clock.invoke()).longValue();
    }

    public final boolean isOpen() {
        return !this.closing && !this.closed;
    }

    /** A closing connection no longer holds the host's player slot. */
    public final boolean isActive() {
        return isOpen();
    }

    /**
     * Queues a message for the writer. A Frame or PaddleInput replaces the one not yet sent, so a
     * slow link drops stale positions instead of falling behind. False once closing.
     */
    public final boolean send(NetMessage message) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closing || this.closed) {
                return false;
            }
            if ((message instanceof Frame) || (message instanceof PaddleInput)) {
                this.latestFrame = message;
            } else {
                // Every other message is kept, in order, behind those already queued.
                this.pending.addLast(message);
            }
            this.signal.signalAll();
            return true;
        } finally {
            lock.unlock();
        }
    }

    /** Writes the Welcome straight to the socket, before the writer starts; false if it failed. */
    public final boolean sendWelcome(Welcome welcome) {
        if (!isOpen()) {
            return false;
        }
        try {
            // Goes straight to the socket stream, not through the queue.
            OutputStream output = this.socket.getOutputStream();
            output.write((MessageCodec.encode(welcome) + "\n").getBytes(StandardCharsets.UTF_8));
            output.flush();
            return true;
        } catch (IOException e) {
            // With no farewell, fail() stops the connection at once.
            fail("connection lost: " + e.getMessage(), null);
        } catch (IllegalArgumentException e2) {
            fail("encode failed: " + e2.getMessage(), null);
        }
        return false;
    }

    /** Starts the writer thread once; does nothing when closing. */
    public final void start() {
        Thread writer;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Both readLoop and the owner may call start(); the null check keeps it to one writer.
            if (this.thread != null || this.closing || this.closed) {
                return;
            }
            try {
                writer = new Thread(new TaskRunner(this, new BufferedOutputStream(this.socket.getOutputStream()), 9), this.name + "-writer");
            } catch (IOException e) {
                writer = null;
                if (this.failureReason == null) {
                    this.failureReason = "connection lost: " + e.getMessage();
                }
            }
            if (writer != null) {
                writer.setDaemon(true);
                this.thread = writer;
            }
        } finally {
            lock.unlock();
        }
        if (writer == null) {
            // stop() closes the socket, which ends readLoop; shutdown() then reports the recorded
            // reason.
            stop();
            return;
        }
        writer.start();
    }

    /**
     * Reads lines until the peer closes, the connection is stopped, or a close has waited two
     * seconds for the peer. Runs on the owner's thread, which calls shutdown() afterwards.
     */
    public final void readLoop() throws IOException {
        // Messages queued before the socket connected (the client's Hello) go out once reading
        // starts; the host starts its writer only after the Welcome.
        ReentrantLock lock = this.lock;
        lock.lock();
        boolean queued;
        try {
            queued = !this.pending.isEmpty() || this.latestFrame != null;
        } finally {
            lock.unlock();
        }
        if (queued) {
            start();
        }
        // Reads wake every pollMillis, so the close deadline and the idle timeout are checked even
        // while the peer is silent.
        this.socket.setSoTimeout(this.inbound.pollMillis);
        InputStream input = this.socket.getInputStream();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!this.closed) {
            int count;
            try {
                count = input.read(buffer);
            } catch (SocketTimeoutException e) {
                long now = now();
                if (this.closing) {
                    // Compared by subtraction so the test stays right if the clock value wraps.
                    if (now - this.closeDeadline >= 0) {
                        return;
                    }
                } else {
                    long timeout = this.timeoutNanos;
                    if (timeout > 0 && now - this.lastActivity > timeout) {
                        // Restarting the idle period makes onTimeout fire once per timeout rather
                        // than on every poll; with a 5 s timeout it repeats every 5 s of silence.
                        this.lastActivity = now;
                        this.listener.onTimeout();
                    }
                }
                continue;
            }
            // End of stream during a close is the peer's expected answer, so no failure is
            // recorded.
            if (count < 0) {
                if (!this.closing) {
                    fail("peer closed", null);
                }
                return;
            }
            long now = now();
            // Any bytes count as activity, even a partial line.
            this.lastActivity = now;
            for (int i = 0; i < count; i++) {
                byte b = buffer[i];
                if (b != '\n') {
                    // Checked before writing, so a line holds at most maxLineBytes bytes without
                    // its newline; a longer one gets a Bye.
                    if (line.size() >= this.inbound.maxLineBytes) {
                        fail("protocol error: line too long", new Bye("protocol error"));
                        return;
                    }
                    line.write(b);
                    continue;
                }
                // Decoded only once the line is complete, so a UTF-8 character split across reads
                // stays whole; trim also drops a trailing carriage return.
                String text = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
                line.reset();
                if (!text.isEmpty()) {
                    dispatch(text, now);
                }
                // A dispatched message can stop the connection; the rest of the buffer is then
                // dropped.
                if (this.closed) {
                    return;
                }
            }
        }
    }

    private void dispatch(String text, long now) {
        NetMessage message;
        try {
            message = MessageCodec.decode(text);
        } catch (IllegalArgumentException e) {
            this.listener.onBadMessage(e);
            return;
        }
        if (message instanceof Ping) {
            // Pings never reach the listener; the reply goes through the queue behind earlier
            // messages.
            send(new PongReply(((Ping) message).nanos));
        } else if (message instanceof PongReply) {
            // Assumes the echoed nanos came from this side's clock: 1000000 echoed and received at
            // 1040000 gives 40000.
            this.lastRoundTripNanos = now - ((PongReply) message).nanos;
        } else {
            this.listener.onMessage(message, now);
        }
    }

    /**
     * Begins an orderly close: the farewell (Bye or Reject) is sent after what is queued, then the
     * output is half-closed. Later calls do nothing.
     */
    public final void close(String reason, NetMessage farewell) {
        boolean direct;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closing || this.closed) {
                return;
            }
            this.closing = true;
            this.closeReason = reason;
            // Two seconds, in the clock's nanoseconds, for the peer to answer the half-close.
            this.closeDeadline = now() + 2000000000L;
            direct = this.thread == null;
            // Queued last, so it follows everything already pending.
            if (!direct && farewell != null) {
                this.pending.addLast(farewell);
            }
            this.signal.signalAll();
        } finally {
            lock.unlock();
        }
        // Without a writer (still in the handshake) the farewell is written here.
        if (direct) {
            try {
                OutputStream output = this.socket.getOutputStream();
                if (farewell != null) {
                    output.write((MessageCodec.encode(farewell) + "\n").getBytes(StandardCharsets.UTF_8));
                    output.flush();
                }
                // Half-close: the peer sees end of stream while this side keeps reading until the
                // deadline.
                this.socket.shutdownOutput();
            } catch (IOException | IllegalArgumentException e) {
                // Any write or encode failure falls back to closing at once.
                stop();
            }
        }
    }

    public final void shutdown(String reason, NetMessage farewell) {
        close(reason, farewell);
    }

    /** Records the first failure reason, then closes: with a farewell in order, without one at once. */
    public final void fail(String reason, NetMessage farewell) {
        // Once stopped, later failures change nothing.
        if (this.closed) {
            return;
        }
        if (this.failureReason == null) {
            this.failureReason = reason;
        }
        if (farewell != null) {
            close(reason, farewell);
        } else {
            stop();
        }
    }

    /**
     * Called by the owner's thread once reading has stopped: gives the writer up to a second to
     * flush, closes the socket and reports onClose once.
     */
    public final void shutdown() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // closing lets the writer finish and exit; the join below waits at most one second.
            this.closing = true;
            this.signal.signalAll();
        } finally {
            lock.unlock();
        }
        Thread writer = this.thread;
        // A writer joining itself would only wait out the timeout.
        if (writer != null && writer != Thread.currentThread()) {
            try {
                writer.join(1000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        stop();
        // Only the first caller reports, whichever thread it runs on.
        if (this.closeReported.compareAndSet(false, true)) {
            String reason = this.failureReason;
            if (reason == null) {
                reason = this.closeReason;
            }
            this.listener.onClose(reason != null ? reason : "closed");
        }
    }

    /** Closes the socket at once; both threads end. */
    public final void stop() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.closed = true;
            this.closing = true;
            this.signal.signalAll();
        } finally {
            lock.unlock();
        }
        try {
            this.socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The writer was interrupted: nothing more can be sent. */
    public final void onInterrupted() {
        // An interrupt during an orderly close is not recorded as a failure.
        if (this.failureReason == null && !this.closing) {
            this.failureReason = "interrupted";
        }
        stop();
    }
}
