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
import com.torledex.app.game.GameSetup;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Shared screen helpers: the map thumbnail and its coordinate helpers.
 */
public abstract class PointerEventHelpers {

    /**
     * Map x (0..aspect) to a screen x inside a field drawn from left with the given width.
     */
    public static final float mapCoordinate(float left, double aspect, float width, double x) {
        // x / aspect is the fraction of the field's width, so x runs 0..aspect edge to edge. With
        // left 10, aspect 2.0, width 400 and x 1.0, the result is 10 + 0.5 * 400 = 210.
        return (float) (left + x / aspect * width);
    }

    /**
     * Fills one layout cell of a field drawn at (left, top) with the given height. Rows count up
     * from the bottom edge, as map y does.
     */
    public static final void drawCell(DrawScope drawScope, float left, float cellWidth, float top, float height, float cellHeight, Cell cell, long color) {
        // Columns grow rightwards from left, so column 0 starts exactly at left.
        float cellLeft = (cell.column * cellWidth) + left;
        // Row r's top edge is r + 1 cells up from the bottom edge. With top 0, height 300 and
        // cellHeight 30, row 0 starts at 270 and row 9 at 0.
        float cellTop = (top + height) - ((cell.row + 1) * cellHeight);
        // Each pair of floats is packed into one long, the first in the high 32 bits and the
        // second in the low 32. The mask keeps a negative low value's sign bits from overwriting
        // the high half.
        DrawScopes.drawRect(drawScope, color, (((long) Float.floatToRawIntBits(cellLeft)) << 32) | (((long) Float.floatToRawIntBits(cellTop)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(cellWidth)) << 32) | (((long) Float.floatToRawIntBits(cellHeight)) & 0xFFFFFFFFL), null);
    }

    /**
     * A thumbnail of a map design on a canvas; towers are drawn only with showTowers.
     */
    public static final void drawMap(MapDesign map, boolean showTowers, Modifier modifier, double scale, Composer $composer, int $changed) {
        // The key must stay fixed: recomposition matches this group by it.
        $composer = $composer.startRestartGroup(-1840562811);
        int dirty = $changed;
        // Each parameter owns three changed bits, starting at bit 1. When the caller left a slot
        // unknown (0), the argument is compared here: 4 means changed, 2 means the same.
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
        // 1170 is the "same" bit of all four parameters, so the body is skipped only when nothing
        // changed and bit 0 does not force a run.
        if ($composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The draw block is rebuilt only when the scale, the map or showTowers changes.
            boolean invalid = ((dirty & 7168) == 2048) | ((dirty & 14) == 4) | ((dirty & 112) == 32);
            // On first composition the slot holds Empty, so a renderer is always built once.
            Object onDraw = $composer.rememberedValue();
            if (invalid || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new MapDesignRenderer(scale, map, showTowers);
                $composer.updateRememberedValue(onDraw);
            }
            // Modifier's slot bits (7..9) are shifted down to slot 0, the modifier's position as
            // Canvas's first parameter. It is not a key of the renderer, so a new modifier reuses
            // the remembered draw block.
            CanvasKt.Canvas(modifier, (Function1) onDraw, $composer, (dirty >> 6) & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart, so no restart block is
        // registered.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Passes the caller's flags, not dirty, so the restart compares the arguments afresh.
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
            // The mode is compared by ordinal, with null as -1, so going from no mode to the first
            // mode still counts as a change.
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
        // 0x2493 takes bit 0 and the five "same" bits; 9362 (0x2492) means all five arguments are
        // unchanged.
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
                // Bit 0 of the flags forces the restarted call to run its body even when every
                // argument compares equal.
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
        // Only bit 0 of changed is kept. Argument n takes bits 3n+1..3n+3, from 4/2 for servers up
        // to 67108864/33554432 for onJoin.
        int dirty = changed & 1 | (composer.changedInstance(servers) ? 4 : 2) | (composer.changed(address) ? 32 : 16)
                | (composer.changedInstance(onAddress) ? 256 : 128) | (composer.changed(chosen) ? 2048 : 1024)
                | (composer.changedInstance(onChoose) ? 16384 : 8192) | (composer.changed(joinError) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(onHome) ? 8388608 : 4194304)
                | (composer.changedInstance(onJoin) ? 67108864 : 33554432);
        // 38347922 is 0x2492492, the "same" bit of all nine arguments.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // An address of only spaces does not enable Join. A null address with no host chosen
            // leaves it disabled.
            boolean canJoin = chosen != null || address != null && !StringsKt.isBlank(address);
            // 0x6036 marks the title, subtitle and "Join" label as static. Default mask 0x300
            // leaves the background and header actions at their defaults.
            UiComponents.showScreenFrame("Join 2 player", "Find a game hosted on this Wi-Fi and join it.", onBack, onHome,
                    "Join", canJoin, onJoin, false, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(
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

    /** A small heading in the accent colour between groups of settings rows. */
    public static final void sectionHeader(String title, Composer composer, int changed) {
        // Padding puts 6 above the text only. changed & 14 hands the title's slot bits on as the
        // text's first parameter.
        Texts.text(title, Paddings.padding(Modifier.Companion, 0.0F, 6.0F, 0.0F, 0.0F), ColorPalette.ACCENT, null,
                androidx.compose.ui.unit.TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14, 0, 262056);
    }

    /** What stops a setup from starting: the problems of its pong config and of its walking bridge. */
    public static final List setupProblems(GameSetup setup) {
        // The pong problems come first, then the bridge's. An empty list is what enables Next in
        // LobbySetupScreen.
        return CollectionsKt.plus((Collection) setup.pong.validate(), (Iterable) setup.bridge.validate());
    }

    /** The line under a setup screen's title: what the mode is. */
    public static final String modeSubtitle(PlayMode mode) {
        // Any mode other than these three falls to the tower defence line. A null mode throws at
        // the switch.
        switch (mode) {
            case SOLO:
                return "You against the CPU.";
            case HOST:
                return "Open a game on this Wi-Fi for a friend's phone to join.";
            case JOIN:
                return "Find a game hosted on this Wi-Fi and join it.";
            default:
                return "Build towers, shape the path, protect your base.";
        }
    }

    /**
     * The setup of a Pong game (single player, host or join): the continue card, what stops the
     * setup from starting, and the game, opponent, paddle response and mods cards (LobbyContent),
     * in a screen frame whose Next, enabled while the setup is valid, goes on to the map (joining:
     * to the host choice).
     */
    public static final void LobbySetupScreen(GameSetup setup, String summary, boolean modsAllowed, boolean calibrated, Function1 onChange,
            Function0 onContinue, Function0 onBack, Function0 onHome, Function0 onNext, Composer composer, int changed) {
        composer.startRestartGroup(-707146219);
        // Same layout as JoinScreen: nine arguments, three bits each from bit 1, only bit 0 of
        // changed kept.
        int dirty = changed & 1 | (composer.changedInstance(setup) ? 4 : 2) | (composer.changed(summary) ? 32 : 16)
                | (composer.changed(modsAllowed) ? 256 : 128) | (composer.changed(calibrated) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192) | (composer.changedInstance(onContinue) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(onHome) ? 8388608 : 4194304)
                | (composer.changedInstance(onNext) ? 67108864 : 33554432);
        // 38347922 (0x2492492) means all nine arguments are unchanged.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            PlayMode mode = setup.playMode;
            // Rebuilt on every run of the body. Next's enabled state and the cards' problem list
            // come from this one list, so they cannot disagree.
            List problems = setupProblems(setup);
            // Defaults 0x310: the next label ("Next"), the background and the header actions.
            UiComponents.showScreenFrame(mode.label, modeSubtitle(mode), onBack, onHome, null, problems.isEmpty(), onNext, true, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1396611090, true,
                    new LobbyContent(summary, problems, onContinue, mode, setup.pong, onChange, setup, calibrated, modsAllowed), composer, 54),
                    composer, 0, 0x310);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                LobbySetupScreen(setup, summary, modsAllowed, calibrated, onChange, onContinue, onBack, onHome, onNext,
                        (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The Mods card of a Pong setup (SettingsSection kind 2): every value of the game can be
     * changed once Allow mods is on in Settings; until then the card stays locked.
     */
    public static final void advancedSection(GameSetup setup, boolean modsAllowed, Function1 onChange, Composer composer, int changed) {
        // This has no restart group of its own, so it recomposes with the caller's group.
        UiComponents.showLockedItem("Mods", null, "Change anything from the defaults", modsAllowed, "Turn on Allow mods in Settings",
                ColorPalette.HIGHLIGHT, (Function3) ComposableLambdaKt.rememberComposableLambda(-1390458911, true,
                new SettingsSection(setup.pong, onChange, setup, modsAllowed, 2), composer, 54), composer, 1597830, 2);
    }

    /**
     * Walking control is on but not calibrated: over the mode choice, a dialog offers to calibrate
     * now, to play this game with touch control, or to cancel (the buttons of
     * SettingsContentLambda2 kind 5). A tap beside the dialog cancels too.
     */
    public static final void HostChoiceDialog(Function0 onCalibrate, Function0 onTouch, Function0 onCancel, Composer composer, int changed) {
        composer.startRestartGroup(-1961287430);
        int dirty = changed & 1 | (composer.changedInstance(onCalibrate) ? 4 : 2) | (composer.changedInstance(onTouch) ? 32 : 16)
                | (composer.changedInstance(onCancel) ? 256 : 128);
        // 146 (0x92) is the "same" bit of all three callbacks.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // onCancel is the third argument both here and in showHeader, so its slot bits (0x380)
            // pass through unchanged. 0x36 marks the title and text as static.
            UiComponents.showHeader("Calibrate to walk", "Walk control needs your forward, back and centre. Calibrate now, or play this game with touch control.",
                    onCancel, IconKind.WALK, ColorPalette.HIGHLIGHT, 560.0F, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1186412353,
                    true, new SettingsContentLambda2(onCancel, onTouch, onCalibrate, 5), composer, 54), composer, 0x36 | dirty & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                HostChoiceDialog(onCalibrate, onTouch, onCancel, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The map choice before a game starts: the offered maps as thumbnail cards (MapChoices), the
     * chosen one outlined, in a screen frame whose Start, enabled once a map is chosen, starts the
     * game. Towers show on the thumbnails only for a tower defence game of single player.
     */
    public static final void MapSelectScreen(PlayMode mode, List maps, String mapId, boolean towerDefense, Function1 onSelect,
            Function0 onBack, Function0 onHome, Function0 onStart, Composer composer, int changed) {
        composer.startRestartGroup(1032475823);
        // mode must not be null: ordinal() is read before any comparison.
        int dirty = changed & 1 | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changedInstance(maps) ? 32 : 16)
                | (composer.changed(mapId) ? 256 : 128) | (composer.changed(towerDefense) ? 2048 : 1024)
                | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536)
                | (composer.changedInstance(onHome) ? 1048576 : 524288) | (composer.changedInstance(onStart) ? 8388608 : 4194304);
        // 4793490 (0x492492) means all eight arguments are unchanged.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // Defaults 0x300: the background and the header actions.
            UiComponents.showScreenFrame("Choose a map", mode.label, onBack, onHome, "Start", mapId != null, onStart, true, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-2056924577, true, (Function3) (scope, content, contentChanged) -> {
                        // Flags of 0 make the cards compare every argument themselves.
                        MapChoices.cards(maps, mapId, towerDefense, onSelect, (Composer) content, 0);
                        return Unit.INSTANCE;
                    }, composer, 54), composer, 0x6000, 0x300);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, ignored) -> {
                MapSelectScreen(mode, maps, mapId, towerDefense, onSelect, onBack, onHome, onStart, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
