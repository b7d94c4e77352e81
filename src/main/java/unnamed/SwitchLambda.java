package unnamed;

import com.torledex.app.game.DefenseDifficulty;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.view.MotionEvent;

import com.torledex.app.game.GameSetup;
import com.torledex.bridge.coordinator.CoordinatorSnapshot;
import com.torledex.bridge.input.BridgeState;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.record.SessionRecorder;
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
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;

/** One-argument callback whose behaviour is selected by {@link #kind}. */
public final class SwitchLambda implements ValueFunction {
    /**
     * Selects the branch taken by invoke; the meaning and runtime type of receiver, argument and
     * the invoke parameter differ per kind, and a wrong pairing fails with a ClassCastException on
     * the first cast.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SwitchLambda(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /** Draws a preview of the current map design inside a centred 16:9 board. */
    private Object drawPreview(Object unsafeCast) {
        TextMeasuring measurer = (TextMeasuring) this.receiver;
        StateHolder designState = (MutableStateHolder) this.argument;
        DrawingScope scope = (DrawingScope) unsafeCast;
        // The size is packed as two float bit patterns, width in the high 32 bits and height in
        // the low 32 bits; the same packing is used below for every offset and size.
        float width = Float.intBitsToFloat((int) (scope.size() >> 32));
        float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
        // The board is fitted to 16:9 inside the canvas and centred; e.g. a 1000x400 canvas gives
        // a board 711.1 wide and 400 high, with left = 144.4.
        float boardHeight = Math.min(height, width / 1.7777778F);
        float boardWidth = boardHeight * 1.7777778F;
        float left = (width - boardWidth) / 2.0F;
        float top = (height - boardHeight) / 2.0F;
        Grid grid = new Grid(left, top, boardWidth, boardHeight);
        MapDesign design = (MapDesign) designState.getValue();
        long background = MapPalette.background;
        long boardTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        long boardWidthBits = Float.floatToRawIntBits(boardWidth);
        DrawingScope.drawRect(scope, background, boardTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | boardWidthBits << 32, null, 120);
        // dashed centre line
        float dashY = top;
        float bottom;
        while (true) {
            bottom = top + boardHeight;
            if (!(dashY < bottom)) {
                break;
            }
            DrawingScope.drawRect(scope, ListUtil.colorOf(1442840575),
                    (long) Float.floatToRawIntBits(boardWidth / 2.0F + left - 2.0F) << 32
                    | Float.floatToRawIntBits(dashY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(4.0F) << 32 | Float.floatToRawIntBits(0.03F * boardHeight) & 0xffffffffL,
                    null, 120);
            // Each dash is 3% of the board height and dashes repeat every 6%, leaving 3% gaps; the
            // last dash may run past the bottom edge.
            dashY = 0.06F * boardHeight + dashY;
        }
        long goalColor = ListUtil.colorOf(441438661);
        // Map x coordinates span 0..16/9 (1.7777…); goal bands cover x below 0.1589 and above
        // 1.6189.
        float leftGoalEdge = grid.mapX(0.1588888888888889);
        float rightGoalEdge = grid.mapX(1.6188888888888886);
        long goalTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        long leftGoalWidthBits = Float.floatToRawIntBits(leftGoalEdge - left);
        DrawingScope.drawRect(scope, goalColor, goalTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | leftGoalWidthBits << 32, null, 120);
        DrawingScope.drawRect(scope, goalColor,
                (long) Float.floatToRawIntBits(rightGoalEdge) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(left + boardWidth - rightGoalEdge) << 32
                | Float.floatToRawIntBits(boardHeight) & 0xffffffffL,
                null, 120);
        // paddle lanes with their paddles
        for (Number fraction : (List<Number>) Helpers.listOf(new Double[]{0.05, 0.95})) {
            // Lane fractions are multiplied by the 16/9 map width, putting lanes at 5% and 95% of
            // the board.
            float laneX = grid.mapX(fraction.doubleValue() * 1.7777777777777777);
            long lineColor = MapPalette.line;
            DrawingScope.drawLine(scope, lineColor,
                    (long) Float.floatToRawIntBits(laneX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(laneX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, 3.0F,
                    null, 496);
            float paddleX = laneX - grid.mapLength(0.012);
            float paddleY = grid.mapY(0.6);
            long paddleTopLeft = (long) Float.floatToRawIntBits(paddleX) << 32 | Float.floatToRawIntBits(paddleY) & 0xffffffffL;
            float paddleWidth = grid.mapLength(0.024);
            float paddleHeight = grid.mapLength(0.2);
            long paddleWidthBits = Float.floatToRawIntBits(paddleWidth);
            DrawingScope.drawRect(scope, lineColor, paddleTopLeft,
                    Float.floatToRawIntBits(paddleHeight) & 0xffffffffL | paddleWidthBits << 32, null, 120);
        }
        for (ObstacleSpec obstacle : (List<ObstacleSpec>) design.obstacles) {
            float obstacleWidth = grid.mapLength(obstacle.halfWidth * 2.0);
            float obstacleHeight = grid.mapLength(2.0 * obstacle.halfHeight);
            long obstacleColor = MapPalette.obstacle;
            float obstacleLeft = grid.mapX(obstacle.x) - obstacleWidth / 2.0F;
            float obstacleTop = grid.mapY(obstacle.y) - obstacleHeight / 2.0F;
            long obstacleLeftBits = Float.floatToRawIntBits(obstacleLeft);
            int obstacleTopBits = Float.floatToRawIntBits(obstacleTop);
            long obstacleWidthBits = Float.floatToRawIntBits(obstacleWidth);
            DrawingScope.drawRect(scope, obstacleColor, obstacleTopBits & 0xffffffffL | obstacleLeftBits << 32,
                    Float.floatToRawIntBits(obstacleHeight) & 0xffffffffL | obstacleWidthBits << 32, null, 120);
        }
        float itemRadius = grid.mapLength(0.035);
        TextStyleSpec labelStyle = new TextStyleSpec(MapPalette.item, scope.pxToSp(itemRadius * 0.9F), FontWeights.BOLD, 0L,
                null, 0, 0L, 16777208);
        for (ItemSpec item : (List<ItemSpec>) design.items) {
            float centerX = grid.mapX(item.x);
            float centerY = grid.mapY(item.y);
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            DrawingScope.drawCircle(scope, MapPalette.item, itemRadius, center,
                    new StrokeStyle(itemRadius * 0.3F, 0.0F, 0, 0, 30), 104);
            String label = MapPalette.itemLabel(item.kind);
            long constraints = ConstraintUtils.create(0, 0, 0, 0, 15);
            Direction layoutDirection = measurer.layoutDirection;
            DensityInfo density = measurer.density;
            FontResolver fontResolver = measurer.fontResolver;
            AnnotatedText text = new AnnotatedText(label);
            TripleSlot layoutCache = measurer.layoutCache;
            EmptyItems placeholders = EmptyItems.INSTANCE;
            TextLayoutInput input = new TextLayoutInput(text, labelStyle, placeholders, Integer.MAX_VALUE, true, 1, density,
                    layoutDirection, fontResolver, constraints);
            TextLayoutResult cached = null;
            // The cache is either a map keyed by layout input or a single key/result slot; a
            // stale-font hit is treated as a miss.
            lookup: {
                if (layoutCache != null) {
                    CacheKey key = new CacheKey(input);
                    CacheMap cacheMap = (CacheMap) layoutCache.first;
                    TextLayoutResult found;
                    if (cacheMap != null) {
                        found = (TextLayoutResult) cacheMap.get(key);
                    } else {
                        if (!Helpers.areEqual((CacheKey) layoutCache.second, key)) {
                            break lookup;
                        }
                        found = (TextLayoutResult) layoutCache.third;
                    }
                    if (found != null && !found.paragraphs.intrinsics.hasStaleFonts()) {
                        cached = found;
                    }
                }
            }
            TextLayoutResult layout;
            // A cached paragraph is reused, but the size is re-constrained against the current
            // constraints.
            if (cached != null) {
                ParagraphBlock paragraphs = cached.paragraphs;
                int layoutWidth = (int) (float) Math.ceil(paragraphs.width);
                long layoutSize = ConstraintUtils.constrain(constraints,
                        (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) layoutWidth << 32);
                layout = new TextLayoutResult(input, paragraphs, layoutSize);
            } else {
                TextStyleSpec resolvedStyle = TextStyles.resolveDefaults(labelStyle, layoutDirection);
                TextIntrinsics intrinsics = new TextIntrinsics(text, density, fontResolver, resolvedStyle, placeholders, true);
                int minWidth = ConstraintsInfo.minWidth(constraints);
                int maxWidth;
                if (ConstraintsInfo.hasBoundedWidth(constraints)) {
                    maxWidth = ConstraintsInfo.maxWidth(constraints);
                } else {
                    maxWidth = Integer.MAX_VALUE;
                }
                // With unbounded or differing min and max widths, the paragraph width shrinks to
                // the text's intrinsic width.
                if (minWidth != maxWidth) {
                    maxWidth = Ranges.coerceIn((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth);
                }
                long paragraphConstraints = Helpers.constraints(0, maxWidth, 0, ConstraintsInfo.maxHeight(constraints));
                ParagraphBlock paragraphs = new ParagraphBlock(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
                int layoutWidth = (int) (float) Math.ceil(paragraphs.width);
                long layoutSize = ConstraintUtils.constrain(constraints,
                        (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) layoutWidth << 32);
                layout = new TextLayoutResult(input, paragraphs, layoutSize);
                if (layoutCache != null) {
                    CacheMap cacheMap = (CacheMap) layoutCache.first;
                    if (cacheMap != null) {
                        cacheMap.put(new CacheKey(input), layout);
                    } else {
                        layoutCache.second = new CacheKey(input);
                        layoutCache.third = layout;
                    }
                }
            }
            float labelCenterX = Float.intBitsToFloat((int) (center >> 32));
            long layoutSize = layout.size;
            // Text size is packed as integer pixels, not float bits, so these reads convert ints.
            float textWidth = (int) (layoutSize >> 32);
            float labelCenterY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float textHeight = (int) (layoutSize & 0xffffffffL);
            long textTopLeft = (long) Float.floatToRawIntBits(labelCenterX - textWidth / 2.0F) << 32
                    | Float.floatToRawIntBits(labelCenterY - textHeight / 2.0F) & 0xffffffffL;
            long color = ColorUtils.UNSPECIFIED;
            TextLayoutInput layoutInput = layout.input;
            SpanStyleInfo spanStyle = layoutInput.style.spanStyle;
            ShadowSpec shadow = spanStyle.shadow;
            DecorationSpec decoration = spanStyle.decoration;
            DrawStyleSpec drawStyle = spanStyle.drawStyle;
            TripleSlot drawContext = scope.drawContext();
            long savedSize = drawContext.size();
            drawContext.canvas().save();
            // The canvas is saved before the translate and restored in finally, so the label
            // offset never leaks into later drawing.
            try {
                SharedHolder transform = (SharedHolder) drawContext.first;
                transform.translate(Float.intBitsToFloat((int) (textTopLeft >> 32)),
                        Float.intBitsToFloat((int) (textTopLeft & 0xffffffffL)));
                if (layout.hasVisualOverflow() && layoutInput.overflow != 3) {
                    ((TripleSlot) transform.value).canvas().clipRect(0.0F, 0.0F, textWidth, textHeight, 1);
                }
                TextStyleSpec style = layoutInput.style;
                DrawShape brush = style.spanStyle.foreground.brush();
                ParagraphBlock paragraphs = layout.paragraphs;
                float alpha = Float.NaN;
                // The colour is unspecified here (16), so label colour and alpha come from the
                // style.
                if (brush != null && color == 16L) {
                    CanvasHandle canvas = scope.drawContext().canvas();
                    if (Float.isNaN(Float.NaN)) {
                        alpha = style.spanStyle.foreground.alpha();
                    }
                    PathFactory.paint(paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle);
                } else {
                    CanvasHandle canvas = scope.drawContext().canvas();
                    if (color == 16L) {
                        color = style.color();
                    }
                    paragraphs.paint(canvas, ColorAlpha.modulate(Float.NaN, color), shadow, decoration, drawStyle);
                }
            } finally {
                MathUtil2.restoreDraw(drawContext, savedSize);
            }
        }
        float towerSize = grid.mapLength(0.04);
        for (TowerSpec tower : (List<TowerSpec>) design.towers) {
            float towerX = grid.mapX(tower.x);
            float towerY = grid.mapY(tower.y);
            long center = (long) Float.floatToRawIntBits(towerX) << 32 | Float.floatToRawIntBits(towerY) & 0xffffffffL;
            PathBuilder triangle = Paths.create();
            int xBits = (int) (center >> 32);
            float apexX = Float.intBitsToFloat(xBits);
            int yBits = (int) (center & 0xffffffffL);
            // Apex at towerSize above centre, base 0.7·towerSize below it, base half-width
            // 0.9·towerSize.
            triangle.moveTo(apexX, Float.intBitsToFloat(yBits) - towerSize);
            float rightX = Float.intBitsToFloat(xBits);
            float halfBase = towerSize * 0.9F;
            float baseY = Float.intBitsToFloat(yBits);
            float baseOffset = 0.7F * towerSize;
            triangle.lineTo(rightX + halfBase, baseY + baseOffset);
            triangle.lineTo(Float.intBitsToFloat(xBits) - halfBase, Float.intBitsToFloat(yBits) + baseOffset);
            triangle.close();
            long towerColor = MapPalette.tower;
            DrawingScope.drawPath(scope, triangle, towerColor, null, 60);
            DrawingScope.drawCircle(scope, ColorUtils.withAlpha(0.25F, towerColor), grid.mapLength(0.18), center,
                    new StrokeStyle(2.0F, 0.0F, 0, 0, 30), 104);
        }
        // board outline
        long frameColor = ListUtil.colorOf(1728053247);
        long frameLeftBits = Float.floatToRawIntBits(left);
        long frameTopLeft = Float.floatToRawIntBits(top) & 0xffffffffL | frameLeftBits << 32;
        long frameWidthBits = Float.floatToRawIntBits(boardWidth);
        DrawingScope.drawRect(scope, frameColor, frameTopLeft,
                Float.floatToRawIntBits(boardHeight) & 0xffffffffL | frameWidthBits << 32,
                new StrokeStyle(2.0F, 0.0F, 0, 0, 30), 104);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object unsafeCast) {
        switch (this.kind) {
            case 0: {
                ((EventSink) this.receiver).detach((Subscriber) this.argument);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ParcelFlow flow = (ParcelFlow) this.receiver;
                Launcher key = (Launcher) this.argument;
                Wrapper capabilityFlow = new Wrapper(0, key);
                return new Holder(flow, capabilityFlow);
            }
            case 2: {
                Probe probe = (Probe) this.receiver;
                ContextLink positionProvider = (ContextLink) this.argument;
                probe.setPositionProvider(positionProvider);
                probe.updatePosition();
                return new Marker(0);
            }
            case 3: {
                NodeElement node = (NodeElement) this.receiver;
                ModifierChain modifier = (ModifierChain) this.argument;
                node.setModifier(((ModifierChain) unsafeCast).then(modifier));
                return UnitValue.INSTANCE;
            }
            case 4: {
                GameSetup gameSetup = (GameSetup) this.receiver;
                MutableStateHolder mutableState = (MutableStateHolder) this.argument;
                String name = (String) unsafeCast;
                mutableState.setValue(GameSetup.copy$default(gameSetup, null, null, name, null, null, 119));
                return UnitValue.INSTANCE;
            }
            case 5: {
                Activity activity = (Activity) this.receiver;
                MutableStateHolder mutableState = (MutableStateHolder) this.argument;
                List list = (List) unsafeCast;
                activity.runOnUiThread(new TaskRunner(list, mutableState, 1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                SnapshotEnvelope snapshot = (SnapshotEnvelope) this.receiver;
                PongConfig cfg = (PongConfig) this.argument;
                GameCoordinator coordinator = (GameCoordinator) unsafeCast;
                PaddleFilter filter = coordinator.filter;
                SharedHolder engineSlot = coordinator.engineSlot;
                ValidationErrors errors = cfg.validate();
                if (errors.isEmpty()) {
                    int version = snapshot.version;
                    String snapshotKind = snapshot.kind;
                    int schemaVersion = snapshot.schemaVersion;
                    if (schemaVersion == 1) {
                        if (Helpers.areEqual(snapshotKind, "game")) {
                            // Only envelope versions 3 to 6 are restored; anything outside that
                            // range falls through to the unsupported-version rejection.
                            if (3 <= version && version < 7) {
                                EngineSnapshot saved;
                                try {
                                    Json json = JsonHolder.json;
                                    KSerializer serializer = (KSerializer) EngineSnapshot.Companion.serializer();
                                    saved = (EngineSnapshot) json.decode(snapshot.content, serializer);
                                } catch (DecodingException e) {
                                    String message = TextJoin.concat("game snapshot content is not decodable: ", e.getMessage());
                                    throw new IllegalArgumentException(message, e);
                                }
                                List profiles = AiProfiles.PROFILES;
                                int difficulty = saved.difficulty;
                                long seed = saved.seed;
                                GamePhase2 phase = saved.phase;
                                int rightHits = saved.rightHits;
                                int leftHits = saved.leftHits;
                                int leftMisses = saved.leftMisses;
                                int rightMisses = saved.rightMisses;
                                // DefenseDifficulty must lie in 0..10 inclusive; any hit or miss counter
                                // below zero goes to the invariant failure further down instead.
                                if (difficulty < 0 || difficulty >= 11) {
                                    Logger.reject(MathUtil2.intBetween(difficulty, "snapshot difficulty ", " out of range"));
                                } else if (rightMisses >= 0 && leftMisses >= 0 && leftHits >= 0 && rightHits >= 0) {
                                    // Snapshots older than version 5 can still restore tower
                                    // defence while idle, because there is no defence in progress
                                    // to rebuild.
                                    if (version < 5 && (cfg.mode == GameMode.TOWER_DEFENSE && phase != GamePhase2.IDLE)) {
                                        Logger.reject(MathUtil2.intBetween(version, "game snapshot version ",
                                                " predates the path-based tower defence"));
                                        return null;
                                    }
                                    PongEngine engine = new PongEngine(cfg, seed);
                                    ArrayList events = engine.events;
                                    TimestampQueue serves = engine.serves;
                                    ArrayList flashes = engine.flashes;
                                    ArrayList trails = engine.trails;
                                    ArrayList walls = engine.walls;
                                    engine.score = saved.score;
                                    engine.pendingEvent = saved.pendingEvent;
                                    engine.seed = seed;
                                    SeededRandom seededRandom = engine.random;
                                    RngState rng = saved.rng;
                                    // The random state is copied after the engine is built from
                                    // the same seed, so the restored game continues the saved
                                    // random sequence and does not restart it.
                                    seededRandom.state = rng.state;
                                    engine.phase = phase;
                                    engine.resumePhase = saved.resumePhase;
                                    engine.serveCountdown = saved.serveCountdown;
                                    engine.rallyTime = saved.rallyTime;
                                    ArrayList balls = engine.balls;
                                    balls.clear();
                                    for (BallSnapshot ball : (List<BallSnapshot>) saved.balls) {
                                        int ballId = ball.id;
                                        balls.add(new BallState(ballId, ball.x, ball.y, ball.vx, ball.vy, ball.bounces, ball.owner,
                                                ball.hits));
                                    }
                                    engine.nextBallId = saved.nextBallId;
                                    walls.clear();
                                    walls.addAll(saved.walls);
                                    engine.wallSpawnTimer = saved.wallSpawnTimer;
                                    engine.wallSeq = saved.wallSeq;
                                    trails.clear();
                                    trails.addAll(saved.trails);
                                    engine.trailTimer = saved.trailTimer;
                                    engine.trailSeq = saved.trailSeq;
                                    flashes.clear();
                                    flashes.addAll(saved.flashes);
                                    // Each previous-position field is set equal to the restored
                                    // position, so the first tick after restore sees zero movement
                                    // from the snapshot point.
                                    double leftPaddle = engine.leftPaddle = saved.leftPaddle;
                                    engine.leftVelocity = saved.leftVelocity;
                                    engine.leftPaddlePrevious = leftPaddle;
                                    engine.leftTarget = saved.leftTarget;
                                    double rightPaddle = engine.rightPaddle = saved.rightPaddle;
                                    engine.rightVelocity = saved.rightVelocity;
                                    engine.rightPaddlePrevious = rightPaddle;
                                    engine.rightTarget = saved.rightTarget;
                                    engine.hitStreak = saved.hitStreak;
                                    serves.clear();
                                    serves.addAll(saved.serves);
                                    engine.difficulty = difficulty;
                                    List profileList = AiProfiles.PROFILES;
                                    // The profile is looked up by config and difficulty and the
                                    // tuning is derived from it before applyDifficulty runs, so
                                    // difficulty must already be assigned at this point.
                                    engine.aiTuning = engine.tuningFor(engine.aiProfile = AiProfiles.profileFor(engine.config, difficulty));
                                    engine.applyDifficulty();
                                    engine.leftHits = leftHits;
                                    engine.rightHits = rightHits;
                                    engine.leftMisses = leftMisses;
                                    engine.rightMisses = rightMisses;
                                    // Events, announcements, lastEffectAt and pendingEvent are
                                    // restored here but cleared again after the defence step, so
                                    // the saved values never reach the live engine.
                                    engine.tick = saved.tick;
                                    engine.lastEffectAt = saved.lastEffectAt;
                                    engine.announcements = saved.announcements;
                                    events.clear();
                                    events.addAll(saved.events);
                                    DefenseSnapshot defense = saved.defense;
                                    DefenseSimulation simulation;
                                    if (defense != null) {
                                        int score = defense.score;
                                        int killed = defense.killed;
                                        int leaked = defense.leaked;
                                        int spawned = defense.spawned;
                                        int wave = defense.wave;
                                        int coins = defense.coins;
                                        int lives = defense.lives;
                                        int nextEnemyId = defense.nextEnemyId;
                                        int nextTowerId = defense.nextTowerId;
                                        DefenseLayout layout = defense.layout;
                                        ValidationErrors layoutErrors = layout.validate();
                                        if (!layoutErrors.isEmpty()) {
                                            Logger.reject("snapshot defence layout invalid: "
                                                    .concat(CollectionsKt.joinToString(layoutErrors, "; ", null, null, null, 62)));
                                            return null;
                                        }
                                        // Every counter must be zero or more, and both id
                                        // generators must start at 1 or above, because tower and
                                        // enemy ids are checked below as 1 <= id < next.
                                        if (lives < 0 || coins < 0 || wave < 0 || spawned < 0 || leaked < 0 || killed < 0 || score < 0
                                                || nextTowerId < 1 || nextEnemyId < 1) {
                                            Invariants.fail("snapshot defence counters out of range");
                                            return null;
                                        }
                                        // The simulation shares the engine's random source, so
                                        // defence randomness stays on the same restored sequence.
                                        simulation = new DefenseSimulation(layout, seededRandom);
                                        int[] occupancy = simulation.occupancy;
                                        simulation.lives = lives;
                                        simulation.coins = coins;
                                        simulation.wave = wave;
                                        simulation.waveTimer = defense.waveTimer;
                                        simulation.spawnTimer = defense.spawnTimer;
                                        simulation.spawned = spawned;
                                        simulation.spawnQueue.addAll(defense.spawnQueue);
                                        simulation.leaked = leaked;
                                        simulation.killed = killed;
                                        simulation.score = score;
                                        simulation.speed = defense.speed;
                                        for (DefenseTower tower : (List<DefenseTower>) defense.towers) {
                                            Map shapes = TowerTables.TABLE;
                                            TowerType towerType = tower.type;
                                            int towerId = tower.id;
                                            TowerShape expectedShape;
                                            // Only ordinals 13, 14 and 15 have multi-cell shapes;
                                            // every other tower type must be a single cell. A
                                            // snapshot whose stored shape disagrees throws instead
                                            // of being logged and rejected.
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
                                            if (shape != expectedShape) {
                                                String message = ("snapshot tower " + towerId + " has shape " + shape + ", but "
                                                        + towerType + " is " + expectedShape).toString();
                                                throw new IllegalArgumentException(message);
                                            }
                                            // Every cell of the footprint at the anchor must lie
                                            // inside the layout before any cell index is computed
                                            // from it.
                                            ArrayList cells = shape.cellsAt(tower.anchor);
                                            if (!cells.isEmpty()) {
                                                int cellCount = cells.size();
                                                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                                                    Object cell = cells.get(cellIndex);
                                                    if (!layout.contains((Cell) cell)) {
                                                        Logger.reject(MathUtil2.intBetween(towerId, "snapshot tower ", " out of range"));
                                                        return null;
                                                    }
                                                }
                                            }
                                            Map levels = TowerTables.TABLE;
                                            // Walls and fixed-level types allow level 1 only,
                                            // while the rest allow levels 1 to 3.
                                            int maxLevel = towerType != TowerType.WALL && !towerType.isFixedLevel() ? 3 : 1;
                                            int level = tower.level;
                                            if (1 <= level && level <= maxLevel && tower.cooldown >= 0 && tower.charge >= 0
                                                    && 1 <= towerId && towerId < nextTowerId) {
                                                ArrayList cellIndices = new ArrayList<>(Helpers.collectionSizeOrDefault(cells, 10));
                                                int cellCount = cells.size();
                                                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                                                    Object cell = cells.get(cellIndex);
                                                    cellIndices.add(Integer.valueOf(layout.indexOf((Cell) cell)));
                                                }
                                                if (!cellIndices.isEmpty()) {
                                                    int indexCount = cellIndices.size();
                                                    for (int position = 0; position < indexCount; position++) {
                                                        Object entry = cellIndices.get(position);
                                                        int id = ((Number) entry).intValue();
                                                        // A cell already claimed by an earlier tower, or
                                                        // lying on a path, spawn or core cell, rejects the
                                                        // whole snapshot; towers are placed in list order,
                                                        // so an overlap is caught at the second tower.
                                                        if (occupancy[id] != 0 || simulation.pathCells[id]
                                                                || simulation.spawnCells[id] || simulation.coreCells[id]) {
                                                            Logger.reject(MathUtil2.intBetween(towerId, "snapshot tower ",
                                                                    " on an unbuildable cell"));
                                                            return null;
                                                        }
                                                    }
                                                }
                                                // The first footprint cell index becomes the tower's
                                                // stored anchor index.
                                                simulation.towers.add(new DefenseTower2(tower.id, tower.type, tower.level,
                                                        ((Number) cellIndices.get(0)).intValue(), tower.cooldown, tower.kills,
                                                        tower.targetId, expectedShape, CollectionUtil.toIntArray(cellIndices),
                                                        tower.charge, tower.selected));
                                                int indexCount = cellIndices.size();
                                                for (int position = 0; position < indexCount; position++) {
                                                    Object entry = cellIndices.get(position);
                                                    // Cells are marked with the tower id only after the
                                                    // overlap check passes, so the check sees towers
                                                    // that came earlier in the list.
                                                    occupancy[((Number) entry).intValue()] = towerId;
                                                }
                                                continue;
                                            }
                                            Logger.reject(MathUtil2.intBetween(towerId, "snapshot tower ", " out of range"));
                                            return null;
                                        }
                                        for (DefenseEnemySnapshot enemy : (List<DefenseEnemySnapshot>) defense.enemies) {
                                            Cell fromCell = enemy.from;
                                            Cell toCell = enemy.to;
                                            // toCell may be null, for example an enemy with no
                                            // next cell; it is then stored as index -1.
                                            if (layout.contains(fromCell) && (toCell == null || layout.contains(toCell))) {
                                                double progress = enemy.progress;
                                                if (0.0 <= progress && progress <= 1.0
                                                        && Math.abs(enemy.offset) <= Double.MAX_VALUE
                                                        && enemy.health > 0.0 && enemy.reward >= 0
                                                        && enemy.leakDamage >= 0 && enemy.spawnTick >= 0
                                                        && enemy.armor >= 0.0 && enemy.bounty >= 0) {
                                                    int enemyId = enemy.id;
                                                    if (1 <= enemyId && enemyId < nextEnemyId) {
                                                        simulation.enemies.add(new DefenseEnemy2(enemyId, enemy.kind,
                                                                layout.indexOf(enemy.from), toCell != null ? layout.indexOf(toCell) : -1,
                                                                enemy.progress, enemy.offset, enemy.health, enemy.maxHealth,
                                                                enemy.speed, enemy.slow, enemy.reward, enemy.slowTicks, enemy.flying,
                                                                enemy.leakDamage, enemy.spawnTick, enemy.armor, enemy.bounty, 802816));
                                                        continue;
                                                    }
                                                }
                                            }
                                            Logger.reject(MathUtil2.intBetween(enemy.id, "snapshot enemy ", " out of range"));
                                            return null;
                                        }
                                        // The id counters are set before paths are rebuilt and the
                                        // state refreshed, so both of those calls see the final
                                        // restored towers and enemies.
                                        simulation.nextTowerId = nextTowerId;
                                        simulation.nextEnemyId = nextEnemyId;
                                        simulation.rebuildPaths();
                                        simulation.refresh();
                                    } else {
                                        simulation = null;
                                    }
                                    engine.defense = simulation;
                                    engine.lastEffectAt = 0L;
                                    events.clear();
                                    engine.announcements = EmptyItems.INSTANCE;
                                    engine.pendingEvent = null;
                                    GamePhase2 restoredPhase = engine.phase;
                                    // A game restored mid-play is always paused, with the saved
                                    // phase remembered for resume; idle and other phases are kept
                                    // as they were.
                                    if (restoredPhase == GamePhase2.SERVING || restoredPhase == GamePhase2.PLAYING
                                            || restoredPhase == GamePhase2.POINT_SCORED) {
                                        engine.resumePhase = restoredPhase;
                                        engine.phase = GamePhase2.PAUSED;
                                    }
                                    // The engine is swapped in before the coordinator state is
                                    // reset, so snapshotView below reads the restored engine.
                                    engineSlot.value = engine;
                                    coordinator.configs = ConfigSet.copy$default(coordinator.configs, null, null, cfg, null, 11);
                                    filter.config = cfg;
                                    filter.reset();
                                    coordinator.limits = GameCoordinator.limitsFor(cfg);
                                    // Warmup is at least 8 frames and scales with speed, e.g.
                                    // speedScale 1.5 gives ceil(12.0) = 12 frames.
                                    coordinator.warmupFrames = Math.max(8, (int) Math.ceil(8.0 * cfg.speedScale));
                                    coordinator.armed = false;
                                    coordinator.remoteTarget = null;
                                    coordinator.remotePaddle = null;
                                    coordinator.lastEngineState = coordinator.renderedEngineState =
                                            ((PongEngine) engineSlot.value).snapshotView();
                                    coordinator.view.set(coordinator.currentView());
                                    return UnitValue.INSTANCE;
                                } else {
                                    Invariants.fail("snapshot counters out of range");
                                }
                            } else {
                                Logger.reject(MathUtil2.withInt("unsupported game snapshot version ", version));
                            }
                        } else {
                            Logger.reject(MathUtil2.textBetween("snapshot kind '", snapshotKind, "' is not 'game'"));
                        }
                    } else {
                        Logger.reject(MathUtil2.withInt("unsupported snapshot schemaVersion ", schemaVersion));
                    }
                } else {
                    Logger.reject("invalid PongConfig: ".concat(CollectionsKt.joinToString(errors, "; ", null, null, null, 62)));
                }
                // Every rejection path returns null, while success returns UnitValue.
                return null;
            }
            case 7: {
                ItemTracker tracker = (ItemTracker) this.receiver;
                TrackerHolder holder = (TrackerHolder) this.argument;
                UnitValue result = UnitValue.INSTANCE;
                TaskRunner3 task = tracker.pending;
                if (task != null) {
                    task.cancel();
                }
                tracker.pending = null;
                Runner runner = holder.runner;
                if (runner != null) {
                    runner.resume(result);
                }
                holder.runner = null;
                return result;
            }
            case 8: {
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.receiver;
                Dispatch dispatch = (Dispatch) this.argument;
                NavigationHolder dispatcher = dispatcherHolder.dispatcher;
                if (dispatcher != null) {
                    NavigationHolder.add(dispatcher, dispatch.callback);
                } else {
                    BackHolder fallback = dispatcherHolder.fallback;
                    if (fallback == null) {
                        Logger.fail("Unreachable");
                        return null;
                    }
                    Owner owner = dispatch.owner;
                    BackCallback callback = new BackCallback(owner);
                    LifecycleWatcher watcher = new LifecycleWatcher(owner, callback);
                    ((ArrayList) owner.observers).add(watcher);
                    NavigationHolder.add(((Holder2) fallback.state.getValue()).dispatcher, watcher);
                }
                return new DeferredRegistration(dispatcherHolder, dispatch, 0);
            }
            case 9: {
                PlacedItem item = (PlacedItem) this.receiver;
                RenderEntry entry = (RenderEntry) this.argument;
                PlacingScope.placeAtPosition((PlacingScope) unsafeCast, item, entry.position);
                return UnitValue.INSTANCE;
            }
            case 10: {
                PathBuilder path = (PathBuilder) this.receiver;
                DrawShape brush = (DrawShape) this.argument;
                ContentDrawer drawer = (ContentDrawer) unsafeCast;
                drawer.drawContent();
                DrawingScope.drawPathBrush(drawer, path, brush, 0.0F, null, 60);
                return UnitValue.INSTANCE;
            }
            case 11: {
                DelegatingProvider provider = (DelegatingProvider) this.receiver;
                DrawShape brush = (DrawShape) this.argument;
                ContentDrawer drawer = (ContentDrawer) unsafeCast;
                drawer.drawContent();
                DrawingScope.drawPathBrush(drawer, provider.path, brush, 0.0F, null, 60);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ReceiverHolder managers = (ReceiverHolder) this.receiver;
                Reactor reactor = (Reactor) this.argument;
                managers.registry.unregister(reactor);
                return UnitValue.INSTANCE;
            }
            case 13: {
                ReceiverState state = (ReceiverState) this.receiver;
                DrawShape brush = (DrawShape) this.argument;
                ContentDrawer drawer = (ContentDrawer) unsafeCast;
                drawer.drawContent();
                if ((Boolean) state.hovered.getValue() || (Boolean) state.focused.getValue()) {
                    DrawingScope.drawRectBrush(drawer, brush, 0L, 0L, 0.0F, null, 126);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                ((EventSink) this.receiver).release((Subscriber2) this.argument);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ViewHost host = (ViewHost) this.receiver;
                TaskRunner update = (TaskRunner) this.argument;
                host.handler.removeCallbacks(update);
                return UnitValue.INSTANCE;
            }
            case 16: {
                ViewTracker tracker = (ViewTracker) this.receiver;
                Object context = this.argument;
                tracker.registry.register(context);
                return new DeferredRegistration(tracker, context, 1);
            }
            case 17: {
                ResultRegistry registry = (ResultRegistry) this.receiver;
                ResultRegistry2 key = (ResultRegistry2) this.argument;
                Map map = (Map) unsafeCast;
                return new ViewTracker(registry, map, key);
            }
            case 18: {
                List items = (List) this.receiver;
                ScopeHolder scopeHolder = (ScopeHolder) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                ArrayList placeables = ListUtil.pairsWithOffsets(items, (Function0) scopeHolder.supplier);
                if (placeables != null) {
                    int size = placeables.size();
                    for (int index = 0; index < size; index++) {
                        ItemPair pair = (ItemPair) placeables.get(index);
                        PlacedItem item = (PlacedItem) pair.first;
                        Function0 offsetSupplier = (Function0) pair.second;
                        PlacingScope.placeOffset(scope, item,
                                offsetSupplier != null ? ((Offset2) offsetSupplier.get()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 19:
                return drawPreview(unsafeCast);
            case 20: {
                QueueOwner owner = (QueueOwner) this.receiver;
                Waiter waiter = (Waiter) this.argument;
                owner.entries.add(new QueuedEntry(unsafeCast, waiter));
                return UnitValue.INSTANCE;
            }
            case 21: {
                OffsetNode node = (OffsetNode) this.receiver;
                PlacedItem item = (PlacedItem) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                if (node.rtlAware) {
                    PlacingScope.placeRelativeAt(scope, item, scope.roundToPx(0.0F), scope.roundToPx(node.offset));
                } else {
                    PlacingScope.placeAt(scope, item, scope.roundToPx(0.0F), scope.roundToPx(node.offset));
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                PaddingNode node = (PaddingNode) this.receiver;
                PlacedItem item = (PlacedItem) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                boolean rtlAware = node.rtlAware;
                float x = node.x;
                if (rtlAware) {
                    PlacingScope.placeRelativeAt(scope, item, scope.roundToPx(x), scope.roundToPx(node.y));
                } else {
                    PlacingScope.placeAt(scope, item, scope.roundToPx(x), scope.roundToPx(node.y));
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                NavigationHolder holder = (NavigationHolder) this.receiver;
                PointerFilterNode node = (PointerFilterNode) this.argument;
                MotionEvent event = (MotionEvent) unsafeCast;
                // Only ACTION_DOWN (masked action 0) decides whether the gesture is dispatched;
                // later events are passed on without changing that decision.
                if (event.getActionMasked() == 0) {
                    holder.dispatchState = ((Boolean) ((EventHandler) node.handler()).invoke(event)).booleanValue()
                            ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                } else {
                    ((EventHandler) node.handler()).invoke(event);
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                EffectKind effectKind = (EffectKind) this.receiver;
                Side side = (Side) this.argument;
                ActiveEffect effect = (ActiveEffect) unsafeCast;
                return effect.kind == effectKind && effect.side == side;
            }
            case 25: {
                StateSink sink = (StateSink) this.receiver;
                Listener listener = (Listener) this.argument;
                sink.accept(unsafeCast);
                if (listener != null) {
                    listener.onValue(unsafeCast);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                WorkScheduler scheduler = (WorkScheduler) this.receiver;
                Throwable cause = (Throwable) this.argument;
                Throwable error = (Throwable) unsafeCast;
                // Under the lock, a CancellationException is not added as suppressed to the close
                // cause, and the state always ends as ShutDown, even when the cause is null.
                synchronized (scheduler.lock) {
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ErrorUtils.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    scheduler.closeCause = cause;
                    StateCell state = scheduler.state;
                    SchedulerState shutDown = SchedulerState.ShutDown;
                    state.update(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                SessionController controller = (SessionController) this.receiver;
                String reason = (String) this.argument;
                UnitValue result = UnitValue.INSTANCE;
                // getAndSet lets only one caller take the recorder, so a second stop call does
                // nothing. Output goes idle at once and closing runs on its own thread.
                SessionWriter recorder = (SessionWriter) controller.recorder.getAndSet(null);
                if (recorder != null) {
                    controller.output.sink = NoOps.IDLE;
                    RunnableTask closer = new RunnableTask(recorder, reason, controller, 2);
                    new Thread(closer, "session-close").start();
                }
                return result;
            }
            case 28: {
                SessionController controller = (SessionController) this.receiver;
                SessionMeta meta = (SessionMeta) this.argument;
                GameCoordinator coordinator = (GameCoordinator) unsafeCast;
                UnitValue result = UnitValue.INSTANCE;
                // Starting is ignored while a recorder is active.
                if (controller.recorder.get() == null) {
                    File directory = controller.directory;
                    Json json = JsonHolder.json;
                    ConfigSet configs = coordinator.configs;
                    Map counters = MapCopies.copyOf(coordinator.counters);
                    long startedAt = coordinator.startedAt;
                    long tick = coordinator.tick;
                    Double remoteTarget = coordinator.remoteTarget;
                    PaddleFilter filter = coordinator.filter;
                    double position = filter.position;
                    double velocity = filter.velocity;
                    long lastTimestamp = filter.lastTimestamp;
                    List history = CollectionsKt.toList(filter.history);
                    long sampleCount = filter.sampleCount;
                    BridgeState bridgeState = new BridgeState(position, velocity, lastTimestamp, history, sampleCount);
                    BodyControlState bodyControl = coordinator.bodyControl;
                    boolean paused = coordinator.paused;
                    boolean mirrored = coordinator.mirrored;
                    Long pausedAt = coordinator.pausedAt;
                    boolean armed = coordinator.armed;
                    RemotePaddle remotePaddle = coordinator.remotePaddle;
                    boolean remoteActive = coordinator.remoteActive;
                    CoordinatorSnapshot coordinatorSnapshot = new CoordinatorSnapshot(configs, counters, startedAt, tick,
                            remoteTarget, bridgeState, bodyControl, paused, mirrored, pausedAt, armed, remotePaddle,
                            remoteActive);
                    String coordinatorJson = json.encode((KSerializer) CoordinatorSnapshot.Companion.serializer(),
                            coordinatorSnapshot);
                    SnapshotEnvelope coordinatorEnvelope = new SnapshotEnvelope(3, "coordinator", coordinatorJson);
                    MotionController motion = coordinator.controller;
                    ControllerConfig config = motion.config;
                    FilterState filterState = motion.filterState;
                    ClassifierState classifier = motion.classifier;
                    ActiveCalibration calibration = motion.calibration;
                    int calibrationStep = motion.calibrationStep;
                    Integer activeHand = motion.activeHand;
                    Vec3 gravity = motion.gravity;
                    LastObservation lastObservation = motion.lastObservation;
                    Double baseline = motion.baseline;
                    Double lastSpeed = motion.lastSpeed;
                    VelocityTracker tracker = motion.velocity;
                    List positions = CollectionsKt.toList(tracker.positions);
                    List timestamps = CollectionsKt.toList(tracker.timestamps);
                    boolean warm = tracker.warm;
                    int count = tracker.count;
                    VelocityState velocityState = new VelocityState(positions, timestamps, warm, count);
                    Debouncer debouncer = motion.debouncer;
                    ReferenceState reference = motion.reference;
                    Set activeGestures = motion.activeGestures;
                    boolean tracking = motion.tracking;
                    Long lastSeenAt = motion.lastSeenAt;
                    RecoveryState recovery = motion.recovery;
                    CaptureSession capture = motion.capture;
                    CaptureState captureState;
                    if (capture != null) {
                        int step = capture.step;
                        long captureStartedAt = capture.startedAt;
                        List samples = CollectionsKt.toList(capture.samples);
                        long lastSampleAt = capture.lastSampleAt;
                        long deadline = capture.deadline;
                        captureState = new CaptureState(step, captureStartedAt, samples, lastSampleAt, deadline);
                    } else {
                        captureState = null;
                    }
                    // The initial state always holds three envelopes in the order coordinator,
                    // controller, engine.
                    SnapshotEnvelope[] envelopes = new SnapshotEnvelope[3];
                    envelopes[0] = coordinatorEnvelope;
                    FilterState smoothedState = motion.smoothedState;
                    int motionSamples = motion.sampleCount;
                    ControllerSnapshot controllerSnapshot = new ControllerSnapshot(config, filterState, classifier, calibration,
                            calibrationStep, activeHand, gravity, lastObservation, baseline, lastSpeed, velocityState, debouncer,
                            reference, activeGestures, tracking, lastSeenAt, recovery, captureState, smoothedState, motionSamples);
                    String controllerJson = json.encode((KSerializer) ControllerSnapshot.Companion.serializer(),
                            controllerSnapshot);
                    envelopes[1] = new SnapshotEnvelope(2, "controller", controllerJson);
                    envelopes[2] = coordinator.engineSlot.snapshot();
                    List envelopeList = Helpers.listOf(envelopes);
                    InitialState initialState = new InitialState(envelopeList);
                    int capacity = meta.settings.recording.queueCapacity;
                    NoOps clock = NoOps.SYSTEM;
                    // A queue capacity below 1 fails without installing a recorder, and returns
                    // null.
                    if (capacity >= 1) {
                        String fileName = meta.fileName;
                        File file = new File(directory, fileName);
                        SessionWriter recorder = new SessionWriter(file, meta, initialState, capacity, clock);
                        controller.recorder.set(recorder);
                        controller.output.sink = new SharedHolder(24, recorder);
                    } else {
                        Invariants.fail("queueCapacity must be >= 1");
                        result = null;
                    }
                }
                return result;
            }
            default: {
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.receiver;
                ScrollNode node = (ScrollNode) this.argument;
                DragDelta delta = (DragDelta) unsafeCast;
                // A reversed delta flips the sign, and the offset keeps only the axis that matches
                // the node's orientation.
                float sign = delta.reversed ? -1.0F : 1.0F;
                long offset = delta.offset;
                dispatcher.scrollBy(Offsets.times(sign, node.orientation == Axis.Horizontal
                        ? Offsets.copyWith(offset, 0.0F, 1)
                        : Offsets.copyWith(offset, 0.0F, 2)), 1);
                return UnitValue.INSTANCE;
            }
        }
    }
}
