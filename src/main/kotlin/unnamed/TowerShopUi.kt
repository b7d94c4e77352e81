package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Rows of the tower shop list in the defence help: each tower type with its colour, cost and description. */
object TowerShopUi {
    /** The tower's display name. */
    @JvmStatic
    fun nameOf(type: TowerType): String = BoardPaths.towerLabel(type)

    /** The colour of the tower's swatch, the same colour the board draws the tower in. */
    @JvmStatic
    fun iconOf(type: TowerType): Long = BoardPaths.towerColor(type)

    /** The shop description of the tower at a level (levels are 1-based). */
    @JvmStatic
    fun detailOf(level: Int, type: TowerType): String = TowerDefenseConfigs.getTowerLevel(level, type).label

    /** A swatch in the tower's colour, its name and cost on one line and the description below. */
    @JvmStatic
    @Composable
    fun costRow(name: String, color: Long, cost: String, detail: String) {
        // With Top alignment the swatch stays level with the name line when the description wraps
        // onto several lines.
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
            // Padding comes before size, so the 12 dp dot is drawn 4 dp below the row's top. color
            // is the packed long from iconOf.
            Spacer(Modifier.padding(top = 4.dp).size(12.dp).background(Color(color.toULong()), CircleShape))
            Spacer(Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(name, color = Color(ColorPalette.frost.toULong()), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    Text(cost, color = Color(ColorPalette.amber.toULong()), fontSize = 15.sp)
                }
                Text(detail, color = Color(ColorPalette.steel.toULong()), fontSize = 13.sp)
            }
        }
    }
}
