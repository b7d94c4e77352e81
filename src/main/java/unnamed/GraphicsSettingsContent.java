/*
 * Draws one of two settings sections, picked by kind. Kind 0 shows the graphics style picker
 * followed by the glow, scanlines and triple-tap hint toggles. Any other kind shows the
 * drag-to-select and drag-to-build toggles with help text. Each control's callback is a
 * PrefsUpdater built with its own index from 0 to 5. That callback is cached in the composition
 * and rebuilt only when update or prefs changes, so recompositions reuse one instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.torledex.app.session.AppPrefs;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class GraphicsSettingsContent implements Function3 {
    /**
     * kind is fixed at construction and selects the section drawn by every invoke.
     */
    public final int kind;
    public final AppPrefs prefs;
    public final Function1 update;

    public GraphicsSettingsContent(int kind, Function1 update, AppPrefs prefs) {
        this.kind = kind;
        this.prefs = prefs;
        this.update = update;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Function1 update = this.update;
        AppPrefs prefs = this.prefs;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // For example, changed = 0x10 gives (0x10 & 0x11) == 16, so the first argument
                    // is false and the composer may skip to skipToGroupEnd. changed = 0x11 gives
                    // 17, so the body runs.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        EnumEntries styles = ColorTheme.entries;
                        // The list is sized from the entries count, with 10 used only if the size
                        // is unknown. It collects one (theme, label) pair per ColorTheme in
                        // declaration order.
                        ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(styles, 10));
                        for (ColorTheme style : (Iterable<ColorTheme>) styles) {
                            String label = style.label;
                            options.add(new Pair(style, label));
                        }
                        ColorTheme selected = prefs.graphicsStyle;
                        // The non-short-circuit | makes both change checks run every time, so the
                        // composer records both values even when the first already differs.
                        boolean invalid = composer.changed(update) | composer.changedInstance(prefs);
                        Object onStyle = composer.rememberedValue();
                        // rememberedValue returns the Empty marker on first composition, which
                        // forces the callback to be created once.
                        if (invalid || onStyle == empty) {
                            onStyle = new PrefsUpdater(2, update, prefs);
                            composer.updateRememberedValue(onStyle);
                        }
                        // The current prefs.graphicsStyle is passed as the selected entry, and
                        // picking another runs the PrefsUpdater with index 2.
                        UiComponents.showSelectableItem("Graphics", options, selected, (Function1) onStyle, null, false, null,
                                composer, 6, 112);
                        boolean glow = prefs.glow;
                        boolean invalidGlow = composer.changed(update) | composer.changedInstance(prefs);
                        Object onGlow = composer.rememberedValue();
                        if (invalidGlow || onGlow == empty) {
                            onGlow = new PrefsUpdater(3, update, prefs);
                            composer.updateRememberedValue(onGlow);
                        }
                        // The glow, scanlines and hint toggles follow the same cache-then-show
                        // pattern with indices 3, 4 and 5, each read fresh from prefs.
                        UiComponents.showSettingsGroup("Glow", glow, (Function1) onGlow, null, false, composer, 6, 24);
                        boolean scanlines = prefs.scanlines;
                        boolean invalidScanlines = composer.changed(update) | composer.changedInstance(prefs);
                        Object onScanlines = composer.rememberedValue();
                        if (invalidScanlines || onScanlines == empty) {
                            onScanlines = new PrefsUpdater(4, update, prefs);
                            composer.updateRememberedValue(onScanlines);
                        }
                        UiComponents.showSettingsGroup("Scanlines (retro)", scanlines, (Function1) onScanlines, null, false,
                                composer, 6, 24);
                        boolean pauseHint = prefs.pauseHint;
                        boolean invalidHint = composer.changed(update) | composer.changedInstance(prefs);
                        Object onHint = composer.rememberedValue();
                        if (invalidHint || onHint == empty) {
                            onHint = new PrefsUpdater(5, update, prefs);
                            composer.updateRememberedValue(onHint);
                        }
                        UiComponents.showSettingsGroup("Triple-tap hint", pauseHint, (Function1) onHint, null, false, composer,
                                6, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Every kind other than 0 lands here, not only kind 1.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        boolean dragSelect = prefs.dragSelectTowers;
                        boolean invalid = composer.changed(update) | composer.changedInstance(prefs);
                        Object onDragSelect = composer.rememberedValue();
                        if (invalid || onDragSelect == empty) {
                            onDragSelect = new PrefsUpdater(0, update, prefs);
                            composer.updateRememberedValue(onDragSelect);
                        }
                        // Index 0 maps to drag-select and index 1 to drag-build. Unlike the
                        // graphics toggles, both pass a help string and a different flag pair.
                        UiComponents.showSettingsGroup("Drag to select towers", dragSelect, (Function1) onDragSelect,
                                "With no build tool armed, swipe across towers to pick several, then upgrade or sell them together. With this off, dragging steers the guard paddle instead.",
                                false, composer, 3078, 16);
                        boolean dragBuild = prefs.dragBuildTowers;
                        boolean invalidBuild = composer.changed(update) | composer.changedInstance(prefs);
                        Object onDragBuild = composer.rememberedValue();
                        if (invalidBuild || onDragBuild == empty) {
                            onDragBuild = new PrefsUpdater(1, update, prefs);
                            composer.updateRememberedValue(onDragBuild);
                        }
                        UiComponents.showSettingsGroup("Drag to build", dragBuild, (Function1) onDragBuild,
                                "With a build tool armed, drag to lay that tower along the path of your finger. It stops when the credits run out and skips any cell it cannot build on.",
                                false, composer, 3078, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
