/*
 * Zero-argument callback bound to one observable state holder, where kind, set at construction,
 * picks what invoke does with it. Some branches read the state: they return the value, fail while
 * it is null, or invoke a stored function. Others write a new value: false, a toggled flag, a menu
 * destination, an empty set, null, a tool object or a changed player profile. The profile branches
 * edit an 8 by 8 avatar, held as a 64-element list of palette indices, by mirroring its left half,
 * clearing it or generating a random symmetric pattern.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;
import java.util.List;

public final class StateUpdateTask implements Function0 {

    public final int kind;
    public final MutableState state;

    public StateUpdateTask(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MenuDestination menuDestination = MenuDestination.MENU;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState sf = this.state;
        switch (i) {
            case 0:
                // Kinds 0 and 2 and the default branch return the LayoutCoordinates held in the
                // state. They throw IllegalStateException while that value is null.
                LayoutCoordinates value = (LayoutCoordinates) sf.getValue();
                if (value == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return value;
            case 1:
                sf.setValue(Boolean.FALSE);
                return unit;
            case 2:
                LayoutCoordinates value2 = (LayoutCoordinates) sf.getValue();
                if (value2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return value2;
            case 3:
                // Kind 3 is the only branch that accepts a null state holder; it returns null
                // instead of throwing.
                if (sf != null) {
                    return (List) sf.getValue();
                }
                return null;
            case 4:
                PlayerProfile playerProfile = (PlayerProfile) sf.getValue();
                List list = ((PlayerProfile) sf.getValue()).avatar;
                List mirrored = list;
                // Only a 64-element avatar is mirrored. A list of any other size goes back into
                // the profile unchanged.
                if (list.size() == 64) {
                    // The list is copied first so that the current profile's avatar is not
                    // modified in place.
                    mirrored = new ArrayList(list);
                    // Copy the left half of each 8-wide row onto its right half, mirrored.
                    for (int i2 = 0; i2 < 8; i2++) {
                        for (int i3 = 0; i3 < 4; i3++) {
                            // For row r and column c from 0 to 3, index r*8+c is copied to index
                            // r*8+7-c. For example, row 2, column 1 copies index 17 to index 22.
                            mirrored.set((i2 * 8) + (7 - i3), mirrored.get((i2 * 8) + i3));
                        }
                    }
                }
                // Storing a new profile copy, rather than mutating the old one, gives the state
                // holder a new value that observers can detect.
                sf.setValue(PlayerProfile.copy(playerProfile, null, 0L, 0L, null, null, null, mirrored, null, 1919));
                return unit;
            case 5:
                PlayerProfile playerProfile2 = (PlayerProfile) sf.getValue();
                // Kind 5 clears the avatar to 64 zeros, whatever the palette size.
                ArrayList arrayList2 = new ArrayList(64);
                for (int i4 = 0; i4 < 64; i4++) {
                    arrayList2.add(0);
                }
                sf.setValue(PlayerProfile.copy(playerProfile2, null, 0L, 0L, null, null, null, arrayList2, null, 1919));
                return unit;
            case 6:
                PlayerProfile playerProfile3 = (PlayerProfile) sf.getValue();
                int size = ((PlayerProfile) sf.getValue()).palette.size();
                long jNanoTime = System.nanoTime();
                // Xorwow generator seeded from the clock; it discards its first 64 outputs itself.
                Random rng = RandomKt.Random(jNanoTime);
                {
                    ArrayList arrayList3 = new ArrayList(64);
                    for (int i8 = 0; i8 < 64; i8++) {
                        arrayList3.add(0);
                    }
                    // With fewer than two palette entries no cell is filled, so the avatar stays
                    // all zeros.
                    if (size >= 2) {
                        for (int i9 = 0; i9 < 8; i9++) {
                            for (int i10 = 0; i10 < 4; i10++) {
                                // A cell is filled with chance weight * 0.6 + 0.25, where weight
                                // peaks at the middle rows and at column 3, beside the mirror
                                // line. At row 3, column 3 the weight is 0.9 * 1.0 = 0.9, giving a
                                // chance of 0.79. At row 0, column 0 it is 0.3 * 0.25 = 0.075,
                                // giving a chance of 0.295.
                                float weight = (1.0f - (Math.abs(i9 - 3.5f) / 5.0f)) * ((i10 + 1) / 4.0f);
                                int i11;
                                if (rng.nextFloat() < weight * 0.6f + 0.25f) {
                                    // A filled cell gets index 1 with chance 0.7, and always gets
                                    // it when the palette has exactly two entries. Otherwise
                                    // nextInt(size - 2) + 2 picks evenly from 2 to size - 1, and
                                    // size - 2 is never zero in that branch.
                                    if (!(rng.nextFloat() < 0.7f) && size != 2) {
                                        i11 = rng.nextInt(size - 2) + 2;
                                    } else {
                                        i11 = 1;
                                    }
                                } else {
                                    i11 = 0;
                                }
                                arrayList3.set((i9 * 8) + i10, Integer.valueOf(i11));
                                // Writing each value to column c and to column 7 - c makes every
                                // row left-right symmetric.
                                arrayList3.set((i9 * 8) + (7 - i10), Integer.valueOf(i11));
                            }
                        }
                    }
                    sf.setValue(PlayerProfile.copy(playerProfile3, null, 0L, 0L, null, null, null, arrayList3, null, 1919));
                    return unit;
                }
            case 7:
                // Kind 7 returns the Boolean itself; the unboxing throws NullPointerException if
                // the state holds null.
                Boolean flag = (Boolean) sf.getValue();
                flag.booleanValue();
                return flag;
            case 8:
                // Kind 8 flips the stored flag, and a null value throws on unboxing.
                sf.setValue(Boolean.valueOf(!((Boolean) sf.getValue()).booleanValue()));
                return unit;
            case 9:
                sf.setValue(menuDestination);
                return unit;
            case 10:
                sf.setValue(menuDestination);
                return unit;
            case 11:
                sf.setValue(SetsKt.emptySet());
                return unit;
            case 12:
                sf.setValue(null);
                return unit;
            case 13:
                sf.setValue(null);
                return unit;
            case 14:
                sf.setValue(null);
                return unit;
            case 15:
                sf.setValue(MenuDestination.SAVE);
                return unit;
            case 16:
                sf.setValue(MenuDestination.SETTINGS);
                return unit;
            case 17:
                sf.setValue(Boolean.FALSE);
                return unit;
            case 18:
                // Kind 18 calls the Function0 held in the state and returns its result.
                return ((Function0) sf.getValue()).invoke();
            case 19:
                // Kind 19 builds a new LazyListIntervalContent from the state's Function1 on every
                // call.
                return new LazyListIntervalContent((Function1) sf.getValue());
            case 20:
                sf.setValue(RemoveTool.INSTANCE);
                return unit;
            case 21:
                sf.setValue(MoveTool.INSTANCE);
                return unit;
            case 22:
                sf.setValue(PlaceTool.INSTANCE);
                return unit;
            default:
                LayoutCoordinates value3 = (LayoutCoordinates) sf.getValue();
                if (value3 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return value3;
        }
    }
}
