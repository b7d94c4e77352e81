package unnamed;

import java.util.HashMap;

/**
 * Per-object animation state of the renderers, keyed by the object's id and created on its first
 * draw.
 */
public final class AnimationClock {
    public final HashMap states = new HashMap();

    // Seconds of animation time, seconds since the previous frame, and the frame number.
    public float time;
    public float delta;
    public long frame;
    public final HashMap orbits = new HashMap();
    /**
     * -1 marks that no frame has been seen yet.
     */
    public long lastNanos = -1L;

    // Advances the time by the nanoseconds since the previous frame, at most 0.1 s a frame.
    public final void beginFrame(long nanoTime) {
        // The first frame and a clock that goes backwards give 0. A 0.5 s stall counts as 0.1 s,
        // so animations never jump.
        this.delta = this.lastNanos < 0L ? 0.0F : Math.min(0.1F, Math.max(0.0F, (nanoTime - this.lastNanos) / 1.0E9F));
        this.lastNanos = nanoTime;
        this.time += this.delta;
    }

    // Drops the tower and orbit states that were not stamped with this frame.
    public final void endFrame() {
        // In states only RotatingState entries are pruned; other kinds stay until removed
        // elsewhere.
        this.states.values().removeIf(state -> state instanceof RotatingState rotating && rotating.lastFrame != this.frame);
        this.orbits.values().removeIf(state -> ((OrbitState) state).lastFrame != this.frame);
    }

    // The motion state under id, created on first use and stamped with this frame.
    public final OrbitState stateFor(int id) {
        // Stamping with the current frame is what keeps this entry alive through endFrame.
        OrbitState state = (OrbitState) this.orbits.computeIfAbsent(id, key -> new OrbitState());
        state.lastFrame = this.frame;
        return state;
    }
}
