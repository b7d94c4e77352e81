/*
 * Draws the save browser from a SaveBookData: a dimmed backdrop from the chosen save's preview,
 * and a lazy list of autosave cards followed by five manual slot cards. Each card is given an
 * EventOrDescriptorTask built from its entry, its index and onSelect. The caller holds the chosen
 * SaveSlotRef and passes it back in, and that is what marks a card.
 */
@file:JvmName("SaveBrowser")

package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torledex.app.game.SaveBookData
import com.torledex.app.game.SaveEntry

/** Behind the save browser: the chosen save's last frame, dimmed. */
@Composable
fun BoxScope.SaveBackdrop(chosen: SaveEntry?, theme: ColorTheme, skin: Skin) {
    // Nothing is drawn when no save is chosen or when the chosen entry has no preview.
    val preview = chosen?.preview ?: return
    // matchParentSize takes the Box's size without adding to its measurement, and alpha 0.22 keeps
    // the frame faint behind the list.
    SaveScreensKt.GameFrameOverlay(preview, theme, skin, Modifier.matchParentSize().alpha(0.22f), currentComposer, 0)
}

/**
 * The save browser's list: the autosaves (newest first, the first marked LATEST) and the five
 * manual slots. A tap on a filled card chooses it; the chosen one is marked.
 */
@Composable
fun ColumnScope.SaveList(chosen: SaveSlotRef?, book: SaveBookData, onSelect: (SaveSlotRef) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val autosHeader = DialogContent(26) as Function3<LazyItemScope, Composer, Int, Unit>
    @Suppress("UNCHECKED_CAST")
    val manualHeader = DialogContent(27) as Function3<LazyItemScope, Composer, Int, Unit>
    LazyColumn(Modifier.fillMaxSize()) {
        item { autosHeader.invoke(this, currentComposer, 0) }
        // An empty autosave list still shows its header, with this line in place of cards.
        if (book.auto.isEmpty()) {
            item {
                Text("No autosaves yet", Modifier.padding(vertical = 6.dp), color = Color(ColorPalette.TEXT_FAINT.toULong()), fontSize = 14.sp)
            }
        }
        for (index in book.auto.indices) {
            val entry = book.auto[index] as SaveEntry
            // Keys carry a section prefix, so autosave 0 and manual slot 0 never collide in the
            // one LazyColumn.
            item(key = "auto-$index") {
                // The card is marked only when chosen is an autosave with this index, and index 0,
                // the newest, gets the flag for the latest save.
                SaveScreensKt.SaveSlotCard(
                    entry.summary, SaveScreensKt.dateFormat.format(entry.savedAtWallMs), entry,
                    chosen != null && chosen.isAutoSave && chosen.index == index, index == 0, false,
                    EventOrDescriptorTask(entry, onSelect, index, 1), currentComposer, 0, 0,
                )
            }
        }
        item { manualHeader.invoke(this, currentComposer, 0) }
        for (index in 0 until 5) {
            // getOrNull gives null past the end of book.manual, so with two manual saves, slots 3
            // to 5 show Empty; the loop builds five cards whatever the list holds.
            val entry = book.manual.getOrNull(index) as SaveEntry?
            item(key = "manual-$index") {
                SaveScreensKt.SaveSlotCard(
                    "Slot ${index + 1}",
                    if (entry == null) "Empty" else entry.summary + " · " + SaveScreensKt.dateFormat.format(entry.savedAtWallMs),
                    entry, chosen != null && !chosen.isAutoSave && chosen.index == index, false, false,
                    EventOrDescriptorTask(entry, onSelect, index, 0), currentComposer, 0, 0,
                )
            }
        }
    }
}
