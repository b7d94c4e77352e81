package unnamed;

import java.util.List;

/**
 * Tower shots kept between frames, each a TowerEffect that fades out, and the tick whose shot
 * events were last read.
 */
public final class EffectBatch {
    /**
     * Untyped list; callers cast each element.
     */
    public List shots;
    public long lastTick;
}
