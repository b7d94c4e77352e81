/*
 * Runs local-network play, either by hosting a game on a TCP server that NSD advertises or by
 * joining a host as a client, and separately finds hosts that are advertising. Both start() and
 * join() call stop() first, so hosting and joining never overlap. stop() tears down the running
 * flag, the worker thread, the NSD registration and the server or client together. Discovery has
 * its own lifecycle: startDiscovery() takes a multicast lock and an NSD discovery listener, and
 * releaseDiscovery() undoes both and empties the service map and the callback list. status holds
 * the LanStatus for hosting and is null while idle.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.compose.ui.graphics.ColorKt;

import com.torledex.model.game.PlayerProfile;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LanManager {
    public static final LanManagerCompanion Companion = new LanManagerCompanion();
    public HostServer hostServer;
    public Thread pumpThread;
    /**
     * Volatile, so other threads see a change without locking. start() and join() set it to true,
     * and stop() sets it to false before it interrupts the worker threads.
     */
    public volatile boolean running;
    /**
     * The NSD registration listener for the hosted service, kept so that stop() can unregister it.
     * It stays null if registerService threw.
     */
    public RegistrationListener evict;
    public WifiManager.MulticastLock multicastLock;
    public NetClient client;
    public Thread clientThread;
    public HostSession hostSession;
    public LanDiscoveryListener discoveryListener;
    public final Context context;
    public final SessionController app;
    public final GameEngine peerDiscovery;
    public final NsdManager nsdManager;
    public final WifiManager wifiManager;
    /**
     * Holds the LanStatus while hosting and null otherwise. It is atomic so that threads other
     * than the caller can read it.
     */
    public final AtomicReference status;
    public final AtomicLong nextId;
    public final AtomicLong lastTimestamp;
    /**
     * Reads and clears are guarded by the map's own monitor.
     */
    public final LinkedHashMap serviceRegistry;
    /**
     * NSD ServiceInfoCallbacks, guarded by the list's own monitor. On API 34 and later,
     * releaseDiscovery() unregisters each one before clearing the list.
     */
    public final ArrayList serviceCallbacks;
    /**
     * Runs on a single daemon thread named lan-nsd, so pending NSD work does not keep the process
     * alive.
     */
    public final ExecutorService executor;

    public LanManager(Context context, SessionController sessionController, GameEngine gameEngine) {
        // These getClass() calls act as null checks: a null controller or engine throws
        // NullPointerException here, before any field is set.
        sessionController.getClass();
        gameEngine.getClass();
        this.context = context;
        this.app = sessionController;
        this.peerDiscovery = gameEngine;
        this.nsdManager = context.getSystemService(NsdManager.class);
        this.wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);
        this.status = new AtomicReference<>(null);
        this.nextId = new AtomicLong(0L);
        this.lastTimestamp = new AtomicLong(0L);
        this.serviceRegistry = new LinkedHashMap<>();
        this.serviceCallbacks = new ArrayList<>();
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "lan-nsd");
            thread.setDaemon(true);
            return thread;
        });
    }

    public final HostSession getHostSession() {
        return this.hostSession;
    }

    /**
     * Timestamps the input with the elapsed-realtime clock and the current tracking epoch before it
     * is queued for recording.
     */
    public final void emitEvent(String str, long j, InputPayload payload) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        SessionController sessionController = this.app;
        GameCoordinator recorder = sessionController.recorder;
        // The input is tagged with the arHost epoch read at capture time, together with the same
        // elapsed-realtime nanos used for both clock fields.
        int tick = sessionController.arHost.epoch.get();
        recorder.enqueueInput(new PendingInput(str, j, SourceClock.ELAPSED_REALTIME, elapsedRealtimeNanos, elapsedRealtimeNanos, tick, payload));
    }

    public final void start(PlayerProfile profile) {
        // Tears down any earlier host or joined client before the new server binds, so the fixed
        // port is free again if this instance held it.
        stop();
        String str = profile != null ? profile.name : null;
        // A missing profile or name becomes "Host". That name is used for the server, the NSD
        // service name and the player attribute.
        if (str == null) {
            str = "Host";
        }
        BridgeAdapter networkEventListener = new BridgeAdapter(14, this);
        DispatchingLambda serverHandler = new DispatchingLambda(this, str, 26);
        HostServer lanServer = new HostServer(str, 47470, networkEventListener, serverHandler, NetBudget.DEFAULT);
        try {
            lanServer.open();
        } catch (Exception e) {
            Log.w("LanManager", "port 47470 unavailable, using an ephemeral port", e);
            // Port 0 lets the system choose a free port. If this second open() also throws,
            // start() exits with running still false and hostServer still null, as stop() left
            // them.
            lanServer = new HostServer(str, 0, networkEventListener, serverHandler, NetBudget.DEFAULT);
            lanServer.open();
        }
        this.hostServer = lanServer;
        // The port is read after open(), so the NSD advertisement and the displayed address use
        // the port of whichever server opened.
        int i = lanServer.port;
        String str2 = null;
        Object hostAddress;
        // Looks for the first non-loopback IPv4 address of the active network. Any throwable along
        // the way results in a null address and does not abort hosting.
        try {
            ConnectivityManager connectivityManager = this.context.getSystemService(ConnectivityManager.class);
            LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            String address = null;
            if (linkProperties != null) {
                Iterable<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                if (linkAddresses != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
                    for (LinkAddress linkAddress : linkAddresses) {
                        arrayList.add(linkAddress.getAddress());
                    }
                    // first IPv4 address that is not the loopback address
                    InetAddress inetAddress2 = null;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        InetAddress inetAddress = (InetAddress) it2.next();
                        if ((inetAddress instanceof Inet4Address) && !inetAddress.isLoopbackAddress()) {
                            inetAddress2 = inetAddress;
                            break;
                        }
                    }
                    if (inetAddress2 != null) {
                        address = inetAddress2.getHostAddress();
                    }
                }
            }
            hostAddress = address;
        } catch (Throwable th) {
            hostAddress = null;
        }
        String str3 = (String) hostAddress;
        if (str3 != null) {
            str2 = i == 47470 ? str3 : str3 + ":" + i;
        }
        this.status.set(new LanStatus(true, false, str2, null, null));
        // Set before Thread.start(), which guarantees that the pump thread sees the value true.
        this.running = true;
        Thread thread = new Thread(new DispatchRunnable(9, this), "lan-frame-pump");
        thread.setDaemon(true);
        thread.start();
        this.pumpThread = thread;
        NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
        // For example, a player named Ana is advertised as "Motion Pong - Ana" under the same
        // service type that startDiscovery() searches for.
        nsdServiceInfo.setServiceName("Motion Pong - ".concat(str));
        nsdServiceInfo.setServiceType("_torledex._tcp.");
        nsdServiceInfo.setPort(i);
        // The TXT attribute "player" holds at most the first 40 characters of the name.
        nsdServiceInfo.setAttribute("player", StringsKt.take(str, 40));
        RegistrationListener registrationListener = new RegistrationListener();
        try {
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD. The listener is stored only if the call
            // returned. If registration throws, the error is logged and hosting goes on without
            // being advertised.
            this.nsdManager.registerService(nsdServiceInfo, 1, registrationListener);
            this.evict = registrationListener;
        } catch (Throwable th2) {
            Log.w("LanManager", "NSD register", th2);
        }
    }

    public final void stop() {
        // Clearing running and interrupting the threads comes first. The NSD registration is
        // removed next, and then the server and client references are detached.
        this.running = false;
        Thread thread = this.pumpThread;
        if (thread != null) {
            thread.interrupt();
        }
        this.pumpThread = null;
        Thread thread2 = this.clientThread;
        if (thread2 != null) {
            thread2.interrupt();
        }
        this.clientThread = null;
        RegistrationListener registrationListener = this.evict;
        if (registrationListener != null) {
            try {
                this.nsdManager.unregisterService(registrationListener);
            } catch (Throwable th) {
                // failures are ignored
            }
        }
        this.evict = null;
        HostServer lanServer = this.hostServer;
        // Each field is read and nulled before any closing starts, so a later start() or join()
        // never sees the old server or client.
        this.hostServer = null;
        NetClient lanClient = this.client;
        this.client = null;
        this.hostSession = null;
        // No thread is created when neither a server nor a client was present, for example when
        // stop() runs twice in a row.
        if (lanServer != null || lanClient != null) {
            // closing happens off the calling thread
            Thread thread3 = new Thread(new TaskRunner(this, lanServer, lanClient, 4), "lan-stop");
            thread3.setDaemon(true);
            thread3.start();
        }
        this.status.set(null);
        SessionController sessionController = this.app;
        Skin skin = sessionController.timeline;
        ColorKt.Color(4283421125L);
        ColorKt.Color(4294953047L);
        // stop() also replaces the controller's timeline Skin with a copy built from this color.
        sessionController.timeline = Skin.copy(skin, ColorKt.Color(4290493371L));
    }

    public final void releaseDiscovery() {
        // Each step tolerates a missing or already-released resource, through null checks and
        // swallowed throwables. This lets startDiscovery() call it even when discovery never ran.
        LanDiscoveryListener listener = this.discoveryListener;
        if (listener != null) {
            try {
                this.nsdManager.stopServiceDiscovery(listener);
            } catch (Throwable th) {
                // failures are ignored
            }
        }
        this.discoveryListener = null;
        int sdkInt = Build.VERSION.SDK_INT;
        ArrayList callbacks = this.serviceCallbacks;
        // unregisterServiceInfoCallback exists only from API 34, so on earlier versions the list
        // is just cleared.
        if (sdkInt >= 34) {
            synchronized (callbacks) {
                Iterator it = this.serviceCallbacks.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    NsdManager.ServiceInfoCallback callback = (NsdManager.ServiceInfoCallback) next;
                    try {
                        this.nsdManager.unregisterServiceInfoCallback(callback);
                    } catch (Throwable th2) {
                        // failures are ignored
                    }
                }
                this.serviceCallbacks.clear();
            }
        } else {
            synchronized (callbacks) {
                this.serviceCallbacks.clear();
            }
        }
        synchronized (this.serviceRegistry) {
            this.serviceRegistry.clear();
        }
        try {
            WifiManager.MulticastLock lock = this.multicastLock;
            if (lock != null) {
                // The lock is not reference-counted, so this single release() frees it.
                lock.release();
            }
        } catch (Throwable th3) {
            // failures are ignored
        }
        this.multicastLock = null;
    }

    /**
     * Joins a host: ends any hosting or earlier join, then starts the client's reader thread and
     * the paddle sender (TaskRunner kind 5, about every 11 ms) until stop().
     */
    public final void join(NetClient netClient) {
        // stop() clears client and running, so both are set again afterwards.
        stop();
        this.client = netClient;
        this.running = true;
        netClient.start();
        Thread thread = new Thread(new TaskRunner(this, netClient, 5), "lan-paddle-sender");
        thread.setDaemon(true);
        thread.start();
        this.clientThread = thread;
    }

    /**
     * Looks for hosts advertising "_torledex._tcp."; the listener receives the whole FoundHost list
     * after each change, on a background thread, until releaseDiscovery().
     */
    public final void startDiscovery(Function1 listener) {
        // Releasing first ensures that at most one discovery listener and one multicast lock are
        // held at a time.
        releaseDiscovery();
        try {
            // Without the lock many Wi-Fi drivers filter the multicast packets NSD relies on.
            WifiManager.MulticastLock lock = this.wifiManager.createMulticastLock("torledex-nsd");
            // Non-reference-counted, so the single release() in releaseDiscovery() frees the lock.
            lock.setReferenceCounted(false);
            lock.acquire();
            this.multicastLock = lock;
        } catch (Throwable th) {
            Log.w("LanManager", "multicast lock", th);
        }
        LanDiscoveryListener listener2 = new LanDiscoveryListener(this, listener);
        try {
            // Protocol 1 is DNS-SD. The listener is stored only if the call did not throw, so
            // releaseDiscovery() never stops a listener that was never registered.
            this.nsdManager.discoverServices("_torledex._tcp.", 1, listener2);
            this.discoveryListener = listener2;
        } catch (Throwable th2) {
            Log.w("LanManager", "NSD discover", th2);
        }
    }

    /** The frames of the joined host's game, or null when this phone has joined no host. */
    public final GameLoopController activeEndpoint() {
        NetClient netClient = this.client;
        return netClient != null ? netClient.listener.store : null;
    }
}
