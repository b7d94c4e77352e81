package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer

/**
 * The rows of SettingsSection's list section, one selectable row per option. An option is a
 * (value, label) pair, as in the app's other option lists, or a value shown as it stands; the row
 * whose value equals selected is marked, and a tap hands the value to onSelect.
 */
class ListSectionContent(
    private val options: List<*>,
    private val selected: String?,
    private val onSelect: Function1<Any?, Unit>,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options) { option ->
            val value = if (option is Pair<*, *>) option.first else option
            val label = if (option is Pair<*, *>) option.second.toString() else option.toString()
            UiComponents.showStatusText(label, value == selected, enabled, { onSelect(value) }, currentComposer, 0, 0)
        }
    }
}
