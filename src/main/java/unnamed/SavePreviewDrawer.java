/*
 * invoke loads the captured theme and skin into the renderer. It then updates the renderer with
 * the one state as both its previous and current frame, and draws into the given DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.torledex.model.game.GameFrameState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6 draws one still frame of a saved game (the save browser's preview) with the game
 * renderer, in the given theme and skin.
 */
public final class SavePreviewDrawer implements Function1 {
    public final GameRenderer renderer;
    public final ColorTheme theme;
    public final Skin skin;
    public final GameFrameState state;
    public final int kind;

    public SavePreviewDrawer(GameRenderer renderer, ColorTheme theme, Skin skin, GameFrameState state, int kind) {
        this.renderer = renderer;
        this.theme = theme;
        this.skin = skin;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.kind) {
            case 6:
                GameRenderer renderer = this.renderer;
                // These two assignments stay on the renderer after invoke returns.
                renderer.colorTheme = this.theme;
                renderer.strokeStyle = this.skin;
                // With the same state passed twice and a blend of 1.0, nothing lies between two
                // frames to interpolate, so a single still image results.
                renderer.update(this.state, this.state, 1.0d);
                renderer.draw((DrawScope) drawScope);
                return Unit.INSTANCE;
            // Only kind 6 is handled; any other kind throws.
            default:
                throw new IllegalStateException("SavePreviewDrawer kind " + this.kind);
        }
    }
}
