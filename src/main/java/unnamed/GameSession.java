package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import com.torledex.bridge.net.Welcome;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Ball;
import com.torledex.model.game.BallLost;
import com.torledex.model.game.EffectExpired;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.GameOver;
import com.torledex.model.game.Hit;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.Point;
import com.torledex.model.game.PowerUpCollected;
import com.torledex.model.game.Score;
import com.torledex.model.game.Serve;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Mirrors incoming host frames into the local view and handles the host's welcome message.
 */
public final class GameSession {

    /** Set once the welcome message has been handled. */
    public final Ref.BooleanRef session;
    public final LanManager app;
    /** Host part of the "host:port" address published on welcome. */
    public final String host;
    /** Port part of the "host:port" address published on welcome. */
    public final int port;
    /** Launched once the welcome message has been handled. */
    public final Function0 timer;
    public final Function1 channel;
    /** Holds the latest frame. */
    public final GameLoopController store;

    public GameSession(Ref.BooleanRef session, LanManager app, String host, int port, Function0 timer, Function1 channel, GameLoopController store) {
        this.session = session;
        this.app = app;
        this.host = host;
        this.port = port;
        this.timer = timer;
        this.channel = channel;
        this.store = store;
    }

    /**
     * Mirror a host frame across the field's vertical axis: x positions are reflected, horizontal
     * velocities negated, sides swapped and scores exchanged. The result is stored as the latest frame.
     */
    public final void advanceFrame(long nowNs, GameFrameState state) {
        // Every x in the mirrored frame becomes w - x, so w must be the field width in the same
        // units as the positions. With w = 1.6, a ball at x = 0.4 lands at x = 1.2.
        double w = state.fieldAspect;
        Ball source = state.ball;
        // Only vx is negated. Reflecting across a vertical axis leaves vertical motion and y
        // unchanged.
        Ball ball = new Ball(w - source.x, source.y, -source.vx, source.vy);
        Iterable sourceBalls = state.balls;
        // The list is presized from the source collection, falling back to 10 when no size is
        // available.
        ArrayList balls = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceBalls, 10));
        for (Iterator it = sourceBalls.iterator(); it.hasNext(); ) {
            Ball other = (Ball) it.next();
            balls.add(new Ball(w - other.x, other.y, -other.vx, other.vy));
        }
        Paddle paddle = state.ai;
        // The ai and human paddles are mirrored and passed to copy in swapped slots (copy takes the
        // human paddle first): the joiner's own paddle, the host's ai, becomes its human paddle.
        Paddle paddle2 = mirror(paddle, w);
        Paddle paddle3 = state.human;
        Paddle paddle4 = mirror(paddle3, w);
        Paddle paddle5 = state.aiExtra;
        // The extra paddles are optional. A null stays null instead of being mirrored.
        Paddle paddle6 = paddle5 != null ? mirror(paddle5, w) : null;
        Paddle paddle7 = state.humanExtra;
        Paddle paddle8 = paddle7 != null ? mirror(paddle7, w) : null;
        Score score = state.score;
        // Left and right scores are exchanged so each score follows its side after the flip.
        Score score2 = new Score(score.ai, score.human);
        Iterable sourceItems = state.items;
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceItems, 10));
        for (Iterator it2 = sourceItems.iterator(); it2.hasNext(); ) {
            FieldItem item = (FieldItem) it2.next();
            items.add(new FieldItem(item.id, item.type, w - item.x, item.y, item.radius));
        }
        Iterable sourceObstacles = state.obstacles;
        ArrayList obstacles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceObstacles, 10));
        for (Iterator it3 = sourceObstacles.iterator(); it3.hasNext(); ) {
            Obstacle obstacle = (Obstacle) it3.next();
            obstacles.add(new Obstacle(obstacle.id, w - obstacle.x, obstacle.y, obstacle.halfWidth, obstacle.halfHeight));
        }
        Iterable sourceEffects = state.effects;
        ArrayList effects = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceEffects, 10));
        for (Iterator it4 = sourceEffects.iterator(); it4.hasNext(); ) {
            ActiveEffect activeEffect = (ActiveEffect) it4.next();
            // An effect keeps its remaining time and kind; only its side is flipped.
            effects.add(new ActiveEffect(activeEffect.remainingTicks, other(activeEffect.side), activeEffect.kind));
        }
        Iterable sourceEvents = state.events;
        ArrayList events = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceEvents, 10));
        Iterator it5 = sourceEvents.iterator();
        while (it5.hasNext()) {
            // Every event gets its side flipped and any score it carries swapped, so events agree
            // with the mirrored field. Event types not listed here pass through unchanged.
            Object event = (GameEventConstants) it5.next();
            if (event instanceof Hit) {
                Hit hit = (Hit) event;
                // Hit position, timestamp, speed and spin are copied as they are. Position is not
                // reflected here, unlike ball and item x.
                event = new Hit(other(hit.paddle), hit.boost, hit.sourceObservationSequence, hit.ballSpeed, hit.contactOffset);
            } else if (event instanceof Point) {
                Point point = (Point) event;
                Score score3 = point.score;
                event = new Point(other(point.scorer), new Score(score3.ai, score3.human));
            } else if (event instanceof Serve) {
                Serve serve = (Serve) event;
                event = new Serve(other(serve.toward), serve.angleDeg, serve.speed);
            } else if (event instanceof GameOver) {
                GameOver gameOver = (GameOver) event;
                Score score4 = gameOver.score;
                event = new GameOver(other(gameOver.winner), new Score(score4.ai, score4.human));
            } else if (event instanceof PowerUpCollected) {
                PowerUpCollected powerUpCollected = (PowerUpCollected) event;
                PowerUpType kind = powerUpCollected.kind;
                event = new PowerUpCollected(powerUpCollected.itemId, other(powerUpCollected.by), kind);
            } else if (event instanceof EffectExpired) {
                EffectExpired effectExpired = (EffectExpired) event;
                PowerUpType kind2 = effectExpired.kind;
                event = new EffectExpired(kind2, other(effectExpired.side));
            } else if (event instanceof BallLost) {
                BallLost ballLost = (BallLost) event;
                event = new BallLost(ballLost.ballId, other(ballLost.side), ballLost.remaining);
            }
            events.add(event);
        }
        // The mirrored frame is built from the host frame, replacing only the fields that change
        // under the flip.
        GameFrameState mirrored = GameFrameState.copy(state, ball, paddle2, paddle4, score2, events, balls, items, obstacles, effects, paddle6, paddle8, 15744391);
        // The update is atomic, so a reader of store.frame never sees a half-built mirrored frame.
        store.frames.getAndUpdate(new FrameUpdater(nowNs, mirrored));
    }

    /** Handles the host's welcome: marks the session ready, applies the host colour and publishes the connected status. */
    public final void onWelcome(Welcome welcome) {
        // The latch is set first, so the session counts as welcomed before the skin and status
        // change.
        session.element = true;
        SessionController controller = app.app;
        // The skin is replaced with a copy that takes the host's primary colour. The long colour
        // value is narrowed to int before conversion.
        controller.timeline = Skin.copy(controller.timeline, ColorKt.Color((int) welcome.hostPrimaryColor));
        // The status reports "host:port" from this session together with the host's name.
        app.status.set(new LanStatus(false, true, host + ":" + port, welcome.hostName, (String) null));
        // The game screen launches last, after the colour and status are in place.
        timer.invoke();
    }

    /**
     * The link ended, before or after the welcome: the status shows the reason and the failure
     * callback receives it.
     */
    public final void onFailed(String reason) {
        app.status.set(new LanStatus(false, false, host + ":" + port, null, reason));
        channel.invoke(reason);
    }

    /** A paddle seen from the other end of the field: x becomes w - x. */
    public static Paddle mirror(Paddle paddle, double w) {
        return new Paddle(w - paddle.positionX, paddle.positionY, paddle.velocityY, paddle.height, paddle.width);
    }

    public static Side other(Side side) {
        return side == Side.HUMAN ? Side.AI : Side.HUMAN;
    }
}
