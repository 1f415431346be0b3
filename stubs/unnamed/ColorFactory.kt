// Stand-in name from a minified build: androidx.compose.ui.graphics.ColorKt.Color(red, green, blue).
package unnamed

import androidx.compose.ui.graphics.Color

object ColorFactory {
  @JvmStatic fun rgb(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()
}
