package unnamed;

import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.model.game.GameFrameState;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class SaveScreensKt {

    /**
     * One shared formatter built with the device locale at class load; SimpleDateFormat is not
     * thread-safe, so it should only be used from a single thread such as the UI thread.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE d MMM · HH:mm:ss", Locale.getDefault());

    /**
     * Picker for a play mode's saves: a Continue target, manual and auto lists, and actions to
     * play fresh, load or delete.
     */
    public static final void ChooseSaveScreen(PlayMode mode, SaveBookData saveBook, SaveSlotRef continueData, ColorTheme dark, Skin skin, da0 onPlayFresh, s90 onContinue, s90 onLoadSave, s90 onDeleteSave, jc0 composer, int changed) {
        saveBook.getClass();
        dark.getClass();
        skin.getClass();
        onPlayFresh.getClass();
        onContinue.getClass();
        onLoadSave.getClass();
        onDeleteSave.getClass();
        composer.b0(1217997604);
        // Each parameter gets two bits in the change mask: the upper bit of the pair if the
        // composer saw a changed value, the lower if unchanged. The mode and theme are compared by
        // ordinal.
        int dirty = changed | (composer.e(mode.ordinal()) ? 4 : 2) | (composer.g(saveBook) ? 32 : 16) | (composer.g(continueData) ? 256 : 128) | (composer.e(dark.ordinal()) ? 2048 : 1024) | (composer.g(skin) ? 16384 : 8192) | (composer.i(onLoadSave) ? 8388608 : 4194304) | (composer.i(onDeleteSave) ? 67108864 : 33554432);
        // The body can be skipped only when every tracked pair reads "unchanged". 0x2492493 picks
        // the upper bit of each pair plus bit 0, and 38347922 is that mask without bit 0.
        if (composer.S(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            SaveEntry continueTarget = null;
            // With no continue reference the target stays null, and the Continue action is passed
            // as disabled.
            if (continueData != null) {
                // The index is looked up in the auto or manual list according to the reference's
                // flag. An index past the list's end would leave the target null.
                continueTarget = (SaveEntry) ul.m0(continueData.index, continueData.auto ? saveBook.auto : saveBook.manual);
            }
            // A save that is finished or has no resume state can only be replayed, so the button
            // reads "Play again" rather than "Resume".
            UiComponents.PickerScreen("Continue", mode.label.concat(" · choose a save"), onContinue, onLoadSave, continueTarget != null && (continueTarget.finished || continueTarget.resumeState == null) ? "Play again" : "Resume", continueTarget != null, onDeleteSave, false, wi0.F(1587884891, new eg1(continueTarget, dark, skin, 0), composer), null, wi0.F(-1599137037, new eg1(continueData, saveBook, onPlayFresh, 1), composer), composer, ((dirty >> 12) & 0x1c00) | 0x6c00186 | ((dirty >> 6) & 0x380000), 512);
        } else {
            composer.V();
        }
        // Registers a restart lambda with the same arguments so this screen can be recomposed on
        // its own.
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new d91(mode, saveBook, continueData, dark, skin, onPlayFresh, onContinue, onLoadSave, onDeleteSave, changed);
        }
    }

    /**
     * Draws the game frame for the given state on a rounded, clipped surface.
     */
    public static final void GameFrameOverlay(GameFrameState state, ColorTheme dark, Skin skin, kw0 modifier, jc0 composer, int changed) {
        dark.getClass();
        skin.getClass();
        composer.b0(1998563540);
        int dirty = changed | (composer.i(state) ? 4 : 2) | (composer.e(dark.ordinal()) ? 32 : 16) | (composer.g(skin) ? 256 : 128) | (composer.g(modifier) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // The renderer is created once, on the first composition, and kept in the slot table
            // so later frames reuse it.
            Object cached = composer.P();
            sd1 gradientFactory = rp.a;
            if (cached == gradientFactory) {
                cached = new GameRenderer();
                composer.k0(cached);
            }
            GameRenderer gameRenderer = (GameRenderer) cached;
            kw0 modifier2 = c72.l(modifier, qf1.b(18.0f));
            sv0 semanticsConfiguration = ng.c(p2.b, false);
            int pathComponents = Long.hashCode(composer.T);
            y61 localMap = composer.m();
            kw0 modifier3 = c72.t(composer, modifier2);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, semanticsConfiguration);
            w12.c(p2.w, composer, localMap);
            Integer boxedHash = Integer.valueOf(pathComponents);
            w12.c(p2.y, composer, boxedHash);
            w12.b(composer);
            w12.c(p2.v, composer, modifier3);
            u50 fill = cn1.c;
            // The draw block is rebuilt when the renderer, theme, skin or state changes. Otherwise
            // the cached block is reused.
            boolean invalid = composer.i(gameRenderer) | ((dirty & 112) == 32) | ((dirty & 896) == 256) | composer.i(state);
            Object drawBlock = composer.P();
            if (invalid || drawBlock == gradientFactory) {
                ob created = new ob(gameRenderer, dark, skin, state, 6);
                composer.k0(created);
                drawBlock = created;
            }
            ku.c(6, (da0) drawBlock, composer, fill);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new xe(state, dark, skin, modifier, changed);
        }
    }

    /**
     * Two-line heading: the label in upper case, with the caption under it.
     */
    public static final void SectionHeader(String label, String caption, jc0 composer, int changed) {
        composer.b0(1961862341);
        // Only the caption and label change bits are checked. 0x13 masks bit 0 plus the upper
        // change bit of each argument.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            kw0 padded = wz1.V(hw0.a, 0.0f, 8.0f, 0.0f, 2.0f, 5);
            lv0 arrangement = lv0.c;
            qm columnPolicy = om.a(arrangement, p2.n, composer, 0);
            int pathComponents = Long.hashCode(composer.T);
            y61 localMap = composer.m();
            kw0 modifier = c72.t(composer, padded);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, columnPolicy);
            w12.c(p2.w, composer, localMap);
            Integer boxedHash = Integer.valueOf(pathComponents);
            w12.c(p2.y, composer, boxedHash);
            w12.b(composer);
            w12.c(p2.v, composer, modifier);
            // Locale.ROOT keeps the upper-casing the same on every device, whatever the user's
            // language.
            String upperCase = label.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            gw1.b(upperCase, null, Palette.accent, bu.v(12), k90.f, null, bu.u(1.6d), 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261802);
            gw1.b(caption, null, Palette.textMuted, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new k4(label, caption, changed, 13);
        }
    }

    /**
     * Card for one save slot. A null entry means an empty slot, drawn dimmed and shorter.
     */
    public static final void SaveSlotCard(String title, String subtitle, SaveEntry saveEntry, boolean selected, boolean latest, boolean interactive, s90 modifier, jc0 composer, int changed, int defaults) {
        modifier.getClass();
        composer.b0(1952822566);
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16) | (composer.i(saveEntry) ? 256 : 128);
        if ((changed & 3072) == 0) {
            dirty |= composer.h(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(latest) ? 16384 : 8192;
        }
        // Bit 5 of defaults means the caller left interactive at its default. The bit is then
        // marked as static, and the value is reset to false below.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.h(interactive) ? 131072 : 65536;
        }
        int dirtyAll = dirty | (composer.i(modifier) ? 1048576 : 524288);
        if (composer.S(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if ((defaults & 32) != 0) {
                interactive = false;
            }
            pf1 shape = qf1.b(16.0f);
            kw0 rectangleShapeOf = c72.l(cn1.a, shape);
            // Alpha examples: a selected card uses the accent at 0.14, a filled slot uses the
            // surface at 0.94, and an empty slot uses it at 0.55.
            kw0 background = wl1.y(rectangleShapeOf, selected ? am.b(0.14f, Palette.accent) : am.b(saveEntry == null ? 0.55f : 0.94f, Palette.surface), lv0.v);
            fg border = wi0.b(selected ? 2.0f : 1.0f, selected ? Palette.accent : Palette.outline);
            // The card is clickable when interactive or filled. Empty non-interactive slots get 6
            // of vertical padding instead of 9.
            kw0 cardModifier = wz1.S(wz1.n(ku.j(background, border.a, border.b, shape), interactive || saveEntry != null, null, modifier, 14), 16.0f, saveEntry == null && !interactive ? 6.0f : 9.0f);
            mf verticalAlignment = p2.l;
            lv0 arrangement = lv0.b;
            uf1 rowPolicy = tf1.a(arrangement, verticalAlignment, composer, 48);
            int pathComponents = Long.hashCode(composer.T);
            y61 localMap = composer.m();
            kw0 modifier2 = c72.t(composer, cardModifier);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, rowPolicy);
            w12.c(p2.w, composer, localMap);
            Integer boxedHash = Integer.valueOf(pathComponents);
            w12.c(p2.y, composer, boxedHash);
            w12.b(composer);
            w12.c(p2.v, composer, modifier2);
            do0 weight = new do0(1.0f, true);
            lv0 columnArrangement = lv0.c;
            qm columnPolicy = om.a(columnArrangement, p2.n, composer, 0);
            int pathComponents2 = Long.hashCode(composer.T);
            y61 localMap2 = composer.m();
            kw0 modifier3 = c72.t(composer, weight);
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, columnPolicy);
            w12.c(p2.w, composer, localMap2);
            x2.t(pathComponents2, composer, p2.y, composer);
            w12.c(p2.v, composer, modifier3);
            gw1.b(title, null, saveEntry == null ? Palette.textMuted : Palette.textPrimary, bu.v(15), k90.d, null, 0L, 0L, 0, false, 1, 0, null, composer, (dirtyAll & 14) | 0x186000, 24576, 245674);
            // The subtitle only shows for filled slots or when the card is interactive.
            if (saveEntry == null && !interactive) {
                // Each conditional branch opens its own group key so the slot table stays aligned
                // when the branch flips.
                composer.a0(447028482);
            } else {
                composer.a0(-1648149696);
                gw1.b(subtitle, null, Palette.textSecondary, bu.v(12), null, null, 0L, 0L, 0, false, 1, 0, null, composer, ((dirtyAll >> 3) & 14) | 0x6000, 24576, 245738);
            }
            composer.q(false);
            composer.q(true);
            if (latest) {
                composer.a0(-1446917824);
                StatusChip("LATEST", Palette.accent, composer, 6);
            } else {
                composer.a0(-1904758440);
            }
            composer.q(false);
            // Same finished test as the Continue button: a finished entry, or one with no resume
            // state, gets the FINISHED chip.
            if (saveEntry != null && (saveEntry.finished || saveEntry.resumeState == null)) {
                composer.a0(-1904708995);
                qw.e(composer, cn1.i(hw0.a, 6.0f));
                StatusChip("FINISHED", Palette.done, composer, 6);
            } else {
                composer.a0(-1904652296);
            }
            composer.q(false);
            if (selected) {
                composer.a0(-1904627248);
                qw.e(composer, cn1.i(hw0.a, 8.0f));
                UiComponents.GlyphIcon(Glyph.CHECK, Palette.accent, 16.0f, composer, 390);
            } else {
                composer.a0(-1904558056);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new gg1(title, subtitle, saveEntry, selected, latest, interactive, modifier, changed, defaults);
        }
    }

    /**
     * Small outlined uppercase tag. The border uses the text colour at half alpha.
     */
    public static final void StatusChip(String label, long color, jc0 composer, int changed) {
        composer.b0(-104623313);
        // Only the colour is compared. The label's change bits come solely from the caller's mask.
        int dirty = changed | (composer.f(color) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            long fontSize = bu.v(10);
            k90 fontWeight = k90.f;
            long letterSpacing = bu.v(1);
            pf1 clipShape = qf1.b(6.0f);
            kw0 clipped = c72.l(hw0.a, clipShape);
            fg border = wi0.b(1.0f, am.b(0.5f, color));
            pf1 borderShape = qf1.b(6.0f);
            gw1.b(label, wz1.S(ku.j(clipped, border.a, border.b, borderShape), 6.0f, 2.0f), color, fontSize, fontWeight, null, letterSpacing, 0L, 0, false, 0, 0, null, composer, 0x6186006 | ((dirty << 3) & 0x380), 0, 261800);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new s4(changed, color, label);
        }
    }
}
