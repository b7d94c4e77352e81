package unnamed;

import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.MapDesign;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Applies one edit of the setup screens to a setup and hands the new setup on, and copies a pong
 * config with one element replaced (element numbers are those of PongConfig's serial descriptor).
 */
public final class SetupEdits {

    /** Hands onChange the setup whose pong config is edit applied to the current one. */
    public static final void dispatch(Function1 onChange, GameSetup setup, Function1 edit) {
        // 60 keeps the bridge, map, join address and difficulty; only the pong config changes.
        onChange.invoke(GameSetup.copy(setup, (PongConfig) edit.invoke(setup.pong), null, null, null, null, 60));
    }

    /** A copy of c whose element (serial descriptor index) is value; every other element is c's. */
    public static final PongConfig withElement(PongConfig c, int element, Object value) {
        // Elements 0-2, 30, 32, 35, 37, 40, 42-47 and 49-53 are always copied from c, whatever
        // element is given. value must have the element's type, or the cast throws
        // ClassCastException.
        return new PongConfig(
                c.version,
                c.tickRate,
                c.fieldWidth,
                element == 3 ? (Double) value : c.timeScale,
                element == 4 ? (Double) value : c.serveSpeed,
                element == 5 ? (Double) value : c.hitSpeedMultiplier,
                element == 6 ? (Double) value : c.speedIncreasePerHit,
                element == 7 ? (Double) value : c.maxBallSpeed,
                element == 8 ? (Double) value : c.maxBounceAngle,
                element == 9 ? (Double) value : c.ballRadius,
                element == 10 ? (Integer) value : c.pointsToWin,
                element == 11 ? (Double) value : c.paddleSize,
                element == 12 ? (Double) value : c.paddleThickness,
                element == 13 ? (Double) value : c.paddleSpeed,
                element == 14 ? (Double) value : c.cpuPaddleSpeed,
                element == 15 ? (Integer) value : c.difficulty,
                element == 16 ? (Boolean) value : c.itemsEnabled,
                element == 17 ? (Double) value : c.itemInterval,
                element == 18 ? (Double) value : c.itemRadius,
                element == 19 ? (Double) value : c.effectDuration,
                element == 20 ? (Double) value : c.widePaddleFactor,
                element == 21 ? (Boolean) value : c.obstaclesEnabled,
                element == 22 ? (Double) value : c.obstacleInterval,
                element == 23 ? (Double) value : c.obstacleWidth,
                element == 24 ? (List) value : c.allowedItems,
                element == 25 ? (Boolean) value : c.motionForceEnabled,
                element == 26 ? (Double) value : c.forceScale,
                element == 27 ? (Integer) value : c.maxBalls,
                element == 28 ? (Integer) value : c.splitCount,
                element == 29 ? (MultiBallScoring) value : c.ballLossMode,
                c.mode,
                element == 31 ? (Boolean) value : c.endlessMode,
                c.opponentControl,
                element == 33 ? (DefenseConfig) value : c.defense,
                element == 34 ? (MapDesign) value : c.mapDesign,
                c.obstacleHeight,
                element == 36 ? (Double) value : c.serveDelay,
                c.serveAngle,
                element == 38 ? (Double) value : c.reactionDelay,
                element == 39 ? (Double) value : c.cpuAimWobble,
                c.winMargin,
                element == 41 ? (Boolean) value : c.sandbox,
                c.mapVariant,
                c.maxItems,
                c.maxObstacles,
                c.splitSpread,
                c.splitSpeedVariance,
                c.forceMin,
                element == 48 ? (Double) value : c.forceMax,
                c.humanPaddleX,
                c.aiPaddleX,
                c.shrinkFactor,
                c.fastPaddleFactor,
                c.slowFactor);
    }

    /**
     * config with the values a difficulty sets: Easy gives a tougher base, weaker and slower
     * enemies and more credits, Hard the reverse, Normal the defaults. The other values (waves,
     * timing, guard, mods) stay config's.
     */
    public static final DefenseConfig withDifficulty(DefenseConfig config, DefenseDifficulty difficulty) {
        // 0x1FF9C keeps every value but starting credits, base health, enemy health and speed.
        switch (difficulty) {
            // Only mask bits 0, 1, 5 and 6 are clear in 0x1FF9C, so only the 1st, 2nd, 6th and 7th
            // arguments take effect. The zero and false placeholders are ignored. Easy sets 60,
            // 30, 0.8 and 0.85.
            case EASY:
                return DefenseConfig.copy(config, 60, 30, 0.0d, 0.0d, 0, 0.8d, 0.85d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, 0x1FF9C);
            // Hard sets 30, 12, 1.25 and 1.15.
            case HARD:
                return DefenseConfig.copy(config, 30, 12, 0.0d, 0.0d, 0, 1.25d, 1.15d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, 0x1FF9C);
            // Any value other than EASY and HARD gets 40, 20, 1.0 and 1.0. A null difficulty
            // throws NullPointerException at the switch.
            default:
                return DefenseConfig.copy(config, 40, 20, 0.0d, 0.0d, 0, 1.0d, 1.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, 0x1FF9C);
        }
    }
}
