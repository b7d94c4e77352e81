package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Callback whose action on the shared state is chosen by kind; each kind expects a particular
 * value type in that state.
 */
public final class StateUpdateTask implements Function0 {

    public final int kind;
    public final ValueState state;

    public StateUpdateTask(ValueState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // unnamed.ResultSupplier
    public final Object provide() {
        MenuDestination menuDestination = MenuDestination.MENU;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ValueState sf = this.state;
        switch (i) {
            case 0:
                TextInputNode value = (TextInputNode) sf.getValue();
                if (value == null) {
                    // Reports the null value as a failure instead of returning null.
                    Checks.requireMessage("Required value was null.");
                    Failures.failNull();
                }
                return value;
            case 1:
                sf.setValue(Boolean.FALSE);
                return unit;
            case 2:
                TextInputNode value2 = (TextInputNode) sf.getValue();
                if (value2 == null) {
                    Checks.requireMessage("Required value was null.");
                    Failures.failNull();
                }
                return value2;
            case 3:
                if (sf != null) {
                    return (List) sf.getValue();
                }
                return null;
            case 4:
                PlayerProfile playerProfile = (PlayerProfile) sf.getValue();
                List list = ((PlayerProfile) sf.getValue()).pattern;
                List mirrored = list;
                // Only a full 64-cell pattern, an 8 by 8 grid, is mirrored; any other size is
                // stored unchanged.
                if (list.size() == 64) {
                    mirrored = new ArrayList(list);
                    // Copy the left half of each 8-wide row onto its right half, mirrored.
                    for (int i2 = 0; i2 < 8; i2++) {
                        for (int i3 = 0; i3 < 4; i3++) {
                            // Cell i3 maps to 7 - i3, so columns 0..3 overwrite 7..4; for example
                            // row 2 copies index 17 into 22.
                            mirrored.set((i2 * 8) + (7 - i3), mirrored.get((i2 * 8) + i3));
                        }
                    }
                }
                sf.setValue(PlayerProfile.copy(playerProfile, null, 0L, 0L, null, null, null, mirrored, null, 1919));
                return unit;
            case 5:
                PlayerProfile playerProfile2 = (PlayerProfile) sf.getValue();
                // Resets the pattern to 64 zero cells.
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
                int i5 = (int) jNanoTime;
                int i6 = (int) (jNanoTime >> 32);
                int i7 = ~i5;
                // Xorwow generator seeded from the clock.
                SeededRandom rng = new SeededRandom();
                rng.x = i5;
                rng.y = i6;
                rng.z = 0;
                rng.w = 0;
                rng.v = i7;
                rng.addend = (i5 << 10) ^ (i6 >>> 4);
                // The generator cannot run from an all-zero state; seeding keeps v as the
                // complement of x, so this holds for any clock reading, and the failure branch
                // below is a guard.
                if ((i5 | i6 | i7) != 0) {
                    // Discards the first 64 outputs to move the generator away from its seed.
                    for (int i8 = 0; i8 < 64; i8++) {
                        rng.nextInt();
                    }
                    ArrayList arrayList3 = new ArrayList(64);
                    for (int i8 = 0; i8 < 64; i8++) {
                        arrayList3.add(0);
                    }
                    // With fewer than two palette entries the pattern stays all zero.
                    if (size >= 2) {
                        for (int i9 = 0; i9 < 8; i9++) {
                            for (int i10 = 0; i10 < 4; i10++) {
                                // Weight peaks in the middle rows and grows toward the centre
                                // column: row 3 or 4, column 3 gives (1 - 0.1) * 1.0 = 0.9, so a
                                // cell is filled with chance 0.79.
                                float weight = (1.0f - (Math.abs(i9 - 3.5f) / 5.0f)) * ((i10 + 1) / 4.0f);
                                int i11;
                                if (rng.nextFloat() < weight * 0.6f + 0.25f) {
                                    // A filled cell takes colour 1 with chance 0.7, or always when
                                    // the palette has exactly two entries; otherwise it picks from
                                    // 2 to size - 1.
                                    if (!(rng.nextFloat() < 0.7f) && size != 2) {
                                        i11 = rng.nextInt(size - 2) + 2;
                                    } else {
                                        i11 = 1;
                                    }
                                } else {
                                    i11 = 0;
                                }
                                // Writes the same value at column i10 and its mirror 7 - i10,
                                // giving a symmetric sprite.
                                arrayList3.set((i9 * 8) + i10, Integer.valueOf(i11));
                                arrayList3.set((i9 * 8) + (7 - i10), Integer.valueOf(i11));
                            }
                        }
                    }
                    sf.setValue(PlayerProfile.copy(playerProfile3, null, 0L, 0L, null, null, null, arrayList3, null, 1919));
                    return unit;
                }
                Failures.failWith("Initial state must have at least one non-zero element.");
                return null;
            case 7:
                Boolean flag = (Boolean) sf.getValue();
                flag.booleanValue();
                return flag;
            case 8:
                sf.setValue(Boolean.valueOf(!((Boolean) sf.getValue()).booleanValue()));
                return unit;
            case 9:
                sf.setValue(menuDestination);
                return unit;
            case 10:
                sf.setValue(menuDestination);
                return unit;
            case 11:
                sf.setValue(EmptySet.INSTANCE);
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
                Set set = GameScreenKt.activePhases;
                sf.setValue(Boolean.FALSE);
                return unit;
            case 18:
                // Delegates to the supplier held in the state at call time, not at construction.
                return (SupplierResult) ((Function0) sf.getValue()).provide();
            case 19:
                return new ConverterResult((Converter) sf.getValue());
            case 20:
                sf.setValue(FirstOption.INSTANCE);
                return unit;
            case 21:
                sf.setValue(SecondOption.INSTANCE);
                return unit;
            case 22:
                sf.setValue(ThirdOption.INSTANCE);
                return unit;
            default:
                TextInputNode value3 = (TextInputNode) sf.getValue();
                if (value3 == null) {
                    Checks.requireMessage("Required value was null.");
                    Failures.failNull();
                }
                return value3;
        }
    }
}
