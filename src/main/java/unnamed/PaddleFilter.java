package unnamed;

import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.PongConfig;

import java.util.ArrayList;

import kotlin.ranges.RangesKt;

/**
 * Turns body control or touch into the human paddle: target is where the paddle should go,
 * position the smoothed place it is at; peaks are recent velocity peaks for the hit boost.
 */
public final class PaddleFilter {
    public BridgeConfig bridge;
    public PongConfig pong;
    public double position;
    public double target;
    public long lastFrame;
    public final ArrayList peaks;
    public long lastObservationSequence;

    public PaddleFilter(BridgeConfig bridge, PongConfig pong) {
        this.bridge = bridge;
        this.pong = pong;
        // The target and the position both start centred at 0.5.
        this.position = 0.5;
        this.target = 0.5;
        // -1 marks no frame seen yet; lastObservationSequence uses the same marker.
        this.lastFrame = -1L;
        this.peaks = new ArrayList();
        this.lastObservationSequence = -1L;
    }

    /**
     * Only the peaks are cleared. Position, target and both markers keep their values.
     */
    public final void reset() {
        this.peaks.clear();
    }

    /**
     * Paddle centre for a position along the line (0..1, 1 at the top), mirrored when the bridge
     * is inverted and clamped so the whole paddle stays on the field.
     */
    public final double mapPosition(double value) {
        double mapped = this.bridge.invert ? 1.0 - value : value;
        double half = this.pong.paddleSize / 2.0;
        // With paddleSize 0.2 the range is 0.1..0.9: 0.95 maps to 0.9, and inverted it becomes
        // 0.05, then 0.1. A paddleSize above 1 empties the range and coerceIn throws.
        return RangesKt.coerceIn(mapped, half, 1.0 - half);
    }
}
