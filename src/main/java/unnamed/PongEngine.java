/*
 * Simulates a seeded Pong match one tick at a time and exposes each moment as snapshot objects.
 * All match state lives in public mutable fields: balls, paddle positions and targets, field
 * items, obstacles, timed effects, scores and the game phase, with one random source seeded from
 * the match seed. On each tick, updatePaddles must run before stepPhysics. updatePaddles records
 * each paddle's start-of-tick position and velocity, which stepPhysics interpolates to sweep every
 * ball against paddles, walls and obstacles before checking for scoring. Both methods report
 * through an events list that the caller passes in. Effects, counted down by updateEffects, change
 * paddle size and speed through hasEffect, and in tower-defense mode resetMatch builds a
 * DefenseSimulation whose state buildFrameState copies into the frame.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import com.torledex.game.PongUtils;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Ball;
import com.torledex.model.game.BallLost;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.EffectExpired;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.GameOver;
import com.torledex.model.game.Hit;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.ObstacleSplit;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.PaddleCommand;
import com.torledex.model.game.PlacementRejected;
import com.torledex.model.game.Point;
import com.torledex.model.game.PowerUpCollected;
import com.torledex.model.game.Score;
import com.torledex.model.game.Spawned;
import com.torledex.model.game.Wall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class PongEngine {
    public static final PongUtils Companion = new PongUtils();
    /**
     * Added to the AI's predicted intercept height before clamping; resetMatch sets it back to 0.
     */
    public double aimOffset;
    public AiProfile aiProfile;
    /**
     * Field heights per second, derived each tick in updatePaddles from the actual move divided by
     * the tick length.
     */
    public double aiPaddleVelocity;
    public int aiScore;
    /**
     * Set to the side that conceded each point, and drawn from rng in resetMatch.
     */
    public Side servingSide;
    /**
     * Present only in tower-defense mode after resetMatch; when null, buildFrameState reports a
     * default DefenseState.
     */
    public DefenseSimulation towerDefense;
    public PongConfig pendingConfig;
    /**
     * Incremented by each applyConfig call.
     */
    public int configVersion;
    public PongConfig config;
    public long elapsedTicks;
    /**
     * Starts as an empty list, and buildFrameState passes it into the frame as is.
     */
    public List scoreEvents;
    public long seed;
    /**
     * Single random source for the serving side, free-spot search, cooldowns and the defense
     * simulation. resetMatch resets its state to the seed, and every use draws from this one
     * instance, so the order of those draws matters.
     */
    public final SeededRandom2 rng;
    public GamePhase2 state;
    /**
     * Phase that was active before pausing; applyConfig reads it to decide whether a paused match
     * should be re-served.
     */
    public GamePhase2 stateBeforePause;
    /**
     * BallState records in play; the first one is reported as the frame's main ball.
     */
    public final ArrayList balls;
    /**
     * Next id for a new ball; ids grow within a match and resetMatch restarts them at 1.
     */
    public int nextBallId;
    public final ArrayList fieldItems;
    public int nextItemId;
    public final ArrayList obstacles;
    public int nextObstacleId;
    /**
     * Timed power-ups per side; stepPhysics replaces an existing effect of the same kind and side
     * instead of stacking a second one.
     */
    public final ArrayList activeEffects;
    /**
     * Centre of the human paddle as a fraction of field height, kept between half the paddle
     * length and one minus that half length.
     */
    public double humanPaddleY;
    /**
     * Paddle centre at the start of the current tick; stepPhysics sweeps collisions from here, not
     * from humanPaddleY.
     */
    public double humanPrevY;
    public double humanPaddleVelocity;
    /**
     * Last valid requested centre, kept when a command is invalid or non-finite.
     */
    public double humanTargetY;
    public double aiPaddleY;
    public double aiPrevY;
    public double aiTargetY;
    /**
     * Queue of recent AI target samples, at most aiHistorySize + 1 long; the paddle chases the
     * oldest one, which gives the AI its reaction delay.
     */
    public final ArrayDeque aiTargetHistory;
    public int humanScore;
    public int rallyHits;
    /**
     * Countdown in ticks for items, set by resetMatch from itemInterval; obstacleCountdownTicks is
     * set the same way from obstacleInterval.
     */
    public int powerUpCountdownTicks;
    public int obstacleCountdownTicks;
    /**
     * Taken from difficulty at construction and whenever applyConfig sees the difficulty change;
     * it is passed to AiProfiles.resolve.
     */
    public int mapVariant;
    public long startTime;
    public long lastUpdateTime;
    /**
     * Reaction delay in ticks, from computeHistorySize.
     */
    public int aiHistorySize;
    /**
     * Ticks to wait before a serve, from serveDelay times tickRate; set to 0 when the match ends.
     */
    public int serveDelayTicks;
    /**
     * Results from spawnItem and spawnObstacle collect here, not in the per-tick events list that
     * stepPhysics receives.
     */
    public final ArrayList pendingEvents;

    /**
     * Moves the ball in a straight line for the given time with no collision checks; stepPhysics
     * passes parts of one tick. For example, x 0.4, vx 0.6 and time 0.5 give x 0.7.
     */
    public static void advanceBall(BallState ball, double time) {
        double x = ball.x;
        ball.x = ball.vx * time + x;
        double y = ball.y;
        ball.y = ball.vy * time + y;
    }

    /**
     * Copies the engine state into a GameFrameState, converting internal ball and defense records
     * into view objects. With no balls in play, a motionless ball at the centre x and height 0.5
     * is reported, and the reported ball speed is the length of that first ball's velocity. Paddle
     * lengths are reported as full lengths, twice getPaddleHalfLength, so active size effects
     * show.
     */
    public final GameFrameState buildFrameState() {
        BallState bsof = (BallState) CollectionsKt.firstOrNull((List) this.balls);
        Ball firstBall = bsof != null ? new Ball(bsof.x, bsof.y, bsof.vx, bsof.vy) : new Ball(this.config.fieldWidth / 2.0d, 0.5d, 0.0d, 0.0d);
        Side side = Side.HUMAN;
        double hlh = getPaddleHalfLength(side) * 2.0d;
        Side side2 = Side.AI;
        double hla = getPaddleHalfLength(side2) * 2.0d;
        long jR = this.startTime;
        long jR2 = this.lastUpdateTime;
        GamePhase2 gamePhase = this.state;
        PongConfig pongConfig = this.config;
        Paddle paddle = new Paddle(pongConfig.humanPaddleX * pongConfig.fieldWidth, this.humanPaddleY, this.humanPaddleVelocity, hlh, pongConfig.paddleThickness);
        Paddle paddle2 = new Paddle(pongConfig.aiPaddleX * pongConfig.fieldWidth, this.aiPaddleY, this.aiPaddleVelocity, hla, pongConfig.paddleThickness);
        Score score = new Score(this.humanScore, this.aiScore);
        int i10 = this.rallyHits;
        double dHypot = StrictMath.hypot(firstBall.vx, firstBall.vy);
        List list = this.scoreEvents;
        double d10 = this.config.fieldWidth;
        int i11 = this.serveDelayTicks;
        long j10 = this.elapsedTicks;
        long j11 = this.seed;
        ArrayList arrayList = this.balls;
        int iM = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList arrayList2 = new ArrayList(iM);
        for (Object obj : arrayList) {
            BallState ballState = (BallState) obj;
            arrayList2.add(new Ball(ballState.x, ballState.y, ballState.vx, ballState.vy));
        }
        // toList copies these lists, so later engine changes to them do not alter this frame; the
        // item, obstacle and effect objects themselves are shared.
        List arrayListA0 = CollectionsKt.toList(this.fieldItems);
        List arrayListA02 = CollectionsKt.toList(this.obstacles);
        List arrayListA03 = CollectionsKt.toList(this.activeEffects);
        PongConfig r12 = this.config;
        // The extra paddle mirrors the real one across the middle: a paddle at 0.3 with velocity
        // 0.5 puts its twin at 0.7 with velocity -0.5, matching the candidates built in
        // stepPhysics.
        Paddle paddle3 = hasEffect(PowerUpType.EXTRA_PADDLE, side) ? new Paddle(r12.fieldWidth * r12.humanPaddleX, 1.0d - this.humanPaddleY, -this.humanPaddleVelocity, hlh, r12.paddleThickness) : null;
        PongConfig r3 = this.config;
        Paddle paddle4 = hasEffect(PowerUpType.EXTRA_PADDLE, side2) ? new Paddle(r3.aiPaddleX * r3.fieldWidth, 1.0d - this.aiPaddleY, -this.aiPaddleVelocity, hla, r3.paddleThickness) : null;
        int i12 = this.mapVariant;
        PongConfig frameConfig = this.config;
        GameMode gameMode = frameConfig.mode;
        DefenseSimulation defenseSimulation = this.towerDefense;
        DefenseState defenseState;
        if (defenseSimulation != null) {
            DefenseLayout layout = defenseSimulation.layout;
            DefenseConfig defenseConfig = frameConfig.defense;
            // Grid cells in field units: fieldWidth 1.6 over 16 columns gives cells 0.1 wide, and
            // the cell height is 1 divided by the row count.
            double cellWidth = frameConfig.fieldWidth / defenseSimulation.width;
            double cellHeight = 1.0d / defenseSimulation.height;
            // Endless matches report 0 total waves.
            int waveCount = frameConfig.endlessMode ? 0 : defenseConfig.maxWaves;
            boolean waveActive = defenseSimulation.waveActive;
            // The spawn counter is reported as 0 while a wave is running.
            int spawnIndex = waveActive ? 0 : defenseSimulation.spawnIndex;
            ArrayList towers = defenseSimulation.towers;
            ArrayList towerViews = new ArrayList(CollectionsKt.collectionSizeOrDefault(towers, 10));
            for (Object tower : towers) {
                towerViews.add(defenseSimulation.toDefenseTower((DefenseTower2) tower));
            }
            ArrayList enemies = defenseSimulation.enemies;
            ArrayList enemyViews = new ArrayList(CollectionsKt.collectionSizeOrDefault(enemies, 10));
            for (Object obj : enemies) {
                DefenseEnemy2 enemy = (DefenseEnemy2) obj;
                int nextIndex = enemy.nextCell;
                // Enemy grid coordinates are scaled by the cell size into field coordinates. The
                // slowed flag is set when slowFactor is below 1, and a negative nextCell is
                // reported as no next cell.
                enemyViews.add(new DefenseEnemy(enemy.id, enemy.kind, defenseSimulation.enemyX(enemy) * cellWidth,
                        defenseSimulation.enemyY(enemy) * cellHeight, enemy.hp, enemy.maxHp,
                        enemy.slowFactor < 1.0d, enemy.capturedTicks, layout.cellAt(enemy.cell),
                        nextIndex < 0 ? null : layout.cellAt(nextIndex), enemy.glued, enemy.healBlocked));
            }
            defenseState = new DefenseState(defenseSimulation.waveNumber, waveCount, defenseSimulation.leakedEnemies,
                    defenseSimulation.pendingSpawns, defenseSimulation.gold, waveActive, spawnIndex,
                    defenseSimulation.waveQueue.size(), defenseSimulation.killCount, defenseSimulation.layout,
                    defenseConfig.paddleGuard, towerViews, enemyViews, defenseSimulation.pathEdges,
                    defenseSimulation.finished);
        } else {
            // Without a simulation the frame carries a default DefenseState.
            defenseState = new DefenseState();
        }
        return new GameFrameState(jR, jR2, gamePhase, firstBall, paddle, paddle2, score, i10, dHypot, list, d10, i11, j10, j11, arrayList2, arrayListA0, arrayListA02, arrayListA03, paddle3, paddle4, i12, gameMode, defenseState, this.config.sandbox);
    }

    /**
     * Swaps in a new configuration and brings derived state into line with it. The AI profile and
     * history length are re-resolved, and paddles are clamped in case their length changed. Items
     * or obstacles are cleared only when their feature is switched off. When no rally is in
     * progress, including a pause taken outside PLAYING, the ball is re-served; serveBall changes
     * neither the phase nor the serve delay.
     */
    public final void applyConfig(PongConfig newConfig) {
        PongConfig previous = this.config;
        this.config = newConfig;
        this.configVersion++;
        int i10 = newConfig.difficulty;
        // mapVariant follows difficulty only when difficulty changes, so a value set elsewhere
        // survives configs that keep the same difficulty.
        if (i10 != previous.difficulty) {
            this.mapVariant = i10;
        }
        AiProfile aiProfileA = AiProfiles.resolve(newConfig, this.mapVariant);
        this.aiProfile = aiProfileA;
        this.aiHistorySize = computeHistorySize(aiProfileA);
        // Trimming only shortens the queue; a longer delay fills in as new samples arrive.
        trimAiHistory();
        double humanHalf = getPaddleHalfLength(Side.HUMAN);
        // Clamps the centre so the whole paddle stays within 0..1; for example, a half length of
        // 0.15 limits the centre to 0.15..0.85.
        this.humanPaddleY = PongUtils.clamp(this.humanPaddleY, humanHalf, 1.0d - humanHalf);
        double aiHalf = getPaddleHalfLength(Side.AI);
        this.aiPaddleY = PongUtils.clamp(this.aiPaddleY, aiHalf, 1.0d - aiHalf);
        if (previous.itemsEnabled && !this.config.itemsEnabled) {
            this.fieldItems.clear();
        }
        if (previous.obstaclesEnabled && !this.config.obstaclesEnabled) {
            this.obstacles.clear();
        }
        if (this.state == GamePhase2.IDLE || this.state == GamePhase2.SERVING || this.state == GamePhase2.POINT_SCORED || (this.state == GamePhase2.PAUSED && this.stateBeforePause != GamePhase2.PLAYING)) {
            serveBall();
        }
    }

    /**
     * Starts a new match from newSeed. Scores, balls, items, obstacles, effects and id counters
     * are cleared, and the map or defense layout is set up. Paddles are then centred, and the
     * engine enters SERVING with a randomly drawn serving side.
     */
    public final void resetMatch(long newSeed) {
        this.seed = newSeed;
        // Reseeding rng here ties all later draws in the match to newSeed.
        this.rng.state = newSeed;
        this.humanScore = 0;
        this.aiScore = 0;
        this.rallyHits = 0;
        this.balls.clear();
        this.nextBallId = 1;
        this.fieldItems.clear();
        this.nextItemId = 1;
        this.obstacles.clear();
        this.nextObstacleId = 1;
        this.activeEffects.clear();
        // scaleToTicks keeps each countdown at least 1 tick long.
        this.powerUpCountdownTicks = scaleToTicks(this.config.itemInterval);
        this.obstacleCountdownTicks = scaleToTicks(this.config.obstacleInterval);
        // The serve happens before map obstacles and items are placed; their Spawned or
        // PlacementRejected results go to pendingEvents.
        serveBall();
        GameMode gameMode = this.config.mode;
        MapDesign map = this.config.mapDesign;
        if (gameMode == GameMode.TOWER_DEFENSE) {
            DefenseLayout defenseLayout = map != null ? map.defenseLayout : null;
            if (defenseLayout == null) {
                // With no layout on the map, the first preset's layout is used.
                defenseLayout = (DefenseLayout) ((Pair) DefaultLayouts.presets.get(0)).getSecond();
            }
            PongConfig config = this.config;
            DefenseSimulation sim = new DefenseSimulation(defenseLayout, this.rng);
            DefenseConfig dc2 = config.defense;
            // Both counters start at baseHealth; gold starts at startCredits, and spawnIndex holds
            // the first wave delay converted from firstWaveSeconds by scaleInt.
            sim.pendingSpawns = sim.leakedEnemies = dc2.baseHealth;
            sim.gold = dc2.startCredits;
            sim.spawnIndex = DefenseSimulation.scaleInt(dc2.firstWaveSeconds, config);
            // rebuildPath runs after the counters are set and before the simulation is stored.
            sim.rebuildPath();
            this.towerDefense = sim;
        } else {
            this.towerDefense = null;
            // Outside tower defense, any previous simulation is dropped and the map's fixed
            // obstacles and items are placed.
            if (map != null) {
                for (ObstacleSpec obs : (List<ObstacleSpec>) map.obstacles) {
                    spawnObstacle(obs.x, obs.y, obs.halfWidth, obs.halfHeight);
                }
                for (ItemSpec item : (List<ItemSpec>) map.items) {
                    spawnItem(item.kind, item.x, item.y);
                }
            }
        }
        this.humanPaddleY = 0.5d;
        this.humanPaddleVelocity = 0.0d;
        this.humanPrevY = 0.5d;
        this.aiPaddleY = 0.5d;
        this.aiPaddleVelocity = 0.0d;
        this.aiPrevY = 0.5d;
        this.aiTargetHistory.clear();
        this.aimOffset = 0.0d;
        // A negative draw gives the human the serve. This draw follows the construction of the
        // DefenseSimulation, which receives rng, so any draws made there change who serves for a
        // given seed.
        this.servingSide = this.rng.nextLong() < 0L ? Side.HUMAN : Side.AI;
        PongConfig r10 = this.config;
        // serveDelay in seconds becomes ticks; for example, 1.5 at 60 ticks per second gives 90.
        this.serveDelayTicks = MathKt.roundToInt(r10.serveDelay * r10.tickRate);
        this.state = GamePhase2.SERVING;
    }

    /**
     * Counts every effect down by one tick, replacing each ActiveEffect with a new one. An effect
     * at 1 tick or less is removed and an EffectExpired event is added, so an effect created with
     * N ticks is removed on the Nth call.
     */
    public final void updateEffects(ArrayList events) {
        if (this.activeEffects.isEmpty()) {
            return;
        }
        // The ListIterator allows removal and replacement in the same pass without a
        // concurrent-modification error.
        ListIterator listIterator = this.activeEffects.listIterator();
        while (listIterator.hasNext()) {
            ActiveEffect activeEffect = (ActiveEffect) listIterator.next();
            Side side = activeEffect.side;
            PowerUpType powerUpType = activeEffect.kind;
            int i10 = activeEffect.remainingTicks;
            if (i10 <= 1) {
                listIterator.remove();
                events.add(new EffectExpired(powerUpType, side));
            } else {
                listIterator.set(new ActiveEffect(i10 - 1, side, powerUpType));
            }
        }
    }

    /**
     * Moves both paddles one tick toward their targets, limited by their speed and by the field
     * edges. The human and a remote opponent follow their last valid command. A local AI predicts
     * where the earliest incoming ball will reach it, queues that height and chases a delayed
     * sample. In tower defense the AI paddle is held at the centre. Each paddle's previous
     * position and velocity are stored for stepPhysics.
     */
    public final void updatePaddles(PaddleCommand humanCmd, PaddleCommand aiCmd) {
        // Length of one tick, 1 / tickRate.
        double spt = 1.0d / this.config.tickRate;
        Side side = Side.HUMAN;
        double half = getPaddleHalfLength(side);
        // Rejects NaN and infinities, since both fail this comparison; in that case the previous
        // target is kept.
        if (humanCmd.valid && Math.abs(humanCmd.targetY) <= Double.MAX_VALUE) {
            this.humanTargetY = humanCmd.targetY;
        }
        // Clamping the target keeps the paddle end inside the field; for example, a half length of
        // 0.1 turns a target of 0.95 into 0.9.
        double targetY = PongUtils.clamp(this.humanTargetY, half, 1.0d - half);
        // Largest move allowed this tick; speed 1.2 at 60 ticks per second gives 0.02.
        double maxStep = getPaddleSpeed(side) * spt;
        double currentY = this.humanPaddleY;
        // Saved before moving so stepPhysics can interpolate from the start-of-tick position.
        this.humanPrevY = currentY;
        // Limit the move to the paddle speed, then keep the paddle on the field
        double clampedY = PongUtils.clamp(PongUtils.clamp(targetY, currentY - maxStep, currentY + maxStep), half, 1.0d - half);
        // Velocity is the actual move divided by the tick length, so it drops to 0 when a field
        // edge blocks the paddle.
        this.humanPaddleVelocity = (clampedY - this.humanPaddleY) / spt;
        this.humanPaddleY = clampedY;
        Side side2 = Side.AI;
        double half2 = getPaddleHalfLength(side2);
        PongConfig pongConfig = this.config;
        if (pongConfig.mode == GameMode.TOWER_DEFENSE) {
            this.aiPrevY = this.aiPaddleY;
            // The AI paddle is pinned at the centre with no velocity.
            this.aiPaddleY = PongUtils.clamp(0.5d, half2, 1.0d - half2);
            this.aiPaddleVelocity = 0.0d;
            return;
        }
        // A remote opponent is moved exactly like the human paddle, using aiTargetY.
        if (pongConfig.opponentControl == ControlMode.REMOTE) {
            if (aiCmd != null && aiCmd.valid && Math.abs(aiCmd.targetY) <= Double.MAX_VALUE) {
                this.aiTargetY = aiCmd.targetY;
            }
            double remoteTargetY = PongUtils.clamp(this.aiTargetY, half2, 1.0d - half2);
            double remoteMaxStep = getPaddleSpeed(side2) * spt;
            double remoteCurrentY = this.aiPaddleY;
            this.aiPrevY = remoteCurrentY;
            double remoteY = PongUtils.clamp(PongUtils.clamp(remoteTargetY, remoteCurrentY - remoteMaxStep, remoteCurrentY + remoteMaxStep), half2, 1.0d - half2);
            this.aiPaddleVelocity = (remoteY - this.aiPaddleY) / spt;
            this.aiPaddleY = remoteY;
            return;
        }
        double aiSampleY;
        if (this.state == GamePhase2.PLAYING) {
            double paddleX = pongConfig.aiPaddleX * pongConfig.fieldWidth;
            // The x the ball centre must reach to touch the AI paddle face: paddle x plus half its
            // thickness plus the ball radius.
            double hitX = (pongConfig.paddleThickness / 2.0d) + paddleX + pongConfig.ballRadius;
            Iterator it = this.balls.iterator();
            BallState ballState = null;
            double ticksToIntercept = Double.POSITIVE_INFINITY;
            while (it.hasNext()) {
                BallState ball = (BallState) it.next();
                double velX = ball.vx;
                // Only balls with negative vx, moving toward the AI paddle, are considered; a NaN
                // vx also passes this test.
                if (!(velX >= 0.0d)) {
                    double ballX = ball.x;
                    double ticks;
                    // A ball already at or past the face counts as arriving now.
                    if (ballX <= hitX) {
                        ticks = 0.0d;
                    } else {
                        ticks = (ballX - hitX) / -velX;
                    }
                    // The ball with the smallest arrival time is kept.
                    if (ticks < ticksToIntercept) {
                        ticksToIntercept = ticks;
                        ballState = ball;
                    }
                }
            }
            if (ballState != null) {
                double ballX = ballState.x;
                double ballY = ballState.y;
                if (!(ballX <= hitX)) {
                    // Straight-line height at arrival, ignoring walls.
                    double yAtIntercept = ballState.vy * ticksToIntercept + ballY;
                    double a10 = this.config.ballRadius;
                    double innerHeight = 1.0d - (a10 * 2.0d);
                    // If the field is too small for the ball to move vertically, the prediction
                    // falls back to the centre.
                    if (innerHeight <= 0.0d) {
                        ballY = 0.5d;
                    } else {
                        // Fold the straight-line prediction back into the field to account for wall bounces
                        double period = 2.0d * innerHeight;
                        // The ball centre bounces between radius and 1 - radius, so its path
                        // repeats every twice that span. For example, radius 0.02 gives a span of
                        // 0.96 and a period of 1.92. A raw 1.1 maps to 1.08, which is above 0.96,
                        // so it folds to 1.92 - 1.08 = 0.84, and adding 0.02 gives 0.86.
                        double relativeY = (yAtIntercept - a10) % period;
                        // Java's % keeps the sign of the dividend, so a negative remainder is
                        // shifted into 0..period.
                        if (relativeY < 0.0d) {
                            relativeY += period;
                        }
                        ballY = a10 + (relativeY > innerHeight ? period - relativeY : relativeY);
                    }
                }
                double halfACLength = getPaddleHalfLength(side2);
                // aimOffset shifts where the paddle aims relative to the ball, and the clamp keeps
                // that aim reachable.
                aiSampleY = PongUtils.clamp(ballY + this.aimOffset, halfACLength, 1.0d - halfACLength);
            } else {
                aiSampleY = 0.5d;
            }
        } else {
            // Outside PLAYING, or with no incoming ball, the AI drifts back toward the centre.
            aiSampleY = 0.5d;
        }
        ArrayDeque history = this.aiTargetHistory;
        // A sample is queued every tick, even outside play, so the delay keeps running between
        // rallies.
        history.addLast(Double.valueOf(aiSampleY));
        trimAiHistory();
        // The AI reacts to the oldest kept target, which delays its response
        double dD = ((Number) history.first()).doubleValue();
        double aiTargetY = PongUtils.clamp(dD, half2, 1.0d - half2);
        double aiMaxStep = getPaddleSpeed(side2) * spt;
        double aiCurrentY = this.aiPaddleY;
        this.aiPrevY = aiCurrentY;
        double updatedY = PongUtils.clamp(PongUtils.clamp(aiTargetY, aiCurrentY - aiMaxStep, aiCurrentY + aiMaxStep), half2, 1.0d - half2);
        this.aiPaddleVelocity = (updatedY - this.aiPaddleY) / spt;
        this.aiPaddleY = updatedY;
    }

    /**
     * reactionDelay converted to ticks; for example, 0.1 at 60 ticks per second gives 6.
     */
    public final int computeHistorySize(AiProfile profile) {
        return MathKt.roundToInt(profile.reactionDelay * this.config.tickRate);
    }

    /**
     * Drops the oldest samples until at most aiHistorySize + 1 remain, so the front lags the
     * newest sample by aiHistorySize ticks; with a size of 0 the AI uses the current sample.
     */
    public final void trimAiHistory() {
        while (this.aiTargetHistory.getSize() > this.aiHistorySize + 1) {
            this.aiTargetHistory.removeFirst();
        }
    }

    /**
     * Advances every ball by one tick with swept collisions, then handles scoring. Each ball
     * repeatedly finds its earliest hit among the paddles, the top and bottom walls and the
     * obstacles. It moves to that point, responds, and continues with the rest of the tick, up to
     * 8 hits, then collects any item it overlaps. Balls created by obstacle splits join only after
     * all existing balls are stepped. Finally, balls beyond either end score or are lost, which
     * may re-serve and change the phase.
     */
    public final void stepPhysics(PaddleCommand humanCmd, PaddleCommand aiCmd, ArrayList events) {
        ArrayList newBalls2 = new ArrayList();
        Side side = Side.HUMAN;
        double humanHalfLen = getPaddleHalfLength(side);
        Side side2 = Side.AI;
        double aiHalfLen = getPaddleHalfLength(side2);
        // Each paddle candidate has its own bit (1, 2, 4 or 8), which a ball's contactMask uses to
        // remember which paddles it is touching.
        ArrayList paddles = new ArrayList(4);
        PongConfig r8 = this.config;
        // Paddles start from their start-of-tick y and move at the velocity updatePaddles
        // computed, so a paddle's position at any point in the tick is y plus velocity times the
        // time elapsed.
        paddles.add(new PaddleCandidate(CollisionSide.HUMAN, 1, side, r8.humanPaddleX * r8.fieldWidth, this.humanPrevY, this.humanPaddleVelocity, humanHalfLen));
        PongConfig config = this.config;
        // Tower defense has no AI paddle, so neither the AI paddle nor its extra paddle can be
        // hit.
        boolean hasAiPaddle = config.mode != GameMode.TOWER_DEFENSE;
        if (hasAiPaddle) {
            paddles.add(new PaddleCandidate(CollisionSide.AI, 2, side2, config.aiPaddleX * config.fieldWidth, this.aiPrevY, this.aiPaddleVelocity, aiHalfLen));
        }
        if (hasEffect(PowerUpType.EXTRA_PADDLE, side)) {
            PongConfig config2 = this.config;
            // The extra paddle mirrors the real one across the field's middle, with reversed
            // velocity.
            paddles.add(new PaddleCandidate(CollisionSide.HUMAN_EXTRA, 4, side, config2.humanPaddleX * config2.fieldWidth, 1.0d - this.humanPrevY, -this.humanPaddleVelocity, humanHalfLen));
        }
        if (hasAiPaddle && hasEffect(PowerUpType.EXTRA_PADDLE, side2)) {
            PongConfig config3 = this.config;
            paddles.add(new PaddleCandidate(CollisionSide.AI_EXTRA, 8, side2, config3.aiPaddleX * config3.fieldWidth, 1.0d - this.aiPrevY, -this.aiPaddleVelocity, aiHalfLen));
        }
        ArrayList balls = this.balls;
        // Iterates over a copy of the list and skips any ball that is no longer in it.
        for (BallState ball : (List<BallState>) CollectionsKt.toList(balls)) {
            if (!balls.contains(ball)) {
                continue;
            }
            PongConfig stepConfig = this.config;
            double deltaTime = 1.0d / stepConfig.tickRate;
            double ballRadius = stepConfig.ballRadius;
            double paddleHalfThickness = stepConfig.paddleThickness / 2.0d;
            double elapsedTicks = 0.0d;
            int bouncesThisTick = 0;
            // Each ball gets at most 8 hits per tick; any time left after that is covered by a
            // plain move below.
            while (deltaTime > 0.0d && bouncesThisTick < 8) {
                CollisionSide none = CollisionSide.NONE;
                double dRv = Double.POSITIVE_INFINITY;
                CollisionSide objS0 = none;
                PaddleCandidate paddleCandidateRv = null;
                for (Object objRv : paddles) {
                    PaddleCandidate paddle = (PaddleCandidate) objRv;
                    double paddleVelocity = paddle.velocity;
                    double paddleX = paddle.x;
                    int paddleMask = paddle.mask;
                    // Paddle y at the current point within the tick.
                    double paddleY = paddleVelocity * elapsedTicks + paddle.y;
                    // A set mask bit means the ball is still touching that paddle; clear it once it has left
                    if ((ball.contactMask & paddleMask) != 0) {
                        double dX = ball.x - paddleX;
                        double dY = ball.y - paddleY;
                        double paddleHalfLen = paddle.halfLength;
                        double dAbs = Math.abs(dX);
                        double adY = Math.abs(dY);
                        // The ball overlaps the paddle if it is inside the rectangle widened
                        // sideways by the radius, or lengthened by it, or within one radius of a
                        // corner. Only when none of these holds is the bit cleared.
                        if ((!(dAbs < paddleHalfThickness + ballRadius) || !(adY < paddleHalfLen)) && (!(dAbs < paddleHalfThickness) || !(adY < paddleHalfLen + ballRadius))) {
                            if (dAbs >= paddleHalfThickness && adY >= paddleHalfLen) {
                                double cornerX = dAbs - paddleHalfThickness;
                                double cornerY = adY - paddleHalfLen;
                                if (!(cornerY * cornerY + cornerX * cornerX < ballRadius * ballRadius)) {
                                    ball.contactMask &= ~paddleMask;
                                }
                            } else {
                                ball.contactMask &= ~paddleMask;
                            }
                        }
                    }
                    // A paddle the ball is still touching is skipped, so it cannot bounce the ball
                    // twice while they overlap.
                    if ((paddleMask & ball.contactMask) == 0) {
                        // Sweeps in the paddle's frame by subtracting its vertical velocity; a
                        // non-null result is a hit time that competes with the earliest found so
                        // far.
                        Number dCollision = CollisionMath.sweepTime(ball.x - paddleX, ball.y - paddleY, ball.vx, ball.vy - paddleVelocity, paddleHalfThickness, paddle.halfLength, ballRadius, deltaTime);
                        if (dCollision != null) {
                            double hitTime = dCollision.doubleValue();
                            // Because the comparisons are strict, ties go to the earlier check:
                            // paddles first, then walls, then obstacles.
                            if (hitTime < dRv) {
                                objS0 = paddle.collisionSide;
                                dRv = hitTime;
                                paddleCandidateRv = paddle;
                            }
                        }
                    }
                }
                double ballY = ball.y;
                double velY = ball.vy;
                Number dMax;
                // Time to reach the top wall, where the centre sits one radius below 1; the max
                // with 0 makes an already overlapping ball bounce at once.
                if (velY > 0.0d) {
                    dMax = Math.max(0.0d, (1.0d - ballRadius - ballY) / velY);
                } else {
                    dMax = null;
                }
                if (dMax != null) {
                    double dRemTime = dMax.doubleValue();
                    if (dRemTime <= deltaTime && dRemTime < dRv) {
                        objS0 = CollisionSide.TOP;
                        dRv = dRemTime;
                    }
                }
                double ballY2 = ball.y;
                double velY2 = ball.vy;
                Number dN;
                // The same calculation for the bottom wall at y = radius, applied only when the
                // ball moves down.
                if (velY2 < 0.0d) {
                    dN = Math.max(0.0d, (ballY2 - ballRadius) / -velY2);
                } else {
                    dN = null;
                }
                if (dN != null) {
                    double dRemTime2 = dN.doubleValue();
                    if (dRemTime2 <= deltaTime && dRemTime2 < dRv) {
                        objS0 = CollisionSide.BOTTOM;
                        dRv = dRemTime2;
                    }
                }
                ArrayList obstacles = this.obstacles;
                Obstacle obstacleRv = null;
                for (Object objNext : obstacles) {
                    Obstacle obstacle = (Obstacle) objNext;
                    Number dCollision2 = CollisionMath.sweepTime(ball.x - obstacle.x, ball.y - obstacle.y, ball.vx, ball.vy, obstacle.halfWidth, obstacle.halfHeight, ballRadius, deltaTime);
                    if (dCollision2 != null) {
                        double hitTime = dCollision2.doubleValue();
                        if (hitTime < dRv) {
                            objS0 = CollisionSide.OBSTACLE;
                            obstacleRv = obstacle;
                            dRv = hitTime;
                        }
                    }
                }
                // With no hit in the remaining time, the ball moves the rest of the way and is
                // finished.
                if (objS0 == none) {
                    advanceBall(ball, deltaTime);
                    deltaTime = 0.0d;
                    break;
                }
                // The ball moves exactly to the contact point, and that time is taken from the
                // tick.
                advanceBall(ball, dRv);
                deltaTime -= dRv;
                elapsedTicks += dRv;
                bouncesThisTick++;
                // The case numbers are CollisionSide ordinals, so the order of that enum decides
                // which branch runs.
                switch (objS0.ordinal()) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        // Marks this paddle as touched so later sweeps ignore it until the ball
                        // separates.
                        ball.contactMask |= paddleCandidateRv.mask;
                        Side owner = paddleCandidateRv.owner;
                        double paddleX = paddleCandidateRv.x;
                        double paddleVelocity = paddleCandidateRv.velocity;
                        // Paddle centre at the moment of contact.
                        double hoveFlipX = paddleVelocity * elapsedTicks + paddleCandidateRv.y;
                        double paddleHalfLen = paddleCandidateRv.halfLength;
                        double halfThickness = this.config.paddleThickness / 2.0d;
                        // Hit offset from the paddle centre in half lengths, clamped to -1..1: an
                        // edge gives ±1 and the centre gives 0.
                        double relativeY = (ball.y - hoveFlipX) / paddleHalfLen;
                        double clampedY = PongUtils.clamp(relativeY, -1.0d, 1.0d);
                        PongConfig pongConfig2 = this.config;
                        // Bounce angle in radians; for example, maxBounceAngle 60 with an offset
                        // of 0.5 gives 30 degrees.
                        double angle = pongConfig2.maxBounceAngle * clampedY * 0.017453292519943295d;
                        // The speed multiplier grows with the rally and is capped at 1.99; for
                        // example, 1.05 plus 10 hits at 0.01 gives 1.15.
                        double dMin = Math.min(this.rallyHits * pongConfig2.speedIncreasePerHit + pongConfig2.hitSpeedMultiplier, 1.99d);
                        double speed = Math.min(StrictMath.hypot(ball.vx, ball.vy) * dMin, this.config.maxBallSpeed);
                        boolean zH = this.config.opponentControl == ControlMode.REMOTE;
                        double hitForce;
                        // The human and a remote opponent add their hit force; the local AI uses
                        // none, so its hitForce is 0.
                        if (owner == side) {
                            hitForce = computeHitForce(humanCmd) - 1.0d;
                            speed = Math.min(speed * (hitForce + 1.0d), this.config.maxBallSpeed);
                        } else if (zH) {
                            hitForce = (aiCmd == null ? 1.0d : computeHitForce(aiCmd)) - 1.0d;
                            speed = Math.min(speed * (hitForce + 1.0d), this.config.maxBallSpeed);
                        } else {
                            hitForce = 0.0d;
                        }
                        // Human hits send the ball toward negative x and AI hits toward positive
                        // x, with the speed split between the axes by the angle.
                        ball.vx = (owner == side ? -1.0d : 1.0d) * speed * StrictMath.cos(angle);
                        ball.vy = StrictMath.sin(angle) * speed;
                        double[] normal = CollisionMath.surfaceNormal(ball.x - paddleX, ball.y - hoveFlipX, halfThickness, paddleHalfLen);
                        double velX = ball.vx;
                        double normalX = normal[0];
                        double velY3 = ball.vy;
                        double normalY = normal[1];
                        // Normal component of the ball velocity relative to the paddle, with the
                        // paddle's vertical motion subtracted.
                        double vn = (velY3 - paddleVelocity) * normalY + velX * normalX;
                        // Remove any velocity still pointing into the paddle surface
                        if (vn < 0.0d) {
                            double newVelX = ball.vx = velX - normalX * vn;
                            double newVelY = ball.vy = velY3 - vn * normalY;
                            double maxSpeed = this.config.maxBallSpeed;
                            speed = StrictMath.hypot(newVelX, newVelY);
                            // If the correction pushed speed past maxBallSpeed, vx is kept and vy
                            // is shrunk to fit; for example, a cap of 2 with vx 1.2 gives |vy|
                            // 1.6. If vx alone reaches the cap, the ball moves purely horizontally
                            // at the cap.
                            if (!(speed <= maxSpeed)) {
                                double absVelX = Math.abs(ball.vx);
                                double currentVelX = ball.vx;
                                double clampedVy;
                                if (absVelX >= maxSpeed) {
                                    ball.vx = currentVelX < 0.0d ? -maxSpeed : maxSpeed;
                                    ball.vy = 0.0d;
                                    clampedVy = 0.0d;
                                } else {
                                    clampedVy = StrictMath.sqrt(maxSpeed * maxSpeed - currentVelX * currentVelX);
                                    if (ball.vy < 0.0d) {
                                        clampedVy = -clampedVy;
                                    }
                                    ball.vy = clampedVy;
                                }
                                speed = Math.min(StrictMath.hypot(ball.vx, clampedVy), maxSpeed);
                            }
                        }
                        // lastHitter decides which side collects the items this ball touches.
                        ball.lastHitter = owner;
                        this.rallyHits++;
                        Long l10;
                        if (owner == side) {
                            l10 = humanCmd.sourceObservationSequence;
                        } else if (zH && aiCmd != null) {
                            l10 = aiCmd.sourceObservationSequence;
                        } else {
                            l10 = null;
                        }
                        // The Hit event carries the force bonus, the source observation of the
                        // command behind the hit if any, the speed and the hit offset.
                        events.add(new Hit(owner, hitForce, l10, speed, clampedY));
                        break;
                    }
                    case 5: {
                        // The ball is placed exactly on the wall before vy flips, so it cannot
                        // remain outside.
                        ball.y = 1.0d - ballRadius;
                        ball.vy = -ball.vy;
                        events.add(new Wall(WallSide.TOP));
                        break;
                    }
                    case 6: {
                        ball.y = ballRadius;
                        ball.vy = -ball.vy;
                        events.add(new Wall(WallSide.BOTTOM));
                        break;
                    }
                    case 7: {
                        // The split uses up the obstacle.
                        obstacles.remove(obstacleRv);
                        PongConfig pongConfig = this.config;
                        // The number of pieces is limited by splitCount and by free ball slots
                        // plus one for the reused ball; for example, splitCount 3, maxBalls 4 and
                        // 3 balls give min(3, 2) = 2.
                        int spawnCount = Math.min(pongConfig.splitCount, Math.max(0, pongConfig.maxBalls - balls.size() - newBalls2.size()) + 1);
                        double speed = StrictMath.hypot(ball.vx, ball.vy);
                        double heading = StrictMath.atan2(ball.vy, ball.vx);
                        // Pieces spread evenly from -1 to 1 around the middle index: three pieces
                        // sit at -1, 0 and 1, so they leave at the heading minus splitSpread,
                        // along the heading, and at the heading plus splitSpread.
                        double middle = (spawnCount - 1) / 2.0d;
                        double spread = this.config.splitSpread * 0.017453292519943295d;
                        for (int index = 0; index < spawnCount; index++) {
                            double position;
                            if (middle > 0.0d) {
                                position = (index - middle) / middle;
                            } else {
                                position = 0.0d;
                            }
                            double pieceAngle = spread * position + heading;
                            PongConfig splitConfig = this.config;
                            // Piece speed is scaled by splitSpeedVariance times the piece's
                            // position, floored at half the serve speed and capped at
                            // maxBallSpeed.
                            double pieceSpeed = Math.min(Math.max((splitConfig.splitSpeedVariance * position + 1.0d) * speed, splitConfig.serveSpeed * 0.5d), this.config.maxBallSpeed);
                            double pieceVx = StrictMath.cos(pieceAngle) * pieceSpeed;
                            double pieceVy = pieceSpeed * StrictMath.sin(pieceAngle);
                            // The first piece reuses the hitting ball and clears its contact bits;
                            // the others become new balls that keep its last hitter and
                            // generation.
                            if (index == 0) {
                                ball.vx = pieceVx;
                                ball.vy = pieceVy;
                                ball.contactMask = 0;
                            } else {
                                int id = this.nextBallId++;
                                newBalls2.add(new BallState(id, ball.x, ball.y, pieceVx, pieceVy, 0, ball.lastHitter, ball.generation));
                            }
                        }
                        // Reports the obstacle, the number of pieces, and the total ball count
                        // once the new balls join.
                        events.add(new ObstacleSplit(obstacleRv.id, spawnCount, newBalls2.size() + balls.size()));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Covers any time left after the hit cap.
            if (deltaTime > 0.0d) {
                advanceBall(ball, deltaTime);
            }
            ArrayList fieldItems = this.fieldItems;
            if (!fieldItems.isEmpty()) {
                Side collector = ball.lastHitter;
                // Only a ball that has been hit by someone can collect items, and the effect goes
                // to that side.
                if (collector != null) {
                    double radius = this.config.ballRadius;
                    Iterator it2 = fieldItems.iterator();
                    while (it2.hasNext()) {
                        FieldItem item = (FieldItem) it2.next();
                        PowerUpType type = item.type;
                        double hitX = ball.x - item.x;
                        double hitY = ball.y - item.y;
                        double itemRadius = item.radius + radius;
                        // Circle overlap test between the ball and the item.
                        if (hitY * hitY + hitX * hitX <= itemRadius * itemRadius) {
                            it2.remove();
                            ArrayList effects = this.activeEffects;
                            // Collecting an effect the side already holds replaces it, restarting
                            // its full duration.
                            CollectionsKt.removeAll((List) effects, (Function1) effect -> ((ActiveEffect) effect).kind == type && ((ActiveEffect) effect).side == collector);
                            effects.add(new ActiveEffect(scaleToTicks(this.config.effectDuration), collector, type));
                            events.add(new PowerUpCollected(item.id, collector, type));
                        }
                    }
                }
            }
        }
        // Split balls join here, after every existing ball has been stepped, so they first move on
        // the next tick.
        balls.addAll(newBalls2);
        double scoreRanges = this.config.ballRadius;
        // Scoring iterates over a copy and stops as soon as the phase leaves PLAYING.
        for (BallState ball2 : (List<BallState>) CollectionsKt.toList(balls)) {
            if (this.state != GamePhase2.PLAYING) {
                break;
            }
            double ballX = ball2.x;
            Side scoringSide;
            // A ball past the left edge by more than a radius scores for the human; one past the
            // right edge scores for the AI.
            if (ballX < -scoreRanges) {
                scoringSide = side;
            } else if (ballX > this.config.fieldWidth + scoreRanges) {
                scoringSide = side2;
            } else {
                scoringSide = null;
            }
            if (scoringSide == null) {
                continue;
            }
            balls.remove(ball2);
            // Losing the last ball always scores a point: the conceding side serves next and the
            // rally count resets. Then either the match ends or POINT_SCORED waits out the serve
            // delay.
            if (balls.isEmpty()) {
                if (scoringSide == side) {
                    this.humanScore++;
                } else {
                    this.aiScore++;
                }
                this.servingSide = scoringSide == side ? side2 : side;
                Score full2 = new Score(this.humanScore, this.aiScore);
                events.add(new Point(scoringSide, full2));
                this.rallyHits = 0;
                serveBall();
                if (checkMatchWon(scoringSide)) {
                    this.state = GamePhase2.GAME_OVER;
                    this.serveDelayTicks = 0;
                    events.add(new GameOver(scoringSide, full2));
                    return;
                }
                this.state = GamePhase2.POINT_SCORED;
                PongConfig serveConfig = this.config;
                this.serveDelayTicks = MathKt.roundToInt(serveConfig.serveDelay * serveConfig.tickRate);
                return;
            }
            // With other balls still in play, ballLossMode ordinal 0 scores a point but keeps the
            // rally going, while ordinal 1 only reports the lost ball and how many remain.
            int ordinal = this.config.ballLossMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    events.add(new BallLost(ball2.id, scoringSide == side ? side2 : side, balls.size()));
                    continue;
                }
                throw new NoWhenBranchMatchedException();
            }
            if (scoringSide == side) {
                this.humanScore++;
            } else {
                this.aiScore++;
            }
            this.servingSide = scoringSide == side ? side2 : side;
            Score full = new Score(this.humanScore, this.aiScore);
            events.add(new Point(scoringSide, full));
            // A winning point here still ends the match and re-serves; the next pass of the loop
            // stops because the phase is no longer PLAYING.
            if (checkMatchWon(scoringSide)) {
                this.state = GamePhase2.GAME_OVER;
                this.serveDelayTicks = 0;
                serveBall();
                events.add(new GameOver(scoringSide, full));
            }
        }
    }

    /**
     * A point wins when the scorer has at least pointsToWin and leads by winMargin; with 11 and 2,
     * a score of 11-10 does not win but 12-10 does. Endless mode never ends the match.
     */
    public final boolean checkMatchWon(Side scorer) {
        if (this.config.endlessMode) {
            return false;
        }
        int own = scorer == Side.HUMAN ? this.humanScore : this.aiScore;
        int other = scorer == Side.HUMAN ? this.aiScore : this.humanScore;
        return own >= this.config.pointsToWin && own - other >= this.config.winMargin;
    }

    /**
     * Maps the absolute hit speed linearly from forceMin..forceMax onto 1..forceScale; for
     * example, a range of 0.5 to 2.5 with forceScale 1.5 turns a speed of 1.5 into 1.25. Returns 1
     * when motion force is off, the command is ineligible or invalid, or the speed is not finite.
     */
    public final double computeHitForce(PaddleCommand cmd) {
        if (this.config.motionForceEnabled && cmd.boostEligible && cmd.valid) {
            double num = Math.abs(cmd.hitVelocityMps);
            if (Math.abs(num) <= Double.MAX_VALUE) {
                PongConfig pongConfig = this.config;
                double minV = pongConfig.forceMin;
                double maxV = pongConfig.forceMax;
                double t10 = (num - minV) / (maxV - minV);
                double tClamped = PongUtils.clamp(t10, 0.0d, 1.0d);
                return (this.config.forceScale - 1.0d) * tClamped + 1.0d;
            }
        }
        return 1.0d;
    }

    /**
     * Tries up to three random positions within the given ranges for a box of the given half
     * sizes, returning the first free one as {x, y}, or null if none is found. A spot is refused
     * if, on both axes, it comes within a 0.02 margin of an item or obstacle, or within the ball
     * radius plus 0.05 of a ball. An empty or inverted range returns null without drawing from
     * rng; each try draws twice.
     */
    public final double[] findFreeSpot(double minX, double maxX, double minY, double maxY, double halfWidth, double halfHeight) {
        if (!(minY >= maxY) && !(minX >= maxX)) {
            attempts:
            for (int attempt = 0; attempt < 3; attempt++) {
                SeededRandom2 random = this.rng;
                double x = random.nextDouble() * (maxX - minX) + minX;
                double y = random.nextDouble() * (maxY - minY) + minY;
                for (Object obj : this.fieldItems) {
                    FieldItem item = (FieldItem) obj;
                    double itemRadius = item.radius;
                    // Items are treated as squares of their radius for this test.
                    if (Math.abs(item.x - x) < halfWidth + itemRadius + 0.02d && Math.abs(item.y - y) < halfHeight + itemRadius + 0.02d) {
                        continue attempts;
                    }
                }
                for (Object obj : this.obstacles) {
                    Obstacle obstacle = (Obstacle) obj;
                    if (Math.abs(obstacle.x - x) < halfWidth + obstacle.halfWidth + 0.02d && Math.abs(obstacle.y - y) < halfHeight + obstacle.halfHeight + 0.02d) {
                        continue attempts;
                    }
                }
                for (Object obj : this.balls) {
                    BallState ball = (BallState) obj;
                    if (Math.abs(ball.x - x) < halfWidth + this.config.ballRadius + 0.05d && Math.abs(ball.y - y) < halfHeight + this.config.ballRadius + 0.05d) {
                        continue attempts;
                    }
                }
                return new double[]{x, y};
            }
        }
        return null;
    }

    /**
     * Places an item if its centre lies inside the field, edges included, and reports Spawned with
     * a label of "item:" plus the type name; otherwise it reports PlacementRejected. Ids advance
     * only on success.
     */
    public final void spawnItem(PowerUpType type, double x, double y) {
        Collection events = this.pendingEvents;
        if (0.0d <= x && x <= this.config.fieldWidth && 0.0d <= y && y <= 1.0d) {
            int id = this.nextItemId;
            this.nextItemId = id + 1;
            FieldItem item = new FieldItem(id, type, x, y, this.config.itemRadius);
            this.fieldItems.add(item);
            events.add(new Spawned(StringUtils.concat("item:", type.name()), id));
            return;
        }
        events.add(new PlacementRejected("item", "outside the field"));
    }

    /**
     * Places an obstacle whose centre lies inside the field and whose half sizes are positive. y
     * is clamped so the obstacle fits vertically, while x is not adjusted. Any failed check gives
     * the same rejection event.
     */
    public final void spawnObstacle(double x, double y, double halfWidth, double halfHeight) {
        ArrayList events = this.pendingEvents;
        if (0.0d <= x && x <= this.config.fieldWidth && 0.0d <= y && y <= 1.0d && !(halfWidth <= 0.0d) && !(halfHeight <= 0.0d)) {
            int id = this.nextObstacleId;
            this.nextObstacleId = id + 1;
            double clampedY = PongUtils.clamp(y, halfHeight, 1.0d - halfHeight);
            Obstacle obstacle = new Obstacle(id, x, clampedY, halfWidth, halfHeight);
            this.obstacles.add(obstacle);
            events.add(new Spawned("obstacle", id));
            return;
        }
        events.add(new PlacementRejected("obstacle", "outside the field"));
    }

    /**
     * Replaces all balls with one new ball at the horizontal centre and a fresh id; the phase and
     * serve delay are left to the caller.
     */
    public final void serveBall() {
        ArrayList balls = this.balls;
        balls.clear();
        int id = this.nextBallId++;
        balls.add(new BallState(this.config.fieldWidth / 2.0d, id));
    }

    /**
     * Converts seconds to ticks, rounded, with a minimum of 1; for example, 0.004 at 60 ticks per
     * second gives 0.24, which is raised to 1.
     */
    public final int scaleToTicks(double seconds) {
        return Math.max(1, MathKt.roundToInt(seconds * this.config.tickRate));
    }

    /**
     * A spawn cooldown of 0.5 to 1.5 times the given seconds, in ticks and at least 1, drawn from
     * the engine's random source.
     */
    public final int randomCooldown(double seconds) {
        return scaleToTicks(seconds * (this.rng.nextDouble() + 0.5d));
    }

    /**
     * Half length in field heights: paddleSize, times widePaddleFactor if this side holds
     * WIDE_PADDLE, times shrinkFactor if the opponent holds SHRINK_OPPONENT, clamped to 0.02..0.98
     * and halved. For example, 0.2 × 1.5 × 0.5 = 0.15, giving a half length of 0.075.
     */
    public final double getPaddleHalfLength(Side side) {
        double base = this.config.paddleSize;
        if (hasEffect(PowerUpType.WIDE_PADDLE, side)) {
            base *= this.config.widePaddleFactor;
        }
        Side opponent = side == Side.HUMAN ? Side.AI : Side.HUMAN;
        if (hasEffect(PowerUpType.SHRINK_OPPONENT, opponent)) {
            base *= this.config.shrinkFactor;
        }
        return PongUtils.clamp(base, 0.02d, 0.98d) / 2.0d;
    }

    /**
     * The human and a remote opponent use the config paddleSpeed, while the local AI uses its
     * profile speed. FAST_PADDLE held by this side and SLOW_OPPONENT held by the other side each
     * scale the result.
     */
    public final double getPaddleSpeed(Side side) {
        double speed;
        if (side != Side.HUMAN && this.config.opponentControl != ControlMode.REMOTE) {
            speed = this.aiProfile.paddleSpeed;
        } else {
            speed = this.config.paddleSpeed;
        }
        if (hasEffect(PowerUpType.FAST_PADDLE, side)) {
            speed *= this.config.fastPaddleFactor;
        }
        Side opponent = side == Side.HUMAN ? Side.AI : Side.HUMAN;
        if (hasEffect(PowerUpType.SLOW_OPPONENT, opponent)) {
            speed *= this.config.slowFactor;
        }
        return speed;
    }

    /**
     * Linear scan of the active effects for a matching kind and side.
     */
    public final boolean hasEffect(PowerUpType type, Side side) {
        for (Object obj : this.activeEffects) {
            ActiveEffect ae = (ActiveEffect) obj;
            if (ae.kind == type && ae.side == side) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates the config first, then seeds rng and sets every position and target to the centre.
     * It then resolves the AI profile and adds a first ball directly, leaving the phase IDLE and
     * the AI history empty.
     */
    public PongEngine(PongConfig config, long seed) {
        PongUtils.validate(config);
        this.config = config;
        this.seed = seed;
        SeededRandom2 seededRandom = new SeededRandom2();
        seededRandom.state = seed;
        this.rng = seededRandom;
        this.state = GamePhase2.IDLE;
        this.stateBeforePause = GamePhase2.IDLE;
        this.balls = new ArrayList();
        this.nextBallId = 1;
        this.fieldItems = new ArrayList();
        this.nextItemId = 1;
        this.obstacles = new ArrayList();
        this.nextObstacleId = 1;
        this.activeEffects = new ArrayList();
        this.humanPaddleY = 0.5d;
        this.humanPrevY = 0.5d;
        this.humanTargetY = 0.5d;
        this.aiPaddleY = 0.5d;
        this.aiPrevY = 0.5d;
        this.aiTargetY = 0.5d;
        this.aiTargetHistory = new ArrayDeque();
        this.mapVariant = config.difficulty;
        AiProfile aiProfileA = AiProfiles.resolve(this.config, mapVariant);
        this.aiProfile = aiProfileA;
        this.aiHistorySize = computeHistorySize(aiProfileA);
        this.servingSide = Side.HUMAN;
        this.scoreEvents = EmptyList.INSTANCE;
        this.pendingEvents = new ArrayList();
        int bid = this.nextBallId;
        this.nextBallId = bid + 1;
        this.balls.add(new BallState(this.config.fieldWidth / 2.0d, bid));
    }
}
