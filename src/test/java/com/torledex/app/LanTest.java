/*
 * Exercises two-player play over the local network. The first two tests go through MainActivity's
 * screens, each with a second phone built in the same process: either a Guest client joining the
 * app's host on loopback, or a hosting LanManager whose session the app's clock also pumps. The
 * last three talk to a bare host and check the link rules: a Hello with another protocol version
 * is refused, a second client is turned away while the first stays open, and a Hello without its
 * newline gets no reply. Waits that need the network poll a condition, bounded by 30 s of real
 * time.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.SystemClock;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.bridge.net.Hello;
import com.torledex.bridge.net.PaddleInput;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PaddleCommand;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNsdManager;
import unnamed.GameEngine;
import unnamed.GameLoopController;
import unnamed.GamePhase2;
import unnamed.GameRepository;
import unnamed.GameSession;
import unnamed.LanManager;
import unnamed.LanStatus;
import unnamed.MessageCodec;
import unnamed.NetClient;
import unnamed.SessionController;

/**
 * Host 2 player and Join 2 player from MainActivity, each against a second phone that the test
 * runs in the same process on loopback; then the protocol's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class LanTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;
    /** The second phone's session when it hosts; pumped on the app's clock. */
    private SessionController hostSession;

    /** A joiner by address on loopback (NetClient through GameSession), with its own phone's LanManager. */
    private static final class Guest {
        /**
         * Counted down by the first callback GameSession is given; failed is counted down once the
         * link ends with a reason.
         */
        final CountDownLatch welcomed = new CountDownLatch(1);
        final CountDownLatch failed = new CountDownLatch(1);
        /**
         * Written by the failure callback and read by refusal after the latch; volatile makes the
         * write visible to the waiting thread.
         */
        volatile String reason;
        /**
         * Receives the host's frames; the host test reads its frames value to check mirroring.
         */
        final GameLoopController mirror = new GameLoopController();
        final NetClient client;

        Guest(int port, int protocol) {
            GameSession link = new GameSession(new Ref.BooleanRef(), phone("guest"), "127.0.0.1", port, () -> {
                welcomed.countDown();
                return Unit.INSTANCE;
            }, why -> {
                reason = (String) why;
                failed.countDown();
                return Unit.INSTANCE;
            }, mirror);
            // The Hello carries the protocol version under test; the host compares it with its own
            // version 1.
            client = new NetClient("127.0.0.1", port, new Hello(protocol, "Guest", 0xFF00FF00L, 0xFF0000FFL, "CLASSIC"), link);
            // Linked before start, so the client is in place before the first message can arrive.
            mirror.loop = client;
            client.start();
        }

        /** Why the link ended, once it has. */
        String refusal() throws InterruptedException {
            // Fails the test if the link has not ended within 30 s.
            assertTrue(failed.await(30, TimeUnit.SECONDS));
            return reason;
        }
    }

    /** A second phone: its own session, engine and LanManager. */
    private static LanManager phone(String name) {
        // A plain Activity, not MainActivity, gives the phone a context; its stores sit under a
        // folder of its own name, so host and guest files never mix.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(activity.getFilesDir(), name);
        SessionController phone = new SessionController(activity);
        GameEngine engine = new GameEngine(phone, new GameRepository(new File(dir, "maps")), new SaveBookStore(new File(dir, "saves")),
                new SetupStore(new File(dir, "setups")), new SessionStore(new File(dir, "runs")));
        return new LanManager(activity, phone, engine);
    }

    /** A second phone that hosts, as Host 2 player starts it. */
    private static LanManager hosting() {
        LanManager host = phone("host");
        // Begins hosting; the tests then read hostServer.port and the NSD registration from it.
        host.start(null);
        return host;
    }

    private MainActivity start() throws Exception {
        compose.getMainClock().setAutoAdvance(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = AppDriver.session(activity);
        settle(100);
        return activity;
    }

    /** Advances the app's clock; a host run by the test is pumped on the same clock. */
    private void settle(long ms) throws Exception {
        // Steps of 16 ms, about one frame each: for ms 100 that is 7 steps (0, 16, …, 96), so the
        // total can pass ms by up to 15 ms. After each step the host's frame is pumped at the
        // current elapsed time, so both games move together.
        for (long t = 0; t < ms; t += 16) {
            AppDriver.settle(compose, session, 16);
            if (hostSession != null) {
                hostSession.recorder.pumpFrame(SystemClock.elapsedRealtimeNanos());
            }
        }
    }

    /** Settles until the condition holds: the first messages on a link load their classes, which takes real time. */
    private void until(BooleanSupplier condition, String what) throws Exception {
        // The deadline uses System.nanoTime, which is real time, while each pass moves the app's
        // clock only 16 ms.
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.nanoTime() < deadline);
            settle(16);
        }
    }

    private boolean shows(String text) {
        // Substring match, since the second argument is true; nothing matching gives an empty list
        // rather than an error.
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void tap(String... texts) throws Exception {
        for (String text : texts) {
            ActionsKt.performClick(FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0));
            settle(100);
        }
    }

    @Test
    public void hostTwoPlayerIsJoinedPlayedAndLeft() throws Exception {
        MainActivity activity = start();
        // This phone's Wi-Fi address: a documentation address (RFC 5737), only shown, never called.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByAddress(new byte[] {(byte) 192, 0, 2, 7}), 24));
        Shadows.shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        tap("Play", "Host 2 player", "Next", "I understand", "Use touch control", "Next", "Start");
        // The LanManager the activity uses; its hostServer port and evict key lead to the NSD
        // registration.
        LanManager host = AppDriver.observed(activity, LanManager.class);
        int port = host.hostServer.port;
        assertTrue(shows("Waiting for a player") && shows("Join address: 192.0.2.7" + (port == 47470 ? "" : ":" + port)));
        NsdServiceInfo service = Shadows.shadowOf(activity.getSystemService(NsdManager.class)).getRegisteredServiceInfo(host.evict);
        assertEquals("_torledex._tcp.", service.getServiceType());
        assertEquals("Motion Pong - Host", service.getServiceName());

        // The joiner finds the port in the NSD registration and joins on loopback.
        Guest guest = new Guest(service.getPort(), 1);
        until(() -> guest.welcomed.getCount() == 0 && !shows("Waiting for a player"), "handshake");
        // A one-element array so the lambda can count. Each poll sends a PaddleInput with the next
        // sequence number and y 0.9, and only when send returns true is the host's left paddle
        // checked for a y above 0.85.
        long[] seq = {0};
        until(() -> guest.client.connection.send(new PaddleInput(++seq[0], 0.9, true, null, false))
                && session.recorder.currentSnapshot().game.ai.positionY > 0.85, "the left paddle follows the joiner");
        GameFrameState hostFrame = session.recorder.currentSnapshot().game;
        // The mirror's frames hold a pair whose second part is a pair with the GameFrameState
        // first; on the guest side, its human paddle is the host's ai paddle.
        until(() -> guest.mirror.frames.get() != null
                && ((GameFrameState) ((Pair<?, ?>) ((Pair<?, ?>) guest.mirror.frames.get()).getSecond()).getFirst()).human.positionY > 0.85, "mirrored frames");
        GameFrameState mirrored = (GameFrameState) ((Pair<?, ?>) ((Pair<?, ?>) guest.mirror.frames.get()).getSecond()).getFirst();
        // Mirrored across the field: the guest's x is fieldAspect minus the host's x, so with
        // aspect 1.7777778 and host x 0.05 it is 1.7277778.
        assertEquals(hostFrame.fieldAspect - hostFrame.ai.positionX, mirrored.human.positionX, 1e-9);

        guest.client.close();
        until(() -> shows("Opponent disconnected"), "disconnect shown");
        // Losing the opponent pauses the host's game.
        assertEquals(GamePhase2.PAUSED, session.recorder.currentSnapshot().game.phase);
        host.stop();
    }

    @Test
    public void joinTwoPlayerByAddressMirrorsTheHostAndSendsThePaddle() throws Exception {
        MainActivity activity = start();
        LanManager host = hosting();
        // Set so that settle pumps this host's frames on the app's clock.
        hostSession = host.app;
        host.peerDiscovery.onSetup(new GameSetup(PlayMode.HOST));
        int closedPort;
        // Binds a free port and closes it at once, giving a port with no listener for the failing
        // join.
        try (ServerSocket probe = new ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        tap("Play", "Join 2 player", "Next", "I understand", "Use touch control", "Next");
        assertTrue(shows("Searching for hosts\u2026"));
        // The network reports the host's NSD registration: found, then resolved to loopback.
        ShadowNsdManager nsd = Shadows.shadowOf(activity.getSystemService(NsdManager.class));
        // The host's own registration is handed to this phone's discovery listener as found, then,
        // with the loopback address set, as updated.
        NsdServiceInfo service = Shadows.shadowOf(host.nsdManager).getRegisteredServiceInfo(host.evict);
        nsd.getDiscoveryListeners("_torledex._tcp.").get(0).onServiceFound(service);
        service.setHostAddresses(List.of(InetAddress.getLoopbackAddress()));
        nsd.getServiceInfoCallbacks(service).get(0).onServiceUpdated(service);
        until(() -> shows("Motion Pong - Host"), "the host listed");

        // The address field is the only node with a set-text action; onNode would fail if there
        // were more.
        SemanticsNodeInteraction address = compose.onNode(FiltersKt.hasSetTextAction(), false);
        TextActionsKt.performTextInput(address, "127.0.0.1:" + closedPort);
        tap("Join");
        until(() -> shows("Could not join: connect failed"), "join failure shown");
        // Cleared first, since text input adds to what is already there.
        TextActionsKt.performTextClearance(address);
        TextActionsKt.performTextInput(address, "127.0.0.1:" + host.hostServer.port);
        tap("Join");
        until(() -> shows("You 0 : 0 Opponent"), "the host's game mirrored");
        assertEquals("Player", ((LanStatus) host.status.get()).peer);

        // A drag on the field moves this phone's paddle; the host's left paddle follows it.
        Gestures.touchAt(FindersKt.onRoot(compose, false), 400f, 200f, 0f, 150f);
        // Holds once this phone's last command has moved more than 0.1 from 0.5 and the host's
        // left paddle is within 0.01 of that target.
        until(() -> {
            PaddleCommand mine = session.recorder.currentSnapshot().lastCommand;
            return mine != null && Math.abs(mine.targetY - 0.5) > 0.1 && Math.abs(hostSession.recorder.currentSnapshot().game.ai.positionY - mine.targetY) < 0.01;
        }, "the host's left paddle follows");
        tap("Pause");
        // The pause goes over the link and pauses the host's game.
        until(() -> hostSession.recorder.currentSnapshot().game.phase == GamePhase2.PAUSED, "the joiner's pause reaches the host");

        host.stop();
        until(() -> shows("Could not join: host stopped"), "lost host shown");
    }

    @Test
    public void aHelloWithAnotherProtocolVersionIsRejected() throws Exception {
        LanManager host = hosting();
        // The reason text names both versions, host 1 and client 2.
        assertEquals("protocol mismatch: host 1, client 2", new Guest(host.hostServer.port, 2).refusal());
        host.stop();
    }

    @Test
    public void aSecondClientIsRefused() throws Exception {
        LanManager host = hosting();
        Guest first = new Guest(host.hostServer.port, 1);
        assertTrue(first.welcomed.await(30, TimeUnit.SECONDS));
        assertEquals("game full", new Guest(host.hostServer.port, 1).refusal());
        // The first link stays open after the second is refused.
        assertTrue(first.client.connection.isOpen());
        host.stop();
    }

    @Test
    public void aTruncatedLineIsNotTakenAsAMessage() throws Exception {
        LanManager host = hosting();
        try (Socket socket = new Socket("127.0.0.1", host.hostServer.port)) {
            // A whole Hello but for its newline, then the end of the stream.
            socket.getOutputStream().write(MessageCodec.encode(new Hello(1, "Guest", 0xFF00FF00L, 0xFF0000FFL, "CLASSIC")).getBytes(StandardCharsets.UTF_8));
            // Half-closes the socket, so the host reads end of stream right after the bytes that
            // lack a newline.
            socket.shutdownOutput();
            // A 30 s read timeout bounds the wait; read returns -1 only when the host closes
            // without sending a byte.
            socket.setSoTimeout(30_000);
            InputStream in = socket.getInputStream();
            assertEquals("no Welcome", -1, in.read());
        }
        assertFalse(((LanStatus) host.status.get()).connected);
        host.stop();
    }
}
