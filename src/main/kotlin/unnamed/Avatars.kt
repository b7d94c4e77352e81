package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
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

    /**
     * An 8x8 avatar from its palette of ARGB colours and its 64 palette indices, size dp square;
     * with grid the cell borders are drawn too, as the editor's canvas shows them.
     */
    @JvmStatic
    @Composable
    fun Avatar(colors: List<Long>, pixels: List<Int>, size: Int, modifier: Modifier = Modifier, grid: Boolean = false) {
        Canvas(modifier.size(size.dp)) {
            val cell = this.size.width / 8f
            for (index in 0 until 64) {
                val argb = pixels.getOrNull(index)?.let { colors.getOrNull(it) } ?: continue
                drawRect(Color(argb), Offset(index % 8 * cell, index / 8 * cell), Size(cell, cell))
            }
            if (grid) {
                val line = Color(0x33FFFFFF)
                for (step in 1 until 8) {
                    drawLine(line, Offset(step * cell, 0f), Offset(step * cell, this.size.height))
                    drawLine(line, Offset(0f, step * cell), Offset(this.size.width, step * cell))
                }
            }
        }
    }

    /**
     * The paddle as the game draws it in style, width by height dp, in the primary ARGB colour:
     * solid, glass (a translucent body in an accent frame) or four segments with gaps.
     */
    @JvmStatic
    @Composable
    fun PaddlePreview(style: PaddleStyle, primary: Long, accent: Long, modifier: Modifier?, width: Int, height: Int) {
        Canvas((modifier ?: Modifier).size(width.dp, height.dp)) {
            val fill = Color(primary)
            val w = this.size.width
            val h = this.size.height
            when (style) {
                PaddleStyle.GLASS -> {
                    drawRect(fill.copy(alpha = 0.35f))
                    drawRect(Color(accent), style = Stroke(w * 0.2f))
                }
                PaddleStyle.SEGMENTED -> {
                    val slice = h / 4f
                    for (i in 0 until 4) {
                        drawRect(fill, Offset(0f, i * slice + w * 0.1f), Size(w, slice - w * 0.2f))
                    }
                }
                else -> drawRect(fill)
            }
        }
    }
}
