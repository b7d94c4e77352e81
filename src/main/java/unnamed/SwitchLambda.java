/*
 * Packs many small one-argument callbacks into one Function1: the constructor captures a receiver,
 * an argument and a kind, and invoke switches on the kind to decide what to do with the value it
 * is called with. Each branch casts the captured pair and the incoming value to its own fixed
 * types, so a kind paired with values of other types fails with ClassCastException only when
 * invoked. Several kinds hand the three values on to library lambdas through LibraryLambdas,
 * others draw Compose content, restore a saved game into a GameCoordinator, or start and stop
 * session recording through a MetadataCollector. Most kinds return Unit; kind 2 returns a
 * DisposableEffectResult, kind 24 a Boolean, the delegating kinds 7, 12, 16, 17 and 18 return the
 * delegate's result, and kinds 6 and 28 return null on their rejection paths.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

import android.app.Activity;
import android.view.Choreographer;
import android.view.MotionEvent;

import androidx.activity.contextaware.ContextAware;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;

import com.torledex.app.game.GameSetup;
import com.torledex.bridge.coordinator.CoordinatorSnapshot;
import com.torledex.bridge.input.BridgeState;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.record.SessionWriter;
import com.torledex.game.BallSnapshot;
import com.torledex.game.DefenseEnemySnapshot;
import com.torledex.game.DefenseSnapshot;
import com.torledex.game.EngineSnapshot;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.TowerSpec;
import com.torledex.model.input.RemotePaddle;
import com.torledex.model.math.Vec3;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.model.motion.BodyControlState;
import com.torledex.model.rng.RngState;
import com.torledex.model.schema.SnapshotEnvelope;
import com.torledex.motion.calibration.CaptureState;
import com.torledex.motion.controller.ControllerSnapshot;
import com.torledex.motion.controller.LastObservation;
import com.torledex.motion.velocity.VelocityState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/** One-argument callback whose behaviour is selected by {@link #kind}. */
public final class SwitchLambda implements Function1 {
    /**
     * Set once in the constructor and final, so an instance always takes the same branch of
     * invoke; any value without a case of its own, such as 1, 8, 9 or 20, runs the default branch.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind, for example a SnapshotEnvelope for kind 6, a
     * TextMeasurer for kind 19 and a MetadataCollector for kinds 27 and 28.
     */
    public final Object receiver;
    /**
     * Second captured value; kind 25 accepts null here and checks for it before calling it, while
     * the other kinds cast or use it directly.
     */
    public final Object argument;

    /**
     * The parameters come as receiver, argument, kind, which is not the order the fields are
     * declared in, so callers must pass kind last.
     */
    public SwitchLambda(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /** Draws a preview of the current map design inside a centred 16:9 board. */
    private Object drawPreview(Object unsafeCast) {
        // The receiver must be the TextMeasurer used for item labels and the argument a state
        // holding a MapDesign; the design is read once per draw, so one frame never mixes two
        // designs.
        TextMeasurer measurer = (TextMeasurer) this.receiver;
        MutableState designState = (MutableState) this.argument;
        DrawScope scope = (DrawScope) unsafeCast;
        // DrawScopes.size packs the width's float bits into the high 32 bits and the height's into
        // the low 32 bits; every offset and size built below uses this same pair layout.
        float width = Float.intBitsToFloat((int) (DrawScopes.size(scope) >> 32));
        float height = Float.intBitsToFloat((int) (DrawScopes.size(scope) & 0xffffffffL));
        // Fits the largest 16:9 board inside the scope; for a 1920 by 1200 scope, boardHeight is
        // min(1200, 1080) = 1080, boardWidth is 1920, left is 0 and top is 60, so the board is
        // letterboxed vertically.
        float boardHeight = Math.min(height, width / 1.7777778F);
        float boardWidth = boardHeight * 1.7777778F;
        float left = (width - boardWidth) / 2.0F;
        float top = (height - boardHeight) / 2.0F;
        // Every design-space position and length below goes through this grid, so all shapes scale
        // and shift with the fitted board rather than with the whole scope.
        Grid grid = new Grid(left, top, boardWidth, boardHeight);
        MapDesign design = (MapDesign) designState.getValue();
        long background = MapDesigner.ColorSky;
        long boardTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        long boardWidthBits = Float.floatToRawIntBits(boardWidth);
        // The size is packed as width high and height low; the two operands of the OR appear in
        // the other order, which gives the same long.
        DrawScopes.drawRect(scope, background, boardTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | boardWidthBits << 32, null);
        // dashed centre line
        float dashY = top;
        // Assigned inside the dash loop and read after it by the lane lines, so the loop must run
        // its condition at least once before bottom is used.
        float bottom;
        while (true) {
            bottom = top + boardHeight;
            // The condition is tested before any step, so a zero-height board draws no dashes, and
            // the zero step size is never reached.
            if (!(dashY < bottom)) {
                break;
            }
            // The 4-pixel dash starts 2 pixels left of the board's midline, so it is centred on
            // it.
            DrawScopes.drawRect(scope, ColorKt.Color(1442840575),
                    (long) Float.floatToRawIntBits(boardWidth / 2.0F + left - 2.0F) << 32
                    | Float.floatToRawIntBits(dashY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(4.0F) << 32 | Float.floatToRawIntBits(0.03F * boardHeight) & 0xffffffffL,
                    null);
            // Each step is twice the dash height, so dashes and gaps alternate evenly; with
            // boardHeight 1080 the dash is 32.4 and the step 64.8, giving dashes at offsets 0 to
            // 1036.8, 17 in all, the last ending at 1069.2 inside the board.
            dashY = 0.06F * boardHeight + dashY;
        }
        long goalColor = ColorKt.Color(441438661);
        // Both goal bands are filled between a board edge and these mapped x positions: the left
        // band from left to leftGoalEdge, the right band from rightGoalEdge to the board's right
        // edge.
        float leftGoalEdge = grid.mapX(0.1588888888888889);
        float rightGoalEdge = grid.mapX(1.6188888888888886);
        long goalTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        long leftGoalWidthBits = Float.floatToRawIntBits(leftGoalEdge - left);
        DrawScopes.drawRect(scope, goalColor, goalTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | leftGoalWidthBits << 32, null);
        // The right band's width is left + boardWidth - rightGoalEdge, so it ends exactly on the
        // board's right edge whatever the board size.
        DrawScopes.drawRect(scope, goalColor,
                (long) Float.floatToRawIntBits(rightGoalEdge) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(left + boardWidth - rightGoalEdge) << 32
                | Float.floatToRawIntBits(boardHeight) & 0xffffffffL,
                null);
        // paddle lanes with their paddles
        for (Number fraction : CollectionsKt.listOf(new Double[]{0.05, 0.95})) {
            // Lane fractions are multiplied by 16/9 before mapX, so they are fractions of a design
            // width of 16/9 units; 0.05 and 0.95 put the two lanes near the left and right sides.
            float laneX = grid.mapX(fraction.doubleValue() * 1.7777777777777777);
            long lineColor = MapDesigner.ColorDefault;
            DrawScopes.drawLine(scope, lineColor,
                    (long) Float.floatToRawIntBits(laneX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(laneX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, 3.0F);
            // Shifting left by 0.012 with a width of 0.024 centres each paddle on its lane line.
            float paddleX = laneX - grid.mapLength(0.012);
            // Both preview paddles are drawn at the same fixed design height, with their top edge
            // at y 0.6 and a length of 0.2 below it.
            float paddleY = grid.mapY(0.6);
            long paddleTopLeft = (long) Float.floatToRawIntBits(paddleX) << 32 | Float.floatToRawIntBits(paddleY) & 0xffffffffL;
            float paddleWidth = grid.mapLength(0.024);
            float paddleHeight = grid.mapLength(0.2);
            long paddleWidthBits = Float.floatToRawIntBits(paddleWidth);
            DrawScopes.drawRect(scope, lineColor, paddleTopLeft,
                    Float.floatToRawIntBits(paddleHeight) & 0xffffffffL | paddleWidthBits << 32, null);
        }
        // Each obstacle's x and y are its centre, so half the mapped size is subtracted on each
        // axis to get the top-left corner, and the full size comes from doubling the half extents.
        for (ObstacleSpec obstacle : (List<ObstacleSpec>) design.obstacles) {
            float obstacleWidth = grid.mapLength(obstacle.halfWidth * 2.0);
            float obstacleHeight = grid.mapLength(2.0 * obstacle.halfHeight);
            long obstacleColor = MapDesigner.ColorPeach;
            float obstacleLeft = grid.mapX(obstacle.x) - obstacleWidth / 2.0F;
            float obstacleTop = grid.mapY(obstacle.y) - obstacleHeight / 2.0F;
            long obstacleLeftBits = Float.floatToRawIntBits(obstacleLeft);
            int obstacleTopBits = Float.floatToRawIntBits(obstacleTop);
            long obstacleWidthBits = Float.floatToRawIntBits(obstacleWidth);
            DrawScopes.drawRect(scope, obstacleColor, obstacleTopBits & 0xffffffffL | obstacleLeftBits << 32,
                    Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL | obstacleWidthBits << 32, null);
        }
        // One radius serves every item; the label font is 0.9 of it, so the code text scales with
        // the board along with the ring.
        float itemRadius = grid.mapLength(0.035);
        TextStyle labelStyle = DrawScopes.textStyle(scope, MapDesigner.ColorGold, itemRadius * 0.9F, FontWeight.Companion.getBold());
        for (ItemSpec item : (List<ItemSpec>) design.items) {
            float centerX = grid.mapX(item.x);
            float centerY = grid.mapY(item.y);
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            // Items are drawn as rings whose stroke width is 0.3 of the radius, leaving the centre
            // open for the label.
            DrawScopes.drawCircle(scope, MapDesigner.ColorGold, itemRadius, center, DrawScopes.stroke(itemRadius * 0.3F));
            // The label text comes from MapDesigner.obstacleSizeCode applied to the item's kind,
            // and is measured fresh for each item.
            String label = MapDesigner.obstacleSizeCode(item.kind);
            TextLayoutResult layout = DrawScopes.measure(measurer, label, labelStyle);
            float labelCenterX = Float.intBitsToFloat((int) (center >> 32));
            long layoutSize = DrawScopes.size(layout);
            // A text layout's size packs whole pixel counts, not float bits, so the halves are
            // cast from int to float here instead of going through intBitsToFloat.
            float textWidth = (int) (layoutSize >> 32);
            float labelCenterY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float textHeight = (int) (layoutSize & 0xffffffffL);
            // Subtracting half the measured width and height from the item's centre centres the
            // label inside the ring.
            long textTopLeft = (long) Float.floatToRawIntBits(labelCenterX - textWidth / 2.0F) << 32
                    | Float.floatToRawIntBits(labelCenterY - textHeight / 2.0F) & 0xffffffffL;
            DrawScopes.drawText(scope, layout, textTopLeft);
        }
        // towerSize is the distance from a tower's centre up to the apex of its triangle, in board
        // pixels.
        float towerSize = grid.mapLength(0.04);
        for (TowerSpec tower : (List<TowerSpec>) design.towers) {
            float towerX = grid.mapX(tower.posX);
            float towerY = grid.mapY(tower.posY);
            long center = (long) Float.floatToRawIntBits(towerX) << 32 | Float.floatToRawIntBits(towerY) & 0xffffffffL;
            Path triangle = AndroidPath_androidKt.Path();
            int xBits = (int) (center >> 32);
            float apexX = Float.intBitsToFloat(xBits);
            int yBits = (int) (center & 0xffffffffL);
            // The apex sits towerSize above the centre.
            triangle.moveTo(apexX, Float.intBitsToFloat(yBits) - towerSize);
            float rightX = Float.intBitsToFloat(xBits);
            float halfBase = towerSize * 0.9F;
            float baseY = Float.intBitsToFloat(yBits);
            float baseOffset = 0.7F * towerSize;
            // The base corners sit 0.9 of towerSize to either side and 0.7 below the centre; with
            // towerSize 10 at (100, 100) the triangle runs (100, 90), (109, 107), (91, 107).
            triangle.lineTo(rightX + halfBase, baseY + baseOffset);
            triangle.lineTo(Float.intBitsToFloat(xBits) - halfBase, Float.intBitsToFloat(yBits) + baseOffset);
            triangle.close();
            long towerColor = MapDesigner.ColorMint;
            DrawScopes.drawPath(scope, triangle, towerColor);
            // A ring of radius 0.18 design units in the tower colour at 25% alpha is drawn around
            // each tower, centred on the same point as its triangle.
            DrawScopes.drawCircle(scope, ColorValue.withAlpha(0.25F, towerColor), grid.mapLength(0.18), center,
                    DrawScopes.stroke(2.0F));
        }
        // board outline
        long frameColor = ColorKt.Color(1728053247);
        // The outline is drawn after every other shape, so its 2-pixel stroke stays on top of
        // goals, obstacles and rings that reach the board edge.
        long frameLeftBits = Float.floatToRawIntBits(left);
        long frameTopLeft = Float.floatToRawIntBits(top) & 0xffffffffL | frameLeftBits << 32;
        long frameWidthBits = Float.floatToRawIntBits(boardWidth);
        DrawScopes.drawRect(scope, frameColor, frameTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | frameWidthBits << 32,
                DrawScopes.stroke(2.0F));
        // Unit is returned so the method can serve as the Function1 result for kind 19.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object unsafeCast) {
        // The captured fields and the incoming value are cast inside each case, so a mismatch
        // surfaces only when the mismatching kind runs.
        switch (this.kind) {
            // Takes a frame callback back off the AndroidUiDispatcher; the incoming value is
            // ignored.
            case 0: {
                ((AndroidUiDispatcher) this.receiver).removeFrameCallback$ui((Choreographer.FrameCallback) this.argument);
                return Unit.INSTANCE;
            }
            // The provider is set before updatePosition, so the position is computed with the new
            // provider rather than the previous one.
            case 2: {
                PopupLayout probe = (PopupLayout) this.receiver;
                PopupPositionProvider positionProvider = (PopupPositionProvider) this.argument;
                probe.setPositionProvider(positionProvider);
                probe.updatePosition();
                // The returned DisposableEffectResult does nothing on dispose, so leaving the
                // effect undoes neither the provider nor the position.
                return (DisposableEffectResult) () -> {
                };
            }
            // The incoming modifier comes first in the chain and the captured one is appended
            // after it via then, and the combined chain replaces the node's modifier.
            case 3: {
                LayoutNode node = (LayoutNode) this.receiver;
                Modifier modifier = (Modifier) this.argument;
                node.setModifier(((Modifier) unsafeCast).then(modifier));
                return Unit.INSTANCE;
            }
            // The copy is built from the setup captured at construction, not from the state's
            // current value, with the incoming string as the new name.
            case 4: {
                GameSetup gameSetup = (GameSetup) this.receiver;
                MutableState mutableState = (MutableState) this.argument;
                String name = (String) unsafeCast;
                mutableState.setValue(GameSetup.copy(gameSetup, null, null, name, null, null, 119));
                return Unit.INSTANCE;
            }
            // The incoming list may arrive off the main thread; TaskRunner kind 1 receives the
            // list and the state and runs on the activity's UI thread.
            case 5: {
                Activity activity = (Activity) this.receiver;
                MutableState mutableState = (MutableState) this.argument;
                List list = (List) unsafeCast;
                activity.runOnUiThread(new TaskRunner(list, mutableState, 1));
                return Unit.INSTANCE;
            }
            // Restores a saved game: the receiver is the envelope, the argument the config and the
            // incoming value the coordinator; the new engine stays local until every check passes,
            // so a rejected snapshot leaves the coordinator as it was.
            case 6: {
                SnapshotEnvelope snapshot = (SnapshotEnvelope) this.receiver;
                PongConfig cfg = (PongConfig) this.argument;
                GameCoordinator coordinator = (GameCoordinator) unsafeCast;
                PaddleFilter filter = coordinator.paddleFilter;
                BridgeAdapter engineSlot = coordinator.gameHolder;
                // The config is validated before the envelope is even looked at, and its errors
                // are joined with "; " into the rejection message.
                List errors = cfg.validate();
                if (errors.isEmpty()) {
                    int version = snapshot.version;
                    String snapshotKind = snapshot.kind;
                    int schemaVersion = snapshot.schemaVersion;
                    // Only schemaVersion 1 of kind "game" with version 3 to 6 inclusive gets past
                    // these checks; version 7, for example, is rejected as unsupported.
                    if (schemaVersion == 1) {
                        if (Intrinsics.areEqual(snapshotKind, "game")) {
                            if (3 <= version && version < 7) {
                                EngineSnapshot saved;
                                try {
                                    Json json = JsonHolder.json;
                                    KSerializer serializer = (KSerializer) EngineSnapshot.Companion.serializer();
                                    saved = (EngineSnapshot) json.decodeFromString(serializer, snapshot.content);
                                } catch (SerializationException e) {
                                    String message = "game snapshot content is not decodable: " + e.getMessage();
                                    // Any decoding failure becomes an IllegalArgumentException
                                    // that keeps the SerializationException as its cause.
                                    throw new IllegalArgumentException(message, e);
                                }
                                int difficulty = saved.difficulty;
                                long seed = saved.seed;
                                GamePhase2 phase = saved.phase;
                                int scoreAi = saved.scoreAi;
                                int scoreHuman = saved.scoreHuman;
                                int rally = saved.rally;
                                int serveCountdownTicks = saved.serveCountdownTicks;
                                // The difficulty must lie in 0..10 inclusive; any score, rally or serve
                                // counter below zero goes to the invariant failure further down instead.
                                if (difficulty < 0 || difficulty >= 11) {
                                    Logger.reject("snapshot difficulty " + difficulty + " out of range");
                                } else if (serveCountdownTicks >= 0 && rally >= 0 && scoreHuman >= 0 && scoreAi >= 0) {
                                    // Snapshots older than version 5 are accepted in tower defence
                                    // mode only while the saved phase is IDLE.
                                    if (version < 5 && (cfg.mode == GameMode.TOWER_DEFENSE && phase != GamePhase2.IDLE)) {
                                        Logger.reject("game snapshot version " + version
                                                + " predates the path-based tower defence");
                                        return null;
                                    }
                                    // A fresh engine is built from the config and seed, and its
                                    // lists are taken as local aliases so they can be cleared and
                                    // refilled with the saved contents below.
                                    PongEngine engine = new PongEngine(cfg, seed);
                                    ArrayList events = engine.pendingEvents;
                                    ArrayDeque serves = engine.aiTargetHistory;
                                    ArrayList flashes = engine.activeEffects;
                                    ArrayList trails = engine.obstacles;
                                    ArrayList walls = engine.fieldItems;
                                    engine.configVersion = saved.configRevision;
                                    engine.pendingConfig = saved.pendingConfig;
                                    engine.seed = seed;
                                    SeededRandom2 seededRandom = engine.rng;
                                    RngState rng = saved.rng;
                                    // Copying the saved generator state over the one just seeded
                                    // lets random draws continue where the saved game stopped
                                    // instead of restarting from the seed.
                                    seededRandom.state = rng.state;
                                    engine.state = phase;
                                    engine.stateBeforePause = saved.phaseBeforePause;
                                    engine.startTime = saved.tick;
                                    engine.lastUpdateTime = saved.simulationTimeNs;
                                    ArrayList balls = engine.balls;
                                    // Cleared before refilling, so the engine ends up holding
                                    // exactly the saved balls, each rebuilt as a BallState with
                                    // the same id.
                                    balls.clear();
                                    for (BallSnapshot ball : (List<BallSnapshot>) saved.balls) {
                                        int ballId = ball.id;
                                        balls.add(new BallState(ballId, ball.x, ball.y, ball.vx, ball.vy, ball.contactMask,
                                                ball.lastHitter, ball.wave));
                                    }
                                    engine.nextBallId = saved.nextBallId;
                                    walls.clear();
                                    walls.addAll(saved.items);
                                    engine.nextItemId = saved.nextItemId;
                                    engine.powerUpCountdownTicks = saved.powerUpCountdownTicks;
                                    trails.clear();
                                    trails.addAll(saved.obstacles);
                                    engine.nextObstacleId = saved.nextObstacleId;
                                    engine.obstacleCountdownTicks = saved.obstacleCountdownTicks;
                                    flashes.clear();
                                    flashes.addAll(saved.effects);
                                    // The previous position is set equal to the restored one, and
                                    // the same is done for the other paddle below.
                                    double leftPaddle = engine.humanPaddleY = saved.humanY;
                                    engine.humanPaddleVelocity = saved.humanVy;
                                    engine.humanPrevY = leftPaddle;
                                    engine.humanTargetY = saved.humanTarget;
                                    double rightPaddle = engine.aiPaddleY = saved.aiY;
                                    engine.aiPaddleVelocity = saved.aiVy;
                                    engine.aiPrevY = rightPaddle;
                                    engine.aimOffset = saved.aiAimError;
                                    engine.aiTargetY = saved.aiTarget;
                                    serves.clear();
                                    serves.addAll(saved.aiPredictions);
                                    engine.mapVariant = difficulty;
                                    // The profile is looked up by config and difficulty and the
                                    // history size is derived from it before the history is
                                    // trimmed, so difficulty must already be assigned at this point.
                                    engine.aiHistorySize = engine.computeHistorySize(engine.aiProfile = AiProfiles.resolve(engine.config, difficulty));
                                    // Trims the predictions loaded above against the size just
                                    // computed for this difficulty.
                                    engine.trimAiHistory();
                                    engine.humanScore = scoreHuman;
                                    engine.aiScore = scoreAi;
                                    engine.rallyHits = rally;
                                    engine.serveDelayTicks = serveCountdownTicks;
                                    // Events, last events, the command sequence and the pending
                                    // config are restored here but cleared again after the defence
                                    // step, so the saved values never reach the live engine.
                                    engine.servingSide = saved.serveToward;
                                    engine.elapsedTicks = saved.lastCommandSequence;
                                    engine.scoreEvents = saved.lastEvents;
                                    events.clear();
                                    events.addAll(saved.pendingEvents);
                                    DefenseSnapshot defense = saved.defense;
                                    DefenseSimulation simulation;
                                    // A snapshot without defence data leaves the engine with no
                                    // defence simulation.
                                    if (defense != null) {
                                        int kills = defense.kills;
                                        int spawnEntrance = defense.spawnEntrance;
                                        int spawnCountdownTicks = defense.spawnCountdownTicks;
                                        int nextWaveTicks = defense.nextWaveTicks;
                                        int baseMaxHealth = defense.baseMaxHealth;
                                        int baseHealth = defense.baseHealth;
                                        int wave = defense.wave;
                                        int nextEnemyId = defense.nextEnemyId;
                                        int nextTowerId = defense.nextTowerId;
                                        DefenseLayout layout = defense.layout;
                                        // The layout is validated before any counters or towers,
                                        // so later isInside and cellIndex calls work on a layout
                                        // that passed validate.
                                        List layoutErrors = layout.validate();
                                        if (!layoutErrors.isEmpty()) {
                                            Logger.reject("snapshot defence layout invalid: "
                                                    .concat(CollectionsKt.joinToString(layoutErrors, "; ", "", "", -1, "...", null)));
                                            return null;
                                        }
                                        // Every counter must be zero or more, while the next tower
                                        // and enemy ids must be at least 1, since ids below them
                                        // are handed out from 1.
                                        if (wave < 0 || baseHealth < 0 || baseMaxHealth < 0 || nextWaveTicks < 0 || spawnCountdownTicks < 0
                                                || spawnEntrance < 0 || kills < 0 || nextTowerId < 1 || nextEnemyId < 1) {
                                            Logger.reject("snapshot defence counters out of range");
                                            return null;
                                        }
                                        // The simulation is given the engine's own generator, so
                                        // defence and game draw from one restored random sequence.
                                        simulation = new DefenseSimulation(layout, seededRandom);
                                        int[] occupancy = simulation.occupancy;
                                        simulation.waveNumber = wave;
                                        simulation.leakedEnemies = baseHealth;
                                        simulation.pendingSpawns = baseMaxHealth;
                                        simulation.gold = defense.credits;
                                        simulation.waveActive = defense.waveActive;
                                        simulation.spawnIndex = nextWaveTicks;
                                        simulation.waveQueue.addAll(defense.spawnQueue);
                                        simulation.waveState = spawnCountdownTicks;
                                        simulation.lives = spawnEntrance;
                                        simulation.killCount = kills;
                                        simulation.finished = defense.won;
                                        for (DefenseTower tower : (List<DefenseTower>) defense.towers) {
                                            TowerType towerType = tower.kind;
                                            int towerId = tower.id;
                                            TowerShape expectedShape;
                                            // TowerType ordinals 13, 14 and 15 must have the
                                            // VERTICAL_2, L_CORNER and SQUARE_2 shapes in that
                                            // order; every other kind must be SINGLE.
                                            switch (towerType.ordinal()) {
                                                case 13:
                                                    expectedShape = TowerShape.VERTICAL_2;
                                                    break;
                                                case 14:
                                                    expectedShape = TowerShape.L_CORNER;
                                                    break;
                                                case 15:
                                                    expectedShape = TowerShape.SQUARE_2;
                                                    break;
                                                default:
                                                    expectedShape = TowerShape.SINGLE;
                                                    break;
                                            }
                                            TowerShape shape = tower.shape;
                                            // A shape that does not match its kind throws
                                            // IllegalArgumentException instead of taking the
                                            // Logger.reject path used by the other checks.
                                            if (shape != expectedShape) {
                                                String message = ("snapshot tower " + towerId + " has shape " + shape + ", but "
                                                        + towerType + " is " + expectedShape).toString();
                                                throw new IllegalArgumentException(message);
                                            }
                                            // Every cell the shape covers at the tower's anchor
                                            // cell must lie inside the layout; this is checked
                                            // before any cell index is computed.
                                            ArrayList cells = shape.cellsAt(tower.cell);
                                            if (!cells.isEmpty()) {
                                                int cellCount = cells.size();
                                                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                                                    Object cell = cells.get(cellIndex);
                                                    if (!layout.isInside((Cell) cell)) {
                                                        Logger.reject("snapshot tower " + towerId + " out of range");
                                                        return null;
                                                    }
                                                }
                                            }
                                            // WALL and fixed-level towers may only be level 1; the
                                            // other kinds may reach level 3.
                                            int maxLevel = towerType != TowerType.WALL && !towerType.isFixedLevel() ? 3 : 1;
                                            int level = tower.level;
                                            // The id must lie below the restored next id; with
                                            // nextTowerId 4, ids 1 to 3 pass and 4 is rejected.
                                            if (1 <= level && level <= maxLevel && tower.cooldownTicks >= 0 && tower.charges >= 0
                                                    && 1 <= towerId && towerId < nextTowerId) {
                                                ArrayList cellIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                                                int cellCount = cells.size();
                                                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                                                    Object cell = cells.get(cellIndex);
                                                    cellIndices.add(Integer.valueOf(layout.cellIndex((Cell) cell)));
                                                }
                                                if (!cellIndices.isEmpty()) {
                                                    int indexCount = cellIndices.size();
                                                    for (int position = 0; position < indexCount; position++) {
                                                        Object entry = cellIndices.get(position);
                                                        int id = ((Number) entry).intValue();
                                                        // A cell already claimed by an earlier tower, or
                                                        // lying on a rock, entrance or base cell, rejects the
                                                        // whole snapshot; towers are placed in list order,
                                                        // so an overlap is caught at the second tower.
                                                        if (occupancy[id] != 0 || simulation.blockedCells[id]
                                                                || simulation.spawnCells[id] || simulation.exitCells[id]) {
                                                            Logger.reject("snapshot tower " + towerId + " on an unbuildable cell");
                                                            return null;
                                                        }
                                                    }
                                                }
                                                // The first cell index becomes the tower's anchor
                                                // and the full array is kept for multi-cell shapes.
                                                simulation.towers.add(new DefenseTower2(tower.id, tower.kind, tower.level,
                                                        ((Number) cellIndices.get(0)).intValue(), tower.cooldownTicks, tower.kills,
                                                        tower.spent, expectedShape, CollectionsKt.toIntArray(cellIndices),
                                                        tower.charges, tower.armed));
                                                // Cells are marked with the tower id only after all
                                                // of them passed the check; since ids start at 1, a
                                                // zero entry in occupancy always means a free cell.
                                                int indexCount = cellIndices.size();
                                                for (int position = 0; position < indexCount; position++) {
                                                    Object entry = cellIndices.get(position);
                                                    occupancy[((Number) entry).intValue()] = towerId;
                                                }
                                                continue;
                                            }
                                            Logger.reject("snapshot tower " + towerId + " out of range");
                                            return null;
                                        }
                                        // Each enemy must sit on a cell inside the layout, and its
                                        // next cell, when present, must be inside as well.
                                        for (DefenseEnemySnapshot enemy : (List<DefenseEnemySnapshot>) defense.enemies) {
                                            Cell fromCell = enemy.cell;
                                            Cell toCell = enemy.nextCell;
                                            if (layout.isInside(fromCell) && (toCell == null || layout.isInside(toCell))) {
                                                double progress = enemy.progress;
                                                // These checks also reject NaN, since every
                                                // comparison with NaN is false, and the
                                                // absolute-value test rejects an infinite or NaN hp.
                                                if (0.0 <= progress && progress <= 1.0
                                                        && Math.abs(enemy.hp) <= Double.MAX_VALUE
                                                        && enemy.maxHp > 0.0 && enemy.capturedTicks >= 0
                                                        && enemy.guardCooldownTicks >= 0 && enemy.burnTicks >= 0
                                                        && enemy.burnPerSecond >= 0.0 && enemy.spikedBy >= 0) {
                                                    int enemyId = enemy.id;
                                                    if (1 <= enemyId && enemyId < nextEnemyId) {
                                                        simulation.enemies.add(new DefenseEnemy2(enemyId, enemy.kind,
                                                                layout.cellIndex(enemy.cell), toCell != null ? layout.cellIndex(toCell) : -1,
                                                                enemy.progress, enemy.hp, enemy.maxHp, enemy.speed, enemy.regen,
                                                                enemy.slowFactor, enemy.capturedTicks, enemy.captureTowerId,
                                                                enemy.captureExecute, enemy.guardCooldownTicks, enemy.burnTicks,
                                                                enemy.burnPerSecond, enemy.spikedBy, 802816));
                                                        continue;
                                                    }
                                                }
                                            }
                                            Logger.reject("snapshot enemy " + enemy.id + " out of range");
                                            return null;
                                        }
                                        // The id counters are set only after all towers and
                                        // enemies are checked, and the path rebuild and effect
                                        // refresh run once on the complete set.
                                        simulation.nextTowerId = nextTowerId;
                                        simulation.nextEnemyId = nextEnemyId;
                                        simulation.rebuildPath();
                                        simulation.refreshEnemyEffects();
                                    } else {
                                        simulation = null;
                                    }
                                    // From here on nothing rejects, so the engine is complete and
                                    // only transient state is reset before it goes live.
                                    engine.towerDefense = simulation;
                                    engine.elapsedTicks = 0L;
                                    events.clear();
                                    engine.scoreEvents = CollectionsKt.emptyList();
                                    engine.pendingConfig = null;
                                    // A game saved while serving, playing or after a point resumes
                                    // paused, with that phase kept in stateBeforePause so
                                    // unpausing returns to it; other phases are restored as they
                                    // are.
                                    GamePhase2 restoredPhase = engine.state;
                                    if (restoredPhase == GamePhase2.SERVING || restoredPhase == GamePhase2.PLAYING
                                            || restoredPhase == GamePhase2.POINT_SCORED) {
                                        engine.stateBeforePause = restoredPhase;
                                        engine.state = GamePhase2.PAUSED;
                                    }
                                    // The engine is swapped in before the coordinator state is
                                    // reset, so the frames below read the restored engine.
                                    engineSlot.target = engine;
                                    // Only the game config is replaced in the coordinator's config
                                    // set, and the paddle filter is given the same config before
                                    // it is reset.
                                    coordinator.configSet = ConfigSet.copy$default(coordinator.configSet, null, null, cfg, null, 11);
                                    filter.pong = cfg;
                                    filter.reset();
                                    // The tick period is recomputed from the new config, so timing
                                    // matches the restored game rather than the previous one.
                                    coordinator.tickPeriodNanos = GameCoordinator.computeTickPeriod(cfg);
                                    // The catch-up limit is at least 8 ticks and scales with time,
                                    // e.g. timeScale 1.5 gives ceil(12.0) = 12 ticks.
                                    coordinator.maxCatchUpTicks = Math.max(8, (int) Math.ceil(8.0 * cfg.timeScale));
                                    // Auto-pause, touch position and remote paddle from the
                                    // previous game are cleared so they do not drive the restored
                                    // one.
                                    coordinator.autoPaused = false;
                                    coordinator.touchPosition = null;
                                    coordinator.remotePaddle = null;
                                    // Both frames are built from the same engine state, so the
                                    // first frame after the restore has no change between them to
                                    // show.
                                    coordinator.previousFrame = coordinator.currentFrame =
                                            ((PongEngine) engineSlot.target).buildFrameState();
                                    // The coordinator's published snapshot is refreshed last,
                                    // after every field it reads has been set.
                                    coordinator.snapshot.set(coordinator.buildSnapshot());
                                    return Unit.INSTANCE;
                                } else {
                                    Logger.reject("snapshot counters out of range");
                                }
                            } else {
                                Logger.reject("unsupported game snapshot version " + version);
                            }
                        } else {
                            Logger.reject("snapshot kind '" + snapshotKind + "' is not 'game'");
                        }
                    } else {
                        Logger.reject("unsupported snapshot schemaVersion " + schemaVersion);
                    }
                } else {
                    Logger.reject("invalid PongConfig: ".concat(CollectionsKt.joinToString(errors, "; ", "", "", -1, "...", null)));
                }
                // Every rejection path throws before this return, while success returns Unit.
                return null;
            }
            // Unlike kinds 21 and 22, this returns whatever the delegate returns.
            case 7: {
                // AwaitFirstLayoutModifier: on the first layout the callback registration is
                // dropped and the waiter released, each only once.
                return LibraryLambdas.callStatic("androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier$Node",
                        "requestOnAfterLayoutCallback$lambda$0", this.receiver, this.argument, unsafeCast);
            }
            // Content is drawn first and the path second, so the brush-filled path covers the
            // content.
            case 10: {
                Path path = (Path) this.receiver;
                Brush brush = (Brush) this.argument;
                ContentDrawScope drawer = (ContentDrawScope) unsafeCast;
                drawer.drawContent();
                DrawScopes.drawPath(drawer, path, brush);
                return Unit.INSTANCE;
            }
            // Same as kind 10, but the path is read from the Outline.Generic at draw time.
            case 11: {
                Outline.Generic provider = (Outline.Generic) this.receiver;
                Brush brush = (Brush) this.argument;
                ContentDrawScope drawer = (ContentDrawScope) unsafeCast;
                drawer.drawContent();
                DrawScopes.drawPath(drawer, provider.getPath(), brush);
                return Unit.INSTANCE;
            }
            // Returns the delegate's result rather than Unit.
            case 12: {
                // The accessibility listener stops observing the manager.
                return LibraryLambdas.callStatic("androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt",
                        "rememberAccessibilityServiceState$lambda$4$lambda$3", this.receiver, this.argument);
            }
            // The brush fills the area over the content only while the autofill highlight is on or
            // the field was just autofilled; otherwise only the content is drawn.
            case 13: {
                LegacyTextFieldState state = (LegacyTextFieldState) this.receiver;
                Brush brush = (Brush) this.argument;
                ContentDrawScope drawer = (ContentDrawScope) unsafeCast;
                drawer.drawContent();
                if (state.getAutofillHighlightOn() || state.getJustAutofilled()) {
                    DrawScopes.fillRect(drawer, brush);
                }
                return Unit.INSTANCE;
            }
            // Unregisters a context-available listener; the incoming value is ignored.
            case 14: {
                ((ContextAware) this.receiver).removeOnContextAvailableListener((OnContextAvailableListener) this.argument);
                return Unit.INSTANCE;
            }
            // Null is passed in place of the incoming value, and Unit is returned whatever the
            // delegate returns.
            case 15: {
                HandlerContext host = (HandlerContext) this.receiver;
                Runnable update = (Runnable) this.argument;
                LibraryLambdas.callStatic("kotlinx.coroutines.android.HandlerContext", "scheduleResumeAfterDelay$lambda$2", host, update,
                        null);
                return Unit.INSTANCE;
            }
            case 16: {
                // LazySaveableStateHolder.SaveableStateProvider's effect: the key leaves the
                // previously composed keys until the effect is disposed.
                return LibraryLambdas.callStatic("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder",
                        "SaveableStateProvider$lambda$0$0", this.receiver, this.argument, (DisposableEffectScope) unsafeCast);
            }
            // The registry and holder are forwarded with the incoming map, and the delegate's
            // result is returned.
            case 17: {
                SaveableStateRegistry registry = (SaveableStateRegistry) this.receiver;
                SaveableStateHolder key = (SaveableStateHolder) this.argument;
                Map map = (Map) unsafeCast;
                return LibraryLambdas.callStatic("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder$Companion",
                        "saver$lambda$1", registry, key, map);
            }
            case 18: {
                // Places each measured link child at the offset its supplier gives, or at the origin
                // when it has none.
                return LibraryLambdas.callStatic("androidx.compose.foundation.text.LinksTextMeasurePolicy", "measure_3p2s80s$lambda$0",
                        this.receiver, this.argument, unsafeCast);
            }
            // Kind 19 draws the map preview; see drawPreview.
            case 19:
                return drawPreview(unsafeCast);
            case 21: {
                // OffsetNode.measure: places at the offset, relative to the layout direction when
                // rtlAware.
                LibraryLambdas.callStatic("androidx.compose.foundation.layout.OffsetNode", "measure_3p2s80s$lambda$0", this.receiver,
                        (Placeable) this.argument, (Placeable.PlacementScope) unsafeCast);
                return Unit.INSTANCE;
            }
            case 22: {
                // PaddingNode.measure: places at the start and top padding, relative to the layout
                // direction when rtlAware.
                LibraryLambdas.callStatic("androidx.compose.foundation.layout.PaddingNode", "measure_3p2s80s$lambda$0", this.receiver,
                        (Placeable) this.argument, (Placeable.PlacementScope) unsafeCast);
                return Unit.INSTANCE;
            }
            // A new dispatch lambda is created for every event and invoked at once with the event.
            case 23: {
                // PointerInteropFilter: only ACTION_DOWN decides whether the gesture is dispatched
                // to the view; later events are passed on without changing that decision.
                ((Function1) LibraryLambdas.newLambda("androidx.compose.ui.input.pointer.PointerInteropFilter$pointerInputFilter$1$dispatchToView$2",
                        this.receiver, this.argument)).invoke((MotionEvent) unsafeCast);
                return Unit.INSTANCE;
            }
            // Matches an active effect of the captured power-up kind on the captured side; both
            // must match, and the result is a boxed Boolean.
            case 24: {
                PowerUpType effectKind = (PowerUpType) this.receiver;
                Side side = (Side) this.argument;
                ActiveEffect effect = (ActiveEffect) unsafeCast;
                return effect.kind == effectKind && effect.side == side;
            }
            // The sink is always called first; the listener, when not null, then receives the same
            // value.
            case 25: {
                Function1 sink = (Function1) this.receiver;
                Function1 listener = (Function1) this.argument;
                sink.invoke(unsafeCast);
                if (listener != null) {
                    listener.invoke(unsafeCast);
                }
                return Unit.INSTANCE;
            }
            // The scheduler, the captured cause and the incoming error are forwarded, and Unit is
            // returned regardless.
            case 26: {
                Recomposer scheduler = (Recomposer) this.receiver;
                Throwable cause = (Throwable) this.argument;
                Throwable error = (Throwable) unsafeCast;
                LibraryLambdas.callStatic("androidx.compose.runtime.Recomposer", "effectJob$lambda$0$0$0$0", scheduler, cause, error);
                return Unit.INSTANCE;
            }
            // Stops recording: the argument is the reason handed on to the closer, and the
            // incoming value is ignored.
            case 27: {
                MetadataCollector controller = (MetadataCollector) this.receiver;
                String reason = (String) this.argument;
                Unit result = Unit.INSTANCE;
                // getAndSet takes the recorder and clears the slot in one call, so a second stop
                // finds null and does nothing.
                SessionWriter recorder = controller.recorder.getAndSet(null);
                if (recorder != null) {
                    // The output sink is switched to NoOps.IDLE before closing starts, so the
                    // recorder being closed is no longer the output sink.
                    controller.output.sink = NoOps.IDLE;
                    JobRunnable closer = new JobRunnable(recorder, reason, controller, 2);
                    // Closing runs on its own thread named session-close, so the caller returns
                    // without waiting for it.
                    new Thread(closer, "session-close").start();
                }
                return result;
            }
            // Starts recording: the argument is the session meta and the incoming value the
            // coordinator whose state forms the initial snapshot.
            case 28: {
                MetadataCollector controller = (MetadataCollector) this.receiver;
                SessionMeta meta = (SessionMeta) this.argument;
                GameCoordinator coordinator = (GameCoordinator) unsafeCast;
                Unit result = Unit.INSTANCE;
                // Nothing happens while a recorder is already installed, and Unit is still
                // returned.
                if (controller.recorder.get() == null) {
                    File directory = controller.directory;
                    Json json = JsonHolder.json;
                    ConfigSet configs = coordinator.configSet;
                    // The revisions map and the lists below are copied with toMap and toList, so
                    // later changes in the coordinator do not alter the captured snapshot.
                    Map counters = MapsKt.toMap(coordinator.configRevisions);
                    long startedAt = coordinator.nextSequence;
                    long tick = coordinator.lastFrame;
                    Double remoteTarget = coordinator.touchPosition;
                    PaddleFilter filter = coordinator.paddleFilter;
                    double position = filter.position;
                    double velocity = filter.target;
                    long lastTimestamp = filter.lastFrame;
                    List history = CollectionsKt.toList(filter.peaks);
                    long sampleCount = filter.lastObservationSequence;
                    BridgeState bridgeState = new BridgeState(position, velocity, lastTimestamp, history, sampleCount);
                    BodyControlState bodyControl = coordinator.bodyState;
                    boolean paused = coordinator.staleFrameReported;
                    boolean mirrored = coordinator.trackingLostReported;
                    Long pausedAt = coordinator.lastPoseTime;
                    boolean armed = coordinator.autoPaused;
                    RemotePaddle remotePaddle = coordinator.remotePaddle;
                    boolean remoteActive = coordinator.remoteConnected;
                    CoordinatorSnapshot coordinatorSnapshot = new CoordinatorSnapshot(configs, counters, startedAt, tick,
                            remoteTarget, bridgeState, bodyControl, paused, mirrored, pausedAt, armed, remotePaddle,
                            remoteActive);
                    String coordinatorJson = json.encodeToString((KSerializer) CoordinatorSnapshot.Companion.serializer(),
                            coordinatorSnapshot);
                    // The coordinator state is wrapped as envelope version 3 of kind
                    // "coordinator".
                    SnapshotEnvelope coordinatorEnvelope = new SnapshotEnvelope(3, "coordinator", coordinatorJson);
                    ControlStateHolder motion = coordinator.controlState;
                    ControllerConfig config = motion.config;
                    CalibrationPhase filterState = motion.phase;
                    CalibrationState classifier = motion.state;
                    ActiveCalibration calibration = motion.calibration;
                    int calibrationStep = motion.epoch;
                    Integer activeHand = motion.originId;
                    Vec3 gravity = motion.forwardPoint;
                    LastObservation lastObservation = motion.lastObservation;
                    Double baseline = motion.chestOffset;
                    Double lastSpeed = motion.pathFraction;
                    ContinuityTracker tracker = motion.continuity;
                    List timestamps = CollectionsKt.toList(tracker.times);
                    List positions = CollectionsKt.toList(tracker.offsets);
                    boolean warm = tracker.alarm;
                    int count = tracker.recoveryCount;
                    VelocityState velocityState = new VelocityState(timestamps, positions, warm, count);
                    MotionDirection debouncer = motion.direction;
                    RecoveryState reference = motion.recovery;
                    Set activeGestures = motion.lossReasons;
                    boolean tracking = motion.frameStale;
                    Long lastSeenAt = motion.stableSince;
                    CalibrationStatus recovery = motion.invalidReason;
                    MotionHold capture = motion.hold;
                    CaptureState captureState;
                    // A motion hold in progress is captured with its samples copied; without one
                    // the capture state is null.
                    if (capture != null) {
                        int step = capture.originId;
                        long captureStartedAt = capture.startedAtSourceNs;
                        List samples = CollectionsKt.toList(capture.samples);
                        long firstSampleAt = capture.startTime;
                        long lastSampleAt = capture.lastTime;
                        captureState = new CaptureState(step, captureStartedAt, samples, firstSampleAt, lastSampleAt);
                    } else {
                        captureState = null;
                    }
                    // The initial state always holds the coordinator, controller and game
                    // envelopes in that order.
                    SnapshotEnvelope[] envelopes = new SnapshotEnvelope[3];
                    envelopes[0] = coordinatorEnvelope;
                    CalibrationPhase smoothedState = motion.phaseBeforeRecenter;
                    int motionSamples = motion.controllerRevision;
                    ControllerSnapshot controllerSnapshot = new ControllerSnapshot(config, filterState, classifier, calibration,
                            calibrationStep, activeHand, gravity, lastObservation, baseline, lastSpeed, velocityState, debouncer,
                            reference, activeGestures, tracking, lastSeenAt, recovery, captureState, smoothedState, motionSamples);
                    String controllerJson = json.encodeToString((KSerializer) ControllerSnapshot.Companion.serializer(),
                            controllerSnapshot);
                    // The controller state is wrapped as envelope version 2 of kind "controller".
                    envelopes[1] = new SnapshotEnvelope(2, "controller", controllerJson);
                    // The game envelope comes from the game holder itself.
                    envelopes[2] = coordinator.gameHolder.snapshotState();
                    List envelopeList = CollectionsKt.listOf(envelopes);
                    InitialState initialState = new InitialState(envelopeList);
                    // The capacity is checked only after all three envelopes are encoded.
                    int capacity = meta.configs.recording.loggerQueueCapacity;
                    // A queue capacity below 1 fails without installing a recorder.
                    if (capacity >= 1) {
                        String fileName = meta.sessionId;
                        File file = new File(directory, fileName);
                        // The recorder file is named by the session id inside the collector's
                        // directory.
                        SessionWriter recorder = new SessionWriter(file, meta, initialState, capacity, null);
                        controller.recorder.set(recorder);
                        // The output sink is routed to the recorder only after the recorder is
                        // stored, matching the stop path, which swaps the sink before closing.
                        controller.output.sink = new BridgeAdapter(24, (Object) recorder);
                    } else {
                        Logger.reject("queueCapacity must be >= 1");
                        // Returning null instead of Unit marks the failed start for the caller.
                        result = null;
                    }
                }
                return result;
            }
            // Every kind without its own case runs this drag delegate and returns Unit.
            default: {
                LibraryLambdas.callStatic("androidx.compose.foundation.gestures.ScrollableNode$drag$2$1", "invokeSuspend$lambda$0",
                        this.receiver, this.argument, unsafeCast);
                return Unit.INSTANCE;
            }
        }
    }
}
