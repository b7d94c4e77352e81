package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torledex.model.game.PlayerProfile

/** The player's 8x8 avatar, size dp square: each of the 64 cells indexes the profile's palette of ARGB colours. */
object Avatars {
    @JvmStatic
    @Composable
    fun PlayerAvatar(profile: PlayerProfile, size: Int, modifier: Modifier = Modifier) {
        val palette = profile.palette
        val cells = profile.avatar
        Canvas(modifier.size(size.dp)) {
            val cell = this.size.width / 8f
            for (index in 0 until 64) {
                val argb = cells.getOrNull(index)?.let { palette.getOrNull(it) } ?: continue
                drawRect(Color(argb), Offset(index % 8 * cell, index / 8 * cell), Size(cell, cell))
            }
        }
    }
}
