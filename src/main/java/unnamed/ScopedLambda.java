package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.torledex.app.game.DefenseDifficulty;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.DefenseConfig;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One-argument lambdas of the setup, settings, join and save screens; kind picks the body. Kind 8
 * sets the defence difficulty, kind 13 the game speed, kind 18 fills the list of found hosts,
 * kind 19 the save list.
 */
public final class ScopedLambda implements Function1 {
    // The save list's section headers (DialogContent 26 and 27).
    public static final Function3 AUTOSAVES_HEADER = ComposableLambdaKt.composableLambdaInstance(-1027553153, false, new DialogContent(26));
    /**
     * The fixed keys identify each header's composable group across recompositions.
     */
    public static final Function3 MANUAL_HEADER = ComposableLambdaKt.composableLambdaInstance(1374113822, false, new DialogContent(27));

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScopedLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 8: {
                // A new difficulty sets its values in the defence config; the rest of the config stays.
                Function1 onChange = (Function1) this.first;
                GameSetup setup = (GameSetup) this.second;
                DefenseDifficulty difficulty = (DefenseDifficulty) value;
                // The config comes from third, so the copy starts from the config captured when
                // the lambda was built.
                DefenseConfig config = SetupEdits.withDifficulty((DefenseConfig) this.third, difficulty);
                // 28 keeps the bridge, map and join address.
                onChange.invoke(GameSetup.copy(setup, SetupEdits.withElement(setup.pong, 33, config), null, null, null, difficulty, 28));
                return Unit.INSTANCE;
            }
            case 13: {
                // The running game gets the speed at once (the pong time scale); the prefs keep it.
                Function1 onChange = (Function1) this.first;
                AppPrefs prefs = (AppPrefs) this.second;
                SessionController controller = (SessionController) this.third;
                // The value is unboxed as Double; any other type fails with ClassCastException.
                double speed = (Double) value;
                // 11 keeps the controller, bridge and recording sections.
                controller.applyConfig(ConfigSet.copy$default(controller.config, null, null, SetupEdits.withElement(controller.config.pong, 3, speed), null, 11));
                // 0x77F keeps every pref but the game speed.
                onChange.invoke(AppPrefs.copy(prefs, null, false, false, null, false, speed, false, false, false, 0x77F));
                return Unit.INSTANCE;
            }
            case 18: {
                // The hosts found on the Wi-Fi, one card each; a tap picks the host to join.
                LazyListScope list = (LazyListScope) value;
                FoundHost chosen = (FoundHost) this.second;
                Function1 onChoose = (Function1) this.third;
                // first is the list of found hosts, one FoundHost per entry.
                for (Object entry : (List) this.first) {
                    FoundHost host = (FoundHost) entry;
                    // With no host chosen, the equals check is false and no card is selected.
                    boolean selected = host.equals(chosen);
                    Function0 onClick = new DispatchingLambda(onChoose, host, 11);
                    // Lazy list keys must be unique, so two hosts with the same address and port
                    // would clash. The host's hashCode keys its card's composable group.
                    list.item(host.host + ":" + host.port, null, (Function3) ComposableLambdaKt.composableLambdaInstance(host.hashCode(), true,
                            (Function3) (item, composer, changed) -> {
                                UiComponents.showDetailCard(host.name, host.detail, IconKind.HOST, onClick, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                        selected, true, null, 0L, (Composer) composer, 0x180000, 0x180);
                                return Unit.INSTANCE;
                            }));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The save list: three autosave rows, newest first, then the five manual slots.
                LazyListScope list = (LazyListScope) value;
                SaveBookData data = (SaveBookData) this.first;
                SaveSlotRef selection = (SaveSlotRef) this.second;
                Function1 onSelect = (Function1) this.third;
                list.item("autosaves", null, AUTOSAVES_HEADER);
                // There are always three autosave rows and five manual rows. getOrNull gives null
                // past the end of a list, and a null shows as an empty slot.
                for (int i = 0; i < 3; i++) {
                    addRow(list, (SaveEntry) CollectionsKt.getOrNull(data.auto, i), i, true, selection, onSelect);
                }
                list.item("manual", null, MANUAL_HEADER);
                for (int i = 0; i < 5; i++) {
                    addRow(list, (SaveEntry) CollectionsKt.getOrNull(data.manual, i), i, false, selection, onSelect);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** One save row: an empty slot reads "Empty", a filled one its summary and save time. */
    private static void addRow(LazyListScope list, SaveEntry entry, int index, boolean auto, SaveSlotRef selection, Function1 onSelect) {
        // Example: an empty autosave at index 0 reads "Autosave 1", and an empty manual slot at
        // index 4 reads "Slot 5".
        String title = entry != null ? entry.summary : (auto ? "Autosave " : "Slot ") + (index + 1);
        String subtitle = entry != null ? SaveScreensKt.dateFormat.format(new Date(entry.savedAtWallMs)) : "Empty";
        // The selection must match both the list and the index; a null selection marks no row.
        boolean selected = selection != null && selection.isAutoSave == auto && selection.index == index;
        Function0 onClick = new DispatchingLambda(onSelect, new SaveSlotRef(index, auto), 11);
        // The row keys run from "auto-0" to "auto-2" and from "manual-0" to "manual-4". The group
        // keys of the two lists start 100 apart, so they don't overlap.
        list.item((auto ? "auto-" : "manual-") + index, null, (Function3) ComposableLambdaKt.composableLambdaInstance(auto ? 1952822566 + index : 1952822666 + index, true,
                (Function3) (item, composer, changed) -> {
                    // Only a filled first autosave is marked latest, since the autosave list keeps
                    // the newest save first.
                    SaveScreensKt.SaveSlotCard(title, subtitle, entry, selected, auto && index == 0 && entry != null, false, onClick, (Composer) composer, 0, 32);
                    return Unit.INSTANCE;
                }));
    }
}
