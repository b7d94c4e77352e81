package unnamed;

import com.torledex.app.session.AppPrefs;

import java.util.ArrayList;

/**
 * kind 0 draws graphics options (style, glow, scanlines, hint); any other kind draws the
 * drag-gesture options.
 */
public final class GraphicsSettingsContent implements ComposeContent {
    public final int kind;
    public final AppPrefs prefs;
    public final Converter update;

    /**
     * Argument order differs from field order: update comes before prefs.
     */
    public GraphicsSettingsContent(int kind, Converter update, AppPrefs prefs) {
        this.kind = kind;
        this.prefs = prefs;
        this.update = update;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = Composition.EMPTY;
        Converter update = this.update;
        AppPrefs prefs = this.prefs;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        EntryList styles = ColorTheme.entries;
                        // Presizes the list to the entry count, using 10 when the size is unknown.
                        ArrayList options = new ArrayList<>(CollectionUtil.sizeOrDefault(styles, 10));
                        for (ColorTheme style : (Iterable<ColorTheme>) styles) {
                            String label = style.label;
                            // Each option pairs a theme with its display label, and the choice row
                            // matches the selection against prefs.graphicsStyle.
                            options.add(new ValuePair(style, label));
                        }
                        ColorTheme selected = prefs.graphicsStyle;
                        // Each handler is rebuilt when either the update callback or the prefs
                        // instance changes. Its PrefsUpdater index (2 to 5 here, 0 and 1 below)
                        // chooses which preference it writes.
                        boolean invalid = composer.changed(update) | composer.changedInstance(prefs);
                        Object onStyle = composer.rememberedValue();
                        if (invalid || onStyle == empty) {
                            onStyle = new PrefsUpdater(2, update, prefs);
                            composer.updateRememberedValue(onStyle);
                        }
                        UiComponents.choiceRow("Graphics", options, selected, (Converter) onStyle, null, false, null,
                                composer, 6, 112);
                        boolean glow = prefs.glow;
                        // Each rememberedValue call reads the next slot in sequence, so these four
                        // handlers must keep their order.
                        boolean invalidGlow = composer.changed(update) | composer.changedInstance(prefs);
                        Object onGlow = composer.rememberedValue();
                        if (invalidGlow || onGlow == empty) {
                            onGlow = new PrefsUpdater(3, update, prefs);
                            composer.updateRememberedValue(onGlow);
                        }
                        UiComponents.toggleRow("Glow", glow, (Converter) onGlow, null, false, composer, 6, 24);
                        boolean scanlines = prefs.scanlines;
                        boolean invalidScanlines = composer.changed(update) | composer.changedInstance(prefs);
                        Object onScanlines = composer.rememberedValue();
                        if (invalidScanlines || onScanlines == empty) {
                            onScanlines = new PrefsUpdater(4, update, prefs);
                            composer.updateRememberedValue(onScanlines);
                        }
                        UiComponents.toggleRow("Scanlines (retro)", scanlines, (Converter) onScanlines, null, false,
                                composer, 6, 24);
                        boolean pauseHint = prefs.pauseHint;
                        boolean invalidHint = composer.changed(update) | composer.changedInstance(prefs);
                        Object onHint = composer.rememberedValue();
                        if (invalidHint || onHint == empty) {
                            onHint = new PrefsUpdater(5, update, prefs);
                            composer.updateRememberedValue(onHint);
                        }
                        UiComponents.toggleRow("Triple-tap hint", pauseHint, (Converter) onHint, null, false, composer,
                                6, 24);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        boolean dragSelect = prefs.dragSelectTowers;
                        // Index 0 writes dragSelectTowers and index 1 writes dragBuildTowers,
                        // matching the rows they are paired with.
                        boolean invalid = composer.changed(update) | composer.changedInstance(prefs);
                        Object onDragSelect = composer.rememberedValue();
                        if (invalid || onDragSelect == empty) {
                            onDragSelect = new PrefsUpdater(0, update, prefs);
                            composer.updateRememberedValue(onDragSelect);
                        }
                        UiComponents.toggleRow("Drag to select towers", dragSelect, (Converter) onDragSelect,
                                "With no build tool armed, swipe across towers to pick several, then upgrade or sell them together. With this off, dragging steers the guard paddle instead.",
                                false, composer, 3078, 16);
                        boolean dragBuild = prefs.dragBuildTowers;
                        boolean invalidBuild = composer.changed(update) | composer.changedInstance(prefs);
                        Object onDragBuild = composer.rememberedValue();
                        if (invalidBuild || onDragBuild == empty) {
                            onDragBuild = new PrefsUpdater(1, update, prefs);
                            composer.updateRememberedValue(onDragBuild);
                        }
                        UiComponents.toggleRow("Drag to build", dragBuild, (Converter) onDragBuild,
                                "With a build tool armed, drag to lay that tower along the path of your finger. It stops when the credits run out and skips any cell it cannot build on.",
                                false, composer, 3078, 16);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
