// Stand-in name from a minified build: androidx.compose.ui.graphics.Color.copy(alpha).
package unnamed

import androidx.compose.ui.graphics.Color

object ColorAlpha {
  @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
