/*
 * Plays single-player Pong through the session's coordinator and checks scoring and the serve, the
 * wide-paddle power-up, the CPU paddle's speed limit, and pause. Tests reach into the running
 * PongEngine held by the recorder to place the ball or spawn items. They then step frames with the
 * harness's pump and read the frame snapshot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.EffectExpired;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Pause;
import com.torledex.model.game.Point;
import com.torledex.model.game.Resume;
import com.torledex.model.input.GameCommandInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of a single-player Pong match, stepped tick by tick through the session's coordinator. */
@RunWith(RobolectricTestRunner.class)
public class PongRulesTest extends EngineHarness {
    /** Starts a solo match with the setup's pong config and returns its engine once the ball is in play. */
    private PongEngine startPlaying(PongConfig pong) throws Exception {
        engine.startMatch(GameSetup.copy(new GameSetup(PlayMode.SOLO), pong, null, null, null, null, 60), true);
        GameFrameState frame = pump(1);
        // Waits at most 600 frames, ten seconds at 60 a second, for the PLAYING phase.
        for (int i = 0; i < 600 && frame.phase != GamePhase2.PLAYING; i++) {
            frame = pump(1);
        }
        assertEquals(GamePhase2.PLAYING, frame.phase);
        // The live engine comes from the recorder's game holder, so tests can change its state
        // between frames.
        return (PongEngine) session.recorder.gameHolder.target;
    }

    /**
     * Moves the first ball and zeroes vy so its motion is purely horizontal; the ball is returned
     * so a caller can set more fields.
     */
    private static BallState ball(PongEngine pong, double x, double y, double vx) {
        BallState ball = (BallState) pong.balls.get(0);
        ball.x = x;
        ball.y = y;
        ball.vx = vx;
        ball.vy = 0.0;
        return ball;
    }

    @Test
    public void aBallPastAPaddleScoresForTheOtherSideAndIsServedToTheLoserAfterTheServeDelay() throws Exception {
        engine.startMatch(new GameSetup(PlayMode.SOLO), true);
        GameFrameState before = pump(1);
        GameFrameState frame = before;
        // Waits up to 6,000 frames for the first point, keeping the frame just before it; that
        // frame's ball velocity tells which way the ball left.
        for (int i = 0; i < 6000 && frame.score.human + frame.score.ai == 0; i++) {
            before = frame;
            frame = pump(1);
        }
        assertEquals(1, frame.score.human + frame.score.ai);
        // The CPU's paddle is on the left: a ball leaving to the left is the player's point.
        boolean playerScored = frame.score.human == 1;
        // A negative vx means the ball was moving left, toward the CPU's paddle, so it matches the
        // player having scored.
        assertEquals(playerScored, before.ball.vx < 0.0);
        assertEquals(GamePhase2.POINT_SCORED, frame.phase);
        // The Point event is the last of that frame's events and names the scorer.
        assertEquals(playerScored ? Side.HUMAN : Side.AI, ((Point) frame.events.get(frame.events.size() - 1)).scorer);

        PongConfig pong = session.config.pong;
        int serving = 0;
        // Counts the frames spent in SERVING after the point.
        for (frame = pump(1); frame.phase == GamePhase2.SERVING; frame = pump(1)) {
            serving++;
        }
        // The serve delay in seconds times tickRate gives the expected count; for example a 1 s
        // delay at 60 ticks a second would give 60 SERVING frames.
        assertEquals(Math.round(pong.serveDelay * pong.tickRate), serving);
        // The new ball leaves the middle toward the side that lost the point, at the serve speed.
        assertEquals(GamePhase2.PLAYING, frame.phase);
        assertEquals(playerScored, frame.ball.vx < 0.0);
        // The speed, the length of the velocity vector, equals serveSpeed at any serve angle.
        assertEquals(pong.serveSpeed, Math.hypot(frame.ball.vx, frame.ball.vy), 1e-9);
        // In the first PLAYING frame the ball may already have moved one tick's distance,
        // serveSpeed / tickRate, from the centre, so that is the tolerance.
        assertEquals(pong.fieldWidth / 2, frame.ball.x, pong.serveSpeed / pong.tickRate + 1e-9);
    }

    @Test
    public void aCollectedWidePaddleWidensTheCollectorsPaddleUntilItsDurationRunsOut() throws Exception {
        PongEngine pong = startPlaying(session.config.pong);
        // pump(0) steps no frame; it only reads the current snapshot.
        double normal = pump(0).human.height;
        double middle = pong.config.fieldWidth / 2;
        // The ball moves left from the middle, last hit by the player, so the item placed 0.02 to
        // its left is met on the next tick and goes to the player.
        ball(pong, middle, 0.5, -0.3).lastHitter = Side.HUMAN;
        pong.spawnItem(PowerUpType.WIDE_PADDLE, middle - 0.02, 0.5);
        GameFrameState frame = pump(1);
        assertEquals(1, frame.effects.size());
        // Only the collector's paddle widens, by widePaddleFactor; the CPU's stays normal.
        assertEquals(normal * pong.config.widePaddleFactor, frame.human.height, 1e-9);
        assertEquals(normal, frame.ai.height, 1e-9);

        // scaleToTicks turns the effect duration into ticks. The effect is still active after
        // duration - 1 more frames, and the next frame removes it with an EffectExpired event.
        int duration = pong.scaleToTicks(pong.config.effectDuration);
        frame = pump(duration - 1);
        assertEquals(1, frame.effects.size());
        frame = pump(1);
        assertTrue(frame.effects.isEmpty());
        assertTrue(frame.events.contains(new EffectExpired(PowerUpType.WIDE_PADDLE, Side.HUMAN)));
        assertEquals(normal, frame.human.height, 1e-9);
    }

    @Test
    public void theCpuPaddleMovesTowardTheBallAtMostItsConfiguredSpeedATick() throws Exception {
        // No reaction delay and no aim wobble: the CPU aims at where the ball meets its paddle.
        PongConfig pong = SetupEdits.withElement(SetupEdits.withElement(SetupEdits.withElement(
                session.config.pong, 38, 0.0), 39, 0.0), 14, 0.6);
        PongEngine game = startPlaying(pong);
        // 0.6 times the difficulty profile's paddle speed; the running engine's profile must hold
        // the same product.
        double speed = 0.6 * ((AiProfile) AiProfiles.PROFILES.get(pong.difficulty)).paddleSpeed;
        assertEquals(speed, game.aiProfile.paddleSpeed, 1e-12);
        // The most the paddle may move in one tick.
        double step = speed / pong.tickRate;
        ball(game, pong.fieldWidth / 2, 0.8, -0.25);
        // Puts the CPU paddle at 0.5 with the ball at height 0.8, so the first tick must move it
        // one full step toward 0.8.
        game.aiPaddleY = 0.5;
        assertEquals(0.5 + step, pump(1).ai.positionY, 1e-12);
        double y = 0.5 + step;
        // Each later tick may move the paddle toward the ball by anything from zero to one step;
        // after 40 ticks it must sit at the ball's height of 0.8.
        for (int tick = 2; tick <= 40; tick++) {
            double moved = pump(1).ai.positionY - y;
            assertTrue("tick " + tick + " moved " + moved, moved >= 0.0 && moved <= step + 1e-12);
            y += moved;
        }
        assertEquals(0.8, y, 1e-9);
    }

    @Test
    public void pauseHoldsTheMatchUntilResume() throws Exception {
        startPlaying(session.config.pong);
        GameFrameState before = pump(1);
        session.post(new GameCommandInput(Pause.INSTANCE));
        // The pause takes effect within one frame.
        GameFrameState paused = pump(1);
        assertEquals(GamePhase2.PAUSED, paused.phase);
        paused = pump(120);
        assertEquals(GamePhase2.PAUSED, paused.phase);
        // After 120 more paused frames the ball, both paddles and the score still equal the frame
        // taken before the pause.
        assertEquals(before.ball, paused.ball);
        assertEquals(before.human.positionY, paused.human.positionY, 0.0);
        assertEquals(before.ai.positionY, paused.ai.positionY, 0.0);
        assertEquals(before.score, paused.score);

        session.post(new GameCommandInput(Resume.INSTANCE));
        GameFrameState resumed = pump(1);
        assertEquals(GamePhase2.PLAYING, resumed.phase);
        // A ball that has moved shows that play went on after the resume.
        assertTrue(resumed.ball.x != before.ball.x);
    }
}
