package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ProfileEditorKt {

    /**
     * Swatch colours offered for primary and accent, stored as packed ARGB longs. ColourSwatchRow
     * compares them by exact value with the profile's colour, so a colour not in this list shows
     * no swatch as selected.
     */
    public static final List palette = Intrinsics.G(new Long[]{4283421125L, 4294953047L, 4294922834L, 4286336511L, 4278248959L,
            4283215696L, 4294937189L, 4293467747L, 4280391411L, 4294961979L, 4294967295L, 4290493371L});

    /**
     * Editor screen for one profile. It edits a local copy held in remembered state, so nothing
     * reaches the store until the save action runs.
     */
    public static final void ProfileEditor(PlayerProfileStore store, PlayerProfile profile, s90 onClose, jc0 composer, int changed) {
        u8 setModifier = p2.v;
        u8 setCompositeKeyHash = p2.y;
        u8 setCompositionLocals = p2.w;
        u8 setMeasurePolicy = p2.x;
        mf rowAlignment = p2.k;
        mf rowCenterAlignment = p2.l;
        lf columnAlignment = p2.n;
        xc columnArrangement = lv0.c;
        store.getClass();
        String profileId = profile.id;
        onClose.getClass();
        composer.b0(-572951180);
        // Bits 4/2 and 32/16 record whether store and profile changed since the last composition.
        // When neither changed and the caller passed no forcing bits, the body is skipped below.
        int dirty = changed | (composer.i(store) ? 4 : 2) | (composer.i(profile) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // The editable copy is re-created from the profile argument only when the profile id
            // changes. Passing a new instance with the same id keeps any unsaved edits.
            boolean idChanged = composer.g(profileId);
            Object rememberedProfile = composer.P();
            sd1 empty = rp.a;
            if (idChanged || rememberedProfile == empty) {
                rememberedProfile = nj.R(profile);
                composer.k0(rememberedProfile);
            }
            ty0 profileState = (ty0) rememberedProfile;
            boolean idChangedForIndex = composer.g(profileId);
            Object rememberedIndex = composer.P();
            if (idChangedForIndex || rememberedIndex == empty) {
                // The selected palette index starts at 1 because index 0 is the eraser or empty
                // cell drawn with a cross. A list with a single colour gives 0, and an empty list
                // gives -1.
                int lastIndex = profile.avatarColors.size() - 1;
                int initialIndex = 1 <= lastIndex ? 1 : lastIndex;
                n51 indexState = new n51(initialIndex);
                composer.k0(indexState);
                rememberedIndex = indexState;
            }
            n51 selectedIndex = (n51) rememberedIndex;
            Object rememberedError = composer.P();
            if (rememberedError == empty) {
                rememberedError = nj.R("");
                composer.k0(rememberedError);
            }
            ty0 errorText = (ty0) rememberedError;
            u50 filledModifier = cn1.c;
            kw0 outerModifier = wz1.S(filledModifier, 16.0F, 8.0F);
            qm outerPolicy = om.a(columnArrangement, columnAlignment, composer, 0);
            int outerHash = Long.hashCode(composer.T);
            y61 outerLocals = composer.m();
            kw0 outerMaterialized = c72.t(composer, outerModifier);
            lp.M.getClass();
            composer.d0();
            boolean inserting = composer.S;
            qm0 nodeFactory = nn0.W;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, outerPolicy);
            w12.c(setCompositionLocals, composer, outerLocals);
            x2.t(outerHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, outerMaterialized);
            u50 headerModifier = cn1.a;
            uf1 headerPolicy = tf1.a(lv0.e, rowCenterAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.T);
            y61 headerLocals = composer.m();
            kw0 headerMaterialized = c72.t(composer, headerModifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, headerPolicy);
            w12.c(setCompositionLocals, composer, headerLocals);
            x2.t(headerHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, headerMaterialized);
            String characterName = ((PlayerProfile) profileState.getValue()).name;
            gw1.b("Character: " + String.valueOf(StringsKt.isBlank(characterName) ? "(unnamed)" : characterName), null, UiColors.HIGHLIGHT, bu.v(20), null, null, 0L, 0L,
                    0, false, 0, 0, null, composer, 24960, 0, 262122);
            uf1 buttonsPolicy = tf1.a(new zc(8.0F, new vc(0)), rowAlignment, composer, 6);
            int buttonsHash = Long.hashCode(composer.T);
            y61 buttonsLocals = composer.m();
            hw0 modifier = hw0.a;
            kw0 buttonsMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, buttonsPolicy);
            w12.c(setCompositionLocals, composer, buttonsLocals);
            x2.t(buttonsHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, buttonsMaterialized);
            c72.h(onClose, null, false, null, null, null, null, Intrinsics.k, composer, 805306374, 510);
            // The save callback is rebuilt when the edit state or the store changes. The (dirty &
            // 0xe) == 4 test reuses the comparison already done for store.
            boolean saveChanged = composer.g(profileState) | ((dirty & 0xe) == 4 || composer.i(store));
            Object rememberedSave = composer.P();
            Object onSave;
            ty0 state;
            ty0 error;
            if (!saveChanged && rememberedSave != empty) {
                onSave = rememberedSave;
                state = profileState;
                error = errorText;
            } else {
                onSave = new hb(store, onClose, state = profileState, error = errorText, 1);
                composer.k0(onSave);
            }
            c72.d((s90) onSave, null, false, null, null, null, null, null, Intrinsics.l, composer, 805306368, 510);
            composer.q(true);
            composer.q(true);
            // The error line is shown only when the error text holds non-blank content. The two a0
            // keys keep the shown and hidden branches as distinct groups.
            if (!StringsKt.isBlank((String) error.getValue())) {
                composer.a0(-1052069756);
                gw1.b((String) error.getValue(), null, lv0.e(4294922834L), bu.v(13), null, null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 24960, 0, 262122);
            } else {
                composer.a0(1745631672);
            }
            composer.q(false);
            uf1 bodyPolicy = tf1.a(new zc(20.0F, new vc(0)), rowAlignment, composer, 6);
            int bodyHash = Long.hashCode(composer.T);
            y61 bodyLocals = composer.m();
            kw0 bodyMaterialized = c72.t(composer, filledModifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, bodyPolicy);
            w12.c(setCompositionLocals, composer, bodyLocals);
            x2.t(bodyHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, bodyMaterialized);
            // The form column takes the remaining width by weight 1 and scrolls vertically, so the
            // fixed-size preview column beside it stays visible.
            kw0 formModifier = ku.A(new do0(1.0F, true), ku.w(composer), true);
            qm formPolicy = om.a(new zc(6.0F, new vc(0)), columnAlignment, composer, 6);
            int formHash = Long.hashCode(composer.T);
            y61 formLocals = composer.m();
            kw0 formMaterialized = c72.t(composer, formModifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, formPolicy);
            w12.c(setCompositionLocals, composer, formLocals);
            x2.t(formHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, formMaterialized);
            uf1 fieldsPolicy = tf1.a(new zc(12.0F, new vc(0)), rowCenterAlignment, composer, 54);
            int fieldsHash = Long.hashCode(composer.T);
            y61 fieldsLocals = composer.m();
            kw0 fieldsMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, fieldsPolicy);
            w12.c(setCompositionLocals, composer, fieldsLocals);
            x2.t(fieldsHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, fieldsMaterialized);
            String name = ((PlayerProfile) state.getValue()).name;
            kw0 nameModifier = cn1.i(modifier, 240.0F);
            boolean nameStateChanged = composer.g(state);
            Object onNameChange = composer.P();
            if (nameStateChanged || onNameChange == empty) {
                onNameChange = new x7(state, 8);
                composer.k0(onNameChange);
            }
            bu.b(name, (da0) onNameChange, nameModifier, false, null, CollectionsKt.collectionSizeOrDefault, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912,
                    8257464);
            String tag = ((PlayerProfile) state.getValue()).tag;
            kw0 tagModifier = cn1.i(modifier, 110.0F);
            boolean tagStateChanged = composer.g(state);
            Object onTagChange = composer.P();
            if (tagStateChanged || onTagChange == empty) {
                onTagChange = new x7(state, 9);
                composer.k0(onTagChange);
            }
            bu.b(tag, (da0) onTagChange, tagModifier, false, null, Intrinsics.n, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912,
                    8257464);
            composer.q(true);
            long labelColor = UiColors.LABEL;
            gw1.b("Primary colour", null, labelColor, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            long primaryColor = ((PlayerProfile) state.getValue()).primaryColor;
            boolean primaryStateChanged = composer.g(state);
            Object onPrimaryChange = composer.P();
            if (primaryStateChanged || onPrimaryChange == empty) {
                onPrimaryChange = new x7(state, 10);
                composer.k0(onPrimaryChange);
            }
            ColourSwatchRow(primaryColor, (da0) onPrimaryChange, composer, 0);
            gw1.b("Accent colour", null, labelColor, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            long accentColor = ((PlayerProfile) state.getValue()).accentColor;
            boolean accentStateChanged = composer.g(state);
            Object onAccentChange = composer.P();
            if (accentStateChanged || onAccentChange == empty) {
                onAccentChange = new x7(state, 11);
                composer.k0(onAccentChange);
            }
            ColourSwatchRow(accentColor, (da0) onAccentChange, composer, 0);
            gw1.b("Paddle style", null, labelColor, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            uf1 stylesPolicy = tf1.a(new zc(6.0F, new vc(0)), rowAlignment, composer, 6);
            int stylesHash = Long.hashCode(composer.T);
            y61 stylesLocals = composer.m();
            kw0 stylesMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, stylesPolicy);
            w12.c(setCompositionLocals, composer, stylesLocals);
            x2.t(stylesHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, stylesMaterialized);
            composer.a0(1431694031);
            Iterator styleIterator = PaddleStyle.ENTRIES.iterator();
            while (true) {
                w entries = (w) styleIterator;
                if (!entries.hasNext()) {
                    break;
                }
                PaddleStyle style = (PaddleStyle) entries.next();
                boolean isSelected = ((PlayerProfile) state.getValue()).paddleStyle == style;
                // The callback key includes the style ordinal, so each loop iteration caches its
                // own lambda instead of sharing one slot.
                boolean styleChanged = composer.g(state) | composer.e(style.ordinal());
                Object onSelect = composer.P();
                if (styleChanged || onSelect == empty) {
                    onSelect = new h3(style, state, 10);
                    composer.k0(onSelect);
                }
                xk.b(isSelected, (s90) onSelect, wi0.F(1722994603, new p(4, style), composer), null, false, null, null, null, null, composer, 384);
            }
            composer.q(false);
            composer.q(true);
            long sectionLabelColor = UiColors.LABEL;
            gw1.b("Preview", null, sectionLabelColor, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            uf1 previewPolicy = tf1.a(new zc(16.0F, new vc(0)), p2.m, composer, 54);
            int previewHash = Long.hashCode(composer.T);
            y61 previewLocals = composer.m();
            kw0 previewMaterialized = c72.t(composer, modifier);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, previewPolicy);
            w12.c(setCompositionLocals, composer, previewLocals);
            x2.t(previewHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, previewMaterialized);
            AvatarGrid.Avatar(((PlayerProfile) state.getValue()).avatarColors, ((PlayerProfile) state.getValue()).avatarPixels, 24, null, false, composer, 384, 24);
            AvatarGrid.Avatar(((PlayerProfile) state.getValue()).avatarColors, ((PlayerProfile) state.getValue()).avatarPixels, 48, null, false, composer, 384, 24);
            AvatarGrid.Avatar(((PlayerProfile) state.getValue()).avatarColors, ((PlayerProfile) state.getValue()).avatarPixels, 96, null, false, composer, 384, 24);
            qm paddlePolicy = om.a(columnArrangement, p2.o, composer, 48);
            int paddleHash = Long.hashCode(composer.T);
            y61 paddleLocals = composer.m();
            kw0 paddleMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, paddlePolicy);
            w12.c(setCompositionLocals, composer, paddleLocals);
            x2.t(paddleHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, paddleMaterialized);
            AvatarGrid.PaddlePreview(((PlayerProfile) state.getValue()).paddleStyle, ((PlayerProfile) state.getValue()).primaryColor,
                    ((PlayerProfile) state.getValue()).accentColor, null, 28, 96, composer, 221184);
            // The tag is drawn in the accent colour; the cast to int keeps the low 32 ARGB bits of
            // the long.
            gw1.b(((PlayerProfile) state.getValue()).tag, null, lv0.d((int) ((PlayerProfile) state.getValue()).accentColor), bu.v(16),
                    null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.q(true);
            composer.q(true);
            composer.q(true);
            qm avatarPolicy = om.a(new zc(8.0F, new vc(0)), columnAlignment, composer, 6);
            int avatarHash = Long.hashCode(composer.T);
            y61 avatarLocals = composer.m();
            kw0 avatarMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, avatarPolicy);
            w12.c(setCompositionLocals, composer, avatarLocals);
            x2.t(avatarHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, avatarMaterialized);
            gw1.b("Avatar (tap or drag to paint)", null, sectionLabelColor, bu.v(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122);
            List avatarColors = ((PlayerProfile) state.getValue()).avatarColors;
            List avatarPixels = ((PlayerProfile) state.getValue()).avatarPixels;
            kw0 canvasModifier = wl1.y(modifier, lv0.e(4278653723L), lv0.v);
            // The tap and drag handlers both read the selected index. They are keyed on it and on
            // the profile id passed to bs1.a, so pointer input restarts when the profile changes.
            boolean tapChanged = composer.g(state) | composer.g(selectedIndex);
            Object tapHandler = composer.P();
            if (tapChanged || tapHandler == empty) {
                tapHandler = new ik(state, selectedIndex, 0);
                composer.k0(tapHandler);
            }
            kw0 tapModifier = bs1.a(canvasModifier, profileId, (PointerInputEventHandler) tapHandler);
            boolean dragChanged = composer.g(state) | composer.g(selectedIndex);
            Object dragHandler = composer.P();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new ik(state, selectedIndex, 1);
                composer.k0(dragHandler);
            }
            AvatarGrid.Avatar(avatarColors, avatarPixels, 272, bs1.a(tapModifier, profileId, (PointerInputEventHandler) dragHandler), true, composer, 24960, 0);
            uf1 cellsPolicy = tf1.a(new zc(6.0F, new vc(0)), rowCenterAlignment, composer, 54);
            int cellsHash = Long.hashCode(composer.T);
            y61 cellsLocals = composer.m();
            kw0 cellsMaterialized = c72.t(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, cellsPolicy);
            w12.c(setCompositionLocals, composer, cellsLocals);
            x2.t(cellsHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, cellsMaterialized);
            composer.a0(1538556538);
            Iterator colorIterator = ((PlayerProfile) state.getValue()).avatarColors.iterator();
            int idx = 0;
            while (colorIterator.hasNext()) {
                int nextIdx = idx + 1;
                long fillColor = ((Number) colorIterator.next()).longValue();
                boolean isFirst = idx == 0;
                // Cell 0 is drawn as the cross by AvatarCell, but it stays selectable like any
                // other index.
                boolean isSelected = selectedIndex.g() == idx;
                boolean cellChanged = composer.g(selectedIndex) | composer.e(idx);
                Object onCellClick = composer.P();
                if (cellChanged || onCellClick == empty) {
                    onCellClick = new fk(idx, selectedIndex);
                    composer.k0(onCellClick);
                }
                AvatarCell(fillColor, isFirst, isSelected, (s90) onCellClick, composer, 0);
                idx = nextIdx;
            }
            composer.q(false);
            // Shortcut buttons that append the primary or accent colour appear only while the
            // avatar list has fewer than 16 colours. Each one is hidden once its colour is already
            // in the list.
            if (((PlayerProfile) state.getValue()).avatarColors.size() < 16) {
                composer.a0(443158413);
                e51[] shortcuts = new e51[2];
                Long primaryValue = ((PlayerProfile) state.getValue()).primaryColor;
                shortcuts[0] = new e51("+P", primaryValue);
                Long accentValue = ((PlayerProfile) state.getValue()).accentColor;
                shortcuts[1] = new e51("+A", accentValue);
                for (e51 shortcut : (List<e51>) Intrinsics.G(shortcuts)) {
                    String label = (String) shortcut.a;
                    long colorValue = ((Number) shortcut.b).longValue();
                    if (!((PlayerProfile) state.getValue()).avatarColors.contains(colorValue)) {
                        composer.a0(1538568776);
                        // The add callback is keyed by the colour value too, so the +P and +A
                        // buttons never share a cached lambda.
                        boolean addChanged = composer.g(state) | composer.f(colorValue) | composer.g(selectedIndex);
                        Object onAdd = composer.P();
                        if (addChanged || onAdd == empty) {
                            onAdd = new gk(colorValue, state, selectedIndex);
                            composer.k0(onAdd);
                        }
                        c72.h((s90) onAdd, null, false, null, null, null, null, wi0.F(886275273, new fb(3, label), composer), composer,
                                805306368, 510);
                        composer.q(false);
                    } else {
                        composer.a0(451132108);
                        composer.q(false);
                    }
                }
                composer.q(false);
            } else {
                composer.a0(451179724);
                composer.q(false);
            }
            composer.q(true);
            uf1 actionsPolicy = tf1.a(new zc(8.0F, new vc(0)), rowAlignment, composer, 6);
            int actionsHash = Long.hashCode(composer.T);
            y61 actionsLocals = composer.m();
            kw0 actionsMaterialized = c72.t(composer, modifier);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            w12.c(setMeasurePolicy, composer, actionsPolicy);
            w12.c(setCompositionLocals, composer, actionsLocals);
            x2.t(actionsHash, composer, setCompositeKeyHash, composer);
            w12.c(setModifier, composer, actionsMaterialized);
            boolean firstActionChanged = composer.g(state);
            Object firstAction = composer.P();
            if (firstActionChanged || firstAction == empty) {
                firstAction = new v7(state, 4);
                composer.k0(firstAction);
            }
            c72.h((s90) firstAction, null, false, null, null, null, null, Intrinsics.o, composer, 805306368, 510);
            boolean secondActionChanged = composer.g(state);
            Object secondAction = composer.P();
            if (secondActionChanged || secondAction == empty) {
                secondAction = new v7(state, 5);
                composer.k0(secondAction);
            }
            c72.h((s90) secondAction, null, false, null, null, null, null, Intrinsics.p, composer, 805306368, 510);
            boolean thirdActionChanged = composer.g(state);
            Object thirdAction = composer.P();
            if (thirdActionChanged || thirdAction == empty) {
                thirdAction = new v7(state, 6);
                composer.k0(thirdAction);
            }
            c72.h((s90) thirdAction, null, false, null, null, null, null, Intrinsics.q, composer, 805306368, 510);
            composer.q(true);
            composer.q(true);
            composer.q(true);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new w7(store, profile, onClose, changed, 3);
        }
    }

    // Maps a pointer position inside the avatar canvas to a cell of the 8x8 grid, or -1 when outside it.
    public static final int cellIndexAt(long position, long size) {
        // Each axis of the packed size is divided into eight equal cells. For example, a
        // 272-pixel-wide canvas gives 34-pixel columns, so x = 100 falls in column 2. The
        // float-to-int cast truncates toward zero, so a position slightly left of the edge (x =
        // -10) still gives column 0 and counts as inside.
        int column = (int) (Float.intBitsToFloat((int) (position >> 32)) / ((int) (size >> 32) / 8.0F));
        // The row comes from the low 32 bits, read the same way as the column. A zero height makes
        // the divisor zero, the quotient infinite or NaN, and the int cast then gives a value the
        // range check either rejects or clamps.
        int row = (int) (Float.intBitsToFloat((int) (position & 0xffffffffL)) / ((int) (size & 0xffffffffL) / 8.0F));
        // Row-major order: row 3, column 2 is cell 26. Both the tap handler and the drag handler
        // rely on -1 meaning "ignore".
        if (column >= 0 && column < 8 && row >= 0 && row < 8) {
            return row * 8 + column;
        }
        return -1;
    }

    // Paints the given cell with the selected colour index when that changes the avatar.
    public static final void paintCell(ty0 state, n51 selectedIndex, int cell) {
        // The write happens only for a cell in 0..63, a pixel list of exactly 64 entries, and a
        // colour index that differs from the cell's current one. A drag over cells already painted
        // therefore leaves the state untouched and causes no recomposition.
        if (cell >= 0 && cell < 64 && ((PlayerProfile) state.getValue()).avatarPixels.size() == 64
                && ((Number) ((PlayerProfile) state.getValue()).avatarPixels.get(cell)).intValue() != selectedIndex.g()) {
            PlayerProfile value = (PlayerProfile) state.getValue();
            // The pixel list is copied before the set, so the list held by the current profile
            // value is never mutated in place.
            ArrayList pixels = ul.B0(((PlayerProfile) state.getValue()).avatarPixels);
            pixels.set(cell, selectedIndex.g());
            // The profile is replaced with a copy carrying only the new pixels; the mask 1919
            // selects which copyOf arguments keep their old values.
            state.setValue(PlayerProfile.copyOf(value, null, 0L, 0L, null, null, null, pixels, null, 1919));
        }
    }

    public static final void ColourSwatchRow(long selected, da0 onSelect, jc0 composer, int changed) {
        composer.b0(2083173417);
        int dirty = (composer.f(selected) ? 4 : 2) | changed | (composer.i(onSelect) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            uf1 rowPolicy = tf1.a(new zc(6.0F, new vc(0)), p2.k, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            y61 locals = composer.m();
            hw0 modifier = hw0.a;
            kw0 materialized = c72.t(composer, modifier);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, rowPolicy);
            w12.c(p2.w, composer, locals);
            Integer keyHashValue = keyHash;
            w12.c(p2.y, composer, keyHashValue);
            w12.b(composer);
            w12.c(p2.v, composer, materialized);
            composer.a0(713342360);
            for (Number number : (List<Number>) ProfileEditorKt.palette) {
                long colour = number.longValue();
                kw0 sized = cn1.g(modifier, 36.0F);
                pf1 shape = qf1.a;
                kw0 filled = wl1.y(c72.l(sized, shape), lv0.d((int) colour), lv0.v);
                float borderWidth = colour == selected ? 3.0F : 1.0F;
                long borderColour = colour == selected ? UiColors.HIGHLIGHT : lv0.d(1728053247);
                kw0 bordered = ku.j(filled, borderWidth, new fp1(borderColour), shape);
                // The (dirty & 0x70) == 32 test reuses the onSelect change check from the call
                // site. Each swatch callback is also keyed by its own colour.
                boolean clickChanged = (dirty & 0x70) == 32 | composer.f(colour);
                Object onClick = composer.P();
                if (clickChanged || onClick == rp.a) {
                    onClick = new y7(onSelect, colour, 1);
                    composer.k0(onClick);
                }
                ng.a(wz1.n(bordered, false, null, (s90) onClick, 15), composer, 0);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new s4(selected, onSelect, changed);
        }
    }

    public static final void AvatarCell(long fillColor, boolean isFirst, boolean isSelected, s90 onClick, jc0 composer, int changed) {
        composer.b0(1582006553);
        // One change bit pair per parameter, in argument order: 4/2, 32/16, 256/128 and 2048/1024.
        // The mask 0x493 checks that all four parameters are unchanged before the body may be
        // skipped.
        int dirty = changed | (composer.f(fillColor) ? 4 : 2) | (composer.h(isFirst) ? 32 : 16) | (composer.h(isSelected) ? 256 : 128) | (composer.i(onClick) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            pf1 shape = qf1.b(6.0F);
            // The first cell always gets the fixed dark fill instead of its listed colour, with a
            // cross drawn over it below.
            kw0 filled = wl1.y(c72.l(cn1.g(hw0.a, 40.0F), shape), isFirst ? lv0.e(4278653723L) : lv0.d((int) fillColor), lv0.v);
            float borderWidth = isSelected ? 3.0F : 1.0F;
            long borderColour = isSelected ? UiColors.HIGHLIGHT : lv0.d(1728053247);
            kw0 cellModifier = wz1.n(ku.j(filled, borderWidth, new fp1(borderColour), shape), false, null, onClick, 15);
            sv0 boxPolicy = ng.c(p2.f, false);
            int keyHash = Long.hashCode(composer.T);
            y61 locals = composer.m();
            kw0 materialized = c72.t(composer, cellModifier);
            lp.M.getClass();
            composer.d0();
            if (composer.S) {
                composer.l(nn0.W);
            } else {
                composer.n0();
            }
            w12.c(p2.x, composer, boxPolicy);
            w12.c(p2.w, composer, locals);
            Integer keyHashValue = keyHash;
            w12.c(p2.y, composer, keyHashValue);
            w12.b(composer);
            w12.c(p2.v, composer, materialized);
            if (isFirst) {
                composer.a0(-331129138);
                gw1.b("×", null, UiColors.LABEL, bu.v(20), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
                composer.a0(-1675023517);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new hk(fillColor, isFirst, isSelected, onClick, changed);
        }
    }
}
