package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import com.torledex.app.game.PlayMode;
import com.torledex.model.game.Cell;
import com.torledex.model.game.MapDesign;

import java.util.List;

/**
 * Shared screen helpers: the map thumbnail and its coordinate helpers.
 */
public abstract class PointerEventHelpers {

    /**
     * Map x (0..aspect) to a screen x inside a field drawn from left with the given width.
     */
    public static final float mapCoordinate(float left, double aspect, float width, double x) {
        return (float) (left + x / aspect * width);
    }

    /**
     * Fills one layout cell of a field drawn at (left, top) with the given height. Rows count up
     * from the bottom edge, as map y does.
     */
    public static final void drawCell(DrawScope drawScope, float left, float cellWidth, float top, float height, float cellHeight, Cell cell, long color) {
        float cellLeft = (cell.column * cellWidth) + left;
        float cellTop = (top + height) - ((cell.row + 1) * cellHeight);
        DrawScopes.drawRect(drawScope, color, (((long) Float.floatToRawIntBits(cellLeft)) << 32) | (((long) Float.floatToRawIntBits(cellTop)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(cellWidth)) << 32) | (((long) Float.floatToRawIntBits(cellHeight)) & 0xFFFFFFFFL), null);
    }

    /**
     * A thumbnail of a map design on a canvas; towers are drawn only with showTowers.
     */
    public static final void drawMap(MapDesign map, boolean showTowers, Modifier modifier, double scale, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(-1840562811);
        int dirty = $changed;
        if (($changed & 6) == 0) {
            dirty |= $composer.changedInstance(map) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer.changed(showTowers) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer.changed(scale) ? 2048 : 1024;
        }
        if ($composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The draw block is rebuilt only when the scale, the map or showTowers changes.
            boolean invalid = ((dirty & 7168) == 2048) | ((dirty & 14) == 4) | ((dirty & 112) == 32);
            Object onDraw = $composer.rememberedValue();
            if (invalid || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new MapDesignRenderer(scale, map, showTowers);
                $composer.updateRememberedValue(onDraw);
            }
            CanvasKt.Canvas(modifier, (Function1) onDraw, $composer, (dirty >> 6) & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MapRenderAction(map, showTowers, modifier, scale, $changed));
        }
    }

    /**
     * The mode choice after Play: the four mode cards (MenuScreenContent variant 1) in a screen
     * frame whose Next is enabled once a mode is picked.
     */
    public static final void ModeSelectScreen(PlayMode selected, Function1 onSelect, Function0 onBack, Function0 onHome,
            Function0 onNext, Composer composer, int changed) {
        composer.startRestartGroup(-1467330721);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(selected == null ? -1 : selected.ordinal()) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onHome) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onNext) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Title and subtitle are constants (static, 6 and 0x30); default mask 0x310 leaves the
            // next label ("Next"), the background and the header actions at their defaults.
            UiComponents.showScreenFrame("Play", "Choose how to play", onBack, onHome, null, selected != null, onNext, false,
                    null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1043961367, true,
                    new MenuScreenContent(onSelect, selected, 1), composer, 54), composer, 0x36, 0x310);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                ModeSelectScreen(selected, onSelect, onBack, onHome, onNext, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Join 2 player: the discovered hosts and the join-by-address form (HostJoinContent kind 0) in
     * a screen frame whose Join is enabled once a host is picked or an address typed. The caller's
     * slot bits are not taken on trust: every argument is compared here.
     */
    public static final void JoinScreen(List servers, String address, Function1 onAddress, FoundHost chosen,
            Function1 onChoose, String joinError, Function0 onBack, Function0 onHome, Function0 onJoin, Composer composer,
            int changed) {
        composer.startRestartGroup(1598036525);
        int dirty = changed & 1 | (composer.changedInstance(servers) ? 4 : 2) | (composer.changed(address) ? 32 : 16)
                | (composer.changedInstance(onAddress) ? 256 : 128) | (composer.changed(chosen) ? 2048 : 1024)
                | (composer.changedInstance(onChoose) ? 16384 : 8192) | (composer.changed(joinError) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(onHome) ? 8388608 : 4194304)
                | (composer.changedInstance(onJoin) ? 67108864 : 33554432);
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            boolean canJoin = chosen != null || address != null && !StringsKt.isBlank(address);
            UiComponents.showScreenFrame("Join 2 player", "Find a game hosted on this Wi-Fi and join it.", onBack, onHome,
                    "Join", canJoin, onJoin, true, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(
                    -1924410562, true, new HostJoinContent(servers, chosen, onChoose, joinError, address, onAddress),
                    composer, 54), composer, 0x6036, 0x300);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                JoinScreen(servers, address, onAddress, chosen, onChoose, joinError, onBack, onHome, onJoin,
                        (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
