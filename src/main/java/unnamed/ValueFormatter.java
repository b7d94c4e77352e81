/*
 * Maps a single input to a display value chosen by kind, which is fixed at construction. Most
 * kinds cast the input to Double and pass it to String.format without a locale, so decimal
 * separators follow the device's default locale. Other kinds read PlayerProfile fields, refresh a
 * popup's position, list the activities that can process plain text, or render a record-count map
 * entry. Kind 16 and any unknown kind return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.window.PopupLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.torledex.model.game.PlayerProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ValueFormatter implements Function1 {
    /**
     * Selects the branch in invoke; the input must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // For example, 1.234 is rendered as "1.23 s".
                return String.format("%.2f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 1:
                return String.format("%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 2:
                return String.format("%.3f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 3:
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                // Values below 0.005 s read as "off"; the cutoff equals half a millisecond rounded
                // at %.0f.
                if (doubleValue < 0.005d) {
                    return "off";
                }
                // Converts seconds to milliseconds; for example, 0.25 becomes "250 ms".
                return String.format("%.0f ms", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue * 1000)}, 1));
            case 5:
                return String.format("%.3f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 6:
                return String.format("%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 7:
                return String.format("%.1f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 8:
                return String.format("%.1f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 9:
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 10:
                return String.format("%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 11:
                return String.format("%.1f m/s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 12:
                return String.format("%.1f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 13:
                // %.0f rounds half up, so 2.5 is shown as "3 s".
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 14:
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 15:
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 16:
                return unit;
            case 17:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 18:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 19:
                return String.format("%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 20:
                // %% prints a literal percent sign; for example, 12.4 becomes "+12%".
                return String.format("+%.0f%%", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 21:
                // For example, 2.5 becomes "+2.5% per hit".
                return String.format("+%.1f%% per hit", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 22:
                return String.format("%.1f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 23:
                return ((PlayerProfile) obj).id;
            case 24:
                PopupLayout windowedView = (PopupLayout) obj;
                // Repositions the popup only while it is attached, and does nothing otherwise.
                if (windowedView.isAttachedToWindow()) {
                    windowedView.updatePosition();
                }
                return unit;
            case 25:
                Context context = (Context) obj;
                // Asks the package manager for every activity that accepts PROCESS_TEXT on
                // text/plain, with no extra query flags.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Presized to the query result; kept entries stay in the order the query returned
                // them.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                // Own activities are always kept; others only when exported and their permission is granted.
                for (int index = 0; index < size; index++) {
                    Object item = queryIntentActivities.get(index);
                    ResolveInfo resolveInfo = (ResolveInfo) item;
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // 0 is PackageManager.PERMISSION_GRANTED; an activity with no permission
                        // passes this check.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(item);
                }
                return arrayList;
            case 26:
                // Locale.ROOT keeps the lowercased name the same on every device locale.
                return ((PlayerProfile) obj).name.toLowerCase(Locale.ROOT);
            case 27:
                return ((PlayerProfile) obj).createdAtWallMs;
            case 28:
                Map.Entry entry = (Map.Entry) obj;
                EventKind statKey = (EventKind) entry.getKey();
                RecordCounts recordCounts = (RecordCounts) entry.getValue();
                // Lowercases the enum constant name under Locale.ROOT, giving the key text of the
                // result.
                String lowerCase = statKey.name().toLowerCase(Locale.ROOT);
                long written = recordCounts.written;
                long dropped = recordCounts.dropped;
                // With written 10 and dropped 0, the result is just the name, "=" and 10; a
                // positive dropped count adds a suffix built from "(-", the count and ")".
                return lowerCase + "=" + written + (dropped > 0 ? StringUtils.concat("(-", dropped, ")") : "");
            default:
                return unit;
        }
    }
}
