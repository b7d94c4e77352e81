/*
 * Edge effect that holds a pull distance and the screen density; every absorb, pull or release
 * resets the distance to zero before delegating to the platform edge effect.
 */
package unnamed;
import androidx.compose.ui.unit.AndroidDensity_androidKt;

import android.content.Context;
import android.widget.EdgeEffect;

public final class StretchEdgeEffect extends EdgeEffect {
    public final float density;
    public float pullDistance;

    public StretchEdgeEffect(Context context) {
        super(context);
        // Density is read once from the context at construction.
        this.density = AndroidDensity_androidKt.Density(context).getDensity() * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        pullDistance = 0.0F;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }
}
