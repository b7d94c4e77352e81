/*
 * Caches one draw result in the shared ji state. The first U call after construction or after an
 * invalidation clears state.b, runs an h3 block through bu.G, requires that block to have stored a
 * result in state.b, and then reuses that result for every later U call. U0, A0, G0, a and Q all
 * route to invalidateDrawing, which drops the cached result and calls qw.y on this node.
 */
package unnamed;

/**
 * Draw node that builds its draw result lazily and rebuilds it after any invalidation.
 */
public final class DrawNode extends jw0 implements m11, uh, z00 {
    public final ji drawState;
    public da0 drawBlock;
    public boolean drawn;

    public DrawNode(ji cacheDrawScope, da0 onBuildDrawCache) {
        this.drawState = cacheDrawScope;
        this.drawBlock = onBuildDrawCache;
        cacheDrawScope.a = this;
    }

    @Override
    public final ex b() {
        return qw.U(this).y;
    }

    @Override
    public final xm0 getLayoutDirection() {
        return qw.U(this).z;
    }

    @Override
    public final long d() {
        return bu.W(qw.S(this, 4).c);
    }

    @Override
    public final void U(pn0 drawScope) {
        boolean alreadyDrawn = this.drawn;
        ji state = this.drawState;
        if (!alreadyDrawn) {
            state.b = null;
            bu.G(this, new h3(this, state, 9));
            // A null result means the build step stored nothing; drawn stays false, so a later
            // draw tries the build again.
            if (state.b == null) {
                throw x2.g("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        o1 result = state.b;
        result.getClass();
        ((da0) result.b).i(drawScope);
    }

    @Override
    public final void T0() {}

    @Override
    public final void U0() {
        invalidateDrawing();
    }

    @Override
    public final void A0() {
        invalidateDrawing();
    }

    @Override
    public final void G0() {
        invalidateDrawing();
    }

    @Override
    public final void a() {
        invalidateDrawing();
    }

    @Override
    public final void Q() {
        invalidateDrawing();
    }

    public final void invalidateDrawing() {
        this.drawn = false;
        this.drawState.b = null;
        qw.y(this);
    }
}
