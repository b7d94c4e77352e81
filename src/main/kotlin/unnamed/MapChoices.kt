package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torledex.model.game.MapDesign

/** The map choice of the setup flow (PointerEventHelpers.MapSelectScreen). */
object MapChoices {
    /** The field's aspect ratio (PongConfig's default field width), for the thumbnails. */
    private const val FIELD_ASPECT = 1.7777777777777777

    /**
     * The maps as cards that wrap onto rows: a thumbnail over the name; the chosen one is outlined
     * in the accent colour, and a tap chooses a map by its id. Towers show on the thumbnails only
     * with [showTowers].
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun cards(maps: List<*>, selectedId: String?, showTowers: Boolean, onSelect: (String) -> Unit) {
        if (maps.isEmpty()) {
            Text("No maps yet. Make one in the Map creator.", color = Color(ColorPalette.TEXT_MUTED.toULong()), fontSize = 14.sp)
            return
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (entry in maps) {
                val map = entry as MapDesign
                val selected = map.id == selectedId
                val shape = RoundedCornerShape(16.dp)
                val accent = Color(ColorPalette.ACCENT.toULong())
                Column(
                    Modifier.width(220.dp).clip(shape)
                        .background(if (selected) accent.copy(alpha = 0.14f) else Color(ColorPalette.SURFACE.toULong()).copy(alpha = 0.94f))
                        .border(if (selected) 2.dp else 1.dp, if (selected) accent else Color(ColorPalette.OUTLINE.toULong()), shape)
                        .clickable { onSelect(map.id) }
                        .padding(10.dp),
                ) {
                    PointerEventHelpers.drawMap(map, showTowers, Modifier.fillMaxWidth().aspectRatio(FIELD_ASPECT.toFloat()), FIELD_ASPECT, currentComposer, 0)
                    Spacer(Modifier.height(8.dp))
                    Text(map.name, color = Color(ColorPalette.TEXT.toULong()), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                }
            }
        }
    }
}
